/*
 * Spring MVC controller under the "supplierAccountAdjust" path that serves supplier
 * advance-payment adjustment orders: listing, print-count updates, Excel export, and the create,
 * confirm, audit, delete and pay steps. Every handler except updatePrintTimes first checks the
 * session through UserContainer. Handlers then stamp session-derived values onto the incoming DTO,
 * such as merchant ids, company id or the acting user, and hand it to
 * CapSupplierAccountAdjustManage. Results are wrapped with the BaseAction success and fail
 * helpers. Exceptions are logged and turned into failure responses rather than thrown, and the
 * list and export handlers share the same paged manager query.
 */
package com.calvatro.finance.web.account.supplier;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.account.supplier.CapSupplierAccountAdjustManage;
import com.calvatro.finance.business.manage.account.supplier.CapSupplierAccountManage;
import com.calvatro.finance.model.common.JsonResult;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountAdjustDTO;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountAdjustPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
@RequestMapping("supplierAccountAdjust")
public class SupplierAccountAdjustAction extends BaseAction {

    /**
     * Static logger used by most handlers; the export handler gets its logger through
     * LogUtils.getLogger(this) instead.
     */
    private static final transient Logger log = LogUtils.getLogger(com.calvatro.finance.web.account.supplier.SupplierAccountAdjustAction.class);

    @Autowired
    private CapSupplierAccountManage capSupplierAccountManage;


    /**
     * Holds the business logic for adjustment orders; the handlers here only validate the session
     * and prepare the DTO before calling it.
     */
    @Autowired
    private CapSupplierAccountAdjustManage capSupplierAccountAdjustManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;


    @PostMapping("/getPagePaidAccountList")
    @ResponseBody
    public JsonResult getPagePaidAccountList(@RequestBody CapSupplierAccountDTO queryDto) {
        // Checks the session with isLogin rather than fetching UserInfo as the other handlers do.
        if(!UserContainer.isLogin()){
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        return null;
    }

    @PostMapping("querySupplierAccountAdjustList")
    @ResponseBody
    public Object querySupplierAccountAdjustList(@RequestBody PagerRequestVO<CapSupplierAccountAdjustDTO> requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            if(userCache !=null){
                // Replaces any merchantIds sent by the client with the merchant ids authorised for
                // the session, so the page only covers those merchants. If requestDTO.getObj() is
                // null, the resulting exception is caught below and returned as a failure.
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                requestDTO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<CapSupplierAccountAdjustDTO> pageResult = this.capSupplierAccountAdjustManage.pageQueryAdvanceAdjustList(requestDTO);
            return returnSuccess(pageResult);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // The failure text is the fixed prefix followed by the exception message, so internal
            // error text reaches the client.
            return returnFail("系统异常 : " + e.getMessage());
        }

    }

    /**
     * Has no session check and passes the DTO unchanged to the transactional manager call. It
     * replies through successReturnObject/failReturnObject rather than returnSuccess/returnFail.
     */
    @PostMapping("/updatePrintTimes")
    @ResponseBody
    public Object updatePrintTimes(@RequestBody CapSupplierAccountAdjustDTO requestDTO) {
        try {
            this.capSupplierAccountAdjustManage.updatePrintTimesWithTx(requestDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常:" + e.getMessage());
        }

    }

    /**
     * queryContent is URL-encoded JSON for a CapSupplierAccountAdjustDTO. The handler returns
     * nothing: the workbook bytes are written straight to the servlet output stream.
     */
    @GetMapping("exportAdvanceAccountAdjustList")
    @ResponseBody
    public void exportAdvanceAccountAdjustList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // Decoding and parsing happen before the login check, so malformed input reaches the
            // catch block and produces a 500 even for a caller without a session.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapSupplierAccountAdjustDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, CapSupplierAccountAdjustDTO.class);
            // Requests only page 1 with 10000 items, so one export holds at most 10000 rows;
            // anything beyond that is left out of the file.
            PagerRequestVO<CapSupplierAccountAdjustDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            if (!UserContainer.isLogin()) {
                // Replies 401 with an empty body; the finally block still closes the stream.
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            requestDTO.setMerchantIds(authMerchantIds);
            PageResult<CapSupplierAccountAdjustDTO> pageResult = capSupplierAccountAdjustManage.pageQueryAdvanceAdjustList(pageRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            // Sets the file name with the RFC 5987 extended form (charset, language,
            // percent-encoded value) so the non-ASCII name survives in the header.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商录入预付款申请单", "UTF-8") + ".xlsx");
            // Each key is a numeric prefix and a property name of the exported DTOs joined by '|',
            // and each value is the column caption. HashMap keeps no insertion order, so the
            // numeric prefix is the only column-position information ExcelExportUtils receives.
            Map headMap = new HashMap();
            headMap.put("0|merchantName", "商家名称");
            headMap.put("1|orderCode", "预付款单号");
            headMap.put("2|supplierCode", "供应商编码");
            headMap.put("3|supplierName", "供应商名称");
            headMap.put("4|currencyCode", "付款币别");
            headMap.put("5|operationAmountText", "预付金额");
            headMap.put("6|createTime", "创建时间");
            headMap.put("7|auditStatusText", "审核状态");
            headMap.put("8|auditTime", "审核时间");
            headMap.put("9|payStatusText", "付  款状态");
            headMap.put("10|payTime", "付款日期");
            headMap.put("11|payTypeText", "付款方式");
            headMap.put("12|paySerial", "付款凭证号");
            headMap.put("13|accountBalanceAmount", "供应商预付款余额");
            headMap.put("14|remark", "备注");
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // Disposing the streaming workbook deletes the temporary files SXSSF uses to
                // buffer rows, and runs even when write fails.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Before any bytes are committed, reset clears the partial headers and buffer so the
            // client gets a plain 500. Once committed, the status can no longer change and the
            // error is only logged.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Closes the output stream on every path, including the early 401 return. A close
            // failure is only logged.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }


    /**
     * 创建补差单
     */
    @PostMapping("createAdvanceAccountAdjustOrder")
    @ResponseBody
    public Object createAdvanceAccountAdjustOrder(@RequestBody CapSupplierAccountAdjustDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }

        try {
            // The company id comes from SystemContext, not the request body, so a client value is
            // overwritten. The created PO is returned to the caller, and failures return the raw
            // exception message.
            requestDTO.setCompanyId(SystemContext.getCompanyId());
            CapSupplierAccountAdjustPO insert = this.capSupplierAccountAdjustManage.createAdvanceAdjustOrder(requestDTO);
            return returnSuccess(insert);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail(e.getMessage());
        }

    }

    /**
     * 确认补差单
     */
    @PostMapping("confirmAdvanceAccountAdjustOrder")
    @ResponseBody
    public Object confirmAdvanceAccountAdjustOrder(@RequestBody CapSupplierAccountAdjustDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // Rejects a request missing the amount or the order id before any manager call. Later
        // exceptions are all reported with the same generic text.
        if (requestDTO.getOperationAmount() == null || requestDTO.getId() == null) {
            return returnFail("预付款金额或申请单信息有误");
        }

        try {
            this.capSupplierAccountAdjustManage.confirmAdvanceAdjustOrderWithTx(requestDTO);
            return returnSuccess();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常");
        }

    }

    /**
     * 账户补差申请-审核通过
     *
     * @return
     */
    @PostMapping("auditPassAdvanceAccountAdjutsOrder")
    @ResponseBody
    public Object auditPassAdvanceAccountAdjutsOrder(@RequestBody CapSupplierAccountAdjustDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            // The audit user id is read again from UserContainer, while the name comes from the
            // cached userCache. Status 2 marks approval; the reject handler sends status 3 to the
            // same manager method, so the status value alone selects the outcome.
            requestDTO.setAuditUserid(UserContainer.getUserInfo().getUserId());
            requestDTO.setAuditUsername(userCache.getUsername());
            requestDTO.setAuditStatus(2);
            this.capSupplierAccountAdjustManage.auditAdvanceAdjustOrderWithTx(requestDTO);

            return returnSuccess();

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // A FinanceException keeps its own code and message in the response, while any other
            // exception collapses to the generic text.
            if (e instanceof FinanceException) {
                return returnFail(((FinanceException) e).getCode(),e.getMessage());
            }
            return returnFail("系统异常");
        }

    }

    /**
     * 账户补差申请-审核不通过
     *
     * @return
     */
    @PostMapping("auditNoPassAdvanceAccountAdjutsOrder")
    @ResponseBody
    public Object auditNoPassAdvanceAccountAdjutsOrder(@RequestBody CapSupplierAccountAdjustDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            requestDTO.setAuditUserid(UserContainer.getUserInfo().getUserId());
            requestDTO.setAuditUsername(userCache.getUsername());
            // Status 3 marks rejection; see the approve handler for status 2.
            requestDTO.setAuditStatus(3);
            this.capSupplierAccountAdjustManage.auditAdvanceAdjustOrderWithTx(requestDTO);

            return returnSuccess();

        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常");
        }

    }

    /**
     * 账户补差申请-删除
     *
     * @return
     */
    @PostMapping("deleteAdvanceAccountAdjutsOrder")
    @ResponseBody
    public Object deleteAdvanceAccountAdjutsOrder(@RequestBody CapSupplierAccountAdjustDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            // Records who deleted the order in the update-user fields before delegating. Error
            // handling matches the reject handler.
            requestDTO.setUpdateUserid(UserContainer.getUserInfo().getUserId());
            requestDTO.setUpdateUsername(userCache.getUsername());
            this.capSupplierAccountAdjustManage.deleteAdvanceAdjustOrderWithTx(requestDTO);

            return returnSuccess();

        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常");
        }

    }


    @PostMapping("payAdvanceAccountAdjustOrder")
    @ResponseBody
    public Object payAdvanceAccountAdjustOrder(@RequestBody CapSupplierAccountAdjustDTO requestDTO) throws SQLException {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            capSupplierAccountAdjustManage.payAdvanceAdjustOrderWithTx(requestDTO);
            return returnSuccess();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail(e.getMessage());
        }

    }

}
