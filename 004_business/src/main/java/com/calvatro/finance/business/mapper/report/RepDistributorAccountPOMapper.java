/*
 * Works on distributor monthly payment data in two groups. Detail and total listings, each with a
 * Long count, take a RepDistributorAccountPO as their filter. A second group works on a temporary
 * monthly table: it clears it, inserts into it, and updates its start, commission, reward,
 * payment, withdrawal and tax amounts through separate calls. Further methods insert and update
 * the monthly rows themselves, including their tax and statistics amounts.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.po.report.RepDistributorAccountPO;

import java.util.List;
import java.util.Map;

public interface RepDistributorAccountPOMapper {

    List<RepDistributorAccountPO> selectDistributorPayMonthDetailList(RepDistributorAccountPO repDistributorAccountPO);

    Long countDistributorPayMonthDetail(RepDistributorAccountPO repDistributorAccountPO);

    List<RepDistributorAccountPO> selectDistributorPayMonthTotalList(RepDistributorAccountPO repDistributorAccountPO);

    Long countDistributorPayMonthTotal(RepDistributorAccountPO repDistributorAccountPO);

    /**
     * Takes no argument, so it cannot limit the deletion to one distributor or period.
     */
    void deleteTempDistributorPayMonthInfo();

    Long insertTempDistributorPayMonth(Map<String, Object> param);

    Long updateTempDistributorPayMonthStartAmount(Map<String, Object> param);

    Long updateTempDistributorPayMonthCommissionAmount(Map<String, Object> param);

    Long updateTempDistributorPayMonthRewardAmount(Map<String, Object> param);

    Long updateTempDistributorPayMonthPaymentAmount(Map<String, Object> param);

    Long updateTempDistributorPayMonthWithdrawAmount(Map<String, Object> param);

    Long updateTempDistributorPayMonthTaxAmount(Map<String, Object> param);

    Long insertDistributorPayMonth(Map<String, Object> param);

    Long updateDistributorPayMonth(Map<String, Object> param);

    Long updateDistributorPayMonthTaxAmount(Map<String, Object> param);

    Long updateDistributorPayMonthStatisticsAmount(Map<String, Object> param);

}
