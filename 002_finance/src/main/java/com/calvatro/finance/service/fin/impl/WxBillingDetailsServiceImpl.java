/*
 * Reads and writes Wx billing detail records through WxBillingDetailsMapper, on top of the generic
 * entity service, which gets its mapper from getMapper. The paged listing turns a page number into
 * a row offset before querying. The other methods pass their arguments straight to the mapper: a
 * count, two order-code lookups, a batch update of only orderCode keyed by id, and a batch insert.
 */
package com.calvatro.finance.service.fin.impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.fin.so.WxBillingDetailsMapper;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.vo.RequestWxBillingDetailsVO;
import com.calvatro.finance.model.vo.WxBillingDetailsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.service.fin.WxBillingDetailsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("wxBillingDetailsService")
public class WxBillingDetailsServiceImpl extends OdyEntityService<WxBillingDetailsPO, WxBillingDetailsVO, PageQueryArgs, QueryArgs, WxBillingDetailsMapper> implements WxBillingDetailsService {
    @Resource
    private WxBillingDetailsMapper mapper;

    @Override
    protected WxBillingDetailsMapper getMapper() {
        return mapper;
    }

    @Override
    public List<WxBillingDetailsVO> listPageForWxBillingDetails(RequestWxBillingDetailsVO requestWxBillingDetailsVO) {
        // If either paging value is missing, both are reset to page 1 with 10 rows, so a single
        // value that was set is discarded.
        if (requestWxBillingDetailsVO.getItemsPerPage() ==null || requestWxBillingDetailsVO.getCurrentPage() ==null){
            requestWxBillingDetailsVO.setCurrentPage(1);
            requestWxBillingDetailsVO.setItemsPerPage(10);
        }
        // currentPage is overwritten with the row offset: page 3 with 20 per page gives (3-1)*20 =
        // 40. The request is changed in place, so passing the same object again would treat 40 as
        // a page number.
        requestWxBillingDetailsVO.setCurrentPage((requestWxBillingDetailsVO.getCurrentPage()-1)*requestWxBillingDetailsVO.getItemsPerPage());
        return mapper.listPageForWxBillingDetails(requestWxBillingDetailsVO);
    }

    @Override
    public Long getCountForWxBillingDetails(RequestWxBillingDetailsVO requestWxBillingDetailsVO) {
        return mapper.getCountForWxBillingDetails(requestWxBillingDetailsVO);
    }

    @Override
    public List<WxBillingDetailsPO> queryUpdateOrderCodeByOutwardOrderCode(ParamsPageData paramsPageData) {
        // Delegates to a differently named mapper method; the filter and paging come from
        // paramsPageData.
        return mapper.queryOrderCodeByOutwardOrderCode(paramsPageData);
    }

    @Override
    public List<WxBillingDetailsPO> queryUpdateOrderCodeByWxJournalNumber(ParamsPageData paramsPageData) {
        return mapper.queryOrderCodeByWxJournalNumber(paramsPageData);
    }

    @Override
    public void batchUpdateOrderWithTx(List<WxBillingDetailsPO> wxBillingDetailsPOS) {
        // Only the orderCode column is written, and each row is matched on its id.
        mapper.batchUpdate(new BatchUpdateParam(wxBillingDetailsPOS).withUpdateFields("orderCode").eqField("id"));
    }

    @Override
    public int batchInsterWxBillingDetailsWithTx(List<WxBillingDetailsPO> wxBillingDetailsPOS) {
        // Returns the mapper's result for the batch insert unchanged.
        return mapper.batchAdd(new BatchInsertParam(wxBillingDetailsPOS));
    }
}
