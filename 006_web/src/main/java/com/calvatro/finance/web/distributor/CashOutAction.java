/*
 * Exposes the cash-out REST endpoints under cashOut: two paged listings, a lookup by id, a batch
 * audit and an Excel export, each delegating to the injected CashOutManage. The audit endpoint
 * checks every submitted item in the controller before handing the whole list to batchAudit. The
 * export endpoint turns request parameters into query filters, fetches matching records unpaged,
 * and writes them through the base controller's doExport using the header mapping built by
 * mappingExportFields.
 */
package com.calvatro.finance.web.distributor;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.CashOutManage;
import com.calvatro.finance.model.CashOutAuditDTO;
import com.calvatro.finance.model.dto.CashOutDTO;
import com.calvatro.finance.model.enums.CashOutAuditStatusEnum;
import com.calvatro.finance.model.vo.CashOutAuditResultVO;
import com.calvatro.finance.model.vo.CashOutVO;
import com.calvatro.finance.web.BaseController;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.util.excel.exporter.ExcelExportConfig;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api("提现详情表")
@RequestMapping("cashOut")
@RestController
public class CashOutAction extends BaseController {

    /**
     * This one service backs every endpoint here; all querying, auditing and record listing happen
     * there.
     */
    @Resource
    private CashOutManage service;


    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<CashOutVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<CashOutVO> vo = this.service.listPage(args);
        return PageResult.ok(vo);
    }

    /**
     * Takes the same PageQueryArgs shape as listPage but calls listRecordsPage, so the two
     * endpoints differ only in which service query runs.
     */
    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listRecordsPage")
    public PageResult<CashOutVO> listRecordsPage(@RequestBody PageQueryArgs args) {
        PageVO<CashOutVO> vo = this.service.listRecordsPage(args);
        return PageResult.ok(vo);
    }


    @ApiOperation("查询")
    @GetMapping("/get/{id}")
    public ObjectResult<CashOutVO> getById(@PathVariable("id") Long id) {
        return ObjectResult.ok(this.service.getById(id));
    }


    @ApiOperation("批量审核")
    @PostMapping("/audits")
    public ListResult<CashOutAuditResultVO> audits(@RequestBody CashOutAuditDTO dto) throws Exception {
        super.notNull(dto);
        // A null or empty item list is answered with an error-coded ListResult rather than an
        // exception, so callers must inspect the returned code.
        if (CollectionUtils.isEmpty(dto.getItems())) {
            return new ListResult<>(CodeEnum.ERROR.getCode(), "请选择需要审核的数据", null);
        }

        //校验
        for (CashOutDTO item : dto.getItems()) {
            // Fields are named by string, so renaming a property on CashOutDTO means updating
            // these names too.
            super.fieldNotNull(item,"auditStatus");
            super.fieldNotNull(item,"id");
            super.fieldNotNull(item,"receiptType");
            //审核成功时须有付款流水号
            if (CashOutAuditStatusEnum.SUCCESS.getValue().equals(item.getAuditStatus())) {
                super.fieldNotNull(item,"serialNumber");
            }
        }
        // Reached only after the loop has checked every item, so batchAudit receives the full list
        // and returns one result list for the whole batch.
        List<CashOutAuditResultVO> auditResultList = service.batchAudit(dto.getItems());

        return ListResult.ok(auditResultList);
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    public void export(@RequestParam Map<String,Object> data, HttpServletRequest req, HttpServletResponse res) throws Exception {
        super.notNull(data);

        // Every request parameter becomes a filter: a call with mobile=123 yields filters {mobile:
        // "123"}, since a @RequestParam Map holds String values.
        QueryArgs args = new QueryArgs();
        args.setFilters(data);
        // listRecords is unpaged, so the export holds every row matching the filters, and no sort
        // is set here.
        List<CashOutVO> list = this.service.listRecords(args);

        ExcelExportConfig cfg = new ExcelExportConfig();
        cfg.setAutoSizeColumn(false);
        this.mappingExportFields(cfg);
        super.doExport(getName(),list, cfg, req, res);
    }


    /**
     * Maps each CashOutVO property used in the export to its column header; the keys are property
     * names as strings, so a renamed VO property must be renamed here too.
     */
    private void mappingExportFields(ExcelExportConfig cfg) {
        cfg.mapColName("cashOutCode", "提现单号");
        cfg.mapColName("mobile", "手机号");
        cfg.mapColName("cashAmount", "提现金额");
        cfg.mapColName("auditStatusStr", "提现状态");
        cfg.mapColName("createTimeStr", "申请提现时间");
        cfg.mapColName("auditTimeStr", "操作时间");
        cfg.mapColName("auditUsername", "操作人");
        cfg.mapColName("receiptTypeStr", "付款渠道");
        cfg.mapColName("serialNumber", "付款流水号");
        cfg.mapColName("accountNo", "支付宝账号");
        cfg.mapColName("accountName", "支付宝姓名");
        cfg.mapColName("bankName", "银行名称");
        cfg.mapColName("creditCardNo", "银行卡号");
        cfg.mapColName("creditCardUserName", "持卡人姓名");
        cfg.mapColName("remark", "备注");
    }

    /**
     * Passed to doExport as the name of the export.
     */
    private String getName() {
        return "提现管理";
    }


}
