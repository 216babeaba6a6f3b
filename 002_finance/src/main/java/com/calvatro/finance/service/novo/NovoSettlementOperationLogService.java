/*
 * Declares the service contract for settlement operation logs: a paged log query and saving a log
 * entry when billing details are edited. It extends IBaseService keyed by Long over
 * NovoSettlementOperationLogPO and NovoSettlementOperationLogVO.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.model.po.novo.NovoSettlementOperationLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementDetailOperateDTO;
import com.calvatro.finance.model.vo.novo.NovoSettlementOperationLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * saveOperateLog receives both the edit request DTO and the updated detail PO, the same DTO type
 * that the detail service's modifyBillingDetailsWithTx takes.
 */
public interface NovoSettlementOperationLogService extends IBaseService<Long, NovoSettlementOperationLogPO,
        IEntity, NovoSettlementOperationLogVO, PageQueryArgs, QueryArgs> {
    /**
     * 分页查询操作日志
     * @param [pagerReq]
     * @return com.calvatro.db.query.PageVO<com.calvatro.finance.model.vo.novo.NovoSettlementOperationLogVO>
     */
    PageVO<NovoSettlementOperationLogVO> queryListPage(PagerRequestVO<NovoBillCommonQueryDTO> pagerReq);

    /**
     * 修改计费明细中保存操作日志
     * @param [dto, updatePo]
     * @return void
     */
    void saveOperateLog(NovoSettlementDetailOperateDTO dto, NovoSettlementBillDetailPO updatePo);
}
