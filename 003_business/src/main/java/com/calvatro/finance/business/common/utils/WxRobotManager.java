/*
 * Sends alert text to WeCom group robots by posting JSON to a webhook. Every public sender ends in
 * the three-argument sendRobotMessage. That method puts the config namespace, the operator and the
 * trace id before the text, optionally sets the members to mention, and posts the message through
 * post. The exception variant first reduces the exception to a one-line location summary with
 * getStackMessage. Webhook addresses and mention lists come from Spring properties, and the refund
 * senders use the refund webhook with one of two comma-separated mention lists.
 */
package com.calvatro.finance.business.common.utils;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.trace.utils.TraceIdUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.dto.channel.RobotMessage;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 通道对账企业微信机器人
 */
@Component
public class WxRobotManager {
    /**
     * 对账异常报警群
     */

    @Value("${channel.check.wx.robot.url:https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY}")
    private String url;

    /**
     * Both refund senders use this webhook; they differ only in the mention list.
     */
    @Value("${refund.wx.robot.url:https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_REFUND_WEBHOOK_KEY}")
    private String refundWxRobotUrl;

    /**
     * A comma-separated list of names, which sendRefundFSRobotMessage splits into the mention
     * list.
     */
    @Value("${refund.sf.wx.robot.mentioned.list}")
    private String refundFSMentionedList;

    @Value("${refund.pts.wx.robot.mentioned.list}")
    private String refundPTSMentionedList;

    protected final Logger logger = LogUtils.getLogger(getClass());

    /**
     * 发送企微机器人消息
     *
     * @param operateDesc 机器人消息主题
     */
    public void sendRobotMessage(String operateDesc) {
        // Posts to the reconciliation webhook and mentions no one.
        sendRobotMessage(url, operateDesc, null);
    }

    /**
     * 发送企微机器人消息
     *
     * @param e 异常
     */
    public void sendRobotMessage(Exception e) {
        String stackMessage = getStackMessage(e);
        sendRobotMessage(stackMessage);
    }

    /**
     * 发送企微机器人消息
     *
     * @param url                   企微机器人接口
     * @param operateDesc           机器人消息主题
     * @param refundFSMentionedList 需要提及的成员列表
     */
    public void sendRobotMessage(String url, String operateDesc, List<String> refundFSMentionedList) {
        // This is checked only when JVM assertions are enabled; otherwise a null is concatenated
        // into the text as "null".
        assert operateDesc != null;

        RobotMessage warnMessage = new RobotMessage();
        RobotMessage.Text text = new RobotMessage.Text();
        String namespace = OccPropertiesLoaderUtils.getNamespace();

        if (ObjectUtil.isNotEmpty(refundFSMentionedList)) {
            text.setMentioned_list(refundFSMentionedList);
        }
        // Falls back to the JVM's user.name property when EmployeeContainer has no user info.
        String operator = System.getProperty("user.name");
        UserInfo userInfo = EmployeeContainer.getUserInfo();
        if(userInfo!=null){
            operator = userInfo.getUsername();
        }
        // The content has three lines: environment and operator, then the trace id, then the
        // caller's text.
        text.setContent("环境:【"+namespace+"】，执行人:【"+operator+"】\ntraceId:【"+TraceIdUtil.getTraceId()+"】\n" + operateDesc);

        warnMessage.setText(text);
        //调用企业微信api接口，发送消息到企业微信上
        try {
            this.post(url, JSONObject.toJSONString(warnMessage));
        } catch (Exception e) {
            logger.error("sendRobotMessage error", e);
        }
    }

    /**
     * 发送冲正FS退款企微机器人消息
     *
     * @param operateDesc 机器人消息主题
     */
    public void sendRefundFSRobotMessage(String operateDesc) {
        // split(",") keeps whitespace, so "a, b" yields the mention entries "a" and " b".
        sendRobotMessage(refundWxRobotUrl, operateDesc, Arrays.asList(refundFSMentionedList.split(",")));
    }

    /**
     * 发送冲正PTS退款企微机器人消息
     *
     * @param operateDesc 机器人消息主题
     */
    public void sendRefundPTSRobotMessage(String operateDesc) {
        sendRobotMessage(refundWxRobotUrl, operateDesc, Arrays.asList(refundPTSMentionedList.split(",")));
    }

    /**
     * 获得详细堆栈信息
     */
    public String getStackMessage(Exception e) {
        String messageFormat = "类:【{0}】,方法【{1}】,行数【{2}】,具体异常：{3}";
        StackTraceElement[] stackTrace = e.getStackTrace();
        // 如果有cause则取cause
        if (e.getCause() != null) {
            stackTrace = e.getCause().getStackTrace();
        }
        // An empty trace yields blank fields. The top frame is the fallback when no frame belongs to
        // com.calvatro.finance.
        StackTraceElement stackTraceElement = stackTrace.length > 0 ? stackTrace[0]
                : new StackTraceElement("", "", null, -1);
        // Picks the first frame whose class name contains com.calvatro.finance, which points the
        // alert at business code rather than library internals.
        for (StackTraceElement traceElement : stackTrace) {
            if (traceElement.getClassName().contains("com.calvatro.finance")) {
                stackTraceElement = traceElement;
                break;
            }
        }
        // Only the location comes from the cause; the text at the end is the outer exception's
        // toString.
        String format = MessageFormat.format(messageFormat,
                stackTraceElement.getClassName(),
                stackTraceElement.getMethodName(),
                stackTraceElement.getLineNumber(),
                e.toString());

        // 2 << 10 is 2048, so the summary is cut to at most 2048 characters; a 3000-character
        // message keeps only its first 2048.
        int min = Math.min(format.length(), 2 << 10);
        return format.substring(0, min);
    }

    /**
     * Sets a JSON content type and hands the request to WxHttpUtils.post, then returns whatever
     * that call returns.
     */
    public String post(String url, String data) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Host", "<calculated when request is sent>");
        headers.put("Content-Length", "a<calculated when request is sent>");
        return WxHttpUtils.post(url, data, headers, null);
    }
}
