package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;

/**
* 类描述：分销商提现
*/
public interface DistributorWithdrawManage {
    /**
     * 分销商申请提现
     */
    OutputDTO<WithdrawDTO> distributorApplyWithdrawWithTx(CommonInputDTO<WithdrawDTO> input);
}
