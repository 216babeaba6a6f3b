/*
 * Serves an open HTTP API for claim orders where each endpoint reads a JSON string from the "data"
 * request parameter and parses it with fastjson. The two list endpoints copy request filters into
 * a CapClaimOrderDTO, run a count and a page query through CapClaimOrderPOMapper with that same
 * DTO, and map each row with convertClaimPo2ApiDto. The create and audit endpoints validate the
 * whole batch first and only then hand it to CapClaimOrderManage in a single call, so one bad
 * entry rejects the whole batch. Exceptions raised inside each endpoint's try block are logged and
 * returned as a failure object instead of propagating.
 */
package com.calvatro.finance.web.api.open;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.account.warehouse.CapWarehouseAccountManage;
import com.calvatro.finance.business.manage.cap.claim.CapClaimOrderManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyExchangeRateManage;
import com.calvatro.finance.business.mapper.cap.CapClaimOrderPOMapper;
import com.calvatro.finance.model.constant.cap.ClaimConst;
import com.calvatro.finance.model.dto.cap.claim.CapClaimOrderApiDTO;
import com.calvatro.finance.model.dto.cap.claim.CapClaimOrderDTO;
import com.calvatro.finance.model.dto.cap.claim.OpenApiWrapDTO;
import com.calvatro.finance.model.po.cap.claim.CapClaimOrderPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.claim.CapClaimOrderVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("open-api/")
public class ClaimOpenApiAction extends BaseAction {

	private static final Logger LOG = LogUtils.getLogger(ClaimOpenApiAction.class);

	/**
	 * Page number and page size used when the caller omits currentPage or itemsPerPage.
	 */
	private static final Integer DEFAULT_PAGE_NO = 1;
	private static final Integer DEFAULT_PAGE_SIZE = 10;
	@Resource
	private CapClaimOrderPOMapper capClaimOrderMapper;
	@Resource
	private CapClaimOrderManage capClaimOrderManage;
	@Resource
	private CapWarehouseAccountManage capWarehouseAccountManage;
	@Resource
	private CurrencyExchangeRateManage currencyManage;

	/**
	 * 查询仓赔单列表
	 */
	@RequestMapping(value = "/claim/queryStoreClaimOrderList", method = {RequestMethod.POST, RequestMethod.GET})
	@ResponseBody
	public Object queryStoreClaimOrderList(HttpServletRequest request) {
		// Parsing happens outside the try block, so the null check below is what guards a request
		// whose data parses to nothing.
		String requestStr = request.getParameter("data");
		CapClaimOrderApiDTO requestDTO = JSONObject.parseObject(requestStr, CapClaimOrderApiDTO.class);
		// Index 1 of the current thread's stack trace is the running method, so the log line is
		// tagged with this endpoint's name.
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
		//验证必传参数
		if (requestDTO == null || (requestDTO.getStoreId() == null && CollectionUtils.isEmpty(requestDTO.getStoreIdList()))) {
			// A store must be identified by storeId or by a non-empty storeIdList; without either,
			// the request fails before any query runs.
			return failReturnObject(null, "缺少必要参数");
		}
		// Defaults are written back into the request DTO, so the offset and the limit below read
		// the same values.
		if (requestDTO.getCurrentPage() == null) {
			requestDTO.setCurrentPage(DEFAULT_PAGE_NO);
		}
		if (requestDTO.getItemsPerPage() == null) {
			requestDTO.setItemsPerPage(DEFAULT_PAGE_SIZE);
		}
		CapClaimOrderDTO queryDTO = new CapClaimOrderDTO();
		queryDTO.setClaimantId(requestDTO.getStoreId());
		queryDTO.setClaimantCode(requestDTO.getStoreCode());
		queryDTO.setClaimantName(requestDTO.getClaimantName());
		// Pagination turns page and size into a row offset, and the limit count is the page size
		// itself.
		Integer start = Pagination.getStartItem(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
		queryDTO.setLimitClauseStart((long) start);
		queryDTO.setLimitClauseCount((long) requestDTO.getItemsPerPage());
		queryDTO.setStatus(requestDTO.getAuditStatus());
		queryDTO.setPackageCode(requestDTO.getPackageCode());
		// Dates are passed through FinDateUtils, so the filter uses the start-of-day form for the
		// lower bound and the end-of-day form for the upper bound.
		if (requestDTO.getApplyTimeStart() != null) {
			queryDTO.setApplyTimeStart(FinDateUtils.getStartTimeOfDay(requestDTO.getApplyTimeStart()));
		}
		if (requestDTO.getApplyTimeEnd() != null) {
			queryDTO.setApplyTimeEnd(FinDateUtils.getEndTimeOfDay(requestDTO.getApplyTimeEnd()));
		}
		queryDTO.setClaimCode(requestDTO.getClaimCode());
		queryDTO.setClaimSoOrder(requestDTO.getOrderCode());
		queryDTO.setClaimSoItem(requestDTO.getOrderItem());

		queryDTO.setClaimantIdList(requestDTO.getStoreIdList());

		if (requestDTO.getMinApplyClaimAmount() != null) {
			queryDTO.setMinApplyClaimAmount(requestDTO.getMinApplyClaimAmount());
		}
		if (requestDTO.getMaxApplyClaimAmount() != null) {
			queryDTO.setMaxApplyClaimAmount(requestDTO.getMaxApplyClaimAmount());
		}
		// These filters are fixed whatever the caller sends, so this endpoint only sees
		// WMS2PLATFORM claims with a WMS claimant and sysCode "2".
		queryDTO.setClaimType(ClaimConst.ClaimType.WMS2PLATFORM.getValue());
		queryDTO.setClaimantType(ClaimConst.ClaimEntityType.WMS.getValue());
		queryDTO.setSysCode("2"); //外部数据
		PagerResponseVO<CapClaimOrderApiDTO> responseList = new PagerResponseVO<>();
		try {
			// Count and page query share one DTO, so total is the number of all matches while the
			// list holds only the requested page.
			Integer total = capClaimOrderMapper.countClaimOrderList(queryDTO);
			List<CapClaimOrderPO> queryResult = capClaimOrderMapper.queryClaimOrderList(queryDTO);
			List<CapClaimOrderApiDTO> resultList = new ArrayList<>();
			if (!CollectionUtils.isEmpty(queryResult)) {
				for (CapClaimOrderPO tmpClaim : queryResult) {
					CapClaimOrderApiDTO tmp = convertClaimPo2ApiDto(tmpClaim);
					resultList.add(tmp);
				}
				// The list is set only when the page has rows; an empty page leaves listObj at the
				// PagerResponseVO default, while total is still set.
				responseList.setListObj(resultList);
			}
			responseList.setTotal(total);
			return successReturnObject(responseList);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		}
	}

	/**
	 * 查询商户赔偿单
	 *
	 * @return json
	 */
	@RequestMapping(value = "/claim/queryMerchantClaimOrderList", method = {RequestMethod.POST, RequestMethod.GET})
	@ResponseBody
	public Object queryMerchantClaimOrderList(HttpServletRequest request) {
		String requestStr = request.getParameter("data");
		CapClaimOrderApiDTO requestDTO = JSONObject.parseObject(requestStr, CapClaimOrderApiDTO.class);
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
		//验证必传参数
		if (requestDTO == null || (requestDTO.getStoreId() == null && CollectionUtils.isEmpty(requestDTO.getStoreIdList()))) {
			// The required-parameter rule reads store fields even though the store is the
			// compensator in this query.
			return failReturnObject(null, "缺少必要参数");
		}
		if (requestDTO.getCurrentPage() == null) {
			requestDTO.setCurrentPage(DEFAULT_PAGE_NO);
		}
		if (requestDTO.getItemsPerPage() == null) {
			requestDTO.setItemsPerPage(DEFAULT_PAGE_SIZE);
		}
		CapClaimOrderDTO queryDTO = new CapClaimOrderDTO();
		Integer start = Pagination.getStartItem(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
		queryDTO.setLimitClauseStart((long) start);
		queryDTO.setLimitClauseCount((long) requestDTO.getItemsPerPage());
		/**
		 * 商户id
		 */
		queryDTO.setClaimantId(requestDTO.getMerchantId());
		// Merchant fields fill the claimant side of the filter and store fields fill the
		// compensator side, matching the MERCHANT2WMS direction.
		queryDTO.setClaimantName(requestDTO.getMerchantName());
		queryDTO.setClaimantCode(requestDTO.getMerchantCode());
		/**
		 * 仓ID
		 */
		if (requestDTO.getStoreId() != null) {
			queryDTO.setCompensatorId(requestDTO.getStoreId());
		}
		queryDTO.setCompensatorCode(requestDTO.getStoreCode());
		queryDTO.setCompensatorName(requestDTO.getStoreName());

		/**
		 * 仓id集合
		 */
		queryDTO.setCompensatorIdList(requestDTO.getStoreIdList());

		/**
		 * 赔偿单状态
		 */
		queryDTO.setStatus(requestDTO.getStatus());
		/**
		 * 赔偿单号
		 */
		queryDTO.setClaimCode(requestDTO.getClaimCode());
		/**
		 * 时间
		 */
		if (requestDTO.getApplyTimeStart() != null) {
			// Same day-boundary handling as the store query.
			queryDTO.setApplyTimeStart(FinDateUtils.getStartTimeOfDay(requestDTO.getApplyTimeStart()));
		}
		if (requestDTO.getApplyTimeEnd() != null) {
			queryDTO.setApplyTimeEnd(FinDateUtils.getEndTimeOfDay(requestDTO.getApplyTimeEnd()));
		}
		/**
		 * 原单号
		 */
		queryDTO.setClaimSoOrder(requestDTO.getOrderCode());

		queryDTO.setClaimSoItem(requestDTO.getOrderItem());

		if (requestDTO.getMinApplyClaimAmount() != null) {
			queryDTO.setMinApplyClaimAmount(requestDTO.getMinApplyClaimAmount());
		}
		if (requestDTO.getMaxApplyClaimAmount() != null) {
			queryDTO.setMaxApplyClaimAmount(requestDTO.getMaxApplyClaimAmount());
		}
		// Only the claim type is fixed here; unlike the store query, no claimant type or sysCode
		// filter is set.
		queryDTO.setClaimType(ClaimConst.ClaimType.MERCHANT2WMS.getValue());
		try {
			Integer totalCount = capClaimOrderMapper.countClaimOrderList(queryDTO);
			List<CapClaimOrderPO> queryResult = capClaimOrderMapper.queryClaimOrderList(queryDTO);
			List<CapClaimOrderApiDTO> resultList = new ArrayList<>();
			if (!CollectionUtils.isEmpty(queryResult)) {
				for (CapClaimOrderPO tmpClaim : queryResult) {
					CapClaimOrderApiDTO tmp = convertClaimPo2ApiDto(tmpClaim);
					resultList.add(tmp);
				}
			}
			// Unlike the store query, the list is always set, possibly empty.
			PagerResponseVO<CapClaimOrderApiDTO> responseList = new PagerResponseVO<>();
			responseList.setListObj(resultList);
			responseList.setTotal(totalCount);
			// The raw rows are logged rather than the mapped DTOs.
			LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 ResponseContent：" + JSONObject.toJSONString(queryResult));
			return successReturnObject(responseList);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		}
	}


	/**
	 * 创建仓赔
	 *
	 * @return json
	 */
	@RequestMapping(value = "/claim/createStoreClaimOrder", method = {RequestMethod.POST, RequestMethod.GET})
	@ResponseBody
	public Object createStoreClaimOrder(HttpServletRequest request) {
		String requestStr = request.getParameter("data");
		OpenApiWrapDTO apiVO = JSONObject.parseObject(requestStr, OpenApiWrapDTO.class);
		// Logs only the claim order list, or null when the payload did not parse.
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(apiVO == null ? null : apiVO.getClaimOrderList()));
		if (apiVO == null || CollectionUtils.isEmpty(apiVO.getClaimOrderList())) {
			// An absent payload or an empty claim order list fails here without touching storage.
			return failReturnObject("请求数据异常");
		}
		List<CapClaimOrderPO> poList = new ArrayList<>();
		try {
			//验证参数有效性
			validCreateClaimParam(apiVO.getClaimOrderList());
			// By this point validCreateClaimParam has passed for every entry, so each conversion
			// works on entries whose required fields are all present.
			for (CapClaimOrderApiDTO claimDTO : apiVO.getClaimOrderList()) {
				CapClaimOrderPO result = convertStoreClaimDTO2POList(claimDTO);
				poList.add(result);
			}
			// The whole list goes to the manager in one call; nothing was written before this
			// line.
			capClaimOrderManage.batchCreateClaimOrderListWithTx(poList);
			return successReturnObject("索赔单创建成功!");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			// The exception message is appended to the reply, so validation codes thrown above
			// reach the caller.
			return failReturnObject("请求数据异常" + e.getMessage());
		}
	}

	@RequestMapping(value = "/claim/auditMerchantClaimOrder", method = {RequestMethod.POST, RequestMethod.GET})
	@ResponseBody
	public Object auditMerchantClaimOrder(HttpServletRequest request) {
		String requestStr = request.getParameter("data");
		OpenApiWrapDTO apiVO = JSONObject.parseObject(requestStr, OpenApiWrapDTO.class);
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(apiVO == null ? null : apiVO.getClaimOrderList()));
		try {
			// A null list means missing or invalid input and yields a parameter error; a claim
			// code not found in an auditable state throws instead and ends in the generic failure
			// below.
			List<CapClaimOrderVO> updateList = validAuditParamAndGetVOList(apiVO == null ? null : apiVO.getClaimOrderList());
			if (updateList == null) {
				return failReturnObject("缺少必要的参数或无效的审核状态");
			}
			capClaimOrderManage.batchAuditMerchantClaimOrderWithTx(updateList);
			return successReturnObject("审核成功!");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			// Every exception, including the business exception from validation, returns the same
			// reply with no detail.
			return failReturnObject("系统错误", null);
		}
	}


	/**
	 * Returns null when the list is empty, when any entry lacks claimCode or auditResult, or when
	 * an auditResult is neither AUDIT_PASS nor AUDIT_REFUSE. Otherwise it builds one
	 * CapClaimOrderVO per entry and throws a business exception unless every claim code is found
	 * with sysCode "1" in status WAIT_AUDIT or AUDIT_REFUSE.
	 */
	private List<CapClaimOrderVO> validAuditParamAndGetVOList(List<CapClaimOrderApiDTO> requestList) throws Exception {
		if (CollectionUtils.isEmpty(requestList)) return null;

		List<String> claimCodeList = new ArrayList<>();
		List<CapClaimOrderVO> returnList = new ArrayList<>();
		for (CapClaimOrderApiDTO requestDTO : requestList) {
			if (requestDTO.getClaimCode() == null || requestDTO.getAuditResult() == null) {
				// One incomplete entry makes the whole batch invalid.
				return null;
			}
           // 审核通过和拒绝，才能通过此接口改变状态
			if (ClaimConst.ClaimStatus.AUDIT_PASS.getValue() != requestDTO.getAuditResult().intValue()
					&& ClaimConst.ClaimStatus.AUDIT_REFUSE.getValue() != requestDTO.getAuditResult().intValue()) {
				return null;
			}

			CapClaimOrderVO tmp = new CapClaimOrderVO();
			tmp.setStatus(requestDTO.getAuditResult());
			tmp.setAuditRemark(requestDTO.getAuditRemark());
			// The audit time is set on the server at validation time; callers cannot supply it.
			tmp.setAuditTime(new Date());
			tmp.setAuditUsername(requestDTO.getAuditUsername());
			tmp.setAuditUserId(requestDTO.getAuditUserId());
			tmp.setClaimCode(requestDTO.getClaimCode());
			returnList.add(tmp);
			claimCodeList.add(requestDTO.getClaimCode());
		}

		//验证其有效性，存在于本地且状态为待审核或审核拒绝
		Integer[] statusList = {ClaimConst.ClaimStatus.WAIT_AUDIT.getValue(), ClaimConst.ClaimStatus.AUDIT_REFUSE.getValue()};
		// The lookup limits itself to the submitted codes in the two auditable statuses.
		CapClaimOrderVO queryVO = new CapClaimOrderVO();
		queryVO.setSysCode("1");
		queryVO.setStatusList(Arrays.asList(statusList));
		queryVO.setClaimCodeList(claimCodeList);
		// Page size equals the number of submitted codes, so all matches fit on one page.
		queryVO.setItemsPerPage(claimCodeList.size());
		PageResult<CapClaimOrderVO> pageResult = capClaimOrderManage.queryClaimOrderList(queryVO);
		List<String> foundCodeList = new ArrayList<>();
		if (!CollectionUtils.isEmpty(pageResult.getListObj())) {
			for (CapClaimOrderVO found : pageResult.getListObj()) {
				foundCodeList.add(found.getClaimCode());
			}
		}
		// For example, submitting codes A and B when only A is found in an auditable state gives
		// found list [A]; it does not contain B, so the batch is rejected.
		if (!foundCodeList.containsAll(claimCodeList)) {
			throw OdyExceptionFactory.businessException("060486");
		}
		return returnList;
	}

	/**
	 * Throws if any entry lacks one of the listed fields (claimRemark is optional), then throws a
	 * different business exception if any submitted claim code already exists with sysCode "2".
	 */
	private void validCreateClaimParam(List<CapClaimOrderApiDTO> claimOrderlist) throws Exception {
		List<String> claimCodeList = new ArrayList<>();

		for (CapClaimOrderApiDTO apiDTO : claimOrderlist) {
			if (apiDTO.getClaimCode() == null || apiDTO.getStoreId() == null || apiDTO.getStoreCode() == null || apiDTO.getStoreName() == null
					|| apiDTO.getApplyClaimAmount() == null || apiDTO.getApplyCurrencyCode() == null
					|| apiDTO.getOrderCode() == null || apiDTO.getOrderItem() == null || apiDTO.getPackageCode() == null || apiDTO.getClaimReason() == null) {
				// The first incomplete entry stops validation and the duplicate check never runs.
				throw OdyExceptionFactory.businessException("060485");
			}
			// Codes are collected only after their entry passes the field check, so the lookup
			// below sees a fully checked batch.
			claimCodeList.add(apiDTO.getClaimCode());
		}

		CapClaimOrderVO queryVO = new CapClaimOrderVO();
		queryVO.setSysCode("2");
		queryVO.setClaimCodeList(claimCodeList);
		PageResult<CapClaimOrderVO> pageResult = capClaimOrderManage.queryClaimOrderList(queryVO);
		// Any match at all rejects the batch, even if only one of many codes exists.
		if (!CollectionUtils.isEmpty(pageResult.getListObj())) {
			throw OdyExceptionFactory.businessException("060487");
		}
	}

	/**
	 * Copies a stored claim row into the API shape and returns null for null input. The claimant
	 * and compensator columns are mapped to merchant and store according to claim type, and for
	 * any other type those fields are left unset.
	 */
	private CapClaimOrderApiDTO convertClaimPo2ApiDto(CapClaimOrderPO input) {
		if (input == null) {
			return null;
		}
		CapClaimOrderApiDTO tmp = new CapClaimOrderApiDTO();
		tmp.setId(input.getId());

		// In MERCHANT2WMS the merchant is the claimant and the store is the compensator.
		if (Objects.equals(input.getClaimType(), ClaimConst.ClaimType.MERCHANT2WMS.getValue())) {
			tmp.setMerchantId(input.getClaimantId());
			tmp.setMerchantCode(input.getClaimantCode());
			tmp.setMerchantName(input.getClaimantName());

			tmp.setStoreId(input.getCompensatorId());
			tmp.setStoreCode(input.getCompensatorCode());
			tmp.setStoreName(input.getCompensatorName());
		} else if (Objects.equals(input.getClaimType(), ClaimConst.ClaimType.WMS2PLATFORM.getValue())) {
			// In WMS2PLATFORM the roles swap: the store is the claimant.
			tmp.setStoreId(input.getClaimantId());
			tmp.setStoreName(input.getClaimantName());
			tmp.setStoreCode(input.getClaimantCode());

			tmp.setMerchantId(input.getCompensatorId());
			tmp.setMerchantCode(input.getCompensatorCode());
			tmp.setMerchantName(input.getCompensatorName());
		}

		tmp.setOrderCode(input.getClaimSoOrder());
		tmp.setOrderItem(input.getClaimSoItem());
		tmp.setAcutalClaimAmount(input.getAcutalClaimAmount());
		tmp.setAcutalCurrencyCode(input.getAcutalCurrencyCode());
		tmp.setApplyClaimAmount(input.getApplyClaimAmount());
		tmp.setApplyCurrencyCode(input.getApplyCurrencyCode());
		tmp.setApplyTime(input.getApplyTime());
		tmp.setAuditRemark(input.getAuditRemark());
		tmp.setAuditTime(input.getAuditTime());
		tmp.setClaimCode(input.getClaimCode());
		tmp.setCancelTime(input.getCancelTime());
		tmp.setClaimReason(input.getClaimReason());
		tmp.setClaimRemark(input.getClaimRemark());
		tmp.setPackageCode(input.getPackageCode());
		tmp.setStatus(input.getStatus());
		tmp.setPayStatus(input.getPayStatus());
		// statusText is derived from the status just copied, using the ClaimStatus name lookup.
		tmp.setStatusText(ClaimConst.ClaimStatus.getNameByValue(tmp.getStatus()));
		return tmp;
	}

	/**
	 * Builds a new store-to-platform claim row from one validated API entry, with the store as
	 * claimant.
	 */
	private CapClaimOrderPO convertStoreClaimDTO2POList(CapClaimOrderApiDTO claimOrder) throws Exception {
		CapClaimOrderPO insert = new CapClaimOrderPO();

		insert.setClaimantCode(claimOrder.getStoreCode());
		insert.setClaimantId(claimOrder.getStoreId());
		insert.setClaimantName(claimOrder.getStoreName());
		insert.setSysCode("2");

		// The actual amount and currency start equal to the applied ones, and the exchange rate is
		// fixed at one to match.
		insert.setAcutalCurrencyCode(claimOrder.getApplyCurrencyCode());
		insert.setAcutalClaimAmount(claimOrder.getApplyClaimAmount());
		insert.setInExchangeRate(BigDecimal.ONE);
		insert.setApplyClaimAmount(claimOrder.getApplyClaimAmount());
		insert.setApplyCurrencyCode(claimOrder.getApplyCurrencyCode());
		insert.setClaimSoOrder(claimOrder.getOrderCode());
		insert.setClaimSoItem(claimOrder.getOrderItem());
		insert.setClaimReason(claimOrder.getClaimReason());
		insert.setClaimRemark(claimOrder.getClaimRemark());
		// New claims start in WAIT_AUDIT, one of the two states the audit endpoint accepts, and
		// unpaid.
		insert.setStatus(ClaimConst.ClaimStatus.WAIT_AUDIT.getValue());
		insert.setPayStatus(ClaimConst.ClaimPayStatus.WAIT_PAY.getValue());
		insert.setClaimType(ClaimConst.ClaimType.WMS2PLATFORM.getValue());
		insert.setClaimantType(ClaimConst.ClaimEntityType.WMS.getValue());
		insert.setCompensatorType(ClaimConst.ClaimEntityType.PLATFORM.getValue());
		// The platform compensator gets only a type and a fixed name; no compensator id or code is
		// set.
		insert.setCompensatorName("平台");
		insert.setSysCode("2"); //外部数据
		insert.setApplyTime(new Date());
		insert.setClaimCode(claimOrder.getClaimCode());
		insert.setPackageCode(claimOrder.getPackageCode());
		return insert;
	}
}
