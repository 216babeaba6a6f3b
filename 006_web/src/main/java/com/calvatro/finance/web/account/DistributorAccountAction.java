/*
 * Spring MVC controller under "accountInfo" that reads distributor account data through
 * AccountInfoManage and returns it either as JSON, wrapped by BaseAction's success and fail
 * helpers, or as an .xlsx download. All three endpoints use the same paged queryAcctList call. The
 * list endpoint passes the client's paging through, the single-account lookup forces a one-row
 * page, and the export forces one page of 10000 rows. Failures are logged and turned into a
 * generic failure object or an HTTP 500 instead of propagating.
 */
package com.calvatro.finance.web.account;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.account.distributor.AccountInfoManage;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.AccountInfoVO;
import com.calvatro.finance.web.BaseAction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 账户Action
 */
@Controller
@RequestMapping(value = "accountInfo")
public class DistributorAccountAction extends BaseAction {
	private static final transient Logger LOG = LogUtils.getLogger(DistributorAccountAction.class);

	/**
	 * Shared by every endpoint here; each one builds or receives a PagerRequestVO and calls
	 * queryAcctList with it.
	 */
	@Resource(name = "accountInfoManage")
	private AccountInfoManage accountInfoManage;

	/**
	 * @description 根据设定的条件，查询账户列表数据
	 * @param requestVO 请求参数
	 */
	@SuppressWarnings("rawtypes")
	@PostMapping(value = "queryAcctList")
	@ResponseBody
	public Object queryAcctList(@RequestBody PagerRequestVO<AccountInfoVO> requestVO) {
		Map<String, Object> map = null;
		try {
			PagerResponseVO<AccountInfoVO> pagerResponseVO = accountInfoManage.queryAcctList(requestVO);
			map = this.successReturnObject(pagerResponseVO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LOG.error(e.getMessage(), e);
			return this.failReturnObject("系统异常");
		}
		return map;
	}

	/**
	 * @description 根据账户ID查询账户信息
	 * @param voModel 请求参数
	 */
	@SuppressWarnings("rawtypes")
	@PostMapping(value="/getAccountInfoById")
	@ResponseBody
	public Object getAccountInfoById(@RequestBody AccountInfoVO voModel) {
		// Both the body and its entityId must be present; otherwise the request fails before any
		// query runs.
		if (ObjectUtil.isBlank(voModel) || ObjectUtil.isBlank(voModel.getEntityId())) {
			return this.failReturnObject("缺少参数");
		}
		// Reuses the list query as a lookup: page 1 with one item per page, so at most the first
		// row matching the given entityId is fetched.
		PagerRequestVO<AccountInfoVO> requestVO = new PagerRequestVO<>();
		requestVO.setObj(voModel);
		requestVO.setCurrentPage(1);
		requestVO.setItemsPerPage(1);
		try {
			// 查询账户信息
			PagerResponseVO<AccountInfoVO> pagerResponseVO = accountInfoManage.queryAcctList(requestVO);
			// No match counts as success with no payload rather than as a failure, so callers must
			// check for an empty result.
			if( ObjectUtil.isBlank(pagerResponseVO) || CollectionUtil.isBlank(pagerResponseVO.getListObj()) ){
				return  this.successReturnObject();
			}
			return this.successReturnObject(pagerResponseVO.getListObj().get(0));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(DistributorAccountAction.class).error(e.getMessage(), e);
			return this.failReturnObject("系统异常");
		}
	}

	/**
	 * @description 导出账户列表数据
	 * @param response 返回流
	 * @param queryContent 查询条件Json
	 */
	@GetMapping(value = "batchExport")
	@ResponseBody
	public void batchExport(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) {
		// Declared outside the try so the finally block can close it whichever step fails.
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			// queryContent arrives as URL-encoded JSON; it is decoded and then parsed into the
			// AccountInfoVO used as the filter.
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			PagerRequestVO<AccountInfoVO> pagerRequestVO = new PagerRequestVO<>();
			pagerRequestVO.setCurrentPage(1);
			// The export fetches one page of up to 10000 rows; matches beyond that are not
			// written.
			pagerRequestVO.setItemsPerPage(10000);
			AccountInfoVO requestVO = JSONObject.parseObject(requestStr, AccountInfoVO.class);
			pagerRequestVO.setObj(requestVO);
			PagerResponseVO<AccountInfoVO> result = accountInfoManage.queryAcctList(pagerRequestVO);
			response.setContentType("application/vnd.ms-Excel");
			// Uses the filename* form with a UTF-8 charset and a zh_cn language tag, carrying the
			// percent-encoded export name.
			response.setHeader("content-disposition",
					"attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.ACCOUNT__EXPORT_NAME, "UTF-8") + ".xlsx");

			HashMap<String,String> headMap =null;
			// A header map configured under "memberInfoExport" takes precedence; the six
			// hard-coded columns below are used only when it returns null.
			headMap	= ExcelExportUtils.getExportHeadMap("memberInfoExport");

			if(headMap == null) {
				headMap = new HashMap<>();
				// Each key pairs a column index with an AccountInfoVO field name, and each value
				// is the header title.
				headMap.put("0|entityId", "消费商编码");
				headMap.put("1|entityName", "消费商名称");
				headMap.put("2|balanceAmount", "账户总金额");
				headMap.put("3|frozenBalanceAmount", "冻结金额");
				headMap.put("4|withdrawAvailableAmount", "可提现金额");
				headMap.put("5|withdrawIngAmount", "提现中金额");
			}

			// Headers and rows go into a streaming SXSSF workbook, which is written straight to
			// the servlet stream.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
			try {
				workbook.write(out);
				out.flush();
			} finally {
				// dispose() removes the temporary files SXSSF spills rows to, and it runs even if
				// the write fails.
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			// Headers and partial output can be discarded only while nothing is committed; after
			// that the client just gets a truncated file.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			// Errors while closing are only logged, so they cannot change the outcome of the
			// export.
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
