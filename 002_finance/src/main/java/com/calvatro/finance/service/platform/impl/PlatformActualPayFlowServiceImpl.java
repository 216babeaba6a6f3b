/*
 * Builds the admin view of platform payment flow rows and starts asynchronous refreshes of that
 * data. The list query loads rows through the mapper, then turns each row's numeric business and
 * billing type codes into display names, using per-platform maps from ChannelTypeService. A
 * refresh first takes a lock on a task-log key for the platform and merchant account. It then
 * creates the DataTask that tracks progress and hands the rest of the work to
 * PlatformFlowDataHandler on a pooled thread, carrying over the caller's SystemContext and trace.
 */
package com.calvatro.finance.service.platform.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.vo.platform.PlatformActualPayFlowVO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelTypeService;
import com.calvatro.finance.service.channel.impl.analysisFlowDetail.PlatformFlowDataHandler;
import com.calvatro.finance.service.platform.PlatformActualPayFlowService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.data.task.DataTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class PlatformActualPayFlowServiceImpl extends OdyEntityService<PlatformActualPayFlowPO, PlatformActualPayFlowVO, PageQueryArgs, QueryArgs, PlatformActualPayFlowMapper> implements PlatformActualPayFlowService {

    @Resource
    private PlatformActualPayFlowMapper platformActualPayFlowMapper;

    @Resource
    private ChannelTypeService channelTypeService;

    @Resource
    private TaskLogService taskLogService;

    @Resource
    private PlatformFlowDataHandler platformFlowDataHandler;

    /**
     * Runs refresh work off the request thread, so refreshWithTx returns before the refresh
     * finishes.
     */
    @Resource
    private ExecutorService executorService;

    @Override
    public List<PlatformActualPayFlowVO> queryPlatformActualPayFlowList(ActualPayFlowDTO baseParam) {
        // Rows matching baseParam; the type names are filled in below.
        List<PlatformActualPayFlowPO> channelActualPayFlowPOS = platformActualPayFlowMapper.selectActualPayFlowFileList(baseParam);

        Map<Integer, Map<Integer, String>> businessMap = new HashMap<>();
        // Each platform's map is name-to-code and is inverted to code-to-name so a row's numeric
        // code can be looked up. Collectors.toMap throws IllegalStateException if two names share
        // one code within a platform.
        Map<Integer, Map<String, Integer>> platformBusinessType = channelTypeService.queryPlatformBusinessType();
        for (Map.Entry<Integer, Map<String, Integer>> entry : platformBusinessType.entrySet()) {
            Map<Integer, String> valueMap = entry.getValue().entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
            businessMap.put(entry.getKey(), valueMap);
        }

        Map<Integer, Map<Integer, String>> financeMap = new HashMap<>();
        // Same inversion for billing (finance) types, kept per platform type as well.
        Map<Integer, Map<String, Integer>> platformFianceType = channelTypeService.queryPlatformFianceType();
        for (Map.Entry<Integer, Map<String, Integer>> entry : platformFianceType.entrySet()) {
            Map<Integer, String> valueMap = entry.getValue().entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
            financeMap.put(entry.getKey(), valueMap);
        }

        return channelActualPayFlowPOS.stream().map(flowPO -> {
            PlatformActualPayFlowVO vo = new PlatformActualPayFlowVO();
            BeanUtils.copyProperties(flowPO, vo);

            // The row's platform type picks the inner maps, then its business and billing codes
            // pick the names. A code absent from a platform's map leaves that name null on the VO.
            Map<Integer, String> businessEnumMap = businessMap.get(flowPO.getPlatformType());
            Map<Integer, String> financeEnumMap = financeMap.get(flowPO.getPlatformType());
            String businessTypeEnumStr = businessEnumMap.get(flowPO.getBusinessTypeEnum());
            String fianceTypeEnumStr = financeEnumMap.get(flowPO.getBillingTypeEnum());
            vo.setBusinessTypeEnumStr(businessTypeEnumStr);
            vo.setBillingTypeEnumStr(fianceTypeEnumStr);
            vo.setPlatformTypeStr(PaymentTypeEnum.getEnumByKey(flowPO.getPlatformType()).getName());
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public Integer queryPlatformActualPayFlowListCount(ActualPayFlowDTO baseParam) {
        // Row count for the same filter, used alongside the list for paging.
        return platformActualPayFlowMapper.selectReconciliationFileListCount(baseParam);
    }

    @Override
    public DataTask refreshWithTx(ActualPayFlowDTO requestVO) {

        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName("platformRefreshActual");
        // Requests with the same platform type and merchant account build the same key, so a
        // second request conflicts with a refresh that still holds the lock.
        taskLogDTO.setTaskLogKeyDTO(new TaskLogKeyDTO(TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK.getKey(), requestVO.getPlatformType(), requestVO.getMerchantAccountNo()));

        // 先锁住日志标识
        TaskLogPO taskLogPO;
        // A BusinessException from lock and a null result are both reported as the same
        // user-visible message that a bill is already being generated.
        try {
            taskLogPO = taskLogService.lock(taskLogDTO);
        } catch (BusinessException e) {
            throw new VisibleException("存在正在生成的账单");
        }
        if (taskLogPO == null) {
            throw new VisibleException("存在正在生成的账单");
        }

        // copy父线程上下文数据
        Map<String, String> contextMap = SystemContext.getContextMap();

        // The DataTask is created on the calling thread so it can be returned at once; the worker
        // updates this same object. contextMap was read above on this thread because SystemContext
        // is per-thread and would otherwise be missing in the pool thread.
        DataTask dataTask = platformFlowDataHandler.addFlowRefreshLog(requestVO.getFlowType());
        RunnableWrapper runnableWrapper = RunnableWrapper.of(() -> {
            // 向子线程塞入上下文
            SystemContext.setContextMap(contextMap);

            // The worker also receives the locked TaskLogPO, so the lock taken above travels with
            // the refresh.
            platformFlowDataHandler.refreshImportData(requestVO, dataTask, taskLogPO);
        });
        // 使用skywalking中runnablewrapper的带traceId任务执行
        executorService.execute(runnableWrapper);
        // Returned immediately; callers follow progress through the DataTask rather than waiting
        // for the refresh.
        return dataTask;
    }

    @Override
    protected PlatformActualPayFlowMapper getMapper() {
        return platformActualPayFlowMapper;
    }


}
