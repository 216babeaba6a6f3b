/*
 * Serves the month check-out pages: listing check-outs and vouchers, checking a month out, undoing
 * it, and exporting the check-out list as an Excel download. Each JSON endpoint first reads the
 * user from UserContainer and answers with SESSION_TIMEOUT when there is none. Checking out stores
 * the voucher records produced for the month before setting the status. Reset removes them by
 * check-out id before setting the status back. The export decodes a JSON query from the URL and
 * calls the page handler directly for its rows.
 */
package com.calvatro.finance.web.vourcher;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.voucher.VoucherCheckOutManage;
import com.calvatro.finance.model.constant.voucher.VoucherConst;
import com.calvatro.finance.model.dto.voucher.CheckOutVoucherDTO;
import com.calvatro.finance.model.dto.voucher.VoucherDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.ar.receipt.ReceipContorller;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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

@Controller
@RequestMapping("checkOutVoucher")
public class VoucherCheckOutController extends BaseAction {
	private static final Logger logger = LogUtils.getLogger(VoucherCheckOutController.class);
	/**
	 * Injected by bean name, so the manage bean must be registered as checkOutVoucherManage.
	 */
	@Resource(name="checkOutVoucherManage")
	private VoucherCheckOutManage voucherManageCheckOut;


	@PostMapping(
		value = {"/getCheckOutVoucherPage"}
	)
	@ResponseBody
	public Object getCheckOutVoucherPage(@RequestBody CheckOutVoucherDTO checkOutVoucherDTO) {
		UserInfo userInfo = UserContainer.getUserInfo();
		if (userInfo == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// The page itself is the answer: exportCheckOutVoucher casts it to PageResult.
		return voucherManageCheckOut.getCheckOutVoucherList(checkOutVoucherDTO);
	}

	@PostMapping(
			value = {"/getVoucherPage"}
	)
	@ResponseBody
	public Object getVoucherPage(@RequestBody VoucherDTO voucherDTO) {
		UserInfo userInfo = UserContainer.getUserInfo();
		if (userInfo == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// Unlike the check-out page, this result is wrapped by successReturnObject.
		return successReturnObject(voucherManageCheckOut.getVoucherList(voucherDTO));
	}

	/**
	 * 结账
	 * @param checkOutVoucherDTO
	 * @return
	 */
	@PostMapping(
		value = {"/checkOut"}
	)
	@ResponseBody
	public Object checkOut(@RequestBody CheckOutVoucherDTO checkOutVoucherDTO) {
		// Stays null only on the session-timeout path, which returns earlier; otherwise it holds
		// the success or failure map.
		Map<String,Object> map = null;
		UserInfo userInfo = UserContainer.getUserInfo();
		if (userInfo == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		try {
			// The month's voucher lines are stored under this check-out, then the check-out is marked done.
			List<VoucherDTO> records = voucherManageCheckOut.produceCheckOutRecord(checkOutVoucherDTO);
			voucherManageCheckOut.batchInsertRecord(records);
			checkOutVoucherDTO.setCheckOutStatus(VoucherConst.CHECK_OUT_STATUS.CHECK_OUT);
			voucherManageCheckOut.checkOutWithTx(checkOutVoucherDTO);
			// The success payload is the number of voucher records stored; for example, 12 records
			// yield 12.
			map = successReturnObject(records.size());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			// Whichever step throws, the answer carries the exception message instead of
			// rethrowing, and steps that already ran are not undone here.
			map = (Map<String, Object>) failReturnObject(e.getMessage());
		}
		return map;
	}

	/**
	 * 取消结账
	 * @param requestData
	 * @return
	 */
	@PostMapping(
		value = {"/reset"}
	)
	@ResponseBody
	public Object reset(@RequestBody CheckOutVoucherDTO requestData) {
		Map<String,Object> map = null;
		UserInfo userInfo = UserContainer.getUserInfo();
		if (userInfo == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		try {
			// The check-out's stored voucher lines are removed and the check-out goes back to not checked out.
			VoucherDTO voucherDTO = new VoucherDTO();
			// The check-out's id becomes the voucher filter, so only records tied to this
			// check-out are reset.
			voucherDTO.setCheckOutId(requestData.getId());
			voucherManageCheckOut.checkOutResetWithTx(voucherDTO);
			requestData.setCheckOutStatus(VoucherConst.CHECK_OUT_STATUS.UN_CHECN_OUT);
			voucherManageCheckOut.checkOutWithTx(requestData);
			map = successReturnObject(null);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			map = (Map<String, Object>) failReturnObject(e.getMessage());
		}
		return map;
	}


	@GetMapping(
		value = {"/exportCheckOutVoucher"}
	)
	@ResponseBody
	public void exportCheckOutVoucher(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
		OutputStream outputStream = null;
		try {
			// queryContent arrives as URL-encoded JSON; it is decoded as UTF-8 and then parsed
			// into the check-out query.
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			CheckOutVoucherDTO request = JsonUtils.JsonStringToObject(requestStr, CheckOutVoucherDTO.class);
			request.setIsExport(true);
			SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
			// The download name is a fixed title followed by the current time formatted as
			// yyyyMMddHHmmss.
			outputStream=setResponseHeader(response,"收款单管理及查询"+dateFormat.format(new Date()));
			request.setCurrentPage(1);
			// All rows are requested as one page of up to 65535 items, so a larger result stops at
			// that count.
			request.setItemsPerPage(65535);
			// Calling the handler directly repeats its session check, and the cast to PageResult
			// relies on that handler returning the manager's page unwrapped.
			PageResult<CheckOutVoucherDTO> pageResult = (PageResult)getCheckOutVoucherPage(request);
			List<CheckOutVoucherDTO> dataList = pageResult.getListObj();
			Map<String, String> headMap = new HashMap<>();
			// Each key joins a column number and a CheckOutVoucherDTO property with a bar; each
			// value is that column's header text.
			headMap.put("0|year","年");
			headMap.put("1|month","月");
			headMap.put("2|voucherCode","凭证编号");
			headMap.put("3|checkOutUserLoginName","结账人");
			headMap.put("4|checkOutDate","结账日期");
			headMap.put("5|checkOutStatusText","结账状态");
			SXSSFWorkbook workbook=ExcelExportUtils.getWorkbook(headMap,dataList);
			if (workbook != null) {
				try {
					workbook.write(outputStream);
				} finally {
					// dispose runs even when writing fails, freeing the temporary files the
					// streaming workbook keeps on disk.
					workbook.dispose();
				}
			}

			if (outputStream != null) {
				outputStream.flush();
			}
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(),e);
		}finally {
			// The stream is closed in every outcome, and a failure to close is logged and
			// swallowed.
			try {
				if (outputStream != null) {
					outputStream.close();
				}

			} catch (IOException ie) {
				OdyExceptionFactory.log(ie);
				LogUtils.getLogger(this).error(ie.getMessage(), ie);
			}


		}

	}
}
