/*
 * Handles store lookups for the logged-in user through
 * MerchantStoreServiceFacade.queryAuthStorePage, which takes a store request and a merchant id
 * that may be null. One endpoint takes a paged filter whose body type adds merchantId. The other
 * lists the user's stores with no filter and a null merchant id. Both reject a user who is not
 * logged in and turn any exception into a generic failure.
 */
package com.calvatro.finance.web.common;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description：门店信息查询接口
 **/
@Controller
@RequestMapping("merchantStore")
public class QryMerchantStoreController extends BaseAction {
	
	private static final transient Logger log = LogUtils.getLogger(QryMerchantStoreController.class);
	@Autowired
	private MerchantStoreServiceFacade merchantStoreServiceFacade;

	@PostMapping("/queryStoreList")
	@ResponseBody
	public Object queryStoreList(@RequestBody PagerRequestVO<StoreQueryStoreOrgPageByParamsRequestWithMerchantId> requestVO) {
		// A body without obj still gets an empty request, so paging and the user id can be set on
		// it.
		StoreQueryStoreOrgPageByParamsRequestWithMerchantId queryVO = requestVO.getObj();
		if (queryVO == null) {
			queryVO = new StoreQueryStoreOrgPageByParamsRequestWithMerchantId();
		}
		queryVO.setCurrentPage(requestVO.getCurrentPage());
		queryVO.setItemsPerPage(requestVO.getItemsPerPage());
		try {
			if (!UserContainer.isLogin()) {
				return failReturnObject("获取门店信息失败>登陆超时，请重新登陆");
			}
			// The user id comes from UserContainer and replaces any userId sent in the body.
			queryVO.setUserId(UserContainer.getUserInfo().getUserId());

			// copyFrom turns the subclass back into the base request type, and merchantId is
			// passed to the facade as a separate second argument.
			return successReturnObject(merchantStoreServiceFacade.queryAuthStorePage(new StoreQueryStoreOrgPageByParamsRequest().copyFrom(queryVO), queryVO.getMerchantId()));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return failReturnObject("获取门店信息失败");
		}
	}

	/**
	 * Body type that adds a merchantId to the store query, so one obj carries both; queryStoreList
	 * splits the id out again before calling the facade.
	 */
	public static class StoreQueryStoreOrgPageByParamsRequestWithMerchantId extends StoreQueryStoreOrgPageByParamsRequest {
		private Long merchantId;

		public Long getMerchantId() {
			return merchantId;
		}

		public void setMerchantId(Long merchantId) {
			this.merchantId = merchantId;
		}
	}

	/**
	 * 获取当前用户有权限的门店列表
	 * @return
	 */
	@PostMapping("/queryAuthMerchantList")
	@ResponseBody
	public Object queryAuthMerchantList() {
		// No paging values are set here, so the facade receives only the user id.
		StoreQueryStoreOrgPageByParamsRequest  storeDTO = new StoreQueryStoreOrgPageByParamsRequest ();
		try {
			if (!UserContainer.isLogin()) {
				return failReturnObject("获取门店信息失败>登陆超时，请重新登陆");
			}
			Long userId = UserContainer.getUserInfo().getUserId();
			storeDTO.setUserId(userId);
			return successReturnObject(merchantStoreServiceFacade.queryAuthStorePage(storeDTO, null));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return failReturnObject("获取门店信息失败");
		}
	}

	
}
