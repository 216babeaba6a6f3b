package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSONObject;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;
import com.googlecode.aviator.Options;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.service.retail.DefaultFinThirdOriginBillProcessService;
import com.calvatro.finance.service.retail.RetailThirdExpressionService;
import com.calvatro.soa.InputDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.finance.request.MeituanPushDataRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("meituanThirdOriginBillProcessService")
public class MeituanThirdOriginBillProcessServiceImpl extends DefaultFinThirdOriginBillProcessService {

    /**
     * Order status values this channel accepts: 8 is read as a completed order and 9 as an
     * after-sale record.
     */
    private static List<Integer> useingStatus = Lists.newArrayList(8, 9);

    private static String CHANNEL_CODE = ChannelCodeEnum.MEI_TUAN_O2O.getCode();

    @Resource
    private RetailThirdExpressionService retailThirdExpressionService;

    @Override
    public List<FinThirdOriginBillItemPO> buildBatchBillItem(FinThirdOriginBillBatchVO batchVO, Map<Long, ChannelMerchantPO> storeMap) {
        return null;
    }

    @Override
    public FinThirdOriginBillItemPO buildOneBillItem(InputDTO inputDTO){
        // Assumes the pushed payload is a MeituanPushDataRequest; any other data type fails here
        // with a ClassCastException.
        MeituanPushDataRequest meituanPushDataRequest = (MeituanPushDataRequest) inputDTO.getData();
        String billJson = meituanPushDataRequest.getBillJson();
        if(StringUtil.isBlank(billJson)){
            return null;
        }
        JSONObject originData = JSONObject.parseObject(billJson);
        String outerCode = originData.getString("order_id");
        // getIntValue yields 0 when "status" is absent, and 0 is not in useingStatus, so such a
        // bill is dropped below.
        int status = originData.getIntValue("status");

        //只处理结单状态8,9
        if(!useingStatus.contains(status)){
            return null;
        }
        //结算金额
        BigDecimal settleAmount = originData.getBigDecimal("settleAmount");
        FinThirdOriginBillItemPO po = new FinThirdOriginBillItemPO();
        po.setChannelCode(ChannelCodeEnum.MEI_TUAN_O2O.getCode());
        po.setChannelName(ChannelCodeEnum.MEI_TUAN_O2O.getValue());
        // Unique key is channel code, order id and status joined by underscores, so order 123
        // gives different keys for status 8 and status 9 and both records can be stored.
        po.setThirdUniqueCode(ChannelCodeEnum.MEI_TUAN_O2O.getCode()+"_"
                + originData.getString("order_id") + "_"
                + originData.getString("status"));
        //订单类型（状态8为订单，否则为售后）
        po.setOrderType(status == 8 ? CommonConst.ORDER_TYPE : CommonConst.AFTER_SALE_ORDER_TYPE);
        po.setOutOrderCode(outerCode);
        // Settlement date is the time of processing, not a date taken from the pushed JSON.
        po.setThirdSettlementDate(new Date());
        // A missing settleAmount is stored as zero so the amount column is never null.
        po.setSettlementAmount(settleAmount == null ? BigDecimal.ZERO : settleAmount);
        po.setOriginData(billJson);
        po.setSyncStatus(TaskStatusEnum.TODO.getKey());
        po.setSyncCount(0);
        po.setChargeStatus(TaskStatusEnum.TODO.getKey());
        po.setChargeAmount(BigDecimal.ZERO);
        return po;
    }

    @Override
    public boolean computeAmount(FinThirdOriginBillItemVO finThirdOriginBillItemVO, RetailThirdBusinessBillPO businessBillPO,
                              List<RetailThirdExpressionPO> retailThirdExpressionPOS) {
        String originData = finThirdOriginBillItemVO.getOriginData();
        JSONObject jsonObject = JSONObject.parseObject(originData);
        // reconciliationExtras arrives as a JSON string inside the bill, so it is parsed into an
        // object in place; expressions then see it as a nested map and not as text.
        String reconciliationExtras = jsonObject.getString("reconciliationExtras");
        jsonObject.put("reconciliationExtras",JSONObject.parseObject(reconciliationExtras));
        finThirdOriginBillItemVO.setChargeStatus(TaskStatusEnum.TODO.getKey());
        finThirdOriginBillItemVO.setChargeTime(new Date());
        // The whole rule list is saved as JSON so the item records which rules priced it, even
        // when the list is empty.
        finThirdOriginBillItemVO.setChargeRule(JSONObject.toJSONString(retailThirdExpressionPOS));
        if(CollectionUtils.isEmpty(retailThirdExpressionPOS)){
            businessBillPO.setRemark("未配置计费规则");
            return false;
        }
        try {
            for (RetailThirdExpressionPO retailThirdExpressionPO : retailThirdExpressionPOS) {
                String expression = retailThirdExpressionPO.getExpression();
                // Both options make Aviator read number literals as BigDecimal, which the cast
                // below relies on. They change the global evaluator on each pass.
                AviatorEvaluator.setOption(Options.ALWAYS_PARSE_FLOATING_POINT_NUMBER_INTO_DECIMAL, true);
                AviatorEvaluator.setOption(Options.ALWAYS_PARSE_INTEGRAL_NUMBER_INTO_DECIMAL, true);
                // With caching on, the compiled form is reused for identical expression text.
                Expression compiledExp = AviatorEvaluator.compile(expression, true);
                // The parsed bill JSON is the variable map, so names in an expression resolve to
                // bill fields. A result that is not a BigDecimal throws and falls through to the
                // catch, which returns false.
                BigDecimal value = (BigDecimal) compiledExp.execute(jsonObject);
                // resultKey names the bean property that receives the value; it is written on both
                // objects so the bill and the item hold the same amount.
                BeanUtils.setProperty(businessBillPO, retailThirdExpressionPO.getResultKey(), value);
                BeanUtils.setProperty(finThirdOriginBillItemVO, retailThirdExpressionPO.getResultKey(), value);
            }
            // 强制标记计费成功
            String mandatory = SystemContext.get("mandatory");
            if ("true".equals(mandatory)) {
                finThirdOriginBillItemVO.setChargeStatus(TaskStatusEnum.SUCCESS.getKey());
                return true;
            }


            //“结算总额”不等于抽取的各明细项费用“”商品金额“+”商家活动费“+”平台服务费“+”运费“+“处方笺费”+“包装费”+”他费用“
            if(!TaskStatusEnum.SUCCESS.getKey().equals(finThirdOriginBillItemVO.getChargeStatus())){
                finThirdOriginBillItemVO.setRemark("”结算总额“不等于抽取的各明细项费用"
                        + "”商品金额“+”商家活动费“+”平台服务费“+”运费“+“处方笺费”+“包装费”+”他费用“");
                return false;
            }

            return true;
        } catch (Exception e) {
            logger.error("计费失败，message={}", e.getMessage(), e);
        }
        return false;
    }

}
