/*
 * Declares the service for ERP settlement bills. It covers a review action keyed by settlement
 * type, regeneration of a bill from a detail DTO with a Boolean check on the same DTO, an update
 * of a channel settlement bill, and a paged query for the offline channel.
 */
package com.calvatro.finance.service.erp;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.ErpSettlementBillDetailDTO;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.erp.ErpSettlementBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * erp结算单主体表(Finance_ErpSettlementBill)表服务接口
 *
 */
public interface ErpSettlementBillService extends IBaseService<Long, ErpSettlementBillPO, IEntity, ErpSettlementBillVO, PageQueryArgs, QueryArgs> {

    void reviewBill(Long settlementType, Integer reviewStatus);

    void againCreate(ErpSettlementBillDetailDTO dto);

    /**
     * Takes the same DTO as againCreate, so a caller can check it before regenerating.
     */
    Boolean booleanCanAgainCreate(ErpSettlementBillDetailDTO dto);

	void updateChannelSettlementBill(ErpSettlementBillPO erpSettlementBill);

    /**
     * 线下渠道分页查询
     * @param requestVO
     * @return
     */
    PageVO<ErpSettlementBillVO> listErpSettlementBillPage(PageRequestVO<ErpCommonQueryDTO> requestVO);

}
