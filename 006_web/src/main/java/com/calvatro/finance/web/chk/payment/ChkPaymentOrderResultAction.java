/*
 * Serves payment reconciliation result endpoints: a paged query, marking records as checked, and
 * an Excel export, all going through ChkPaymentOrderResultManage. The query and export paths both
 * call queryPage. The export always reads a fixed first page of up to 10000 rows, maps VO fields
 * to Chinese column headers chosen by transaction type, and streams an SXSSF workbook to the
 * response. Finish-check stamps the logged-in user's name on the DTO before the update runs. Two
 * further endpoints hand their request bodies straight to an ERP order status check and a
 * settlement job, and a static helper tests whether a string is shaped like a JSON object or
 * array.
 */
package com.calvatro.finance.web.chk.payment;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderResultManage;
import com.calvatro.finance.model.common.JsonResult;
import com.calvatro.finance.model.dto.chk.payment.ChkPaymentOrderResultDTO;
import com.calvatro.finance.model.dto.fin.QueryCheckDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.chk.ChkPaymentOrderResultVO;
import com.calvatro.finance.process.task.chk.MdtAndErpOrderStatusManage;
import com.calvatro.finance.report.job.SettlementTaskJob;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.soa.common.util.StringUtils;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("paymentCheckResult")
public class ChkPaymentOrderResultAction extends BaseAction {

    @Resource
    private ChkPaymentOrderResultManage paymentCheckResultManage;

  @Resource
  private MdtAndErpOrderStatusManage mdtAndErpOrderStatusManage;

  @Resource
  private SettlementTaskJob operateBaseDataJob;

    /**
     * 应收管理查询
     * @return
     */
    @PostMapping("queryPaymentCheckResultPage")
    @ResponseBody
    public JsonResult queryPaymentCheckResultPage(@RequestBody ChkPaymentOrderResultDTO resultQuery){

        // A page size of zero or less is rejected before any query runs; the current page is not
        // checked here.
        if (resultQuery.getItemsPerPage() <= 0) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }

        try {
            // Requests tagged "merchant" have their merchant id cleared, so the query is not
            // narrowed by a merchant id sent in the request.
            if ("merchant".equals(resultQuery.getSystemTag())) {
                //特殊处理1：将商家编码置空
                resultQuery.setMerchantId(null);
            }
            return returnSuccess(paymentCheckResultManage.queryPage(resultQuery));
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }

  @PostMapping("test")
  @ResponseBody
  public void test(@RequestBody QueryCheckDTO queryCheckDTO){
    mdtAndErpOrderStatusManage.checkERPOrderStatus(queryCheckDTO);
  }

    /**
     * 订单收款对账---完成
     * @return
     */
    @PostMapping("finishCheck")
    @ResponseBody
    public JsonResult finishCheck(@RequestBody ChkPaymentOrderResultDTO inputDto){
        try {
            // A null body or an empty id list fails at once, so the update never runs with nothing
            // to update.
            if (inputDto == null || CollectionUtils.isEmpty(inputDto.getIds())) {
                return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
            }
            //记录当前操作用户
            inputDto.setPaymentCheckUsername(UserContainer.getUserInfo().getUsername());
            // This runs after the username is set from the session, so the stored operator comes
            // from the logged-in user and not from the request body.
            paymentCheckResultManage.finishCheckByIdsWithTx(inputDto);
            return returnSuccess();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }


    /**
     * 对账结果导出
     * @param response
     * @param queryContent,jsonStr
     */
    @GetMapping("exportCheckResult")
    @ResponseBody
    public void exportCheckResult(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) throws Exception {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // queryContent arrives as URL-encoded JSON and is decoded as UTF-8 before it is parsed
            // into the query DTO.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            // 将json字符串转为查询对象
            ChkPaymentOrderResultDTO requestDTO =  JSONObject.parseObject(requestStr, ChkPaymentOrderResultDTO.class);
            // The client's paging is ignored: the export always reads page 1 with 10000 rows, so
            // larger result sets are cut at 10000 rows.
            requestDTO.setCurrentPage(1);
            requestDTO.setItemsPerPage(10000);
            PageResult<ChkPaymentOrderResultVO> pageResult = null;
            pageResult =  paymentCheckResultManage.queryPage(requestDTO);
            // HashMap keeps no insertion order, so each key puts a column index in front of the VO
            // field name, as in "5|shouldAmount" for the sixth column, headed 订单应收金额.
            Map headMap = new HashMap();
            response.setContentType("application/vnd.ms-Excel");
            // The header set is chosen by comparing transactionType with the numeric codes of the
            // order and refund enum entries. A type that matches neither leaves headMap empty. A
            // null type throws inside the try and ends in the error branch.
            if(requestDTO.getTransactionType().equals(Integer.parseInt(FinExceptionEnum.TRANSACTIONtYPE_ORDER.getCode()))){
              // filename* carries the UTF-8 percent-encoded Chinese name; URLEncoder turns any
              // spaces into '+'.
              response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("订单收款对账", "UTF-8") + ".xlsx");
              headMap.put("0|orderCode", "订单号");
              headMap.put("1|merchantName", "收款商家名称");
              headMap.put("2|paymentCheckStatusText", "对账状态");
              headMap.put("3|shouldPaymentTimeText", "付款时间");
              headMap.put("4|paymentGatewayText", "付款方式");
              headMap.put("5|shouldAmount", "订单应收金额");
              headMap.put("6|actualAmount", "实收金额");
              headMap.put("7|transactionNo", "第三方支付交易号");
              headMap.put("8|paymentCheckTimeText", "对账时间");
              headMap.put("9|remarkText", "对账备注");
              headMap.put("10|paymentCheckUsername","操作账号");
            }else if(requestDTO.getTransactionType().equals(Integer.parseInt(FinExceptionEnum.TRANSACTIONtYPE_REFUND.getCode()))){
              response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("第三方退款对账", "UTF-8") + ".xlsx");
              headMap.put("0|refundOrderCode", "退款单号");
              headMap.put("1|orderCode", "订单号");
              headMap.put("2|paymentGatewayText", "付款方式");
              headMap.put("3|paymentCheckStatusText", "对账状态");
              headMap.put("4|shouldPaymentTimeText", "付款时间");
              headMap.put("5|shouldAmount", "应退金额");
              headMap.put("6|actualAmount", "实退金额");
              headMap.put("7|transactionNo", "交易流水号");
              headMap.put("8|paymentCheckTimeText", "对账时间");
              headMap.put("9|remarkText", "对账备注");
              headMap.put("10|paymentCheckUsername","操作账号");
            }

            SXSSFWorkbook workbook = null;
            workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // dispose runs even when write fails, and removes the temporary files that the
                // streaming workbook keeps on disk.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Once bytes have reached the client the status can no longer change, so the reset and
            // the 500 status apply only to an uncommitted response.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                // out is still null when getOutputStream itself failed; errors while closing are
                // only logged.
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

  @PostMapping("executeJob")
  @ResponseBody
  public Result executeJob(@RequestBody JSONObject json) {
    try {
      // The whole JSON body is passed to the job as a single string.
      String param = json.toJSONString();
      operateBaseDataJob.doExecuteTest(param);
    }catch (Exception e){
      e.printStackTrace();
    }
    return Result.OK;
  }

  /**
   * 判断字符串是否为 {} 对象或 [] 数组格式的JSON
   * @param str
   * @return
   */
  public static boolean getJSONType(String str) {
    // Only the first and last characters after trimming are checked, not the full syntax: " {a} "
    // gives true, "{]" gives false, and input that fails isNotBlank gives false.
    boolean result = false;
    if (StringUtils.isNotBlank(str)) {
      str = str.trim();
      if (str.startsWith("{") && str.endsWith("}")) {
        result = true;
      } else if (str.startsWith("[") && str.endsWith("]")) {
        result = true;
      }
    }
    return result;
  }
}
