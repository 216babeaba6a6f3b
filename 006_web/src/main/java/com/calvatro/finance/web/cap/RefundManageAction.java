/*
 * Serves the refund management pages and JSON endpoints, and hands all data work to the
 * RefundManage bean. The list, count, sum and detail queries share one pattern: they wrap the
 * manager's result with successReturnObject from BaseAction, and if an exception escapes they log
 * it and return failReturnObject. Refunds are processed through dealRefundDetailWithTx, either for
 * one id in automatic confirm mode or for a batch of ids taken in order. The export reuses the
 * list query with a single page of up to 10000 rows and streams an xlsx workbook into the
 * response.
 */
package com.calvatro.finance.web.cap;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.manage.cap.refund.RefundManage;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.cap.refund.CapRefundDetailVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.model.vo.ObjectResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("refundManage")
public class RefundManageAction extends BaseAction {
    private static final transient Logger log = LogUtils.getLogger(RefundManageAction.class);
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;
    /**
     * Injected by bean name "refundManage"; every handler that reads or changes refund data goes
     * through this instance.
     */
    @Resource(name = "refundManage")
    private RefundManage refundManage;
    @Autowired
    private OSCServiceFacade oscServiceFacade;

    /**
     * Only resolves the detail page view path; it accepts both POST and GET.
     */
    @RequestMapping(value = "getRefundManageDetailPage", method = {RequestMethod.POST, RequestMethod.GET})
    public String getRefundManageDetailPage() {
        return "views/refund/refundManageDetail.html";
    }

    @RequestMapping(value = "getRefundManageTransferPage", method = {RequestMethod.POST, RequestMethod.GET})
    public String getWithdrawManageTransferPage() {
        return "views/refund/include/refundManageTransfer.html";
    }

    /**
     * Runs an automatic confirm-refund for the single detail named by request parameter "id". The
     * id is parsed before the try block, so a missing or non-numeric parameter throws
     * NumberFormatException out of the handler instead of producing the failure result.
     */
    @RequestMapping(value = "getRefundAutoTransferPage", method = {RequestMethod.POST})
    @ResponseBody
    public Object getRefundAutoTransferPage(HttpServletRequest request ) {
        Long id = Long.valueOf(request.getParameter("id"));
        ModelAndView modelAndView = new ModelAndView();
        try {
            // The audit type, the auto-refund flag and pay type 1 are fixed here, so the caller
            // controls only which detail is processed.
            CapRefundDetailVO requestVO = new CapRefundDetailVO();
            requestVO.setId(id);
            requestVO.setAuditType("CONFIRM_REFUND_TYPE");
            requestVO.setIsAutoRefund(true);
            requestVO.setPayType(1);

            CapRefundDetailVO resultVO = refundManage.dealRefundDetailWithTx(requestVO);

            // The pay result HTML reaches the forward page under the name sHtmlText. If the refund
            // call throws, the error is logged and a failure result is returned.
            modelAndView.addObject("sHtmlText", resultVO.getPayResultHtml());
            modelAndView.setViewName("views/refund/refundForward.jsp");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }

        return modelAndView;
    }

    /**
     * Returns the rows matching the filter and paging in requestVO. The count and sum endpoints
     * below take the same body type, so a page can fetch its rows, total and amount with one
     * filter object.
     */
    @PostMapping("queryRefundManageList")
    @ResponseBody
    public Object queryRefundManageList(@RequestBody PagerRequestVO<CapRefundDetailVO> requestVO) {
        long start = System.currentTimeMillis();
        Map<String, Object> map = null;
        try {
            log.info("退款列表 0, 耗时{}ms", System.currentTimeMillis() - start);
            List<CapRefundDetailVO> pagerResponseVO = refundManage.queryRefundManageList(requestVO);
            map = successReturnObject(pagerResponseVO);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }

        return map;
    }

    /**
     * Returns the total number of matching refund details, which the caller needs for paging.
     */
    @PostMapping("queryRefundManageListCount")
    @ResponseBody
    public Object queryRefundManageListCount(@RequestBody PagerRequestVO<CapRefundDetailVO> requestVO) {
        long start = System.currentTimeMillis();
        Map<String, Object> map = null;
        try {
            log.info("退款列表 0, 耗时{}ms", System.currentTimeMillis() - start);
            Integer count = refundManage.queryRefundManageListCount(requestVO);
            map = successReturnObject(count);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }

        return map;
    }

    /**
     * Returns the refund amount that queryRefundManageMoney computes for the same filter as the
     * list.
     */
    @PostMapping("queryRefundSumMoney")
    @ResponseBody
    public Object queryRefundSumMoney(@RequestBody PagerRequestVO<CapRefundDetailVO> requestVO) {
        Map<String, Object> map = null;
        try {
            map = successReturnObject(refundManage.queryRefundManageMoney(requestVO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }

        return map;
    }

    /**
     * Looks up one refund detail using the fields set on requestVO.
     */
    @PostMapping("queryRefundManageDetail")
    @ResponseBody
    public Object queryRefundManageDetail(@RequestBody CapRefundDetailVO requestVO) {
        Map<String, Object> map = null;
        try {
            CapRefundDetailVO pagerResponseVO = refundManage.queryRefundManageDetail(requestVO);
            map = successReturnObject(pagerResponseVO);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }

        return map;
    }

    /**
     * Applies the action in requestVO to a batch when idList is non-empty, and otherwise to the
     * single id. The same VO is reused, with only its id changed, for each call to
     * dealRefundDetailWithTx. Example: for ids [5,6,7] where 6 reports isRefundSuccess false, 5 is
     * processed, 6 fails, 7 is never tried, and the response carries 6's result.
     */
    @PostMapping("updateRefundDetail")
    @ResponseBody
    public Object updateRefundDetail(@RequestBody CapRefundDetailVO requestVO) {
        try {
            CapRefundDetailVO resultVO = null;
            ArrayList<Long> idList = new ArrayList<>();
            if(!CollectionUtils.isEmpty(requestVO.getIdList())){
                idList.addAll(requestVO.getIdList());
                // Clearing idList means each per-id call sees only the id set in the loop and not
                // the whole batch.
                requestVO.setIdList(null);
            } else {
                // With no idList the single id is used as is, even when it is null.
                idList.add(requestVO.getId());
            }

            log.info("updateRefundDetail idList:{}", JSONObject.toJSON(idList));

            for(Long id : idList) {
                requestVO.setId(id);
                resultVO = refundManage.dealRefundDetailWithTx(requestVO);
                if(!resultVO.getIsRefundSuccess()){
                    break;
                }
            }

            // resultVO holds the last processed result, and a failed refund still comes back
            // through successReturnObject, so callers must read isRefundSuccess in the payload. An
            // empty loop cannot occur, because idList always has at least one entry.
            Map<String, Object> map = successReturnObject(resultVO);
            return map;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Unlike the query endpoints, the exception message is appended, so the caller sees
            // the cause.
            return failReturnObject("系统异常:" + e.getMessage());
        }
    }

    /**
     * Streams the refunds that match the JSON filter in queryContent as an xlsx download. Only
     * page 1 with 10000 rows is queried, so any matches beyond that row are left out of the file.
     */
    @GetMapping("refundManageExport")
    @ResponseBody
    public void refundManageExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // The parameter is URL-decoded here and then parsed as JSON into the CapRefundDetailVO
            // filter.
            queryContent = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<CapRefundDetailVO> pagerRequestVO = new PagerRequestVO<CapRefundDetailVO>();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);

            CapRefundDetailVO requestVO = JsonUtils.JsonStringToObject(queryContent, CapRefundDetailVO.class);
            pagerRequestVO.setObj(requestVO);
            // query sql
            List<CapRefundDetailVO> result = refundManage.queryRefundManageList(pagerRequestVO);
            // set response
            response.setContentType("application/vnd.ms-Excel");
            // Uses the filename* form (charset, language, percent-encoded value) so that the
            // non-ASCII export name survives in the header.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.REFUND_EXPORT_NAME, "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;

            // A configured head map for "refundManageExport" takes precedence, and the built-in
            // columns below are used only when none is found. Each key joins a number and a
            // CapRefundDetailVO property name with a bar, and each value is the header text.
            headMap = ExcelExportUtils.getExportHeadMap("refundManageExport");

            if (headMap == null) {
                headMap = new HashMap<String, String>();
                headMap.put("0|channelName", "渠道名称");
                headMap.put("1|storeCode", "店铺编码");
                headMap.put("2|storeName", "店铺名称");
                headMap.put("3|refundManageId", "退款单号");
                headMap.put("4|refundSubStatusText", "退款状态");
                headMap.put("5|orderCode", "订单编号");
                headMap.put("6|aftersaleCode", "售后单号");
                headMap.put("7|refundTypeText", "订单退款类型");
                headMap.put("8|payAmount", "子订单金额");
                headMap.put("9|refundedAmount", "子订单已退金额");
                headMap.put("10|refundAcctTypeText", "退款账户类型");
                headMap.put("11|refundAmountText", "退款金额");
                headMap.put("12|mobile", "退款用户");
                headMap.put("13|paidSerial", "第三方支付流水号");
                headMap.put("14|refundApplyTime", "申请日期");
                headMap.put("15|refundSubTime", "退款日期");
            }

            // do export
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result);
            // dispose() in finally removes the temporary files that SXSSF writes rows to, even
            // when writing to the response fails.
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Once bytes have been sent, the status can no longer change and the client just gets
            // a truncated file; otherwise the buffer is cleared and a 500 is sent.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Close errors are only logged, so they cannot replace the outcome already decided
            // above.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioe) {
                OdyExceptionFactory.log(ioe);
                LogUtils.getLogger(this).error(ioe.getMessage(), ioe);
            }
        }
    }

    /**
     * Updates only the remark of the detail with the given id, and echoes the request VO back
     * rather than reloading the stored record.
     */
    @PostMapping("updateRefundDetailInfo")
    @ResponseBody
    public Object updateRefundDetailInfo(@RequestBody CapRefundDetailVO detailVO) {
        log.info("updateRefundDetailInfo detailVO:{}",JSONObject.toJSONString(detailVO));
        try {
            refundManage.updateRefundDetailRemarkWithTx(detailVO.getId(),detailVO.getRemark());
            Map<String, Object> map = successReturnObject(detailVO);
            return map;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常:" + e.getMessage());
        }
    }

    /**
     * Wraps the manager's dictionary list in ObjectResult; there is no try block, so exceptions
     * propagate to Spring's handling.
     */
    @RequestMapping(value = "refundTypeList", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public Object refundTypeList() {
        return new ObjectResult(refundManage.returnDictList());
    }
}
