/*
 * Serves the imported wallet flows in three ways: row and count queries passed to the mapper, a
 * sum over one store and date range, and bill generation. Import-based generation walks each
 * store's import batches from the chain's start day. It opens a batch record, runs
 * CheckWalletImportBillProcess on the batch and closes the record with success or failure. Online
 * generation runs one CheckOnlineWalletBillProcess per store over the whole chain.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckWalletImportActualFlowMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.b2c.CheckWalletImportActualFlowVO;
import com.calvatro.finance.process.task.b2c.CheckOnlineWalletBillProcess;
import com.calvatro.finance.process.task.b2c.CheckWalletImportBillProcess;
import com.calvatro.finance.service.b2c.CheckImportBatchService;
import com.calvatro.finance.service.b2c.CheckWalletImportActualFlowService;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 渠道导入钱包支付实际财务流水 服务实现: lists and totals of the imported wallet flows, and the wallet
 * bills generated from the imported (per import batch) and the pulled online wallet flows.
 */
@Service
public class CheckWalletImportActualFlowServiceImpl extends OdyEntityService<CheckWalletImportActualFlowPO, CheckWalletImportActualFlowVO,
        PageQueryArgs, QueryArgs, CheckWalletImportActualFlowMapper> implements CheckWalletImportActualFlowService {

    @Resource
    private CheckWalletImportActualFlowMapper checkWalletImportActualFlowMapper;

    @Resource
    private ICheckErpBillService iCheckErpBillService;

    @Resource
    private CheckImportBatchService checkImportBatchService;

    @Override
    protected CheckWalletImportActualFlowMapper getMapper() {
        return checkWalletImportActualFlowMapper;
    }

    @Override
    public List<CheckWalletImportActualFlowVO> queryChannelActualPayImportFlowList(ActualPayFlowDTO actualPayFlowDTO) {
        // Each row is copied into a new VO by matching property names; an empty mapper result
        // gives an empty list.
        return checkWalletImportActualFlowMapper.selectActualPayFlowFileList(actualPayFlowDTO).stream().map(p -> {
            CheckWalletImportActualFlowVO vo = new CheckWalletImportActualFlowVO();
            BeanUtils.copyProperties(p, vo);
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public Integer queryChannelActualPayImportFlowCount(ActualPayFlowDTO actualPayFlowDTO) {
        return checkWalletImportActualFlowMapper.queryChannelActualPayImportFlowCount(actualPayFlowDTO);
    }

    /**
     * Sums the channel store's imported wallet flows from the start of the start date to the end
     * date.
     */
    @Override
    public ChannelSettlementBillPO sumFlowAmount(ChannelBaseParamDTO channelBaseParamDTO, ChannelParamDTO channelParamDTO) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setChannelCode(channelParamDTO.getChannelCode());
        actualPayFlowDTO.setStoreId(channelParamDTO.getStoreId());
        // Only the start is widened to the start of its day; the end time is passed as given, so
        // callers decide how much of the end day is included.
        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(channelBaseParamDTO.getStartDate()));
        actualPayFlowDTO.setEndTime(channelBaseParamDTO.getEndDate());
        return checkWalletImportActualFlowMapper.sumImportActual(actualPayFlowDTO);
    }

    /**
     * For each store, every wallet import batch from the start of the chain's start date becomes
     * bills; a failing batch is marked failed and the others go on.
     */
    @Override
    public void generateImportWalletBill(ErpPaymentChainDTO erpPaymentChainDTO) {
        // The chain's start date is moved to the start of its day, and every store's batch lookup
        // uses this one moment.
        Date startTime = FinDateUtils.getStartTimeOfDay(erpPaymentChainDTO.getStartDate());
        for (StoreSettingDTO settingDTO : erpPaymentChainDTO.getStoreSettingDTOList()) {
            List<QueryChannelImportFlowDetailByBatchDTO> list = iCheckErpBillService.queryChannelImportFlowDetailByBatch(settingDTO, startTime,
                    ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET);
            for (QueryChannelImportFlowDetailByBatchDTO batchDTO : list) {
                // The batch record is created before processing, so the finally block always has a
                // record to finish, whatever the process does.
                CheckImportBatchPO checkImportBatchPO = checkImportBatchService.initChannelImportBatchPO(batchDTO);
                // Status starts as success and only the catch changes it, so a batch that finishes
                // without an exception is recorded as succeeded.
                Integer status = TaskStatusEnum.SUCCESS.getKey();
                try {
                    new CheckWalletImportBillProcess().deepPagination(batchDTO);
                } catch (Exception e) {
                    // Catching Exception keeps one bad batch from stopping the other batches and
                    // stores; Errors are not caught and would end the loop, though finally still
                    // closes the batch.
                    status = TaskStatusEnum.FAIL.getKey();
                    logger.error("钱包导入流水进入账单错误error, 渠道：" + erpPaymentChainDTO.getChannelName() + "(" + settingDTO.getChannelCode() + ") 店铺："
                            + settingDTO.getStoreName() + "(" + settingDTO.getStoreId() + ")" + e.getMessage(), e);
                } finally {
                    // This runs on both paths, so no batch record is left open; if finishing
                    // itself throws, that exception escapes and stops the remaining batches.
                    checkImportBatchService.finishChannelImportBatchPO(checkImportBatchPO, status);
                }
            }
        }
    }

    /**
     * For each store, the pulled online wallet flows of the chain's period become bills.
     */
    @Override
    public void generateOnlineWalletBill(ErpPaymentChainDTO erpPaymentChainDTO) {
        for (StoreSettingDTO settingDTO : erpPaymentChainDTO.getStoreSettingDTOList()) {
            // Unlike the import path, nothing is caught here, so an exception in one store's
            // process stops the stores after it and reaches the caller.
            new CheckOnlineWalletBillProcess(settingDTO).deepPagination(erpPaymentChainDTO);
        }
    }
}
