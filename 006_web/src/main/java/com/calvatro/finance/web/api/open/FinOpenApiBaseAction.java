/*
 * Validates the paging and date-range parameters of open query requests and checks an API token
 * against a configured key. Every reply is built as a map through the nested ReturnModel.
 * Validation returns null when all checks pass; otherwise it returns the error map for the first
 * check that failed, so callers test for null before going on. ReturnModel gives each reply the
 * same four keys, and the code string carries the outcome.
 */
package com.calvatro.finance.web.api.open;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.dto.withdraw.QueryApiDTO;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("open-api/")
public class FinOpenApiBaseAction {

	private static final Logger LOG = LogUtils.getLogger(FinOpenApiBaseAction.class);

	/**
	 * 验证查询必须参数
	 * @param requestDTO
	 * @return
	 */
	private Map verifyCommonParpams(QueryApiDTO requestDTO){
		// Checks run in a fixed order and stop at the first failure, and each failure produces a
		// code "99" reply.
		if(StringUtils.isBlank(requestDTO.getCurrentPageIndex())) {
			return ReturnModel.errorParpamsReturnObject("currentPageIndex is not  null!",null);
		}
		if(!StringUtils.isNumeric(requestDTO.getCurrentPageIndex())) {
			return ReturnModel.errorParpamsReturnObject("parameter currentPageIndex is error!",null);
		}
		if(StringUtils.isBlank(requestDTO.getItemsPerPage())) {
			return ReturnModel.errorParpamsReturnObject("itemsPerPage is not  null!",null);
		}
		if(!StringUtils.isNumeric(requestDTO.getItemsPerPage())) {
			return ReturnModel.errorParpamsReturnObject("parameter itemsPerPage is error!",null);
		}
		// Parsing comes after the isNumeric check, which accepts digits only, so values such as
		// "-5" or "2.5" have already been rejected; "0" still passes.
		Integer pageSize=Integer.valueOf(requestDTO.getItemsPerPage());
		// The limit is inclusive: "1000" passes and "1001" is rejected.
		if(pageSize>1000) {
			return ReturnModel.errorParpamsReturnObject("parameter itemsPerPage is so big !",null);
		}
		// Both dates are checked only for presence, not for format or order.
		if(StringUtils.isBlank(requestDTO.getQueryDateFrom())) {
			return ReturnModel.errorParpamsReturnObject("queryDateFrom is not  null!",null);
		}
		if(StringUtils.isBlank(requestDTO.getQueryDateTo())) {
			return ReturnModel.errorParpamsReturnObject("queryDateTo is not  null!",null);
		}
		return null;
	}

	/**
	 * 验证请求头部信息权限
	 * @param request
	 * @return
	 */
	private boolean checkHeaderAuth(HttpServletRequest request,QueryApiDTO requestDTO) {
		String auth = request.getHeader("Authorization");
		String key = OccPropertiesLoaderUtils.getValue("openApi.auth.key");
		auth = requestDTO.getApiToken();
		// Returns true only when the token taken from the DTO is non-null and exactly equals the
		// value configured under openApi.auth.key.
		if(auth != null && auth.equals(key)) {
			return true;
		}
		return false;
	}

	static class ReturnModel {

		public static Map failReturnObject(String msg,Object object){
			return returnObject("20002",msg,object,0);
		}
		public static Map errorParpamsReturnObject(String msg,Object object){
			return returnObject("99",msg,object,0);
		}
		public static Map successReturnObject(String msg,Object object,int num){
			return returnObject("0",msg,object,num);
		}
		/**
		 * Every reply holds code, data, msg and total; total is 0 except in success replies, which
		 * carry the given count.
		 */
		private static Map returnObject(String code, String msg, Object object, int num){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("code",code);
			map.put("data",object);
			map.put("msg",msg);
			map.put("total",num);
			return map;
		}
	}

}
