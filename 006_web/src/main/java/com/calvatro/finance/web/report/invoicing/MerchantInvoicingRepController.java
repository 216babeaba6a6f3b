/*
 * Serves merchant inventory movement report data over HTTP in three forms: paged JSON rows, one
 * summed total, and xlsx downloads. Each JSON endpoint checks the paging request and hands it to
 * the report manager. It wraps the result, or the failure message, through the base action's
 * success and failure helpers. The two export endpoints build a one-page request from a
 * URL-encoded JSON query string, fetch rows through the same manager queries, and stream a
 * workbook whose columns come from getTotalHeadMap. The same DTO filters the query and picks the
 * sheet's columns.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepMerchantInvoicingManage;
import com.calvatro.finance.model.dto.report.invoicing.RepMerchantInvoicingDayDTO;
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
 * <p>
 * 商家进销存报表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("merchantInvoicingRep")
public class MerchantInvoicingRepController extends BaseAction {

    /**
     * One static logger is shared by every request. Each failure path writes the message and stack
     * trace here after passing the exception to OdyExceptionFactory.
     */
    private static final Logger logger = LogUtils.getLogger(MerchantInvoicingRepController.class);

    /**
     * Bound by bean name rather than by type, so a bean with exactly this name must exist in the
     * Spring context. Every query, sum and export below delegates to it.
     */
    @Resource(name = "repMerchantInvoicingManage")
    private RepMerchantInvoicingManage repMerchantInvoicingManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * Returns one page of summary rows. The page number, page size and filter DTO all arrive in
     * the JSON body. The whole VO is passed down, so the manager does the paging.
     */
    @PostMapping(value = "queryInvoicingTotalList")
    @ResponseBody
    public Object queryInvoicingTotalList(@RequestBody PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) {
        UserContainer.getUserInfo();
        // All four parts must be present. A body that has filters but no page number, for example,
        // is rejected with the message key before any query runs.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        RepMerchantInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        // A FinanceException's message is returned to the caller unchanged. Any other exception is
        // answered with a fixed generic message, so its own text appears only in the log.
        try {
            PageResult<RepMerchantInvoicingDayDTO> pageResult = repMerchantInvoicingManage.selectMerchantInvoicingTotalList(pagerRequestVO);
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            // Each failure is recorded twice: through the exception factory, and in this class's
            // log with the stack trace.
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
     * Has the same contract and error handling as queryInvoicingTotalList, but runs the manager's
     * detail query. Its rows are the ones the detail export labels with a trade date column.
     */
    @PostMapping(value = "queryInvoicingDetailList")
    @ResponseBody
    public Object queryInvoicingDetailList(@RequestBody PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) {
        UserContainer.getUserInfo();
        // Validation matches the summary list, so clients can send the same body shape to both
        // endpoints.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        RepMerchantInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        try {
            // The full VO goes down unchanged, so the page number and size are applied inside the
            // manager, not here.
            PageResult<RepMerchantInvoicingDayDTO> pageResult = repMerchantInvoicingManage.selectMerchantInvoicingDetailList(pagerRequestVO);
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
     * Returns a single DTO holding the totals for the filter in the body's obj, rather than a page
     * of rows.
     */
    @PostMapping(value = "sumInvoicing")
    @ResponseBody
    public Object sumInvoicing(@RequestBody PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) {
        RepMerchantInvoicingDayDTO invoicingDayDTO = new RepMerchantInvoicingDayDTO();
        UserContainer.getUserInfo();
        // currentPage and itemsPerPage are still required here, even though only the filter DTO
        // reaches the manager. A client must send the same paging body it sends to the list
        // endpoints.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        RepMerchantInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        try {
            // The manager's result replaces the empty DTO created at the top of the method, and
            // that result is what the success wrapper returns.
            invoicingDayDTO = repMerchantInvoicingManage.sumMerchantInvoicing(requestDTO);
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
     * Streams the summary rows as an xlsx attachment and returns nothing. queryContent carries the
     * filter DTO as URL-encoded JSON. On failure the client gets HTTP 500, but only if no bytes
     * have been sent yet.
     */
    @GetMapping("exportInvoicingTotalList")
    @ResponseBody
    public void exportInvoicingTotalList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            // The stream is obtained first so that the finally block can close it whichever later
            // step fails.
            out = response.getOutputStream();
            // Percent-decoding as UTF-8 before parsing lets the filter JSON travel as a single
            // query parameter.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepMerchantInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepMerchantInvoicingDayDTO.class);
            PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            // Exports always request page 1 with a page size of 65535. However many rows match, at
            // most 65535 are written to the sheet.
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            PageResult<RepMerchantInvoicingDayDTO> pageResult = repMerchantInvoicingManage.selectMerchantInvoicingTotalList(pagerRequestVO);

            // Both headers must be set before the workbook writes to out. Once the response has
            // been committed they can no longer be changed.
            response.setContentType("application/vnd.ms-Excel");
            // The file name is URL-encoded so its non-ASCII characters fit in the header. The
            // .xlsx suffix is appended after encoding.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("仓库进销存汇总表", "UTF-8") + ".xlsx");

            // Passing false leaves out the trade date column. Which other columns appear depends
            // on the flags in the same DTO that filtered the query.
            LinkedHashMap<String, String> hashMap = getTotalHeadMap(requestDTO, false);
            // The column map and the row list go to ExcelExportUtils together. The returned
            // streaming workbook is held in the outer variable so that finally can dispose of it.
            workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());

            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // reset clears headers and buffered output only while nothing has been sent. On a
            // committed response reset would throw, so a partly written file is left as it is.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // A failed close is logged and swallowed, so the dispose below still runs.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
            // dispose deletes the temporary files SXSSFWorkbook keeps on disk for rows it has
            // already flushed. Without it those files stay behind after every export.
            if (workbook != null) {
                workbook.dispose();
            }
        }
    }

    /**
     * Follows the same flow as exportInvoicingTotalList, except that it runs the detail query,
     * uses its own file name, and asks for the detail column set.
     */
    @GetMapping("exportInvoicingDetailList")
    @ResponseBody
    public void exportInvoicingDetailList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepMerchantInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepMerchantInvoicingDayDTO.class);
            PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            // The same single page of at most 65535 rows applies to the detail export.
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            PageResult<RepMerchantInvoicingDayDTO> pageResult = repMerchantInvoicingManage.selectMerchantInvoicingDetailList(pagerRequestVO);

            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("仓库进销存明细表", "UTF-8") + ".xlsx");

            // Passing true adds the reportDateStr column as the fifth column, straight after
            // currencyCode.
            LinkedHashMap<String, String> hashMap = getTotalHeadMap(requestDTO, true);
            workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());

            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // This is the same committed-response guard as the summary export: a status can only
            // be set before any bytes reach the client.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
            // Temporary files are removed here as well, whether the export succeeded or not.
            if (workbook != null) {
                workbook.dispose();
            }
        }
    }

    /**
     * 获取导出字段
     *
     * @param isDetail 是否明细
     */
    private LinkedHashMap<String, String> getTotalHeadMap(RepMerchantInvoicingDayDTO requestDTO, boolean isDetail) {
        // Builds the ordered column map for an export. Each key names the row value and each value
        // is its header text. A LinkedHashMap iterates in insertion order, so the order of the
        // puts below is the left-to-right column order. A fresh map is built on every call, so
        // concurrent exports never share one.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();

        // These four identity columns lead every export in both modes.
        hashMap.put("merchantName", "商家名称");
        hashMap.put("warehouseCode", "仓库编码");
        hashMap.put("warehouseName", "仓库名称");
        hashMap.put("currencyCode", "币别");
        // Only the detail export adds the date column.
        if (isDetail) {
            hashMap.put("reportDateStr", "交易日期");
        }

        // A partial export shows one family of measures chosen by statisticType. Otherwise every
        // count and amount column is written, with tax and currency spelled out in each header.
        // These flags are read without null checks, so a null value throws and the export's catch
        // answers 500.
        if (requestDTO.getIsPartExport()) {
            // statisticType is the receiver of equals, so a null value throws here. A value that
            // matches none of the three codes adds nothing, leaving only the identity columns.
            if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {
                // In the base currency branch the movement and cost columns use the WithTax
                // fields. The else branch switches them to the WithFcTax fields. For example, a
                // summary export with part export, WITH_TAX, base currency and the end amount
                // shown gives 4 identity + 16 movement + 1 end amount + 3 cost and margin columns,
                // 24 in all.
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
                    // When notShowEndAmount is true, only the end amount column is dropped; all
                    // other columns keep their order.
                    if (!requestDTO.getNotShowEndAmount()) {
                        hashMap.put("endAmountWithTax", "期末金额");
                    }
                    hashMap.put("saleCostWithTax", "销售成本");
                    // Gross amount and gross rate use the same keys in both currency branches of
                    // the with-tax family.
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
                if (!requestDTO.getNotShowEndAmount()) {
                    hashMap.put("endCount", "期末数量");
                }
            }
        } else {
            // The full export lists each movement as a count followed by four amounts: base and
            // foreign currency, each with and without tax. Begin and end have a count and two
            // amounts. With the identity columns this makes 90 columns for the summary and 91 for
            // the detail. Neither notShowEndAmount nor baseCurrency is read in this branch.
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
            // Quantity adjustment has a count and four amounts, while the saa amount adjustment
            // that follows has amounts only and no count column.
            hashMap.put("adjustCount", "库存调整数量");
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
            // Here the end columns sit before sale cost. In the partial layouts the end amount
            // also comes just before sale cost, so the relative order is the same across modes.
            hashMap.put("endCount", "期末数量");
            hashMap.put("endAmountWithTax", "期末金额(含税)");
            hashMap.put("endAmountWithoutTax", "期末金额(未税)");
            hashMap.put("saleCostWithTax", "销售成本(含税-本币)");
            hashMap.put("saleCostWithoutTax", "销售成本(未税-本币)");
            hashMap.put("saleCostWithFcTax", "销售成本(含税-外币)");
            hashMap.put("saleCostWithoutFcTax", "销售成本(未税-外币)");
            // The margin columns close the full layout, after the four sale cost columns.
            hashMap.put("grossAmount", "毛利");
            hashMap.put("grossRateStr", "毛利率%");
        }
        // The caller passes this map straight to the workbook builder together with the fetched
        // rows.
        return hashMap;
    }
}
