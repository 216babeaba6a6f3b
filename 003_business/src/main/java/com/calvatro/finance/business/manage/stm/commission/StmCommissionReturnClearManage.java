/*
 * Declares the return-side settlement operations: handling a return-status message, generating
 * refund settlement rows for one online-paid return, querying those rows and updating them by
 * order code.
 */
package com.calvatro.finance.business.manage.stm.commission;

import com.calvatro.finance.model.dto.stm.commission.StmCommissionReturnClearDTO;
import com.calvatro.finance.model.po.stm.commission.StmCommissionReturnClear;

import java.util.List;

public interface StmCommissionReturnClearManage {

    /**
     * msg is a JSON string and finMqInvokeLogId names the MQ log row the handler marks processed.
     */
    public void doProcessSoReturnStatusChangeWithTx(String msg, long finMqInvokeLogId) throws Exception ;

    public void doClearForLineSoReturnWithTx(long returnId) throws Exception;

    /**
     * 查询结算退款明细
     *
     * @param queryCommissionReturnClear
     * @return
     */
    public List<StmCommissionReturnClear> queryCommissionReturnClearList(StmCommissionReturnClearDTO queryCommissionReturnClear);

    /**
     * 退款记录结算状态更新
     *
     * @param updateCommissionReturnClear
     */
    public void updateByOrderCodeWithTx(StmCommissionReturnClear updateCommissionReturnClear);

}
