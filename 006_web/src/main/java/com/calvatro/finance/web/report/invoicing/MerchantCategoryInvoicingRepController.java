/*
 * Serves the merchant category stock report: three POST endpoints return a paged total list, a
 * paged detail list and one summed DTO, and two GET endpoints stream the total or detail list as
 * an .xlsx download. Before anything reaches RepMerchantCategoryInvoicingManage, every endpoint
 * passes its request DTO through checkMerchantInfo, which fills in or checks the merchant scope
 * from the logged-in employee's authorised merchants. The query endpoints reply through
 * successReturnObject or failReturnObject. The exports write the workbook straight to the servlet
 * output stream and answer failures with status 500 while the response is still uncommitted.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinSaasUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepMerchantCategoryInvoicingManage;
import com.calvatro.finance.model.dto.report.invoicing.RepCategoryInvoicingDayDTO;
import com.calvatro.finance.model.enums.StatisticOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.MerchantInfo;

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
 * 商家类目进销存报表
 */
@Controller
@RequestMapping("merchantCategoryInvoicingRep")
public class MerchantCategoryInvoicingRepController extends BaseAction {
  private static final Logger logger = LogUtils.getLogger(MerchantCategoryInvoicingRepController.class);
  @Resource(name = "repMerchantCategoryInvoicingManage")
  private RepMerchantCategoryInvoicingManage repMerchantCategoryInvoicingManage;
  @Autowired
  private MerchantServiceFacade merchantServiceFacade;

  @PostMapping(value = "queryInvoicingTotalList")
  @ResponseBody
  public Object queryInvoicingTotalList(@RequestBody final PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) {
    UserContainer.getUserInfo();
    // All four values are required; if one is missing, the query.parameter.missing failure is
    // returned before any merchant check or query runs.
    if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
      return failReturnObject("query.parameter.missing");
    }
    RepCategoryInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
    // Runs outside the try, so the business exception thrown for an unauthorised merchant leaves
    // this method instead of becoming a failReturnObject reply. requestDTO is the same object held
    // by pagerRequestVO, so the merchant scope set here reaches the manage call.
    checkMerchantInfo(requestDTO);
    try {
      PageResult<RepCategoryInvoicingDayDTO> pageResult = repMerchantCategoryInvoicingManage.selectCategoryInvoicingTotalList(pagerRequestVO);
      return successReturnObject(pageResult);
    } catch (FinanceException fe) {
      OdyExceptionFactory.log(fe);
      logger.error(fe.getMessage(), fe);
      return failReturnObject(fe.getMessage());
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      logger.error(e.getMessage(), e);
      return failReturnObject("系统异常");
    }
  }

  @PostMapping(value = "queryInvoicingDetailList")
  @ResponseBody
  public Object queryInvoicingDetailList(@RequestBody final PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) {
    UserContainer.getUserInfo();
    if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
      return failReturnObject("query.parameter.missing");
    }
    RepCategoryInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
    // Same flow as queryInvoicingTotalList; only the manage method called below differs.
    checkMerchantInfo(requestDTO);
    try {
      PageResult<RepCategoryInvoicingDayDTO> pageResult = repMerchantCategoryInvoicingManage.selectCategoryInvoicingDetailList(pagerRequestVO);
      return successReturnObject(pageResult);
    } catch (FinanceException fe) {
      OdyExceptionFactory.log(fe);
      logger.error(fe.getMessage(), fe);
      return failReturnObject(fe.getMessage());
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      logger.error(e.getMessage(), e);
      return failReturnObject("系统异常");
    }
  }

  @PostMapping(value = "sumInvoicing")
  @ResponseBody
  public Object sumInvoicing(@RequestBody final PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) {
    RepCategoryInvoicingDayDTO invoicingDayDTO = new RepCategoryInvoicingDayDTO();
    UserContainer.getUserInfo();
    // The paging fields are required here too, even though only the inner DTO is passed to
    // sumCategoryInvoicing. Callers must still send currentPage and itemsPerPage.
    if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
      return failReturnObject("query.parameter.missing");
    }
    RepCategoryInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
    checkMerchantInfo(requestDTO);
    try {
      // Returns a single DTO, not a page. The merchant scope set by checkMerchantInfo travels with
      // requestDTO.
      invoicingDayDTO = repMerchantCategoryInvoicingManage.sumCategoryInvoicing(requestDTO);
      return successReturnObject(invoicingDayDTO);
    } catch (FinanceException fe) {
      OdyExceptionFactory.log(fe);
      logger.error(fe.getMessage(), fe);
      return failReturnObject(fe.getMessage());
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      logger.error(e.getMessage(), e);
      return failReturnObject("系统异常");
    }
  }

  /**
   * 导出
   *
   * @param response
   * @param queryContent
   */
  @GetMapping(value = "exportInvoicingTotalList")
  @ResponseBody
  public void exportInvoicingTotalList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
    OutputStream out = null;
    SXSSFWorkbook workbook = null;
    try {
      out = response.getOutputStream();
      // queryContent carries the same DTO that the POST endpoints take as obj: URL-encoded JSON,
      // decoded as UTF-8 and then parsed.
      String requestStr = URLDecoder.decode(queryContent, "UTF-8");
      RepCategoryInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepCategoryInvoicingDayDTO.class);
      // Unlike the query endpoints, the check runs inside the try. A merchant outside the
      // authorised list therefore ends in the catch below with status 500 rather than an error
      // body.
      checkMerchantInfo(requestDTO);
      PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<RepCategoryInvoicingDayDTO>();
      pagerRequestVO.setCurrentPage(1);
      // Page 1 with a page size of 65535, so the file is built from one query instead of a
      // client-chosen page.
      pagerRequestVO.setItemsPerPage(65535);
      pagerRequestVO.setObj(requestDTO);
      PageResult<RepCategoryInvoicingDayDTO> pageResult = repMerchantCategoryInvoicingManage.selectCategoryInvoicingTotalList(pagerRequestVO);
      //导出文件
      response.setContentType("application/vnd.ms-Excel");
      // The file name is percent-encoded as UTF-8 so its non-ASCII characters can be carried in
      // the header.
      response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("商家类目进销存汇总表", "UTF-8") + ".xlsx");
      Map<String, String> headMap = new HashMap<>();
      //标题数据
      List<String> topInfoList = new ArrayList<String>();
      // These 22 group labels are passed only to getWorkbookForReport in the full-export branch;
      // the part export never reads them.
      topInfoList.add("期初数");
      topInfoList.add("经代销成本");
      topInfoList.add("联营成本");
      topInfoList.add("采购收货");
      topInfoList.add("采购退货");
      topInfoList.add("负库存冲销差异");
      topInfoList.add("配送进");
      topInfoList.add("配送出");
      topInfoList.add("直通");
      topInfoList.add("调拨入");
      topInfoList.add("调拨出");
      topInfoList.add("进价调整");
      topInfoList.add("报溢");
      topInfoList.add("报损");
      topInfoList.add("盘盈");
      topInfoList.add("盘亏");
      topInfoList.add("批发销售");
      topInfoList.add("期末数");
      topInfoList.add("经代销销售额");
      topInfoList.add("联营销售额");
      topInfoList.add("租赁销售额");
      topInfoList.add("批发销售额");
      // The part export picks its column map by statistic type. If the type matches none of the
      // three codes, headMap stays the empty map created above and getWorkbook receives no column
      // definitions.
      if (requestDTO.getIsPartExport()) {
        if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {
          headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryTotalWithTax");
        } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())) {
          headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryTotalWithoutTax");
        } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
          headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryTotalCount");
        }
        workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
      } else {
        // The full export always uses the pooled column map, whatever the statistic type.
        headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryTotalPool");
        // 导出合并的列
        Integer brokenColm = 5;
        // 标题占行数
        Integer line = 2;
        // workbook is still null when passed here, so the returned workbook is the one written and
        // later disposed.
        workbook = ExcelExportUtils.getWorkbookForReport(headMap, pageResult.getListObj(), topInfoList, workbook, null, brokenColm, line);
      }
      // Nothing is written to the stream until the workbook is complete. A failure while querying
      // or building the sheet therefore still leaves the response uncommitted.
      workbook.write(out);
      out.flush();
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      logger.error(e.getMessage(), e);
      // Status and headers can only change before the response is committed. reset also drops the
      // Excel content type and attachment header set above, so the client gets a plain 500. Once
      // bytes have gone out, the failure is only logged.
      if (!response.isCommitted()) {
        response.reset();
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    } finally {
      try {
        // The stream is null only when getOutputStream itself failed.
        if (null != out) {
          out.close();
        }
      } catch (IOException e) {
        logger.error(e.getMessage(), e);
      }
      if (null != workbook) {
        // For a streaming POI workbook, dispose deletes the temporary files backing its rows. It
        // runs even when writing failed, but only if a workbook was built.
        workbook.dispose();
      }
    }
  }

  /**
   * 导出
   *
   * @param response
   * @param queryContent
   */
  @GetMapping(value = "exportInvoicingDetailList")
  @ResponseBody
  public void exportInvoicingDetailList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
    // Mirrors exportInvoicingTotalList step for step. Only the manage call, the file name and the
    // Detail head-map keys differ, so a change to one export's layout or error handling applies to
    // both.
    OutputStream out = null;
    SXSSFWorkbook workbook = null;
    try {
      out = response.getOutputStream();
      String requestStr = URLDecoder.decode(queryContent, "UTF-8");
      RepCategoryInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepCategoryInvoicingDayDTO.class);
      checkMerchantInfo(requestDTO);
      PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<RepCategoryInvoicingDayDTO>();
      pagerRequestVO.setCurrentPage(1);
      pagerRequestVO.setItemsPerPage(65535);
      pagerRequestVO.setObj(requestDTO);
      PageResult<RepCategoryInvoicingDayDTO> pageResult = repMerchantCategoryInvoicingManage.selectCategoryInvoicingDetailList(pagerRequestVO);
      //导出文件
      response.setContentType("application/vnd.ms-Excel");
      response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("商家类目进销存明细表", "UTF-8") + ".xlsx");
      Map<String, String> headMap = new HashMap<>();
      //标题数据
      List<String> topInfoList = new ArrayList<String>();
      topInfoList.add("期初数");
      topInfoList.add("经代销成本");
      topInfoList.add("联营成本");
      topInfoList.add("采购收货");
      topInfoList.add("采购退货");
      topInfoList.add("负库存冲销差异");
      topInfoList.add("配送进");
      topInfoList.add("配送出");
      topInfoList.add("直通");
      topInfoList.add("调拨入");
      topInfoList.add("调拨出");
      topInfoList.add("进价调整");
      topInfoList.add("报溢");
      topInfoList.add("报损");
      topInfoList.add("盘盈");
      topInfoList.add("盘亏");
      topInfoList.add("批发销售");
      topInfoList.add("期末数");
      topInfoList.add("经代销销售额");
      topInfoList.add("联营销售额");
      topInfoList.add("租赁销售额");
      topInfoList.add("批发销售额");
      // Same statistic-type selection as the total export, using the Detail keys. An unmatched
      // type again leaves headMap empty.
      if (requestDTO.getIsPartExport()) {
        if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {
          headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryDetailWithTax");
        } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())) {
          headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryDetailWithoutTax");
        } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
          headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryDetailCount");
        }
        workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
      } else {
        headMap = ExcelExportUtils.getExportHeadMap("exportMerchantCategoryDetailPool");
        // 导出合并的列
        Integer brokenColm = 5;
        // 标题占行数
        Integer line = 2;
        workbook = ExcelExportUtils.getWorkbookForReport(headMap, pageResult.getListObj(), topInfoList, workbook, null, brokenColm, line);
      }
      workbook.write(out);
      out.flush();
    } catch (Exception e) {
      OdyExceptionFactory.log(e);
      logger.error(e.getMessage(), e);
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
        logger.error(e.getMessage(), e);
      }
      if (null != workbook) {
        workbook.dispose();
      }
    }
  }
  /**
   * Sets the merchant scope on requestDTO in place. Example with authorised merchants 10 and 20: a
   * null merchantId gives merchantIds [10, 20]; merchantId 20 passes with merchantIds untouched;
   * merchantId 30 throws 060425.
   */
  private void checkMerchantInfo(RepCategoryInvoicingDayDTO requestDTO) {
    if(requestDTO.getMerchantId() == null ) {
      //参选商家没传 设置商家权限
      MerchantInfo merchantInfo = EmployeeContainer.getMerchantInfo();
      List<AuthMerchantDTO> authMerchantList = merchantInfo.getAuthMerchantList();
      try {
        // Collects the merchantId property of each authorised merchant. If extraction fails, the
        // exception is logged and swallowed, leaving merchantIds as the request sent it.
        requestDTO.setMerchantIds(FinBeanUtils.getPropertyCollection(authMerchantList, "merchantId"));
      }
      catch (Exception e) {
        OdyExceptionFactory.log(e);
        logger.error(e.getMessage(), e);
      }
    } else {
      //传了商家时须在有权限的商家内（列表为空即不限商家）
      List<AuthMerchantDTO> authMerchantList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();
      // The check needs a non-empty list and no entry with an equal merchantId before it rejects.
      // Equality uses equals on the request's id, so the two ids must be of the same type to
      // match.
      if (authMerchantList != null && !authMerchantList.isEmpty() && authMerchantList.stream()
          .noneMatch(authMerchant -> requestDTO.getMerchantId().equals(authMerchant.getMerchantId()))) {
        // Thrown as a business exception, not a FinanceException. How it reaches the client
        // depends on whether the caller wraps this method in a try.
        throw OdyExceptionFactory.businessException("060425");
      }
    }

    EmployeeContainer.getUserInfo();
    // Runs last, so on the merchant-store platform it replaces merchantIds set in either branch
    // above with an empty list. The explicit-merchant rejection above has already run by then and
    // still applies.
    if (FinSaasUtils.isMerchantStorePlatform()) { //商家后台不设置商家权限
      List<Long> merchantIds = new ArrayList<>();
      requestDTO.setMerchantIds(merchantIds);
    }
  }
}
