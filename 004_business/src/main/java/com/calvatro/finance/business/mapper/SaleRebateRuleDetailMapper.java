package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.po.common.rule.SaleRebateRuleDetailPO;

import java.sql.SQLException;
import java.util.List;

/**
 * Every method declares the checked SQLException, so callers must catch it or declare it. Batch
 * methods take the whole list in one call.
 */
public interface SaleRebateRuleDetailMapper {
    /**
     * 保存 SaleRebateRuleDetailPO 对象
     * @param saleRebateRuleDetailPO 对象
     * @return 返回新增的ID
     * @throws SQLException 异常信息
     */
    Long insertSaleRebateRuleDetail(SaleRebateRuleDetailPO saleRebateRuleDetailPO) throws SQLException;

    /**
     * 查询 SaleRebateRuleDetailPO List
     * @param saleRebateRuleDetailPO 对象
     * @return 返回查询列表
     * @throws SQLException 异常信息
     */
    List<SaleRebateRuleDetailPO> selectSaleRebateRuleDetails(SaleRebateRuleDetailPO saleRebateRuleDetailPO) throws SQLException;


    /**
     * 批量 更新 SaleRebateRuleDetailPO
     * @param list
     * @return
     * @throws SQLException
     */
    int batchUpdateSaleRebateRuleDetail(final List<SaleRebateRuleDetailPO> list) throws SQLException;

    /**
     * 批量 新增 SaleRebateRuleDetailPO
     * @param list
     * @return
     * @throws SQLException
     */
    int batchInsertSaleRebateRuleDetail(final List<SaleRebateRuleDetailPO> list) throws SQLException;

    // 更新sale_rebate_rule_detail结算月份
    void update(SaleRebateRuleDetailPO po) throws SQLException;
}
