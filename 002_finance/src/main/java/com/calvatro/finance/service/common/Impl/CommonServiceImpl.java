package com.calvatro.finance.service.common.Impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.date.DateFormat;
import com.calvatro.common.utils.date.DateUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimSettlementMonthlyMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.common.CheckNodeQueryDTO;
import com.calvatro.finance.model.dto.common.DeleteCheckSettlementDataDTO;
import com.calvatro.finance.model.dto.common.log.SysConfigLogDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillVO;
import com.calvatro.finance.model.vo.common.SysConfigLogVO;
import com.calvatro.finance.process.task.channel.instruction.ChannelSettlementInstruction;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.b2c.SettingStoreRuleService;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.finance.service.common.CommonService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.slf4j.Logger;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class CommonServiceImpl implements CommonService {

    /** log instance */
    public final Logger log = LogUtils.getLogger(getClass());

    /**
     * Returned by getMapper for DHAG_SETTLEMENT_BILL, so stop() updates status columns through it.
     */
    @Resource
    private BaoxianDhagClaimSettlementMonthlyMapper baoxianDhagClaimSettlementMonthlyMapper;

    /**
     * Used both to look up the NOVO bill that narrows the check-node query and, through getMapper,
     * to update its status columns.
     */
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    @Resource
    private ICheckNodeService checkNodeService;

    @Resource
    private SysConfigLogService sysConfigLogService;

    @Resource
    private SettingStoreRuleService settingStoreRuleService;

    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Resource
    private ChannelSettlementInstruction channelSettlementInstruction;

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    /**
     * Sends the completion message after a delete task's rollback returns without throwing.
     */
    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * Rejects an unknown model name before entering the try block, so that message reaches the
     * caller as is. Any exception inside the try, including the unsupported-module one from the
     * switch, is logged and rethrown with a "stop failed" prefix.
     */
    @Override
    public void stop(SysConfigLogDTO dto) {
        String model = dto.getModel();
        SysConfigEnum sysConfigEnum = SysConfigEnum.getByName(model);
        if (sysConfigEnum == null) { // 判断模块是否有效
            throw new OdyBusinessException("未找到对应的模块");
        }

        // The query starts with platform and channel code both set to the PLATFORM setting code;
        // the NOVO branch can replace the channel code and add a store id.
        CheckNodeQueryDTO checkNodeQueryDTO = createCheckNodeQueryDTO();

        Long id = dto.getRefId();
        if (id == null) { // 参数校验
            throw new OdyBusinessException("模块id不能为空");
        }

        // 业务逻辑处理
        try {
            // 根据模块设置账单类型
            switch (sysConfigEnum) {
                case NOVO_SETTLEMENT_BILL:
                    handleNovoSettlementBill(checkNodeQueryDTO, id);
                    break;
                case DHAG_SETTLEMENT_BILL:
                    handleDhagSettlementBill(checkNodeQueryDTO, id);
                    break;
                default:
                    throw new OdyBusinessException("不支持的模块: " + sysConfigEnum);
            }

            // The top node is looked up only after a module branch has set the node type and any
            // bill-specific filters. If no node matches, node finishing is skipped but the status
            // update still runs.
            Long topId = checkNodeService.findTopId(checkNodeQueryDTO);

            // 根据顶部节点ID结束节点
            if (topId != null) {
                checkNodeService.finishNodeById(topId);
            }

            // 更新任务状态
            updateTaskStatus(sysConfigEnum, id);

        } catch (Exception e) {
            log.error("停止结算账单时发生错误", e);
            throw new OdyBusinessException("停止结算账单失败：" + e.getMessage());
        }
    }

    /**
     * Both codes get the same PLATFORM code as defaults, so a query that no branch narrows further
     * matches platform-level nodes.
     */
    private CheckNodeQueryDTO createCheckNodeQueryDTO() {
        CheckNodeQueryDTO checkNodeQueryDTO = new CheckNodeQueryDTO();
        String platformCode = SettingTypeEnum.PLATFORM.getCode();
        checkNodeQueryDTO.setPlatformCode(platformCode);
        checkNodeQueryDTO.setChannelCode(platformCode);
        return checkNodeQueryDTO;
    }

    /**
     * If the bill row is missing, the query keeps the platform defaults and only the type is set.
     */
    private void handleNovoSettlementBill(CheckNodeQueryDTO checkNodeQueryDTO, Long id) {
        checkNodeQueryDTO.setType(CheckNodeEnum.NOVO_SETTLEMENT.getKey());
        NovoSettlementBillPO novoSettlementBillPO = this.getEntity(novoSettlementBillMapper, id);
        if (novoSettlementBillPO != null) {
            checkNodeQueryDTO.setChannelCode(novoSettlementBillPO.getChannelCode());
            checkNodeQueryDTO.setStoreId(novoSettlementBillPO.getStoreId());
        }
    }

    /**
     * DHAG bills only set the node type; channel and store stay at the platform defaults.
     */
    private void handleDhagSettlementBill(CheckNodeQueryDTO checkNodeQueryDTO, Long id) {
        checkNodeQueryDTO.setType(CheckNodeEnum.DHAG_SETTLEMENT.getKey());
    }

    /**
     * Single-row lookup by primary key; whatever the mapper returns for no match passes straight
     * to callers, which test it for null.
     */
    private <T extends BasePO> T getEntity(BaseMapper<T, Long> mapper, Long id) {
        QueryParam queryParam = new QueryParam().eq("id", id);
        return mapper.get(queryParam);
    }

    /**
     * Both supported modules reset the same two columns, generateStatus and checkStatus, from
     * DOING to FAIL. The where-clause is fixed to the id here, and updateStatus adds the
     * set-clauses.
     */
    private void updateTaskStatus(SysConfigEnum sysConfigEnum, Long id) {
        UpdateFieldParam updateFieldParam = new UpdateFieldParam().eq("id", id);

        BaseMapper<? extends BasePO, Long> mapper = this.getMapper(sysConfigEnum);


        // 根据不同的模块处理状态更新逻辑
        switch (sysConfigEnum) {
            case NOVO_SETTLEMENT_BILL:
                this.updateStatus(mapper, id, updateFieldParam, TaskStatusEnum.DOING.getKey(), "generateStatus", "checkStatus");
                break;
            case DHAG_SETTLEMENT_BILL:
                this.updateStatus(mapper, id, updateFieldParam, TaskStatusEnum.DOING.getKey(), "generateStatus", "checkStatus");
                break;
            default:
                throw new OdyBusinessException("不支持该模块: " + sysConfigEnum);
        }
    }

    /**
     * Maps a module to the mapper for its bill table; must cover every module stop() accepts,
     * otherwise updateTaskStatus throws.
     */
    private BaseMapper<? extends BasePO, Long> getMapper(SysConfigEnum sysConfigEnum) {
        switch (sysConfigEnum) {
            case NOVO_SETTLEMENT_BILL:
                return novoSettlementBillMapper;
            case DHAG_SETTLEMENT_BILL:
                return baoxianDhagClaimSettlementMonthlyMapper;
            default:
                throw new OdyBusinessException("不支持该模块: " + sysConfigEnum);
        }
    }

    /**
     * Reads the current row and sets only the fields whose value equals doingKey to FAIL. For
     * example, generateStatus=DOING and checkStatus=SUCCESS sets only generateStatus and issues
     * one updateField. If no field matches, or the row is missing, nothing is written.
     */
    private void updateStatus(BaseMapper<? extends BasePO, Long> mapper, Long id, UpdateFieldParam updateFieldParam,
                              Integer doingKey, String... statusFields) {
        Object entity = this.getEntity(mapper, id);
        boolean updateFlag = false;
        if (entity != null) {
            for (String field : statusFields) {
                // doingKey is the receiver, so a null status value just compares false instead of
                // throwing.
                if (doingKey.equals(this.getStatus(entity, field))) {
                    updateFlag = true;
                    updateFieldParam.update(field, TaskStatusEnum.FAIL.getKey());
                }
            }
            if (updateFlag) {
                mapper.updateField(updateFieldParam);
            }
        }
    }

    /**
     * Calls the public no-arg getter named from the field, e.g. "checkStatus" becomes
     * getCheckStatus. A missing getter, a failing call or a non-Integer value all surface as a
     * RuntimeException naming the field.
     */
    private Integer getStatus(Object entity, String fieldName) {
        try {
            Method method = entity.getClass().getMethod("get" + capitalize(fieldName));
            return (Integer) method.invoke(entity);
        } catch (Exception e) {
            throw new RuntimeException("获取状态字段失败: " + fieldName, e);
        }
    }

    /**
     * Upper-cases only the first character: "generateStatus" becomes "GenerateStatus". Null or
     * empty input is returned unchanged.
     */
    private String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Lists delete tasks by paging SysConfigLog rows and rebuilding each request DTO from its
     * stored JSON.
     */
    @Override
    public PageVO<DeleteCheckSettlementDataDTO> pageQueryDeleteData(PageRequestVO<DeleteCheckSettlementDataDTO> pageRequestVO) {
        log.info("CommonServiceImpl pageQueryDeleteData params:{}", JSONObject.toJSONString(pageRequestVO));
        PageRequestVO<SysConfigLogDTO> dbPageRequestVO = buildSysConfigLogDTOPageRequestVO(pageRequestVO);
        PageVO<SysConfigLogVO> sysConfigLogVOPageVO = sysConfigLogService.pageQuery(dbPageRequestVO);
        PageVO<DeleteCheckSettlementDataDTO> pageVO = new PageVO<>();
        // Totals are copied before the empty check, so an empty page still reports the overall
        // count but leaves the list unset.
        pageVO.setTotal(sysConfigLogVOPageVO.getTotal());
        pageVO.setTotalPages(sysConfigLogVOPageVO.getTotalPages());
        if (CollectionUtil.isEmpty(sysConfigLogVOPageVO.getList())) {
            return pageVO;
        }
        List<DeleteCheckSettlementDataDTO> collect = sysConfigLogVOPageVO.getList().stream().map(
                p -> {
                    // The JSON holds the request as submitted in addDeleteDataTask. Id, status,
                    // operator and time are then overwritten from the log row, so they reflect the
                    // latest run rather than submission.
                    DeleteCheckSettlementDataDTO dto = JSONObject.parseObject(p.getBeforeContent(), DeleteCheckSettlementDataDTO.class);
                    dto.setId(p.getId());
                    dto.setStatus(p.getStatus());
                    dto.setOperateName(p.getUpdateUsername());
                    dto.setOperateTime(p.getUpdateTime());
                    return dto;
                }
        ).collect(Collectors.toList());
        pageVO.setList(collect);
        return pageVO;
    }

    /**
     * Both page number and page size must be at least 1. The filter always pins model to
     * DELETE_DATA. Channel code maps to subModel and store id to refId, the same columns
     * addDeleteDataTask writes, so an absent filter object lists tasks for all stores.
     */
    private static PageRequestVO<SysConfigLogDTO> buildSysConfigLogDTOPageRequestVO(PageRequestVO<DeleteCheckSettlementDataDTO> pageRequestVO) {
        //check pageRequestVO
        if (pageRequestVO == null || pageRequestVO.getCurrentPage() <= 0 || pageRequestVO.getItemsPerPage() <= 0) {
            throw new IllegalArgumentException("Invalid page parameters");
        }

        PageRequestVO<SysConfigLogDTO> dbPageRequestVO = new PageRequestVO<>();
        dbPageRequestVO.setCurrentPage(pageRequestVO.getCurrentPage());
        dbPageRequestVO.setItemsPerPage(pageRequestVO.getItemsPerPage());
        String model = SysConfigEnum.DELETE_DATA.getName();
        SysConfigLogDTO sysConfigLogDTO = new SysConfigLogDTO();
        sysConfigLogDTO.setModel(model);
        DeleteCheckSettlementDataDTO dto = pageRequestVO.getObj();
        if (dto != null) {
            String subModel = dto.getChannelCode();
            Long refId = dto.getStoreId();
            sysConfigLogDTO.setSubModel(subModel);
            sysConfigLogDTO.setRefId(refId);
        }
        //build sysConfigLogDTO
        dbPageRequestVO.setObj(sysConfigLogDTO);
        return dbPageRequestVO;
    }

    /**
     * Queues a delete task without running it. Channel code and store id are required, and the
     * pair must already have a store reconciliation rule.
     */
    @Override
    public Boolean addDeleteDataTask(DeleteCheckSettlementDataDTO dto) {
        log.info("CommonServiceImpl addDeleteDataTask param:{}", JSONObject.toJSONString(dto));
        Assert.notNull(dto, "删除账单数据不能为空");
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setModel(SysConfigEnum.DELETE_DATA.getName());

        String channelCode = dto.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            throw new OdyBusinessException("渠道编码不能为空");
        }
        sysConfigLogPO.setSubModel(channelCode);

        Long storeId = dto.getStoreId();
        if (storeId == null) {
            throw new OdyBusinessException("店铺ID不能为空");
        }
        // Only the first rule returned is used, to supply channel and store names.
        List<SettingStoreRulePO> settingStoreRulePOS = settingStoreRuleService.queryByChannelAndStore(channelCode, Collections.singletonList(storeId), null, null);
        if (CollectionUtil.isEmpty(settingStoreRulePOS) || settingStoreRulePOS.get(0) == null) {
            throw new VisibleException("待添加的删除数据的店铺尚未配置店铺对账规则！");
        }
        SettingStoreRulePO settingStoreRulePO = settingStoreRulePOS.get(0);
        UserInfo userInfo = EmployeeContainer.getUserInfo();


        // The caller's DTO is enriched in place before it is serialized, so the stored JSON
        // carries names and a CHANNEL rule type.
        dto.setChannelName(settingStoreRulePO.getChannelName());
        dto.setStoreName(settingStoreRulePO.getStoreName());
        dto.setRuleType(SettingTypeEnum.CHANNEL.getValue());
        // Store id goes into refId and channel code into subModel. doDeleteDataTask later checks
        // these columns against the JSON copy.
        sysConfigLogPO.setRefId(storeId);
        sysConfigLogPO.setBeforeContent(JSONObject.toJSONString(dto));
        sysConfigLogPO.setUpdateUserid(userInfo.getUserId());
        sysConfigLogPO.setUpdateUsername(userInfo.getUsername());
        sysConfigLogPO.setUpdateTime(new Date());
        sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.TODO.getKey());
        return true;
    }


    /**
     * Runs one queued delete task. Guards run in this order: row exists, not DOING or SUCCESS,
     * columns match the JSON, store rule exists, no reviewed bill from the bill month on, and no
     * running top check node. Only then is the row marked DOING and the rollback started.
     */
    @Override
    @MethodLog
    @ErrorMessage(messageTemplate = "执行删除账单数据异常，记录id：【id】，[e.toString]")
    public Boolean doDeleteDataTask(Long id) {
        log.info("CommonServiceImpl doDeleteDataTask param:{}", id);
        Assert.notNull(id, "删除账单数据不能为空");
        SysConfigLogVO sysConfigLogVO = sysConfigLogService.getById(id);
        log.info("CommonServiceImpl doDeleteDataTask sysConfigLogVO:{}", JSONObject.toJSONString(sysConfigLogVO));
        if (sysConfigLogVO == null) {
            throw new VisibleException("删除账单数据不存在");
        }
        // 正在执行中 或者已执行成功的任务不能重复执行
        List<Integer> statusList = Arrays.asList(TaskStatusEnum.DOING.getKey(), TaskStatusEnum.SUCCESS.getKey());
        if (statusList.contains(sysConfigLogVO.getStatus())) {
            throw new VisibleException("该账单正在执行中或已执行成功，请稍后再试");
        }
        String channelCode = sysConfigLogVO.getSubModel();
        Long storeId = sysConfigLogVO.getRefId();
        DeleteCheckSettlementDataDTO dto = JSONObject.parseObject(sysConfigLogVO.getBeforeContent(), DeleteCheckSettlementDataDTO.class);
        // The subModel and refId columns must equal the channel and store in the stored JSON; a
        // mismatch fails the task before anything is changed.
        Assert.isTrue(channelCode.equals(dto.getChannelCode()), "删除账单数据存在问题");
        Assert.isTrue(storeId.equals(dto.getStoreId()), "删除账单数据存在问题");
        // billMonth from the JSON is the start of the range: reviewed-bill checks and settlement
        // rollback both cover this month and later ones.
        Date billDate = dto.getBillMonth();
        List<SettingStoreRulePO> settingStoreRulePOS = settingStoreRuleService.queryByChannelAndStore(channelCode, Collections.singletonList(storeId), null, null);
        if (CollectionUtil.isEmpty(settingStoreRulePOS) || settingStoreRulePOS.get(0) == null) {
            throw new VisibleException("待执行删除数据的店铺尚未配置店铺对账规则！");
        }


        // 若当前店铺对应月份及之后账单存在已复核账单，则不允许删除
        boolean exists = channelSettlementBillService.exists(new Q().gte("billMonth", billDate)
                .eq("storeId", storeId).eq("channelCode", channelCode)
                        .eq("checkStatus", ChannelReviewStatusEnum.REVIEWED.getKey()));
        if (exists) {
            throw new VisibleException("该店铺对应月份及之后账单存在已复核账单，不允许删除");
        }


        SettingStoreRulePO settingStoreRulePO = settingStoreRulePOS.get(0);
        log.info("CommonServiceImpl doDeleteDataTask settingStoreRulePO:{}", JSONObject.toJSONString(settingStoreRulePO));
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.getByCode(channelCode);
        // Blocks a run while any reconciliation task for this platform and store is still in
        // progress.
        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(platformCodeEnum, storeId);
        if (checkNodePO != null) {
            throw new VisibleException(String.format("存在执行中的任务，请稍后再试！任务:%s", JSONObject.toJSONString(checkNodePO)));
        }

        // 更新配置明细status为执行中
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setId(id);

        UserInfo userInfo = EmployeeContainer.getUserInfo();
        sysConfigLogPO.setStatus(TaskStatusEnum.DOING.getKey());
        sysConfigLogPO.setUpdateTime(new Date());
        sysConfigLogPO.setUpdateUserid(userInfo.getUserId());
        sysConfigLogPO.setUpdateUsername(userInfo.getUsername());
        sysConfigLogPO.setUpdateTime(new Date());
        // Writing DOING before the rollback makes a second call for the same id fail the status
        // guard while this one runs.
        sysConfigLogService.updateFieldsByIdWithTx(sysConfigLogPO, "status", "updateTime", "updateUsername", "updateUserid");
        try {
            // SUCCESS is set up front; the catch replaces it with FAIL, and the finally block
            // persists whichever value is set.
            sysConfigLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
            // 执行删除数据逻辑
            rollbackData(channelCode, billDate, storeId);
            // A failure to send this message also lands in the catch, so the task is recorded as
            // FAIL even though the rollback completed.
            wxRobotManager.sendRobotMessage(String.format("执行删除数据任务结束,店铺信息:%s,账期:%s",
                    JSONObject.toJSONString(settingStoreRulePO), FinDateTimeUtils.transferDateStr(billDate)));

            return true;
        } catch (Exception e) {
            sysConfigLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
            log.error(String.format("执行删除数据任务失败，请稍后再试！店铺信息:%s,账期:%s",
                    JSONObject.toJSONString(settingStoreRulePO), FinDateTimeUtils.transferDateStr(billDate)), e);
            // The original exception is logged with store and period, then rethrown as a
            // VisibleException carrying its message and the formatted period.
            throw new VisibleException(String.format("执行删除数据任务失败，请稍后再试！异常:%s，账期:%s", e.getMessage(), FinDateTimeUtils.transferDateStr(billDate)));
        } finally {
            // 更新配置明细status为执行结束，更新更新人用户信息
            sysConfigLogPO.setUpdateTime(new Date());
            // Runs on both success and failure, refreshing updateTime and writing the final status
            // with the same user fields set before the try.
            sysConfigLogService.updateFieldsByIdWithTx(sysConfigLogPO, "status", "updateTime", "updateUsername", "updateUserid");
        }

    }

    /**
     * Reverses reconciliation first, then deletes settlement bills for the same channel, store and
     * starting month.
     */
    @Async
    @Trace
    public void rollbackData(String channelCode, Date billDate, Long storeId) throws Exception {
        // 冲销对账与结算(回退对账与结算)
        rollbackCheckData(channelCode, billDate, storeId);
        rollbackSettlementData(channelCode, billDate, storeId);
    }

    /**
     * 冲销对账(回退对账)
     * @param channelCode
     * @param billDate
     * @param storeId
     * @throws Exception
     */
    private void rollbackCheckData(String channelCode, Date billDate, Long storeId) throws Exception {
        // Builds a payment-chain request with only the ROLLBACK_CHECKED_OUT chain for one store
        // and date. The generated chains are then executed one by one in list order.
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.getByCode(channelCode);
        ErpPaymentChainParamDTO chainParamDTO = new ErpPaymentChainParamDTO();
        ChainEnum chainEnum = ChainEnum.ROLLBACK_CHECKED_OUT;
        chainParamDTO.setChainEnumList(Collections.singletonList(chainEnum));
        chainParamDTO.setPlatformCodeEnum(platformCodeEnum);
        chainParamDTO.setDate(billDate);
        chainParamDTO.setStoreIdList(Collections.singletonList(storeId));
        List<ErpPaymentChainDTO> erpPaymentChainDTOList = erpPaymentChainService.generate(chainParamDTO);
        erpPaymentChainDTOList.forEach(p -> {
            erpPaymentChainService.executeChain(p);
        });
        log.info("CommonServiceImpl rollbackCheckData finish!");
    }


    /**
     * 回退结算
     * @param channelCode
     * @param billDate
     * @param storeId
     * @throws Exception
     */
    private void rollbackSettlementData(String channelCode, Date billDate, Long storeId) throws Exception{
        // Filters settlement bills by channel and store from billDate's month onward, with the
        // date formatted by the Date pattern. Only page 1, with up to 100 bills, is fetched.
        Map<String, Object> filters = new HashMap<>();
        filters.put("channelCode", channelCode);
        filters.put("storeId", storeId);
        String billDateStr = DateUtils.convertDate2String(billDate, DateFormat.Date);
        filters.put("billMonthStart", billDateStr);
        filters.put("currentPage", 1);
        filters.put("itemsPerPage", 100);
        List<ChannelSettlementBillVO> channelSettlementBillVOS = channelSettlementBillService.selectPage(filters);
        // No bills in range means there is nothing to undo, so the method returns quietly.
        if(CollectionUtils.isEmpty(channelSettlementBillVOS)){
            return;
        }
        ChannelParamDTO channelParamDTO = new ChannelParamDTO();
        channelParamDTO.setChannelCode(channelCode);
        channelParamDTO.setStoreId(storeId);
        // For each bill, instruction-side data for its month and code is deleted first, then the
        // bill itself through the bill service, using the same channel and store parameters.
        channelSettlementBillVOS.forEach(p -> {
            channelSettlementInstruction.delData(channelParamDTO, p.getBillMonth(), p.getCode());
            channelSettlementBillService.delData(channelParamDTO, p.getCode());
            log.info("CommonServiceImpl rollbackSettlementData finish with settlementCode:{}, billDate:{}", p.getCode(), FinDateTimeUtils.transferDateStr(billDate));
        });
    }
}
