/*
 * Serves the "capCashierPayment" HTTP endpoints: paged summary and detail queries of cashier
 * payments, an amount total, an Excel export of the summary and a batch upload. When a user is
 * logged in, the queries and the export overwrite the request's merchant IDs with the session's
 * authorised list before calling CapCashierPaymentManage. The export reuses the same summary query
 * and streams the rows into an SXSSF workbook. The upload stamps the logged-in user onto every
 * record before the manager stores them. All endpoints catch any exception and log it through
 * OdyExceptionFactory and the logger. The JSON endpoints then return failReturnObject with a
 * Chinese prefix plus the exception message, while the export sets a 500 status instead.
 */
package com.calvatro.finance.web.cap.cashier;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.cap.cashier.CapCashierPaymentManage;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDTO;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDetailDTO;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping("capCashierPayment")
public class CapCashierPaymentAction extends BaseAction {

    private final static transient Logger log = LogUtils.getLogger(CapCashierPaymentAction.class);

    @Autowired
    private CapCashierPaymentManage capCashierPaymentManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 收银员缴款汇总查询
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryCapCashierPaymentList")
    @ResponseBody
    public Object totalCapCashierPaymentDetailList ( @RequestBody PagerRequestVO<CapCashierPaymentDTO> pageRequestVO) {
        try {
            List<Long> authMerchantIds;
            // The session's merchant list replaces any merchantIds sent by the client, so the
            // result is limited to merchants the user is authorised for. Without a login, the
            // client's value passes through. A null obj in the request throws here and is returned
            // as a failure.
            if (UserContainer.isLogin()) {
                authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<CapCashierPaymentDTO> result = capCashierPaymentManage.queryCapCashierPaymentList(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // The exception message is appended as is; a null message yields the text "null" after
            // the prefix.
            return failReturnObject("查询收银员缴款单汇总失败："+e.getMessage());
        }
    }

    /**
     * 收银员缴款明细查询
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryCapCashierPaymentDetailList")
    @ResponseBody
    public Object queryCapCashierPaymentDetailList ( @RequestBody PagerRequestVO<CapCashierPaymentDetailDTO> pageRequestVO) {
        try {
            List<Long> authMerchantIds;
            // Same merchant scoping as the summary query, applied to the detail DTO.
            if (UserContainer.isLogin()) {
                authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<CapCashierPaymentDetailDTO> result = capCashierPaymentManage.queryCapCashierPaymentDetailList(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("查询收银员缴款单明细失败："+e.getMessage());
        }
    }

    /**
     * 缴款单金额合计
     *
     * @param capCashierPaymentDetailDTO
     * @return
     */
    @PostMapping("/sumCapCashierPaymentDetailWithTx")
    @ResponseBody
    public Object sumCapCashierPaymentDetailWithTx(@RequestBody CapCashierPaymentDetailDTO capCashierPaymentDetailDTO) {
        try {
            // The DTO goes straight to the manager, and the total comes back in the same DTO type.
            CapCashierPaymentDetailDTO result = capCashierPaymentManage.sumCapCashierPaymentDetailWithTx(capCashierPaymentDetailDTO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("缴款单金额合计失败："+e.getMessage());
        }
    }

    /**
     * 收银员缴款汇总查询导出
     *
     * @param response
     * @param queryContent ${@See CapCashierPaymentDTO}
     */
    @GetMapping("/exportCapCashierPaymentList")
    @ResponseBody
    public void exportCapCashierPaymentList (HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // 写数据
        OutputStream out = null;
        try {
            // The stream is obtained before any work so the outer finally can always close it,
            // including after a failure.
            out = response.getOutputStream();

            // queryContent carries URL-encoded JSON of a CapCashierPaymentDTO. It is decoded as
            // UTF-8 and then parsed into the query criteria.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapCashierPaymentDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, CapCashierPaymentDTO.class);
            PagerRequestVO<CapCashierPaymentDTO> pageRequestVO = new PagerRequestVO<>();
            // Only page 1 with 10000 rows is fetched, so the file holds at most 10000 rows. For
            // example, with 12500 matching rows the file contains the first 10000.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // Declared outside the if so the header logic below can test it; it stays null when no
            // user is logged in.
            List<Long> authMerchantIds = null;
            if (UserContainer.isLogin()) {
                authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<CapCashierPaymentDTO> result = capCashierPaymentManage.queryCapCashierPaymentList(pageRequestVO);

            response.setContentType("application/vnd.ms-Excel");
            // filename* carries the UTF-8 percent-encoded Chinese report name followed by ".xlsx"
            // so browsers can show non-ASCII names.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("收银员缴款日报表", "UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            // A configured header map for "capCashierPaymentExport" wins; the default columns
            // below are built only when that lookup returns null.
            headMap = ExcelExportUtils.getExportHeadMap("capCashierPaymentExport");
            if (headMap == null) {
                // A LinkedHashMap keeps the entries in the order they are put, so getWorkbook
                // receives them in that order.
                headMap = new LinkedHashMap<String, String>();

                // The merchant-name column is added only when the user is authorised for more than
                // one merchant. For example, IDs [3, 7] add it, while [3], an empty list or null
                // leave it out.
                if (CollectionUtils.isNotEmpty(authMerchantIds) && authMerchantIds.size() > 1) {
                    headMap.put("merchantName", "商家名称");
                }
                headMap.put("storeName","店铺名称");
                headMap.put("posTerminalNo","pos终端号");
                headMap.put("cashierName","收银员姓名");
                headMap.put("paymentTime|yyyy-MM-dd","缴款日期");
                headMap.put("loginTime","上桌时间");
                headMap.put("logoutTime","下桌时间");
                headMap.put("cashAmt","应缴现金");
                headMap.put("aliAmt","应缴支付宝");
                headMap.put("wechatAmt","应缴微信");
            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            // dispose in the inner finally releases SXSSF's temporary files even when writing to
            // the client fails.
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Reset and 500 are possible only before the response is committed. Once part of the
            // file has been sent, the error is only logged.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // A failure while closing is logged but not rethrown, so it cannot mask the outcome of
            // the export.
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

    /**
     * Accepts one or many payment records and records them as submitted by the logged-in cashier.
     * A null or empty list skips the stamping but is still passed to the manager.
     */
    @PostMapping("/uploadCapCashierPayment")
    @ResponseBody
    public Object uploadCapCashierPayment(@RequestBody List<CapCashierPaymentDTO> capCashierPaymentList) {
        try {
            // 入参设置当前操作人信息
            UserInfo userInfo = UserContainer.getUserInfo();
            if (CollectionUtils.isNotEmpty(capCashierPaymentList)) {
                for (CapCashierPaymentDTO inputDTO : capCashierPaymentList) {
                    // Any cashier ID or name sent by the client is overwritten. If no user info is
                    // available, this throws and the upload is reported as failed.
                    inputDTO.setCashierUserId(userInfo.getUserId());
                    inputDTO.setCashierName(userInfo.getUsername());
                }
            }

            // 批量或单个上传
            capCashierPaymentManage.uploadCapCashierPaymentWithTx(capCashierPaymentList);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("缴款上传失败: " + e.getMessage());
        }
    }
}
