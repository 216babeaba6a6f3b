/*
 * Exposes payment-record endpoints under cashOutRecords: paged listing, lookup, add, update,
 * delete, repay, give-up and Excel export, each delegating to CashOutRecordsManage, with the
 * writes going to methods suffixed WithTx. The export fetches all matching records sorted by id
 * descending. It then rewrites bank-card rows so their account details land in the bank-card
 * columns. Finally it hands the list and the header mapping to the base controller's doExport.
 */
package com.calvatro.finance.web.distributor;

import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.CashOutRecordsManage;
import com.calvatro.finance.model.constant.account.AccountConst;
import com.calvatro.finance.model.dto.CashOutRecordsDTO;
import com.calvatro.finance.model.vo.CashOutRecordsVO;
import com.calvatro.finance.web.BaseController;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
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
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api("付款记录")
@RequestMapping("cashOutRecords")
@RestController
public class CashOutRecordsAction extends BaseController {

    @Resource
    private CashOutRecordsManage service;


    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<CashOutRecordsVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<CashOutRecordsVO> vo = this.service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation("查询")
    @GetMapping("/get/{id}")
    public ObjectResult<CashOutRecordsVO> getById(@PathVariable("id") Long id) {
        return ObjectResult.ok(this.service.getById(id));
    }


    @ApiOperation("添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid CashOutRecordsDTO u) throws Exception {
        super.notNull(u);
        return ObjectResult.ok(this.service.addWithTx(u));
    }


    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid CashOutRecordsDTO u) throws Exception {
        super.notNull(u);
        // Update needs an id to target an existing record, while add does not check one.
        super.fieldNotNull(u, "id");
        this.service.updateWithTx(u);
        return Result.OK;
    }


    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        super.notNull(ids);
        this.service.deletesWithTx(ids);
        return Result.OK;
    }


    @ApiOperation(value = "重新付款")
    @PostMapping("/repay")
    public Result repay(@RequestBody Long id) throws Exception {
        super.notNull(id);
        this.service.repayWithTx(id);
        return Result.OK;
    }


    @ApiOperation(value = "放弃付款")
    @PostMapping("/giveUp")
    public Result giveUp(@RequestBody Long id) throws Exception {
        super.notNull(id);
        this.service.giveUpWithTx(id);
        return Result.OK;
    }


    @ApiOperation("导出")
    @PostMapping("/export")
    public void export(@RequestParam Map<String,Object> data, HttpServletRequest req, HttpServletResponse res) throws Exception {
        super.notNull(data);

        QueryArgs args = new QueryArgs();
        args.setFilters(data);
        // Sorted by id descending, so the sheet lists higher ids first.
        args.withSort(Sort.desc("id"));
        List<CashOutRecordsVO> list = this.service.list(args);
        for (CashOutRecordsVO row : list) {
            //银行卡收款：账号信息移到银行卡列
            if (AccountConst.BANK_CARD_RECEIVE_SYS.equals(row.getReceiptType()) ) {
                row.setCreditCardNo(row.getAccountNo());
                row.setCreditCardUserName(row.getAccountName());
                row.setAccountName("");//支付宝姓名：
                row.setAccountNo("");
            }
        }

        ExcelExportConfig cfg = new ExcelExportConfig();
        cfg.setAutoSizeColumn(false);
        this.mappingExportFields(cfg);
        super.doExport(getName(),list, cfg, req, res);
    }


    /**
     * The keys must match CashOutRecordsVO property names; accountNo/accountName and
     * creditCardNo/creditCardUserName are the columns that the bank-card rewrite in export moves
     * values between.
     */
    private void mappingExportFields(ExcelExportConfig cfg) {
        cfg.mapColName("code", "付款单号");
        cfg.mapColName("createTimeStr", "付款时间");
        cfg.mapColName("mobile", "手机号");
        cfg.mapColName("receiptTypeStr", "付款渠道");
        cfg.mapColName("cashAmount", "付款金额");
        cfg.mapColName("poundage", "手续费");
        cfg.mapColName("typeStr", "付款单类型");
        cfg.mapColName("statusStr", "付款状态");
        cfg.mapColName("serialNumber", "付款流水号");
        cfg.mapColName("accountNo", "支付宝账号");
        cfg.mapColName("accountName", "支付宝姓名");
        cfg.mapColName("creditCardNo", "银行卡号");
        cfg.mapColName("creditCardUserName", "持卡人姓名");
        cfg.mapColName("bankName", "银行名称");
        cfg.mapColName("remark", "备注");
    }

    /**
     * Used by doExport as the name of the export.
     */
    private String getName() {
        return "付款记录";
    }
}
