/*
 * Turns a settlement-chain request into one context object per requested chain and runs each chain
 * through the LiteFlow FlowExecutor. convertByStr parses a string request into a parameter DTO
 * holding chain codes, either a single date or a start/end range, optional store ids and a history
 * flag. generate builds one shared context from it, holding the date span and the store configs
 * loaded through NovoBaseConfigMapper, and copies that context once per chain. executeChain is
 * called per context: it first asks ICheckNodeService whether a NOVO_SETTLEMENT check node is
 * still in progress for the platform or the single store, and refuses to start if so. Otherwise it
 * executes the chain named by the context's enum code.
 */
package com.calvatro.finance.service.novo.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.novo.NovoBaseConfigMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainParamDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainParamsEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.novo.NovoBaseConfigPO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.novo.NovoSettlementChainService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.common.util.StringUtils;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class NovoSettlementChainServiceImpl implements NovoSettlementChainService {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private NovoBaseConfigMapper novoBaseConfigMapper;
    @Resource
    private ICheckNodeService checkNodeService;
    /**
     * Runs LiteFlow chains by id; executeChain passes the chain enum's code as that id.
     */
    @Resource
    private FlowExecutor flowExecutor;

    /**
     * 根据待执行参数，生成各个执行对象
     *
     * @param params
     * @return
     */
    @Override
    public List<NovoSettlementChainDTO> generate(String params) throws Exception {
        // Parsing happens first, so a malformed string fails with a VisibleException before any
        // store config is queried.
        NovoSettlementChainParamDTO paramDTO = convertByStr(params);
        return generate(paramDTO);
    }

    /**
     * 根据参数，生成各个执行对象
     *
     * @param paramDTO
     * @return
     */
    @Override
    public List<NovoSettlementChainDTO> generate(NovoSettlementChainParamDTO paramDTO) throws Exception {
        logger.info("NovoSettlementChainServiceImpl generate with paramDTO:{}", paramDTO);
        List<NovoSettlementChainEnum> chainEnums = paramDTO.getChainEnumList();
        // The shared part (dates and store maps) is built once, so the store config query runs
        // once per call however many chains are requested.
        NovoSettlementChainDTO commonDTO = generateCommon(paramDTO);
        // Output order and size follow the chain list: a list of two chain enums gives two DTOs,
        // each a copy of the shared one that differs only in its chain enum.
        List<NovoSettlementChainDTO> result = chainEnums.stream()
                .map(p -> {
                    NovoSettlementChainDTO eleDTO = new NovoSettlementChainDTO();
                    BeanCopierUtils.copy(commonDTO, eleDTO);
                    eleDTO.setNovoSettlementChainEnum(p);
                    return eleDTO;
                })
                .collect(Collectors.toList());

        return result;
    }

    /**
     * 执行给定的chain
     *
     * @param dto
     * @param toCheckFlag 是否需要判断有正在进行中的其他待执行任务
     */
    @Override
    public void executeChain(NovoSettlementChainDTO dto, Boolean... toCheckFlag) {
        logger.info("NovoSettlementChainServiceImpl executeChain with dto:{}", JSONObject.toJSONString(dto));
        // Checking is the default: calling with no flag, or with true or null as the first
        // element, runs the running-task check; only an explicit false first element skips it.
        Boolean toCheck = true;
        if (toCheckFlag.length > 0 && Boolean.FALSE.equals(toCheckFlag[0])) {
            toCheck = false;
        }
        if (toCheck) {
            Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap = dto.getBaseStoreInfoDTOMap();
            BaseStoreInfoDTO baseStoreInfoDTO = null;
            // The lookup uses platform codes for both platform and channel by default; channel and
            // store fields are narrowed only when the context holds exactly one store config.
            CheckNodePO param = new CheckNodePO();
            param.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
            param.setPlatformName(SettingTypeEnum.PLATFORM.getName());
            param.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
            param.setChannelName(SettingTypeEnum.PLATFORM.getName());
            param.setType(CheckNodeEnum.NOVO_SETTLEMENT.getKey());
            // With several stores, or none, the lookup keeps platform-level codes and sets no
            // store.
            if (MapUtils.isNotEmpty(baseStoreInfoDTOMap) && 1 == baseStoreInfoDTOMap.size()) {
                baseStoreInfoDTO = baseStoreInfoDTOMap.values().iterator().next();
                param.setChannelCode(baseStoreInfoDTO.getChannelCode());
                param.setChannelName(baseStoreInfoDTO.getChannelName());
                param.setStoreId(baseStoreInfoDTO.getStoreId());
                param.setStoreName(baseStoreInfoDTO.getStoreName());
            }
            // A non-null node means a matching task is still in progress; the run is refused with
            // a user-visible message that embeds that node as JSON.
            CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(param);
            if (checkNodePO != null) {
                throw new VisibleException(String.format("存在执行中的诺和生成结算单任务，请稍后再试！任务:%s", JSONObject.toJSONString(checkNodePO)));
            }
        }

        // The chain enum's code doubles as the LiteFlow chain id, and the whole DTO is passed as
        // the request data for that chain.
        String code = dto.getNovoSettlementChainEnum().getCode();
        /*执行代码*/
        LiteflowResponse response = flowExecutor.execute2Resp(code, dto);
        // LiteFlow reports failures in the response rather than throwing, so the cause is logged
        // and rethrown wrapped in a RuntimeException to stop the caller.
        if (!response.isSuccess()) {
            logger.warn("诺和结算单chain执行失败, chain:{}", code, response.getCause());
            throw new RuntimeException(String.format("诺和结算单chain执行失败, chain:%s", code), response.getCause());
        }
    }

    /**
     * 解析string类型的参数，返回NovoSettlementChainParamDTO
     *
     * @param params
     * @return
     */
    @Override
    public NovoSettlementChainParamDTO convertByStr(String params) {
        logger.info("NovoSettlementChainServiceImpl convertByStr params:{}", params);
        // The string must be non-blank and contain the chain key's name somewhere; otherwise
        // control falls through to the final VisibleException.
        if (!StringUtils.isBlank(params) && params.contains(NovoSettlementChainParamsEnum.CHAIN.getName())) {
            Map<String, Object> map = com.calvatro.finance.utils.StringUtils.stringToMap(params);
            String chainCodesStr = (String) map.get(NovoSettlementChainParamsEnum.CHAIN.getName());
            // 获取待执行的chain的枚举
            List<NovoSettlementChainEnum> chainEnums = Arrays.stream(chainCodesStr.split(","))
                    .map(String::trim)
                    .filter(StringUtils::isNotEmpty)
                    .distinct()
                    .map(NovoSettlementChainEnum::getByCode)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
            if (chainEnums.isEmpty()) {
                throw new VisibleException("指定的待执行链不存在");
            }

            String dateStr = (String) map.get(NovoSettlementChainParamsEnum.DATE.getName());
            String startDateStr = (String) map.get(NovoSettlementChainParamsEnum.START_DATE.getName());
            String endDateStr = (String) map.get(NovoSettlementChainParamsEnum.END_DATE.getName());
            Date date = null;
            Date startDate = null;
            Date endDate = null;
            // Date rules: an explicit date wins and any range keys are then ignored; with no date
            // and no range a default day is used; exactly one range end is an error; both ends
            // must be ordered, in one month, and span no more dates than the configured maximum.
            if (dateStr == null) {
                int resultCount = (null == startDateStr ? 0 : 1) + (null == endDateStr ? 0 : 1);
                if (resultCount == 0) {
                    // With no date given, the day FinDateUtils.getLastDay returns for the current
                    // time, normalised by formatDate, becomes the single day to process.
                    date = FinDateUtils.formatDate(FinDateUtils.getLastDay(new Date()));
                }
                // # 只传了一个时间，说明参数错误
                else if (resultCount == 1) {
                    logger.warn("参数错误{}", JSONObject.toJSONString(map));
                    throw new VisibleException(String.format("参数错误%s，请修正后重试", JSONObject.toJSONString(map)));
                } else {
                    startDate = FinDateUtils.getDate(startDateStr);
                    endDate = FinDateUtils.getDate(endDateStr);
                    if (endDate.before(startDate)) {
                        logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                        throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
                    }

                    // 诺和chain不支持跨月
                    if (!DateUtils.getMonthNum(startDate).equals(DateUtils.getMonthNum(endDate))) {
                        logger.warn("参数错误，截止日期:{}必须和开始日期:{}在同一个月份", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                        throw new VisibleException(String.format("参数错误，截止日期:%s必须和开始日期:%s，在同一个月份", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
                    }

                    // 诺和chain有间隔天数的要求
                    Integer maxLength = Integer.valueOf(NovoSettlementChainParamsEnum.MAX_DATE_LIST_SIZE.getName());
                    if (Integer.valueOf(DateUtils.getDatesBetweenDays(startDate, endDate).size()).compareTo(maxLength) > 0) {
                        logger.warn("参数错误，截止日期:{}和开始日期:{}间隔太长，不能超过{}天", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength);
                        throw new VisibleException(String.format("参数错误，截止日期%s和开始日期%s间隔太长，不能超过%s天，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate), maxLength));
                    }
                }
            } else {
                date = FinDateUtils.getDate(dateStr);
            }

            NovoSettlementChainParamDTO paramDTO = new NovoSettlementChainParamDTO();
            // 处理storeIds
            String storeIdsStr = (String) map.get(NovoSettlementChainParamsEnum.STORE_ID.getName());
            // Store ids are optional; when given, e.g. "12, 7,12", they become [12, 7], and a
            // non-numeric id makes Long.parseLong throw NumberFormatException.
            if (StringUtils.isNotEmpty(storeIdsStr)) {
                List<Long> configIdList = Arrays.stream(storeIdsStr.split(","))
                        .map(String::trim)
                        .filter(StringUtils::isNotEmpty)
                        .distinct()
                        .map(Long::parseLong)
                        .collect(Collectors.toList());
                paramDTO.setStoreIdList(configIdList);
            }
            // The raw string is kept alongside the parsed fields in the DTO.
            paramDTO.setParams(params);
            paramDTO.setChainEnumList(chainEnums);
            paramDTO.setDate(date);
            paramDTO.setStartDate(startDate);
            paramDTO.setEndDate(endDate);
            // The history flag is true whenever the parsed map holds any non-null value under its
            // key, whatever that value is.
            paramDTO.setDoHistoryFlag(null != map.get(NovoSettlementChainParamsEnum.DO_HISTORY_FLAG.getName()));
            return paramDTO;
        }
        /*不合法的参数*/
        throw new VisibleException("params或待执行链不能为空");
    }

    /**
     * 生成公共的dto
     *
     * @param paramDTO
     * @return
     */
    private NovoSettlementChainDTO generateCommon(NovoSettlementChainParamDTO paramDTO) {
        // The returned DTO is the template generate copies per chain, so every field set here is
        // shared by each chain's context.
        NovoSettlementChainDTO dto = new NovoSettlementChainDTO();

        dto.setNovoSettlementChainParamDTO(paramDTO);
        dto.setDoHistoryFlag(paramDTO.getDoHistoryFlag());
        fillDates(paramDTO, dto);
        fillBaseStoreInfoDTOMap(paramDTO, dto);
        return dto;
    }

    /**
     * 处理日期列表
     *
     * @param paramDTO
     * @param dto
     * @return
     */
    private NovoSettlementChainDTO fillDates(NovoSettlementChainParamDTO paramDTO, NovoSettlementChainDTO dto) {
        // A single date sets start and end to the same day, giving a one-entry date list.
        Date date = paramDTO.getDate();
        if (null != date) {
            dto.setStartDate(date);
            dto.setEndDate(date);
        } else {
            // In the range branch both ends are normalised by formatDate and their order is
            // checked again, because the public generate overload accepts a parameter DTO that
            // never went through convertByStr.
            Date startDate = FinDateUtils.formatDate(paramDTO.getStartDate());
            Date endDate = FinDateUtils.formatDate(paramDTO.getEndDate());
            if (endDate.before(startDate)) {
                logger.warn("参数错误，截止日期:{}必须大于开始日期:{}", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate));
                throw new VisibleException(String.format("参数错误，截止日期:%s必须大于开始日期:%s，请修正后重试", FinDateUtils.transferDateStr(endDate), FinDateUtils.transferDateStr(startDate)));
            }
            dto.setStartDate(startDate);
            dto.setEndDate(endDate);
        }
        // dateList, startTime and endTime are all derived from the start and end just set, with
        // startTime at the start of the first day and endTime at the end of the last.
        dto.setDateList(DateUtils.getDatesBetweenDays(dto.getStartDate(), dto.getEndDate()));
        dto.setStartTime(DateUtil.dayStart(dto.getStartDate()));
        dto.setEndTime(DateUtil.dayEnd(dto.getEndDate()));
        return dto;
    }

    /**
     * 处理 BaseStoreInfoDTOList、BaseStoreInfoDTOMap
     *
     * @param paramDTO
     * @param dto
     * @return
     */
    private NovoSettlementChainDTO fillBaseStoreInfoDTOMap(NovoSettlementChainParamDTO paramDTO, NovoSettlementChainDTO dto) {
        List<Long> storeIdList = paramDTO.getStoreIdList();
        QueryParam queryParam = new Q();
        // Only configs of the ORDER_FLAG type are loaded; without store ids every such config
        // qualifies.
        queryParam.eq("type", NovoConfigTypeEnum.ORDER_FLAG.getType());
        if (CollectionUtils.isNotEmpty(storeIdList)) {
            queryParam.in("storeId", storeIdList);
        }
        List<NovoBaseConfigPO> baseConfigList = novoBaseConfigMapper.list(queryParam);
        // An empty result aborts the whole generation, so no chain context is built without at
        // least one store config.
        if (CollectionUtils.isEmpty(baseConfigList)) {
            logger.warn("没有符合条件的诺和生成结算单的店铺配置");
            throw new VisibleException("没有符合条件的诺和生成结算单的店铺配置");
        }

        List<BaseStoreInfoDTO> baseStoreInfoDTOList = new ArrayList<>(baseConfigList.size());
        Map<String, BaseStoreInfoDTO> orderFlagStoreInfoDTOMap = new HashMap<>(baseConfigList.size());
        baseConfigList.forEach(p -> {
            BaseStoreInfoDTO baseStoreInfoDTO = new BaseStoreInfoDTO();
            baseStoreInfoDTO.setChannelCode(p.getChannelCode());
            baseStoreInfoDTO.setChannelName(p.getChannelName());
            baseStoreInfoDTO.setStoreId(p.getStoreId());
            baseStoreInfoDTO.setStoreName(p.getStoreName());

            // The order flag field is split on semicolons: " A;B ;A;" gives [A, B].
            List<String> orderFlagList = Arrays.stream(p.getOrderFlag().split(";"))
                    .map(String::trim)
                    .distinct()
                    .filter(StringUtils::isNotEmpty)
                    .collect(Collectors.toList());
            baseStoreInfoDTO.setOrderFlagList(orderFlagList);
            baseStoreInfoDTO.setTechnicalServiceFee(p.getTechnicalServiceFee());
            baseStoreInfoDTOList.add(baseStoreInfoDTO);

            // Each flag maps back to its store; if two stores share a flag, the store loaded later
            // replaces the earlier one in this map.
            orderFlagList.forEach(q -> {
                orderFlagStoreInfoDTOMap.put(q, baseStoreInfoDTO);
            });
        });
        dto.setBaseStoreInfoDTOList(baseStoreInfoDTOList);
        // Keyed by storeId; on duplicate store ids the first config is kept. executeChain reads
        // this map to decide whether the running-task lookup can be narrowed to one store.
        dto.setBaseStoreInfoDTOMap(baseStoreInfoDTOList.stream().collect(Collectors.toMap(BaseStoreInfoDTO::getStoreId, p -> p, (o1, o2) -> o1)));
        dto.setOrderFlagStoreInfoDTOMap(orderFlagStoreInfoDTOMap);
        return dto;
    }
}
