/*
 * Copies payment flow records for a date range into check-bill rows that wait for reconciliation.
 * generateChannelActualPayBill uses the channel code to choose the platform or channel path, then
 * runs one saver per store setting through the Spring proxy. Each saver builds a query DTO and
 * pages through flow records by id, 4000 at a time. For each page it drops flows already stored as
 * online-actual bills, converts the rest with code-to-name maps, and inserts them in batches of
 * 1000. The query DTO holds the paging cursor: its maxId moves forward after every page and drives
 * the next query.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.PlatformCheckActualBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.b2c.ActualSoureTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.service.b2c.CheckPayFlowService;
import com.calvatro.finance.service.channel.ChannelTypeService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.springframework.aop.framework.AopContext;
import org.springframework.stereotype.Component;

@Component
public class CheckPayFlowServiceImpl implements CheckPayFlowService {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * Used by both paths: it reads channel flow records in the channel path, and it checks for and
     * inserts bill rows in both paths.
     */
    @Resource
    private CheckActualBillMapper checkActualBillMapper;

    /**
     * Reads platform flow records only; every bill row is still written through
     * checkActualBillMapper.
     */
    @Resource
    private PlatformCheckActualBillMapper platformCheckActualBillMapper;

    /**
     * Supplies the name-to-code type tables. The private map builders reverse these into
     * code-to-name lookups.
     */
    @Resource
    private ChannelTypeService channelTypeService;

    /**
     * Entry point. It fans out one save per store setting, or per platform detail and store
     * setting, so a store with no matching flows only logs and returns without stopping the
     * others.
     */
    @Override
    @MethodLog
    public void generateChannelActualPayBill(ErpPaymentChainDTO dto)  throws RuntimeException {
        // 生成渠道实际流水账单
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(dto.getChannelCode());
        // Calls go through the current proxy rather than this, so any Spring advice on the public
        // savers applies to each call. This needs the proxy exposed, and the cast needs a
        // class-based proxy; a JDK interface proxy would fail the cast with ClassCastException.
        CheckPayFlowServiceImpl service = (CheckPayFlowServiceImpl) AopContext.currentProxy();
        // The table flag looked up from the channel code decides the path. In the platform path,
        // the number of saves is details times stores; for example, 2 details and 3 store settings
        // give 6 calls.
        if (tableFlagByChannelCode.getIsPlatform()) {
            PlatformCodeEnum.getDetails(dto.getPlatformCodeEnum()).forEach(p -> {
                for (StoreSettingDTO settingDTO : dto.getStoreSettingDTOList()) {
                    service.savePlatformActualBill(dto, settingDTO, p);
                }
            });
        } else {
            for (StoreSettingDTO settingDTO : dto.getStoreSettingDTOList()) {
                service.saveActualBill(dto, settingDTO);
            }
        }


    }

    /**
     * Pages platform flow records for one store and one platform detail. The detail only shapes
     * the query (business types and platform type). The dedup check uses the code of the dto's own
     * platform enum.
     */
    public void savePlatformActualBill(ErpPaymentChainDTO dto, StoreSettingDTO settingDTO, PlatformCodeEnum platformCodeEnum) {
        String platformCode = dto.getPlatformCodeEnum().getCode();
        logger.info("saveActualBill param ChannelBaseParamDTO.startDate:{}, " +
                        "ChannelBaseParamDTO.endDate:{}, channelParamDTO.channelCode:{}, channelParamDTO.channelName:{}, channalRule:{}",
                FinDateUtils.transferDateStr(dto.getStartDate()),
                FinDateUtils.transferDateStr(dto.getEndDate()),
                dto.getChannelCode(),
                dto.getChannelName(), JSONObject.toJSONString(settingDTO));

        // Starts at 0 so the first progress log shows no previous page; after each query it holds
        // that page's size.
        int listSize = 0;
        ActualPayFlowDTO actualPayFlowDTO = buildActualPayFlowDTO(dto, settingDTO, platformCodeEnum);
        // 分页查询的起始id
        Long maxId = platformCheckActualBillMapper.getActualPayFlowMinId(actualPayFlowDTO);
        // A null minimum means no flow matches the store, types and time window, so nothing is
        // inserted.
        if (maxId == null) {
            logger.warn("没有符合条件的平台流水记录 storeSettingDTO:{}", JSONObject.toJSONString(settingDTO));
            return;
        }
        // The minimum id is stepped back by one before it becomes the cursor, so the row holding
        // that id is not skipped by the first page.
        maxId = maxId - 1;
        actualPayFlowDTO.setMaxId(maxId);
        // Name lookups are built once per store rather than per row. The business and finance maps
        // are keyed by the platform type worked out in buildActualPayFlowDTO.
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        Map<Integer, String> platformBusinessMap = getPlatformBusinessMap(actualPayFlowDTO.getPlatformType());
        Map<Integer, String>platformFinanceMap = getPlatformFinanceMap(actualPayFlowDTO.getPlatformType());
        do {
            logger.info("platform saveActualBill maxId:{}, listSize:{}", maxId, listSize);

            List<PlatformActualPayFlowPO> actualPayFlowList = platformCheckActualBillMapper.listPlatformActualPayFlowByMaxId(actualPayFlowDTO);

            if (CollectionUtils.isEmpty(actualPayFlowList)) {
                logger.warn("platform saveActualBill actualPayFlowList is empty");
                return;
            }
            // The cursor moves to the last id of this page, which assumes the mapper returns rows
            // ordered by id. It also updates the shared DTO that the next iteration queries with.
            listSize = actualPayFlowList.size();
            maxId = actualPayFlowList.get(listSize - 1).getId();
            actualPayFlowDTO.setMaxId(maxId);

            // Only ids from this page are checked, so each dedup query is bounded by the page
            // size.
            Set<Long> dbActualBillIds = getDBPlatformActualBillIds(actualPayFlowList, platformCode);

            // Drops flows that already have a bill row, so rerunning the same date range does not
            // insert a second bill for the same flow.
            List<CheckActualBillPO> insertBill = actualPayFlowList.stream().filter(x -> {
                return !dbActualBillIds.contains(x.getId());
            }).map(p -> {
                return buildChannelActualPayBillPO(p, dto, payChannelMap, platformBusinessMap, platformFinanceMap);
            }).collect(Collectors.toList());
            logger.info("platform saveActualBill  size:{}", insertBill.size());

            // A full 4000-row page becomes at most four insert statements of 1000 rows each.
            List<List<CheckActualBillPO>> insertBillTemp = ListUtil.split(insertBill, 1000);
            for (List<CheckActualBillPO> channelActualPayBillList : insertBillTemp) {
                /* 建立账单对象和流水对象的关系 */
                checkActualBillMapper.batchAdd(new BatchInsertParam(channelActualPayBillList));
            }

        } while (4000 == listSize);

    }

    /**
     * Returns the refIds of bills already stored for these flow ids under the given platform code
     * and the online-actual source type. On an empty page it returns an empty set without running
     * a query.
     */
    private Set<Long> getDBPlatformActualBillIds(List<PlatformActualPayFlowPO> actualPayFlowList, String platformCode){
        Set<Long> actualBillIds = new HashSet<>();
        List<Long> flowIdList = actualPayFlowList.stream().map(PlatformActualPayFlowPO::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(flowIdList)) {
            QueryParam queryParam = new Q().select("refId")
                    .eq("platformCode", platformCode)
                    .eq("sourceType", ActualSoureTypeEnum.ONLINE_ACTUAL.getKey())
                    .in("refId", flowIdList);

            List<CheckActualBillPO> dbList = checkActualBillMapper.list(queryParam);
            actualBillIds = dbList.stream().map(CheckActualBillPO::getRefId).collect(Collectors.toSet());
        }
        return actualBillIds;
    }

    /**
     * Channel counterpart of savePlatformActualBill. It reads channel flow records through
     * checkActualBillMapper and uses the dto's own platform enum to build the query. The paging,
     * dedup and batching steps match the platform path.
     */
    public void saveActualBill(ErpPaymentChainDTO dto, StoreSettingDTO settingDTO) {
        String platformCode = dto.getPlatformCodeEnum().getCode();
        logger.info("channel saveActualBill param ChannelBaseParamDTO.startDate:{}, " +
                        "ChannelBaseParamDTO.endDate:{}, channelParamDTO.channelCode:{}, channelParamDTO.channelName:{}, channalRule:{}",
                FinDateUtils.transferDateStr(dto.getStartDate()),
                FinDateUtils.transferDateStr(dto.getEndDate()),
                dto.getChannelCode(),
                dto.getChannelName(), JSONObject.toJSONString(settingDTO));

        int listSize = 0;
        ActualPayFlowDTO actualPayFlowDTO = buildActualPayFlowDTO(dto, settingDTO, dto.getPlatformCodeEnum());
        // 分页查询的起始id
        Long maxId = checkActualBillMapper.getActualPayFlowMinId(actualPayFlowDTO);
        if (maxId == null) {
            logger.warn("没有符合条件的渠道流水记录 storeSettingDTO:{}", JSONObject.toJSONString(settingDTO));
            return;
        }
        // Steps the minimum id back by one so the first page includes that row; the cursor then
        // advances by the last id of each page.
        maxId = maxId - 1;
        actualPayFlowDTO.setMaxId(maxId);
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        // Channel name maps are keyed by the channel code, while the platform path keys its maps
        // by the platform type.
        Map<Integer, String> businessMap = getBusinessMap(dto.getChannelCode());
        Map<Integer, String> financeMap = getChannelFinanceMap(dto.getChannelCode());
        do {
            logger.info("saveActualBill maxId:{}, listSize:{}", maxId, listSize);

            List<ChannelActualPayFlowPO> actualPayFlowList = checkActualBillMapper.listActualPayFlowByMaxId(actualPayFlowDTO);

            if (CollectionUtils.isEmpty(actualPayFlowList)) {
                logger.warn("channel saveActualBill actualPayFlowList is empty");
                return;
            }
            // Moving the cursor to the last id of each page keys paging on ids, not offsets, so
            // rows inserted during the run do not shift later pages.
            listSize = actualPayFlowList.size();
            maxId = actualPayFlowList.get(listSize - 1).getId();
            actualPayFlowDTO.setMaxId(maxId);

            Set<Long> dbActualBillIds = getDBActualBillIds(actualPayFlowList, platformCode);

            List<CheckActualBillPO> insertBill = actualPayFlowList.stream().filter(x -> {
                return !dbActualBillIds.contains(x.getId());
            }).map(p -> {
                return buildChannelActualPayBillPO(p, dto, payChannelMap, businessMap, financeMap);
            }).collect(Collectors.toList());
            logger.info("channel saveActualBill  size:{}", insertBill.size());

            List<List<CheckActualBillPO>> insertBillTemp = ListUtil.split(insertBill, 1000);
            for (List<CheckActualBillPO> channelActualPayBillList : insertBillTemp) {
                /* 建立账单对象和流水对象的关系 */
                checkActualBillMapper.batchAdd(new BatchInsertParam(channelActualPayBillList));
            }

        } while (4000 == listSize);

    }

    /**
     * Turns the channel's name-to-code business table into a code-to-name map. The argument 1 is
     * passed as is. If the channel code is absent, the lookup yields null and entrySet throws
     * NullPointerException. If two names share one code, Collectors.toMap throws
     * IllegalStateException.
     */
    private Map<Integer, String> getBusinessMap(String channelCode){
        Map<String, Map<String, Integer>> platformBusinessType = channelTypeService.queryChannelBusinessType(1);
        Map<String, Integer> businessMap = platformBusinessType.get(channelCode);

       return businessMap.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
    }

    /**
     * Same reversal as getBusinessMap, but keyed by the integer platform type. For example, an
     * entry "A" to 3 becomes 3 to "A".
     */
    private Map<Integer, String> getPlatformBusinessMap(Integer platform) {
        Map<Integer, Map<String, Integer>> platformBusinessType = channelTypeService.queryPlatformBusinessType();
        Map<String, Integer> businessMap = platformBusinessType.get(platform);

        return businessMap.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
    }

    /**
     * Reverses the channel's finance-type table, so the bill's billing type code can be shown as a
     * name. The duplicate and missing-key rules are the same as in getBusinessMap.
     */
    private Map<Integer, String> getChannelFinanceMap(String channelCode) {
        Map<String, Map<String, Integer>> platformBusinessType = channelTypeService.queryChannelFianceType(1);
        Map<String, Integer> businessMap = platformBusinessType.get(channelCode);

        return businessMap.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
    }

    /**
     * Reverses the platform finance-type table for one platform type; it needs that platform type
     * to be present in the table.
     */
    private Map<Integer, String> getPlatformFinanceMap(Integer platform) {
        Map<Integer, Map<String, Integer>> platformBusinessType = channelTypeService.queryPlatformFianceType();
        Map<String, Integer> businessMap = platformBusinessType.get(platform);

        return businessMap.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
    }

    /**
     * Same lookup as getDBPlatformActualBillIds, for channel flow records. It reads ids through
     * BaseEntity::getId, so the channel flow type must extend BaseEntity.
     */
    private Set<Long> getDBActualBillIds(List<ChannelActualPayFlowPO> actualPayFlowList, String platformCode){
        Set<Long> actualBillIds = new HashSet<>();
        List<Long> flowIdList = actualPayFlowList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(flowIdList)) {
            QueryParam queryParam = new Q().select("refId")
                    .eq("platformCode", platformCode)
                    .eq("sourceType", ActualSoureTypeEnum.ONLINE_ACTUAL.getKey())
                    .in("refId", flowIdList);

            List<CheckActualBillPO> dbList = checkActualBillMapper.list(queryParam);
            actualBillIds = dbList.stream().map(CheckActualBillPO::getRefId).collect(Collectors.toSet());
        }
        return actualBillIds;
    }

    /**
     * Builds the shared query and cursor object for one store. Callers set maxId on it later and
     * keep changing it while paging.
     */
    private ActualPayFlowDTO buildActualPayFlowDTO(ErpPaymentChainDTO dto, StoreSettingDTO settingDTO, PlatformCodeEnum platformCodeEnum) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setChannelCode(dto.getChannelCode());
        actualPayFlowDTO.setStoreId(settingDTO.getStoreId());
        // The business types come from the dto's map for this platform enum. Which flow types
        // count as online actual is configured per platform enum.
        actualPayFlowDTO.setBusinessTypeList(dto.getOnlineActualFlowTypeMap().get(platformCodeEnum));
        if (platformCodeEnum.getIsPlatform()) {
            // A platform enum's code must parse as an integer, or parseInt throws
            // NumberFormatException. Non-platform codes are resolved through ChannelEnum's flow
            // platform id instead.
            actualPayFlowDTO.setPlatformType(Integer.parseInt(platformCodeEnum.getCode()));
        } else {
            actualPayFlowDTO.setPlatformType(ChannelEnum.getByCode(platformCodeEnum.getCode()).getFlowPlatformId());
        }

        // Platform code and name come from the channel code's table flag, not from the enum
        // argument. So every detail in the platform path queries under the same platform code.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(dto.getChannelCode());
        actualPayFlowDTO.setPlatformCode(tableFlagByChannelCode.getCode());
        actualPayFlowDTO.setPlatformName(tableFlagByChannelCode.getName());
        // The window runs from the start of the start date to the end of the end date, so both
        // days are fully included.
        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(dto.getStartDate()));
        actualPayFlowDTO.setEndTime(FinDateUtils.getEndTime(dto.getEndDate()));
        // The page size must stay equal to the 4000 in both savers' loop conditions, or paging
        // stops early or asks for an extra page.
        actualPayFlowDTO.setItemsPerPage(4000);
        actualPayFlowDTO.setHasOrderCode(true);
        return actualPayFlowDTO;
    }

    //构建实际流水账单对象
    public CheckActualBillPO buildChannelActualPayBillPO(ChannelActualPayFlowPO actualPayFlow, ErpPaymentChainDTO dto,
                                                         Map<Integer, String> payChannelMap, Map<Integer, String> businessMap,
                                                         Map<Integer, String> financeMap) {
        // refId links the bill to its source flow record; the dedup query in getDBActualBillIds
        // relies on this link.
        CheckActualBillPO checkActualBillPO = new CheckActualBillPO();
        checkActualBillPO.setRefId(actualPayFlow.getId());
        checkActualBillPO.setOrderCode(actualPayFlow.getOrderCode());
        checkActualBillPO.setOutOrderCode(actualPayFlow.getOutOrderCode());
        checkActualBillPO.setPayOrderNo(actualPayFlow.getStreamNo());
        checkActualBillPO.setChannelCode(actualPayFlow.getChannelCode());
        checkActualBillPO.setChannelName(actualPayFlow.getChannelName());
        // The bill date and bill month both come from the flow's entry time, at day and
        // month-start granularity.
        Date billDate = FinDateUtils.formatDate(actualPayFlow.getEntryTime());
        checkActualBillPO.setBillDate(billDate);
        Date billMonth = FinDateUtils.getStartTimeOfMonth(actualPayFlow.getEntryTime());
        checkActualBillPO.setBillMonth(billMonth);
        checkActualBillPO.setPayPlatformType(actualPayFlow.getPlatformType());

        String payPlatformName = payChannelMap .get(actualPayFlow.getPlatformType());
        checkActualBillPO.setPayPlatformName(payPlatformName);
        // Null amounts count as zero before summing. For example, income 100.00 and a null pay
        // amount give pay 0 and a bill amount of 100.00.
        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(actualPayFlow.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtils.defaultIfNull(actualPayFlow.getPayAmount(), BigDecimal.ZERO);
        BigDecimal billAmount = incomeAmount.add(payAmount);
        checkActualBillPO.setIncomeAmount(incomeAmount);
        checkActualBillPO.setPayAmount(payAmount);
        checkActualBillPO.setBillAmount(billAmount);

        BigDecimal accountBalance = ObjectUtils.defaultIfNull(actualPayFlow.getAccountBalance(), BigDecimal.ZERO);
        checkActualBillPO.setAccountBalance(accountBalance);
        checkActualBillPO.setCheckStatus(MerchantCheckStatusEnum.TO_CHECK.getKey());
        checkActualBillPO.setSourceType(ActualSoureTypeEnum.ONLINE_ACTUAL.getKey());
        checkActualBillPO.setSourceTypeName(ActualSoureTypeEnum.ONLINE_ACTUAL.getValue());
        checkActualBillPO.setBillingTypeEnum(actualPayFlow.getBillingTypeEnum());

        // If a code is missing from the map, the name is left null; the numeric code is still
        // stored.
        String businessTypeName = businessMap.get(actualPayFlow.getBusinessTypeEnum());
        checkActualBillPO.setBusinessTypeName(businessTypeName);
        checkActualBillPO.setBusinessTypeEnum(actualPayFlow.getBusinessTypeEnum());

        String billingTypeName = financeMap.get(actualPayFlow.getBillingTypeEnum());
        checkActualBillPO.setBillingTypeName(billingTypeName);
        checkActualBillPO.setEntryTime(actualPayFlow.getEntryTime());
        checkActualBillPO.setRemark(actualPayFlow.getRemark());
        // Platform code and name are filled only when a dto is given; with a null dto they stay
        // unset.
        if (dto != null) {
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(dto.getChannelCode());
            checkActualBillPO.setPlatformCode(tableFlagByChannelCode.getCode());
            checkActualBillPO.setPlatformName(tableFlagByChannelCode.getName());
        }
        checkActualBillPO.setMerchantAccountNo(actualPayFlow.getMerchantAccountNo());
        // This overwrites the merchant check status set earlier, so the stored status is the
        // channel TO_CHECK key.
        checkActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        checkActualBillPO.setStoreId(actualPayFlow.getStoreId());
        checkActualBillPO.setStoreCode(actualPayFlow.getStoreCode());
        checkActualBillPO.setStoreName(actualPayFlow.getStoreName());
        return checkActualBillPO;
    }

    //构建平台实际流水账单对象
    public CheckActualBillPO buildChannelActualPayBillPO(PlatformActualPayFlowPO actualPayFlow, ErpPaymentChainDTO dto,
                                                         Map<Integer, String> payChannelMap, Map<Integer, String> platformBusinessMap, Map<Integer, String> platformFinanceMap) {
        CheckActualBillPO checkActualBillPO = new CheckActualBillPO();
        checkActualBillPO.setRefId(actualPayFlow.getId());
        checkActualBillPO.setOrderCode(actualPayFlow.getOrderCode());
        checkActualBillPO.setOutOrderCode(actualPayFlow.getOutOrderCode());
        checkActualBillPO.setPayOrderNo(actualPayFlow.getStreamNo());
        checkActualBillPO.setChannelCode(actualPayFlow.getChannelCode());
        checkActualBillPO.setChannelName(actualPayFlow.getChannelName());
        Date billDate = FinDateUtils.formatDate(actualPayFlow.getEntryTime());
        checkActualBillPO.setBillDate(billDate);
        Date billMonth = FinDateUtils.getStartTimeOfMonth(actualPayFlow.getEntryTime());
        checkActualBillPO.setBillMonth(billMonth);

        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(actualPayFlow.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtils.defaultIfNull(actualPayFlow.getPayAmount(), BigDecimal.ZERO);
        // The sum works as in the channel overload: a null income or pay counts as zero, so the
        // bill amount is never null.
        BigDecimal billAmount = incomeAmount.add(payAmount);
        checkActualBillPO.setIncomeAmount(incomeAmount);
        checkActualBillPO.setPayAmount(payAmount);
        checkActualBillPO.setBillAmount(billAmount);

        checkActualBillPO.setPayPlatformType(actualPayFlow.getPlatformType());
        String payPlatformName = payChannelMap .get(actualPayFlow.getPlatformType());
        checkActualBillPO.setPayPlatformName(payPlatformName);

        BigDecimal accountBalance = ObjectUtils.defaultIfNull(actualPayFlow.getAccountBalance(), BigDecimal.ZERO);
        checkActualBillPO.setAccountBalance(accountBalance);
        checkActualBillPO.setCheckStatus(MerchantCheckStatusEnum.TO_CHECK.getKey());
        checkActualBillPO.setSourceType(ActualSoureTypeEnum.ONLINE_ACTUAL.getKey());
        checkActualBillPO.setSourceTypeName(ActualSoureTypeEnum.ONLINE_ACTUAL.getValue());
        checkActualBillPO.setBillingTypeEnum(actualPayFlow.getBillingTypeEnum());

        String businessTypeName = platformBusinessMap.get(actualPayFlow.getBusinessTypeEnum());
        checkActualBillPO.setBusinessTypeName(businessTypeName);
        checkActualBillPO.setBusinessTypeEnum(actualPayFlow.getBusinessTypeEnum());

        String billingTypeName = platformFinanceMap.get(actualPayFlow.getBillingTypeEnum());
        checkActualBillPO.setBillingTypeName(billingTypeName);
        checkActualBillPO.setEntryTime(actualPayFlow.getEntryTime());
        checkActualBillPO.setRemark(actualPayFlow.getRemark());
        if (dto != null) {
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(dto.getChannelCode());
            checkActualBillPO.setPlatformCode(tableFlagByChannelCode.getCode());
            checkActualBillPO.setPlatformName(tableFlagByChannelCode.getName());
        }
        checkActualBillPO.setMerchantAccountNo(actualPayFlow.getMerchantAccountNo());
        // Like the channel version, the stored check status is the channel TO_CHECK key, which
        // replaces the merchant key set above.
        checkActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        checkActualBillPO.setStoreId(actualPayFlow.getStoreId());
        checkActualBillPO.setStoreCode(actualPayFlow.getStoreCode());
        checkActualBillPO.setStoreName(actualPayFlow.getStoreName());
        return checkActualBillPO;
    }
}
