/*
 * Serves supplier funding-account screens as JSON endpoints and two Excel downloads, and hands all
 * data work to the account and account-log managers. Before querying or changing accounts, most
 * handlers copy the logged-in user's merchant ids from the session into the request, so the
 * managers receive that merchant scope. When no one is logged in, the JSON handlers pass the
 * request on unchanged, while the exports answer 401. The JSON handlers catch any exception, log
 * it and return a failure object instead of throwing. The exports run a single 10000-row query,
 * stream an SXSSF workbook to the response, and release the workbook and the stream in finally.
 */
package com.calvatro.finance.web.account.supplier;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.account.supplier.CapSupplierAccountLogManage;
import com.calvatro.finance.business.manage.account.supplier.CapSupplierAccountManage;
import com.calvatro.finance.business.manage.stm.merchant.StmMerchantAccountManage;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountLogDTO;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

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
 * 供应商资金账户 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("supplierAccount")
public class SupplierAccountAction extends BaseAction {
    private final static transient Logger log = LogUtils.getLogger(SupplierAccountAction.class);
    @Resource(name = "capSupplierAccountManage")
    private CapSupplierAccountManage capSupplierAccountManage;
    @Autowired
    private CapSupplierAccountLogManage capSupplierAccountLogManage;
    @Autowired
    private StmMerchantAccountManage merchantAccountManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;
    @PostMapping("querySupplierAccountList")
    @ResponseBody
    public Object querySupplierAccountList(@RequestBody PagerRequestVO<CapSupplierAccountDTO> requestVO) {
        // Paging needs both a page number and a page size, and a missing value returns the message
        // key before the manager is reached. obj itself is not checked here: when it is null and a
        // user is logged in, setting merchant ids on it throws, and the client gets the generic
        // system-error reply.
        if (requestVO == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        try {
            // The session's merchant ids replace whatever merchantIds the request body carried.
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                requestVO.getObj().setMerchantIds(authMerchantIds);
            }

            PageResult<CapSupplierAccountDTO> result = capSupplierAccountManage.querySupplierAccountList(requestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        // Reached only after an exception. The detail goes to the log and the client sees only a
        // generic message.
        return failReturnObject("系统异常");
    }

    @PostMapping("querySupplierAccount")
    @ResponseBody
    public Object querySupplierAccount(@RequestBody CapSupplierAccountDTO inputDTO) {
        try {
            // This null check sits inside the try, so both a missing body and a manager failure
            // produce a failure object rather than an exception.
            if (inputDTO == null) {
                return failReturnObject("query.parameter.missing");
            }
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                inputDTO.setMerchantIds(authMerchantIds);
            }
            CapSupplierAccountDTO result = capSupplierAccountManage.querySupplierAccount(inputDTO);
            return successReturnObject(result);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        return failReturnObject("系统异常");
    }

    @PostMapping("querySupplierAccountLog")
    @ResponseBody
    public Object querySupplierAccountLog(@RequestBody PagerRequestVO<CapSupplierAccountLogDTO> queryDTO) {
        try {
            if (queryDTO == null) {
                return failReturnObject("query.parameter.missing");
            }
            // As in the account list, obj is not null-checked, so a request without it fails here
            // when a user is logged in.
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                queryDTO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<CapSupplierAccountLogDTO> result = capSupplierAccountLogManage.querySupplierAccountLogList(queryDTO);
            return successReturnObject(result);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        return failReturnObject("系统异常");
    }
    @PostMapping("/createAccount")
    @ResponseBody
    public Object createAccount(@RequestBody CapSupplierAccountPO create){
        try {
            // The account type is forced to 8 whatever the request says. Unlike the other write
            // handlers, no merchant ids are applied before the manager call.
            create.setAccountType(8);
            capSupplierAccountManage.createAccountWithTx(create);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Creation errors return the exception message to the client, not a generic text.
            return failReturnObject("新增预付款账户失败 : " + e.getMessage());
        }
    }
    @GetMapping("/exportCapSupplierAccount")
    @ResponseBody
    public void exportCapSupplierAccount(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
      OutputStream out = null;
      SXSSFWorkbook workbook = null;
        try{
            // The stream is opened before the login check, so an unauthenticated request still
            // gets its 401 status and has the stream closed by the finally block.
            out = response.getOutputStream();
            // queryContent is JSON that is URL-decoded here before being parsed into the filter
            // DTO.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapSupplierAccountDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, CapSupplierAccountDTO.class);
            PagerRequestVO<CapSupplierAccountDTO> pageRequestVO = new PagerRequestVO<>();
            // The export is one query for page 1 with 10000 items, so at most 10000 rows reach the
            // file and any further matches are left out.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            if (!UserContainer.isLogin()) {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            // If the JSON parses to null, this call throws. The error is logged, and the
            // client gets an error status.
            pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            PageResult<CapSupplierAccountDTO> result                 = capSupplierAccountManage.querySupplierAccountList(pageRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            // filename* uses the charset'language'encoded-name form, so the non-ASCII file name
            // survives the header. URLEncoder supplies the percent-encoded bytes.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商账户", "UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            // The column layout is looked up by export key, and the built-in map below is used
            // only when that lookup returns null. Each key pairs a numeric prefix with a DTO
            // property name, and each value is the header text.
            headMap = ExcelExportUtils.getExportHeadMap("capSupplierAccountExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                headMap.put("0|merchantName", "商家名称");
                headMap.put("1|supplierCode", "供应商编码");
                headMap.put("2|supplierName", "供应商名称");
                headMap.put("3|currencyCode", "付款币别");
                headMap.put("4|balanceAmount", "可用余额");
                headMap.put("5|statusText", "账户状态");
            }

            // The manager's list is written as returned, and a null PageResult from the manager
            // would throw and end in the catch.
            workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Once the workbook has begun streaming, the response is committed and its status can
            // no longer change, so the client just receives a cut-off file.
            if (!response.isCommitted()) {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (workbook != null) {
                // dispose() deletes the temporary files SXSSF uses to hold rows on disk, and it
                // runs whether or not writing succeeded.
                workbook.dispose();
            }
            try {
                // Close failures are only logged, so they cannot replace the status already chosen
                // for the response.
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }

    @GetMapping("/exportCapSupplierAccountLog")
    @ResponseBody
    public void exportCapSupplierAccountLog(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try{
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapSupplierAccountLogDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, CapSupplierAccountLogDTO.class);
            PagerRequestVO<CapSupplierAccountLogDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            if (!UserContainer.isLogin()) {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            // A queryContent that parses to null throws here as well, and the client gets a 500
            // status because nothing has been written yet.
            pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            PageResult<CapSupplierAccountLogDTO> result                 = capSupplierAccountLogManage.querySupplierAccountLogList(pageRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商预付款流水", "UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            headMap = ExcelExportUtils.getExportHeadMap("capSupplierAccountLogExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                headMap.put("0|merchantName", "商家名称");
                headMap.put("1|supplierCode", "供应商编码");
                headMap.put("2|supplierName", "供应商名称");
                headMap.put("3|currencyCode", "付款币别");
                headMap.put("4|transTime", "交易时间");
                headMap.put("5|businessTypeText", "交易类型");
                headMap.put("6|transAmount", "交易金额");
                headMap.put("7|afterAmount", "操作后余额");
                headMap.put("8|sourceOrderCode", "来源单号");
                headMap.put("9|sourceOrderTypeText", "来源单类型");
            }

            workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            if (!response.isCommitted()) {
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
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }


    @PostMapping("/openSupplierAccount")
    @ResponseBody
    public Object openSupplierAccount(@RequestBody CapSupplierAccountDTO capSupplierAccountDTO) {
        try {
            // The null check guards only the merchant-id step. A null DTO still goes to the
            // manager, and that call decides the outcome.
            if (capSupplierAccountDTO != null && UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                capSupplierAccountDTO.setMerchantIds(authMerchantIds);
            }
            capSupplierAccountManage.openSupplierAccountWithTx(capSupplierAccountDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // A manager failure becomes a failure response that carries the exception message,
            // unlike the query handlers' generic text.
            return failReturnObject("开启预付账户资质失败：" + e.getMessage());
        }
    }

    @PostMapping("/closeSupplierAccount")
    @ResponseBody
    public Object closeSupplierAccount(@RequestBody CapSupplierAccountDTO capSupplierAccountDTO) {
        try {
            // Same merchant scoping as opening: the session's ids replace the request's, and only
            // when both a DTO and a login exist.
            if (capSupplierAccountDTO != null && UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                capSupplierAccountDTO.setMerchantIds(authMerchantIds);
            }
            capSupplierAccountManage.closeSupplierAccountWithTx(capSupplierAccountDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Closing errors are reported with the exception message appended, in the same way as
            // opening errors.
            return failReturnObject("关闭预付账户资质失败：" + e.getMessage());
        }
    }

}
