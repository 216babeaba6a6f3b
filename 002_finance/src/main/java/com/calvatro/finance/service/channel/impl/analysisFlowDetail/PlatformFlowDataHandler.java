/*
 * Recomputes the business and billing enums of platform payment flow rows for one merchant account
 * and platform type, choosing the Alipay or WeChat parser per row, and writes back only the
 * changed rows. refreshImportData runs batchUpdateImportActualPay, which scans matching rows in id
 * order 4000 at a time, passes each page to the one-argument compare, and sums the page counts
 * into the caller's DataTask. The task log status follows whether an exception escaped, and
 * finishTask runs either way.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.platform.PlatformAlipayEnumParseServiceImpl;
import com.calvatro.finance.business.manage.platform.PlatformWxEnumParseServiceImpl;
import com.calvatro.finance.business.manage.pop.ChannelEnumParseAbstractService;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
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
public class PlatformFlowDataHandler extends ChannelFlowDataAbstractHandler {

    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;

    @Resource
    private PlatformActualPayFlowMapper platformActualPayFlowMapper;

    @Resource
    private PlatformAlipayEnumParseServiceImpl platformAlipayEnumParseService;

    @Resource
    private PlatformWxEnumParseServiceImpl platformWxEnumParseService;

    @Resource
    private TaskLogService taskLogService;

    @Override
    public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> channelActualPayFlowPOList) {
        return null;
    }

    @Override
    public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO,  DataTask updateDataTask, TaskLogPO taskLogPO) {
        try {
            batchUpdateImportActualPay(actualPayFlowDTO,  updateDataTask);
            taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
        } catch (Exception e) {
            taskLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
            logger.info("刷新京东线下导入流水失败:actualPayFlowDTO:{},错误原因:{}", JSONObject.toJSONString(actualPayFlowDTO),e.toString());
            updateErrorDataTaskLog(updateDataTask);
        }finally {
            taskLogService.finishTask(taskLogPO);
        }

    }

    @Override
    public DataTask compare(List<ChannelActualPayFlowPO> oldList, List<ChannelActualPayFlowPO> newList) {
        return null;
    }


    public void batchUpdateImportActualPay(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask) {
        logger.info("执行渠道流水解析刷新,actualPayFlowDTO:{}",JSONObject.toJSONString(actualPayFlowDTO));
        Integer businessTypeEnum = actualPayFlowDTO.getBusinessTypeEnum();
        Date startTime = actualPayFlowDTO.getStartTime();
        Date endTime = actualPayFlowDTO.getEndTime();
        //根据查询参数获取最小主键Id
        Map<String, Object> params = new HashMap<>();
        params.put("businessTypeEnum",businessTypeEnum);
        params.put("paymentPlatformType",actualPayFlowDTO.getPlatformType());
        params.put("merchantAccountNo",actualPayFlowDTO.getMerchantAccountNo());
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        // Named maxId, but it first holds the smallest matching id and then serves as the paging
        // cursor; when nothing matches, zero counts are recorded and the method returns without
        // scanning.
        Long maxId = platformActualPayFlowMapper.selectMinIdByParams(params);
        if (ObjectUtil.isEmpty(maxId)) {
            logger.info("最小Id为空");
            updateDataTaskLog(0, 0, 0, updateDataTask);
            return;
        }
        int currentSize;
        int total = 0;
        int failTotal = 0;
        int successTotal = 0;
        //从最小Id的前一位开始按id分页查询，使第一页包含最小Id
        maxId = maxId - 1;

        // Keyset paging on id: a minimum id of 500 starts the cursor at 499, so the first page
        // includes 500, and each later page asks for ids above the last one seen.
        do {
            QueryParam queryParam = new Q().gte("entryTime", startTime)
                    .lte("entryTime", endTime)
                    .eq("merchantAccountNo",actualPayFlowDTO.getMerchantAccountNo())
                    .eq("platformType",actualPayFlowDTO.getPlatformType())
                    .eq("businessTypeEnum",businessTypeEnum)
                    .gt("id", maxId);
            // PageHelper binds the 4000-row limit, without a count query, and the id ordering only
            // to the next query on this thread, so these calls must directly precede list.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<PlatformActualPayFlowPO> list = platformActualPayFlowMapper.list(queryParam);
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
        updateDataTaskLog(total,successTotal,failTotal,updateDataTask);
    }


    /**
     * Package-private one-argument overload used by the scan; the two-argument compare from the
     * base class returns null in this handler.
     */
    DataTask compare(List<PlatformActualPayFlowPO> list) {
        DataTask dataTask = new DataTask();
        int failTotal = 0;
        List<PlatformActualPayFlowPO> updateList = new ArrayList<>();
        Map<Integer, ChannelEnumParseAbstractService> map = new HashMap<>();
        //按平台类型选择解析服务：1 支付宝，2 微信
        map.put(1, platformAlipayEnumParseService);
        map.put(2, platformWxEnumParseService);
        // The parser map is rebuilt on each call; a row whose platform type is neither 1 nor 2
        // gets null from map.get and throws, which aborts the whole refresh.
        for (PlatformActualPayFlowPO platformActualPayFlowPO : list) {
            // Both lookups use the same platform type, so a row's business and billing types
            // always come from the same parser.
            Integer businessType = map.get(platformActualPayFlowPO.getPlatformType()).getBusinessType(platformActualPayFlowPO);
            Integer financeType = map.get(platformActualPayFlowPO.getPlatformType()).getFinanceType(platformActualPayFlowPO);
            PlatformActualPayFlowPO buildPO = new PlatformActualPayFlowPO();
            buildPO.setId(platformActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessType);
            buildPO.setBillingTypeEnum(financeType);
            // The recomputed values are compared directly with the stored row, so an unchanged row
            // costs nothing beyond the count.
            boolean businessTypeEnumFlag = Objects.equals(businessType, platformActualPayFlowPO.getBusinessTypeEnum());
            boolean billingTypeEnumFlag = Objects.equals(financeType, platformActualPayFlowPO.getBillingTypeEnum());
            if (businessTypeEnumFlag && billingTypeEnumFlag) {
                failTotal++;
                continue;
            }
            updateList.add(buildPO);
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            // Only the two enum columns are written, matched on id, in one batch per page.
            platformActualPayFlowMapper.batchUpdate(
                    new BatchUpdateParam(updateList).withUpdateFields("businessTypeEnum", "billingTypeEnum")
                            .eqField("id")
            );
        }

        int totalCount = list.size();
        dataTask.setTotalCount(totalCount);
        // A page of 4000 rows that are all unchanged reports success 0 and failed 4000, and no
        // update is issued.
        dataTask.setSuccessCount(totalCount - failTotal);
        dataTask.setFailedCount(failTotal);
        return dataTask;
    }


}
