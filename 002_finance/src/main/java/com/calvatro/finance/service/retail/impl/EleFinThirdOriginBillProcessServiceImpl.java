package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.service.retail.DefaultFinThirdOriginBillPullProcessService;
import com.calvatro.soa.InputDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 饿了么对账单 处理
 */
@Service("eleFinThirdOriginBillProcessService")
public class EleFinThirdOriginBillProcessServiceImpl extends DefaultFinThirdOriginBillPullProcessService {
    @Override
    public FinThirdOriginBillItemPO buildOneBillItem(InputDTO inputDTO) {
        return null;
    }

    @Override
    public List<FinThirdOriginBillItemPO> buildBatchBillItem(FinThirdOriginBillBatchVO batchVO , Map<Long, ChannelMerchantPO> storeMap){
        String originJsonStr = batchVO.getOriginData();
        JSONArray originJsonArray = JSONArray.parseArray(originJsonStr);
        List<FinThirdOriginBillItemPO> itemPOS = new ArrayList<>();
        for(Object originObj : originJsonArray){
            JSONObject jsonObject = (JSONObject) originObj;
            FinThirdOriginBillItemPO finThirdOriginBillItemPO = new FinThirdOriginBillItemPO();
            finThirdOriginBillItemPO.setBatchNo(batchVO.getBatchNo());
            finThirdOriginBillItemPO.setChannelCode(batchVO.getChannelCode());
            finThirdOriginBillItemPO.setChannelName(ChannelCodeEnum.getName(batchVO.getChannelCode()));
            // Joins the channel code, order id and refund order id with underscores. When the fee
            // block has no refund id, string concatenation writes the word null, so order A1 on
            // channel C gives C_A1_null. A missing order_detail_fee object throws a
            // NullPointerException here.
            finThirdOriginBillItemPO.setThirdUniqueCode(batchVO.getChannelCode()+"_"+jsonObject.getString("ele_order_id")+"_"+jsonObject.getJSONObject("order_detail_fee").getString("rts_refund_order_id"));
            String billBusinessType = jsonObject.getJSONObject("order_detail_fee").getString("bill_business_type");
            // 100、300、301 按正向订单处理，其余按售后单处理
            if("100".equals(billBusinessType)
                    || "300".equals(billBusinessType)
                    || "301".equals(billBusinessType)){
                finThirdOriginBillItemPO.setOrderType(CommonConst.ORDER_TYPE);
                // Forward items clear the return code, even though the refund id still feeds the
                // unique code above.
                finThirdOriginBillItemPO.setOutReturnCode(null);
            }else{
                finThirdOriginBillItemPO.setOrderType(CommonConst.AFTER_SALE_ORDER_TYPE);
                finThirdOriginBillItemPO.setOutReturnCode(jsonObject.getJSONObject("order_detail_fee").getString("rts_refund_order_id"));
            }
            finThirdOriginBillItemPO.setOutOrderCode(jsonObject.getString("ele_order_id"));
            // Every item of a batch uses the batch's store id, not a value from the JSON. When
            // that store is absent from the map, the merchant and store fields stay unset and the
            // item is still built.
            ChannelMerchantPO channelMerchantPO = storeMap.get(batchVO.getStoreId());
            if(channelMerchantPO != null){
                finThirdOriginBillItemPO.setMerchantId(channelMerchantPO.getMerchantId());
                finThirdOriginBillItemPO.setMerchantNo(channelMerchantPO.getMerchantNo());
                finThirdOriginBillItemPO.setMerchantName(channelMerchantPO.getMerchantName());
                finThirdOriginBillItemPO.setStoreId(channelMerchantPO.getStoreId());
                finThirdOriginBillItemPO.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
                finThirdOriginBillItemPO.setThirdStoreCode(channelMerchantPO.getThirdStoreCode());
            }
            finThirdOriginBillItemPO.setThirdSettlementDate(batchVO.getBillDate());
            // Divides the amount by 100 and fixes two decimals, so 1234 becomes 12.34. setScale(2)
            // has no rounding mode, so it throws ArithmeticException when more than two decimals
            // would remain, as when 12.5 gives 0.125. A missing amount throws a
            // NullPointerException.
            finThirdOriginBillItemPO.setSettlementAmount(jsonObject.getBigDecimal("amount").divide(new BigDecimal(100)).setScale(2));
            finThirdOriginBillItemPO.setOriginData(jsonObject.toJSONString());
            finThirdOriginBillItemPO.setSyncStatus(TaskStatusEnum.TODO.getKey());
            finThirdOriginBillItemPO.setSyncCount(0);
            finThirdOriginBillItemPO.setSyncFailReason("");
            finThirdOriginBillItemPO.setChargeStatus(TaskStatusEnum.TODO.getKey());
            finThirdOriginBillItemPO.setChargeAmount(BigDecimal.ZERO);
            itemPOS.add(finThirdOriginBillItemPO);
        }
        return itemPOS;
    }

}
