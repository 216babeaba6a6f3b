/*
 * Serves the goods purchase-sales-inventory report over HTTP. It offers paged summary and detail
 * queries, their row counts, a grand total, and Excel downloads of both lists. Each JSON endpoint
 * checks that the pager and its query object are present and passes them to RepMpInvoicingManage.
 * It then wraps the result, or the error message, through BaseAction's successReturnObject and
 * failReturnObject. The count and total endpoints first look in FinCacheUtils under an MD5 key
 * built from the class name, the method name and the query DTO's JSON, and store a freshly
 * computed result there for 30. The two export endpoints decode a JSON query from a GET parameter,
 * fetch one page of up to 65535 rows, and stream an SXSSF workbook whose columns come from
 * getTotalHeadMap.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepMpInvoicingManage;
import com.calvatro.finance.model.dto.report.invoicing.RepMpInvoicingDayDTO;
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
 * 商品进销存 controller
 */
@Controller
@RequestMapping("mpInvoicingRep")
public class MpInvoicingRepController extends BaseAction {

    /**
     * Receives each caught exception with its stack trace, next to the OdyExceptionFactory.log
     * call made in the same catch blocks.
     */
    private static final Logger logger = LogUtils.getLogger(MpInvoicingRepController.class);

    /**
     * Resolved by bean name rather than by type; every endpoint in this controller, including both
     * exports, runs its query, count or sum through it.
     */
    @Resource(name = "repMpInvoicingManage")
    private RepMpInvoicingManage repMpInvoicingManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /** 商品进销存汇总表查询*/
    @PostMapping("queryInvoicingTotalList")
    @ResponseBody
    public Object queryInvoicingTotalList(@RequestBody PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO){
        //---------------查询条件校验
        UserContainer.getUserInfo();
        // The query object, the page number and the page size must all be non-null. If any is
        // missing, the request is answered with the message key query.parameter.missing before the
        // manager is called.
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null
                || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null){
            return failReturnObject("query.parameter.missing");
        }
        RepMpInvoicingDayDTO requestDTO = pagerRequestVO.getObj();

        // A FinanceException's own message is returned to the caller. Any other exception is
        // logged the same way but answered with the fixed text 系统异常, so its message never reaches
        // the response.
        try {
            // The whole pager goes to the manager, so paging is applied there; the PageResult is
            // returned unchanged as the success payload.
            PageResult<RepMpInvoicingDayDTO> pageResult = repMpInvoicingManage.selectMpInvoicingTotalList(pagerRequestVO);
            return successReturnObject(pageResult);
        }catch (FinanceException e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 进销存汇总总条数查询
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("countInvoicingTotalList")
    @ResponseBody
    public Object countInvoicingTotalList(@RequestBody PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO){
        //---------------查询条件校验
        UserContainer.getUserInfo();
        // Cache key prefix: the simple class name plus the name of the running method, read from
        // stack frame 1 (frame 0 is getStackTrace itself). Because the method name is part of the
        // key, the summary count, detail count and sum caches stay apart even for identical query
        // DTOs.
        StringBuffer cacheKeyBuf = new StringBuffer().append(getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
        String cacheKey = null;
        // Both start as placeholders; pageResult is replaced on either branch below before it is
        // returned.
        PageResult<RepMpInvoicingDayDTO> pageResult = new PageResult();
        PageResult<RepMpInvoicingDayDTO> keyResult = new PageResult();
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null
                || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null){
            return failReturnObject("query.parameter.missing");
        }
        RepMpInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        try {
            // Only the query DTO is serialized into the key, not currentPage or itemsPerPage.
            // Every page of the same filter therefore shares one cached count. Example: a request
            // for page 1 and a later one for page 7 with the same filter hash to the same key, and
            // the second is answered from the cache.
            cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
            // Hashing turns a filter JSON of any length into a fixed-length key.
            cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            // A null return is treated as a miss. The value is cast to PageResult, which is what
            // the else branch stores under keys built by this method.
            keyResult = (PageResult) FinCacheUtils.getCache(cacheKey);
            if (keyResult != null){
                pageResult = keyResult;
            }else {
                // On a miss the count is computed and stored with the value 30, in the unit
                // FinCacheUtils applies. Identical filters within that window get this stored
                // result, even if the underlying data has changed meanwhile.
                pageResult = repMpInvoicingManage.countMpInvoicingTotalList(pagerRequestVO);
                FinCacheUtils.addCache(cacheKey, pageResult, 30);
            }
            return successReturnObject(pageResult);
        }catch (FinanceException e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
    }

    /** 商品进销存明细表查询*/
    @PostMapping("queryInvoicingDetailList")
    @ResponseBody
    public Object queryInvoicingDetailList(@RequestBody PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO){
        //---------------查询条件校验
        UserContainer.getUserInfo();
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null
                || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null){
            return failReturnObject("query.parameter.missing");
        }
        // Same validation as the summary query; a missing pager part stops the request before the
        // manager is called.
        RepMpInvoicingDayDTO requestDTO = pagerRequestVO.getObj();

        try {
            // Detail rows come from selectMpInvoicingDetailList with the full pager, so paging is
            // applied by the manager.
            PageResult<RepMpInvoicingDayDTO> pageResult = repMpInvoicingManage.selectMpInvoicingDetailList(pagerRequestVO);
            return successReturnObject(pageResult);
        }catch (FinanceException e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * Returns the detail report's row count for the given filter, cached exactly like
     * countInvoicingTotalList. Page fields must be present but do not enter the cache key.
     */
    @PostMapping("countInvoicingDetailList")
    @ResponseBody
    public Object countInvoicingDetailList(@RequestBody PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO){
        //---------------查询条件校验
        UserContainer.getUserInfo();
        // Same key scheme as countInvoicingTotalList; the method name read from the stack differs,
        // so detail counts never collide with summary counts for the same filter.
        StringBuffer cacheKeyBuf = new StringBuffer().append(getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
        String cacheKey = null;
        PageResult<RepMpInvoicingDayDTO> pageResult = new PageResult();
        PageResult<RepMpInvoicingDayDTO> keyResult = new PageResult();
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null
                || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null){
            return failReturnObject("query.parameter.missing");
        }
        RepMpInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        try {
            // The key again covers only the query DTO, so all pages of one detail filter share a
            // cached count.
            cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
            cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            keyResult = (PageResult) FinCacheUtils.getCache(cacheKey);
            if (keyResult != null){
                pageResult = keyResult;
            }else {
                // On a miss the detail count comes from countMpInvoicingDetailList and is cached
                // for 30, like the summary count.
                pageResult = repMpInvoicingManage.countMpInvoicingDetailList(pagerRequestVO);
                FinCacheUtils.addCache(cacheKey, pageResult, 30);
            }
            return successReturnObject(pageResult);
        }catch (FinanceException e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
    }

    /** 商品进销存合计*/
    @PostMapping("sumInvoicing")
    @ResponseBody
    public Object sumInvoicing(@RequestBody PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO){
        // Placeholder that is overwritten on both the cache-hit and the cache-miss branch before
        // it is returned.
        RepMpInvoicingDayDTO invoicingDayDTO = new RepMpInvoicingDayDTO();
        //---------------查询条件校验
        UserContainer.getUserInfo();
        StringBuffer cacheKeyBuf = new StringBuffer().append(getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
        String cacheKey = null;
        RepMpInvoicingDayDTO keyResult = null;
        // The page number and size are required here as well, even though only the query DTO is
        // handed to sumMpInvoicing below.
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null
                || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null){
            return failReturnObject("query.parameter.missing");
        }
        RepMpInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        try {
            // The key holds this method's name, so totals are never read from a count entry with
            // the same filter.
            cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
            cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            // The cached value here is a single RepMpInvoicingDayDTO carrying the totals, not a
            // PageResult.
            keyResult = (RepMpInvoicingDayDTO) FinCacheUtils.getCache(cacheKey);
            if (keyResult != null){
                invoicingDayDTO = keyResult;
            }else {
                // The totals depend only on the filter, so the DTO alone is passed and paging
                // plays no part.
                invoicingDayDTO = repMpInvoicingManage.sumMpInvoicing(requestDTO);
                FinCacheUtils.addCache(cacheKey, invoicingDayDTO, 30);
            }
            return successReturnObject(invoicingDayDTO);
        }catch (FinanceException e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject(e.getMessage());
        }  catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 商品进销存汇总表导出
     * @param response
     * @param queryContent
     */
    @GetMapping("exportInvoicingTotalList")
    @ResponseBody
    public void exportInvoicingTotalList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Failures are logged and, while the response is not yet committed, answered with an
        // error status; once part of the file is sent, the client can receive a truncated download.
        OutputStream out = null;
        // The stream is obtained first, but nothing is written until the query and workbook are
        // ready. Until then a failure still leaves the response uncommitted.
        try {
            // 导出
            out = response.getOutputStream();
            // 查询条件
            String requestStr = URLDecoder.decode(queryContent,"UTF-8");
            // queryContent is URL-decoded once more and parsed as a JSON RepMpInvoicingDayDTO.
            // Malformed input fails here and goes to the catch block while the response is still
            // uncommitted.
            RepMpInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepMpInvoicingDayDTO.class);
            // Marks the query as an export for the manager. The detail export does not set this
            // flag.
            requestDTO.setIsExport(true);
            // 获取数据
            PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            // The export asks for page 1 with a page size of 65535. The file holds only what the
            // manager returns for that single page.
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            // Same manager call as the paged summary query, so summary rows are filtered and built
            // the same way.
            PageResult<RepMpInvoicingDayDTO> pageResult = repMpInvoicingManage.selectMpInvoicingTotalList(pagerRequestVO);
            // 导出响应信息
            response.setContentType("application/vnd.ms-Excel");
            // Headers are set only after the query has succeeded. The Chinese file name is
            // URL-encoded in UTF-8 so it fits in the header value.
            response.setHeader("content-disposition", "attachment;filename="
                    + URLEncoder.encode("商品进销存汇总表", "UTF-8") + ".xlsx");
            // false selects the summary layout, without the per-day date column.
            LinkedHashMap<String, String > hashMap = getTotalHeadMap(requestDTO,false);
            // The map's insertion order gives the column order and its values the header titles;
            // the rows are the list of the one fetched page.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());
            try {
                // dispose runs in finally so that the temporary files SXSSF uses to stream rows
                // are removed even when writing to the client fails.
                workbook.write(out);
            } finally {
                workbook.dispose();
            }
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // After the first bytes are committed, the headers and status can no longer change.
            // Reset and status 500 are therefore only attempted before that point.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            // Close failures are caught separately so they are logged without hiding an error
            // already handled above.
            try {
                if(out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 商品进销存明细导出
     * @param response
     * @param queryContent
     */
    @GetMapping("exportInvoicingDetailList")
    @ResponseBody
    public void exportInvoicingDetailList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Mirrors exportInvoicingTotalList, except that it calls the detail query, leaves isExport
        // unset and asks getTotalHeadMap for the detail layout.
        OutputStream out = null;
        try {
            // 导出
            out = response.getOutputStream();
            // 查询条件
            String requestStr = URLDecoder.decode(queryContent,"UTF-8");
            // Parse failures land in the catch below and, while nothing has been sent yet, become
            // a 500 status.
            RepMpInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepMpInvoicingDayDTO.class);
            // 获取数据
            PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            // The same single page of size 65535 as the summary export; detail rows beyond what
            // the manager returns for it are not in the file.
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);
            PageResult<RepMpInvoicingDayDTO> pageResult = repMpInvoicingManage.selectMpInvoicingDetailList(pagerRequestVO);
            // 导出响应信息
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename="
                    + URLEncoder.encode("商品进销存明细表", "UTF-8") + ".xlsx");
            // true adds the reportDateStr column right after the warehouse code.
            LinkedHashMap<String, String > hashMap = getTotalHeadMap(requestDTO,true);
            // Header map and row list are combined by ExcelExportUtils exactly as in the summary
            // export.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(hashMap, pageResult.getListObj());
            try {
                workbook.write(out);
            } finally {
                workbook.dispose();
            }
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            try {
                if(out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 获取进销存导出头
     * @param requestDTO 查询dto
     * @param isDetail 是否是明细导出
     * @return 字段头
     */
    private LinkedHashMap<String, String> getTotalHeadMap(RepMpInvoicingDayDTO requestDTO, boolean isDetail) {
        // LinkedHashMap keeps insertion order, which becomes the sheet's column order, so put
        // calls must stay in display order. Putting an existing key again would keep its first
        // position and only replace the title.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("merchantName","商家名称");
        hashMap.put("warehouseName","仓库名称");
        hashMap.put("warehouseCode","仓库编码");
        // Only the detail layout has a per-day date column.
        if(isDetail){
            hashMap.put("reportDateStr","交易日期");
        }
        hashMap.put("mpCode", "商品编码");
        hashMap.put("mpName", "商品名称");
        hashMap.put("mpSpec", "商品规格");
        hashMap.put("mpMeasureUnit", "主计量单位");
        hashMap.put("mpBarcode", "商品条码");
        // A partial export shows one measure family picked by statisticType and, for amounts, by
        // baseCurrency. The else branch lists every count and amount column.
        if(requestDTO.getIsPartExport()){
            // With tax in base currency maps to the *WithTax properties.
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
                    // notShowEndAmount drops only the closing amount column; the cost and gross
                    // columns still follow it.
                    if (!requestDTO.getNotShowEndAmount()) {
                        hashMap.put("endAmountWithTax", "期末金额");
                    }
                    hashMap.put("saleCostWithTax", "销售成本");
                    // Gross profit and margin appear only in the two with-tax layouts and in the
                    // full layout. The without-tax and quantity layouts have no gross columns.
                    hashMap.put("grossAmount", "毛利");
                    hashMap.put("grossRateStr", "毛利率%");
                }else{
                    // This foreign-currency branch switches most amounts to *WithFcTax properties.
                    // The opening and closing amounts keep the beginAmountWithTax and
                    // endAmountWithTax keys, because no foreign-currency variant of them is used
                    // anywhere in this map.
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
                // Without tax in base currency maps to the *WithoutTax properties and ends with
                // sales cost.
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
                }else{
                    // Foreign currency without tax uses *WithoutFcTax keys, but the opening and
                    // closing amounts stay on the base *WithoutTax keys, as in the with-tax case.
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
            }else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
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
                // In the quantity layout, notShowEndAmount hides the closing quantity, which is
                // the last column.
                if (!requestDTO.getNotShowEndAmount()) {
                    hashMap.put("endCount", "期末数量");
                }
            }
        }else {
            // A full export ignores statisticType, baseCurrency and notShowEndAmount. The 含税/未税
            // and 本币/外币 suffixes in the titles tell the variants of each measure apart.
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
            // Closing columns are always present here, unlike in the partial layouts where
            // notShowEndAmount can remove them.
            hashMap.put("endCount", "期末数量");
            hashMap.put("endAmountWithTax", "期末金额(含税)");
            hashMap.put("endAmountWithoutTax", "期末金额(未税)");
            hashMap.put("saleCostWithTax", "销售成本(含税-本币)");
            hashMap.put("saleCostWithoutTax", "销售成本(未税-本币)");
            hashMap.put("saleCostWithFcTax", "销售成本(含税-外币)");
            hashMap.put("saleCostWithoutFcTax", "销售成本(未税-外币)");
            // The full layout ends with gross profit and margin, after all four sales-cost
            // variants.
            hashMap.put("grossAmount", "毛利");
            hashMap.put("grossRateStr", "毛利率%");
        }

        // Example: a detail export, partial, WITH_TAX, foreign currency, with notShowEndAmount
        // true. It gives the merchant and two warehouse columns, then reportDateStr, then the five
        // goods columns. Next come sixteen amounts from beginAmountWithTax to saleAmountWithFcTax,
        // then saleCostWithFcTax, grossAmount and grossRateStr, for 28 columns in all.
        return hashMap;
    }
}
