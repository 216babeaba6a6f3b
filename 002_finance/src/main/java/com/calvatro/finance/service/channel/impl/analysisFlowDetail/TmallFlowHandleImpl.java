/*
 * Re-derives Tmall enum codes on channel flow records from their raw fields, using
 * TmallEnumParseServiceImpl. parseRefresh turns pay flow rows into id-only objects carrying fresh
 * business and billing type enums. importFlow pages through commission order detail rows that
 * match a channel, commission type enum and accounting time range, 4000 rows at a time in id
 * order. Each page goes to continueImportTMRefund, which rebuilds the enum via parseTMRefresh,
 * batch-updates it by id and counts unchanged rows as failed. The summed counts are recorded
 * through addFlowRefreshLog.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.pop.TmallEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.CustomerCommissionOrderDetailMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;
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
public class TmallFlowHandleImpl extends FlowHandle {
    @Resource
    private TmallEnumParseServiceImpl tmallEnumParseService;

    @Resource
    private CustomerCommissionOrderDetailMapper customerCommissionOrderDetailMapper;

    /**
     * Builds one update object per input row, in input order, holding only the id and the two
     * enums looked up from that row.
     */
    @Override
    public List<ChannelActualPayFlowPO> parseRefresh(String channelCode, List<ChannelActualPayFlowPO> list) {
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();
        for (ChannelActualPayFlowPO channelActualPayFlowPO : list) {
            Integer businessTypeEnum = tmallEnumParseService.getBusinessType(channelActualPayFlowPO);
            Integer billingTypeEnum = tmallEnumParseService.getFinanceType(channelActualPayFlowPO);

            ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();
            buildPO.setId(channelActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum);
            buildPO.setBillingTypeEnum(billingTypeEnum);
            channelActualPayFlowPOS.add(buildPO);
        }
        return channelActualPayFlowPOS;
    }

    /**
     * Refreshes one page. Success and failure counts come from comparing each rebuilt row's enum
     * with the row as it was read.
     */
    DataTask continueImportTMRefund(List<CustomerCommissionOrderDetailPO> list) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<CustomerCommissionOrderDetailPO> customerCommissionOrderDetailPOList = parseTMRefresh(list);
        // Index i pairs the rebuilt row with its source, which relies on parseTMRefresh keeping
        // the input's size and order.
        for (int i = 0; i < customerCommissionOrderDetailPOList.size(); i++) {
            CustomerCommissionOrderDetailPO oldPO = customerCommissionOrderDetailPOList.get(i);
            CustomerCommissionOrderDetailPO newPO = list.get(i);
            // an unchanged commission type counts as a failed refresh
            boolean commissionTypeEnum = Objects.equals(oldPO.getCommissionTypeEnum(),newPO.getCommissionTypeEnum());
            if (commissionTypeEnum) {
                ++failTotal;
            }
        }
        // Every rebuilt row is written, including unchanged ones, but only the commissionTypeEnum
        // column, matched on id.
        customerCommissionOrderDetailMapper.batchUpdate( new BatchUpdateParam(customerCommissionOrderDetailPOList)
                .withUpdateFields("commissionTypeEnum").eqField("id"));
        // For example, a page of 4000 rows with 150 unchanged enums reports total 4000, success
        // 3850 and failed 150.
        dataTask.setTotalCount(list.size());
        dataTask.setSuccessCount(list.size() - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }

    /**
     * Maps each row's raw commissionType text to an enum code and returns lightweight copies with
     * the same size and order as the input.
     */
    public List<CustomerCommissionOrderDetailPO> parseTMRefresh(List<CustomerCommissionOrderDetailPO> list) {
        ArrayList<CustomerCommissionOrderDetailPO> channelActualFlowImportPOList = new ArrayList<>();
        for (CustomerCommissionOrderDetailPO customerCommissionOrderDetailPO : list) {
            CustomerCommissionOrderDetailPO buildPO = new CustomerCommissionOrderDetailPO();
            String commissionType = customerCommissionOrderDetailPO.getCommissionType();
            Integer commissionTypeEnum = tmallEnumParseService.getOnlineFinanceType(commissionType);
            buildPO.setId(customerCommissionOrderDetailPO.getId());
            buildPO.setChannelCode(customerCommissionOrderDetailPO.getChannelCode());
            buildPO.setCommissionTypeEnum(commissionTypeEnum);
            channelActualFlowImportPOList.add(buildPO);
        }
        return channelActualFlowImportPOList;
    }

    /**
     * The smallest matching id seeds an id cursor. Each page is then fetched with "id >" that
     * cursor and ordered by id, so updates that move rows out of the commissionTypeEnum filter
     * cannot shift later pages.
     */
    @Override
    public void importFlow(ActualPayFlowDTO actualPayFlowDTO) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        final String channelCode = actualPayFlowDTO.getChannelCode();
        Integer commissionTypeEnum = actualPayFlowDTO.getCommissionTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();

        Map<String,Object> params = new HashMap<>();
        params.put("commissionTypeEnum",commissionTypeEnum);
        params.put("channelCode",channelCode);
        params.put("startTime",startTime);
        params.put("endTime",endTime);

        // Despite its name, this holds the smallest matching id; it then serves as the paging
        // cursor.
        Long maxId = customerCommissionOrderDetailMapper.selectMinIdByParams(params);

        int currentSize, total = 0, failTotal = 0, successTotal = 0;
        // When no row matches, a refresh log with all counts at zero is still written before
        // returning.
        if (ObjectUtil.isEmpty(maxId)) {
            addFlowRefreshLog(total, successTotal, failTotal, new Date(), actualPayFlowDTO.getFlowType());
            return;
        }
        // step below the smallest id so the first "id >" page includes it
        maxId = maxId - 1;
        do {
            QueryParam queryParam = new Q()
                    .gte("accountExpenditureTime", startTime).lte("accountExpenditureTime", endTime)
                    .eq("channelCode", channelCode).eq("commissionTypeEnum", commissionTypeEnum).gt("id",maxId);
            // PageHelper applies to the next query on this thread, so these two calls must stay
            // directly before list. The false flag skips the count query.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<CustomerCommissionOrderDetailPO> list = customerCommissionOrderDetailMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list empty, maxId:{}", maxId);
                break;
            }
            currentSize = list.size();
            // The cursor moves to the last id of this page, the largest one given the ascending
            // order.
            maxId = list.get(currentSize - 1).getId();
            logger.info("ChannelFlowRefreshServiceImpl channelActualFlowImportMapper.list size:{}, maxId:{}", currentSize, maxId);
            DataTask dataTask = continueImportTMRefund(list);
            total = total + dataTask.getTotalCount();
            failTotal = failTotal + dataTask.getFailedCount();
            successTotal = successTotal + dataTask.getSuccessCount();
        } while (currentSize == 4000);
        addFlowRefreshLog(total, successTotal, failTotal, new Date(), actualPayFlowDTO.getFlowType());
    }
}
