/*
 * Serves channel actual-pay flow records in three ways: it lists them for reconciliation with
 * numeric business and billing type codes turned into names, it counts them, and it starts an
 * asynchronous refresh. The refresh first takes a per-channel task lock through TaskLogService. It
 * then asks ChannelBeanFactory for the channel's flow handler and lets that handler create the
 * DataTask. The handler's refresh and a channel report refresh are handed to the shared
 * ExecutorService. The DataTask is returned right away, before the background work has run.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.FlowTypeEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowVO;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.instruction.ChannelReportInstruction;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelActualPayFlowService;
import com.calvatro.finance.service.channel.ChannelTypeService;
import com.calvatro.finance.service.channel.impl.analysisFlowDetail.ChannelFlowDataAbstractHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.data.task.DataTask;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class ChannelActualPayFlowServiceImpl extends OdyEntityService<ChannelActualPayFlowPO, ChannelActualPayFlowVO, PageQueryArgs, QueryArgs, ChannelActualPayFlowMapper> implements ChannelActualPayFlowService {

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Resource
    private ChannelTypeService channelTypeService;

    @Resource
    private ExecutorService executorService;

    @Resource
    private TaskLogService taskLogService;

    @Resource
    private ChannelReportInstruction channelReportInstruction;

    /**
     * Supplies this injected mapper to the base OdyEntityService; the custom queries below call
     * the same instance directly.
     */
    @Override
    protected ChannelActualPayFlowMapper getMapper() {
        return channelActualPayFlowMapper;
    }

    @Override
    public List<ChannelActualPayFlowVO> queryReconciliationFileList(ActualPayFlowDTO baseParam) {
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = channelActualPayFlowMapper.selectActualPayFlowFileList(baseParam);
        //获取业务类型
        Map<String, Integer> businessMap = channelTypeService.queryChannelBusinessType(1).get(baseParam.getChannelCode());
        // Inverts name-to-code into code-to-name so each row's numeric code can be looked up;
        // Collectors.toMap throws IllegalStateException if two names share one code.
        Map<Integer, String> businessEnumMap =businessMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        //财务类型
        Map<String, Integer> fianceTypeMap = channelTypeService.queryChannelFianceType(1).get(baseParam.getChannelCode());
        Map<Integer, String> fianceTypeEnumMap = fianceTypeMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        return channelActualPayFlowPOS.stream().map(p -> {
            ChannelActualPayFlowVO vo = new ChannelActualPayFlowVO();
            // Same-named properties are copied first, so the two display strings set below are the
            // only fields added on top of the record.
            BeanUtils.copyProperties(p, vo);
            // A code missing from the inverted map leaves the display string null rather than
            // failing; e.g. businessTypeEnum 3 with no name mapped to 3 gives businessTypeEnumStr
            // null.
            String businessTypeEnumStr = businessEnumMap.get(p.getBusinessTypeEnum());
            String fianceTypeEnumStr = fianceTypeEnumMap.get(p.getBillingTypeEnum());
            vo.setBusinessTypeEnumStr(businessTypeEnumStr);
            vo.setBillingTypeEnumStr(fianceTypeEnumStr);
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public Integer queryReconciliationFileListCount(ActualPayFlowDTO baseParam) {
        // Counts with a separate mapper statement; the type-name mapping done by the list method
        // plays no part here.
        return channelActualPayFlowMapper.selectReconciliationFileListCount(baseParam);
    }

    @MethodLog
    @Override
    public DataTask refreshWithTx(ActualPayFlowDTO actualPayFlowDTO) {
        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName("channelRefreshActual");
        // The lock key combines the CHANNEL_B2C_CHECK task type with the channel code, and the
        // third key part is left null.
        taskLogDTO.setTaskLogKeyDTO(new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), actualPayFlowDTO.getChannelCode(), null));
        TaskLogPO taskLogPO;
        try {
            //锁住渠道任务
            taskLogPO = taskLogService.lock(taskLogDTO);
        } catch (BusinessException e) {
            // A BusinessException from the lock and a null lock result both reach the user as the
            // same message, that a bill is already being generated.
            throw new VisibleException("存在正在生成的账单");
        }
        if (taskLogPO == null){
            throw new VisibleException("存在正在生成的账单");
        }
        // Captured on the calling thread because the work runs on an executor thread; it is
        // reinstalled as the first step inside the task.
        Map<String, String> contextMap = SystemContext.getContextMap();
        String channelCode = actualPayFlowDTO.getChannelCode();
        ChannelFlowDataAbstractHandler channelFlowDataAbstractHandler = channelBeanFactory.createChannelFlowDataHandler(channelCode);
        // The DataTask is created before the task is queued, so the caller gets a handle at once
        // and the worker receives the same object.
        DataTask dataTask = channelFlowDataAbstractHandler.addFlowRefreshLog(actualPayFlowDTO.getFlowType());
        //异步获取流水数据
        RunnableWrapper finalRunnableWrapper = RunnableWrapper.of(() -> {
            SystemContext.setContextMap(contextMap);
            // A flow type that matches neither ACTUAL_PAY_FLOW nor IMPORT_DATA skips the handler
            // refresh, but the channel report refresh below still runs.
            if(Objects.equals(actualPayFlowDTO.getFlowType(), FlowTypeEnum.ACTUAL_PAY_FLOW.getKey())){
                channelFlowDataAbstractHandler.refreshActualPayFlow(actualPayFlowDTO,dataTask,taskLogPO);
            } else if (Objects.equals(actualPayFlowDTO.getFlowType(), FlowTypeEnum.IMPORT_DATA.getKey())){
                channelFlowDataAbstractHandler.refreshImportData(actualPayFlowDTO,dataTask,taskLogPO);
            }
            // Runs after the handler refresh in the same task, for this channel over the requested
            // start and end time.
            channelReportInstruction.refreshByChannelAndDate(actualPayFlowDTO.getStartTime(), actualPayFlowDTO.getEndTime(),channelCode);

        });
        // execute returns without waiting, so an exception thrown inside the task never reaches
        // this caller.
        executorService.execute(finalRunnableWrapper);
        return dataTask;
    }
}
