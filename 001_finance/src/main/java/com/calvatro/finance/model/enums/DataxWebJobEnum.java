/*
 * Catalogues job name strings, with each enum constant tying one job name to the task group
 * (DataxWebGroupEnum) it belongs to: ZT_ODY, ZT or ERP. The static lookups scan values() in
 * declaration order and filter on the group's getCode() and, optionally, on the job name. A null
 * or empty filter argument matches every constant. Results come back as a list of constants, as a
 * name-to-name map for one group, or as a map keyed by group code. Setters can replace the group
 * and name held by a constant, and every lookup reads those current values.
 */
package com.calvatro.finance.model.enums;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * @Description 任务定义
 */
public enum DataxWebJobEnum {
    /**
     * The ZT_ODY constants reuse job names that also appear under ZT, such as oms_so and
     * ouser_sys_channel; only ouser_merchant_org_info is unique to this group. Because these come
     * first, a lookup across all groups meets the ZT_ODY copy of each shared name before the ZT
     * one.
     */
    ODY_OMS_SO_COUPON_ITEM(DataxWebGroupEnum.ZT_ODY,"oms_so_coupon_item"),
    ODY_OMS_SO(DataxWebGroupEnum.ZT_ODY,"oms_so"),
    ODY_OMS_SO_INFO(DataxWebGroupEnum.ZT_ODY,"oms_so_info"),
    ODY_OMS_SO_ITEM(DataxWebGroupEnum.ZT_ODY,"oms_so_item"),
    ODY_OMS_SO_ORDERPAY_FLLOW(DataxWebGroupEnum.ZT_ODY,"oms_so_orderpay_fllow"),
    ODY_OMS_SO_PARTNER_INFO(DataxWebGroupEnum.ZT_ODY,"oms_so_partner_info"),
    ODY_OMS_SO_RETURN(DataxWebGroupEnum.ZT_ODY,"oms_so_return"),
    ODY_OMS_SO_RETURN_ITEM(DataxWebGroupEnum.ZT_ODY,"oms_so_return_item"),
    ODY_OMS_SO_SHARE_AMOUNT(DataxWebGroupEnum.ZT_ODY,"oms_so_share_amount"),
    ODY_OUSER_MERCHANT_ORG_INFO(DataxWebGroupEnum.ZT_ODY,"ouser_merchant_org_info"),
    ODY_OUSER_SYS_CHANNEL(DataxWebGroupEnum.ZT_ODY,"ouser_sys_channel"),

    /**
     * Job names in the ZT group are unique within the group. The no-argument queryJobByGroupCode
     * relies on this, because its per-group map has no merge function.
     */
    SO_RETURN(DataxWebGroupEnum.ZT, "so_return"),
    WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "waybill_cancel_info"),
    SO(DataxWebGroupEnum.ZT, "so"),
    OMS_SO_PARTNER_INFO(DataxWebGroupEnum.ZT, "oms_so_partner_info"),
    OMS_SO_RETURN(DataxWebGroupEnum.ZT, "oms_so_return"),
    OMS_SO_SHARE_AMOUNT(DataxWebGroupEnum.ZT, "oms_so_share_amount"),
    OMS_SO_ITEM(DataxWebGroupEnum.ZT, "oms_so_item"),
    OMS_SO_INFO(DataxWebGroupEnum.ZT, "oms_so_info"),
    OMS_SO(DataxWebGroupEnum.ZT, "oms_so"),
    PLATFORM_SO_RETURN(DataxWebGroupEnum.ZT, "platform_so_return"),
    PLATFORM_WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "platform_waybill_cancel_info"),
    PLATFORM_SO(DataxWebGroupEnum.ZT, "platform_so"),
    PLATFORM_SO_ITEM(DataxWebGroupEnum.ZT, "platform_so_item"),
    PLATFORM_SO_ITEM_RELATION(DataxWebGroupEnum.ZT, "platform_so_item_relation"),
    TMALL_SO_RETURN(DataxWebGroupEnum.ZT, "tmall_so_return"),
    TMALL_WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "tmall_waybill_cancel_info"),
    TMALL_SO(DataxWebGroupEnum.ZT, "tmall_so"),
    OMS_SO_ORDERPAY_FLLOW(DataxWebGroupEnum.ZT, "oms_so_orderpay_fllow"),
    TMALL_B2B_SO_RETURN(DataxWebGroupEnum.ZT, "tmall_b2b_so_return"),
    TMALL_B2B_SO_RETURN_ITEM(DataxWebGroupEnum.ZT, "tmall_b2b_so_return_item"),
    TMALL_B2B_SO_RETURN_STATUS(DataxWebGroupEnum.ZT, "tmall_b2b_so_return_status"),
    TMALL_B2B_SO_ITEM_RELATION(DataxWebGroupEnum.ZT, "tmall_b2b_so_item_relation"),
    TMALL_B2B_SO(DataxWebGroupEnum.ZT, "tmall_b2b_so"),
    TMALL_B2B_SO_RETURN_ITEM_RELATION(DataxWebGroupEnum.ZT, "tmall_b2b_so_return_item_relation"),
    TMALL_B2B_SO_ITEM(DataxWebGroupEnum.ZT, "tmall_b2b_so_item"),
    TMALL_B2B_SO_STATUS(DataxWebGroupEnum.ZT, "tmall_b2b_so_status"),
    JD_B2B_SO_RETURN(DataxWebGroupEnum.ZT, "jd_b2b_so_return"),
    JD_B2B_SO_RETURN_ITEM(DataxWebGroupEnum.ZT, "jd_b2b_so_return_item"),
    JD_B2B_SO_RETURN_STATUS(DataxWebGroupEnum.ZT, "jd_b2b_so_return_status"),
    JD_B2B_SO_ITEM_RELATION(DataxWebGroupEnum.ZT, "jd_b2b_so_item_relation"),
    JD_B2B_SO(DataxWebGroupEnum.ZT, "jd_b2b_so"),
    JD_B2B_SO_RETURN_ITEM_RELATION(DataxWebGroupEnum.ZT, "jd_b2b_so_return_item_relation"),
    JD_B2B_SO_ITEM(DataxWebGroupEnum.ZT, "jd_b2b_so_item"),
    JD_B2B_SO_STATUS(DataxWebGroupEnum.ZT, "jd_b2b_so_status"),
    DOUYIN_SO_RETURN(DataxWebGroupEnum.ZT, "douyin_so_return"),
    DOUYIN_WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "douyin_waybill_cancel_info"),
    DOUYIN_SO(DataxWebGroupEnum.ZT, "douyin_so"),
    OMS_SO_ITEM_RELATION(DataxWebGroupEnum.ZT, "oms_so_item_relation"),
    OMS_SO_COUPON_ITEM(DataxWebGroupEnum.ZT, "oms_so_coupon_item"),
    JD_SO_RETURN(DataxWebGroupEnum.ZT, "jd_so_return"),
    JD_WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "jd_waybill_cancel_info"),
    JD_SO(DataxWebGroupEnum.ZT, "jd_so"),
    KUAISHOU_SO_RETURN(DataxWebGroupEnum.ZT, "kuaishou_so_return"),
    KUAISHOU_WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "kuaishou_waybill_cancel_info"),
    KUAISHOU_SO(DataxWebGroupEnum.ZT, "kuaishou_so"),
    OMS_REFUNDMENT(DataxWebGroupEnum.ZT, "oms_refundment"),
    OMS_SO_EXTEND(DataxWebGroupEnum.ZT, "oms_so_extend"),
    PDD_SO_RETURN(DataxWebGroupEnum.ZT, "pdd_so_return"),
    PDD_WAYBILL_CANCEL_INFO(DataxWebGroupEnum.ZT, "pdd_waybill_cancel_info"),
    PDD_SO(DataxWebGroupEnum.ZT, "pdd_so"),
    OMS_SO_ORDER_TEAM(DataxWebGroupEnum.ZT, "oms_so_order_team"),
    OMS_SO_RETURN_ITEM(DataxWebGroupEnum.ZT, "oms_so_return_item"),
    OUSER_ORG_CHANNEL(DataxWebGroupEnum.ZT, "ouser_org_channel"),
    OUSER_ORG_INFO(DataxWebGroupEnum.ZT, "ouser_org_info"),
    OUSER_STORE_ORG_INFO(DataxWebGroupEnum.ZT, "ouser_store_org_info"),
    OUSER_SYS_CHANNEL(DataxWebGroupEnum.ZT, "ouser_sys_channel"),
    BAOXIAN_INSURANCE_ORDER_BASE(DataxWebGroupEnum.ZT, "baoxian_insurance_order_base"),
    BAOXIAN_PAYMENT_RECORD(DataxWebGroupEnum.ZT, "baoxian_payment_record"),
    /**
     * The ERP group starts here; every constant from this one up to the semicolon belongs to ERP,
     * and the blank lines inside the list do not separate groups.
     */
    ERP_GOODSDOC(DataxWebGroupEnum.ERP, "erp_goodsdoc"),
    ERP_SALEOUTDT_MAXID(DataxWebGroupEnum.ERP, "erp_saleoutdt_maxid"),
    ERP_BUSINESSDOC(DataxWebGroupEnum.ERP, "erp_businessdoc"),
    ERP_ORGDOC(DataxWebGroupEnum.ERP, "erp_orgdoc"),

    ERP_SALEOUTMT_PLATFORM(DataxWebGroupEnum.ERP, "erp_saleoutmt_platform"),
    ERP_SALEOUTDT_PLATFORM(DataxWebGroupEnum.ERP, "erp_saleoutdt_platform"),
    ALL_ERP_K_ORDERMT_PLATFORM(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_platform"),
    ERP_K_ORDER_WAYBILL_PLATFORM(DataxWebGroupEnum.ERP, "erp_k_order_waybill_platform"),
    ERP_K_ORDERDT_PLATFORM(DataxWebGroupEnum.ERP, "erp_k_orderdt_platform"),
    ERP_SALEOUTMT_MAXID(DataxWebGroupEnum.ERP, "erp_saleoutmt_maxid"),
    ERP_K_ORDER_WAYBILL_TMALL(DataxWebGroupEnum.ERP, "erp_k_order_waybill_tmall"),
    ERP_K_ORDERMT_TMALL(DataxWebGroupEnum.ERP, "erp_k_ordermt_tmall"),
    ERP_K_ORDERDT_TMALL(DataxWebGroupEnum.ERP, "erp_k_orderdt_tmall"),
    ALL_ERP_K_ORDERMT_TMALL(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_tmall"),
    ERP_SALEOUTDT_TMALL(DataxWebGroupEnum.ERP, "erp_saleoutdt_tmall"),
    ERP_SALEOUTMT_TMALL(DataxWebGroupEnum.ERP, "erp_saleoutmt_tmall"),
    ALL_ERP_SALEOUTMT(DataxWebGroupEnum.ERP, "all_erp_saleoutmt"),
    ALL_ERP_SALEOUTDT(DataxWebGroupEnum.ERP, "all_erp_saleoutdt"),
    B2B_TMALL_ERP_SALEOUTMT(DataxWebGroupEnum.ERP, "b2b_tmall_erp_saleoutmt"),
    B2B_TMALL_ERP_SALEOUTDT(DataxWebGroupEnum.ERP, "b2b_tmall_erp_saleoutdt"),
    B2B_JD_ERP_SALEOUTMT(DataxWebGroupEnum.ERP, "b2b_jd_erp_saleoutmt"),
    B2B_JD_ERP_SALEOUTDT(DataxWebGroupEnum.ERP, "b2b_jd_erp_saleoutdt"),

    ERP_SALEOUTDT_DOUYIN(DataxWebGroupEnum.ERP, "erp_saleoutdt_douyin"),
    ERP_K_ORDERDT_DOUYIN(DataxWebGroupEnum.ERP, "erp_k_orderdt_douyin"),
    ERP_K_ORDER_WAYBILL_DOUYIN(DataxWebGroupEnum.ERP, "erp_k_order_waybill_douyin"),
    ALL_ERP_K_ORDERMT_DOUYIN(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_douyin"),
    ERP_SALEOUTMT_DOUYIN(DataxWebGroupEnum.ERP, "erp_saleoutmt_douyin"),
    ERP_ORGDOC_ALL(DataxWebGroupEnum.ERP, "erp_orgdoc_all"),
    ERP_K_ORDERDT_MYB2C(DataxWebGroupEnum.ERP, "erp_k_orderdt_myb2c"),
    ALL_ERP_K_ORDERMT_MYB2C(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_myb2c"),
    ERP_SALEOUTMT_MYB2C(DataxWebGroupEnum.ERP, "erp_saleoutmt_myb2c"),
    ERP_K_ORDERMT_MYB2C(DataxWebGroupEnum.ERP, "erp_k_ordermt_myb2c"),
    ERP_K_ORDER_WAYBILL_MYB2C(DataxWebGroupEnum.ERP, "erp_k_order_waybill_myb2c"),
    ERP_SALEOUTDT_MYB2C(DataxWebGroupEnum.ERP, "erp_saleoutdt_myb2c"),
    ERP_K_ORDERDT_JD(DataxWebGroupEnum.ERP, "erp_k_orderdt_jd"),
    ERP_SALEOUTMT_JD(DataxWebGroupEnum.ERP, "erp_saleoutmt_jd"),
    ERP_K_ORDER_WAYBILL_JD(DataxWebGroupEnum.ERP, "erp_k_order_waybill_jd"),
    ERP_K_ORDERMT_JD(DataxWebGroupEnum.ERP, "erp_k_ordermt_jd"),
    ERP_SALEOUTDT_JD(DataxWebGroupEnum.ERP, "erp_saleoutdt_jd"),
    ALL_ERP_K_ORDERMT_JD(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_jd"),
    ERP_K_ORDERDT_KUAISHOU(DataxWebGroupEnum.ERP, "erp_k_orderdt_kuaishou"),
    ERP_SALEOUTDT_KUAISHOU(DataxWebGroupEnum.ERP, "erp_saleoutdt_kuaishou"),
    ERP_SALEOUTMT_KUAISHOU(DataxWebGroupEnum.ERP, "erp_saleoutmt_kuaishou"),
    ERP_K_ORDER_WAYBILL_KUAISHOU(DataxWebGroupEnum.ERP, "erp_k_order_waybill_kuaishou"),
    ALL_ERP_K_ORDERMT_KUAISHOU(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_kuaishou"),
    ERP_K_ORDERMT_MAXID(DataxWebGroupEnum.ERP, "erp_k_ordermt_maxid"),
    ALL_ERP_K_ORDERMT_PDD(DataxWebGroupEnum.ERP, "all_erp_k_ordermt_pdd"),
    ERP_SALEOUTDT_PDD(DataxWebGroupEnum.ERP, "erp_saleoutdt_pdd"),
    ERP_K_ORDER_WAYBILL_PDD(DataxWebGroupEnum.ERP, "erp_k_order_waybill_pdd"),
    ERP_K_ORDERDT_PDD(DataxWebGroupEnum.ERP, "erp_k_orderdt_pdd"),
    ERP_SALEOUTMT_PDD(DataxWebGroupEnum.ERP, "erp_saleoutmt_pdd"),
    ERP_K_ORDERMT_PDD(DataxWebGroupEnum.ERP, "erp_k_ordermt_pdd"),
    ALL_ERP_PURINMT(DataxWebGroupEnum.ERP, "all_erp_purinmt"),
    ALL_ERP_PURINDT(DataxWebGroupEnum.ERP, "all_erp_purinmd"),
    /**
     * The semicolon ends the constant list. A new job is added as another constant before it, and
     * its name must not repeat a name already used in the same group.
     */
    ERP_SALEOUTMT_NOVO(DataxWebGroupEnum.ERP, "erp_saleoutmt_novo");

    /**
     * 任务组
     */
    private DataxWebGroupEnum dataxWebGroupEnum;
    /**
     * job名字
     */

    private String jobName;

    /**
     * 查询map格式的job信息，groupCode为空时返回全部job
     */
    public static Map<String, String> queryJobByGroupCode( String groupCode) {
        // values() hands back a new array on each call, so each lookup works on its own copy of
        // the constants in declaration order.
        List<DataxWebJobEnum> list = Arrays.asList(DataxWebJobEnum.values());
        // A null or empty groupCode passes every constant; otherwise the constant's group code
        // must equal it exactly, including case. Key and value are both the job name. The merge
        // keeps the first occurrence and LinkedHashMap keeps declaration order, so an unfiltered
        // call starts with oms_so_coupon_item and lists each shared name once, at its ZT_ODY
        // position. An unknown code gives an empty map.
        return list.stream().filter(p->StringUtils.isEmpty(groupCode)||(p.getDataxWebGroupEnum().getCode().equals(groupCode)))
                .collect(Collectors.toMap(DataxWebJobEnum::getJobName,DataxWebJobEnum::getJobName,(job1,job2)->job1,LinkedHashMap::new));
    }

    /**
     * Returns constants rather than names and applies both filters together; each null or empty
     * argument disables its own filter. Duplicates are kept: with an empty groupCode and jobName
     * "oms_so" the list holds ODY_OMS_SO then OMS_SO, while also giving a group code narrows the
     * result to at most one constant.
     */
    public static  List<DataxWebJobEnum> queryJobWithCondition(String groupCode,String jobName){
         return Arrays.asList(DataxWebJobEnum.values()).stream().
                 filter(p->StringUtils.isEmpty(groupCode)||(p.getDataxWebGroupEnum().getCode().equals(groupCode)))
                 .filter(p->StringUtils.isEmpty(jobName)||(p.getJobName().equals(jobName))).collect(Collectors.toList());
    }

    /**
     * Implicitly private; runs once for each constant when the enum class loads.
     */
    DataxWebJobEnum(DataxWebGroupEnum dataxWebGroupEnum, String jobName) {
        this.dataxWebGroupEnum = dataxWebGroupEnum;
        this.jobName = jobName;
    }

    /**
     * The group whose getCode() the lookups compare against.
     */
    public DataxWebGroupEnum getDataxWebGroupEnum() {
        return dataxWebGroupEnum;
    }

    /**
     * Replaces the group on the constant itself, which is a single shared instance, so every later
     * lookup in the JVM files this job under the new group's code.
     */
    public void setDataxWebGroupEnum(DataxWebGroupEnum dataxWebGroupEnum) {
        this.dataxWebGroupEnum = dataxWebGroupEnum;
    }

    /**
     * Used as both key and value by the map-returning lookups.
     */
    public String getJobName() {
        return jobName;
    }

    /**
     * Renames the job on the shared constant. The lookups read the name live, so if a rename
     * repeats a name already in the same group, the no-argument queryJobByGroupCode will throw
     * afterwards.
     */
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Groups all constants by group code, with each group mapping job name to itself. This
     * overload takes no filter, and neither the outer groupingBy map nor the inner toMap maps
     * promise any ordering.
     */
    public static Map<String,Map<String,String>> queryJobByGroupCode() {
            // The inner toMap has no merge function, so two constants with the same job name in
            // one group would raise IllegalStateException. Names shared across groups, such as
            // oms_so under ZT_ODY and ZT, cause no error because they land in different inner
            // maps.
            return Arrays.stream(DataxWebJobEnum.values()).collect(Collectors.groupingBy(p->p.getDataxWebGroupEnum().getCode(),Collectors.toMap(DataxWebJobEnum::getJobName,DataxWebJobEnum::getJobName)));
    }
}
