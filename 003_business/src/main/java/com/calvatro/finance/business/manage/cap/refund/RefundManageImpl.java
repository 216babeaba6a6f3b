/*
 * Records, audits, executes and reports refunds as one header row (CapRefundPO) with detail rows
 * (CapRefundDetailPO). refundApplyWithTx skips details whose refundment code is already stored,
 * checks the rest against account logs or pay orders, builds rows with generateRefundDetail and
 * inserts the header, then the details. dealRefundDetailWithTx moves details by audit type through
 * audit, gateway or account refund, offline confirmation or cancellation, and callBackRefundWithTx
 * takes gateway results. A detail reaching sub-status 2 is reported to the system its source
 * names. updateParentStatus then sets the header to 3 once its other details are at 2.
 */
package com.calvatro.finance.business.manage.cap.refund;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.FinSaasUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.common.utils.MQSendUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.ddjk.health.bone.api.BoneServiceOrderReturnHealthApi;
import com.calvatro.finance.business.ddjk.health.bone.request.BoneOrderReturnNotifyReq;
import com.calvatro.finance.business.ddjk.health.bone.response.BaseResponse;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.facade.facade.OpayServiceFacade;
import com.calvatro.finance.business.facade.facade.OuserServiceFacade;
import com.calvatro.finance.business.facade.facade.SoServiceFacade;
import com.calvatro.finance.business.facade.facade.SocialFacade;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.common.audit.AuditConfigManage;
import com.calvatro.finance.business.mapper.cap.refund.CapRefundDetailMapper;
import com.calvatro.finance.business.mapper.cap.refund.CapRefundMapper;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.dto.cap.refund.CapRefundConfigDTO;
import com.calvatro.finance.model.dto.cap.refund.CapRefundDetailDTO;
import com.calvatro.finance.model.dto.cap.refund.RefundManageDetailInDTO;
import com.calvatro.finance.model.dto.cap.refund.RefundManageInDTO;
import com.calvatro.finance.model.dto.common.audit.AuditConfigDTO;
import com.calvatro.finance.model.dto.common.audit.AuditResultDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.enums.MqTopicEnum;
import com.calvatro.finance.model.enums.OpayGateWayEnum;
import com.calvatro.finance.model.enums.RefundSourceEnum;
import com.calvatro.finance.model.enums.ReturnTypeEnum;
import com.calvatro.finance.model.enums.SaleChannelEnum;
import com.calvatro.finance.model.enums.retail.ReceiverRefundStateEnum;
import com.calvatro.finance.model.enums.trade.TradeEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.model.po.cap.refund.CapRefundPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.cap.refund.CapRefundDetailVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdkException;
import ody.soa.oms.request.OrderReturnRefundCallbackRequest;
import ody.soa.opay.request.PayRefundPayRefundRequest;
import ody.soa.opay.response.PayOrderFindPayOrderInfoByParamsResponse;
import ody.soa.opay.response.PayRefundPayRefundResponse;
import ody.soa.promotion.request.MyGiftCardBatchUpdateGiftCardBalanceRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("refundManage")
public class RefundManageImpl implements RefundManage{
    private Logger logger = LoggerFactory.getLogger(RefundManageImpl.class);

    @Autowired
    private CapRefundMapper capRefundMapper;

    @Autowired
    private SocialFacade socialFacade;

    @Autowired
    private CapRefundDetailMapper capRefundDetailMapper;

    @Autowired
    private OpayServiceFacade opayServiceFacade;

    @Autowired
    private OuserServiceFacade ouserServiceFacade;

    @Resource(name = "accountOprLogManage")
    private AccountOprLogManage accountOprLogManage;

    @Resource(name = "auditConfigManage")
    private AuditConfigManage auditConfigManage;

    @Autowired
    private OSCServiceFacade oscServiceFacade;

    @Autowired
    private SoServiceFacade soServiceFacade;
    
    /**
     * Self-reference to this bean from the container. refundApplyWithTx calls
     * dealRefundDetailWithTx through it instead of through this, so the call goes through the
     * container-managed bean rather than a plain self-invocation.
     */
    @Resource(name = "refundManage")
	private RefundManage refundManageBean;
    
    @Resource
	private ConfigManager configManager;
    
	@Resource
	private WxRobotManager wxRobotManager;
    
	/**
	 * Namespace read once when the bean is built. The list, count and sum queries pass it to the
	 * mapper as the env filter, while refundApplyWithTx stores on the header whatever env the
	 * caller sends.
	 */
	final String env = OccPropertiesLoaderUtils.getNamespace();
	
	/**
	 * Called only by notifyDdjkService, to report refund results for details whose source is DDJK.
	 */
	@Resource
   	private BoneServiceOrderReturnHealthApi boneServiceOrderReturnHealthApi;

    /**
     * Picks the first config whose set fields all equal the detail's values; a null config field
     * matches anything, so list order decides between overlapping configs. Example: configs
     * [{payType 5, status 2}, {status 1}] and a detail with payType 6 skip the first at the
     * pay-type test and take 1 from the second. Returns null for an empty list, a null query, no
     * match or an exception, and generateRefundDetail then keeps the status it chose itself.
     */
    private Integer getRefundAutoConfigStatus(CapRefundDetailPO query,List<CapRefundConfigDTO> autoRefundConfigs){
        Integer defaultAutoRefundStatus=null;
        if(CollectionUtils.isEmpty(autoRefundConfigs) || query == null){
            return defaultAutoRefundStatus;
        }
        try{
            for (CapRefundConfigDTO autoRefundConfigDTO :autoRefundConfigs){
                boolean flag=true;
                if(autoRefundConfigDTO.getRefundAcctType()!=null){
                    // Integer.equals compares values, so a null on the detail side never equals a
                    // set config value and that config is skipped.
                    if(!autoRefundConfigDTO.getRefundAcctType().equals(query.getRefundAccountType())){
                        flag=false;
                        continue;
                    }
                }

                if(autoRefundConfigDTO.getPayType()!=null){
                    if(!autoRefundConfigDTO.getPayType().equals(query.getPayType())){
                        flag=false;
                        continue;
                    }
                }

                if(autoRefundConfigDTO.getOrderPromotionType()!=null){
                    if(!autoRefundConfigDTO.getOrderPromotionType().equals(query.getOrderPromotionType())){
                        flag=false;
                        continue;
                    }
                }

                if(autoRefundConfigDTO.getCompanyType()!=null){
                    if(!autoRefundConfigDTO.getCompanyType().equals(query.getCompanyType())){
                        flag=false;
                        continue;
                    }
                }

                if(autoRefundConfigDTO.getMerchantType()!=null){
                    if(!autoRefundConfigDTO.getMerchantType().equals(query.getMerchantType())){
                        flag=false;
                        continue;
                    }
                }

                if(flag==true){
                    defaultAutoRefundStatus=autoRefundConfigDTO.getRefundAutoStatus();
                    break;
                }
            }
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("getAutoRefundStatus error" + e.getMessage(), e);
        }
        return defaultAutoRefundStatus;
    }

    /**
     * Reads a JSON array of CapRefundConfigDTO from the OPP config through the OSC facade, and a
     * blank key returns null. Each successful read is cached as the raw string, and a failed read
     * falls back to that cached string. A parse failure is logged and gives null.
     */
    @Override
    public List<CapRefundConfigDTO> getAutoRefundConfig(String configKey) {
        if(StringUtils.isBlank(configKey)){
            return null;
        }
        String jsonResult="";
        try {
            jsonResult=oscServiceFacade.getOPPConfigValue(configKey);
            // The cache key is the fixed name autoRefundConfig, not configKey, so every config key
            // shares this single fallback entry.
            FinCacheUtils.putCache(FinCacheUtils.getFinCacheKey("autoRefundConfig"), jsonResult);
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("getAutoRefundConfig error" + e.getMessage(), e);
            jsonResult= (String) FinCacheUtils.getCache(FinCacheUtils.getFinCacheKey("autoRefundConfig"));
        }
        List<CapRefundConfigDTO> autoRefundConfigList=null;
        try{
            // Parsing sits outside the fetch try, so a cached string is parsed exactly like a
            // fresh one.
            autoRefundConfigList= JSONArray.parseArray(jsonResult, CapRefundConfigDTO.class);
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("getAutoRefundConfig error" + e.getMessage(), e);
        }
        return autoRefundConfigList;
    }
    /**
     * 补加RefundAcccoutType,0,or null,当时旧数据的时候
     * @param refundManage
     */
    private void convertRefundAcccoutType(RefundManageInDTO refundManage){
        // The caller's detail objects are changed in place. refundApplyWithTx's filtered list
        // holds the same objects, so those details see the 0 default too.
        for (RefundManageDetailInDTO refundManageDetailIn :refundManage.getRefundManageDetailInDTOs()) {
            if(refundManageDetailIn.getRefundAccountType()==null){
                refundManageDetailIn.setRefundAccountType(0);
            }
        }

    }

    /**
     * Creates one refund header and its details. Details whose refundment code already exists are
     * dropped, and if none remain, success is returned without writing. Each remaining detail is
     * checked by account type. A failed check returns at once with an error code on the result,
     * not an exception, before anything is inserted. Then type 1 details are marked done, header
     * and details are inserted, and the order's refunded total is recomputed. Group-buy orders
     * without an aftersale code are refunded straight away.
     */
    @Override
    public OutputDTO<CapRefundDetailDTO> refundApplyWithTx(RefundManageInDTO refundManageIn) throws Exception {
        // The same result object is returned on every path. Error branches set code and message on
        // it; on success its data carries only refundManageId.
        OutputDTO<CapRefundDetailDTO> resultOutputDTO=SoaUtil.resultSucess(null);
        CapRefundDetailDTO refundManageResultDTO=new CapRefundDetailDTO();
        resultOutputDTO.setData(refundManageResultDTO);
        List<RefundManageDetailInDTO> refundManageDetailInList = new ArrayList<>();
        String saleChannelCode = "";
        for(RefundManageDetailInDTO refundManageDetailIn : refundManageIn.getRefundManageDetailInDTOs()){
            if(StringUtils.isNotBlank(refundManageDetailIn.getRefundmentCode())){
                CapRefundDetailPO refundManageDetailQuery = new CapRefundDetailPO();
                refundManageDetailQuery.setRefundmentCode(refundManageDetailIn.getRefundmentCode());
                // A one-row limit is enough for an existence check by refundment code.
                refundManageDetailQuery.setLimitClauseStart(0l);
                refundManageDetailQuery.setLimitClauseCount(1l);
                if(CollectionUtils.isEmpty(this.queryRefundManageDetailList(refundManageDetailQuery))){
                    refundManageDetailInList.add(refundManageDetailIn);
                }
            }else{
                refundManageDetailInList.add(refundManageDetailIn);
            }
        }
        logger.info("refundApplyWithTx refundManageDetailInList:{}",JSONObject.toJSONString(refundManageDetailInList));
        // Example: a retried request whose two codes are both stored drops both and returns
        // success with no refundManageId set.
        if(CollectionUtils.isEmpty(refundManageDetailInList)){
            logger.error("all refund apply have generated.");
            return resultOutputDTO;
        }
        this.convertRefundAcccoutType(refundManageIn);
        Long userId=refundManageIn.getUserId();
        Long companyId= SystemContext.getCompanyId();
        // A null refund type counts as 0. Type 99 changes both the type 2 checks below and the
        // path refundCommission takes later.
        Integer refundType=refundManageIn.getRefundType()==null?0:refundManageIn.getRefundType();
        // The config list comes from the caller. Null or empty leaves every detail's auto-refund
        // status as generateRefundDetail sets it.
        List<CapRefundConfigDTO> autoRefundConfigs=refundManageIn.getAutoRefundConfigList();
        CapRefundPO refundManage= FinBeanUtils.transferObject(refundManageIn, CapRefundPO.class);
        // The header id is made before the details so each detail can carry it as refundManageId
        // before the header is inserted.
        long refundManageId= DBAspect.getUUID();
        refundManage.setEntityId(refundManageIn.getUserId());
        // Amounts are stored as DB longs through FinNumUtils.toDBLong; readers turn them back with
        // to2ScaleBigDecimal or toShowStrFromDBLong.
        refundManage.setRefundSupAmount(FinNumUtils.toDBLong(refundManageIn.getRefundSupAmount()));
        refundManage.setPayCouponAmount(FinNumUtils.toDBLong(refundManageIn.getPayCouponAmount()));
        refundManage.setRefundSupStatus(2);//退款申请提交
        refundManage.setRefundApplyTime(new Date());
        refundManage.setCompanyId(companyId);
        refundManage.setPayAmount(FinNumUtils.toDBLong(refundManageIn.getPayAmount()));
        refundManage.setMerchantId(refundManageIn.getMerchantId());
        refundManage.setMerchantCode(refundManageIn.getMerchantCode());
        refundManage.setMerchantName(refundManageIn.getMerchantName());
        refundManage.setId(refundManageId);
        refundManage.setStoreId(refundManageIn.getStoreId());
        refundManage.setStoreCode(refundManageIn.getStoreCode());
        refundManage.setStoreName(refundManageIn.getStoreName());
        refundManage.setCurrencyCode(refundManageIn.getCurrencyCode());
        refundManage.setEnv(refundManageIn.getEnv());
        refundManage.setChannelCode(refundManageIn.getChannelCode());
        refundManage.setChannelName(refundManageIn.getChannelName());
        logger.info("refundApplyWithTx refundManage:{}",JSONObject.toJSONString(refundManage));
        List<CapRefundDetailPO> refundManageDetailList=new ArrayList<>();
        String orderCode= refundManageIn.getOrderCode();
        String mobile= refundManageIn.getMobile();
        // First audit role name for audit config 1. A blank name makes generateRefundDetail start
        // details at sub-status 1 instead of 0, so they skip audit.
        String firstAuditRoleName = auditConfigManage.getFirstAuditRoleName(1);
        logger.info("refundApplyWithTx firstAuditRoleName:{}",firstAuditRoleName);
        for (RefundManageDetailInDTO refundManageDetailInDTO:refundManageDetailInList) {
            // -1 matches none of the account-type branches below, so such a detail gets no account
            // or pay-order check.
            if(refundManageDetailInDTO.getRefundAccountType()==null){
                refundManageDetailInDTO.setRefundAccountType(-1);
            }
            Integer refundAccountType= refundManageDetailInDTO.getRefundAccountType();
            //给子表对象赋值
            refundManageDetailInDTO.setOrderPromotionType(refundManageIn.getOrderPromotionType());
            // Header-level promotion, company and merchant types are copied onto each detail so
            // generateRefundDetail can match them against the auto-refund configs.
            refundManageDetailInDTO.setCompanyType(refundManageIn.getCompanyType());
            refundManageDetailInDTO.setMerchantType(refundManageIn.getMerchantType());
            CapRefundDetailPO refundManageDetail=null;
            AccountOprLogDTO accountOprLog=null;
            PayOrderFindPayOrderInfoByParamsResponse payOrderOut=null;
            // Account type 2 is checked against account logs and types 3 and 7 against the pay
            // order; any other type passes with no lookup.
            if (2 == refundAccountType.intValue()) {
                // For refund type 99 the only check is that no type 99 detail exists yet for this
                // order and company. If one does, the whole request returns success without
                // writing anything, even for details already validated.
                if(refundType==99){
                    CapRefundDetailPO refundManageDetailQuery=new CapRefundDetailPO();
                    refundManageDetailQuery.setLimitClauseStart(0l);
                    refundManageDetailQuery.setLimitClauseCount(1l);
                    refundManageDetailQuery.setRefundType(refundType);
                    refundManageDetailQuery.setOrderCode(orderCode);
                    refundManageDetailQuery.setCompanyId(companyId);
                    if(!CollectionUtils.isEmpty(this.queryRefundManageDetailList(refundManageDetailQuery))){
                        return resultOutputDTO;
                    }
                }else{
                    // The log lookup uses the header's supOrderCode and outer trans type 13, so
                    // every type 2 detail in one request checks the same log.
                    AccountOprLogDTO accountOprLogQueryDTO=new AccountOprLogDTO();
                    accountOprLogQueryDTO.setOrderNo(refundManage.getSupOrderCode());
                    accountOprLogQueryDTO.setOuterTransType(13);
                    accountOprLog = accountOprLogManage.selectOprLogByCondition(accountOprLogQueryDTO);
                    // A missing log stops the whole request with ACCOUNT_REFUND_NO_ORDER, before
                    // any row is written.
                    if(accountOprLog==null){
                        resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_REFUND_NO_ORDER.getCode());
                        resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_REFUND_NO_ORDER.getName());
                        return resultOutputDTO;
                    }
                    logger.info("refundApplyWithTx accountOprLog:{}",JSONObject.toJSONString(accountOprLog));
                }
            }else if (3 == refundAccountType.intValue() || 7 == refundAccountType.intValue()) {
                // Types 3 and 7 need a pay order found by the detail's refundPayNo, and the first
                // result is used. generateRefundDetail relies on that pay order being non-null for
                // these two types.
                List<PayOrderFindPayOrderInfoByParamsResponse> payOrderOutList=opayServiceFacade.findPayOrderInfoByParams(null,refundManageDetailInDTO.getRefundPayNo(),companyId);
                if(CollectionUtils.isEmpty(payOrderOutList)){
                    resultOutputDTO.setCode(FinExceptionEnum.ACCOUNT_PAY_NO_ORDER.getCode());
                    resultOutputDTO.setErrorMessage(FinExceptionEnum.ACCOUNT_PAY_NO_ORDER.getName());
                    return resultOutputDTO;
                }
                logger.info("refundApplyWithTx payOrderOutList:{}",JSONObject.toJSONString(payOrderOutList));
                payOrderOut=payOrderOutList.get(0);
                saleChannelCode = payOrderOut.getSaleChannelCode();
            }
            //生成退款明细
            refundManageDetail = generateRefundDetail(refundManageDetailInDTO, accountOprLog, payOrderOut, refundManageId, refundType, mobile, userId, firstAuditRoleName, companyId, autoRefundConfigs);
            logger.info("生成退款明细后的数据 refundApplyWithTx refundManageDetail:{}", JSONObject.toJSONString(refundManageDetail));
            if(refundManageDetail!=null){
                refundManageDetailList.add(refundManageDetail);
            }
        }
        //修改申请为提交后直接确认退款
         Date now = new Date();
        // Type 1 details are stored already at sub-status 2 with the current time. No
        // updateParentStatus call follows here, so the header keeps the status 2 set above.
        for (CapRefundDetailPO item:refundManageDetailList){
            Integer refundAccountType=item.getRefundAccountType();
            if (refundAccountType.equals(1)){
               item.setRefundSubStatus(2);
               item.setRefundSubTime(now);
            }
        }


        // The header is inserted once every detail has passed its checks. Every detail already
        // carries its generated id as refundManageId.
        capRefundMapper.insert(refundManage);
        refundManageResultDTO.setRefundManageId(refundManageId);
        // Details go in after the header, and insertRefundManageDetailWithTx skips an empty list.
        insertRefundManageDetailWithTx(refundManageDetailList);
        //更新订单退款金额
        updateRefundedAmount(orderCode);
        //拼团自动退款
        CapRefundDetailVO capRefundDetailVO = new CapRefundDetailVO();
        logger.info("拼团自动退款"+refundManageIn.getOrderPromotionType()+"售后单号"+refundManageIn.getAftersaleCode());
        // Group-buy orders (promotion type 1) with no aftersale code are confirmed at once through
        // CONFIRM_REFUND_TYPE, one detail at a time. A single VO is reused, with its id and pay
        // type overwritten for each detail. A failure only logs its message, so the apply still
        // returns success and that detail keeps its stored status.
        if(
                Objects.nonNull(refundManageIn.getOrderPromotionType()) &&
                        1 == refundManageIn.getOrderPromotionType().intValue() &&
                        refundManageIn.getAftersaleCode()==null
        ){
            refundManageDetailList.forEach(a->{
                try {
                    capRefundDetailVO.setAuditType("CONFIRM_REFUND_TYPE");
                    capRefundDetailVO.setPayType(a.getPayType());
                    capRefundDetailVO.setId(a.getId());
                    logger.info("更新自动退款");
                    refundManageBean.dealRefundDetailWithTx(capRefundDetailVO);
                    logger.info("更新自动完成");
                }catch (Exception e){
                    logger.error(e.getMessage());
                }
            });
        }

        return resultOutputDTO;
    }

    /**
     * Recomputes the refunded total for an order. The refundInitAmount of every row that
     * selectRefundInitAmount returns is summed, and the total goes to
     * updateRefundManageRefundedAmount with those rows' header ids. Example: rows of 3000 under
     * header A and 2000 under header B send a total of 5000 with ids [A, B]. A blank order code or
     * an empty result changes nothing.
     */
    private void updateRefundedAmount(String orderCode) throws SQLException {
        if(StringUtils.isEmpty(orderCode)){
            return ;
        }

        /** 新更新的退款金额  */
        CapRefundDetailPO queryRefundDetail = new CapRefundDetailPO();
        queryRefundDetail.setOrderCode(orderCode);
        List<CapRefundDetailPO> resultRefundDetails = capRefundDetailMapper.selectRefundInitAmount(queryRefundDetail);
        if(CollectionUtils.isEmpty(resultRefundDetails)){
            return ;
        }
        CapRefundDetailPO sumAmounts = new CapRefundDetailPO();
        sumAmounts.setRefundedAmount(0L);
        sumAmounts.setIdList(new ArrayList<Long>());
        for(CapRefundDetailPO resultRefundDetail : resultRefundDetails){
            // Each returned row needs a non-null refundInitAmount because it is unboxed for the
            // sum. A header with two rows appears twice in idList.
            sumAmounts.setRefundedAmount(sumAmounts.getRefundedAmount() + resultRefundDetail.getRefundInitAmount());
            sumAmounts.getIdList().add(resultRefundDetail.getRefundManageId());
        }
        this.capRefundMapper.updateRefundManageRefundedAmount(sumAmounts);
    }

    /**
     * @param refundManageDetailInDTO  退款单in
     * @param accountOprLogDTO 检查余额账户参数
     * @param payOrderOutDTO 第三方退款参数
     * @param refundManageId 退款主单ID
     * @param refundType 退款类型
     * @param mobile 手机
     * @param userId 用户id
     * @param firstAuditRoleName 首个审核人
     * @param companyId 公司主体ID
     * @param autoRefundConfigs 自动退款配置
     * @return CapRefundDetailPO 退款单明细
     * @throws Exception
     */
    private CapRefundDetailPO generateRefundDetail(RefundManageDetailInDTO refundManageDetailInDTO, AccountOprLogDTO accountOprLogDTO, PayOrderFindPayOrderInfoByParamsResponse payOrderOutDTO, long refundManageId, Integer refundType, String mobile, Long userId, String firstAuditRoleName, Long companyId,List<CapRefundConfigDTO> autoRefundConfigs) throws Exception {
        // The detail is filled from the input DTO first, then from the account-type branches. A
        // matching config may then override its auto status, and the account number is set. For a
        // POS pay order the sub-status is set to 5 last.
        CapRefundDetailPO refundManageDetail=new CapRefundDetailPO();
        // One generated id serves as the detail id, as the default refund apply number and, when
        // the input has none, as the refundment code.
        Long refundId= DBAspect.getUUID();
        refundManageDetail.setId(refundId);
        refundManageDetail.setDeviceNo(refundManageDetailInDTO.getDeviceNo());
        refundManageDetail.setRefundApplyNo(refundId+"");
        // A caller-supplied apply number is kept only for a pay order whose sale channel model is
        // POS; every other detail uses the generated id.
        if( StringUtils.isNotEmpty(refundManageDetailInDTO.getRefundApplyNo()) && payOrderOutDTO!=null && "POS".equals(SaleChannelEnum.getModel(payOrderOutDTO.getSaleChannelCode()))){
            refundManageDetail.setRefundApplyNo(refundManageDetailInDTO.getRefundApplyNo());
        }
        refundManageDetail.setRefundManageId(refundManageId);
        refundManageDetail.setAuditLevel(1);
        refundManageDetail.setAuditLevelName(firstAuditRoleName);
        refundManageDetail.setRefundInitAmount(FinNumUtils.toDBLong(refundManageDetailInDTO.getRefundInitAmount()));
        refundManageDetail.setMobile(mobile);
        refundManageDetail.setCompanyId(companyId);
        refundManageDetail.setPayCouponAmount(FinNumUtils.toDBLong(refundManageDetailInDTO.getPayCouponAmount()));
        // Math.abs makes the stored sub amount non-negative whatever the sign of the converted
        // input, while the init amount is stored as converted.
        refundManageDetail.setRefundSubAmount(Math.abs(FinNumUtils.toDBLong(refundManageDetailInDTO.getRefundSubAmount())));
        if(StringUtils.isBlank(refundManageDetailInDTO.getRefundmentCode())){
            refundManageDetail.setRefundmentCode(refundManageDetail.getId()+"");
        }else{
            refundManageDetail.setRefundmentCode(refundManageDetailInDTO.getRefundmentCode());
        }
        // Sub-status starts at 0 (awaiting audit) when a first audit role exists and at 1 when
        // none does. The branches below may set 1 regardless.
        if(StringUtils.isBlank(firstAuditRoleName)){
            refundManageDetail.setRefundSubStatus(1);
        }else {
            refundManageDetail.setRefundSubStatus(0);
        }
        Integer refundAccountType=refundManageDetailInDTO.getRefundAccountType();
        refundManageDetail.setRefundAutoStatus(0);
        // Account types 1, 8 and 4 skip audit: they get sub-status 1 and auto status 0, plus
        // refundPayNo as the paid serial when it is given.
        if (1 == refundAccountType.intValue() ||
                8 == refundAccountType.intValue() ||
                4 == refundAccountType.intValue()) {
            refundManageDetail.setRefundAutoStatus(0);
            refundManageDetail.setRefundSubStatus(1);
            if(!StringUtils.isBlank(refundManageDetailInDTO.getRefundPayNo())){
                refundManageDetail.setPaidSerial(refundManageDetailInDTO.getRefundPayNo());
            }
        } else if (2 == refundAccountType.intValue()) {
            if(refundType==99){
                refundManageDetail.setRefundAutoStatus(0);
                refundManageDetail.setRefundSubStatus(1);
            }
        } else if (3 == refundAccountType.intValue()) {
            refundManageDetail.setPaidSerial(payOrderOutDTO.getNo());
            refundManageDetail.setPayOrder(payOrderOutDTO.getOrderCodeInner());
            refundManageDetail.setPayType(OpayGateWayEnum.getPayTypeByGateWay(payOrderOutDTO.getPaymentGateway()));
            if ("POS".equals(SaleChannelEnum.getModel(payOrderOutDTO.getSaleChannelCode()))) {
                refundManageDetail.setRefundAutoStatus(0);
                refundManageDetail.setRefundSubStatus(1);
            }
        }else if(7 == refundAccountType.intValue()){
            refundManageDetail.setPayOrder(payOrderOutDTO.getOrderCodeInner());
            refundManageDetail.setPayType(OpayGateWayEnum.getPayTypeByGateWay(payOrderOutDTO.getPaymentGateway()));
            if ("POS".equals(SaleChannelEnum.getModel(payOrderOutDTO.getSaleChannelCode()))) {
                refundManageDetail.setRefundAutoStatus(0);
                refundManageDetail.setRefundSubStatus(1);
            }
        }
        // The pay type compared is the one set above, and it is null for types other than 3 and 7,
        // so a config with payType set can match only those two types. A matching config replaces
        // the auto status chosen by the branches.
        CapRefundDetailPO query=new CapRefundDetailPO();
        query.setPayType(refundManageDetail.getPayType());
        query.setRefundAccountType(refundAccountType);
        query.setOrderPromotionType(refundManageDetailInDTO.getOrderPromotionType());
        query.setCompanyType(refundManageDetailInDTO.getCompanyType());
        query.setMerchantType(refundManageDetailInDTO.getMerchantType());
        Integer refundAutoConfigStatus=getRefundAutoConfigStatus(query,autoRefundConfigs);
        if(refundAutoConfigStatus!=null){
            refundManageDetail.setRefundAutoStatus(refundAutoConfigStatus);
        }
        Long refundAccountNo=refundManageDetailInDTO.getRefundAccountId();
        refundManageDetail.setRefundAccountType(refundAccountType);
        // Types 1 and 8 refund to the user id. Type 4 stores refundAccountId, which
        // refundLiJinCard later parses as the gift card id. Other types store it only when it is
        // present.
        if (1 == refundAccountType.intValue() ||
                8 == refundAccountType.intValue()) {
            refundManageDetail.setRefundAccountNo(String.valueOf(userId));
        }else if (4 == refundAccountType.intValue()){
            refundManageDetail.setRefundAccountNo(String.valueOf( refundAccountNo));
        }else if (refundAccountNo!=null) {
            refundManageDetail.setRefundAccountNo(String.valueOf(refundAccountNo));
        }

        /** POS退款单 不走第三方审核 直接POS反写 */
        if (payOrderOutDTO != null && "POS".equals(SaleChannelEnum.getModel(payOrderOutDTO.getSaleChannelCode()))) {
            refundManageDetail.setRefundSubStatus(5);
        }
        logger.info("generateRefundDetail refundManageDetail:{}",JSONObject.toJSONString(refundManageDetail));
        return refundManageDetail;
    }

    /**
     * Writes header rows in one batch through the mapper; updateParentStatus uses it to set status
     * 3.
     */
    @Override
    public void updateRefundManageListWithTx(List<CapRefundPO> refundManage) throws FinanceException, SQLException {
        capRefundMapper.batchUpdateByPrimaryKeySelective(refundManage);
    }
    /**
     * A header without an id is ignored without error.
     */
    @Override
    public void updateRefundManageWithTx(CapRefundPO refundManage) throws FinanceException, SQLException {
        if (refundManage.getId() == null) {
            return;
        }
        capRefundMapper.updateByPrimaryKeySelective(refundManage);
    }

    /**
     * Plain example query on the detail mapper, used across this class for existence checks and id
     * lookups.
     */
    @Override
    public List<CapRefundDetailPO> queryRefundManageDetailList(CapRefundDetailPO refundManageDetail) throws FinanceException, SQLException {
        return capRefundDetailMapper.selectByExample(refundManageDetail);
    }

    /**
     * Filtered, paged detail list for the list screen: getString fills the filter, then env and
     * the employee's auth info are added. A null data object returns null. Any failure is logged
     * and rethrown as business error 060002.
     */
    @Override
    public List<CapRefundDetailPO> queryRefundManageDetailList(CommonInputDTO<CapRefundDetailDTO> commonInput) throws FinanceException, SQLException {
        CapRefundDetailDTO refundManageDTO = commonInput.getData();
        Long companyId = commonInput.getCompanyId();
        if (refundManageDTO == null) {
            return null;
        }
        try {
            String storeIdString = null;
            CapRefundDetailPO refundManage = new CapRefundDetailPO();
            storeIdString = this.getString(refundManageDTO, companyId, storeIdString, refundManage);
            logger.info("queryRefundManageDetailList env:{}",env);
            refundManage.setEnv(env);
            refundManage.setAuthInfo(EmployeeContainer.getEmployeeAuthInfo());
			List<CapRefundDetailPO> withdrawManageList = capRefundDetailMapper.selectByExample2(refundManage,storeIdString);
			return withdrawManageList;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e, "060002", new Object[0]);
        }
    }

    /**
     * Uses the same filter as the list query, but the limit is cleared so the count covers every
     * page.
     */
    private Integer queryRefundManageDetailListCount(CommonInputDTO<CapRefundDetailDTO> commonInput) throws FinanceException, SQLException{
        CapRefundDetailDTO refundManageDTO = commonInput.getData();
        Long companyId = commonInput.getCompanyId();
        if (refundManageDTO == null) {
            return null;
        }
        try {
            String storeIdString = null;
            CapRefundDetailPO refundManage = new CapRefundDetailPO();
			storeIdString = this.getString(refundManageDTO, companyId, storeIdString, refundManage);
			refundManage.setLimitClauseStart(null);
			refundManage.setLimitClauseCount(null);
			logger.info("queryRefundManageDetailListCount env:{}",env);
			refundManage.setEnv(env);
			refundManage.setAuthInfo(EmployeeContainer.getEmployeeAuthInfo());
			int count = capRefundDetailMapper.countByExample2(refundManage,storeIdString);
            return count;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e, "060002", new Object[0]);
        }
    }
	/**
	 * Fills refundManage in place from the DTO. Returns the store ids as a comma-separated string,
	 * or the passed storeIdString (null in both callers) when there are none.
	 */
	private String getString(CapRefundDetailDTO refundManageDTO, Long companyId,String storeIdString,
			CapRefundDetailPO refundManage) {
		refundManage.setApplyTimeStart(refundManageDTO.getApplyTimeStart());
		refundManage.setApplyTimeEnd(refundManageDTO.getApplyTimeEnd());
		refundManage.setRefundTimeStart(refundManageDTO.getRefundTimeStart());
		refundManage.setRefundTimeEnd(refundManageDTO.getRefundTimeEnd());
		refundManage.setMobile(refundManageDTO.getMobile());
		refundManage.setAftersaleCode(refundManageDTO.getAftersaleCode());
        refundManage.setOrderCode(refundManageDTO.getOrderCode());
        refundManage.setRefundType(refundManageDTO.getRefundType());
        refundManage.setMerchantId(refundManageDTO.getMerchantId());
        refundManage.setMerchantName(refundManageDTO.getMerchantName());
        refundManage.setStoreIds(refundManageDTO.getStoreIds());
        refundManage.setStoreCode(refundManageDTO.getStoreCode());
        refundManage.setStoreName(refundManageDTO.getStoreName());
        refundManage.setCurrencyCode(refundManageDTO.getCurrencyCode());
		refundManage.setRefundManageId(refundManageDTO.getRefundManageId());
		refundManage.setRefundAccountType(refundManageDTO.getRefundAccountType());
		refundManage.setPaidSerial(refundManageDTO.getPaidSerial());
		refundManage.setRefundSubStatus(refundManageDTO.getRefundSubStatus());
		// Paging applies only when itemsPerPage is above 0; the offset comes from
		// Pagination.getStartItem for the current page.
		if (refundManageDTO.getItemsPerPage()>0) {
			int itemsPerPage = refundManageDTO.getItemsPerPage();
			int start = Pagination.getStartItem(refundManageDTO.getCurrentPage(), itemsPerPage);
			refundManage.setLimitClauseStart((long)start);
			refundManage.setLimitClauseCount((long)itemsPerPage);
		}
        refundManage.setMerchantIds(refundManageDTO.getMerchantIds());
        refundManage.setCompanyId(companyId);
        refundManage.setIsDeleted(0);
        // "0" filters offline type 0. Any other value is read as comma-separated pay-type codes
        // and filters account type 3 by those pay types: "5, 6" gives account type 3 and pay types
        // [5, 6]. A non-numeric entry throws NumberFormatException, which callers turn into
        // 060002. Either case replaces the refundAccountType set above.
        String refundAccountTypeList = refundManageDTO.getRefundAccountTypeList();
        if (refundAccountTypeList != null) {
			if ("0".equals(refundAccountTypeList)) {//查询 线下0
                refundManage.setRefundAccountType(0);
            }else {//查询 在线支付ps列表
                refundManage.setRefundAccountType(3);
                List<Integer> payList = Arrays.stream(refundAccountTypeList.split(","))
        				.map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
                refundManage.setPayTypeList(payList);// pay_type 列表
            }
        }

		@SuppressWarnings("unused")
		PageResult pageResult = new PageResult();
		// Example: store ids [11, 12] become "11,12" once the trailing comma is cut.
		if (!CollectionUtils.isEmpty(refundManage.getStoreIds())) {
			StringBuilder builder = new StringBuilder();
			for (Long storeId : refundManage.getStoreIds()) {
				builder.append(storeId).append(',');
			}
			storeIdString = builder.substring(0, builder.length() - 1);
		}
		return storeIdString;
	}


    /**
     * Empty or null lists are skipped so the batch insert never receives an empty list.
     */
    @Override
    public void insertRefundManageDetailWithTx(List<CapRefundDetailPO> refundManageDetailList) throws FinanceException, SQLException {
        if (CollectionUtils.isEmpty(refundManageDetailList)) {
            return;
        }
        capRefundDetailMapper.batchInsert(refundManageDetailList);
    }

    /**
     * Batch update keyed by id. Callers pass either full loaded rows or fresh rows carrying only
     * the id and the changed fields.
     */
    @Override
    public void updateRefundManageDetailListWithTx(List<CapRefundDetailPO> refundManageDetailList) throws SQLException {
        if (CollectionUtils.isEmpty(refundManageDetailList)) {
            return;
        }
        capRefundDetailMapper.batchUpdateByPrimaryKeySelective(refundManageDetailList);
    }

    /**
     * Builds the filter through extracted, loads one page and maps each row to a VO with
     * dictionary texts, formatted times and amounts. auditConfigManage then sets the audit buttons
     * for config type 1, comparing each row's sub-status with 0. No rows gives an empty list.
     */
    @Override
    public List<CapRefundDetailVO> queryRefundManageList(PagerRequestVO<CapRefundDetailVO> request) throws Exception {
        long start = System.currentTimeMillis();
        CommonInputDTO<CapRefundDetailDTO> commonInputDTO = new CommonInputDTO<>();
        commonInputDTO.setCompanyId(SystemContext.getCompanyId());
        extracted(request, commonInputDTO);
        List<CapRefundDetailPO> pageResult = queryRefundManageDetailList(commonInputDTO);
        List<CapRefundDetailVO> refundManageList = new ArrayList<>();
        if (pageResult != null && pageResult.size() > 0) {
            for (CapRefundDetailPO refundManage : pageResult) {
                CapRefundDetailVO temp = new CapRefundDetailVO();
                temp.setRefundAsyncType(refundManage.getRefundAsyncType());
                temp.setDeviceNo(refundManage.getDeviceNo());
                
                temp.setRefundManageId(refundManage.getRefundManageId());
                temp.setDistributorId(refundManage.getDistributorId());
                temp.setEntityId(refundManage.getEntityId());
                temp.setRefundmentCode(refundManage.getRefundmentCode());
                temp.setPaymentCheckStatus(refundManage.getPaymentCheckStatus());
                temp.setPaymentCheckTime(refundManage.getPaymentCheckTime());
                temp.setPaymentCheckRemark(refundManage.getPaymentCheckRemark());
                temp.setOrderPromotionType(refundManage.getOrderPromotionType());
                temp.setLogMsg(refundManage.getLogMsg());
                temp.setCompanyType(refundManage.getCompanyType());
                temp.setMerchantType(refundManage.getMerchantType());
                temp.setRefundApplyNo(refundManage.getRefundApplyNo());
                /** 退款方式 线上/线下 */
                temp.setRefundMethod(refundManage.getRefundMethod());
                /** 退款渠道 */
                temp.setRefundChannel(refundManage.getRefundChannel());
                // Unlike refundedAmount and payAmount below, the init amount is copied as the raw
                // DB long, with no scale conversion.
                temp.setRefundInitAmount(new BigDecimal(refundManage.getRefundInitAmount().longValue()));
                temp.setRefundAutoStatus(refundManage.getRefundAutoStatus());
                temp.setApplyTimeStart(refundManage.getApplyTimeStart());
                temp.setApplyTimeEnd(refundManage.getApplyTimeEnd());
                temp.setRefundTimeStart(refundManage.getRefundTimeStart());
                temp.setRefundTimeEnd(refundManage.getRefundTimeEnd());
                temp.setMobile(refundManage.getMobile());
                temp.setRefundDesc(refundManage.getRefundDesc());
                temp.setAftersaleCode(refundManage.getAftersaleCode());
                temp.setOrderCode(refundManage.getOrderCode());
                /*
                 * 退款主单的应用
                 */
                temp.setSupOrderCode(refundManage.getSupOrderCode());
                temp.setRefundApplyTime(refundManage.getRefundApplyTime());
                temp.setRefundType(refundManage.getRefundType());
                temp.setPayOrder(refundManage.getPayOrder());
                temp.setCompanyId(refundManage.getCompanyId());
                temp.setIsDeleted(refundManage.getIsDeleted());
                /** 退款主单字段结束 */


                temp.setRefundSubAmount(refundManage.getRefundSubAmount());
                temp.setOfflinePaySerial(refundManage.getOfflinePaySerial());
                temp.setRefundReason(refundManage.getRefundReason());
                temp.setRemark(refundManage.getRemark());
                temp.setMerchantId(refundManage.getMerchantId());
                temp.setMerchantCode(refundManage.getMerchantCode());
                temp.setMerchantName(refundManage.getMerchantName());
                temp.setErrorMsg(refundManage.getErrorMsg());
                /**
                 * 退款明细字段
                 */
                temp.setStoreId(refundManage.getStoreId());
                temp.setStoreCode(refundManage.getStoreCode());
                temp.setStoreName(refundManage.getStoreName());
                temp.setCurrencyCode(refundManage.getCurrencyCode());
                temp.setId(refundManage.getId());
                temp.setRefundManageId(refundManage.getRefundManageId());
                temp.setRefundAccountType(refundManage.getRefundAccountType());
                temp.setRefundAccountNo(refundManage.getRefundAccountNo());
                temp.setPaidSerial(refundManage.getPaidSerial());
                temp.setPayType(refundManage.getPayType());
                temp.setAuditLevel(refundManage.getAuditLevel());
                temp.setAuditLevelName(refundManage.getAuditLevelName());
                temp.setRefundSubTime(refundManage.getRefundSubTime());
                temp.setRefundSubStatus(refundManage.getRefundSubStatus());

                // The amount text comes from the sub amount, which is the amount the gateway call
                // sends.
                temp.setRefundAmountText(FinNumUtils.toShowStrFromDBLong(temp.getRefundSubAmount()));
                temp.setRefundTypeText(DictionaryUtil.getDicValue("refundType", temp.getRefundType()));
                temp.setRefundAccountTypeText(DictionaryUtil.getDicValue("refundAccountType", temp.getRefundAccountType()));
                temp.setRefundSubStatusText(DictionaryUtil.getDicValue("refundStatus", temp.getRefundSubStatus()));
                temp.setPayTypeText(DictionaryUtil.getPageInfoDicValue("payType", temp.getPayType()));
                temp.setRefundApplyTimeStr(FinDateUtils.transferDateTimeStr(temp.getRefundApplyTime()));
                temp.setRefundSubTimeStr(FinDateUtils.transferDateTimeStr(temp.getRefundSubTime()));
                temp.setRefundedAmount(FinNumUtils.to2ScaleBigDecimal(refundManage.getRefundedAmount()));
                temp.setRefundChannelText(DictionaryUtil.getDicValue("payType", temp.getRefundChannel()));
                temp.setPayAmount(FinNumUtils.to2ScaleBigDecimal(refundManage.getPayAmount()));

                /**
                 * 已经审核通过，并且是自动退款处理的 退款中
                 */
                if(temp.getRefundSubStatus()==1 && temp.getRefundAutoStatus()==2){
                    temp.setRefundSubStatusText("待退款[自动退款中]");
                }

                // For account type 3 the account-type column shows the pay-type name instead.
                if (temp.getRefundAccountType()==3){
                    temp.setRefundAcctTypeText(temp.getPayTypeText());
                }else {
                    temp.setRefundAcctTypeText(temp.getRefundAccountTypeText());
                }
				temp.setChannelCode(refundManage.getChannelCode());
                temp.setChannelName(refundManage.getChannelName());
				refundManageList.add(temp);
			}
			auditConfigManage.isShowAuditBtn(refundManageList, 1, "getRefundSubStatus", 0);
        }
        return refundManageList;

    }

    /**
     * The company comes from SystemContext, and the same extracted filter as the list query feeds
     * queryRefundManageDetailListCount.
     */
    @Override
    public Integer queryRefundManageListCount(PagerRequestVO<CapRefundDetailVO> request) throws Exception {
        long start = System.currentTimeMillis();
        CommonInputDTO<CapRefundDetailDTO> commonInputDTO = new CommonInputDTO<>();
        commonInputDTO.setCompanyId(SystemContext.getCompanyId());
        extracted(request, commonInputDTO);
        return queryRefundManageDetailListCount(commonInputDTO);
    }

	/**
	 * Copies the page request's filter into a DTO and sets it on commonInputDTO. With no filter
	 * object the DTO stays empty and no paging is set. Date bounds are widened to the start and
	 * end of their days.
	 */
	private void extracted(PagerRequestVO<CapRefundDetailVO> request, CommonInputDTO<CapRefundDetailDTO> commonInputDTO) {
        CapRefundDetailVO refundManageDetailVO = request.getObj();
        CapRefundDetailDTO refundManageDetailDTO = new CapRefundDetailDTO();
        if (refundManageDetailVO != null) {
            refundManageDetailDTO.setApplyTimeStart(refundManageDetailVO.getApplyTimeStart());
            refundManageDetailDTO.setApplyTimeEnd(refundManageDetailVO.getApplyTimeEnd());
            refundManageDetailDTO.setRefundTimeStart(refundManageDetailVO.getRefundTimeStart());
            refundManageDetailDTO.setRefundTimeEnd(refundManageDetailVO.getRefundTimeEnd());
            refundManageDetailDTO.setMobile(refundManageDetailVO.getMobile());
            refundManageDetailDTO.setAftersaleCode(refundManageDetailVO.getAftersaleCode());
            refundManageDetailDTO.setOrderCode(refundManageDetailVO.getOrderCode());
            refundManageDetailDTO.setRefundType(refundManageDetailVO.getRefundType());
            refundManageDetailDTO.setMerchantId(refundManageDetailVO.getMerchantId());
            refundManageDetailDTO.setMerchantName(refundManageDetailVO.getMerchantName());
            refundManageDetailDTO.setStoreIds(refundManageDetailVO.getStoreIds());
            refundManageDetailDTO.setStoreCode(refundManageDetailVO.getStoreCode());
            refundManageDetailDTO.setStoreName(refundManageDetailVO.getStoreName());
            refundManageDetailDTO.setCurrencyCode(refundManageDetailVO.getCurrencyCode());
            refundManageDetailDTO.setRefundManageId(refundManageDetailVO.getRefundManageId());
            refundManageDetailDTO.setRefundAccountType(refundManageDetailVO.getRefundAccountType());
            refundManageDetailDTO.setPaidSerial(refundManageDetailVO.getPaidSerial());
            refundManageDetailDTO.setRefundSubStatus(refundManageDetailVO.getRefundSubStatus());
            refundManageDetailDTO.setRefundAccountTypeList(refundManageDetailVO.getRefundAccountTypeList());

            refundManageDetailDTO.setItemsPerPage(request.getItemsPerPage());
            refundManageDetailDTO.setCurrentPage(request.getCurrentPage());
        }
        String systemTag = refundManageDetailVO == null ? null : refundManageDetailVO.getSystemTag();
        // On the operation side, a merchant id with no merchant id list gets an empty list set.
        // The operation side means the system tag is not merchant, the platform is not the
        // merchant platform, and either the tag is back or it is the operation platform.
        if (!"merchant".equals(systemTag) &&
                !FinSaasUtils.isMerchantPlatform() &&
                ("back".equals(systemTag) || FinSaasUtils.isOperationPlatform())) {
            if (refundManageDetailDTO.getMerchantId() != null) {
                if (CollectionUtils.isEmpty(refundManageDetailDTO.getMerchantIds())) {
                    List<Long> subMerchantIdsList = new ArrayList<>();
                    refundManageDetailDTO.setMerchantIds(subMerchantIdsList);
                }
            }
        }

        // A non-null DTO date implies the VO was present, so reading the date again from the VO
        // here cannot hit a null VO.
        if (refundManageDetailDTO.getApplyTimeStart() != null) {
            refundManageDetailDTO.setApplyTimeStart(FinDateUtils.getStartTimeOfDay(refundManageDetailVO.getApplyTimeStart()));
        }
        if (refundManageDetailDTO.getApplyTimeEnd() != null) {
            refundManageDetailDTO.setApplyTimeEnd(FinDateUtils.getEndTimeOfDay(refundManageDetailVO.getApplyTimeEnd()));
        }
        if (refundManageDetailDTO.getRefundTimeStart() != null) {
            refundManageDetailDTO.setRefundTimeStart(FinDateUtils.getStartTimeOfDay(refundManageDetailVO.getRefundTimeStart()));
        }
        if (refundManageDetailDTO.getRefundTimeEnd() != null) {
            refundManageDetailDTO.setRefundTimeEnd(FinDateUtils.getEndTimeOfDay(refundManageDetailVO.getRefundTimeEnd()));
        }
        commonInputDTO.setData(refundManageDetailDTO);
    }

    /**
     * Returns "1" if the current user may audit, else "-1". Any sub-status other than 0, no
     * config, or a super audit role id of "0" gives "-1". Otherwise a super auditor, or a level
     * map holding the current level as a string key, gives "1". Example: level 2 with key "2" in
     * userAuditLevel gives "1".
     */
    private String getIsAudit(boolean isSuperAudit, Map userAuditLevel, Integer currentStatus, Integer currentLevel, Integer refundAccountType, AuditConfigDTO auditConfigDTO) {
        String isAudit = "-1";
        if (currentStatus != 0) {
            return isAudit;
        }
        if (auditConfigDTO == null) {
            isAudit = "-1";
            return isAudit;
        }
        if ("0".equals(auditConfigDTO.getSuperAuditRoleId())) {
            isAudit = "-1";
            return isAudit;
        }
        if (isSuperAudit) {
            isAudit = "1";
        }
        if (userAuditLevel.containsKey(String.valueOf(currentLevel))) {
            isAudit = "1";
        }
        return isAudit;
    }

    /**
     * Loads one detail by id and adds display texts; a null request or id returns null. The id
     * must exist, since get(0) on an empty result throws.
     */
    @Override
    public CapRefundDetailVO queryRefundManageDetail(CapRefundDetailVO request) throws Exception {
        if (request!=null && request.getId()!=null) {
            CapRefundDetailVO refundManageDetailVO=null;
            if (request != null) {
                CapRefundDetailPO query=new CapRefundDetailPO();
                query.setId(request.getId());
                CapRefundDetailPO refundManage=queryRefundManageDetailList(query).get(0);
                refundManageDetailVO = FinBeanUtils.transferObject(refundManage,CapRefundDetailVO.class);
                refundManageDetailVO.setRefundAmountText(FinNumUtils.toShowStrFromDBLong(refundManageDetailVO.getRefundSubAmount()));
                refundManageDetailVO.setRefundTypeText(DictionaryUtil.getDicValue("refundType", refundManageDetailVO.getRefundType()));
                refundManageDetailVO.setRefundAccountTypeText(DictionaryUtil.getDicValue("refundAccountType", refundManageDetailVO.getRefundAccountType()));
                refundManageDetailVO.setRefundSubStatusText(DictionaryUtil.getDicValue("refundStatus", refundManageDetailVO.getRefundSubStatus()));
                refundManageDetailVO.setPayTypeText(DictionaryUtil.getPageInfoDicValue("payType", refundManageDetailVO.getPayType()));
            }
            return refundManageDetailVO;
        } else {
            return null;
        }
    }

    /**
     * Requires an id or an id list (the list takes precedence) plus an audit type; otherwise a
     * failed result with a message key is returned. Details are then audited, refunded online,
     * confirmed offline or cancelled according to the type, and any other type changes nothing. An
     * operation log entry is written for each detail at the end.
     */
    @Override
    public CapRefundDetailVO dealRefundDetailWithTx(CapRefundDetailVO refundManage) throws Exception {
        CapRefundDetailVO resultVO=new CapRefundDetailVO();
        resultVO.setIsRefundSuccess(true);
        if (refundManage == null||(refundManage.getId()==null&&CollectionUtils.isEmpty(refundManage.getIdList()))) {
            resultVO.setIsRefundSuccess(false);
            resultVO.setRefundMsg("lack.of.refund.information");
            return resultVO;
        }
        if (StringUtils.isEmpty(refundManage.getAuditType())){
            resultVO.setIsRefundSuccess(false);
            resultVO.setRefundMsg("refund.absence");
            return resultVO;
        }
        CapRefundDetailPO  refundManageDetailQuery=new CapRefundDetailPO();
        if(!CollectionUtils.isEmpty(refundManage.getIdList())){
            refundManageDetailQuery.setIdList(refundManage.getIdList());
        }else{
            refundManageDetailQuery.setId(refundManage.getId());
        }
        List<CapRefundDetailPO>  refundManageDetailList = queryRefundManageDetailList(refundManageDetailQuery);
        logger.info("refundManageDetailList "+ JSONObject.toJSONString(refundManageDetailList));
        logger.info("audiType "+ refundManage.getAuditType());
        if ("AUDIT_TYPE".equals(refundManage.getAuditType())){
            auditRefundWithTx(refundManageDetailList);
        }else if ("CONFIRM_REFUND_TYPE".equals(refundManage.getAuditType())){
            // resultVO is replaced for each detail, so with several ids only the last outcome is
            // returned. Each message is kept on its detail as logMsg for the operation log.
            for (CapRefundDetailPO refundManageDetail: refundManageDetailList) {
                Integer refundAccountType= refundManageDetail.getRefundAccountType();
                // Account types 3 and 7 take the third-party path here. All other types are
                // refunded internally.
                if (3 == refundAccountType || 7 == refundAccountType) {
                    resultVO= applyThirdPayRefundWithTx(refundManageDetail);
                }else{
                    resultVO= applyOtherPayRefundWithTx(refundManageDetail);
                }
                refundManageDetail.setLogMsg(resultVO.getRefundMsg());
            }
        }else if ("CONFIRM_OFFLINE_REFUND_TYPE".equals(refundManage.getAuditType())){
            // All details are checked before any is changed. One detail at sub-status 2 (060247)
            // or auto status 2 (060248) rejects the whole batch unchanged.
            for (CapRefundDetailPO refundManageDetail: refundManageDetailList){
                if (refundManageDetail.getRefundSubStatus().intValue() == 2) {
                    throw OdyExceptionFactory.businessException("060247", new Object[]{refundManageDetail.getRefundManageId()});
                }
                if (refundManageDetail.getRefundAutoStatus().intValue() == 2) {
                    throw OdyExceptionFactory.businessException("060248", new Object[]{refundManageDetail.getRefundManageId()});
                }
            }
            for (CapRefundDetailPO refundManageDetail: refundManageDetailList) {
                confirmOffineRefundWithTx(refundManageDetail,refundManage,resultVO);
            }
        }else if ("CONFIRM_CANCEL_REFUND_TYPE".equals(refundManage.getAuditType())){
            // Cancellation runs the same pre-check, rejecting details already at sub-status 4
            // (060249) or at auto status 2.
            for (CapRefundDetailPO refundManageDetail: refundManageDetailList){
                if (refundManageDetail.getRefundSubStatus().intValue() == 4) {
                    throw OdyExceptionFactory.businessException("060249", new Object[]{refundManageDetail.getRefundManageId()});
                }
                if (refundManageDetail.getRefundAutoStatus().intValue() == 2) {
                    throw OdyExceptionFactory.businessException("060248", new Object[]{refundManageDetail.getRefundManageId()});
                }
            }
            for (CapRefundDetailPO refundManageDetail: refundManageDetailList) {
                cancelRefundWithTx(refundManageDetail,refundManage,resultVO);
            }
        }
        refundOprLog(refundManage.getAuditType(),refundManageDetailList);
        return resultVO;
    }

    /* 管理日志 */
    private void refundOprLog(String auditType, List<CapRefundDetailPO> logDtos) {
        // Maps the audit type to a label and logs one operation per detail, keyed by its id, with
        // the detail's logMsg appended. An unknown type logs with an empty label. Failures are
        // only logged, so logging cannot undo a refund step.
        try {
            String auditTypeText = "";
            if ("AUDIT_TYPE".equals(auditType)) {
                auditTypeText = BusinessConst.WITHDRAW_AUDIT_SUC_NAME;
            } else if ("CONFIRM_REFUND_TYPE".equals(auditType)) {//线上退款
                auditTypeText = BusinessConst.WITHDRAW_AUDIT_PAY_NAME;
            } else if ("REFUND_AUTO_FAIL_TYPE".equals(auditType)) {
                auditTypeText = BusinessConst.REFUBD_ATUO_FAILE_NAME;
            } else if ("CONFIRM_OFFLINE_REFUND_TYPE".equals(auditType)) {
                auditTypeText = BusinessConst.WITHDRAW_AUDIT_PAY_OFFLINE_NAME;
            } else if ("CONFIRM_CANCEL_REFUND_TYPE".equals(auditType)) {
                auditTypeText = BusinessConst.WITHDRAW_REFUND_BACK_NAME;
            }
            if (!CollectionUtils.isEmpty(logDtos)) {
                List<String> orederCodes = new ArrayList<>();
                for (CapRefundDetailPO logDto : logDtos) {
                    String operLogStr = auditTypeText + (StringUtils.isEmpty(logDto.getLogMsg()) ? "" : logDto.getLogMsg());
                    Map<String, Object> context = Maps.newHashMap();
                    context.put("operatorType", auditTypeText);
                    LogHelper.logOperation(operLogStr, "CapRefundDetail", logDto.getId().toString(), context);
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
        }
    }


    /**
     * Runs the batch audit for config type 1 and matches the results to details by id. A finished
     * audit sets sub-status 1 and recomputes the order's refunded total; an unfinished one moves
     * the detail to the next audit level and role. Details with no result are left out of the
     * update.
     */
    private void auditRefundWithTx(List<CapRefundDetailPO> refundManageDetailList) throws Exception {
        List<AuditResultDTO> resultList=auditConfigManage.batchAuidt(refundManageDetailList,1,"refund",true,"");
        List<CapRefundDetailPO> updateRefundManageDetailList=new ArrayList<>();
        for (AuditResultDTO resultDTO:resultList) {
            for (CapRefundDetailPO refundManageDetail:refundManageDetailList) {
                if (resultDTO.getId().longValue() == refundManageDetail.getId().longValue()){
                    // A fresh row holding only the id and the changed fields is sent, not the
                    // loaded detail.
                    CapRefundDetailPO updatePo=new CapRefundDetailPO();
                    updatePo.setId(refundManageDetail.getId());
                    if (resultDTO.getIsAuditFinish()){
                        updatePo.setRefundSubStatus(1);
                        // 更新订单退款金额
						updateRefundedAmount(refundManageDetail.getOrderCode());
                    }else{
                        updatePo.setAuditLevel(resultDTO.getAuditLevel());
                        updatePo.setAuditLevelName(resultDTO.getAuditLevelName());
                    }
                    updateRefundManageDetailList.add(updatePo);
                    break;
                }
            }
        }

        updateRefundManageDetailListWithTx(updateRefundManageDetailList);
    }

    /**
     * 退款明细分第三方和非第三方
     * 1、第三方退款明细，需要审核通过后才进行退款，如果退款失败记录错误信息，供后续管理员操作。
     * 2、非第三方退款明细，审核通过后直接退款。
     * @param refundManageDetailIn
     * @throws Exception
     */
    @Override
    public CapRefundDetailVO applyThirdPayRefundWithTx(CapRefundDetailPO refundManageDetailIn) throws Exception{
        // Refuses details already at sub-status 2 (060247) or with a gateway call in flight (auto
        // status 2, 060248). A failed detail (sub-status 3) gets a new apply number and sub-status
        // 1, saved before the call, so the gateway sees a new request. After a gateway response
        // the detail keeps its sub-status, stores the refund batch number and waits at auto status
        // 2 for callBackRefundWithTx. A response exception sets sub-status 3 and puts the header
        // back to 2. Other exceptions propagate without the post-call update.
        logger.info("开始执行第三方退款 >> 入参:{}", JSONObject.toJSONString(refundManageDetailIn));
        CapRefundDetailVO resultVO = new CapRefundDetailVO();
        resultVO.setIsRefundSuccess(true);
        if (refundManageDetailIn.getRefundSubStatus().intValue() == 2) {
            throw OdyExceptionFactory.businessException("060247", new Object[]{refundManageDetailIn.getRefundManageId()});
        }
        if(refundManageDetailIn.getRefundAutoStatus().intValue() == 2){
            throw OdyExceptionFactory.businessException("060248", new Object[]{refundManageDetailIn.getRefundManageId()});
        }
        List<CapRefundDetailPO> refundManageDetailUpdateList = new ArrayList<CapRefundDetailPO>();
        // 重新发起时生成新的退款申请单号
        if(refundManageDetailIn.getRefundSubStatus().intValue() == 3){
            refundManageDetailIn.setRefundApplyNo(DBAspect.getUUID()+"");
            refundManageDetailIn.setRefundSubStatus(1);
            refundManageDetailUpdateList.add(refundManageDetailIn);
            this.updateRefundManageDetailListWithTx(refundManageDetailUpdateList);
            refundManageDetailUpdateList.clear();
        }
        //第三方退款：退款申请提交
        PayRefundPayRefundRequest dto = new PayRefundPayRefundRequest();
        dto.setDeviceNo(refundManageDetailIn.getDeviceNo());
        // A missing async type defaults to 1 and is saved on the detail by the later update.
        if (refundManageDetailIn.getRefundAsyncType() == null) {
            refundManageDetailIn.setRefundAsyncType(1);
        }
        dto.setRefundAsyncType(refundManageDetailIn.getRefundAsyncType());
        dto.setRefundApplyNo(refundManageDetailIn.getRefundApplyNo());
        dto.setOrderCode(refundManageDetailIn.getOrderCode());
        dto.setOrderCodeInner(refundManageDetailIn.getPayOrder());
        dto.setRefundmentCode(refundManageDetailIn.getRefundmentCode());
        // Amounts go to the gateway at scale 2 through to2ScaleBigDecimal; the description is the
        // dictionary text of the refund type.
        dto.setRefundMoney(FinNumUtils.to2ScaleBigDecimal(refundManageDetailIn.getRefundSubAmount()));
        dto.setPayCouponAmount(FinNumUtils.to2ScaleBigDecimal(refundManageDetailIn.getPayCouponAmount()));
        dto.setRefundDesc(DictionaryUtil.getDicValue("refundType", refundManageDetailIn.getRefundType()));
        logger.info("请求opay >> 入参:{}", JSONObject.toJSONString(dto));
        PayRefundPayRefundResponse outDTO = new PayRefundPayRefundResponse();
        // The alert text divides the stored long by 10000 for display, so 1234500 shows as 123.45.
        String sendMessage = "店铺："+refundManageDetailIn.getStoreName()+"\n订单编号："+refundManageDetailIn.getOrderCode()
                +"\n退款金额："+(new BigDecimal(refundManageDetailIn.getRefundSubAmount().longValue()).divide(new BigDecimal(10000)))
                +"元\n退款失败！\n失败原因：";
        try {
            outDTO = opayServiceFacade.payRefund(dto);
            refundManageDetailIn.setRefundSubTime(new Date());
            refundManageDetailIn.setOfflinePaySerial(outDTO.getRefundBatchNo());
            refundManageDetailIn.setUpdateUserid(SessionHelper.getUserId());
            refundManageDetailIn.setRefundMethod(1); //线上退款
            refundManageDetailIn.setRefundChannel(refundManageDetailIn.getPayType());
            refundManageDetailIn.setRefundAutoStatus(2);
            refundManageDetailUpdateList.add(refundManageDetailIn);
            // A non-zero result status only sends an alert; the detail is still saved as in
            // flight.
            if(outDTO.getResultStatus() != 0){
				wxRobotManager.sendRefundPTSRobotMessage(sendMessage + outDTO.getReusltMsg());
            }
        } catch (SoaSdkException.SoaSdkResponseException fail) {
            // The failure goes back to the caller in refundMsg and is saved on the detail, not
            // rethrown.
            resultVO.setIsRefundSuccess(false);
            resultVO.setRefundMsg("[退款单号"+refundManageDetailIn.getRefundManageId() + ":" + fail.getMessage() + "]; ");
            refundManageDetailIn.setErrorMsg(fail.getMessage());
            refundManageDetailIn.setRefundAutoStatus(0);
            refundManageDetailIn.setRefundSubStatus(3);
            logger.warn("opay返回错误信息 >>:{}", JSONObject.toJSONString(fail.getMessage()));
            refundManageDetailUpdateList.add(refundManageDetailIn);
            // The header row is set back to status 2, the value refundApplyWithTx gives it at
            // apply time.
            CapRefundPO capRefundPO = new CapRefundPO();
            capRefundPO.setId(refundManageDetailIn.getRefundManageId());
            capRefundPO.setRefundSupStatus(2);
            capRefundMapper.updateByPrimaryKeySelective(capRefundPO);
            wxRobotManager.sendRefundPTSRobotMessage(sendMessage + fail.getMessage());
        } finally {
            logger.info("opay返回 >> 出参:{}", JSONObject.toJSONString(outDTO));
        }
        logger.info("更新退款明细：{}", JSONObject.toJSONString(refundManageDetailUpdateList));
        updateRefundManageDetailListWithTx(refundManageDetailUpdateList);
        return resultVO;
    }

    /**
     * Fills the REFUND_SUC template variables with user name, order code and aftersale code, and
     * sends the message as an SMS to the given number.
     */
    private void sendSms(String userName, String orderCode, String aftersaleCode, String telephoneNo) {
        Map<String, String> mapVar=new HashMap<>();
        mapVar.put("{用户名}", userName);
        mapVar.put("{订单号}", orderCode);
        mapVar.put("{售后单号}", aftersaleCode);
        socialFacade.sendSms(telephoneNo, "REFUND_SUC", mapVar);
    }

    /**
     * Uses the same guards as the gateway path. Type 4 restores a gift card and type 2 credits
     * commission; every other type moves no money here and keeps its sub-status. The detail is
     * saved. Only if it reached sub-status 2 is the source system notified and the header checked
     * for completion. Notification errors are logged, not rethrown, so the saved refund stands.
     */
    @Override
    public CapRefundDetailVO applyOtherPayRefundWithTx(CapRefundDetailPO refundManageDetailIn)throws Exception {
        logger.info("开始执行非第三方退款 >> 入参:{}", JSONObject.toJSONString(refundManageDetailIn));
        CapRefundDetailVO resultVO = new CapRefundDetailVO();
        resultVO.setIsRefundSuccess(true);
        if (refundManageDetailIn.getRefundSubStatus().intValue() == 2) {
            throw OdyExceptionFactory.businessException("060247", new Object[]{refundManageDetailIn.getRefundManageId()});
        }
        if(refundManageDetailIn.getRefundAutoStatus().intValue() == 2){
            throw OdyExceptionFactory.businessException("060248", new Object[]{refundManageDetailIn.getRefundManageId()});
        }
        List<CapRefundDetailPO> refundManageDetailUpdateList = new ArrayList<CapRefundDetailPO>();
        Integer refundAccountType=refundManageDetailIn.getRefundAccountType();
        if(4 == refundAccountType.intValue()){
            refundLiJinCard(refundManageDetailIn);
        }else if(2 == refundAccountType.intValue()){
            refundCommission(refundManageDetailIn);
        }
        refundManageDetailUpdateList.add(refundManageDetailIn);
        logger.info("非第三方退款更新退款明细 >> 入参:{}", JSONObject.toJSONString(refundManageDetailUpdateList));
        updateRefundManageDetailListWithTx(refundManageDetailUpdateList);
        try {
            logger.info("非第三方退款通知订单>> 入参:{}", JSONObject.toJSONString(refundManageDetailIn));
            // A type 99 commission refund that already has a 192 log returns early from
            // refundCommission without reaching 2, so nothing is notified.
            if(2 == refundManageDetailIn.getRefundSubStatus().intValue()) {
                if(RefundSourceEnum.OMS.getValue().equals(refundManageDetailIn.getSource())) {
                    notifyOrder(refundManageDetailIn);
                } else if(RefundSourceEnum.SERVICE.getValue().equals(refundManageDetailIn.getSource())){
                    notifyCustomerService(refundManageDetailIn);
                }else if(RefundSourceEnum.DDJK.getValue().equals(refundManageDetailIn.getSource())){
                    notifyDdjkService(refundManageDetailIn);
                }

                updateParentStatus(refundManageDetailUpdateList);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("applyOtherPayRefundWithTx exception" + e.getMessage(), e);
        }
        return resultVO;
    }

    /**
     * Sets sub-status 4 with the request's refund channel and the current user, saves the detail,
     * then lets updateParentStatus check the header.
     */
    private void cancelRefundWithTx(CapRefundDetailPO refundManageDetailIn,CapRefundDetailVO refundManageVO,CapRefundDetailVO resultVO) throws Exception{
        List<CapRefundDetailPO> refundManageDetailUpdateList = new ArrayList<CapRefundDetailPO>();
        resultVO.setIsRefundSuccess(true);
        refundManageDetailIn.setRefundChannel(refundManageVO.getRefundChannel());
        refundManageDetailIn.setRefundSubStatus(4);
        refundManageDetailIn.setUpdateUserid(UserContainer.getUserInfo().getUserId());
        refundManageDetailUpdateList.add(refundManageDetailIn);
        this.updateRefundManageDetailListWithTx(refundManageDetailUpdateList);
        updateParentStatus(refundManageDetailUpdateList);
    }

    /**
     * Marks a detail refunded offline with the request's serial if given, its refund channel,
     * method 2, auto status 1 and sub-status 2. The refund time is the request's, or now. After
     * saving, it notifies the source system; unlike applyOtherPayRefundWithTx, a notification
     * exception propagates here and the header check is not reached.
     */
    private void confirmOffineRefundWithTx(CapRefundDetailPO refundManageDetailIn,CapRefundDetailVO refundManageVO,CapRefundDetailVO resultVO) throws Exception {
        List<CapRefundDetailPO> refundManageDetailUpdateList = new ArrayList<CapRefundDetailPO>();
        resultVO.setIsRefundSuccess(true);
        Integer refundAccountType=refundManageDetailIn.getRefundAccountType();

        if(StringUtils.isNotEmpty(refundManageVO.getOfflinePaySerial())){
            refundManageDetailIn.setOfflinePaySerial(refundManageVO.getOfflinePaySerial());
        }
        refundManageDetailIn.setRefundChannel(refundManageVO.getRefundChannel());
        refundManageDetailIn.setRefundMethod(2); //线下退款
        refundManageDetailIn.setRefundAutoStatus(1);
        refundManageDetailIn.setRefundSubStatus(2);
        if(refundManageVO.getRefundSubTime() == null){
            refundManageDetailIn.setRefundSubTime(new Date());
        } else {
            refundManageDetailIn.setRefundSubTime(refundManageVO.getRefundSubTime());
        }
        refundManageDetailIn.setUpdateUserid(UserContainer.getUserInfo().getUserId());
        refundManageDetailUpdateList.add(refundManageDetailIn);

        this.updateRefundManageDetailListWithTx(refundManageDetailUpdateList);

        if(RefundSourceEnum.OMS.getValue().equals(refundManageDetailIn.getSource())) {
            notifyOrder(refundManageDetailIn);
        } else if(RefundSourceEnum.SERVICE.getValue().equals(refundManageDetailIn.getSource())){
            notifyCustomerService(refundManageDetailIn);
        }else if(RefundSourceEnum.DDJK.getValue().equals(refundManageDetailIn.getSource())){
            notifyDdjkService(refundManageDetailIn);
        }
        updateParentStatus(refundManageDetailUpdateList);
    }

    /**
     * Handles a gateway refund result. The stored detail is found by apply number, or by offline
     * serial when no apply number is given; if none is found it throws 060250. A detail already at
     * sub-status 2 is left alone, so a repeated success callback changes nothing. Otherwise the
     * callback's sub-status is stored with auto status 1 and any non-empty remark, error or
     * serial. Success then closes the header if complete and notifies the source; other statuses
     * send a failure alert.
     */
    @Override
    public void callBackRefundWithTx(CapRefundDetailPO refundManageDetailIn) throws Exception {
        logger.info("refundManageDetailIn "+JSONObject.toJSONString(refundManageDetailIn));
        CapRefundDetailPO refundManageDetailQuery = new CapRefundDetailPO();
        if(StringUtils.isNotBlank(refundManageDetailIn.getRefundApplyNo())){
            refundManageDetailQuery.setRefundApplyNo(refundManageDetailIn.getRefundApplyNo());
        }else{
            refundManageDetailQuery.setOfflinePaySerial(refundManageDetailIn.getOfflinePaySerial());
        }
        refundManageDetailQuery.setLimitClauseStart(0l);
        refundManageDetailQuery.setLimitClauseCount(1l);
        List<CapRefundDetailPO> refundManageDetailResultList = queryRefundManageDetailList(refundManageDetailQuery);
        logger.info("refundManageDetailResultList "+JSONObject.toJSONString(refundManageDetailResultList));
        if (CollectionUtils.isEmpty(refundManageDetailResultList)) {
            logger.warn("根据refundAppleNo没有找到退款数据!");
            throw OdyExceptionFactory.businessException("060250", new Object[]{});
        }
        CapRefundDetailPO refundManageDetailResult = refundManageDetailResultList.get(0);
        if (refundManageDetailResult.getRefundSubStatus().intValue() == 2) {
            return;
        }
        refundManageDetailResult.setRefundAutoStatus(1);
        // The callback's sub-status is copied as sent: 2 leads to notification below, any other
        // value to the failure alert.
        refundManageDetailResult.setRefundSubStatus(refundManageDetailIn.getRefundSubStatus());
        refundManageDetailResult.setRefundSubTime(new Date());
        if(StringUtils.isNotEmpty(refundManageDetailIn.getRemark())){
            refundManageDetailResult.setRemark(refundManageDetailIn.getRemark());
        }
        if(StringUtils.isNotEmpty(refundManageDetailIn.getErrorMsg())){
            refundManageDetailResult.setErrorMsg(refundManageDetailIn.getErrorMsg());
        }
        if(StringUtils.isNotEmpty(refundManageDetailIn.getOfflinePaySerial())){
            refundManageDetailResult.setOfflinePaySerial(refundManageDetailIn.getOfflinePaySerial());
        }

        logger.info("udpateRefundManageDetailResultList "+JSONObject.toJSONString(refundManageDetailResultList));
        // The result is saved before any notification, so it is kept even if notification fails;
        // errors after this point are only logged.
        this.updateRefundManageDetailListWithTx(refundManageDetailResultList);

        try {
            if (refundManageDetailIn.getRefundSubStatus().intValue() == 2) {
                updateParentStatus(refundManageDetailResultList);
                logger.info("refundManageDetailResult "+JSONObject.toJSONString(refundManageDetailResult));
                if(RefundSourceEnum.OMS.getValue().equals(refundManageDetailResult.getSource())) {
                    notifyOrder(refundManageDetailResult);
					SystemContext.setCompanyId(refundManageDetailResult.getCompanyId());
					refundSendMessage(refundManageDetailResult);
                } else if(RefundSourceEnum.SERVICE.getValue().equals(refundManageDetailResult.getSource())){
                    notifyCustomerService(refundManageDetailResult);
                }else if(RefundSourceEnum.DDJK.getValue().equals(refundManageDetailResult.getSource())) {
                    notifyDdjkService(refundManageDetailResult);
                }
            } else {
                // defaultString turns a missing error into "", so the contains checks below need
                // no null test.
                String errorMessage=StringUtils.defaultString(refundManageDetailIn.getErrorMsg());
                String sendMessage = "店铺："+refundManageDetailResult.getStoreName()+"\n订单编号："+refundManageDetailResult.getOrderCode()
                        +"\n退款金额："+(new BigDecimal(refundManageDetailResult.getRefundSubAmount().longValue()).divide(new BigDecimal(10000)))
                        +"元\n退款失败！\n失败原因：";
                // Errors containing these balance markers go to the FS robot with a fixed text;
                // all others go to the PTS robot with the raw error.
                if(errorMessage.contains("ACQ.SELLER_BALANCE_NOT_ENOUGH")||
                        errorMessage.contains("NOT_ENOUGH")||errorMessage.contains("NOTENOUGH")){//商户账户余额不足
                    sendMessage = sendMessage + "账户余额不足。";
					wxRobotManager.sendRefundFSRobotMessage(sendMessage);
                }else{
                    sendMessage = sendMessage + errorMessage;
					wxRobotManager.sendRefundPTSRobotMessage(sendMessage);
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
        }
    }

	private void refundSendMessage(CapRefundDetailPO refundManageDetail) {
		String userName = null;
	}

	/**
	 * Sends the REFUND_SUC template as an in-site message to the user, with the same variables as
	 * sendSms.
	 */
	private void sendInnerSiteMessageMember(Long userId, String userName, String orderCode,
			String aftersaleCode) {
		Map<String, String> vars=new HashMap<>();
		vars.put("{用户名}", userName);
		vars.put("{订单号}", orderCode);
		vars.put("{售后单号}", aftersaleCode);
		socialFacade.sendInnerSms(userId, "REFUND_SUC", vars);
	}

	/**
	 * Reports a finished refund to the order service. The detail is first saved at auto status 4
	 * (in progress), and with no refundment code it stops there. A true callback result gives 3; a
	 * false one or a response exception gives 1. The status is saved in the finally block. Any
	 * other exception propagates after that save, leaving auto status 4.
	 */
	@Override
    public void notifyOrder(CapRefundDetailPO refundManageDetailResult) throws Exception{
        logger.info("notifyOrderData refundManageDetailResult=" + JSONObject.toJSONString(refundManageDetailResult));
        refundManageDetailResult.setRefundAutoStatus(4); //退款处理中
        refundManageDetailResult.setUpdateTime(new Date());
        capRefundDetailMapper.updateByPrimaryKeySelective(refundManageDetailResult);
        OrderReturnRefundCallbackRequest data = new OrderReturnRefundCallbackRequest();
        if(StringUtils.isEmpty(refundManageDetailResult.getRefundmentCode())) {
            return;
        }
        // With no update user recorded, confirm user id 1 is sent.
        if(refundManageDetailResult.getUpdateUserid()!=null) {
            data.setRefundConfirmUserId(refundManageDetailResult.getUpdateUserid());
        } else {
            data.setRefundConfirmUserId(1L);
        }
        data.setReturnCode(refundManageDetailResult.getAftersaleCode());
        data.setRefundType(refundManageDetailResult.getRefundType());
        List<OrderReturnRefundCallbackRequest.RefundDetailsDTO> detailsList = new ArrayList<>();
        OrderReturnRefundCallbackRequest.RefundDetailsDTO details = new OrderReturnRefundCallbackRequest.RefundDetailsDTO();
        details.setRefundmentCode(refundManageDetailResult.getRefundmentCode());
        // The gateway batch number stored as offlinePaySerial is preferred; the paid serial is
        // used only when it is empty.
        if(StringUtils.isNotEmpty(refundManageDetailResult.getOfflinePaySerial())){
            details.setRefundNo(refundManageDetailResult.getOfflinePaySerial());
        } else {
            details.setRefundNo(refundManageDetailResult.getPaidSerial());
        }
        detailsList.add(details);
        data.setRefundDetailsDTOList(detailsList);
        logger.info("notifyOrderData " + JSONObject.toJSONString(data));
        try {
            boolean callBackFlag = soServiceFacade.refundCallback(data);
            refundManageDetailResult.setUpdateTime(new Date());
            if (callBackFlag) {
                refundManageDetailResult.setRefundAutoStatus(3);
            } else {
                refundManageDetailResult.setRefundAutoStatus(1);
            }
        } catch (SoaSdkException.SoaSdkResponseException fail) {
            refundManageDetailResult.setRefundAutoStatus(1);
            refundManageDetailResult.setUpdateTime(new Date());
            logger.info("notifyOrderResult " + JSONObject.toJSONString(fail));
            refundManageDetailResult.setErrorMsg(fail.getMessage());
            logger.error("notify.order.failure:.getaftersalecode" + data.getReturnCode() + fail.getCode() + " errMsg: " + fail.getMessage());
        } finally {
            capRefundDetailMapper.updateByPrimaryKeySelective(refundManageDetailResult);
        }
    }

    /**
     * Publishes the result for customer-service sources on the TRANSFER_TO_CUSTOMER topic. The
     * detail is saved at auto status 4 first, and sub-statuses other than 2 and 3 stop there.
     * Sub-status 2 maps to SUCCESS and 3 to FAIL. A sent message gives auto status 3; a send
     * failure gives 1 and is rethrown after the save.
     */
    @Override
    public void notifyCustomerService(CapRefundDetailPO refundManageDetailResult) throws Exception{
        logger.info("notifyCustomerService"+JSONObject.toJSONString(refundManageDetailResult));
        refundManageDetailResult.setRefundAutoStatus(4); //退款处理中
        refundManageDetailResult.setUpdateTime(new Date());
        capRefundDetailMapper.updateByPrimaryKeySelective(refundManageDetailResult);

        List<Integer> typeList = CollUtil.newArrayList(new Integer[]{2, 3});
        // contains uses Integer.equals, so the switch below only sees 2 or 3 and never unboxes a
        // null.
        if(!typeList.contains(refundManageDetailResult.getRefundSubStatus())){
            logger.warn("{},该工单的状态无需通知",refundManageDetailResult.getAftersaleCode());
            return;
        }
        Integer status = null;
        switch (refundManageDetailResult.getRefundSubStatus()){
            case 2 :
                status = ReceiverRefundStateEnum.SUCCESS.getKey();
                break;
            case 3 :
                status = ReceiverRefundStateEnum.FAIL.getKey();
                break;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessNo", refundManageDetailResult.getAftersaleCode());
        jsonObject.put("status", status);
        jsonObject.put("message", refundManageDetailResult.getErrorMsg());
        jsonObject.put("type", TradeEnum.REFUND.getValue());

        logger.info("notifyCustomerService jsonObject ->"+JSONObject.toJSONString(jsonObject));

        try {
            MQSendUtils.sendMessageMQ(jsonObject, MqTopicEnum.TRANSFER_TO_CUSTOMER.getCode());
            refundManageDetailResult.setUpdateTime(new Date());
            refundManageDetailResult.setRefundAutoStatus(3);
        } catch (Exception e){
            refundManageDetailResult.setRefundAutoStatus(1);
            refundManageDetailResult.setUpdateTime(new Date());
            logger.error("notifyCustomerService sendMessageMQ ->"+JSONObject.toJSONString(jsonObject),e);
            throw e;
        } finally {
            capRefundDetailMapper.updateByPrimaryKeySelective(refundManageDetailResult);
        }
    }

    /**
     * Reports to BoneServiceOrderReturnHealthApi for DDJK sources. It uses the same status 4
     * pre-save and the same 2/3 gate as notifyCustomerService. Auto status ends as 3 only for a
     * successful response. A false result or an exception leaves 1, saved in finally, and the
     * exception is rethrown.
     */
    @Override
    public void notifyDdjkService(CapRefundDetailPO refundManageDetailResult) throws Exception{
        logger.info("notifyDdjkService param:{}", JSONObject.toJSONString(refundManageDetailResult));
        refundManageDetailResult.setRefundAutoStatus(4); //退款处理中
        refundManageDetailResult.setUpdateTime(new Date());
        capRefundDetailMapper.updateByPrimaryKeySelective(refundManageDetailResult);

        Set<Integer> typeSet = CollUtil.newHashSet(new Integer[]{2, 3});
        if (!typeSet.contains(refundManageDetailResult.getRefundSubStatus())) {
            logger.warn("{},该ddjk售后单的状态无需通知", refundManageDetailResult.getAftersaleCode());
            return;
        }
        Integer status = null;
        switch (refundManageDetailResult.getRefundSubStatus()) {
            case 2:
                status = ReceiverRefundStateEnum.SUCCESS.getKey();
                break;
            case 3:
                status = ReceiverRefundStateEnum.FAIL.getKey();
                break;
            default:
                break;
        }

        BoneOrderReturnNotifyReq notifyReq = new BoneOrderReturnNotifyReq();
        notifyReq.setRefundStatus(status);
        notifyReq.setReturnOrderNo(refundManageDetailResult.getAftersaleCode());
        // The amount is the stored long divided by 100, rounded half-up to two places: 12345
        // becomes "123.45".
        notifyReq.setRefundAmount(new BigDecimal(refundManageDetailResult.getRefundSubAmount().longValue()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
        notifyReq.setRefundDate(refundManageDetailResult.getRefundSubTime());
        notifyReq.setMessage(refundManageDetailResult.getErrorMsg());

        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(notifyReq));
        logger.info("notifyDdjkService notifyReq:{}", jsonObject);
        // Starts at 1 so every outcome except a successful response is saved as 1.
        int refundAutoStatus = 1;
        try {
            BaseResponse<Boolean> booleanBaseResponse = boneServiceOrderReturnHealthApi.refundNotify(notifyReq);
            logger.info("notifyDdjkService notifyReq:{}, result:{}", jsonObject, JSONObject.toJSONString(booleanBaseResponse));
            if(booleanBaseResponse.isSuccess()){
                refundAutoStatus = 3;
            }
        }catch (Exception e){
            logger.error("notifyDdjkService Exception:{}", jsonObject, e);
            throw e;
        }finally {
            refundManageDetailResult.setUpdateTime(new Date());
            refundManageDetailResult.setRefundAutoStatus(refundAutoStatus);
            capRefundDetailMapper.updateByPrimaryKeySelective(refundManageDetailResult);
        }
    }

    /**
     * For each passed detail, loads all details of its header. The header is complete when every
     * detail of it not in the passed list is at sub-status 2; the passed details themselves are
     * not checked. Complete headers are set to status 3 in one batch. Example: header H with
     * passed D1, stored D2 at 2 and stored D3 at 1 stays open. Once D3 is also passed or at 2, H
     * becomes 3. A header shared by several passed details is added once per detail.
     */
    private void updateParentStatus(List<CapRefundDetailPO> refundManageDetailList) throws FinanceException, SQLException {
        if(CollectionUtils.isEmpty(refundManageDetailList)) {
            return;
        }
        List<Long> refundManageIdList=new ArrayList<>();
        for (CapRefundDetailPO refundManageDetail: refundManageDetailList) {
            refundManageIdList.add(refundManageDetail.getRefundManageId());
        }
        CapRefundDetailPO refundManageQuery=new CapRefundDetailPO();
        refundManageQuery.setRefundManageIdList(refundManageIdList);
        List<CapRefundDetailPO> refundManageDetailResultList=queryRefundManageDetailList(refundManageQuery);
        List<CapRefundPO> refundManageList = new ArrayList<>();
        List<String> salesOrderList = new ArrayList<>();
        for (CapRefundDetailPO refundManageSrc: refundManageDetailList) {
            boolean isComplete=true;
            List<Long> sameDetailIds=new ArrayList<>();
            for (CapRefundDetailPO refundManageDetailTemp :refundManageDetailList) {
                if(refundManageSrc.getRefundManageId().longValue() == refundManageDetailTemp.getRefundManageId().longValue()){
                    sameDetailIds.add(refundManageDetailTemp.getId());
                }
            }
            for (CapRefundDetailPO refundManageDest:refundManageDetailResultList){
                if(!sameDetailIds.contains(refundManageDest.getId())){
                    if (refundManageSrc.getRefundManageId().longValue() == refundManageDest.getRefundManageId().longValue()){
                        if (refundManageDest.getRefundSubStatus().intValue() != 2) {
                            isComplete=false;
                            break;
                        }
                    }
                }
            }
            if(isComplete){
                salesOrderList.add(refundManageSrc.getAftersaleCode());
                CapRefundPO refundManage = new CapRefundPO();
                refundManage.setId(refundManageSrc.getRefundManageId());
                refundManage.setRefundSupStatus(3);
                refundManageList.add(refundManage);
            }
        }
        if(!CollectionUtils.isEmpty(refundManageList)) {
            logger.info("refundManageList " + JSONObject.toJSONString(refundManageList));
            updateRefundManageListWithTx(refundManageList);
        }
    }

    /**
     * Sums refundSubAmount over the same filters as the list and returns the sum formatted by
     * toShowStrFromDBLong. The filter is built inline, not through extracted or getString, and no
     * limit is set, so the sum covers every page. request.getObj() must be non-null; failures
     * inside the query block become 060002.
     */
    @Override
    public String queryRefundManageMoney(PagerRequestVO<CapRefundDetailVO> request) throws Exception {
        CapRefundDetailVO refundManageDetailVO = request.getObj();
        CapRefundDetailDTO refundManageDetailDTO = new CapRefundDetailDTO();
        refundManageDetailDTO.setApplyTimeStart(refundManageDetailVO.getApplyTimeStart() == null ? null : FinDateUtils.getStartTimeOfDay(refundManageDetailVO.getApplyTimeStart()));
        refundManageDetailDTO.setApplyTimeEnd(refundManageDetailVO.getApplyTimeEnd() == null ? null : FinDateUtils.getEndTimeOfDay(refundManageDetailVO.getApplyTimeEnd()));
        refundManageDetailDTO.setRefundTimeStart(refundManageDetailVO.getRefundTimeStart() == null ? null : FinDateUtils.getStartTimeOfDay(refundManageDetailVO.getRefundTimeStart()));
        refundManageDetailDTO.setRefundTimeEnd(refundManageDetailVO.getRefundTimeEnd() == null ? null : FinDateUtils.getEndTimeOfDay(refundManageDetailVO.getRefundTimeEnd()));
        refundManageDetailDTO.setMobile(refundManageDetailVO.getMobile());
        refundManageDetailDTO.setAftersaleCode(refundManageDetailVO.getAftersaleCode());
        refundManageDetailDTO.setOrderCode(refundManageDetailVO.getOrderCode());
        refundManageDetailDTO.setRefundType(refundManageDetailVO.getRefundType());
        refundManageDetailDTO.setMerchantId(refundManageDetailVO.getMerchantId());
        refundManageDetailDTO.setMerchantName(refundManageDetailVO.getMerchantName());
        refundManageDetailDTO.setStoreIds(refundManageDetailVO.getStoreIds());
        refundManageDetailDTO.setStoreCode(refundManageDetailVO.getStoreCode());
        refundManageDetailDTO.setStoreName(refundManageDetailVO.getStoreName());
        refundManageDetailDTO.setCurrencyCode(refundManageDetailVO.getCurrencyCode());
        refundManageDetailDTO.setRefundManageId(refundManageDetailVO.getRefundManageId());
        refundManageDetailDTO.setRefundAccountType(refundManageDetailVO.getRefundAccountType());
        refundManageDetailDTO.setPaidSerial(refundManageDetailVO.getPaidSerial());
        refundManageDetailDTO.setRefundSubStatus(refundManageDetailVO.getRefundSubStatus());
        refundManageDetailDTO.setRefundAccountTypeList(refundManageDetailVO.getRefundAccountTypeList());

        refundManageDetailDTO.setItemsPerPage(request.getItemsPerPage());
        refundManageDetailDTO.setCurrentPage(request.getCurrentPage());
        try {
			CapRefundDetailPO refundManage = new CapRefundDetailPO();
			refundManage.setApplyTimeStart(refundManageDetailDTO.getApplyTimeStart());
			refundManage.setApplyTimeEnd(refundManageDetailDTO.getApplyTimeEnd());
			refundManage.setRefundTimeStart(refundManageDetailDTO.getRefundTimeStart());
			refundManage.setRefundTimeEnd(refundManageDetailDTO.getRefundTimeEnd());
			refundManage.setMobile(refundManageDetailDTO.getMobile());
			refundManage.setAftersaleCode(refundManageDetailDTO.getAftersaleCode());
			refundManage.setOrderCode(refundManageDetailDTO.getOrderCode());
			refundManage.setRefundType(refundManageDetailDTO.getRefundType());
			refundManage.setMerchantId(refundManageDetailDTO.getMerchantId());
			refundManage.setMerchantName(refundManageDetailDTO.getMerchantName());
			refundManage.setStoreIds(refundManageDetailDTO.getStoreIds());
			refundManage.setStoreCode(refundManageDetailDTO.getStoreCode());
			refundManage.setStoreName(refundManageDetailDTO.getStoreName());
			refundManage.setCurrencyCode(refundManageDetailDTO.getCurrencyCode());
			refundManage.setRefundManageId(refundManageDetailDTO.getRefundManageId());
			refundManage.setRefundAccountType(refundManageDetailDTO.getRefundAccountType());
			refundManage.setPaidSerial(refundManageDetailDTO.getPaidSerial());
			refundManage.setRefundSubStatus(refundManageDetailDTO.getRefundSubStatus());
			refundManage.setCompanyId(SystemContext.getCompanyId());
			refundManage.setIsDeleted(0);
			// Same "0" versus pay-type-list rule as getString.
			String refundAccountTypeList = refundManageDetailDTO.getRefundAccountTypeList();
			if (refundAccountTypeList != null) {
				if ("0".equals(refundAccountTypeList)) {//查询 线下0
                    refundManage.setRefundAccountType(0);
                }else {//查询 在线支付ps列表
                    refundManage.setRefundAccountType(3);
                    List<Integer> payList = Arrays.stream(refundAccountTypeList.split(","))
            				.map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
                    refundManage.setPayTypeList(payList);
                }
			}
			// Same operation-side merchant rule as extracted.
			if (!"merchant".equals(request.getObj().getSystemTag()) &&
					!FinSaasUtils.isMerchantPlatform() &&
					("back".equals(request.getObj().getSystemTag()) || FinSaasUtils.isOperationPlatform())) {
				if (refundManage.getMerchantId() != null) {
					if (CollectionUtils.isEmpty(refundManage.getMerchantIds())) {
						List<Long> subMerchantIdsList = new ArrayList<>();
						refundManage.setMerchantIds(subMerchantIdsList);
					}
				}
			}

			String storeIdString = null;
			if (!CollectionUtils.isEmpty(refundManage.getStoreIds())) {
				StringBuilder builder = new StringBuilder();
				for (Long storeId : refundManage.getStoreIds()) {
					builder.append(storeId).append(',');
				}
				storeIdString = builder.substring(0, builder.length() - 1);
			}
            logger.info("queryRefundManageMoney env:{}",env);
            refundManage.setEnv(env);
            refundManage.setAuthInfo(EmployeeContainer.getEmployeeAuthInfo());
			Long sumMoney = capRefundDetailMapper.refundSubAmountSum(refundManage,storeIdString);
            return FinNumUtils.toShowStrFromDBLong(sumMoney);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e,"060002", new Object[0]);
        }
    }

    /**
     * Writes only the remark onto the detail with the given id.
     */
    @Override
    public void updateRefundDetailRemarkWithTx(Long id, String remark)throws SQLException {
        CapRefundDetailPO detail = new CapRefundDetailPO();
        detail.setId(id);
        detail.setRemark(remark);
        capRefundDetailMapper.updateByPrimaryKeySelective(detail);
    }

    /**
     * Returns a gift-card refund (account type 4) to the card; other types return at once. The
     * card id is parsed from refundAccountNo, and non-numeric text throws NumberFormatException.
     * The amount is refundSubAmount at scale 2 and the order is the supOrderCode. The detail is
     * marked refunded only in memory, so the caller must save it, as applyOtherPayRefundWithTx
     * does.
     */
    @Override
    public void refundLiJinCard(CapRefundDetailPO refundManageDetail)throws Exception {
        if(refundManageDetail.getRefundAccountType() == null || 4 != refundManageDetail.getRefundAccountType().intValue()){
            return;
        }
        MyGiftCardBatchUpdateGiftCardBalanceRequest giftCardListInputDTO = new MyGiftCardBatchUpdateGiftCardBalanceRequest();
        giftCardListInputDTO.setType(2);
        giftCardListInputDTO.setOrderCode(refundManageDetail.getSupOrderCode());
        giftCardListInputDTO.setUserId(refundManageDetail.getEntityId());
        List<MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO> giftCardList = new ArrayList<>();
        MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO giftCard = new MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO();
        giftCard.setGiftCardId(Long.valueOf(refundManageDetail.getRefundAccountNo()));
        giftCard.setUseGiftCardAmount(FinNumUtils.to2ScaleBigDecimal(refundManageDetail.getRefundSubAmount()));
        giftCardList.add(giftCard);
        giftCardListInputDTO.setGiftCardUpdateBalanceList(giftCardList);
        ouserServiceFacade.batchUpdateGiftCardBalance(giftCardListInputDTO);
        refundManageDetail.setRefundAutoStatus(1);
        refundManageDetail.setRefundSubStatus(2);
        refundManageDetail.setRefundSubTime(new Date());
    }

    /**
     * Credits commission back for account type 2; other types return at once. Refund type 99 first
     * looks for an account log with outer trans type 192 for the order and returns unchanged if
     * one exists. Otherwise it credits the distributor (entity type 2, account type 4) with
     * autoCreateAcct set, or skips the credit when there is no distributor. Other refund types
     * credit with outer trans type 14. A non-"0" result code throws 060251 or 060531. The detail
     * is then marked refunded in memory only.
     */
    @Override
    public void refundCommission(CapRefundDetailPO refundManageDetail)throws Exception{
        if(refundManageDetail.getRefundAccountType()==null || 2 != refundManageDetail.getRefundAccountType().intValue()){
            return;
        }
        logger.info("refundCommission" + JSONObject.toJSONString(refundManageDetail));
        Integer refundType=refundManageDetail.getRefundType()==null?0:refundManageDetail.getRefundType();
        if(refundType==99){
            AccountOprLogDTO accountOprLogQueryDTO=new AccountOprLogDTO();
            if(StringUtils.isNotBlank(refundManageDetail.getOrderCode())){
                accountOprLogQueryDTO.setOrderNo(refundManageDetail.getOrderCode());
                accountOprLogQueryDTO.setOuterTransType(192);
                AccountOprLogDTO accountOprLogResultDTO=accountOprLogManage.selectOprLogByCondition(accountOprLogQueryDTO);
                // The credit below uses the same order number and trans type 192, so a found log
                // marks a repeated call.
                if (accountOprLogResultDTO!=null){
                    return;
                }
            }
            Long distributorId = refundManageDetail.getDistributorId();
            if (distributorId != null) {
                AccountOprLogDTO accountOprLogDTO = new AccountOprLogDTO();
                accountOprLogDTO.setEntityId(distributorId);
                accountOprLogDTO.setEntityType(2);
                accountOprLogDTO.setAccountType(4);
                accountOprLogDTO.setCompanyId(refundManageDetail.getCompanyId());
                accountOprLogDTO.setAmount(refundManageDetail.getRefundSubAmount());
                accountOprLogDTO.setOuterTransType(192);
                accountOprLogDTO.setOrderNo(String.valueOf(refundManageDetail.getOrderCode()));
                accountOprLogDTO.setRefNo(String.valueOf(refundManageDetail.getRefundManageId()));
                accountOprLogDTO.setAutoCreateAcct(true);
                logger.info("accountOprLogDTO" + JSONObject.toJSONString(accountOprLogDTO));
                OutputDTO result = accountOprLogManage.accountBalanceOprWithTx(AccountOprEnum.BALANCE_INCREASE, accountOprLogDTO);
                if (!"0".equals(result.getCode())) {
                    throw OdyExceptionFactory.businessException("060251", new Object[]{result.getCode(), result.getErrorMessage()});
                }
            }
        }else{
            List<AccountOprLogDTO> accountOprLogList = new ArrayList<>();
            AccountOprLogDTO accountOprLogDTO = new AccountOprLogDTO();
            accountOprLogDTO.setEntityId(refundManageDetail.getDistributorId());
            accountOprLogDTO.setEntityType(2);
            accountOprLogDTO.setAccountType(4);
            accountOprLogDTO.setCompanyId(refundManageDetail.getCompanyId());
            accountOprLogDTO.setAmount(refundManageDetail.getRefundSubAmount());
            accountOprLogDTO.setOuterTransType(14);
            accountOprLogDTO.setOrderNo(String.valueOf(refundManageDetail.getOrderCode()));
            accountOprLogDTO.setRefNo(String.valueOf(refundManageDetail.getRefundManageId()));
            accountOprLogList.add(accountOprLogDTO);
            if (!CollectionUtils.isEmpty(accountOprLogList)) {
                logger.info("accountOprLogList"+JSONObject.toJSONString(accountOprLogList));
                OutputDTO outputDTO = accountOprLogManage.accountBalanceBatchOprWithTx(AccountOprEnum.BALANCE_INCREASE, accountOprLogList);
                if (!"0".equals(outputDTO.getCode())) {
                    throw OdyExceptionFactory.businessException("060531", new Object[]{outputDTO.getErrorMessage()});
                }
            }
        }
        refundManageDetail.setRefundAutoStatus(1);
        refundManageDetail.setRefundSubStatus(2);
        refundManageDetail.setRefundSubTime(new Date());
    }

    /**
     * Routes one detail by account type in the same way as dealRefundDetailWithTx. Exceptions,
     * including one from a null account type, are logged and put on the passed object's errorMsg
     * only; nothing is saved here.
     */
    @Override
    public void applyRefundWithTx(CapRefundDetailPO refundManageDetail) {
        try {
            Integer refundAccountType = refundManageDetail.getRefundAccountType();
            logger.info("refundAccountType " + refundAccountType);
            // 支付宝(3)与银联(7)走第三方退款
            if (3 == refundAccountType || 7==refundAccountType) {
                applyThirdPayRefundWithTx(refundManageDetail);
            } else {
                applyOtherPayRefundWithTx(refundManageDetail);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("RefundTask: orderCode=" + refundManageDetail.getOrderCode()+e.getMessage(), e);
            refundManageDetail.setErrorMsg(e.getCause() + e.getMessage());
        }
    }

	/**
	 * Builds a map from return type to payment gateway codes out of the oms config category
	 * ORDER_PAYMENT_GATEWAY_DSC. A code joins every group whose enum value appears in its name, so
	 * one code can sit in several groups.
	 */
	@Override
	public Map<String, List<Integer>> returnDictList() {
		String pool = "oms";
		String category = "ORDER_PAYMENT_GATEWAY_DSC";
		List<Code> codes = configManager.list(pool, category);
		// Duplicate codes keep the later name. Codes must be numeric, since Integer.valueOf below
		// throws otherwise.
		Map<String, String> map = codes.stream().collect(
				Collectors.toMap(Code::getCode, Code::getName, (key1, key2) -> key2));
		Map<Integer,String> codeMap = new HashMap<>();
		map.forEach((k,v) ->{
			codeMap.put(Integer.valueOf(k),v);
		});
		Map<String, List<Integer>> stringListMap = new HashMap<>();
		//线下
		List<Integer> offlineList = codeMap.entrySet().stream().filter(e -> e.getValue().contains(ReturnTypeEnum.OFFLINE.getValue())).
				map(Map.Entry::getKey).collect(Collectors.toList());
		// Only the offline group gets a fallback, [0], when no name matches; the other groups may
		// be empty lists.
		if (CollectionUtils.isEmpty(offlineList)){
			offlineList =  Collections.singletonList(0);
		}
		stringListMap.put(ReturnTypeEnum.OFFLINE.getValue(),offlineList);
		//支付宝
		List<Integer> zfbList = codeMap.entrySet().stream().filter(e -> e.getValue().contains(ReturnTypeEnum.ZFB.getValue())).
				map(Map.Entry::getKey).collect(Collectors.toList());
		stringListMap.put(ReturnTypeEnum.ZFB.getValue(), zfbList);
		//微信
		List<Integer> wxList = codeMap.entrySet().stream().filter(e -> e.getValue().contains(ReturnTypeEnum.WX.getValue())).
				map(Map.Entry::getKey).collect(Collectors.toList());
		stringListMap.put(ReturnTypeEnum.WX.getValue(), wxList);
		//银联
		List<Integer> uninoPayList = codeMap.entrySet().stream().filter(e -> e.getValue().contains(ReturnTypeEnum.UNION_PAY.getValue())).
				map(Map.Entry::getKey).collect(Collectors.toList());
		stringListMap.put(ReturnTypeEnum.UNION_PAY.getValue(), uninoPayList);
		//现金
		List<Integer> cashList = codeMap.entrySet().stream().filter(e -> e.getValue().contains(ReturnTypeEnum.CASH.getValue())).
				map(Map.Entry::getKey).collect(Collectors.toList());
		stringListMap.put(ReturnTypeEnum.CASH.getValue(), cashList);
		return stringListMap;
	}


}
