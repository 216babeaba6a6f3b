/*
 * Exports transfer records as Excel rows and turns coded fields into display labels and dates into
 * text. listExportData adds count and maxId to the request parameters and fetches a page of
 * transfer records from the transfer mapper. Each record is copied into a row, then its business
 * type, status, collection account type and collection type codes are looked up in label maps
 * built from enums. Transfer, audit and create times are formatted as year-month-day
 * hour:minute:second text.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.transfer.TransferMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.trade.transfer.PayAccountEnum;
import com.calvatro.finance.model.enums.trade.transfer.PayAccountTypeEnum;
import com.calvatro.finance.model.enums.trade.transfer.TransferBusinessTypeEnum;
import com.calvatro.finance.model.enums.trade.transfer.TransferStatusEnum;
import com.calvatro.finance.model.po.transfer.TransferPO;
import com.calvatro.finance.model.vo.channel.TransferExcelVO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 划转表处理ExportHandler
 */
@Component
public class TransferHandler extends IDataExportHandlerCustom<TransferExcelVO> {

    @Resource
    private TransferMapper mapper;

    @Override
    protected List<TransferExcelVO> listExportData(TransferExcelVO ExcelVO, DataExportParamCustom param) {
        // maxId is 0 when no row is given, and null if the given row has no id.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        // Unlike the other handlers, count and maxId are put into the map returned by
        // getParameters itself rather than into a new HashMap.
        Map<String, Object> parameters = param.getParameters();
        parameters.put("count", param.getBigDataThreshold());
        parameters.put("maxId", id);
        List<TransferPO> transferList = mapper.selectPage(parameters);
        // The four label maps are built once per call, outside the per-record lambda, and shared
        // by every record in the page.
        Map<Integer, String> businessMap = TransferBusinessTypeEnum.getAllTypes();
        Map<Integer, String> transferStatusMap = TransferStatusEnum.getTransferStatusMap();
        Map<Integer, String> payAccountMap = PayAccountEnum.getAllTypes();
        Map<Integer, String> payAccountTypeMap = PayAccountTypeEnum.getAllTypes();
        List<TransferExcelVO> collect = transferList.stream().map(p -> {
            TransferExcelVO transferExcelVO = new TransferExcelVO();
            BeanUtils.copyProperties(p, transferExcelVO);

            // A code with no entry in its map, or a null code, gives a null label, which is then
            // set on the row as is.
            String businessTypeStr = businessMap.get(p.getBusinessType());
            String statusValue = transferStatusMap.get(p.getStatus());
            String collectionAccountType = payAccountTypeMap.get(p.getCollectionAccountType());
            String collectionTypeStr = payAccountMap.get(p.getCollectionType());

            // Transfer and audit times are formatted only when present; when absent, the row keeps
            // whatever value the property copy left there.
            if (p.getTransferTime() != null) {
                String transferTimeStr = DateFormatUtils.format(p.getTransferTime(), "yyyy-MM-dd HH:mm:ss");
                transferExcelVO.setTransferTime(transferTimeStr);
            }
            if (p.getAuditTime() != null) {
                String auditTimeStr = DateFormatUtils.format(p.getAuditTime(), "yyyy-MM-dd HH:mm:ss");
                transferExcelVO.setAuditTime(auditTimeStr);
            }
            // The pattern uses HH for a 24-hour clock. createTime is formatted without a null
            // check, unlike the two times above.
            String createTime = DateFormatUtils.format(p.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            transferExcelVO.setCreateTime(createTime);
            transferExcelVO.setCollectionTypeStr(collectionTypeStr);
            transferExcelVO.setBusinessTypeStr(businessTypeStr);
            transferExcelVO.setStatusStr(statusValue);
            transferExcelVO.setCollectionAccountTypeStr(collectionAccountType);
            return transferExcelVO;
        }).collect(Collectors.toList());
        return collect;
    }

    /**
     * No getTaskType override appears in this handler, so the task type depends only on the parent
     * class.
     */
    @Override
    public String getExportType() {
        return "transferExport";
    }
}
