/*
 * Serves the supplier sales report over HTTP: paged total and detail queries, a cached summary,
 * and Excel downloads of the total and detail lists. Every endpoint first passes the request DTO
 * through checkMerchantInfo, which fills in or checks the merchant scope, and then hands the query
 * to RepSupplierSaleDetailManage. The query endpoints wrap the result or the error message with
 * successReturnObject or failReturnObject. The export endpoints write an XLSX workbook straight to
 * the servlet response stream.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.FinSaasUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepSupplierSaleDetailManage;
import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.enums.StatisticOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.MerchantInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

@Controller
@RequestMapping("supplierSaleDetailRep")
public class SupplierSaleDetailRepController extends BaseAction {
    private static final Logger logger = LogUtils.getLogger(SupplierSaleDetailRepController.class);

    /**
     * Runs every query in this controller; the controller itself only validates, scopes, caches
     * and formats.
     */
    @Resource(name = "repSupplierSaleDetailManage")
    private RepSupplierSaleDetailManage repSupplierSaleDetailManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * Returns one page of supplier totals. The paging request, its obj, currentPage and
     * itemsPerPage must all be present, or a "query.parameter.missing" failure comes back. A
     * FinanceException's own message reaches the caller, while any other exception returns the
     * generic text and leaves the detail in the log.
     */
    @PostMapping("querySupplierInvTotalList")
    @ResponseBody
    public Object queryBatchInvoicingTotalList(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
        // 获取当前用户信息
        UserContainer.getUserInfo();
        // 返回
        PageResult<RepBatchInvoicingDayDTO> pageResult;
        // This check must come before checkMerchantInfo, because that method dereferences the DTO.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null
                || pagerRequestVO.getItemsPerPage() == null) {

            return failReturnObject("query.parameter.missing");
        }
        RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        // This call sits outside the try, so the business exception it throws for an unauthorized
        // merchantId leaves this method as is and is not turned into a failReturnObject.
        checkMerchantInfo(requestDTO);
        try {
            pageResult = repSupplierSaleDetailManage.selectBatchInvoicingTotalList(pagerRequestVO);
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
     * Same contract as the totals query, including the checks, the scoping and the error mapping,
     * but it reads the per-row detail list.
     */
    @PostMapping("queryInvoicingDetailList")
    @ResponseBody
    public Object queryInvoicingDetailList(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
        // 获取当前用户信息
        UserContainer.getUserInfo();
        // 返回
        PageResult<RepBatchInvoicingDayDTO> pageResult;
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null
                || pagerRequestVO.getItemsPerPage() == null) {

            return failReturnObject("query.parameter.missing");
        }
        RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        checkMerchantInfo(requestDTO);
        try {
            pageResult = repSupplierSaleDetailManage.selectBatchInvoicingDetailList(pagerRequestVO);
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
     * Returns a single summed DTO for the conditions in obj. The paging fields are required here
     * too, but they are not read; only obj goes to the summary query and into the cache key.
     */
    @PostMapping("sumInvoicing")
    @ResponseBody
    public Object sumInvoicing(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
        // 获取当前用户信息
        UserContainer.getUserInfo();
        // 返回
        RepBatchInvoicingDayDTO batchInvoicingDayDTO;
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null
                || pagerRequestVO.getItemsPerPage() == null) {

            return failReturnObject("query.parameter.missing");
        }
        RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
        checkMerchantInfo(requestDTO);
        try {
            // 按类名、方法名和查询条件生成缓存key
            StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName())
                    .append(Thread.currentThread().getStackTrace()[1].getMethodName());
            cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
            String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            // On a cache miss the summary is computed and stored, with 30 passed as the third
            // argument. Later identical requests are served from the cache and skip the manage
            // call.
            batchInvoicingDayDTO = (RepBatchInvoicingDayDTO) FinCacheUtils.getCache(cacheKey);
            if (batchInvoicingDayDTO == null) {
                batchInvoicingDayDTO = repSupplierSaleDetailManage.sumBatchInvoicing(requestDTO);
                FinCacheUtils.addCache(cacheKey, batchInvoicingDayDTO, 30);
            }
            return successReturnObject(batchInvoicingDayDTO);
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
     * Downloads the totals list as XLSX. queryContent is URL-encoded JSON of the DTO; it is
     * decoded, parsed and scoped. The page is fixed at 1 with 65535 rows, so rows past 65535 are
     * not exported. This export also sets isExport on the DTO before the query runs.
     */
    @GetMapping("exportInvoicingTotalList")
    @ResponseBody
    public void exportInvoicingTotalList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        PageResult<RepBatchInvoicingDayDTO> pageResult=null;
        SXSSFWorkbook workbook = null;
        try {
            // The stream is taken first, so the finally block can close it whatever fails later.
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepBatchInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepBatchInvoicingDayDTO.class);
            checkMerchantInfo(requestDTO);
            requestDTO.setIsExport(true);
            PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            //默认导出65535
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);

            pageResult = repSupplierSaleDetailManage.selectBatchInvoicingTotalList(pagerRequestVO);
            // 设置响应类型及文件名
            response.setContentType("application/vnd.ms-Excel");
            String fn = "供应商销售明细汇总表";
            // The file name is URL-encoded as UTF-8 so its non-ASCII characters survive in the
            // header.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode(fn, "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<>();
            // These six labels are used only by the full-report branch below; a part export
            // ignores them.
            List<String> topInfoList = new ArrayList<>();
            topInfoList.add("经代销成本");
            topInfoList.add("联营成本");
            topInfoList.add("经代销销售额");
            topInfoList.add("联营销售额");
            topInfoList.add("租赁销售额");
            topInfoList.add("批发销售额");
            //部分导出时按统计类型选择表头，否则按汇总格式导出
            if (requestDTO.getIsPartExport()) {
                if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {

                    headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleTotalWithTax");
                } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())) {
                    headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleTotalWithoutTax");
                } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
                    headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleTotalCount");
                }
                workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            } else {
                headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleTotalPool");
                // The workbook variable is still null here. It is passed in as null, and the
                // workbook that getWorkbookForReport returns is the one written below.
                Integer brokenColm = 16;
                Integer line = 2;
                workbook = ExcelExportUtils.getWorkbookForReport(headMap, pageResult.getListObj(), topInfoList, workbook, null, brokenColm, line);
            }
            // Nothing is written until the whole workbook is built, so an earlier failure usually
            // leaves the response uncommitted.
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // reset clears the content type and attachment header already set, so the client gets
            // a bare 500 and not a broken file. It is skipped once the response is committed,
            // because reset would then throw IllegalStateException.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // dispose removes the temporary files that back a streaming POI workbook. It runs in
            // finally on both success and failure.
            if (workbook != null) {
                workbook.dispose();
            }
            // A failure while closing the stream is only logged; it never replaces an earlier
            // outcome.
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
     * Same flow as the totals export, but it runs the detail query and uses the Detail header
     * keys. It does not set isExport on the DTO.
     */
    @GetMapping("exportInvoicingDetailList")
    @ResponseBody
    public void exportInvoicingDetailList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        PageResult<RepBatchInvoicingDayDTO> pageResult=null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            RepBatchInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepBatchInvoicingDayDTO.class);
            checkMerchantInfo(requestDTO);
            PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            //默认导出65535
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);

            pageResult = repSupplierSaleDetailManage.selectBatchInvoicingDetailList(pagerRequestVO);
            // 设置响应类型及文件名
            response.setContentType("application/vnd.ms-Excel");
            String fn = "供应商销售明细表";
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode(fn, "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<>();
            List<String> topInfoList = new ArrayList<>();
            topInfoList.add("经代销成本");
            topInfoList.add("联营成本");
            topInfoList.add("经代销销售额");
            topInfoList.add("联营销售额");
            topInfoList.add("租赁销售额");
            topInfoList.add("批发销售额");
            // The part-export choice mirrors the totals export. An unmatched statistic type again
            // leaves headMap as the empty map.
            if (requestDTO.getIsPartExport()) {

                if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {

                    headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleDetailWithTax");
                } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())) {
                    headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleDetailWithoutTax");
                } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
                    headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleDetailCount");
                }
                workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            } else {
                // The full-report layout uses the same arguments as the totals export. Only the
                // header key differs.
                headMap = ExcelExportUtils.getExportHeadMap("exportSupSaleDetailPool");
                Integer brokenColm = 16;
                Integer line = 2;
                workbook = ExcelExportUtils.getWorkbookForReport(headMap, pageResult.getListObj(), topInfoList, workbook, null, brokenColm, line);
            }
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
     * 补全查询条件中的商家范围
     *
     * @param requestDTO 查询条件
     */
    private void checkMerchantInfo(RepBatchInvoicingDayDTO requestDTO) {
        //前端未传merchantId时，使用当前员工有权限的商家列表
        if (requestDTO.getMerchantId() == null) {
            // With no merchantId, the scope becomes the merchantId values of the employee's
            // authorized merchants. If extracting them fails, the error is only logged and
            // merchantIds stays as it came in.
            MerchantInfo merchantInfo = EmployeeContainer.getMerchantInfo();
            List<AuthMerchantDTO> authMerchantList = merchantInfo.getAuthMerchantList();
            try {
                requestDTO.setMerchantIds(FinBeanUtils.getPropertyCollection(authMerchantList, "merchantId"));
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
        } else {
            //传了merchantId时须在有权限的商家内（列表为空即不限商家）
            List<AuthMerchantDTO> authMerchantList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();
            // A null or empty authorized list accepts any merchantId. Otherwise the id must equal
            // one entry; for example, with authorized ids 10 and 20, a request for 30 throws the
            // business exception.
            if (authMerchantList != null && !authMerchantList.isEmpty() && authMerchantList.stream()
                    .noneMatch(authMerchant -> requestDTO.getMerchantId().equals(authMerchant.getMerchantId()))) {
                throw OdyExceptionFactory.businessException("060425");
            }
        }
        UserContainer.getUserInfo();
        //商家门店平台下清空商家列表
        if(FinSaasUtils.isMerchantStorePlatform()){
            // This runs last, so on the merchant-store platform it replaces any merchantIds filled
            // in above with an empty list. An explicit merchantId is left as it is.
            List<Long> merchantIds=new ArrayList<>();
            requestDTO.setMerchantIds(merchantIds);
        }
    }
}
