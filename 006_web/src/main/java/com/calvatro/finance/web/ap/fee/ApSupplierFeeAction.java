/*
 * Spring MVC endpoints for supplier fee bills and their item lines: paged queries, totals, create,
 * update, delete, audit, reject, Excel export and PDF print. Each handler passes the request DTO
 * to ApSupplierFeeBillManage and wraps the result with the BaseAction success or fail helpers;
 * errors are logged and turned into a fail response rather than thrown. Query, sum, export and
 * print handlers overwrite the request's merchant filter with the session's merchant IDs when a
 * user is logged in. A bill is meant to be opened with initSupplierFeeBill, whose generated code
 * saveFeeBill then requires. Export and print write straight to the servlet response instead of
 * returning a body.
 */
package com.calvatro.finance.web.ap.fee;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.PrintUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.ap.fee.ApSupplierFeeBillManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.model.constant.ap.ApSupplierFeeConst;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillItemDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;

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
 * 供应商费用单action
 */
@Controller
@RequestMapping("apFeeBill")
public class ApSupplierFeeAction extends BaseAction {
    private static final transient Logger log = LogUtils.getLogger(ApSupplierFeeAction.class);

    /**
     * Handles every read and write of fee bills and their items; all endpoints here go through it.
     */
    @Autowired
    private ApSupplierFeeBillManage apSupplierFeeBillManage;
    /**
     * Used only by saveFeeBill to look up the company's base currency.
     */
    @Autowired
    private CurrencyTypeManage currencyTypeManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;


    /**
     * 分页查询供应商费用单数据
     */
    @PostMapping("/queryApSupplierFeeBillList")
    @ResponseBody
    public Object queryApSupplierFeeBillList(@RequestBody PagerRequestVO<ApSupplierFeeBillDTO> pageRequestVO) {
        // Any exception, including a NullPointerException when the request has no obj, is caught
        // below and becomes a generic fail response.
        try {
            // 登录时 仅查询有权限的商家数据
            if (UserContainer.isLogin()) {
                // The session's merchant list replaces whatever merchantIds the client sent, so a
                // logged-in user cannot widen the filter. When no one is logged in, the client's
                // value is passed through unchanged.
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<ApSupplierFeeBillDTO> result = apSupplierFeeBillManage.queryApSupplierFeeBills(pageRequestVO);
            return this.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // The client gets only the enum's name; the exception detail goes to the log.
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL.getName());
        }
    }


    /**
     * 新建费用单，默认生成单据编号、单据状态和创建时间
     *
     * @param inputFeeBillDTO 包括单据状态
     */
    @PostMapping("/initSupplierFeeBill")
    @ResponseBody
    public Object initSupplierFeeBill(@RequestBody ApSupplierFeeBillDTO inputFeeBillDTO) {
        // Nothing is saved here. The endpoint only builds a blank header for the client form, and
        // saveFeeBill later rejects a request whose billCode is blank.
        try {
            // 生成费用单号
            String code = String.valueOf(DBAspect.getUUID());
            // A new DTO is built rather than returning the input, so of the client's fields only
            // billStatus carries over.
            ApSupplierFeeBillDTO apSupplierFeeBillDTO = new ApSupplierFeeBillDTO();
            apSupplierFeeBillDTO.setBillCode(code);
            apSupplierFeeBillDTO.setBillStatus(inputFeeBillDTO.getBillStatus());
            // The status text is fixed to pending audit, whatever billStatus value was copied on
            // the line above.
            apSupplierFeeBillDTO.setBillStatusText("待审核");
            apSupplierFeeBillDTO.setCreateTime(new Date());
            return this.successReturnObject(apSupplierFeeBillDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Unlike the other handlers, this message joins the enum constant with the exception
            // message instead of using getName().
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_01 + e.getMessage());
        }
    }

    /**
     * 查询forms(费用单头)总额度
     */
    @PostMapping("/sumFeeBills")
    @ResponseBody
    public Object sumFeeBills(@RequestBody ApSupplierFeeBillDTO feeBillDTO) {
        // Same merchant scoping as the paged query, applied directly to the filter DTO because
        // there is no pager wrapper.
        try {
            // 登录时 仅查询有权限的商家数据
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                feeBillDTO.setMerchantIds(authMerchantIds);
            }
            ApSupplierFeeBillDTO result = apSupplierFeeBillManage.sumApSupplierFeeBills(feeBillDTO);
            return this.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL.getName());
        }
    }

    /**
     * 分页查询供应商费用单明细数据
     */
    @PostMapping("/queryApSupplierFeeBillItemList")
    @ResponseBody
    public Object queryApSupplierFeeBillItemList(@RequestBody PagerRequestVO<ApSupplierFeeBillItemDTO> pageRequestVO) {
        // Item queries are scoped the same way as header queries, so lines of merchants outside
        // the session are filtered out too.
        try {
            // 登录时 仅查询有权限的商家数据
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<ApSupplierFeeBillItemDTO> result = apSupplierFeeBillManage.queryApSupplierFeeBillItems(pageRequestVO);
            return this.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_10.getName());
        }
    }

    /**
     * 查询费用单明细总额度
     */
    @PostMapping("/sumFeeBillDetails")
    @ResponseBody
    public Object sumFeeBillDetails(@RequestBody ApSupplierFeeBillItemDTO feeBillItemDTO) {
        // Returns a single item DTO holding the totals for the same filter the item list uses.
        try {
            // 登录时 仅查询有权限的商家数据
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                feeBillItemDTO.setMerchantIds(authMerchantIds);
            }
            ApSupplierFeeBillItemDTO result = apSupplierFeeBillManage.sumApSupplierFeeBillItems(feeBillItemDTO);
            return this.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_10.getName());
        }
    }

    /**
     * 保存费用单表头信息
     *
     * @param apSupplierFeeBillDTO 费用单头数据
     */
    @PostMapping("/saveFeeBill")
    @ResponseBody
    public Object saveFeeBill(@RequestBody ApSupplierFeeBillDTO apSupplierFeeBillDTO) {
        // The checks run in order and stop at the first failure. Each throws a business exception
        // that the catch below turns into the generic ERR_FEEBILL_01 fail response, so the
        // specific code shows up only in the log.
        try {
            // 参数校验
            if (StringUtils.isBlank(apSupplierFeeBillDTO.getBillCode())) {
                throw OdyExceptionFactory.businessException("060475");
            }
            if (StringUtils.isBlank(apSupplierFeeBillDTO.getSupplierCode())) {
                throw OdyExceptionFactory.businessException("060476");
            }
            if (StringUtils.isBlank(apSupplierFeeBillDTO.getStoreCode())) {
                throw OdyExceptionFactory.businessException("060477");
            }
            if (StringUtils.isBlank(apSupplierFeeBillDTO.getSupplierCode())) {
                throw OdyExceptionFactory.businessException("060478");
            }
            if (apSupplierFeeBillDTO.getBillType() == null) {
                throw OdyExceptionFactory.businessException("060479");
            }
            if (apSupplierFeeBillDTO.getPaymentMethod() == null) {
                throw OdyExceptionFactory.businessException("060480");
            }
            if (apSupplierFeeBillDTO.getCurrencyCode() == null) {
                throw OdyExceptionFactory.businessException("060481");
            }
            // The exchange rate must pass FinNumUtils.isExchangeRate; update applies the same
            // check, so both write paths accept the same rates.
            if (!FinNumUtils.isExchangeRate(apSupplierFeeBillDTO.getExchangeRate())) {
                throw OdyExceptionFactory.businessException("060482");
            }
            // 获取公司本位币
            CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
            // The base currency is looked up for the company in SystemContext, not for anything in
            // the request.
            currencyTypeDTO.setCompanyId(SystemContext.getCompanyId());
            CurrencyTypePO currencyReturnPo = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
            if (currencyReturnPo == null) {
                throw OdyExceptionFactory.businessException("060483");
            }
            // The base currency code is set on the server and replaces any value the client sent.
            // If the company has no base currency, the save fails above.
            apSupplierFeeBillDTO.setBcCurrencyCode(currencyReturnPo.getCurrencyCode());
            // The creator is taken from the logged-in user, not from the request body.
            apSupplierFeeBillDTO.setCreateUsername(UserContainer.getUserInfo().getUsername());
            // 保存费用单数据
            apSupplierFeeBillManage.createApSupplierFeeBill(apSupplierFeeBillDTO);
            return this.successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_01.getName());
        }
    }

    /**
     * 编辑费用单信息
     *
     * @param apSupplierFeeBillDTO 供应商费用单数据
     */
    @PostMapping("/updateApSupplierFeeBill")
    @ResponseBody
    public Object updateApSupplierFeeBill(@RequestBody ApSupplierFeeBillDTO apSupplierFeeBillDTO) {

        try {
            // A missing id returns the fail response at once, without logging, because nothing is
            // thrown.
            if (apSupplierFeeBillDTO.getId() == null) {
                return failReturnObject("缺少参数");
            }
            // Only the id and exchange rate are checked here; the other required fields that
            // saveFeeBill checks are not re-checked on edit.
            if (!FinNumUtils.isExchangeRate(apSupplierFeeBillDTO.getExchangeRate())) {
                throw OdyExceptionFactory.businessException("060482");
            }
            // The DTO is passed through as sent, so fields the client includes are handed to the
            // manage layer to update.
            apSupplierFeeBillManage.updateApSupplierFeeBill(apSupplierFeeBillDTO);
            return this.successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_02.getName());
        }
    }

    /**
     * 删除供应商费用单
     *
     * @param apSupplierFeeBillDTO 供应商费用单数据
     */
    @PostMapping("/deleteApSupplierFeeBill")
    @ResponseBody
    public Object deleteApSupplierFeeBill(@RequestBody ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception {

        try {
            // As with update, a missing id returns early and skips the manage call.
            if (apSupplierFeeBillDTO.getId() == null) {
                return failReturnObject("缺少参数");
            }
            // ApSupplierFeeBillManage.deleteApSupplierFeeBill receives the whole DTO, not just the
            // id.
            apSupplierFeeBillManage.deleteApSupplierFeeBill(apSupplierFeeBillDTO);
            return this.successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_14.getName());
        }
    }

    /**
     * 导出供应商费用单
     *
     * @param response 响应内容
     * @param queryContent    对象
     */
    @GetMapping("/exportApSupplierFeeBillList")
    @ResponseBody
    public void exportApSupplierFeeBillList(HttpServletResponse response,
                                            @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            // The stream is taken first so the finally block can close it even when parsing or the
            // query fails.
            out = response.getOutputStream();
            // queryContent is URL-encoded JSON that holds the same filter fields the paged list
            // endpoint takes in its obj.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ApSupplierFeeBillDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, ApSupplierFeeBillDTO.class);

            PagerRequestVO<ApSupplierFeeBillDTO> pageRequestVO = new PagerRequestVO<>();
            // The export asks for page 1 with 10000 rows per page, so it covers at most 10000
            // bills for the filter.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // 登录时 仅查询有权限的商家数据
            if (UserContainer.isLogin()) {
                // Scoped like the list endpoint. If the JSON decoded to null, this line throws and
                // the request ends with status 500.
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<ApSupplierFeeBillDTO> result = apSupplierFeeBillManage.queryApSupplierFeeBills(pageRequestVO);

            // response设置
            response.setContentType("application/vnd.ms-Excel");
            // The file name is percent-encoded as UTF-8 in the filename* form so its Chinese
            // characters fit in the header; the .xlsx suffix is appended after encoding.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商费用单", "UTF-8") + ".xlsx");
            // 优先使用配置的导出表头，未配置时使用默认表头
            HashMap<String, String> headMap = null;
            // A configured head map for the export key takes precedence; the defaults below are
            // used only when the lookup returns null.
            headMap = ExcelExportUtils.getExportHeadMap("apSupplierFeeBillExport");
            if (headMap == null) {
                // LinkedHashMap keeps insertion order, so the default columns come out in the
                // order they are put, with the merchant name first only for the platform case.
                headMap = new LinkedHashMap<>();
                // 指定平台时才导出商家名称
                if (ApSupplierFeeConst.PLATFORM_ONE.equals(requestDTO.getPlatForm())) {
                    headMap.put("merchantName", "商家名称");
                }
                headMap.put("storeCode", "店铺编码");
                headMap.put("storeName", "店铺名称");
                headMap.put("supplierCode", "供应商编码");
                headMap.put("supplierName", "供应商名称");
                headMap.put("billCode", "费用单号");
                headMap.put("billTypeText", "费用单类型");
                headMap.put("currencyCode", "币别");
                headMap.put("exchangeRate", "汇率");
                headMap.put("feeAmt", "费用金额");
                headMap.put("billStatusText", "审核状态");
                headMap.put("settlementStatusText", "结算状态");
                headMap.put("createUsername", "制单人");
                headMap.put("createTime", "制单时间");
                headMap.put("updateUsername", "编辑人");
                headMap.put("updateTime", "编辑时间");
                headMap.put("auditUsername", "审核人");
                headMap.put("auditTime", "审核时间");
            }
            // Each key names a DTO property to read from the result rows, and each value is that
            // column's header text.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // dispose() frees the temporary storage behind the streaming workbook, and it runs
                // even if writing to the response fails.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // No JSON body is returned on failure; the client sees only the 500 status.
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } finally {
            try {
                if (out != null) {
                    // The stream is closed in every case, and a failure to close is logged rather
                    // than rethrown.
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 审核供应商费用单
     *
     * @param feeBillDTO 供应商费用单
     */
    @PostMapping("/auditApSupplierFeeBill")
    @ResponseBody
    public Object auditApSupplierFeeBill(@RequestBody ApSupplierFeeBillDTO feeBillDTO) {
        try {
            // The audit time and auditor are always set on the server before the call, replacing
            // any values from the client.
            feeBillDTO.setAuditTime(new Date());
            feeBillDTO.setAuditUsername(UserContainer.getUserInfo().getUsername());
            apSupplierFeeBillManage.auditFeeBillWithTx(feeBillDTO);
            return this.successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_08.getName());
        }
    }

    /**
     * 审核驳回供应商费用单
     *
     * @param feeBillDTO 供应商费用单
     */
    @PostMapping("/auditRejectApSupplierFeeBill")
    @ResponseBody
    public Object auditRejectApSupplierFeeBill(@RequestBody ApSupplierFeeBillDTO feeBillDTO) {
        try {
            // Unlike audit, rejection records no time or user here; the DTO goes to the manage
            // layer as sent.
            apSupplierFeeBillManage.auditRejectFeeBillWithTx(feeBillDTO);
            return this.successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_08.getName());
        }
    }

    /**
     * 导出供应商费用单明细
     */
    @GetMapping("/exportApSupplierFeeBillItemList")
    @ResponseBody
    public void exportApSupplierFeeBillItemList(HttpServletResponse response,
                                                @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ApSupplierFeeBillItemDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, ApSupplierFeeBillItemDTO.class);

            PagerRequestVO<ApSupplierFeeBillItemDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // 登录时 仅查询有权限的商家数据
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<ApSupplierFeeBillItemDTO> result = apSupplierFeeBillManage.queryApSupplierFeeBillItems(pageRequestVO);

            // response设置
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商费用单明细", "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
            // Falls back to defaults only when no configured head map exists for the item export
            // key.
            headMap = ExcelExportUtils.getExportHeadMap("apSupplierFeeBillItemExport");
            if (headMap == null) {
                // These keys carry an index before the pipe and go into a plain HashMap, which
                // keeps no insertion order, so column order depends on how getWorkbook handles the
                // keys.
                headMap = new HashMap<>();
                headMap.put("0|merchantName", "商家名称");
                headMap.put("1|supplierCode", "供应商编码");
                headMap.put("2|supplierName", "供应商名称");
                headMap.put("3|feeItemCode", "费用项编码");
                headMap.put("4|feeBillCode", "费用单编码");
                headMap.put("5|feeTypeCode", "费用类型编码");
                headMap.put("6|feeTypeName", "费用类型名称");
                headMap.put("7|feeTransactionTypeText", "费用收付类型");
                headMap.put("8|currencyName", "币别名称");
                headMap.put("9|exchangeRate", "汇率");
                headMap.put("10|feeItemAmt", "费用金额");
                headMap.put("11|settlementCode", "关联结算单编码");
                headMap.put("12|settlementStatusText", "关联结算状态");
            }

            // The same workbook build, write and dispose sequence as the header export, fed with
            // item rows.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } finally {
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
     * 打印供应商费用单
     */
    @GetMapping("/printFeeBillOrder")
    @ResponseBody
    public void printFeeBillOrder(@RequestParam String billCode, HttpServletResponse response) {
        // 头
        ApSupplierFeeBillDTO apSupplierFeeBillDTO = apSupplierFeeBillManage.queryApSupplierFeeBillByCode(billCode);
        // 明细
        ApSupplierFeeBillItemDTO apSupplierFeeBillItemDTO = new ApSupplierFeeBillItemDTO();
        // Items are looked up by the bill's code, the same code used to fetch the header above.
        apSupplierFeeBillItemDTO.setFeeBillCode(billCode);
        // 登录时 仅打印有权限的商家数据
        if (UserContainer.isLogin()) {
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            // Printing stops only when a header was found, the session has a merchant list, and
            // the bill's merchant is not in it. A missing header or a null list lets the print go
            // ahead.
            if (apSupplierFeeBillDTO != null && authMerchantIds != null
                    && !authMerchantIds.contains(apSupplierFeeBillDTO.getMerchantId())) {
                // The method returns without writing anything, so the client gets an empty
                // response instead of an error.
                return;
            }
            apSupplierFeeBillItemDTO.setMerchantIds(authMerchantIds);
        }
        // The overload that takes a plain item DTO returns a list rather than a page. The items
        // and the header, which may be null, are then rendered through the supplierFeeBillOrder
        // template. This method has no try block, so exceptions here reach the framework.
        List<ApSupplierFeeBillItemDTO> feeBillItemList = apSupplierFeeBillManage.queryApSupplierFeeBillItems(apSupplierFeeBillItemDTO);
        // 调用打印模板
        PrintUtils.writePdf(apSupplierFeeBillDTO, feeBillItemList, "printTemplate/supplierFeeBillOrder.jrxml", response);
    }

}
