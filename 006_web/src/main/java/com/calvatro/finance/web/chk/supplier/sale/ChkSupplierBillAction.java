/*
 * Serves the supplier sales reconciliation screens with these endpoints: paged lists of bills and
 * of bill stores, a draft-bill initializer, bill creation, check-status updates and an Excel
 * export of the bill list. The JSON endpoints check what they need, delegate to
 * ChkSupplierBillManage or ChkSupplierBillStoreManage, and wrap the outcome with BaseAction's
 * successReturnObject or failReturnObject. Exceptions raised inside their try blocks are logged
 * through OdyExceptionFactory and the class logger, then returned as a failure whose message is
 * "系统异常:" plus the exception text. The export runs the same bill query as the list endpoint but
 * streams a workbook instead of returning JSON.
 */
package com.calvatro.finance.web.chk.supplier.sale;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.chk.supplier.sale.ChkSupplierBillManage;
import com.calvatro.finance.business.manage.chk.supplier.sale.ChkSupplierBillStoreManage;
import com.calvatro.finance.business.manage.chk.supplier.sale.FinSupplierSoItemManage;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillDTO;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillStoreDTO;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierSoBillDTO;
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

/**
 * 供应商销售对账控制层
 */
@Controller
@RequestMapping("/chkSupplierBillAction")
public class ChkSupplierBillAction extends BaseAction{

    private static final transient Logger log = LogUtils.getLogger(ChkSupplierBillAction.class);


    @Autowired
    private ChkSupplierBillManage chkSupplierBillManage;

    @Autowired
    private ChkSupplierBillStoreManage chkSupplierBillStoreManage;

    @Autowired
    private FinSupplierSoItemManage finSupplierSoItemManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 查询应付对账单列表
     * @param pageRequestVO 入参
     * @return Object
     */
    @PostMapping("queryChkSupplierBillList")
    @ResponseBody
    public Object queryChkSupplierBillList(@RequestBody PagerRequestVO<ChkSupplierSoBillDTO> pageRequestVO){
        try {
            // 查询应付单列表
            PageResult<ChkSupplierSoBillDTO> result = chkSupplierBillManage.queryChkSupplierBillList(pageRequestVO);
            return successReturnObject(result);
        }catch(Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            return failReturnObject("系统异常:"+ex.getMessage());
        }
    }

    /**
     * 查询对账单门店列表
     * @param pageRequestVO 入参
     * @return Object
     */
    @PostMapping("queryChkSupplierBillStoreList")
    @ResponseBody
    public Object queryChkSupplierBillStoreList(@RequestBody PagerRequestVO<ChkSupplierBillStoreDTO> pageRequestVO){
        try {
            // 查询对账单门店列表
            PageResult<ChkSupplierBillStoreDTO> result = chkSupplierBillStoreManage.queryChkSupplierBillStoreList(pageRequestVO);
            return successReturnObject(result);
        }catch(Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            return failReturnObject("系统异常:"+ex.getMessage());
        }
    }

    /**
     * 初始化对账单
     * @param queryDTO 入参
     * @return Object
     */
    @PostMapping("initChkSupplierBill")
    @ResponseBody
    public Object initChkSupplierBill(@RequestBody ChkSupplierBillDTO queryDTO){
        // billType is the only required input because it feeds a dictionary lookup. A null DTO or
        // type returns "参数缺失" before any id is generated.
        if(queryDTO == null || queryDTO.getBillType() == null){
            return failReturnObject("参数缺失");
        }
        try {
            // The bill code is derived from the new id, so an id X gives the code "ZD" followed by
            // X. The id must therefore be set first.
            queryDTO.setId(DBAspect.getUUID());
            queryDTO.setBillCode("ZD"+queryDTO.getId());
            // The labels are resolved here, so the client gets display text without its own
            // lookup. chkStatus is forced to 1 whatever was sent, and its label is looked up after
            // that assignment so it matches status 1. No manager is called, and the filled DTO is
            // only returned.
            queryDTO.setBillTypeText(DictionaryUtil.getDicValue("chk.chkSupplierBill.billType",queryDTO.getBillType()));
            queryDTO.setChkStatus(1);
            queryDTO.setChkStatusText(DictionaryUtil.getDicValue("chk.chkSupplierBill.chkStatus",queryDTO.getChkStatus()));
            queryDTO.setCreateTime(new Date());
            return successReturnObject(queryDTO);
        }catch(Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            return failReturnObject("系统异常:"+ex.getMessage());
        }
    }

    /**
     * 生成对账单
     * @param queryDTO 入参
     * @return Object
     */
    @PostMapping("createChkSupplierBill")
    @ResponseBody
    public Object createChkSupplierBill(@RequestBody ChkSupplierSoBillDTO queryDTO){
        try {
            // Validation and persistence are left to the manager's transactional method. Any
            // exception it throws is reported as a failure instead of success.
            chkSupplierBillManage.createChkSupplierBillWithTx(queryDTO);
            return successReturnObject();
        }catch(Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            return failReturnObject("系统异常:"+ex.getMessage());
        }
    }

    /**
     * 更新对账单状态
     * @param queryDTO 入参
     * @return Object
     */
    @PostMapping("updateChkSupplierBillChkStatus")
    @ResponseBody
    public Object updateChkSupplierBillChkStatus(@RequestBody ChkSupplierSoBillDTO queryDTO){
        // At least one bill code is needed, and at least one of the overall, merchant or supplier
        // status fields. The other status fields may stay null.
        if(queryDTO == null || CollectionUtils.isEmpty(queryDTO.getBillCodeList()) || (queryDTO.getChkStatus() == null && queryDTO.getChkMerchantStatus() == null && queryDTO.getChkSupplierStatus() == null)){
            return failReturnObject("参数缺失");
        }
        try {
            // The checking user comes from the login context on every update, overwriting any
            // chkUsername or chkUserid the client sent.
            queryDTO.setChkUsername(UserContainer.getUserInfo().getUsername());
            queryDTO.setChkUserid(UserContainer.getUserInfo().getUserId());
            // A single code is copied into billCode and takes the single-bill update; two or more
            // take the batch update with the whole list. For example, ["A"] sets billCode "A",
            // while ["A","B"] goes to the batch path.
            if(queryDTO.getBillCodeList().size() == 1){
                queryDTO.setBillCode(queryDTO.getBillCodeList().get(0));
                chkSupplierBillManage.updateChkSupplierBillStatusWithTx(queryDTO);
            }else{
                chkSupplierBillManage.batchUpdateChkSupplierBillStatusWithTx(queryDTO);
            }
            return successReturnObject();
        }catch(Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            return failReturnObject("系统异常:"+ex.getMessage());
        }
    }

    /**
     * 导出对账单
     * @param response 响应
     * @param queryContent 查询内容
     */
    @GetMapping("exportChkSupplierBillList")
    @ResponseBody
    public void exportChkSupplierBillList(HttpServletResponse response,@RequestParam("queryContent")String queryContent){
        OutputStream out = null;
        try{
            out = response.getOutputStream();
            // queryContent carries the filter as URL-encoded JSON in a GET parameter. It is
            // decoded as UTF-8 and parsed into the same DTO the list endpoint filters on.
            String requestStr = URLDecoder.decode(queryContent,"UTF-8");
            ChkSupplierSoBillDTO requestDTO = JsonUtils.JsonStringToObject(requestStr,ChkSupplierSoBillDTO.class);
            PagerRequestVO<ChkSupplierSoBillDTO> pageRequestVO = new PagerRequestVO<>();
            // Only page 1 with 10000 items per page is requested, so the file holds only the first
            // page of that size.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            List<Long> authMerchantIds = null;
            // For a logged-in user the query is limited to the session's merchant ids, and the
            // same list later decides whether the merchant-name column appears. Without a login
            // the list stays null and the filter keeps whatever merchantIds the JSON carried.
            if(UserContainer.isLogin()){
                authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            PageResult<ChkSupplierSoBillDTO> result = chkSupplierBillManage.queryChkSupplierBillList(pageRequestVO);
            // Headers are set before any byte is written. The file name uses the filename* form
            // with the URL-encoded Chinese title plus ".xlsx".
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商销售对账单", "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
            // A configured header map for "chkSupplierBillListExport" takes precedence; the
            // defaults below apply only when it returns null.
            headMap = ExcelExportUtils.getExportHeadMap("chkSupplierBillListExport");
            if (headMap == null) {
                // LinkedHashMap keeps insertion order, so the put order below becomes the sheet's
                // column order.
                headMap = new LinkedHashMap<String, String>();
                if (CollectionUtils.isNotEmpty(authMerchantIds) && authMerchantIds.size() >= 1) {
                    headMap.put("merchantName", "商家名称");
                }
                headMap.put("billCode", "对账单号");
                headMap.put("supplierCode", "供应商编码");
                headMap.put("supplierName", "供应商名称");
                headMap.put("currencyCode", "币别");
                headMap.put("exchangeRate", "汇率");
                headMap.put("costWithTaxAmount", "应付金额");
                headMap.put("paymentPlanTime", "到期日期");
                headMap.put("chkMerchantStatusText", "商户对账状态");
                headMap.put("settleStatusText", "结算状态");
                headMap.put("settleOrderCode", "结算单号");
                headMap.put("chkTime", "对账时间");
                headMap.put("chkUsername", "对账人");
            }
            // dispose runs even when writing fails, so the temporary files a streaming
            // SXSSFWorkbook keeps on disk are released.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        }catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            // Once the response is committed, headers and part of the file may already be sent and
            // the status can no longer change. Only an uncommitted response is reset and marked
            // 500.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                OdyExceptionFactory.log(ex);
                log.error(ex.getMessage(), ex);
            }
        }
    }
}
