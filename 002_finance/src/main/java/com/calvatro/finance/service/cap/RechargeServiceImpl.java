/*
 * Receives payment notifications for online recharge orders and records them. The notification is
 * copied into a CapOnlineRechargeOrderDTO and checked for a recharge code and status. It is then
 * mapped onto a CapOnlineRechargeOrderPO, whose status is normalized to the order's own status
 * values, and passed to OnlineRechargeOrderManage.rechargeNotifyWithTx.
 */
package com.calvatro.finance.service.cap;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.cap.recharge.OnlineRechargeOrderManage;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.cap.recharge.CapOnlineRechargeOrderDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.Date;

import javax.annotation.Resource;

import ody.soa.finance.RechargeService;
import ody.soa.finance.request.RechargeRechargeNotifyRequest;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service("rechargeService")
@SoaServiceRegister(interfaceClass = RechargeService.class)
public class RechargeServiceImpl implements RechargeService {
    private static final transient Logger log = LogUtils.getLogger(RechargeServiceImpl.class);

    @Resource
    private OnlineRechargeOrderManage onlineRechargeOrderManage;

    /**
     * 充值结果通知：按回传的支付状态更新在线充值单
     */
    public OutputDTO rechargeNotify(InputDTO<RechargeRechargeNotifyRequest> inputDTO) {
        // The copied DTO is both the source of the update and the payload echoed back on success.
        CapOnlineRechargeOrderDTO rechargeOrderInfo = inputDTO.getData().copyTo(CapOnlineRechargeOrderDTO.class);

        log.info("rechargeApply:" + JSONObject.toJSONString(rechargeOrderInfo));
        // Only the recharge code and status are required; amount, platform and pay type are copied
        // even when null.
        if (rechargeOrderInfo == null || rechargeOrderInfo.getRechargeCode() == null || rechargeOrderInfo.getRechargeStatus() == null) {
            log.error("参数缺失");
            return SoaUtil.resultError(RechargeEnum.OnlineRechageError.NO_ENOUGH_PARAM.getName(), RechargeEnum.OnlineRechageError.NO_ENOUGH_PARAM.getCode());
        }
        CapOnlineRechargeOrderPO record = new CapOnlineRechargeOrderPO();
        record.setRechargeCode(rechargeOrderInfo.getRechargeCode());
        record.setRechargeAmount(rechargeOrderInfo.getRechargeAmount());
        record.setRechargeSourcePlatform(rechargeOrderInfo.getRechargeSourcePlatform());
        record.setPayType(rechargeOrderInfo.getPayType());
        // Pay time is the server's time when the notice is handled, not a time carried in the
        // notification.
        record.setPayTime(new Date());
        //归一常用的几个状态
        if (rechargeOrderInfo.getRechargeStatus().equals(RechargeEnum.OpayRechargeReturnStatus.PAY_SUCCESS.getValue())) {
            // A payment-success notice moves the order to WAIT_RECHARGE and a wait-pay notice to
            // WAIT_PAY. Any other status, unknown ones included, is recorded as RECHARGE_ERROR.
            record.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.WAIT_RECHARGE.getValue());
        } else if (rechargeOrderInfo.getRechargeStatus().equals(RechargeEnum.OpayRechargeReturnStatus.WAIT_PAY.getValue())) {
            record.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.WAIT_PAY.getValue());
        } else {
            record.setRechargeStatus(RechargeEnum.OnlineRechargeOrderStatus.RECHARGE_ERROR.getValue());
        }
        try {
            // Any exception from the update returns RECHARGE_ERROR instead of success, and the
            // exception itself is only logged, not passed to the caller.
            onlineRechargeOrderManage.rechargeNotifyWithTx(record);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("账户充值失败", e);
            return SoaUtil.resultError(RechargeEnum.OnlineRechageError.RECHARGE_ERROR.getName(), RechargeEnum.OnlineRechageError.RECHARGE_ERROR.getCode());
        }
        return SoaUtil.resultSucess(rechargeOrderInfo);
    }
}
