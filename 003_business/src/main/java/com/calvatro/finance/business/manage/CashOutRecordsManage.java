package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.po.CashOutRecordsPO;
import com.calvatro.finance.model.vo.CashOutRecordsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * Payout records of approved cash-outs (status 1 paying, 2 paid, 3 failed, 4 given up).
 */
public interface CashOutRecordsManage extends IBaseService<Long, CashOutRecordsPO, IEntity, CashOutRecordsVO, PageQueryArgs, QueryArgs> {

    /**
     * 重新付款: the record goes back to paying (status 1).
     */
    void repayWithTx(Long id) throws Exception;

    /**
     * 放弃付款: the record is given up (status 4).
     */
    void giveUpWithTx(Long id) throws Exception;
}
