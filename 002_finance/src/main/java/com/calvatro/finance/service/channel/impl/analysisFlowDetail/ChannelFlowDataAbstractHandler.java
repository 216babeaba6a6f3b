/*
 * Re-derives the business and billing type enums of stored channel pay flows for one channel,
 * business type and entry-time window, writes back only the rows whose values changed, and records
 * the outcome in a DataTask and a TaskLogPO. addFlowRefreshLog inserts a DataTask in DOING state
 * and keeps its generated id on the object. refreshActualPayFlow pages through the rows in
 * refreshActualPayFlowTask, asks the subclass for recalculated rows through getRefreshedFlows and
 * lets compare batch-update the differences. The totals then go to updateDataTaskLog, or
 * updateErrorDataTaskLog marks the task failed.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.context.UserContext;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.FlowTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.IDataTaskWrite;
import com.calvatro.user.client.api.EmployeeContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public abstract class ChannelFlowDataAbstractHandler {

    /**
     * Public so subclasses log through the same logger.
     */
    public static final Logger logger = LogUtils.getLogger(ChannelFlowDataAbstractHandler.class);

    /**
     * Private, so a subclass that needs this mapper injects its own.
     */
    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Resource
    private TaskLogService taskLogService;

    @Resource
    private IDataTaskWrite iDataTaskWrite;


    /**
     * 刷新流水
     * @param actualPayFlowDTO
     * @param updateDataTask
     * @param taskLogPO
     */
    public void refreshActualPayFlow(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask, TaskLogPO taskLogPO) {
        logger.info("执行解析流水刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        // Exceptions from the refresh and from the success update are caught and mark both records
        // failed; finishTask runs in the finally block either way.
        try {
            DataTask dataTask = refreshActualPayFlowTask(actualPayFlowDTO);
            updateDataTaskLog(dataTask.getTotalCount(), dataTask.getSuccessCount(), dataTask.getFailedCount(), updateDataTask);
            taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
        } catch (Exception e) {
            logger.info("执行解析流水失败actualPayFlowDTO:{},错误原因:{}", JSONObject.toJSONString(actualPayFlowDTO), e.toString());
            updateErrorDataTaskLog(updateDataTask);
            // 任务失败
            taskLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
        } finally {
            taskLogService.finishTask(taskLogPO);
        }
    }

    /**
     * 刷新导入数据
     * @param actualPayFlowDTO
     * @param updateDataTask
     * @param taskLogPO
     */
    public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask, TaskLogPO taskLogPO) {

    }

    /**
     * 刷新流水日志拆分
     *
     * @param actualPayFlowDTO
     * @return
     */
    private DataTask refreshActualPayFlowTask(ActualPayFlowDTO actualPayFlowDTO) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        String channelCode = actualPayFlowDTO.getChannelCode();
        Integer businessTypeEnum = actualPayFlowDTO.getBusinessTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();
        // 查询最小ID
        Map<String, Object> params = new HashMap<>();
        params.put("businessTypeEnums", Collections.singletonList(businessTypeEnum));
        params.put("channelCode", channelCode);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // maxId first holds the smallest matching id and then serves as the exclusive paging
        // cursor; the min-id query filters on a one-element list of business types, while the page
        // query uses equality.
        Long maxId = channelActualPayFlowMapper.selectMinIdByParams(params);
        int total = 0, successTotal = 0, failTotal = 0;
        DataTask dataTask = new DataTask();
        // No matching rows: a fresh DataTask is returned without running any page, so its counts
        // are whatever a new DataTask holds.
        if (ObjectUtil.isEmpty(maxId)) {
            logger.info("执行渠道流水解析刷新,最小Id为空");
            return dataTask;
        }
        // Stepping back one makes the strict gt("id", ...) filter include the smallest row; e.g.
        // min id 100 gives cursor 99, so the first page starts at 100.
        maxId = maxId - 1;
        // 执行逻辑
        do {
            QueryParam queryParam = new Q().gte("entryTime", startTime).lte("entryTime", endTime)
                    .eq("channelCode", channelCode).eq("businessTypeEnum", businessTypeEnum).gt("id", maxId);
            // Page 1 of at most 4000 rows with no count query; because the id cursor moves forward
            // each loop, page 1 is always the next slice. startPage and orderBy apply to the next
            // mapper query, so nothing may run between them and list.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualPayFlowPO> list = channelActualPayFlowMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelFlowRefreshServiceImpl channelActualPayFlowMapper.list empty, maxId:{}", maxId);
                break;
            }
            int currentSize = list.size();
            // Rows come back in ascending id order, so the last one carries the largest id and
            // becomes the next cursor.
            maxId = list.get(list.size() - 1).getId();
            List<ChannelActualPayFlowPO> refreshedList = getRefreshedFlows(list);
            // dataTask is replaced by each page's result; totals are kept separately and written
            // back onto the last result after the loop.
            dataTask = compare(list, refreshedList);
            total += dataTask.getTotalCount();
            successTotal += dataTask.getSuccessCount();
            failTotal += dataTask.getFailedCount();
            logger.info("ChannelFlowRefreshServiceImpl channelActualPayBillMapper.list size:{}, maxId:{}", currentSize, maxId);
            // A page shorter than 4000 means the range is exhausted; a full final page costs one
            // more query that comes back empty.
            if (currentSize < 4000) {
                break;
            }
        } while (true);
        dataTask.setSuccessCount(successTotal);
        dataTask.setTotalCount(total);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }

    /**
     * 获取新的流水
     *
     * @param list 流水
     * @return new 流水
     */
    abstract public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> list);

    /**
     * 比较list
     * @param oldList
     * @param newList
     * @return
     */
    public DataTask compare(List<ChannelActualPayFlowPO> oldList, List<ChannelActualPayFlowPO> newList) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<ChannelActualPayFlowPO> updateList = new ArrayList<>();
        // Pairs rows by index, so newList must follow oldList's order and be no longer than it. A
        // row whose business and billing type enums both match counts as failed (nothing to
        // change), and the rest are batch-updated. Example: 10 old rows with 7 unchanged give
        // total 10, success 3, failed 7.
        for (int i = 0; i < newList.size(); i++) {
            ChannelActualPayFlowPO newPO = newList.get(i);
            ChannelActualPayFlowPO oldPO = oldList.get(i);
            // 关键字段是否相等
            boolean equalsBusinessTypeEnum = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean equalsBillingTypeEnum = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            if (equalsBusinessTypeEnum && equalsBillingTypeEnum) {
                failTotal++;
            } else {
                updateList.add(newPO);
            }
        }
        // 更新
        if (CollectionUtil.isNotEmpty(updateList)) {
            // Only the listed columns are written, matched on id; the update* columns take
            // whatever the new row objects carry.
            channelActualPayFlowMapper.batchUpdate(new BatchUpdateParam(updateList)
                    .withUpdateFields(new String[]{"businessTypeEnum", "billingTypeEnum", "updateUserid","updateUsername","updateTime"})
                    .eqField(new String[]{ "id"}));
        }
        // Total comes from oldList, so rows beyond newList's length count as success without being
        // checked.
        int total = oldList.size();
        dataTask.setTotalCount(total);
        dataTask.setSuccessCount(total - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }

    /**
     * 插入刷新
     * @param flowType
     * @return
     */
    public DataTask addFlowRefreshLog(Integer flowType) {
        // 插入一条刷新记录
        DataTask dataTask = new DataTask();
        // Builds a DOING task with zero counts, a task type mapped from flowType, and company and
        // creator taken from the current contexts.
        dataTask.setPool("finance");
        dataTask.setType(1);
        String taskType = FlowTypeEnum.getTaskType(flowType);
        dataTask.setTaskType(taskType);
        dataTask.setStatus(TaskStatusEnum.DOING.getKey());
        dataTask.setTotalCount(0);
        dataTask.setSuccessCount(0);
        dataTask.setFailedCount(0);
        dataTask.setFileName("流水解析刷新.xlsx");
        dataTask.setStartTime(new Date());
        dataTask.setCompanyId(SystemContext.getCompanyId());
        dataTask.setCreateUserid(EmployeeContainer.getUserId());
        dataTask.setCreateUsername(EmployeeContainer.getUserInfo().getUsername());
        dataTask.setServerIp(UserContext.getServerIp());
        dataTask.setIsDeleted(CommonConst.IS_DELETED_NO);
        // The id returned by the insert is set on the object, so it is carried when the object is
        // later passed to updateDataTaskLog or updateErrorDataTaskLog.
        Long id = iDataTaskWrite.add(dataTask);
        dataTask.setId(id);
        return dataTask;
    }

    /**
     * 更新任务
     * @param total
     * @param successTotal
     * @param failTotal
     * @param dataTask
     */
    public void updateDataTaskLog(int total, int successTotal, int failTotal, DataTask dataTask) {
        // Marks the task SUCCESS, overwrites its three counts and end time, then persists it.
        dataTask.setStatus(TaskStatusEnum.SUCCESS.getKey());
        dataTask.setTotalCount(total);
        dataTask.setSuccessCount(successTotal);
        dataTask.setFailedCount(failTotal);
        dataTask.setEndTime(new Date());
        // 修改记录
        iDataTaskWrite.update(dataTask);
    }

    /**
     * 更新异常任务
     *
     * @param dataTask
     */
    public void updateErrorDataTaskLog(DataTask dataTask) {
        // Marks the task FAIL with an end time and leaves its counts as they were.
        dataTask.setStatus(TaskStatusEnum.FAIL.getKey());
        dataTask.setEndTime(new Date());
        // 修改记录
        iDataTaskWrite.update(dataTask);
    }

}
