/*
 * MyBatis mapper over retail merchant charge rules keyed by Long. It reads the configuration of
 * the rules, a paged rule list, and one rule by key, and it checks rule names within a company.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleConfigPO;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRulePO;
import com.calvatro.finance.model.vo.retail.MerchantChargeRuleQueryVO;
import com.github.pagehelper.Page;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 零售商家计费规则 Mapper
 */
public interface RetailMerchantChargeRuleMapper extends BaseJdbcMapper<RetailMerchantChargeRulePO, Long> {
    /**
     * Takes no arguments, so any narrowing of the rows lives in its mapped SQL.
     */
    List<RetailMerchantChargeRuleConfigPO> queryAllChargeRule();

    /**
     * The return type is a PageHelper Page, so the query is paged only when PageHelper.startPage
     * runs just before it on the same thread.
     */
    Page<RetailMerchantChargeRulePO> listMerchantChargeRule(MerchantChargeRuleQueryVO query);

    RetailMerchantChargeRulePO selectByPrimaryKey(Long id);

    // The id of another rule of the company with this name, or null.
    Long checkRuleNameExist(@Param("ruleName") String ruleName, @Param("companyId") Long companyId, @Param("id") Long id);
}
