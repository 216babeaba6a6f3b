/*
 * Handles an order-status-change message for a finance order, passed as a JSON string. It reads
 * orderStatus, operate and orderCode, loads the finance order through StmSoItemManage and branches
 * on payment type. For offline orders it checks the stored order's status and isLeaf; for online
 * orders it checks the message's status and operate. On a match it asks StmSoItemManage to
 * generate item data. Whenever the order is found, the MQ invoke log row is then marked processed
 * with finStatus "2". When the order is missing, the method returns early and leaves that row
 * unchanged.
 */
package com.calvatro.finance.business.manage.stm.commission;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.manage.stm.so.StmSoItemManage;
import com.calvatro.finance.business.mapper.fin.mq.FinMqInvokeLogMapper;
import com.calvatro.finance.model.dto.stm.so.StmSoItemDTO;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;
import com.calvatro.finance.model.po.report.so.FinSoPO;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Deprecated
public class StmCommissionClearManageImpl implements StmCommissionClearManage {

    private static Logger logger = LoggerFactory.getLogger(StmCommissionClearManageImpl.class);

    @Autowired
    private StmSoItemManage stmSoItemManage;

    @Autowired
    private FinMqInvokeLogMapper finMqInvokeLogMapper;


    /**
     * 订单状态改变时的处理
     *
     * @param msg
     * @param finMqInvokeLogId
     */
    @Override
    public void doProcessSoStatusChangeWithTx(String msg,long finMqInvokeLogId) throws Exception {

        // String.valueOf turns a missing key into the text "null", so the checks below see "null"
        // rather than a null reference.
        JSONObject jsonObject = JSONObject.parseObject(msg, JSONObject.class);
        String orderStatus = String.valueOf(jsonObject.get("orderStatus"));
        String operate = String.valueOf(jsonObject.get("operate"));
        String orderCode = String.valueOf(jsonObject.get("orderCode"));

        // If the order is not found, the method returns before the log update at the end, so the
        // log row keeps its earlier finStatus.
        FinSoPO finSo = stmSoItemManage.getFinSoPOByOrderCode(orderCode);
        if (finSo == null) {
            logger.error("doProcessSoStatusChangeWithTx >> stmSoItemManage找不到数据:" + orderCode);
            //无数据可处理
            return;
        }

        //是否为offline的订单(支付类型不为1)
        boolean isOfflineOrder = finSo.getOrderPaymentType().intValue() != 1;

        StmSoItemDTO stmSoItemDTO;

        // The offline filter reads status and isLeaf from the stored order, not from the message,
        // so a message carrying a stale status does not change the outcome.
        if (isOfflineOrder) {
            //订单状态不为1030、1999、1040、9000、1010且isLeaf不为2时，生成数据
            if (
                    finSo.getOrderStatus().intValue() != 1030
                   && finSo.getOrderStatus().intValue() != 1999
                   && finSo.getOrderStatus().intValue() != 1040
                   && finSo.getOrderStatus().intValue() != 9000
                   && finSo.getOrderStatus().intValue() != 1010
                   && finSo.getIsLeaf().intValue() != 2
                    ) {
                stmSoItemManage.doProcessingDataForOfflineSo(orderCode);
            }
        } else {
            // Online orders generate data only when the message's orderStatus is not "1020" and
            // operate is exactly "20". For example, status "1030" with operate "20" generates
            // data. A message with no operate key gives "null" and generates nothing.
            if (!StringUtils.equals("1020", orderStatus) && StringUtils.equals("20", operate)) {
                stmSoItemDTO = stmSoItemManage.doProcessingDataForLineSo(orderCode);
            }

            if (StringUtils.equals(String.valueOf(1999), orderStatus )) {
            }
        }

        //修改状态为已处理
        FinMqInvokeLogWithBLOBs finMqInvokeLogWithBlobList = new FinMqInvokeLogWithBLOBs();
        // A selective update writes only the non-null fields, so only finStatus changes on the row
        // with this id.
        finMqInvokeLogWithBlobList.setId(finMqInvokeLogId);
        finMqInvokeLogWithBlobList.setFinStatus("2");
        finMqInvokeLogMapper.updateByPrimaryKeySelective(finMqInvokeLogWithBlobList);
    }
}
