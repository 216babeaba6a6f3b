/*
 * Turns successfully imported offline flow batches into bills. sync walks every import flow type
 * and, inside each type, every channel store in the request. For each pair, build selects up to
 * 1000 second-level batches for that store and type whose import succeeded and whose bill
 * generation is still pending or failed, lowest id first. Each selected batch is marked in
 * progress with a start time, handed to the task class for its flow type, and then written back as
 * success or failure with an end time. Failures are logged and posted through the robot manager
 * instead of being rethrown, so one bad batch or store does not stop the others.
 */
package com.calvatro.finance.service.channel.impl;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.ChannelImportBatchMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleDetailDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.ChannelImportBatchPO;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.process.task.channel.bill.ErpOfflineImportData;
import com.calvatro.finance.process.task.channel.bill.SyncOfflineActualData;
import com.calvatro.finance.process.task.channel.bill.SyncOfflineFlowImport;
import com.calvatro.finance.service.channel.OfflineActualBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class OfflineActualBillServiceImpl extends OdyEntityService<ChannelOfflineActualBillPO, ChannelOfflineActualBillPO, PageQueryArgs, QueryArgs, OfflineActualBillMapper> implements OfflineActualBillService {

    /**
     * Also returned by getMapper, so the inherited entity operations work through this same
     * mapper.
     */
    @Resource
    private OfflineActualBillMapper offlineActualBillMapper;
    /**
     * Receives the stack message of every failure caught during syncing, whether for a single
     * batch or for a whole channel store.
     */
    @Resource
    private WxRobotManager wxRobotManager;
    /**
     * Reads the candidate batches in build and writes each batch's bill generation status and
     * times.
     */
    @Resource
    private ChannelImportBatchMapper channelImportBatchMapper;

    @Override
    protected OfflineActualBillMapper getMapper() {
        return offlineActualBillMapper;
    }

    /**
     * Flow type is the outer loop. For 3 flow types and 2 stores, syncOfflineDataToBill runs 6
     * times, and all stores finish for one type before the next type starts.
     */
    @Override
    @MethodLog
    public void sync(ChannelBaseParamDTO dto) {
        List<Date> dateList = dto.getDates();
        // Only the dates list is checked here; the time window actually used comes from
        // getStartDate and getEndDate of the same DTO.
        if (CollectionUtils.isEmpty(dateList)) {
            logger.warn("syncOfflineFlowImportToBill 日期错误");
            return;
        }
        List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
        //按每种导入流水类型、每个渠道店铺分别落单
        List<ImportBatchFlowTypeEnum> typeEnums = ImportBatchFlowTypeEnum.getAllTypeList();
        for (ImportBatchFlowTypeEnum typeEnum : typeEnums) {
            for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
                // The catch covers one type and store pair, so an exception from that pair is
                // reported and the loops move on to the next pair.
                try {
                    syncOfflineDataToBill(dto, channelParamDTO, typeEnum);
                } catch (Exception e) {
                    String errMessage = typeEnum.getValue() + "error, " +
                            "渠道：" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ") " +
                            "店铺：" + channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")" + e.getMessage();
                    logger.error(errMessage, e);
                    wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
                }
            }
        }
    }

    /**
     * Selects the pending batches for one store and flow type, then processes them one by one with
     * the task that matches the type. Each batch goes to DOING, then to SUCCESS or FAIL, and its
     * status is written back in a finally block on both paths.
     */
    @Override
    @ErrorMessage(messageTemplate = "流水进账单失败，渠道【[channelName]】：【[channelCode]】，店铺【[storeName]】：，[e.toString]", sendRobot = true, throwException = false)
    public void syncOfflineDataToBill(ChannelBaseParamDTO baseParamDTO, ChannelParamDTO channelParamDTO, ImportBatchFlowTypeEnum typeEnum) {
        Date startTime = baseParamDTO.getStartDate();
        Date endTime = baseParamDTO.getEndDate();
        List<QueryChannelImportFlowDetailByBatchDTO> list = build(channelParamDTO, startTime, endTime, typeEnum);
        // With no candidate batches, nothing is marked and the method returns early.
        if (CollectionUtils.isEmpty(list)) {
            logger.warn("no {} data syncOfflineDataToBill", typeEnum.getValue());
            return;
        }
        switch (typeEnum) {
            case JD_CORPORATE_WALLET:
                //获取到期望收款时间至当前时间内，未落在账单上的企业钱包流水：
                ChannelRuleDetailDTO channelRuleDetailDTO = channelParamDTO.getChannelRuleDetailDTO();
                // Corporate wallet flows need rule details with at least one offline business
                // type. Without them the switch breaks before any batch is touched, so those
                // batches stay pending or failed and are selected again on a later run.
                if (ObjectUtils.isEmpty(channelRuleDetailDTO) || CollectionUtils.isEmpty(channelRuleDetailDTO.getOfflineBusinessTypeList())) {
                    logger.warn("no channelRuleDetailDTO or offlineBusinessTypeList is empty");
                    break;
                }
                list.forEach(p -> {
                    //【批次级别】更新批次的落单状态和 落单开始时间：
                    ChannelImportBatchPO channelImportBatchPO = initChannelImportBatchPO(channelParamDTO, p);
                    try {
                        //分页查询
                        p.setOfflineBusinessTypeList(channelRuleDetailDTO.getOfflineBusinessTypeList());
                        new SyncOfflineFlowImport().deepPagination(p);

                        // SUCCESS is set only when deepPagination returns normally.
                        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.SUCCESS.getKey());
                        channelImportBatchPO.setGenerateBillEndTime(new Date());
                    } catch (Exception e) {
                        // The exception is not rethrown, so the remaining batches in the list are
                        // still processed.
                        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.FAIL.getKey());
                        channelImportBatchPO.setGenerateBillEndTime(new Date());
                        String errMessage = typeEnum.getValue() + "error, " +
                                "渠道：" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ") " +
                                "店铺：" + channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")" + e.getMessage();
                        logger.error(errMessage, e);
                        wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
                    } finally {
                        // Runs on both paths, so the final status and end time are written on
                        // success and on failure alike; the row is matched by id.
                        channelImportBatchMapper.update(new UpdateParam(channelImportBatchPO).
                                withUpdateFields("generateBillStatus", "generateBillEndTime", "updateUserid", "updateUsername", "updateTime").eqField("id"));
                    }
                });
                break;
            // Same per-batch lifecycle as the corporate wallet case, but with no rule check and a
            // different task class.
            case OFFLINE_ACTUAL_FLOW:
                //获取到期望收款时间至当前时间内，未落在账单上的线下渠道流水
                list.forEach(p -> {
                    ChannelImportBatchPO channelImportBatchPO = initChannelImportBatchPO(channelParamDTO, p);
                    try {
                        new SyncOfflineActualData().deepPagination(p);

                        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.SUCCESS.getKey());
                        channelImportBatchPO.setGenerateBillEndTime(new Date());
                    } catch (Exception e) {
                        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.FAIL.getKey());
                        channelImportBatchPO.setGenerateBillEndTime(new Date());
                        String errMessage = typeEnum.getValue() + "error, " +
                                "渠道：" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ") " +
                                "店铺：" + channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")" + e.getMessage();
                        logger.error(errMessage, e);
                        wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
                    } finally {
                        channelImportBatchMapper.update(new UpdateParam(channelImportBatchPO)
                                .withUpdateFields("generateBillStatus", "generateBillEndTime", "updateUserid", "updateUsername", "updateTime").eqField("id"));
                    }
                });
                break;
            // Same lifecycle again with the ERP import task; its final update writes only the
            // status and end time fields.
            case ERP_ACTUAL_FLOW:
                //获取到期望收款时间至当前时间内，未落在账单上的【线下ERP流水】渠道流水
                list.forEach(p -> {
                    ChannelImportBatchPO channelImportBatchPO = initChannelImportBatchPO(channelParamDTO, p);
                    try {
                        new ErpOfflineImportData().deepPagination(p);

                        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.SUCCESS.getKey());
                        channelImportBatchPO.setGenerateBillEndTime(new Date());
                    } catch (Exception e) {
                        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.FAIL.getKey());
                        channelImportBatchPO.setGenerateBillEndTime(new Date());
                        String errMessage = typeEnum.getValue() + "error, " +
                                "渠道：" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ") " +
                                "店铺：" + channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")" + e.getMessage();
                        logger.error(errMessage, e);
                        wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
                    } finally {
                        channelImportBatchMapper.update(new UpdateParam(channelImportBatchPO)
                                .withUpdateFields("generateBillStatus", "generateBillEndTime").eqField("id"));
                    }
                });
                break;
            // Any other flow type does nothing, and its batches keep their current status.
            default:
                break;
        }
    }

    private ChannelImportBatchPO initChannelImportBatchPO(ChannelParamDTO channelParamDTO, QueryChannelImportFlowDetailByBatchDTO p) {
        ChannelImportBatchPO channelImportBatchPO = new ChannelImportBatchPO();
        channelImportBatchPO.setId(p.getBatchId());
        channelImportBatchPO.setChannelCode(channelParamDTO.getChannelCode());
        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.DOING.getKey());
        channelImportBatchPO.setGenerateBillStartTime(new Date());
        channelImportBatchMapper.update(new UpdateParam(channelImportBatchPO)
                .withUpdateFields("generateBillStatus", "generateBillStartTime").eqField("id"));
        return channelImportBatchPO;
    }

    private List<QueryChannelImportFlowDetailByBatchDTO> build(ChannelParamDTO channelParamDTO, Date startDate, Date endDate, ImportBatchFlowTypeEnum typeEnum) {
        List<QueryChannelImportFlowDetailByBatchDTO> result = new ArrayList<>();
        QueryParam queryParam = new Q("id");
        queryParam.eq("channelCode", channelParamDTO.getChannelCode());
        queryParam.eq("storeId", channelParamDTO.getStoreId());
        //查询导入成功、落单状态为待处理或失败的两级批次id
        queryParam.eq("importStatus", TaskStatusEnum.SUCCESS.getKey());
        queryParam.in("generateBillStatus", TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey());
        queryParam.gte("importStartTime", startDate);
        queryParam.eq("level", LevelEnum.TWO.getKey());
        queryParam.eq("inputType", typeEnum.getKey());
        // PageHelper applies this page and ordering to the next query on the current thread, which
        // is the list call below; the false flag skips the count query. At most 1000 batches come
        // back, lowest id first, and the rest wait for later runs.
        PageHelper.startPage(1, 1000, false);
        PageHelper.orderBy("id asc");
        List<ChannelImportBatchPO> list = channelImportBatchMapper.list(queryParam);
        if (CollectionUtils.isEmpty(list)) {
            return result;
        }
        result = list.stream().map(p -> buildQueryDetailDTO(p, channelParamDTO)).collect(Collectors.toList());
        return result;
    }

    /**
     * Carries the store identity and the batch id for the task. The offline business type list is
     * left unset here and is filled in only for corporate wallet flows.
     */
    private QueryChannelImportFlowDetailByBatchDTO buildQueryDetailDTO(ChannelImportBatchPO channelImportBatchPO, ChannelParamDTO channelParamDTO) {
        QueryChannelImportFlowDetailByBatchDTO queryDTO = new QueryChannelImportFlowDetailByBatchDTO();
        queryDTO.setChannelCode(channelParamDTO.getChannelCode());
        queryDTO.setChannelName(channelParamDTO.getChannelName());
        queryDTO.setStoreId(channelParamDTO.getStoreId());
        queryDTO.setStoreName(channelParamDTO.getStoreName());
        queryDTO.setStoreCode(channelParamDTO.getStoreCode());
        queryDTO.setBatchId(channelImportBatchPO.getId());
        return queryDTO;
    }

}
