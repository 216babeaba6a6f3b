/*
 * Groups source ledger rows of type T into channel bookkeeping merge rows for one channel, store
 * and payment method, within the DefaultMergeProcess framework. The constructor fills two queries
 * that the base uses. queryParam selects source rows by entry time, channel and store. mergeParam
 * limits existing merge rows to the bill month, payment method and channel. getSelectMergeKey
 * derives each source row's key, and getResultMergeKeyField names mergeKey as the merge-row column
 * that holds it. buildMergePO builds a new merge row from one source row, and getUpdateFields
 * lists the columns written back to existing rows.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderMergeMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.process.task.DefaultMergeProcess;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 渠道入账单对账单分组抽象类
 */
public abstract class BaseChannelBookkeepingMergeProcess<T extends BasePO> extends DefaultMergeProcess<T, ChannelBookkeepingOrderMergePO> {

    /**
     * Supplies the bill date, channel, store, settlement config and business channel groups;
     * getSelectMergeKey and buildMergePO re-read the settlement config from it on each call.
     */
    protected ChannelSettlementParamDTO settlementParamDTO;     // 对账控制DTO
    /**
     * Captured once at construction, so every merge row this instance builds gets the same
     * updateTime.
     */
    protected Date now = new Date();                            // 当前时间
    protected ChannelPaymentTypeEnum channelPaymentTypeEnum;    // 渠道支付方式枚举
    protected SettlementConfig settlementConfig;                // 结算配置
    /**
     * Business type codes configured for this payment method; it holds the single value -1 when
     * none are configured, so it is never empty.
     */
    protected List<Integer> businessTypeEnums;                  // 业务类型列表

    public BaseChannelBookkeepingMergeProcess(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        logger.info("{}初始化参数：settlementParamDTO= {}，channelPaymentTypeEnum= {}", getClass().getSimpleName(),
                JSONObject.toJSONStringWithDateFormat(settlementParamDTO, "yyyy-MM-dd HH:mm:ss"), channelPaymentTypeEnum);
        this.settlementParamDTO = settlementParamDTO;
        this.channelPaymentTypeEnum = channelPaymentTypeEnum;
        this.settlementConfig = settlementParamDTO.getSettlementConfig();
        // The payment method must have an entry in the settlement rule map, otherwise this chained
        // call throws a NullPointerException; its flag is handed to the base as
        // nullKeyAddToMergeData.
        this.nullKeyAddToMergeData = settlementConfig.getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum).getNullKeyAddToMergeData();
        this.mergeResultMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderMergeMapper.class);
        // 查询参数
        boolean doHistoryFlag = settlementParamDTO.getDoHistoryFlag();
        Date billDate = settlementParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = settlementParamDTO.getBusinessChannelGroup();
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOList = businessChannelGroup.get(channelPaymentTypeEnum.getKey());
        List<Integer> businessTypeEnums = Collections.singletonList(-1);
        if (ObjectUtil.isNotEmpty(businessChannelPOList)) {
            businessTypeEnums = businessChannelPOList.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList());
        }
        this.businessTypeEnums = businessTypeEnums;
        // The source window always ends at the end of the bill date. A history rerun moves its
        // start back to the first day of the bill month, so a bill date on the 15th covers the 1st
        // through the 15th instead of the 15th alone.
        if (doHistoryFlag) {
            // 历史数据重新跑批
            this.queryParam.gte("entryTime", DateUtils.getFirstDayOfMonth(billDate));
        } else {
            // 非历史数据，只查询账单日当天的台帐
            this.queryParam.gte("entryTime", FinDateUtils.getStartTime(billDate));
        }
        this.queryParam.lte("entryTime", FinDateUtils.getEndTime(billDate)).eq("channelCode", channelCode)
                .eq("storeId", storeId);
        // Existing merge rows are filtered by bill month, stored as its first day, and by payment
        // method and channel; the store is not among these filters.
        this.mergeParam = new Q("id", "payFlowIds", "importFlowIds", "outOrderCode", "mergeKey", "incomeAmount", "payAmount", "totalAmount");
        this.mergeParam.eq("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        this.mergeParam.eq("channelPaymentType", channelPaymentTypeEnum.getKey());
        this.mergeParam.eq("channelCode", channelCode);
    }

    @Override
    protected String getSelectMergeKey(T po) {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig.getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum);
        // The getter is chosen by name from the rule's mergeOrderField, so a field outOrderCode
        // calls getOutOrderCode on the row; an empty value returns null and the row gets no key.
        String mergeOrder = ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(channelPaymentTypeSettlementRule.getMergeOrderField()));
        if (ObjectUtil.isEmpty(mergeOrder)) {
            return null;
        }
        // 合并维度（订单号_业务类型）
        if (channelPaymentTypeSettlementRule.getMergeKeyTypeEnum().equals(MergeKeyTypeEnum.ORDER_BUSINESS_TYPE)) {
            // With ORDER_BUSINESS_TYPE, order A100 and business type 3 give A100_3; any other key
            // type appends the payment method key, giving one group per order within this payment
            // method.
            return mergeOrder + "_" + ReflectUtil.invoke(po, "getBusinessTypeEnum");
        } else {
            // 其他
            return mergeOrder + "_" + channelPaymentTypeEnum.getKey();
        }
    }

    /**
     * 新增对账单
     */
    @Override
    protected ChannelBookkeepingOrderMergePO buildMergePO(T po) {
        // The source row's id seeds payFlowIds. Business type is filled only when the key includes
        // it, with its name mapped through the config's businessTypeMapping.
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig.getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum);
        ChannelBookkeepingOrderMergePO mergePO = new ChannelBookkeepingOrderMergePO();
        mergePO.setPayFlowIds(po.getId().toString());
        setMergePOCommonField(mergePO);     //渠道对账单公共字段赋值
        mergePO.setOutOrderCode(ReflectUtil.invoke(po, "getOutOrderCode"));
        mergePO.setMergeKey("");
        // 合并维度（订单号_业务类型）
        if (channelPaymentTypeSettlementRule.getMergeKeyTypeEnum().equals(MergeKeyTypeEnum.ORDER_BUSINESS_TYPE)) {
            Integer businessTypeEnum = ReflectUtil.invoke(po, "getBusinessTypeEnum");
            mergePO.setBusinessTypeEnum(businessTypeEnum);
            mergePO.setBusinessType(settlementConfig.getBusinessTypeMapping().apply(businessTypeEnum));
        }
        mergePO.setIncomeAmount(ReflectUtil.invoke(po, "getIncomeAmount"));    // 实际回款金额
        mergePO.setPayAmount(ReflectUtil.invoke(po, "getPayAmount"));    // 实际支出金额
        // Income 100 and pay 20 give a total of 120; both getters must return non-null amounts, or
        // add throws.
        mergePO.setTotalAmount(mergePO.getIncomeAmount().add(mergePO.getPayAmount()));  // 回款合计
        return mergePO;
    }

    @Override
    protected String getResultMergeKeyField() {
        return "mergeKey";
    }

    @Override
    protected ChannelBookkeepingOrderMergePO getEmptyPO() {
        return new ChannelBookkeepingOrderMergePO();
    }

    /**
     * 更新字段
     */
    @Override
    protected String[] getUpdateFields() {
        // billMonth, mergeKey, outOrderCode and business type are absent from this list, so an
        // update leaves them as first stored.
        return new String[]{"payFlowIds", "importFlowIds", "channelCode", "incomeAmount", "payAmount", "totalAmount",
                "updateUserid", "updateUsername"};
    }

    /**
     * 渠道对账单公共字段赋值
     */
    protected void setMergePOCommonField(ChannelBookkeepingOrderMergePO po) {
        // Used by buildMergePO and available to subclasses: it stamps the bill month (first day of
        // the bill date's month), bill date, channel, store and payment method on a merge row,
        // with the payment method name looked up by key.
        Date billDate = settlementParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        po.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));  // 账单月份
        po.setBillDate(billDate);                   // 账单日期
        po.setChannelCode(channelParamDTO.getChannelCode());  // 渠道编码
        po.setChannelName(channelParamDTO.getChannelName());  // 渠道名称
        po.setStoreId(channelParamDTO.getStoreId());      // 公司主体id
        po.setStoreCode(channelParamDTO.getStoreCode());      // 公司主体code
        po.setStoreName(channelParamDTO.getStoreName());      // 公司主体名称
        po.setChannelPaymentType(channelPaymentTypeEnum.getKey());  // 渠道支付方式
        po.setChannelPaymentTypeName(ChannelPaymentTypeEnum.getByKey(channelPaymentTypeEnum.getKey()).getValue());  // 渠道支付方式名称
        po.setUpdateTime(now);
        po.setRemark("");   // 备注
    }
}
