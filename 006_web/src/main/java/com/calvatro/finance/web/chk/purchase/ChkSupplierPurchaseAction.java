/*
 * Serves supplier purchase reconciliation endpoints: paged list and detail queries, an unpaged
 * detail query, batch confirmation, an amount sum and an Excel export, each delegating to
 * ChkSupplierPurchaseManage. The list query and the export share chkSupplierPurchaseAuth, which
 * narrows the query to the authorised supplier codes when the caller is on the supplier platform.
 * The export picks its file name and default columns by whether the session platform is the
 * super-admin one. It takes headers from configuration when available and formats three date
 * fields as date-only text. The JSON endpoints catch every exception and return a failure object
 * with the message appended.
 */
package com.calvatro.finance.web.chk.purchase;

import com.calvatro.common.utils.date.DateFormat;
import com.calvatro.common.utils.date.DateUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.SupplierAuthUtils;
import com.calvatro.finance.business.manage.chk.purchase.ChkSupplierPurchaseManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDetailDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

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
@RequestMapping("/chkSupplierPurchase")
public class ChkSupplierPurchaseAction extends BaseAction {
  private final static transient Logger log = LogUtils.getLogger(ChkSupplierPurchaseAction.class);

  @Autowired
  private ChkSupplierPurchaseManage chkSupplierPurchaseManage;
  @Autowired
  private SupplierAuthUtils authUtils;


  @PostMapping("queryChkSupplierPurchaseList")
  @ResponseBody
  public Object queryChkSupplierPurchaseList(@RequestBody PagerRequestVO<ChkSupplierPurchaseDTO> pageRequestVO) {
    try {
      // The auth step runs first, so a supplier user's query carries its permitted supplier codes
      // before it reaches the manager.
      chkSupplierPurchaseAuth(pageRequestVO);
      PageResult<ChkSupplierPurchaseDTO> result = chkSupplierPurchaseManage.queryChkSupplierPurchaseList(pageRequestVO);
      return successReturnObject(result);
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      log.error(e.getMessage(),e );
      return failReturnObject("系统异常" + e.getMessage());
    }
  }

  private void chkSupplierPurchaseAuth(PagerRequestVO<ChkSupplierPurchaseDTO> pageRequestVO) throws Exception {
    // The platform is read from EmployeeContainer's domain info. Only the supplier platform id
    // triggers the restriction; other platforms keep whatever supplierCodes the request sent.
    Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
    if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId)) {
      // This replaces any supplierCodes in the request rather than merging with them, and it needs
      // getObj to be non-null.
      pageRequestVO.getObj().setSupplierCodes(authUtils.getAuthSupplierCodes());
    }
  }

  @PostMapping("queryChkSupplierPurchaseDetailList")
  @ResponseBody
  public Object queryChkSupplierPurchaseDetailList(@RequestBody PagerRequestVO<ChkSupplierPurchaseDetailDTO> pageRequestVO){
    // A null body or a null inner query fails with a message key rather than text. The detail
    // query does not pass through chkSupplierPurchaseAuth.
    if(pageRequestVO == null || pageRequestVO.getObj()== null){
      return failReturnObject("query.parameter.missing");
    }
    try {
      PageResult<ChkSupplierPurchaseDetailDTO> pageResult = chkSupplierPurchaseManage.queryChkSupplierPurchaseDetailList(pageRequestVO);
      return successReturnObject(pageResult);
    }catch (Exception e){
      OdyExceptionFactory.log(e);
      log.error(e.getMessage(),e );
      return failReturnObject("系统异常:" + e.getMessage());
    }

  }

  @PostMapping("queryChkSupplierPurchaseDetailListWithoutPage")
  @ResponseBody
  public Object queryChkSupplierPurchaseDetailListWithoutPage(@RequestBody ChkSupplierPurchaseDetailDTO query) {
    // Only a null body is rejected; the result is the full list, with no paging.
    if (query == null ) {
      return failReturnObject("query.parameter.missing");
    }
    try {
      List<ChkSupplierPurchaseDetailDTO> pageResult = chkSupplierPurchaseManage.queryChkSupplierPurchaseDetailListWithoutPage(query);
      return successReturnObject(pageResult);
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      log.error(e.getMessage(), e);
      return failReturnObject("系统异常:" + e.getMessage());
    }

  }

  @PostMapping("confirmChkSupplierPurchase")
  @ResponseBody
  public Object confirmChkSupplierPurchase(@RequestBody ChkSupplierPurchaseDTO requestDTO){
    try {
      // The checker's name and id come from the session and the time from the server clock. They
      // override any values sent in the body before the batch status update.
      UserInfo userCache = UserContainer.getUserInfo();
      requestDTO.setChkUsername(userCache.getUsername());
      requestDTO.setChkUserid(userCache.getUserId());
      requestDTO.setChkTime(new Date());
      chkSupplierPurchaseManage.batchUpdateChkStatusWithTx(requestDTO);
      return successReturnObject();
    }catch (Exception e){
      OdyExceptionFactory.log(e);
      log.error(e.getMessage(),e );
      return failReturnObject("系统异常:" + e.getMessage());
    }
  }



  @GetMapping(value = "/exportChkSupplierPurchaseList")
  @ResponseBody
  public void exportChkSupplierPurchaseList(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) {
    OutputStream out = null;
    try {
      out = response.getOutputStream();
      String requestStr = URLDecoder.decode(queryContent, "UTF-8");
      // 将json字符串转为查询对象
      ChkSupplierPurchaseDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, ChkSupplierPurchaseDTO.class);
      PagerRequestVO<ChkSupplierPurchaseDTO> pageRequestVO = new PagerRequestVO<>();
      // The export uses a fixed page 1 of 10000 rows, then applies the same supplier restriction
      // as the list query, so exported rows are narrowed the same way as the list.
      pageRequestVO.setCurrentPage(1);
      pageRequestVO.setItemsPerPage(10000);
      pageRequestVO.setObj(requestDTO);
      chkSupplierPurchaseAuth(pageRequestVO);
      String fileName = "收货对账";
      // The file name and the default columns both depend on SessionHelper reporting the
      // super-admin platform. That value is read separately from the EmployeeContainer platform
      // used for the restriction.
      if(CommonConst.PLATFORM_ID_SUPERADMIN.equals(SessionHelper.getPlatformId())){
        fileName = "统采对账";
      }
      PageResult<ChkSupplierPurchaseDTO> result = chkSupplierPurchaseManage.queryChkSupplierPurchaseList(pageRequestVO);
      response.setContentType("application/vnd.ms-Excel");
      response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(fileName, "UTF-8") + ".xlsx");
      // Configured headers under the key chkSupplierPurchaseExport take precedence. The defaults
      // apply only when that lookup returns null, not when it returns an empty map.
      HashMap<String,String> headMap = ExcelExportUtils.getExportHeadMap("chkSupplierPurchaseExport");
      //未取到表头配置时使用默认表头
      if(headMap == null){
        // A LinkedHashMap keeps the order of the puts below, unlike HashMap.
        headMap = new LinkedHashMap<>();
        if(CommonConst.PLATFORM_ID_SUPERADMIN.equals(SessionHelper.getPlatformId())){
          headMap.put("merchantName","商家名称");
          headMap.put("storeName","店铺名称");
          headMap.put("receiveMerchantName","收货商家");
          headMap.put("chkOrderCode","对账单号");
          headMap.put("settleObjTypeText","结算对象类型");
          headMap.put("settleObjCode","结算对象编码");
          headMap.put("settleObjName","结算对象名称");
          headMap.put("currencyCode","币别");
          headMap.put("exchangeRate","汇率");
          headMap.put("payableAmt","应付金额");
          headMap.put("payPlanDate","应付日期");
          headMap.put("accountExpireDate","到期日期");
          headMap.put("settleStatusText","结算状态");
          headMap.put("settleOrderCode","结算单号");
          headMap.put("invoiceStatusText","开票状态");
          headMap.put("refOrderName","来源单据名称");
          headMap.put("refOrderCode","来源单号");
        }else {
          headMap.put("merchantName","商家名称");
          headMap.put("storeName","店铺名称");
          headMap.put("chkOrderCode","对账单号");
          headMap.put("chkOrderTypeText","单据类型");
          headMap.put("refOrderCreateTime","进退折日期");
          headMap.put("refOrderName","单据名称");
          headMap.put("refOrderCode","进退折单号");
          headMap.put("supplierName","供应商名称");
          headMap.put("currencyCode","币别");
          headMap.put("exchangeRate","汇率");
          headMap.put("payableAmt","应付金额");
          headMap.put("payPlanDate","应付日期");
          headMap.put("accountExpireDate","到期日期");
          headMap.put("chkStatusText","商家对账状态");
          headMap.put("chkTime","商家对账时间");
          headMap.put("chkUsername","商家对账人");
          headMap.put("settleStatusText","结算状态");
          headMap.put("settleOrderCode","结算单号");
        }

      }
      // The callback receives the field name, the value and the cell. It returns true after
      // writing the cell itself and false otherwise.
      SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj(),(field,value,cell)->{
        // Only refOrderCreateTime, payPlanDate and accountExpireDate holding a Date are written as
        // date-only strings; chkTime and non-Date values fall through.
        if(value != null && ("refOrderCreateTime".equals(field) || "payPlanDate".equals(field)||"accountExpireDate".equals(field)) && value instanceof Date){
          cell.setCellValue(DateUtils.convertDate2String((Date) value,DateFormat.Date));
          return true;
        }
        return false;
      });
      try {
        workbook.write(out);
        out.flush();
      } finally {
        // dispose runs even when write fails, so the streaming workbook's temporary files are
        // removed either way.
        workbook.dispose();
      }
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      log.error(e.getMessage(), e);
      // The reset and the 500 status are possible only before any workbook bytes are committed;
      // after that the failure is only logged.
      if (!response.isCommitted()) {
        response.reset();
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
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

  @PostMapping("sumChkSupplierPurchaseAmt")
  @ResponseBody
  public Object sumChkSupplierPurchaseAmt(@RequestBody ChkSupplierPurchaseDetailDTO requestDTO) {
    try {
      // The sum is requested with the body as sent; no supplier restriction or null check comes
      // before it.
      ChkSupplierPurchaseDetailDTO result = chkSupplierPurchaseManage.sumAChkSupplierPurchaseDetailAmt(requestDTO);
      return successReturnObject(result);
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      log.error(e.getMessage(), e);
      return failReturnObject("系统异常:" + e.getMessage());
    }
  }
}
