/*
 * Keeps the payout records of cash-outs through the shared OdyEntityService, which reaches the
 * table through the mapper that getMapper returns. The repay and give-up actions both go through
 * updateStatus, which loads the record, sets the new status and the session user, then writes just
 * those two columns.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.CashOutRecordsMapper;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.po.CashOutRecordsPO;
import com.calvatro.finance.model.vo.CashOutRecordsVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CashOutRecordsManageImpl extends OdyEntityService<CashOutRecordsPO, CashOutRecordsVO, PageQueryArgs, QueryArgs, CashOutRecordsMapper> implements CashOutRecordsManage {

    @Autowired
    private CashOutRecordsMapper cashOutRecordsMapper;

    @Override
    protected CashOutRecordsMapper getMapper() {
        return cashOutRecordsMapper;
    }

    @Override
    public void repayWithTx(Long id) throws Exception {
        // The record's current status is not read, so this change applies from any status.
        updateStatus(id, FinanceConst.CASH_OUT_RECORDS_STATUS_1);
    }

    @Override
    public void giveUpWithTx(Long id) throws Exception {
        updateStatus(id, FinanceConst.CASH_OUT_RECORDS_STATUS_4);
    }

    /**
     * Writes only the status and the updating user of the record; an unknown id is refused.
     */
    private void updateStatus(Long id, Integer status) {
        // Loading the record first makes an unknown id fail with business error 060040 before any
        // write.
        CashOutRecordsPO record = getPOById(id);
        if (record == null) {
            throw OdyExceptionFactory.businessException("060040");
        }
        record.setStatus(status);
        record.setUpdateUserid(SessionHelper.getUserId());
        // Only the named fields go to the table, so other columns keep their stored values even if
        // they changed since the load.
        updateFieldsByIdWithTx(record, "status", "updateUserid");
    }
}
