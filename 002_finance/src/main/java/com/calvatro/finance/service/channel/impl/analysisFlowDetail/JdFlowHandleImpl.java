/*
 * Refreshes JD channel flows in two ways. parseRefresh rebuilds the type fields of stored pay-flow
 * rows through JdEnumParseServiceImpl and leaves the comparison and saving to the base class.
 * importFlow walks the imported-flow table for one channel, business type and entry-time window in
 * pages of 4000 using an id cursor. Each page is parsed by parseJdRefresh, then compared and
 * batch-updated in continueImportJDRefund, and the summed counts become one log entry. The class
 * holds its own mapper and parser fields because the base class keeps its copies private.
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
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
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
public class JdFlowHandleImpl extends FlowHandle {
    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;
    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    @Override
    public List<ChannelActualPayFlowPO> parseRefresh(String channelCode, List<ChannelActualPayFlowPO> list) {
        logger.info("刷新京东渠道流水");

        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();
        // Each row yields a new object carrying only the id and the three type fields, in input
        // order, so the base class can pair rows by index.
        for (ChannelActualPayFlowPO channelActualPayFlowPO : list) {
            JdFlowFinanceTypeEnum financeTypeEnum = jdEnumParseService.getFinanceTypeEnum(channelActualPayFlowPO);
            Integer businessTypeEnum = jdEnumParseService.getBusinessType(channelActualPayFlowPO);
            Integer billingTypeEnum = financeTypeEnum.getValue();
            String billingType = financeTypeEnum.getName();
            ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();
            buildPO.setId(channelActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum);
            buildPO.setBillingTypeEnum(billingTypeEnum);
            buildPO.setBillingType(billingType);
            channelActualPayFlowPOS.add(buildPO);
        }
        return channelActualPayFlowPOS;
    }

    /**
     * 导入京东流水
     *
     * @param actualPayFlowDTO
     */
    @Override
    public void importFlow(ActualPayFlowDTO actualPayFlowDTO) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        String channelCode = actualPayFlowDTO.getChannelCode();
        Integer businessTypeEnum = actualPayFlowDTO.getBusinessTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();

        // 获取minId
        Map<String, Object> params = new HashMap<>();
        // Unlike the base class's min-id query, the business type goes in here as a plain value.
        params.put("businessTypeEnum", businessTypeEnum);
        params.put("channelCode", channelCode);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        Long maxId = channelActualFlowImportMapper.selectMinIdByParams(params);
        // With no matching imported rows, the method returns without writing any log entry.
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        int total = 0;
        int failTotal = 0;
        DataTask dataTask;
        int successTotal = 0;
        // Stepping back one id lets the strict gt include the smallest matching row on the first
        // page.
        maxId = maxId - 1;
        int currentSize;
        do {
            QueryParam queryParam = new Q()
                    .gte("entryTime", startTime)
                    .lte("entryTime", endTime)
                    .eq("channelCode", channelCode)
                    .eq("businessTypeEnum", businessTypeEnum)
                    .gt("id", maxId);
            // These calls must stay directly before list so that the 4000-row limit and the id
            // ordering apply to that query.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualFlowImportPO> list = channelActualFlowImportMapper.list(queryParam);

            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list empty, maxId:{}", maxId);
                break;
            }

            currentSize = list.size();
            // The last row holds the largest id of the page and becomes the cursor for the next
            // query.
            maxId = list.get(currentSize - 1).getId();

            logger.info("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list size:{}, maxId:{}", currentSize, maxId);
            dataTask = continueImportJDRefund(list);

            total += dataTask.getTotalCount();
            failTotal += dataTask.getFailedCount();
            successTotal += dataTask.getSuccessCount();
        } while (currentSize == 4000);

        // The start time is taken here at the end, so the logged start and end are moments apart
        // rather than spanning the paging run.
        addFlowRefreshLog(total, successTotal, failTotal, new Date(), actualPayFlowDTO.getFlowType());
    }

    /**
     * 解析京东流水
     *
     * @param list
     * @return
     */
    public List<ChannelActualFlowImportPO> parseJdRefresh(List<ChannelActualFlowImportPO> list) {
        ArrayList<ChannelActualFlowImportPO> channelActualFlowImportPOList = new ArrayList<>();

        for (ChannelActualFlowImportPO channelActualFlowImportPO : list) {
            ChannelActualFlowImportPO buildPO = new ChannelActualFlowImportPO();
            // The row's business type text is looked up in the map from getAllBusinessType(0); an
            // unknown key falls back to OTHER, whose name and value are then stored.
            JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = ObjectUtil.defaultIfNull(JdEnumParseServiceImpl.getAllBusinessType(0).get(channelActualFlowImportPO.getBusinessType()), JdFlowBusinessTypeEnum.OTHER);

            // The billing type enum comes from getOnlineFinanceEnum on the full row; the billing
            // type text is never set on the rebuilt row.
            Integer billingTypeEnum = jdEnumParseService.getOnlineFinanceEnum(channelActualFlowImportPO).getValue();
            buildPO.setId(channelActualFlowImportPO.getId());
            buildPO.setBusinessType(jdFlowBusinessTypeEnum.getName());
            buildPO.setBusinessTypeEnum(jdFlowBusinessTypeEnum.getValue());
            buildPO.setBillingTypeEnum(billingTypeEnum);
            channelActualFlowImportPOList.add(buildPO);
        }

        return channelActualFlowImportPOList;
    }

    /**
     * 刷新
     *
     * @param list
     * @return
     */
    DataTask continueImportJDRefund(List<ChannelActualFlowImportPO> list) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;

        // 解析
        List<ChannelActualFlowImportPO> channelActualFlowImportPOList = parseJdRefresh(list);
        // Pairing is by index and relies on parseJdRefresh keeping input order.
        for (int i = 0; i < channelActualFlowImportPOList.size(); i++) {
            ChannelActualFlowImportPO oldPO = channelActualFlowImportPOList.get(i);
            ChannelActualFlowImportPO newPO = list.get(i);
            boolean equalsBusinessTypeEnum = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean equalsBillingTypeEnum = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            boolean equalsBillingType = Objects.equals(oldPO.getBillingType(), newPO.getBillingType());
            // A row counts as failed when nothing changed; parseJdRefresh never sets the rebuilt
            // row's billing type, so the third check compares against whatever a fresh object
            // holds.
            if (equalsBusinessTypeEnum && equalsBillingTypeEnum && equalsBillingType) {
                failTotal++;
            }
        }
        // All rebuilt rows are written back by id, whether or not they changed.
        channelActualFlowImportMapper.batchUpdate(
                (new BatchUpdateParam(channelActualFlowImportPOList)).withUpdateFields("businessTypeEnum", "billingTypeEnum", "billingType").eqField("id"));
        dataTask.setTotalCount(list.size());
        // For example, 4000 rows with 250 unchanged yield 3750 successes and 250 failures.
        dataTask.setSuccessCount(list.size() - failTotal);
        dataTask.setFailedCount(failTotal);

        return dataTask;
    }

}
