/*
 * Serves HTTP endpoints for merchant fee bills: paged listing, summing, saving, viewing detail
 * lines, updating, deleting, auditing and Excel export. Each handler takes a JSON body or an
 * encoded query string and fills in context the client does not send, such as merchant scope from
 * the session, the company's base currency, or the update and audit user and time. It then hands
 * the work to ArMerchantFeeManage. Listing, summing and export share one rule: when no single
 * merchantId is given, the query is narrowed to the session's merchant IDs. Most handlers catch
 * exceptions, log them and return a failure object.
 */
package com.calvatro.finance.web.ar.fee;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.ar.fee.ArMerchantFeeManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeInfoDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.enums.CustomerTypeEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeeDetailPO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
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
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Mapped under arMerchantFee; every handler writes its return value straight to the response body,
 * using the success and fail wrappers inherited from BaseAction.
 */
@Controller
@RequestMapping("arMerchantFee")
public class ArMerchantFeeController extends BaseAction {

    /**
     * Resolved by bean name; this manager carries out every query, save, update, delete and audit
     * the handlers request.
     */
    @Resource(name = "arMerchantFeeManage")
    private ArMerchantFeeManage arMerchantFeeManage;
    /**
     * Supplies the company's base currency when saving, and the full currency list used to turn
     * codes into names on export.
     */
    @Resource
    private CurrencyTypeManage currencyTypeManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;


    @PostMapping("/selectFeeBills")
    @ResponseBody
    public Object selectFeeBills(@RequestBody ArMerchantFeeDTO arFeeBillDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        // A missing session user ends the call with SESSION_TIMEOUT before any query runs; later
        // errors are mapped to ERR_FEEBILL instead.
        if (userCache == null) {
            return this.returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            // With no specific merchant requested, the filter falls back to the merchant IDs
            // authorized in the session, so the page covers only that scope.
            if (arFeeBillDTO.getMerchantId() == null) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                arFeeBillDTO.setMerchantIds(authMerchantIds);
            }

            PageResult<ArMerchantFeeDTO> pageResult = arMerchantFeeManage.queryFeeBills(arFeeBillDTO);
            return successReturnObject(pageResult);


        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL);
        }
    }

    /**
     * 汇总费用单金额
     *
     * @param arFeeBillDTO
     * @return
     */
    @PostMapping("/sumFeeBills")
    @ResponseBody
    public Object sumFeeBills(@RequestBody ArMerchantFeeDTO arFeeBillDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return this.returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            if (arFeeBillDTO.getMerchantId() == null) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                arFeeBillDTO.setMerchantIds(authMerchantIds);
            }

            // This overrides any partyType the client sent, so the total is always computed for
            // that one type.
            arFeeBillDTO.setPartyType(1); //汇总时固定客户类型为1

            ArMerchantFeeDTO dto = arMerchantFeeManage.sumFeeBills(arFeeBillDTO);

            return successReturnObject(dto);


        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL);
        }
    }


    /**
     * 保存费用单
     *
     * @param arFeeBillInfoDTO
     * @return
     */
    @PostMapping("/saveFeeBill")
    @ResponseBody
    public Object saveFeeBill(@RequestBody ArMerchantFeeInfoDTO arFeeBillInfoDTO) {
        try {
            //根据公司ID查询当前库的根币别信息
            CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
            // The base currency is looked up per company from SystemContext; if none exists, a
            // business exception aborts the save before the manager is called.
            currencyTypeDTO.setCompanyId(SystemContext.getCompanyId());
            CurrencyTypePO currencyReturn = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
            if (currencyReturn == null) {
                throw OdyExceptionFactory.businessException("060483");
            }
            // The base-currency code is always taken from the server lookup, never from the
            // request.
            arFeeBillInfoDTO.setBcCurrencyCode(currencyReturn.getCurrencyCode());
            // 客户类型字典值映射 CustomerTypeEnum
            String financeCustomerType = CustomerTypeEnum.merchantToFinanceCustomerType(String.valueOf(arFeeBillInfoDTO.getPartyType()));
            // The merchant-side party type is mapped to a finance customer type, and only a
            // numeric result replaces it; a null or non-numeric mapping leaves partyType as sent.
            // For example, a mapping result of "2" sets partyType to 2.
            if (financeCustomerType != null && StringUtils.isNumeric(financeCustomerType)) {
                arFeeBillInfoDTO.setPartyType(Integer.parseInt(financeCustomerType));
            }
            arMerchantFeeManage.saveFeeBillWithTx(arFeeBillInfoDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_01.getName());
        }
    }

    @PostMapping("/selectFeeBillInfo")
    @ResponseBody
    public Object selectFeeBillInfo(@RequestBody ArMerchantFeeDTO params) {
        try {
            ArMerchantFeeDetailDTO arFeeBillDetailDTO = new ArMerchantFeeDetailDTO();
            // Only feeCode from the request body is used for the detail lookup; all other fields
            // are ignored.
            arFeeBillDetailDTO.setFeeCode(params.getFeeCode());
            List<ArMerchantFeeDetailPO> arMerchantFeeList = arMerchantFeeManage.queryFeeBillDetailByFeeCode(arFeeBillDetailDTO);
            return successReturnObject(arMerchantFeeList);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL.getName());
        }
    }

    @PostMapping("/updateFeeBill")
    @ResponseBody
    public Object updateFeeBillInfo(@RequestBody ArMerchantFeeInfoDTO arFeeBillInfoDTO) {
        try {
            // The id identifies the bill to change; without it the call fails before the manager
            // is reached.
            if (arFeeBillInfoDTO.getId() == null) {
                return failReturnObject("缺少参数");
            }
            // Update time and username are stamped on the server, overriding any values in the
            // request body.
            arFeeBillInfoDTO.setUpdateTime(new Date());
            arFeeBillInfoDTO.setUpdateUsername(UserContainer.getUserInfo().getUsername());

            arMerchantFeeManage.updateFeeBillWithTx(arFeeBillInfoDTO);

            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            // Same split as in saveFeeBill, done here with instanceof: finance messages pass
            // through, and other errors map to ERR_FEEBILL_02.
            if (e instanceof FinanceException) {
                return failReturnObject(((FinanceException) e).getMessage());
            } else {
                return failReturnObject(FinExceptionEnum.ERR_FEEBILL_02.getName());
            }
        }
    }

    @PostMapping("/removeFeeBill")
    @ResponseBody
    public Object removeFeeBill(@RequestBody ArMerchantFeeDTO arFeeBillDTO) throws Exception {
        // Only the id's presence is checked here. Exceptions from the delete are declared rather
        // than caught, so they reach the framework's handling instead of becoming a failure
        // object.
        if (arFeeBillDTO.getId() == null) {
            return failReturnObject("缺少参数");
        }
        arMerchantFeeManage.deleteFeeBillWithTx(arFeeBillDTO);

        return successReturnObject();
    }

    @PostMapping("/removeFeeBillDetail")
    @ResponseBody
    public Object removeFeeBillDetail(@RequestBody ArMerchantFeeDetailDTO arFeeBillDetailDTO) throws Exception {
        // Same pattern as removeFeeBill, applied to a single detail line identified by its own id.
        if (arFeeBillDetailDTO.getId() == null) {
            return failReturnObject("缺少参数");
        }
        arMerchantFeeManage.deleteFeeBillDetailWithTx(arFeeBillDetailDTO);

        return successReturnObject();
    }

    @PostMapping("/auditFeeBill")
    @ResponseBody
    public Object auditFeeBill(@RequestBody ArMerchantFeeDTO arFeeBillDTO) {
        try {
            // Audit time and user are set server-side before delegating; any failure maps to
            // ERR_FEEBILL_08.
            arFeeBillDTO.setAuditTime(new Date());
            arFeeBillDTO.setAuditUsername(UserContainer.getUserInfo().getUsername());
            arMerchantFeeManage.auditFeeBillWithTx(arFeeBillDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_FEEBILL_08.getName());
        }

    }

    /**
     * 费用单导出
     *
     * @param queryContent
     * @param response
     */
    @GetMapping("/exportFeeBill")
    @ResponseBody
    public void exportFeeBill(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
        // Declared outside the try so the finally block can close it even when the export fails
        // partway.
        OutputStream outputStream = null;
        try {
            // The filter arrives as URL-encoded JSON in a GET parameter. It is decoded as UTF-8,
            // then parsed into the same DTO the list endpoint uses.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ArMerchantFeeDTO arFeeBillDTO = JsonUtils.JsonStringToObject(requestStr, ArMerchantFeeDTO.class);
            outputStream = response.getOutputStream();
            PageResult<ArMerchantFeeDTO> pageResult;
            // This stays null when a specific merchant is requested, and is read again when the
            // default headers decide on the merchant column.
            List<Long> authMerchantIds = null;
            if (arFeeBillDTO.getMerchantId() == null) {
                authMerchantIds = SessionHelper.getMerchantIds();
                arFeeBillDTO.setMerchantIds(authMerchantIds);
            }
            // Maps currency code to display name. Entries with empty codes are skipped, and when a
            // code repeats, the last name wins.
            Map<String, String> currencyTypeMap = new HashMap<>();//币别
            CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
            List<CurrencyTypePO> currencyTypeList = currencyTypeManage.getCurrencyTypeAllList(currencyTypeDTO);
            if (CollectionUtils.isNotEmpty(currencyTypeList)) {
                for (CurrencyTypePO currencyType : currencyTypeList) {
                    if (StringUtils.isNotEmpty(currencyType.getCurrencyCode())) {
                        currencyTypeMap.put(currencyType.getCurrencyCode(), currencyType.getCurrencyName());
                    }
                }
            }

            arFeeBillDTO.setExport(true);
            // The export flag set just above is passed into the same queryFeeBills call the paged
            // list uses.
            pageResult = arMerchantFeeManage.queryFeeBills(arFeeBillDTO);


            //1.设置响应内容类型和下载文件名
            response.setContentType("application/vnd.ms-Excel");
            // The extended filename* form takes charset'language'value, so the non-ASCII file name
            // is percent-encoded in UTF-8 and .xlsx is appended.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("客户费用单", "UTF-8") + ".xlsx");

            List<ArMerchantFeeDTO> dataList = pageResult.getListObj();
            for (ArMerchantFeeDTO arMerchantFeeDTO:
                    dataList) {
                // The code is replaced in place by its currency name, so the column labelled as a
                // name shows names. A code missing from the map becomes null.
                arMerchantFeeDTO.setCurrencyCode(currencyTypeMap.get(arMerchantFeeDTO.getCurrencyCode()));
            }
            Map<String, String> headMap=null;
            /**
             * 查看excel表头导出是否配置，若配置则获取
             */
            headMap = ExcelExportUtils.getExportHeadMap("arMerchantFeeExport");

            if (headMap == null) {
                // LinkedHashMap keeps the columns in insertion order, so merchantName, when
                // present, comes first.
                headMap = new LinkedHashMap<>();
                // Beyond the inline rule, the column is also omitted whenever a specific
                // merchantId was requested, because authMerchantIds is then null. For example, a
                // session scope of 3 merchants adds the column, while a scope of 1 does not.
                if (CollectionUtils.isNotEmpty(authMerchantIds) && authMerchantIds.size() > 1) {
                    headMap.put("merchantName", "商家名称"); //只有商家有多个时才导出该字段
                }
                headMap.put("storeCode", "店铺编码");
                headMap.put("storeName", "店铺名称");
                headMap.put("partyTypeText", "客户类型");
                headMap.put("partyCode", "客户编码");
                headMap.put("partyName", "客户名称");
                headMap.put("feeCode", "费用单号");
                headMap.put("billTypeText", "费用单类型");
                headMap.put("currencyCode", "币别名称");
                headMap.put("exchangeRate", "汇率");
                headMap.put("feeAmt", "费用金额");
                headMap.put("statusText", "审核状态");
                headMap.put("settlementStatusText", "结算状态");
                headMap.put("createUsername", "制单人");
                headMap.put("createTime", "制单时间");
                headMap.put("auditUsername", "审核人");
                headMap.put("auditTime", "审核时间");
            }

            //2.自定义的工具类把数据写入到输出流中
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, dataList);
            try {
                workbook.write(outputStream);
                outputStream.flush();
            } finally {
                // SXSSFWorkbook streams rows through temporary files; dispose runs in finally so
                // those files are removed whether or not the write succeeds.
                workbook.dispose();
            }

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ArMerchantFeeController.class).error(e.getMessage(), e);
            // The status can only be reset if nothing has been sent yet; once part of the
            // spreadsheet is committed, the partial response is left as is.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            //3.关闭输出流
            try {
                // Close failures are caught and logged on their own, so they cannot replace an
                // exception already handled above.
                if(outputStream!=null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }
}
