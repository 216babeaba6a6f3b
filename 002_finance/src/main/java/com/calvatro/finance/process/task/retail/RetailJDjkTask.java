/*
 * Runs the scheduled sync of bills for the JD JK channel and records its progress as task rows. It
 * first refuses to run while a parent, return-check or settlement task is still in the doing
 * state. Otherwise it opens a parent task and a child sync task, then builds the order query from
 * the job parameter. It loads the charge rules and the JD JK channel merchants, and hands
 * everything to the inherited saveOmsBill. Any exception marks both tasks failed. On success, only
 * the child task is marked successful here.
 */
package com.calvatro.finance.process.task.retail;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleConfigPO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 京东JK：同步任务
 */
@JobHandler("retailJDjkTask")
@Service
public class RetailJDjkTask extends BaseOmsTask{
    
    private static final Logger log = LogUtils.getLogger(RetailJDjkTask.class);
    
    @Resource
    private RetailTaskService retailTaskService;
    
    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;
    
    @Override
    public void doExecute(String param) {
        log.info("----> param：{}", param);
        long start = System.currentTimeMillis();
        XxlJobLogger.log("----> param：{}", param);
        // The raw job parameter is turned into key/value pairs, which later feed
        // buildFinOmsSoQueryVO to pick merchant, store and other query filters.
        Map<String, String> paramMap = stringToMap(param);
        //查询当前是否存在该任务的执行，如果存在则不执行且提示执行中的任务执行完毕后再执行
        Boolean isExistTask = retailTaskService.isExistTask(new Date(),null,
            new Integer[]{RetailTaskTypeEnum.PARENT.getKey(),
                RetailTaskTypeEnum.RETURN_CHECK.getKey(),
                RetailTaskTypeEnum.SETTLEMENT.getKey()}, TaskStatusEnum.DOING.getKey());
        // Returning early leaves no task rows behind, so concurrent runs cannot overlap with an
        // unfinished parent, return-check or settlement task.
        if(isExistTask){
            logger.info("存在执行中的任务，请等候执行中任务执行完毕后再执行");
            XxlJobLogger.log("end ............存在执行中的任务，请等候执行中任务执行完毕后再执行 ............");
            return;
        }
        //父级任务的上级设置为0
        Long parentId = retailTaskService.initRetailTask("", 0L, "","system",
                RetailTaskTypeEnum.PARENT.getKey(), TaskStatusEnum.DOING.getKey(),new Date(), "");
        // The child sync task points at the parent id just created, so the catch block can fail
        // the pair together by id.
        Long syncJDjkTaskId = retailTaskService.initRetailTask("", parentId, "", "system",
                RetailTaskTypeEnum.SYNC_JDJK.getKey(), TaskStatusEnum.DOING.getKey(), new Date(), "");
        try {
    
            // Query building happens inside the try so that a bad parameter also marks both tasks
            // failed instead of leaving them in the doing state.
            FinOmsSoQueryVO finOmsSoQueryVO = buildFinOmsSoQueryVO(paramMap);
            //平台结算扣率
            Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap = getMerchantChargeRule();
    
            String channelCode = ChannelCodeEnum.JD_JK.getCode();
            Long merchantId = finOmsSoQueryVO.getMerchantId();
            Long storeId = finOmsSoQueryVO.getStoreId();
            // The query carries the JD JK channel code into saveOmsBill, matching the channel used
            // for the merchant lookup below.
            finOmsSoQueryVO.setChannelCode(channelCode);
            List<ChannelMerchantPO> channelMerchantPOS = finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(null, channelCode, merchantId,
                storeId, null);
            // Merchants are keyed by store id for lookup in saveOmsBill. Two rows with the same
            // store id make toMap throw IllegalStateException, which lands in the catch and fails
            // the task.
            Map<Long, ChannelMerchantPO> merchantInfos = channelMerchantPOS.stream().collect(
                Collectors.toMap(ChannelMerchantPO::getStoreId, channelMerchant->channelMerchant));
    
            saveOmsBill(merchantRateRuleMap, finOmsSoQueryVO, merchantInfos);
        } catch (Exception e) {
            logger.error("同步oms任务异常", e);
            XxlJobLogger.log("同步oms任务异常, message : {}", e.getMessage());
            // Both task rows are marked failed before rethrowing, so the task table reflects the
            // failure even though the exception propagates.
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{parentId, syncJDjkTaskId}, TaskStatusEnum.FAIL.getKey(), new Date());
            // Wrapping and rethrowing lets the job scheduler see this run as failed rather than
            // completed.
            throw new RuntimeException(e);
        }
    
        //更新任务状态
        retailTaskService.updateRetailTaskStatus(syncJDjkTaskId, TaskStatusEnum.SUCCESS.getKey(), new Date());
        // The elapsed time covers the whole run, from before the running-task check through the
        // success status update.
        long end = System.currentTimeMillis();
        logger.info("finish, 耗时：{}ms", end - start);
        XxlJobLogger.log("finThirdOriginBillGetTask finish, 耗时：{}ms", (end - start));
        logger.info("end ............");
        XxlJobLogger.log("end ............");
    }
}
