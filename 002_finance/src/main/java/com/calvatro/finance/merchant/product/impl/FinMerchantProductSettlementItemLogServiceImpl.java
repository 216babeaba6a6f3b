/*
 * Lists the change records of supplier product settlement item lines, page by page. updateListPage
 * turns the optional filter DTO of a page request into one query on the log table. The query
 * matches the item id and sale order code when they are given, keeps only rows with isDeleted 0
 * and sorts by id descending. It then lets the inherited listPage read the requested page through
 * the mapper that getMapper returns.
 */
package com.calvatro.finance.merchant.product.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemLogMapper;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementItemLogService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemLogDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemLogPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemLogVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 供应商按销售商品结算单明细修改记录 服务实现.
 */
@Service
public class FinMerchantProductSettlementItemLogServiceImpl extends OdyEntityService<FinMerchantProductSettlementItemLogPO,
        FinMerchantProductSettlementItemLogVO, PageQueryArgs, QueryArgs, FinMerchantProductSettlementItemLogMapper>
        implements FinMerchantProductSettlementItemLogService {

    @Resource
    private FinMerchantProductSettlementItemLogMapper finMerchantProductSettlementItemLogMapper;

    @Override
    protected FinMerchantProductSettlementItemLogMapper getMapper() {
        return finMerchantProductSettlementItemLogMapper;
    }

    @Override
    public PageVO<FinMerchantProductSettlementItemLogVO> updateListPage(PageRequestVO<FinMerchantProductSettlementItemLogDTO> pageRequestVO) {
        QueryParam queryParam = new Q();
        FinMerchantProductSettlementItemLogDTO dto = pageRequestVO.getObj();
        // A request without a filter object still lists every record whose isDeleted is 0.
        if (dto != null) {
            if (StringUtils.isNotBlank(dto.getItemId())) {
                // The item id arrives as text and is trimmed before parsing, so " 42 " becomes
                // 42L. Text that is not a whole number, such as "4a", makes Long.valueOf throw
                // NumberFormatException.
                queryParam.eq("itemId", Long.valueOf(dto.getItemId().trim()));
            }
            if (StringUtils.isNotBlank(dto.getSoOrderCode())) {
                queryParam.eq("soOrderCode", dto.getSoOrderCode().trim());
            }
        }
        // This condition is added whatever the filter holds, so flagged rows never appear.
        queryParam.eq("isDeleted", 0);
        // Sorting by the id gives a fixed row order, so consecutive pages neither overlap nor skip
        // rows.
        queryParam.desc("id");
        return this.listPage(queryParam, pageRequestVO.getCurrentPage(), pageRequestVO.getItemsPerPage());
    }
}
