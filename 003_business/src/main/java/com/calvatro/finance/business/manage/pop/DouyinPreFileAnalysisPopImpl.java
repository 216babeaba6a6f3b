/*
 * Requests a bill download id for one store and date, ahead of pulling the bill file itself, and
 * supplies the bill date for the request body. prePull builds the request parameters through the
 * inherited builder with PaymentTypeEnum.DOUYIN_PAYMENT, sets the CMD path, and sends them with
 * the inherited executePop. It returns a new DTO that holds the raw response and the
 * billDownloadId read from it. If the response does not parse to JSON, prePull logs a warning,
 * sends the same text through wxRobotManager and returns null.
 */
package com.calvatro.finance.business.manage.pop;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.vo.PopBillVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class DouyinPreFileAnalysisPopImpl extends PopFileAnalysis {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * Command path put on the request before executePop sends it along with the built parameters.
     */
    private static final String CMD = "/finance/query-bill-downloadId";

    @Resource
    private WxRobotManager wxRobotManager;


    public FileDownloadParamDTO prePull(ChannelParamDTO channelParam, Date date) throws Exception {
        final PaymentTypeEnum paymentTypeEnum = PaymentTypeEnum.DOUYIN_PAYMENT;
        FileDownloadParamDTO dto = this.buildFileDownloadParamDTO(channelParam, null, date, paymentTypeEnum);
        dto.setCmd(CMD);
        String response = this.executePop(dto);
        FileDownloadParamDTO result = new FileDownloadParamDTO();
        result.setResponse(response);
        JSONObject jsonObject = this.responseToJsonObject(response);
        // Callers must handle a null return, which happens when the response cannot be turned into
        // a JSON object. The alert text carries the channel code, formatted date, store name and
        // raw response, so the failing store can be found from the message alone.
        if (jsonObject == null) {
            String msg = "DouyinPreFileAnalysisPopImpl prePull 渠道：【" + channelParam.getChannelCode() + "】, 日期：【"
                    + FinDateUtils.transferDateStr(date) + "】，店铺：【" + channelParam.getStoreName() + "】,预拉取账单异常:" + response;
            log.warn(msg);
            wxRobotManager.sendRobotMessage(msg);
            return null;
        }else{
            // The returned DTO carries only the response and this id; the request parameters built
            // above are not copied into it.
            result.setDownloadId(jsonObject.getString("billDownloadId"));
        }

        return result;
    }

    @Override
    public PopBillVO buildPopBillVO(ChannelParamDTO channelParam, String appId, Date date) {

        PopBillVO popBillVO = new PopBillVO();
        // hutool formatDate gives a day-only yyyy-MM-dd string and drops the time of day;
        // channelParam and appId are not used.
        String formatDate = DateUtil.formatDate(date);
        popBillVO.setBillDate(formatDate);
        return popBillVO;
    }

    @Override
    void dealOrder(List<ChannelActualPayFlowPO> allDataList) {

    }
}
