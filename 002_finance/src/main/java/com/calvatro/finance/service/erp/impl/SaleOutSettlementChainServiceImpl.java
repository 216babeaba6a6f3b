/*
 * Turns a key-value parameter string into ERP sale-out settlement requests and runs each one as a
 * LiteFlow chain. convertByStr checks and parses chain codes, a single date or a date range,
 * business codes and a history flag into a param DTO. generate builds one shared DTO from it,
 * holding the date range, the ERP check node and per-business configs read through two mappers,
 * and copies it once per chain code. executeChain reads the check node, company and configs that
 * generate filled in. It can refuse to start while checkNodeService reports a running task, and
 * otherwise hands the DTO to the flow executor under its chain code.
 */
package com.calvatro.finance.service.erp.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleCheckBaseMapper;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutRangeConfigMapper;
import com.calvatro.finance.model.dto.erp.ErpSaleOutRangeConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainParamDTO;
import com.calvatro.finance.model.enums.ChannelBookkeepingRuleCheckBaseRuleEnum;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2b.ErpOmsChainParamsEnum;
import com.calvatro.finance.model.enums.channel.AccountMainTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.RuleConfigSubTypeEnum;
import com.calvatro.finance.model.enums.erp.SaleOutRangProjectEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainParamsEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.erp.SaleOutSettlementChainService;
import com.calvatro.finance.utils.StringUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 销售出库结算链服务实现类
 */
@Component
public class SaleOutSettlementChainServiceImpl implements SaleOutSettlementChainService {
    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Asked before a run for an unfinished top-level check node with the same type, platform and
     * company, and the same business when exactly one is settled.
     */
    @Resource
    private ICheckNodeService checkNodeService;

    /**
     * Runs the LiteFlow chain named by the chain enum code, with the settlement DTO as the request
     * object.
     */
    @Resource
    private FlowExecutor flowExecutor;

    /**
     * Source of the sale-out range configs; rows are matched to each business in memory, not in
     * the query.
     */
    @Resource
    private ErpSaleOutRangeConfigMapper erpSaleoutRangeConfigMapper;

    /**
     * Source of the store-flag customer check rules that are attached to BJHYS businesses.
     */
    @Resource
    private ChannelBookkeepingRuleCheckBaseMapper channelBookkeepingRuleCheckBaseMapper;

    /**
     * All of convertByStr's validation errors come out of this method, before any DTO is built.
     */
    @Override
    public List<SaleOutSettlementChainDTO> generate(String params) throws Exception {
        SaleOutSettlementChainParamDTO paramDTO = convertByStr(params);
        return generate(paramDTO);
    }

    @Override
    public List<SaleOutSettlementChainDTO> generate(SaleOutSettlementChainParamDTO paramDTO) throws Exception {
        logger.info("saleOutSettlement generate with paramDTO:{}", paramDTO);
        List<SaleOutSettlementChainEnum> chainEnums = paramDTO.getChainEnumList();
        // The common DTO is built once and copied into each per-chain DTO, so both mappers are
        // queried once per call however many chains are named.
        SaleOutSettlementChainDTO commonDTO = generateCommon(paramDTO);
        // Output order follows the chain list, which convertByStr dedupes in encounter order; e.g.
        // codes A,B,A give two DTOs, A then B.
        List<SaleOutSettlementChainDTO> result = chainEnums.stream()
                .map(p -> {
                    SaleOutSettlementChainDTO eleDTO = new SaleOutSettlementChainDTO();
                    BeanCopierUtils.copy(commonDTO, eleDTO);
                    eleDTO.setChainEnum(p);
                    return eleDTO;
                }).collect(Collectors.toList());
        return result;
    }

    /**
     * The running-task check stays on unless the first varargs value is exactly Boolean.FALSE; no
     * argument, true or a null first element all keep it on.
     */
    @Override
    public void executeChain(SaleOutSettlementChainDTO dto, Boolean... toCheckFlag) {
        // 1.需要校验时，验证是否有执行中的任务
        Boolean toCheck = true;
        if (toCheckFlag.length > 0 && Boolean.FALSE.equals(toCheckFlag[0])) {
            toCheck = false;
        }
        if (toCheck) {
            List<SaleOutBookkeepingConfigDTO> list = dto.getSaleOutBookkeepingConfigDTO();
            BookkeepingBusinessEnum bookkeepingBusinessEnum = null;
            CheckNodePO param = new CheckNodePO();
            // The node is narrowed to one business only when exactly one config exists, with that
            // business code stored as the store id; with zero or several configs the store fields
            // stay empty.
            if (CollectionUtils.isNotEmpty(list) && 1 == list.size()) {
                bookkeepingBusinessEnum = list.get(0).getBookkeepingBusinessEnum();
                param.setStoreId(Long.valueOf(bookkeepingBusinessEnum.getCode())); // 店铺ID 表示 结算的业务编码
                param.setStoreName(bookkeepingBusinessEnum.getName()); // 店铺名字
            }
            param.setType(CheckNodeEnum.ERP.getKey()); // 类型
            param.setPlatformCode(String.valueOf(dto.getCheckNodeEnum().getKey())); // 支持中台编码
            param.setPlatformName(dto.getCheckNodeEnum().getValue()); // 支持中台名字
            // companyId is whatever fillSaleOutBookkeepingConfig left set, which is the company of
            // the last business code in its list.
            param.setChannelCode(String.valueOf(dto.getCompanyId())); // 渠道编码  使用-公司ID
            param.setChannelName(dto.getCompanyName()); // 渠道名字  使用-公司名称
            CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(param);
            // A running node blocks this run with a user-visible error that includes the node as
            // JSON.
            if (checkNodePO != null) {
                throw new VisibleException(String.format("存在执行中%s-%s结算的任务，请稍后再试！任务:%s", param.getPlatformName(), param.getChannelCode(), JSONObject.toJSONString(checkNodePO)));
            }
        }

        // 2.执行结算任务
        LiteflowResponse response = flowExecutor.execute2Resp(dto.getChainEnum().getCode(), dto);
        // A failed response is logged and rethrown as an unchecked exception carrying the chain's
        // cause, so callers see failures as exceptions, not as a status.
        if (!response.isSuccess()) {
            logger.warn("ERP结算chain执行失败, chain:{}", dto.getChainEnum().getCode(), response.getCause());
            throw new RuntimeException(String.format("ERP结算chain执行失败, chain:%s", dto.getChainEnum().getCode()), response.getCause());
        }
    }

    @Override
    public SaleOutSettlementChainParamDTO convertByStr(String params) {
        logger.info("convertByStr params:{}", params);
        // This is a plain substring test on the raw text for the chain key, made before the string
        // is parsed into a map.
        if (ObjectUtil.isEmpty(params) || !params.contains(SaleOutSettlementChainParamsEnum.CHAIN.getName())) {
            throw new VisibleException("params或业务类型或待执行链不能为空");
        }
        // 获取key-value
        Map<String, Object> map = StringUtils.stringToMap(params);
        logger.info("convertByStr map:{}", JSONObject.toJSONString(map));
        // 获取待执行的链
        String chainCodesStr = (String) map.get(SaleOutSettlementChainParamsEnum.CHAIN.getName());
        logger.info("convertByStr chainCodesStr:{}", chainCodesStr);
        // Codes are split on commas, trimmed, and cleared of blanks and repeats; unknown codes map
        // to null and are dropped, so the error below fires only when no code is recognised.
        List<SaleOutSettlementChainEnum> chainEnums = Arrays.stream(chainCodesStr.split(","))
                .map(String::trim).
                filter(ObjectUtil::isNotEmpty).distinct().map(SaleOutSettlementChainEnum::getByCode).filter(Objects::nonNull)
                .collect(Collectors.toList());
        if (chainEnums.isEmpty()) {
            throw new VisibleException("指定的待执行链不存在");
        }
        // 获取结算日期，支持特定日期、起止日期或默认最后一天
        String dateStr = (String) map.get(SaleOutSettlementChainParamsEnum.DATE.getName());
        String startDateStr = (String) map.get(SaleOutSettlementChainParamsEnum.START_DATE.getName());
        String endDateStr = (String) map.get(SaleOutSettlementChainParamsEnum.END_DATE.getName());
        Date date = null;
        Date startDate = null;
        Date endDate = null;
        // A single date takes priority; start and end are ignored when it is present.
        if (dateStr == null) {
            // Counts how many of start and end were supplied: 0 falls back to a default day, 2
            // means a range, and 1 is rejected in the last branch.
            int resultCount = 0 + (null == startDateStr ? 0 : 1) + (null == endDateStr ? 0 : 1);
            if (resultCount == 0) {
                // The default is the day FinDateUtils.getLastDay returns for the current time,
                // passed through formatDate.
                date = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date()));
                // 结算最后一天
            } else if (resultCount != 1) {
                startDate = FinDateUtils.getDate(startDateStr);
                endDate = FinDateUtils.getDate(endDateStr);
                // Equal start and end dates pass; only an end strictly before the start is
                // rejected.
                if (endDate.before(startDate)) {
                    logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                    throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
                }
                // The day limit is stored as the enum's name text and parsed into an integer here.
                Integer maxLength = Integer.valueOf(ErpOmsChainParamsEnum.MAX_DATE_LIST_SIZE.getName());
                // 范围请求天数太大
                if (Integer.valueOf(DateUtils.getDatesBetweenDays(startDate, endDate).size()).compareTo(maxLength) > 0) {
                    logger.warn("参数错误，截止日期:{}和开始日期:{}间隔太长，不能超过{}天", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength);
                    throw new VisibleException(String.format("参数错误，截止日期%s和开始日期%s间隔太长，不能超过%s天，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength));
                }
            } else {
                // 只传了开始日期或者只传了结束日期
                logger.warn("参数错误{}", JSONObject.toJSONString(map));
                throw new VisibleException(String.format("参数错误%s，请修正后重试", JSONObject.toJSONString(map)));
            }
        } else {
            date = FinDateUtils.getDate(dateStr);
        }
        SaleOutSettlementChainParamDTO paramDTO = new SaleOutSettlementChainParamDTO();
        // 获取业务类型
        String configIdsStr = (String) map.get(SaleOutSettlementChainParamsEnum.BUSINESS_CODE.getName());
        List<Integer> bookkeepingBusinessCodeList = null;
        // Explicit codes must be integers, since Integer.parseInt throws on any other entry;
        // without codes every BookkeepingBusinessEnum value is settled.
        if (ObjectUtil.isNotEmpty(configIdsStr)) {
            bookkeepingBusinessCodeList = Arrays.stream(configIdsStr.split(",")).map(String::trim).filter(ObjectUtil::isNotEmpty).distinct()
                    .map(Integer::parseInt).collect(Collectors.toList());
            paramDTO.setBookkeepingBusinessCodeList(bookkeepingBusinessCodeList);
        } else {
            bookkeepingBusinessCodeList = Arrays.stream(BookkeepingBusinessEnum.values()).map(BookkeepingBusinessEnum::getCode).collect(Collectors.toList());
        }
        paramDTO.setBookkeepingBusinessCodeList(bookkeepingBusinessCodeList);
        paramDTO.setParams(params);
        paramDTO.setChainEnumList(chainEnums);
        paramDTO.setDate(date);
        paramDTO.setStartDate(startDate);
        paramDTO.setEndDate(endDate);
        // The history flag is set whenever the key is present in the map, whatever value it holds.
        paramDTO.setDoHistoryFlag(null != map.get(ErpOmsChainParamsEnum.DO_HISTORY_FLAG.getName()));
        return paramDTO;
    }


    /**
     * Dates are filled before configs; both read the param DTO stored on the first line.
     */
    private SaleOutSettlementChainDTO generateCommon(SaleOutSettlementChainParamDTO paramDTO) {
        SaleOutSettlementChainDTO dto = new SaleOutSettlementChainDTO();
        // 设置参数
        dto.setSaleOutSettlementChainParamDTO(paramDTO);
        dto.setDoHistoryFlag(paramDTO.getDoHistoryFlag());
        // 设置校验节点
        dto.setCheckNodeEnum(CheckNodeEnum.ERP);
        // 填充日期
        fillDates(paramDTO, dto);
        // 销售出库订单配置
        fillSaleOutBookkeepingConfig(paramDTO, dto);
        return dto;
    }

    private SaleOutSettlementChainDTO fillDates(SaleOutSettlementChainParamDTO paramDTO, SaleOutSettlementChainDTO dto) {
        Date date = paramDTO.getDate();
        // A single date becomes a range of one day, so chains can always read start, end and the
        // date list.
        if (null != date) {
            dto.setStartDate(date);
            dto.setEndDate(date);
        } else {
            // 判断日期
            Date startDate = FinDateUtils.formatDate(paramDTO.getStartDate());
            Date endDate = FinDateUtils.formatDate(paramDTO.getEndDate());
            // The order check is repeated because generate can receive a param DTO that never
            // passed through convertByStr.
            if (endDate.before(startDate)) {
                logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
            }
            dto.setStartDate(startDate);
            dto.setEndDate(endDate);
        }
        // Chains read the days to settle from this list, built from the start and end set above.
        dto.setDateList(DateUtils.getDatesBetweenDays(dto.getStartDate(), dto.getEndDate()));
        return dto;
    }

    private SaleOutSettlementChainDTO fillSaleOutBookkeepingConfig(SaleOutSettlementChainParamDTO paramDTO, SaleOutSettlementChainDTO dto) {
        // 查询门店标识校验客户的入账校验规则
        QueryParam queryParam = new Q().eq("companyRuleId", AccountMainTypeEnum.BJHYS.getKey())
                .eq("ruleType", ChannelBookkeepingRuleCheckBaseRuleEnum.STORE_FLAG_CHECK_CUSTOMER.getCode());
        // Loaded once per call, before the loop, with company set to BJHYS and rule type set to
        // store-flag customer check.
        List<ChannelBookkeepingRuleCheckBasePO> channelBookkeepingRuleCheckBasePOList =
                channelBookkeepingRuleCheckBaseMapper.list(queryParam);
        // Keyed by ruleKey; when two rows share a key, the first row returned is kept.
        Map<String/* ruleKey*/, ChannelBookkeepingRuleCheckBasePO>
                orderFlagBookkeepingRuleCheckMap = channelBookkeepingRuleCheckBasePOList.stream().
                collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (o1, o2) -> o1));
        // An empty filter DTO is passed, so every range config is loaded and then matched per
        // business in memory.
        ErpSaleOutRangeConfigDTO erpSaleOutRangeConfigDTO = new ErpSaleOutRangeConfigDTO();
        // 获取所有的配置
        List<ErpSaleOutRangeConfigVO> configList = erpSaleoutRangeConfigMapper.listConfig(erpSaleOutRangeConfigDTO);
        // 返回值
        List<SaleOutBookkeepingConfigDTO> configDTOList = new ArrayList<>(16);
        // One config entry is added per business code, in list order; companyId and companyName
        // are overwritten on each pass, so the last code decides the company the DTO reports.
        paramDTO.getBookkeepingBusinessCodeList().forEach(bookkeepingBusinessCode -> {
            BookkeepingBusinessEnum bookkeepingBusinessEnum = BookkeepingBusinessEnum.getEnum(bookkeepingBusinessCode);
            // 记录公司
            dto.setCompanyId(bookkeepingBusinessEnum.getCompanyBookkeepingBaseRuleId());
            dto.setCompanyName(bookkeepingBusinessEnum.getName());
            SaleOutBookkeepingConfigDTO configDTO = new SaleOutBookkeepingConfigDTO();
            configDTO.setBookkeepingBusinessEnum(bookkeepingBusinessEnum);
            // 配置解析
            if (CollUtil.isNotEmpty(configList)) {
                // 取出销售数据维度开关
                ErpSaleOutRangeConfigVO erpRangeConfig = getConfigByType(configList, bookkeepingBusinessEnum, RuleConfigSubTypeEnum.ERP_DATA_RANGE);
                // getConfigByType never yields null, since no match gives an empty VO; but when
                // configList is empty, neither the range config nor the zero-tax list is set.
                configDTO.setRangeConfigVO(erpRangeConfig);
                // Zero-tax rows are matched on config type and sub type only, not on company, so
                // businesses sharing a config type get the same rows.
                List<ErpSaleOutRangeConfigVO> zeroTaxRateConfigList = getConfigListByType(configList, bookkeepingBusinessEnum, RuleConfigSubTypeEnum.ZERO_TAX_RATE);
                configDTO.setZeroTaxRateConfigList(zeroTaxRateConfigList);
            }
            // 记账主体为BJHYS时附带订单标识校验规则
            if (new Long(AccountMainTypeEnum.BJHYS.getKey()).equals(bookkeepingBusinessEnum.getCompanyBookkeepingBaseRuleId())) {
                configDTO.setOrderFlagBookkeepingRuleCheckMap(orderFlagBookkeepingRuleCheckMap);
            }
            configDTOList.add(configDTO);
        });

        dto.setSaleOutBookkeepingConfigDTO(configDTOList);
        return dto;
    }

    /**
     * 按业务类型、公司和子配置类型获取首个配置，没有则返回空配置
     */
    private ErpSaleOutRangeConfigVO getConfigByType(List<ErpSaleOutRangeConfigVO> list, BookkeepingBusinessEnum businessEnum, RuleConfigSubTypeEnum subConfigEnum) {
        // When several rows match, the order listConfig returned decides which one is used.
        return list.stream().filter(x -> businessEnum.getRuleConfigTypeEnum().getCode().equals(x.getConfigType())
                        && businessEnum.getCompanyBookkeepingBaseRuleId().equals(x.getCompanyBookkeepingBaseRuleId())  // 业务类型和公司ID同时匹配
                        && subConfigEnum.getCode().equals(x.getSubConfigType())).
                findFirst().orElse(new ErpSaleOutRangeConfigVO());
    }

    /**
     * 按业务类型和子配置类型获取配置列表
     */
    private List<ErpSaleOutRangeConfigVO> getConfigListByType(List<ErpSaleOutRangeConfigVO> list, BookkeepingBusinessEnum businessEnum, RuleConfigSubTypeEnum subConfigEnum) {
        return list.stream().filter(x -> businessEnum.getRuleConfigTypeEnum().getCode().equals(x.getConfigType())
                        && subConfigEnum.getCode().equals(x.getSubConfigType())).
                collect(Collectors.toList());
    }

    private ErpSaleOutRangeConfigVO getConfigByProjectType(List<ErpSaleOutRangeConfigVO> list, SaleOutRangProjectEnum projectType) {
        return list.stream().filter(x -> projectType.getCode().equals(x.getProjectType())).findFirst().orElse(null);
    }

}
