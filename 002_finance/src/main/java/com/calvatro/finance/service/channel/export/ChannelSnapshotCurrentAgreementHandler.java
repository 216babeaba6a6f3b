/*
 * Exports channel-check pool snapshot rows for the current-agreement view in batches.
 * listExportData sets maxId and count in the caller's parameter map, loads snapshot POs with
 * listCheckPoolSnapshotByParams, and maps each one through buildChannelCheckPoolSnapshotVO. That
 * method copies fields by hand, formats the two date fields as year-month strings, and resolves a
 * readable access-platform name from the PaymentTypeEnum map. Because the result rows carry their
 * id, a returned DTO can serve as the vo argument of a later call, whose id then becomes maxId.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotDTO;
import com.calvatro.project.support.session.SessionHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道对账导出
 *
 */
@Component
public class ChannelSnapshotCurrentAgreementHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotDTO> {
    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;

    @Override
    public List<ChannelCheckPoolSnapshotDTO> listExportData(ChannelCheckPoolSnapshotDTO vo, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();
        // maxId is 0 when vo is null, and otherwise the id of the given vo.
        Long maxId = 0L;
        if (vo != null) {
            maxId = vo.getId();
        }
        // channelCode is read before the paging keys are written. It is passed to the builder for
        // each row.
        String channelCode = (String) parameters.get("channelCode");
        SessionHelper.disableFilterMerchantIds();
        SessionHelper.disableFilterStoreIds();
        // These writes change the caller's map itself, replacing maxId and count from any earlier
        // call.
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());

        List<ChannelCheckPoolSnapshotPO> snapshotPOS =
                channelCheckPoolSnapshotMapper.listCheckPoolSnapshotByParams(parameters);
        // The payment-type map is built once per call and shared by every row, rather than looked
        // up again for each PO.
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        return snapshotPOS.stream().map(p ->buildChannelCheckPoolSnapshotVO(p,payChannelMap,channelCode)).collect(Collectors.toList());
    }

    /**
     * Builds one export DTO from a snapshot PO by explicit setter calls, so a field added to the
     * PO appears in the export only if a line is added here. Three values are derived rather than
     * copied: billMonthStr, checkAgreementTimeStr and accessPlatformStr.
     */
    public ChannelCheckPoolSnapshotDTO buildChannelCheckPoolSnapshotVO(ChannelCheckPoolSnapshotPO po,
                                                                       Map<Integer, String> payChannelMap,String channelCode){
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
        // billMonth is formatted without a null check, unlike checkAgreementTime below, so each
        // snapshot row is expected to carry a bill month. The pattern keeps only year and month.
        String billMonth = DateFormatUtils.format(po.getBillMonth(),"yyyy-MM");
        vo.setBillMonthStr(billMonth);
        vo.setMerchantAccountNo(po.getMerchantAccountNo());
        vo.setChannelCode(po.getChannelCode());
        vo.setChannelName(po.getChannelName());
        vo.setCheckStatus(po.getCheckStatus());
        vo.setCheckType(po.getCheckType());
        vo.setManualProcessingStatus(po.getManualProcessingStatus());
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
        // When checkAgreementTime is null, checkAgreementTimeStr is left unset instead of being
        // formatted.
        if(po.getCheckAgreementTime() != null){
            vo.setCheckAgreementTimeStr(DateFormatUtils.format(po.getCheckAgreementTime(),"yyyy-MM"));
        }
        // The integer accessPlatform is looked up in the payment-type map. A code that has no
        // entry gives null, so the exported name is blank while the raw accessPlatform value is
        // still set above.
        String accessPlatformStr = payChannelMap.get(po.getAccessPlatform());
        vo.setAccessPlatformStr(accessPlatformStr);
        vo.setStoreName(po.getStoreName());
        // The id is copied last. It is what listExportData reads as maxId when this DTO is passed
        // back in.
        vo.setId(po.getId());

        return vo;
    }



    @Override
    public String getExportType() {
        return "ChannelSnapshotCurrentAgreementExport";
    }

}
