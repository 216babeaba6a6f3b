/*
 * Spring MVC endpoints for supplier settlements: paged listing, detail lookup, draft
 * initialisation, add, update, delete, audit, confirm, reset, and Excel export. Most handlers
 * reject a request that lacks required fields, pass the body to StmSupplierSettlementManage, and
 * turn any exception into a failure response that carries its message. The list and export paths
 * both run chkSupplierSettlementAuth before querying, so a caller on the supplier platform only
 * sees its authorised supplier codes. Add and audit stamp the current user from UserContainer onto
 * the DTO before delegating. Export reuses the list query and streams the rows as an .xlsx file
 * instead of returning JSON.
 */
package com.calvatro.finance.web.stm.supplier;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.SupplierAuthUtils;
import com.calvatro.finance.business.manage.stm.supplier.StmSupplierSettlementManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.stm.supplier.StmSupplierSettlementConst;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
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
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Each handler that returns Object uses the BaseAction helpers, so every endpoint here answers in
 * one response envelope.
 */
@Controller
@RequestMapping("stmSupplierSettlement")
public class StmSupplierSettlementController extends BaseAction{

    private static final Logger logger = LoggerFactory.getLogger(StmSupplierSettlementController.class);

    @Autowired
    private StmSupplierSettlementManage stmSupplierSettlementManage;
    /**
     * Used only by chkSupplierSettlementAuth to fetch the supplier codes the current account may
     * see.
     */
    @Autowired
    private SupplierAuthUtils authUtils;

    /**
     * 分页查询
     */
    @PostMapping("/queryStmSupplierSettlementList")
    @ResponseBody
    public Object queryStmSupplierSettlementList(@RequestBody PagerRequestVO<StmSupplierSettlementDTO> requestDTO) {
        // The filter object and both paging values must all be present, or the request fails
        // before any permission check or query runs.
        if(null == requestDTO || null == requestDTO.getObj() || null == requestDTO.getCurrentPage() || null == requestDTO.getItemsPerPage()) {
            return returnFail("查询参数缺失");
        }
        try{
            // The auth step writes supplierCodes into the filter, so it must run before the query;
            // calling it afterwards would leave the results unrestricted.
            chkSupplierSettlementAuth(requestDTO);
            PageResult<StmSupplierSettlementDTO> pageResult = stmSupplierSettlementManage.queryStmSupplierSettlementList(requestDTO);
            return successReturnObject(pageResult);
        }catch (Exception e){
            // Each failure is logged twice, through the exception factory and SLF4J, and the
            // message goes back to the caller prefixed with the system-error text.
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常: "+e.getMessage());
        }
    }

    /**
     * 查询详情
     * @param requestDTO
     * @return
     */
    @PostMapping("/queryStmSupplierSettlementDetail")
    @ResponseBody
    public Object queryStmSupplierSettlementDetail(@RequestBody StmSupplierSettlementDTO requestDTO) {
        if(null == requestDTO || StringUtils.isBlank(requestDTO.getSettlementCode())) {
            return returnFail("查询参数缺失");
        }
        try{
            // The response carries the object returned by the manage layer, not the incoming
            // request body.
            requestDTO = stmSupplierSettlementManage.queryStmSupplierSettlementDetail(requestDTO);
            return successReturnObject(requestDTO);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常: "+e.getMessage());
        }
    }

    /**
     * 新增结算单
     * @param requestDTO
     * @return
     */
    @PostMapping("/addStmSupplierSettlement")
    @ResponseBody
    public Object addStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) {
        if(null == requestDTO || null == requestDTO.getSettlementType() ||
                StringUtils.isBlank(requestDTO.getMerchantCode())) {
            return returnFail("查询参数缺失");
        }

        // 获取当前用户信息
        UserInfo userCache = UserContainer.getUserInfo();
        // Company and creator fields are filled on the server, replacing any values the client put
        // in these fields.
        requestDTO.setCompanyId(SystemContext.getCompanyId());
        requestDTO.setCreateUserid(userCache.getUserId());
        requestDTO.setCreateUsername(userCache.getUsername());
        try{
            stmSupplierSettlementManage.addStmSupplierSettlementWithTx(requestDTO);
            return successReturnObject();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常: "+e.getMessage());
        }
    }

    /**
     * 初始化结算单
     * @param requestDTO
     * @return
     */
    @PostMapping("/initStmSupplierSettlement")
    @ResponseBody
    public Object initStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) {
        if(null == requestDTO || null == requestDTO.getSettlementType() ||
                StringUtils.isBlank(requestDTO.getMerchantCode())) {
            return returnFail("查询参数缺失");
        }
        try{
            // Nothing is persisted here; the handler builds a fresh DTO with a newly generated
            // code and returns it for the client to fill in. Fields that are not copied below,
            // such as the amounts, stay unset.
            String code = String.valueOf(DBAspect.getUUID());
            StmSupplierSettlementDTO stmDTO = new StmSupplierSettlementDTO();
            stmDTO.setSettlementCode(code);
            stmDTO.setSettlementType(requestDTO.getSettlementType());
            // The dictionary named "stmSupplierSettlementType" turns the type code into display
            // text; status and settle-object type get their text the same way below.
            stmDTO.setSettlementTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementType",
                    requestDTO.getSettlementType()));
            stmDTO.setMerchantCode(requestDTO.getMerchantCode());
            stmDTO.setMerchantName(requestDTO.getMerchantName());
            stmDTO.setSupplierCode(requestDTO.getSupplierCode());
            stmDTO.setSupplierName(requestDTO.getSupplierName());
            // The creation time is the server clock at initialisation, not at the later add.
            stmDTO.setCreateTime(new Date());
            // A newly initialised settlement always starts in the WAIT_CONFIRM status, whatever
            // status the request carried.
            stmDTO.setStatus(StmSupplierSettlementConst.STATUS.WAIT_CONFIRM);
            stmDTO.setStatusText(DictionaryUtil.getDicValue("stmSupplierSettlementStatus",
                    StmSupplierSettlementConst.STATUS.WAIT_CONFIRM));
            stmDTO.setSettleObjType(requestDTO.getSettleObjType());
            stmDTO.setSettleObjId(requestDTO.getSettleObjId());
            stmDTO.setSettleObjCode(requestDTO.getSettleObjCode());
            stmDTO.setSettleObjName(requestDTO.getSettleObjName());
            stmDTO.setSettleObjTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementObjType",
                    requestDTO.getSettleObjType()));

            return successReturnObject(stmDTO);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 修改结算单
     * @param requestDTO
     * @return
     */
    @PostMapping("/updateStmSupplierSettlement")
    @ResponseBody
    public Object updateStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) {
        // No field check runs here, so whatever body arrives goes straight to the manage layer,
        // and any rejection comes back as a caught exception.
        try{
            stmSupplierSettlementManage.updateStmSupplierSettlementWithTx(requestDTO);
            return successReturnObject();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 删除结算单
     * @param requestDTO
     * @return
     * @throws Exception
     */
    @PostMapping("/deleteStmSupplierSettlement")
    @ResponseBody
    public Object deleteStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) throws Exception {
        // Only the settlement code is required to delete. The declared throws clause is never used
        // in practice, because the try block catches every Exception.
        if(null == requestDTO || StringUtils.isBlank(requestDTO.getSettlementCode())) {
            return failReturnObject("查询参数缺失");
        }
        try{
            stmSupplierSettlementManage.deleteStmSupplierSettlementWithTx(requestDTO);
            return successReturnObject();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 审核通过或者驳回
     * @param requestDTO
     * @return
     */
    @PostMapping("/auditStmSupplierSettlement")
    @ResponseBody
    public Object auditStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) {
        if(null == requestDTO || StringUtils.isBlank(requestDTO.getSettlementCode())
                || null == requestDTO.getSettlementType() || null == requestDTO.getAuditType()) {
            return failReturnObject("查询参数缺失");
        }
        // The auditor name comes from the logged-in user; auditType selects the audit outcome
        // inside the manage layer.
        UserInfo userCache = UserContainer.getUserInfo();
        try{
            requestDTO.setAuditUsername(userCache.getUsername());
            stmSupplierSettlementManage.auditStmSupplierSettlementWithTx(requestDTO);
            return successReturnObject();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            // Unlike the other handlers, this catch block skips the SLF4J log and records the
            // error only through the exception factory.
            return failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 确认结算
     * @param requestDTO
     * @return
     */
    @PostMapping("/confirmStmSupplierSettlement")
    @ResponseBody
    public Object confirmStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) {
        if(null == requestDTO || StringUtils.isBlank(requestDTO.getSettlementCode())
                || null == requestDTO.getSettlementType()) {
            return failReturnObject("查询参数缺失");
        }
        try{
            stmSupplierSettlementManage.confirmStmSupplierSettlementWithTx(requestDTO);
            return successReturnObject();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // The raw exception message is returned without the system-error prefix, so messages
            // thrown by the manage layer reach the client word for word.
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * Reset takes the same required fields as confirm, a settlement code and a type, and delegates
     * to the reset operation of the manage layer.
     */
    @PostMapping("/resetStmSupplierSettlement")
    @ResponseBody
    public Object resetStmSupplierSettlement(@RequestBody StmSupplierSettlementDTO requestDTO) {
        if(null == requestDTO || StringUtils.isBlank(requestDTO.getSettlementCode())
                || null == requestDTO.getSettlementType()) {
            return failReturnObject("查询参数缺失");
        }
        try{
            stmSupplierSettlementManage.resetStmSupplierSettlementWithTx(requestDTO);
            return successReturnObject();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 导出结算单列表
     * @param response
     * @param queryContent
     */
    @GetMapping("/exportStmSupplierSettlementList")
    @ResponseBody
    public void exportStmSupplierSettlementList(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) {
        // The handler returns void and writes the file to the servlet stream. On failure the error
        // is only logged, and the client receives whatever bytes were written before it.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try{
            out = response.getOutputStream();
            // queryContent is the filter DTO as URL-encoded JSON. For example, "%7B%7D" decodes to
            // "{}" and produces a filter with every field unset.
            String requestStr = URLDecoder.decode(queryContent,"UTF-8");
            StmSupplierSettlementDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, StmSupplierSettlementDTO.class);

            // Export is one page of at most 10,000 rows. Matching rows beyond the first 10,000 do
            // not appear in the file.
            PagerRequestVO<StmSupplierSettlementDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            chkSupplierSettlementAuth(pageRequestVO);

            PageResult<StmSupplierSettlementDTO> result = stmSupplierSettlementManage.queryStmSupplierSettlementList(pageRequestVO);
            // 设置响应流信息
            response.setContentType("application/vnd.ms-Excel");
            // The file name depends on the settlement type: SELL gives "经销结算" and any other type
            // gives "代销结算". It is UTF-8 URL-encoded so that the Chinese text survives in the
            // header, and ".xlsx" is appended after encoding.
            response.setHeader("content-disposition", "attachment;filename="+URLEncoder.encode((StmSupplierSettlementConst.SETTLEMENT_TYPE.SELL.equals(requestDTO.getSettlementType()) ? "经销结算" : "代销结算"), "UTF-8") + ".xlsx");

            // A header map configured under "stmSupplierSettlementExport" takes priority. The
            // default below is built only when no such map is found, and it uses a LinkedHashMap
            // so that the columns keep the order in which they are inserted.
            HashMap<String, String> headMap = ExcelExportUtils.getExportHeadMap("stmSupplierSettlementExport");
            if(null == headMap){
                headMap = new LinkedHashMap<>();
                // Non-SELL settlements lead with settle-object columns, while SELL settlements
                // lead with supplier and merchant names. The columns after that are shared, but
                // the label of chkBillWithTaxAmt also switches on the type.
                if(!StmSupplierSettlementConst.SETTLEMENT_TYPE.SELL.equals(requestDTO.getSettlementType())){
                    headMap.put("settleObjTypeText", "结算对象类型");
                    headMap.put("settleObjCode", "结算对象编码");
                    headMap.put("settleObjName", "结算对象名称");
                }else{
                    headMap.put("supplierName", "供应商名称");
                    headMap.put("merchantName", "商家名称");
                }
                headMap.put("settlementCode", "结算单号");
                headMap.put("currencyCode", "结算币别");
                headMap.put("chkBillWithTaxAmt", StmSupplierSettlementConst.SETTLEMENT_TYPE.SELL.equals(requestDTO.getSettlementType()) ? "进退货总金额" : "销退货总金额");
                headMap.put("feeReceiptAmt", "费用应收金额");
                headMap.put("feePaymentAmt", "费用应付金额");
                headMap.put("settleWithTaxAmt", "最终应付金额");
                headMap.put("paidAmt", "已付金额");
                headMap.put("statusText", "当前状态");
                headMap.put("createTime", "制单时间");
                headMap.put("createUsername", "制单人");
                headMap.put("auditTime", "审核时间");
                headMap.put("auditUsername", "审核人");
            }
            List<StmSupplierSettlementDTO> list = result.getListObj();
            // Null fee amounts are set to zero on the result DTOs, so those cells show 0 rather
            // than staying empty. Other null amounts, such as paidAmt, are left as they are.
            list.forEach(item -> {
                item.setFeeReceiptAmt(item.getFeeReceiptAmt() == null ? BigDecimal.ZERO : item.getFeeReceiptAmt());
                item.setFeePaymentAmt(item.getFeePaymentAmt() == null ? BigDecimal.ZERO : item.getFeePaymentAmt());
            });

            workbook = ExcelExportUtils.getWorkbook(headMap, list);
            workbook.write(out);
            out.flush();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
        }finally {
            // SXSSF streams rows through temporary files on disk, and dispose removes them. It
            // runs whether or not the write succeeded.
            if(workbook != null){
                workbook.dispose();
            }
            // Closing runs in its own try so that a failed close cannot hide the earlier error or
            // skip the dispose above it. A close failure is only logged.
            try{
                if(out != null){
                    out.close();
                }
            }catch (IOException e){
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Reads the platform id from the current domain info. Only when it equals PLATFORM_ID_SUPPLIER
     * does it replace the filter's supplierCodes with the authorised list. Callers on other
     * platforms keep whatever supplierCodes the request held. getObj() must be non-null; the list
     * endpoint checks this, while export relies on the parsed JSON. Exceptions pass up to the
     * caller's catch block.
     */
    private void chkSupplierSettlementAuth(PagerRequestVO<StmSupplierSettlementDTO> pageRequestVO) throws Exception{
        Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
        if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)) {
            pageRequestVO.getObj().setSupplierCodes(authUtils.getAuthSupplierCodes());
        }
    }
}
