/*
 * Recomputes the business and billing enums of daily bill flow rows and persists only the rows
 * whose values changed. getRefreshedFlows builds one sparse row per input, in input order, and
 * compare pairs that output with the original list by index, counting unchanged rows as failed and
 * batch-updating the rest.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.manage.pop.PddEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.project.support.data.task.DataTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 *pdd渠道流水解析处理器
 * </p>
 *
 */
@Component
public class PddChannelFlowDataHandler extends ChannelFlowDataAbstractHandler{

    @Resource
    private PddEnumParseServiceImpl pddEnumParseService;

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    /**
     * 刷新日账单
     *
     * @param channelActualPayFlowPOList
     * @return
     */
    @Override
    public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> channelActualPayFlowPOList) {
        // Never null: an empty input gives an empty list.
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();
        for (ChannelActualPayFlowPO channelActualPayFlowPO : channelActualPayFlowPOList) {
            // Both types come from the Pdd parser, and the rebuilt row carries only id, channel
            // code and these two enum values.
            Integer businessTypeEnum = pddEnumParseService.getBusinessType(channelActualPayFlowPO);
            Integer billingTypeEnum = pddEnumParseService.getFinanceType(channelActualPayFlowPO);
            ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();
            buildPO.setId(channelActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum);
            buildPO.setBillingTypeEnum(billingTypeEnum);
            buildPO.setChannelCode(channelActualPayFlowPO.getChannelCode());
            channelActualPayFlowPOS.add(buildPO);

        }
        return channelActualPayFlowPOS;
    }

    /**
     * 刷新导入流水
     */
    @Override
    public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO,  DataTask updateDataTask, TaskLogPO taskLogPO) {

    }


    /**
     * 未改变的计为失败，已改变的批量更新
     *
     * @param oldList
     * @param newList
     */
    @Override
    public DataTask compare(List<ChannelActualPayFlowPO> oldList, List<ChannelActualPayFlowPO> newList) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<ChannelActualPayFlowPO> updateList = new ArrayList<>();
        // The loop runs over newList but reads oldList at the same index, so oldList must be at
        // least as long and in the same order, which getRefreshedFlows' output satisfies.
        for (int i = 0; i < newList.size(); i++) {
            ChannelActualPayFlowPO newPO = newList.get(i);
            ChannelActualPayFlowPO oldPO = oldList.get(i);
            boolean equalsBusinessTypeEnum = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean equalsBillingTypeEnum = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            if (equalsBusinessTypeEnum && equalsBillingTypeEnum) {
                failTotal++;
                continue;
            }
            // The rebuilt row is queued, so the update carries its id and the recomputed enums.
            updateList.add(newPO);
        }

        if (CollectionUtil.isNotEmpty(updateList)) {
            // One batch update per call, matched on id, skipped entirely when nothing changed.
            channelActualPayFlowMapper.batchUpdate(
                    new BatchUpdateParam(updateList).withUpdateFields("businessTypeEnum", "billingTypeEnum","updateUserid", "updateUsername", "updateTime")
                            .eqField("id")
            );
        }

        // The total is taken from oldList; 50 rows with 8 unchanged yield success 42 and failed 8.
        int totalCount = oldList.size();
        dataTask.setTotalCount(totalCount);
        dataTask.setSuccessCount(totalCount - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }


}
