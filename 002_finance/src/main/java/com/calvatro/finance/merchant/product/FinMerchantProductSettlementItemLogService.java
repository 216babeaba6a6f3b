package com.calvatro.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemLogDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemLogPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 供应商按销售商品结算单明细修改记录 服务类.
 */
public interface FinMerchantProductSettlementItemLogService extends IBaseService<Long, FinMerchantProductSettlementItemLogPO, IEntity,
        FinMerchantProductSettlementItemLogVO, PageQueryArgs, QueryArgs> {

    /**
     * The change records of one settlement item (or of one sales order), newest first.
     */
    PageVO<FinMerchantProductSettlementItemLogVO> updateListPage(PageRequestVO<FinMerchantProductSettlementItemLogDTO> pageRequestVO);
}
