/*
 * Serves offline recharge orders: a list query, an audit that either passes or refuses an order, a
 * detail lookup, creation by a distributor and an Excel export. Each endpoint hands its DTO to
 * OfflineRechargeManage, and the DTO also carries the paging fields. On create and export, the
 * company id comes from SystemContext and not from the request body. Export also narrows results
 * to the session user unless the caller is a super admin on the operation platform.
 */
package com.calvatro.finance.web.cap;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.cap.recharge.OfflineRechargeManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.account.WarehouseAccountController;
import com.calvatro.project.support.session.SessionHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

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

@Controller
@RequestMapping(value = "offlineRechargeOrderController")
public class RechargeOfflineOrderController extends BaseAction {
	private static final transient Logger log = LogUtils.getLogger(WarehouseAccountController.class);
	/**
	 * Injected by type, since no bean name is given.
	 */
	@Resource
	private OfflineRechargeManage offlineRechargeManage;
	@Resource
	private CapUserAccountManage capUserAccountManage;

	/*查询线下支付单列表*/
	@PostMapping("queryOfflineRechargeOrderList")
	@ResponseBody
	public Object queryOfflineRechargeOrderList(@RequestBody CapOfflineRechargeOrderDTO capOfflineRechargeOrder){
		try{
			// The body is used as-is as both filter and paging; nothing from the session is added
			// here, unlike the export.
			PagerResponseVO<CapOfflineRechargeOrderDTO> pagerResponseVO = offlineRechargeManage.queryOfflineRechargeOrderList(capOfflineRechargeOrder);
			return returnSuccess(pagerResponseVO);
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}


	/*线下支付单审核*/
	@PostMapping("auditOfflineRechargeOrder")
	@ResponseBody
	public Object auditOfflineRechargeOrder(@RequestBody CapOfflineRechargeOrderDTO capOfflineRechargeOrder){
		// Read before the try so the error log below can report the bad value.
		Integer auditStatus = capOfflineRechargeOrder.getAuditStatus();
		try{

			// AUDIT_PASS goes to auditOfflineRechargeOrderWithTx and AUDIT_REFUSE to the refuse
			// method; null or any other value is logged and answered with 系统异常 without touching
			// the manage layer.
			if (auditStatus != null && auditStatus.equals(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_PASS.getValue())) {  //审核通过
				offlineRechargeManage.auditOfflineRechargeOrderWithTx(capOfflineRechargeOrder);

			} else if (auditStatus != null && auditStatus.equals(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_REFUSE.getValue())) { // 审核拒绝
				offlineRechargeManage.refuseOfflineRechargeOrderWithTx(capOfflineRechargeOrder);

			} else {
				log.error("审核状态参数错误，" + "auditStatus :" + auditStatus);
				return failReturnObject("系统异常");
			}
		}catch (FinanceException fe){
			return failReturnObject(fe.getMessage());
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
		return returnSuccess();
	}

	/*查询线下支付单详情*/
	@PostMapping("queryOfflineRechargeOrderById")
	@ResponseBody
	public Object queryOfflineRechargeOrderById(@RequestBody CapOfflineRechargeOrderDTO capOfflineRechargeOrder){
		try{
			// The whole DTO is passed as the lookup key, not only its id.
			CapOfflineRechargeOrderPO rechargeOrder = offlineRechargeManage.queryOfflineRechargeOrderById(capOfflineRechargeOrder);
			return returnSuccess(rechargeOrder);
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}


	/*分销商线下支付申请*/
	@PostMapping("insertOfflineRechargeOrder")
	@ResponseBody
	public Object insertOfflineRechargeOrder(@RequestBody CapOfflineRechargeOrderDTO capOfflineRechargeOrder){
		try{
			// Any company id or applicant type in the body is overwritten: the company comes from
			// SystemContext and the applicant type is forced to MDISTRIBUTOR.
			capOfflineRechargeOrder.setCompanyId(SystemContext.getCompanyId());
			capOfflineRechargeOrder.setApplicantType(RechargeEnum.RechargeApplicantType.MDISTRIBUTOR.getValue());
			offlineRechargeManage.createMdistributerRechargeOrderWithTx(capOfflineRechargeOrder);
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
		return returnSuccess();
	}

	/*导出线下支付申请表*/
	@GetMapping("exportOfflineRechargeOrder")
	@ResponseBody
	public void exportOfflineRechargeOrder(HttpServletResponse response, @RequestParam("queryContent") String param) {
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			String requestStr = URLDecoder.decode(param, "UTF-8");
			// queryContent is URL-decoded as UTF-8 before the JSON is parsed into the DTO.
			CapOfflineRechargeOrderDTO capOfflineRechargeOrder = JsonUtils.JsonStringToObject(requestStr, CapOfflineRechargeOrderDTO.class);

			//分销商设置登录账户
			if(!Objects.equals(capOfflineRechargeOrder.getLoginPlatform(), RechargeEnum.loginPlatform.OPERATION.getValue())
					|| !CommonConst.PLATFORM_ID_SUPERADMIN.equals(SessionHelper.getPlatformId())){
				capOfflineRechargeOrder.setLoginName(SessionHelper.getUsername());
			}
			capOfflineRechargeOrder.setCompanyId(SystemContext.getCompanyId());
			// Paging is forced to one page of 10000, overriding the client's values, so at most
			// 10000 rows are exported.
			capOfflineRechargeOrder.setCurrentPage(1);
			capOfflineRechargeOrder.setItemsPerPage(10000);
			PagerResponseVO<CapOfflineRechargeOrderDTO> pagerResponseVO = offlineRechargeManage.queryOfflineRechargeOrderList(capOfflineRechargeOrder);
			// Headers are set only after the query returns, so a failed query leaves them unset
			// before the catch resets the response.
			response.setContentType("application/vnd.ms-Excel");
			response.setHeader("content-disposition",
					"attachment;filename=" + URLEncoder.encode("线下支付申请单列表", "UTF-8") + ".xlsx");
			// Each key is "index|property" and maps to the header text; the HashMap keeps no
			// order, so the number prefix is the only ordering information passed on.
			Map<String, String> headMap = new HashMap<>();
			headMap.put("0|applicantCode", "分销商编号");
			headMap.put("1|loginName", "登录账号");
			headMap.put("2|applicantName", "分销商名称");
			headMap.put("3|settleCurrencyCode", "结算币种");
			headMap.put("4|payTimeText", "汇款时间");
			headMap.put("5|receiveAccount", "收款账号");
			headMap.put("6|payCurrencyCode", "汇款币种");
			headMap.put("7|payRechargeAmount", "汇款金额");
			headMap.put("8|payerName", "付款人名称");
			headMap.put("9|createTime", "录入日期");
			headMap.put("10|auditStatusText", "审核状态");
			headMap.put("11|auditTime", "审核时间");
			SXSSFWorkbook wb = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
			try {
				wb.write(out);
				out.flush();
			} finally {
				// Frees the workbook's temporary storage whether or not the write succeeded.
				wb.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			// Once output is committed, no status change is possible, so only the log records the
			// failure.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}
	}
}
