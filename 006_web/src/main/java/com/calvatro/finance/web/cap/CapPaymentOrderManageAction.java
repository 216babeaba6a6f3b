/*
 * Serves HTTP endpoints for brand-owner payment orders: a paged list, a bank status callback, a
 * withdrawal application, a plain update, an Excel export and an online payment trigger. Each
 * endpoint checks or reshapes its request and hands it to the injected CapPaymentOrderManage,
 * whose WithTx methods make the changes. Requests tagged "merchant" have their payee id cleared
 * before the manage call. The list, callback, apply and update endpoints catch any exception, log
 * it to both the exception factory and slf4j, and return a failure object; paymentOnlineByGfb lets
 * exceptions propagate.
 */
package com.calvatro.finance.web.cap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.cap.payment.CapPaymentOrderManage;
import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.payment.CapPaymentOrderVO;
import com.calvatro.finance.web.BaseAction;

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

import org.apache.commons.lang.StringUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Controller;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("finPaymentOrderManage")
@Controller
@Service("finPaymentOrderManageAction")
@EnableAsync // 异步
public class CapPaymentOrderManageAction extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(CapPaymentOrderManageAction.class);

    /**
     * Looked up by the bean name "finPaymentOrderManage"; all six endpoints delegate to this one
     * instance.
     */
    @Resource(name = "finPaymentOrderManage")
    private CapPaymentOrderManage capPaymentOrderManage;

    /**
     * 品牌商提现单列表查询
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryFinPaymentOrderManageList")
    @ResponseBody
    public Object queryFinPaymentOrderManageList(@RequestBody PagerRequestVO<CapPaymentOrderVO> requestVO) {
        // Stays null until the query succeeds; every failure path returns its own failure object
        // instead.
        Map<String, Object> map = null;
        try {
            // A "merchant" tag drops any payee filter the client sent; a request without obj fails
            // here with a NullPointerException, which ends as 系统异常.
            if("merchant".equals(requestVO.getObj().getSystemTag())){
                requestVO.getObj().setPayeeId(null);
            }
            // Overwrites any order type from the client, so the query always goes out with type 1.
            requestVO.getObj().setOrderType(1);   // 品牌商
            PagerResponseVO<CapPaymentOrderVO> pagerResponseVO = capPaymentOrderManage.queryFinPaymentOrderList(requestVO);
            map = successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");

        }
        return map;
    }

    /**
     * 银行通道回调服务修改付款单状态
     *
     * @param requestStr
     * @return
     */
    @PostMapping("bankChangeFinPaymentStatus")
    @ResponseBody
    public Object bankChangeFinPaymentStatus (@RequestBody String requestStr) {
        // A blank body is rejected before parsing; a body that is not a JSON array makes
        // parseArray throw, which the catch below turns into 系统异常.
        if (StringUtils.isBlank(requestStr)) {
            return failReturnObject("参数不能为空");
        }
        Map<String, Object> map = null;
        try {
            JSONArray array = JSONArray.parseArray(requestStr);
            if (array == null || array.isEmpty()) {
                return failReturnObject("参数不能为空");
            }
            List<CapPaymentOrderVO> paymentOrderList = new ArrayList<>();
            for (Object o : array) {
                // Each element must be a JSON object; any other element throws ClassCastException
                // and fails the whole request.
                JSONObject jsonObject = (JSONObject) o;
                Long id = jsonObject.getLong("id");
                String erpJnlNo = jsonObject.getString("erpJnlNo");
                Integer returnStatus = jsonObject.getInteger("returnStatus");
                String returnMsg = jsonObject.getString("returnMsg");
                // Checks run element by element, and the first bad element returns at once, so the
                // manage call below sees either the whole batch or nothing.
                if (id == null) {
                    return failReturnObject("提现单号不能为空");
                }
                // Only statuses 4 to 7 pass; for example returnStatus 3 or a missing value returns
                // 请确认提现单状态.
                if (returnStatus == null ||
                        !(returnStatus == 4 || returnStatus == 5 || returnStatus == 6 || returnStatus == 7)) {
                    return failReturnObject("请确认提现单状态");
                }
                // The bank journal number becomes paySerial, the return message becomes errorMsg,
                // and the raw return status is kept as transferStatus.
                CapPaymentOrderVO capPaymentOrderVO = new CapPaymentOrderVO();
                capPaymentOrderVO.setId(id);
                capPaymentOrderVO.setPaySerial(erpJnlNo);
                capPaymentOrderVO.setErrorMsg(returnMsg);
                capPaymentOrderVO.setTransferStatus(returnStatus);
                // The return status maps to a payStatus: 4 and 7 give 5, 5 gives 3, 6 gives 4; the
                // range check above means every element gets one.
                if (returnStatus == 4 || returnStatus == 7) {
                    capPaymentOrderVO.setPayStatus(5);
                }
                if (returnStatus == 5) {
                    capPaymentOrderVO.setPayStatus(3);
                }
                if (returnStatus == 6) {
                    capPaymentOrderVO.setPayStatus(4);
                }
                paymentOrderList.add(capPaymentOrderVO);
            }
            // The whole list is passed in a single call, only after every element has been
            // checked.
            capPaymentOrderManage.bankChangeFinPaymentStatusWithTx(paymentOrderList);
            map = successReturnObject(null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * 申请提现
     * @param requestVO
     * @return
     */
    @PostMapping("applyPaymentForSupplier")
    @ResponseBody
    public Object applyPaymentForSupplier (@RequestBody CapPaymentOrderVO requestVO) {
        Map<String, Object> map = null;
        try {
            // Set before the work, but any exception below returns a failure instead, so this
            // success object reaches the caller only when the manage call returns normally.
            map = successReturnObject(null);
            CapPaymentOrderDTO capPaymentOrderDTO = new CapPaymentOrderDTO();
            if("merchant".equals(requestVO.getSystemTag())){
                requestVO.setPayeeId(null);
            }
            // Amount and payee are both required; the check runs after the merchant clearing
            // above.
            if ( requestVO.getPayAmount() == null || requestVO.getPayeeId()==null) {
                return failReturnObject("参数不能为空");
            }
            // Only payee and amount are copied into the DTO; the other VO fields are not passed
            // on.
            capPaymentOrderDTO.setPayeeId(requestVO.getPayeeId());
            capPaymentOrderDTO.setPayAmount(FinNumUtils.toDBLong(requestVO.getPayAmount())); // 元转分
            capPaymentOrderManage.applyPaymentForSupplierWithTx(capPaymentOrderDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Unlike the other endpoints, the failure text carries the exception message.
            return failReturnObject("申请提现异常：" + e.getMessage());
        }
        return map;
    }

    /**
     * 更新付款单
     *
     * @param requestVO
     * @return
     */
    @PostMapping("updateFinPaymentOrder")
    @ResponseBody
    public Object updateFinPaymentOrder(@RequestBody CapPaymentOrderVO requestVO) {
        Map<String, Object> map = null;
        try {
            // The VO is passed unchanged; this method checks none of its fields.
            capPaymentOrderManage.updateFinPaymentOrderWithTx(requestVO);
            map = successReturnObject(null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");

        }
        return map;
    }


    /*
     * 批量导出付款单
     * */
    @GetMapping("batchExport")
    @ResponseBody
    public void batchExport(HttpServletResponse response, @RequestParam("queryContent") String param) {
        // Declared outside the try so the finally block can close it on every path.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // queryContent is URL-decoded as UTF-8 and then parsed as JSON into the filter VO.
            String requestStr = URLDecoder.decode(param, "UTF-8");
            PagerRequestVO<CapPaymentOrderVO> pagerRequestVO =  new PagerRequestVO();
            // A single page of 10000 rows, so the file holds at most the first 10000 matching
            // orders.
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            CapPaymentOrderVO requestVO = JsonUtils.JsonStringToObject(requestStr, CapPaymentOrderVO.class);
            if("merchant".equals(requestVO.getSystemTag())){
                requestVO.setPayeeId(null);
            }
            pagerRequestVO.setObj(requestVO);

            // Headers are set before the query; if the query fails, the catch resets the response,
            // which clears them.
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition",
                    "attachment;filename=" + URLEncoder.encode("品牌商提现单管理", "UTF-8") + ".xlsx");
            PagerResponseVO<CapPaymentOrderVO> pagerResponseVO = capPaymentOrderManage.queryFinPaymentOrderList(pagerRequestVO);
            // Each key is "index|property" and maps to the header text; a HashMap keeps no
            // insertion order, so the number before | is the only ordering information passed on.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|orderCode", "提现单号");
            headMap.put("1|payStatusText", "提现单状态");
            headMap.put("2|supplierId", "品牌商编码");
            headMap.put("3|supplierName", "品牌商名称");
            headMap.put("4|brandName", "品牌名称");
            headMap.put("5|createTime", "申请日期");
            headMap.put("6|payTime", "付款日期");
            headMap.put("7|applyPayAmount", "申请提现金额");
            headMap.put("8|payAmount", "实际提现金额");
            headMap.put("9|feeAmount", "提现手续费");
            headMap.put("10|paySerial", "付款凭证号");
            headMap.put("11|receiverBankName", "收款银行信息");
            headMap.put("12|receiverAccountNo", "收款账号");
            headMap.put("13|payApplyTime", "转账申请日期");
            headMap.put("14|payApplyNo", "转账申请序号");
            headMap.put("15|transferStatusText", "转账状态");
            headMap.put("16|errorMsg", "转账异常信息");
            headMap.put("17|remark", "备注");
            SXSSFWorkbook wb = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
            try {
                wb.write(out);
                out.flush();
            } finally {
                // dispose frees the temporary storage behind the streaming workbook even when
                // write fails.
                wb.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Reset and a 500 are only possible while nothing has been committed; once bytes are
            // flushed, the client keeps the partial file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                // Close errors are only logged, so they cannot mask an earlier outcome.
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }


    /**
     * 国付宝代发交易
     * @param requestVO
     * @return
     */
    @PostMapping("paymentOnlineByGfb")
    @ResponseBody
    public Object paymentOnlineByGfb (@RequestBody CapPaymentOrderVO requestVO) throws Exception {
        // Only the id is checked here; any exception from the manage call leaves this method
        // rather than becoming a failure object.
        if (requestVO.getId() == null) {
            return failReturnObject("付款单参数丢失");
        }
        capPaymentOrderManage.paymentOnlineByGfbWithTx(requestVO);
        return successReturnObject();
    }
}
