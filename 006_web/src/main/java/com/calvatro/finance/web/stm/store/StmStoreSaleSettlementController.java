/*
 * A Spring MVC controller that serves POST endpoints for store sales day reports: it lists and
 * details reports, changes their audit status, summarises a report by goods category or by receipt
 * subject, and adds, updates, deletes, recalculates and gathers the payment detail rows behind a
 * report. Most endpoints copy the request VO into a DTO with Spring BeanUtils.copyProperties, add
 * paging values or the company id from SystemContext, hand the DTO to one of four injected manage
 * beans, and wrap the result with successReturnObject. Every endpoint catches exceptions, logs
 * them through OdyExceptionFactory and returns failReturnObject, usually with the generic
 * system-error text. The two status endpoints also return the message of a FinanceException to the
 * caller. updateTransSaleDayReport is the only endpoint with its own business rules: it reads the
 * report back and checks its amounts before it writes any status.
 */
package com.calvatro.finance.web.stm.store;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.common.ComReceiptSubjectManage;
import com.calvatro.finance.business.manage.stm.store.StoreReceiptDetailManage;
import com.calvatro.finance.business.manage.stm.store.StoreReceiptSubjectSummaryManage;
import com.calvatro.finance.business.manage.stm.store.StoreSaleSettlementManage;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.constant.stm.StmStoreSoConst;
import com.calvatro.finance.model.dto.common.ComReceiptSubjectDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptDetailDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleSettlementDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.stm.store.ComReceiptSubjectVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreReceiptDetailVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreReceiptSubjectVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleDayReportCategoryVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleSettlementVO;
import com.calvatro.finance.web.BaseAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 门店销售日报
 */
@Controller
@RequestMapping("saleDayReport")
public class StmStoreSaleSettlementController extends BaseAction {

	/**
	 * Injected by bean name, so this field depends on a bean registered as saleDayReportManage,
	 * not on the field or type name.
	 */
	@Resource(name = "saleDayReportManage")
	private StoreSaleSettlementManage storeSaleSettlementManage;
	/**
	 * Also injected by an explicit bean name, which differs from the field name.
	 */
	@Resource(name = "salePaySubjectSummaryManage")
	private StoreReceiptSubjectSummaryManage storeReceiptSubjectSummaryManage;
	/**
	 * Bean name lookup as above; this manage serves both receipt-subject paging endpoints.
	 */
	@Resource(name = "paySubjectContrastManage")
	private ComReceiptSubjectManage comReceiptSubjectManage;
	@Resource
	private StoreReceiptDetailManage storeReceiptDetailManage;

    /**
     * 门店销售日报，支付审核
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("/queryStorePaymentList")
    @ResponseBody
    public Object queryStorePaymentList(@RequestBody PagerRequestVO<StmStoreSaleSettlementVO> pagerRequestVO) {
        // Stays null only until the try block succeeds; every failure returns its own failure
        // object instead.
        Map<String,Object> map = null;
        try {
            Integer currentPage = pagerRequestVO.getCurrentPage();
            Integer itemsPerPage = pagerRequestVO.getItemsPerPage();
            // A request without obj throws here, and the catch below turns that into the generic
            // failure.
            StmStoreSaleSettlementVO saleDayReportVO = pagerRequestVO.getObj();
            StmStoreSaleSettlementDTO saleDayReportDTO = new StmStoreSaleSettlementDTO();
            // The end date is set on the VO before the copy so that it reaches the DTO. Any end
            // date the client sent is replaced by DateUtil.dayEnd of the start date, so the start
            // date alone decides the range.
            Date start = saleDayReportVO.getTransDateStart();
            if (start != null) {
                saleDayReportVO.setTransDateEnd(DateUtil.dayEnd(start));
            }
            BeanUtils.copyProperties(saleDayReportVO,saleDayReportDTO);
            saleDayReportDTO.setCurrentPage(currentPage);
            saleDayReportDTO.setItemsPerPage(itemsPerPage);
            // The paging values are set after copyProperties so that they win over any copied
            // fields with the same names.
            PagerResponseVO pageVO = storeSaleSettlementManage.queryPaymentAuditListByDayReport(saleDayReportDTO);
            map = successReturnObject(pageVO);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }


    /**
     * 门店销售日报，支付审核，查询支付明细
     * @return
     */
	@PostMapping("/queryStorePaymentDetail")
    @ResponseBody
	public Object querystorePaymentDetail(@RequestBody StmStoreSaleSettlementVO saleDayReportVO,
			HttpServletResponse response) {
        Map<String, Object> map = null;
		try {
            // The VO is stamped with the company id, but only its id is read afterwards.
            saleDayReportVO.setCompanyId(SystemContext.getCompanyId());
            StmStoreReceiptDetailDTO queryDto = new StmStoreReceiptDetailDTO();
            // The company id comes from SystemContext and not from the request, so the detail
            // query is scoped to the caller's company.
            queryDto.setCompanyId(SystemContext.getCompanyId());
            // A null report id is passed through unchanged; what it matches is up to the manage
            // layer.
            queryDto.setSettlementDayReportId(saleDayReportVO.getId());
            List<StmStoreReceiptDetailVO> paymentAuditList = storeReceiptDetailManage.queryPaymentAuditDetailByDayReport(queryDto);
            map=successReturnObject(paymentAuditList);
		} catch (Exception e){
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
		    return failReturnObject("系统异常");
        }
		return map;
	}

    /**
	 * 更改门店销售日报状态
	 */
	@PostMapping("/updateStorePaymentStatus")
	@ResponseBody
	public Object updateStorePaymentStatus(@RequestBody StmStoreSaleSettlementVO saleDayReportVO,
                                                             HttpServletResponse response) {
         Map<String, Object> map = null;
        try {
            // The audit type is converted to an Integer and used directly as the new status. A
            // value that cannot be converted throws and ends as the generic failure. No amount
            // check is done here, unlike updateTransSaleDayReport.
            Integer auditType = Integer.valueOf(saleDayReportVO.getAuditType());
            saleDayReportVO.setAuditStatus(auditType);
            // A single id replaces any idList the client sent. When id is null, the client's
            // idList is used as it stands.
            if (saleDayReportVO.getId()!=null){
                List<Long> idList = new ArrayList<Long>();
                idList.add(saleDayReportVO.getId());
                saleDayReportVO.setIdList(idList);
            }
            StmStoreSaleSettlementDTO record = new StmStoreSaleSettlementDTO();
            BeanUtils.copyProperties(saleDayReportVO,record);
            storeSaleSettlementManage.updateByConditionWithTx(record);
            map = successReturnObject(null);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
	}

    /**
     * 更改门店销售日报状态
     */
    @PostMapping("/updateTransSaleDayReport")
    @ResponseBody
    public Object updateTransSaleDayReport(@RequestBody StmStoreSaleSettlementVO saleDayReportVO,
                                                             HttpServletResponse response) {
        Map<String, Object> map = null;
        try {
        	// Starts as false, so a report that cannot be read counts as unbalanced, and an
        	// approve or confirm on it is rejected below.
        	boolean differAmountIsZero = false;
    		BigDecimal excessiveAmount = null;
			StmStoreSaleSettlementDTO saleDayReportDTO = new StmStoreSaleSettlementDTO();
			// Reads the report back through the list query, page 0 with 10 rows, filtered by id.
			// Only the first row's amounts are used.
			saleDayReportDTO.setCurrentPage(0);
			saleDayReportDTO.setItemsPerPage(10);
			saleDayReportDTO.setId(saleDayReportVO.getId());
			PagerResponseVO<StmStoreSaleSettlementVO> pageVO = storeSaleSettlementManage.querySaleDayReportList(saleDayReportDTO);
			List<StmStoreSaleSettlementVO> listObj = pageVO.getListObj();
			if (CollectionUtils.isNotEmpty(listObj)) {
				BigDecimal auditReceiveAmount = listObj.get(0).getAuditReceiveAmount();
				BigDecimal productTotalAmount = listObj.get(0).getProductTotalAmount();
				excessiveAmount = listObj.get(0).getExcessiveAmount();
				// compareTo ignores scale, so 100.0 and 100.00 count as equal. A null
				// audit-receive amount would throw and end as the generic failure.
				if (auditReceiveAmount.compareTo(productTotalAmount) == 0) {
					differAmountIsZero = true ;
				}
			}
			Integer auditType = Integer.valueOf(saleDayReportVO.getAuditType());
			// Only AUDIT_YES and HAS_CONFIRM are blocked. Any other type, such as AUDIT_BACK,
			// passes when the amounts differ. Example: receive 100.00 against product total 99.50
			// rejects an approve but lets a send-back through.
			if (!differAmountIsZero) {
				if (StmStoreSoConst.AuditStatus.AUDIT_YES.equals(auditType) || StmStoreSoConst.AuditStatus.HAS_CONFIRM.equals(auditType)) {
					return failReturnObject(FinExceptionEnum.ERR_DAYREPORT_DIFFERENCE_AMOUNT_NOT_ZERO.getName());
				}
			}
			// One PO is reused for both lookups. The subject code is changed between the two
			// sequential calls, and the report id stays the same.
			StmStoreReceiptSubjectPO salePaySubjectSummary = new StmStoreReceiptSubjectPO();
			salePaySubjectSummary.setSettlementDayReportId(saleDayReportVO.getId());
			salePaySubjectSummary.setSubjectCode("1911002002");
			BigDecimal excessiveAmountPaySubject = storeReceiptSubjectSummaryManage.selectSubjectAmountBySettlementDayReportIdAndSubjectCode(salePaySubjectSummary);
			salePaySubjectSummary.setSubjectCode("1901002005");
			BigDecimal giveUpCentAmountSubject = storeReceiptSubjectSummaryManage.selectSubjectAmountBySettlementDayReportIdAndSubjectCode(salePaySubjectSummary);
			// Adds the report's excessive amount and the two subject amounts, with each null read
			// as zero. Any nonzero total blocks approve and confirm. Example: 0 + 5.00 + (-5.00) =
			// 0 passes, while 2.00 + 0 + 0 is rejected with the excessive-amount message.
			if ( (excessiveAmount == null ? BigDecimal.ZERO : excessiveAmount).add(giveUpCentAmountSubject == null ? BigDecimal.ZERO : giveUpCentAmountSubject).add(excessiveAmountPaySubject == null ? BigDecimal.ZERO : excessiveAmountPaySubject).compareTo(BigDecimal.ZERO) != 0 ) {
				if (StmStoreSoConst.AuditStatus.AUDIT_YES.equals(auditType) || StmStoreSoConst.AuditStatus.HAS_CONFIRM.equals(auditType)) {
					return failReturnObject(FinExceptionEnum.ERR_DAYREPORT_DIFFERENCE_EXCESSIVE_AMOUNT.getName());
				}
			}

			// The company id is taken from the context before the VO is copied, so the update
			// carries the caller's company.
			saleDayReportVO.setCompanyId(SystemContext.getCompanyId());
            if (saleDayReportVO.getId()!=null){
                List<Long> idList = new ArrayList<Long>();
                idList.add(saleDayReportVO.getId());
                saleDayReportVO.setIdList(idList);
            }
            // If neither an id nor an idList was sent, nothing is updated, yet success is still
            // returned.
            if (CollectionUtils.isNotEmpty(saleDayReportVO.getIdList())){
                // Maps the three known audit types to the status of the same value. For any other
                // type, auditStatus keeps whatever the request carried, and the update still runs.
                if (StmStoreSoConst.AuditStatus.AUDIT_YES.equals(Integer.valueOf(saleDayReportVO.getAuditType()))){
                    saleDayReportVO.setAuditStatus(StmStoreSoConst.AuditStatus.AUDIT_YES);
                }else if (StmStoreSoConst.AuditStatus.HAS_CONFIRM.equals(Integer.valueOf(saleDayReportVO.getAuditType()))) {
                    saleDayReportVO.setAuditStatus(StmStoreSoConst.AuditStatus.HAS_CONFIRM);
                }else if (StmStoreSoConst.AuditStatus.AUDIT_BACK.equals(Integer.valueOf(saleDayReportVO.getAuditType()))) {
                    saleDayReportVO.setAuditStatus(StmStoreSoConst.AuditStatus.AUDIT_BACK);
				}
                StmStoreSaleSettlementDTO record = new StmStoreSaleSettlementDTO();
                BeanUtils.copyProperties(saleDayReportVO,record);
                storeSaleSettlementManage.updateByConditionWithTx(record);
            }
            map = successReturnObject(null);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
	 * 门店销售日报，汇总信息按照分类和支付方式展示
	 * @param saleDayReportVO
	 * @param response
	 * @return
	 */
	@PostMapping("/querySaleDayReportSumDetail")
    @ResponseBody
	public Object querySaleDayReportSumDetail(@RequestBody StmStoreSaleSettlementVO saleDayReportVO,
			HttpServletResponse response) {
        Map<String, Object> map = null;
		try {
			saleDayReportVO.setCompanyId(SystemContext.getCompanyId());
			StmStoreSaleSettlementDTO saleDayReportDTO = new StmStoreSaleSettlementDTO();
			BeanUtils.copyProperties(saleDayReportVO,saleDayReportDTO);
			// "1".equals is null-safe, so a missing queryType falls through to the final branch
			// and returns success with null data.
			if ("1".equals(saleDayReportVO.getQueryType())) {
				// The category summary receives the whole copied DTO, company id included.
				List<StmStoreSaleDayReportCategoryVO> result = storeSaleSettlementManage.summaryByGoodsCategory(saleDayReportDTO);
                map = successReturnObject(result);
		     }else if ("2".equals(saleDayReportVO.getQueryType())) {
		    	// The subject summary filters on the report id alone. Other request fields are not
		    	// passed on.
		    	StmStoreReceiptSubjectPO salePaySubjectSummary = new StmStoreReceiptSubjectPO();
		    	salePaySubjectSummary.setSettlementDayReportId(saleDayReportVO.getId());
		    	List<StmStoreReceiptSubjectVO> salePaySubjectSummaryList = storeReceiptSubjectSummaryManage.selectByCondition(salePaySubjectSummary);
                map = successReturnObject(salePaySubjectSummaryList);
			}else {
                map = successReturnObject(null);
			}
		} catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
		}
		return map;
	}

    /**
     * 门店销售日报，支付审核，添加支付方式
     * @param requestVO
     * @return
     */
    @PostMapping("/batchInsertPaymentList")
    @ResponseBody
    public Object batchInsertPaymentList(@RequestBody List<StmStoreReceiptDetailVO> requestVO) {
        try {
            // The list goes to the manage bean without conversion. Success carries no data.
            storeReceiptDetailManage.batchInsertPaymentAuditDetailWithTx(requestVO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 门店销售日报，支付审核，更新支付方式
     * @param requestVo
     * @return
     */
    @PostMapping("/updatePaymentAuditById")
    @ResponseBody
    public Object updatePaymentAuditById(@RequestBody List<StmStoreReceiptDetailVO> requestVo) {
        try {
            // Rows are handed over unchanged. The manage method decides which ids and amounts are
            // written.
            storeReceiptDetailManage.updateAuditAmountByIdWithTx(requestVo);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 门店销售日报，支付审核，删除支付方式
     * @param requestVO
     * @return
     */
    @PostMapping("/deletePaymentByIdList")
    @ResponseBody
    public Object deletePaymentByIdList(@RequestBody StmStoreReceiptDetailVO requestVO) {
        try {
            // The whole VO is passed. The manage bean reads the keys to delete from it.
            storeReceiptDetailManage.deleteByPrimaryKeyListWithTx(requestVO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * Pages the receipt-subject contrast table. The copy and paging steps are the same as in the
     * payment variant below, apart from the subject-name escaping.
     */
    @PostMapping("/selectPaySubjectContrastByPageCondition")
    @ResponseBody
    public Object selectPaySubjectContrastByPageCondition(@RequestBody PagerRequestVO<ComReceiptSubjectVO> pagerRequestVO) {
        try {
            Integer currentPage = pagerRequestVO.getCurrentPage();
            Integer itemsPerPage = pagerRequestVO.getItemsPerPage();
            ComReceiptSubjectVO paySubjectContrastVO = pagerRequestVO.getObj();
            ComReceiptSubjectDTO paySubjectContrastDTO = new ComReceiptSubjectDTO();
            BeanUtils.copyProperties(paySubjectContrastVO,paySubjectContrastDTO);
            // Doubles every backslash in the name. The regex matches one backslash, and the
            // replacement writes two, so "a\b" becomes "a\\b". An empty or null name is left
            // alone.
            if (StringUtils.isNotEmpty(paySubjectContrastDTO.getSubjectName())) {
                paySubjectContrastDTO.setSubjectName(paySubjectContrastDTO.getSubjectName().replaceAll("\\\\","\\\\\\\\"));
            }
            paySubjectContrastDTO.setCurrentPage(currentPage);
            paySubjectContrastDTO.setItemsPerPage(itemsPerPage);
            // Generic PagerResponseVO from the subject-contrast query, returned as the success
            // payload.
            PagerResponseVO<ComReceiptSubjectVO> result = comReceiptSubjectManage.selectByPageCondition(paySubjectContrastDTO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }
    /**
     * 门店日报，用于展示支付方式
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("/selectPaymentContrastByPageCondition")
    @ResponseBody
    public Object selectPaymentContrastByPageCondition(@RequestBody PagerRequestVO<ComReceiptSubjectVO> pagerRequestVO) {
        try {
            Integer currentPage = pagerRequestVO.getCurrentPage();
            Integer itemsPerPage = pagerRequestVO.getItemsPerPage();
            ComReceiptSubjectVO paySubjectContrastVO = pagerRequestVO.getObj();
            ComReceiptSubjectDTO paySubjectContrastDTO = new ComReceiptSubjectDTO();
            // The copy and paging are the same as above, but the subject name is not escaped, and
            // a different manage query is called.
            BeanUtils.copyProperties(paySubjectContrastVO,paySubjectContrastDTO);
            paySubjectContrastDTO.setCurrentPage(currentPage);
            paySubjectContrastDTO.setItemsPerPage(itemsPerPage);
            PagerResponseVO<ComReceiptSubjectVO> result = comReceiptSubjectManage.selectPaymentByPageCondition(paySubjectContrastDTO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 门店销售日报，支付审核，刷新支付方式
     * @param paymentAuditDetailVO
     * @return
     */
    @PostMapping("/reCalculatePayment")
    @ResponseBody
    public Object reCalculatePayment(@RequestBody StmStoreReceiptDetailVO paymentAuditDetailVO) {
        try {
            StmStoreReceiptDetailDTO paymentAuditDetailDTO = new StmStoreReceiptDetailDTO();
            BeanUtils.copyProperties(paymentAuditDetailVO,paymentAuditDetailDTO);
            // The recalculation is keyed on the report id carried in the copied DTO. Success
            // carries no data.
            storeReceiptDetailManage.reCalculatePaymentBySettlementDayReportIdWithTx(paymentAuditDetailDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 门店销售日报，list接口
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("/querySaleDayReportList")
    @ResponseBody
    public Object querySaleDayReportList(@RequestBody PagerRequestVO<StmStoreSaleSettlementVO> pagerRequestVO) {
        Map<String,Object> map = null;
        try {
            Integer currentPage = pagerRequestVO.getCurrentPage();
            Integer itemsPerPage = pagerRequestVO.getItemsPerPage();
            StmStoreSaleSettlementVO saleDayReportVO = pagerRequestVO.getObj();
            StmStoreSaleSettlementDTO saleDayReportDTO = new StmStoreSaleSettlementDTO();
            // The paging values are set after the copy so that they take effect whatever fields
            // the VO held.
            BeanUtils.copyProperties(saleDayReportVO,saleDayReportDTO);
            saleDayReportDTO.setCurrentPage(currentPage);
            saleDayReportDTO.setItemsPerPage(itemsPerPage);
            // getShowReportResult is unboxed, so a null value throws and the caller gets the
            // generic failure. When true, the list is limited to AUDIT_YES, REVIEW_YES and
            // HAS_CONFIRM. Otherwise no status list is added here.
            if (saleDayReportVO.getShowReportResult()) {
                saleDayReportDTO.setAuditStatusList(new Integer[]{StmStoreSoConst.AuditStatus.AUDIT_YES, StmStoreSoConst.AuditStatus.REVIEW_YES,StmStoreSoConst.AuditStatus.HAS_CONFIRM});
            }
            // Raw PagerResponseVO, the same query that updateTransSaleDayReport uses to read one
            // report.
            PagerResponseVO pageVO = storeSaleSettlementManage.querySaleDayReportList(saleDayReportDTO);
            map = successReturnObject(pageVO);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * 门店销售日报，详情接口
     * @param pagerRequestVO
     * @return
     */
    @PostMapping("/querySaleDayReportById")
    @ResponseBody
    public Object querySaleDayReportById(@RequestBody PagerRequestVO<StmStoreSaleSettlementVO> pagerRequestVO) {
        Map<String,Object> map = null;
        try {
            Integer currentPage = pagerRequestVO.getCurrentPage();
            Integer itemsPerPage = pagerRequestVO.getItemsPerPage();
            StmStoreSaleSettlementVO saleDayReportVO = pagerRequestVO.getObj();
            StmStoreSaleSettlementDTO saleDayReportDTO = new StmStoreSaleSettlementDTO();
            // Uses the same query as queryStorePaymentList but does not force the end date from
            // the start date, so the client's dates pass through as sent.
            BeanUtils.copyProperties(saleDayReportVO,saleDayReportDTO);
            saleDayReportDTO.setCurrentPage(currentPage);
            saleDayReportDTO.setItemsPerPage(itemsPerPage);
            PagerResponseVO pageVO = storeSaleSettlementManage.queryPaymentAuditListByDayReport(saleDayReportDTO);
            map = successReturnObject(pageVO);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(StmStoreSaleSettlementController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }



	@PostMapping("/gatherPaymentByDayReportId")
	@ResponseBody
	public Object gatherPaymentByDay(@RequestParam String reportidLst){
        Map<String,Object> map = null;
        try{
        	// split drops trailing empty strings, so "12,34," gives 12 and 34. An empty middle
        	// entry or a space, as in "12,,34" or "12, 34", makes Long.valueOf throw, and nothing
        	// is gathered.
        	String []idLst = reportidLst.split(",");
        	List<Long> idArr = new ArrayList<>();
        	for (String id : idLst) {
        		idArr.add(Long.valueOf(id));
			}
            // All parsed ids are passed in one call, after the whole list has parsed.
            storeReceiptDetailManage.gatherPaymentDetailInfoWithTx(idArr);
            // The success payload here is the literal string "success" rather than null.
            map = successReturnObject("success");
        } catch (Exception e){
        	// Unlike the other endpoints, this catch logs only through OdyExceptionFactory.
        	OdyExceptionFactory.log(e);
        	return failReturnObject("系统异常");
        }
		return map;
    }


	
}
