/*
 * Serves a category-level inventory in/out/stock report in two forms. Three JSON POST handlers
 * check a PagerRequestVO and pass it to RepCategoryInvoicingManage for a summary page, a detail
 * page or a totals row, wrapping the result or error text through BaseAction's successReturnObject
 * and failReturnObject. Two GET handlers take a URL-encoded JSON filter, fetch one large page of
 * summary or detail rows and stream it as an .xlsx download. The column set comes from
 * getTotalHeadMap, whose insertion order becomes the sheet's column order. If an export fails
 * before the response is committed, sendExportError turns it into a bare 500.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepCategoryInvoicingManage;
import com.calvatro.finance.model.dto.report.invoicing.RepCategoryInvoicingDayDTO;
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
 * 平台类目进销存表
 */
@Controller
@RequestMapping(value = "categoryInvoicingRep")
public class CategoryInvoicingRepController extends BaseAction{

    /**
     * Every handler logs each caught exception here with its stack trace, in addition to
     * OdyExceptionFactory.log.
     */
    private static final Logger logger = LogUtils.getLogger(CategoryInvoicingRepController.class);

    /**
     * Injected by bean name rather than by type; all five endpoints read their data only through
     * this manage bean.
     */
    @Resource(name = "repCategoryInvoicingManage")
    private RepCategoryInvoicingManage repCategoryInvoicingManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 类目进销存汇总报表
     */
    @PostMapping("queryInvoicingTotalList")
    @ResponseBody
    public Object queryInvoicingTotalList(@RequestBody PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO){
        UserContainer.getUserInfo();
        // All four values must be present: the wrapper, its filter object, currentPage and
        // itemsPerPage. If any is null, the handler returns a failure carrying
        // "query.parameter.missing" without calling the manage layer.
        if(pagerRequestVO==null||pagerRequestVO.getObj()==null||pagerRequestVO.getCurrentPage()==null||pagerRequestVO.getItemsPerPage()==null){
            return failReturnObject("query.parameter.missing");
        }
        RepCategoryInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        PageResult<RepCategoryInvoicingDayDTO> pageResult = null;
        try{
            // The whole pager is passed, not just the filter DTO, so the requested page number and
            // page size travel with the query.
            pageResult = repCategoryInvoicingManage.selectCategoryInvoicingTotalList(pagerRequestVO);
            return successReturnObject(pageResult);
        }catch (FinanceException e) {
            // Each failure is recorded twice, once through OdyExceptionFactory and once through
            // the class logger.
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 类目进销存明细报表
     */
    @PostMapping("queryInvoicingDetailList")
    @ResponseBody
    public Object queryInvoicingDetailList(@RequestBody PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO){
        UserContainer.getUserInfo();
        if(pagerRequestVO==null||pagerRequestVO.getObj()==null||pagerRequestVO.getCurrentPage()==null||pagerRequestVO.getItemsPerPage()==null){
            return failReturnObject("query.parameter.missing");
        }
        RepCategoryInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        PageResult<RepCategoryInvoicingDayDTO> pageResult = null;
        try{
            // Follows the same validation and error mapping as the summary query; only the manage
            // method called here differs.
            pageResult = repCategoryInvoicingManage.selectCategoryInvoicingDetailList(pagerRequestVO);
            return successReturnObject(pageResult);
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 类目进销存合计
     */
    @PostMapping("sumInvoicing")
    @ResponseBody
    public Object sumInvoicing(@RequestBody PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO){
        RepCategoryInvoicingDayDTO invoicingDayDTO = new RepCategoryInvoicingDayDTO();
        UserContainer.getUserInfo();
        // currentPage and itemsPerPage are still required even though only the filter DTO reaches
        // sumCategoryInvoicing. A client that omits the paging fields gets
        // "query.parameter.missing" here as well.
        if(pagerRequestVO==null||pagerRequestVO.getObj()==null||pagerRequestVO.getCurrentPage()==null||pagerRequestVO.getItemsPerPage()==null){
            return failReturnObject("query.parameter.missing");
        }
        RepCategoryInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        try{
            // Only the filter object is forwarded, so the paging values in the request play no
            // part in the totals call.
            invoicingDayDTO = repCategoryInvoicingManage.sumCategoryInvoicing(requestDTO);
            return successReturnObject(invoicingDayDTO);
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 导出类目进销存汇总报表
     */
    @GetMapping("exportInvoicingTotalList")
    @ResponseBody
    public void exportInvoicingTotalList(HttpServletResponse response,@RequestParam("queryContent") String queryContent){
        // The stream is closed and the workbook's temporary files are disposed in finally.
        OutputStream out = null;
        // Declared outside the try so that finally can reach it. It stays null if anything fails
        // before getWorkbook returns, which is why dispose is guarded.
        SXSSFWorkbook workbook = null;
        try {
            // The stream is taken first so that finally can close it on every path, including when
            // decoding or the query fails.
            out = response.getOutputStream();
            // The parameter is URL-decoded as UTF-8 before JSON parsing. A '+' therefore becomes a
            // space, and a stray '%' not followed by two hex digits throws
            // IllegalArgumentException, which the catch below turns into a 500.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            // A malformed JSON string fails here and lands in the generic catch. No headers have
            // been set yet, so the error response can still be reset cleanly.
            RepCategoryInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepCategoryInvoicingDayDTO.class);
            PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            // The export asks for page 1 with up to 65535 rows in a single call, so the file holds
            // at most that many data rows.
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            PageResult<RepCategoryInvoicingDayDTO> pageResult = repCategoryInvoicingManage.selectCategoryInvoicingTotalList(pagerRequestVO);
            // The content type and attachment header are set only after the query has succeeded. A
            // failed query therefore leaves no download headers behind for sendExportError to
            // undo.
            response.setContentType("application/vnd.ms-Excel");
            // The Chinese file name is percent-encoded as UTF-8 so it fits in the header, and the
            // .xlsx suffix is appended after encoding.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("平台类目进销存汇总表", "UTF-8") + ".xlsx");
            //头部，对应字段
            LinkedHashMap<String, String> hashMap = getTotalHeadMap(requestDTO,false);
            // The column map and the fetched row list are handed to the export utility, which
            // builds the streaming workbook.
            workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());
            // SXSSFWorkbook keeps flushed rows in temporary files, so write must finish before
            // dispose runs in finally and deletes them.
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            sendExportError(response);
        } finally {
            // Close errors are caught and logged here so that workbook.dispose below still runs
            // when closing the stream throws.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
            // Called after close on every path, so the workbook's temporary files are released
            // even when the export failed midway.
            if (workbook != null) {
                workbook.dispose();
            }
        }
    }

    /**
     * 导出类目进销存详情报表
     */
    @GetMapping("exportInvoicingDetailList")
    @ResponseBody
    public void exportInvoicingDetailList(HttpServletResponse response,@RequestParam("queryContent") String queryContent){
        // Works the same way as the summary export. It differs only in the manage method called,
        // the file name, and isDetail being true, which adds the trade-date column.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            //json转对象
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepCategoryInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepCategoryInvoicingDayDTO.class);
            PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            PageResult<RepCategoryInvoicingDayDTO> pageResult = repCategoryInvoicingManage.selectCategoryInvoicingDetailList(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("平台类目进销存明细表", "UTF-8") + ".xlsx");
            // Passing true inserts reportDateStr right after currencyCode, so the date becomes the
            // seventh column, before any measure columns.
            LinkedHashMap<String, String> hashMap = getTotalHeadMap(requestDTO,true);
            workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            sendExportError(response);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
            if (workbook != null) {
                workbook.dispose();
            }
        }
    }

    /**
     * Acts only while the response is uncommitted. In that case reset discards the content type,
     * the attachment header and any buffered bytes, so the client gets a bare 500 instead of a
     * partial file named .xlsx. Once the response is committed, nothing is changed and the client
     * sees a truncated download.
     */
    private void sendExportError(HttpServletResponse response) {
        if (!response.isCommitted()) {
            response.reset();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Builds an ordered map from row property names to Chinese column headers. LinkedHashMap keeps
     * insertion order, and that order sets the column order. Six identifying columns always come
     * first, followed by the trade date for detail exports. A part export then adds only the
     * measures for one statistic type and currency; otherwise every count and amount variant is
     * added.
     */
    private LinkedHashMap<String, String> getTotalHeadMap(RepCategoryInvoicingDayDTO requestDTO, boolean isDetail) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("merchantName", "商家名称");
        hashMap.put("warehouseCode", "仓库编码");
        hashMap.put("warehouseName", "仓库名称");
        hashMap.put("firstCategoryCode", "类目编码");
        hashMap.put("firstCategoryName", "类目名称");
        hashMap.put("currencyCode", "币别");
        if(isDetail){
            hashMap.put("reportDateStr", "交易日期");
        }
        // Part export narrows the sheet to one measure family chosen by statisticType. Inside that
        // family, baseCurrency and notShowEndAmount refine the choice.
        if(requestDTO.getIsPartExport()){
            // statisticType is matched against the codes of WITH_TAX, WITHOUT_TAX and CONUT in
            // that order. A code matching none of them adds no measure columns, so the sheet keeps
            // only the identifying columns.
            if(requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())){
                // A true baseCurrency selects the plain base-currency fields; false selects the
                // fields carrying the Fc infix.
                if(requestDTO.getBaseCurrency()){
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
                    // The closing-amount column is left out when notShowEndAmount is true; every
                    // other column in this branch is always added.
                    if(!requestDTO.getNotShowEndAmount()){
                        hashMap.put("endAmountWithTax", "期末金额");
                    }
                    // Only the with-tax branches end with gross profit and gross rate. Example for
                    // a summary export with base currency and closing amount shown: 6 identifying
                    // columns plus 16 movement columns, closing amount, sale cost, gross and rate
                    // gives 26 columns, or 27 in the detail export.
                    hashMap.put("saleCostWithTax", "销售成本");
                    hashMap.put("grossAmount", "毛利");
                    hashMap.put("grossRateStr", "毛利率%");
                }
                else {
                    // In this foreign-currency branch, the opening and closing columns use the
                    // same fields as the base-currency branch; only the movement and sale-cost
                    // columns switch to Fc fields.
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
                    if(!requestDTO.getNotShowEndAmount()){
                        hashMap.put("endAmountWithTax", "期末金额");
                    }
                    hashMap.put("saleCostWithFcTax", "销售成本");
                    hashMap.put("grossAmount", "毛利");
                    hashMap.put("grossRateStr", "毛利率%");
                }
            } else if(requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())){
                // The without-tax branches add 16 movement columns, an optional closing amount and
                // sale cost, with no gross columns. That gives 6 + 18 = 24 summary columns when
                // the closing amount is shown.
                if(requestDTO.getBaseCurrency()){//本币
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
                    if(!requestDTO.getNotShowEndAmount()){
                        hashMap.put("endAmountWithoutTax", "期末金额");
                    }
                    hashMap.put("saleCostWithoutTax", "销售成本");
                } else {//外币
                    // Here too the opening and closing columns reuse the base-currency without-tax
                    // fields, while the movement and cost columns read the Fc variants.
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
                    if(!requestDTO.getNotShowEndAmount()){
                        hashMap.put("endAmountWithoutTax", "期末金额");
                    }
                    hashMap.put("saleCostWithoutFcTax", "销售成本");
                }
            } else if(requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())){
                // The quantity branch has 15 movement columns plus an optional closing count. It
                // has no amount-adjustment, cost or gross columns, because those have no count
                // field. That gives 6 + 16 = 22 summary columns when the closing count is shown.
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
                if(!requestDTO.getNotShowEndAmount()){
                    hashMap.put("endCount", "期末数量");
                }
            }
        } else {
            // A full export ignores statisticType, baseCurrency and notShowEndAmount, so the
            // closing columns are always present. It adds 86 measure columns covering each count
            // and each with/without-tax, base/foreign amount, for 92 summary or 93 detail columns.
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
            // Unlike the part-export branches, the closing count and both closing amounts are
            // added here unconditionally.
            hashMap.put("endCount", "期末数量");
            hashMap.put("endAmountWithTax", "期末金额(含税)");
            hashMap.put("endAmountWithoutTax", "期末金额(未税)");
            hashMap.put("saleCostWithTax", "销售成本(含税-本币)");
            hashMap.put("saleCostWithoutTax", "销售成本(未税-本币)");
            hashMap.put("saleCostWithFcTax", "销售成本(含税-外币)");
            hashMap.put("saleCostWithoutFcTax", "销售成本(未税-外币)");
            // Gross profit and gross rate are the last two columns of a full export, after all
            // four sale-cost variants.
            hashMap.put("grossAmount", "毛利");
            hashMap.put("grossRateStr", "毛利率%");
        }
        // The map is freshly built on each call and not shared, so callers may use it without
        // copying.
        return hashMap;
    }
}
