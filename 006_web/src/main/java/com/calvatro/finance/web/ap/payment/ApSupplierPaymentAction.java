/*
 * Handles supplier payment orders for the front end: list and detail queries, building a blank
 * draft, save, update, remark update, delete, audit pass and fail, confirming payment, Excel
 * export and PDF printing. Query, export and print endpoints first run one of two private checks.
 * For users on the supplier platform, the list check overwrites the request's payee supplier codes
 * with the authorized ones. The code check throws unless the order's payee supplier is authorized.
 * Most endpoints catch any exception, log it and return failReturnObject with its message; delete,
 * and the print steps after the check, let exceptions propagate.
 */
package com.calvatro.finance.web.ap.payment;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.PrintUtils;
import com.calvatro.finance.business.common.utils.SupplierAuthUtils;
import com.calvatro.finance.business.manage.ap.payment.ApSupplierPaymentManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDTO;
import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDetailDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.EmployeeContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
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
 * 供应商付款单前台action
 */
@Controller
@RequestMapping("apSupplierPayment")
public class ApSupplierPaymentAction extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(ApSupplierPaymentAction.class);

    @Autowired
    private ApSupplierPaymentManage apSupplierPaymentManage;
    /**
     * Supplies the supplier codes the current user is authorized for. Both private check methods
     * read it.
     */
    @Autowired
    private SupplierAuthUtils authUtils;

    /**
     * 查询列表
     * @param pageRequestVO 供应商付款单查询条件封装对象
     * @return
     */
    @PostMapping(value = "queryApSupplierPaymentList")
    @ResponseBody
    public Object queryApSupplierPaymentList(@RequestBody PagerRequestVO<ApSupplierPaymentDTO> pageRequestVO) {
        try {
            // This must run before the query, because it writes the supplier-code filter into the
            // same request object the manager then reads.
            chkSupplierPaymentAuth(pageRequestVO);
            PageResult<ApSupplierPaymentDTO> result = apSupplierPaymentManage.queryApSupplierPaymentList(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Any failure, including an authorization exception, becomes a failure response whose
            // message is "系统异常" followed by the exception text.
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 供应商付款明细查询
     * @param apSupplierPaymentDetailDTO
     * @return
     */
    @PostMapping(value = "/queryApSupplierPaymentDetail")
    @ResponseBody
    public Object queryApSupplierPaymentDetail(@RequestBody ApSupplierPaymentDetailDTO apSupplierPaymentDetailDTO) {
        try {
            // For supplier-platform users this throws before the detail query if the order is not
            // theirs. The catch below turns that into a failure response.
            chkSupplierPaymentCodeAuth(apSupplierPaymentDetailDTO.getPaymentCode());
            List<ApSupplierPaymentDetailDTO> result =
                    apSupplierPaymentManage.queryApSupplierPaymentDetails(apSupplierPaymentDetailDTO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * Same flow as queryApSupplierPaymentDetail but through the manager's WithFeeBill query, which
     * printSupplierPaymentOrder also uses.
     */
    @PostMapping(value = "/queryApSupplierPaymentDetailWithFeeBill")
    @ResponseBody
    public Object queryApSupplierPaymentDetailWithFeeBill(@RequestBody ApSupplierPaymentDetailDTO apSupplierPaymentDetailDTO) {
        try {
            chkSupplierPaymentCodeAuth(apSupplierPaymentDetailDTO.getPaymentCode());
            List<ApSupplierPaymentDetailDTO> result =
                    apSupplierPaymentManage.queryApSupplierPaymentDetailWithFeeBill(apSupplierPaymentDetailDTO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    @PostMapping(value = "/queryApSupplierPaymentDetailWithStm")
    @ResponseBody
    public Object queryApSupplierPaymentDetailWithStm(@RequestBody ApSupplierPaymentDetailDTO requestDTO){
        // Unlike its siblings, this one rejects a null body or a blank paymentCode up front with
        // returnFail, without calling the manager or the auth check.
        if(requestDTO != null && !StringUtils.isBlank(requestDTO.getPaymentCode())){
            try {
                chkSupplierPaymentCodeAuth(requestDTO.getPaymentCode());
                List<ApSupplierPaymentDetailDTO> result =
                        apSupplierPaymentManage.queryApSupplierPaymentDetailWithStm(requestDTO);
                return successReturnObject(result);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
                return failReturnObject("系统异常" + e.getMessage());
            }
        }else{
            return returnFail("查询参数缺失");
        }
    }

    /**
     * 保存供应商付款单
     * @param apSupplierPaymentDTO 供应商付款单对象
     * @return
     */
    @PostMapping(value = "/saveApSupplierPayment")
    @ResponseBody
    public Object saveApSupplierPayment(@RequestBody ApSupplierPaymentDTO apSupplierPaymentDTO) {
        try {
            apSupplierPaymentManage.saveApSupplierPaymentWithTx(apSupplierPaymentDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 初始化供应商付款单
     * @param inputPaymentDTO 供应商付款单对象
     * @return
     */
    @PostMapping(value = "/initSupplierPayment")
    @ResponseBody
    public Object initSupplierPayment(@RequestBody ApSupplierPaymentDTO inputPaymentDTO) {
        try {
            // Only builds an unsaved DTO for the client form; nothing is persisted here. The
            // payment code is DBAspect.getUUID() turned into a string.
            String code = String.valueOf(DBAspect.getUUID());
            ApSupplierPaymentDTO apSupplierPaymentDTO = new ApSupplierPaymentDTO();
            apSupplierPaymentDTO.setPaymentCode(code);
            apSupplierPaymentDTO.setOrderTypeText("供应商付款单");
            apSupplierPaymentDTO.setCreateTime(new Date());
            apSupplierPaymentDTO.setCurrencyCode(inputPaymentDTO.getCurrencyCode());
            apSupplierPaymentDTO.setPayeeSupplierCode(inputPaymentDTO.getPayeeSupplierCode());
            apSupplierPaymentDTO.setPayeeSupplierName(inputPaymentDTO.getPayeeSupplierName());
            apSupplierPaymentDTO.setPayerMerchantId(inputPaymentDTO.getPayerMerchantId());
            apSupplierPaymentDTO.setPayerMerchantCode(inputPaymentDTO.getPayerMerchantCode());
            apSupplierPaymentDTO.setPayerMerchantName(inputPaymentDTO.getPayerMerchantName());
            // Status 1 is paired with the text "未确认", so a new draft always starts unconfirmed.
            apSupplierPaymentDTO.setStatus(1);
            apSupplierPaymentDTO.setStatusText("未确认");
            apSupplierPaymentDTO.setSettleObjType(inputPaymentDTO.getSettleObjType());
            apSupplierPaymentDTO.setSettleObjId(inputPaymentDTO.getSettleObjId());
            apSupplierPaymentDTO.setSettleObjCode(inputPaymentDTO.getSettleObjCode());
            apSupplierPaymentDTO.setSettleObjName(inputPaymentDTO.getSettleObjName());
            // The display text is looked up in the "stmSupplierSettlementObjType" dictionary,
            // keyed by the input's settleObjType.
            apSupplierPaymentDTO.setSettleObjTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementObjType", inputPaymentDTO.getSettleObjType()));
            return successReturnObject(apSupplierPaymentDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 更新供应商付款单
     * @param apSupplierPaymentDTO 供应商付款单对象
     * @return
     */
    @PostMapping(value = "/updateApSupplierPayment")
    @ResponseBody
    public Object updateApSupplierPayment(@RequestBody ApSupplierPaymentDTO apSupplierPaymentDTO) {
        try {
            apSupplierPaymentManage.updateApSupplierPaymentWithTx(apSupplierPaymentDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 更新付款单备注
     * @param apSupplierPayment 请求参数
     * @return
     */
    @PostMapping(value = "updateRemark")
    @ResponseBody
    public Object updateRemark(@RequestBody ApSupplierPaymentDTO apSupplierPayment) {
        try {
            apSupplierPaymentManage.updatePaymentRemarkWithTx(apSupplierPayment);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 删除供应商付款单
     * @param apSupplierPaymentDTO 供应商付款单对象
     * @return
     */
    @PostMapping(value = "/deleteApSupplierPayment")
    @ResponseBody
    public Object deleteApSupplierPayment(@RequestBody ApSupplierPaymentDTO apSupplierPaymentDTO) throws Exception {
        // A missing id is answered with a failure object. There is no try/catch here, so
        // exceptions from the delete leave through the throws clause.
        if (apSupplierPaymentDTO.getId() == null) {
            return failReturnObject("缺少参数");
        }
        apSupplierPaymentManage.deleteApSupplierPaymentWithTx(apSupplierPaymentDTO);
        return successReturnObject();
    }

    /**
     * 供应商付款申审核
     * @param apSupplierPaymentDTO 审核参数
     * @return
     */
    @PostMapping(value = "/auditApSupplierPayment")
    @ResponseBody
    public Object auditApSupplierPayment(@RequestBody ApSupplierPaymentDTO apSupplierPaymentDTO) {
        try {
            apSupplierPaymentManage.auditApSupplierPayment(apSupplierPaymentDTO);
            return successReturnObject();
        } catch (Exception e) {
            // Unlike most endpoints, this one logs only through OdyExceptionFactory, with no
            // log.error call.
            OdyExceptionFactory.log(e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 审核不通过
     * @param apSupplierPaymentDTO
     * @return
     */
    @PostMapping(value = "/auditNoPassApSupplierPayment")
    @ResponseBody
    public Object auditNoPassApSupplierPayment(@RequestBody ApSupplierPaymentDTO apSupplierPaymentDTO) {
        try {
            apSupplierPaymentManage.auditNoPassApSupplierPayment(apSupplierPaymentDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 确认待付款
     * @param apSupplierPaymentDTO
     * @return
     */
    @PostMapping(value = "/confirmToPayWithTx")
    @ResponseBody
    public Object confirmToPayWithTx(@RequestBody ApSupplierPaymentDTO apSupplierPaymentDTO) {
        // This check sits outside the try, so whatever it raises for a missing field is not turned
        // into a failReturnObject by this method.
        fieldNotNull(apSupplierPaymentDTO, "paymentMethod", "payerAccountType", "payerAccountNo");
        try {
            apSupplierPaymentManage.confirmToPayWithTx(apSupplierPaymentDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // The message is returned as is, without the "系统异常" prefix the other endpoints add.
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * excel下载
     * @param response
     * @param queryContent 查询参数
     */
    @GetMapping(value = "/exportApSupplierPayment")
    @ResponseBody
    public void exportApSupplierPayment(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Declared outside the try so the finally block can dispose the workbook and close the
        // stream on every path.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            // queryContent is URL-encoded JSON of an ApSupplierPaymentDTO filter. It is decoded
            // and then parsed.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ApSupplierPaymentDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, ApSupplierPaymentDTO.class);

            // The export reuses the list query as a single page of 10000 rows. If 12000 orders
            // match, only the first 10000 are exported.
            PagerRequestVO<ApSupplierPaymentDTO> pageRequestVO = new PagerRequestVO();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // The same supplier restriction as the list endpoint applies, so exports cannot reach
            // beyond the authorized suppliers.
            chkSupplierPaymentAuth(pageRequestVO);
            PageResult<ApSupplierPaymentDTO> result = apSupplierPaymentManage.queryApSupplierPaymentList(pageRequestVO);
            // 设置excel类型及名称
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename="
                    + URLEncoder.encode("付款申请单", "UTF-8") + ".xlsx");

            // A configured column map for "apSupplierPaymentExport" wins. When there is none, a
            // fixed LinkedHashMap is used, which keeps the field-to-header pairs in the listed
            // insertion order.
            HashMap<String, String> headMap = null;
            headMap = ExcelExportUtils.getExportHeadMap("apSupplierPaymentExport");
            if (headMap == null) {
                headMap = new LinkedHashMap<>();
                headMap.put("payeeSupplierName", "供应商名称");
                headMap.put("payerMerchantName", "商家名称");
                headMap.put("paymentCode", "付款单编码");
                headMap.put("statusText", "付款单状态");
                headMap.put("currencyCode", "付款币别");
                headMap.put("payableAmt", "申请付款金额");
                headMap.put("advancePayAmt", "冲抵预付款金额");
                headMap.put("offlinePayAmt", "线下付款金额");
                headMap.put("remark", "备注信息");
                headMap.put("paymentMethodText", "付款方式");
                headMap.put("payerAccountTypeText", "付款方账户类型");
                headMap.put("payerAccountNo", "付款账号");
                headMap.put("paymentSerial", "付款凭证号");
                headMap.put("createUsername", "制单人");
                headMap.put("createTime", "制单时间");
            }
            // The callback writes "0" for an empty or null advancePayAmt and returns true. For
            // every other field it returns false and writes nothing.
            workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj(), (field, value, cell) -> {
                if ("advancePayAmt".equals(field) && (value == null || "".equals(value))) {
                    cell.setCellValue("0");
                    return true;
                }
                return false;
            });
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // reset and setStatus are only allowed while the response is uncommitted. Once bytes
            // have reached the client, the partial download is left as it is.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // SXSSFWorkbook.dispose removes the temporary files the streaming workbook created on
            // disk.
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

    @GetMapping(value = "/printSupplierPaymentOrder")
    @ResponseBody
    public void printSupplierPaymentOrder(@RequestParam String paymentCode, HttpServletResponse response){
        // An authorization failure sets 403 and returns without writing a body.
        try {
            chkSupplierPaymentCodeAuth(paymentCode);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        // The order and its details are fetched outside any try, so failures here propagate. The
        // details come from the WithFeeBill query with only paymentCode set. Both lists are
        // rendered into the response by PrintUtils.writePdf using the supplierPaymentOrder.jrxml
        // template.
        ApSupplierPaymentDTO apSupplierPaymentDTO = apSupplierPaymentManage.queryApSupplierPaymentByCode(paymentCode);
        ApSupplierPaymentDetailDTO apSupplierPaymentDetailDTO = new ApSupplierPaymentDetailDTO();
        apSupplierPaymentDetailDTO.setPaymentCode(paymentCode);
        List<ApSupplierPaymentDetailDTO> paymentDetailListList = apSupplierPaymentManage.queryApSupplierPaymentDetailWithFeeBill(apSupplierPaymentDetailDTO);
        PrintUtils.writePdf(apSupplierPaymentDTO, paymentDetailListList, "printTemplate/supplierPaymentOrder.jrxml", response);
    }

    /**
     * Only supplier-platform users are restricted. For them, getObj() must be non-null, and any
     * payee supplier codes the client sent are replaced. Users on other platforms pass through
     * unchanged.
     */
    private void chkSupplierPaymentAuth(PagerRequestVO<ApSupplierPaymentDTO> pageRequestVO) throws Exception {
        // 判断用户是否为供应商平台
        Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
        if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)) {
            pageRequestVO.getObj().setPayeeSupplierCodes(this.authUtils.getAuthSupplierCodes());
        }
    }

    /**
     * Each call loads the order by code and fetches the authorized codes again. A code that
     * matches no order throws the same "无权限查看该付款单" error as an unauthorized one.
     */
    private void chkSupplierPaymentCodeAuth(String paymentCode) throws Exception {
        // 供应商平台用户只能查看已授权供应商的付款单
        Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
        if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)) {
            ApSupplierPaymentDTO payment = apSupplierPaymentManage.queryApSupplierPaymentByCode(paymentCode);
            if (payment == null || !this.authUtils.getAuthSupplierCodes().contains(payment.getPayeeSupplierCode())) {
                throw new Exception("无权限查看该付款单");
            }
        }
    }

}
