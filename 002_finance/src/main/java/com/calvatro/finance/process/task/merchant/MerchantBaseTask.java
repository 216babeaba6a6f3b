/*
 * Scheduled job "merchantBaseTask" that runs MerchantBaseHandler's steps in order: parse the
 * parameter, create the parent task, then run the pulls and the check.
 */
package com.calvatro.finance.process.task.merchant;

import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
@JobHandler("merchantBaseTask")
public class MerchantBaseTask extends FinanceBaseJob {

    @Resource
    private MerchantBaseHandler handler;

    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............MerchantBaseTask start ............");
        long beginTime = System.currentTimeMillis();
        XxlJobLogger.log("param\uff1a{}", param);
        logger.info("MerchantBaseTask param\uff1a{}", param);

        // Any exception from these three steps is logged with the elapsed time and not rethrown,
        // so a failed run still ends normally for the scheduler.
        try {
            //初始化数据，这里需要检验传递的参数是否合理
            handler.initialBaseDataTaskDTOWithParameters(param);
            //初始化任务
            handler.initTask();
            //执行任务
            handler.doTask();
        } catch (Exception e) {
            XxlJobLogger.log(" ............MerchantBaseTask error,\u8017\u65f6:{} ............", System.currentTimeMillis() - beginTime);
            logger.error("MerchantBaseTask doExecute exception", e);
        } finally {
            //设置Task的结束状态
            handler.finishTask();
            XxlJobLogger.log(" ............MerchantBaseTask end,\u8017\u65f6:{} ............", System.currentTimeMillis() - beginTime);
            logger.info("MerchantBaseTask end,\u8017\u65f6:{}", System.currentTimeMillis() - beginTime);
        }
    }
}
