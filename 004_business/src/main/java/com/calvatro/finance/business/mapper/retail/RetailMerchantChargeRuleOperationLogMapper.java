/*
 * MyBatis mapper over the operation log of retail charge rules.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleOperationLogPO;
import com.github.pagehelper.Page;
import org.apache.ibatis.annotations.Param;

/**
 * 零售计费规则操作日志 Mapper
 */
public interface RetailMerchantChargeRuleOperationLogMapper extends BaseJdbcMapper<RetailMerchantChargeRuleOperationLogPO, Long> {
    /**
     * Lists the log entries of one rule within a company as a PageHelper Page, paged when
     * startPage precedes the call.
     */
    Page<RetailMerchantChargeRuleOperationLogPO> listOperateLog(@Param("companyId") Long companyId, @Param("chargeRuleId") Long chargeRuleId);
}
