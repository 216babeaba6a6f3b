/*
 * Base class for the channel pay-flow refresh handlers. analysisFlow drives selectFlowPO, which
 * walks the stored pay-flow rows for one channel, business type and entry-time window in id order,
 * 4000 at a time. Each page goes to parseRefresh, which a channel subclass overrides to rebuild
 * the type fields. continueRefund then pairs the rebuilt rows with the originals by index,
 * batch-updates them by id and counts changed and unchanged rows. The summed counts become one
 * data-task log entry, whose task type follows the request's flow type.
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
import com.calvatro.finance.business.manage.pop.AlipayFileAnalysisPopImpl;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.PddEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.TmallEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.CustomerCommissionOrderDetailMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.FlowTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.project.exception.VisibleException;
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

/**
 * 渠道流水处理基类
 *
 */
@Component
public abstract class FlowHandle {
    public final static Logger logger = LogUtils.getLogger(FlowHandle.class);

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;
    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;
    @Resource
    private CustomerCommissionOrderDetailMapper customerCommissionOrderDetailMapper;

    //京东
    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;
    //天猫
    @Resource
    private TmallEnumParseServiceImpl tmallEnumParseService;
    //拼多多
    @Resource
    private PddEnumParseServiceImpl pddEnumParseService;

    @Resource
    private FinSoMapper finSoMapper;
    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    @Resource
    private AlipayFileAnalysisPopImpl alipayFileAnalysisPop;

    @Resource
    private IDataTaskWrite iDataTaskWrite;

    /**
     * 解析刷新流水
     *
     * @param actualPayFlowDTO
     */
    public void analysisFlow(ActualPayFlowDTO actualPayFlowDTO) {
        logger.info("执行解析流水刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        int total = 0;
        int failTotal = 0;
        int successTotal = 0;

        // 方法开始
        Date startTime = new Date();
        // selectFlowPO does all the paging and updating and hands back the summed counts; the
        // local totals start at zero, so they just copy those counts.
        DataTask dataTask = selectFlowPO(actualPayFlowDTO);
        total += dataTask.getTotalCount();
        successTotal += dataTask.getSuccessCount();
        failTotal += dataTask.getFailedCount();

        // The start time captured before paging makes the log entry span the whole run.
        addFlowRefreshLog(total, successTotal, failTotal, startTime, actualPayFlowDTO.getFlowType());
    }

    /**
     * 导入渠道流水
     *
     * @param actualPayFlowDTO
     */
    public void importFlow(ActualPayFlowDTO actualPayFlowDTO) {
        // The default only logs the request; the JD handler overrides it with a real import
        // refresh.
        logger.info("执行导入流水刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
    }

    /**
     * 获取流水数据
     *
     * @return
     */
    public DataTask selectFlowPO(ActualPayFlowDTO actualPayFlowDTO) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}", JSONObject.toJSONString(actualPayFlowDTO));
        // 渠道编码
        String channelCode = actualPayFlowDTO.getChannelCode();
        // 业务类型
        Integer businessTypeEnum = actualPayFlowDTO.getBusinessTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();

        // 获取minId
        Map<String, Object> params = new HashMap<>();
        // The min-id query receives the business type as a one-element list, while the page query
        // below matches it with plain equality.
        params.put("businessTypeEnum", Collections.singletonList(businessTypeEnum));
        params.put("channelCode", channelCode);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // maxId first holds the smallest matching id and then serves as the paging cursor; an
        // empty result means nothing matches.
        Long maxId = channelActualPayFlowMapper.selectMinIdByParams(params);
        DataTask dataTask = new DataTask();
        int total = 0;
        int successTotal = 0;
        int failTotal = 0;
        // 记录日志
        if (ObjectUtil.isEmpty(maxId)) {
            // With nothing to refresh, a zero-count log entry is written here and an empty
            // DataTask is returned.
            addFlowRefreshLog(total, successTotal, failTotal, new Date(), actualPayFlowDTO.getFlowType());
            return dataTask;
        }
        // Stepping back by one lets the strict gt on id include the first row: a smallest id of
        // 500 gives a cursor of 499, so the first page starts at 500.
        maxId = maxId - 1;
        int currentSize;
        do {
            QueryParam queryParam = new Q()
                    .gte("entryTime", startTime)
                    .lte("entryTime", endTime)
                    .eq("channelCode", channelCode)
                    .eq("businessTypeEnum", businessTypeEnum)
                    .gt("id", maxId);
            // PageHelper applies these settings only to the next query on this thread, so they
            // must stay directly before list; page 1 is enough because the id cursor moves
            // forward.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualPayFlowPO> list = channelActualPayFlowMapper.list(queryParam);

            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelFlowRefreshServiceImpl channelActualPayFlowMapper.list empty, maxId:{}", maxId);
                break;
            }

            currentSize = list.size();
            // Ascending id order makes the last row the largest id, so the next query resumes
            // right after this page.
            maxId = list.get(currentSize - 1).getId();
            // The channel subclass's override supplies the new type fields; the base default
            // returns an empty list.
            List<ChannelActualPayFlowPO> newPOList = parseRefresh(actualPayFlowDTO.getChannelCode(), list);
            DataTask dataTask1 = continueRefund(list, newPOList);
            total += dataTask1.getTotalCount();
            successTotal += dataTask1.getSuccessCount();
            failTotal += dataTask1.getFailedCount();

            logger.info("ChannelFlowRefreshServiceImpl channelActualPayBillMapper.list size:{}, maxId:{}", currentSize, maxId);
        } while (currentSize == 4000);
        dataTask.setTotalCount(total);
        dataTask.setSuccessCount(successTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }

    /**
     * 解析刷新
     *
     * @param list
     */
    public List<ChannelActualPayFlowPO> parseRefresh(String channelCode, List<ChannelActualPayFlowPO> list) {
        // Fallback for channels without their own parsing: it logs a warning and rebuilds nothing.
        logger.warn("默认parseRefresh");
        return new ArrayList<>();
    }

    /**
     * 方法后续执行
     *
     * @param newList
     */
    DataTask continueRefund(List<ChannelActualPayFlowPO> oldList, List<ChannelActualPayFlowPO> newList) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;

        // Rows are paired by index, so parseRefresh must keep input order; only the first
        // newList.size() originals are compared, and the rest count as successes.
        for (int i = 0; i < newList.size(); i++) {
            ChannelActualPayFlowPO oldPO = newList.get(i);
            ChannelActualPayFlowPO newPO = oldList.get(i);
            boolean equalsBusinessTypeEnum = Objects.equals(oldPO.getBusinessTypeEnum(), newPO.getBusinessTypeEnum());
            boolean equalsBillingTypeEnum = Objects.equals(oldPO.getBillingTypeEnum(), newPO.getBillingTypeEnum());
            boolean equalsBillingType = Objects.equals(oldPO.getBillingType(), newPO.getBillingType());
            // A row whose business type enum, billing type enum and billing type all equal the
            // stored values counts as failed, meaning the refresh changed nothing.
            if (equalsBusinessTypeEnum && equalsBillingTypeEnum && equalsBillingType) {
                failTotal++;
            }
        }

        // Every rebuilt row is written back by id, unchanged ones included, naming only these
        // three columns.
        channelActualPayFlowMapper.batchUpdate(
                (new BatchUpdateParam(newList)).withUpdateFields("businessTypeEnum", "billingTypeEnum", "billingType").eqField("id"));
        dataTask.setTotalCount(oldList.size());
        // Counts are based on the original page: 4000 rows with 300 unchanged give 3700 successes
        // and 300 failures.
        dataTask.setSuccessCount(oldList.size() - failTotal);
        dataTask.setFailedCount(failTotal);

        return dataTask;
    }

    /**
     * 插入日志
     *
     * @param total
     * @param successTotal
     * @param failTotal
     */
    void addFlowRefreshLog(int total, int successTotal, int failTotal, Date startDate, Integer flowType) {
        DataTask dataTask = new DataTask();
        dataTask.setPool("finance");
        dataTask.setType(1);
        // The flow type picks the task type; any other value, null included, throws a
        // VisibleException and no entry is written.
        if (Objects.equals(flowType, FlowTypeEnum.ANALYSIS_FLOW.getKey())) {
            dataTask.setTaskType("commissionAnalysisFLowImport");
        } else if (Objects.equals(flowType, FlowTypeEnum.IMPORT_FLOW.getKey())) {
            dataTask.setTaskType("commissionImportFLowImport");
        } else {
            throw new VisibleException("导入类型错误");
        }
        dataTask.setStatus(2);
        dataTask.setTotalCount(total);
        dataTask.setSuccessCount(successTotal);
        dataTask.setFailedCount(failTotal);
        dataTask.setFileName("流水解析刷新" + ".xlsx");
        // The start time comes from the caller and the end time is now.
        dataTask.setStartTime(startDate);
        dataTask.setEndTime(new Date());
        // Company, user and server IP are read from context holders at call time.
        dataTask.setCompanyId(SystemContext.getCompanyId());
        dataTask.setCreateUserid(EmployeeContainer.getUserId());
        dataTask.setCreateUsername(EmployeeContainer.getUserInfo().getUsername());
        dataTask.setServerIp(UserContext.getServerIp());
        dataTask.setIsDeleted(CommonConst.IS_DELETED_NO);
        //插入日志
        iDataTaskWrite.add(dataTask);
    }
}
