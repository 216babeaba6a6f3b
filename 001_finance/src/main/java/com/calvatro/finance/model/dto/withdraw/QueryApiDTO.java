/*
 * Carries query filters for withdrawal, payment and settlement records, on top of the fields
 * inherited from ApiBase, and can be serialized. Each record kind has a single-number filter and a
 * list filter, and every status is a String code rather than a number. All fields start as null
 * and setters store values unchanged; toString prints the ApiBase text first and then this class's
 * fields.
 */
package com.calvatro.finance.model.dto.withdraw;

import com.calvatro.finance.model.common.ApiBase;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing needs every non-transient field to be serializable at runtime; the List fields meet
 * this only when they hold serializable implementations such as ArrayList.
 */
public class QueryApiDTO extends ApiBase implements Serializable {

    /**
     * The fixed id stops Java from deriving one from the class shape, so adding or removing fields
     * keeps older serialized forms readable, with missing fields left null.
     */
    private static final long serialVersionUID = 2982086033019823877L;

    /**
     * Stored as a String code, not an Integer; the class does not restrict it to the listed
     * values.
     */
    private String syncStatus;//调用状态(0:待调取,1:已调取）
    private String voucherNo;//上传凭证号
    private String distributorId;//分销商ID
    private String withdrawNo;//提现单号
    private List<String> withdrawNos;
    private String withdrawAuditStatus;//提现审核状态(1:待审核,2:审核通过,3:审核驳回)
    private String withdrawPayStatus;//提现支付状态(1:待打款,2:已打款)
    /**
     * orderType and nos sit apart from the withdraw, payment and settlement groups; nothing here
     * ties nos to one record kind.
     */
    private String orderType;
    private List<String> nos;

    /**
     * Payment filters: merchant id and code, one payment number, a list of them and a pay status,
     * all optional.
     */
    private String merchantId;
    private String merchantCode;
    private String paymentNo;
    private List<String> paymentNos;
    private String paymentPayStatus;

    /**
     * Settlement filters follow the same single-number plus list pattern, with merchant
     * confirmation and pay status codes.
     */
    private String settlementNo;
    private List<String> settlementNos;
    private String merchantConfirmStatus;
    private String settlementPayStatus;


    public List<String> getWithdrawNos() {
        return withdrawNos;
    }

    public void setWithdrawNos(List<String> withdrawNos) {
        this.withdrawNos = withdrawNos;
    }

    public List<String> getPaymentNos() {
        return paymentNos;
    }

    public void setPaymentNos(List<String> paymentNos) {
        this.paymentNos = paymentNos;
    }

    public List<String> getSettlementNos() {
        return settlementNos;
    }

    public void setSettlementNos(List<String> settlementNos) {
        this.settlementNos = settlementNos;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getMerchantConfirmStatus() {
        return merchantConfirmStatus;
    }

    public void setMerchantConfirmStatus(String merchantConfirmStatus) {
        this.merchantConfirmStatus = merchantConfirmStatus;
    }

    public String getSettlementPayStatus() {
        return settlementPayStatus;
    }

    public void setSettlementPayStatus(String settlementPayStatus) {
        this.settlementPayStatus = settlementPayStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentPayStatus() {
        return paymentPayStatus;
    }

    public void setPaymentPayStatus(String paymentPayStatus) {
        this.paymentPayStatus = paymentPayStatus;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public String getWithdrawAuditStatus() {
        return withdrawAuditStatus;
    }

    public void setWithdrawAuditStatus(String withdrawAuditStatus) {
        this.withdrawAuditStatus = withdrawAuditStatus;
    }

    public String getWithdrawPayStatus() {
        return withdrawPayStatus;
    }

    public void setWithdrawPayStatus(String withdrawPayStatus) {
        this.withdrawPayStatus = withdrawPayStatus;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public List<String> getNos() {
        return nos;
    }

    public void setNos(List<String> nos) {
        this.nos = nos;
    }

    /**
     * Null fields print as the text null through string concatenation; lists print with their own
     * toString.
     */
    @Override
    public String toString() {
        // Of the list fields only nos is printed; withdrawNos, paymentNos and settlementNos are
        // left out, so output shows the single-number filters but not those lists.
        return super.toString() + "QueryApiDTO{" +
                "syncStatus=" + syncStatus +
                ", voucherNo=" + voucherNo +
                ", distributorId=" + distributorId +
                ", withdrawNo=" + withdrawNo +
                ", withdrawAuditStatus=" + withdrawAuditStatus +
                ", withdrawPayStatus=" + withdrawPayStatus +
                ", orderType=" + orderType +
                ", nos=" + nos +
                ", merchantId=" + merchantId +
                ", merchantCode=" + merchantCode +
                ", paymentNo=" + paymentNo +
                ", paymentPayStatus=" + paymentPayStatus +
                ", settlementNo=" + settlementNo +
                ", merchantConfirmStatus=" + merchantConfirmStatus +
                ", settlementPayStatus=" + settlementPayStatus +
                '}';
    }
}
