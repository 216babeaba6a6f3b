/*
 * Exposes HTTP POST endpoints that create, update, mark deleted and page-list payment gateways,
 * and read or save their configuration parameters, all through the opay service facade. Create,
 * update and delete first call the private lookup helper, which is scoped to the current company
 * when the system context has one. It checks whether a matching gateway exists, and only then do
 * they stamp the logged-in user and persist through the same facade save call. Each endpoint's try
 * block ends in a catch that logs the exception twice and returns the base class's failure object
 * with a fixed message.
 */
package com.calvatro.finance.web.opay.config;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.OpayServiceFacade;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ody.soa.opay.request.PayConfigQueryPaymentGatewayConfigListRequest;
import ody.soa.opay.request.PayConfigQueryPaymentGatewayListRequest;
import ody.soa.opay.request.PayConfigSavePaymentGatewayConfigRequest;
import ody.soa.opay.request.PayConfigSavePaymentGatewayRequest;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayListResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 支付网关
 */
@Controller
@RequestMapping("paymentGateway")
public class PaymentGatewayController extends BaseAction {
    private static final Logger logger = LoggerFactory.getLogger(PaymentGatewayController.class);

    /**
     * Every read and write goes through this facade, and create, update and delete all use its one
     * savePaymentGateway method.
     */
    @Autowired
    private OpayServiceFacade opayServiceFacade;

    /**
     * 保存支付网关
     */
    @PostMapping("savePaymentGateway")
    @ResponseBody
    public Object savePaymentGateway(@RequestBody PayConfigSavePaymentGatewayRequest paymentGatewayDTO) {
        List<PayConfigQueryPaymentGatewayListResponse> paymentGatewayDtos = new ArrayList<>();
        UserInfo userCache = null;
        try {
            // Create requires these nine fields, and saleChannelCode is among them. Update and
            // delete do not check saleChannelCode.
            if (paymentGatewayDTO == null ||
                    paymentGatewayDTO.getGatewayCode() == null ||
                    paymentGatewayDTO.getGatewayName() == null ||
                    paymentGatewayDTO.getMethodCode() == null ||
                    paymentGatewayDTO.getChannelCode() == null ||
                    paymentGatewayDTO.getStatus() == null ||
                    paymentGatewayDTO.getBusinessType() == null ||
                    paymentGatewayDTO.getTerminalType() == null ||
                    paymentGatewayDTO.getSaleChannelCode() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            // Duplicate check: when the built request carries an id, the helper looks the gateway
            // up by id. Otherwise it matches on channel, gateway, sale channel, business type,
            // method, merchant, store and terminal type, so any hit means a gateway with the same
            // key already exists for the company.
            paymentGatewayDtos = queryPaymentGatewayList(new PayConfigQueryPaymentGatewayListRequest().copyFrom(paymentGatewayDTO));
            if (!CollectionUtils.isEmpty(paymentGatewayDtos)) {
                logger.error("当前支付网关已存在");
                return failReturnObject("当前支付网关已存在");
            }

            // The login check runs after the duplicate query. A logged-out caller whose key
            // already exists therefore gets the "already exists" message, not the re-login one.
            if (!UserContainer.isLogin()) {
                logger.error("请重新登录");
                return failReturnObject("请重新登录");
            }
            userCache = UserContainer.getUserInfo();
            if (paymentGatewayDTO.getMerchantCode() == null) {

            }
            // The company id comes from the system context, not from the body, and it is set even
            // when the context holds null. The lookups skip a null company instead.
            paymentGatewayDTO.setCompanyId(SystemContext.getCompanyId());
            //默认乐观锁版本号
            paymentGatewayDTO.setVersionNo(0);
            paymentGatewayDTO.setCreateUserid(UserContainer.getUserInfo().getUserId());
            paymentGatewayDTO.setCreateUsername(userCache.getUsername());
            // Create, update and delete share this one facade save. What separates them is which
            // fields have been set on the request: version and creator here, updater on update,
            // and the delete marker on delete.
            opayServiceFacade.savePaymentGateway(paymentGatewayDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("保存支付网关异常" + e.getMessage(), e);
            return failReturnObject("保存支付网关异常");
        }
    }


    /**
     * 更新支付网关
     */
    @PostMapping("updatePaymentGateway")
    @ResponseBody
    public Object updatePaymentGateway(@RequestBody PayConfigSavePaymentGatewayRequest paymentGatewayDTO) {
        List<PayConfigQueryPaymentGatewayListResponse> paymentGatewayDtos = new ArrayList<>();
        UserInfo userCache = null;
        try {
            // The required fields are the same as for create minus saleChannelCode. The whole
            // update sits inside this positive condition, and the final else returns the
            // missing-parameter failure.
            if (paymentGatewayDTO != null
                    && paymentGatewayDTO.getGatewayCode() != null
                    && paymentGatewayDTO.getGatewayName() != null
                    && paymentGatewayDTO.getMethodCode() != null
                    && paymentGatewayDTO.getChannelCode() != null
                    && paymentGatewayDTO.getStatus() != null
                    && paymentGatewayDTO.getBusinessType() != null
                    && paymentGatewayDTO.getTerminalType() != null) {

                // The first lookup only proves the gateway exists. It finds it by id when the
                // built request has one, otherwise by business key.
                paymentGatewayDtos = queryPaymentGatewayList(new PayConfigQueryPaymentGatewayListRequest().copyFrom(paymentGatewayDTO));
                if (CollectionUtils.isEmpty(paymentGatewayDtos)) {
                    logger.error("当前支付网关不存在");
                    return failReturnObject("当前支付网关不存在");
                }
                // This second request is built without an id, so the helper always takes the
                // business-key branch and returns every gateway that shares the submitted key
                // values.
                PayConfigQueryPaymentGatewayListRequest gatewayDTO = new PayConfigQueryPaymentGatewayListRequest();
                if (SystemContext.getCompanyId() != null){
                    gatewayDTO.setCompanyId(SystemContext.getCompanyId());
                }
                gatewayDTO.setChannelCode(paymentGatewayDTO.getChannelCode());
                gatewayDTO.setGatewayCode(paymentGatewayDTO.getGatewayCode());
                gatewayDTO.setSaleChannelCode(paymentGatewayDTO.getSaleChannelCode());
                gatewayDTO.setBusinessType(paymentGatewayDTO.getBusinessType());
                gatewayDTO.setMethodCode(paymentGatewayDTO.getMethodCode());
                gatewayDTO.setMerchantId(paymentGatewayDTO.getMerchantId());
                gatewayDTO.setStoreId(paymentGatewayDTO.getStoreId());
                gatewayDTO.setTerminalType(paymentGatewayDTO.getTerminalType());
                paymentGatewayDtos = queryPaymentGatewayList(gatewayDTO);
                // 同条件下存在其他网关则视为重复
                for (PayConfigQueryPaymentGatewayListResponse resultDTO : paymentGatewayDtos) {
                    // Objects.equals also covers a null request id: then any result with an id
                    // counts as a different gateway. Example: updating id 5 when the key query
                    // returns ids 5 and 7 rejects at 7. If it returns only 5, the update passes.
                    if (!Objects.equals(paymentGatewayDTO.getId(), resultDTO.getId())) {
                        logger.error("当前支付网关已存在");
                        return failReturnObject("当前支付网关已存在");
                    }
                }

                // Only the updater fields are stamped here. companyId and versionNo are not set,
                // so they keep whatever values the request body carried.
                if (UserContainer.isLogin()) {
                    userCache = UserContainer.getUserInfo();
                    paymentGatewayDTO.setUpdateUserid(UserContainer.getUserInfo().getUserId());
                    paymentGatewayDTO.setUpdateUsername(userCache.getUsername());
                    opayServiceFacade.savePaymentGateway(paymentGatewayDTO);
                    return successReturnObject();
                } else {
                    logger.error("请重新登录");
                    return failReturnObject("请重新登录");
                }
            } else {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("更新支付网关异常" + e.getMessage(), e);
            return failReturnObject("更新支付网关异常");
        }
    }


    /**
     * 删除支付网关
     */
    @PostMapping("deletePaymentGateway")
    @ResponseBody
    public Object deletedPaymentMethod(@RequestBody PayConfigSavePaymentGatewayRequest paymentGatewayDTO) {
        List<PayConfigQueryPaymentGatewayListResponse> paymentGatewayDtos = new ArrayList<>();
        UserInfo userCache = null;
        try {
            // Delete validates the same fields as update, even though only the id is used to mark
            // the record.
            if (paymentGatewayDTO == null ||
                    paymentGatewayDTO.getGatewayCode() == null ||
                    paymentGatewayDTO.getGatewayName() == null ||
                    paymentGatewayDTO.getMethodCode() == null ||
                    paymentGatewayDTO.getChannelCode() == null ||
                    paymentGatewayDTO.getStatus() == null ||
                    paymentGatewayDTO.getBusinessType() == null ||
                    paymentGatewayDTO.getTerminalType() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            // Existence check before deleting. It goes by id when the built request carries one,
            // otherwise by the business key.
            paymentGatewayDtos = queryPaymentGatewayList(new PayConfigQueryPaymentGatewayListRequest().copyFrom(paymentGatewayDTO));
            if (CollectionUtils.isEmpty(paymentGatewayDtos)) {
                logger.error("当前支付网关不存在");
                return failReturnObject("当前支付网关不存在");
            }

            if (UserContainer.isLogin()) {
                userCache = UserContainer.getUserInfo();
                // Delete still needs an id, even when the existence check matched by business key.
                // The id is copied into isDeleted, and the full request goes through the same save
                // call with that marker set.
                if (paymentGatewayDTO.getId() != null) {
                    paymentGatewayDTO.setIsDeleted(paymentGatewayDTO.getId());
                    paymentGatewayDTO.setUpdateUserid(UserContainer.getUserInfo().getUserId());
                    paymentGatewayDTO.setUpdateUsername(userCache.getUsername());
                } else {
                    logger.error("参数缺失");
                    return failReturnObject("参数缺失");
                }
                opayServiceFacade.savePaymentGateway(paymentGatewayDTO);
                return successReturnObject();
            } else {
                logger.error("请重新登录");
                return failReturnObject("请重新登录");
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("删除支付网关异常" + e.getMessage(), e);
            return failReturnObject("删除支付网关异常");
        }
    }

    @PostMapping("queryPaymentGatewayListPage")
    @ResponseBody
    public Object queryPaymentGatewayListPage(@RequestBody PayConfigQueryPaymentGatewayListRequest paymentGatewayDTO) {
        PageResponse<PayConfigQueryPaymentGatewayListResponse> pageResult = new PageResponse<>();
        try {
            if (paymentGatewayDTO == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }
            // When the context has a company, it replaces any companyId sent in the body, so the
            // listing stays within the current company. Otherwise the body's value, if any, is
            // passed through unchanged.
            if (SystemContext.getCompanyId() != null){
                paymentGatewayDTO.setCompanyId(SystemContext.getCompanyId());
            }
            // The facade's page response is returned as is inside the success object.
            pageResult = opayServiceFacade.queryPaymentGatewayList(paymentGatewayDTO);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("查询支付网关列表异常" + e.getMessage(), e);
            return failReturnObject("查询支付网关列表异常");
        }
    }

    @PostMapping("queryGatewayRelateConfigList")
    @ResponseBody
    public Object queryGatewayRelateConfigList(@RequestBody PayConfigQueryPaymentGatewayConfigListRequest paymentGatewayDTO) {
        try {
            if (paymentGatewayDTO == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }

            // Configs are read for one gateway, so the id is required. No company id is added
            // here, unlike the gateway list queries.
            if (paymentGatewayDTO.getId() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }

            return successReturnObject(opayServiceFacade.queryPaymentGatewayConfigList(paymentGatewayDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("查询支付网关配置异常", e);
            return failReturnObject("查询支付网关配置异常");
        }
    }

    @PostMapping("savePaymentGatewayConfig")
    @ResponseBody
    public Object savePaymentGatewayConfig(@RequestBody String config) {

        // Parsing happens before the try. If the JSON conversion throws, that exception is not
        // turned into this endpoint's failure response.
        PayConfigSavePaymentGatewayConfigRequest paymentGateway = JsonUtils.JsonStringToObject(config, PayConfigSavePaymentGatewayConfigRequest.class);

        try {
            // Only the parameter type, gateway id and parameter key are checked. The remaining
            // fields reach the facade unchecked.
            if (paymentGateway == null ||
                    paymentGateway.getParamType() == null ||
                    paymentGateway.getGatewayId() == null ||
                    paymentGateway.getParamKey() == null) {
                logger.error("参数缺失");
                return failReturnObject("参数缺失");
            }

            opayServiceFacade.savePaymentGatewayConfig(paymentGateway);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("保存支付网关配置异常", e);
            return failReturnObject("保存支付网关配置异常");
        }
    }

    /**
     * Shared lookup for the create, update and delete checks. It builds a fresh request instead of
     * passing the caller's, so only the company and either the id or the eight key fields reach
     * the facade. Key fields that are null are passed on as null.
     */
    private List<PayConfigQueryPaymentGatewayListResponse> queryPaymentGatewayList(PayConfigQueryPaymentGatewayListRequest paymentGatewayDTO) throws Exception {
        PayConfigQueryPaymentGatewayListRequest param = new PayConfigQueryPaymentGatewayListRequest();
        if (SystemContext.getCompanyId() != null){
            param.setCompanyId(SystemContext.getCompanyId());
        }
        // An id narrows the search to that one record, and all key fields are ignored.
        if (paymentGatewayDTO.getId() == null) {
            param.setChannelCode(paymentGatewayDTO.getChannelCode());
            param.setGatewayCode(paymentGatewayDTO.getGatewayCode());
            param.setSaleChannelCode(paymentGatewayDTO.getSaleChannelCode());
            param.setBusinessType(paymentGatewayDTO.getBusinessType());
            param.setMethodCode(paymentGatewayDTO.getMethodCode());
            param.setMerchantId(paymentGatewayDTO.getMerchantId());
            param.setStoreId(paymentGatewayDTO.getStoreId());
            param.setTerminalType(paymentGatewayDTO.getTerminalType());
        } else {
            param.setId(paymentGatewayDTO.getId());
        }
        PageResponse<PayConfigQueryPaymentGatewayListResponse> outputDTO = opayServiceFacade.queryPaymentGatewayList(param);
        // A null response or a null list becomes an empty list. Callers can then test isEmpty and
        // loop over the result without null checks.
        if (outputDTO != null && outputDTO.getListObj() != null) {
            return outputDTO.getListObj();
        } else {
            return Collections.emptyList();
        }
    }


}
