/*
 * Serves POST endpoints for the cumulative difference statistics of B2C check records, each keyed
 * by channel, store and bill month. The query endpoints hand the request straight to
 * ICheckDiffStatisticsService. The two export endpoints pass a query to DataExporterCustom and
 * return the DataTask found in the export context. The re-check, rollback, delete and
 * manual-snapshot endpoints validate input and preconditions, refuse to run while checkNodeService
 * reports a running top node for the platform and store, and then start the service work with the
 * caller's SystemContext map; stopCheck only marks a row FAIL by id.
 */
package com.calvatro.finance.web.b2c;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2c.CheckRollBackDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffStatisticsPO;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffStatisticsVO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotStatisticsVO;
import com.calvatro.finance.service.b2c.ICheckDiffStatisticsService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.b2c.ICheckRecordService;
import com.calvatro.finance.service.b2c.ICheckSnapshotStatisticsService;
import com.calvatro.finance.service.b2c.SettingStoreRuleService;
import com.calvatro.finance.service.b2c.export.CheckActualBillExportHandler;
import com.calvatro.finance.service.b2c.export.CheckDiffStatisticsExportHandler;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 差异账单统计表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkDiffStatistics")
public class CheckDiffStatisticsController {

    /**
     * Used only by exportActualBill to log the incoming query.
     */
    private static final Logger log = LoggerFactory.getLogger(CheckDiffStatisticsController.class);

    @Resource
    private ICheckDiffStatisticsService checkDiffStatisticsService;

    /**
     * Runs an export with a given handler and returns an ExportContext; the endpoints read the
     * created DataTask from it under the key "task".
     */
    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private CheckDiffStatisticsExportHandler checkDiffStatisticsExportHandler;

    /**
     * Used only by manualSnapshot to require a successful reconciliation record for the period.
     */
    @Resource
    private ICheckRecordService checkRecordService;

    @Resource
    private ICheckNodeService checkNodeService;

    /**
     * Used to require a reviewed settlement bill for non-platform channels before a rollback or a
     * manual snapshot.
     */
    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    @Resource
    private ICheckSnapshotStatisticsService checkSnapshotStatisticsService;

    /**
     * Store rules for a channel; a store with no rule may not take a manual snapshot.
     */
    @Resource
    private SettingStoreRuleService settingStoreRuleService;

    @Resource
    private CheckActualBillExportHandler checkActualBillExportHandler;




    /**
     * Returns one map with two entries: "pageData" holds the paged rows, and "statisticsData"
     * holds totals computed from the same filter object without paging.
     */
    @PostMapping("/listPage")
    @ApiOperation("分页查询")
    @DataAuth
    public ObjectResult<Map<String,Object>> listPage(@RequestBody PageRequestVO<CheckCommonQueryDTO> queryParam){
        Map<String,Object> result  = new HashMap<>();
        result.put("pageData", PageResult.ok(checkDiffStatisticsService.pageList(queryParam)));
        result.put("statisticsData", checkDiffStatisticsService.listStatistics(queryParam.getObj()));

        return ObjectResult.ok(result);
    }

    @PostMapping("/listStatistics")
    @ApiOperation("列表统计")
    @DataAuth
    public ObjectResult<CheckDiffStatisticsVO> listStatistics(@RequestBody CheckCommonQueryDTO queryParam){
        return ObjectResult.ok(checkDiffStatisticsService.listStatistics(queryParam));
    }

    /**
     * Requires a channel code, then starts the export with the diff statistics handler and returns
     * the task rather than the file; if the context has no "task" entry the cast yields null.
     */
    @PostMapping("/export")
    @ApiOperation("导出")
    @DataAuth
    public ObjectResult<DataTask> export(@RequestBody CheckCommonQueryDTO queryDTO)throws Exception{
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        String fileName = "累计差异统计.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom(fileName);
        param.setQueryData(queryDTO);
        ExportContext ctx = dataExporterCustom.exportData(checkDiffStatisticsExportHandler,param);
        DataTask task = (DataTask)ctx.get("task");
        return ObjectResult.ok(task);
    }

    @PostMapping("/reCheck")
    @ApiOperation("重新核对")
    @DataAuth
    public ObjectResult<Boolean> reCheck(@RequestBody CheckRollBackDTO queryDTO)throws Exception{
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        if (ObjectUtil.isEmpty(queryDTO.getStoreId())) {
            throw new VisibleException("店铺不能为空");
        }
        //平台渠道编码
        if(ObjectUtil.isEmpty(queryDTO.getPlatformCode())){
            // Defaults the platform code from the channel when the request has none.
            queryDTO.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode());
        }
        // checkBillMonth is not validated in this endpoint, so it is placed in the equality filter
        // exactly as sent.
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", queryDTO.getStoreId());
        queryParam.eq("checkBillMonth", queryDTO.getCheckBillMonth());
        CheckDiffStatisticsVO checkDiffStatisticsVO = checkDiffStatisticsService.get(queryParam);
        if (ObjectUtil.isEmpty(checkDiffStatisticsVO)) {
            throw new VisibleException("记录不存在");
        }
        //如果存在快照不允许重新核对
        QueryParam queryParam2 = new Q();
        queryParam2.eq("channelCode", channelCode);
        queryParam2.eq("storeId", queryDTO.getStoreId());
        queryParam2.eq("checkBillMonth", queryDTO.getCheckBillMonth());
        // A snapshot statistics row for the same channel, store and month blocks the re-check.
        CheckSnapshotStatisticsVO checkSnapshotStatisticsVO = checkSnapshotStatisticsService.get(queryParam);
        if (ObjectUtil.isNotEmpty(checkSnapshotStatisticsVO)) {
            throw new VisibleException("当前月份已经快照，不允许重新核对");
        }
        // The platform code stored on the statistics row replaces whatever the request carried, so
        // the running-task check and the service call use the platform the row belongs to.
        queryDTO.setPlatformCode(checkDiffStatisticsVO.getPlatformCode());
        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(PlatformCodeEnum.getByCode(queryDTO.getPlatformCode()),queryDTO.getStoreId());
        if (checkNodePO!=null){
            // The rejection message embeds the running node serialized as JSON so the caller can
            // see which task blocks it.
            throw new VisibleException(String.format("存在执行中的任务，请稍后再试！任务:%s",JSONObject.toJSONString(checkNodePO)));
        }
        // The row is set to DOING and saved through its own update call before the service call
        // starts the re-check, so the row shows as in progress while that work runs.
        checkDiffStatisticsVO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        checkDiffStatisticsService.updateWithTx(checkDiffStatisticsVO);
        checkDiffStatisticsService.reCheck(queryDTO, SystemContext.getContextMap());
        return ObjectResult.ok(true);
    }



    @PostMapping("/rollbackAndReCheck")
    @ApiOperation("回滚并重新核对")
    @DataAuth
    public ObjectResult<Boolean> rollbackAndReCheck(@RequestBody CheckRollBackDTO queryDTO)throws Exception{
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        Long storeId = queryDTO.getStoreId();
        if (ObjectUtil.isEmpty(storeId)) {
            throw new VisibleException("店铺不能为空");
        }
        Date checkBillMonth = queryDTO.getCheckBillMonth();
        if (ObjectUtil.isEmpty(checkBillMonth)) {
            throw new VisibleException("账期不能为空");
        }
        // Both sides are cut to the start of the day, so any time on today's date passes and only
        // a later calendar day is rejected.
        if (DateUtil.beginOfDay(checkBillMonth).compareTo(DateUtil.beginOfDay(new Date())) > 0) {
            throw new VisibleException("账期不能大于当天");
        }
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
        queryParam.eq("checkBillMonth", checkBillMonth);
        CheckDiffStatisticsVO checkDiffStatisticsVO = checkDiffStatisticsService.get(queryParam);
        if (ObjectUtil.isEmpty(checkDiffStatisticsVO)) {
            throw new VisibleException("记录不存在");
        }
        //非平台渠道：上个月结算账单须已复核，否则不允许重新核对
        if (!PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getIsPlatform()) {
            QueryParam settlementParam = new Q();
            settlementParam.eq("channelCode", channelCode);
            settlementParam.eq("storeId", storeId);
            // The period is cut to midnight and moved back one month, so a period at the start of
            // one month looks up the settlement bill of the month before.
            settlementParam.eq("billMonth", DateUtil.offsetMonth(DateUtil.beginOfDay(checkBillMonth), -1)); // 上个结算月份
            // Only a settlement bill whose hasCheckStatus equals the NORMAL key counts.
            settlementParam.eq("hasCheckStatus", FinCommonEnum.NORMAL.getKey());
            if (!channelSettlementBillService.exists(settlementParam)) {
                throw new VisibleException("上个月结算账单未复核");
            }
        }
        queryDTO.setPlatformCode(checkDiffStatisticsVO.getPlatformCode());
        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(PlatformCodeEnum.getByCode(queryDTO.getPlatformCode()),queryDTO.getStoreId());
        if (checkNodePO!=null){
            throw new VisibleException("存在执行中的任务，请稍后再试！");
        }
        checkDiffStatisticsVO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        checkDiffStatisticsService.updateWithTx(checkDiffStatisticsVO);
        checkDiffStatisticsService.rollbackAndReCheck(queryDTO, SystemContext.getContextMap());
        return ObjectResult.ok(true);
    }

    /**
     * 删除当前最新快照,并重新核对
     */
    @PostMapping("/deleteAndReCheck")
    @ApiOperation("删除快照并重新核对")
    @DataAuth
    public ObjectResult<Boolean> deleteAndReCheck(@RequestBody CheckRollBackDTO queryDTO)throws Exception{
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        Long storeId = queryDTO.getStoreId();
        if (ObjectUtil.isEmpty(storeId)) {
            throw new VisibleException("店铺不能为空");
        }
        Date checkBillMonth = queryDTO.getCheckBillMonth();
        if (ObjectUtil.isEmpty(checkBillMonth)) {
            throw new VisibleException("账期不能为空");
        }
        if (DateUtil.beginOfDay(checkBillMonth).compareTo(DateUtil.beginOfDay(new Date())) > 0) {
            throw new VisibleException("账期不能大于当天");
        }

        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
        queryParam.eq("checkBillMonth", checkBillMonth);
        //只允许删除最新快照
        Set<Long> set  = new HashSet<>();
        set.add(storeId);
        // queryMaxMonth is asked about a single store, and only the first returned element is
        // compared.
        List<CheckSnapshotStatisticsPO>  list = checkSnapshotStatisticsService.queryMaxMonth(set);
        // An empty result rejects the request, and compareTo must be exactly 0, so a period whose
        // time of day differs from the stored month is rejected as not the newest.
        if (CollectionUtils.isEmpty(list)
            || (checkBillMonth.compareTo(list.get(0).getCheckBillMonth()) != 0)
        ){
            throw new VisibleException("指定的账期非该店铺最新账期");
        }

        // Here the platform comes from the channel code rather than from a stored statistics row.
        PlatformCodeEnum platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(platformCode,storeId);
        if (checkNodePO!=null){
            throw new VisibleException("存在执行中的任务，请稍后再试！");
        }
        queryDTO.setPlatformCode(platformCode.getCode());
        //删除快照且重新核对
        checkDiffStatisticsService.rollbackAndReCheck(queryDTO, SystemContext.getContextMap());
        return ObjectResult.ok(true);

    }

    @PostMapping("/manualSnapshot")
    @ApiOperation("手动快照")
    @DataAuth
    public ObjectResult<Boolean> manualSnapshot(@RequestBody CheckRollBackDTO queryDTO)throws Exception{
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        if (ObjectUtil.isEmpty(queryDTO.getStoreId())) {
            throw new VisibleException("店铺不能为空");
        }
        Date checkBillMonth = queryDTO.getCheckBillMonth();
        if (ObjectUtil.isEmpty(checkBillMonth)) {
            throw new VisibleException("账期不能为空");
        }
        //平台渠道编码
        if(ObjectUtil.isEmpty(queryDTO.getPlatformCode())){
            queryDTO.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode());
        }
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", queryDTO.getStoreId());
        queryParam.eq("checkBillMonth", queryDTO.getCheckBillMonth());
        CheckDiffStatisticsVO checkDiffStatisticsVO = checkDiffStatisticsService.get(queryParam);
        if (ObjectUtil.isEmpty(checkDiffStatisticsVO)) {
            throw new VisibleException("记录不存在");
        }
        // The store id is wrapped in a one-element list because the service takes a list of
        // stores.
        List<SettingStoreRulePO> settingStoreRulePOS =
                settingStoreRuleService.listByChannelAndStore(channelCode, Collections.singletonList(queryDTO.getStoreId()));
        if (ObjectUtil.isEmpty(settingStoreRulePOS)){
            throw new VisibleException("该店铺不支持手动生成快照！");
        }
        // The stored row's platform code overrides the request value set above, and the
        // reconciliation query below also uses the row's code.
        queryDTO.setPlatformCode(checkDiffStatisticsVO.getPlatformCode());
        //订单对账任务状态校验
        QueryParam recordQ = new Q();
        recordQ.eq("platformCode",checkDiffStatisticsVO.getPlatformCode());
        recordQ.eq("channelCode",channelCode);
        recordQ.eq("storeId",queryDTO.getStoreId());
        // The bill date is taken from the end of the period's month passed through
        // FinDateUtils.getStartTime, so the check looks at the month's last bill date rather than
        // the period date itself.
        recordQ.eq("billDate", FinDateUtils.getStartTime(DateUtil.endOfMonth(queryDTO.getCheckBillMonth())));
        recordQ.eq("checkStatus",TaskStatusEnum.SUCCESS.getKey());
        if (!checkRecordService.exists(recordQ)){
            throw new VisibleException("该账期尚未对账完成，不允许手动生成快照!");
        }
        //非平台渠道：该账期结算账单须已复核，否则不允许手动生成快照
        if (!PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getIsPlatform()) {
            QueryParam settlementParam = new Q();
            settlementParam.eq("channelCode", channelCode);
            settlementParam.eq("storeId", queryDTO.getStoreId());
            // Unlike rollbackAndReCheck, this checks the settlement bill of the period's own
            // month, cut to midnight.
            settlementParam.eq("billMonth", DateUtil.beginOfDay(checkBillMonth));
            settlementParam.eq("hasCheckStatus", FinCommonEnum.NORMAL.getKey());
            if (!channelSettlementBillService.exists(settlementParam)){
                throw new VisibleException("该账期结算账单尚未复核，不允许手动生成快照！");
            }
        }

        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(PlatformCodeEnum.getByCode(queryDTO.getPlatformCode()),queryDTO.getStoreId());
        if (checkNodePO!=null){
            throw new VisibleException(String.format("存在执行中的任务，请稍后再试！任务:%s",JSONObject.toJSONString(checkNodePO)));
        }
        // As in reCheck, DOING is saved before the snapshot work is started.
        checkDiffStatisticsVO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        checkDiffStatisticsService.updateWithTx(checkDiffStatisticsVO);
        checkDiffStatisticsService.manualSnapshot(queryDTO, SystemContext.getContextMap());
        return ObjectResult.ok(true);
    }

    @PostMapping("/actualBill/export")
    @ApiOperation("回款账单导出")
    @DataAuth(tableAliasNames = "bill")
    public ObjectResult<DataTask> exportActualBill(@RequestBody CheckCommonQueryDTO queryDTO)throws Exception{
        log.info("回款账单导出,param:{}",JSONObject.toJSONString(queryDTO));
        String channelCode = queryDTO.getChannelCode();
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        if (ObjectUtil.isEmpty(queryDTO.getBillMonth())) {
            throw new VisibleException("账期不能为空");
        }
        String fileName = "当期线上回款金额.xlsx";
        // The platform code is always replaced by the one resolved from the channel, even when the
        // request sent one.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(queryDTO.getChannelCode());
        queryDTO.setPlatformCode(tableFlagByChannelCode.getCode());
        DataExportParamCustom<Object> param = new DataExportParamCustom(fileName);
        param.setQueryData(queryDTO);
        ExportContext ctx = dataExporterCustom.exportData(checkActualBillExportHandler,param);
        DataTask task = (DataTask)ctx.get("task");
        return ObjectResult.ok(task);
    }

    @PostMapping("/stop/check")
    @ApiOperation("强制终止")
    @DataAuth
    public ObjectResult<Boolean> stopCheck(@RequestBody CheckRollBackDTO queryDTO)throws Exception{
        Long id = queryDTO.getId();
        if (ObjectUtil.isEmpty(id)) {
            throw new VisibleException("店铺不能为空");
        }

        CheckDiffStatisticsPO checkDiffStatisticsPO = new CheckDiffStatisticsPO();
        checkDiffStatisticsPO.setId(id);
        checkDiffStatisticsPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
        // Only the generateStatus column is written, so the other fields left empty on this fresh
        // object do not overwrite the stored row.
        checkDiffStatisticsService.updateFieldsByIdWithTx(checkDiffStatisticsPO,"generateStatus");
        return ObjectResult.ok(true);
    }
}
