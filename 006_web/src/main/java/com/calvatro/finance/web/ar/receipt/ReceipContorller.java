/*
 * Serves the merchant receivable receipt screens as JSON endpoints under "receipt": list and
 * export receipts, list bills linked to a receipt or still open for one, and create, update,
 * cancel, audit or record offline payment on a receipt. Each JSON handler looks up the session
 * user through UserContainer and checks the required fields, then fills in server-side values and
 * hands the DTO to a manage bean. Results are wrapped by BaseAction's successReturnObject; a
 * FinanceException sends its own message back through failReturnObject, and any other exception
 * sends a generic system-error text. initReceiptOrder hands out a fresh code, which
 * createReceiptOrder accepts only if it is non-blank and not already used.
 */
package com.calvatro.finance.web.ar.receipt;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.ar.bill.ArMerchantBillManage;
import com.calvatro.finance.business.manage.ar.receipt.ArMerchantReceiptDetailManage;
import com.calvatro.finance.business.manage.ar.receipt.ArMerchantReceiptManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.mapper.ar.receipt.ArMerchantReceiptDetailPOMapper;
import com.calvatro.finance.business.mapper.ar.receipt.ArMerchantReceiptPOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ar.ArMerchantBillConst;
import com.calvatro.finance.model.constant.ar.ArMerchantReceiptConst;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.enums.CustomerTypeEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptPO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
 * Stateless apart from the injected beans and the shared logger, so one instance can serve
 * concurrent requests; all per-request data travels in the DTOs passed to each handler.
 */
@Controller
@RequestMapping("receipt")
public class ReceipContorller extends BaseAction {
    @Resource(name = "arMerchantReceiptManage")
    private ArMerchantReceiptManage arMerchantReceiptManage;
    @Resource(name = "arMerchantReceiptDetailManage")
    private ArMerchantReceiptDetailManage arMerchantReceiptDetailManage;
    @Resource(name = "arMerchantReceiptPOMapper")
    private ArMerchantReceiptPOMapper arMerchantReceiptMapper;
    @Resource(name = "arMerchantReceiptDetailPOMapper")
    private ArMerchantReceiptDetailPOMapper arMerchantReceiptDetailMapper;
    @Resource(name = "arMerchantBillManage")
    private ArMerchantBillManage arMerchantBillManage;
    @Resource
    private CurrencyTypeManage currencyTypeManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;
    /**
     * Shared by the JSON handlers' catch blocks; the export handler looks its logger up through
     * LogUtils instead.
     */
    private static Logger logger = LogUtils.getLogger(ReceipContorller.class);

    @PostMapping({"/queryReceiptOrderList"})
    @ResponseBody
    public Object queryReceiptOrderList(@RequestBody PagerRequestVO<ArMerchantReceiptDTO> inputData) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if (userCache == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
            if (inputData == null) return  failReturnObject("非法参数");
            ArMerchantReceiptDTO arMerchantReceipt = inputData.getObj();
            arMerchantReceipt.setCurrentPage(inputData.getCurrentPage());
            arMerchantReceipt.setItemsPerPage(inputData.getItemsPerPage());
            //时间转换
            arMerchantReceipt.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(arMerchantReceipt.getCreateTimeBegin()));
            arMerchantReceipt.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(arMerchantReceipt.getCreateTimeEnd()));
            //调用后台方法
            PageResult<ArMerchantReceiptPO> po = arMerchantReceiptManage.queryReceiptList(arMerchantReceipt);
            // Only export equal to 1 returns the bare PageResult without the success envelope;
            // null, 0 or any other value takes the wrapped path below.
            if(arMerchantReceipt.getExport()!=null&&arMerchantReceipt.getExport()==1){
                return po;
            }
            return successReturnObject(po);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }

    /**
     * 查询收款单關聯账单信息
     * @param inputData
     * @return
     * */
    @PostMapping({"/queryReceiptDetailList"})
    @ResponseBody
    public Object queryReceiptDetailList(@RequestBody ArMerchantReceiptDTO inputData) {
        // Here the session and input checks run before the try, so anything they throw is not
        // turned into a fail response by the catch blocks.
        UserInfo userCash = UserContainer.getUserInfo();
        if (userCash == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
        if (inputData == null || StringUtils.isBlank(inputData.getReceiptCode())) return  failReturnObject("非法参数");
        try {
            ArMerchantBillDTO queryBill = new ArMerchantBillDTO();
            queryBill.setReceiptCode(inputData.getReceiptCode());
            // Bills are matched only by the receipt code, so the result is every bill tied to that
            // receipt, with no paging or status filter.
            List<ArMerchantBillDTO> billList = this.arMerchantBillManage.queryArBillReceiptList(queryBill);
            // The list is wrapped by hand so the response has the same shape as the paged queries;
            // total is just the list size, e.g. three linked bills give total 3.
            PageResult<ArMerchantBillDTO> pageResult = new PageResult();
            pageResult.setListObj(billList);
            pageResult.setTotal(billList.size());
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }

    /**
     * 查询商家账单信息(只查询状态为待收款或者部分收款的账单)
     * @param inputData
     * @return
     * */
    @PostMapping({"/queryArMerchantBillList"})
    @ResponseBody
    public Object queryArMerchantBillList(@RequestBody ArMerchantReceiptDTO inputData) {
        UserInfo userCash = UserContainer.getUserInfo();
        if (userCash == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
        // Payer, merchant and currency are all required because the open-bill query is scoped by
        // these three values.
        if (inputData == null || inputData.getPayerId() == null || inputData.getMerchantId() == null || StringUtils.isBlank(inputData.getCurrencyCode())) return  failReturnObject("非法参数");
        // Missing paging throws instead of returning a fail object, and because this line sits
        // before the try, the exception leaves the handler rather than passing through the catch
        // blocks.
        if(inputData.getCurrentPage()==null|| inputData.getItemsPerPage()==null) throw OdyExceptionFactory.businessException("060084");
        try {

            ArMerchantBillDTO arMerchantBill = new ArMerchantBillDTO() ;
            arMerchantBill.setCurrentPage(inputData.getCurrentPage());
            arMerchantBill.setItemsPerPage(inputData.getItemsPerPage());
            // The receipt's payer becomes the bill's party, so bills are looked up by the party
            // that owes them.
            arMerchantBill.setPartyId(inputData.getPayerId());
            arMerchantBill.setMerchantId(inputData.getMerchantId());
            arMerchantBill.setCurrencyCode(inputData.getCurrencyCode());
            // The receipt code travels with the query so the manage layer can relate the results
            // to the receipt being edited.
            arMerchantBill.setReceiptCode(inputData.getReceiptCode());
            //设置账单状态
            List<Integer> statusList = new ArrayList<>() ;
            // Only bills waiting for payment or partly paid are offered; fully paid or other
            // states are left out by this status list.
            statusList.add(ArMerchantBillConst.ArMerchantBillStatus.WATI_RECEPIT.getValue()) ;
            statusList.add(ArMerchantBillConst.ArMerchantBillStatus.RECEPIT_PARTS.getValue()) ;
            arMerchantBill.setStatusList(statusList);
            //时间转换
            arMerchantBill.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(inputData.getCreateTimeBegin()));
            arMerchantBill.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(inputData.getCreateTimeEnd()));
            arMerchantBill.setReceiptDetailReceiptCode(inputData.getReceiptDetailReceiptCode()) ;
            arMerchantBill.setBillCode(inputData.getBillCode());
            //查询账单信息并返回
            PageResult<ArMerchantBillDTO> page = this.arMerchantBillManage.pageQueryUnRelateMerchantBillList(arMerchantBill);
            return successReturnObject(page);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }

    @PostMapping({"/createReceiptOrder"})
    @ResponseBody
    public Object createReceiptOrder(@RequestBody ArMerchantReceiptDTO arReceipt) {
        UserInfo userCash = UserContainer.getUserInfo();
        if (userCash == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
        // Payer and merchant are mandatory for a new receipt; the code check follows separately
        // because it throws a business exception instead of returning.
        if (arReceipt == null || arReceipt.getPayerId() == null || arReceipt.getMerchantId() == null)return failReturnObject("非法参数");
        //校验单号
        if(StringUtils.isBlank(arReceipt.getReceiptCode())) throw OdyExceptionFactory.businessException("060496") ;
        try {
            // Duplicate check: the first page of up to ten receipts with this code is fetched, and
            // any hit aborts creation with 060497.
            ArMerchantReceiptDTO arMerchantReceipt = new ArMerchantReceiptDTO() ;
            arMerchantReceipt.setReceiptCode(arReceipt.getReceiptCode());
            arMerchantReceipt.setCurrentPage(CommonConst.ONE);
            arMerchantReceipt.setItemsPerPage(10);
            PageResult<ArMerchantReceiptPO> po = arMerchantReceiptManage.queryReceiptList(arMerchantReceipt);
            if(CollectionUtils.isNotEmpty(po.getListObj())) throw OdyExceptionFactory.businessException("060497") ;
            CurrencyTypeDTO currencyType = new CurrencyTypeDTO();
            currencyType.setCompanyId(SystemContext.getCompanyId());
            // The company's base currency is required; without one creation stops with 060483, and
            // with one its code is stored on the receipt as the base currency code.
            CurrencyTypePO currencyReturn = this.currencyTypeManage.getBaseCurrencyType(currencyType);
            if (currencyReturn == null) throw OdyExceptionFactory.businessException("060483");
            //设置平台id
            arReceipt.setCompanyId(SystemContext.getCompanyId());
            //设置制单人
            arReceipt.setCreateUsername(UserContainer.getUserInfo().getUsername());
            //设置单据类型
            arReceipt.setOrderType(ArMerchantReceiptConst.ArMerchantReceiptOrderType.JX_RECEIPT.getValue());
            //设置本位币
            arReceipt.setBcCurrencyCode(currencyReturn.getCurrencyCode());
            // The party type is replaced only when the enum has a mapping for it; otherwise the
            // incoming value is kept.
            String financeCustomerType = CustomerTypeEnum.merchantToFinanceCustomerType(arReceipt.getPartyType());
            if (financeCustomerType!=null){
                arReceipt.setPartyType(financeCustomerType);
            }
            // payerType is converted through its string form and replaced only when the mapping is
            // non-blank; the mapped text must parse as an integer, or Integer.valueOf throws and
            // the generic catch answers with the system-error text.
            String payerType = CustomerTypeEnum.merchantToFinanceCustomerType(arReceipt.getPayerType().toString());
            if (StringUtils.isNotBlank(payerType)) {
                arReceipt.setPayerType(Integer.valueOf(payerType));
            }
            //直接新增
            this.arMerchantReceiptManage.addReceiptWithTx(arReceipt);
            return successReturnObject(arReceipt.getReceiptCode());
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }

    /**
     * 修改商家收款单
     * @param inputData
     * @return
     * */
    @PostMapping({"/updateReceiptOrder"})
    @ResponseBody
    public Object updateReceiptOrder(@RequestBody ArMerchantReceiptDTO inputData) {
        UserInfo userCash = UserContainer.getUserInfo();
        if (userCash == null)
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        // Both id and receipt code must be present; the id selects the row and the code is checked
        // here before the save.
        if (inputData == null || inputData.getId() == null || StringUtils.isBlank(inputData.getReceiptCode()))
            return failReturnObject("非法参数");
        try {
            //设置修改人
            inputData.setUpdateUsername(UserContainer.getUserInfo().getUsername());
            //设置修改时间
            inputData.setUpdateTime(new Date());
            //后台保存
            this.arMerchantReceiptManage.saveReceiptWithTx(inputData);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }
    @PostMapping({"/cancel"})
    @ResponseBody
    public Object cancel(@RequestBody ArMerchantReceiptDTO delete) {
        UserInfo userCash = UserContainer.getUserInfo();
        if (userCash == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
        // Only the id is checked here; the whole DTO goes to deleteArMerchantReceiptWithTx, which
        // decides how the receipt is cancelled.
        if (delete == null || delete.getId() == null ) return failReturnObject("非法参数");
        try {
            this.arMerchantReceiptManage.deleteArMerchantReceiptWithTx(delete);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }
    @PostMapping({"/audit"})
    @ResponseBody
    public Object audit(@RequestBody ArMerchantReceiptDTO auditData) {
        // Here the session and input checks sit inside the try, unlike the neighbouring handlers.
        try {
            UserInfo userCash = UserContainer.getUserInfo();
            if (userCash == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
            if (auditData == null || auditData.getId() == null) return failReturnObject("非法参数");
            // Audit time and auditor are stamped from the server clock and the session user, so
            // request values for them are ignored.
            auditData.setAuditTime(new Date());
            auditData.setAuditUsername(userCash.getUsername());
            this.arMerchantReceiptManage.auditArMerchantReceiptWithTx(auditData);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }

    /**
     * 线下收款
     * @param receiptData
     * @return
     * */
    @PostMapping({"/receipt"})
    @ResponseBody
    public Object receipt(@RequestBody ArMerchantReceiptDTO receiptData) {
        UserInfo userCash = UserContainer.getUserInfo();
        if (userCash == null) return returnFail(FinExceptionEnum.SESSION_TIMEOUT) ;
        if (receiptData == null || receiptData.getId() == null) return failReturnObject("非法参数");


        try {
            //设置收款时间
            receiptData.setReceiptTime(new Date());
            this.arMerchantReceiptManage.receiptArMerchantReceiptWithTx(receiptData);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return  failReturnObject("系统异常");
        }
    }
    @GetMapping({"/exportReceiptList"})
    @ResponseBody
    public void exportFeeBill(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            //解析查询条件
           String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ArMerchantReceiptDTO request = JsonUtils.JsonStringToObject(requestStr, ArMerchantReceiptDTO.class);
            //格式化查询时间
            request.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(request.getCreateTimeBegin()));
            request.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(request.getCreateTimeEnd()));
            // The export asks for the first page with 10000 rows per page, so it reuses the paged
            // query and no other page is read.
            request.setCurrentPage(1);
            request.setItemsPerPage(10000);
            //调用分页查询方法查询收款单列表
            PageResult<ArMerchantReceiptPO> pageResult = this.arMerchantReceiptManage.queryReceiptList(request);
            //初始化导出报表
            response.setContentType("application/vnd.ms-Excel");
            // The payer type is compared as a string with the platform code of CustomerType_7; a
            // match names the file as the between-merchants receipt list, anything else, including
            // null, as the key-customer receipt list.
            if (request.getPayerType()!=null && Objects.equals(String.valueOf(request.getPayerType()), CustomerTypeEnum.CustomerType_7.getFinancePlatformCustomerType())){
                // filename* uses the RFC 5987 form charset'language'value, so the Chinese name is
                // percent-encoded with URLEncoder and the .xlsx suffix is appended unencoded.
                response.setHeader("content-disposition", "attachment;filename*="+"utf-8'zh_cn'"+ URLEncoder.encode("商家间收款单", "UTF-8")+".xlsx");
            }else {
                response.setHeader("content-disposition", "attachment;filename*="+"utf-8'zh_cn'"+ URLEncoder.encode("大客户收款单", "UTF-8")+".xlsx");
            }
            //初始化导出报表标题
            Map<String, String> headMap = new LinkedHashMap<String, String>();
            headMap.put("merchantName", "商家名称");
            headMap.put("receiptCode", "收款单编码");
            headMap.put("payerTypeText", "客户类型");
            headMap.put("payerCode", "客户编码");
            headMap.put("payerName", "客户名称");
            headMap.put("statusText", "收款单状态");
            headMap.put("currencyCode", "应收币别");
            headMap.put("totalReceivableAmount", "申请收款金额");
            headMap.put("receiptAmount", "线下收款金额");
            headMap.put("remark", "备注信息");
            headMap.put("receiptMethodText", "收款方式");
            headMap.put("payeeAccountTypeText", "收款方账户类型");
            headMap.put("payeeAccountNo", "收款账号");
            headMap.put("receiptSerial", "收款凭证号");
            headMap.put("createUsername", "制单人");
            headMap.put("createTime", "制单时间");
            //调用导出EXCEL工具类导出
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            // The workbook is written straight to the servlet stream; dispose runs even if the
            // write fails, clearing the temporary files that SXSSF uses for streamed rows.
            try {
                //内容写入流
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
            // Once any bytes are committed the status can no longer change, so the buffer is reset
            // and a 500 set only while the response is still uncommitted.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // The stream obtained at the start is closed in every case; a failure while closing is
            // only logged.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

    @PostMapping(value = "initReceiptOrder")
    @ResponseBody
    public Object initReceiptOrder(@RequestBody ArMerchantReceiptDTO request){
        try {
            // The code is a generated id turned into text; nothing is saved here, so the code is
            // checked for reuse only when createReceiptOrder runs.
            String code = String.valueOf(DBAspect.getUUID());
            ArMerchantReceiptDTO receipt = new ArMerchantReceiptDTO() ;
            //设置单号
            receipt.setReceiptCode(code);
            // The draft starts in the pending-audit status, with its label resolved from the same
            // enum so the screen can show it without a second lookup.
            receipt.setStatus(ArMerchantReceiptConst.ArMerchantReceiptStatus.WAIT_AUDIT.getValue());
            receipt.setStatusText(ArMerchantReceiptConst.ArMerchantReceiptStatus.getLableByValue(receipt.getStatus()));
            receipt.setCreateTime(new Date());
            return successReturnObject(receipt);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

}
