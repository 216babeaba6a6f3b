/*
 * Manages accumulated channel difference statistics: paged queries, sums, and two recollation
 * paths that hand work to DiffStaticsProcessBean. againCollate and rollBackAndAgainCollate share
 * one sequence: set the user and company context, load matching records, take a task-log lock
 * keyed by channel and store, mark the records DOING and write a start entry per record to the
 * config log, then start the process bean. The lock is taken before the process bean runs, so a
 * second recollation on the same key is turned away with a visible error. booleanCanAgainCreate is
 * a pre-check that throws when a record is busy or older periods are unchecked.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.utils.TraceIdUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelAccumulateDiffStaticsMapper;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsDetailDTO;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsQueryDTO;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelAccumulateDiffStaticsPO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.channel.ChannelAccumulateDiffStaticsVO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.DiffStaticsProcessBean;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelAccumulateDiffStaticsService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ChannelAccumulateDiffStaticsServiceImpl extends OdyEntityService<ChannelAccumulateDiffStaticsPO, ChannelAccumulateDiffStaticsVO,
        PageQueryArgs, QueryArgs, ChannelAccumulateDiffStaticsMapper> implements ChannelAccumulateDiffStaticsService {

    private static final Logger log = LoggerFactory.getLogger(ChannelAccumulateDiffStaticsServiceImpl.class);

    @Resource
    private ChannelAccumulateDiffStaticsMapper channelAccumulateDiffStaticsMapper;
    @Resource
    private TaskLogService taskLogService;
    @Resource
    private SysConfigLogService sysConfigLogService;
    @Resource
    private DiffStaticsProcessBean diffStaticsProcessBean;

    /**
     * Hands this mapper to OdyEntityService so inherited operations such as updateWithTx run
     * against the statistics table.
     */
    @Override
    protected ChannelAccumulateDiffStaticsMapper getMapper() {
        return this.channelAccumulateDiffStaticsMapper;
    }

    /**
     * The page query, its count and listSum all take the same DTO, so the rows, the total and the
     * sums use one set of filters.
     */
    @Override
    public List<ChannelAccumulateDiffStaticsVO> queryListPage(ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) {
        return channelAccumulateDiffStaticsMapper.selectPage(channelAccumulateDiffStaticsQueryDTO);
    }

    @Override
    public Integer queryListPageCount(ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) {
        return channelAccumulateDiffStaticsMapper.selectPageCount(channelAccumulateDiffStaticsQueryDTO);
    }

    @Override
    public Map<String, String> listSum(ChannelAccumulateDiffStaticsQueryDTO channelAccumulateDiffStaticsQueryDTO) {
        return channelAccumulateDiffStaticsMapper.listSum(channelAccumulateDiffStaticsQueryDTO);
    }

    /**
     * Starts a recollation for one record (by id) or for every record of a channel; fails with a
     * visible error when nothing matches or a check is already locked.
     */
    @Override
    @MethodLog
    public void againCollate(ChannelAccumulateDiffStaticsDetailDTO channelAccumulateDiffStaticsDetailDTO) {
        // The user token and a fixed company id go into thread context before any query; the
        // context map is later passed on to the process bean.
        EmployeeContainer.setUt(channelAccumulateDiffStaticsDetailDTO.getUt());
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Long id = channelAccumulateDiffStaticsDetailDTO.getId();
        String channelCode = channelAccumulateDiffStaticsDetailDTO.getChannelCode();
        // Both filters are optional; with neither id nor channelCode set, the list query has no
        // conditions.
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
        }
        List<ChannelAccumulateDiffStaticsPO> channelAccumulateDiffStaticsPOS = channelAccumulateDiffStaticsMapper.list(queryParam);
        if (CollectionUtils.isEmpty(channelAccumulateDiffStaticsPOS)) {
            throw new VisibleException("当前累计差异统计信息不存在");
        }
        List<Long> ids = channelAccumulateDiffStaticsPOS.stream().map(x -> x.getId()).collect(Collectors.toList());
        ChannelAccumulateDiffStaticsPO update = new ChannelAccumulateDiffStaticsPO();
        update.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        updateWithTx(update);

        JsonObject content = new JsonObject();
        content.addProperty("channelCode", channelCode);
        content.addProperty("traceId", TraceIdUtil.getTraceId());
        // billMonth and storeId go into the task log content only when exactly one record matched;
        // with several records only channelCode and traceId are logged.
        if (1 == channelAccumulateDiffStaticsPOS.size()) {
            content.addProperty("billMonth", FinDateUtils.transferDateStr(channelAccumulateDiffStaticsPOS.get(0).getBillMonth()));
            content.addProperty("storeId", channelAccumulateDiffStaticsPOS.get(0).getStoreId());
        }
        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName("againCollate");
        taskLogDTO.setContent(content.toString());
        taskLogDTO.setThirdOperator(SessionHelper.getUsername());
        // The lock key uses the first record's store id, even when the channel query matched
        // records from several stores.
        TaskLogKeyDTO taskLogKeyDTO = new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), channelCode, channelAccumulateDiffStaticsPOS.get(0).getStoreId());
        taskLogDTO.setTaskLogKeyDTO(taskLogKeyDTO);
        TaskLogPO taskLog;
        // A BusinessException from the lock is reported to the user as a bill already being
        // checked; the status update and logs below happen only after the lock succeeds.
        try {
            taskLog = taskLogService.lock(taskLogDTO);
        } catch (BusinessException e) {
            throw new VisibleException("存在正在核对的账单");
        }
        // Only the listed ids within this channel are set to DOING.
        channelAccumulateDiffStaticsMapper.updateField(new UpdateFieldParam("generateStatus", TaskStatusEnum.DOING.getKey()).in("id", ids).eq("channelCode", channelCode));
        // 重新计算开始，打上开始日志
        for (ChannelAccumulateDiffStaticsPO channelAccumulateDiffStaticsPO : channelAccumulateDiffStaticsPOS) {
            String operateBefore = JSON.toJSONString(channelAccumulateDiffStaticsPO);
            // REGENERATE is passed, so buildSysConfigLog fills only the before content.
            SysConfigLogPO sysConfigLogPO = buildSysConfigLog(channelAccumulateDiffStaticsPO, operateBefore, ChanelSettleBillOperate.REGENERATE.getKey());
            sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
        }
        // The store id comes from the request DTO, not from the loaded records. Exceptions from
        // reStatics are not caught here, so this method never sets generateStatus to FAIL itself.
        diffStaticsProcessBean.reStatics(channelCode, channelAccumulateDiffStaticsDetailDTO.getStoreId(), taskLog.getCode(), SystemContext.getContextMap());
    }

    /**
     * Same loading and locking steps as againCollate, but the start logs are written before the
     * DOING update, and the process bean is called with the request's storeId.
     */
    @Override
    @MethodLog
    public void rollBackAndAgainCollate(ChannelAccumulateDiffStaticsDetailDTO channelAccumulateDiffStaticsDetailDTO) {
        EmployeeContainer.setUt(channelAccumulateDiffStaticsDetailDTO.getUt());
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Long id = channelAccumulateDiffStaticsDetailDTO.getId();
        String channelCode = channelAccumulateDiffStaticsDetailDTO.getChannelCode();
        Long storeId = channelAccumulateDiffStaticsDetailDTO.getStoreId();
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
        }
        List<ChannelAccumulateDiffStaticsPO> channelAccumulateDiffStaticsPOS = channelAccumulateDiffStaticsMapper.list(queryParam);
        if (CollectionUtils.isEmpty(channelAccumulateDiffStaticsPOS)) {
            throw new VisibleException("当前累计差异统计信息不存在");
        }
        List<Long> ids = channelAccumulateDiffStaticsPOS.stream().map(x -> x.getId()).collect(Collectors.toList());
        ChannelAccumulateDiffStaticsPO update = new ChannelAccumulateDiffStaticsPO();
        update.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        updateWithTx(update);
        // 加锁
        JsonObject content = new JsonObject();
        content.addProperty("channelCode", channelCode);
        content.addProperty("traceId", TraceIdUtil.getTraceId());
        if (1 == channelAccumulateDiffStaticsPOS.size()) {
            content.addProperty("billMonth", FinDateUtils.transferDateStr(channelAccumulateDiffStaticsPOS.get(0).getBillMonth()));
            content.addProperty("storeId", channelAccumulateDiffStaticsPOS.get(0).getStoreId());
        }
        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName("rollBackAndAgainCollate");
        taskLogDTO.setContent(content.toString());
        taskLogDTO.setThirdOperator(SessionHelper.getUsername());
        TaskLogKeyDTO taskLogKeyDTO = new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), channelCode, channelAccumulateDiffStaticsPOS.get(0).getStoreId());
        taskLogDTO.setTaskLogKeyDTO(taskLogKeyDTO);
        TaskLogPO taskLog;
        try {
            taskLog = taskLogService.lock(taskLogDTO);
        } catch (BusinessException e) {
            throw new VisibleException("存在正在核对的账单");
        }

        // 重新计算开始，打上开始日志
        for (ChannelAccumulateDiffStaticsPO channelAccumulateDiffStaticsPO : channelAccumulateDiffStaticsPOS) {
            String operateBefore = JSON.toJSONString(channelAccumulateDiffStaticsPO);
            SysConfigLogPO sysConfigLogPO = buildSysConfigLog(channelAccumulateDiffStaticsPO, operateBefore, ChanelSettleBillOperate.REGENERATE.getKey());
            sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
        }
        channelAccumulateDiffStaticsMapper.updateField(new UpdateFieldParam("generateStatus", TaskStatusEnum.DOING.getKey()).in("id", ids).eq("channelCode", channelCode));

        // A failure in the process bean is logged and turns the matched records to FAIL; the
        // exception is not rethrown, so the caller sees a normal return.
        try {
            diffStaticsProcessBean.rollBackAndAgainCollate(channelCode, storeId, taskLog.getCode(), SystemContext.getContextMap());
        } catch (Exception e) {
            log.error("rollBackAndAgainCollate error:", e);
            channelAccumulateDiffStaticsMapper.updateField(new UpdateFieldParam("generateStatus", TaskStatusEnum.FAIL.getKey()).in("id", ids).eq("channelCode", channelCode));
        }
    }

    /**
     * Returns true when recollation may start and otherwise throws a VisibleException; it never
     * returns false.
     */
    @Override
    @DataAuth(disableNamespace = "com.calvatro.finance.business.mapper.TaskLogMapper")
    public Boolean booleanCanAgainCreate(ChannelAccumulateDiffStaticsDetailDTO channelAccumulateDiffStaticsDetailDTO) {
        Long id = channelAccumulateDiffStaticsDetailDTO.getId();
        String channelCode = channelAccumulateDiffStaticsDetailDTO.getChannelCode();
        Long storeId = channelAccumulateDiffStaticsDetailDTO.getStoreId();
        QueryParam queryParam = new Q();
        // With an id, one record is loaded, narrowed by channel and store when they are given, and
        // checked on its own.
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
            if (ObjectUtil.isNotEmpty(channelCode)) {
                queryParam.eq("channelCode", channelCode);
            }
            if (ObjectUtil.isNotEmpty(storeId)) {
                queryParam.eq("storeId", storeId);
            }
            ChannelAccumulateDiffStaticsPO current = channelAccumulateDiffStaticsMapper.get(queryParam);
            if (ObjectUtil.isEmpty(current)) {
                throw new VisibleException("当前累计差异统计信息不存在");
            }

            // A record already in DOING is rejected, matching the status the recollation methods
            // set before they start work.
            if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
                throw new VisibleException("当前店铺正在核对中,稍后再试");
            }
            // The cutoff date depends on whether today is the first day of the month and is
            // written into the caller's DTO, which the unchecked-history query then reads.
            Date currentDate = LocalDate.now().getDayOfMonth() == 1 ? DateUtils.getLastDayOfTwoMonthAgo(new Date()) : DateUtils.getLastDayOfLastMonth(new Date());
            channelAccumulateDiffStaticsDetailDTO.setCurrentDate(currentDate);
            List<ChannelAccumulateDiffStaticsVO> channelAccumulateDiffStaticsVOS = channelAccumulateDiffStaticsMapper.queryHistoricalNotChecked(channelAccumulateDiffStaticsDetailDTO);
            if (CollectionUtils.isNotEmpty(channelAccumulateDiffStaticsVOS)) {
                throw new VisibleException(current.getChannelName() + "渠道" + current.getStoreName() + "存在历史账期尚未核对");
            }
        } else {
            if (ObjectUtil.isNotEmpty(channelCode)) {
                queryParam.eq("channelCode", channelCode);
            }
            List<ChannelAccumulateDiffStaticsPO> list = channelAccumulateDiffStaticsMapper.list(queryParam);
            if (CollectionUtils.isEmpty(list)) {
                throw new VisibleException("当前渠道统计信息不存在");
            }
            Date currentDate = LocalDate.now().getDayOfMonth() == 1 ? DateUtils.getLastDayOfTwoMonthAgo(new Date()) : DateUtils.getLastDayOfLastMonth(new Date());
            channelAccumulateDiffStaticsDetailDTO.setCurrentDate(currentDate);
            List<ChannelAccumulateDiffStaticsVO> channelAccumulateDiffStaticsVOS = channelAccumulateDiffStaticsMapper.queryHistoricalNotChecked(channelAccumulateDiffStaticsDetailDTO);
            if (CollectionUtils.isNotEmpty(channelAccumulateDiffStaticsVOS)) {
                List<String> storeNames = new ArrayList<>();
                // channelName keeps the value from the last row in the loop; for rows of stores A
                // and B the message reads the channel name, then "A, B", then the
                // unchecked-history text.
                String channelName = "";
                for (ChannelAccumulateDiffStaticsVO channelAccumulateDiffStaticsVO : channelAccumulateDiffStaticsVOS) {
                    channelName = channelAccumulateDiffStaticsVO.getChannelName();
                    String storeName = channelAccumulateDiffStaticsVO.getStoreName();
                    storeNames.add(storeName);
                }
                StringBuffer errorMsg = new StringBuffer();
                errorMsg.append(channelName + "渠道").append(String.join(", ", storeNames) + "存在历史账期尚未核对");
                throw new VisibleException(errorMsg.toString());
            }
        }

        return true;
    }

    /**
     * Builds the config log entry: the before content is the serialized record plus operate and
     * its name. After content is set only for operations other than REGENERATE, and both callers
     * here pass REGENERATE.
     */
    private SysConfigLogPO buildSysConfigLog(ChannelAccumulateDiffStaticsPO channelAccumulateDiffStaticsPO, String operateBefore, Integer operate) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setSubModel(channelAccumulateDiffStaticsPO.getChannelCode());
        sysConfigLogPO.setRefId(channelAccumulateDiffStaticsPO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.CHANNEL_ACCUMULATE_DIFF_CHECK.getName());
        JSONObject jsonObject = JSONObject.parseObject(operateBefore);
        jsonObject.put("operate", operate);
        String operateName = ChanelSettleBillOperate.getOperateName(operate);
        jsonObject.put("operateName", operateName);
        sysConfigLogPO.setBeforeContent(JSON.toJSONString(jsonObject));
        if (!ChanelSettleBillOperate.REGENERATE.getKey().equals(operate)) {
            sysConfigLogPO.setAfterContent(JSON.toJSONString(channelAccumulateDiffStaticsPO));
        }
        return sysConfigLogPO;
    }

}
