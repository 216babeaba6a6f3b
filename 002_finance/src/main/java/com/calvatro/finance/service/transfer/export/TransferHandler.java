/*
 * Feeds the transfer-record export in batches. Each call receives the last row already exported,
 * or null on the first call, and queries the next batch keyed on that row's id, capped at the
 * export's big-data threshold. Each record becomes an Excel row in which the business type, status
 * and collection account codes are replaced by their labels and the dates are rendered as text.
 * The query parameter map comes from the export request and is written into on every call.
 */
package com.calvatro.finance.service.transfer.export;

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

@Component
public class TransferHandler extends IDataExportHandlerCustom<TransferExcelVO> {

    @Resource
    private TransferMapper mapper;

    /**
     * 组装dataExport所适配的对象的方法，默认实现满足一般运用；若需组装符合导出模板的数据，需重写该方法
     *
     * @param ExcelVO 满足条件的最后一条记录对应的VO对象
     * @param param   封装了查询条件的dataExport参数
     * @return
     */
    @Override
    protected List<TransferExcelVO> listExportData(TransferExcelVO ExcelVO, DataExportParamCustom param) {
        // With no previous row, maxId is 0; later calls pass the previous batch's last id, so a
        // batch ending at id 5000 makes the next call query with maxId 5000.
        Long id = 0l;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> parameters = param.getParameters();
        // 防止用户没有加分页
        parameters.put("count", param.getBigDataThreshold());
        // put replaces any count or maxId already in the request's map, so each batch sets both
        // values afresh.
        parameters.put("maxId", id);
        List<TransferPO> transferList = mapper.selectPage(parameters);

        // The label maps are built once per batch, not once per row; a code missing from a map
        // leaves that text column null.
        Map<Integer, String> businessMap = TransferBusinessTypeEnum.getAllTypes();
        Map<Integer, String> transferStatusMap = TransferStatusEnum.getTransferStatusMap();
        Map<Integer, String> payAccountMap = PayAccountEnum.getAllTypes();
        Map<Integer, String> payAccountTypeMap = PayAccountTypeEnum.getAllTypes();

        return transferList.stream().map(p -> {
            TransferExcelVO transferExcelVO = new TransferExcelVO();
            // Spring's copyProperties copies only properties whose types are compatible, so the
            // date fields, which are dates on the record and text on the Excel row, are filled in
            // by hand below.
            BeanUtils.copyProperties(p, transferExcelVO);
            String businessTypeStr = businessMap.get(p.getBusinessType());
            String statusValue = transferStatusMap.get(p.getStatus());
            String collectionAccountType = payAccountTypeMap.get(p.getCollectionAccountType());
            String collectionTypeStr = payAccountMap.get(p.getCollectionType());
            // A missing transfer time or audit time leaves that column empty, while creation time
            // is formatted unconditionally; all three use the JVM default time zone.
            if (p.getTransferTime() != null) {
                String transferTimeStr = DateFormatUtils.format(p.getTransferTime(), "yyyy-MM-dd HH:mm:ss");
                transferExcelVO.setTransferTime(transferTimeStr);
            }
            if (p.getAuditTime() != null) {
                String auditTimeStr = DateFormatUtils.format(p.getAuditTime(), "yyyy-MM-dd HH:mm:ss");
                transferExcelVO.setAuditTime(auditTimeStr);
            }
            String  createTime= DateFormatUtils.format(p.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            transferExcelVO.setCreateTime(createTime);
            transferExcelVO.setCollectionTypeStr(collectionTypeStr);
            transferExcelVO.setBusinessTypeStr(businessTypeStr);
            transferExcelVO.setStatusStr(statusValue);
            transferExcelVO.setCollectionAccountTypeStr(collectionAccountType);
            return transferExcelVO;
        }).collect(Collectors.toList());

    }

    /**
     * A fixed key that the export framework receives as this handler's type.
     */
    @Override
    public String getExportType() {
        return "transferExport";
    }
}
