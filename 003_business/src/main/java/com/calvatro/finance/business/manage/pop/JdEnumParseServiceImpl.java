/*
 * Resolves JD channel flow and import rows to business-type and finance-type enums, mostly by
 * matching billing-type and remark text against lookup tables. The tables live in fields of the
 * Spring bean, are built on first use, and are reused by later calls. Offline channel imports are
 * matched in tiers: the billing type alone, then the billing type plus the exact remark, then the
 * billing type plus a remark keyword. Wallet imports take a finance type from the billing type,
 * then a business type from that finance type, remark keywords or fixed overrides. Each resolver
 * falls back to OTHER, or TRANSFER for imported rows that have a trade number. Static and public
 * helpers build ordered name/value maps from the enums, filtered by their online flag.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.ImmutableMap;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Each lookup field starts empty and is filled the first time a method needs it; emptiness is the
 * only marker, so a source that yields no entries is rebuilt on every later call.
 */
@Service
public class JdEnumParseServiceImpl extends ChannelEnumParseAbstractService<JdFlowBusinessTypeEnum, JdFlowFinanceTypeEnum> {

    /**
     * 业务类型名称
     */
    Map<String, JdFlowBusinessTypeEnum> businessTypeEnumMap = new HashMap<>();



    /**
     * 财务类型名称
     */
    Map<String, JdFlowFinanceTypeEnum> onlineFinanceTypeEnumMap = new HashMap<>();

    /**
     * 业务类型关键字
     */
    Map<String, JdFlowBusinessTypeEnum> keyMaps = new HashMap<>();
    /**
     * 财务类型/关键字
     */
    Map<String, JdFlowBusinessTypeEnum> financeKeyMaps = new HashMap<>();
    /**
     * 转账/关键字
     */
    Map<String, JdFlowBusinessTypeEnum> transferKeyMaps = new HashMap<>();

    /**
     * Billing type to finance type for imported rows with an empty trade number; filled by
     * initOffLineFinanceTypeEnumMap, and a miss falls back to OTHER.
     */
    Map<String,JdFlowFinanceTypeEnum> offLineNoTradeNoFinanceTypeEnumMap=new HashMap<>();

    /**
     * Billing type to finance type for rows that carry a trade number; it holds only 提现, and a
     * miss falls back to TRANSFER.
     */
    Map<String,JdFlowFinanceTypeEnum> offLineHasTradeNoFinanceTypeEnumMap=new HashMap<>();

    /**
     * Trimmed billing type to business type; it is checked first, so a hit here ignores the remark
     * entirely.
     */
    Map<String,JdFlowBusinessTypeEnum> billingTypeRelationMap = new HashMap<>(10);

    /**
     * Keys are a billing type, a hash sign and a keyword; a row matches when its remark contains
     * the part after the hash sign.
     */
    Map<String,JdFlowBusinessTypeEnum> billingTypeContainRemarkRelationmMap = new HashMap<>(32);

    /**
     * Keys are a billing type, a hash sign and the whole trimmed remark; this map is checked
     * before the keyword map.
     */
    Map<String,JdFlowBusinessTypeEnum> billingTypeEqualRemarkRelationMap = new HashMap<>(2);


    /**
     * Matches the flow's business-type text by exact name among enums whose online flag is 1; an
     * unknown or null name gives OTHER's value.
     */
    @Override
    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        if (businessTypeEnumMap.isEmpty()) {
            businessTypeEnumMap = getAllBusinessType(1);
        }
        String busTypeString = channelActualPayFlowPO.getBusinessType();
        JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = ObjectUtils.defaultIfNull(businessTypeEnumMap.get(busTypeString), JdFlowBusinessTypeEnum.OTHER);
        return jdFlowBusinessTypeEnum.getValue();
    }

    /**
     * Does the same name lookup as getBusinessType, then returns the matched enum's own finance
     * type; a missing name and a missing finance type both end as OTHER.
     */
    @Override
    public JdFlowFinanceTypeEnum getFinanceTypeEnum(ChannelActualPayFlowPO channelActualPayFlowPO) {
        if (businessTypeEnumMap.isEmpty()) {
            businessTypeEnumMap = getAllBusinessType(1);
        }
        String busTypeString = channelActualPayFlowPO.getBusinessType();
        JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = ObjectUtils.defaultIfNull(businessTypeEnumMap.get(busTypeString), JdFlowBusinessTypeEnum.OTHER);
        return ObjectUtils.defaultIfNull(jdFlowBusinessTypeEnum.getFinanceType(), JdFlowFinanceTypeEnum.OTHER);
    }

    /**
     * Returns the first hit across the three tiers in the order shown, and OTHER when every tier
     * misses.
     */
    @Override
    public JdFlowBusinessTypeEnum getOffLineBusinessEnum(ChannelActualFlowImportPO channelActualFlowImportPO) {
        // 初始化开票类型映射
        this.initOffLineWithFinanceTypeEnumMap();
        // 开票类型
        String billingType = channelActualFlowImportPO.getBillingType();
        // An empty billing type returns OTHER before any trimming, so no remark lookup runs.
        if (ObjectUtil.isEmpty(billingType)){
            return JdFlowBusinessTypeEnum.OTHER;
        }
        billingType = billingType.trim();
        // 根据开票类型 判断是否在关系维护表里面
        JdFlowBusinessTypeEnum businessTypeEnum = billingTypeRelationMap.get(billingType);
        String remark = channelActualFlowImportPO.getRemark();
        // The remark tiers run only after a billing-type miss with a non-empty remark. Every key
        // in both remark maps begins with 转账#, so only a billing type of exactly 转账 after trimming
        // can match them.
        if (businessTypeEnum == null && ObjectUtil.isNotEmpty(remark)){
            remark = remark.trim();
            // The hash sign gives keys of both remark maps one form; for example, billing type 转账
            // and remark 京挑客补款 build 转账#京挑客补款, which maps to SUPPLEMENTARY_PAYMENT.
            String preStr = billingType+"#";
            // 如果完全相等
            businessTypeEnum = billingTypeEqualRemarkRelationMap.get(preStr +remark);
            if (businessTypeEnum == null){
                // 备注包含关键字
                for (Map.Entry<String, JdFlowBusinessTypeEnum> stringJdFlowBusinessTypeEnumEntry : billingTypeContainRemarkRelationmMap.entrySet()) {
                    String key = stringJdFlowBusinessTypeEnumEntry.getKey();
                    String subRemark = StringUtils.substringAfter(key, preStr);
                    // The startsWith test skips keys of other billing types. For example, remark
                    // 运单京东开放物流费 with billing type 转账 matches 转账#京东开放物流费, which gives
                    // JD_OPEN_LOGISTICS_FEE.
                    if (key.startsWith(preStr) && remark.contains(subRemark)){
                        businessTypeEnum = stringJdFlowBusinessTypeEnumEntry.getValue();
                        break;
                    }
                }
            }
        }
        return ObjectUtils.defaultIfNull(businessTypeEnum, JdFlowBusinessTypeEnum.OTHER);
    }

    /**
     * 初始化三个 map
     */
    private void initKeyWordMap() {
        // The keyword map comes from online-flag-0 business enums that have a keyword, kept in
        // sort order.
        if (keyMaps.isEmpty()) {
            keyMaps = getKeyMapsByOnline(0);
        }
        if (financeKeyMaps.isEmpty()) {
            // Keys join TRANSFER's value, an underscore and an exact remark, the same form the
            // wallet getOffLineBusinessEnum builds. That method fills the same field with only
            // three entries, so whichever runs first decides its contents.
            financeKeyMaps = ImmutableMap.of(JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_违约金", JdFlowBusinessTypeEnum.PENALTY_BREACH_CONTRACT,
                    JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_安联保险费", JdFlowBusinessTypeEnum.ALLIANZ_INSURANCE_PREMIUM,
                    JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_质保金", JdFlowBusinessTypeEnum.WARRANTY_DEPOSIT,
                    JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_退质保金", JdFlowBusinessTypeEnum.REFUND_WARRANTY_DEPOSIT,
                    JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_订单取消险", JdFlowBusinessTypeEnum.ORDER_CANCELLATION_INSURANCE_CLAIMS);

        }
        if (transferKeyMaps.isEmpty()) {
            // The ImmutableMap is copied into a HashMap because an ImmutableMap rejects the puts
            // that follow.
            transferKeyMaps = new HashMap<>(ImmutableMap.of(
                    "公益项目", JdFlowBusinessTypeEnum.SETTLEMENT_PUBLIC_WELFARE_PROJECTS,
                    "pop促销推广服务费", JdFlowBusinessTypeEnum.POP_GENERALIZATION_SERVICE_FEE,
                    "退质保金", JdFlowBusinessTypeEnum.REFUND_WARRANTY_DEPOSIT,
                    "订单取消险", JdFlowBusinessTypeEnum.ORDER_CANCELLATION_INSURANCE_CLAIMS,
                    "@POP收付费数科权益票据违约金", JdFlowBusinessTypeEnum.POP_PAYMENT_LIQUIDATED_DAMAGES_FOR_SEVERAL_EQUITY_NOTES));
            transferKeyMaps.put("京东联盟补款", JdFlowBusinessTypeEnum.JD_SUPPLEMENTARY_PAYMENT);
            transferKeyMaps.put("京东联盟扣款", JdFlowBusinessTypeEnum.JD_ALLIANCE_DEDUCTION);
            transferKeyMaps.put("@POP收付费质保金",JdFlowBusinessTypeEnum.POP_COLLECTION_PAYMENT_WARRANTY_DEPOSIT);
        }
    }

    /**
     * synchronized lets only one thread run this fill at a time, and each map is filled only while
     * it is empty.
     */
    private synchronized void initOffLineWithFinanceTypeEnumMap(){
        if (billingTypeRelationMap.isEmpty()){
            billingTypeRelationMap.put("转账-非京东支付货款", JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT);
            billingTypeRelationMap.put("转账-京东支付货款", JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT);
            billingTypeRelationMap.put("转账-费项", JdFlowBusinessTypeEnum.EXPENDITURE);
            billingTypeRelationMap.put("转账-其他费项", JdFlowBusinessTypeEnum.EXPENDITURE);
            billingTypeRelationMap.put("转账-退款", JdFlowBusinessTypeEnum.REFUND);
            billingTypeRelationMap.put("提现", JdFlowBusinessTypeEnum.CASH_WITHDRAWAL);
            billingTypeRelationMap.put("转账-交行数币货款", JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT);
            billingTypeRelationMap.put("转账-售后退款质保金扣除", JdFlowBusinessTypeEnum.TRANSFER_AFTER_SALES_REFUND_WARRANTY_DEPOSIT_DEDUCTION);
            billingTypeRelationMap.put("转账-邮储超级膨胀金数币货款", JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT);
        }

        // These entries must equal the whole trimmed remark: 转账 with remark 违约金 hits, while remark
        // 违约金2 falls through to the containment map.
        if (billingTypeEqualRemarkRelationMap.isEmpty()){
            billingTypeEqualRemarkRelationMap.put("转账#东咚团扣款", JdFlowBusinessTypeEnum.DONGDONGTUAN_DEDUCTION);
            billingTypeEqualRemarkRelationMap.put("转账#京挑客补款", JdFlowBusinessTypeEnum.SUPPLEMENTARY_PAYMENT);
            billingTypeEqualRemarkRelationMap.put("转账#京挑客扣款", JdFlowBusinessTypeEnum.JTK_DEDUCTION);
            billingTypeEqualRemarkRelationMap.put("转账#redpack抢红包", JdFlowBusinessTypeEnum.REDPACK_GRABS_RED_ENVELOPES);
            billingTypeEqualRemarkRelationMap.put("转账#违约金", JdFlowBusinessTypeEnum.PENALTY_BREACH_CONTRACT);
            billingTypeEqualRemarkRelationMap.put("转账#安联保险费", JdFlowBusinessTypeEnum.ALLIANZ_INSURANCE_PREMIUM);
            billingTypeEqualRemarkRelationMap.put("转账#退质保金", JdFlowBusinessTypeEnum.REFUND_WARRANTY_DEPOSIT);
            billingTypeEqualRemarkRelationMap.put("转账#京东联盟补款", JdFlowBusinessTypeEnum.JD_SUPPLEMENTARY_PAYMENT);
            billingTypeEqualRemarkRelationMap.put("转账#京东联盟扣款", JdFlowBusinessTypeEnum.JD_ALLIANCE_DEDUCTION);
            billingTypeEqualRemarkRelationMap.put("转账#质保金", JdFlowBusinessTypeEnum.WARRANTY_DEPOSIT);
        }

        if (billingTypeContainRemarkRelationmMap.isEmpty()){
            billingTypeContainRemarkRelationmMap.put("转账#京东开放物流费", JdFlowBusinessTypeEnum.JD_OPEN_LOGISTICS_FEE);
            billingTypeContainRemarkRelationmMap.put("转账#直赔退款代扣", JdFlowBusinessTypeEnum.DIRECT_COMPENSATION_REFUND_WITHHOLDING);
            billingTypeContainRemarkRelationmMap.put("转账#分账-收款方", JdFlowBusinessTypeEnum.SUB_LEDGER);
            billingTypeContainRemarkRelationmMap.put("转账#projectName:运费险", JdFlowBusinessTypeEnum.FREIGHT_INSURANCE);
            billingTypeContainRemarkRelationmMap.put("转账#@POP收付费平台使用费", JdFlowBusinessTypeEnum.POP_PAYMENT_PLATFORM_USAGE_FEE);
            billingTypeContainRemarkRelationmMap.put("转账#projectName:晚必赔", JdFlowBusinessTypeEnum.LATE_MUST_COMPENSATE);
            billingTypeContainRemarkRelationmMap.put("转账#projectName:过敏无忧", JdFlowBusinessTypeEnum.ALLERGY_FREE);
            billingTypeContainRemarkRelationmMap.put("转账#@广告联盟", JdFlowBusinessTypeEnum.ALLIANCE_SERVICE_FEE);
            billingTypeContainRemarkRelationmMap.put("转账#@POP收付费违约金", JdFlowBusinessTypeEnum.POP_PAYMENT_PENALTY);
            billingTypeContainRemarkRelationmMap.put("转账#订单取消险", JdFlowBusinessTypeEnum.ORDER_CANCELLATION_INSURANCE_CLAIMS);
            billingTypeContainRemarkRelationmMap.put("转账#@POP收付费数科权益票据违约金", JdFlowBusinessTypeEnum.POP_PAYMENT_LIQUIDATED_DAMAGES_FOR_SEVERAL_EQUITY_NOTES);
            billingTypeContainRemarkRelationmMap.put("转账#@POP收付费质保金", JdFlowBusinessTypeEnum.POP_COLLECTION_PAYMENT_WARRANTY_DEPOSIT);
            billingTypeContainRemarkRelationmMap.put("转账#pop促销推广服务费", JdFlowBusinessTypeEnum.POP_GENERALIZATION_SERVICE_FEE);
            billingTypeContainRemarkRelationmMap.put("转账#公益项目", JdFlowBusinessTypeEnum.SETTLEMENT_PUBLIC_WELFARE_PROJECTS);

            billingTypeContainRemarkRelationmMap.put("转账#商户内转账", JdFlowBusinessTypeEnum.BUSINESS_TRANSFER);
        }

    }

    /**
     * Scans keys in the map's iteration order and returns the value of the first key found inside
     * remark, or the passed-in value unchanged when none is found. remark must be non-null
     * whenever the map has keys.
     */
    private JdFlowBusinessTypeEnum getJdFlowBusinessTypeEnum(Map<String, JdFlowBusinessTypeEnum> transfenKeyMaps, String remark, JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum) {
        for (String key : transfenKeyMaps.keySet()) {
            if (remark.contains(key)) {
                jdFlowBusinessTypeEnum = transfenKeyMaps.get(key);
                break;
            }
        }
        return jdFlowBusinessTypeEnum;
    }

    /**
     * Matches the billing type by name among online-flag-0 finance enums; the map is shared with
     * the other online lookups, and an unknown or null billing type gives OTHER.
     */
    public JdFlowFinanceTypeEnum getOnlineFinanceEnum(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO) {
        if (onlineFinanceTypeEnumMap.isEmpty()) {
            onlineFinanceTypeEnumMap = getAllFinanceTypesByOnline(0);
        }
        return ObjectUtils.defaultIfNull(onlineFinanceTypeEnumMap.get(checkWalletImportActualFlowPO.getBillingType()), JdFlowFinanceTypeEnum.OTHER);
    }

    /**
     * Same lookup as the wallet overload, applied to channel import rows.
     */
    @Override
    public JdFlowFinanceTypeEnum getOnlineFinanceEnum(ChannelActualFlowImportPO channelActualFlowImportPO) {
        if (onlineFinanceTypeEnumMap.isEmpty()) {
            onlineFinanceTypeEnumMap = getAllFinanceTypesByOnline(0);
        }
        return ObjectUtils.defaultIfNull(onlineFinanceTypeEnumMap.get(channelActualFlowImportPO.getBillingType()), JdFlowFinanceTypeEnum.OTHER);
    }

    @Override
    public Integer getOffLineFinanceType(ChannelActualFlowImportPO channelActualFlowImportPO) {
        this.initOffLineFinanceTypeEnumMap();
        // The trade number selects both the table and the default: 提现 with a trade number gives
        // CASH_WITHDRAWAL and without one gives OTHER, while 转账-退款 without a trade number gives
        // TRANSFER_REFUND and with one gives TRANSFER.
        if (ObjectUtil.isEmpty(channelActualFlowImportPO.getTradeNo())){
            return ObjectUtils.defaultIfNull(offLineNoTradeNoFinanceTypeEnumMap.get(channelActualFlowImportPO.getBillingType()),JdFlowFinanceTypeEnum.OTHER).getValue();
        }
        return ObjectUtils.defaultIfNull(offLineHasTradeNoFinanceTypeEnumMap.get(channelActualFlowImportPO.getBillingType()),JdFlowFinanceTypeEnum.TRANSFER).getValue();
    }



    /**
     * 获取所有
     */
    public Map<String, Integer> getAllFianceTypes(Integer online) {
        List<JdFlowFinanceTypeEnum> list = Arrays.asList(JdFlowFinanceTypeEnum.values());
        // values() returns a new array, so sorting its list view reorders only this copy. The
        // LinkedHashMap keeps that sort order, and a repeated name keeps its first position but
        // takes the later value.
        list.sort(Comparator.comparingInt(JdFlowFinanceTypeEnum::getSort));
        return list.stream().filter(p -> p.getOnline().equals(online))
                .collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()),
                        LinkedHashMap::putAll);
    }


    /**
     * 获取所有
     */
    public static Map<String, JdFlowFinanceTypeEnum> getAllFinanceTypesByOnline(Integer online) {
        // Same filtering and ordering as getAllFianceTypes, but each name maps to the enum itself;
        // this is what fills onlineFinanceTypeEnumMap.
        List<JdFlowFinanceTypeEnum> list = Arrays.asList(JdFlowFinanceTypeEnum.values());
        list.sort(Comparator.comparingInt(JdFlowFinanceTypeEnum::getSort));
        return list.stream().filter(p -> p.getOnline().equals(online))
                .collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item),
                        Map::putAll);
    }


    public Map<String, Integer> getAllBusinessTypes(Integer online) {
        List<JdFlowBusinessTypeEnum> list = Arrays.asList(JdFlowBusinessTypeEnum.values());
        // A null online skips the filter, so every business type is returned.
        if (online != null) {
            list = list.stream().filter(p -> p.getOnline().equals(online)).collect(Collectors.toList());
        }
        list.sort(Comparator.comparingInt(JdFlowBusinessTypeEnum::getSort));
        return list.stream()
                .collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()),
                        LinkedHashMap::putAll);

    }

    /**
     * The inverse of getAllBusinessTypes, from value to name; a repeated value keeps its earlier
     * position and the later name.
     */
    public Map<Integer, String> getValueNameBusinessTypes(Integer online) {
        List<JdFlowBusinessTypeEnum> list = Arrays.asList(JdFlowBusinessTypeEnum.values());
        if (online != null) {
            list = list.stream().filter(p -> p.getOnline().equals(online)).collect(Collectors.toList());
        }
        list.sort(Comparator.comparingInt(JdFlowBusinessTypeEnum::getSort));
        return list.stream()
                .collect(LinkedHashMap::new, (map, item) -> map.put(item.getValue(), item.getName()),
                        LinkedHashMap::putAll);
    }


    /**
     * 获取所有
     */
    public static Map<String, JdFlowBusinessTypeEnum> getAllBusinessType(Integer online) {
        Stream<JdFlowBusinessTypeEnum> stream = Arrays.stream(JdFlowBusinessTypeEnum.values());
        // Unlike the other builders this one does not sort, so entries follow enum declaration
        // order.
        return stream.filter(p -> p.getOnline().equals(online)).collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item),
                Map::putAll);
    }

    /**
     * 获取有关键字的
     */
    public Map<String, JdFlowBusinessTypeEnum> getKeyMapsByOnline(Integer online) {
        List<JdFlowBusinessTypeEnum> list = Arrays.asList(JdFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(JdFlowBusinessTypeEnum::getSort));
        // Only enums with a non-empty keyword are kept, keyed by that keyword in sort order, so
        // getJdFlowBusinessTypeEnum tries lower sort values first.
        return list.stream().filter(p -> p.getOnline().equals(online)
                && StringUtils.isNotEmpty(p.getKeyWord()))
                .collect(LinkedHashMap::new, (map, item) -> map.put(item.getKeyWord(), item), Map::putAll);
    }

    /**
     * Integer form of getOnlineFinanceEnum for wallet rows, with the same OTHER fallback.
     */
    @Override
    public Integer getOnlineFinanceType(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO) {
        if (onlineFinanceTypeEnumMap.isEmpty()) {
            onlineFinanceTypeEnumMap = getAllFinanceTypesByOnline(0);
        }
        return (ObjectUtils.defaultIfNull(onlineFinanceTypeEnumMap.get(checkWalletImportActualFlowPO.getBillingType()), JdFlowFinanceTypeEnum.OTHER)).getValue();
    }


    /**
     * Steps that run later override earlier ones: the finance type's supplied default, then
     * keyword containment, then an exact remark key, then fixed TRANSFER overrides.
     */
    @Override
    public JdFlowBusinessTypeEnum getOffLineBusinessEnum(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO) {
        // 备注用于关键字匹配
        String remark = checkWalletImportActualFlowPO.getRemark();
        JdFlowFinanceTypeEnum jdFlowImportFinanceTypeEnum = this.getOnlineFinanceEnum(checkWalletImportActualFlowPO);
        // The supplier gives a default business type for the finance type; when it is null, the
        // remark steps below decide.
        JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = jdFlowImportFinanceTypeEnum.getJdFlowBusinessTypeEnumSupplier().get();
        if (keyMaps.isEmpty()) {
            keyMaps = getKeyMapsByOnline(0);
        }
        if (financeKeyMaps.isEmpty()) {
            financeKeyMaps = ImmutableMap.of(JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_违约金", JdFlowBusinessTypeEnum.PENALTY_BREACH_CONTRACT,
                    JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_安联保险费", JdFlowBusinessTypeEnum.ALLIANZ_INSURANCE_PREMIUM,
                    JdFlowFinanceTypeEnum.TRANSFER.getValue() + "_质保金", JdFlowBusinessTypeEnum.WARRANTY_DEPOSIT);
        }
        if (jdFlowBusinessTypeEnum == null) {
            // Keyword containment runs only when the supplier gave nothing, and remark must be
            // non-null here.
            jdFlowBusinessTypeEnum = getJdFlowBusinessTypeEnum(keyMaps, remark, jdFlowBusinessTypeEnum);
        }
        if (jdFlowBusinessTypeEnum == null) {
            // For example, a TRANSFER row with remark 违约金 builds TRANSFER's value plus _违约金, which
            // gives PENALTY_BREACH_CONTRACT; a row of any other finance type never matches here.
            String key = jdFlowImportFinanceTypeEnum.getValue() + "_" + remark;
            jdFlowBusinessTypeEnum = financeKeyMaps.get(key);
        }
        // This override applies even when an earlier step found a type, and the second check runs
        // last, so a remark containing both phrases ends as POP_GENERALIZATION_SERVICE_FEE.
        if (JdFlowFinanceTypeEnum.TRANSFER.getValue().equals(jdFlowImportFinanceTypeEnum.getValue())) {
            if (remark.contains("公益项目")) {
                jdFlowBusinessTypeEnum = JdFlowBusinessTypeEnum.SETTLEMENT_PUBLIC_WELFARE_PROJECTS;
            }
            if (remark.contains("pop促销推广服务费")) {
                jdFlowBusinessTypeEnum = JdFlowBusinessTypeEnum.POP_GENERALIZATION_SERVICE_FEE;
            }
        }
        return ObjectUtils.defaultIfNull(jdFlowBusinessTypeEnum, JdFlowBusinessTypeEnum.OTHER);
    }

    /**
     * synchronized lets only one thread run this fill at a time, and each map is built only while
     * it is still empty.
     */
    private synchronized void initOffLineFinanceTypeEnumMap(){
        if (offLineNoTradeNoFinanceTypeEnumMap.isEmpty()){
            // The ImmutableMap is copied into a HashMap so the two puts that follow succeed.
            offLineNoTradeNoFinanceTypeEnumMap = new HashMap<>(ImmutableMap.of("转账-非京东支付货款",JdFlowFinanceTypeEnum.TRANSFER_NON_JD_PAYMENT_FOR_GOODS
                    ,"转账-京东支付货款",JdFlowFinanceTypeEnum.TRANSFER_JD_PAYMENT_FOR_GOODS
                    ,"转账-邮储超级膨胀金数币货款",JdFlowFinanceTypeEnum.TRANSFERBANK_POSTAL_SUPER_EXPANSION_GOLD_CURRENCY_PAYMENT
                    ,"转账-交行数币货款",JdFlowFinanceTypeEnum.TRANSFERBANK_COMMUNICATIONS_CURRENCY_PAYMENT
                    ,"转账-费项",JdFlowFinanceTypeEnum.TRANSFER_EXPENSES));
            offLineNoTradeNoFinanceTypeEnumMap.put("转账-其他费项",JdFlowFinanceTypeEnum.TRANSFER_OTHER_EXPENSES);
            offLineNoTradeNoFinanceTypeEnumMap.put("转账-退款",JdFlowFinanceTypeEnum.TRANSFER_REFUND);
        }

        if (offLineHasTradeNoFinanceTypeEnumMap.isEmpty()){
            // 提现
            offLineHasTradeNoFinanceTypeEnumMap = ImmutableMap.of("提现", JdFlowFinanceTypeEnum.CASH_WITHDRAWAL);
        }
    }
}
