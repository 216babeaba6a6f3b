/*
 * MyBatis mapper over the merchants a retail charge rule applies to. It returns a paged list
 * filtered by the same query object as the rule list, and it looks up which merchant codes a
 * company already has.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleMerchantsPO;
import com.calvatro.finance.model.vo.retail.MerchantChargeRuleQueryVO;
import com.github.pagehelper.Page;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 零售计费规则适用商家 Mapper
 */
public interface RetailMerchantChargeRuleMerchantsMapper extends BaseJdbcMapper<RetailMerchantChargeRuleMerchantsPO, Long> {
    /**
     * Paging comes from a PageHelper.startPage call made just before this one on the same thread.
     */
    Page<RetailMerchantChargeRuleMerchantsPO> listChargeSuitMerchant(MerchantChargeRuleQueryVO query);

    // The codes of the list that the company already has.
    List<String> queryMerchantByCodeList(@Param("codeList") List<String> codeList, @Param("companyId") Long companyId);
}
