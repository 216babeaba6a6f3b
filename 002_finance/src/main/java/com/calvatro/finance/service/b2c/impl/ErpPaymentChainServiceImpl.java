/*
 * Turns a key-value parameter string into reconciliation chain contexts and runs them through a
 * LiteFlow FlowExecutor. convertByStr validates and parses the string into an
 * ErpPaymentChainParamDTO holding the platform, the chain codes, a single date or a date range,
 * and merchant-account and store filters. generate builds one shared ErpPaymentChainDTO by running
 * fill steps in a fixed order: identity, dates, flow-type maps, platform account config and store
 * settings. It then copies that context once per requested chain. executeChain can refuse to start
 * while a running top check node exists, then runs the chain named by the context's ChainEnum. The
 * remaining public methods build channel parameter DTOs from a context, or default DTOs for
 * yesterday.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.b2c.SettingCheckRuleMapper;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.channel.config.PlatformAccountBookkeepingRuleMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.dto.b2c.PlatformPullFlowConfigDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleDetailDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.ChannelTaskTypeEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.ErpPaymentChainParamsEnum;
import com.calvatro.finance.model.enums.b2c.PaymentPlatformTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.b2c.SettingCheckRulePO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.common.util.StringUtils;
import com.yomahub.liteflow.core.FlowExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * 操作共用类
 */
@Component
public class ErpPaymentChainServiceImpl implements ErpPaymentChainService {
    private final Logger logger = LogUtils.getLogger(this.getClass());
    @Resource
    private SettingCheckRuleMapper settingCheckRuleMapper;
    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;
    @Resource
    private PlatformAccountBookkeepingRuleMapper platformAccountBookkeepingRuleMapper;
    @Resource
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;
    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;
    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;
    @Resource
    private ICheckNodeService checkNodeService;
    /**
     * Source of the latest checkBillMonth per store, used by queryStoreSnapshotDate.
     */
    @Resource
    private CheckSnapshotStatisticsMapper snapshotStatisticsMapper;
    /**
     * Runs the chain whose id is the ChainEnum code, with the ErpPaymentChainDTO as its parameter,
     * in executeChain.
     */
    @Resource
    private FlowExecutor flowExecutor;

    @Override
    public List<ErpPaymentChainDTO> generate(String params) throws Exception {
        // Parsing errors surface as VisibleException before any database query is made.
        ErpPaymentChainParamDTO paramDTO = convertByStr(params);
        return generate(paramDTO);
    }

    @Override
    public List<ErpPaymentChainDTO> generate(ErpPaymentChainParamDTO paramDTO) throws Exception {
        // Unknown chain codes were already dropped by convertByStr, so this list can be empty; the
        // shared context is still built, with its queries and possible exceptions, and an empty
        // list is returned.
        List<ChainEnum> chainEnums = paramDTO.getChainEnumList();
        // The shared context is built once, so every lookup runs once however many chains are
        // requested.
        ErpPaymentChainDTO commonDTO = generateCommon(paramDTO);
        List<ErpPaymentChainDTO> result = chainEnums.stream().map(p -> {
            ErpPaymentChainDTO eleDTO = new ErpPaymentChainDTO();
            // Each element starts from the shared fields and differs from the others only in the
            // chain enum set next.
            BeanCopierUtils.copy(commonDTO, eleDTO);
            eleDTO.setChainEnum(p);
            return eleDTO;
        }).collect(Collectors.toList());
        return result;
    }

    /**
     * The fill order matters. fillChannelAndStoreConfig copies the platform code set by
     * fillPlatformChannel into each store setting. Its freight decision reads the freight maps
     * built by fillFlowTypeList. fillPlatformConfig reads the date list built by fillDates.
     */
    private ErpPaymentChainDTO generateCommon(ErpPaymentChainParamDTO paramDTO) {
        ErpPaymentChainDTO dto = new ErpPaymentChainDTO();
        dto.setErpPaymentChainParamDTO(paramDTO);
        dto.setDoHistoryFlag(paramDTO.getDoHistoryFlag());
        dto.setPlatformCodeEnum(paramDTO.getPlatformCodeEnum());
        fillPlatformChannel(dto);
        fillDates(paramDTO, dto);
        fillFlowTypeList(dto);
        fillPlatformConfig(paramDTO, dto);
        fillChannelAndStoreConfig(dto);
        return dto;
    }

    @Override
    public ErpPaymentChainParamDTO convertByStr(String params) {
        logger.info("convertByStr params:{}", params);
        // This guard only looks for the key names as substrings of the raw string; the values
        // themselves are read from the parsed map and checked below.
        if (StringUtils.isBlank(params) || !params.contains(ErpPaymentChainParamsEnum.PLATFORM_CODE.getName()) || !params.contains(ErpPaymentChainParamsEnum.CHAIN.getName())) {
            throw new VisibleException("params或平台或渠道或待执行链不能为空");
        }
        Map<String, Object> map = com.calvatro.finance.utils.StringUtils.stringToMap(params);
        String platformCode = (String) map.get(ErpPaymentChainParamsEnum.PLATFORM_CODE.getName());
        // A code that getByCode cannot resolve is rejected here, so every later step can assume a
        // non-null platform enum.
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.getByCode(platformCode);
        if (platformCodeEnum == null) {
            throw new VisibleException("指定的平台或渠道不存在");
        }
        String chainCodesStr = (String) map.get(ErpPaymentChainParamsEnum.CHAIN.getName());
        // Codes are comma-separated, trimmed, deduplicated in first-seen order, and unknown ones
        // are skipped without error. For example, "c1, c2,,c1" gives the lookups for c1 and c2
        // only.
        List<ChainEnum> chainEnums = Arrays.stream(chainCodesStr.split(",")).map(String::trim)
                .filter(StringUtils::isNotEmpty)
                .distinct()
                .map(ChainEnum::getByCode)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        String dateStr = (String) map.get(ErpPaymentChainParamsEnum.DATE.getName());
        String startDateStr = (String) map.get(ErpPaymentChainParamsEnum.START_DATE.getName());
        String endDateStr = (String) map.get(ErpPaymentChainParamsEnum.END_DATE.getName());
        Date date = null;
        Date startDate = null;
        Date endDate = null;
        // Three date modes apply. An explicit date wins and the range keys are ignored. With no
        // date and no bounds the date defaults to yesterday. Exactly one bound is an error, and
        // two bounds form a validated range.
        if (dateStr == null) {
            // Counts how many range bounds were supplied: 0, 1 or 2.
            int resultCount = (null == startDateStr ? 0 : 1) + (null == endDateStr ? 0 : 1);
            if (resultCount == 0) {
                // Yesterday relative to the server clock, normalised by FinDateUtils.formatDate.
                date = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date()));
            } else if (resultCount == 1) {
                logger.warn("参数错误{}", JSONObject.toJSONString(map));
                throw new VisibleException(String.format("参数错误%s，请修正后重试", JSONObject.toJSONString(map)));
            } else {
                startDate = FinDateUtils.getDate(startDateStr);
                endDate = FinDateUtils.getDate(endDateStr);
                // Equal bounds pass; only an end strictly before the start is rejected.
                if (endDate.before(startDate)) {
                    logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                    throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
                }
                // The maximum span is stored as the enum's name and parsed as an integer here.
                Integer maxLength = Integer.valueOf(ErpPaymentChainParamsEnum.MAX_DATE_LIST_SIZE.getName());
                // The span is measured as the size of the day list that getDatesBetweenDays
                // returns, the same list fillDates later stores on the context.
                if (Integer.valueOf(DateUtils.getDatesBetweenDays(startDate, endDate).size()).compareTo(maxLength) > 0) {
                    logger.warn("参数错误，截止日期:{}和开始日期:{}间隔太长，不能超过{}天", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength);
                    throw new VisibleException(String.format("参数错误，截止日期%s和开始日期%s间隔太长，不能超过%s天，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength));
                }
            }
        } else {
            date = FinDateUtils.getDate(dateStr);
        }
        ErpPaymentChainParamDTO paramDTO = new ErpPaymentChainParamDTO();
        String merchantAccountNosStr = (String) map.get(ErpPaymentChainParamsEnum.MERCHANT_ACCOUNT_NO.getName());
        // When the key is absent or empty the list stays unset, and fillPlatformConfig then does
        // not filter by merchant account.
        if (StringUtils.isNotEmpty(merchantAccountNosStr)) {
            List<String> merchantAccountNoList = Arrays.stream(merchantAccountNosStr.split(","))
                    .map(String::trim)
                    .filter(StringUtils::isNotEmpty)
                    .distinct()
                    .collect(Collectors.toList());
            paramDTO.setMerchantAccountNoList(merchantAccountNoList);
        }
        String storeIdsStr = (String) map.get(ErpPaymentChainParamsEnum.STORE_ID.getName());
        if (StringUtils.isNotEmpty(storeIdsStr)) {
            // Entries go through Long.parseLong after trimming, so a non-numeric store id raises
            // NumberFormatException rather than a VisibleException.
            List<Long> storeIdList = Arrays.stream(storeIdsStr.split(","))
                    .map(String::trim)
                    .filter(StringUtils::isNotEmpty)
                    .distinct()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
            paramDTO.setStoreIdList(storeIdList);
        }
        // The raw string is kept on the DTO alongside the parsed fields.
        paramDTO.setParams(params);
        paramDTO.setPlatformCodeEnum(platformCodeEnum);
        paramDTO.setChainEnumList(chainEnums);
        paramDTO.setDate(date);
        paramDTO.setStartDate(startDate);
        paramDTO.setEndDate(endDate);

        // Only the presence of the key matters: any non-null value under it, whatever its content,
        // sets the flag to true.
        paramDTO.setDoHistoryFlag(null != map.get(ErpPaymentChainParamsEnum.DO_HISTORY_FLAG.getName()));
        return paramDTO;
    }

    /**
     * 填充平台或渠道信息
     *
     * @param dto
     * @return
     */
    private ErpPaymentChainDTO fillPlatformChannel(ErpPaymentChainDTO dto) {
        // A platform enum is collapsed to the generic PLATFORM code and name and leaves the
        // channel fields unset. A channel enum fills both the platform and the channel fields with
        // its own code and name.
        PlatformCodeEnum platformCodeEnum = dto.getPlatformCodeEnum();
        if (platformCodeEnum.getIsPlatform()) {
            dto.setPlatformCode(PlatformCodeEnum.PLATFORM.getCode());
            dto.setPlatformName(PlatformCodeEnum.PLATFORM.getName());
        } else {
            dto.setPlatformCode(platformCodeEnum.getCode());
            dto.setPlatformName(platformCodeEnum.getName());
            dto.setChannelCode(platformCodeEnum.getCode());
            dto.setChannelName(platformCodeEnum.getName());
        }
        return dto;
    }

    /**
     * A single date gives identical start and end dates. Otherwise both bounds must be present on
     * the param DTO, and they are checked again after normalisation.
     */
    private ErpPaymentChainDTO fillDates(ErpPaymentChainParamDTO paramDTO, ErpPaymentChainDTO dto) {
        Date date = paramDTO.getDate();
        if (null != date) {
            dto.setStartDate(FinDateUtils.formatDate(date));
            dto.setEndDate(FinDateUtils.formatDate(date));
        } else {
            Date startDate = FinDateUtils.formatDate(paramDTO.getStartDate());
            Date endDate = FinDateUtils.formatDate(paramDTO.getEndDate());

            // Repeats the order check on the normalised values, because
            // generate(ErpPaymentChainParamDTO) can be called without going through convertByStr.
            if (endDate.before(startDate)) {
                logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
            }
            dto.setStartDate(startDate);
            dto.setEndDate(endDate);
        }
        // The day list is always derived from the final start and end, so a single date yields a
        // one-day span.
        dto.setDateList(DateUtils.getDatesBetweenDays(dto.getStartDate(), dto.getEndDate()));
        return dto;
    }

    private ErpPaymentChainDTO fillFlowTypeList(ErpPaymentChainDTO dto) {
        PlatformCodeEnum platformCodeEnum = dto.getPlatformCodeEnum();
        // Platforms read every rule of the PLATFORM setting type, while a channel reads only the
        // rule whose settingCode equals its own code.
        SettingTypeEnum settingType = platformCodeEnum.getIsPlatform() ? SettingTypeEnum.PLATFORM : SettingTypeEnum.CHANNEL;
        String platformOrChannelCode = platformCodeEnum.getIsPlatform() ? null : platformCodeEnum.getCode();
        // The Q constructor arguments are the columns selected; the eq calls add filters.
        QueryParam queryParam = new Q("settingCode", "businessType", "walletBusinessType", "freightWalletBusinessType", "freightBusinessType")
                .eq("settingType", settingType.getValue());
        if (platformOrChannelCode != null) {
            queryParam.eq("settingCode", platformOrChannelCode);
        }
        List<SettingCheckRulePO> settingCheckRulePOList = settingCheckRuleMapper.list(queryParam);
        // No matching check rule is a hard error, so nothing later has to handle missing flow-type
        // maps.
        if (CollectionUtils.isEmpty(settingCheckRulePOList)) {
            logger.warn("没有符合条件的对账规则配置, 平台或渠道编码:{}", platformOrChannelCode);
            throw new VisibleException(String.format("参数错误，没有符合条件的对账规则配置,平台或渠道编码:%s，请修正后重试", platformOrChannelCode));
        }

        Map<PlatformCodeEnum, List<Integer>> onlineActualFlowTypeMap = new HashMap<>();
        Map<PlatformCodeEnum, List<Integer>> onlineWalletFlowTypeMap = new HashMap<>();
        Map<PlatformCodeEnum, List<Integer>> freightActualFlowTypeMap = new HashMap<>();
        Map<PlatformCodeEnum, List<Integer>> freightWalletFlowTypeMap = new HashMap<>();
        // Each rule is keyed by the enum resolved from its settingCode, and a later rule with the
        // same code overwrites an earlier one in all four maps.
        settingCheckRulePOList.forEach(p -> {
            onlineActualFlowTypeMap.put(PlatformCodeEnum.getByCode(p.getSettingCode()), getListFromPOByField(p, SettingCheckRulePO::getBusinessType));
            onlineWalletFlowTypeMap.put(PlatformCodeEnum.getByCode(p.getSettingCode()), getListFromPOByField(p, SettingCheckRulePO::getWalletBusinessType));
            freightActualFlowTypeMap.put(PlatformCodeEnum.getByCode(p.getSettingCode()), getListFromPOByField(p, SettingCheckRulePO::getFreightBusinessType));
            freightWalletFlowTypeMap.put(PlatformCodeEnum.getByCode(p.getSettingCode()), getListFromPOByField(p, SettingCheckRulePO::getFreightWalletBusinessType));
        });
        dto.setOnlineActualFlowTypeMap(onlineActualFlowTypeMap);
        dto.setOnlineWalletFlowTypeMap(onlineWalletFlowTypeMap);
        dto.setFreightActualFlowTypeMap(freightActualFlowTypeMap);
        dto.setFreightWalletFlowTypeMap(freightWalletFlowTypeMap);
        return dto;
    }

    /**
     * Parses a comma-separated column into distinct integers, trimmed and in first-seen order. For
     * example, "3, 5,,3" gives [3, 5]. An empty or null column returns null rather than an empty
     * list. A non-numeric entry throws NumberFormatException.
     */
    private List<Integer> getListFromPOByField(SettingCheckRulePO po, Function<SettingCheckRulePO, String> func) {
        String value = func.apply(po);
        if (StringUtils.isNotEmpty(value)) {
            return Arrays.stream(func.apply(po).split(","))
                    .map(String::trim)
                    .filter(ObjectUtil::isNotEmpty)
                    .distinct()
                    .mapToInt(Integer::parseInt)
                    .boxed()
                    .collect(Collectors.toList());
        }
        return null;
    }

    /**
     * 平台才需要填充, 渠道的参数在执行任务时查询
     *
     * @param paramDTO
     * @return
     */
    private ErpPaymentChainDTO fillPlatformConfig(ErpPaymentChainParamDTO paramDTO, ErpPaymentChainDTO dto) {
        PlatformCodeEnum platformCodeEnum = dto.getPlatformCodeEnum();
        // Channels leave the platform fields unset here and get their parameters when the task
        // runs.
        if (!platformCodeEnum.getIsPlatform()) {
            return dto;
        }
        String platformCode = platformCodeEnum.getCode();
        // Only accounts with status NORMAL are read; the merchant-account filter is added only
        // when the caller supplied one.
        QueryParam queryParam = new Q("id", "paymentPlatformType", "paymentPlatformName", "merchantAccountNo", "appId", "refCompanyRuleId", "accountMainName", "erpFlag", "accountPeriod", "initBalance")
                .eq("status", FinCommonEnum.NORMAL.getKey());
        List<String> merchantAccountNoList = paramDTO.getMerchantAccountNoList();
        if (CollectionUtil.isNotEmpty(merchantAccountNoList)) {
            queryParam.in("merchantAccountNo", merchantAccountNoList);
        }
        // The generic PLATFORM code takes accounts of every payment platform type; any other
        // platform code narrows to accounts whose paymentPlatformType equals that code.
        if (!(SettingTypeEnum.PLATFORM.getCode()).equals(platformCodeEnum.getCode())) {
            queryParam.eq("paymentPlatformType", platformCodeEnum.getCode());
        }
        List<PlatformAccountBookkeepingRulePO> list = platformAccountBookkeepingRuleMapper.list(queryParam);
        if (CollectionUtils.isEmpty(list)) {
            logger.warn("没有符合条件的平台对账规则的平台和商户号, platformCode:{}, merchantAccountNo:{}", platformCode, merchantAccountNoList);
            throw new VisibleException(String.format("参数错误，没有符合条件的平台对账规则,platformCode:%s, merchantAccountNo:%s，请修正后重试", platformCode, merchantAccountNoList));
        }
        List<PlatformPullFlowConfigDTO> platformPullFlowConfigs = list.stream().map(p -> {
            PlatformPullFlowConfigDTO configDTO = new PlatformPullFlowConfigDTO();
            // The numeric type is turned into a string because PaymentPlatformTypeEnum is looked
            // up by string code.
            configDTO.setPaymentPlatformTypeEnum(PaymentPlatformTypeEnum.getByCode(String.valueOf(p.getPaymentPlatformType())));
            configDTO.setAppId(p.getAppId());
            configDTO.setMerchantCode(p.getMerchantAccountNo());
            return configDTO;
        }).collect(Collectors.toList());
        dto.setPlatformPullFlowConfigList(platformPullFlowConfigs);

        // All company bookkeeping rules are loaded unfiltered and keyed by id. Collectors.toMap
        // throws IllegalStateException if two rows share an id.
        List<CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOS = companyBookkeepingBaseRuleMapper.list(new Q());
        Map<Long, CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOMap = companyBookkeepingBaseRulePOS.stream().collect(Collectors.toMap(CompanyBookkeepingBaseRulePO::getId, Function.identity()));
        List<PlatformParamDTO> platformParamDTOList = buildPlatformParamDTO(list, companyBookkeepingBaseRulePOMap);
        dto.setPlatformParamList(platformParamDTOList);

        // The platform base parameters start as a copy of the context, then take yesterday as the
        // current date and the context's date list as their dates.
        PlatformBaseParamDTO platformBaseParamDTO = new PlatformBaseParamDTO();
        BeanCopierUtils.copy(dto, platformBaseParamDTO);
        platformBaseParamDTO.setCurrentDate(FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date())));
        platformBaseParamDTO.setDates(dto.getDateList());
        platformBaseParamDTO.setPlatformParamList(platformParamDTOList);
        dto.setPlatformBaseParamDTO(platformBaseParamDTO);
        return dto;
    }

    /**
     * Builds one PlatformParamDTO per account rule, in query order. Each rule's refCompanyRuleId
     * must match a loaded company rule, or the lookup returns null and reading its company code
     * throws NullPointerException.
     */
    private List<PlatformParamDTO> buildPlatformParamDTO(List<PlatformAccountBookkeepingRulePO> list, Map<Long, CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOMap) {
        List<PlatformParamDTO> result = new ArrayList<>(list.size());
        for (PlatformAccountBookkeepingRulePO rulePO : list) {
            PlatformParamDTO platformParamDTO = new PlatformParamDTO();
            // erpFlag is split on commas without trimming or deduplication, unlike the store-level
            // erpFlag list.
            platformParamDTO.setErpFlag(Arrays.asList(rulePO.getErpFlag().split(",")));
            platformParamDTO.setPaymentPlatformType(rulePO.getPaymentPlatformType());
            platformParamDTO.setPaymentPlatformName(rulePO.getPaymentPlatformName());
            platformParamDTO.setMerchantAccountNo(rulePO.getMerchantAccountNo());
            platformParamDTO.setAccountMain(rulePO.getRefCompanyRuleId());
            platformParamDTO.setAccountMainName(rulePO.getAccountMainName());
            platformParamDTO.setAppId(rulePO.getAppId());
            platformParamDTO.setEasCompanyCode(companyBookkeepingBaseRulePOMap.get(rulePO.getRefCompanyRuleId().longValue()).getEasCompanyCode());
            platformParamDTO.setInitBalance(rulePO.getInitBalance());
            result.add(platformParamDTO);
        }
        return result;
    }

    /**
     * 填充渠道和店铺配置，平台渠道和渠道执行任务时填充
     *
     * @param dto
     * @return
     */
    @Override
    public ErpPaymentChainDTO fillChannelAndStoreConfig(ErpPaymentChainDTO dto) {
        // This step is public so the same store lookup can also run at task time. Platforms query
        // rules of the PLATFORM type across all channels; a channel narrows the query to its own
        // channel code. Optional store ids narrow it further.
        PlatformCodeEnum platformCodeEnum = dto.getPlatformCodeEnum();
        SettingTypeEnum settingType = SettingTypeEnum.PLATFORM;
        String channelCode = null;
        if (!platformCodeEnum.getIsPlatform()) {
            settingType = SettingTypeEnum.CHANNEL;
            channelCode = platformCodeEnum.getCode();
        }
        QueryParam queryParam = new Q("channelCode", "channelName", "storeId", "storeCode", "storeName", "erpFlag", "merchantAccountNo", "actualCheckCode", "erpCheckCode", "checkStartMonth", "initJson", "businessLine", "snapshotType")
                .eq("ruleType", settingType.getValue())
                .eq("status", FinCommonEnum.NORMAL.getKey());
        if (StringUtils.isNotEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
        }
        List<Long> paramStoreIdList = dto.getErpPaymentChainParamDTO().getStoreIdList();
        if (CollectionUtils.isNotEmpty(paramStoreIdList)) {
            queryParam.in("storeId", paramStoreIdList);
        }
        List<SettingStoreRulePO> settingCheckRulePOList = settingStoreRuleMapper.list(queryParam);
        // No matching store rule aborts context building with a VisibleException.
        if (ObjectUtil.isEmpty(settingCheckRulePOList)) {
            logger.warn("没有符合条件的平台渠道规则的对账规则配置, channelCode:{}", platformCodeEnum.getCode());
            throw new VisibleException(String.format("参数错误，没有符合条件的平台渠道规则的对账规则配置,channelCode:%s，请修正后重试", platformCodeEnum.getCode()));
        }
        // Latest snapshot month per store, fetched once for all stores found above instead of once
        // per store.
        Map<Long, Date> storeSnapshotMap = queryStoreSnapshotDate(settingCheckRulePOList.stream().map(SettingStoreRulePO::getStoreId).collect(Collectors.toSet()));
        List<StoreSettingDTO> storeSettingDTOList = settingCheckRulePOList.stream().map(p -> {
            StoreSettingDTO storeSettingDTO = new StoreSettingDTO();
            BeanCopierUtils.copy(p, storeSettingDTO);
            // The platform code copied here is what fillNeedSplitFreight resolves back into an
            // enum, so fillPlatformChannel must already have run.
            storeSettingDTO.setPlatformCode(dto.getPlatformCode());
            storeSettingDTO.setPlatformName(dto.getPlatformName());
            storeSettingDTO.setNeedSplitFreight(fillNeedSplitFreight(storeSettingDTO, dto));
            // Stores that have never been snapshotted fall back to the date that
            // getPreMonthFistDay computes from their checkStartMonth.
            Date toCheckStartMonth = com.calvatro.finance.utils.DateUtils.getPreMonthFistDay(p.getCheckStartMonth());
            storeSettingDTO.setLastSnapshotMonth(storeSnapshotMap.getOrDefault(p.getStoreId(), toCheckStartMonth));
            // Flags are trimmed, blanks dropped and duplicates removed. For example, "A, B,,A"
            // gives [A, B].
            storeSettingDTO.setErpFlagList(Arrays.stream(p.getErpFlag().split(",")).map(String::trim).filter(ObjectUtil::isNotEmpty).distinct().collect(Collectors.toList()));
            return storeSettingDTO;
        }).collect(Collectors.toList());
        dto.setStoreSettingDTOList(storeSettingDTOList);
        return dto;
    }

    /**
     * 是否需要解析运费，渠道只有配置运费时才需要
     *
     * @param storeSettingDTO
     * @param dto
     * @return
     */
    private boolean fillNeedSplitFreight(StoreSettingDTO storeSettingDTO, ErpPaymentChainDTO dto) {
        // 平台默认解析运费
        boolean needSplitFreight = true;
        // The flag is written to the setting before the early return, so a platform store leaves
        // with true already set.
        storeSettingDTO.setNeedSplitFreight(needSplitFreight);
        // For a channel this resolves to the channel's own enum, the same key fillFlowTypeList
        // used for its maps.
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.getByCode(storeSettingDTO.getPlatformCode());
        if (platformCodeEnum.getIsPlatform()) {
            return needSplitFreight;
        }
        // A channel needs freight splitting unless both its freight actual-flow list and its
        // freight wallet list are absent or empty; one non-empty list is enough to keep it true.
        if (CollectionUtils.isEmpty(dto.getFreightActualFlowTypeMap().get(platformCodeEnum))
                && CollectionUtils.isEmpty(dto.getFreightWalletFlowTypeMap().get(platformCodeEnum))) {
            needSplitFreight = false;
        }
        storeSettingDTO.setNeedSplitFreight(needSplitFreight);
        return needSplitFreight;
    }

    @Override
    public Map<Long, Date> queryStoreSnapshotDate(Set<Long> storeIds) {
        // Stores without snapshot rows are simply absent from the result, which lets callers use
        // getOrDefault.
        Map<Long, Date> result = new HashMap<>(8);
        // Groups the snapshot statistics by store and selects the maximum checkBillMonth, aliasing
        // both columns so the map keys are storeId and checkBillMonth.
        List<Map<String, Object>> checkBillMonthMaps = snapshotStatisticsMapper.listForMap(new Q()
                .select("storeId", "storeId")
                .select("max(checkBillMonth)", "checkBillMonth")
                .in("storeId", storeIds)
                .groupBy("storeId"));
        if (CollectionUtils.isNotEmpty(checkBillMonthMaps)) {
            // Rows whose maximum month is null are skipped. The store id goes through
            // String.valueOf before parsing, so whatever numeric type the mapper returns becomes a
            // Long key.
            checkBillMonthMaps.forEach(e -> Optional.ofNullable(e.get("checkBillMonth")).ifPresent(x -> result.put(Long.parseLong(String.valueOf(e.get("storeId"))), (Date) x)));
        }
        return result;
    }

    @Override
    public ChannelBaseParamDTO generateChannelBaseParamDTO(ErpPaymentChainDTO dto) {
        // Copies the context, sets yesterday as the current date and uses the context's date list.
        // Store settings must already be filled, because their store ids narrow the channel rule
        // query.
        ChannelBaseParamDTO result = new ChannelBaseParamDTO();
        BeanCopierUtils.copy(dto, result);
        result.setCurrentDate(FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date())));
        result.setDates(dto.getDateList());
        List<StoreSettingDTO> storeSettingDTOList = dto.getStoreSettingDTOList();
        List<Long> storeIdList = storeSettingDTOList.stream().map(StoreSettingDTO::getStoreId).collect(Collectors.toList());
        // For a platform context the channel code is unset by fillPlatformChannel, so the query
        // filters on that null value.
        List<ChannelParamDTO> channelParamList = this.buildChannelParam(dto.getChannelCode(), storeIdList);
        result.setChannelParamList(channelParamList);
        return result;
    }

    @Override
    public ChannelBaseParamDTO getDefaultChannelBaseParamDTO() {
        ChannelBaseParamDTO dto = new ChannelBaseParamDTO();
        // The dates, start and end are all yesterday, while the current date is the start of today
        // as returned by getStartTime; generate-based DTOs use yesterday for the current date
        // instead.
        Date yesterday = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date()));
        dto.setDates(Collections.singletonList(yesterday));
        dto.setStartDate(yesterday);
        dto.setEndDate(yesterday);
        dto.setCurrentDate(FinDateUtils.getStartTime(new Date()));
        dto.setDoHistoryFlag(false);
        // Defaults to the All channel task type and to no history run.
        dto.setChannelTaskTypeEnum(ChannelTaskTypeEnum.All);
        return dto;
    }

    @Override
    public PlatformBaseParamDTO getDefaultPlatformBaseParamDTO() {
        // Same defaults as the channel version, without a task type.
        PlatformBaseParamDTO dto = new PlatformBaseParamDTO();
        Date yesterday = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date()));
        dto.setDates(Collections.singletonList(yesterday));
        dto.setStartDate(yesterday);
        dto.setEndDate(yesterday);
        dto.setCurrentDate(FinDateUtils.getStartTime(new Date()));
        dto.setDoHistoryFlag(false);
        return dto;
    }

    @Override
    @ErrorMessage(messageTemplate = "执行任务出错，平台[platformName]：【[platformCode]】,渠道[channelName]：【[channelCode]】, 日期：【[startDate]】~【[endDate]】，店铺[storeName]：【[storeId]】，[e.toString]", sendRobot = true)
    public void executeChain(ErpPaymentChainDTO erpPaymentChainDTO, Boolean... toCheckFlag) {
        // Only an explicit Boolean.FALSE as the first vararg skips the running-task check; calling
        // with no flag, true or null keeps it.
        Boolean toCheck = true;
        if (toCheckFlag.length > 0 && Boolean.FALSE.equals(toCheckFlag[0])) {
            toCheck = false;
        }
        if (toCheck) {
            List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
            Long storeId = null;
            // A store id is passed only when the context holds exactly one store setting;
            // otherwise the check is made with a null store id.
            if (CollectionUtils.isNotEmpty(storeSettingDTOList) && 1 == storeSettingDTOList.size()) {
                storeId = storeSettingDTOList.get(0).getStoreId();
            }
            // A non-null node means a matching task is still running, and this call refuses to
            // start another one.
            CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(erpPaymentChainDTO.getPlatformCodeEnum(), storeId);
            if (checkNodePO != null) {
                throw new VisibleException(String.format("存在执行中的任务，请稍后再试！任务:%s", JSONObject.toJSONString(checkNodePO)));
            }
        }
        // execute2Resp returns a response instead of throwing. A failed response is turned into a
        // VisibleException whose message is the string form of its cause, and a successful one is
        // ignored.
        Optional.of(flowExecutor.execute2Resp(erpPaymentChainDTO.getChainEnum().getCode(), erpPaymentChainDTO))
                .filter(r -> !r.isSuccess())
                .ifPresent(r -> {
                    throw new VisibleException(String.valueOf(r.getCause()));
                });
    }

    /**
     * Reads NORMAL channel check rules for one channel code, optionally narrowed to stores. When
     * nothing matches it logs and returns an empty list instead of throwing.
     */
    private List<ChannelParamDTO> buildChannelParam(String channelCode, List<Long> storeIdList) {
        QueryParam eq = new Q("channelCode", "erpFlag", "channelName", "storeId", "storeCode", "storeName", "accountPeriod", "id", "initJson")
                .eq("status", FinCommonEnum.NORMAL.getKey())
                .eq("channelCode", channelCode);
        if (CollectionUtils.isNotEmpty(storeIdList)) {
            eq.in("storeId", storeIdList);
        }
        List<ChannelCheckRulePO> list = channelCheckRuleMapper.list(eq);
        if (CollectionUtils.isEmpty(list)) {
            logger.warn("没有符合条件的渠道对账规则, channelCode:{}, storeId:{}", channelCode, storeIdList);
            return Collections.emptyList();
        }
        // Rule details are fetched for all matched rule ids in a single query, again limited to
        // NORMAL status.
        List<Long> ids = list.stream().map(ChannelCheckRulePO::getId).collect(Collectors.toList());
        QueryParam detail = new Q("ruleId", "merchantNo", "appId", "financeType", "businessType", "collectionOfPaymentType", "offlineBusinessTypes")
                .in("ruleId", ids)
                .eq("status", FinCommonEnum.NORMAL.getKey());
        List<ChannelCheckRuleDetailPO> detailList = channelCheckRuleDetailMapper.list(detail);
        // Called only after the empty check above, which the helper relies on when it reads the
        // first rule.
        Map<Long, SettingStoreRulePO> settingStoreRulePOMap = this.getLongSettingStoreRulePOMap(list);
        return buildChannelPullRule(list, detailList, settingStoreRulePOMap);
    }

    /**
     * The channel code comes from the first rule; all rules share it because buildChannelParam
     * filtered them by one channel code. When several store rules exist for a store, the first one
     * returned is kept. With no matches an empty map is returned.
     */
    private Map<Long, SettingStoreRulePO> getLongSettingStoreRulePOMap(List<ChannelCheckRulePO> list) {
        Map<Long, SettingStoreRulePO> settingStoreRulePOMap = new HashMap<>(list.size());
        QueryParam settingStoreRuleParam = new Q("storeId", "initJson")
                .eq("status", FinCommonEnum.NORMAL.getKey()).eq("channelCode", list.get(0).getChannelCode())
                .in("storeId", list.stream().map(ChannelCheckRulePO::getStoreId).collect(Collectors.toSet()));
        List<SettingStoreRulePO> settingStoreRulePOList = settingStoreRuleMapper.list(settingStoreRuleParam);
        if (CollectionUtils.isNotEmpty(settingStoreRulePOList)) {
            settingStoreRulePOMap = settingStoreRulePOList.stream().collect(Collectors.toMap(SettingStoreRulePO::getStoreId, Function.identity(), (o1, o2) -> o1));
        }
        return settingStoreRulePOMap;
    }

    private List<ChannelParamDTO> buildChannelPullRule(List<ChannelCheckRulePO> list, List<ChannelCheckRuleDetailPO> detailList, Map<Long, SettingStoreRulePO> settingStoreRulePOMap) {
        List<ChannelParamDTO> result = new ArrayList<>(list.size());
        // Only details with a non-empty collectionOfPaymentType are used, and the first such
        // detail per rule id wins.
        Map<Long, ChannelCheckRuleDetailPO> channelCheckRuleDetailMap = detailList.stream().filter(p -> !ObjectUtils.isEmpty(p.getCollectionOfPaymentType())).collect(Collectors.toMap(ChannelCheckRuleDetailPO::getRuleId, Function.identity(), (o1, o2) -> o1));
        for (ChannelCheckRulePO channelCheckRulePO : list) {
            ChannelParamDTO channelParamDTO = new ChannelParamDTO();
            channelParamDTO.setChannelCode(channelCheckRulePO.getChannelCode());
            channelParamDTO.setChannelName(channelCheckRulePO.getChannelName());
            Long storeId = channelCheckRulePO.getStoreId();
            channelParamDTO.setStoreId(storeId);
            channelParamDTO.setStoreName(channelCheckRulePO.getStoreName());
            channelParamDTO.setStoreCode(channelCheckRulePO.getStoreCode());
            // Order flags are split on commas and deduplicated but not trimmed.
            channelParamDTO.setOrderFlagList(Arrays.stream(channelCheckRulePO.getErpFlag().split(",")).distinct().collect(Collectors.toList()));
            String initJson = channelCheckRulePO.getInitJson();
            // A store setting's initJson, when a setting exists for the store, replaces the rule's
            // own initJson.
            if (ObjectUtil.isNotEmpty(settingStoreRulePOMap.get(storeId))) {
                initJson = settingStoreRulePOMap.get(storeId).getInitJson();
            }
            channelParamDTO.setInitJson(initJson);
            Long ruleId = channelCheckRulePO.getId();
            ChannelCheckRuleDetailPO channelCheckRuleDetailPO = channelCheckRuleDetailMap.get(ruleId);
            // Rules with no qualifying detail are still returned, just without detail parameters.
            if (channelCheckRuleDetailPO != null) {
                channelParamDTO.setChannelRuleDetailDTO(buildChannelRuleDetailDTO(channelCheckRuleDetailPO));
            }
            result.add(channelParamDTO);
        }
        return result;
    }

    /**
     * Converts comma-separated detail columns into lists. businessType is required, while the
     * other columns are parsed only when non-empty. Entries are not trimmed, so numeric lists must
     * be written without spaces for Integer.parseInt to accept them. For example, "1,2,1" gives
     * [1, 2].
     */
    private ChannelRuleDetailDTO buildChannelRuleDetailDTO(ChannelCheckRuleDetailPO channelCheckRuleDetailPO) {
        ChannelRuleDetailDTO channelRuleDetailDTO = new ChannelRuleDetailDTO();
        channelRuleDetailDTO.setBillType(channelCheckRuleDetailPO.getCollectionOfPaymentType());
        channelRuleDetailDTO.setBusinessTypeList(Arrays.stream(channelCheckRuleDetailPO.getBusinessType().split(",")).distinct().mapToInt(Integer::parseInt).boxed().collect(Collectors.toList()));
        if (ObjectUtil.isNotEmpty(channelCheckRuleDetailPO.getFinanceType())) {
            channelRuleDetailDTO.setAccountTypeList(Arrays.stream(channelCheckRuleDetailPO.getFinanceType().split(",")).distinct().mapToInt(Integer::parseInt).boxed().collect(Collectors.toList()));
        }
        if (ObjectUtil.isNotEmpty(channelCheckRuleDetailPO.getAppId())) {
            channelRuleDetailDTO.setAppIdList(Arrays.stream(channelCheckRuleDetailPO.getAppId().split(",")).distinct().collect(Collectors.toList()));
        }
        if (org.apache.commons.lang.StringUtils.isNotEmpty(channelCheckRuleDetailPO.getMerchantNo())) {
            channelRuleDetailDTO.setMerchantAccountNoList(Arrays.stream(channelCheckRuleDetailPO.getMerchantNo().split(",")).distinct().collect(Collectors.toList()));
        }
        if (org.apache.commons.lang.StringUtils.isNotEmpty(channelCheckRuleDetailPO.getOfflineBusinessTypes())) {
            channelRuleDetailDTO.setOfflineBusinessTypeList(Arrays.stream(channelCheckRuleDetailPO.getOfflineBusinessTypes().split(",")).distinct().mapToInt(Integer::parseInt).boxed().collect(Collectors.toList()));
        }
        return channelRuleDetailDTO;
    }
}
