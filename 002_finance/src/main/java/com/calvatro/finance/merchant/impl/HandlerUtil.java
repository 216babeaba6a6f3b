/*
 * Sums one merchant's per-order financial rows into a new summary object that copies the merchant
 * id and source from the query parameter. Null amounts in a row are skipped, and a null or empty
 * list gives all-zero totals. The parameter itself must not be null, because its fields are read
 * before the list is checked.
 */
package com.calvatro.finance.merchant.impl;

import com.calvatro.finance.model.vo.SoFinancialStatementsVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class HandlerUtil {

    public static SoFinancialStatementsVO queryByMerchantId(SoFinancialStatementsVO param, List<SoFinancialStatementsVO> voList) {
        SoFinancialStatementsVO statementsVO = new SoFinancialStatementsVO();
        statementsVO.setMerchantId(param.getMerchantId());
        statementsVO.setSysSource(param.getSysSource());


        BigDecimal deliveryFree =BigDecimal.ZERO;
        BigDecimal merchantPrescriptionNoteFree = BigDecimal.ZERO;
        BigDecimal merchantDeliveryFree = BigDecimal.ZERO;
        BigDecimal merchantReceivableAmount = BigDecimal.ZERO;
        BigDecimal merchantPayableAmount = BigDecimal.ZERO;

        if (!CollectionUtils.isEmpty(voList)) {
            for (SoFinancialStatementsVO vo : voList) {
                if (null != vo.getMerchantDeliveryFree()) {
                    deliveryFree = deliveryFree.add(vo.getMerchantDeliveryFree());
                }
                if (null != vo.getMerchantPrescriptionNoteFree()) {
                    merchantPrescriptionNoteFree = merchantPrescriptionNoteFree.add(vo.getMerchantPrescriptionNoteFree());
                }
                if (null != vo.getMerchantDeliveryFree()) {
                    merchantDeliveryFree = merchantDeliveryFree.add(vo.getMerchantDeliveryFree());
                }
                // Receivable is totalled only over rows whose settlement method is 1, while
                // payable is totalled over every row; for example, receivables of 10 (method 1)
                // and 5 (method 2) total 10.
                if (null != vo.getSettlementMethod() && Objects.equals(vo.getSettlementMethod(), 1)) {
                    if (null != vo.getMerchantReceivableAmount()) {
                        merchantReceivableAmount = merchantReceivableAmount.add(vo.getMerchantReceivableAmount());
                    }
                }
                if (null != vo.getMerchantPayableAmount()) {
                    merchantPayableAmount = merchantPayableAmount.add(vo.getMerchantPayableAmount());
                }

            }
        }
        statementsVO.setDeliveryFree(deliveryFree);
        statementsVO.setMerchantPrescriptionNoteFree(merchantPrescriptionNoteFree);
        statementsVO.setMerchantDeliveryFree(merchantDeliveryFree);
        statementsVO.setMerchantReceivableAmount(merchantReceivableAmount);
        statementsVO.setMerchantPayableAmount(merchantPayableAmount);

        return statementsVO;
    }
}
