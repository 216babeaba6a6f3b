/*
 * Serves payment reconciliation under orderReceiptCheckManage: it queries and exports cash receipt
 * records, pulls channel payment statements for a date range and then runs payment and refund
 * reconciliation, and starts manual Alipay and WeChat statement downloads. Queries, exports and
 * manual downloads go through ChkPaymentOrderManage. Statement pulls go through
 * ChkPaymentOrderTask, and reconciliation goes through ChkPaymentOrderResultManage. In
 * paySatementInfo the order is fixed: date list, optional payment order pull, four channel
 * statement pulls, then payment check before refund check.
 */
package com.calvatro.finance.web.chk.payment;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderResultManage;
import com.calvatro.finance.model.dto.chk.payment.ChkPaymentOrderResultDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.model.vo.chk.ChkPaymentOrderVO;
import com.calvatro.finance.process.task.chk.ChkPaymentOrderTask;
import com.calvatro.finance.web.BaseAction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("orderReceiptCheckManage")
@Service(value = "orderReceiptCheckManageAction")
public class ChkPaymentOrderAction extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(ChkPaymentOrderAction.class);

    /**
     * Injected by the bean name orderReceiptManage rather than by field name.
     */
    @Resource(name = "orderReceiptManage")
    private ChkPaymentOrderManage orderReceiptManage;

    @Autowired
    private ChkPaymentOrderTask chkPaymentOrderTask;

    @Resource
    private ChkPaymentOrderResultManage paymentCheckResultManage;

    /**
     * 查询订单收款列表
     * @param requestVO requestVO
     * @return Object
     */
    @PostMapping("queryCashReceiptList")
    @ResponseBody
    public Object queryCashReceiptList(@RequestBody PagerRequestVO<ChkPaymentOrderVO> requestVO){
        Map<String,Object> map = null;
        try {
            PagerResponseVO<ChkPaymentOrderVO> pagerResponseVO = orderReceiptManage.queryPaymentOrderList(requestVO);
            map = successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			// The cast relies on failReturnObject returning a Map; every exception yields the
			// fixed text 系统异常, not the exception message as in the other endpoints.
			map = (Map<String, Object>) failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * 支付结算—导出现金收款列表
     * @param response response
     * @param queryContent 查询条件
     */
    @GetMapping("cashReceiptListExport")
    @ResponseBody
    public void cashReceiptListExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try{
            out = response.getOutputStream();
            // queryContent is URL-encoded JSON; it is decoded as UTF-8 and then parsed with
            // fastjson into the query object.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<ChkPaymentOrderVO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            // A single page of 10000 rows is requested, so the report holds at most that many
            // records.
            pagerRequestVO.setItemsPerPage(10000);
            ChkPaymentOrderVO requestVO = JSONObject.parseObject(requestStr, ChkPaymentOrderVO.class);
            pagerRequestVO.setObj(requestVO);
            // 设置导出文件类型
            response.setContentType("application/vnd.ms-Excel");
            // Headers are set before the query runs; if the query throws, the catch resets them
            // while the response is still uncommitted.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("现金收入报表", "UTF-8") + ".xlsx");
            // 按模糊查询订单收款列表
            PagerResponseVO<ChkPaymentOrderVO> pagerResponseVO = orderReceiptManage.queryPaymentOrderList(pagerRequestVO);
            // A HashMap keeps no order, and each key is written as index|field, for example
            // 0|orderCode for 订单编号, unlike the plain field keys in the customer export.
            Map<String,String> headMap = new HashMap<String, String>();
            headMap.put("0|orderCode","订单编号");
            headMap.put("1|tradeTypeText","类型");
            headMap.put("2|transTimeStr","交易时间");
            headMap.put("3|payTypeText","支付方式");
            headMap.put("4|payAmountBD","支付金额");
            headMap.put("5|returnCode","售后单号");
            headMap.put("6|transAmount","交易金额");
            headMap.put("7|transNo","交易流水号");
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            // The logger is looked up on each call through LogUtils instead of using the static
            // log field.
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Error status is set only before commit; after partial output the client keeps a
            // truncated file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            try {
                if(out != null){
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

    /**
     * 支付结算—导出订单收款明细（暂无实现）
     * @param response response
     * @param queryContent 查询条件
     */
    @GetMapping("orderReceiptDetailExport")
    @ResponseBody
    public void orderReceiptDetailExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
    }


    /**
     * 全渠道支付流水下载
     * @param startDate 开始时间
     * @param endDate 截止时间
     * @param payOrder 是否需要下载支付流水
     * @return Object
     */
    @RequestMapping(value = "paySatementInfo",method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public Object paySatementInfo(String startDate, String endDate, String payOrder){
        // startDate is required; the failure message echoes the blank value that was received.
        if(StringUtil.isBlank(startDate)) {
            return failReturnObject("missing.parameters startDate=" + startDate);
        }
        // 开始时间不为空，截止时间为空，截止时间默认和开始时间相同
        if( StringUtil.isBlank(endDate)){
            // A blank endDate becomes startDate, so a request with startDate alone covers exactly
            // that one day.
            endDate=startDate;
        }

        Long companyId = SystemContext.getCompanyId();
        // The company comes from SystemContext, not from the request, and must be present before
        // any pull starts.
        if(ObjectUtil.isBlank(companyId)) {
            return failReturnObject("missing.parameters companyId=" + companyId);
        }

        int aliPay = 1;// 支付宝
        int wxPay = 2;// 微信
        int chinaPay = 3;// 银联
        int swiftPay = 5;
        Date startDateValue = null;
        // Both dates are parsed with the yyyy-MM-dd pattern, the same pattern used for the
        // generated date strings.
        startDateValue = FinDateUtils.getDateByStrAndFormat(startDate, "yyyy-MM-dd");

        Date endDateValue = null;
        endDateValue = FinDateUtils.getDateByStrAndFormat(endDate, "yyyy-MM-dd");

        // Every pull below receives this one list, built from the two dates with step 1 and format
        // yyyy-MM-dd.
        List<String> dateList = FinDateUtils.setDateSpaceStr(startDateValue, endDateValue, 1, "yyyy-MM-dd");

        // Any non-blank payOrder value triggers the payment order pull; the value itself is not
        // read.
        if(!StringUtil.isBlank(payOrder)) {// 查看是否需要拉取支付订单
            chkPaymentOrderTask.getPayOrderInfo(dateList, companyId, 1);
        }

        // 支付宝拉取流水
        chkPaymentOrderTask.getPayStatementInfo(dateList, companyId, aliPay, 1, 1);
        // 微信拉取流水
        chkPaymentOrderTask.getPayStatementInfo(dateList, companyId, wxPay, 9, 1);
        // 银联拉取流水
        chkPaymentOrderTask.getPayStatementInfo(dateList, companyId, chinaPay, 6, 1);
        // The four channel pulls run outside the try, so an exception from them leaves the method
        // uncaught and no reconciliation runs.
        chkPaymentOrderTask.getPayStatementInfo(dateList, companyId, swiftPay, 20, 1);

        ChkPaymentOrderResultDTO resultQueryDTO = new ChkPaymentOrderResultDTO();
        resultQueryDTO.setCompanyId(companyId);
        // Only FinanceException is caught here; the refund check runs only if the payment check
        // returned normally.
        try {
            // 全渠道支付对账
            paymentCheckResultManage.paymentCheckWithTx(resultQueryDTO);
            // 全渠道退款对账
            paymentCheckResultManage.refundPaymentCheckWithTx(resultQueryDTO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        }
        return successReturnObject();
    }

    /**
     * 一期-手工下载支付宝流水（一账和二账均下载）
     * @param popBillVO popBillVO
     * @throws Exception 异常
     */
    @RequestMapping(value = "aliPaySatementInfo",method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public void aliPaySatementInfo(@RequestBody PopBillVO popBillVO) throws Exception{
        // 一账
        popBillVO.setEmergency(true);
        // The same VO is sent twice, first with emergency true and then with emergency false, so
        // both accounts are downloaded in sequence.
        orderReceiptManage.aliPaySatementInfo(popBillVO);
        // 二账
        popBillVO.setEmergency(false);
        orderReceiptManage.aliPaySatementInfo(popBillVO);
    }

    /**
     * 二期-手工下载支付宝和微信流水
     * @param popBillVO popBillVO
     * @throws Exception 异常
     */
    @RequestMapping(value = "aliPaySatementInfo_2qi",method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public void aliPaySatementInfoB2C(@RequestBody PopBillVO popBillVO) throws Exception{
        // 先查询支付宝
        orderReceiptManage.queryAllZfbPaySatementInfo(popBillVO);
        // 再查询微信
        popBillVO.setEmergency(null);
        // Emergency is cleared and billType set only after the Alipay query, which ran with the VO
        // exactly as the client sent it.
        popBillVO.setBillType("Basic");// 微信账单类型：基础
        orderReceiptManage.queryAllWxPaySatementInfo(popBillVO);
    }

}
