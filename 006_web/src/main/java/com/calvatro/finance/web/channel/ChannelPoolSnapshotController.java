/*
 * REST endpoints under channel/poolSnapshot for channel reconciliation pools: paged pool
 * statistics and snapshots, bill details behind one pool record, a check on whether a bill month
 * is the latest, an order import and a guarded rollback to a bill month. queryCheckDetail picks
 * one of four record sources by the request type, reads four comma-separated id lists from the
 * record it finds, and loads the matching bills through the mappers, always restricted to the
 * request's channel code. Rollback works in two steps: rollback first asks the task log for a
 * DOING entry under a key built from channel code and store id. Only if none exists does
 * rollBackToBillMonth write a new DOING entry under that same key and hand the work to the
 * statistics service. The class holds no state of its own beyond the injected beans.
 */
package com.calvatro.finance.web.channel;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelErpBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.BillDateBooleanDTO;
import com.calvatro.finance.model.dto.channel.ChannelCheckRollbackDTO;
import com.calvatro.finance.model.dto.channel.CheckPoolDetailDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckPoolDetailTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolProcessedPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.ChannelFreightBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckOrderDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsQueryVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsVO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelCheckAgreementService;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotService;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotStatisticsService;
import com.calvatro.finance.service.channel.export.DiffOrderImportHandler;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.DataImportHelper;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.WebUtils;
import com.calvatro.util.BeanUtils;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("channel/poolSnapshot")
public class ChannelPoolSnapshotController {

    @Resource
    private ChannelCheckPoolSnapshotStatisticsService channelCheckPoolSnapshotStatisticsService;

    @Resource
    private ChannelCheckPoolSnapshotService channelCheckPoolSnapshotService;

    @Resource
    private ChannelCheckAgreementService channelCheckAgreementService;
    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    /**
     * Mappers are queried directly by queryCheckDetail and isLastBillMonth, without going through
     * a service.
     */
    @Resource
    private ChannelActualPayBillMapper channelActualPayBillMapper;

    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper channelCheckPoolSnapshotStatisticsMapper;

    @Resource
    private ChannelErpBillMapper channelErpBillMapper;

    @Resource
    private OfflineActualBillMapper offlineActualBillMapper;

    @Resource
    private ChannelFreightBillMapper channelFreightBillMapper;

    @Resource
    private ChannelCheckPoolProcessedMapper channelCheckPoolProcessedMapper;


    /**
     * 导入数据处理器
     */
    @Resource
    protected DataImporter dataImporter;
    /**
     * Handler that dataImporter runs for each file uploaded to importOrder.
     */
    @Resource
    private DiffOrderImportHandler diffOrderImportHandler;

    /**
     * Used both to check for a running check or rollback task and to record a new rollback task.
     */
    @Resource
    private TaskLogService taskLogService;


    /**
     * 查询池子数据
     */
    @PostMapping("listPoolSnapshotStatistics")
    @DataAuth
    public PoolSnapshotStatisticsVO<ChannelCheckPoolSnapshotStatisticsVO> listPoolSnapshotStatistics(@RequestBody PagerRequestVO<PoolSnapshotStatisticsQueryVO> query) {
        // Passes the paged query straight to the statistics service and returns its result as is.
        PoolSnapshotStatisticsVO<ChannelCheckPoolSnapshotStatisticsVO> vo = channelCheckPoolSnapshotStatisticsService.listCurrentPoolSnapshotStatistics(query);
        return vo;
    }

    @PostMapping("queryCheckDetail")
    @DataAuth
    public ObjectResult<Map<String, Object>> queryCheckDetail(@RequestBody CheckPoolDetailDTO requestVO) {
        // This filter on pool code and channel code is shared by all four lookups; only the DIFF
        // branch adds a condition to it.
        QueryParam param = new Q();
        param.eq("poolCode", requestVO.getPoolCode());
        param.eq("channelCode", requestVO.getChannelCode());
        Map<String, Object> response = new HashMap<>();
        // The empty defaults mean that if no record is found, every section below is skipped and
        // the response carries two empty lists.
        String actualPayBillIds = "";
        String importBills = "";
        String freightBills = "";
        String erpBills = "";
        // The type is compared against enum keys, so a null or unknown type never matches and
        // falls through to the processed-pool branch at the end.
        if (CheckPoolDetailTypeEnum.SNAPSHOT.getKey().equals(requestVO.getType())) {
            ChannelCheckPoolSnapshotVO channelCheckPoolSnapshotVO = channelCheckPoolSnapshotService.get(param);
            if (ObjectUtil.isNotEmpty(channelCheckPoolSnapshotVO)) {
                actualPayBillIds = channelCheckPoolSnapshotVO.getActualPayBills();
                importBills = channelCheckPoolSnapshotVO.getImportBills();
                freightBills = channelCheckPoolSnapshotVO.getFreightBills();
                erpBills = channelCheckPoolSnapshotVO.getErpBills();
            }
        } else if (CheckPoolDetailTypeEnum.AGREEMENT.getKey().equals(requestVO.getType())) {
            ChannelCheckAgreementVO channelCheckAgreementVO = channelCheckAgreementService.get(param);
            if (ObjectUtil.isNotEmpty(channelCheckAgreementVO)) {
                actualPayBillIds = channelCheckAgreementVO.getActualPayBills();
                importBills = channelCheckAgreementVO.getImportBills();
                freightBills = channelCheckAgreementVO.getFreightBills();
                erpBills = channelCheckAgreementVO.getErpBills();
            }
        } else if (CheckPoolDetailTypeEnum.DIFF.getKey().equals(requestVO.getType())) {
            // In the DIFF branch, only the pool record with the ROLLING check type is read.
            param.eq("checkType", CheckTypeEnum.ROLLING.getKey());
            ChannelCheckPoolVO channelCheckPoolVO = channelCheckPoolService.get(param);
            if (ObjectUtil.isNotEmpty(channelCheckPoolVO)) {
                actualPayBillIds = channelCheckPoolVO.getActualPayBills();
                importBills = channelCheckPoolVO.getImportBills();
                freightBills = channelCheckPoolVO.getFreightBills();
                erpBills = channelCheckPoolVO.getErpBills();
            }
        } else {
            // This is the fallback for every other type, and it reads the processed-pool table
            // through its mapper.
            ChannelCheckPoolProcessedPO poolProcessedPO = channelCheckPoolProcessedMapper.get(param);
            if (ObjectUtil.isNotEmpty(poolProcessedPO)) {
                actualPayBillIds = poolProcessedPO.getActualPayBills();
                importBills = poolProcessedPO.getImportBills();
                freightBills = poolProcessedPO.getFreightBills();
                erpBills = poolProcessedPO.getErpBills();
            }
        }
        // Actual payment bills, offline import bills and freight bills are merged into this one
        // list, in that order.
        List<ChannelCheckOrderDetailVO> channelCheckOrderDetailVOS = new ArrayList<>();


        // ObjectUtil.isNotEmpty on a String is false for both null and "", so a record without
        // actual payment bills skips this query.
        if (ObjectUtil.isNotEmpty(actualPayBillIds)) {

            QueryParam actualPayBillParam = new Q();
            actualPayBillParam.eq("channelCode", requestVO.getChannelCode());
            // Ids are split on commas, and any token that is not all digits is dropped, so
            // "12,abc,,34" yields [12, 34].
            actualPayBillParam.in("id",
                    Stream.of(actualPayBillIds.split(",")).filter(StringUtil::isNumeric)
                            .map(Long::parseLong).collect(Collectors.toList()));

            // Because of the channel code condition, an id in the list that belongs to another
            // channel returns no row.
            List<ChannelActualPayBillPO> channelActualPayBillPOS = channelActualPayBillMapper.list(actualPayBillParam);

            channelCheckOrderDetailVOS.addAll(channelActualPayBillPOS.stream().map(actualPayBill -> {
                ChannelCheckOrderDetailVO channelCheckOrderDetailVO = new ChannelCheckOrderDetailVO();
                BeanUtils.copyProperties(actualPayBill, channelCheckOrderDetailVO);
                // The platform name comes from the payment type map keyed by the bill's access
                // platform, so an unmapped platform leaves the name null.
                channelCheckOrderDetailVO.setAccessPlatformName(PaymentTypeEnum.getAllTypesMap().get(actualPayBill.getAccessPlatform()));
                return channelCheckOrderDetailVO;
            }).collect(Collectors.toList()));
        }


        if (ObjectUtil.isNotEmpty(importBills)) {
            QueryParam actualPayBillParam = new Q();
            actualPayBillParam.eq("channelCode", requestVO.getChannelCode());
            actualPayBillParam.in("id",
                    Stream.of(importBills.split(",")).filter(StringUtil::isNumeric)
                            .map(Long::parseLong).collect(Collectors.toList()));
            // The offline bills are queried with the same two conditions, channel code and ids
            // parsed from importBills.
            List<ChannelOfflineActualBillPO> channelOfflineActualBillPOS = offlineActualBillMapper.list(actualPayBillParam);
            channelCheckOrderDetailVOS.addAll(channelOfflineActualBillPOS.stream().map(offlineBill -> {
                ChannelCheckOrderDetailVO channelCheckOrderDetailVO = new ChannelCheckOrderDetailVO();
                BeanUtils.copyProperties(offlineBill, channelCheckOrderDetailVO);
                // Every offline row gets the fixed platform label "线下" (offline).
                channelCheckOrderDetailVO.setAccessPlatformName("线下");
                // Billing type is overwritten only for the OFFLINE_ACTUAL_FLOW bill type; other
                // offline rows keep whatever the property copy put there.
                if (ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey().equals(offlineBill.getBillType())) {
                    channelCheckOrderDetailVO.setBillingType("线下导入回款");
                }
                // Entry time is set explicitly after the copy, so the row always carries the
                // offline bill's own entry time.
                channelCheckOrderDetailVO.setEntryTime(offlineBill.getEntryTime());
                return channelCheckOrderDetailVO;
            }).collect(Collectors.toList()));
        }

        if (ObjectUtil.isNotEmpty(freightBills)) {
            QueryParam actualPayBillParam = new Q();
            actualPayBillParam.eq("channelCode", requestVO.getChannelCode());
            actualPayBillParam.in("id",
                    Stream.of(freightBills.split(",")).filter(StringUtil::isNumeric)
                            .map(Long::parseLong).collect(Collectors.toList()));
            // The freight bills are queried the same way, with ids parsed from freightBills.
            List<ChannelFreightBillPO> channelFreightBillPOS = channelFreightBillMapper.list(actualPayBillParam);
            channelCheckOrderDetailVOS.addAll(channelFreightBillPOS.stream().map(freightBill -> {
                ChannelCheckOrderDetailVO channelCheckOrderDetailVO = new ChannelCheckOrderDetailVO();
                BeanUtils.copyProperties(freightBill, channelCheckOrderDetailVO);
                channelCheckOrderDetailVO.setAccessPlatformName("其他");
                // Freight rows get fixed platform, billing type and business type labels that mark
                // them as freight split from a payment.
                channelCheckOrderDetailVO.setBillingType("回款运费拆分");
                channelCheckOrderDetailVO.setBusinessType("回款运费拆分");
                // The freight amount goes into payAmount, so freight rows report their amount in
                // the same field that the payment rows use.
                channelCheckOrderDetailVO.setPayAmount(freightBill.getFreightAmount());
                return channelCheckOrderDetailVO;
            }).collect(Collectors.toList()));
        }
        // Despite the key name, this list holds all three merged bill sources, not only actual
        // payment bills.
        response.put("channelActualPayBillPOS", channelCheckOrderDetailVOS);


        // ERP bills are returned as raw POs under their own key, with no conversion to detail
        // rows; when erpBills is empty the list stays empty.
        List<ChannelErpBillPO> channelErpBillPOS = new ArrayList<>();
        if (!ObjectUtil.isEmpty(erpBills)) {
            QueryParam queryParam = new Q();
            queryParam.eq("channelCode", requestVO.getChannelCode());
            queryParam.in("id",
                    Stream.of(erpBills.split(",")).filter(StringUtil::isNumeric)
                            .map(Long::parseLong).collect(Collectors.toList()));
            channelErpBillPOS = channelErpBillMapper.list(queryParam);
        }
        response.put("channelErpBillPOS", channelErpBillPOS);
        return ObjectResult.ok(response);
    }

    @PostMapping("isLastBillMonth")
    public ObjectResult<Map<String, Object>> isLastBillMonth(@RequestBody BillDateBooleanDTO requestVO) {
        // 回滚的账期
        String billMonthStr = requestVO.getBillMonthStr();
        // This is the latest bill date on record in the pool statistics for this channel and
        // store.
        Date maxBillDate = channelCheckPoolSnapshotStatisticsMapper.selectMaxMonth(requestVO.getChannelCode(), requestVO.getStoreId());
        if (ObjectUtil.isEmpty(maxBillDate)) {
            // When no statistics exist, the method returns null instead of an ObjectResult.
            return null;
        }
        // The date is reduced to a "yyyy-MM" string, so the request's billMonthStr must use that
        // exact format to ever match.
        String currentBillMonthStr = FinDateUtils.getStrByDateAndFormat(maxBillDate, "yyyy-MM");
        Map<String, Object> response = new HashMap<>();

        // 当前的
        if (currentBillMonthStr.equals(billMonthStr)) {
            // The result is true only when the requested month is the latest month on record, by
            // exact string match.
            response.put("result", true);
        } else {
            response.put("result", false);
        }
        return ObjectResult.ok(response);
    }

    /**
     * 导入订单数据
     */
    @PostMapping("/importOrder")
    @ApiOperation("导入订单")
    public ObjectResult<DataTask> importMerchant(MultipartHttpServletRequest request) throws Exception {
        // The upload must come in the multipart part named "file"; without it a business exception
        // with code "102013" is thrown.
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("102013");
        }
        Map<String, Object> param = WebUtils.getParameterMap(request);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        // Four request parameters are copied into the import parameters so that they reach the
        // import together with the file.
        dataImportParam.getParameters().put("taskType", param.get("taskType"));
        dataImportParam.getParameters().put("checkStatus", param.get("checkStatus"));
        dataImportParam.getParameters().put("statisticsNo", param.get("statisticsNo"));
        dataImportParam.getParameters().put("channelCode", param.get("channelCode"));
        // The returned import context carries the created task under the key "task", and that task
        // is returned to the caller.
        ImportContext ctx = dataImporter.importData(diffOrderImportHandler, dataImportParam);
        DataTask dataTask = (DataTask) ctx.get("task");

        return ObjectResult.ok(dataTask);
    }


    /**
     * This overload shares its Java name with the statistics endpoint but is mapped to a different
     * path and returns paged snapshot rows.
     */
    @PostMapping("listPoolSnapshot")
    @DataAuth
    public PageResult<ChannelCheckPoolSnapshotVO> listPoolSnapshotStatistics(@RequestBody PageQueryArgs args) {
        return PageResult.ok(channelCheckPoolSnapshotService.listPage(args));
    }


    @ApiOperation("回滚到指定账期")
    @PostMapping("/rollback")
    public Result rollback(@RequestBody ChannelCheckRollbackDTO channelCheckRollback) {

        // Built from the B2C check type, channel code and store id, the same way as in
        // rollBackToBillMonth, so the check here and the entry written there use the same key.
        String taskKey = taskLogService.buildKey(new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), channelCheckRollback.getChannelCode(), channelCheckRollback.getStoreId()));
        // Looks for a DOING task under this key, checked against the current date; if one is
        // found, the rollback is refused with an error.
        Boolean isExistTask = this.taskLogService.exists(new Date(), null, TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), TaskStatusEnum.DOING.getKey(), taskKey);
        if (isExistTask) {
            return ObjectResult.error("存在执行中的任务");
        }

        // The rollback runs only after the check above has found no DOING task.
        rollBackToBillMonth(channelCheckRollback);
        return ObjectResult.ok(null);
    }

    /**
     * 回滚
     */
    private void rollBackToBillMonth(ChannelCheckRollbackDTO channelCheckRollback) {

         // A fresh sequence number serves both as the log entry's code and as the code passed to
         // the service.
         String code = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");

        String taskKey = taskLogService.buildKey(new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), channelCheckRollback.getChannelCode(), channelCheckRollback.getStoreId()));

        // The DOING entry records the "rollback" action, the request serialized with "yyyy-MM-dd"
        // dates, the current time and the session user; it is written before the service call, so
        // the check in rollback can see it.
        taskLogService.initTaskLog(code, code, TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(), TaskStatusEnum.DOING.getKey(), taskKey, "rollback", JSON.toJSONStringWithDateFormat(channelCheckRollback, "yyyy-MM-dd"), new Date(), SessionHelper.getUsername(), "");

        // The service gets the request, the log code and the current SystemContext map.
        channelCheckPoolSnapshotStatisticsService.rollBackToBillMonth(channelCheckRollback, code, SystemContext.getContextMap());
    }

    @ApiOperation("判断是否可回滚")
    @PostMapping("/boolCanRollback")
    public Result boolCanRollback(@RequestBody ChannelCheckRollbackDTO channelCheckRollback) {


        // Unlike rollback, which takes a single storeId, this checks a list of stores at once and
        // returns a map from Long keys to Boolean flags for the B2C check task type.
        Map<Long, Boolean> result = taskLogService.exists(channelCheckRollback.getChannelCode(), channelCheckRollback.getStoreIds(), TaskLogTypeEnum.CHANNEL_B2C_CHECK);

        return ObjectResult.ok(result);
    }

}
