/*
 * Builds and runs ERP purchase settlement chains. convertByStr parses a raw parameter string into
 * a parameter DTO. generate turns that DTO into one shared chain DTO, carrying the date range and
 * per-company configuration, and then clones it once for each requested chain. Building the shared
 * DTO joins range configs, tax and organisation configs, company base rules, ERP organisation
 * records and supplier check configs by bookkeeping company id, and any gap aborts with a
 * VisibleException. executeChain runs one of the generated DTOs through the LiteFlow executor
 * under its chain code, first refusing to start while the check-node service reports a running
 * task for the same scope unless the caller turns that check off.
 */
package com.calvatro.finance.service.erp.purchase.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingDetailMapper;
import com.calvatro.finance.business.mapper.erp.purchase.PurchaseBookkeepingCompanyConfigMapper;
import com.calvatro.finance.business.mapper.erp.purchase.SupplierCheckInfoConfigMapper;
import com.calvatro.finance.model.dto.erp.ErpOrgDoc;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainParamDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.SupplierCheckInfoConfigDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2b.ErpOmsChainParamsEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainParamsEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseTaxOrgTypeEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingCompanyConfigPO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingRangeConfigVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementChainService;
import com.calvatro.finance.service.erp.purchase.PurchaseBookkeepingRangeConfigService;
import com.calvatro.finance.utils.StringUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ErpPurchaseSettlementChainServiceImpl implements ErpPurchaseSettlementChainService {

    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Used only by executeChain, to look up an in-progress ERP purchase task before a chain is
     * started.
     */
    @Resource
    private ICheckNodeService checkNodeService;
    /**
     * Runs a chain by its code, with the chain DTO as the request data that the chain's components
     * receive.
     */
    @Resource
    private FlowExecutor flowExecutor;
    /**
     * Supplies the data range configs that decide which bookkeeping companies and config types a
     * run covers.
     */
    @Resource
    private PurchaseBookkeepingRangeConfigService purchaseBookkeepingRangeConfigService;
    /**
     * Reads the per-company rows that hold either zero tax rates or organisation names, told apart
     * by their type field.
     */
    @Resource
    private PurchaseBookkeepingCompanyConfigMapper purchaseBookkeepingCompanyConfigMapper;
    /**
     * Reads company base rules keyed by the same id as the bookkeeping company, for voucher and
     * department settings.
     */
    @Resource
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;
    @Resource
    private SupplierCheckInfoConfigMapper supplierCheckInfoConfigMapper;
    /**
     * Used to resolve the configured organisation names to ERP organisation records.
     */
    @Resource
    private ErpPurchaseBookkeepingDetailMapper erpPurchaseBookkeepingDetailMapper;

    /**
     * String entry point: parsing and all parameter validation happen in convertByStr, so
     * malformed input fails before any configuration query runs.
     */
    @Override
    public List<ErpPurchaseSettlementChainDTO> generate(String params) throws Exception {
        // 参数处理
        ErpPurchaseSettlementChainParamDTO paramDTO = convertByStr(params);
        return generate(paramDTO);
    }

    /**
     * 生成ERP购进结算链
     */
    @Override
    public List<ErpPurchaseSettlementChainDTO> generate(ErpPurchaseSettlementChainParamDTO paramDTO) throws Exception {
        // The shared DTO is built once, so every configuration query runs a single time no matter
        // how many chains were requested.
        logger.info("ErpPurchase generate with paramDTO:{}", JSONObject.toJSONString(paramDTO));
        List<ErpPurchaseSettlementChainEnum> chainEnums = paramDTO.getChainEnumList();
        // 通用dto
        ErpPurchaseSettlementChainDTO commonDTO = generateCommon(paramDTO);

        // 待执行链
        List<ErpPurchaseSettlementChainDTO> result = chainEnums.stream().map(p -> {
            // Each requested chain gets its own DTO, filled from the shared one and differing only
            // in chainEnum; for example, chain codes "A,B" yield two DTOs, one per chain.
            ErpPurchaseSettlementChainDTO eleDTO = new ErpPurchaseSettlementChainDTO();
            BeanCopierUtils.copy(commonDTO, eleDTO);
            eleDTO.setChainEnum(p);
            return eleDTO;
        }).collect(Collectors.toList());
        return result;
    }



    @Override
    public void executeChain(ErpPurchaseSettlementChainDTO dto, Boolean... toCheckFlag) {
        logger.info("erp purchase executeChain dto:{}",JSONObject.toJSONString(dto));
        Boolean toCheck = true;
        if(toCheckFlag.length > 0 && Boolean.FALSE.equals(toCheckFlag[0])){
            toCheck = false;
        }
        // The lookup key defaults to the platform-wide code and name with no store id, so a
        // multi-company run is matched at platform level.
        if(toCheck){
            List<ErpPurchaseSettlementCompanyConfigDTO> companyConfigDTOList = dto.getPurchaseSettlementCompanyConfigDTOList();
            CheckNodePO param = new CheckNodePO();
            param.setType(CheckNodeEnum.ERP_PURCHASE.getKey());
            param.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
            param.setPlatformName(SettingTypeEnum.PLATFORM.getName());
            param.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
            param.setChannelName(SettingTypeEnum.PLATFORM.getName());
            // With exactly one company config, the key is narrowed to that company's bookkeeping
            // business and company id, so the lookup is scoped to that company.
            if(CollectionUtils.isNotEmpty(companyConfigDTOList) && 1 == companyConfigDTOList.size()){
                ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = companyConfigDTOList.get(0);
                param.setPlatformCode(String.valueOf(companyConfigDTO.getBookkeepingBusiness()));
                param.setPlatformName(companyConfigDTO.getBookkeepingBusinessName());
                param.setChannelCode(String.valueOf(companyConfigDTO.getBookkeepingBusiness()));
                param.setChannelName(companyConfigDTO.getBookkeepingBusinessName());
                param.setStoreId(companyConfigDTO.getBookkeepingCompanyId());
                param.setStoreName(companyConfigDTO.getBookkeepingCompanyName());
            }
            CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(param);
            logger.info("executeChain param:{}, checkNodePO:{}",JSONObject.toJSONString(param),JSONObject.toJSONString(checkNodePO));
            // Any running task found aborts before the chain starts; the message shows the
            // platform name and store id, and the store id is null for a platform-wide run.
            if (checkNodePO != null) {
                throw new VisibleException(String.format("存在执行中%s-%s-ERP购进结算的任务，请稍后再试！任务:%s",
                        param.getPlatformName(),param.getStoreId(),JSONObject.toJSONString(checkNodePO)));
            }
        }
        // execute2Resp reports failure through the response instead of throwing, so failure is
        // checked below and rethrown as a RuntimeException that keeps the original cause.
        LiteflowResponse response = flowExecutor.execute2Resp(dto.getChainEnum().getCode(), dto);
        if (!response.isSuccess()) {
            logger.warn("ERP购进结算chain执行失败, chain:{}", dto.getChainEnum().getCode(), response.getCause());
            throw new RuntimeException(String.format("ERP购进结算chain执行失败, chain:%s", dto.getChainEnum().getCode()), response.getCause());
        }
    }



    /**
     * 入参处理,字符串转参数DTO
     */
    @Override
    public ErpPurchaseSettlementChainParamDTO convertByStr(String params) {
        logger.info("convertByStr params:{}",params);
        // A cheap substring test that the chain key name appears somewhere in the raw string, run
        // before the full parse; a null or empty string also fails here.
        if(ObjectUtil.isEmpty(params) || !params.contains(ErpPurchaseSettlementChainParamsEnum.CHAIN.getName())){
            throw new VisibleException("params或业务类型或待执行链不能为空");
        }
        // Values are read out of this map as Strings below; a missing key yields null.
        Map<String, Object> map = StringUtils.stringToMap(params);
        logger.info("convertByStr map:{}",JSONObject.toJSONString(map));
        // 处理待执行链
        String chainCodesStr = (String) map.get(ErpPurchaseSettlementChainParamsEnum.CHAIN.getName());
        logger.info("convertByStr chainCodesStr:{}",chainCodesStr);
        // Chain codes are split on commas, trimmed, stripped of blanks and duplicates in
        // first-seen order, then mapped to enums, and codes with no matching enum are silently
        // dropped. For example, "A, ,A,Z" with only A known gives [A].
        List<ErpPurchaseSettlementChainEnum> chainEnums = Arrays.stream(chainCodesStr.split(","))
                .map(String::trim)
                .filter(ObjectUtil::isNotEmpty)
                .distinct()
                .map(ErpPurchaseSettlementChainEnum::getByCode)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Reached only when every listed code was blank or unknown.
        if (chainEnums.isEmpty()) {
            throw new VisibleException("指定的待执行链不存在");
        }
        // 处理日期
        String dateStr = (String) map.get(ErpPurchaseSettlementChainParamsEnum.DATE.getName());
        String startDateStr = (String) map.get(ErpPurchaseSettlementChainParamsEnum.START_DATE.getName());
        String endDateStr = (String) map.get(ErpPurchaseSettlementChainParamsEnum.END_DATE.getName());
        Date date = null;
        Date startDate = null;
        Date endDate = null;
        // A single DATE value takes priority, and start and end are then ignored even if given.
        // With no date keys, the previous day is used. Exactly one of start or end is rejected.
        // Both together form a range that is validated below.
        if (dateStr == null) {
            // Counts how many of the two range bounds were given: 0, 1 or 2.
            int resultCount = (null == startDateStr ? 0 : 1) + (null == endDateStr ? 0 : 1);
            if (resultCount == 0) {
                // formatDate strips the time, so the default date is the start of yesterday.
                date = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date())); // 默认前一天
            } else if (resultCount == 1) {
                logger.warn("参数错误{}", JSONObject.toJSONString(map));
                throw new VisibleException(String.format("参数错误%s，请修正后重试", JSONObject.toJSONString(map)));
            } else {
                startDate = FinDateUtils.getDate(startDateStr);
                endDate = FinDateUtils.getDate(endDateStr);
                // 校验终止日期是否必须大于开始日期
                if (endDate.before(startDate)) {
                    logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                    throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试",
                            FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
                }
                // The limit is stored as the enum entry's name string and parsed to an integer
                // here.
                Integer maxLength = Integer.valueOf(ErpOmsChainParamsEnum.MAX_DATE_LIST_SIZE.getName());
                // 日期间隔不能太长
                if (Integer.valueOf(DateUtils.getDatesBetweenDays(startDate, endDate).size()).compareTo(maxLength) > 0) {
                    logger.warn("参数错误，截止日期:{}和开始日期:{}间隔太长，不能超过{}天", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength);
                    throw new VisibleException(String.format("参数错误，截止日期%s和开始日期%s间隔太长，不能超过%s天，请修正后重试",
                            FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength));
                }
            }
        } else {
            // A single date is parsed here without the time-stripping that the default path
            // applies; fillDates uses it as both start and end.
            date = FinDateUtils.getDate(dateStr);
        }
        ErpPurchaseSettlementChainParamDTO paramDTO = new ErpPurchaseSettlementChainParamDTO();
        // Company ids are comma separated, trimmed, with blanks and duplicates removed; a
        // non-numeric entry throws NumberFormatException rather than a VisibleException.
        String configIdsStr = (String)map.get(ErpPurchaseSettlementChainParamsEnum.COMPANY_ID.getName());
        if(ObjectUtil.isNotEmpty(configIdsStr)){
            List<Long> companyIdList = Arrays.stream(configIdsStr.split(","))
                    .map(String::trim)
                    .filter(ObjectUtil::isNotEmpty)
                    .distinct()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
            paramDTO.setCompanyIdList(companyIdList);
        }

        String purchaseConfigTypeStr = (String)map.get(ErpPurchaseSettlementChainParamsEnum.PURCHASE_CONFIG_TYPE.getName());
        // An unknown config type code is dropped silently, leaving the filter null, rather than
        // rejected; only a non-numeric value throws.
        if(ObjectUtil.isNotEmpty(purchaseConfigTypeStr)){
            Integer configType = Integer.parseInt(purchaseConfigTypeStr);
            if(null != ErpPurchaseConfigTypeEnum.getByCode(configType)){
                paramDTO.setPurchaseConfigType(configType);
            }
        }

        String businessTypeStr = (String)map.get(ErpPurchaseSettlementChainParamsEnum.PURCHASE_BUSINESS_TYPE.getName());
        // Same rule as the config type: an unrecognised business type code leaves the filter
        // unset.
        if(ObjectUtil.isNotEmpty(businessTypeStr)){
            Integer businessType = Integer.parseInt(businessTypeStr);
            if(null != ErpPurchaseBusinessTypeEnum.getTypeByCode(businessType)){
                paramDTO.setErpPurchaseBusinessType(businessType);
            }
        }

        // The raw string is kept so that later configuration errors can echo it back in their
        // messages.
        paramDTO.setParams(params);
        paramDTO.setChainEnumList(chainEnums);
        paramDTO.setDate(date);
        paramDTO.setStartDate(startDate);
        paramDTO.setEndDate(endDate);
        // The mere presence of the history key turns the flag on, whatever its value, so even a
        // "false" value sets it to true.
        paramDTO.setDoHistoryFlag(null != map.get(ErpPurchaseSettlementChainParamsEnum.DO_HISTORY_FLAG.getName()));
        return paramDTO;
    }

    /**
     * Dates are filled before configuration, so a bad range fails before any database query runs.
     */
    private ErpPurchaseSettlementChainDTO generateCommon(ErpPurchaseSettlementChainParamDTO paramDTO) {
        ErpPurchaseSettlementChainDTO dto = new ErpPurchaseSettlementChainDTO();
        dto.setErpPurchaseSettlementChainParamDTO(paramDTO);
        dto.setDoHistoryFlag(paramDTO.getDoHistoryFlag());
        dto.setCheckNodeEnum(CheckNodeEnum.ERP_PURCHASE);
        fillDates(paramDTO,dto);
        fillPurchaseSettlementConfig(paramDTO,dto);
        return dto;
    }

    /**
     * Works on dto in place; the return value is not used by generateCommon.
     */
    private ErpPurchaseSettlementChainDTO fillDates(ErpPurchaseSettlementChainParamDTO paramDTO, ErpPurchaseSettlementChainDTO dto) {
        Date date = paramDTO.getDate();
        // A single date gives a one-day range, with start equal to end.
        if (null != date) {
            dto.setStartDate(date);
            dto.setEndDate(date);
        } else {
            // 格式化日期,去时间
            Date startDate = FinDateUtils.formatDate(paramDTO.getStartDate());
            Date endDate = FinDateUtils.formatDate(paramDTO.getEndDate());
            // 校验终止日期是否必须大于开始日期
            if (endDate.before(startDate)) {
                logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试",
                        FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
            }
            dto.setStartDate(startDate);
            dto.setEndDate(endDate);
        }
        // The date list is always rebuilt from the final start and end, including the single-day
        // case.
        dto.setDateList(DateUtils.getDatesBetweenDays(dto.getStartDate(), dto.getEndDate()));
        return dto;
    }

    /**
     * Filters that were not given reach the range query as null enums or a null id list, and
     * queryRangeConfigList decides how nulls are treated.
     */
    private ErpPurchaseSettlementChainDTO fillPurchaseSettlementConfig(ErpPurchaseSettlementChainParamDTO paramDTO, ErpPurchaseSettlementChainDTO dto){
        Integer purchaseConfigType = paramDTO.getPurchaseConfigType();
        ErpPurchaseConfigTypeEnum purchaseConfigTypeEnum = ErpPurchaseConfigTypeEnum.getByCode(purchaseConfigType);

        // erp业务类型
        ErpPurchaseBusinessTypeEnum purchaseBusinessTypeEnum = ErpPurchaseBusinessTypeEnum.getTypeByCode(paramDTO.getErpPurchaseBusinessType());
        // 指定的公司id
        List<Long> companyIdList = paramDTO.getCompanyIdList();
        // 获取erp购进结算数据范围配置
        List<PurchaseBookkeepingRangeConfigVO> purchaseBookkeepingRangeConfigVOS = purchaseBookkeepingRangeConfigService.queryRangeConfigList(purchaseConfigTypeEnum,purchaseBusinessTypeEnum,companyIdList);
        // No matching range config means the run has no companies at all, so generation stops
        // here.
        if (CollectionUtils.isEmpty(purchaseBookkeepingRangeConfigVOS)) {
            logger.warn("参数错误，不存在对应的数据范围配置:{}", paramDTO.getParams());
            throw new VisibleException(String.format("参数错误，不存在对应的数据范围配置:%s，请修正后重试", paramDTO.getParams()));
        }
        // 按类型和记账公司id排序
        List<PurchaseBookkeepingRangeConfigVO> companyList = purchaseBookkeepingRangeConfigVOS.stream()
                .sorted(Comparator.comparing(PurchaseBookkeepingRangeConfigVO::getType)
                        .thenComparing(PurchaseBookkeepingRangeConfigVO::getBookkeepingCompanyId))
                .collect(Collectors.toList());

        // Set<CompanyId>
        Set<Long> bookkeepingCompanyIds = companyList.stream()
                .map(PurchaseBookkeepingRangeConfigVO::getBookkeepingCompanyId)
                .collect(Collectors.toSet());

        QueryParam queryParam = new Q();
        queryParam.in("bookkeepingCompanyId",bookkeepingCompanyIds);

        // 获取记账公司的机构和零税率配置
        List<ErpPurchaseBookkeepingCompanyConfigPO> taxOrglist = purchaseBookkeepingCompanyConfigMapper.list(queryParam);
        if (CollectionUtils.isEmpty(taxOrglist)) {
            logger.warn("参数错误，不存在对应的机构配置或零税率配置:{}", paramDTO.getParams());
            throw new VisibleException(String.format("参数错误，不存在对应的机构配置或零税率配置:%s，请修正后重试", paramDTO.getParams()));
        }

        // Both maps are keyed by bookkeeping company id; if a company has two rows of the same
        // kind, the later row overwrites the earlier one.
        Map<Long, List<BigDecimal>> zeroTaxRateMap = new HashMap<>();
        Map<Long, List<ErpOrgDoc>> orgMap = new HashMap<>();
        // 记账公司
        Map<Long /* bookkeepingCompanyId*/, CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOMap = companyBookkeepingBaseRuleMapper.list(new Q()
            .in("id",new HashSet<>(bookkeepingCompanyIds))
        ).stream().collect(Collectors.toMap(CompanyBookkeepingBaseRulePO::getId, p -> p, (k1, k2) -> k1));

        // TAX rows hold a semicolon-separated rate list, for example "0; 0.03;" parsed to [0,
        // 0.03], and a non-numeric rate throws NumberFormatException. Every other row is treated
        // as an organisation row whose names are wrapped into ErpOrgDoc objects that carry only
        // the name.
        taxOrglist.forEach(x -> {
            if (ErpPurchaseTaxOrgTypeEnum.TAX.getCode().equals(x.getType())) {
                zeroTaxRateMap.put(x.getBookkeepingCompanyId(), Arrays.stream(x.getTaxRates().split(";"))
                        .map(String::trim)
                        .filter(ObjectUtil::isNotEmpty)
                        .map(BigDecimal::new)
                        .collect(Collectors.toList()));
            } else {
                List<ErpOrgDoc> orgDTOList = Arrays.stream(x.getOrgNames().split(";"))
                        .map(String::trim)
                        .filter(ObjectUtil::isNotEmpty)
                        .map(ErpOrgDoc::new)
                        .collect(Collectors.toList());

                orgMap.put(x.getBookkeepingCompanyId(), orgDTOList);
            }
        });

        // 转为Set<String> orgNameSet
        Set<String> orgNameSet = orgMap.values().stream()
                .flatMap(Collection::stream)
                .map(ErpOrgDoc::getOrgName)
                .collect(Collectors.toSet());

        // 按机构名称查询ERP机构
        List<ErpOrgDoc> erpOrgDocs = new ArrayList<>();
        // The query is skipped when no organisation rows exist; every company then fails the
        // organisation check below.
        if(CollectionUtils.isNotEmpty(orgNameSet)){
            erpOrgDocs = erpPurchaseBookkeepingDetailMapper.queryErpOrgByNames(orgNameSet);
        }

        // key为orgName, value为ErpOrgDoc
        Map<String, ErpOrgDoc> erpOrgDocMap = erpOrgDocs.stream()
                .collect(Collectors.toMap(ErpOrgDoc::getOrgName, Function.identity(), (o1, o2) -> o2));


        // 查询记账公司的供应商核对信息配置
        List<SupplierCheckInfoConfigVO> supplierCheckInfoConfigVOList = supplierCheckInfoConfigMapper.selectList(bookkeepingCompanyIds);

        // Companies with no supplier check config are simply absent from this map.
        Map<Long, List<SupplierCheckInfoConfigVO>> supplierCheckInfoConfigVOMap = supplierCheckInfoConfigVOList.stream().collect(Collectors.groupingBy(SupplierCheckInfoConfigVO::getBookkeepingCompanyId));

        // One company config is built per sorted range config, so a company listed under two types
        // yields two entries.
        List<ErpPurchaseSettlementCompanyConfigDTO> companyConfigDTOList = new ArrayList<>(companyList.size());
        for(PurchaseBookkeepingRangeConfigVO rangeConfigVO :companyList ){
            ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = new ErpPurchaseSettlementCompanyConfigDTO();
            BeanCopierUtils.copy(rangeConfigVO,companyConfigDTO);
            // Stores the enum form of the range config's type code; an unknown code gives null.
            companyConfigDTO.setPurchaseConfigType(ErpPurchaseConfigTypeEnum.getByCode(rangeConfigVO.getType()));
            CompanyBookkeepingBaseRulePO companyBookkeepingBaseRulePO = companyBookkeepingBaseRulePOMap.get(companyConfigDTO.getBookkeepingCompanyId());
            // Any company in range without a base rule fails the whole generation, naming that
            // company.
            if (null == companyBookkeepingBaseRulePO) {
                logger.warn("参数错误，不存在对应的记账公司基础配置:{}", paramDTO.getParams());
                throw new VisibleException(String.format("参数错误，公司-%s（%s）不存在对应的记账公司基础配置:%s，请修正后重试", rangeConfigVO.getBookkeepingCompanyId(), rangeConfigVO.getBookkeepingCompanyName(), paramDTO.getParams()));
            }
            companyConfigDTO.setEasCompanyCode(companyBookkeepingBaseRulePO.getEasCompanyCode());
            companyConfigDTO.setDepartmentCode(companyBookkeepingBaseRulePO.getDepartmentCode());
            companyConfigDTO.setDepartmentName(companyBookkeepingBaseRulePO.getDepartmentName());
            companyConfigDTO.setVoucherType(companyBookkeepingBaseRulePO.getVoucherType());
            Long bookkeepingCompanyId = rangeConfigVO.getBookkeepingCompanyId();
            // Stays null when the company has no TAX row; this case is not treated as an error.
            List<BigDecimal> zeroTaxRateList = zeroTaxRateMap.get(bookkeepingCompanyId);
            companyConfigDTO.setZeroTaxRateList(zeroTaxRateList);
            List<ErpOrgDoc> companyErpOrgDocs = orgMap.get(bookkeepingCompanyId);
            List<ErpOrgDoc> orgList = null;
            if(CollectionUtils.isNotEmpty(companyErpOrgDocs)){
                // 替换为ERP中查到的机构,过滤掉不存在的机构
                orgList = companyErpOrgDocs.stream().map(p ->{
                    String orgName = p.getOrgName();
                    return erpOrgDocMap.get(orgName);
                }).filter(Objects::nonNull).collect(Collectors.toList());
            }
            // Fails both when the company has no organisation row and when none of its names
            // matched ERP.
            if(CollectionUtils.isEmpty(orgList)){
                logger.warn("参数错误，不存在对应的机构配置:{}", paramDTO.getParams());
                throw new VisibleException(String.format("参数错误，公司-%s（%s）不存在对应的机构配置:%s，请修正后重试", bookkeepingCompanyId,rangeConfigVO.getBookkeepingCompanyName(), paramDTO.getParams()));
            }
            companyConfigDTO.setOrgList(orgList);

            rangeConfigVO.getSupplierType();

            List<SupplierCheckInfoConfigVO> companySupplierCheckInfoConfigVOList = supplierCheckInfoConfigVOMap.get(bookkeepingCompanyId);
            // With no supplier check config, the list is left unset rather than set to an empty
            // list.
            if(CollectionUtils.isNotEmpty(companySupplierCheckInfoConfigVOList)){
                List<SupplierCheckInfoConfigDTO> supplierCheckInfoConfigDTOList = companySupplierCheckInfoConfigVOList.stream().map(p ->{
                    SupplierCheckInfoConfigDTO supplierCheckInfoConfigDTO = new SupplierCheckInfoConfigDTO();
                    BeanCopierUtils.copy(p,supplierCheckInfoConfigDTO);
                    return supplierCheckInfoConfigDTO;
                }).collect(Collectors.toList());
                companyConfigDTO.setSupplierCheckInfoConfigDTOList(supplierCheckInfoConfigDTOList);
            }

            companyConfigDTOList.add(companyConfigDTO);
        }
        // The whole list is attached at once, after every company has passed its checks, so a
        // failing company leaves the DTO without any company configs.
        dto.setPurchaseSettlementCompanyConfigDTOList(companyConfigDTOList);
        return dto;
    }

}
