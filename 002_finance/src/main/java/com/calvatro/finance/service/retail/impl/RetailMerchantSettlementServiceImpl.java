/*
 * Pages retail merchant settlement records, using the generic entity service's list against this
 * class's mapper. listPage builds a settlement-time range, merchant and third-party org lists and
 * id bounds from the optional DTO. It sets paging and order through PageHelper and returns the
 * page rows with the total count.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementMapper;
import com.calvatro.finance.model.dto.retail.RetailMerchantSettlementDTO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementVO;
import com.calvatro.finance.service.retail.RetailMerchantSettlementService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailMerchantSettlementServiceImpl extends OdyEntityService<RetailMerchantSettlementPO, RetailMerchantSettlementVO, PageQueryArgs, QueryArgs, RetailMerchantSettlementMapper> implements RetailMerchantSettlementService {
    @Resource
    private RetailMerchantSettlementMapper retailMerchantSettlementMapper;

    @Override
    protected RetailMerchantSettlementMapper getMapper() {
        return retailMerchantSettlementMapper;
    }

    @Override
    public PageVO<RetailMerchantSettlementVO> listPage(PageRequestVO<RetailMerchantSettlementDTO> pageRequestDTO) {
        logger.info("listPage pageRequestDTO:{}", JSON.toJSONString(pageRequestDTO));
        QueryParam queryParam = new QueryParam();
        RetailMerchantSettlementDTO retailMerchantSettlementDTO = pageRequestDTO.getObj();
        // Paging starts before the filters are built. Nothing between here and list issues a
        // query, so the page still applies to that list call and the order set later is attached
        // to it.
        PageHelper.startPage(pageRequestDTO.getCurrentPage().intValue(), pageRequestDTO.getItemsPerPage().intValue());
        if (!ObjectUtils.isEmpty(retailMerchantSettlementDTO)) {
            if (!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getSettlementTimeStart())) {
                // The start date, parsed as yyyy-MM-dd, is widened to FinDateUtils.getStartTime of
                // that day and compared inclusively.
                queryParam.gte("settlementTime", FinDateUtils.getStartTime(FinDateUtils.getDateByStrAndFormat(retailMerchantSettlementDTO.getSettlementTimeStart(), "yyyy-MM-dd")));
            }
            if (!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getSettlementTimeEnd())) {
                // The end date uses FinDateUtils.getEndTime of that day with a strict less-than.
                queryParam.lt("settlementTime", FinDateUtils.getEndTime(FinDateUtils.getDateByStrAndFormat(retailMerchantSettlementDTO.getSettlementTimeEnd(), "yyyy-MM-dd")));
            }
            // The merchant and org lists filter only when non-empty, since ObjectUtils.isEmpty
            // treats an empty collection as empty.
            if (!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getMerchantIds())) {
                queryParam.in("merchantId", retailMerchantSettlementDTO.getMerchantIds());
            }
            if (!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getThirdOrgCodes())) {
                queryParam.in("thirdOrgCode", retailMerchantSettlementDTO.getThirdOrgCodes());
            }

            //加载更多
            if(!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getMaxId())){
                queryParam.lt("id",retailMerchantSettlementDTO.getMaxId());
            }

            //增量 或者 向上翻页
            if(!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getMinId())){
                queryParam.gt("id",retailMerchantSettlementDTO.getMinId());
            }
            // Ordering is set only when a filter object is present.
            //有id相关，必定是增量或者查询更多
            PageHelper.orderBy("id desc");
            if(!ObjectUtils.isEmpty(retailMerchantSettlementDTO.getMinId())){
                PageHelper.orderBy("id asc");
            }
        }

        // The cast holds because this query runs after startPage and returns a Page carrying the
        // total count.
        Page<RetailMerchantSettlementVO> dbs = (Page<RetailMerchantSettlementVO>) this.list(queryParam);
        PageVO<RetailMerchantSettlementVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }
}
