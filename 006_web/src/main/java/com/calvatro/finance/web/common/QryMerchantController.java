/*
 * Handles merchant lookups through MerchantServiceFacade and wraps the results in the BaseAction
 * success or failure envelope. Every JSON endpoint first reads the current user from UserContainer
 * and asks the caller to log in again when there is none. Paged requests arrive as a
 * PagerRequestVO whose obj holds the filter, and its page number and page size are copied onto
 * that obj before the facade call. Exceptions are logged and turned into a generic fetch-failed
 * message. One further handler returns a template path.
 */
package com.calvatro.finance.web.common;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description：商家信息查询接口
 **/
@Controller
@RequestMapping("merchantRead")
public class QryMerchantController extends BaseAction {

	/**
	 * Shared by all handlers; errors are written with the message text only, not the stack trace.
	 */
	private static final transient Logger log = LogUtils.getLogger(QryMerchantController.class);
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;

	/**
	 * 查询默认商家信息
	 * @return
	 */
	@PostMapping("/queryDefaultMerchant")
	@ResponseBody
	public Object queryDefaultMerchant() {
		try {
			UserInfo userCache = UserContainer.getUserInfo();
			if (userCache == null) {
				return failReturnObject("请重新登录");
			}
			return successReturnObject(merchantServiceFacade.queryDefaultMerchant());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("获取商家信息异常："+e.getMessage());
			return failReturnObject("获取商家信息失败");
		}
	}

	/**
	 * 通过商家Id获取商家信息
	 * @param requestVO
	 * @return
	 */
	@PostMapping("/queryMerchantInfoById")
	@ResponseBody
	public Object queryMerchantInfoById(@RequestBody PagerRequestVO<MerchantGetMerchantInfoByIdResponse> requestVO) {
		try {
			UserInfo userCache = UserContainer.getUserInfo();
			// Starts non-null, so a missing body still reaches the merchantId check below and
			// fails with the empty-input message.
			MerchantGetMerchantInfoByIdResponse merchantDTO = new MerchantGetMerchantInfoByIdResponse();
			if (userCache == null) {
				return failReturnObject("请重新登录");
			}
			if (requestVO != null) {
				merchantDTO = requestVO.getObj();
			}
			// This catches both a body without obj and an obj that has no merchantId. For example,
			// an obj sent as {} is rejected here.
			if (merchantDTO == null || merchantDTO.getMerchantId() == null) {
				log.error("获取商家信息失败>入参不能为空");
				return failReturnObject("获取商家信息失败>入参不能为空");
			}
			Long merchantId = merchantDTO.getMerchantId();
			return successReturnObject(merchantServiceFacade.queryMerchantById(merchantId));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("获取商家信息异常："+e.getMessage());
			return failReturnObject("获取商家信息失败");
		}
	}

	@RequestMapping(value = "getMerchantListPage", method = { RequestMethod.POST, RequestMethod.GET })
	public String getSettlementDetailPage() throws Exception {
		return "views/compop/merchantPop.html";
	}

	@PostMapping("/getMerchantPageList")
	@ResponseBody
	public Object getMerchantPageList(@RequestBody PagerRequestVO<MerchantGetMerchantPageRequest> requestDTO) {
		try {
			UserInfo userCache = UserContainer.getUserInfo();
			if (userCache == null) {
				return failReturnObject("请重新登录");
			}
			// This default is used only when the body is null. Otherwise it is replaced by the
			// body's obj, which then receives the paging values.
			MerchantGetMerchantPageRequest  merchantOrgInDTO = new MerchantGetMerchantPageRequest ();
			if (requestDTO!=null) {
				merchantOrgInDTO = requestDTO.getObj();
				merchantOrgInDTO.setCurrentPage(requestDTO.getCurrentPage());
				merchantOrgInDTO.setItemsPerPage(requestDTO.getItemsPerPage());
			}
			// The user id always comes from UserContainer and overrides any userId sent in the
			// body.
			merchantOrgInDTO.setUserId(userCache.getUserId());
			return successReturnObject(merchantServiceFacade.queryMerchantPage(merchantOrgInDTO));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("获取商家信息异常：" + e.getMessage());
			return failReturnObject("获取商家信息失败");
		}
	}


	@PostMapping("/queryMerchantByCode")
	@ResponseBody
	public Object queryMerchantByCode(@RequestBody PagerRequestVO<MerchantGetMerchantPageRequest> requestDTO) {
		// Stays null when the page is empty, so the success response then carries no merchant.
		MerchantGetMerchantPageResponse merchantInfo = null;
		try {
			UserInfo userCache = UserContainer.getUserInfo();
			if (userCache == null) {
				return failReturnObject("请重新登录");
			}

			MerchantGetMerchantPageRequest  merchantOrgInDTO = new MerchantGetMerchantPageRequest ();
			if (requestDTO != null) {
				merchantOrgInDTO = requestDTO.getObj();
				merchantOrgInDTO.setCurrentPage(requestDTO.getCurrentPage());
				merchantOrgInDTO.setItemsPerPage(requestDTO.getItemsPerPage());
			}
			// The query is built from the body alone; no user id is added here.
			PageResponse<MerchantGetMerchantPageResponse> merchantOrgOutDTOPageResult = merchantServiceFacade.queryMerchantPage(merchantOrgInDTO);
			// Only the first row of the page is used. With one item per page that row is the
			// single match, and with larger pages any further rows are dropped.
			if (CollectionUtils.isNotEmpty(merchantOrgOutDTOPageResult.getListObj())) {
				merchantInfo = merchantOrgOutDTOPageResult.getListObj().get(0);
			}
			return successReturnObject(merchantInfo);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("获取商家信息异常：" + e.getMessage());
			return failReturnObject("获取商家信息失败");
		}
	}
}
