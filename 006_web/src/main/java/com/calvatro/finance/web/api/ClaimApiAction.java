/*
 * Exposes the api/claim HTTP endpoints for claim orders and answers through the success and
 * failure wrappers inherited from BaseAction. The three list queries and the distributor create
 * endpoint only log the request and return a fixed failure. Merchant creation validates the body,
 * stamps fixed status, type and party fields, maps the DTO through convertDTO2VO and inserts it
 * with one manage call. Update maps the same way, but it needs an id and clears the apply time.
 * The two count endpoints build a filter from status, a not-deleted flag, the company from
 * SystemContext and a claim type. Each handler that reaches the manage layer turns any exception
 * into a failure response that carries the exception's message.
 */
package com.calvatro.finance.web.api;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.cap.claim.CapClaimOrderManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyExchangeRateManage;
import com.calvatro.finance.business.mapper.cap.CapClaimOrderPOMapper;
import com.calvatro.finance.model.constant.cap.ClaimConst;
import com.calvatro.finance.model.dto.cap.claim.CapClaimOrderDTO;
import com.calvatro.finance.model.vo.cap.claim.CapClaimOrderVO;
import com.calvatro.finance.web.BaseAction;

import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("api/")
public class ClaimApiAction extends BaseAction {

	private static final Logger LOG = LogUtils.getLogger(ClaimApiAction.class);

	private static final Integer DEFAULT_PAGE_NO = 1;

	private static final Integer DEFAULT_PAGE_SIZE = 10;

	@Resource
	private CapClaimOrderPOMapper capClaimOrderMapper;
	/**
	 * The manage layer that the handlers below call for the transactional insert, the
	 * transactional update and the claim count query.
	 */
	@Resource
	private CapClaimOrderManage capClaimOrderManage;
	@Resource
	private CurrencyExchangeRateManage currencyManage;

	/**
	 * 物流:查询分销商申请--索赔单
	 */
	@PostMapping(value = "/claim/queryDistributorApplyClaimOrderList")
	@ResponseBody
	public Object queryDistributorApplyClaimOrderList(CapClaimOrderDTO requestDTO, HttpServletRequest request) {
		// Index 1 of the current thread's stack trace is normally the running method, so each log
		// line is tagged with the handler name and then the request as JSON.
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
		// Returns a failure without querying anything, whatever the request holds.
		return failReturnObject("无法获取分销商信息");
	}

	/**
	 * 物流:查询商家申请--索赔单
	 */
	@PostMapping(value = "/claim/queryMerchantApplyClaimOrderList")
	@ResponseBody
	public Object queryMerchantApplyClaimOrderList(CapClaimOrderDTO requestDTO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
		return failReturnObject("无法获取商家信息");
	}

	/**
	 * 物流:查询商家赔付--索赔单
	 */
	@PostMapping(value = "/claim/queryMerchantPayClaimOrderList")
	@ResponseBody
	public Object queryMerchantPayClaimOrderList(CapClaimOrderDTO requestDTO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
		return failReturnObject("无法获取商家信息");

	}

	@PostMapping(value = "/claim/createDistributorClaimOrder")
	@ResponseBody
	public Object createDistributorClaimOrderList(@RequestBody CapClaimOrderDTO claimOrderDTO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(claimOrderDTO));
		// Rejects every call before any validation or persistence, and it answers through
		// returnFail instead of failReturnObject as the other handlers do.
		return returnFail("无法获取分销商信息");
	}

	@PostMapping(value = "/claim/createMerchantClaimOrder")
	@ResponseBody
	public Object createMerchantClaimOrderList(@RequestBody CapClaimOrderDTO claimOrderDTO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(claimOrderDTO));
		// Validation runs inside the try, so a missing field comes back as a failure response and
		// does not escape the handler. For example, an empty claimReason throws the business
		// exception with code 060485, and the caller gets 请求数据异常 followed by that exception's
		// message.
		try {
			//数据校验
			validClaimParam(claimOrderDTO);
			CapClaimOrderVO vo = new CapClaimOrderVO();
			// Server-side values overwrite whatever the client sent for system code, status, pay
			// status and claim type, so the record passed to the insert starts as waiting for
			// audit and waiting for payment.
			claimOrderDTO.setSysCode("1");
			claimOrderDTO.setStatus(ClaimConst.ClaimStatus.WAIT_AUDIT.getValue());
			claimOrderDTO.setPayStatus(ClaimConst.ClaimPayStatus.WAIT_PAY.getValue());
			claimOrderDTO.setClaimType(ClaimConst.ClaimType.MERCHANT2WMS.getValue());
			// 索赔人
			claimOrderDTO.setClaimantType(ClaimConst.ClaimEntityType.MERCHANT.getValue());
			//赔付人(商家赔付到仓)
			claimOrderDTO.setCompensatorType(ClaimConst.ClaimEntityType.WMS.getValue());
			// The mapping must run after the overrides above, because convertDTO2VO copies these
			// fields from the DTO and also stamps applyTime with the current time.
			vo = convertDTO2VO(claimOrderDTO);
			//创建索赔单
			capClaimOrderManage.insertCapClaimOrderInfoWithTx(vo);
			return successReturnObject("索赔单创建成功!");
		} catch (Exception e) {
			// Records the failure in both the exception factory log and the SLF4J error log before
			// the message goes back to the caller.
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return failReturnObject("请求数据异常" + e.getMessage());
		}
	}

	@PostMapping(value = "/claim/updateClaimOrder")
	@ResponseBody
	public Object updateClaimOrderList(@RequestBody CapClaimOrderDTO claimOrderDTO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(claimOrderDTO));
		// The null-id check runs before the try, so it returns its own message and logs no
		// exception.
		if (claimOrderDTO.getId() == null) {
			return failReturnObject("缺少参数");
		}
		try {
			// convertDTO2VO copies status, pay status, claim type, sysCode and the claimant fields
			// straight from the request, so those values reach the update exactly as the client
			// sent them.
			CapClaimOrderVO vo = convertDTO2VO(claimOrderDTO);
			vo.setId(claimOrderDTO.getId());
			// Clearing applyTime after the mapping replaces the current time that convertDTO2VO
			// set, so the update object carries a null apply time.
			vo.setApplyTime(null);
			// These setters copy the same DTO getters that convertDTO2VO already copied, so the
			// resulting VO holds the same values for these fields either way.
			vo.setClaimReason(claimOrderDTO.getClaimReason());
			vo.setClaimRemark(claimOrderDTO.getClaimRemark());
			vo.setApplyClaimAmount(claimOrderDTO.getApplyClaimAmount());
			vo.setApplyCurrencyCode(claimOrderDTO.getApplyCurrencyCode());
			vo.setApplyCurrencyName(claimOrderDTO.getApplyCurrencyName());

			vo.setCompensatorId(claimOrderDTO.getCompensatorId());
			vo.setCompensatorCode(claimOrderDTO.getCompensatorCode());
			vo.setCompensatorName(claimOrderDTO.getCompensatorName());
			vo.setCompensatorType(claimOrderDTO.getCompensatorType());

			vo.setClaimSoOrder(claimOrderDTO.getClaimSoOrder());
			vo.setClaimSoItem(claimOrderDTO.getClaimSoItem());
			vo.setPackageCode(claimOrderDTO.getPackageCode());

			vo.setAcutalCurrencyCode(claimOrderDTO.getAcutalCurrencyCode());
			vo.setAcutalCurrencyName(claimOrderDTO.getAcutalCurrencyName());
			vo.setAcutalClaimAmount(claimOrderDTO.getAcutalClaimAmount());
			vo.setInExchangeRate(claimOrderDTO.getInExchangeRate());
			capClaimOrderManage.updateCapClaimOrderInfoWithTx(vo);
			return successReturnObject("索赔单更新成功!");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return failReturnObject("请求数据异常" + e.getMessage());
		}
	}

	/**
	 * Only the status comes from the body, and every other filter is set here, so a null status in
	 * the body is passed on unchanged.
	 */
	@PostMapping(value = "/claim/sumDistributorClaimCount")
	@ResponseBody
	public Object sumDistributorClaimCount(@RequestBody CapClaimOrderVO claimOrderVO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(claimOrderVO));
		try {
			CapClaimOrderDTO claimDTO = new CapClaimOrderDTO();
			claimDTO.setStatus(claimOrderVO.getStatus());
			// Restricts the count to rows whose deleted flag is 0 and to the company returned by
			// SystemContext.getCompanyId().
			claimDTO.setIsDeleted(Integer.valueOf(0));
			claimDTO.setCompanyId(SystemContext.getCompanyId());
			// Distributor counts use claim type DISTIBUTOR2MERCHANT. sumMerchantClaimCount uses
			// MERCHANT2WMS, which is the type createMerchantClaimOrderList stamps on new claims.
			claimDTO.setClaimType(ClaimConst.ClaimType.DISTIBUTOR2MERCHANT.getValue());
			Long totalCount = capClaimOrderManage.sumClaimCount(claimDTO);
			return successReturnObject(totalCount);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return failReturnObject("请求数据异常" + e.getMessage());
		}
	}

	@PostMapping(value = "/claim/sumMerchantClaimCount")
	@ResponseBody
	public Object sumMerchantClaimCount(@RequestBody CapClaimOrderVO claimOrderVO, HttpServletRequest request) {
		LOG.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(claimOrderVO));
		try {
			CapClaimOrderDTO claimDTO = new CapClaimOrderDTO();
			claimDTO.setClaimType(ClaimConst.ClaimType.MERCHANT2WMS.getValue());
			claimDTO.setStatus(claimOrderVO.getStatus());
			claimDTO.setIsDeleted(Integer.valueOf(0));
			claimDTO.setCompanyId(SystemContext.getCompanyId());
			Long totalCount = capClaimOrderManage.sumClaimCount(claimDTO);
			return successReturnObject(totalCount);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return failReturnObject("请求数据异常" + e.getMessage());
		}
	}

	/**
	 * Copies the request DTO into a new VO field by field, except that applyTime is set to the
	 * current time instead of copied. The id is not copied, so a caller that updates must set it
	 * itself.
	 */
	private CapClaimOrderVO convertDTO2VO(CapClaimOrderDTO claimOrderDTO) {
		CapClaimOrderVO vo = new CapClaimOrderVO();
		vo.setSysCode(claimOrderDTO.getSysCode());
		vo.setStatus(claimOrderDTO.getStatus());
		vo.setPayStatus(claimOrderDTO.getPayStatus());
		vo.setClaimType(claimOrderDTO.getClaimType());
		vo.setApplyTime(new Date());
		vo.setClaimReason(claimOrderDTO.getClaimReason());
		vo.setClaimRemark(claimOrderDTO.getClaimRemark());

		vo.setClaimantId(claimOrderDTO.getClaimantId());
		vo.setClaimantCode(claimOrderDTO.getClaimantCode());
		vo.setClaimantName(claimOrderDTO.getClaimantName());
		vo.setClaimantType(claimOrderDTO.getClaimantType());

		vo.setApplyClaimAmount(claimOrderDTO.getApplyClaimAmount());
		vo.setApplyCurrencyCode(claimOrderDTO.getApplyCurrencyCode());
		vo.setApplyCurrencyName(claimOrderDTO.getApplyCurrencyName());

		vo.setCompensatorId(claimOrderDTO.getCompensatorId());
		vo.setCompensatorCode(claimOrderDTO.getCompensatorCode());
		vo.setCompensatorName(claimOrderDTO.getCompensatorName());
		vo.setCompensatorType(claimOrderDTO.getCompensatorType());

		vo.setAcutalCurrencyCode(claimOrderDTO.getAcutalCurrencyCode());
		vo.setAcutalCurrencyName(claimOrderDTO.getAcutalCurrencyName());
		vo.setAcutalClaimAmount(claimOrderDTO.getAcutalClaimAmount());
		vo.setInExchangeRate(claimOrderDTO.getInExchangeRate());

		vo.setClaimSoOrder(claimOrderDTO.getClaimSoOrder());
		vo.setClaimSoItem(claimOrderDTO.getClaimSoItem());
		vo.setPackageCode(claimOrderDTO.getPackageCode());
		return vo;
	}

	/**
	 * Rejects the claim when the reason or compensator name is null or empty, or when the
	 * compensator id, either amount, either currency code or the exchange rate is null. Amounts
	 * are not range-checked, so zero or negative values pass, and the remark, claimant and order
	 * references are optional.
	 */
	private void validClaimParam(CapClaimOrderDTO claimOrderDTO) throws Exception {
		if (StringUtils.isEmpty(claimOrderDTO.getClaimReason()) || StringUtils.isEmpty(claimOrderDTO.getCompensatorName()) || claimOrderDTO.getCompensatorId() == null
				|| claimOrderDTO.getApplyClaimAmount() == null
				|| claimOrderDTO.getApplyCurrencyCode() == null
				|| claimOrderDTO.getAcutalClaimAmount() == null
				|| claimOrderDTO.getAcutalCurrencyCode() == null
				|| claimOrderDTO.getInExchangeRate() == null) {
			// Every failed check throws the same code, so the response does not say which field
			// was missing.
			throw OdyExceptionFactory.businessException("060485");
		}
	}

}
