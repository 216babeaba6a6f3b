package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;

/**
* 类描述：提现配置管理
*/
public interface WithdrawConfigManage {
    /**
     * 保存提现配置信息
     */
    WithdrawConfigDTO saveWithdrawConfigWithTx(WithdrawConfigDTO withdrawConfigDTO) throws Exception;

    /**
     * 更新提现配置信息
     */
    WithdrawConfigDTO updateWithdrawConfigWithTx(WithdrawConfigDTO withdrawConfigDTO) throws Exception;

    /**
     * 提现配置查询
     */
    WithdrawConfigDTO selectByCondition(WithdrawConfigDTO withdrawConfigDTO) throws Exception ;

    /**
     * 提现配置名称
     * @param inStr
     */
    public String getWithdrawTypeConfig(String inStr) throws Exception ;

}
