/*
 * Wraps an open-platform response as a result code, a message and a generic payload. Setting the
 * code also stamps a map holding the build's commit id and branch, read through PropertyUtil, plus
 * the current trace ticket. So every response that gets a code carries build and trace data.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.architecture.caddy.trace.session.OdySession;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * saas开放平台输出对象
 */
public class SaasOutputDTO<T> implements Serializable {
    /**
     * 返回码
     * @see SaasOutputCodeEnum
     */
    private Integer code;
    /**
     * 提示信息
     */
    private String message;

    /**
     * 响应返回的内容
     */
    private T resultData;

    /**
     * git提交版本号，和分支
     */
    private Map gitVersion;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Replaces gitVersion on every call, so a map set earlier through setGitVersion is
     * overwritten; call setGitVersion after setCode to keep a custom map.
     */
    public void setCode(Integer code) {
        this.code = code;
        this.gitVersion = getGitMap();
    }

    public Map getGitVersion() {
        return gitVersion;
    }

    public void setGitVersion(Map gitVersion) {
        this.gitVersion = gitVersion;
    }

    private Map<String,String> getGitMap(){
        try {
            Map<String,String> map = new HashMap<>();
            map.put("git.commit.id", PropertyUtil.getProperty("git.commit.id"));
            map.put("git.branch", PropertyUtil.getProperty("git.branch"));
            map.put("trace", OdySession.getTraceTicket());
            // Values may be null when git.properties lacks these keys; any exception is logged and
            // yields a null map.
            return map;
        }catch (Exception e){
        	OdyExceptionFactory.log(e);
            return null;
        }
    }

}
