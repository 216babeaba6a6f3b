/*
 * Spring MVC controller under "withdrawManage" with JSON endpoints to list, view and update
 * withdrawal records, and two Excel export endpoints. The application list and its export force
 * withdrawType 1, while the query list and the detail export force withdrawType 2, before
 * delegating to WithdrawManage or WithdrawQueryManage. SessionHelper supplies the logged-in user
 * and platform, which narrow some queries. JSON handlers wrap results with successReturnObject and
 * turn any exception into failReturnObject. Export handlers stream an SXSSF workbook to the
 * response, and set status 500 on failure if the response is not yet committed.
 */
package com.calvatro.finance.web.cap.withdraw;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.manage.cap.withdraw.WithdrawManage;
import com.calvatro.finance.business.manage.cap.withdraw.WithdrawQueryManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.support.session.SessionHelper;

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
 * 供应商代销提现申请
 */
@Deprecated
@Controller
@RequestMapping("withdrawManage")
public class DistributorWithdrawAction extends BaseAction{
	/**
	 * Used by the JSON handlers; the export handlers log through LogUtils.getLogger(this) instead.
	 */
	private static final transient Logger log = LogUtils.getLogger(DistributorWithdrawAction.class);

	@Resource(name = "withdrawManage")
	private WithdrawManage withdrawManage;

	@Resource(name = "withdrawQueryManage")
	private WithdrawQueryManage withdrawQueryManage;


	/**
	 * 查询供应商代销提现管理列表信息
	 */
	@PostMapping("queryWithdrawManageList")
	@ResponseBody
	public Object queryWithdrawManageList(@RequestBody PagerRequestVO<WithdrawVO> requestVO) {
		Map<String, Object> map = null;
		try {
            // Overrides any client-sent type, so this endpoint only lists type 1 records; a
            // missing obj throws here and the caller gets "系统异常".
            requestVO.getObj().setWithdrawType(1);
		    //供应商统一处理
            if("distributor".equals(requestVO.getObj().getSystemTag())){
                // Clears any applicantId the client sent, so a distributor-tagged query is
                // narrowed only by the session user id set next.
                Long distributorId = null;
                requestVO.getObj().setApplicantId(distributorId);
                //分销商只查登录用户自己的提现
                requestVO.getObj().setUserId(SessionHelper.getUserId());
            }
            PagerResponseVO<WithdrawVO> pagerResponseVO = withdrawManage.queryWithdrawManageList(requestVO);
			map = successReturnObject(pagerResponseVO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
		return map;
	}

	/**
	 * 查询供应商代销提现管理详情
	 */
	@PostMapping("queryWithdrawManageDetail")
	@ResponseBody
	public Object queryWithdrawManageDetail(@RequestBody WithdrawVO requestVO) {
		Map<String, Object> map = null;
		try {
			// The client VO is passed unchanged; unlike the list handlers, no withdrawType is
			// forced.
			WithdrawVO pagerResponseVO = withdrawManage.queryWithdrawManageDetail(requestVO);
			map = successReturnObject(pagerResponseVO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
		return map;
	}

	/**
	 * 修改供应商代销提现管理详情
	 */
	@PostMapping("updateWithDrawDetail")
	@ResponseBody
	public Object updateWithDrawDetail(@RequestBody WithdrawVO requestVO) {
		Map<String, Object> map = null;
		try {
			withdrawManage.updateWithDrawDetailWithTx(requestVO);
			map = successReturnObject(null);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			// The exception message is returned to the client as is, unlike the query handlers'
			// fixed text.
			return failReturnObject(e.getMessage());
		}
		return map;
	}


	/**
	 * 供应商代销提现信息记录导出
	 */
	@GetMapping("withdrawManageExport")
	@ResponseBody
	public void withdrawManageExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
		// Declared outside the try so the finally block can close it whatever fails.
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			// queryContent carries the filter as URL-encoded JSON, decoded here as UTF-8 before
			// parsing.
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			//构建最大的查询条件
			PagerRequestVO<WithdrawVO> pagerRequestVO = new PagerRequestVO<>();
			// A single page of at most 10000 rows is exported; with 12000 matches, only the first
			// 10000 reach the file.
			pagerRequestVO.setCurrentPage(1);
			pagerRequestVO.setItemsPerPage(10000);
			//获取查询条件
			WithdrawVO requestVO = JsonUtils.JsonStringToObject(requestStr, WithdrawVO.class);
			// Pins type 1 so the export matches queryWithdrawManageList above.
			requestVO.setWithdrawType(1);
			pagerRequestVO.setObj(requestVO);
			//设置响应信息
			response.setContentType("application/vnd.ms-Excel");
			// The Chinese file name is percent-encoded as UTF-8 in the extended filename*
			// parameter so browsers can show it.
			response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("佣金提现信息记录","UTF-8") + ".xlsx");
			//查询数据
			PagerResponseVO<WithdrawVO> pagerResponseVO = withdrawManage.queryWithdrawManageList(pagerRequestVO);
			// Each key joins a number and a WithdrawVO property name with "|", and each value is
			// the column header text; ExcelExportUtils.getWorkbook decides how the keys are read.
			Map<String,String> headMap = new HashMap<>();
			headMap.put("0|withdrawCode","提现单号");
			headMap.put("1|withdrawStatusText","提现单状态");
			headMap.put("3|applicantCode","消费商编码");
			headMap.put("4|applicantName","消费商信息");
			headMap.put("5|withdrawApplyTime","申请日期");
			headMap.put("6|payTime","付款时间");
			headMap.put("7|withdrawApplyAmount","申请提现金额");
			headMap.put("8|currencyCode","结算币种");
			headMap.put("9|receiverAccountTypeText","收款账户类型");
			headMap.put("10|receiverAccountNo","收款账号");
			headMap.put("11|withdrawActualAmount","实际提现金额");
			headMap.put("12|receiverBankName","收款银行信息");
			headMap.put("13|remark","备注");
			headMap.put("14|withdrawFee","提现手续费");
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
			// dispose runs in finally so the temporary files backing the streaming workbook are
			// removed even if the write fails.
			try {
				workbook.write(out);
				out.flush();
			} finally {
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			// Once bytes have been flushed the status and headers can no longer change, so a
			// partly written file stays as is; otherwise reset drops the attachment headers and
			// buffer before the 500.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			// Close failures are only logged, so they never replace an earlier error or a finished
			// download.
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


	/**
	 * 供应商代销提现明细导出
	 */
	@GetMapping("distributorWithdrawQueryListExport")
	@ResponseBody
	public void distributorWithdrawQueryListExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");

			//构建最大的查询条件
			PagerRequestVO<WithdrawVO> pagerRequestVO = new PagerRequestVO<>();
			pagerRequestVO.setCurrentPage(1);
			pagerRequestVO.setItemsPerPage(10000);
			//获取查询条件
			WithdrawVO requestVO = JSonUtils.JsonStringToObject(requestStr, WithdrawVO.class);
			// Type 2 matches the records served by distributorWithdrawQueryList below.
			requestVO.setWithdrawType(2);
			pagerRequestVO.setObj(requestVO);
			//设置响应信息
			response.setContentType("application/vnd.ms-Excel");
			response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("佣金提现明细表","UTF-8") + ".xlsx");
			//查询数据
			PagerResponseVO<WithdrawVO> pagerResponseVO = withdrawQueryManage.distributorWithdrawQueryList(pagerRequestVO);
			Map<String,String> headMap = new HashMap<>();
			headMap.put("0|payTime","操作日期");
			headMap.put("1|applicantId","消费商编码");
			headMap.put("2|receiverRealName","消费商姓名");
			headMap.put("3|receiverIdNumber","身份证号码");
			headMap.put("4|receiverAccountNo","银行卡号");
			headMap.put("5|receiverBankName","开户银行");
			headMap.put("6|receiverMobile","手机号码");
			headMap.put("7|withdrawApplyAmount","申请提现金额");
			headMap.put("8|withdrawTaxAmount","提现税额");
			headMap.put("9|withdrawFee","提现手续费");
			headMap.put("10|withdrawActualAmount","实付金额");
			// Column layout here differs from the application export: it lists payTime first and
			// adds ID number, mobile and tax amount.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
			try {
				workbook.write(out);
				out.flush();
			} finally {
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			// Same rule as the other export: a 500 can only be set before the response is
			// committed.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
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


	/**
	 * 供应商代销提现查詢
	 */
	@PostMapping("distributorWithdrawQueryList")
	@ResponseBody
	public Object queryWithdrawCommitManageList(@RequestBody PagerRequestVO<WithdrawVO> requestVO) {
		Map<String, Object> map = null;
		try {
			// Forces type 2 whatever the client sent.
			requestVO.getObj().setWithdrawType(2);
			//会员只查询自己的提现
			if("user".equals(requestVO.getObj().getSystemTag()) || !CommonConst.PLATFORM_ID_SUPERADMIN.equals(SessionHelper.getPlatformId())){
				requestVO.getObj().setApplicantId(SessionHelper.getUserId());
			}
			PagerResponseVO<WithdrawVO> pagerResponseVO = withdrawQueryManage.distributorWithdrawQueryList(requestVO);
			map = successReturnObject(pagerResponseVO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
		return map;
	}

}
