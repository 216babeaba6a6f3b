// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;
import java.util.List;
import ody.soa.util.SoaDTO;

public class RefundRefundApplyRequest extends SoaDTO {

    private String currencyCode;
    private Long merchantId;
    private String orderCode;
    private BigDecimal payAmount;
    private String payOrder;
    private String refundDesc;
    private List<RefundRefundApplyRequest.RefundManageDetailInDTO> refundManageDetailInDTOs;
    private BigDecimal refundSupAmount;
    private Integer refundType;
    private String supOrderCode;
    private Long userId;
    private String source;
    private String merchantName;
    private String mobile;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public RefundRefundApplyRequest setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public RefundRefundApplyRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public RefundRefundApplyRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public RefundRefundApplyRequest setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public RefundRefundApplyRequest setPayOrder(String payOrder) {
        this.payOrder = payOrder;
        return this;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public RefundRefundApplyRequest setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
        return this;
    }

    public List<RefundRefundApplyRequest.RefundManageDetailInDTO> getRefundManageDetailInDTOs() {
        return refundManageDetailInDTOs;
    }

    public RefundRefundApplyRequest setRefundManageDetailInDTOs(List<RefundRefundApplyRequest.RefundManageDetailInDTO> refundManageDetailInDTOs) {
        this.refundManageDetailInDTOs = refundManageDetailInDTOs;
        return this;
    }

    public BigDecimal getRefundSupAmount() {
        return refundSupAmount;
    }

    public RefundRefundApplyRequest setRefundSupAmount(BigDecimal refundSupAmount) {
        this.refundSupAmount = refundSupAmount;
        return this;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public RefundRefundApplyRequest setRefundType(Integer refundType) {
        this.refundType = refundType;
        return this;
    }

    public String getSupOrderCode() {
        return supOrderCode;
    }

    public RefundRefundApplyRequest setSupOrderCode(String supOrderCode) {
        this.supOrderCode = supOrderCode;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public RefundRefundApplyRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public String getSource() {
        return source;
    }

    public RefundRefundApplyRequest setSource(String source) {
        this.source = source;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public RefundRefundApplyRequest setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public RefundRefundApplyRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public static class RefundManageDetailInDTO extends SoaDTO {

        private Integer refundAccountType;
        private String refundApplyNo;
        private String refundPayNo;
        private BigDecimal refundSubAmount;
        private BigDecimal refundInitAmount;
        private String refundmentCode;

        public Integer getRefundAccountType() {
            return refundAccountType;
        }

        public RefundManageDetailInDTO setRefundAccountType(Integer refundAccountType) {
            this.refundAccountType = refundAccountType;
            return this;
        }

        public String getRefundApplyNo() {
            return refundApplyNo;
        }

        public RefundManageDetailInDTO setRefundApplyNo(String refundApplyNo) {
            this.refundApplyNo = refundApplyNo;
            return this;
        }

        public String getRefundPayNo() {
            return refundPayNo;
        }

        public RefundManageDetailInDTO setRefundPayNo(String refundPayNo) {
            this.refundPayNo = refundPayNo;
            return this;
        }

        public BigDecimal getRefundSubAmount() {
            return refundSubAmount;
        }

        public RefundManageDetailInDTO setRefundSubAmount(BigDecimal refundSubAmount) {
            this.refundSubAmount = refundSubAmount;
            return this;
        }

        public BigDecimal getRefundInitAmount() {
            return refundInitAmount;
        }

        public RefundManageDetailInDTO setRefundInitAmount(BigDecimal refundInitAmount) {
            this.refundInitAmount = refundInitAmount;
            return this;
        }

        public String getRefundmentCode() {
            return refundmentCode;
        }

        public RefundManageDetailInDTO setRefundmentCode(String refundmentCode) {
            this.refundmentCode = refundmentCode;
            return this;
        }
    }
}
