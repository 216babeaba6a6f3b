/*
 * Serves the merchant bill screens: paged and detail queries, lookups of linked wholesale rows,
 * fees and unsettled items, state-changing actions, and an Excel export. Each handler checks its
 * required request fields and fills in context values such as company id, user name or paging. It
 * then calls a manage bean and wraps the outcome with BaseAction's successReturnObject or
 * failReturnObject. Create, save, delete, confirm, audit and reset each call a manage method
 * ending in WithTx. Besides its injected beans the controller holds no state, and caught
 * exceptions become failure responses rather than being rethrown. The export instead writes a
 * workbook to the servlet stream and, if still possible, answers failure with status 500.
 */
package com.calvatro.finance.web.ar.bill;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.ap.invoice.ApSupplierInvoiceManage;
import com.calvatro.finance.business.manage.ar.bill.ArMerchantBillFeeManage;
import com.calvatro.finance.business.manage.ar.bill.ArMerchantBillInvoiceManage;
import com.calvatro.finance.business.manage.ar.bill.ArMerchantBillManage;
import com.calvatro.finance.business.manage.ar.bill.ArMerchantBillWholesaleManage;
import com.calvatro.finance.business.manage.chk.customer.ChkCustomerSoManage;
import com.calvatro.finance.model.constant.ap.ApSupplierFeeConst;
import com.calvatro.finance.model.constant.ar.ArMerchantBillConst;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillFeeDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillWholesaleDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoDTO;
import com.calvatro.finance.model.enums.CustomerTypeEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillInvoicePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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

@Controller
@RequestMapping("arMerchantBill")
public class ArMerchantBillController extends BaseAction {
    /**
     * Class logger shared by the handlers; the export handler logs through
     * LogUtils.getLogger(this) instead.
     */
    private static final Logger logger = LogUtils.getLogger(ArMerchantBillController.class);

    /**
     * Main bill service: paging, lookup, and the transactional create, save, delete, confirm,
     * audit and reset operations all go through it.
     */
    @Resource
    private ArMerchantBillManage arMerchantBillManage;

    /**
     * Supplies the wholesale rows linked to a bill, used both by the detail view and by
     * queryRelatedWholesaleList.
     */
    @Resource
    private ArMerchantBillWholesaleManage arMerchantBillWholesaleManage;

    /**
     * Returns the invoice link rows for a bill; their invoiceId values drive the supplier invoice
     * lookup in the detail view.
     */
    @Resource
    private ArMerchantBillInvoiceManage arMerchantBillInvoiceManage;

    /**
     * Used both for a bill's fee rows and for the paged list of a customer's unsettled fees.
     */
    @Resource
    private ArMerchantBillFeeManage arMerchantBillFeeManage;

    /**
     * Only used by queryUnSettleCustomerSo, which passes it the whole paging request.
     */
    @Resource
    private ChkCustomerSoManage chkCustomerSoManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * Resolves supplier invoice records from the invoice ids collected in the detail view.
     */
    @Autowired
    private ApSupplierInvoiceManage apSupplierInvoiceManage;


    /**
     * 查询应收单
     *
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("/queryArMerchantBillList")
    @ResponseBody
    public Object queryArMerchantBillList(@RequestBody PagerRequestVO<ArMerchantBillDTO> pagerRequestVO) {
        // All four values are required: the DTO carries the filters, and the two paging values are
        // copied into it below, so a missing page number or page size is rejected here before any
        // query runs.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        ArMerchantBillDTO requestDTO = pagerRequestVO.getObj();
        try {
            if (requestDTO == null) {
                throw OdyExceptionFactory.businessException("060492");
            }
            // The manage layer reads paging from the DTO, not from the wrapper, so both values are
            // copied before the call; for example page 2 with 20 per page becomes currentPage 2
            // and itemsPerPage 20 on requestDTO.
            requestDTO.setCurrentPage(pagerRequestVO.getCurrentPage());
            requestDTO.setItemsPerPage(pagerRequestVO.getItemsPerPage());
            PageResult<ArMerchantBillDTO> pageResult = arMerchantBillManage.pageQueryArMerchantBillList(requestDTO);
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }

    /**
     * 根据结算单号，查询应收单详情
     *
     * @param requestDTO
     * @return
     */
    @PostMapping("queryArMerchantBillDetail")
    @ResponseBody
    public Object queryArMerchantBillDetail(@RequestBody ArMerchantBillDTO requestDTO) {
        try {
            ArMerchantBillDTO arMercchantBillDetailReturn = new ArMerchantBillDTO();
            // The bill code is the only checked key; merchant and party ids are passed on to the
            // sub-queries below as given.
            if (requestDTO.getBillCode() == null) {
                throw OdyExceptionFactory.businessException("060493");
            }
            // This lookup only confirms that a bill matches the request; its rows are not
            // returned, and the response is built on the request object instead.
            List<ArMerchantBillDTO> resultList = arMerchantBillManage.queryArMerchantBillList(requestDTO);
            if (CollectionUtils.isEmpty(resultList)) {
                return failReturnObject("\u7ecf\u9500\u5546\u7ed3\u7b97\u5355\u53f7\u4e0d\u5b58\u5728\uff1a" + requestDTO.getBillCode());
            }
            // From here the request DTO itself becomes the response, so every field the caller
            // sent is echoed back with the lists below attached.
            arMercchantBillDetailReturn = requestDTO;

            ArMerchantBillWholesaleDTO arInputWholesale = new ArMerchantBillWholesaleDTO();
            arInputWholesale.setBillCode(requestDTO.getBillCode());
            arInputWholesale.setMerchantId(requestDTO.getMerchantId());
            // The bill's party id goes into the wholesale query's customerId field, while the fee
            // query below sets it as partyId.
            arInputWholesale.setCustomerId(requestDTO.getPartyId());
            List<ArMerchantBillWholesaleDTO> arMerchantBillWholesaleList = arMerchantBillWholesaleManage.queryArMerchantBillWholesales(arInputWholesale);
            if (CollectionUtils.isNotEmpty(arMerchantBillWholesaleList)) {
                // Each row is enriched in place with a dictionary text for its refOrderType before
                // the list is attached.
                for (ArMerchantBillWholesaleDTO wholesaleDTO : arMerchantBillWholesaleList) {
                    //售后销退订单类型
                    wholesaleDTO.setRefOrderTypeText(DictionaryUtil.getDicValue("chk.customer.so.chkOrderType", wholesaleDTO.getRefOrderType()));
                }
                // Lists are attached only when non-empty, so an empty result leaves whatever the
                // request held in that field.
                arMercchantBillDetailReturn.setArMerchantBillWholesaleList(arMerchantBillWholesaleList);
            }
            // The fee query uses the same bill code, merchant id and party id as the wholesale
            // query above.
            ArMerchantBillFeeDTO arBillFeeQueryDTO = new ArMerchantBillFeeDTO();
            arBillFeeQueryDTO.setBillCode(requestDTO.getBillCode());
            arBillFeeQueryDTO.setMerchantId(requestDTO.getMerchantId());
            arBillFeeQueryDTO.setPartyId(requestDTO.getPartyId());
            List<ArMerchantBillFeeDTO> arMerchantBillFeeList = arMerchantBillFeeManage.queryArMerchantBillFees(arBillFeeQueryDTO);
            if (CollectionUtils.isNotEmpty(arMerchantBillFeeList)) {
                for (ArMerchantBillFeeDTO billFeeDTO : arMerchantBillFeeList) {
                    //费用单类型
                    billFeeDTO.setBillTypeText(DictionaryUtil.getDicValue("arMerchantFeeBillType", billFeeDTO.getBillType()));
                }
                arMercchantBillDetailReturn.setArMerchantBillFeeList(arMerchantBillFeeList);
            }
            //发票
            ArMerchantBillInvoicePO query = new ArMerchantBillInvoicePO();
            query.setBillCode(requestDTO.getBillCode());
            // The invoice link query is scoped by bill code and the current company from
            // SystemContext, not by merchant or party.
            query.setCompanyId(SystemContext.getCompanyId());
            List<ArMerchantBillInvoicePO> invoiceList = arMerchantBillInvoiceManage.queryArMerchantBillInvoices(query);
            // Guarding on a non-empty list keeps the supplier invoice lookup from running with an
            // empty id list.
            if (CollectionUtils.isNotEmpty(invoiceList)) {
                arMercchantBillDetailReturn.setArMerchantBillInvoiceList(invoiceList);
                // Collects one invoiceId per link row and keeps duplicates; links to invoices 5, 5
                // and 9 give the list [5, 5, 9].
                List<Long> ids = invoiceList.stream().map(ArMerchantBillInvoicePO::getInvoiceId).collect(Collectors.toList());
                List<ApSupplierInvoiceVO> list = apSupplierInvoiceManage.list(new Q().in("id", ids));
                // The supplier invoice view objects are converted to ApSupplierInvoiceDTO before
                // attaching, so the response carries DTOs rather than VOs.
                arMercchantBillDetailReturn.setApSupplierInvoiceList(IEntity.convertToList(list,ApSupplierInvoiceDTO.class));
            }

            return successReturnObject(arMercchantBillDetailReturn);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }

    /**
     * 应收单关联的销退单
     *
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("queryRelatedWholesaleList")
    @ResponseBody
    public Object queryRelatedWholesaleList(@RequestBody PagerRequestVO<ArMerchantBillWholesaleDTO> pagerRequestVO) {
        // The wrapper's paging fields are not read here; only the filter object is required.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            return failReturnObject("query.parameter.missing");
        }
        ArMerchantBillWholesaleDTO arInputWholesale = pagerRequestVO.getObj();
        // This check sits outside the try block because obj is already known to be non-null;
        // without a bill code the query is never run.
        if (arInputWholesale.getBillCode() == null) {
            return failReturnObject("\u67e5\u8be2\u7ed3\u7b97\u5355\u5173\u8054\u5bf9\u8d26\u5355\u7684\u7ed3\u7b97\u5355\u53f7\u53c2\u6570\u7f3a\u5931");
        }

        try {
            // The manage call returns the full list, which is wrapped below as a single page.
            List<ArMerchantBillWholesaleDTO> arMerchantBillWholesaleList = arMerchantBillWholesaleManage.queryArMerchantBillWholesales(arInputWholesale);
            PageResult<ArMerchantBillWholesaleDTO> pageResult = new PageResult<>();
            // Total is the size of the returned list, so 3 rows give total 3; an empty or null
            // result yields a PageResult with neither list nor total set.
            if (CollectionUtils.isNotEmpty(arMerchantBillWholesaleList)) {
                pageResult.setListObj(arMerchantBillWholesaleList);
                pageResult.setTotal(arMerchantBillWholesaleList.size());
            }
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }

    /**
     * 应收单关联的费用单
     *
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("queryRelatedFeeList")
    @ResponseBody
    public Object queryRelatedFeeList(@RequestBody PagerRequestVO<ArMerchantBillFeeDTO> pagerRequestVO) {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            logger.error("query.parameter.missing");
            return failReturnObject("query.parameter.missing");
        }
        ArMerchantBillFeeDTO arBillFeeQueryDTO = pagerRequestVO.getObj();
        // As with the wholesale list, a bill code is required before any fee query is run.
        if (arBillFeeQueryDTO.getBillCode() == null) {
            return failReturnObject("\u67e5\u8be2\u7ed3\u7b97\u5355\u5173\u8054\u7684\u8d39\u7528\u5355\u7ed3\u7b97\u5355\u53f7\u53c2\u6570\u7f3a\u5931");
        }
        try {
            // Every fee row for the bill is returned together in one PageResult, with total equal
            // to the row count; paging on the wrapper is ignored.
            List<ArMerchantBillFeeDTO> arMerchantBillFeeList = arMerchantBillFeeManage.queryArMerchantBillFees(arBillFeeQueryDTO);
            PageResult<ArMerchantBillFeeDTO> pageResult = new PageResult<>();
            if (CollectionUtils.isNotEmpty(arMerchantBillFeeList)) {
                pageResult.setListObj(arMerchantBillFeeList);
                pageResult.setTotal(arMerchantBillFeeList.size());
            }
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }

    /**
     * 查询客户未结清的费用单
     *
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("/queryUnSettleCustomerFee")
    @ResponseBody
    public Object queryUnSettleCustomerFee(@RequestBody PagerRequestVO<ArMerchantFeeDTO> pagerRequestVO) {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            logger.error("query.parameter.missing");
            return failReturnObject("query.parameter.missing");
        }
        ArMerchantFeeDTO queryInputDTO = pagerRequestVO.getObj();
        // Both merchant and party ids must be present before the unsettled-fee query.
        if (queryInputDTO.getMerchantId() == null || queryInputDTO.getPartyId() == null) {
            return failReturnObject("\u5546\u5bb6\u53f7\u6216\u5ba2\u6237\u53f7\u4e3a\u7a7a");
        }
        try {
            // Paging is copied into the DTO through setCurrentPage and setItemPerPage; these
            // values are not checked above, so nulls are copied as nulls.
            queryInputDTO.setCurrentPage(pagerRequestVO.getCurrentPage());
            queryInputDTO.setItemPerPage(pagerRequestVO.getItemsPerPage());
            PageResult<ArMerchantFeeDTO> pageResult = arMerchantBillFeeManage.queryUnSettleCustomerFee(queryInputDTO);
            return successReturnObject(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }

    }

    /**
     * 新增应收单信息
     *
     * @param requestDTO
     * @return
     */
    @PostMapping("createArMerchantBill")
    @ResponseBody
    public Object createArMerchantBill(@RequestBody ArMerchantBillDTO requestDTO) {
        try {
            // Party and merchant ids are mandatory; other fields are filled from context or passed
            // on to the transactional create.
            if (requestDTO == null || requestDTO.getPartyId() == null || requestDTO.getMerchantId() == null) {
                throw OdyExceptionFactory.businessException("060494");
            }
            //查询商家名称
            List<AuthMerchantDTO> merchantList = EmployeeContainer.getMerchantInfo().getAuthMerchantList();
            // The merchant name comes from the logged-in employee's authorised merchants: the
            // first entry whose merchantId equals the request's sets the name and the loop stops,
            // and if none matches the caller's merchantName is kept.
            if (CollectionUtils.isNotEmpty(merchantList)) {
                for (AuthMerchantDTO authMerchantDTO : merchantList) {
                    // Objects.equals compares the boxed ids by value and tolerates nulls, where ==
                    // on two Long objects would compare references.
                    if (Objects.equals(requestDTO.getMerchantId(), authMerchantDTO.getMerchantId())) {
                        requestDTO.setMerchantName(authMerchantDTO.getMerchantName());
                        break;
                    }
                }
            }
            // Company and creator come from the server-side context, overriding any values in the
            // request body.
            requestDTO.setCompanyId(SystemContext.getCompanyId());
            requestDTO.setCreateUsername(EmployeeContainer.getUserInfo().getUsername());
            // The incoming partyType is mapped through
            // CustomerTypeEnum.merchantToFinanceCustomerType from its string form; a null
            // partyType skips the mapping.
            String financeCustomerType = requestDTO.getPartyType() == null ? null : CustomerTypeEnum.merchantToFinanceCustomerType(requestDTO.getPartyType().toString());
            // If the mapping gives null, the original partyType is kept; otherwise the returned
            // string is parsed back to an Integer, and non-numeric text would throw
            // NumberFormatException into the generic catch.
            if (financeCustomerType != null) {
                requestDTO.setPartyType(Integer.valueOf(financeCustomerType));
            }
            // Persistence happens inside createArMerchantBillWithTx; this handler only returns an
            // empty success.
            arMerchantBillManage.createArMerchantBillWithTx(requestDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }


    /**
     * 查询客户未结清对账单
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryUnSettleCustomerSo")
    @ResponseBody
    public Object queryUnSettleCustomerSo(@RequestBody PagerRequestVO<ChkCustomerSoDTO> pageRequestVO) {
        try {
            // This handler has a single catch: every exception is answered with the ERR_CHK_01
            // name followed by the exception's message, and nothing is written to the class
            // logger.
            ChkCustomerSoDTO queryInputDTO = pageRequestVO.getObj();
            if (queryInputDTO == null) {
                throw OdyExceptionFactory.businessException("060045");
            }
            // A statement query needs both merchantId and customerId.
            if (queryInputDTO.getMerchantId() == null || queryInputDTO.getCustomerId() == null) {
                throw OdyExceptionFactory.businessException("060495");
            }
            // The whole paging wrapper is passed down, so the manage layer reads page and size
            // from it directly.
            PageResult<ChkCustomerSoDTO> result = chkCustomerSoManage.queryUnSettleCustomerSo(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject(FinExceptionEnum.ERR_CHK_01.getName() + e.getMessage());
        }
    }

    /**
     * 初始化客户结算单信息
     *
     * @param requestDTO
     * @return
     */
    @PostMapping("initArMerchantBill")
    @ResponseBody
    public Object initArMerchantBill(@RequestBody ArMerchantBillDTO requestDTO) {
        try {
            // A fresh bill code is made from DBAspect.getUUID through String.valueOf; nothing is
            // saved here, and the values are only returned to prefill a new bill.
            String code = String.valueOf(DBAspect.getUUID());
            ArMerchantBillDTO arMerchantBillDTO = new ArMerchantBillDTO();
            arMerchantBillDTO.setBillCode(code);
            arMerchantBillDTO.setStatus(requestDTO.getStatus());
            // statusText is looked up from the requested status with
            // ArMerchantBillStatus.getLableByValue.
            arMerchantBillDTO.setStatusText(ArMerchantBillConst.ArMerchantBillStatus.getLableByValue(requestDTO.getStatus()));
            // createTime is the server's current time, not a stored value.
            arMerchantBillDTO.setCreateTime(new Date());
            return successReturnObject(arMerchantBillDTO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }

    /**
     * 删除销售结算
     *
     * @param queryDTO
     * @return
     */
    @PostMapping("deleteArMerchantBill")
    @ResponseBody
    public Object deleteArMerchantBill(@RequestBody ArMerchantBillDTO queryDTO) {
        // Only the id is checked; whether the bill may be deleted is left to
        // deleteArMerchantBillWithTx.
        if (queryDTO == null || queryDTO.getId() == null) {
            return failReturnObject("error.deleting.statement.parameter");
        }
        try {
            arMerchantBillManage.deleteArMerchantBillWithTx(queryDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }

    /**
     * 保存销售结算单
     *
     * @param queryDTO
     * @return
     */
    @PostMapping("saveArMerchantBill")
    @ResponseBody
    public Object saveArMerchantBill(@RequestBody ArMerchantBillDTO queryDTO) {
        if (queryDTO == null || queryDTO.getId() == null) {
            return failReturnObject("\u4fdd\u5b58\u7ed3\u7b97\u5355\u53c2\u6570\u9519\u8bef");
        }
        try {
            // Update time and user are stamped before the transactional save; the user comes from
            // UserContainer, while create takes it from EmployeeContainer.
            queryDTO.setUpdateTime(new Date());
            queryDTO.setUpdateUsername(UserContainer.getUserInfo().getUsername());
            arMerchantBillManage.saveMerchantBillWithTx(queryDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }


    /**
     * 销售结算确认
     *
     * @param queryDTO
     * @return
     */
    @PostMapping("confirmArMerchantBill")
    @ResponseBody
    public Object confirmArMerchantBill(@RequestBody ArMerchantBillDTO queryDTO) {
        // Needs only the bill id; any state checks belong to confirmArMerchantBillWithTx.
        if (queryDTO == null || queryDTO.getId() == null) {
            return failReturnObject("\u8bf7\u9009\u62e9\u9700\u8981\u786e\u8ba4\u7684\u5e94\u6536\u5355");
        }
        try {
            arMerchantBillManage.confirmArMerchantBillWithTx(queryDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }


    /**
     * 销售结算审核
     *
     * @param queryDTO
     * @return
     */
    @PostMapping("auditArMerchantBill")
    @ResponseBody
    public Object auditArMerchantBill(@RequestBody ArMerchantBillDTO queryDTO) {
        if (queryDTO == null || queryDTO.getId() == null) {
            return failReturnObject("\u8bf7\u9009\u62e9\u9700\u8981\u5ba1\u6838\u7684\u7ecf\u9500\u5546\u7ed3\u7b97\u5355");
        }
        try {
            // The auditor and audit time are set on the DTO before the call so the transactional
            // audit receives them.
            queryDTO.setAuditUsername(UserContainer.getUserInfo().getUsername());
            queryDTO.setAuditTime(new Date());
            arMerchantBillManage.auditArMerchantBillWithTx(queryDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }


    /**
     * 销售结算重置
     *
     * @param queryDTO
     * @return
     */
    @PostMapping("resetArMerchantBill")
    @ResponseBody
    public Object resetArMerchantBill(@RequestBody ArMerchantBillDTO queryDTO) {
        // Requires the id only; the reset itself runs in resetArMerchantBillWithTx.
        if (queryDTO == null || queryDTO.getId() == null) {
            return failReturnObject("\u8bf7\u9009\u62e9\u9700\u8981\u91cd\u7f6e\u7684\u5e94\u6536\u5355");
        }
        try {
            arMerchantBillManage.resetArMerchantBillWithTx(queryDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("\u7cfb\u7edf\u5f02\u5e38");
        }
    }


    /**
     * 导出销售结算列表
     *
     * @param response
     * @param queryContent
     */
    @GetMapping("exportArMerchantBillList")
    @ResponseBody
    public void exportArMerchantBillList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Declared outside the try so the finally block can close it whichever path the method
        // takes.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // Request parameters arrive already decoded, so this decodes one more layer; the
            // caller is expected to URL-encode the JSON text itself before putting it into the
            // query string.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ArMerchantBillDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, ArMerchantBillDTO.class);
            // The export asks the paged query for page 1 with 10000 items, so one call fetches at
            // most that page.
            requestDTO.setCurrentPage(1);
            requestDTO.setItemsPerPage(10000);

            //组装商家权限
            if (UserContainer.isLogin()) {
                // When a user is logged in, the session's merchant ids replace any merchantIds
                // sent in queryContent; otherwise the request's own list is used.
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                requestDTO.setMerchantIds(authMerchantIds);
            }

            //分页查询结算单
            PageResult<ArMerchantBillDTO> pageResult = arMerchantBillManage.pageQueryArMerchantBillList(requestDTO);
            //提取结算单列表
            List<ArMerchantBillDTO> merchantBillList = pageResult.getListObj();
            //费用金额为空时置为0
            if (CollectionUtils.isNotEmpty(merchantBillList)) {
                // Only the two fee amounts are defaulted to zero, so those columns show 0 instead
                // of blanks; other amounts are written as they come.
                for (ArMerchantBillDTO bill : merchantBillList) {
                    bill.setFeeReceiptAmt(bill.getFeeReceiptAmt() == null ? BigDecimal.ZERO : bill.getFeeReceiptAmt());
                    bill.setFeePaymentAmt(bill.getFeePaymentAmt() == null ? BigDecimal.ZERO : bill.getFeePaymentAmt());
                }
            }

            // Headers are set before anything is written, since they cannot change once the
            // response is committed.
            response.setContentType("application/vnd.ms-Excel");
            // The file name depends on the party type: a match with the finance platform code of
            // CustomerType_7 picks the first name, anything else, including a null partyType,
            // picks the second.
            if (requestDTO.getPartyType() != null && Objects.equals(requestDTO.getPartyType().toString(), CustomerTypeEnum.CustomerType_7.getFinancePlatformCustomerType())){
                // The filename* form with a charset prefix lets the percent-encoded name be read
                // as UTF-8; URLEncoder turns spaces into plus signs.
                response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("\u5546\u5bb6\u95f4\u9500\u552e\u7ed3\u7b97\u5355", "UTF-8") + ".xlsx");
            }else {
                response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("\u5927\u5ba2\u6237\u9500\u552e\u7ed3\u7b97\u5355", "UTF-8")  + ".xlsx");
            }

            // A LinkedHashMap keeps keys in insertion order, so the order of the puts below is the
            // order the header entries reach ExcelExportUtils.
            Map headMap = new LinkedHashMap();
            // The merchant name column is added first only for PLATFORM_ONE, giving 15 entries in
            // that case and 14 otherwise.
            if (ApSupplierFeeConst.PLATFORM_ONE.equals(requestDTO.getPlatForm())) {
                headMap.put("merchantName", "\u5546\u5bb6\u540d\u79f0");
            }
            headMap.put("billCode", "\u7ed3\u7b97\u5355\u53f7");
            headMap.put("partyTypeText", "\u5ba2\u6237\u7c7b\u578b");
            headMap.put("partyName", "\u5ba2\u6237\u540d\u79f0");
            headMap.put("currencyCode", "\u7ed3\u7b97\u5e01\u522b");
            headMap.put("chkBillWithTaxAmt", "\u9500\u9000\u8d27\u603b\u91d1\u989d");
            headMap.put("feeReceiptAmt", "\u8d39\u7528\u5e94\u6536\u91d1\u989d");
            headMap.put("feePaymentAmt", "\u8d39\u7528\u5e94\u4ed8\u91d1\u989d");
            headMap.put("receivableAmt", "\u6700\u7ec8\u5e94\u6536\u91d1\u989d");
            headMap.put("receiptAmt", "\u5df2\u6536\u91d1\u989d");
            headMap.put("statusText", "\u5f53\u524d\u72b6\u6001");
            headMap.put("createTime", "\u5236\u5355\u65f6\u95f4");
            headMap.put("createUsername", "\u5236\u5355\u4eba");
            headMap.put("auditTime", "\u5ba1\u6838\u65f6\u95f4");
            headMap.put("auditUsername", "\u5ba1\u6838\u4eba");

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, merchantBillList);

            // Calling dispose in finally removes the temporary files SXSSFWorkbook keeps while
            // streaming rows, even when writing to the response fails.
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Reset is only allowed before commit; once bytes have been sent, the partial file
            // stays and only the log records the failure.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // The stream is closed whether the export succeeded or not; a failure while closing is
            // only logged, since the response can no longer carry an error.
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
