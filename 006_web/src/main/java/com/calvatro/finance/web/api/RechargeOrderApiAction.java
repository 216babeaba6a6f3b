/*
 * Serves the api/recharge endpoints used by the recharge UI. They list distributor offline
 * recharge records, look up payment gateways by source platform and currency, and create and page
 * the current user's offline payment orders and their details. The paged handlers first apply
 * defaults, 10 rows per page and page 1 when the start item is 0, and then pass the page settings
 * into the query. The user-scoped handlers fill in the applicant id from UserContainer and the
 * applicant type USER, overriding those request fields, so each query carries the logged-in user's
 * id. Exceptions from the manage calls are logged and returned as failures with the exception's
 * text appended.
 */
package com.calvatro.finance.web.api;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.cap.recharge.OfflineRechargeManage;
import com.calvatro.finance.business.manage.cap.recharge.OnlineRechargeOrderManage;
import com.calvatro.finance.business.manage.cap.recharge.SoOfflinePayManage;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDetailDTO;
import com.calvatro.finance.model.dto.cap.recharge.CapOnlineRechargeOrderDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.account.WarehouseAccountController;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import ody.soa.opay.response.PayConfigGetPayConfigResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 充值中心 ui使用的方法
 */
@Controller
@RequestMapping("api/recharge")
public class RechargeOrderApiAction extends BaseAction {
    private static final transient Logger log = LogUtils.getLogger(WarehouseAccountController.class);

    /**
     * Page defaults that the paged handlers apply when the request leaves rows per page or the
     * start item at 0.
     */
    private static final Integer DEFAULT_PAGE_NO = 1;
    private static final Integer DEFAULT_PAGE_SIZE = 10;
    @Resource
    private OfflineRechargeManage offlineRechargeManage;
    @Resource
    private OnlineRechargeOrderManage onlineRechargeOrderManage;
    /**
     * Backs all three soOfflinePay endpoints: create, order list and detail list.
     */
    @Resource
    private SoOfflinePayManage capUserAccountOfflineRechargeManage;

    /**
     * 分销商:查询离线充值记录
     */
    @PostMapping(value = "mDistributer/queryOfflineRechargeOrders")
    @ResponseBody
    public Object queryOfflineRechargeOrders(CapOfflineRechargeOrderDTO requestDTO, HttpServletRequest request) {
        log.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDTO));
        // A zero page size becomes 10, and a zero start item resets the current page to 1. For
        // example, a first request with neither value set queries page 1 with 10 rows.
        if (requestDTO.getItemsPerPage() == 0) {
            requestDTO.setItemsPerPage(DEFAULT_PAGE_SIZE);
        }
        if (requestDTO.getStartItem() == 0) {
            requestDTO.setCurrentPage(DEFAULT_PAGE_NO);
        }
        // The applicant type is forced to MDISTRIBUTOR and the login name is taken from the
        // session, overriding any values in the request.
        requestDTO.setApplicantType(RechargeEnum.RechargeApplicantType.MDISTRIBUTOR.getValue());
        try {
            // The session lookup sits inside the try, so a failure there is reported as a system
            // error response and does not escape the handler.
            requestDTO.setLoginName(SessionHelper.getUsername());
            PagerResponseVO<CapOfflineRechargeOrderDTO> pagerResponseVO = offlineRechargeManage.queryOfflineRechargeOrderList(requestDTO);
            return successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Appends the exception's toString, which is its class name and message, not just the
            // message as in the claim handlers.
            return failReturnObject("系统异常" + e);
        }
    }

    /**
     * 线上充值信息设置，根据系统源与币种
     */
    @PostMapping(value = "getPayGateway")
    @ResponseBody
    public Object getPayGateway(CapOnlineRechargeOrderDTO requestDto, HttpServletRequest request) {
        try {
            // Both platform and currency are required, and only these two fields are copied into
            // the query object, so the other request fields have no effect.
            if (requestDto.getRechargeSourcePlatform() == null || requestDto.getRechargeCurrencyCode() == null) {
                return failReturnObject("参数缺失");
            }
            CapOnlineRechargeOrderPO query = new CapOnlineRechargeOrderPO();
            query.setRechargeSourcePlatform(requestDto.getRechargeSourcePlatform());
            query.setRechargeCurrencyCode(requestDto.getRechargeCurrencyCode());
            // Returns, as the response data, the gateway configurations that the manage layer
            // finds for that platform and currency.
            List<PayConfigGetPayConfigResponse> payGatewayList = onlineRechargeOrderManage.getPayGateway(query);
            return successReturnObject(payGatewayList);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e);
        }
    }

    /**
     * 新增分销商创建线下缴费列表
     */
    @PostMapping(value = "soOfflinePay/createOfflinePayOrder")
    @ResponseBody
    public Object createOfflinePayOrder(@RequestBody CapOfflineRechargeOrderDTO requestDto, HttpServletRequest request) {
        // The required fields are checked before the user lookup. The detail list must be
        // non-empty, and CollectionUtils.isEmpty treats null and an empty list alike.
        if (requestDto.getSettleRechargeAmount() == null
                || requestDto.getSourceOrderCode() == null
                || requestDto.getRechargeCodeType() == null
                || CollectionUtils.isEmpty(requestDto.getDetailDTOs())) {
            return failReturnObject("参数缺失");
        }
        // Without user info from UserContainer, the order is refused before anything is written.
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return failReturnObject("没有找到用户信息");
        }
        try {
            // The payer and applicant names both take the current username, and the applicant id
            // and the type USER replace the request values. payTime is the server time of the
            // call.
            requestDto.setPayerName(userCache.getUsername());
            requestDto.setApplicantId(UserContainer.getUserInfo().getUserId());
            requestDto.setApplicantName(userCache.getUsername());
            requestDto.setApplicantType(RechargeEnum.RechargeApplicantType.USER.getValue());
            requestDto.setPayTime(new Date());
            // Hands the whole DTO, detail rows included, to the transactional manage call. On
            // success the handler returns only the plain returnSuccess answer, with no record
            // data.
            capUserAccountOfflineRechargeManage.createSoOfflinePayOrderWithTx(requestDto);
            return returnSuccess();

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常 " + e);
        }
    }

    /**
     * 查询分销商线下缴费列表或线上记录查询列表
     */
    @PostMapping(value = "soOfflinePay/queryOfflinePayOrders")
    @ResponseBody
    public Object queryOfflinePayOrders(CapOfflineRechargeOrderDTO requestDto, HttpServletRequest request) {
        log.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDto));
        if (requestDto.getItemsPerPage() == 0) {
            requestDto.setItemsPerPage(DEFAULT_PAGE_SIZE);
        }
        if (requestDto.getStartItem() == 0) {
            requestDto.setCurrentPage(DEFAULT_PAGE_NO);
        }

        // Both the user and its id must be present, because the id is the user key put into the
        // query.
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null || UserContainer.getUserInfo().getUserId() == null) {
            return failReturnObject("没有找到用户信息");
        }
        requestDto.setApplicantId(UserContainer.getUserInfo().getUserId());
        requestDto.setApplicantType(RechargeEnum.RechargeApplicantType.USER.getValue());
        // The page settings are copied after the defaults above, so the PagerRequestVO carries the
        // adjusted values. If the defaults moved below this point, a page size of 0 would be sent.
        PagerRequestVO<CapOfflineRechargeOrderDTO> requestVO = new PagerRequestVO<CapOfflineRechargeOrderDTO>();
        requestVO.setObj(requestDto);
        requestVO.setCurrentPage(requestDto.getCurrentPage());
        requestVO.setItemsPerPage(requestDto.getItemsPerPage());
        try {
            PagerResponseVO<CapOfflineRechargeOrderDTO> pagerResponseVO = capUserAccountOfflineRechargeManage.querySoOfflinePayOrderList(requestVO);
            return successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e);
        }
    }

    /**
     * 查询分销商线下缴费明细或线上记录明细
     */
    @PostMapping(value = "soOfflinePay/queryOfflinePayOrderDetails")
    @ResponseBody
    public Object queryOfflinePayOrderDetails(@RequestBody CapOfflineRechargeOrderDetailDTO requestDto, HttpServletRequest request) {
        log.info("【" + Thread.currentThread().getStackTrace()[1].getMethodName() + "】 RequestParam：" + JSONObject.toJSONString(requestDto));
        // Applies the same defaults and user scoping as queryOfflinePayOrders. This handler reads
        // the body as JSON, though, and wraps the detail DTO instead of the order DTO.
        if (requestDto.getItemsPerPage() == 0) {
            requestDto.setItemsPerPage(DEFAULT_PAGE_SIZE);
        }
        if (requestDto.getStartItem() == 0) {
            requestDto.setCurrentPage(DEFAULT_PAGE_NO);
        }

        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null || UserContainer.getUserInfo().getUserId() == null) {
            return failReturnObject("没有找到用户信息");
        }
        requestDto.setApplicantId(UserContainer.getUserInfo().getUserId());
        requestDto.setApplicantType(RechargeEnum.RechargeApplicantType.USER.getValue());
        PagerRequestVO<CapOfflineRechargeOrderDetailDTO> requestVO = new PagerRequestVO<CapOfflineRechargeOrderDetailDTO>();
        requestVO.setObj(requestDto);
        requestVO.setCurrentPage(requestDto.getCurrentPage());
        requestVO.setItemsPerPage(requestDto.getItemsPerPage());
        try {
            PagerResponseVO<CapOfflineRechargeOrderDetailDTO> pagerResponseVO = capUserAccountOfflineRechargeManage.querySoOfflinePayOrderDetailList(requestVO);
            return successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常" + e);
        }
    }

}
