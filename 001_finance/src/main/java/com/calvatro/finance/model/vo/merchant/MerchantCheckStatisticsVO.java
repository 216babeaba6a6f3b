/*
 * Holds one merchant's reconciliation figures for a bill date as plain fields. Lombok generates
 * the accessors, so the class has no logic of its own.
 */
package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@Setter
@Getter
public class MerchantCheckStatisticsVO extends BaseVO {

    private Date billDate;

    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    /**付款方式*/
    private Integer payMethod;

    /**
     * Amounts are BigDecimal, so sums keep exact decimal values. From here on the figures come in
     * Recv and Actual pairs. Each is null until set, so add a null check before doing arithmetic
     * on them.
     */
    private BigDecimal orderProductRecvAmt;

    private BigDecimal orderFreightRecvAmt;

    private BigDecimal recvAmountTotal;

    private BigDecimal actualAmountTotal;

    private BigDecimal ckAgreementRecvAmt;

    private BigDecimal ckAgreementActualAmt;

    private BigDecimal ckAmountDiffRecvAmt;

    private BigDecimal ckAmountDiffActualAmt;

    private BigDecimal ckUnilateralRecvAmt;

    private BigDecimal ckUnilateralActualAmt;

    private BigDecimal currPeriodDiffRecvAmt;

    private BigDecimal currPeriodDiffActualAmt;

    private BigDecimal periodPreDiffRecvAmt;

    private BigDecimal periodPreDiffActualAmt;

    private BigDecimal currPeriodInDiffRecvAmt;

    private BigDecimal currPeriodInDiffActualAmt;

    private BigDecimal diffCkAgreementRecvAmt;

    private BigDecimal diffCkAgreementActualAmt;

    private BigDecimal diffCkAmountDiffRecvAmt;

    private BigDecimal diffCkAmountDiffActualAmt;

    private BigDecimal diffCkUnilateralRecvAmt;

    private BigDecimal diffCkUnilateralActualAmt;

    private BigDecimal periodEndDiffRecvAmt;

    private BigDecimal periodEndDiffActualAmt;
}
