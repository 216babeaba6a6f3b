/*
 * Serves the franchise-merchant receivables endpoints under the franchiseMerchant path:
 * account-period rules, receivable orders (query, confirm receipt, cancel), payment orders, and
 * three Excel exports of those lists. Each handler passes its request body to one of three
 * injected manage beans, and the methods ending in WithTx perform the writes. Most handlers return
 * a FinanceException's own message to the caller, while any other exception is logged and answered
 * with a generic failure through BaseAction's success and fail helpers. The exports decode a JSON
 * filter from a URL parameter, fetch one page of up to 10000 rows, and stream an .xlsx workbook
 * into the servlet response. The controller holds no state of its own beyond the injected beans.
 */
package com.calvatro.finance.web.ar;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.manage.cap.payment.CapPaymentOrderManage;
import com.calvatro.finance.business.manage.common.period.MerchantAccountPeriodManage;
import com.calvatro.finance.business.manage.stm.partner.PartnerMerchantSettleManage;
import com.calvatro.finance.model.constant.ar.PartnerSettleConst;
import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.dto.common.rule.merchant.AccountPeriodRuleDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.stm.partner.StmRequisitionInfoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.PartnerMerchantReportVO;
import com.calvatro.finance.model.vo.cap.payment.CapPaymentOrderVO;
import com.calvatro.finance.model.vo.stm.partner.StmRequisitionInfoVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "franchiseMerchant")
public class PartnerMerchantController extends BaseAction {
    /**
     * Only queryReceivePaymentOrderList uses this static logger; the other handlers get a logger
     * from LogUtils each time they handle an exception.
     */
    private static final transient Logger log = LogUtils.getLogger(PartnerMerchantController.class);

    @Resource(name = "merchantAccountPeriodManage")
    private MerchantAccountPeriodManage merchantAccountPeriodManage;

    @Resource(name = "partnerMerchantSettleManage")
    private PartnerMerchantSettleManage partnerMerchantSettleManage;

    /**
     * Injection looks the bean up by the name finPaymentOrderManage rather than by the field name,
     * so the target bean must be registered under that name.
     */
    @Resource(name = "finPaymentOrderManage")
    private CapPaymentOrderManage capPaymentOrderManage;

    @Autowired
    private MerchantStoreServiceFacade merchantStoreServiceFacade;

    /**
     * 商家账期添加
     * @param accountPeriodRuleDTO
     * @return
     */
    @PostMapping(value = "insertAccountPeriodRule")
    @ResponseBody
    public Object insertAccountPeriodRule(@RequestBody AccountPeriodRuleDTO accountPeriodRuleDTO){
        // Only this handler checks the session. When UserContainer has no user, it returns the
        // SESSION_TIMEOUT failure before calling the manage layer.
        UserInfo userInfo = UserContainer.getUserInfo();
        if (userInfo == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            merchantAccountPeriodManage.insertMerchantAccountPeriodRuleWithTx(accountPeriodRuleDTO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            // The FinanceException message is shown to the caller as it is. Any other exception is
            // logged with its stack trace and replaced by the generic system-error text.
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(PartnerMerchantController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return successReturnObject();
    }

    /**
     * 商家账期查询
     * @param accountPeriodRuleDTO
     * @return
     * @throws Exception
     */
    @PostMapping(value = "queryAccountPeriodRule")
    @ResponseBody
    public Object queryAccountperiodRule(@RequestBody AccountPeriodRuleDTO accountPeriodRuleDTO) throws Exception {
        // This handler and updateAccountPeriodRule have no try/catch, so any exception from the
        // manage layer leaves the controller instead of becoming a fail response.
        PageResult<AccountPeriodRuleDTO> merchantAccountPeriodRules = merchantAccountPeriodManage.queryMerchantAccountPeriodRule(accountPeriodRuleDTO);
        return successReturnObject(merchantAccountPeriodRules);
    }


    /**
     * 商家账期修改
     * @param accountPeriodRuleDTO
     * @return
     * @throws Exception
     */
    @PostMapping(value = "updateAccountPeriodRule")
    @ResponseBody
    public Object updateAccountPeriodRule(@RequestBody AccountPeriodRuleDTO accountPeriodRuleDTO) throws Exception {
        //开始修改
        merchantAccountPeriodManage.updateMerchantAccountPeriodRuleWithTx(accountPeriodRuleDTO);
        return successReturnObject();
    }

    /**
     * 应收单查询
     * @param requestVO
     * @return
     */
    @PostMapping(value = "/queryMerchantReceiveOrderList")
    @ResponseBody
    public Object queryMerchantReceiveOrderList(@RequestBody PagerRequestVO<StmRequisitionInfoVO> requestVO) {
        Map<String, Object> map = null;
        try {
            StmRequisitionInfoVO merchantRecevieOrderVO = requestVO.getObj();
            // The whole paging request goes to the manage layer, so the page fields travel
            // together with the filter object.
            PageResult<StmRequisitionInfoVO> pagerResponseVO = partnerMerchantSettleManage.queryPartnerMerchantOrderList(requestVO);
            map = successReturnObject(pagerResponseVO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(PartnerMerchantController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * Confirms receipt for the receivable orders named by idList. It reloads those orders, refuses
     * any that are finished or cancelled, checks the paid amount against the total owed, writes
     * the resulting pay status onto the DTO, and hands the DTO to the offline or prepayment
     * settlement path.
     */
    @PostMapping(value = "/comfirmReceiveOrder")
    @ResponseBody
    public Object comfirmReceiveOrder(@RequestBody CapPaymentOrderDTO capPaymentOrder) {
        try {
            // Because this flag is false, a single order must match the rounded total exactly, the
            // same rule as for several orders, and the two partial-payment guards that test the
            // flag do not fire.
            boolean isSupportPartPay = false;
            StmRequisitionInfoVO query = new StmRequisitionInfoVO();
            query.setIdList(capPaymentOrder.getIdList());
            List<StmRequisitionInfoPO> merchantReceiveOrderList = partnerMerchantSettleManage.queryMerchantReceiveOrder(query);
            // The method keeps two totals: the raw sum of waitPayAmount and the sum of each amount
            // rounded HALF_UP to two places. For example, two orders owing 1.005 each give 2.010
            // raw but 1.01 + 1.01 = 2.02 rounded, so the caller must pay 2.02.
            BigDecimal totalNeedPayAmount = BigDecimal.ZERO;
            BigDecimal roundTotalNeedPayAmount = BigDecimal.ZERO;
            if (CollectionUtils.isEmpty(merchantReceiveOrderList)) {
                return failReturnObject("没有找到业务单据");
            }

            for (StmRequisitionInfoPO result : merchantReceiveOrderList) {
                // The loop stops at the first finished or cancelled order, before any settlement
                // call. One bad id therefore rejects the whole batch.
                if (PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.FINISH.equals(result.getPayStatus())) {
                    return failReturnObject("应收单" + result.getOrderCode() + "已收款,无法再次收款");
                }
                if (PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.CANCEL.equals(result.getPayStatus())) {
                    return failReturnObject("应收单" + result.getOrderCode() + "已取消,无法收款");
                }
                totalNeedPayAmount = totalNeedPayAmount.add(result.getWaitPayAmount());
                roundTotalNeedPayAmount = roundTotalNeedPayAmount.add(result.getWaitPayAmount().setScale(2, RoundingMode.HALF_UP));
            }
            //多单多笔，必须金额一致
            if (capPaymentOrder.getIdList().size() > 1 && FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) != 0) {
                // Reached when more than one id is sent and the amount, after
                // FinNumUtils.to2ScaleBigDecimal, differs from the rounded total.
                // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 count as equal.
                return failReturnObject("收款总金额与应收总金额不一致，无法确认收款");
            }

            //单单单笔，不支持部分收款时，要求必须是总金额
            if (capPaymentOrder.getIdList().size() == 1 && !isSupportPartPay && FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) != 0) {
                // A single id must also match the rounded total. With 1.005 owed, only 1.01
                // passes; 1.00 or 1.02 is refused.
                return failReturnObject("收款金额与应收总金额不一致，无法确认收款");
            }

            if (capPaymentOrder.getIdList().size() == 1 && isSupportPartPay && totalNeedPayAmount.compareTo(BigDecimal.ZERO) > 0 && FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) > 0) {
                // For a positive total, this guard refuses a payment above the rounded amount
                // owed, for example paying 120.00 against 100.00.
                return failReturnObject("收款金额大于应收金额，无法确认收款");
            }
            if (capPaymentOrder.getIdList().size() == 1 && isSupportPartPay && totalNeedPayAmount.compareTo(BigDecimal.ZERO) < 0 && FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) < 0) {
                // This is the mirror guard for a negative total: a payment below it is refused,
                // for example -60.00 against -50.00.
                return failReturnObject("收款金额大于应收金额，无法确认收款");
            }

            //设置收款状态
            //1.收款金额=总应收金额
            if (FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) == 0) {
                // When the amounts match exactly, the status is FINISH and the pay amount is
                // replaced by FinNumUtils.toDBLong of the raw total. In the 1.005 example, 2.02 is
                // the amount checked, but 2.010 is the amount converted.
                capPaymentOrder.setPayStatus(PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.FINISH);
                capPaymentOrder.setPayAmount(FinNumUtils.toDBLong(totalNeedPayAmount));
                //2.总应收金额>0 && 收款金额<总应收金额
            } else if (totalNeedPayAmount.compareTo(BigDecimal.ZERO) > 0 && FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) < 0) {
                // A positive total with a smaller payment is a partial receipt. For example, 40.00
                // paid against 100.00 owed gives PART_FINISH, and the pay amount is kept as sent.
                capPaymentOrder.setPayStatus(PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.PART_FINISH);
                //3.总应收金额<0 && 收款金额>总应收金额
            } else if (totalNeedPayAmount.compareTo(BigDecimal.ZERO) < 0 && FinNumUtils.to2ScaleBigDecimal(capPaymentOrder.getPayAmount()).compareTo(roundTotalNeedPayAmount) > 0) {
                // A negative total with a payment closer to zero is also partial. For example,
                // -20.00 against -50.00 gives PART_FINISH.
                capPaymentOrder.setPayStatus(PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.PART_FINISH);
            } else {
                // Any case not covered above lands here, such as a total of exactly zero paired
                // with a nonzero amount, for example 5.00 against 0.00.
                return failReturnObject("收款金额大于应收总金额，无法确认收款");
            }
            Integer payReason = capPaymentOrder.getPayReason();
            // The pay reason chooses the settlement path. Any reason other than these two is
            // rejected.
            if (PartnerSettleConst.PAY_REASON.PAY_OFFLINE.equals(payReason)) {
                // Only the offline path sets the order type here. The prepayment path passes the
                // DTO with whatever order type it arrived with.
                capPaymentOrder.setOrderType(1001);
                partnerMerchantSettleManage.confirmPartnerMerchantOrderByOffLineWithTx(capPaymentOrder);
            } else if (PartnerSettleConst.PAY_REASON.YFKDK.equals(payReason)) {
                //进行预付款抵扣
                partnerMerchantSettleManage.confirmReceiveOrderByPreAccountWithTx(capPaymentOrder);
            } else {
                return failReturnObject("不支持的收款方式，无法确认收款");
            }
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(PartnerMerchantController.class).error(e.getMessage(), e);
            // Unlike the other handlers, this one appends the exception message to the generic
            // text it returns.
            return failReturnObject("系统异常" + e.getMessage());
        }
        return successReturnObject();
    }


    /**
     * 应收单取消
     *
     * @param capPaymentOrder
     * @return
     */
    @PostMapping(value = "/cancelReceiveOrder")
    @ResponseBody
    public Object cancelReceiveOrder(@RequestBody CapPaymentOrderDTO capPaymentOrder) {
        try {
            // Every rule for cancelling lives in the manage method. This handler only maps its
            // exceptions to fail responses.
            partnerMerchantSettleManage.cancelReceiveOrderWithTx(capPaymentOrder);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(PartnerMerchantController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return successReturnObject();
    }


    /**
     * 收款单查询
     *
     * @return
     */
    @PostMapping(value = "queryReceivePaymentOrderList")
    @ResponseBody
    public Object queryReceivePaymentOrderList(@RequestBody PagerRequestVO<CapPaymentOrderVO> request) {
        Map<String, Object> map = null;
        try {
            // This handler catches all exceptions the same way, so a FinanceException message is
            // not passed through here; the caller sees only the generic text.
            PagerResponseVO<CapPaymentOrderVO> pagerResponseVO = capPaymentOrderManage.queryFinPaymentOrderList(request);
            map = successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    @PostMapping(value = "queryMerchantBalanceReportList")
    @ResponseBody
    public Object queryMerchantBalanceReportList(@RequestBody PagerRequestVO<PartnerMerchantReportVO> request) {
        PartnerMerchantReportVO obj = request.getObj();
        return null;
    }

    /**
     * Exports receivable orders matching the JSON filter as an .xlsx attachment. Because the
     * method returns void and writes the body itself, errors can only be signalled through the
     * HTTP status.
     */
    @GetMapping(value = "exportReceiveOrder")
    @ResponseBody
    public void exportReceiveOrder(HttpServletResponse response,
                                   @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // The request parameter is decoded again as UTF-8 before JSON parsing, so the caller
            // must URL-encode the JSON inside the query string. A literal '+' in the decoded value
            // becomes a space.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            StmRequisitionInfoVO requestVO = JsonUtils.JsonStringToObject(requestStr, StmRequisitionInfoVO.class);
            PagerRequestVO<StmRequisitionInfoVO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            // Only the first page, with up to 10000 rows, is fetched, so a filter that matches
            // more rows exports just the first 10000.
            pagerRequestVO.setItemsPerPage(10000);
            pagerRequestVO.setObj(requestVO);
            PageResult<StmRequisitionInfoVO> pageResult = partnerMerchantSettleManage.queryPartnerMerchantOrderList(pagerRequestVO);
            // The headers are set only after the query succeeds. A failure during the query
            // therefore leaves nothing committed, and the catch block can still turn the response
            // into a 500.
            response.setContentType("application/vnd.ms-Excel");
            // URLEncoder percent-encodes the Chinese file name as UTF-8, and the .xlsx extension
            // is appended outside the encoded part.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("加盟店应收单", "UTF-8") + ".xlsx");
            // Each key joins a number and a row-object property name, and each value is the column
            // header. A HashMap keeps no insertion order, so the numeric prefix is the only
            // ordering information passed to ExcelExportUtils.
            Map headMap = new HashMap();
            headMap.put("0|orderCode", "应收单编号");
            headMap.put("1|inMerchantCode", "收货门店编号");
            headMap.put("2|inMerchantName", "收货门店名称");
            headMap.put("3|saleTypeText", "销售类型");
            headMap.put("4|inMerchantUnitName", "收货核算单位");
            headMap.put("5|outMerchantCode", "发货门店编号");
            headMap.put("6|outMerchantName", "发货门店名称");
            headMap.put("7|outMerchantUnitName", "发货核算单位");
            headMap.put("8|saleContractCode", "销售协议编号");
            headMap.put("9|orderTypeText", "业务单据");
            headMap.put("10|requisitionCode", "业务单据编号");
            headMap.put("11|tradeTaxAmount", "应收金额(元)");
            headMap.put("12|paidAmount", "已收金额(元)");
            headMap.put("13|couponAmount", "优惠金额(元)");
            headMap.put("14|tradeTime", "交易日期");
            headMap.put("15|advicePayTime", "到期日期");
            headMap.put("16|actualPayTime", "收款日期");
            headMap.put("17|cancelPayTime", "取消日期");
            headMap.put("18|payTypeText", "收款方式");
            headMap.put("19|paymentOrderCode", "收款单号");
            headMap.put("20|payStatusText", "状态");

            // SXSSFWorkbook streams rows through temporary files. dispose runs in finally so those
            // files are removed even if writing to the client fails.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());

            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Once bytes have reached the client, the status and headers can no longer change. The
            // reset and the 500 status apply only while the response is still uncommitted, which
            // clears a partly buffered workbook.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null) {
                    // The stream is closed in finally on both success and failure. A failure to
                    // close is only logged, because the response can no longer report it.
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }

    }

    /**
     * This export follows the same flow as exportReceiveOrder, but over payment orders from
     * capPaymentOrderManage. It uses the same list query as queryReceivePaymentOrderList, with the
     * page fixed at 1 and a size of 10000.
     */
    @GetMapping(value = "exportReceivePaymentOrder")
    @ResponseBody
    public void exportReceivePaymentOrder(HttpServletResponse response,
                                          @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapPaymentOrderVO requestVO = JsonUtils.JsonStringToObject(requestStr, CapPaymentOrderVO.class);
            PagerRequestVO<CapPaymentOrderVO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            pagerRequestVO.setObj(requestVO);

            // This query returns a PagerResponseVO rather than a PageResult. Its getListObj
            // supplies the rows that ExcelExportUtils reads by the property names in the keys
            // below.
            PagerResponseVO<CapPaymentOrderVO> pagerResponseVO = capPaymentOrderManage.queryFinPaymentOrderList(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("加盟店收款单", "UTF-8") + ".xlsx");
            // Payee is labelled as the selling store and payer as the receiving store. The numeric
            // prefixes run from 0 to 11 with no gaps.
            Map headMap = new HashMap();
            headMap.put("0|orderCode", "收款单号");
            headMap.put("1|payeeCode", "销售门店编码");
            headMap.put("2|payeeName", "销售门店名称");
            headMap.put("3|payerCode", "收货门店编码");
            headMap.put("4|payerName", "收货门店名称");
            headMap.put("5|payTime", "收款时间");
            headMap.put("6|orderTypeText", "收款类型");
            headMap.put("7|payAmount", "收款金额(元)");
            headMap.put("8|couponAmount", "优惠金额(元)");
            headMap.put("9|payChannelText", "付款渠道");
            headMap.put("10|payerAccountNo", "付款账号");
            headMap.put("11|remark", "付款备注");

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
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
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }

    }


    /**
     * This export reuses the account-period query from queryAccountperiodRule and writes four
     * columns per rule.
     */
    @GetMapping(value = "exportMerchantAccountPeriods")
    @ResponseBody
    public void exportMerchantAccountPeriods(HttpServletResponse response,
                                          @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            // Unlike the other two exports, the parsed DTO carries its own paging fields, so no
            // PagerRequestVO wrapper is built; the page and size are set on the DTO directly.
            AccountPeriodRuleDTO request = JsonUtils.JsonStringToObject(requestStr, AccountPeriodRuleDTO.class);
            request.setCurrentPage(1);
            request.setItemsPerPage(10000);
            // The same manage method serves the paged screen query, so any filter the screen
            // accepts also shapes the export.
            PageResult<AccountPeriodRuleDTO> pageResult = merchantAccountPeriodManage.queryMerchantAccountPeriodRule(request);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("加盟店收款账期", "UTF-8") + ".xlsx");
            Map headMap = new HashMap();
            headMap.put("0|merchantCode", "门店编号");
            headMap.put("1|merchantName", "门店名称");
            headMap.put("2|payStandardText", "收款条件");
            headMap.put("3|accountPeriod", "收款周期(天)");

            // The columns come from the account-period rule DTO list. If the JSON decodes to null,
            // setCurrentPage fails and the export answers with a server error.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            // As in the other exports, the workbook is written and flushed before dispose, and
            // dispose runs even if the client disconnects during the write.
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // A failure after the workbook has started streaming cannot become a 500, because the
            // status is already committed; the client then receives a truncated file.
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
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }

    }

}
