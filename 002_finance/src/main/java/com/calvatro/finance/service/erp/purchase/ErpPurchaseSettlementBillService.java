/*
 * Declares the settlement bill service over ErpPurchaseSettlementBillPO, extending the generic
 * Long-keyed IBaseService with ErpPurchaseSettlementBillVO as its view type. On top of that it
 * adds review, rebuild, rebuild check, update and paged list operations.
 */
package com.calvatro.finance.service.erp.purchase;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementBillDetailDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseSettlementBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ErpPurchaseSettlementBillService extends IBaseService<Long, ErpPurchaseSettlementBillPO, IEntity, ErpPurchaseSettlementBillVO, PageQueryArgs, QueryArgs>{

    /**
     * The status is a bare Integer, so this signature does not limit which values callers may
     * pass.
     */
    void reviewBill(Long id, Integer status);

    /**
     * 重建账单
     * @param dto
     */
    void againCreate(ErpPurchaseSettlementBillDetailDTO dto);

    /**
     * Takes the same DTO as againCreate, so one DTO serves both the check and the rebuild; the
     * result is a boxed Boolean.
     */
    Boolean booleanCanAgainCreate(ErpPurchaseSettlementBillDetailDTO dto);

    void updateChannelSettlementBill(ErpPurchaseSettlementBillPO po);

    PageVO<ErpPurchaseSettlementBillVO> listErpPurchaseSettlementBillPage(PageRequestVO<ErpPurchaseCommonQueryDTO> requestVO);
}
