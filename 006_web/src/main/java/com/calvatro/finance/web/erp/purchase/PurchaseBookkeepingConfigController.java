/*
 * REST endpoints under /purchase/bookkeeping/ for three kinds of purchase bookkeeping
 * configuration: voucher and data-range configs, per-company configs (tax rate or organisation),
 * and supplier check-info configs, plus lookup lists for the front end's dropdowns. Each handler
 * first validates request fields with enum lookups and the private check helpers below. A failed
 * check throws VisibleException with a message for the caller, so nothing reaches the service.
 * Handlers then delegate to one of three injected services and return its Result or PageResult
 * unchanged. The one export endpoint passes a handler and parameters to the exporter and returns
 * the task it creates; the controller keeps no state of its own besides these injected beans.
 */
package com.calvatro.finance.web.erp.purchase;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingCompanyConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingCompanyConfigEditDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigEditDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigListDTO;
import com.calvatro.finance.model.dto.erp.purchase.SupplierCheckInfoConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.SupplierCheckInfoConfigEditDTO;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseCompanyConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseRefundTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSupplierTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseTaxRateEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingCompanyConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingRangeConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingTypeVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.TaxRateVO;
import com.calvatro.finance.service.erp.export.purchase.SupplierCheckInfoConfigHandler;
import com.calvatro.finance.service.erp.purchase.PurchaseBookkeepingCompanyConfigService;
import com.calvatro.finance.service.erp.purchase.PurchaseBookkeepingRangeConfigService;
import com.calvatro.finance.service.erp.purchase.SupplierCheckInfoConfigService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/purchase/bookkeeping/")
public class PurchaseBookkeepingConfigController {
    /**
     * Backs the range-config endpoints and the business, supplier, payment and refund-price
     * lookups.
     */
    @Resource
    private PurchaseBookkeepingRangeConfigService purchaseBookkeepingRangeConfigService;
    /**
     * Backs the company-config endpoints and the tax-rate lookup.
     */
    @Resource
    private PurchaseBookkeepingCompanyConfigService purchaseBookkeepingCompanyConfigService;
    /**
     * Backs the supplier check-info list, add, edit and delete endpoints.
     */
    @Resource
    private SupplierCheckInfoConfigService supplierCheckInfoConfigService;
    /**
     * The exporter and the handler below are used only by supplierCheckInfoConfigExport, which
     * passes the handler to this exporter.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private SupplierCheckInfoConfigHandler supplierCheckInfoConfigHandler;

    /**
     * 查询购进记账业务类型
     *
     * @param type 配置类型
     * @return
     */
    @ApiOperation(value = "查询购进记账业务类型")
    @GetMapping("/business")
    public ObjectResult<List<PurchaseBookkeepingTypeVO>> getBusinessList(@RequestParam(value = "type", required = false) Integer type) {
        // The type parameter is optional, and for an Integer ObjectUtils.isEmpty is true only when
        // it is null, so a missing type skips validation and reaches the service as null; only a
        // supplied type must be one of the purchase config codes 1 to 3.
        if (!ObjectUtils.isEmpty(type) && !ErpPurchaseConfigTypeEnum.isPurchaseConfigType(type)) {
            throw new VisibleException("配置类型不合法，仅支持：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账");
        }
        return ObjectResult.ok(purchaseBookkeepingRangeConfigService.getBusinessList(type));
    }

    /**
     * 查询购进供应商类型
     *
     * @return
     */
    @ApiOperation("查询购进供应商类型")
    @GetMapping("/supplier/type")
    public ObjectResult<List<PurchaseBookkeepingTypeVO>> getSupplierTypeList() {
        return ObjectResult.ok(purchaseBookkeepingRangeConfigService.getSupplierTypeList());
    }

    /**
     * 查询所属款项类型
     *
     * @return
     */
    @ApiOperation("查询所属款项类型")
    @GetMapping("/payment/type")
    public ObjectResult<List<PurchaseBookkeepingTypeVO>> getPaymentTypeList(@RequestParam("bookkeepingCompanyId") Long bookkeepingCompanyId) {
        // Rejects a null company id with a readable message before the service is asked for
        // payment types scoped to that company.
        if (ObjectUtils.isEmpty(bookkeepingCompanyId)) {
            throw new VisibleException("bookkeepingCompanyId 公司不能为空");
        }
        return ObjectResult.ok(purchaseBookkeepingRangeConfigService.getPaymentTypeList(bookkeepingCompanyId));
    }

    /**
     * 查询购进退补价类型
     *
     * @return
     */
    @ApiOperation("查询购进退补价类型")
    @GetMapping("/refund/price/type")
    public ObjectResult<List<PurchaseBookkeepingTypeVO>> getRefundPriceTypeList() {
        return ObjectResult.ok(purchaseBookkeepingRangeConfigService.getRefundPriceTypeList());
    }

    /**
     * 查询购进指定税率
     *
     * @return
     */
    @ApiOperation("查询购进指定税率")
    @GetMapping("/tax/rate")
    public ObjectResult<List<TaxRateVO>> getTaxRateList() {
        return ObjectResult.ok(purchaseBookkeepingCompanyConfigService.getTaxRateList());
    }

    /**
     * 查询购进记账凭证与数据范围列表（分页）
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "查询购进记账凭证与数据范围列表（分页）")
    @PostMapping("/range/config/list")
    public PageResult<PurchaseBookkeepingRangeConfigListVO> queryRangeConfigList(@RequestBody @Valid PagerRequestVO<PurchaseBookkeepingRangeConfigListDTO> requestVO) {
        // With no filter object there is no type to check, so the request fails here with the same
        // message checkType gives for a missing type.
        if (ObjectUtils.isEmpty(requestVO.getObj())) {
            throw new VisibleException("type 配置类型不能为空");
        }
        // Runs after the null check on obj, so getType cannot be called on a null filter.
        checkType(requestVO.getObj().getType());
        return purchaseBookkeepingRangeConfigService.queryRangeConfigList(requestVO);
    }

    /**
     * 删除购进记账凭证配置项
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "删除购进记账凭证配置项")
    @PostMapping("/range/config/delete")
    public Result rangeConfigDelete(@RequestBody @Valid PurchaseBookkeepingConfigDeleteDTO requestVO) {
        return purchaseBookkeepingRangeConfigService.rangeConfigDelete(requestVO);
    }

    /**
     * Shared by the range-config list and add handlers; the null check comes first so
     * isPurchaseConfigType never sees a null code.
     */
    private void checkType(Integer type) {
        if (ObjectUtils.isEmpty(type)) {
            throw new VisibleException("type 配置类型不能为空");
        }
        if (!ErpPurchaseConfigTypeEnum.isPurchaseConfigType(type)) {
            throw new VisibleException("配置类型不合法，仅支持：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账");
        }
    }

    /**
     * Each code is valid only if CheckPaymentTypeEnum maps it to a non-empty name. Checks run in
     * argument order, so when several codes are bad the message names the not-including-tax type
     * first.
     */
    private void checkTaxAmountPaymentType(Integer notIncludeTaxAmountPaymentType, Integer taxAmountPaymentType, Integer includeTaxAmountPaymentType){
        if (ObjectUtils.isEmpty(CheckPaymentTypeEnum.getName(notIncludeTaxAmountPaymentType))) {
            throw new VisibleException("不含税金额所属款项类型不合法，仅支持：1-38的整数");
        }
        if (ObjectUtils.isEmpty(CheckPaymentTypeEnum.getName(taxAmountPaymentType))) {
            throw new VisibleException("税额所属款项类型不合法，仅支持：1-38的整数");
        }
        if (ObjectUtils.isEmpty(CheckPaymentTypeEnum.getName(includeTaxAmountPaymentType))) {
            throw new VisibleException("含税金额所属款项类型不合法，仅支持：1-38的整数");
        }
    }

    /**
     * 新增购进记账凭证
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增购进记账凭证")
    @PostMapping("/range/config/add")
    public Result addRangeConfig(@RequestBody @Valid PurchaseBookkeepingRangeConfigAddDTO requestVO) {
        // Validation runs in a fixed order: config type, bookkeeping business, supplier type,
        // refund-price type, then the three payment types. The first failure stops the request,
        // and only a request passing all of them reaches the service.
        checkType(requestVO.getType());
        if (!ErpPurchaseBusinessTypeEnum.isBusinessType(requestVO.getBookkeepingBusiness())) {
            throw new VisibleException("记账业务类型不合法，仅支持：1-12的整数");
        }
        if (!ErpPurchaseSupplierTypeEnum.isSupplierType(requestVO.getSupplierType())) {
            throw new VisibleException("供应商类型不合法，仅支持：1-内采供应商,2-外采供应商,3-合资供应商,4-其他");
        }
        // The refund-price type matters only for the REFUND config type, where it is required and
        // must be a known refund code.
        if (ErpPurchaseConfigTypeEnum.REFUND.getCode().equals(requestVO.getType())) {
            if (ObjectUtils.isEmpty(requestVO.getRefundPriceType())) {
                throw new VisibleException("refundPriceType 退补价类型不能为空");
            }
            if (!ErpPurchaseRefundTypeEnum.isRefundType(requestVO.getRefundPriceType())) {
                throw new VisibleException("退补价类型不合法，仅支持：1-退补价1,2-退补价2");
            }
        } else {
            // For the other config types any refund-price type from the client is cleared. For
            // example a type 1 request sent with refundPriceType 2 reaches the service with null.
            requestVO.setRefundPriceType(null);
        }
        checkTaxAmountPaymentType(requestVO.getNotIncludeTaxAmountPaymentType(), requestVO.getTaxAmountPaymentType(), requestVO.getIncludeTaxAmountPaymentType());
        return purchaseBookkeepingRangeConfigService.addRangeConfig(requestVO);
    }

    /**
     * 编辑购进记账凭证
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "编辑购进记账凭证")
    @PostMapping("/range/config/edit")
    public Result editRangeConfig(@RequestBody @Valid PurchaseBookkeepingRangeConfigEditDTO requestVO) {
        // Editing re-validates only the three payment-type codes; config type, business, supplier
        // and refund-price type are not checked here before the service is called.
        checkTaxAmountPaymentType(requestVO.getNotIncludeTaxAmountPaymentType(), requestVO.getTaxAmountPaymentType(), requestVO.getIncludeTaxAmountPaymentType());
        return purchaseBookkeepingRangeConfigService.editRangeConfig(requestVO);
    }

    /**
     * Company configs use their own type codes (1 tax rate, 2 organisation), separate from the
     * purchase config types that checkType accepts.
     */
    private void checkCompanyConfigType(Integer type) {
        if (ObjectUtils.isEmpty(type)) {
            throw new VisibleException("type 配置类型不能为空");
        }
        if (!ErpPurchaseCompanyConfigTypeEnum.isCompanyConfigType(type)) {
            throw new VisibleException("配置类型不合法，仅支持：1-税率,2-机构");
        }
    }

    /**
     * 查询购进记账公司配置列表
     *
     * @param type 配置类型：1-税率,2-机构
     * @return
     */
    @ApiOperation(value = "查询购进记账公司配置列表")
    @GetMapping("/company/config/list")
    public ObjectResult<List<PurchaseBookkeepingCompanyConfigListVO>> getCompanyConfigList(@RequestParam("type") Integer type) {
        // type is a required request parameter, and checkCompanyConfigType then rejects any code
        // other than 1 or 2.
        checkCompanyConfigType(type);
        return ObjectResult.ok(purchaseBookkeepingCompanyConfigService.getCompanyConfigList(type));
    }

    /**
     * 删除购进记账公司配置
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("删除购进记账公司配置")
    @PostMapping("/company/config/delete")
    public Result companyConfigDelete(@RequestBody @Valid PurchaseBookkeepingConfigDeleteDTO requestVO) {
        // Deletion uses the same delete DTO as the range and supplier endpoints; its only
        // validation is @Valid.
        return purchaseBookkeepingCompanyConfigService.companyConfigDelete(requestVO);
    }

    /**
     * 新增购进记账公司配置
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "新增购进记账公司配置")
    @PostMapping("/company/config/add")
    public Result addCompanyConfig(@RequestBody @Valid PurchaseBookkeepingCompanyConfigAddDTO requestVO) {
        // Add and edit share checkCompanyConfigRequest, so both enforce the same rules for the
        // type and its matching field.
        checkCompanyConfigRequest(requestVO.getType(), requestVO.getTaxRates(), requestVO.getOrgNames());
        return purchaseBookkeepingCompanyConfigService.addCompanyConfig(requestVO);
    }

    /**
     * 编辑购进记账公司配置
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "编辑购进记账公司配置")
    @PostMapping("/company/config/edit")
    public Result editCompanyConfig(@RequestBody @Valid PurchaseBookkeepingCompanyConfigEditDTO requestVO) {
        checkCompanyConfigRequest(requestVO.getType(), requestVO.getTaxRates(), requestVO.getOrgNames());
        return purchaseBookkeepingCompanyConfigService.editCompanyConfig(requestVO);
    }

    /**
     * Only the field that belongs to the type is validated. A tax-rate config's orgNames and an
     * organisation config's taxRates pass through unchecked.
     */
    private void checkCompanyConfigRequest(Integer type, String taxRates, String orgNames) {
        checkCompanyConfigType(type);
        if (ErpPurchaseCompanyConfigTypeEnum.TAX_RATE.getCode().equals(type)) {
            checkTaxRate(taxRates);
        } else if (ErpPurchaseCompanyConfigTypeEnum.ORG.getCode().equals(type)) {
            checkOrgName(orgNames);
        }
    }

    /**
     * 税率以分号分隔，首尾不可有分号，每项须为支持的税率
     *
     * @param taxRates
     */
    private void checkTaxRate(String taxRates) {
        if (StringUtils.isEmpty(taxRates)) {
            throw new VisibleException("taxRates 税率不能为空");
        }
        // indexOf 0 catches a leading separator and lastIndexOf length-1 a trailing one. For
        // "0.03;0.06;" of length 10 the last semicolon is at 9, so it is rejected. A single rate
        // with no semicolon gives -1 for both and passes this check.
        if (taxRates.indexOf(";") == 0 || taxRates.lastIndexOf(";") == (taxRates.length() - 1)) {
            throw new VisibleException("税率首尾不可有分号");
        }
        // Each segment between semicolons is parsed as a BigDecimal and must be a supported rate.
        // The VisibleException escapes the lambda and ends the loop at the first bad entry. For
        // example "0.03;0.09" checks 0.03 and then 0.09.
        Arrays.asList(taxRates.split(";")).forEach(e -> {
            if(!ErpPurchaseTaxRateEnum.isTaxRate(new BigDecimal(e))) {
                throw new VisibleException("税率不合法，仅支持：0.03,0.06,0.09");
            }
        });
    }

    /**
     * Organisation names get only the non-empty and no leading or trailing semicolon checks.
     * Unlike tax rates, the separated entries are not checked against any list.
     */
    private void checkOrgName(String orgNames) {
        if (StringUtils.isEmpty(orgNames)) {
            throw new VisibleException("orgNames 机构不能为空");
        }
        // Same first and last position test as for tax rates; for example "A;B;" is rejected
        // because its last semicolon is at length-1.
        if (orgNames.indexOf(";") == 0 || orgNames.lastIndexOf(";") == (orgNames.length() - 1)) {
            throw new VisibleException("机构首尾不可有分号");
        }
    }

    /**
     * 查询供应商类型与核算资料配置列表（分页）
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "查询供应商类型与核算资料配置列表（分页）")
    @PostMapping("/supplier/check/info/config/list")
    public PageResult<SupplierCheckInfoConfigListVO> querySupplierCheckInfoConfigList(@RequestBody @Valid PagerRequestVO requestVO) {
        // The pager request is untyped and nothing in it is checked here beyond @Valid; paging and
        // filtering are left entirely to the service.
        return supplierCheckInfoConfigService.querySupplierCheckInfoConfigList(requestVO);
    }

    /**
     * 删除供应商类型与核算资料配置
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("删除供应商类型与核算资料配置")
    @PostMapping("/supplier/check/info/config/delete")
    public Result supplierCheckInfoConfigDelete(@RequestBody @Valid PurchaseBookkeepingConfigDeleteDTO requestVO) {
        // No controller-side checks beyond @Valid on the DTO; the service result is returned as
        // is.
        return supplierCheckInfoConfigService.supplierCheckInfoConfigDelete(requestVO);
    }

    /**
     * 新增供应商类型与核算资料配置
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "新增供应商类型与核算资料配置")
    @PostMapping("/supplier/check/info/config/add")
    public Result addSupplierCheckInfoConfig(@RequestBody @Valid SupplierCheckInfoConfigAddDTO requestVO) {
        // Unlike range and company configs, supplier check-info adds get no enum or format checks
        // in this controller.
        return supplierCheckInfoConfigService.addSupplierCheckInfoConfig(requestVO);
    }

    /**
     * 编辑供应商类型与核算资料配置
     *
     * @param requestVO
     * @return
     */
    @ApiOperation(value = "编辑供应商类型与核算资料配置")
    @PostMapping("/supplier/check/info/config/edit")
    public Result editSupplierCheckInfoConfig(@RequestBody @Valid SupplierCheckInfoConfigEditDTO requestVO) {
        // As with add, the edit request goes straight to the service after bean validation.
        return supplierCheckInfoConfigService.editSupplierCheckInfoConfig(requestVO);
    }

    /**
     * 导出供应商类型与核算资料配置
     *
     * @return
     */
    @ApiOperation(value = "导出供应商类型与核算资料配置")
    @PostMapping("/supplier/check/info/config/export")
    public ObjectResult<DataTask> supplierCheckInfoConfigExport() throws Exception {
        // This name is handed to the export parameters for the generated workbook.
        String fileName = "供应商类型与核算资料配置.xlsx";
        DataExportParamCustom<ExcelSearchBaseDTO> param = new DataExportParamCustom<>(fileName);
        // The query object is created empty and nothing is set on it here, so the controller adds
        // no search criteria to the export.
        ExcelSearchBaseDTO queryData = new ExcelSearchBaseDTO();
        param.setQueryData(queryData);
        // The handler supplied here determines which rows are exported; the exporter returns a
        // context holding the results of the run.
        ExportContext exportContext = dataExporterCustom.exportData(supplierCheckInfoConfigHandler, param);
        // The created DataTask is read from the context under the key "task" and cast, then
        // returned to the client.
        DataTask dataTask = (DataTask) exportContext.get("task");
        return ObjectResult.ok(dataTask);
    }
}
