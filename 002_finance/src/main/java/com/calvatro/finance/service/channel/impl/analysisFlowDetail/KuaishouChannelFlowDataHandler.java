/*
 * Recomputes the business-type and billing-type enums of imported Kuaishou flow rows and writes
 * back only the rows whose values changed. refreshImportData is the entry point: it runs
 * batchUpdateWalletActualPay, which walks the matching rows in id order 4000 at a time, hands each
 * page to compare, and sums the per-page counts into the caller's DataTask. compare relies on
 * getImportFlows returning one rebuilt row per input row at the same index. The TaskLogPO status
 * follows whether an exception escaped, and the task log is closed on both paths.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.pop.KuaishouEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowFinanceTypeEnum;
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

/**
 * <p>
 *  快手渠道流水解析处理器
 * </p>
 *
 */
@Component
public class KuaishouChannelFlowDataHandler extends ChannelFlowDataAbstractHandler{

    @Resource
    private KuaishouEnumParseServiceImpl kuaishouEnumParseService;

    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    @Resource
    private TaskLogService taskLogService;


    @Override
    public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO,  DataTask updateDataTask, TaskLogPO taskLogPO) {
        try {
            batchUpdateWalletActualPay(actualPayFlowDTO,  updateDataTask);
            taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
        } catch (Exception e) {
            taskLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
            logger.info("刷新快手钱包流水失败:actualPayFlowDTO:{},错误原因:{}", JSONObject.toJSONString(actualPayFlowDTO),e.toString());
            updateErrorDataTaskLog(updateDataTask);
        }finally {
            taskLogService.finishTask(taskLogPO);
        }
    }

    @Override
    public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> channelActualPayFlowPOS) {
        // Daily bill refresh is not supported for this channel, and callers receive null rather
        // than an empty list.
        logger.warn("快手渠道暂时不支持刷新日账单");
        return null;
    }


    public void batchUpdateWalletActualPay(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}",JSONObject.toJSONString(actualPayFlowDTO));
        String channelCode = actualPayFlowDTO.getChannelCode();
        Integer businessTypeEnum = actualPayFlowDTO.getBusinessTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();
        //根据查询参数获取最小主键Id
        Map<String, Object> params = new HashMap<>();
        params.put("businessTypeEnum",businessTypeEnum);
        params.put("channelCode",channelCode);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        // Despite its name, this first holds the smallest matching id and then becomes the paging
        // cursor; when nothing matches, the task is recorded with all counts zero and no scan is
        // run.
        Long maxId = channelActualFlowImportMapper.selectMinIdByParams(params);
        if (ObjectUtil.isEmpty(maxId)) {
            logger.warn("最小Id为空");
            updateDataTaskLog(0, 0, 0, updateDataTask);
            return;
        }
        int currentSize;
        int total = 0;
        int failTotal = 0;
        int successTotal = 0;
        //从最小Id的前一位开始按id分页查询，使第一页包含最小Id
        maxId = maxId - 1;

        // Keyset paging: each pass asks for ids strictly above the cursor, so a minimum id of 100
        // starts the cursor at 99 and the first page begins at 100; if that page ends at id 4350,
        // the next pass asks for id > 4350.
        do {
            QueryParam queryParam = new Q().gte("entryTime", startTime)
                    .lte("entryTime", endTime)
                    .eq("channelCode",channelCode)
                    .eq("businessTypeEnum",businessTypeEnum)
                    .gt("id", maxId);
            // PageHelper applies this limit and ordering only to the next query on this thread, so
            // both calls must stay directly before list; false skips the count query. Ascending id
            // order is what makes the last row of a page the right next cursor.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualFlowImportPO> list = channelActualFlowImportMapper.list(queryParam);
            // An empty page ends the scan, for example when the previous page held exactly 4000
            // rows and no more follow.
            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list empty, maxId:{}", maxId);
                break;
            }
            currentSize = list.size();
            maxId = list.get(currentSize - 1).getId();
            logger.info("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list size:{}, maxId:{}", currentSize, maxId);
            DataTask dataTask = compare(list);
            total += dataTask.getTotalCount();
            failTotal += dataTask.getFailedCount();
            successTotal += dataTask.getSuccessCount();
        } while (currentSize == 4000);
        // Totals are summed across pages; pages of 4000 and 1200 rows with 5 and 0 unchanged give
        // total 5200, success 5195 and failed 5.
        updateDataTaskLog(total,successTotal,failTotal,updateDataTask);
    }





    /**
     * 未改变的计为失败，已改变的批量更新
     *
     * @param list
     */
    private DataTask compare(List<ChannelActualFlowImportPO> list) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<ChannelActualFlowImportPO> updateList = new ArrayList<>();
        List<ChannelActualFlowImportPO> channelActualFlowImportPOList = getImportFlows(list);
        for (int i = 0; i < channelActualFlowImportPOList.size(); i++) {
            // Here oldPO is the freshly recomputed row and newPO the stored one; pairing by index
            // holds because getImportFlows returns one entry per input row, in input order.
            ChannelActualFlowImportPO oldPO = channelActualFlowImportPOList.get(i);
            ChannelActualFlowImportPO newPO = list.get(i);
            boolean businessTypeEnumFlag = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean billingTypeEnumFlag = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            if (businessTypeEnumFlag && billingTypeEnumFlag) {
                failTotal++;
                continue;
            }
            updateList.add(oldPO);
        }

        if (CollectionUtil.isNotEmpty(updateList)) {
            // Only the four type columns are written, matched on id, in one batch per page, and
            // the call is skipped when every row was unchanged.
            channelActualFlowImportMapper.batchUpdate(
                    new BatchUpdateParam(updateList).withUpdateFields("businessTypeEnum", "businessType","billingTypeEnum","billingType")
                            .eqField("id")
            );
        }

        int totalCount = list.size();
        dataTask.setTotalCount(totalCount);
        // A page of 4000 with 3 unchanged rows reports success 3997 and failed 3.
        dataTask.setSuccessCount(totalCount - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }


    /**
     * 转换更新对象
     * @param channelFlowDataRefreshDTOList
     * @return
     */
    private List<ChannelActualFlowImportPO> getImportFlows(List<ChannelActualFlowImportPO> channelFlowDataRefreshDTOList) {
        ArrayList<ChannelActualFlowImportPO> channelActualFlowImportPOList = new ArrayList<>();
        for (ChannelActualFlowImportPO channelActualFlowImportPO : channelFlowDataRefreshDTOList) {
            // The rebuilt row holds only id, channel code, update time and the four type fields,
            // so nothing else from the stored row goes into the update.
            ChannelActualFlowImportPO buildPO = new ChannelActualFlowImportPO();
            // The business type comes from the offline parser and the billing type from the online
            // parser; a null from either makes the getValue calls below throw, which
            // refreshImportData catches and records as a failed task.
            KuaishouFlowBusinessTypeEnum businessTypeEnum =
                    kuaishouEnumParseService.getOffLineBusinessEnum(channelActualFlowImportPO);
            KuaishouFlowFinanceTypeEnum billingTypeEnum =
                    kuaishouEnumParseService.getOnlineFinanceEnum(channelActualFlowImportPO);
            buildPO.setId(channelActualFlowImportPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum.getValue());
            buildPO.setBusinessType(businessTypeEnum.getName());
            buildPO.setBillingTypeEnum(billingTypeEnum.getValue());
            buildPO.setBillingType(billingTypeEnum.getName());
            buildPO.setUpdateTime(new Date());
            buildPO.setChannelCode(channelActualFlowImportPO.getChannelCode());
            channelActualFlowImportPOList.add(buildPO);

        }
        return channelActualFlowImportPOList;
    }


}
