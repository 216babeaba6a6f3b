/*
 * Exposes two POST endpoints that turn a third-party JSON string into a refund application and
 * pass it to RefundService.refundApply. refundApply expects the string to already have the
 * request's own shape. payRefund expects an envelope with companyId, merchantId and a flat data
 * object, which handleInputParam maps field by field into the request. Each endpoint then reshapes
 * the service's OutputDTO: refundApply returns the code with a message, and payRefund returns the
 * reduced OutputDTO built by handleResult.
 */
package com.calvatro.finance.web.api.open;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.finance.model.dto.cap.refund.OpenApiInDTO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import ody.soa.finance.RefundService;
import ody.soa.finance.request.RefundRefundApplyRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 供给第三方调用的退款接口
 **/
@Api(value = "退款接口")
@Controller
@RequestMapping("open-api/refund")
public class RefundApiAction extends BaseAction {

	private static final Logger logger = LoggerFactory.getLogger(RefundApiAction.class);

	@Autowired
	private RefundService refundService;

	@ApiOperation(value = "积分退款申请")
	@PostMapping("/refundApply")
	@ResponseBody
	public Object refundApply(@RequestBody OpenApiInDTO input) throws Exception {
		// The raw JSON string is logged before parsing, so input that fails to parse still appears
		// in the log.
		logger.info("refund input>>" + input.getData());
		RefundRefundApplyRequest data = JSON.parseObject(input.getData(), new TypeReference<RefundRefundApplyRequest>() {});
		InputDTO<RefundRefundApplyRequest> refundInput = new InputDTO<>();
		refundInput.setData(data);
		OutputDTO outputDTO = refundService.refundApply(refundInput);
		// Code "0" selects the service's success message; any other code is passed back with its
		// error message instead.
		if ("0".equals(outputDTO.getCode())) {
			return returnSuccess(outputDTO.getCode(), outputDTO.getSuccessMsg());
		}
		return returnSuccess(outputDTO.getCode(), outputDTO.getErrorMessage());
	}

	@ApiOperation(value = "第三方支付退款申请")
	@PostMapping("/payRefund")
	@ResponseBody
	public Object payRefund(@RequestBody OpenApiInDTO input) throws Exception {
		InputDTO<RefundRefundApplyRequest> refundInput = handleInputParam(input);
		OutputDTO resultOutputDTO = refundService.refundApply(refundInput);
		return handleResult(resultOutputDTO);
	}

	/**
	 * Copies only the code and flag from the service result; data holds just resultStatus 0 in
	 * every case, and no message is passed on.
	 */
	private OutputDTO<?> handleResult(OutputDTO resultOutput) {
		OutputDTO<JSONObject> payRefund = new OutputDTO<>();
		JSONObject payRefundOutDTO = new JSONObject();
		payRefund.setData(payRefundOutDTO);
		payRefund.setCode(resultOutput.getCode());
		payRefund.setFlag(resultOutput.isFlag());
		payRefund.getData().put("resultStatus", 0);
		return payRefund;
	}

	private InputDTO<RefundRefundApplyRequest> handleInputParam(OpenApiInDTO input) {
		// The string is read as an InputDTO envelope, and its data object must be present for the
		// field reads below to work.
		InputDTO<JSONObject> data = JSON.parseObject(input.getData(), new TypeReference<InputDTO<JSONObject>>() {});
		JSONObject refundDetail = data.getData();
		InputDTO<RefundRefundApplyRequest> refundInput = new InputDTO<>();
		refundInput.setCompanyId(data.getCompanyId());
		refundInput.setMerchantId(data.getMerchantId());


		RefundRefundApplyRequest refundManageIn = new RefundRefundApplyRequest();
		// orderCode fills both orderCode and supOrderCode, orderCodeInner fills payOrder and the
		// detail's refundPayNo, and refundMoney fills payAmount, refundSupAmount and
		// refundSubAmount, so one amount drives all three.
		refundManageIn.setOrderCode(refundDetail.getString("orderCode"));
		refundManageIn.setSupOrderCode(refundDetail.getString("orderCode"));
		refundManageIn.setMerchantId(data.getMerchantId());
		refundManageIn.setPayOrder(refundDetail.getString("orderCodeInner"));
		// userId, refundType and the detail's refundAccountType are fixed constants, the same on
		// every call through this path.
		refundManageIn.setUserId(-1L);
		refundManageIn.setRefundType(2);
		refundManageIn.setRefundDesc(refundDetail.getString("refundDesc"));
		refundManageIn.setPayAmount(refundDetail.getBigDecimal("refundMoney"));
		refundManageIn.setRefundSupAmount(refundDetail.getBigDecimal("refundMoney"));
		refundManageIn.setCurrencyCode(refundDetail.getString("currencyCode"));
		// Exactly one detail entry is built, and refundApplyNo serves as both its refundmentCode
		// and its refundApplyNo.
		List<RefundRefundApplyRequest.RefundManageDetailInDTO> refundManageDetailInList = new ArrayList<>();
		RefundRefundApplyRequest.RefundManageDetailInDTO refundManageDetailIn = new RefundRefundApplyRequest.RefundManageDetailInDTO();
		refundManageDetailIn.setRefundmentCode(refundDetail.getString("refundApplyNo"));
		refundManageDetailIn.setRefundAccountType(3);
		refundManageDetailIn.setRefundPayNo(refundDetail.getString("orderCodeInner"));
		refundManageDetailIn.setRefundSubAmount(refundDetail.getBigDecimal("refundMoney"));
		refundManageDetailIn.setRefundApplyNo(refundDetail.getString("refundApplyNo"));
		refundManageDetailInList.add(refundManageDetailIn);
		refundInput.setData(refundManageIn);
		refundManageIn.setRefundManageDetailInDTOs(refundManageDetailInList);
		return refundInput;
	}



}
