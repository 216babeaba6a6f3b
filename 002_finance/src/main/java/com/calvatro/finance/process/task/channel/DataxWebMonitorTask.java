/*
 * Scheduled job that turns a query-string parameter such as "groupName=g&jobName=j" into a map and
 * copies the non-empty groupName and jobName values into a SyncLogQueryDTO. It then passes the DTO
 * to saveSyncLog. Any exception is logged and swallowed, so the method returns normally either
 * way. The finally block clears CurrentTempTraceSwitch and logs the elapsed time.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.b2c.SyncLogQueryDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.b2c.ICheckSyncLogService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * datax的webMonitor，保存同步日志
 */
@JobHandler(value = "dataxWebMonitorTask")
@Service
public class DataxWebMonitorTask extends FinanceBaseJob {

    @Resource
    private ICheckSyncLogService syncLogService;

    @Override
    public void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............dataxWebMonitorTask start ............");

        // The nanoTime start is shared by the error and end log lines, and each line works out its
        // own elapsed time from it.
        long beginTime = System.nanoTime();

        XxlJobLogger.log("param：{}", param);
        logger.info("dataxWebMonitorTask param：{}", param);
        try {
            // A null, empty or '='-free param gives an empty map, so both lookups return null and
            // saveSyncLog gets a DTO with neither filter set.
            Map<String, String> paramMap = stringToMap(param);
            SyncLogQueryDTO syncLogQueryDTO = new SyncLogQueryDTO();

            String paramGroupName = paramMap.get("groupName");
            // isNotEmpty skips both null and "", so "jobName=" adds no filter, and that segment is
            // already dropped by stringToMap anyway.
            if (ObjectUtil.isNotEmpty(paramGroupName)) {
                syncLogQueryDTO.setGroupName(paramGroupName);
            }

            String paramJobName = paramMap.get("jobName");
            if (ObjectUtil.isNotEmpty(paramJobName)) {
                syncLogQueryDTO.setJobName(paramJobName);
            }

            syncLogService.saveSyncLog(syncLogQueryDTO);
        } catch (Exception e) {
            XxlJobLogger.log(" ............dataxWebMonitorTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("dataxWebMonitorTask doExecute exception", e);
        } finally {
            // Runs on the success path and the failure path alike, after the catch block has
            // written its error log.
            CurrentTempTraceSwitch.remove();
            XxlJobLogger.log(" ............dataxWebMonitorTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("dataxWebMonitorTask end,耗时:{}", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }

    /**
     * Only whole segments are trimmed, so "a = b" gives key "a " and value " b".
     */
    private Map<String, String> stringToMap(String param){
        if (StringUtils.isEmpty(param) || !param.contains("=")) {
            return Collections.emptyMap();
        }

        String[] split = param.split("&");

        Map<String, String> map = new HashMap<>(split.length);
        // Walks the segments from last to first, so for a duplicate key the first segment is put
        // last and wins: "jobName=x&jobName=y" keeps "x".
        for (int i = split.length - 1; i >= 0; i--) {
            String trim = split[i].trim();

            String[] split1 = trim.split("=");

            // A segment with no value, such as "a=", or without '=' leaves split1 with one
            // element and is skipped. In "a=b=c" only "b" is kept.
            if (split1.length < 2) {
                continue;
            }
            map.put(split1[0], split1[1]);
        }

        return map;
    }

}
