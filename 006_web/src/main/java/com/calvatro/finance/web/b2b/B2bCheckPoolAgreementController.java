/*
 * Serves the pool of B2B reconciliation records whose two sides agree, through a paged listing
 * that also carries summary statistics and through an asynchronous Excel export. The listing calls
 * B2bCheckPoolAgreementService twice and bundles both results. The export widens the end-date
 * filter to a month boundary and picks a purchase or return row layout from the project type. It
 * then hands the query to the export framework, which returns a DataTask for the client to track
 * instead of the file itself.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolPurchaseAgreeExcelVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolReturnAgreeExcelVO;
import com.calvatro.finance.service.b2b.B2bCheckPoolAgreementService;
import com.calvatro.finance.service.b2b.export.B2bCheckPoolAgreementHandler;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description b2b对账一致池
 */
@RestController
@RequestMapping("/b2bCheckPoolAgreement")
public class B2bCheckPoolAgreementController {

    @Resource
    private B2bCheckPoolAgreementService b2BCheckPoolAgreementService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private B2bCheckPoolAgreementHandler b2bCheckPoolAgreementHandler;


    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    public ObjectResult<Map<String, Object>> listPage(@RequestBody PageRequestVO<B2bCheckCommonQueryDTO> queryParam) {
        // The two results go under the keys "pageData" and "statisticsData". The statistics call
        // receives only the filter object, not the page number or size.
        Map<String, Object> result = new HashMap<>();
        result.put("pageData", PageResult.ok(b2BCheckPoolAgreementService.pageList(queryParam)));
        result.put("statisticsData", b2BCheckPoolAgreementService.listStatistics(queryParam.getObj()));
        return ObjectResult.ok(result);
    }

    @PostMapping("/export")
    public ObjectResult<DataTask> export(@RequestBody B2bCheckCommonQueryDTO queryParam) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        DataExportParamCustom<Object> param = new DataExportParamCustom<>("核对一致导出.xlsx");
        // A purchase project code selects the purchase row layout. Any other type code, including
        // null, falls through to the return layout.
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(queryParam.getCheckProjectType())) {
            param.setClassType(B2bCheckPoolPurchaseAgreeExcelVO.class);
        } else {
            param.setClassType(B2bCheckPoolReturnAgreeExcelVO.class);
        }
        // A set end date is moved to the last day of its month and then passed through
        // FinDateUtils.getEndTime. The DTO is changed in place before it is stored as query data,
        // so the export handler sees the widened value.
        if (queryParam.getCheckAgreementDateEnd() != null) {
            queryParam.setCheckAgreementDateEnd(FinDateUtils.getEndTime(DateUtils.getLastDayOfMonth(queryParam.getCheckAgreementDateEnd())));
        }
        param.setQueryData(queryParam);
        // The exporter gives back a context, and the started task is read from its "task" entry.
        ExportContext ctx = dataExporterCustom.exportData(b2bCheckPoolAgreementHandler, param);
        DataTask task = ctx.get("task");
        return ObjectResult.ok(task);
    }
}
