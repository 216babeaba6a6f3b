/*
 * Serves the bookkeeping bill report: for each grouping (bill, customer, customer with billing
 * type and tax rate, order flag, billing type and tax rate, check custom code, organization name)
 * a paged summary query is paired with a totals query taking the same DTO, plus a detail list and
 * a settlement-bill sum. Every report method binds its DTO under the name param.
 */
package com.calvatro.finance.business.mapper.erp;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingStatisticsPO;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ErpSaleOutBookkeepingStatisticsMapper extends BaseJdbcMapper<ErpSaleOutBookkeepingStatisticsPO, Long>, BaseCheckDelDataMapper {
    /**
     * PageHelper's startPage applies only to the next query on the thread, so call it immediately
     * before this paged method and run its total-amount twin afterwards, unpaged.
     */
    Page<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> billPage(@Param("param") ErpBookkeepingBillDTO param);
    /**
     * Returns a single row; MyBatis throws if the statement yields more than one.
     */
    ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO billPageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    Page<ErpBookkeepingBillVO.CustomerSummaryVO> customerPage(@Param("param") ErpBookkeepingBillDTO param);
    ErpBookkeepingBillVO.CustomerSummaryVO customerPageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    Page<ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO> customerBillingTypeTaxRatePage(@Param("param") ErpBookkeepingBillDTO param);
    ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO customerBillingTypeTaxRatePageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    Page<ErpBookkeepingBillVO.OrderFlagSummaryVO> orderFlagPage(@Param("param") ErpBookkeepingBillDTO param);
    ErpBookkeepingBillVO.OrderFlagSummaryVO orderFlagPageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    Page<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(@Param("param") ErpBookkeepingBillDTO param);
    ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO billingTypeTaxRatePageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    Page<ErpBookkeepingBillVO.CheckCustomCodeSummaryVO> checkCustomCodePage(@Param("param") ErpBookkeepingBillDTO param);
    ErpBookkeepingBillVO.CheckCustomCodeSummaryVO checkCustomCodePageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    Page<ErpBookkeepingBillVO.OrgNameSummaryVO> orgNamePage(@Param("param") ErpBookkeepingBillDTO param);
    ErpBookkeepingBillVO.OrgNameSummaryVO orgNamePageTotalAmount(@Param("param") ErpBookkeepingBillDTO param);
    /**
     * Returns a plain list, so it carries no Page metadata such as a total count.
     */
    List<ErpBookkeepingBillVO.Detail>  billDetailList(@Param("param") ErpBookkeepingBillDTO param);

    ErpSettlementBillPO sumSaleOutAmount(ErpCommonQueryDTO dto);
}
