/*
 * Serves the supplier inventory report as JSON queries and as Excel downloads, with every data
 * lookup delegated to repSupplierBatchInvManage. The two paged queries and the sum endpoint all
 * check the same request fields, then wrap the result or the error text with BaseAction's
 * successReturnObject and failReturnObject. The two exports decode a URL-encoded JSON query into a
 * DTO and fetch one large first page. They then build the column map with getTotalHeadMap and
 * stream an SXSSF workbook into the response. Fields hold only injected collaborators and the
 * logger, and each request builds its own objects.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepSupplierBatchInvManage;
import com.calvatro.finance.model.dto.report.invoicing.RepSupplierBatchInvoicingDayDTO;
import com.calvatro.finance.model.enums.StatisticOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every endpoint below is mapped under the supplierInvoicingRep path; the export methods write to
 * the raw response instead of returning a body.
 */
@Controller
@RequestMapping("supplierInvoicingRep")
public class SupplierInvoicingRepController extends BaseAction {
    private static final Logger logger = LogUtils.getLogger(SupplierInvoicingRepController.class);

    /**
     * Injected by bean name, so a bean named repSupplierBatchInvManage must exist; all five
     * endpoints get their rows or sums from it.
     */
    @Resource(name = "repSupplierBatchInvManage")
    private RepSupplierBatchInvManage repSupplierBatchInvManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 查询供应商进销存汇总表
     */
    @PostMapping("querySupplierBatchInvTotalList")
    @ResponseBody
    public Object querySupplierBatchInvoicingTotalList(@RequestBody PagerRequestVO<RepSupplierBatchInvoicingDayDTO> requestVO) {
        UserContainer.getUserInfo();

        // A missing body, missing obj or missing paging field returns the failure message key
        // before the manage layer is reached; a request with obj but no itemsPerPage gets
        // query.parameter.missing.
        if (requestVO == null || requestVO.getObj() == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        RepSupplierBatchInvoicingDayDTO requestDTO = requestVO.getObj();

        try {
            // The whole pager object is passed down, so currentPage and itemsPerPage are applied
            // by the manage layer rather than here.
            PageResult<RepSupplierBatchInvoicingDayDTO> pageResult = repSupplierBatchInvManage.selectSupplierBatchInvoicingTotalList(requestVO);
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询供应商进销存明细表
     */
    @PostMapping("queryInvoicingDetailList")
    @ResponseBody
    public Object queryInvoicingDetailList(@RequestBody PagerRequestVO<RepSupplierBatchInvoicingDayDTO> requestVO) {
        UserContainer.getUserInfo();

        // Same validation as the total query; this endpoint differs only in calling the detail
        // select instead of the total select.
        if (requestVO == null || requestVO.getObj() == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        RepSupplierBatchInvoicingDayDTO requestDTO = requestVO.getObj();

        try {
            // The detail rows come from a separate manage method, and the export of the detail
            // report reuses this same method with a fixed page size.
            PageResult<RepSupplierBatchInvoicingDayDTO> pageResult = repSupplierBatchInvManage.selectSupplierBatchInvoicingDetailList(requestVO);
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * Returns a single aggregated DTO for the filter in obj rather than a page of rows.
     */
    @PostMapping("sumInvoicing")
    @ResponseBody
    public Object sumInvoicing (@RequestBody PagerRequestVO<RepSupplierBatchInvoicingDayDTO> requestVO) {
        RepSupplierBatchInvoicingDayDTO invoicingDayDTO = new RepSupplierBatchInvoicingDayDTO();
        UserContainer.getUserInfo();

        // The check matches the list endpoints, so callers must send currentPage and itemsPerPage
        // here as well, even though only obj is handed to the sum call.
        if (requestVO == null || requestVO.getObj() == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        RepSupplierBatchInvoicingDayDTO requestDTO = requestVO.getObj();

        try {
            // The sum call receives only the DTO, so paging values in the request have no effect
            // on the totals returned.
            invoicingDayDTO = repSupplierBatchInvManage.sumSupplierBatchInvoicing(requestDTO);
            return successReturnObject(invoicingDayDTO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 导出供应商进销存汇总表
     */
    @GetMapping("exportInvoicingTotalList")
    @ResponseBody
    public void exportInvoicingTotalList(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) {
        // Declared outside the try so the finally block can dispose the workbook and close the
        // stream whichever step fails.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            // The query parameter carries URL-encoded JSON; it is decoded as UTF-8 and then mapped
            // onto the DTO that also drives the column selection.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepSupplierBatchInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepSupplierBatchInvoicingDayDTO.class);

            PagerRequestVO<RepSupplierBatchInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            // Export asks for a single first page of 65535 items, so the file holds at most the
            // rows the manage layer returns for that one page.
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            PageResult<RepSupplierBatchInvoicingDayDTO> pageResult = repSupplierBatchInvManage.selectSupplierBatchInvoicingTotalList(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            // The Chinese file name is URL-encoded as UTF-8 so it can travel in the header, and
            // the .xlsx suffix is appended after encoding.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("供应商进销存汇总表", "UTF-8") + ".xlsx");
            // false leaves out the supplierCode and reportDateStr columns, giving the summary
            // layout.
            LinkedHashMap<String, String> hashMap = getTotalHeadMap(requestDTO, false);
            // The map's keys name the row fields and its values the column titles; LinkedHashMap
            // iterates in insertion order, which is why getTotalHeadMap puts headers in display
            // sequence.
            workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());

            // The workbook is written fully to the response stream and flushed before the finally
            // block releases it.
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // If nothing has been sent yet, reset drops the attachment headers and buffered bytes
            // so the client gets a plain 500 instead of a broken file; once committed the status
            // can no longer change.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (workbook != null) {
                // SXSSF keeps rows in temporary files on disk, and dispose removes them whether or
                // not the write succeeded.
                workbook.dispose();
            }
            // A failure while closing is only logged, so it never replaces the outcome of the
            // export itself.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出供应商进销存明细表
     */
    @GetMapping("exportInvoicingDetailList")
    @ResponseBody
    public void exportInvoicingDetailList(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) {
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            // Mirrors the summary export step by step; only the select method and the isDetail
            // flag differ.
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepSupplierBatchInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepSupplierBatchInvoicingDayDTO.class);

            PagerRequestVO<RepSupplierBatchInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            // Uses the same detail select as queryInvoicingDetailList, capped at one page of 65535
            // items.
            PageResult<RepSupplierBatchInvoicingDayDTO> pageResult = repSupplierBatchInvManage.selectSupplierBatchInvoicingDetailList(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("供应商进销存明细表", "UTF-8") + ".xlsx");
            // true inserts supplierCode and reportDateStr after warehouseName, so the detail file
            // starts with seven identity columns instead of five.
            LinkedHashMap<String, String> hashMap = getTotalHeadMap(requestDTO, true);
            workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (workbook != null) {
                // Removes the temporary files of the streaming workbook, as in the summary export.
                workbook.dispose();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出表头(字段名 -> 列名)
     */
    private LinkedHashMap<String, String> getTotalHeadMap(RepSupplierBatchInvoicingDayDTO requestDTO, boolean isDetail) {
        // Builds the ordered field-to-title map for both exports: identity columns first, then
        // either a partial set chosen by statisticType, baseCurrency and notShowEndAmount, or
        // every measure column. requestDTO must be non-null, and statisticType must be non-null
        // when partial export is on; otherwise a NullPointerException is raised, which the calling
        // export turns into a 500.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();

        //始终会有的字段
        hashMap.put("merchantName", "商家名称");
        hashMap.put("warehouseCode", "仓库编码");
        hashMap.put("warehouseName", "仓库名称");
        // The two detail-only columns are inserted here, in between the warehouse and supplier
        // columns, because insertion order becomes column order.
        if (isDetail) {
            hashMap.put("supplierCode", "供应商编码");
        }
        if (isDetail) {
            hashMap.put("reportDateStr", "交易日期");
        }
        hashMap.put("supplierName", "供应商名称");
        hashMap.put("currencyCode", "币别");

        // Partial export keeps one measure family; if statisticType matches none of the three
        // codes below, only the identity columns are produced.
        if (requestDTO.getIsPartExport()) {
            //部分导出
            if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {
                if (requestDTO.getBaseCurrency()) {
                    hashMap.put("beginAmountWithTax", "期初金额");
                    hashMap.put("qciAmountWithTax", "库存初始化金额");
                    hashMap.put("purchaseReceiveAmountWithTaxJx", "经销采购金额");
                    hashMap.put("purchaseReceiveAmountWithTaxDx", "代销采购金额");
                    hashMap.put("purchaseReturnAmountWithTaxJx", "经销退货金额");
                    hashMap.put("purchaseReturnAmountWithTaxDx", "代销退货金额");
                    hashMap.put("elseAmountWithTax", "杂项入库金额");
                    hashMap.put("elseOutstockAmountWithTax", "杂项出库金额");
                    hashMap.put("inventoryGainsAmountWithTax", "盘盈金额");
                    hashMap.put("inventoryLossesAmountWithTax", "盘亏金额");
                    hashMap.put("transferReceiveAmountWithTax", "拨入金额");
                    hashMap.put("transferReturnAmountWithTax", "拨出金额");
                    hashMap.put("adjustAmountWithTax", "库存数量调整金额");
                    hashMap.put("saaAmountWithTax", "库存金额调整");
                    hashMap.put("recipientsAmountWithTax", "领用金额");
                    hashMap.put("saleAmountWithTax", "销售金额");
                    // notShowEndAmount true removes only the end column; every other measure
                    // stays.
                    if (!requestDTO.getNotShowEndAmount()) {
                        hashMap.put("endAmountWithTax", "期末金额");
                    }
                    hashMap.put("saleCostWithTax", "销售成本");

                    // Gross amount and rate appear in the with-tax partial set and in the full
                    // set, but not in the without-tax or count sets.
                    hashMap.put("grossAmount", "毛利");
                    hashMap.put("grossRateStr", "毛利率%");
                } else {
                    hashMap.put("beginAmountWithTax", "期初金额");
                    hashMap.put("qciAmountWithFcTax", "库存初始化金额");
                    hashMap.put("purchaseReceiveAmountWithFcTaxJx", "经销采购金额");
                    hashMap.put("purchaseReceiveAmountWithFcTaxDx", "代销采购金额");
                    hashMap.put("purchaseReturnAmountWithFcTaxJx", "经销退货金额");
                    hashMap.put("purchaseReturnAmountWithFcTaxDx", "代销退货金额");
                    hashMap.put("elseAmountWithFcTax", "杂项入库金额");
                    hashMap.put("elseOutstockAmountWithFcTax", "杂项出库金额");
                    hashMap.put("inventoryGainsAmountWithFcTax", "盘盈金额");
                    hashMap.put("inventoryLossesAmountWithFcTax", "盘亏金额");
                    hashMap.put("transferReceiveAmountWithFcTax", "拨入金额");
                    hashMap.put("transferReturnAmountWithFcTax", "拨出金额");
                    hashMap.put("adjustAmountWithFcTax", "库存数量调整金额");
                    hashMap.put("saaAmountWithFcTax", "库存金额调整");
                    hashMap.put("recipientsAmountWithFcTax", "领用金额");
                    hashMap.put("saleAmountWithFcTax", "销售金额");
                    if (!requestDTO.getNotShowEndAmount()) {
                        // Begin and end amounts have no Fc key in any branch, so both currency
                        // choices read beginAmountWithTax and endAmountWithTax.
                        hashMap.put("endAmountWithTax", "期末金额");
                    }
                    hashMap.put("saleCostWithFcTax", "销售成本");

                    hashMap.put("grossAmount", "毛利");
                    hashMap.put("grossRateStr", "毛利率%");
                }
            } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())) {
                if (requestDTO.getBaseCurrency()) {
                    hashMap.put("beginAmountWithoutTax", "期初金额");
                    hashMap.put("qciAmountWithoutTax", "库存初始化金额");
                    hashMap.put("purchaseReceiveAmountWithoutTaxJx", "经销采购金额");
                    hashMap.put("purchaseReceiveAmountWithoutTaxDx", "代销采购金额");
                    hashMap.put("purchaseReturnAmountWithoutTaxJx", "经销退货金额");
                    hashMap.put("purchaseReturnAmountWithoutTaxDx", "代销退货金额");
                    hashMap.put("elseAmountWithoutTax", "杂项入库金额");
                    hashMap.put("elseOutstockAmountWithoutTax", "杂项出库金额");
                    hashMap.put("inventoryGainsAmountWithoutTax", "盘盈金额");
                    hashMap.put("inventoryLossesAmountWithoutTax", "盘亏金额");
                    hashMap.put("transferReceiveAmountWithoutTax", "拨入金额");
                    hashMap.put("transferReturnAmountWithoutTax", "拨出金额");
                    hashMap.put("adjustAmountWithoutTax", "库存数量调整金额");
                    hashMap.put("saaAmountWithoutTax", "库存金额调整");
                    hashMap.put("recipientsAmountWithoutTax", "领用金额");
                    hashMap.put("saleAmountWithoutTax", "销售金额");
                    if (!requestDTO.getNotShowEndAmount()) {
                        hashMap.put("endAmountWithoutTax", "期末金额");
                    }
                    hashMap.put("saleCostWithoutTax", "销售成本");
                } else {
                    hashMap.put("beginAmountWithoutTax", "期初金额");
                    hashMap.put("qciAmountWithoutFcTax", "库存初始化金额");
                    hashMap.put("purchaseReceiveAmountWithoutFcTaxJx", "经销采购金额");
                    hashMap.put("purchaseReceiveAmountWithoutFcTaxDx", "代销采购金额");
                    hashMap.put("purchaseReturnAmountWithoutFcTaxJx", "经销退货金额");
                    hashMap.put("purchaseReturnAmountWithoutFcTaxDx", "代销退货金额");
                    hashMap.put("elseAmountWithoutFcTax", "杂项入库金额");
                    hashMap.put("elseOutstockAmountWithoutFcTax", "杂项出库金额");
                    hashMap.put("inventoryGainsAmountWithoutFcTax", "盘盈金额");
                    hashMap.put("inventoryLossesAmountWithoutFcTax", "盘亏金额");
                    hashMap.put("transferReceiveAmountWithoutFcTax", "拨入金额");
                    hashMap.put("transferReturnAmountWithoutFcTax", "拨出金额");
                    hashMap.put("adjustAmountWithoutFcTax", "库存数量调整金额");
                    hashMap.put("saaAmountWithoutFcTax", "库存金额调整");
                    hashMap.put("recipientsAmountWithoutFcTax", "领用金额");
                    hashMap.put("saleAmountWithoutFcTax", "销售金额");
                    // As with the with-tax branch, the end amount uses the plain without-tax key
                    // in both currency choices.
                    if (!requestDTO.getNotShowEndAmount()) {
                        hashMap.put("endAmountWithoutTax", "期末金额");
                    }
                    hashMap.put("saleCostWithoutFcTax", "销售成本");
                }
            } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
                hashMap.put("beginCount", "期初数量");
                hashMap.put("qciCount", "库存初始化数量");
                hashMap.put("purchaseReceiveCountJx", "经销采购数量");
                hashMap.put("purchaseReceiveCountDx", "代销采购数量");
                hashMap.put("purchaseReturnCountJx", "经销退货数量");
                hashMap.put("purchaseReturnCountDx", "代销退货数量");
                hashMap.put("elseCount", "杂项入库数量");
                hashMap.put("elseOutstockCount", "杂项出库数量");
                hashMap.put("inventoryGainsCount", "盘盈数量");
                hashMap.put("inventoryLossesCount", "盘亏数量");
                hashMap.put("transferReceiveCount", "拨入数量");
                hashMap.put("transferReturnCount", "拨出数量");
                hashMap.put("adjustCount", "库存调整数量");
                hashMap.put("recipientsCount", "领用数量");
                hashMap.put("saleAmountCount", "销售数量");
                // The end count follows the same notShowEndAmount rule as the amount sets.
                if (!requestDTO.getNotShowEndAmount()) {
                    hashMap.put("endCount", "期末数量");
                }
            }
        } else {
            // Full export ignores statisticType, baseCurrency and notShowEndAmount and writes 86
            // measure columns. With the identity columns this gives 91 in the summary file and 93
            // in the detail file; title suffixes such as 含税-本币 tell the variants apart.
            hashMap.put("beginCount", "期初数量");
            hashMap.put("beginAmountWithTax", "期初金额(含税)");
            hashMap.put("beginAmountWithoutTax", "期初金额(未税)");

            hashMap.put("qciCount", "库存初始化数量");
            hashMap.put("qciAmountWithTax", "库存初始化金额(含税-本币)");
            hashMap.put("qciAmountWithoutTax", "库存初始化金额(未税-本币)");
            hashMap.put("qciAmountWithFcTax", "库存初始化金额(含税-外币)");
            hashMap.put("qciAmountWithoutFcTax", "库存初始化金额(未税-外币)");

            hashMap.put("purchaseReceiveCountJx", "经销采购数量");
            hashMap.put("purchaseReceiveCountDx", "代销采购数量");
            hashMap.put("purchaseReceiveAmountWithTaxJx", "经销采购金额(含税-本币)");
            hashMap.put("purchaseReceiveAmountWithTaxDx", "代销采购金额(含税-本币)");
            hashMap.put("purchaseReceiveAmountWithoutTaxJx", "经销采购金额(未税-本币)");
            hashMap.put("purchaseReceiveAmountWithoutTaxDx", "代销采购金额(未税-本币)");
            hashMap.put("purchaseReceiveAmountWithFcTaxJx", "经销采购金额(含税-外币)");
            hashMap.put("purchaseReceiveAmountWithFcTaxDx", "代销采购金额(含税-外币)");
            hashMap.put("purchaseReceiveAmountWithoutFcTaxJx", "经销采购金额(未税-外币)");
            hashMap.put("purchaseReceiveAmountWithoutFcTaxDx", "代销采购金额(未税-外币)");

            hashMap.put("purchaseReturnCountJx", "经销退货数量");
            hashMap.put("purchaseReturnCountDx", "代销退货数量");
            hashMap.put("purchaseReturnAmountWithTaxJx", "经销退货金额(含税-本币)");
            hashMap.put("purchaseReturnAmountWithTaxDx", "代销退货金额(含税-本币)");
            hashMap.put("purchaseReturnAmountWithoutTaxJx", "经销退货金额(未税-本币)");
            hashMap.put("purchaseReturnAmountWithoutTaxDx", "代销退货金额(未税-本币)");
            hashMap.put("purchaseReturnAmountWithFcTaxJx", "经销退货金额(含税-外币)");
            hashMap.put("purchaseReturnAmountWithFcTaxDx", "代销退货金额(含税-外币)");
            hashMap.put("purchaseReturnAmountWithoutFcTaxJx", "经销退货金额(未税-外币)");
            hashMap.put("purchaseReturnAmountWithoutFcTaxDx", "代销退货金额(未税-外币)");

            hashMap.put("elseCount", "杂项入库数量");
            hashMap.put("elseAmountWithTax", "杂项入库金额(含税-本币)");
            hashMap.put("elseAmountWithoutTax", "杂项入库金额(未税-本币)");
            hashMap.put("elseAmountWithFcTax", "杂项入库金额(含税-外币)");
            hashMap.put("elseAmountWithoutFcTax", "杂项入库金额(未税-外币)");

            hashMap.put("elseOutstockCount", "杂项出库数量");
            hashMap.put("elseOutstockAmountWithTax", "杂项出库金额(含税-本币))");
            hashMap.put("elseOutstockAmountWithoutTax", "杂项出库金额(未税-本币)");
            hashMap.put("elseOutstockAmountWithFcTax", "杂项出库金额(含税-外币))");
            hashMap.put("elseOutstockAmountWithoutFcTax", "杂项出库金额(未税-外币)");

            hashMap.put("inventoryGainsCount", "盘盈数量");
            hashMap.put("inventoryGainsAmountWithTax", "盘盈金额(含税-本币)");
            hashMap.put("inventoryGainsAmountWithoutTax", "盘盈金额(未税-本币)");
            hashMap.put("inventoryGainsAmountWithFcTax", "盘盈金额(含税-外币)");
            hashMap.put("inventoryGainsAmountWithoutFcTax", "盘盈金额(未税-外币)");

            hashMap.put("inventoryLossesCount", "盘亏数量");
            hashMap.put("inventoryLossesAmountWithTax", "盘亏金额(含税-本币)");
            hashMap.put("inventoryLossesAmountWithoutTax", "盘亏金额(未税-本币)");
            hashMap.put("inventoryLossesAmountWithFcTax", "盘亏金额(含税-外币)");
            hashMap.put("inventoryLossesAmountWithoutFcTax", "盘亏金额(未税-外币)");

            hashMap.put("transferReceiveCount", "拨入数量");
            hashMap.put("transferReceiveAmountWithTax", "拨入金额(含税-本币)");
            hashMap.put("transferReceiveAmountWithoutTax", "拨入金额(未税-本币)");
            hashMap.put("transferReceiveAmountWithFcTax", "拨入金额(含税-外币)");
            hashMap.put("transferReceiveAmountWithoutFcTax", "拨入金额(未税-外币)");

            hashMap.put("transferReturnCount", "拨出数量");
            hashMap.put("transferReturnAmountWithTax", "拨出金额(含税-本币)");
            hashMap.put("transferReturnAmountWithoutTax", "拨出金额(未税-本币)");
            hashMap.put("transferReturnAmountWithFcTax", "拨出金额(含税-外币)");
            hashMap.put("transferReturnAmountWithoutFcTax", "拨出金额(未税-外币)");

            hashMap.put("adjustCount", "库存调整数量");
            // adjust has four amount variants like the other measures, while saa below has amounts
            // only and no count.
            hashMap.put("adjustAmountWithTax", "库存调整数量金额(含税-本币)");
            hashMap.put("adjustAmountWithoutTax", "库存调整数量金额(未税-本币)");
            hashMap.put("adjustAmountWithFcTax", "库存调整数量金额(含税-外币)");
            hashMap.put("adjustAmountWithoutFcTax", "库存调整数量金额(未税-外币)");

            hashMap.put("saaAmountWithTax", "库存金额调整(含税-本币)");
            hashMap.put("saaAmountWithoutTax", "库存金额调整(未税-本币)");
            hashMap.put("saaAmountWithFcTax", "库存金额调整(含税-外币)");
            hashMap.put("saaAmountWithoutFcTax", "库存金额调整(未税-外币)");

            hashMap.put("recipientsCount", "领用数量");
            hashMap.put("recipientsAmountWithTax", "领用金额(含税-本币)");
            hashMap.put("recipientsAmountWithoutTax", "领用金额(未税-本币)");
            hashMap.put("recipientsAmountWithFcTax", "领用金额(含税-外币)");
            hashMap.put("recipientsAmountWithoutFcTax", "领用金额(未税-外币)");

            hashMap.put("saleAmountCount", "销售数量");
            hashMap.put("saleAmountWithTax", "销售金额(含税-本币)");
            hashMap.put("saleAmountWithoutTax", "销售金额(未税-本币)");
            hashMap.put("saleAmountWithFcTax", "销售金额(含税-外币)");
            hashMap.put("saleAmountWithoutFcTax", "销售金额(未税-外币)");

            // End values appear in three forms here, count plus with-tax and without-tax amounts,
            // with no currency split, matching the begin columns.
            hashMap.put("endCount", "期末数量");
            hashMap.put("endAmountWithTax", "期末金额(含税)");
            hashMap.put("endAmountWithoutTax", "期末金额(未税)");

            hashMap.put("saleCostWithTax", "销售成本(含税-本币)");
            hashMap.put("saleCostWithoutTax", "销售成本(未税-本币)");
            hashMap.put("saleCostWithFcTax", "销售成本(含税-外币)");
            hashMap.put("saleCostWithoutFcTax", "销售成本(未税-外币)");

            // The gross columns always come last in the full layout, following the four sale-cost
            // variants.
            hashMap.put("grossAmount", "毛利");
            hashMap.put("grossRateStr", "毛利率%");

        }
        // The same map instance is passed straight to ExcelExportUtils, so its order is the final
        // column order.
        return hashMap;
    }
}
