/*
 * Starts an asynchronous Excel export of B2B reconciliation snapshot details. The check status and
 * project type in the request choose one of four row layouts: agreeing records or other records,
 * each in a purchase or return version. The file name joins the project name, the status's B2B
 * display text, a fixed label, the date and a random four-digit number. The export framework
 * returns a DataTask for the client to track.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.B2bChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotPurchaseAgreeExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotPurchaseExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotReturnAgreeExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotReturnExcelVO;
import com.calvatro.finance.service.b2b.B2bCheckSnapshotService;
import com.calvatro.finance.service.b2b.export.B2bCheckSnapshotExportHandler;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.Random;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description b2b快照明细导出
 */
@RestController
@RequestMapping("/b2bCheckSnapshot")
public class B2bCheckSnapshotController {

    @Resource
    private B2bCheckSnapshotService b2BCheckSnapshotService;

    @Resource
    private B2bCheckSnapshotExportHandler b2bCheckSnapshotExportHandler;

    @Resource
    private DataExporterCustom dataExporterCustom;


    @ApiOperation(value = "快照导出")
    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody B2bCheckCommonQueryDTO queryParam) throws Exception {
        // The status is resolved through ChannelCheckStatusEnum, but only its B2B display text is
        // used, for the file name. The layout choice below compares against
        // B2bChannelCheckStatusEnum instead.
        ChannelCheckStatusEnum statusEnum = ChannelCheckStatusEnum.getByKey(queryParam.getCheckStatus());
        String dateStr = DateUtils.dateToStr(new Date(), "yyyyMMdd");
        // nextInt(9000) yields 0 to 8999, and adding 1000 shifts that to 1000 to 9999. So the
        // suffix is always exactly four digits with no leading zero.
        int random = new Random().nextInt(9000) + 1000;    // 四位随机数
        // The yyyyMMdd date has no separators and the suffix follows it directly, so the name ends
        // in twelve consecutive digits before ".xlsx".
        String fileName = queryParam.getProjectName() + statusEnum.getB2bValue() + "明细" + dateStr + random + ".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryParam);

        // Only the consistent status selects the agree layouts. Every other status, including
        // null, selects the difference layouts. Inside each branch, the purchase code picks the
        // purchase variant and anything else picks the return variant.
        if(B2bChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(queryParam.getCheckStatus())) {
            if (B2BCheckProjectEnum.PURCHASE.getCode().equals(queryParam.getCheckProjectType())) {
                param.setClassType(B2bCheckSnapshotPurchaseAgreeExcelVO.class);
            } else {
                param.setClassType(B2bCheckSnapshotReturnAgreeExcelVO.class);
            }
        } else {
            if (B2BCheckProjectEnum.PURCHASE.getCode().equals(queryParam.getCheckProjectType())) {
                param.setClassType(B2bCheckSnapshotPurchaseExcelVO.class);
            } else {
                param.setClassType(B2bCheckSnapshotReturnExcelVO.class);
            }
        }
        // The snapshot handler performs the export, and the started task is read from the
        // context's "task" entry.
        ExportContext ctx = dataExporterCustom.exportData(b2bCheckSnapshotExportHandler, param);
        DataTask task = ctx.get("task");
        return ObjectResult.ok(task);
    }
}
