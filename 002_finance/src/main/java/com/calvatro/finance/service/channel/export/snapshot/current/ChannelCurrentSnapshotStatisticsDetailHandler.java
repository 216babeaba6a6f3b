/*
 * Exports the detail rows of the check-pool snapshot in batches. listExportData writes a starting
 * id and a batch size into the export parameters, asks ChannelCheckPoolSnapshotMapper for the
 * rows, and turns each persisted row into an export DTO through buildChannelCheckPoolSnapshotVO.
 * The payment type label map is loaded once per batch and passed to every row conversion. The DTO
 * keeps the row's id, and a DTO passed back as the first argument supplies the id where the next
 * query begins.
 */
package com.calvatro.finance.service.channel.export.snapshot.current;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道当月账单-当月全部账单的分期核账流水池快照-明细信息导出
 */
@Component
public class ChannelCurrentSnapshotStatisticsDetailHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotDTO> {


    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;

    public String getExportType() {
        return "ChannelSnapshotCurrentAgreementExport";
    }

    @Override
    public List<ChannelCheckPoolSnapshotDTO> listExportData(ChannelCheckPoolSnapshotDTO vo, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();
        // A null previous DTO means the first batch, so the query starts from id 0. Otherwise the
        // given DTO's id is used as the starting point.
        Long maxId = 0L;
        if (vo != null) {
            maxId = vo.getId();
        }
        String channelCode = (String) parameters.get("channelCode");
        parameters.put("maxId", maxId);
        // The batch size is passed to the mapper as count, taken from the big-data threshold of
        // the export parameters.
        parameters.put("count", param.getBigDataThreshold());
        List<ChannelCheckPoolSnapshotPO> snapshotPOS = channelCheckPoolSnapshotMapper.listCheckPoolSnapshotByParams(parameters);
        // The map is looked up once per batch rather than once per row. It maps the integer
        // accessPlatform code to its display label.
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        return snapshotPOS.stream().map(p -> buildChannelCheckPoolSnapshotVO(p, payChannelMap, channelCode)).collect(Collectors.toList());
    }

    /**
     * Copies the persisted fields one by one and turns dates into text. The bill month and the
     * check agreement time become year-month text, and the earliest sale-out date becomes
     * year-month-day text.
     */
    public ChannelCheckPoolSnapshotDTO buildChannelCheckPoolSnapshotVO(ChannelCheckPoolSnapshotPO po, Map<Integer, String> payChannelMap, String channelCode) {
        ChannelCheckPoolSnapshotDTO vo = new ChannelCheckPoolSnapshotDTO();
        vo.setPoolCode(po.getPoolCode());
        vo.setStatisticsNo(po.getStatisticsNo());
        vo.setActualPayBills(po.getActualPayBills());
        vo.setErpBills(po.getErpBills());
        vo.setOrderCode(po.getOrderCode());
        vo.setOutOrderCode(po.getOutOrderCode());
        vo.setOriginalOrderNo(po.getOriginalOrderNo());
        vo.setOutOfStockOrderNo(po.getOutOfStockOrderNo());
        vo.setAccessPlatform(po.getAccessPlatform());
        vo.setPayOrderNo(po.getPayOrderNo());
        vo.setPayChannel(po.getPayChannel());
        vo.setOrderFlag(po.getOrderFlag());
        // The bill month is formatted without a null check, unlike minSaleOutDate and
        // checkAgreementTime. Those two are left null in the DTO when the row has no value.
        String billMonth = DateFormatUtils.format(po.getBillMonth(), "yyyy-MM");
        //设置账单月string
        vo.setBillMonthStr(billMonth);
        if (po.getMinSaleOutDate() != null) {
            String minSaleOutDate = DateFormatUtils.format(po.getMinSaleOutDate(), "yyyy-MM-dd");
            vo.setMinSaleOutDate(minSaleOutDate);
        }
        vo.setMerchantAccountNo(po.getMerchantAccountNo());
        vo.setChannelCode(po.getChannelCode());
        vo.setChannelName(po.getChannelName());
        vo.setCheckStatus(po.getCheckStatus());
        vo.setCheckType(po.getCheckType());
        //手动处理状态固定为 0
        vo.setManualProcessingStatus(0);
        vo.setManualProcessingRemark(po.getManualProcessingRemark());
        vo.setErpSaleAmount(po.getErpSaleAmount());
        vo.setErpRefundAmount(po.getErpRefundAmount());
        vo.setErpSettlementAmount(po.getErpSettlementAmount());
        vo.setActualCustomAmount(po.getActualCustomAmount());
        vo.setActualInsuranceAmount(po.getActualInsuranceAmount());
        vo.setActualTotalAmount(po.getActualTotalAmount());
        vo.setDiffErpActualAmount(po.getDiffErpActualAmount());
        vo.setDiffRemark(po.getDiffRemark());
        vo.setRemark(po.getRemark());
        // Only the year and month of the agreement time are kept; the day and time are dropped.
        if (po.getCheckAgreementTime() != null) {
            vo.setCheckAgreementTimeStr(DateFormatUtils.format(po.getCheckAgreementTime(), "yyyy-MM"));
        }
        // If a platform code has no entry in the map, the label stays null, because Map.get
        // returns null for a missing key.
        String accessPlatformStr = payChannelMap.get(po.getAccessPlatform());
        vo.setAccessPlatformStr(accessPlatformStr);
        vo.setStoreName(po.getStoreName());
        // listExportData reads this id as maxId when the DTO is passed back in as the previous
        // row.
        vo.setId(po.getId());
        return vo;
    }
}
