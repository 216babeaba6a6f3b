/*
 * Holds order and return status codes for several platforms: each constant pairs a numeric code, a
 * platform label and a status label. The static helpers check a code against fixed lists built
 * from the constants with the 1xxx/4xxx/9000 codes. Codes are only unique within one platform's
 * group: MDT, MDERP and DSERP reuse small integers such as 1 and 2, and several constants carry a
 * null code. Any lookup by code must therefore also know which group it is testing against.
 */
package com.calvatro.finance.model.enums;

import java.util.Arrays;
import java.util.List;

/**
 * 订单状态枚举
 */
public enum OrderStatusEnum {

    /**
     * Codes in this group (1010 to 9000) differ from one another. They are the only codes the
     * three list helpers below draw on.
     */
    OD_ORDER_PENDINGPAYMENT(1010, "中台", "待支付"),
    OD_ORDER_PAYMENTCOMPLETED(1020, "中台", "已支付"),
    OD_ORDER_AWAITINGCONFIRMATION(1030, "中台", "待确认"),
    OD_ORDER_CONFIRMED(1031, "中台", "已确认"),
    OD_ORDER_PENDINGAPPROVAL(1040, "中台", "待审核"),
    OD_ORDER_PENDINGSHIPPMENT(1050, "中台", "待发货"),
    OD_ORDER_SHIPPED(1060, "中台", "已发货"),
    OD_ORDER_SIGNEDFORRECEIPT(1070, "中台", "已签收"),
    OD_ORDER_COMPLETED(1999, "中台", "已完成"),
    OD_ORDER_CLOSED(9000, "中台", "已关闭"),
    OD_RETURN_PENDINGAPPROVAL(4000, "中台", "待审核"),
    OD_RETURN_APPROVED(4010, "中台", "审核通过"),
    OD_RETURN_DISAPPROVED(4020, "中台", "审核不通过"),
    OD_RETURN_PENDINGINSPECTION(4030, "中台", "待验货"),
    OD_RETURN_INSPECTIONPASSED(4040, "中台", "验货通过"),
    OD_RETURN_INSPECTIONFAILED(4041, "中台", "验货不通过"),
    OD_RETURN_COMPLETED(4099, "中台", "已完成"),

    /**
     * These codes overlap with the MDT_RETURN codes below: code 1 is both MDT_ORDER_ISSUED and
     * MDT_RETURN_PENDINGAPPROVAL.
     */
    MDT_ORDER_PENDINGHANDLE(-1,"门店通","待处理"),
    MDT_ORDER_RECEIVEDORDER(0,"门店通","已接单"),
    MDT_ORDER_ISSUED(1,"门店通","已出库"),
    MDT_ORDER_SIGNED(2,"门店通","已签收"),
    MDT_ORDER_REJECTED(3,"门店通","已驳回"),
    MDT_ORDER_REJECTION(4,"门店通","拒收"),
    MDT_ORDER_CANCELLED(5,"门店通","已取消"),

    MDT_RETURN_PENDINGAPPROVAL(1,"门店通","待审核"),
    MDT_RETURN_REFUNDING(2,"门店通","退款中"),
    MDT_RETURN_REFUNDED(3,"门店通","已退款"),
    MDT_RETURN_REJECTED(4,"门店通","驳回"),
    /**
     * A null code marks the empty status of this platform, as MDERP_NULL and DSERP_NULL do for
     * theirs.
     */
    MDT_NULL(null,"门店通","空"),

    MDERP_NOTNEEDSYNCHRONIZE(-1,"门店通erp","不需要同步"),
    MDERP_BEFORESYNCHRONIZE(0,"门店通erp","尚未同步"),
    MDERP_SYNCHRONIZED(1,"门店通erp","已同步"),
    MDERP_POSTED(2,"门店通erp","已下帐"),
    MDERP_NULL(null,"门店通erp","空"),

    /**
     * DSERP order and return constants share codes 1 and 2, so the group must be known to read a
     * code.
     */
    DSERP_ORDER_PENDINGSHIPPMENT(1,"电商erp","待发货"),
    DSERP_ORDER_REVIEWED(2,"电商erp","已复核"),
    DSERP_RETURN_CANCELLED(1,"电商erp","已取消"),
    DSERP_RETURN_SUBSIDED(2,"电商erp","已销退"),
    DSERP_NULL(null,"电商erp","空");

    /**
     * 状态码
     */
    private Integer code;
    /**
     * 平台
     */
    private String platForm;
    /**
     * 状态
     */
    private String status;

    public Integer getCode() {
        return code;
    }

    /**
     * Enum constants are singletons, so these setters change the value for every user of the
     * constant. They also change what the list helpers return.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    OrderStatusEnum(Integer code, String platForm, String status) {
        this.code = code;
        this.platForm = platForm;
        this.status = status;
    }

    public static Boolean isMdtAllowNull(Integer orderCode) {
        // contains compares with equals. A null orderCode gives false, because none of the listed
        // codes is null.
        return getMdtAllowNullList().contains(orderCode);
    }

    public static Boolean isMdtNotAllowNull(Integer orderCode) {
        return getMdtNotAllowNullList().contains(orderCode);
    }

    public static Boolean isDsErpAllowNull(Integer orderCode) {
        return getDsErpAllowNullList().contains(orderCode);
    }

    public static Boolean isNOtCheck(Integer mdErpStatus) {
        // True when the status equals the code of MDERP_NOTNEEDSYNCHRONIZE (-1).
        return mdErpStatus == MDERP_NOTNEEDSYNCHRONIZE.code;
    }

    public static Boolean isNotMdErpSync(Integer mdErpStatus) {
        // A null status matches MDERP_NULL's null code and short-circuits, so the unboxing
        // comparison with 9 runs only for non-null values.
        return mdErpStatus == MDERP_NULL.code || mdErpStatus == 9;
    }

    /**
     * Together with getMdtNotAllowNullList this splits all 17 codes from 1010 to 9000 into two
     * disjoint sets: nine codes here, eight there. A new list is built on each call.
     */
    public static List<Integer> getMdtAllowNullList() {
        return Arrays.asList(OD_ORDER_PENDINGPAYMENT.code,
                OD_ORDER_PAYMENTCOMPLETED.code,
                OD_ORDER_CONFIRMED.code,
                OD_ORDER_PENDINGAPPROVAL.code,
                OD_ORDER_SIGNEDFORRECEIPT.code,
                OD_RETURN_PENDINGINSPECTION.code,
                OD_RETURN_INSPECTIONPASSED.code,
                OD_RETURN_INSPECTIONFAILED.code,
                OD_ORDER_CLOSED.code);
    }

    public static List<Integer> getMdtNotAllowNullList() {
        return Arrays.asList(OD_ORDER_AWAITINGCONFIRMATION.code,
                OD_ORDER_PENDINGSHIPPMENT.code,
                OD_ORDER_SHIPPED.code,
                OD_ORDER_COMPLETED.code,
                OD_RETURN_PENDINGAPPROVAL.code,
                OD_RETURN_APPROVED.code,
                OD_RETURN_DISAPPROVED.code,
                OD_RETURN_COMPLETED.code);
    }

    /**
     * Covers the same 1xxx/4xxx/9000 codes except 1060 (shipped) and 1070 (signed for receipt), so
     * those two give false in isDsErpAllowNull.
     */
    public static List<Integer> getDsErpAllowNullList() {
        return Arrays.asList(OD_ORDER_PENDINGPAYMENT.code,
                OD_ORDER_PAYMENTCOMPLETED.code,
                OD_ORDER_AWAITINGCONFIRMATION.code,
                OD_ORDER_CONFIRMED.code,
                OD_ORDER_PENDINGAPPROVAL.code,
                OD_ORDER_PENDINGSHIPPMENT.code,
                OD_ORDER_COMPLETED.code,
                OD_RETURN_PENDINGAPPROVAL.code,
                OD_RETURN_APPROVED.code,
                OD_RETURN_DISAPPROVED.code,
                OD_RETURN_PENDINGINSPECTION.code,
                OD_RETURN_INSPECTIONPASSED.code,
                OD_RETURN_INSPECTIONFAILED.code,
                OD_RETURN_COMPLETED.code,
                OD_ORDER_CLOSED.code);
    }
}
