/*
 * Turns a parameter string into B2B reconciliation run descriptors and runs them as LiteFlow
 * chains. convertByStr checks the string and parses it into an ErpOmsChainParamDTO holding the
 * channel, chain codes, a single date or a start/end range, optional config ids and a history
 * flag. generate then builds one shared ErpOmsChainDTO with the resolved day list and per-config
 * store and check-project settings, and copies it once per requested chain. executeChain refuses
 * to start while a matching B2B check node is still in progress, then executes the chain named by
 * the DTO's chain enum.
 */
package com.calvatro.finance.service.b2b.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2b.B2bCheckProjectMapper;
import com.calvatro.finance.business.mapper.b2b.B2bStoreCheckProjectConfigMapper;
import com.calvatro.finance.business.mapper.b2b.B2bStoreRelationMapper;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainParamDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.dto.b2b.StoreInfoDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2b.B2BChainEnum;
import com.calvatro.finance.model.enums.b2b.B2BChannelEnum;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.ErpOmsChainParamsEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckProjectPO;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectConfigPO;
import com.calvatro.finance.model.po.b2b.B2bStoreRelationPO;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.service.b2b.ErpOmsChainService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.common.util.StringUtils;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ErpOmsChainServiceImpl implements ErpOmsChainService {
    private final Logger logger = LogUtils.getLogger(getClass());
    @Resource
    private B2bStoreCheckProjectConfigMapper configMapper;
    @Resource
    private B2bStoreRelationMapper storeRelationMapper;
    @Resource
    private B2bCheckProjectMapper projectMapper;
    @Resource
    private ICheckNodeService checkNodeService;
    @Resource
    private FlowExecutor flowExecutor;

    @Override
    public List<ErpOmsChainDTO> generate(String params) throws Exception {
        // The string overload validates and parses first, so any format, chain or date error
        // surfaces as a VisibleException before any mapper query runs.
        ErpOmsChainParamDTO paramDTO = convertByStr(params);
        return generate(paramDTO);
    }

    @Override
    public List<ErpOmsChainDTO> generate(ErpOmsChainParamDTO paramDTO) throws Exception {
        logger.info("generate with paramDTO:{}", paramDTO);
        List<B2BChainEnum> chainEnums = paramDTO.getChainEnumList();
        // Dates, configs, stores and projects are resolved once here, so their queries run once
        // however many chains were requested.
        ErpOmsChainDTO commonDTO = generateCommon(paramDTO);

        // one copy of the common data per chain
        List<ErpOmsChainDTO> result = chainEnums.stream().map(p -> {
            // Each chain gets its own DTO filled from the common one by BeanCopierUtils.copy, with
            // only the chain enum set afterwards; requesting chains A and B yields two DTOs that
            // differ in that enum.
            ErpOmsChainDTO eleDTO = new ErpOmsChainDTO();
            BeanCopierUtils.copy(commonDTO, eleDTO);
            eleDTO.setB2BChainEnum(p);
            return eleDTO;
        }).collect(Collectors.toList());

        return result;
    }

    @Override
    public void executeChain(ErpOmsChainDTO dto, Boolean... toCheckFlag) {
        // The flag is optional: only an explicit FALSE as the first argument skips the
        // running-task check, while no argument, TRUE or null keeps it.
        Boolean toCheck = true;
        if (toCheckFlag.length > 0) {
            if (Boolean.FALSE.equals(toCheckFlag[0])) {
                toCheck = false;
            }
        }
        if (toCheck) {
            List<StoreCheckProjectSettingDTO> storeSettingDTOList = dto.getStoreCheckProjectSettingDTOList();
            StoreCheckProjectSettingDTO storeCheckProjectDTO = null;
            CheckNodePO param = new CheckNodePO();
            // The config's id and name go into the store fields only when exactly one setting was
            // resolved; with zero or several settings those fields stay unset on the lookup.
            if (CollectionUtils.isNotEmpty(storeSettingDTOList) && 1 == storeSettingDTOList.size() ) {
                storeCheckProjectDTO = storeSettingDTOList.get(0);
                param.setStoreId(storeCheckProjectDTO.getId());
                param.setStoreName(storeCheckProjectDTO.getName());
            }
            param.setType(CheckNodeEnum.B2B.getKey());
            // The channel enum's code and name fill both the platform and the channel fields of
            // the lookup.
            param.setPlatformCode(dto.getB2BChannelEnum().getCode());
            param.setPlatformName(dto.getB2BChannelEnum().getName());
            param.setChannelCode(dto.getB2BChannelEnum().getCode());
            param.setChannelName(dto.getB2BChannelEnum().getName());
            // A non-null result is a matching node still in progress; the run is rejected with
            // that node included as JSON in the message.
            CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(param);
            if (checkNodePO != null) {
                throw new VisibleException(String.format("存在执行中的B2B对账任务，请稍后再试！任务:%s",
                        JSONObject.toJSONString(checkNodePO)));
            }
        }
        // The chain enum's code serves as the LiteFlow chain id, and the whole DTO is passed as
        // the request data the flow's components work on.
        LiteflowResponse response = flowExecutor.execute2Resp(dto.getB2BChainEnum().getCode(), dto);
        // A failed flow is not handed back as a response: it is logged and rethrown as a
        // RuntimeException wrapping the flow's cause.
        if (!response.isSuccess()) {
            logger.warn("B2B对账chain执行失败, chain:{}", dto.getB2BChainEnum().getCode(), response.getCause());
            throw new RuntimeException(String.format("B2B对账chain执行失败, chain:%s", dto.getB2BChainEnum().getCode()), response.getCause());
        }
    }


    @Override
    public ErpOmsChainParamDTO convertByStr(String params) {
        logger.info("convertByStr params:{}", params);
        // 1 check
        if (StringUtils.isBlank(params)
                || !params.contains(ErpOmsChainParamsEnum.CHANNEL_CODE.getName())
                || !params.contains(ErpOmsChainParamsEnum.CHAIN.getName())
        ) {
            // This is a plain substring test on the raw string for the channel and chain key
            // names; the actual values are read from the parsed map below.
            throw new VisibleException("params或渠道或待执行链不能为空");
        }
        // 2 to map
        Map<String, Object> map = com.calvatro.finance.utils.StringUtils.stringToMap(params);
        String chainCodesStr = (String) map.get(ErpOmsChainParamsEnum.CHAIN.getName());
        // Chain codes are comma-separated: each is trimmed, blanks and duplicates are dropped, and
        // codes for which getByCode returns null are discarded; for example "A, ,A,X" gives only
        // A's enum when X maps to null.
        List<B2BChainEnum> chainEnums =
                Arrays.stream(chainCodesStr.split(","))
                        .map(String::trim)
                        .filter(StringUtils::isNotEmpty)
                        .distinct()
                        .map(B2BChainEnum::getByCode)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

        // 3 check chainEnums
        if (chainEnums.isEmpty()) {
            // Reached when every listed chain code was blank or mapped to no enum.
            throw new VisibleException("指定的待执行链不存在");
        }

        // 4 check dates
        String dateStr = (String) map.get(ErpOmsChainParamsEnum.DATE.getName());
        String startDateStr = (String) map.get(ErpOmsChainParamsEnum.START_DATE.getName());
        String endDateStr = (String) map.get(ErpOmsChainParamsEnum.END_DATE.getName());
        // Exactly one of two shapes leaves this block: a single date with start and end null, or a
        // start/end pair with date null.
        Date date = null;
        Date startDate = null;
        Date endDate = null;
        // An explicit single date wins and any start or end values are ignored; without it, start
        // and end must be given together or not at all, and giving neither means the previous day.
        if (dateStr == null) {
            int resultCount = (null == startDateStr ? 0 : 1) + (null == endDateStr ? 0 : 1);
            if (resultCount == 0) {
                // 为空，默认上一天
                date = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date()));
            } else if (resultCount == 1) {
                // 仅有一个值 -> 异常
                logger.warn("参数错误{}", JSONObject.toJSONString(map));
                throw new VisibleException(String.format("参数错误%s，请修正后重试", JSONObject.toJSONString(map)));
            } else {
                // 都不为空
                startDate = FinDateUtils.getDate(startDateStr);
                endDate = FinDateUtils.getDate(endDateStr);
                // Equal start and end dates pass, since only a strictly earlier end is rejected.
                if (endDate.before(startDate)) {
                    logger.warn("参数错误，截止日期:{}必须大于开始日期:{}",
                            FinDateUtils.transferDateStr(endDate),
                            FinDateUtils.transferDateStr(startDate));
                    throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试",
                            FinDateUtils.transferDateStr(endDate),
                            FinDateUtils.transferDateStr(startDate)));
                }
                // 间隔是否太长
                Integer maxLength = Integer.valueOf(ErpOmsChainParamsEnum.MAX_DATE_LIST_SIZE.getName());
                // The length is the size of the list getDatesBetweenDays returns, the same list
                // fillDates later stores as the run's days, so the limit caps how many days one
                // run covers; the limit comes from parsing the MAX_DATE_LIST_SIZE enum's name,
                // which must therefore be numeric text.
                if (Integer.valueOf(DateUtils.getDatesBetweenDays(startDate, endDate).size())
                        .compareTo(maxLength) > 0) {
                    logger.warn("参数错误，截止日期:{}和开始日期:{}间隔太长，不能超过{}天",
                            FinDateUtils.transferDateStr(endDate),
                            FinDateUtils.transferDateStr(startDate), maxLength);
                    throw new VisibleException(String.format("参数错误，截止日期%s和开始日期%s间隔太长，不能超过%s天，请修正后重试",
                            FinDateUtils.transferDateStr(endDate),
                            FinDateUtils.transferDateStr(startDate), maxLength));
                }
            }
        } else {
            // fillDates later uses this single date as both start and end of a one-day range.
            date = FinDateUtils.getDate(dateStr);
        }

        // 5 build param
        ErpOmsChainParamDTO paramDTO = new ErpOmsChainParamDTO();
        String configIdsStr = (String) map.get(ErpOmsChainParamsEnum.CONFIG_ID.getName());
        // Config ids are optional; when present they are split, trimmed and deduplicated, and a
        // non-numeric id ends the call with a NumberFormatException. When absent the list stays
        // null, which fillStoreConfig treats as no id filter.
        if (StringUtils.isNotEmpty(configIdsStr)) {
            List<Long> configIdList = Arrays.stream(configIdsStr.split(","))
                    .map(String::trim)
                    .filter(StringUtils::isNotEmpty)
                    .distinct()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
            paramDTO.setConfigIdList(configIdList);
        }
        paramDTO.setChannelCode(map.get(ErpOmsChainParamsEnum.CHANNEL_CODE.getName()).toString());
        // The raw string is kept on the DTO next to the values parsed from it.
        paramDTO.setParams(params);
        paramDTO.setChainEnumList(chainEnums);
        paramDTO.setDate(date);
        paramDTO.setStartDate(startDate);
        paramDTO.setEndDate(endDate);
        // The history flag depends only on whether its key appears in the parsed map, not on the
        // value given for it.
        paramDTO.setDoHistoryFlag(null != map.get(ErpOmsChainParamsEnum.DO_HISTORY_FLAG.getName()));

        return paramDTO;
    }

    /**
     * Builds the chain-independent part. The channel enum must be set before fillStoreConfig,
     * because each setting copies it from this DTO.
     */
    private ErpOmsChainDTO generateCommon(ErpOmsChainParamDTO paramDTO) {
        ErpOmsChainDTO dto = new ErpOmsChainDTO();
        dto.setErpOmsChainParamDTO(paramDTO);
        dto.setDoHistoryFlag(paramDTO.getDoHistoryFlag());
        dto.setB2BChannelEnum(B2BChannelEnum.getByCode(paramDTO.getChannelCode()));
        // 1 日期
        fillDates(paramDTO, dto);
        // 2 填充对账相关配置：门店、对账项目
        fillStoreConfig(paramDTO, dto);

        return dto;
    }

    /**
     * A single date becomes a one-day range; otherwise the pair is passed through formatDate and
     * rechecked for order. In both branches the day list is built from the final start and end, so
     * a single date D gives start=end=D and a list from D to D.
     */
    private ErpOmsChainDTO fillDates(ErpOmsChainParamDTO paramDTO, ErpOmsChainDTO dto) {
        Date date = paramDTO.getDate();
        if (null != date) {
            dto.setStartDate(date);
            dto.setEndDate(date);
        } else {
            Date startDate = FinDateUtils.formatDate(paramDTO.getStartDate());
            Date endDate = FinDateUtils.formatDate(paramDTO.getEndDate());
            // The order check is repeated here because a param DTO passed straight to
            // generate(ErpOmsChainParamDTO) never went through convertByStr.
            if (endDate.before(startDate)) {
                logger.warn("参数错误，截止日期:{}必须大于开始日期:{}",
                        FinDateUtils.transferDateStr(endDate),
                        FinDateUtils.transferDateStr(startDate));
                throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试",
                        FinDateUtils.transferDateStr(endDate),
                        FinDateUtils.transferDateStr(startDate)));
            }
            dto.setStartDate(startDate);
            dto.setEndDate(endDate);
        }
        // dates
        dto.setDateList(DateUtils.getDatesBetweenDays(dto.getStartDate(), dto.getEndDate()));
        return dto;
    }

    /**
     * Loads the normal-status configs of the channel, optionally narrowed to the requested ids,
     * then the store relations and all check projects, and assembles one
     * StoreCheckProjectSettingDTO per config. An empty config result is rejected, so a returned
     * DTO carries at least one setting.
     */
    private ErpOmsChainDTO fillStoreConfig(ErpOmsChainParamDTO paramDTO, ErpOmsChainDTO dto) {
        // 1.1 配置
        String channelCode = paramDTO.getChannelCode();
        QueryParam queryParam = new Q().eq("status", FinCommonEnum.NORMAL.getKey())
                .eq("channelCode", paramDTO.getChannelCode());
        // A null id list means no id filter, leaving every normal config of the channel.
        if (paramDTO.getConfigIdList() != null) {
            queryParam.in("id", paramDTO.getConfigIdList());
        }
        List<B2bStoreCheckProjectConfigPO> configList = configMapper.list(queryParam);
        if (CollectionUtils.isEmpty(configList)) {
            logger.warn("没有符合条件的B2B对账规则配置, 渠道编码:{}", channelCode);
            throw new VisibleException(String.format("参数错误，没有符合条件的B2B对账规则配置," +
                    "渠道编码:%s，请修正后重试", channelCode));
        }
        Set<Long> configIdSet = configList.stream().map(B2bStoreCheckProjectConfigPO::getId)
                .collect(Collectors.toSet());

        // 1.2 门店
        QueryParam storeQueryParam = new Q().eq("channelCode", paramDTO.getChannelCode());
        // Relations are narrowed to the found config ids only when specific ids were requested;
        // otherwise every relation of the channel is loaded and the per-config map lookup below
        // picks the relevant ones.
        if (paramDTO.getConfigIdList() != null) {
            storeQueryParam.in("configId", configIdSet);
        }
        List<B2bStoreRelationPO> storeRelationList = storeRelationMapper.list(storeQueryParam);
        // Grouping by config id lets each config find its stores with one map lookup.
        Map<Long, List<B2bStoreRelationPO>> storeRelationMap =
                storeRelationList.stream().collect(Collectors.groupingBy(B2bStoreRelationPO::getConfigId));

        // 1.3 对账项目
        QueryParam projectQueryParam = new Q();
        // The empty Q loads every check project. Only the type decides which project a config
        // gets: a config with a purchase or returned project id set takes the first project of
        // that type.
        List<B2bCheckProjectPO> projectPOList = projectMapper.list(projectQueryParam);
        // type => project
        Map<Integer, List<B2bCheckProjectPO>> projectMap = projectPOList.stream()
                .collect(Collectors.groupingBy(B2bCheckProjectPO::getProjectType));

        // 2 build settings per config
        List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList = new ArrayList<>();
        configList.forEach(p -> {
            Long configId = p.getId();
            StoreCheckProjectSettingDTO settingDTO = new StoreCheckProjectSettingDTO();
            // The copy fills matching properties from the config; id and name are then set
            // explicitly so the setting carries the config's own values.
            BeanCopierUtils.copy(p, settingDTO);
            // !覆盖
            settingDTO.setId(configId);
            settingDTO.setName(p.getName());
            // Each setting carries the channel enum that generateCommon set on the shared DTO.
            settingDTO.setB2BChannelEnum(dto.getB2BChannelEnum());

            // fill stores
            List<B2bStoreRelationPO> b2bStoreRelationPOs = storeRelationMap.get(configId);
            // Each store relation becomes a StoreInfoDTO of store id and store name, kept in the
            // order the mapper returned them.
            settingDTO.setStoreInfoDTOList(
                    b2bStoreRelationPOs.stream()
                            .map(x -> new StoreInfoDTO(x.getStoreId(), x.getStoreName()))
                            .collect(Collectors.toList())
            );

            // fill projects
            // purchase
            if (p.getPurchaseProjectId() != null) {
                // Purchase info is built only when the config has a purchase project id; otherwise
                // the setting's purchase info stays unset.
                ProjectInfoDTO purchaseProjectInfo = new ProjectInfoDTO();
                B2bCheckProjectPO purchaseProjectPO = projectMap
                        .get(B2BCheckProjectEnum.PURCHASE.getCode()).get(0);
                BeanCopierUtils.copy(purchaseProjectPO, purchaseProjectInfo);
                purchaseProjectInfo.setType(B2BCheckProjectEnum.PURCHASE.getCode());
                purchaseProjectInfo.setName(purchaseProjectPO.getProjectName());
                // Order flags and custom ids are comma-separated columns, trimmed with blanks and
                // duplicates dropped, so "F1, F2,,F1" becomes [F1, F2]; an empty column leaves the
                // list unset.
                if (ObjectUtil.isNotEmpty(p.getPurchaseProjectOrderFlags())) {
                    purchaseProjectInfo.setOrderFlagList(
                            Arrays.stream(p.getPurchaseProjectOrderFlags().split(","))
                                    .map(String::trim)
                                    .filter(StringUtils::isNotEmpty)
                                    .distinct()
                                    .collect(Collectors.toList())
                    );
                }
                if (ObjectUtil.isNotEmpty(p.getPurchaseProjectOrderCustomIds())) {
                    purchaseProjectInfo.setCustomIdList(
                            Arrays.stream(p.getPurchaseProjectOrderCustomIds().split(","))
                                    .map(String::trim)
                                    .filter(StringUtils::isNotEmpty)
                                    .distinct()
                                    .collect(Collectors.toList())
                    );
                }
                settingDTO.setPurchaseProjectInfo(purchaseProjectInfo);
            }
            // returned
            if (p.getReturnedProjectId() != null) {
                // Mirrors the purchase block, using the returned project type and the config's
                // returned-project flag and custom id columns.
                ProjectInfoDTO returnedProjectInfo = new ProjectInfoDTO();
                B2bCheckProjectPO returnedProjectPO = projectMap
                        .get(B2BCheckProjectEnum.RETURNED.getCode()).get(0);
                BeanCopierUtils.copy(returnedProjectPO, returnedProjectInfo);
                returnedProjectInfo.setType(B2BCheckProjectEnum.RETURNED.getCode());
                returnedProjectInfo.setName(returnedProjectPO.getProjectName());
                if (ObjectUtil.isNotEmpty(p.getReturnedProjectOrderFlags())) {
                    returnedProjectInfo.setOrderFlagList(
                            Arrays.stream(p.getReturnedProjectOrderFlags().split(","))
                                    .map(String::trim)
                                    .filter(StringUtils::isNotEmpty)
                                    .distinct()
                                    .collect(Collectors.toList())
                    );
                }
                if (ObjectUtil.isNotEmpty(p.getReturnedProjectOrderCustomIds())) {
                    returnedProjectInfo.setCustomIdList(
                            Arrays.stream(p.getReturnedProjectOrderCustomIds().split(","))
                                    .map(String::trim)
                                    .filter(StringUtils::isNotEmpty)
                                    .distinct()
                                    .collect(Collectors.toList())
                    );
                }
                settingDTO.setReturnedProjectInfo(returnedProjectInfo);
            }

            storeCheckProjectSettingDTOList.add(settingDTO);
        });
        // executeChain reads this list to decide whether its running-task lookup includes a
        // config's id and name.
        dto.setStoreCheckProjectSettingDTOList(storeCheckProjectSettingDTOList);

        return dto;
    }
}
