package com.calvatro.finance.business.manage.stm.commission;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.IDGenerator;
import com.calvatro.finance.business.manage.stm.so.StmSoItemManage;
import com.calvatro.finance.business.mapper.fin.mq.FinMqInvokeLogMapper;
import com.calvatro.finance.business.mapper.stm.commission.StmCommissionClearMapper;
import com.calvatro.finance.business.mapper.stm.commission.StmCommissionReturnClearMapper;
import com.calvatro.finance.business.mapper.stm.so.StmSoReturnItemMapper;
import com.calvatro.finance.model.constant.stm.commission.StmCommissionConst;
import com.calvatro.finance.model.dto.stm.commission.StmCommissionReturnClearDTO;
import com.calvatro.finance.model.dto.stm.notify.BaseNotifyDTO;
import com.calvatro.finance.model.dto.stm.notify.SettleNotifyDTO;
import com.calvatro.finance.model.dto.stm.so.StmSoItemDTO;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;
import com.calvatro.finance.model.po.report.so.FinSoPO;
import com.calvatro.finance.model.po.stm.commission.StmCommissionClearPO;
import com.calvatro.finance.model.po.stm.commission.StmCommissionReturnClear;
import com.calvatro.finance.model.po.stm.so.StmSoReturnItemPO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Turns completed returns of online-paid orders into refund settlement rows and offers query and
 * update over those rows. A return-status message flows from doProcessSoReturnStatusChangeWithTx
 * into doClearForLineSoReturnWithTx. That method lets StmSoItemManage process the return, then
 * reads the return items. For each item it reads the commission rows of the matching order item
 * and inserts one return row per commission row, scaling the commission by the quantity returned.
 * Generation is skipped once rows exist for the return id, so a repeated message inserts nothing.
 * After a successful pass, the MQ log row gets finStatus "2".
 */
@Service
public class StmCommissionReturnClearManageImpl implements StmCommissionReturnClearManage {

    @Autowired
    private StmSoItemManage stmSoItemManage;

    @Autowired
    private FinMqInvokeLogMapper finMqInvokeLogMapper;

    @Autowired
    private StmCommissionClearMapper stmCommissionClearMapper;

    @Autowired
    private StmCommissionReturnClearMapper stmCommissionReturnClearMapper;

    @Autowired
    private StmSoReturnItemMapper stmSoReturnItemMapper;

    @Override
    public void doProcessSoReturnStatusChangeWithTx(String msg,long finMqInvokeLogId) throws Exception {

        // Missing keys become the text "null" through String.valueOf. A missing id would then make
        // Long.valueOf throw NumberFormatException when the return is completed.
        JSONObject jsonObject = JSONObject.parseObject(msg);
        String returnStatus = String.valueOf(jsonObject.get("returnStatus"));
        String operate = String.valueOf(jsonObject.get("operate"));
        String orderCode = String.valueOf(jsonObject.get("orderCode"));
        String returnId = String.valueOf(jsonObject.get("id"));

        // An unknown order logs and returns without touching the log row.
        FinSoPO finSo = stmSoItemManage.getFinSoPOByOrderCode(orderCode);
        if(finSo==null){
            LogUtils.getLogger(getClass()).error("Order [{}] not found in finance DB", orderCode);
            return;
        }

        //是否为offline的订单(支付类型不为1)
        boolean isOfflineOrder = finSo.getOrderPaymentType().intValue() != 1;

        StmSoItemDTO stmSoItemDTO;

        //在线支付订单
        if (!isOfflineOrder) {

            //退货状态不为已完成时不处理
            if (StringUtils.equals(String.valueOf(StmCommissionConst.SoReturnReturnStatus.RETURN_STATUS_COMPLETED), returnStatus)) {
                doClearForLineSoReturnWithTx(Long.valueOf(returnId));
            } else{
                return;
            }
        }

        //修改状态为已处理
        FinMqInvokeLogWithBLOBs finMqInvokeLogWithBlobList = new FinMqInvokeLogWithBLOBs();
        // A selective update by primary key changes only finStatus on that log row.
        finMqInvokeLogWithBlobList.setId(finMqInvokeLogId);
        finMqInvokeLogWithBlobList.setFinStatus("2");
        finMqInvokeLogMapper.updateByPrimaryKeySelective(finMqInvokeLogWithBlobList);
    }

    /**
     * 在线支付订单，退货后结算退款明细生成
     *
     * @param returnId
     */
    @Override
    public void doClearForLineSoReturnWithTx(long returnId) throws Exception {
        // This call runs on every invocation, even when settlement rows already exist for this
        // return. A repeated delivery repeats it, and only the inserts below are skipped.
        stmSoItemManage.doProcessingDataForSoReturn(returnId);

        StmSoReturnItemPO stmSoReturnItem = new StmSoReturnItemPO();
        stmSoReturnItem.setReturnId(returnId);
        List<StmSoReturnItemPO> list = stmSoReturnItemMapper.select(stmSoReturnItem);

        //查询是否已生成结算退款明细
        StmCommissionReturnClear queryObj = new StmCommissionReturnClear();
        queryObj.setReturnId(returnId);
        // Any existing row for this return id ends the method before inserts and before the notify
        // object is built, so one return never gets two sets of rows.
        List<StmCommissionReturnClear> returnClearList = stmCommissionReturnClearMapper.queryByParam(queryObj);
        if (returnClearList != null && !returnClearList.isEmpty()) {
            return;
        }

        // The first return item's companyId is used for the whole notify object. At least one
        // return item must exist, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        Long companyId = list.get(0).getCompanyId();
        for (StmSoReturnItemPO returnItem : list) {
            Long soItemId = returnItem.getSoItemId();
            StmCommissionClearPO clear = new StmCommissionClearPO();
            clear.setSoItemId(soItemId);
            // All commission rows for this order item are fetched, and each gets its own return
            // row.
            List<StmCommissionClearPO> clearList = stmCommissionClearMapper.select(clear);
            // 一个单品可能有多个返利关系
            for (StmCommissionClearPO dbClear : clearList) {
                dbClear.getDistributorModel();
                // Both quantities are unboxed to int, so a null count on either row throws
                // NullPointerException.
                int productItemNum = dbClear.getProductItemNum();
                BigDecimal interestsVal = dbClear.getInterestsVal();

                int returnProductItemNum = returnItem.getReturnProductItemNum();

                // 按退货数量折算的返利金额
                BigDecimal returnInterestsVal = FinNumUtils.to2Sacle(FinNumUtils.div(interestsVal.multiply(new BigDecimal(String.valueOf(returnProductItemNum))), new BigDecimal(String.valueOf(productItemNum))));

                // The packaged row copies the full quantities, and only interestsVal is replaced
                // by the scaled amount.
                StmCommissionReturnClear stmCommissionReturnClear = packageStmCommissionReturnClear(returnItem, dbClear);
                stmCommissionReturnClear.setInterestsVal(returnInterestsVal);

                stmCommissionReturnClearMapper.insert(stmCommissionReturnClear);
            }
        }
        //结算通知
        BaseNotifyDTO insertNotify = new BaseNotifyDTO();
        insertNotify.setId(DBAspect.getUUID());
        insertNotify.setNotifyTime(new Date());
        insertNotify.setNotifyNo(IDGenerator.genUUID());
        insertNotify.setErrorCount(0);
        insertNotify.setNotifyType(3);
        insertNotify.setStatus(1);

        SettleNotifyDTO content = new SettleNotifyDTO();
        content.setReturnId(returnId);
        content.setSettlementType(2);
        insertNotify.setContent(JSONObject.toJSONString(content));
        insertNotify.setCompanyId(companyId);

    }

    @Override
    public List<StmCommissionReturnClear> queryCommissionReturnClearList(StmCommissionReturnClearDTO queryCommissionReturnClear) {
        // A null query throws business exception "060045" instead of querying every row.
        if (queryCommissionReturnClear == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        // The DTO's fields are copied into the persistent type, so queryByParam filters on
        // whichever fields the caller set.
        StmCommissionReturnClear queryCommissionReturnClearPo = FinBeanUtils.transferObject(queryCommissionReturnClear, StmCommissionReturnClear.class);

        List<StmCommissionReturnClear> commissionReturnClears = stmCommissionReturnClearMapper.queryByParam(queryCommissionReturnClearPo);

        return commissionReturnClears;
    }

    @Override
    public void updateByOrderCodeWithTx(StmCommissionReturnClear updateCommissionReturnClear) {
        // A null argument throws business exception "060028". Otherwise every row matching the
        // object's order code is updated through updateByOrderCode.
        if (updateCommissionReturnClear == null) {
            throw OdyExceptionFactory.businessException("060028");
        }
        stmCommissionReturnClearMapper.updateByOrderCode(updateCommissionReturnClear);
    }

    /**
     * Builds one return settlement row. Distributor, commission code and interests type come from
     * the commission row, while order, user, quantity, merchant and return fields come from the
     * return item. The id and return code are freshly generated, settlementStatus starts at 1,
     * isDeleted at 0, and interestsVal is left for the caller to set.
     */
    private StmCommissionReturnClear packageStmCommissionReturnClear(StmSoReturnItemPO returnItem, StmCommissionClearPO dbClear) throws Exception{
        StmCommissionReturnClear returnClear = new StmCommissionReturnClear();
        returnClear.setId(DBAspect.getUUID());// 主键id
        returnClear.setDistributionCommissionReturnClearCode(IDGenerator.genUUID());

        // Keeping the commission row's clear code links each return row to the commission row it
        // reverses.
        returnClear.setDistributionCommissionClearCode(dbClear.getDistributionCommissionClearCode());
        returnClear.setDistributorModel(dbClear.getDistributorModel());// 分销结算模式

        returnClear.setDistributorId(dbClear.getDistributorId());
        returnClear.setDistributorName(dbClear.getDistributorName());
        returnClear.setDistributorLevel(dbClear.getDistributorLevel());
        returnClear.setUserName(dbClear.getUserName());

        returnClear.setRuleCode("");// 结算规则code
        returnClear.setInterestsType(dbClear.getInterestsType());
        returnClear.setSettlementStatus(1);// 结算状态

        returnClear.setSoReturnItemId(returnItem.getId());
        returnClear.setReturnStatus(returnItem.getReturnStatus());
        returnClear.setRefundStatus(returnItem.getRefundStatus());
        returnClear.setOrderCode(returnItem.getOrderCode());// 订单号

        returnClear.setUserId(returnItem.getUserId());// 下单用户id
        returnClear.setProductItemNum(returnItem.getProductItemNum());// 单品数量
        returnClear.setReturnProductItemNum(returnItem.getReturnProductItemNum());// 退货数量
        returnClear.setIsDeleted(0);
        returnClear.setMerchantId(returnItem.getMerchantId());// 商家id
        returnClear.setReturnId(returnItem.getReturnId());// 退货单id
        return returnClear;
    }

}
