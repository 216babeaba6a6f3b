/*
 * XXL-Job handler named novoMonthSurplusStockTask. doExecute parses an optional key/value job
 * parameter into a NovoMonthSurplusStockTaskParamDTO and passes it to
 * NovoMonthSurplusStockService.queryAndSaveStockInfoWithTx, which queries and saves the month-end
 * product stock. Progress and elapsed time go to both the XXL-Job log and the class logger. Errors
 * are logged and rethrown so the job run is marked failed. The trace switch is cleared in finally
 * regardless of outcome.
 */
package com.calvatro.finance.process.task.novo;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockTaskParamDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.novo.NovoMonthSurplusStockService;
import com.calvatro.soa.common.util.StringUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Arrays;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description 获取novo每个月末的商品剩余库存
 */
@JobHandler("novoMonthSurplusStockTask")
@Service
public class NovoMonthSurplusStockTask extends FinanceBaseJob {

    @Resource
    private NovoMonthSurplusStockService novoMonthSurplusStockService;

    @Override
    public void doExecute(String param) throws Exception {

        XxlJobLogger.log(" ............novoMonthSurplusStockTask start ............");
        // nanoTime gives the start point. Each elapsed figure is computed by convertSeconds from a
        // fresh nanoTime and this value.
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        logger.info("novoMonthSurplusStockTask param：{}", param);

        try {
            // 任务参数解析
            NovoMonthSurplusStockTaskParamDTO paramDTO = null;
            // With an empty parameter, paramDTO stays null and the service receives null, not an
            // empty DTO.
            if (StringUtils.isNotEmpty(param)) {
                paramDTO = parsingNovoMonthSurplusStockTaskParamDTO(param);
                logger.info("novoMonthSurplusStockTask paramDTO={}",
                        JSONObject.toJSONString(paramDTO));
            }

            // 查询并保存库存
            novoMonthSurplusStockService.queryAndSaveStockInfoWithTx(paramDTO);

        } catch (Exception e) {
            XxlJobLogger.log(" ............novoMonthSurplusStockTask error,耗时:{} ............",
                    FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("novoMonthSurplusStockTask doExecute exception", e);
            // Rethrowing after logging lets the job framework record the failure. The finally
            // block still runs, so a failed run logs elapsed time twice.
            throw e;
        } finally {
            // CurrentTempTraceSwitch.remove runs on both success and failure, so trace state does
            // not leak into the next job executed on this thread.
            CurrentTempTraceSwitch.remove();
            XxlJobLogger.log(" ............novoMonthSurplusStockTask end,耗时:{} ............",
                    FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("novoMonthSurplusStockTask end,耗时:{}",
                    FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }

    /**
     * 字符参数转化为任务执行对象
     *
     * @param jobParam
     * @return
     */
    private NovoMonthSurplusStockTaskParamDTO parsingNovoMonthSurplusStockTaskParamDTO(String jobParam) {
        NovoMonthSurplusStockTaskParamDTO paramDTO = new NovoMonthSurplusStockTaskParamDTO();
        // stringToMap splits the raw parameter into keys and values. Each value is cast to String
        // below, so a non-string value would fail with ClassCastException.
        Map<String, Object> map = com.calvatro.finance.utils.StringUtils.stringToMap(jobParam);
        // A key is read only when its name appears somewhere in the raw string. Keys that are
        // absent leave the DTO field at its default.
        if (jobParam.contains("month")) {
            paramDTO.setMonth((String) map.get("month"));
        }
        if (jobParam.contains("isOverWrite")) {
            // parseBoolean yields true only for a case-insensitive "true"; any other text gives
            // false.
            paramDTO.setIsOverWrite(Boolean.parseBoolean((String) map.get("isOverWrite")));
        }
        if (jobParam.contains("channelCode")) {
            paramDTO.setChannelCode((String) map.get("channelCode"));
        }
        if (jobParam.contains("thirdMerchantProductCodes")) {
            // Codes are comma-separated, e.g. "A1,B2" becomes [A1, B2]. Arrays.asList returns a
            // fixed-size list backed by the split array.
            paramDTO.setThirdMerchantProductCodes(Arrays.asList(((String) map.get("thirdMerchantProductCodes")).split(",")));
        }
        return paramDTO;
    }
}
