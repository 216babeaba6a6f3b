/*
 * Builds the response bodies that the web actions return, in three shapes: plain maps with a
 * string "code" plus data or message, ResultVO objects, and JsonResult objects. The map and
 * ResultVO builders also attach the current trace and a map of git build properties. That git map
 * is read once, when the class loads, and the same instance is then shared by every response.
 * Failure messages go through I18nUtils.getDefaultMessage, so callers pass message keys rather
 * than final text. The class also prepares download headers for Excel files and checks several
 * named fields at once.
 */
package com.calvatro.finance.web;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.GitPropertyUtil;
import com.calvatro.finance.business.common.utils.I18nUtils;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.model.common.JsonResult;
import com.calvatro.finance.model.common.TraceUtil;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.project.util.ValidUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class BaseAction {

    private final static transient Logger logger = LogUtils.getLogger(BaseAction.class);

    /**
     * Filled once in the static block and never replaced. The same instance is attached to every
     * map and ResultVO response. It stays empty if the git properties could not be loaded.
     */
    private static Map gitVersionMap = new HashMap();

    static {
        // Any exception is logged and swallowed, so a missing or broken properties source can
        // never stop BaseAction from loading.
        try {
            // Each key is stored even when the properties lack it. A HashMap accepts null values,
            // so the response then shows that key with a null value.
            String[] mapKeys = {"git.branch", "git.build.time" ,"git.commit.id" ,"git.commit.time" ,"git.tags"
            };
            Properties properties = GitPropertyUtil.getProperties();
            if(properties != null){
                for (String mapKey : mapKeys) {
                    gitVersionMap.put(mapKey,properties.get(mapKey));
                }
                // Runs only when properties were found. Otherwise JsonResult is never given the
                // map.
                JsonResult.setGitVersion(gitVersionMap);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("加载properties异常",e);
        }
    }

    /**
     * httpsutil 返回的格式
     */
    @SuppressWarnings("unchecked")
    protected Object successReturnObject() {
        // Code "0" with a null data and a null message. Both keys are still present in the map.
        return successReturnObject(null, null);
    }

    /**
     * httpsutil 返回的格式
     */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> successReturnObject(Object object) {
        return successReturnObject(object, null);
    }

    /**
     * The base for the map-based success responses: code "0", the data, an untranslated message,
     * then trace and gitVersion.
     */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> successReturnObject(Object object, String message) {
        Map<String, Object> map = new HashMap();
        map.put("code", "0");
        map.put("data", object);
        map.put("message", message);
        addTraceAndGitVersion(map);
        return map;
    }

    /**
     * The ResultVO counterpart of the success map. The message is set to null on purpose, and
     * gitVersionMap is passed as the shared instance.
     */
    protected <T> ResultVO<T> successResultVO(T object) {
        ResultVO<T> resultVO = new ResultVO<>();
        resultVO.setCode("0");
        resultVO.setMessage(null);
        resultVO.setTrace(TraceUtil.getTrace());
        resultVO.setGitVersion(gitVersionMap);
        resultVO.setData(object);
        return resultVO;
    }

    /**
     * No data is set. The message argument is treated as an i18n key and resolved before it is
     * stored.
     */
    protected <T> ResultVO<T> failResultVO(String message) {
        ResultVO<T> resultVO = new ResultVO<>();
        resultVO.setCode("20002");
        resultVO.setMessage(I18nUtils.getDefaultMessage(message));
        resultVO.setTrace(TraceUtil.getTrace());
        resultVO.setGitVersion(gitVersionMap);
        return resultVO;
    }

    /**
     * httpsutil 返回的格式
     */
    @SuppressWarnings("unchecked")
    protected Object successReturnObject(Object object, int num) {
        // Puts "total" in place of "message". The int is boxed to an Integer, so a count of 0
        // shows as 0 and never as null.
        Map<String, Object> map = new HashMap();
        map.put("code", "0");
        map.put("data", object);
        map.put("total", num);
        addTraceAndGitVersion(map);
        return map;
    }

    /**
     * httpsutil 返回的格式 code:20002
     */
    @SuppressWarnings("unchecked")
    protected Object failReturnObject(FinExceptionEnum object) {
        // The enum's code is used only as the i18n message key. The "code" field stays "20002",
        // unlike returnFail(FinExceptionEnum), which returns the enum's own code.
        Map<String, Object> map = new HashMap();
        map.put("code", "20002");
        map.put("message", I18nUtils.getDefaultMessage(object.getCode()));
        addTraceAndGitVersion(map);
        return map;
    }

    /**
     * httpsutil 返回的格式 code:20002
     */
    @SuppressWarnings("unchecked")
    protected Object failReturnObject(String i18nKey) {
        Map<String, Object> map = new HashMap();
        map.put("code", "20002");
        map.put("message", I18nUtils.getDefaultMessage(i18nKey));
        addTraceAndGitVersion(map);
        return map;
    }

    /**
     * httpsutil 返回的格式 code:20002
     */
    @SuppressWarnings("unchecked")
    protected Object failReturnObject(Object object,String errMsg) {
        Map<String, Object> map = new HashMap();
        map.put("code", "20002");
        map.put("message", I18nUtils.getDefaultMessage(errMsg));
        addTraceAndGitVersion(map);
        return map;
    }

    @SuppressWarnings("unchecked")
    protected Object returnCode(String code) {
        // Only "code", "trace" and "gitVersion" are returned, with no data or message key.
        Map<String, Object> map = new HashMap();
        map.put("code", code);
        addTraceAndGitVersion(map);
        return map;
    }

    @SuppressWarnings("unchecked")
    protected Object selOption(String object) {
        // Like successReturnObject(Object) but takes a String and leaves out the "message" key
        // altogether.
        Map<String, Object> map = new HashMap();
        map.put("code", "0");
        map.put("data", object);

        addTraceAndGitVersion(map);
        return map;
    }

    /**
     * 成功返回消息
     *
     * @return JsonResult
     */
    protected JsonResult returnSuccess() {
        // The JsonResult builders set code, message and data only. No trace or gitVersion is added
        // here.
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode("0");
        jsonResult.setMessage("请求成功");
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

    /**
     * 返回操作结果
     *
     * @return JsonResult
     */
    protected JsonResult returnSuccess(Object data) {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode("0");
        jsonResult.setMessage("请求成功");
        jsonResult.setData(data);
        return jsonResult;
    }

    /**
     * 成功返回消息
     *
     * @param code 编码
     * @param msg  信息
     */
    protected JsonResult returnSuccess(String code, String msg) {
        // The message is stored as given, without i18n lookup, and data is null rather than an
        // empty map.
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(msg);
        jsonResult.setData(null);
        return jsonResult;
    }


    /**
     * 返回失败消息
     *
     * @param msg 异常描述
     * @return JsonResult
     */
    protected JsonResult returnFail(String code, String msg) {
        // The code is passed through unchanged. The msg argument is resolved as an i18n key.
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(I18nUtils.getDefaultMessage(msg));
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

    /**
     * 返回失败消息
     *
     * @param i18nKey 支持i18n的key值
     */
    protected JsonResult returnFail(String i18nKey) {
        JsonResult jsonResult = new JsonResult();
        // The fixed code "-1" sets these results apart from the "20002" code used by the map-based
        // failures.
        jsonResult.setCode("-1");
        jsonResult.setMessage(I18nUtils.getDefaultMessage(i18nKey));
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

    /**
     * 返回失败消息
     *
     * @param finExceptionEnum 枚举
     */
    protected JsonResult returnFail(FinExceptionEnum finExceptionEnum) {
        JsonResult jsonResult = new JsonResult();
        // Both the returned code and the message key come from the same enum constant.
        jsonResult.setCode(finExceptionEnum.getCode());
        jsonResult.setMessage(I18nUtils.getDefaultMessage(finExceptionEnum.getCode()));
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

    public OutputStream setResponseHeader(HttpServletResponse response, String fileName) {
        // reset() clears any headers, status and buffered body written earlier, so this must run
        // before anything is sent.
        response.reset();
        response.setCharacterEncoding("UTF-8");
        try {
            // fileName is given without an extension, because ".xlsx" is appended after encoding.
            // URLEncoder turns spaces into '+', so "cost report" becomes "cost+report.xlsx".
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(fileName, "UTF-8") + ".xlsx");
            response.setContentType("application/octet-stream;charset=UTF-8");
            return response.getOutputStream();
        } catch (IOException ex) {
            OdyExceptionFactory.log(ex);
            logger.error(ex.getMessage(), ex);
            // Callers receive null when the stream cannot be obtained, and must check for it
            // before writing.
            return null;
        }
    }



    private void addTraceAndGitVersion(Map result) {
        // The current trace is read at the moment the response is built, not when the class loads.
        result.put("trace", TraceUtil.getTrace());
        result.put("gitVersion", gitVersionMap);
    }


    /* ####################################
                非空验证工具
    ######################################## */

    protected void fieldNotNull(Object obj, String... fields) {
        // Checks run in the order the names are given. With no names passed, nothing is checked.
        for (String field : fields) {
            ValidUtils.fieldNotNull(obj, field);
        }
    }

}
