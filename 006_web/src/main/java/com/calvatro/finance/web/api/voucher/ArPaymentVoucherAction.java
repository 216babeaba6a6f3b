/*
 * Serves one POST endpoint that looks up the payment details of an offline order voucher. It
 * passes the request body to ArOffineSoPaymentVoucherManage and wraps the result with BaseAction's
 * successResultVO.
 */
package com.calvatro.finance.web.api.voucher;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.ar.so.voucher.ArOffineSoPaymentVoucherManage;
import com.calvatro.finance.model.ajax.OffinePayOrderReq;
import com.calvatro.finance.model.ajax.OfflinePayOrderRes;
import com.calvatro.finance.model.ajax.ResultVO;
import com.calvatro.finance.web.BaseAction;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 线下订单凭证处理
 **/
@Api(value="线下凭证")
@Controller
@RequestMapping("api/arOffineOrder")
public class ArPaymentVoucherAction extends BaseAction {

	private static final transient Logger log = LogUtils.getLogger(ArPaymentVoucherAction.class);

	@Autowired
	private ArOffineSoPaymentVoucherManage arOffineSoPaymentVoucherManage;

	@ApiOperation(value = "查询线下订单支付详情")
	@PostMapping("/queryVoucherDetail")
	@ResponseBody
	public ResultVO<OfflinePayOrderRes> queryVoucherDetail(@RequestBody OffinePayOrderReq inputDTO) throws Exception {

		// The request body goes to the manage layer unchanged. The method does no checks of its
		// own, so any exception thrown there propagates out of the endpoint through the declared
		// throws Exception.
		OfflinePayOrderRes result = arOffineSoPaymentVoucherManage.queryArPaymentVoucherDetail(inputDTO);
		return successResultVO(result);
	}
}
