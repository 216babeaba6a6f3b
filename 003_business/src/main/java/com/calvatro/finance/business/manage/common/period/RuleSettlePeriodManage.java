package com.calvatro.finance.business.manage.common.period;

import com.calvatro.finance.model.dto.common.rule.ComSettlePeriodRuleDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.Date;
import java.util.List;

/**
 * Settlement period rules per root merchant. A rule name must be unique within its root merchant
 * on insert and update. An expired rule is kept and marked, not deleted. calculationDateByPeriod
 * turns a rule's period type, expireDay and preliminaryDate into a pay date and fails when any of
 * them is missing.
 */
public interface RuleSettlePeriodManage {


    /**
     * 先根据租户合主体进行入参校验，然后补充默认信息
     * 并将信息插入到表中，生成ID,并返回ID
     *
     *
     * @param requestDTO
     * @return
     * @throws Exception
     */

    public Long insertSettleAccountPeriodRuleWithTx(ComSettlePeriodRuleDTO requestDTO)throws Exception;

    /**
     *  入参主体和商户ID，返回主体下商户下的所有账期规则配置
     * @param pagerRequest
     * @return
     * @throws Exception
     */
    public PageResult<ComSettlePeriodRuleDTO> querySettleAccountPeriodRule( PagerRequestVO<ComSettlePeriodRuleDTO> pagerRequest) throws Exception;


    /**
     *  编辑有效期规则
     * @param requestDTO
     * @throws Exception
     */

    public void updateSettleAccountPeriodRuleWithTx(ComSettlePeriodRuleDTO requestDTO) throws Exception ;


    /**
     * 通过账期按照规则计算出对应的支付日期
     * @param comSettlePeriodRuleDTO
     * @return
     * @throws Exception
     */
    public Date calculationDateByPeriod(ComSettlePeriodRuleDTO comSettlePeriodRuleDTO) throws Exception;

    /**
     * 根据入参查询对应的账期信息
     * @param request
     * @return
     * @throws Exception
     */

    public List<ComSettlePeriodRuleDTO> selectSettleAccountPeriodInfoWithTx(ComSettlePeriodRuleDTO request) throws Exception;

    /**
     * 作废账期规则
     * @param request
     */
    public void expireSettleAccountPeriodInfoWithTx(ComSettlePeriodRuleDTO request) throws Exception;

    /**
     * 根据入参查询对应的账期信息
     * @param request
     * @return
     * @throws Exception
     */
    public Integer selectSettleAccountPeriodInfoWithParam(ComSettlePeriodRuleDTO request) throws Exception;
}
