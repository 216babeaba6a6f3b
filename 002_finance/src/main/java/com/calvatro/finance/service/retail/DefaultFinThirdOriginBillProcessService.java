package com.calvatro.finance.service.retail;

import com.alibaba.fastjson.JSONObject;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;
import com.googlecode.aviator.Options;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailBillTypeEnum;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public abstract class DefaultFinThirdOriginBillProcessService implements FinThirdPlatformBillProcessService {
    public Logger logger = LoggerFactory.getLogger(getClass());
    @Resource
    private RetailThirdExpressionService retailThirdExpressionService;

    /**
     * Returns null when computeAmount fails, but by then the origin item has already been updated,
     * including its incremented sync count.
     */
    @Override
    public RetailThirdBusinessBillPO buildBusinessData(FinThirdOriginBillItemVO finThirdOriginBillItemVO, List<RetailThirdExpressionPO> retailThirdExpressionPOS) {
        RetailThirdBusinessBillPO businessBillPO = new RetailThirdBusinessBillPO();
        businessBillPO.setRefOriginId(finThirdOriginBillItemVO.getId());
        businessBillPO.setBillType(RetailBillTypeEnum.COMMON.getKey());

        //饿了么渠道处理逻辑
        if (ChannelCodeEnum.ELE_O2O.getCode().equals(finThirdOriginBillItemVO.getChannelCode())) {
            String originData = finThirdOriginBillItemVO.getOriginData();
            JSONObject jsonObject = JSONObject.parseObject(originData);
            // For ELE_O2O the origin JSON must hold an order_detail_fee object; without it this
            // chain throws before any amount is computed.
            String billBusinessType = jsonObject.getJSONObject("order_detail_fee").getString("bill_business_type");
            //300、301 按赔付类账单处理

            if ("300".equals(billBusinessType) || "301".equals(billBusinessType)) {
                businessBillPO.setBillType(RetailBillTypeEnum.COMPENSATE.getKey());
            }
        }

        businessBillPO.setChannelCode(finThirdOriginBillItemVO.getChannelCode());
        businessBillPO.setChannelName(finThirdOriginBillItemVO.getChannelName());
        businessBillPO.setOrderType(finThirdOriginBillItemVO.getOrderType());
        businessBillPO.setOutOrderCode(finThirdOriginBillItemVO.getOutOrderCode());
        businessBillPO.setOutReturnCode(finThirdOriginBillItemVO.getOutReturnCode());
        businessBillPO.setMerchantId(finThirdOriginBillItemVO.getMerchantId());
        businessBillPO.setMerchantNo(finThirdOriginBillItemVO.getMerchantNo());
        businessBillPO.setMerchantName(finThirdOriginBillItemVO.getMerchantName());
        businessBillPO.setStoreId(finThirdOriginBillItemVO.getStoreId());
        businessBillPO.setThirdOrgCode(finThirdOriginBillItemVO.getThirdOrgCode());
        businessBillPO.setSettlementAmount(finThirdOriginBillItemVO.getSettlementAmount());
        businessBillPO.setBillDate(finThirdOriginBillItemVO.getThirdSettlementDate());
        businessBillPO.setCheckStatus(RetailCheckStatusEnum.TO_CHECK.getKey());
        businessBillPO.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        businessBillPO.setMatchStatus(TaskStatusEnum.TODO.getKey());
        businessBillPO.setUpdateTime(new Date());

        boolean flag = computeAmount(finThirdOriginBillItemVO, businessBillPO, retailThirdExpressionPOS);
        // Counted on every attempt, successful or not; getSyncCount must be non-null or the
        // unboxing throws.
        finThirdOriginBillItemVO.setSyncCount(finThirdOriginBillItemVO.getSyncCount() + 1);
        if (flag) {
            return businessBillPO;
        }
        return null;

    }

    /**
     * Returns false with no rules, on any exception, or when the charge status is not SUCCESS
     * after evaluation; a true result can also come from the mandatory context flag.
     */
    @Override
    public boolean computeAmount(FinThirdOriginBillItemVO finThirdOriginBillItemVO, RetailThirdBusinessBillPO businessBillPO, List<RetailThirdExpressionPO> retailThirdExpressionPOS) {
        String originData = finThirdOriginBillItemVO.getOriginData();
        JSONObject jsonObject = JSONObject.parseObject(originData);
        finThirdOriginBillItemVO.setChargeStatus(TaskStatusEnum.TODO.getKey());
        finThirdOriginBillItemVO.setChargeTime(new Date());
        finThirdOriginBillItemVO.setChargeRule(JSONObject.toJSONString(retailThirdExpressionPOS));
        if (CollectionUtils.isEmpty(retailThirdExpressionPOS)) {
            // This remark goes on the business bill, while the mismatch remark further down goes
            // on the origin item.
            businessBillPO.setRemark("未配置计费规则");
            logger.warn("当前渠道尚未未配置计费规则,channelCode:{}", finThirdOriginBillItemVO.getChannelCode());
            return false;
        }

        try {
            for (RetailThirdExpressionPO retailThirdExpressionPO : retailThirdExpressionPOS) {
                String expression = retailThirdExpressionPO.getExpression();
                // Both options make numeric literals parse as BigDecimal, which keeps the
                // arithmetic decimal and lets the result be cast to BigDecimal below; they are
                // global to AviatorEvaluator.
                AviatorEvaluator.setOption(Options.ALWAYS_PARSE_FLOATING_POINT_NUMBER_INTO_DECIMAL, true);
                AviatorEvaluator.setOption(Options.ALWAYS_PARSE_INTEGRAL_NUMBER_INTO_DECIMAL, true);
                Expression compiledExp = AviatorEvaluator.compile(expression, true);
                // The parsed JSONObject is a Map, so its top-level keys are the expression's
                // variables; a result that is not a BigDecimal throws ClassCastException, which
                // the catch below turns into false.
                BigDecimal value = (BigDecimal) compiledExp.execute(jsonObject);
                // resultKey names a bean property set on both objects, with BeanUtils converting
                // the value to the property's type; rules run in list order, so a later rule with
                // the same key overwrites an earlier one.
                BeanUtils.setProperty(businessBillPO, retailThirdExpressionPO.getResultKey(), value);
                BeanUtils.setProperty(finThirdOriginBillItemVO, retailThirdExpressionPO.getResultKey(), value);
            }

            //强制标记时直接通过
            String mandatory = SystemContext.get("mandatory");
            // A context value of exactly "true" under mandatory forces SUCCESS and passes the
            // charge whatever the computed amounts are.
            if ("true".equals(mandatory)) {
                finThirdOriginBillItemVO.setChargeStatus(TaskStatusEnum.SUCCESS.getKey());
                return true;
            }

            if (TaskStatusEnum.SUCCESS.getKey().equals(finThirdOriginBillItemVO.getChargeStatus())) {
                return true;
            }
            finThirdOriginBillItemVO.setRemark("”结算总额“不等于抽取的各明细项费用”商品金额“+”商家活动费“+”平台服务费“+”运费“+“处方笺费”+”包装费“+”他费用“");
            return false;
        } catch (Exception e) {
            logger.error("计费失败，message={}", e.getMessage(), e);
        }
        return false;
    }

    /**
     * Empty here; DefaultFinThirdOriginBillPullProcessService overrides it to fetch bills.
     */
    @Override
    public void pull(Map<Long, ChannelMerchantPO> storeMap,Date  billDate) {

    }
}
