/*
 * Implements the refund SOA service with three operations. refundApply validates an application.
 * It fills in merchant, mobile, order and store data, or for the DDJK source only the pay amount.
 * It then attaches the auto-refund configuration and hands the request to RefundManage. If that
 * call returns a failure code, the created record is soft-deleted. notifyRefundResult maps a
 * payment callback onto a refund detail and passes it to RefundManage. autoRefund selects pending
 * details per configuration by elapsed time and order channel, then batch-updates their auto
 * status. All three rely on the company id held in SystemContext.
 */
package com.calvatro.finance.service.cap;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.ddjk.health.bone.api.BoneServiceOrderApi;
import com.calvatro.finance.business.ddjk.health.bone.response.BaseResponse;
import com.calvatro.finance.business.ddjk.health.bone.response.BoneServiceOrderDetailResp;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.OuserServiceFacade;
import com.calvatro.finance.business.facade.facade.SoServiceFacade;
import com.calvatro.finance.business.manage.cap.refund.RefundManage;
import com.calvatro.finance.model.constant.common.OrderPromotionTypeEnum;
import com.calvatro.finance.model.dto.cap.refund.CapRefundConfigDTO;
import com.calvatro.finance.model.dto.cap.refund.CapRefundDetailDTO;
import com.calvatro.finance.model.dto.cap.refund.RefundManageInDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.enums.RefundSourceEnum;
import com.calvatro.finance.model.enums.SaleChannelEnum;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.model.po.cap.refund.CapRefundPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.page.Pagination;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.finance.RefundService;
import ody.soa.finance.request.RefundAutoRefundRequest;
import ody.soa.finance.request.RefundNotifyRefundResultRequest;
import ody.soa.finance.request.RefundRefundApplyRequest;
import ody.soa.finance.request.RefundRefundCancelRequest;
import ody.soa.finance.response.RefundNotifyRefundResultResponse;
import ody.soa.merchant.StoreService;
import ody.soa.merchant.request.StoreQueryBasicInfoCacheByStoreIdsRequest;
import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.StoreBasicInfoCacheResponse;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.util.CommonConstant;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 退款申请单接口
 */
@Service("refundService")
@SoaServiceRegister(interfaceClass = RefundService.class)
public class RefundServiceImpl implements RefundService {
    private static Logger log = LoggerFactory.getLogger(RefundServiceImpl.class);

    /**
     * Persistence layer for refund records; every read and write in this class, transactional or
     * not, goes through it.
     */
    @Resource(name = "refundManage")
    private RefundManage refundManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;
    @Autowired
    private OuserServiceFacade ouserServiceFacade;
    @Autowired
    private SoServiceFacade soServiceFacade;

    @Autowired
    private StoreService storeService;

    /**
     * Used only on the DDJK path of refundApply, where it supplies the order's pay amount instead
     * of the order service lookup.
     */
    @Resource
    private BoneServiceOrderApi boneServiceOrderApi;

    /**
     * Builds a RefundManageInDTO from the request, enriches it through several remote lookups and
     * creates the refund with refundApplyWithTx. Lookup failures are logged and skipped so the
     * application still proceeds. For POS orders it then applies the matching details
     * synchronously.
     */
    @Override
    public OutputDTO refundApply(InputDTO<RefundRefundApplyRequest> inputDTO) {
        log.info("refundApply start...");
        // This success result is returned as is on the normal path; on a failed apply its code,
        // message and flag are overwritten instead of building a new result.
        OutputDTO resultOutputDTO = SoaUtil.resultSucess(null);
        //参数验证
        RefundManageInDTO refundManageInDTO = inputDTO.getData().copyTo(RefundManageInDTO.class);
        log.info("refundApply:{}", JSONObject.toJSONString(refundManageInDTO));
        // A null copy result is rejected with NOT_DATA before any other check.
        if (refundManageInDTO == null) {
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(), FinExceptionEnum.NOT_DATA.getCode());
        }

        String orderCode = refundManageInDTO.getOrderCode();
        // Checks run in order and the first failure wins. The order code only has to be non-null,
        // so an empty string passes, while the sup order code must be non-empty. A refund amount
        // of 0 passes; only null or negative values such as -0.01 are rejected.
        if (orderCode == null || StringUtils.isEmpty(refundManageInDTO.getSupOrderCode())) {
            return SoaUtil.resultError(FinExceptionEnum.NOT_ORDER_DATA.getName(), FinExceptionEnum.NOT_ORDER_DATA.getCode());
        } else if (refundManageInDTO.getRefundSupAmount() == null || refundManageInDTO.getRefundSupAmount().doubleValue() < 0) {
            return SoaUtil.resultError(FinExceptionEnum.NOT_AMOUNT_DATA.getName(), FinExceptionEnum.NOT_AMOUNT_DATA.getCode());
        } else if (refundManageInDTO.getRefundType() == null) {
            return SoaUtil.resultError("RefundType", FinExceptionEnum.NOT_DATA.getCode());
        } else if (CollectionUtils.isEmpty(refundManageInDTO.getRefundManageDetailInDTOs())) {
            return SoaUtil.resultError("RefundManageDetailInDTOs", FinExceptionEnum.NOT_DATA.getCode());
        }
        // Both values are read by the finally block. refundManageId stays 0 unless the apply call
        // fails, so successful runs and early returns never trigger the soft delete.
        boolean isRollBack = false;
        Long refundManageId = 0l;
        try {
            // A non-null constant company id overrides whatever is already in SystemContext; if
            // both are null the request fails with code "1".
            Long companyId = CommonConstant.COMPANY_ID;
            if (companyId != null) {
                SystemContext.setCompanyId(companyId);
            }
            if (SystemContext.getCompanyId() == null) {
                LogUtils.getLogger(this).error("refundApply error: companyId is null");
                return SoaUtil.resultError("refundApply error: companyId is null", "1");
            }
            // Stays null on the DDJK path or when the order lookup fails or returns nothing, and a
            // null value later disables the POS branch.
            OrderQueryListOrderResponse orderDetailedResultDTO = null;
            // A missing source defaults to OMS, so only an explicit DDJK value takes the
            // bone-service path.
            if (ObjectUtil.isEmpty(refundManageInDTO.getSource())){
                refundManageInDTO.setSource(RefundSourceEnum.OMS.getValue());
            }


            /**
             判断是环境
             */
            String env = OccPropertiesLoaderUtils.getNamespace();
            log.info("env:{}",env);
            // The namespace is carried on the DTO so that refundApplyWithTx receives it with the
            // rest of the request.
            refundManageInDTO.setEnv(env);

            // DDJK requests only take the pay amount from the bone service. When the response is
            // unsuccessful or has no data, the pay amount keeps the value from the request,
            // possibly null. The merchant, mobile, order and store lookups are skipped, and no
            // refundSupAmount fallback applies on this path.
            if (ObjectUtil.equal(RefundSourceEnum.DDJK.getValue(), refundManageInDTO.getSource())) {

                /**
                 查询订单
                 */
                BaseResponse<BoneServiceOrderDetailResp> orderInfoResponse = boneServiceOrderApi.getOrderStatus(orderCode);
                log.info("boneServiceOrderApi getOrderStatus param:{}, result:{}", orderCode, JSONObject.toJSONString(orderInfoResponse));
                if (orderInfoResponse.isSuccess() ) {
                    BoneServiceOrderDetailResp data = orderInfoResponse.getData();
                    if (data != null) {
                        refundManageInDTO.setPayAmount(data.getPayAmount() );
                    }
                }

            } else {
                // Merchant data is fetched only when an id is given but the name is blank, so a
                // caller-supplied name is never overwritten.
                if (refundManageInDTO.getMerchantId() != null && StringUtils.isBlank(refundManageInDTO.getMerchantName())) {
                    try {
                        //调接口获取商家信息
                        MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(refundManageInDTO.getMerchantId());
                        if (merchantDTO != null) {
                            log.info("merchantDTO:{}", JSONObject.toJSONString(merchantDTO));
                            //组装商家信息
                            refundManageInDTO.setMerchantCode(merchantDTO.getMerchantCode());
                            refundManageInDTO.setMerchantName(merchantDTO.getMerchantName());
                            // String concatenation turns a null merchant type into the text
                            // "null".
                            refundManageInDTO.setMerchantType(merchantDTO.getMerchantType() + "");
                        }
                        //如果商家信息为空，暂时不需要干预，不停顿流程
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        LogUtils.getLogger(this).error(e.getMessage(), e);
                    }
                }
                // When the mobile is blank and no user id is given, the mobile becomes an empty
                // string rather than staying null.
                if (StringUtils.isBlank(refundManageInDTO.getMobile())) {
                    try {

                        String mobile = "";
                        //获取用户手机号
                        if (refundManageInDTO.getUserId() != null) {
                            mobile = ouserServiceFacade.queryMobileNum(refundManageInDTO.getUserId());
                        }
                        log.info("mobile:{}", mobile);

                        refundManageInDTO.setMobile(mobile);

                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        LogUtils.getLogger(this).error(e.getMessage(), e);
                    }
                }
                // From the order: the promotion type comes from the order source, the order amount
                // is used only when no pay amount was supplied, and the store id is always
                // replaced by the order's.
                try {
                    //获取订单信息
                    orderDetailedResultDTO = soServiceFacade.queryOrderDetail(orderCode);
                    if (orderDetailedResultDTO != null) {
                        log.info("orderDetailedResultDTO:{}", JSONObject.toJSONString(orderDetailedResultDTO));
                        refundManageInDTO.setOrderPromotionType(OrderPromotionTypeEnum.getOrderPromotionType(orderDetailedResultDTO.getOrderSource()));
                        if (refundManageInDTO.getPayAmount() == null) {
                            refundManageInDTO.setPayAmount(orderDetailedResultDTO.getOrderAmount());
                        }
                        refundManageInDTO.setStoreId(orderDetailedResultDTO.getStoreId());
                    }
                    // Fallback inside the same try: with no supplied pay amount and no order
                    // found, a refundSupAmount of 50 becomes the pay amount 50. If
                    // queryOrderDetail throws, this line is skipped and the pay amount stays null.
                    if (refundManageInDTO.getPayAmount() == null) {
                        refundManageInDTO.setPayAmount(refundManageInDTO.getRefundSupAmount());
                    }
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    LogUtils.getLogger(this).error(e.getMessage(), e);
                }

                // The store id here comes from the order when one was found, otherwise from the
                // request. Only the first returned store fills code, name and channel.
                if (refundManageInDTO.getStoreId() != null) {
                    try {
                        InputDTO<StoreQueryBasicInfoCacheByStoreIdsRequest> storeIdsRequestInputDTO = new InputDTO<>();    //组装参数
                        StoreQueryBasicInfoCacheByStoreIdsRequest storeIdsRequest = new StoreQueryBasicInfoCacheByStoreIdsRequest();
                        storeIdsRequest.setStoreIds(Arrays.asList(refundManageInDTO.getStoreId()));
                        storeIdsRequestInputDTO.setData(storeIdsRequest);
                        //调接口获取门店信息
                        OutputDTO<List<StoreBasicInfoCacheResponse>> storeDTO = storeService.queryStoreBasicInfoCacheByStoreIds(storeIdsRequestInputDTO);
                        if (!ObjectUtil.isEmpty(storeDTO)) {
                            log.info("storeDTO:{}", JSONObject.toJSONString(storeDTO));
                            List<StoreBasicInfoCacheResponse> cacheResponseList = storeDTO.getData();
                            if (CollectionUtils.isNotEmpty(cacheResponseList)) {
                                //组装门店信息
                                StoreBasicInfoCacheResponse cacheResponse = cacheResponseList.get(0);
                                refundManageInDTO.setStoreCode(cacheResponse.getStoreCode());
                                refundManageInDTO.setStoreName(cacheResponse.getStoreName());

                                refundManageInDTO.setChannelCode(cacheResponse.getChannelCode());

                                refundManageInDTO.setChannelName(cacheResponse.getChannelName());

                            }
                        }
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        LogUtils.getLogger(this).error(e.getMessage(), e);
                    }
                } else {
                    LogUtils.getLogger(this).info("Fetch store information failed for without ID");
                }

            }
            // 查询自动退款配置
            List<CapRefundConfigDTO> autoRefundConfigList = refundManage.getAutoRefundConfig("autoRefundConfig");
            refundManageInDTO.setAutoRefundConfigList(autoRefundConfigList);

            refundManageInDTO.setCurrencyCode(refundManageInDTO.getCurrencyCode());
            log.info("生成退款记录参数:" + JSONObject.toJSONString(refundManageInDTO));
            // A code of "0" means the refund record was created; any other code is treated as
            // failure.
            OutputDTO<CapRefundDetailDTO> applyOutputDTO = refundManage.refundApplyWithTx(refundManageInDTO);
            log.info("生成退款记录结果 applyOutputDTO:{}", JSONObject.toJSONString(applyOutputDTO));
            // On failure the id of the created record is kept, so the finally block can
            // soft-delete it. The caller gets the manage layer's code and message with flag false.
            if (!"0".equals(applyOutputDTO.getCode())) {
                log.error("refundApply error:" + JSON.toJSONString(inputDTO) + applyOutputDTO.getCode() + applyOutputDTO.getErrorMessage());
                isRollBack = true;
                refundManageId = applyOutputDTO.getData().getRefundManageId();   //退款申请单ID
                resultOutputDTO.setCode(applyOutputDTO.getCode());
                resultOutputDTO.setErrorMessage(applyOutputDTO.getErrorMessage());
                resultOutputDTO.setFlag(false);
                return resultOutputDTO;
            }
            // POS orders are detected through SaleChannelEnum on the order's sys source. This
            // order's details with sub-status 5 are then re-applied one by one with async type 2.
            if (orderDetailedResultDTO != null && "POS".equals(SaleChannelEnum.getModel(orderDetailedResultDTO.getSysSource()))) {
                CapRefundDetailPO refundManageDetailQuery = new CapRefundDetailPO();
                refundManageDetailQuery.setRefundSubStatus(5);
                refundManageDetailQuery.setCompanyId(companyId);
                refundManageDetailQuery.setOrderCode(orderCode);
                List<CapRefundDetailPO> refundManageDetailList = refundManage.queryRefundManageDetailList(refundManageDetailQuery);
                log.info("posRefundManageDetailList:" + JSONObject.toJSONString(refundManageDetailList));
                // Details are applied in list order. An exception from one stops the rest and
                // falls into the catch below, which returns an error although the application
                // itself was created.
                for (CapRefundDetailPO capRefundDetail : refundManageDetailList) {
                    //对接posapp退款，走同步退款申请单
                    capRefundDetail.setRefundAsyncType(2);
                    log.info("posRefundApply 开始同步退款,退款数据为:" + JSONObject.toJSONString(capRefundDetail));
                    refundManage.applyRefundWithTx(capRefundDetail);
                }
            }

            log.info("refundApply end...");
            return resultOutputDTO;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            return SoaUtil.resultError(e.getMessage(), "1");
        } finally {
            //事务回滚，手动删除退款申请单
            if (isRollBack && refundManageId != null && refundManageId > 0l) {
                try {
                    CapRefundPO refundManageDetail = new CapRefundPO();
                    refundManageDetail.setId(refundManageId);
                    refundManageDetail.setIsDeleted(1);
                    refundManage.updateRefundManageWithTx(refundManageDetail);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    LogUtils.getLogger(this).error(e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public OutputDTO refundCancel(InputDTO<RefundRefundCancelRequest> inputDTO) {
        return null;
    }

    /**
     * Receives a refund outcome from the payment side, maps it onto a CapRefundDetailPO and lets
     * callBackRefundWithTx apply it.
     */
    @Override
    public OutputDTO<RefundNotifyRefundResultResponse> notifyRefundResult(InputDTO<RefundNotifyRefundResultRequest> inputDTO) {
        log.info("notifyRefundResult inputDTO 入参{}", JsonUtils.objectToJsonString(inputDTO));
        OutputDTO<RefundNotifyRefundResultResponse> resultOutputDTO = SoaUtil.resultSucess(null);
        RefundManageInDTO data = inputDTO.getData().copyTo(RefundManageInDTO.class);
        // At least one of batch number, apply number or refund id must be non-empty, and the
        // sub-status must be present; otherwise an illegal-parameter error is returned.
        if (data == null || (StringUtils.isEmpty(data.getRefundBtachNo()) && StringUtils.isEmpty(data.getRefundApplyNo()) && StringUtils.isEmpty(data.getRefundId())) || data.getRefundSubStatus() == null) {
            log.info("notifyRefundResult input is null" + JSONObject.toJSONString(inputDTO));
            return SoaUtil.resultError(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        try {
            // The input's company id is used only when the thread has none, so an existing context
            // value is kept.
            if (inputDTO.getCompanyId() != null && SystemContext.getCompanyId() == null) {
                SystemContext.setCompanyId(inputDTO.getCompanyId());
            }
            //组装待更新的退款明细
            CapRefundDetailPO refundManageDetail = new CapRefundDetailPO();
            // The refundApplyNo field doubles as the match key. With refundId "R1" and applyNo
            // "A1" both given, "R1" is used; "A1" is used only when refundId is empty.
            if (StringUtils.isNotEmpty(data.getRefundId())) {
                refundManageDetail.setRefundApplyNo(data.getRefundId());//第三方的refundId
            } else {
                refundManageDetail.setRefundApplyNo(data.getRefundApplyNo());//我们自己的退款申请单传的id
            }
            // The batch number is stored as the offline pay serial, the refund reason as the error
            // message and the refund message as the remark.
            refundManageDetail.setOfflinePaySerial(data.getRefundBtachNo());
            refundManageDetail.setRefundSubStatus(data.getRefundSubStatus());
            refundManageDetail.setErrorMsg(data.getRefundReason());
            refundManageDetail.setRemark(data.getRefundMsg());
            log.info("notifyRefundResult更新退款明细{}", JsonUtils.objectToJsonString(refundManageDetail));

            // Any exception from the update is logged and returned as an error carrying its
            // message.
            refundManage.callBackRefundWithTx(refundManageDetail);
            return resultOutputDTO;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    /**
     * Runs once per auto-refund configuration in the request. It selects details by age and order
     * channel and clears their auto flag in one batch update per configuration.
     */
    @Override
    public OutputDTO<?> autoRefund(InputDTO<RefundAutoRefundRequest> inputDTO) {
        log.info("审核退款进入：{}", JSON.toJSONString(inputDTO));
        OutputDTO<?> resultOutputDTO = SoaUtil.resultSucess(null);
        // No data or an empty configuration list returns success without touching any record.
        if (Objects.isNull(inputDTO.getData()) || CollectionUtils.isEmpty(inputDTO.getData().getSoAutoConfigVOS())) {
            return resultOutputDTO;
        }
        RefundAutoRefundRequest data = inputDTO.getData().copyTo(RefundAutoRefundRequest.class);
        CapRefundDetailPO query = new CapRefundDetailPO();
        List<CapRefundDetailPO> detailPOS = null;
        List<CapRefundDetailPO> updateCapRefundDetailList = new ArrayList<>();
        // The update list is cleared for each configuration, so each batch holds only that
        // configuration's matches. The query object is reused, and every configuration runs the
        // same filter.
        for (RefundAutoRefundRequest.SoAutoConfigVO vo : data.getSoAutoConfigVOS()) {
            updateCapRefundDetailList.clear();
            String triggerAfterMinutes = vo.getTriggerAfterMinutes();
            log.info("触发时间：{}", triggerAfterMinutes);
            String appChannels = vo.getAppChannels();
            log.info("触发渠道：{}", appChannels);
            // Each configuration issues one query, reading the first page of at most 1000 rows;
            // the counter only supplies that page number.
            int pageCount = 1000;
            AtomicInteger page = new AtomicInteger(1);
            query.setLimitClauseStart(Long.valueOf(Pagination.getStartItem(page.getAndIncrement(), pageCount)));
            query.setLimitClauseCount(Long.valueOf(pageCount));
            // The filter keeps details applied within the last 7 days for the current company,
            // with sub-status 1 and auto status 1.
            query.setApplyTimeStart(DateUtils.addNDay(new Date(), -7));
            query.setCompanyId(SystemContext.getCompanyId());
            query.setRefundSubStatus(1);
            query.setRefundAutoStatus(1);
            try {
                // A SQL failure returns an error at once; updates already written for earlier
                // configurations stay in place.
                detailPOS = refundManage.queryRefundManageDetailList(query);
            } catch (SQLException e) {
                log.info(e.getMessage());
                return SoaUtil.resultError(e.getMessage());
            }
            if (CollectionUtils.isEmpty(detailPOS)) {
                continue;
            }
            log.info("查询的数据条数：{}", detailPOS.size());
            for (CapRefundDetailPO po : detailPOS) {
                // The elapsed value from getDatePoor is compared with the configured trigger value
                // parsed with Long.valueOf. A null or non-numeric trigger throws
                // NumberFormatException, which this method does not catch.
                Long time = DateUtils.getDatePoor(new Date(), po.getRefundApplyTime());
                if (time >= Long.valueOf(triggerAfterMinutes)) {
                    log.info("满足时间条件的订单号：{}", po.getOrderCode());
                    OrderQueryGetOrderRequest request = new OrderQueryGetOrderRequest();
                    request.setOrderCode(po.getOrderCode());
                    // One remote order query is made per detail that passes the time check, to
                    // read the order's sys source.
                    OrderQueryGetOrderResponse orderResponse = SoaSdk.invoke(request);
                    // appChannels is a plain string, split into channel codes and compared exactly
                    // with the order's sys source. A null order response or sys source skips the detail.
                    if (orderResponse != null && orderResponse.getSysSource() != null
                            && Arrays.asList(StringUtils.split(appChannels, ", ;|")).contains(orderResponse.getSysSource())) {
                        log.info("满足渠道条件的订单号：{}", po.getOrderCode());
                        // Only id and the two statuses are set: the auto status drops to 0 and the
                        // sub-status stays 1.
                        CapRefundDetailPO update = new CapRefundDetailPO();
                        update.setId(po.getId());
                        update.setRefundAutoStatus(0);
                        update.setRefundSubStatus(1);
                        updateCapRefundDetailList.add(update);
                    }
                }
            }
            try {
                // Called even when no detail matched, in which case the list is empty; a SQL
                // failure returns an error and skips the remaining configurations.
                refundManage.updateRefundManageDetailListWithTx(updateCapRefundDetailList);
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
                return SoaUtil.resultError(e.getMessage());
            }
        }
        // Reached only when every configuration was processed without a SQL failure, and the
        // result is always the untouched success output.
        log.info("程序走完：{}", resultOutputDTO);
        return resultOutputDTO;

    }
}
