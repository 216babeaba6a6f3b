/*
 * Starts the Kuaishou daily bill pull for one store and date through the inherited pop call, then
 * alerts a chat robot when the response reports failure or has no usable extension data. prePull
 * builds the download parameters, executes the request, parses the response and reads the status
 * from its "ext" object; any non-empty message is sent through wxRobotManager. dealOrder is an
 * empty override, so this subclass never fills in order numbers.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class KuaishouPreFileAnalysisPopImpl extends PopFileAnalysis {
    protected final Logger logger = LogUtils.getLogger(getClass());
    /**
     * Key of the nested JSON object in the pop response that carries the pull status.
     */
    private static final String EXT_KEY ="ext";
    /**
     * Key inside the "ext" object whose integer value is the pull status code.
     */
    private static final String STATUS_KEY ="key1";
    @Resource
    private WxRobotManager wxRobotManager;
    /**
     * Placeholders in the template are filled from the call's channel parameters, date and thrown
     * exception when prePull fails.
     */
    @ErrorMessage(messageTemplate = "快手pre拉取日账单异常，渠道：【[channelCode]】, 日期：【[date]】，店铺：【[storeName]】，店铺Id：【[storeId]】，[e.toString]")
    public void prePull(ChannelParamDTO channelParam, Date date) throws Exception {
        PaymentTypeEnum paymentTypeEnum = PaymentTypeEnum.KUAISHOU_PAYMENT;
        FileDownloadParamDTO dto = buildFileDownloadParamDTO(channelParam, null, date, paymentTypeEnum);
        String response = executePop(dto);
        log.info("KuaishouPreFileAnalysisPopImpl prePull,response:{}", response);
        JSONObject jsonObject = responseToJsonObject(response);
        String msg = "";
        if(null!=jsonObject && !ObjectUtil.isEmpty(jsonObject.getJSONObject(EXT_KEY))){
            if(ObjectUtil.isEmpty(jsonObject.getJSONObject(EXT_KEY))){
                msg = "渠道：【" + channelParam.getChannelCode() + "】, 日期：【" + DateUtil.getOneDayStart(date) + "】，店铺：【" + channelParam.getStoreName() + "】,获取日账单失败(1:提交,2:处理中,3:成功,4:失败),response里无扩展字段";
            }else{
                // Per the message text, status codes are 1 submitted, 2 processing, 3 success and
                // 4 failure.
                int status = jsonObject.getJSONObject(EXT_KEY).getInteger(STATUS_KEY);
                // Only status 4 raises an alert; 1, 2 and 3 leave msg empty, so pulls still in
                // progress are not reported.
                if(status == 4){
                    msg = "渠道：【" + channelParam.getChannelCode() + "】, 日期：【" + DateUtil.getOneDayStart(date) + "】，店铺：【" + channelParam.getStoreName() + "】,获取日账单失败(1:提交,2:处理中,3:成功,4:失败),状态为" + status;
                }
            }
        }else{
            // Reached when the response could not be parsed into JSON or its "ext" object is
            // missing or empty.
            msg = "渠道：【" + channelParam.getChannelCode() + "】, 日期：【" + DateUtil.getOneDayStart(date) + "】，店铺：【" + channelParam.getStoreName() + "】,下载地址为空";
        }
        // An empty msg means the pull was accepted, so no robot message is sent.
        if(!msg.isEmpty()){
            wxRobotManager.sendRobotMessage(msg);
        }
    }

    @Override
    void dealOrder(List<ChannelActualPayFlowPO> allDataList) {

    }

}
