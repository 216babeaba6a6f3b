package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.dto.commission.WithdrawOutDTO;

/**
* 类描述：用户提现
*/
public interface UserWithdrawManage {
    /**
     * 用户申请提现
     */
    WithdrawOutDTO userApplyWithdrawWithTx(WithdrawDTO input) throws Exception;
}
