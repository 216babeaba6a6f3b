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

@Service("jdFinThirdOriginBillProcessService")
public class JDFinThirdOriginBillProcessServiceImpl extends DefaultFinThirdOriginBillPullProcessService {


    /**
     * Returns null for any input; this class fills items only through buildBatchBillItem.
     */
    @Override
    public FinThirdOriginBillItemPO buildOneBillItem(InputDTO inputDTO) {
        return null;
    }

    @Override
    public List<FinThirdOriginBillItemPO> buildBatchBillItem(FinThirdOriginBillBatchVO finThirdOriginBillBatchVO, Map<Long, ChannelMerchantPO> storeMap) {
        String originJsonStr = finThirdOriginBillBatchVO.getOriginData();
        JSONArray originJsonArray = JSONArray.parseArray(originJsonStr);

        List<FinThirdOriginBillItemPO> itemPOS = new ArrayList<>();
        for (Object originObj : originJsonArray) {
            // Every element must be a JSON object, otherwise the cast throws and no items are
            // returned for the batch.
            JSONObject jsonObject = (JSONObject) originObj;
            FinThirdOriginBillItemPO finThirdOriginBillItemPO = new FinThirdOriginBillItemPO();
            finThirdOriginBillItemPO.setBatchNo(finThirdOriginBillBatchVO.getBatchNo());
            finThirdOriginBillItemPO.setChannelCode(finThirdOriginBillBatchVO.getChannelCode());
            finThirdOriginBillItemPO.setChannelName(ChannelCodeEnum.getName(finThirdOriginBillBatchVO.getChannelCode()));
            // The key is channel code, id and relationId joined by underscores, e.g. channel X, id
            // 10, relationId 20 gives X_10_20; a missing field appears as the text null.
            finThirdOriginBillItemPO.setThirdUniqueCode(finThirdOriginBillBatchVO.getChannelCode() + "_" + jsonObject.getString("id") + "_" + jsonObject.getString("relationId"));
            // 订单类型转换
            String billBusinessType = jsonObject.getString("orderTypeCode");
            // Only the exact string 1001 marks a normal order, with orderId as the order code. Any
            // other value, null included, is an after-sale record whose relationId is the original
            // order and whose orderId becomes the return code.
            if ("1001".equals(billBusinessType)) {
                finThirdOriginBillItemPO.setOrderType(CommonConst.ORDER_TYPE);
                finThirdOriginBillItemPO.setOutOrderCode(jsonObject.getString("orderId"));
                finThirdOriginBillItemPO.setOutReturnCode(null);
            } else {
                finThirdOriginBillItemPO.setOrderType(CommonConst.AFTER_SALE_ORDER_TYPE);
                finThirdOriginBillItemPO.setOutOrderCode(jsonObject.getString("relationId"));
                finThirdOriginBillItemPO.setOutReturnCode(jsonObject.getString("orderId"));
            }
            // The same lookup runs for every element; when no merchant is mapped, the merchant and
            // store fields stay unset.
            ChannelMerchantPO channelMerchantPO = storeMap.get(finThirdOriginBillBatchVO.getStoreId());
            if (channelMerchantPO != null) {
                finThirdOriginBillItemPO.setMerchantId(channelMerchantPO.getMerchantId());
                finThirdOriginBillItemPO.setMerchantNo(channelMerchantPO.getMerchantNo());
                finThirdOriginBillItemPO.setMerchantName(channelMerchantPO.getMerchantName());
                finThirdOriginBillItemPO.setStoreId(channelMerchantPO.getStoreId());
                finThirdOriginBillItemPO.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
                finThirdOriginBillItemPO.setThirdStoreCode(channelMerchantPO.getThirdStoreCode());
            }
            // All items share the batch's bill date as settlement date, and the amount is taken
            // from dueAmount.
            finThirdOriginBillItemPO.setThirdSettlementDate(finThirdOriginBillBatchVO.getBillDate());
            finThirdOriginBillItemPO.setSettlementAmount(jsonObject.getBigDecimal("dueAmount"));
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
