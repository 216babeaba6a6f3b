/*
 * Exposes InvoiceService as a registered SOA endpoint over InvoiceBusinessManage, which does the
 * actual creation and lookup. Each public method follows the same shape. It rejects an empty
 * envelope, copies the request data into an InvoiceDTO, and delegates. It wraps the outcome with
 * SoaUtil.resultSucess, or turns any exception into SoaUtil.resultError after logging it, so
 * callers get an OutputDTO instead of a thrown error. All three lookups share getInvoiceByParam
 * and differ only in which fields they require and whether they return the whole list or its first
 * element.
 */
package com.calvatro.finance.business.manage.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.List;

import ody.soa.finance.InvoiceService;
import ody.soa.finance.request.InvoiceGetDefaultInvoiceByUserIdRequest;
import ody.soa.finance.request.InvoiceGetInvoiceByOrderCodeRequest;
import ody.soa.finance.request.InvoiceGetInvoiceByUserIdRequest;
import ody.soa.finance.request.InvoiceInvoiceApplyRequest;
import ody.soa.finance.response.InvoiceGetDefaultInvoiceByUserIdResponse;
import ody.soa.finance.response.InvoiceGetInvoiceByOrderCodeResponse;
import ody.soa.finance.response.InvoiceGetInvoiceByUserIdResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("invoiceService")
@SoaServiceRegister(interfaceClass = InvoiceService.class)
public class InvoiceServiceImpl implements InvoiceService {

    private Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * Sole collaborator; this class only validates, converts and wraps results.
     */
    @Autowired
    private InvoiceBusinessManage invoiceBusinessManage;

    @Override
    public OutputDTO invoiceApply(InputDTO<InvoiceInvoiceApplyRequest> inputDTO) {
        // Stays null when the billing type matches no case, because the switch has no default.
        // That call then still returns success with a null result.
        Object result = null;
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("input.parameter.of.calling.interface.is.empty");
        }
        InvoiceDTO invoiceDTO = inputDTO.getData().copyTo(InvoiceDTO.class);
        try {
            // Must run before the switch, which reads invoiceBillingType. A failure here is caught
            // below and returned as an error output.
            checkInvoiceNecessaryParam(invoiceDTO);
            switch (invoiceDTO.getInvoiceBillingType()) {
                case 0://蓝字发票
                    result = invoiceBusinessManage.createBlueInvoiceWithTx(invoiceDTO);
                    break;
                case 1://红字发票
                    result = invoiceBusinessManage.createRedInvoiceWithTx(invoiceDTO);
                    break;
                // Type 2 creates a red invoice and then a blue one.
                case 2://重开发票
                    result = reopenInvoiceWithTx(invoiceDTO);
                    break;
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(invoiceDTO.getOrderCode() + "创建开票基础信息异常" + e);
            return SoaUtil.resultError(e.getMessage());
        }
        return SoaUtil.resultSucess(result);
    }

    /**
     * Red is created before blue, and only the blue result is returned; the red call's return
     * value is dropped. An exception from either call propagates to invoiceApply.
     */
    public Object reopenInvoiceWithTx(InvoiceDTO invoiceDTO) throws Exception {
        //生成红字发票申请单
        invoiceBusinessManage.createRedInvoiceWithTx(invoiceDTO);
        //生成蓝字发票申请单
        Object result = invoiceBusinessManage.createBlueInvoiceWithTx(invoiceDTO);
        return result;
    }

    private void checkInvoiceNecessaryParam(InvoiceDTO invoiceDTO) throws Exception {
        String[] necessaryFieldName = {"orderCode", "invoiceBillingType", "companyId", "merchantId"};
        ValidationUtils.checkNotNullByNecessary(invoiceDTO, necessaryFieldName);
    }

    @Override
    public OutputDTO<List<InvoiceGetInvoiceByUserIdResponse>> getInvoiceByUserId(InputDTO<InvoiceGetInvoiceByUserIdRequest> inputDTO) {
        // Needs a companyId on the envelope and at least one of orderCode or userId. For example,
        // userId alone passes, while neither fails.
        if (inputDTO == null || inputDTO.getData() == null || (inputDTO.getData().getOrderCode() == null && inputDTO.getData().getUserId() == null)
                || inputDTO.getCompanyId() == null) {
            logger.error("getInvoiceByUserId入参" + JsonUtils.objectToJsonString(inputDTO));
            return SoaUtil.resultError("input.parameter.of.calling.interface.is.empty");
        }
        InvoiceDTO invoiceDTO = inputDTO.getData().copyTo(InvoiceDTO.class);
        List<InvoiceDTO> resultList;
        try {
            resultList = invoiceBusinessManage.getInvoiceByParam(invoiceDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("getInvoiceByUserId异常" + e.getMessage());
            return SoaUtil.resultError(e.getMessage());
        }
        // Every match is returned, each copied into the response type.
        return SoaUtil.resultSucess(DeepCopier.copy(resultList, InvoiceGetInvoiceByUserIdResponse.class));
    }

    @Override
    public OutputDTO<InvoiceGetInvoiceByOrderCodeResponse> getInvoiceByOrderCode(InputDTO<InvoiceGetInvoiceByOrderCodeRequest> inputDTO) {
        InvoiceDTO resultDTO = null;
        //参数校验
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().getOrderCode() == null || inputDTO.getCompanyId() == null) {
            logger.error("getInvoiceByOrderCode异常" + JsonUtils.objectToJsonString(inputDTO));
            return SoaUtil.resultError("input.parameter.of.calling.interface.is.empty");
        }
        InvoiceDTO invoiceDTO = inputDTO.getData().copyTo(InvoiceDTO.class);
        List<InvoiceDTO> resultList = null;
        try {
            resultList = invoiceBusinessManage.getInvoiceByParam(invoiceDTO);
            // Only the first match is returned. When nothing matches, resultDTO stays null and
            // that null is what gets copied into the response.
            if (CollectionUtils.isNotEmpty(resultList)) {
                resultDTO = resultList.get(0);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("getInvoiceByOrderCode异常" + e.getMessage());
            return SoaUtil.resultError(e.getMessage());
        }
        return SoaUtil.resultSucess(DeepCopier.copy(resultDTO, InvoiceGetInvoiceByOrderCodeResponse.class));
    }

    @Override
    public OutputDTO<InvoiceGetDefaultInvoiceByUserIdResponse> getDefaultInvoiceByUserId(InputDTO<InvoiceGetDefaultInvoiceByUserIdRequest> inputDTO) {
        InvoiceDTO invoiceDTO = null;
        // Only userId is required; companyId is not checked here, unlike the other two lookups.
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().getUserId() == null) {
            logger.error("getDefaultInvoiceByUserId入参" + JsonUtils.objectToJsonString(inputDTO));
            return SoaUtil.resultError("input.parameter.of.calling.interface.is.empty");
        }
        try {
            InvoiceDTO paramInvoiceDTO = inputDTO.getData().copyTo(InvoiceDTO.class);
            // Runs the same general query as the other lookups. Whatever comes first in the list
            // is treated as the default, since no further filtering happens here.
            List<InvoiceDTO> invoiceList = invoiceBusinessManage.getInvoiceByParam(paramInvoiceDTO);
            if (CollectionUtils.isNotEmpty(invoiceList)) {
                invoiceDTO = invoiceList.get(0);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("getDefaultInvoiceByUserId异常" + e.getMessage());
            return SoaUtil.resultError(e.getMessage());
        }
        return SoaUtil.resultSucess(DeepCopier.copy(invoiceDTO, InvoiceGetDefaultInvoiceByUserIdResponse.class));
    }
}
