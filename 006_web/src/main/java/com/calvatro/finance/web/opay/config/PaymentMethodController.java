/*
 * Serves JSON POST endpoints under the paymentMethod path for payment-method configuration held by
 * a remote pay-config facade, paged reconciliation and settlement queries, commission-rate rules
 * with a change log, and manual account-adjustment tasks with an approval step. Payment-method
 * writes first look up existing rows through queryMethodList, either to block duplicates or to
 * require that the row exists. Most query endpoints share guard helpers that demand at least one
 * time bound or order number and reject ranges that DateUtil.checkDate flags as longer than 90
 * days. Each of those list endpoints has a count twin behind the same guard. Approving a manual
 * task rewrites reconciliation amounts and consistency flags through updateVue before the task row
 * is saved. Exports and imports are handed to DataExporter or DataImporter handlers, and the
 * endpoint answers with the created DataTask instead of file content.
 */
package com.calvatro.finance.web.opay.config;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.facade.facade.OpayServiceFacade;
import com.calvatro.finance.business.manage.bill.ManualBillExportHandler;
import com.calvatro.finance.business.manage.bill.ManualBillImportHandler;
import com.calvatro.finance.business.manage.bill.ReconciliationAccountAdjustmentManage;
import com.calvatro.finance.business.manage.bill.ReconciliationCommissionRateLogManage;
import com.calvatro.finance.business.manage.bill.ReconciliationCommissionRateManage;
import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.business.manage.bill.ReconciliationVueExportHandler;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.business.manage.fin.ReconciliationResultService;
import com.calvatro.finance.business.manage.fin.exportHandler.AliPayBillingDetailsExportHandler;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationAccountAdjustmentMapper;
import com.calvatro.finance.business.mapper.fin.so.SoFinancialStatementsMapper;
import com.calvatro.finance.business.mapper.fin.so.WxBillingDetailsMapper;
import com.calvatro.finance.model.constant.ordersyn.OrderSynConst;
import com.calvatro.finance.model.dto.ReconciliationFileDTO;
import com.calvatro.finance.model.dto.WxBillingDetailsDTO;
import com.calvatro.finance.model.dto.bill.ReconciliationAccountAdjustmentDTO;
import com.calvatro.finance.model.dto.bill.ZyyReconciliationDTO;
import com.calvatro.finance.model.dto.fin.SoFinancialStatementsDTO;
import com.calvatro.finance.model.enums.PlatformEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.po.bill.BillingDetailsResponse;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.finance.model.po.bill.ReconciliationCommissionRatePO;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.bill.BillDetailVO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateLogVO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateVO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.bill.ZyyReconciliationVO;
import com.calvatro.finance.model.vo.fin.ReconciliationResultVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.WebUtils;
import com.calvatro.soa.BeanUtils;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;

import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ody.soa.opay.request.PayConfigQueryPaymentMethodListRequest;
import ody.soa.opay.request.PayConfigSavePaymentMethodRequest;
import ody.soa.opay.response.PayConfigQueryPaymentMethodListResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Spring MVC controller whose handlers write their return value as the response body; all are POST
 * mappings except exportReconciliationVueData, whose plain RequestMapping accepts any method.
 */
@Controller
@RequestMapping("paymentMethod")
public class PaymentMethodController extends BaseAction {
    private static final Logger logger = LoggerFactory.getLogger(PaymentMethodController.class);
    private static final Integer ADMIN_PLATFORM_ID = 1;

    /**
     * Remote payment-configuration service. Every payment-method read and write in this controller
     * goes through it, including deletes, which are sent as saves.
     */
    @Autowired
    private OpayServiceFacade opayServiceFacade;

    @Resource
    private ReconciliationFileManage reconciliationFileManage;

    @Resource
    private ReconciliationCommissionRateManage rateManage;

    @Resource
    private ReconciliationCommissionRateLogManage rateLogManage;

    @Resource
    private ReconciliationVueManage vueManage;

    /**
     * One mapper serves several reads here: the transfer amounts per order and task, the Zyy bill
     * list and count, the return bills used by refundCalculation, and the order lookup that gates
     * adding a manual task.
     */
    @Resource
    private SoFinancialStatementsMapper soFinancialStatementsMapper;
    /**
     * Runs report exports with one handler per report; each call returns an ExportContext whose
     * "task" entry is the DataTask sent back to the caller.
     */
    @Resource
    private DataExporter dataExporter;
    @Resource
    private ReconciliationVueExportHandler reconciliationVueExportHandler;
    /**
     * Store for manual adjustment tasks; the details endpoints read it, while addManualBill and
     * auditManualBill write it.
     */
    @Resource
    private ReconciliationAccountAdjustmentManage adjustmentManage;

    @Resource
    private DataImporter dataImporter;

    @Resource
    private ManualBillExportHandler manualBillExportHandler;

    @Resource
    private ManualBillImportHandler manualBillImportHandler;

    @Resource
    private WxBillingDetailsMapper wxBillingDetailsMapper;

    @Resource
    ReconciliationAccountAdjustmentMapper reconciliationAccountAdjustmentMapper;

    @Resource
    AliPayBillingDetailsExportHandler aliPayBillingDetailsExportHandler;

    /**
     * Same type as vueManage; updateVue reads and writes settlement rows through this field, while
     * the query endpoints use vueManage.
     */
    @Resource
    private ReconciliationVueManage reconciliationVueManage;

    /**
     * Holds per-order reconciliation results, which updateVue edits only for adjustment type 5.
     */
    @Resource
    private ReconciliationResultService reconciliationResultService;

    /**
     * 保存支付方式
     *
     * @param paymentMethodDTO
     * @return
     */
    @PostMapping("savePaymentMethod")
    @ResponseBody
    public Object savePaymentMethod(@RequestBody PayConfigSavePaymentMethodRequest paymentMethodDTO) {
        // Creates a payment method after checking that code, name, business type, status and sales
        // channel are present and that queryMethodList finds no matching row. Every failure,
        // including a thrown exception, comes back as a failReturnObject message rather than an
        // HTTP error.
        List<PayConfigQueryPaymentMethodListResponse> paymentMethodDtos = new ArrayList<>();
        try {
            if (paymentMethodDTO == null || paymentMethodDTO.getMethodCode() == null ||
                    paymentMethodDTO.getMethodName() == null || paymentMethodDTO.getBusinessType() == null ||
                    paymentMethodDTO.getStatus() == null || paymentMethodDTO.getSaleChannelCode() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            // The lookup request is built from the save request by copyFrom. If the copied request
            // carries an id, queryMethodList searches by that id alone, so any existing row with
            // that id makes this save fail as a duplicate.
            paymentMethodDtos = queryMethodList(new PayConfigQueryPaymentMethodListRequest().copyFrom(paymentMethodDTO));
            if (!CollectionUtils.isEmpty(paymentMethodDtos)) {
                logger.error("当前支付方式已存在");
                return failReturnObject("支付方式已存在");
            }
            // Tenant and creator defaults are stamped only when no id is sent; a request that
            // already has an id keeps whatever company, level, version and creator it supplied.
            if (paymentMethodDTO.getId() == null) {
                paymentMethodDTO.setCompanyId(SystemContext.getCompanyId());
                paymentMethodDTO.setLevel(1);
                paymentMethodDTO.setVersionNo(0);
                paymentMethodDTO.setCreateUserid(UserContainer.getUserInfo().getUserId());
                paymentMethodDTO.setCreateUsername(UserContainer.getUserInfo().getUsername());
            }
            // Update and soft delete below reuse this same facade call with differently filled
            // requests.
            opayServiceFacade.savePaymentMethod(paymentMethodDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("保存支付方式异常" + e.getMessage(), e);
            return failReturnObject("保存支付方式异常");
        }
    }

    /**
     * 查询
     *
     * @param paymentMethodDTO
     * @return
     */
    @PostMapping("queryPaymentMethodPage")
    @ResponseBody
    public Object queryPaymentMethodPage(@RequestBody PayConfigQueryPaymentMethodListRequest paymentMethodDTO) {
        // Passes the caller's filters to the facade and returns its page as is. A company id from
        // SystemContext, when present, replaces any company id in the request, so the request's
        // own companyId only takes effect when the context has none.
        try {
            if (paymentMethodDTO == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            if (SystemContext.getCompanyId() != null) {
                paymentMethodDTO.setCompanyId(SystemContext.getCompanyId());
            }
            return successReturnObject(opayServiceFacade.queryPaymentMethodList(paymentMethodDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("查询支付方式列表异常:" + e.getMessage(), e);
            return failReturnObject("查询支付方式列表异常");
        }
    }

    /**
     * Soft-deletes a payment method. The id must resolve through queryMethodList, which searches
     * by id when one is present; the row is then resaved with isDeleted set and updater fields
     * taken from UserContainer.
     */
    @PostMapping("deletedPaymentMethod")
    @ResponseBody
    public Object deletedPaymentMethod(@RequestBody PayConfigSavePaymentMethodRequest paymentMethodDTO) {
        List<PayConfigQueryPaymentMethodListResponse> paymentMethodDtos = new ArrayList<>();
        try {
            if (paymentMethodDTO == null || paymentMethodDTO.getId() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            paymentMethodDtos = queryMethodList(new PayConfigQueryPaymentMethodListRequest().copyFrom(paymentMethodDTO));
            if (CollectionUtils.isEmpty(paymentMethodDtos)) {
                logger.error("当前支付方式不存在");
                return failReturnObject("当前支付方式不存在");
            }
            if (paymentMethodDTO.getId() != null) {
                // isDeleted receives the row's own id value rather than a fixed flag value.
                paymentMethodDTO.setIsDeleted(paymentMethodDTO.getId());
                paymentMethodDTO.setUpdateUserid(UserContainer.getUserInfo().getUserId());
                paymentMethodDTO.setUpdateUsername(UserContainer.getUserInfo().getUsername());
            }
            opayServiceFacade.savePaymentMethod(paymentMethodDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("删除支付方式异常" + e.getMessage(), e);
            return failReturnObject("删除支付方式异常");
        }
    }


    /**
     * Updates a payment method with two lookups: first by id to prove the row exists, then by its
     * business keys to find conflicts. Example: updating id 7 whose new code and channel match
     * rows 7 and 9 fails because of row 9, while a match on row 7 alone goes on to the save.
     */
    @PostMapping("updatePaymentMethod")
    @ResponseBody
    public Object updatePaymentMethod(@RequestBody PayConfigSavePaymentMethodRequest paymentMethodDTO) {
        List<PayConfigQueryPaymentMethodListResponse> paymentMethodDtos = new ArrayList<>();
        try {
            if (paymentMethodDTO == null || paymentMethodDTO.getId() == null || paymentMethodDTO.getMethodCode() == null ||
                    paymentMethodDTO.getMethodName() == null || paymentMethodDTO.getBusinessType() == null ||
                    paymentMethodDTO.getStatus() == null || paymentMethodDTO.getSaleChannelCode() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            paymentMethodDtos = queryMethodList(new PayConfigQueryPaymentMethodListRequest().copyFrom(paymentMethodDTO));
            if (CollectionUtils.isEmpty(paymentMethodDtos)) {
                logger.error("当前支付方式不存在");
                return failReturnObject("当前支付方式不存在");
            } else {
                // This request has no id, so queryMethodList takes its attribute branch (merchant,
                // code, name, business type, sales channel). That helper takes the company only
                // from SystemContext, so the companyId set here does not reach the filter.
                PayConfigQueryPaymentMethodListRequest methodDTO = new PayConfigQueryPaymentMethodListRequest();
                methodDTO.setMethodCode(paymentMethodDTO.getMethodCode());
                methodDTO.setMerchantId(paymentMethodDTO.getMerchantId());
                methodDTO.setSaleChannelCode(paymentMethodDTO.getSaleChannelCode());
                methodDTO.setMethodName(paymentMethodDTO.getMethodName());
                methodDTO.setCompanyId(SystemContext.getCompanyId());
                methodDTO.setBusinessType(paymentMethodDTO.getBusinessType());
                paymentMethodDtos = queryMethodList(methodDTO);
                // A row equal to the one being updated is skipped. The first row with any other id
                // aborts with an already-exists message before anything is saved.
                for (PayConfigQueryPaymentMethodListResponse resultDTO : paymentMethodDtos) {
                    if (paymentMethodDTO.getId().equals(resultDTO.getId())) {
                        continue;
                    } else {
                        logger.error("当前支付方式已存在");
                        return failReturnObject("当前支付方式已存在");
                    }
                }
                // Only the updater fields are stamped; creator and version fields are sent exactly
                // as the caller supplied them.
                paymentMethodDTO.setUpdateUserid(UserContainer.getUserInfo().getUserId());
                paymentMethodDTO.setUpdateUsername(UserContainer.getUserInfo().getUsername());
                opayServiceFacade.savePaymentMethod(paymentMethodDTO);
                return successReturnObject();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("更新支付方式异常" + e.getMessage(), e);
            return failReturnObject("更新支付方式异常");
        }
    }

    /**
     * Builds a fresh request rather than forwarding the argument, so only selected fields filter
     * the facade query: the company from SystemContext when set, then either the id alone or the
     * five business keys when the id is null. A null facade response yields an empty list;
     * otherwise the page's list is returned unchanged, and no page number or size is set on the
     * request.
     */
    private List<PayConfigQueryPaymentMethodListResponse> queryMethodList(PayConfigQueryPaymentMethodListRequest paymentMethodDTO) throws Exception {
        List<PayConfigQueryPaymentMethodListResponse> resultList = new ArrayList<>();
        PayConfigQueryPaymentMethodListRequest param = new PayConfigQueryPaymentMethodListRequest();
        if (SystemContext.getCompanyId() != null) {
            param.setCompanyId(SystemContext.getCompanyId());
        }
        if (paymentMethodDTO.getId() == null) {
            param.setMerchantId(paymentMethodDTO.getMerchantId());
            param.setMethodCode(paymentMethodDTO.getMethodCode());
            param.setMethodName(paymentMethodDTO.getMethodName());
            param.setBusinessType(paymentMethodDTO.getBusinessType());
            param.setSaleChannelCode(paymentMethodDTO.getSaleChannelCode());
        } else {
            param.setId(paymentMethodDTO.getId());
        }
        PageResponse<PayConfigQueryPaymentMethodListResponse> outputDTO = opayServiceFacade.queryPaymentMethodList(param);
        if (outputDTO != null) {
            resultList = outputDTO.getListObj();
        }
        return resultList;
    }


    /**
     * 查询
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryAliPayBillDetail")
    @ResponseBody
    public Object queryAliPayBillDetail(@RequestBody PagerRequestVO<BillDetailVO> requestVO) {
        // Lists Alipay reconciliation file rows. At least one of start time, end time, order code,
        // outside number or Alipay stream number is required. When both times are given, a span
        // that DateUtil.checkDate flags is rejected with the 90-day message; a single open bound
        // passes with no range check.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null &&
                StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutsideNo()) && StringUtils.isEmpty(requestVO.getObj().getZfbStreamNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if ((requestVO.getObj().getStartTime() != null && requestVO.getObj().getEndTime() != null && DateUtil.checkDate(requestVO.getObj().getStartTime(), requestVO.getObj().getEndTime()))) {
            return ObjectResult.error(" 您选择的时间已超出90天范围！");
        }

        // Paging is copied from the wrapper into the filter object because the manage call
        // receives only getObj().
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        List<ReconciliationFileVO> billDetail = reconciliationFileManage.queryReconciliationFileList(requestVO.getObj());
        return ObjectResult.ok(billDetail);
    }


    /**
     * 查询
     *
     * @param requestVO 查询条件
     * @return
     */
    @PostMapping("queryAliPayBillDetailCount")
    @ResponseBody
    public Object queryAliPayBillDetailCount(@RequestBody PagerRequestVO<BillDetailVO> requestVO) {
        // Count twin of queryAliPayBillDetail with identical guards, so the total comes from the
        // same filters as the list; paging is not copied here.
        if (requestVO.getObj().getStartTime() == null && requestVO.getObj().getEndTime() == null &&
                StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutsideNo()) && StringUtils.isEmpty(requestVO.getObj().getZfbStreamNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if ((requestVO.getObj().getStartTime() != null && requestVO.getObj().getEndTime() != null && DateUtil.checkDate(requestVO.getObj().getStartTime(), requestVO.getObj().getEndTime()))) {
            return ObjectResult.error(" 您选择的时间已超出90天范围！");
        }

        Integer count = reconciliationFileManage.queryReconciliationFileListCount(requestVO.getObj());
        return ObjectResult.ok(count);
    }

    /**
     * Starts the Alipay billing-details export: the raw filter map becomes the export parameters
     * for the handler, and the response carries the DataTask from the context's "task" entry. No
     * date guard runs here, unlike the list endpoint.
     */
    @ApiOperation("收款流水明细(支付宝)导出")
    @PostMapping("/aliPayBillingDetailsExport")
    @ResponseBody
    public ObjectResult<DataTask> aliPayBillingDetailsExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map<String, Object> filters = args.getFilters();
        DataExportParam param = null;
        ExportContext ctx = null;
        param = new DataExportParam();
        param.setParameters(filters);
        ctx = dataExporter.exportData(aliPayBillingDetailsExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * Converts a paged commission-rate request into PageQueryArgs, copying page and limit. When
     * both the filter object and its channel code are non-empty it adds a single channelCode
     * filter; every other field of the filter object is dropped.
     */
    public PageQueryArgs buildQueryParam(PagerRequestVO<ReconciliationCommissionRateVO> requestVO) {
        HashMap<String, Object> map = new HashMap<>();
        PageQueryArgs pageQueryArgs = new PageQueryArgs();
        pageQueryArgs.setPage(requestVO.getCurrentPage());
        pageQueryArgs.setLimit(requestVO.getItemsPerPage());
        ReconciliationCommissionRateVO voObj = requestVO.getObj();
        if (!ObjectUtils.isEmpty(voObj) && !ObjectUtils.isEmpty(voObj.getChannelCode())) {
            map.put("channelCode", voObj.getChannelCode());
        }
        pageQueryArgs.setFilters(map);
        return pageQueryArgs;
    }

    /**
     * 支付渠道抽佣配置分页列表
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryCommissionConfiguration")
    @ResponseBody
    public ObjectResult queryCommissionConfiguration(@RequestBody PagerRequestVO<ReconciliationCommissionRateVO> requestVO) {
        // PageHelper.startPage binds paging to the next MyBatis query on this thread, so it has to
        // stay immediately before listRatePO. The returned Page supplies both the rows and the
        // total, and the total is narrowed to int for PagerResponseVO.
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        Page<ReconciliationCommissionRatePO> page = rateManage.listRatePO(requestVO);

        PagerResponseVO<ReconciliationCommissionRatePO> responseVO = new PagerResponseVO<>();
        responseVO.setListObj(page.getResult());
        responseVO.setTotal((int) page.getTotal());
        return ObjectResult.ok(responseVO);
    }

    /**
     * 新增佣金配置
     *
     * @param voObj
     * @return
     */
    @PostMapping("insertOrUpdateCommissionConfiguration")
    @ResponseBody
    public ObjectResult insertOrUpdateCommissionConfigurationWithTx(@RequestBody ReconciliationCommissionRateVO voObj) {
        // Inserts or updates a commission rule. Version is forced to 1 and merchant to 2 whatever
        // the client sent, and verifyReq must pass or the response is code 1 with the generic
        // failure message, even for updates. An empty id inserts; any other id updates and logs
        // the rate change.
        voObj.setVersionNo(1);
        voObj.setMerchantId(2);
        ObjectResult result = new ObjectResult();
        if (verifyReq(voObj)) {
            if (ObjectUtils.isEmpty(voObj.getId())) {
                // A new rule must be unique on channel code plus deduction item type; an existing
                // match returns code 1 without inserting.
                ReconciliationCommissionRateVO rateVOS = rateManage.get(new QueryParam()
                        .eq("channelCode", voObj.getChannelCode())//渠道编码
                        .eq("deductionItemType", voObj.getDeductionItemType())//抽成项 计算类型
                );
                if (!ObjectUtils.isEmpty(rateVOS)) {
                    result.setMessage("规则已存在");
                    result.setCode("1");
                    return result;
                }
                // An addWithTx result below 1 is treated as nothing stored and reported as a
                // failed insert.
                Long addResult = rateManage.addWithTx(voObj);
                if (addResult < 1) {
                    result.setMessage("新增失败");
                    result.setCode("1");
                    return result;
                }
            } else {
                // The current row is read before updateWithTx, so its rate is still the old value
                // when it is copied into the log.
                ReconciliationCommissionRateVO rateVOS = rateManage.get(new QueryParam().eq("id", voObj.getId()));
                if (ObjectUtils.isEmpty(rateVOS)) {
                    // A missing row returns ObjectResult.error with the empty lookup result as its
                    // payload rather than a message.
                    return ObjectResult.error(rateVOS);
                } else {
                    rateManage.updateWithTx(voObj);
                    ReconciliationCommissionRateLogVO logVO = new ReconciliationCommissionRateLogVO();
                    // The log starts as a copy of the pre-update row; clearing the id keeps the
                    // log row from being written with the rule's id.
                    BeanUtils.copyProperties(rateVOS, logVO);
                    logVO.setId(null);
                    // Example: a rule at 0.006 updated to 0.005 is logged with before 0.006 and
                    // after 0.005.
                    logVO.setBeforeRateValue(rateVOS.getRateValue());
                    logVO.setAfterRateValue(voObj.getRateValue());
                    rateLogManage.addWithTx(logVO);
                }
            }
            return ObjectResult.ok(voObj);
        }
        result.setCode("1");
        result.setMessage("新增失败");
        return result;
    }

    /**
     * Returns false when any of channel code, deduction item type, formula mode, invoke flag or
     * rate value is null or empty under ObjectUtils.isEmpty. A numeric zero is not empty under
     * that check, so a rate of 0 passes.
     */
    public Boolean verifyReq(ReconciliationCommissionRateVO voObj) {
        if (ObjectUtils.isEmpty(voObj.getChannelCode()) || ObjectUtils.isEmpty(voObj.getDeductionItemType()) ||
                ObjectUtils.isEmpty(voObj.getFormulaMode()) || ObjectUtils.isEmpty(voObj.getIsInvoke()) ||
                ObjectUtils.isEmpty(voObj.getRateValue())) {
            return false;
        }
        return true;
    }


    /**
     * 查询结算单
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryOrderBill")
    @ResponseBody
    public Object queryOrderBill(@RequestBody PagerRequestVO<ReconciliationVueVO> requestVO) throws ParseException {
        // Settlement list: checkDate returns either a ready error Result or null, and only null
        // lets the query run. Paging stays inside the wrapper, which is passed whole to getVuePO.
        Result CHECK_DATE_NULL = checkDate(requestVO);
        if (CHECK_DATE_NULL != null) return CHECK_DATE_NULL;
        List<ReconciliationVueVO> reconciliationVueVOList = vueManage.getVuePO(requestVO);
        return ObjectResult.ok(reconciliationVueVOList);
    }

    /**
     * Requires at least one of the six create, complete and check-time bounds, or else an order
     * code or outside order number. Create and complete ranges are Date values checked directly,
     * while check-time bounds arrive as strings and are parsed with hutool's parseDate first. A
     * range is tested only when both of its ends are present.
     */
    private Result checkDate(PagerRequestVO<ReconciliationVueVO> requestVO) throws ParseException {
        if (requestVO.getObj().getCreateStartTime() == null && requestVO.getObj().getCreateEndTime() == null
                && requestVO.getObj().getCreateAccomplishStartTime() == null && requestVO.getObj().getCreateAccomplishEndTime() == null
                && requestVO.getObj().getCheckTimeStartTime() == null && requestVO.getObj().getCheckTimeEndTime() == null
                && StringUtils.isEmpty(requestVO.getObj().getOrderCode()) && StringUtils.isEmpty(requestVO.getObj().getOutOrderNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if ((requestVO.getObj().getCreateStartTime() != null && requestVO.getObj().getCreateEndTime() != null && DateUtil.checkDate(requestVO.getObj().getCreateStartTime(), requestVO.getObj().getCreateEndTime()))
                || (requestVO.getObj().getCreateAccomplishStartTime() != null && requestVO.getObj().getCreateAccomplishEndTime() != null && DateUtil.checkDate(requestVO.getObj().getCreateAccomplishStartTime(), requestVO.getObj().getCreateAccomplishEndTime()))) {
            return ObjectResult.error(" 您选择的时间已超出90天范围！");
        }

        if ((requestVO.getObj().getCheckTimeStartTime() != null && requestVO.getObj().getCheckTimeEndTime() != null)) {
            java.util.Date checkStartDate = cn.hutool.core.date.DateUtil.parseDate(requestVO.getObj().getCheckTimeStartTime());
            java.util.Date checkEndDate = cn.hutool.core.date.DateUtil.parseDate(requestVO.getObj().getCheckTimeEndTime());
            if (DateUtil.checkDate(checkStartDate, checkEndDate)) {
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        return null;
    }

    /**
     * 查询结算单 数量
     *
     * @param requestVO 查询条件
     * @return
     */
    @PostMapping("queryOrderBillCount")
    @ResponseBody
    public Object queryOrderBillCount(@RequestBody PagerRequestVO<ReconciliationVueVO> requestVO) throws ParseException {
        // Count twin of queryOrderBill behind the same checkDate guard.
        Result CHECK_DATE_NULL = checkDate(requestVO);
        if (CHECK_DATE_NULL != null) return CHECK_DATE_NULL;
        Integer count = vueManage.getVuePOCount(requestVO);
        return ObjectResult.ok(count);
    }


    /**
     * Maps a settlement filter to QueryParam: order code, outside order number and channel become
     * equality terms, and create and complete times become strict gt/lt bounds, so a row stamped
     * exactly at a bound is excluded. Check-time fields are not mapped.
     */
    public QueryParam buildQueryParam(ReconciliationVueVO obj) {
        QueryParam queryParam = new QueryParam();
        if (!ObjectUtils.isEmpty(obj.getOrderCode())) {
            queryParam.eq("orderCode", obj.getOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getOutOrderNo())) {
            queryParam.eq("outOrderNo", obj.getOutOrderNo());
        }
        if (!ObjectUtils.isEmpty(obj.getChannelCode())) {
            queryParam.eq("channelCode", obj.getChannelCode());
        }
        if (!ObjectUtils.isEmpty(obj.getCreateStartTime())) {
            queryParam.gt("orderCreateDate", obj.getCreateStartTime());
        }
        if (!ObjectUtils.isEmpty(obj.getCreateEndTime())) {
            queryParam.lt("orderCreateDate", obj.getCreateEndTime());
        }
        if (!ObjectUtils.isEmpty(obj.getCreateAccomplishStartTime())) {
            queryParam.gt("orderCompleteDate", obj.getCreateAccomplishStartTime());
        }
        if (!ObjectUtils.isEmpty(obj.getCreateAccomplishEndTime())) {
            queryParam.lt("orderCompleteDate", obj.getCreateAccomplishEndTime());
        }
        return queryParam;
    }

    /**
     * Exports settlement statistics as a named xlsx task. The whole QueryArgs travels under the
     * "args" key, so the handler reads its filters from there.
     */
    @ApiOperation(value = "导出")
    @RequestMapping("/exportReconciliationVueData")
    @ResponseBody
    public ObjectResult exportReconciliationVueData(@RequestBody QueryArgs args,HttpServletRequest request,HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("订单对账统计信息.xlsx");
        Map<String, Object> maps = new HashMap<>();
        // checkTimeEndTime is parsed as yyyy-MM-dd and written back in the same format as the
        // following day; an end of day D is sent as D+1. The filter map of the incoming args is
        // changed in place.
        Object checkTimeEndTime = args.getFilters().get("checkTimeEndTime");
        if (checkTimeEndTime != null) {
            Date dateByStrAndFormat = FinDateTimeUtils.getDateByStrAndFormat(String.valueOf(checkTimeEndTime), "yyyy-MM-dd");
            //先取结束时间的后一天
            args.getFilters().put("checkTimeEndTime", FinDateTimeUtils.format(FinDateTimeUtils.getNextDay(dateByStrAndFormat), "yyyy-MM-dd"));
        }
        maps.put("args", args);
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(reconciliationVueExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * 对账任务详情记录
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryOrderBillDetails")
    @ResponseBody
    public ObjectResult<BillingDetailsResponse> queryOrderBillDetails(@RequestBody ReconciliationAccountAdjustmentVO requestVO) {

        /**
         * 查询对账源表获取taskId
         * 查询审核通过的人工调账
         *
         * 查询已对账的对账单
         */
        Long id = requestVO.getId();
        // Resolves the task id from the settlement row with the given id, so the adjustment, file
        // and statement lookups below all share one task filter.
        Long taskId = null;
        if (null != id) {
            ReconciliationVueVO vueVO = vueManage.getById(id);
            if (null != vueVO) {
                taskId = vueVO.getTaskId();
            }
        }
        // A missing id or row leaves taskId null; it is replaced by 0 so every lookup below still
        // filters on a concrete task id.
        if (null == taskId) {
            taskId = 0L;
        }
        ReconciliationAccountAdjustmentDTO adjustmentDTO = new ReconciliationAccountAdjustmentDTO();
        adjustmentDTO.setOrderCode(requestVO.getOrderCode());
        adjustmentDTO.setTaskId(taskId);
        // Only adjustments with audit type 1 are included, matched by order code and task.
        adjustmentDTO.setAuditType(1);
        List<ReconciliationAccountAdjustmentPO> adjustmentPOList = adjustmentManage.getReconciliationAccountAdjustmentPOList(adjustmentDTO);
        /**
         * 查询下载的对账文件
         */
        ReconciliationFileDTO fileDTO = new ReconciliationFileDTO();
        fileDTO.setOrderCode(requestVO.getOrderCode());
        fileDTO.setTaskId(taskId);
        List<ReconciliationFilePO> reconciliationFilePOList = reconciliationFileManage.getReconciliationFilePOList(fileDTO);
        /**
         * 查询ma转入金额和转出金额
         */
        List<SoFinancialStatementsDTO> soFinancialStatementsDTOList = soFinancialStatementsMapper.queryByOrderCode(requestVO.getOrderCode(), taskId);
        // Normalizes one display field in place: statements of type SO_FIN_TYPE_0 keep their
        // amount, type SO_FIN_TYPE_1 show actualReturnAmount in amount, and any other type is left
        // untouched. These same mutated rows are what the response returns.
        for (SoFinancialStatementsDTO soFinancialStatementsDTO : soFinancialStatementsDTOList) {
            if (Objects.equals(soFinancialStatementsDTO.getType(), ReconciliationEnum.SO_FIN_TYPE_0.getType())) {
                soFinancialStatementsDTO.setAmount(soFinancialStatementsDTO.getAmount());
            } else if (Objects.equals(soFinancialStatementsDTO.getType(), ReconciliationEnum.SO_FIN_TYPE_1.getType())) {
                soFinancialStatementsDTO.setAmount(soFinancialStatementsDTO.getActualReturnAmount());
            }

        }
        // The response groups the three lists; the WeChat and PO fields that the Zyy details
        // endpoint fills stay unset here.
        BillingDetailsResponse response = new BillingDetailsResponse();
        response.setAdjustmentList(adjustmentPOList);
        response.setReconciliationFileList(reconciliationFilePOList);
        response.setStatementsDTOList(soFinancialStatementsDTOList);

        return ObjectResult.ok(response);
    }


    /**
     * 查询结算单
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryZyyOrderBill")
    @ResponseBody
    public Object queryZyyOrderBill(@RequestBody PagerRequestVO<ZyyReconciliationDTO> requestVO) {
        // Zyy settlement list: paging is copied into the DTO, getResult guards the dates, and the
        // type is forced to 0 before the mapper call, so any client-supplied type is overridden.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        ZyyReconciliationDTO param = requestVO.getObj();
        Result CHECK_DATE_NULL = getResult(param);
        if (CHECK_DATE_NULL != null) return CHECK_DATE_NULL;
        param.setType(0);
        List<ZyyReconciliationVO> response = soFinancialStatementsMapper.queryZyyBills(param);
        return ObjectResult.ok(response);
    }

    /**
     * Applies the same rule as checkDate to the Zyy DTO: one of four order create or complete
     * bounds, or an order code or outside number, must be present, and each range with both ends
     * set is rejected when DateUtil.checkDate flags it. Returns null when the request may proceed.
     */
    private Result getResult(ZyyReconciliationDTO param) {
        if (param.getOrderCreateTimeStart() == null && param.getOrderCreateTimeEnd() == null
                && param.getOrderCompleteDateStart() == null && param.getOrderCompleteDateEnd() == null
                && StringUtils.isEmpty(param.getOrderCode()) && StringUtils.isEmpty(param.getOutOrderNo())) {
            return ObjectResult.error(" 时间必填项不能为空！");
        }
        if ((param.getOrderCreateTimeStart() != null && param.getOrderCreateTimeEnd() != null && DateUtil.checkDate(param.getOrderCreateTimeStart(), param.getOrderCreateTimeEnd()))
                || (param.getOrderCompleteDateStart() != null && param.getOrderCompleteDateEnd() != null && DateUtil.checkDate(param.getOrderCompleteDateStart(), param.getOrderCompleteDateEnd()))) {
            return ObjectResult.error(" 您选择的时间已超出90天范围！");
        }
        return null;
    }

    /**
     * 查询结算单 数量
     *
     * @param requestVO 查询条件
     * @return
     */
    @PostMapping("queryZyyOrderBillCount")
    @ResponseBody
    public Object queryZyyOrderBillCount(@RequestBody PagerRequestVO<ZyyReconciliationDTO> requestVO) {

        // Count twin of queryZyyOrderBill with the same paging copy, guard and type 0, so the list
        // and the total share one filter.
        requestVO.getObj().setCurrentPage(requestVO.getCurrentPage());
        requestVO.getObj().setItemsPerPage(requestVO.getItemsPerPage());
        ZyyReconciliationDTO param = requestVO.getObj();
        Result CHECK_DATE_NULL = getResult(param);
        if (CHECK_DATE_NULL != null) return CHECK_DATE_NULL;
        param.setType(0);

        return ObjectResult.ok(soFinancialStatementsMapper.queryZyyBillsCount(param));
    }

    /**
     * 有售后单的订单，应收金额和实收金额置为0
     *
     * @param result
     */
    private void refundCalculation(List<ZyyReconciliationVO> result) {
        // For each order in the given list that appears among return bills, queried with type 1
        // for all the list's order codes in one call, sets receivable and net-receipt amounts to
        // zero in place. An empty input or no return bills leaves the list untouched. Example: for
        // orders A, B and C with a return only on B, only B is zeroed.
        logger.info("===========>  查询售后单2  <============");
        if (CollectionUtils.isEmpty(result)) {
            logger.warn("===========>  查询售后单数据参数为空  <============");
            return;
        }
        List<String> orderCodeList = result.stream().map(ZyyReconciliationVO::getOrderCode).collect(Collectors.toList());
        logger.warn("查询售后单数据,orderCodes: {}", JSONObject.toJSON(orderCodeList));
        ZyyReconciliationDTO param = new ZyyReconciliationDTO();
        param.setType(1);
        param.setOrderCodeList(orderCodeList);
        List<ZyyReconciliationVO> vos = soFinancialStatementsMapper.queryZyyReturnBills(param);
        if (CollectionUtils.isEmpty(vos)) {
            logger.warn("===========>  查询售后单结果数据为空  <============");
            return;
        }
        // The nested scan costs list size times return count; the break stops at the first return
        // found for an order, since one match already zeroes it.
        for (ZyyReconciliationVO zyyReconciliationVO : result) {
            for (ZyyReconciliationVO vo : vos) {
                if (zyyReconciliationVO.getOrderCode().equals(vo.getOrderCode())) {
                    // new BigDecimal(0.00) is zero with scale 0, which compareTo treats as equal
                    // to any other zero.
                    zyyReconciliationVO.setReceivablesAmount(new BigDecimal(0.00));
                    zyyReconciliationVO.setNetreceiptsAmount(new BigDecimal(0.00));
                    break;
                }
            }
        }
    }

    /**
     * 对账任务详情记录
     *
     * @param requestVO
     * @return
     */
    @PostMapping("queryZyyOrderBillDetails")
    @ResponseBody
    public ObjectResult<BillingDetailsResponse> queryZyyOrderBillDetails(@RequestBody ReconciliationAccountAdjustmentVO requestVO) {

        // Returns approved adjustments (audit type 1), WeChat billing rows and financial
        // statements for one order code. Unlike queryOrderBillDetails, no task id filters these
        // lookups.
        QueryParam param = new QueryParam();
        param.eq("orderCode", requestVO.getOrderCode());
        param.eq("audit_type", 1);

        ReconciliationAccountAdjustmentDTO adjustmentDTO = new ReconciliationAccountAdjustmentDTO();
        adjustmentDTO.setOrderCode(requestVO.getOrderCode());
        adjustmentDTO.setAuditType(1);
        List<ReconciliationAccountAdjustmentPO> adjustmentPOList = adjustmentManage.getReconciliationAccountAdjustmentPOList(adjustmentDTO);
        WxBillingDetailsDTO detailsDTO = new WxBillingDetailsDTO();
        detailsDTO.setOrderCode(requestVO.getOrderCode());

        List<WxBillingDetailsPO> wxBillingDetailsPOS = wxBillingDetailsMapper.getWxBillingDetailsList(detailsDTO);
        List<SoFinancialStatementsPO> soFinancialStatementsPOS = soFinancialStatementsMapper.selectByOrderCode(requestVO.getOrderCode());
        BillingDetailsResponse response = new BillingDetailsResponse();
        response.setAdjustmentList(adjustmentPOList);
        response.setWxBillingDetailsPOList(wxBillingDetailsPOS);
        response.setSoFinancialStatementsPO(soFinancialStatementsPOS);
        return ObjectResult.ok(response);
    }

    /**
     * Paged manual-task list: buildQueryParam supplies the filters, only rows with is_deleted 0
     * are kept, and the newest creation time comes first. PageHelper.startPage must remain just
     * before listPO so that this query is the one paginated; its result is cast to Page to read
     * the total.
     */
    @ApiOperation(value = "查看人工作业分页列表")
    @PostMapping("queryManualBill")
    @ResponseBody
    public ObjectResult queryManualBill(@RequestBody PagerRequestVO<ReconciliationAccountAdjustmentVO> requestVO) {
        ReconciliationAccountAdjustmentVO obj = requestVO.getObj();

        QueryParam queryParam = buildQueryParam(obj);
        List<Integer> prams = new ArrayList<>();
        prams.add(1);
        prams.add(2);
        prams.add(0);
        //查询未删除的手工任务
        queryParam.eq("is_deleted", 0);
        if (null != obj.getStartTime()) {
            queryParam.gte("createTime", obj.getStartTime());
        }
        if (null != obj.getEndTime()) {
            queryParam.lte("createTime", obj.getEndTime());
        }
        queryParam.desc("createTime");
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        Page<ReconciliationAccountAdjustmentPO> pageResult = (Page<ReconciliationAccountAdjustmentPO>) adjustmentManage.listPO(queryParam);
        PagerResponseVO<ReconciliationAccountAdjustmentPO> responseVO = new PagerResponseVO<>();
        responseVO.setListObj(pageResult.getResult());
        responseVO.setTotal((int) pageResult.getTotal());

        return ObjectResult.ok(responseVO);
    }

    /**
     * Maps a manual-task filter to QueryParam with equality on each non-empty field and inclusive
     * createTime bounds. platformId narrows adjustment types: the operation platform gets
     * ACCOUNT_ADJUSTMENTTYPE_LIST_1, the merchant platform gets LIST_2, and any other id adds no
     * restriction. This in-filter is added on top of any explicit accountAdjustmentType equality.
     */
    public QueryParam buildQueryParam(ReconciliationAccountAdjustmentVO obj) {
        QueryParam queryParam = new QueryParam();
        if (!ObjectUtils.isEmpty(obj.getOrderCode())) {
            queryParam.eq("orderCode", obj.getOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getOutsideNo())) {
            queryParam.eq("outsideNo", obj.getOutsideNo());
        }

        if (!ObjectUtils.isEmpty(obj.getChannelCode())) {
            queryParam.eq("channelCode", obj.getChannelCode());
        }
        if (!ObjectUtils.isEmpty(obj.getAccountAdjustmentType())) {
            queryParam.eq("accountAdjustmentType", obj.getAccountAdjustmentType());
        }
        if (!ObjectUtils.isEmpty(obj.getAmountDirection())) {
            queryParam.eq("amountDirection", obj.getAmountDirection());
        }
        if (!ObjectUtils.isEmpty(obj.getAuditType())) {
            queryParam.eq("auditType", obj.getAuditType());
        }
        if (!ObjectUtils.isEmpty(obj.getCreateUsername())) {
            queryParam.eq("createUsername", obj.getCreateUsername());
        }
        if (null != obj.getStartTime()) {
            queryParam.gte("createTime", obj.getStartTime());
        }
        if (null != obj.getEndTime()) {
            queryParam.lte("createTime", obj.getEndTime());
        }
        if (!ObjectUtils.isEmpty(obj.getPlatformId())) {
            Integer platFormId = obj.getPlatformId();
            if (platFormId.equals(PlatformEnum.OPERATION.getValue())) {
                queryParam.in("accountAdjustmentType", OrderSynConst.ACCOUNT_ADJUSTMENTTYPE_LIST_1);
            } else if (platFormId.equals(PlatformEnum.MERCHANT.getValue())) {
                queryParam.in("accountAdjustmentType", OrderSynConst.ACCOUNT_ADJUSTMENTTYPE_LIST_2);
            }
        }
        return queryParam;
    }


    /**
     * Adds a manual task only for an order that exists in the financial statements and whose
     * checkFlag is not 1. The task takes its channel code from the statement's sysSource and its
     * outside number from outOrderNo, overwriting the client's values. Any exception is reduced to
     * a generic error result without logging.
     */
    @ApiOperation(value = "添加手工任务")
    @PostMapping("addManualBill")
    @ResponseBody
    public Result addManualBill(@RequestBody ReconciliationAccountAdjustmentVO requestVO) {
        //添加手工作业，需要先判断订单是否对账成功，若成功则不能添加
        try {
            QueryParam queryParam = new QueryParam();
            queryParam.eq("order_code", requestVO.getOrderCode());
            SoFinancialStatementsPO soFinancialStatementsPO = soFinancialStatementsMapper.get(new Q().eq("orderCode", requestVO.getOrderCode()));
            if (soFinancialStatementsPO == null) {
                return Result.error("添加手工作业失败！未查到原订单！");
            }
            // A null checkFlag does not count as matched, so the task may still be added.
            if (soFinancialStatementsPO.getCheckFlag() != null && soFinancialStatementsPO.getCheckFlag().intValue() == 1) {
                return Result.error("该订单对账已“一致”，不能进行人工作业。");
            }
            // New tasks start with audit type 0 and check flag 0 regardless of request values, and
            // the creator comes from SystemContext.
            requestVO.setAuditType(0);
            requestVO.setCreateUsername(SystemContext.getUserName());
            requestVO.setCreateUserid(SystemContext.getUserId());
            requestVO.setChannelCode(soFinancialStatementsPO.getSysSource());
            requestVO.setOutsideNo(soFinancialStatementsPO.getOutOrderNo());
            requestVO.setTaskId(0L);//手工作业对账文件id默认为0
            requestVO.setCheckFlag(0);//对账结果默认不一致

            // A positive addWithTx result means a row was stored.
            if (adjustmentManage.addWithTx(requestVO) > 0L) {
                return Result.OK;
            }
            return Result.error("添加手工作业失败! 数据报错错误！");
        } catch (Exception e) {

            return Result.error("添加手工作业失败！系统异常！");
        }
    }

    /**
     * Audits a batch of manual tasks one by one and collects per-order messages instead of
     * stopping. Approving an already approved task is skipped with a note. Approvals first apply
     * the adjustment through updateVue and are skipped unsaved if it reports an error, and every
     * other audit type is saved directly. Any message makes the whole response an error even
     * though other items were saved; an exception ends the loop with a generic failure.
     */
    @ApiOperation(value = "审核手工任务")
    @PostMapping("auditManualBill")
    @ResponseBody
    public Result auditManualBill(@RequestBody List<ReconciliationAccountAdjustmentVO> requestVO) {
        StringBuilder errMsg = new StringBuilder();
        try {
            for (ReconciliationAccountAdjustmentVO adjustmentVO : requestVO) {
                // The getById result is used without a null check, so an unknown id throws and
                // ends the batch with the generic failure.
                ReconciliationAccountAdjustmentVO byId = adjustmentManage.getById(adjustmentVO.getId());
                if (ReconciliationEnum.AUDIT_TYPE_1.getType().equals(byId.getAuditType())
                        && ReconciliationEnum.AUDIT_TYPE_1.getType().equals(adjustmentVO.getAuditType())) {
                    errMsg = errMsg.append(byId.getOrderCode() + " 该人工作业已审核通过;");
                    continue;
                }
                // Audit fields are set on the loaded row rather than on the request, so only
                // auditor, time, audit type and refusal reason change; a null refusal reason is
                // stored as an empty string.
                byId.setAudit(SessionHelper.getUsername());
                byId.setAuditId(SessionHelper.getUserId());
                byId.setAuditTime(new Date());
                byId.setAuditType(adjustmentVO.getAuditType());
                byId.setRefuseReson(adjustmentVO.getRefuseReson() == null ? "" : adjustmentVO.getRefuseReson());

                // updateVue runs before the task row is saved, so a failed settlement update
                // leaves the task at its previous audit state.
                if (ReconciliationEnum.AUDIT_TYPE_1.getType().equals(adjustmentVO.getAuditType())) {
                    //审核通过后更新
                    String error = updateVue(byId);
                    if (!StringUtils.isEmpty(error)) {
                        errMsg = errMsg.append(error);
                        continue;
                    }
                    adjustmentManage.updateWithTx(byId);
                } else {
                    adjustmentManage.updateWithTx(byId);

                }
            }
            // An empty builder means no item reported a problem.
            if (StringUtils.isEmpty(errMsg.toString())) {
                return Result.OK;
            }

            return Result.error(errMsg.toString());
        } catch (Exception e) {
            return Result.error("审核失败！");
        }

    }


    /**
     * Applies one approved adjustment to the reconciliation data and returns either an error text
     * or an empty string, and the caller treats any non-empty text as a failure. Adjustment type 5
     * edits the reconciliation result row; every other type edits the first settlement row found
     * for the order.
     */
    private String updateVue(ReconciliationAccountAdjustmentVO byId) {
        BigDecimal amount = byId.getAccountAdjustmentAmount();
        Integer amountDirection = byId.getAmountDirection();
        if (ReconciliationEnum.ACCOUNT_ADJUSTMENT_5.getType().equals(byId.getAccountAdjustmentType())) {
            //人工作业账户调整类型为其他5时，有一个单独的操作计算对账结果。 key：订单编码
            ReconciliationResultVO reconciliationResultVO = reconciliationResultService.get(new Q().eq("isDeleted", 0).eq("orderCode", byId.getOrderCode()));
            // A fresh object carries only the fields to change: id, receivables, the new net
            // receipts and the check result.
            ReconciliationResultVO reconciliationResultEdit = new ReconciliationResultVO();
            reconciliationResultEdit.setId(reconciliationResultVO.getId());
            reconciliationResultEdit.setReceivablesAmount(reconciliationResultVO.getReceivablesAmount());
            // Any direction other than AMOUNT_DIRECTION_ADD subtracts. Example: receivable 100
            // with net receipts 90 and add 10 gives 100, which equals the receivable and sets
            // DIFF_FLAG_1; subtract 10 instead gives 80 and DIFF_FLAG_0.
            if (ReconciliationEnum.AMOUNT_DIRECTION_ADD.getType().equals(amountDirection)) {
                reconciliationResultEdit.setNetreceiptsAmount(reconciliationResultVO.getNetreceiptsAmount().add(amount));
            } else {
                reconciliationResultEdit.setNetreceiptsAmount(reconciliationResultVO.getNetreceiptsAmount().subtract(amount));
            }
            // compareTo ignores scale, so 100.0 and 100.00 count as equal.
            if (reconciliationResultEdit.getReceivablesAmount().compareTo(reconciliationResultEdit.getNetreceiptsAmount()) == 0) {
                reconciliationResultEdit.setCheckResults(ReconciliationEnum.DIFF_FLAG_1.getType());
            } else {
                reconciliationResultEdit.setCheckResults(ReconciliationEnum.DIFF_FLAG_0.getType());
            }
            reconciliationResultService.updateWithTx(reconciliationResultEdit);
        } else {
            //查询对账源表获取对账结果是否成功
            ReconciliationVueVO reconciliationVueVO1 = new ReconciliationVueVO();
            reconciliationVueVO1.setOrderCode(byId.getOrderCode());
            // Only the first matching settlement row is adjusted. An empty result returns an
            // order-not-found message, and a row already at CHECK_FLAG_1 is refused; both return
            // without writing.
            List<ReconciliationVueVO> vueVOList = reconciliationVueManage.getVuePO(reconciliationVueVO1);
            if (CollectionUtils.isEmpty(vueVOList)) {
                String errorMsg = byId.getOrderCode() + "订单不存在;";
                return errorMsg;
            }
            ReconciliationVueVO reconciliationVueVO = vueVOList.get(0);
            if (ReconciliationEnum.CHECK_FLAG_1.getType().equals(reconciliationVueVO.getCheckFlag())) {
                String errorMsg = byId.getOrderCode() + " 该订单对账已“一致”;";
                return errorMsg;
            }
            // The edit object starts with the id and the unchanged receivable, which cases 1 and 2
            // compare against.
            ReconciliationVueVO reconciliationVueEdit = new ReconciliationVueVO();
            reconciliationVueEdit.setId(reconciliationVueVO.getId());
            reconciliationVueEdit.setAccountReceivable(reconciliationVueVO.getAccountReceivable());//应收金额
            //1、渠道流水金额  x= 订单调整前的实收金额
            //2、平台债权金额  y
            //3、平台运费调整  m
            //4、平台抽佣金额  n
            //实收金额调整金额=（±）x±y； 实收金额对比：实收金额调整金额 = 应收 一致：不一致
            //平台运费调整（±）m
            //平台抽佣金额调整（±）n
            switch (byId.getAccountAdjustmentType()) {
                //渠道流水金额，按金额方向对实收金额加或减调整金额
                case 1:
                    // Types 1 and 2 both move actual payment by the amount and recompute diffFlag;
                    // type 1 also moves the user pay price. Example: receivable 100, actual 95 and
                    // subtract 5 give 90, which differs and yields DIFF_FLAG_0.
                    if (ReconciliationEnum.AMOUNT_DIRECTION_ADD.getType().equals(amountDirection)) {
                        reconciliationVueEdit.setUserPayPrice(reconciliationVueVO.getUserPayPrice().add(amount));//用户支付实付
                        reconciliationVueEdit.setActualPayment(reconciliationVueVO.getActualPayment().add(amount));//实收金额
                    } else {
                        reconciliationVueEdit.setUserPayPrice(reconciliationVueVO.getUserPayPrice().subtract(amount));//用户支付实付
                        reconciliationVueEdit.setActualPayment(reconciliationVueVO.getActualPayment().subtract(amount));//实收金额
                    }
                    if (reconciliationVueEdit.getAccountReceivable().compareTo(reconciliationVueEdit.getActualPayment()) == 0) {
                        reconciliationVueEdit.setDiffFlag(ReconciliationEnum.DIFF_FLAG_1.getType());//一致
                    } else {
                        reconciliationVueEdit.setDiffFlag(ReconciliationEnum.DIFF_FLAG_0.getType());//不一致
                    }
                    break;
                // Type 2 moves the platform claims amount together with actual payment, then
                // applies the same receivable comparison.
                case 2:
                    if (ReconciliationEnum.AMOUNT_DIRECTION_ADD.getType().equals(amountDirection)) {
                        reconciliationVueEdit.setPlatformClaimsAmount(reconciliationVueVO.getPlatformClaimsAmount().add(amount));//平台债权金额
                        reconciliationVueEdit.setActualPayment(reconciliationVueVO.getActualPayment().add(amount));//实收金额
                    } else {
                        reconciliationVueEdit.setPlatformClaimsAmount(reconciliationVueVO.getPlatformClaimsAmount().subtract(amount));//平台债权金额
                        reconciliationVueEdit.setActualPayment(reconciliationVueVO.getActualPayment().subtract(amount));//实收金额
                    }
                    if (reconciliationVueEdit.getAccountReceivable().compareTo(reconciliationVueEdit.getActualPayment()) == 0) {
                        reconciliationVueEdit.setDiffFlag(ReconciliationEnum.DIFF_FLAG_1.getType());//一致
                    } else {
                        reconciliationVueEdit.setDiffFlag(ReconciliationEnum.DIFF_FLAG_0.getType());//不一致
                    }
                    break;
                // Types 3 and 4 change only freight or commission; actual payment and diffFlag are
                // not recomputed.
                case 3:
                    //平台运费调整
                    if (ReconciliationEnum.AMOUNT_DIRECTION_ADD.getType().equals(amountDirection)) {
                        reconciliationVueEdit.setPlatformFreight(reconciliationVueVO.getPlatformFreight().add(amount));//平台运费调整
                    } else {
                        reconciliationVueEdit.setPlatformFreight(reconciliationVueVO.getPlatformFreight().subtract(amount));//平台运费调整
                    }
                    break;
                case 4:
                    //平台抽佣金额调整
                    if (ReconciliationEnum.AMOUNT_DIRECTION_ADD.getType().equals(amountDirection)) {
                        reconciliationVueEdit.setPlatformCommissionAmount(reconciliationVueVO.getPlatformCommissionAmount().add(amount));//平台抽佣金额调整
                    } else {
                        reconciliationVueEdit.setPlatformCommissionAmount(reconciliationVueVO.getPlatformCommissionAmount().subtract(amount));//平台抽佣金额调整
                    }
                    break;
            }
            // A type outside 1 to 4 matches no case and still reaches this update, carrying only
            // the id and the receivable.
            reconciliationVueManage.updateWithTx(reconciliationVueEdit);

        }

        // An empty string signals success to auditManualBill.
        return "";
    }

    /**
     * Accepts a multipart upload in the "file" part; a missing part raises a business exception
     * with code 070256. Request parameters plus the uploader's name, id and platform id go to the
     * importer under the manual-bill handler's import type, and only the resulting task id is
     * returned.
     */
    @ApiOperation(value = "手工任务导入")
    @PostMapping("/importManualBill")
    @ResponseBody
    public Result importManualBill(MultipartHttpServletRequest request) throws Exception {
        MultipartFile multipartFile = request.getFile("file");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("070256");
        } else {
            InputStream stream = multipartFile.getInputStream();
            String filename = multipartFile.getOriginalFilename();
            Map<String, Object> param = WebUtils.getParameterMap(request);
            param.put("userName", SessionHelper.getUsername());
            param.put("userId", SessionHelper.getUserId());
            param.put("platformId", EmployeeContainer.getUserCookie().getPlatformId());
            DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
            ImportContext ctx = dataImporter.importData(manualBillImportHandler.getImportType(), dataImportParam);
            DataTask task = (DataTask) ctx.get("task");
            return ObjectResult.ok(task.getId());
        }
    }

    /**
     * Exports manual tasks to a named xlsx. The whole request object travels under "args" together
     * with the employee cookie's platform id, which leaves filtering to the export handler.
     */
    @ApiOperation(value = "手工任务导出")
    @PostMapping("/exportManualBill")
    @ResponseBody
    public ObjectResult<DataTask> exportManualBill(@RequestBody ReconciliationAccountAdjustmentVO requestVO, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParam param = new DataExportParam("手工任务信息.xlsx");
        Map<String, Object> maps = new HashMap<>();
        maps.put("args", requestVO);
        maps.put("platformId", EmployeeContainer.getUserCookie().getPlatformId());
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(manualBillExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
