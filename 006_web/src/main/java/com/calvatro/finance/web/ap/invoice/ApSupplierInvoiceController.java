/*
 * Spring MVC controller under the "apSupplierInvoice" path that serves supplier and merchant
 * invoices. It offers JSON endpoints for paged and plain queries, single-invoice lookups with
 * attachments and detail lines, amount sums, save, update, audit, delete and a max-sequence
 * lookup, plus an Excel export. Each JSON endpoint passes its request body to a manage bean inside
 * try/catch and wraps the outcome with successReturnObject or failReturnObject from BaseAction.
 * The five query methods from queryInvoiceDetailsWithPage through sumInvoiceAmt first return
 * SESSION_TIMEOUT when UserContainer holds no user. The export streams a workbook built from one
 * listPage call and a column map.
 */
package com.calvatro.finance.web.ap.invoice;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.business.manage.ap.invoice.ApSupplierInvoiceDetailManage;
import com.calvatro.finance.business.manage.ap.invoice.ApSupplierInvoiceManage;
import com.calvatro.finance.business.manage.common.file.BaseFileAttachmentService;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ap.ApSupplierInvoiceConst;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDetailDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO;
import com.calvatro.finance.model.vo.common.file.BaseFileAttachmentVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("apSupplierInvoice")
public class ApSupplierInvoiceController extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(ApSupplierInvoiceController.class);

    /**
     * Bound by bean name rather than type; this one manage object serves the header queries, sums,
     * save, update, audit, delete, max-sequence and export calls.
     */
    @Resource(name = "apSupplierInvoiceWriteManage")
    private ApSupplierInvoiceManage            invoiceWriteManage;
    /**
     * Used to load attachments for a loaded invoice, filtered by the invoice id as refId and
     * refType 1.
     */
    @Resource
    private BaseFileAttachmentService baseFileAttachmentService;

    /**
     * Serves the detail-line queries: the paged detail search and the per-invoice line list.
     */
    @Resource
    private ApSupplierInvoiceDetailManage apSupplierInvoiceDetailManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    @Autowired
    private SupplierServiceFacade supplierServiceFacade;

    /**
     * 分页查询供应商/商家发票明细
     *
     * @param queryInvoiceInputDTO {@link PageQueryArgs} 查询发票明细接口参数
     * @return {@link com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO} 供应商/商家发票明细接口返回值
     */
    @PostMapping("/queryInvoiceDetailsWithPage")
    @ResponseBody
    public Object queryInvoiceDetailsWithPage(@RequestBody PageQueryArgs queryInvoiceInputDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            // A missing user ends the call before any query runs, so unauthenticated callers get
            // the timeout code rather than data.
            if (userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // The paging and filter arguments are passed through unchanged; this layer adds no
            // scoping of its own.
            PageVO<ApSupplierInvoiceDetailVO> pageResult = apSupplierInvoiceDetailManage
                    .listPage(queryInvoiceInputDTO);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            // Failures are logged twice, once through OdyExceptionFactory and once through slf4j,
            // and the client gets a fixed error name rather than the exception text.
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_ITEM_QUERY.getName());
        }
    }

    /**
     * 查询供应商/商家发票列表
     *
     * @param args {@link QueryArgs} 查询供应商/商家发票接口参数
     * @return {@link com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO} 供应商/商家发票接口返回值
     */
    @PostMapping("/queryInvoiceList")
    @ResponseBody
    public Object queryInvoiceList(@RequestBody QueryArgs args) {
        try{
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache==null){
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // Unlike listPage, this returns the whole matching list with no paging wrapper.
            List<ApSupplierInvoiceVO> pageResult = invoiceWriteManage.list(args);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_QUERY.getName());
        }
    }

    /**
     * 查询供应商/商家-主账户-发票信息（含附件，不含明细）
     *
     * @param queryInvoiceInputDTO {@link com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO} 查询供应商/商家发票接口参数
     * @return {@link com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO} 供应商/商家发票接口返回值
     */
    @PostMapping("/queryInvoice")
    @ResponseBody
    public Object queryInvoice(@RequestBody ApSupplierInvoiceDTO queryInvoiceInputDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if (userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // getById may return null for an unknown id; the guard below then skips the attachment
            // lookup and a null result is still returned as success.
            ApSupplierInvoiceVO result = invoiceWriteManage.getById(queryInvoiceInputDTO.getId());
            if(result != null){
                // Only id, fileName and fileUrl are selected, and the rows are matched by the
                // invoice id as refId together with refType 1.
                List<BaseFileAttachmentVO> attachments = baseFileAttachmentService.list(new Q(new String[]{"id", "fileName", "fileUrl"}).eq("refId", result.getId()).eq("refType",1));
                result.setAttachments(attachments);
            }
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_QUERY.getName());
        }
    }

    /**
     * @param queryInvoiceInputDTO {@link ApSupplierInvoiceDTO} 查询供应商/商家发票接口参数
     * @return {@link ApSupplierInvoiceVO} 供应商/商家发票接口返回值
     */
    @PostMapping("/queryInvoiceWithItem")
    @ResponseBody
    public Object queryInvoiceWithItem(@RequestBody ApSupplierInvoiceDTO queryInvoiceInputDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if (userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // There is no null check here. An unknown id makes result null, so the next line
            // throws, and the catch reports ERR_SUPPLIER_INVOICE_QUERY.
            ApSupplierInvoiceVO result = invoiceWriteManage.getById(queryInvoiceInputDTO.getId());
            // The detail lines are looked up by both the invoice code and the invoice id taken
            // from the loaded header, not from the request.
            ApSupplierInvoiceDetailDTO invoiceItemDTO = new ApSupplierInvoiceDetailDTO();
            invoiceItemDTO.setInvoiceCode(result.getInvoiceCode());
            invoiceItemDTO.setInvoiceId(result.getId());
            List<ApSupplierInvoiceDetailVO> invoiceItemResult = apSupplierInvoiceDetailManage.queryInvoiceItemList(invoiceItemDTO);
            result.setSupplierInvoiceDetail(invoiceItemResult);
            // Same attachment filter as queryInvoice, so both endpoints return the same attachment
            // set for one invoice.
            List<BaseFileAttachmentVO> attachments = baseFileAttachmentService.list(new Q(new String[]{"id", "fileName", "fileUrl"}).eq("refId", result.getId()).eq("refType", 1));
            result.setAttachments(attachments);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_QUERY.getName());
        }
    }

    /**
     * 查询供应商/商家发票汇总
     *
     * @param sumInvoiceAmtInputDTO {@link ApSupplierInvoiceDTO} 发票汇总接口参数
     * @return {@link ApSupplierInvoiceVO} 供应商/商家发票汇总接口返回值
     */
    @PostMapping("/sumInvoiceAmt")
    @ResponseBody
    public Object sumInvoiceAmt(@RequestBody ApSupplierInvoiceDTO sumInvoiceAmtInputDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if (userCache == null)
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            if(userCache != null){
                // 将当前登录用户所拥有的商家id查出来，加到dto里面
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                // Any merchantIds the client sent are overwritten with the merchants the session
                // user is allowed to see, so the sum only covers those merchants.
                sumInvoiceAmtInputDTO.setMerchantIds(authMerchantIds);
            }
            ApSupplierInvoiceVO returnObj = invoiceWriteManage.sumInvoiceAmt(sumInvoiceAmtInputDTO);
            return successReturnObject(returnObj);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_SUM_AMT_QUERY.getName());
        }
    }

    /**
     * 保存供应商/商家发票信息
     *
     * @param saveInvoiceInputDTO {@link ApSupplierInvoiceDTO} 保存供应商/商家发票接口参数
     * @return 保存结果
     */
    @PostMapping("/saveInvoice")
    @ResponseBody
    public Object saveInvoice(@RequestBody ApSupplierInvoiceDTO saveInvoiceInputDTO) {
        try {
            // The save result from saveInvoiceWithTx is returned as is, wrapped as success.
            return successReturnObject(invoiceWriteManage.saveInvoiceWithTx(saveInvoiceInputDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            // Save and update return the raw exception message, so messages thrown by the manage
            // layer reach the client unchanged.
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 更新发票信息-财务
     *
     * @param updateInvoiceInputDTO {@link ApSupplierInvoiceDTO} 更新供应商/商家发票接口参数
     * @return 无
     */
    @PostMapping("/updateInvoice")
    @ResponseBody
    public Object updateInvoice(@RequestBody ApSupplierInvoiceDTO updateInvoiceInputDTO) {
        try {
            // Nothing is returned on success; the caller only learns that the update did not
            // throw.
            invoiceWriteManage.updateInvoiceWithTx(updateInvoiceInputDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 分页查询发票信息
     *
     * @param args {@link PageQueryArgs} 查询供应商/商家发票接口参数
     * @return {@link PageVO} 发票分页接口返回值
     */
    @PostMapping("/listPage")
    @ResponseBody
    public Object listPage(@RequestBody PageQueryArgs args) {
        try {
            // Same manage call that export uses, but here paging comes from the client's
            // arguments.
            PageVO<ApSupplierInvoiceVO> pageResult = invoiceWriteManage.listPage(args);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_QUERY.getName());
        }
    }

    /**
     * 审核供应商/商家发票-单条
     *
     * @param updateInvoiceInputDTO {@link ApSupplierInvoiceDTO} 修改供应商/商家发票接口参数
     * @return 无
     */
    @PostMapping("/auditInvoice")
    @ResponseBody
    public Object auditInvoice(@RequestBody ApSupplierInvoiceDTO updateInvoiceInputDTO) {
        try {
            // A FinanceException passes its own message to the client. Any other exception maps to
            // the generic audit error. The FinanceException catch has to come first, or Java
            // rejects it as unreachable.
            invoiceWriteManage.AuditInvoiceWithTx(updateInvoiceInputDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
			LogUtils.getLogger(ApSupplierInvoiceController.class).error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_AUDIT.getName());
        }
    }

    /**
     * 删除供应商/商家发票信息
     *
     * @param deleteInvoiceInputDTO {@link ApSupplierInvoiceDTO} 供应商/商家发票接口参数
     * @return 无
     */
    @PostMapping("/deleteInvoice")
    @ResponseBody
    public Object removeInvoice(@RequestBody ApSupplierInvoiceDTO deleteInvoiceInputDTO) {
        // The check runs outside the try, so a missing body or id is rejected with ILLEGE_PARAM
        // before the manage layer is called.
        if (deleteInvoiceInputDTO == null || deleteInvoiceInputDTO.getId() == null) {
            return failReturnObject(FinExceptionEnum.ILLEGE_PARAM);
        }

        try {
            invoiceWriteManage.deleteInvoiceWithTx(deleteInvoiceInputDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_DELETE.getName());
        }
    }

    /**
     * 保存发票时，获取当前订单/账单部分开票的最大的SEQ
     *
     * @param invoiceInputDTO {@link ApSupplierInvoiceDTO} 供应商/商家发票接口参数
     * @return {@link ApSupplierInvoiceDetailVO} 列表
     */
    @PostMapping("/loadMaxItemNum")
    @ResponseBody
    public Object loadMaxItemNum(@RequestBody ApSupplierInvoiceDTO invoiceInputDTO) {
        // Both the billing type and the creation source type are required; the manage layer needs
        // them to pick which partially invoiced lines to scan.
        if (invoiceInputDTO == null || invoiceInputDTO.getInvoiceBillingType() == null || invoiceInputDTO.getCreateSrcType() == null) {
            return failReturnObject(FinExceptionEnum.ILLEGE_PARAM);
        }
        try {
            List<ApSupplierInvoiceDetailVO> result = invoiceWriteManage.loadMaxItemNum(invoiceInputDTO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_SUPPLIER_INVOICE_LOAD_MAX.getName());
        }
    }

    /**
     * Accepts GET as well as POST and writes a binary file to the response instead of a JSON body,
     * so filters arrive as request parameters.
     */
    @RequestMapping(value = "/export", method = {RequestMethod.POST, RequestMethod.GET})
    public void export(HttpServletResponse response, HttpServletRequest request) {

        // Declared outside the try so the finally block can close the stream even if later steps
        // fail.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            Map<String, Object> queryMap = Maps.newHashMap();
            Enumeration<String> names = request.getParameterNames();
            int createSrcType = 0;
            // Every request parameter is copied as a String filter. createSrcType is also parsed
            // when it is all digits: "2" gives 2, while "abc", an empty value or no parameter
            // leaves 0. A digit string too large for int throws and ends in the error branch.
            while (names.hasMoreElements()) {
                String key = names.nextElement();
                String value = request.getParameter(key);
                queryMap.put(key, value);
                if (StringUtils.equals(key, "createSrcType") && StringUtils.isNumeric(value)) {
                    createSrcType = Integer.valueOf(value);
                }
            }
            // The platform id from the employee's domain info decides which built-in column layout
            // is used below.
            Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
            PageQueryArgs args = new PageQueryArgs();
            args.setFilters(queryMap);
            // Only page 1 with at most 10000 rows is fetched, so larger result sets are cut to
            // their first 10000 invoices in the file.
            args.setPage(1);
            args.setLimit(10000);
            // The full filter map and the whole result list are logged as JSON, so log size grows
            // with the export size.
            log.info("导出发票入参:" + JSON.toJSONString(args));
            PageVO<ApSupplierInvoiceVO> pageResult = invoiceWriteManage.listPage(args);
            log.info("导出发票返回值:" + JSON.toJSONString(pageResult));
            List<ApSupplierInvoiceVO> list = pageResult.getList();

            // Only createSrcType 2 selects purchase naming and columns; any other value, including
            // the default 0, gives the sales layout.
            boolean isPurchase = 2 == createSrcType;
            //设置应答头类型
            response.setContentType("application/vnd.ms-Excel");
            //设置文件下载名和并进行转码，防止导出名字含中文时出现乱码
            if (isPurchase) {
                // filename* carries the UTF-8, URL-encoded name, so browsers can decode the
                // Chinese file name.
                response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("采购发票", "UTF-8") + ".xlsx");
            } else {
                response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("销售发票", "UTF-8") + ".xlsx");
            }
            HashMap<String, String> headMap = null;
            //设置导出字段
            headMap = ExcelExportUtils.getExportHeadMap("apSupplierInvoiceExport");
            if (headMap == null) {
                // LinkedHashMap keeps keys in put order, which is the order the fields are added
                // below.
                headMap = new LinkedHashMap<>();
                // Read back from the filters, so this is the raw String request parameter or null.
                Object invoiceBillingType = args.getFilters().get("invoiceBillingType");
                // Supplier-platform users get the supplier layout; every other platform gets the
                // merchant layout with settlement or customer columns.
                if(CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)){
                    convertSupplierExport(headMap,invoiceBillingType);
                }else {
                    headMap.put("merchantName", "结算商家");
                    headMap.put("storeName", "结算店铺");
                    // Purchase exports show the settlement object's type, code and name; sales
                    // exports show the customer's type, number and name in the same place.
                    if (isPurchase) {
                        headMap.put("settleObjTypeText", "结算对象类型");
                        headMap.put("settleObjCode", "结算对象编码");
                        headMap.put("settleObjName", "结算对象名称");
                    } else {
                        headMap.put("customerTypeText", "客户类型");
                        headMap.put("customerCode", "客户编号");
                        headMap.put("customerName", "客户名称");
                    }
                    headMap.put("invoiceTypeText", "发票类型");
                    headMap.put("invoiceStyleText", "发票样式");
                    headMap.put("openStatusText", "开票状态");
                    headMap.put("statusText", "审核状态");
                    headMap.put("validateNo", "发票校验码");
                    headMap.put("invoiceNo", "发票号码");
                    headMap.put("invoiceCode", "发票代码");
                    headMap.put("invoiceTime", "开票日期");
                    headMap.put("salerName", "销售方名称");
                    headMap.put("salerAccountNo", "销售方银行账号");
                    headMap.put("salerTaxCode", "销售方纳税人识别号");
                    headMap.put("purchaserName", "购买方名称");
                    headMap.put("purchaserTelephone", "购买方手机号");
                    headMap.put("purchaserAccountNo", "购买方银行账号");
                    headMap.put("purchaserTaxCode", "购买方纳税人识别号");
                    headMap.put("invoiceTaxedAmt", "发票含税金额");
                    headMap.put("invoiceUnTaxedAmt", "发票未含税金额");
                    headMap.put("invoiceTaxAmt", "发票税额");
                    // Compared as strings, so the String parameter matches the RED constant
                    // whatever its Java type. Red invoices get reason and original-invoice
                    // columns, and all others get a single red-flush flag column.
                    if(invoiceBillingType !=null && invoiceBillingType.toString().equals(ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.RED.toString())){
                        headMap.put("redReason", "冲红原因");
                        headMap.put("proInvoiceCode", "原发票代码");
                        headMap.put("proInvoiceNo", "原发票号码");
                        headMap.put("redFlagText", "特殊冲红标志");
                    }else{
                        headMap.put("redFlushText", "是否冲红");
                    }
                }
            }
            // SXSSF keeps only a window of rows in memory and spills the rest to temporary files;
            // dispose in the finally deletes those files even when writing fails.
            SXSSFWorkbook wb = ExcelExportUtils.getWorkbook(headMap, list);
            try {
                wb.write(out);
                out.flush();
            } finally {
                wb.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            // A 500 can only be sent if nothing has been committed yet. reset clears the headers
            // and buffer set above. Once bytes have gone out, the client keeps a partial file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                // out stays null if getOutputStream itself failed, so the close is skipped; a
                // failed close is only logged.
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
     * 设置供应商平台导出字段
     * @param headMap
     * @param invoiceBillingType
     */
    private void convertSupplierExport(HashMap<String, String> headMap,Object invoiceBillingType) {
        headMap.put("supplierName", "供应商名称");
        headMap.put("merchantName", "商家名称");
        headMap.put("storeName", "店铺名称");
        headMap.put("invoiceTypeText", "发票类型");
        headMap.put("invoiceStyleText", "发票样式");
        headMap.put("openStatusText", "开票状态");
        headMap.put("statusText", "审核状态");
        headMap.put("invoiceNo", "发票号码");
        headMap.put("invoiceCode", "发票编码");
        headMap.put("invoiceTime", "开票时间");
        headMap.put("invoiceTaxedAmt", "发票含税金额");
        headMap.put("invoiceUnTaxedAmt", "发票未含税金额");
        headMap.put("invoiceTaxAmt", "发票税额");
        if(invoiceBillingType !=null && invoiceBillingType.toString().equals(ApSupplierInvoiceConst.INVOICE_BILLING_TYPE.RED.toString())){
            headMap.put("redReason", "冲红原因");
            headMap.put("proInvoiceCode", "原发票编码");
            headMap.put("proInvoiceNo", "原发票号");
            headMap.put("redFlagText", "特殊冲红标志");
        }else{
            headMap.put("redFlushText", "是否冲红");
        }
    }

}
