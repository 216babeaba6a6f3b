/*
 * JD variant with two refresh paths. For platform flows, the inherited refreshActualPayFlow drives
 * paging, getRefreshedFlows derives each row's types, and the overridden compare also checks the
 * billing type name. For offline imported flows, refreshImportData runs
 * batchUpdateImportActualPay, which pages ChannelActualFlowImportPO rows by id; getImportFlows
 * recalculates them and the one-argument compare writes back changed rows, after which the totals
 * go through updateDataTaskLog. The mapper and task log service are injected here because the base
 * class keeps its own private.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.task.DataTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class JdChannelFlowDataHandler extends ChannelFlowDataAbstractHandler {

    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;

    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    /**
     * Separate from the base class's private mapper of the same name; used for this class's batch
     * update of platform flows.
     */
    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Resource
    private TaskLogService taskLogService;

    @Override
    public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> list) {
        logger.info("刷新京东渠道流水");
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>(list.size());
        for (ChannelActualPayFlowPO channelActualPayFlowPO : list) {
            JdFlowFinanceTypeEnum financeTypeEnum = jdEnumParseService.getFinanceTypeEnum(channelActualPayFlowPO);
            Integer businessTypeEnum = jdEnumParseService.getBusinessType(channelActualPayFlowPO);
            // The value and name of one parsed finance type enum give billingTypeEnum and
            // billingType, so the two always agree on the new row.
            Integer billingTypeEnum = financeTypeEnum.getValue();
            String billingType = financeTypeEnum.getName();
            // Rows are built one per input, in input order, since compare pairs by index.
            ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();
            buildPO.setId(channelActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum);
            buildPO.setBillingTypeEnum(billingTypeEnum);
            buildPO.setBillingType(billingType);
            buildPO.setChannelCode(channelActualPayFlowPO.getChannelCode());
            channelActualPayFlowPOS.add(buildPO);
        }
        return channelActualPayFlowPOS;
    }

    @Override
    public DataTask compare(List<ChannelActualPayFlowPO> oldList, List<ChannelActualPayFlowPO> newList) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<ChannelActualPayFlowPO> updateList = new ArrayList<>();
        // Same index pairing and counting as the base compare, but a row also counts as changed
        // when only billingType differs; e.g. a row with equal enums but a changed billing type
        // name goes into updateList.
        for (int i = 0; i < newList.size(); i++) {
            ChannelActualPayFlowPO newPO = newList.get(i);
            ChannelActualPayFlowPO oldPO = oldList.get(i);
            // 关键字段是否相等
            boolean equalsBusinessTypeEnum = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean equalsBillingTypeEnum = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            boolean equalsBillingType = Objects.equals(oldPO.getBillingType(), newPO.getBillingType());
            if (equalsBusinessTypeEnum && equalsBillingTypeEnum && equalsBillingType) {
                failTotal++;
            } else {
                updateList.add(newPO);
            }
        }
        // 更新
        if (CollectionUtil.isNotEmpty(updateList)) {
            // Writes only the three type columns, matched on id; unlike the base compare, no
            // update* audit columns are included.
            channelActualPayFlowMapper.batchUpdate(new BatchUpdateParam(updateList)
                    .withUpdateFields(new String[]{"businessTypeEnum", "billingTypeEnum", "billingType"})
                    .eqField(new String[]{ "id"}));
        }
        int total = oldList.size();
        dataTask.setTotalCount(total);
        dataTask.setSuccessCount(total - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }

    @Override
    public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask, TaskLogPO taskLogPO) {
        // Unlike refreshActualPayFlow, the DataTask counts are written inside
        // batchUpdateImportActualPay; here exceptions mark both records failed, and finishTask
        // always runs.
        try {
            batchUpdateImportActualPay(actualPayFlowDTO, updateDataTask);
            // 任务成功
            taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
        } catch (Exception e) {
            //更新任务为失败
            taskLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
            logger.info("刷新京东线下导入流水失败:actualPayFlowDTO:{},错误原因:{}", JSONObject.toJSONString(actualPayFlowDTO), e.toString());
            updateErrorDataTaskLog(updateDataTask);
        } finally {
            taskLogService.finishTask(taskLogPO);
        }
    }

    /**
     * 刷新线下导入流水
     */
    public void batchUpdateImportActualPay(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        String channelCode = actualPayFlowDTO.getChannelCode();
        Integer businessTypeEnum = actualPayFlowDTO.getBusinessTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();
        // 查询最小ID
        Map<String, Object> params = new HashMap<>();
        // The min-id query gets a single businessTypeEnum value here, not a list as in the base
        // refresh.
        params.put("businessTypeEnum", businessTypeEnum);
        params.put("channelCode", channelCode);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        Long maxId = channelActualFlowImportMapper.selectMinIdByParams(params);
        // No matching import rows: the task is still closed as SUCCESS with zero counts.
        if (ObjectUtil.isEmpty(maxId)) {
            logger.info("最小Id为空");
            updateDataTaskLog(0, 0, 0, updateDataTask);
            return;
        }
        int total = 0, failTotal = 0, successTotal = 0;
        // The cursor is set one below the smallest id so the strict gt filter keeps that row; e.g.
        // min id 50 gives 49.
        maxId = maxId - 1;
        // 执行逻辑
        do {
            QueryParam queryParam = new Q().gte("entryTime", startTime)
                    .lte("entryTime", endTime)
                    .eq("channelCode", channelCode)
                    .eq("businessTypeEnum", businessTypeEnum)
                    .gt("id", maxId);
            // Same keyset paging as the base class: at most 4000 rows ordered by id, no count
            // query, with startPage applying only to the list call right after it.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualFlowImportPO> list = channelActualFlowImportMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list empty, maxId:{}", maxId);
                break;
            }
            int currentSize = list.size();
            // Because of the ascending order, the last row has the largest id and becomes the
            // cursor for the next page.
            maxId = list.get(list.size() - 1).getId();
            logger.info("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list size:{}, maxId:{}", currentSize, maxId);
            DataTask dataTask = compare(list);
            total += dataTask.getTotalCount();
            failTotal += dataTask.getFailedCount();
            successTotal += dataTask.getSuccessCount();
            // A short page ends the loop; a full final page costs one more query that comes back
            // empty.
            if (currentSize < 4000) {
                break;
            }
        } while (true);
        // Reached only when no page threw; exceptions propagate to refreshImportData.
        updateDataTaskLog(total, successTotal, failTotal, updateDataTask);
    }

    /**
     * 获取线下导入数据
     * @param list
     * @return
     */
    public List<ChannelActualFlowImportPO> getImportFlows(List<ChannelActualFlowImportPO> list) {
        // Recalculates each imported row with the offline parsers: the business type name and
        // value come from one JdFlowBusinessTypeEnum, and the billing type enum from
        // getOffLineFinanceType. The output keeps input order and size, so compare can pair rows
        // by index.
        ArrayList<ChannelActualFlowImportPO> channelActualFlowImportPOList = new ArrayList<>();
        for (ChannelActualFlowImportPO channelActualFlowImportPO : list) {
            ChannelActualFlowImportPO buildPO = new ChannelActualFlowImportPO();
            JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = jdEnumParseService.getOffLineBusinessEnum(channelActualFlowImportPO);
            Integer billingTypeEnum = jdEnumParseService.getOffLineFinanceType(channelActualFlowImportPO);
            buildPO.setId(channelActualFlowImportPO.getId());
            buildPO.setBusinessType(jdFlowBusinessTypeEnum.getName());
            buildPO.setBusinessTypeEnum(jdFlowBusinessTypeEnum.getValue());
            buildPO.setBillingTypeEnum(billingTypeEnum);
            buildPO.setChannelCode(channelActualFlowImportPO.getChannelCode());
            channelActualFlowImportPOList.add(buildPO);
        }
        return channelActualFlowImportPOList;
    }

    /**
     * 比较数据
     */
    DataTask compare(List<ChannelActualFlowImportPO> list) {
        // Package-private overload for imported rows that recalculates the page itself through
        // getImportFlows. Here oldPO is the recalculated row, newPO the stored one, and oldPO is
        // what gets written. Rows equal in business type enum, billing type enum and business type
        // name count as failed; the others are updated. Example: a page of 4000 with 3990
        // unchanged gives success 10, failed 3990.
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<ChannelActualFlowImportPO> updateList = new ArrayList<>();
        List<ChannelActualFlowImportPO> channelActualFlowImportPOList = getImportFlows(list);
        for (int i = 0; i < channelActualFlowImportPOList.size(); i++) {
            ChannelActualFlowImportPO oldPO = channelActualFlowImportPOList.get(i);
            ChannelActualFlowImportPO newPO = list.get(i);
            boolean businessTypeEnumFlag = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean billingTypeEnumFlag = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            boolean businessTypeFlag = Objects.equals(oldPO.getBusinessType(), newPO.getBusinessType());
            if (businessTypeEnumFlag && billingTypeEnumFlag && businessTypeFlag) {
                failTotal++;
            }else {
                updateList.add(oldPO);
            }
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            // Writes the three recalculated columns, matched on id; rows counted as failed are not
            // touched.
            channelActualFlowImportMapper.batchUpdate(new BatchUpdateParam(updateList)
                    .withUpdateFields(new String[]{"businessTypeEnum", "billingTypeEnum", "businessType"})
                    .eqField(new String[]{"id"}));
        }
        // Total is the stored page size, equal to the recalculated list size because
        // getImportFlows builds one row per input.
        int total = list.size();
        dataTask.setTotalCount(total);
        dataTask.setSuccessCount(total - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }
}
