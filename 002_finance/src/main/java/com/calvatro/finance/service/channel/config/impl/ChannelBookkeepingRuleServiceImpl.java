/*
 * Maintains channel- and store-level bookkeeping rules, and for a settlement bill works out each
 * entry's ledger subject, debit and credit amounts and auxiliary check items.
 * queryBookkeepingRuleResult loads every relevant rule table once through
 * buildChannelBookkeepingConfigDTO into a ChannelBookkeepingConfigDTO. It then runs
 * completeDirectionAmount and completeCheckProject for each entry. completeCheckProject splits the
 * configured check types and dispatches each one through handleCheckTypeEnum to lookup methods
 * that try specific configuration first and fall back to store defaults. addRuleListConfigWithTx
 * refuses duplicate rules, and copyStoreConfigWithTx builds on it to clone one store's direction
 * and check rows onto another store's new rule.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingResultDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;
import com.calvatro.finance.service.channel.ChannelCheckRuleService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckBaseService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleDirectionStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.finance.service.platform.config.PlatformChannelStoreCheckRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Entity service for ChannelBookkeepingRulePO; the inherited exists, addWithTx, listPage and
 * updateFieldsByIdWithTx calls all go through the mapper returned by getMapper. Lookup
 * configuration is rebuilt for every queryBookkeepingRuleResult call and is never kept in a field.
 */
@Service
public class ChannelBookkeepingRuleServiceImpl
        extends OdyEntityService<ChannelBookkeepingRulePO, ChannelBookkeepingRulePO, PageQueryArgs, QueryArgs, ChannelBookkeepingRuleMapper>
        implements ChannelBookkeepingRuleService{

    /**
     * Mapper handed to the base class through getMapper; the inherited query and write helpers
     * depend on it.
     */
    @Resource
    private ChannelBookkeepingRuleMapper channelBookkeepingRuleMapper;

    /**
     * Store direction rows, read when copying a store rule and when resolving the store's BASE
     * direction for a bill.
     */
    @Resource
    ChannelBookkeepingRuleDirectionStoreService channelBookkeepingRuleDirectionStoreService;

    /**
     * Store check-item rows, both new-finance-type specific ones and store defaults, used for
     * copying and for fallback lookups.
     */
    @Resource
    ChannelBookkeepingRuleCheckStoreService channelBookkeepingRuleCheckStoreService;

    /**
     * Source of channel name, store code and store name for a channel code and store id pair; a
     * missing row makes store rule creation and copying fail.
     */
    @Resource
    ChannelCheckRuleService channelCheckRuleService;

    @Resource
    ChannelBookkeepingRulePaymentBaseService channelBookkeepingRulePaymentBaseService;

    /**
     * Public check rows with companyRuleId BASE, split later into the new-finance-type map and the
     * tax-rate map.
     */
    @Resource
    ChannelBookkeepingRuleCheckBaseService channelBookkeepingRuleCheckService;

    /**
     * Channel business-type rows joined to the channel-level rule of the bill's channel.
     */
    @Resource
    ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;

    /**
     * Channel check-item rows, split into business-type checks and base-payment-type checks for
     * the customer fallback chain.
     */
    @Resource
    ChannelBookkeepingRuleCheckChannelService channelBookkeepingRuleCheckChannelService;

    /**
     * Platform store check rules, the first source consulted for the customer check item.
     */
    @Resource
    PlatformChannelStoreCheckRuleService platformChannelStoreCheckRuleService;


    /**
     * Required by the base service so its generic queries and writes reach this rule table.
     */
    @Override
    protected ChannelBookkeepingRuleMapper getMapper() {
        return this.channelBookkeepingRuleMapper;
    }

    /**
     * 分页查询
     *
     * @param args
     * @return
     */
    @Override
    public PageVO<ChannelBookkeepingRulePO> queryList(PageQueryArgs args) {
        // 构建查询参数
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        // Filters are cast directly, so channelCode and storeId must arrive as String and ruleType
        // as Integer, otherwise a ClassCastException is thrown before any query runs.
        Map<String, Object> filters = args.getFilters();
        String channelCode = (String)filters.get("channelCode");
        String storeId = (String)filters.get("storeId");
        Integer ruleType = (Integer) filters.get("ruleType");
        // 查询条件
        if (!ObjectUtils.isEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
        }
        if (!ObjectUtils.isEmpty(ruleType)) {
            queryParam.eq("ruleType", ruleType);
        }
        if(!ObjectUtils.isEmpty(storeId)){
            queryParam.eq("storeId", storeId);
        }
        // 默认按更新时间 降序排列
        queryParam.desc("updateTime");
        // The version column is left out of the select list, so returned rows carry no version
        // value.
        queryParam.excludeSelectFields("version");
        // Paging is applied by the base service using the page number and page size from the
        // request arguments.
        return this.listPage(queryParam, args.getPage(), args.getLimit());
    }

    /**
     * 新增渠道或店铺规则
     */
    @Override
    public Long addRuleListConfigWithTx(ChannelBookkeepingRuleDTO dto) {
        // The duplicate check uses channel code and rule type, plus store id only when one is
        // given; a channel-level request without a store id is therefore refused if any row of
        // that channel and rule type exists, whatever its store.
        String channelCode = dto.getChannelCode();
        Long storeId =  dto.getStoreId();
        // 查询是否已存在规则
        QueryParam queryParam = new QueryParam();
        queryParam.eq("channelCode",channelCode);
        queryParam.eq("ruleType", dto.getRuleType());
        if(!ObjectUtils.isEmpty(storeId)){
            queryParam.eq("storeId",storeId);
        }
        if (exists(queryParam)) {
            logger.warn("该渠道记账规则已存在！");
            throw new VisibleException("该渠道记账规则已存在！");
        }
        // For a store rule the channel name, store code and store name come from the channel check
        // rule row rather than from the DTO, so the stored names follow that table.
        if(!ObjectUtils.isEmpty(storeId)) {
            ChannelCheckRulePO info = channelCheckRuleService.getPO(new Q().eq("channelCode", channelCode).eq("storeId", storeId));
            if (ObjectUtils.isEmpty(info)) {
                logger.warn("渠道店铺信息查询失败！");
                throw new VisibleException("渠道店铺信息查询失败！");
            }
            // addWithTx returns the new rule's id, which the copy flow uses as the parent id for
            // the cloned child rows.
            return addWithTx(
                    new ChannelBookkeepingRulePO(dto.getRuleType(), dto.getChannelCode(), info.getChannelName(),dto.getStoreId(),
                            info.getStoreCode(), info.getStoreName())
            );
        } else {
            // A channel-level rule has no store fields and takes its channel name straight from
            // the DTO.
            return addWithTx(
                    new ChannelBookkeepingRulePO(dto.getRuleType(), dto.getChannelCode(),dto.getChannelName())
            );
        }
    }

    /**
     * 复制店铺规则
     */
    @Override
    public Long copyStoreConfigWithTx(ChannelBookkeepingRuleDTO dto) {
        // dto.getId() is the source rule being copied, while the DTO's channel code and store id
        // describe the target store.
        Long newRuleId;
        Long oldRuleId = dto.getId();
        // 保存新店铺规则
        ChannelCheckRulePO storeInfo = channelCheckRuleService.getPO(new Q().eq("channelCode", dto.getChannelCode()).eq("storeId", dto.getStoreId()));
        if (ObjectUtils.isEmpty(storeInfo)) {
            logger.warn("该店铺不存在！");
            throw new VisibleException("该店铺不存在！");
        }
        // These setters change the caller's DTO, filling in the target store's names from the
        // looked-up row.
        dto.setChannelName(storeInfo.getChannelName());
        dto.setStoreCode(storeInfo.getStoreCode());
        dto.setStoreName(storeInfo.getStoreName());
        // The duplicate rule check runs here, so copying onto a store that already has a rule of
        // this type throws before any child row is cloned.
        newRuleId = addRuleListConfigWithTx(dto);
        // 查询店铺方向配置数据
        List<ChannelBookkeepingRuleDirectionStorePO> ruleDirectionStorePOList = channelBookkeepingRuleDirectionStoreService.list(
                new Q().eq("ruleId", oldRuleId).eq("ruleType", BaseConfigEnum.PaymentBaseConfig.BASE));
        // Clearing the id makes the batch insert create new rows instead of reusing the source
        // rows' primary keys, and repointing ruleId attaches them to the new rule; only direction
        // rows of type BASE are copied.
        ruleDirectionStorePOList.forEach(item -> {
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        // Inserts all cloned direction rows in one batch; an empty list is passed through when the
        // source rule had none.
        channelBookkeepingRuleDirectionStoreService.batchAddWithTx(ruleDirectionStorePOList);
        // 查询店铺校验项配置数据
        List<ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOList = channelBookkeepingRuleCheckStoreService.list(
                new Q().eq("ruleId", oldRuleId).in("ruleType", Arrays.asList(BaseConfigEnum.StoreConfig.NEW_FINANCE_TYPE_CHECK, BaseConfigEnum.StoreConfig.DEFAULT_CHECK)));
        // Only new-finance-type checks and default checks are cloned; each gets the same id reset
        // and rule re-parenting as the direction rows.
        ruleCheckStorePOList.forEach(item -> {
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        channelBookkeepingRuleCheckStoreService.batchAddWithTx(ruleCheckStorePOList);
        // The returned id is the new target rule; the source rule and its rows are left unchanged.
        return newRuleId;
    }

    /**
     * 获取金蝶校验项（json格式数据转text标准）
     * @param voucherSupportList
     * @return
     */
    public String checkProjectText(List<VoucherSupportDTO> voucherSupportList) {
        // Builds one "type:number name; " segment per entry, keeping the trailing separator. For
        // example, a tax-rate entry with number T13 and name 13 yields "<tax type>:T13 13%; ". An
        // empty list yields an empty string, and null fields are appended as the text null.
        StringBuilder result = new StringBuilder();
        for (VoucherSupportDTO dto : voucherSupportList) {
            String asstActType = dto.getAsstActType();
            String asstActName = dto.getAsstActName();
            String asstActNumber = dto.getAsstActNumber();
            // 税率名称后带%
            if (Objects.equals(CheckProjectTypeEnum.TAX_RATE.getValue(),asstActType) &&  !ObjectUtils.isEmpty(asstActName)) {
                asstActName = asstActName + "%";
            }
            result.append(asstActType)
                    .append(":")
                    .append(asstActNumber)
                    .append(" ")
                    .append(asstActName)
                    .append("; ");
        }
        return result.toString();
    }

    /**
     * 获取所有条目的记账规则
     *
     * @param paramDTOMap
     * @param settlementBillPO
     * @return
     */
    @Override
    public Map<Long, ChannelBookkeepingResultDTO> queryBookkeepingRuleResult(
            Map<Long, ChannelBookkeepingParamDTO> paramDTOMap,
            ChannelSettlementBillPO settlementBillPO) {

        // Missing entries or a missing bill return an empty map instead of throwing, so callers
        // get no results rather than an error.
        if (CollectionUtils.isEmpty(paramDTOMap) || ObjectUtils.isEmpty(settlementBillPO)) {
            logger.warn("getBookkeepingRuleResult 必要参数为空");
            return new HashMap<>();
        }

        // 获取记账规则数据库对象
        ChannelBookkeepingConfigDTO dto =
                this.buildChannelBookkeepingConfigDTO(settlementBillPO.getChannelCode(),settlementBillPO.getStoreId());
        Map<Long, ChannelBookkeepingResultDTO> resultMap = new HashMap<>(paramDTOMap.size());

        // 处理店铺对应方向对象为空时：提前返回
        ChannelBookkeepingRuleDirectionStorePO storeDirectionPO = dto.getStoreDirectionPO();
        // Without a store BASE direction row no entry can be signed or placed, so the whole bill
        // returns an empty map, including its transaction-total entries.
        if (ObjectUtils.isEmpty(storeDirectionPO)) {
            logger.warn("交易合计对应方向对象为空");
            return resultMap;
        }

        // Each input key receives exactly one result object, either filled or left empty by the
        // guard below.
        paramDTOMap.forEach((key, channelBookkeepingParamDTO) -> {
            ChannelBookkeepingResultDTO resultDTO = new ChannelBookkeepingResultDTO();

            // Transaction-total entries skip this guard because they take everything from the
            // store direction row; every other entry needs a base payment rule and a group.
            if (!BusinessTypeGroupEnum.TRANS_TOTAL.getKey()
                    .equals(channelBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
                Integer basePaymentType = channelBookkeepingParamDTO.getBasePaymentType();
                // 是否有效数据对方向、校验项、sql等设置
                if (!dto.getBasePaymentInfoMap().containsKey(basePaymentType)
                        || ObjectUtils.isEmpty(channelBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
                    // An empty result is still stored under the key, so callers can tell the entry
                    // was seen but had no applicable rule.
                    resultMap.put(key, resultDTO);
                    logger.info("resultDTO is empty Object");
                    return;
                }
            }

            //完整对应方向金额对象
            completeDirectionAmount(resultDTO, channelBookkeepingParamDTO, dto);

            //完整校验项对象
            completeCheckProject(resultDTO, channelBookkeepingParamDTO, dto);

            // Direction and amounts are filled before check items; both steps write into the same
            // result object, which is stored only after both have run.
            resultMap.put(key, resultDTO);
        });
        return resultMap;
    }

    /**
     * 完整对应方向金额对象
     *
     * @param channelBookkeepingParamDTO 渠道记账规则参数对象
     * @param configDTO                  记账规则数据库字典对象
     * @param resultDTO                  记账规则结果对象
     */
    private void completeDirectionAmount(ChannelBookkeepingResultDTO resultDTO,
                                         ChannelBookkeepingParamDTO channelBookkeepingParamDTO,
                                         ChannelBookkeepingConfigDTO configDTO) {

        // The store direction is read in both branches: it is the whole source for transaction
        // totals and the sign reference for base entries.
        ChannelBookkeepingRuleDirectionStorePO storeDirectionPO = configDTO.getStoreDirectionPO();

        // For a transaction total the subject, cash type and direction all come from the store
        // direction row, and the full amount goes on that side unchanged.
        if (BusinessTypeGroupEnum.TRANS_TOTAL.getKey()
                .equals(channelBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
            //对应方向为整体交易
            resultDTO.setBookkeepingSubjectCode(storeDirectionPO.getBookkeepingSubjectCode());
            resultDTO.setSubjectName(storeDirectionPO.getSubjectName());
            resultDTO.setCashType(storeDirectionPO.getCashType());
            Integer bookkeepingDirectionStore = storeDirectionPO.getBookkeepingDirection();
            resultDTO.setBookkeepingDirection(bookkeepingDirectionStore);

            BigDecimal amount = channelBookkeepingParamDTO.getAmount();
            // With store direction DEBIT and amount 100 the result is debit 100 and credit 0; a
            // direction value that is neither debit nor credit leaves both amounts unset.
            if (ChannelBorrowEnum.DEBIT.getKey().equals(bookkeepingDirectionStore)) {
                resultDTO.setDebitAmount(amount);
                resultDTO.setCreditAmount(new BigDecimal(BigInteger.ZERO));
            } else if (ChannelBorrowEnum.CREDIT.getKey().equals(bookkeepingDirectionStore)) {
                resultDTO.setDebitAmount(new BigDecimal(BigInteger.ZERO));
                resultDTO.setCreditAmount(amount);
            }

        } else {
            //对应方向为基础交易
            ChannelBookkeepingRulePaymentBasePO baseRulePaymentPO =
                    configDTO.getBasePaymentInfoMap().get(channelBookkeepingParamDTO.getBasePaymentType());
            resultDTO.setBookkeepingSubjectCode(baseRulePaymentPO.getBookkeepingSubjectCode());
            resultDTO.setSubjectName(baseRulePaymentPO.getSubjectName());
            Integer bookkeepingDirectionBase = baseRulePaymentPO.getBookkeepingDirection();
            resultDTO.setBookkeepingDirection(bookkeepingDirectionBase);
            resultDTO.setMainProjectCode(baseRulePaymentPO.getMainProjectCode());

            BigDecimal amount = channelBookkeepingParamDTO.getAmount();
            Integer bookkeepingDirectionStore = storeDirectionPO.getBookkeepingDirection();
            // The amount is negated when the base direction matches the store direction. For
            // example, base DEBIT with store DEBIT and amount 100 gives debit -100, while base
            // DEBIT with store CREDIT gives debit 100; the other side is always zero.
            if (ChannelBorrowEnum.DEBIT.getKey().equals(bookkeepingDirectionBase)) {
                if (Objects.equals(bookkeepingDirectionBase, bookkeepingDirectionStore)) {
                    resultDTO.setDebitAmount(amount.negate());
                } else {
                    resultDTO.setDebitAmount(amount);
                }
                resultDTO.setCreditAmount(new BigDecimal(BigInteger.ZERO));
            } else if (ChannelBorrowEnum.CREDIT.getKey().equals(bookkeepingDirectionBase)) {
                if (Objects.equals(bookkeepingDirectionBase, bookkeepingDirectionStore)) {
                    resultDTO.setCreditAmount(amount.negate());
                } else if (!Objects.equals(bookkeepingDirectionBase, bookkeepingDirectionStore)) {
                    resultDTO.setCreditAmount(amount);
                }
                resultDTO.setDebitAmount(new BigDecimal(BigInteger.ZERO));
            }
        }
    }


    /**
     * 完整校验项对象
     *
     * @param channelBookkeepingParamDTO
     * @param configDTO
     * @param channelBookkeepingResultDTO
     * @return
     */
    private ChannelBookkeepingResultDTO completeCheckProject(ChannelBookkeepingResultDTO channelBookkeepingResultDTO,
                                                             ChannelBookkeepingParamDTO channelBookkeepingParamDTO,
                                                             ChannelBookkeepingConfigDTO configDTO) {
        String checkProjectType;
        // The check types come from the same row that set the direction: the store direction for
        // totals, otherwise the base payment rule picked by basePaymentType.
        if (BusinessTypeGroupEnum.TRANS_TOTAL.getKey()
                .equals(channelBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
            checkProjectType = configDTO.getStoreDirectionPO().getCheckProjectType();
        } else {
            Integer basePaymentType = channelBookkeepingParamDTO.getBasePaymentType();
            checkProjectType = configDTO.getBasePaymentInfoMap().get(basePaymentType).getCheckProjectType();
        }
        // With no configured check types the result keeps null check JSON and text rather than an
        // empty list.
        if (ObjectUtils.isEmpty(checkProjectType)) {
            return channelBookkeepingResultDTO;
        }
        // A value such as "3,1,3" becomes [3, 1]; distinct keeps first-seen order. A non-numeric
        // part or one with spaces, such as " 1", makes parseInt throw NumberFormatException.
        List<Integer> checkProjectTypeList = Arrays.stream(checkProjectType.split(","))
                .map(Integer::parseInt)
                .distinct()
                .collect(Collectors.toList());
        return this.completeCheckProjectWithList(checkProjectTypeList, channelBookkeepingResultDTO, channelBookkeepingParamDTO, configDTO);
    }

    /**
     * 完整校验项对象
     *
     * @param channelBookkeepingParamDTO
     * @param configDTO
     * @param checkProjectTypeList
     * @return
     */
    private ChannelBookkeepingResultDTO completeCheckProjectWithList(List<Integer> checkProjectTypeList,
                                                                     ChannelBookkeepingResultDTO channelBookkeepingResultDTO,
                                                                     ChannelBookkeepingParamDTO channelBookkeepingParamDTO,
                                                                     ChannelBookkeepingConfigDTO configDTO) {

        // The JSON and text outputs are both built from this list, so they always contain the same
        // entries in the same order.
        List<VoucherSupportDTO> voucherSupportList = new ArrayList<>(checkProjectTypeList.size());
        for (Integer checkType : checkProjectTypeList) {
            // Keys with no matching enum are skipped silently and appear in neither the JSON nor
            // the text.
            CheckProjectTypeEnum checkTypeEnum = CheckProjectTypeEnum.getByKey(checkType);
            if (ObjectUtils.isEmpty(checkTypeEnum)) {
                continue;
            }
            // The entry is created from the enum and then filled with a number and a name by the
            // type-specific lookup.
            VoucherSupportDTO voucherSupportDTO = new VoucherSupportDTO(checkTypeEnum);
            handleCheckTypeEnum(voucherSupportDTO, checkTypeEnum, channelBookkeepingParamDTO, configDTO);
            voucherSupportList.add(voucherSupportDTO);
        }

        // 校验项数据转换为json字符串
        String checkProjectJson = JSONObject.toJSONString(voucherSupportList.toArray());
        channelBookkeepingResultDTO.setCheckProjectJson(checkProjectJson);
        //按标准金蝶格式，转换insert模式下text数据
        channelBookkeepingResultDTO.setCheckProjectText(checkProjectText(voucherSupportList));
        return channelBookkeepingResultDTO;
    }


    /**
     * 根据对应的校验项类型，处理对应的校验项数据内容
     *
     * @param voucherSupportDTO
     * @param checkTypeEnum
     * @param configDTO
     */
    private void handleCheckTypeEnum(VoucherSupportDTO voucherSupportDTO, CheckProjectTypeEnum checkTypeEnum,
                                     ChannelBookkeepingParamDTO param, ChannelBookkeepingConfigDTO configDTO) {
        // Each case fills the entry's number and name; the lookups differ only in which
        // configuration maps they try and in what order.
        switch (checkTypeEnum) {
            case CUSTOMER:
                checkProjectCustomer(voucherSupportDTO, configDTO, param);
                break;
            // These three types have no specific configuration and read only the store default row
            // stored under their own enum key.
            case OTHER:
            case COMPANY:
            case TYPE_PLATFORM_SUBSIDY_INCOME:
                checkProjectOtherOrCompany(voucherSupportDTO, configDTO, checkTypeEnum);
                break;
            case INVENTORY_SORT:
                checkProjectInventorySort(voucherSupportDTO, configDTO, param);
                break;
            case DEPARTMENT:
                checkProjectDepartment(voucherSupportDTO, configDTO, param);
                break;
           case OTHER_ACCOUNT:
                checkProjectOtherAccount(voucherSupportDTO, configDTO);
                break;
            // The tax rate is turned into the key format of the base tax-rate map. For example,
            // 13.00 becomes 13%, 6.50 becomes 6.5%, and 10.00 becomes 10% because toPlainString
            // avoids the 1E+1 form that stripTrailingZeros would otherwise show.
            case TAX_RATE:
                // 税率按"数值%"格式匹配配置
                BigDecimal taxRate = param.getTaxRate();
                // With no tax rate neither the base map nor the store default is tried, so the
                // entry keeps only what its constructor set.
                if (!ObjectUtils.isEmpty(taxRate)) {
                    String taxRateStr = taxRate.stripTrailingZeros().toPlainString() + "%";
                    checkProjectTaxRate(voucherSupportDTO, configDTO, taxRateStr);
                }
                break;
            // Any other type is added to the list as constructed, with no number or name filled
            // in.
            default:

        }
    }

    /**
     * 校验项-客户 获取客户对应的校验code、name
     *
     * @param voucherSupportDTO
     * @param configDTO
     */
    private void checkProjectCustomer(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingConfigDTO configDTO,
                                      ChannelBookkeepingParamDTO param) {
        logger.info("checkProjectCustomer params ChannelBookkeepingParamDTO:{}", JSONObject.toJSONString(param));
        // Looks the customer up in four levels and stops at the first level that has a row:
        // platform store rule, channel business-type check, channel base-payment check, then store
        // default. A row found with a blank code still stops the fallback.
        Integer businessTypeEnum = param.getBusinessTypeEnum();
        Integer basePaymentType = param.getBasePaymentType();

        //配置校验code,name
        String checkCustomerCode = null;
        String checkCustomerName = null;
        //是否继续获取code
        boolean continueFlag = true;

        // I 获取店铺维度
        if (continueFlag) {
            String channelCode = param.getChannelCode();
            Long storeId = param.getStoreId();
            // Without a store id the platform store level is skipped entirely and the search
            // starts at the channel business-type level.
            if(ObjectUtil.isNotEmpty(storeId)){
                // The key joins channel code and store id with an underscore, the same format used
                // when the map is built; for example, channel ABC and store 12 give ABC_12.
                PlatformChannelStoreCheckRulePO platformChannelStoreCheckRulePO = configDTO.getPlatformChannelStoreCheckMap().get(channelCode + "_" + storeId);
                if (!ObjectUtils.isEmpty(platformChannelStoreCheckRulePO)) {// 找到了
                    logger.info("platformChannelStoreCheckRulePO:{}", JSONObject.toJSONString(platformChannelStoreCheckRulePO));
                    continueFlag = false;
                    checkCustomerCode = platformChannelStoreCheckRulePO.getCheckCustomerCode();
                    checkCustomerName = platformChannelStoreCheckRulePO.getCheckCustomerName();
                }
            }
        }

        // II 渠道记账，业务类型
        if (continueFlag) {
            // Business-type checks are keyed by the enum key of the channel check row and looked
            // up with the entry's business type value.
            ChannelBookkeepingRuleCheckChannelPO channelBusinessTypeCheckPO =
                    configDTO.getChannelBusinessTypeCheckMap().get(businessTypeEnum);
            if (!ObjectUtils.isEmpty(channelBusinessTypeCheckPO)) {// 找到了
                logger.info("channelBusinessTypeCheckPO:{}", JSONObject.toJSONString(channelBusinessTypeCheckPO));
                continueFlag = false;
                checkCustomerCode = channelBusinessTypeCheckPO.getCheckCustomerCode();
                checkCustomerName = channelBusinessTypeCheckPO.getCheckCustomerName();
            }
        }

        // III 渠道记账—基础交易方式
        if (continueFlag) {
            // Base-payment checks share the channel check table but are split by rule type, so the
            // same enum key can mean different things in each map.
            ChannelBookkeepingRuleCheckChannelPO channelBasePaymentTypeCheckPO =
                    configDTO.getChannelBasePaymentTypeCheckMap().get(basePaymentType);
            if (!ObjectUtils.isEmpty(channelBasePaymentTypeCheckPO)) {// 找到了
                logger.info("channelBasePaymentTypeCheckPO:{}", JSONObject.toJSONString(channelBasePaymentTypeCheckPO));
                continueFlag = false;
                checkCustomerCode = channelBasePaymentTypeCheckPO.getCheckCustomerCode();
                checkCustomerName = channelBasePaymentTypeCheckPO.getCheckCustomerName();
            }
        }

        // IV 店铺默认校验项
        if (continueFlag) {
            // Store default checks are keyed by check type, so the CUSTOMER key selects the
            // store's default customer.
            ChannelBookkeepingRuleCheckStorePO storeCheckPO =
                    configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.CUSTOMER.getKey());
            if (!ObjectUtils.isEmpty(storeCheckPO)) {
                logger.info("storeCheckPO:{}", JSONObject.toJSONString(storeCheckPO));
                checkCustomerCode = storeCheckPO.getCheckCode();
                checkCustomerName = storeCheckPO.getCheckName();
            }
        }

        // 设置结果
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }


    /**
     * 校验项-其它 获取客户对应的校验code、name
     *
     * @param voucherSupportDTO
     * @param configDTO
     */
    private void checkProjectOtherOrCompany(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingConfigDTO configDTO,
                                            CheckProjectTypeEnum checkTypeEnum) {
        // Uses only the store default row stored under the given check type's key; if none exists,
        // number and name are null.
        ChannelBookkeepingRuleCheckStorePO channelBookkeepingRuleCheckStorePO =
                configDTO.getStoreCheckInfoMap().get(checkTypeEnum.getKey());
        String checkCustomerCode = null;
        String checkCustomerName = null;
        if (ObjectUtil.isNotEmpty(channelBookkeepingRuleCheckStorePO)) {
            checkCustomerCode = channelBookkeepingRuleCheckStorePO.getCheckCode();
            checkCustomerName = channelBookkeepingRuleCheckStorePO.getCheckName();
        }

        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }

    /**
     * 校验项-税率
     *
     * @param voucherSupportDTO
     * @param configDTO
     * @param taxRateStr
     */
    private void checkProjectTaxRate(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingConfigDTO configDTO,
                                     String taxRateStr) {
        String checkCustomerCode = null;
        String checkCustomerName = null;
        boolean continueFlag = true;
        // The base tax-rate map is keyed by rule key in the form built by handleCheckTypeEnum,
        // such as 13%; the rule value becomes the number and the rule key the name.
        ChannelBookkeepingRuleCheckBasePO checkBasePO = configDTO.getBaseTaxRateMap().get(taxRateStr);
        if (!ObjectUtils.isEmpty(checkBasePO)) {
            continueFlag = false;
            checkCustomerCode = checkBasePO.getRuleValue();
            checkCustomerName = checkBasePO.getRuleKey();
        }
        // Falls back to the store's default tax-rate row when the rate has no public mapping.
        if (continueFlag) {
            ChannelBookkeepingRuleCheckStorePO po =
                    configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.TAX_RATE.getKey());
            if (!ObjectUtils.isEmpty(po)) {
                checkCustomerCode = po.getCheckCode();
                checkCustomerName = po.getCheckName();
            }
        }
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        // The % is removed, so a name of 13% is stored as 13; checkProjectText adds the % back
        // when it builds the text form.
        checkCustomerName = ObjectUtils.isEmpty(checkCustomerName)?null:checkCustomerName.replace("%","");
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }


    /**
     * 校验项-存货分类
     *
     * @param voucherSupportDTO
     * @param configDTO
     */
    private void checkProjectInventorySort(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingConfigDTO configDTO
            , ChannelBookkeepingParamDTO param) {
        // The entry's new billing type is the key into both the public new-finance-type map and,
        // for departments, the store map.
        String financeType = param.getErpNewBillingType();
        String checkCustomerCode = null;
        String checkCustomerName = null;
        boolean continueFlag = true;

        // I (配置key是 新财务 类型)
        ChannelBookkeepingRuleCheckBasePO checkBasePO = configDTO.getBaseNewFinanceTypeMap().get(financeType);
        if (!ObjectUtils.isEmpty(checkBasePO)) {
            continueFlag = false;
            checkCustomerCode = checkBasePO.getRuleValue();
            checkCustomerName = checkBasePO.getRuleKey();
        }

        // II 店铺默认项
        if (continueFlag) {
            // Store default inventory-sort row, keyed by check type.
            ChannelBookkeepingRuleCheckStorePO channelBookkeepingRuleCheckStorePO =
                    configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.INVENTORY_SORT.getKey());
            if (!ObjectUtils.isEmpty(channelBookkeepingRuleCheckStorePO)) {
                checkCustomerCode = channelBookkeepingRuleCheckStorePO.getCheckCode();
                checkCustomerName = channelBookkeepingRuleCheckStorePO.getCheckName();
            }
        }
        // 设置结果
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }


    /**
     * 校验项-部门
     *
     * @param voucherSupportDTO
     * @param configDTO
     */
    private void checkProjectDepartment(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingConfigDTO configDTO,
                                        ChannelBookkeepingParamDTO param) {
        String checkCustomerCode = null;
        String checkCustomerName = null;
        boolean continueFlag = true;

        // I (店铺(新财务类型))
        String erpNewBillingType = param.getErpNewBillingType();
        // This store map is keyed by the check row's enum name, not its enum key, so the stored
        // name must equal the entry's billing type text.
        ChannelBookkeepingRuleCheckStorePO StoreNewFinanceTypePO =
                configDTO.getStoreNewFinanceTypeCheckMap().get(erpNewBillingType);
        if (!ObjectUtils.isEmpty(StoreNewFinanceTypePO)) {
            continueFlag = false;
            checkCustomerCode = StoreNewFinanceTypePO.getCheckCode();
            checkCustomerName = StoreNewFinanceTypePO.getCheckName();
        }

        // II 店铺默认项
        if (continueFlag) {
            // Store default department row, used only when no new-finance-type row matched.
            ChannelBookkeepingRuleCheckStorePO channelBookkeepingRuleCheckStorePO =
                    configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.DEPARTMENT.getKey());
            if (!ObjectUtils.isEmpty(channelBookkeepingRuleCheckStorePO)) {
                checkCustomerCode = channelBookkeepingRuleCheckStorePO.getCheckCode();
                checkCustomerName = channelBookkeepingRuleCheckStorePO.getCheckName();
            }
        }
        // 设置结果
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }


    /**
     * 校验项-其他往来
     *
     * @param voucherSupportDTO
     * @param configDTO
     */
    public void checkProjectOtherAccount(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingConfigDTO configDTO) {
        // Same store-default-only lookup as the other, company and subsidy types, keyed by the
        // other-account check type.
        ChannelBookkeepingRuleCheckStorePO channelBookkeepingRuleCheckStorePO =
                configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.OTHER_ACCOUNT.getKey());
        String checkCustomerCode = null;
        String checkCustomerName = null;
        if (ObjectUtil.isNotEmpty(channelBookkeepingRuleCheckStorePO)) {
            checkCustomerCode = channelBookkeepingRuleCheckStorePO.getCheckCode();
            checkCustomerName = channelBookkeepingRuleCheckStorePO.getCheckName();
        }
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }

    /**
     * 构造记账规则数据库字典对象
     *
     * @param channelCode 渠道code
     * @param storeId     店铺id
     * @return 记账规则数据库字典对象
     */
    private ChannelBookkeepingConfigDTO buildChannelBookkeepingConfigDTO(String channelCode, Long storeId) {
        // Builds every lookup map used by the per-entry methods in a fixed set of queries; later
        // lookups only read these maps.
        ChannelBookkeepingConfigDTO dto = new ChannelBookkeepingConfigDTO();
        dto.setChannelCode(channelCode);
        dto.setStoreId(storeId);
        // 查询公共规则（公共记账方向）
        List<ChannelBookkeepingRulePaymentBasePO> basePaymentInfoList =
                channelBookkeepingRulePaymentBaseService.list(new Q().eq("companyRuleId", BaseConfigEnum.PaymentBaseConfig.BASE));
        dto.setBasePaymentInfoMap(basePaymentInfoList.stream()
                .collect(Collectors.toMap(ChannelBookkeepingRulePaymentBasePO::getBasePaymentType, Function.identity(),
                        (key1, key2) -> key2)));

        // 查询公共规则（公共校验项）：新财务类型、税率
        List<ChannelBookkeepingRuleCheckBasePO> baseRuleCheckList =
                channelBookkeepingRuleCheckService.list(new Q().eq("companyRuleId", BaseConfigEnum.PaymentBaseConfig.BASE));
        // One public check query feeds two maps, split by rule type and both keyed by rule key;
        // duplicates again keep the later row.
        dto.setBaseNewFinanceTypeMap(baseRuleCheckList.stream()
                .filter(s -> BaseConfigEnum.BaseConfig.NEW_FINANCE_TYPE.equals(s.getRuleType()))
                .collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(),
                        (key1, key2) -> key2)));
        dto.setBaseTaxRateMap(baseRuleCheckList.stream()
                .filter(s -> BaseConfigEnum.BaseConfig.TAX_RATE.equals(s.getRuleType()))
                .collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(),
                        (key1, key2) -> key2)));

        // 查询渠道规则（渠道业务类表&渠道支付方式） 固定按渠道配置
        EntityQueryParam ruleEQ = new EQ(ChannelBookkeepingRulePO.class, "r").select("id");
        EntityQueryParam mainEQ = new EQ(ChannelBookkeepingRuleBusinessChannelPO.class, "c").selects("businessTypeEnum",
                "businessType", "channelPaymentType", "channelPaymentTypeName");
        mainEQ.eq("r.ruleType", BaseConfigEnum.RuleListConfig.CHANNEL).eq("r.channelCode", channelCode);
        mainEQ.leftJoin(ruleEQ).on("ruleId", "id");
        List<ChannelBookkeepingRuleBusinessChannelPO> channelBusinessTypeCheckList =
                channelBookkeepingRuleBusinessChannelService.list(mainEQ);
        // Keyed by business type enum, with the later row winning on duplicates.
        dto.setChannelBusinessTypePaymentMap(channelBusinessTypeCheckList.stream()
                .collect(Collectors.toMap(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum, Function.identity()
                        , (key1, key2) -> key2)));

        // 查询渠道规则（渠道支付方式校验项&渠道业务类型校验项）
        mainEQ = (new EQ(ChannelBookkeepingRuleCheckChannelPO.class, "c")).selects("ruleType", "enumKey", "enumName",
                "checkCustomerCode", "checkCustomerName");
        mainEQ.eq("r.ruleType", BaseConfigEnum.RuleListConfig.CHANNEL).eq("r.channelCode", channelCode);
        mainEQ.leftJoin(ruleEQ).on("ruleId", "id");
        List<ChannelBookkeepingRuleCheckChannelPO> channelRuleChecks =
                channelBookkeepingRuleCheckChannelService.list(mainEQ);
        dto.setChannelBusinessTypeCheckMap(channelRuleChecks.stream()
                .filter(s -> BaseConfigEnum.ChannelConfig.BUSINESS_CHECK.equals(s.getRuleType()))
                .collect(Collectors.toMap(ChannelBookkeepingRuleCheckChannelPO::getEnumKey, Function.identity(),
                        (key1, key2) -> key2)));
        dto.setChannelBasePaymentTypeCheckMap(channelRuleChecks.stream()
                .filter(s -> BaseConfigEnum.ChannelConfig.BASE_PAYMENT_CHECK.equals(s.getRuleType()))
                .collect(Collectors.toMap(ChannelBookkeepingRuleCheckChannelPO::getEnumKey, Function.identity(),
                        (key1, key2) -> key2)));

        // 查询店铺规则（店铺记账方向）
        ruleEQ = new EQ(ChannelBookkeepingRulePO.class, "r").select("id");
        // Only the BASE direction row is read; it becomes the store direction that
        // queryBookkeepingRuleResult checks before processing any entry.
        mainEQ = new EQ(ChannelBookkeepingRuleDirectionStorePO.class, "c").eq("c.ruleType"
                , BaseConfigEnum.PaymentBaseConfig.BASE);
        mainEQ.leftJoin(ruleEQ).on("ruleId", "id");
        mainEQ.eq("r.ruleType", BaseConfigEnum.RuleListConfig.STORE).
                eq("r.channelCode", channelCode).eq("r.storeId", storeId);
        dto.setStoreDirectionPO(channelBookkeepingRuleDirectionStoreService.get(mainEQ));

        // 查询店铺规则（店铺校验项特殊配置&默认配置）
        mainEQ = new EQ(ChannelBookkeepingRuleCheckStorePO.class, "c").selects("ruleType", "enumKey", "enumName",
                "checkCode", "checkName");
        mainEQ.leftJoin(ruleEQ).on("ruleId", "id");
        mainEQ.eq("r.ruleType", BaseConfigEnum.RuleListConfig.STORE).
                eq("r.channelCode", channelCode).eq("r.storeId", storeId);
        List<ChannelBookkeepingRuleCheckStorePO> storeRuleChecks =
                channelBookkeepingRuleCheckStoreService.list(mainEQ);
        // New-finance-type checks are keyed by enum name for the department lookup, while default
        // checks are keyed by enum key, which is the check type.
        dto.setStoreNewFinanceTypeCheckMap(storeRuleChecks.stream()
                .filter(s -> BaseConfigEnum.StoreConfig.NEW_FINANCE_TYPE_CHECK.equals(s.getRuleType()))
                .collect(Collectors.toMap(ChannelBookkeepingRuleCheckStorePO::getEnumName, Function.identity(),
                        (key1, key2) -> key2)));
        dto.setStoreCheckInfoMap(storeRuleChecks.stream()
                .filter(s -> BaseConfigEnum.StoreConfig.DEFAULT_CHECK.equals(s.getRuleType()))
                .collect(Collectors.toMap(ChannelBookkeepingRuleCheckStorePO::getEnumKey, Function.identity(),
                        (key1, key2) -> key2)));

        // 查询渠道店铺校验规则，按 渠道code_店铺id 建索引
        QueryParam queryChannelStore = new QueryParam()
                .eq("companyRuleId", BaseConfigEnum.RuleListConfig.CHANNEL);
        List<PlatformChannelStoreCheckRulePO> channelStoreRule = platformChannelStoreCheckRuleService.list(queryChannelStore);
        // Rules with no store id are dropped; there is no merge function, so two rules with the
        // same channel code and store id make toMap throw IllegalStateException.
        dto.setPlatformChannelStoreCheckMap(channelStoreRule.stream()
                .filter(rule -> ObjectUtil.isNotEmpty(rule.getStoreId()))
                .collect(Collectors.toMap(k -> k.getChannelCode() + "_" + k.getStoreId(),
                        Function.identity())));

        return dto;
    }

    /**
     * 更新
     *
     * @param ruleId
     */
    @Override
    public void updateTime(Long ruleId){
        // Only updateTime is named in the field list, so the other null fields of this fresh
        // object do not overwrite the stored row.
        ChannelBookkeepingRulePO po = new ChannelBookkeepingRulePO();
        po.setId(ruleId);
        po.setUpdateTime(new Date());
        this.updateFieldsByIdWithTx(po,"updateTime");
    }
}
