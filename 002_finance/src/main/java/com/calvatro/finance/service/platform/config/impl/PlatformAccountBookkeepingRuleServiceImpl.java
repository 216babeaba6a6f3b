/*
 * Keeps one bookkeeping rule per platform merchant account and uses it to turn settlement entries
 * into voucher lines. Saving and copying reject a merchant account number that another rule
 * already holds. Copying also clones the rule's child rows (business channel, direction, channel
 * check and store check) under the new rule id. queryBookkeepingRuleResult finds the rule for the
 * bill's merchant account and loads every related configuration table once into a
 * PlatformBookkeepingConfigDTO through buildPlatformBookkeepingConfigDTO. For each parameter entry
 * it then fills subject, direction and debit/credit amounts with completeDirectionAmount, and the
 * auxiliary accounting items with completeCheckProject. That config DTO is built once per call and
 * only read afterwards.
 */
package com.calvatro.finance.service.platform.config.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleMapper;
import com.calvatro.finance.business.mapper.channel.config.PlatformAccountBookkeepingRuleMapper;
import com.calvatro.finance.model.dto.channel.PlatformAccountBookkeepingRuleDTO;
import com.calvatro.finance.model.dto.channel.PlatformBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingResultDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.service.channel.ChannelCheckRuleService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckBaseService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleDirectionStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.finance.service.channel.config.impl.ChannelBookkeepingRuleServiceImpl;
import com.calvatro.finance.service.platform.config.PlatformAccountBookkeepingRuleService;
import com.calvatro.finance.service.platform.config.PlatformChannelStoreCheckRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Relies on the OdyEntityService base for exists, list, getPO, listPage, addWithTx and
 * updateWithTx, run against the mapper returned by getMapper.
 */
@Service
public class PlatformAccountBookkeepingRuleServiceImpl extends OdyEntityService<PlatformAccountBookkeepingRulePO, PlatformAccountBookkeepingRulePO, PageQueryArgs, QueryArgs,
        PlatformAccountBookkeepingRuleMapper>
        implements PlatformAccountBookkeepingRuleService {

    @Resource
    private ChannelBookkeepingRuleMapper channelBookkeepingRuleMapper;

    /**
     * Direction rows hold the transaction-total subject and side per rule; they are read by ruleId
     * with ruleType PLATFORM, both when copying and when building the config DTO.
     */
    @Resource
    ChannelBookkeepingRuleDirectionStoreService channelBookkeepingRuleDirectionStoreService;

    /**
     * Platform default check values per rule, read with ruleType PLATFORM_DEFAULT_CHECK; they are
     * the last fallback for the auxiliary item lookups below.
     */
    @Resource
    ChannelBookkeepingRuleCheckStoreService channelBookkeepingRuleCheckStoreService;

    @Resource
    ChannelCheckRuleService channelCheckRuleService;

    /**
     * Base payment type settings by companyRuleId; they decide which basePaymentType values can be
     * booked and give their subject, side and check project types.
     */
    @Resource
    ChannelBookkeepingRulePaymentBaseService channelBookkeepingRulePaymentBaseService;

    /**
     * Check base rows by companyRuleId, split in memory into the new finance type map and the tax
     * rate map.
     */
    @Resource
    ChannelBookkeepingRuleCheckBaseService channelBookkeepingRuleCheckService;


    /**
     * Business channel rows per rule, read with ruleType PLATFORM and keyed by business type in
     * the config DTO.
     */
    @Resource
    ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;

    /**
     * Channel check rows per rule in two ruleType values: one feeds the business type lookup and
     * one feeds the base payment type lookup in checkProjectCustomer.
     */
    @Resource
    ChannelBookkeepingRuleCheckChannelService channelBookkeepingRuleCheckChannelService;

    /**
     * Channel and store customer rules by companyRuleId; rows with a storeId and rows without one
     * feed two separate maps.
     */
    @Resource
    PlatformChannelStoreCheckRuleService platformChannelStoreCheckRuleService;

    /**
     * Injected as the concrete class so its checkProjectText formatting can be reused.
     */
    @Resource
    ChannelBookkeepingRuleServiceImpl channelBookkeepingRuleServiceImpl;


    @Override
    protected PlatformAccountBookkeepingRuleMapper getMapper() {
        // Hands the base class the mapper it runs its queries and writes against; the field is
        // injected below.
        return this.platformAccountBookkeepingRuleMapper;
    }

    @Resource
    private PlatformAccountBookkeepingRuleMapper platformAccountBookkeepingRuleMapper;

    @Override
    public PageVO<PlatformAccountBookkeepingRulePO> queryList(PageQueryArgs args) {
        // Paging and the base filters come from args; merchantAccountNo is then added as an exact
        // match only when it is non-empty, so a blank value lists all rules.
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        Map<String, Object> filters = args.getFilters();
        String merchantAccountNo = (String) filters.get("merchantAccountNo");
        if (!ObjectUtils.isEmpty(merchantAccountNo)) {
            queryParam.eq("merchantAccountNo", merchantAccountNo);
        }

        // Newest updates come first.
        queryParam.desc("updateTime");
        // 排除乐观锁
        queryParam.excludeSelectFields("version");
        return listPage(queryParam, args.getPage(), args.getLimit());
    }

    @Override
    public void addOrUpdateWithTx(PlatformAccountBookkeepingRuleDTO dto) {
        // The PO is built from the DTO once and serves both the insert and the update branch.
        PlatformAccountBookkeepingRulePO rulePO = new PlatformAccountBookkeepingRulePO(dto.getId(), dto.getRefCompanyRuleId(), dto.getAccountMainName(), dto.getPaymentPlatformType(), dto.getPaymentPlatformName(), dto.getMerchantAccountNo(), dto.getAppId(), dto.getAccountPeriod(), dto.getErpFlag(), dto.getInitBalance(), dto.getStatus());
        // Computed once before branching: on insert any hit rejects the request, and on update it
        // only gates the costlier per-row check below.
        boolean exists = this.exists(new Q().eq("merchantAccountNo", dto.getMerchantAccountNo()));
        if (ObjectUtil.isEmpty(dto.getId())) {
            if (exists) {
                logger.warn("该账户已经配置，请勿重复配置！");
                throw new VisibleException("该账户已经配置，请勿重复配置！");
            }
            this.addWithTx(rulePO);
        } else {
            // For an update, the rule must exist by id and no other rule may use this merchant
            // account number.
            if (!this.exists(new Q().eq("id", dto.getId()))) {
                logger.warn("该数据不存在:{}", dto.getId());
                throw new VisibleException("该数据不存在");
            }
            // A rule that keeps its own account number passes. For example, updating rule 7 with
            // account A succeeds when only rule 7 holds A, but fails if rule 9 also holds A.
            if (exists && this.list(new Q().eq("merchantAccountNo", dto.getMerchantAccountNo())).stream().anyMatch(po -> !Objects.equals(po.getId(), dto.getId()))) {
                logger.warn("该账户已经配置，请勿重复配置！");
                throw new VisibleException("该账户已经配置，请勿重复配置！");
            }
            updateWithTx(rulePO);
        }
    }

    @Override
    public void copyPlatformConfigWithTx(PlatformAccountBookkeepingRuleDTO dto) {
        Long oldRuleId = dto.getId();
        PlatformAccountBookkeepingRulePO addPO = new PlatformAccountBookkeepingRulePO(dto.getId(), dto.getRefCompanyRuleId(), dto.getAccountMainName(), dto.getPaymentPlatformType(), dto.getPaymentPlatformName(), dto.getMerchantAccountNo(), dto.getAppId(), dto.getAccountPeriod(), dto.getErpFlag(), dto.getInitBalance(), dto.getStatus());
        boolean exists = this.exists(new Q().eq("merchantAccountNo", dto.getMerchantAccountNo()));
        // Clearing the id makes addWithTx insert a fresh row; the id it returns is needed before
        // any child row can be re-pointed.
        addPO.setId(null);
        if(exists){
            logger.warn("该账户已经配置，请勿重复配置!");
            throw new VisibleException("该账户已经配置，请勿重复配置!");
        }
        //保存基础值
        Long newRuleId = this.addWithTx(addPO);
        // Each child set is read by the old rule id and its ruleType, then re-pointed to newRuleId
        // with its id cleared so the batch insert creates new rows. The source rule's rows are not
        // written back.
        List<ChannelBookkeepingRuleBusinessChannelPO> channelBookkeepingRuleBusinessChannelPOList = channelBookkeepingRuleBusinessChannelService.list(new Q().eq("ruleId", oldRuleId).eq("ruleType", BaseConfigEnum.PaymentBaseConfig.PLATFORM));
        channelBookkeepingRuleBusinessChannelPOList.forEach(item->{
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        channelBookkeepingRuleBusinessChannelService.batchAddWithTx(channelBookkeepingRuleBusinessChannelPOList);
        List<ChannelBookkeepingRuleDirectionStorePO> channelBookkeepingRuleDirectionStorePOList = channelBookkeepingRuleDirectionStoreService.list(new Q().eq("ruleId", oldRuleId).eq("ruleType", BaseConfigEnum.PaymentBaseConfig.PLATFORM));
        channelBookkeepingRuleDirectionStorePOList.forEach(item->{
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        channelBookkeepingRuleDirectionStoreService.batchAddWithTx(channelBookkeepingRuleDirectionStorePOList);

        // Channel check rows are copied in two passes, one per ruleType, because both kinds come
        // from the same service and the copy selects by ruleType.
        List<ChannelBookkeepingRuleCheckChannelPO> channelBookkeepingRuleCheckChannelPOBusiness = channelBookkeepingRuleCheckChannelService.list(new Q().eq("ruleId", oldRuleId).eq("ruleType", BaseConfigEnum.ChannelConfig.PLATFORM_BUSINESS_CHECK));
        channelBookkeepingRuleCheckChannelPOBusiness.forEach(item->{
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        channelBookkeepingRuleCheckChannelService.batchAddWithTx(channelBookkeepingRuleCheckChannelPOBusiness);

        List<ChannelBookkeepingRuleCheckChannelPO> channelBookkeepingRuleCheckChannelPOPayment = channelBookkeepingRuleCheckChannelService.list(new Q().eq("ruleId", oldRuleId).eq("ruleType", BaseConfigEnum.ChannelConfig.PLATFORM_BASE_PAYMENT_CHECK));
        channelBookkeepingRuleCheckChannelPOPayment.forEach(item->{
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        channelBookkeepingRuleCheckChannelService.batchAddWithTx(channelBookkeepingRuleCheckChannelPOPayment);

        // Only PLATFORM_DEFAULT_CHECK store rows are copied. Base payment and check base rows are
        // read by companyRuleId rather than ruleId, so they are shared by rules of the company and
        // are not copied.
        List<ChannelBookkeepingRuleCheckStorePO> channelBookkeepingRuleCheckStorePOList = channelBookkeepingRuleCheckStoreService.list(new Q().eq("ruleId", oldRuleId).eq("ruleType", BaseConfigEnum.StoreConfig.PLATFORM_DEFAULT_CHECK));
        channelBookkeepingRuleCheckStorePOList.forEach(item->{
            item.setRuleId(newRuleId);
            item.setId(null);
        });
        channelBookkeepingRuleCheckStoreService.batchAddWithTx(channelBookkeepingRuleCheckStorePOList);
    }

    @Override
    public Map<Long, PlatformBookkeepingResultDTO> queryBookkeepingRuleResult(Map<Long, PlatformBookkeepingParamDTO> paramDTOMap, PlatformSettlementBillPO platformSettlementBillPO) {
        String merchantAccountNo = platformSettlementBillPO.getMerchantAccountNo();
        // Each early exit returns an empty map, so callers get no lines when the inputs are empty,
        // the account has no rule, or the rule's status is ABNORMAL.
        if (CollectionUtils.isEmpty(paramDTOMap) || ObjectUtils.isEmpty(merchantAccountNo)) {
            logger.warn("getBookkeepingRuleResult 必要参数为空");
            return new HashMap<>();
        }
        PlatformAccountBookkeepingRulePO platformAccountBookkeepingRulePO = this.getPO(new Q().eq("merchantAccountNo", merchantAccountNo));

        if(ObjectUtils.isEmpty(platformAccountBookkeepingRulePO)) {
            logger.warn("platformAccountBookkeepingRulePO 该商户未配置");
            return new HashMap<>();
        }

        if(FinCommonEnum.ABNORMAL.getKey().equals(platformAccountBookkeepingRulePO.getStatus())) {
            logger.warn("platformAccountBookkeepingRulePO 该商户配置已禁用");
            return new HashMap<>();
        }

        // All configuration is loaded here once, so the per-entry loop below works from this DTO
        // without querying again.
        PlatformBookkeepingConfigDTO dto = buildPlatformBookkeepingConfigDTO(platformAccountBookkeepingRulePO.getId(), platformSettlementBillPO.getAccountMain());
        HashMap<Long, PlatformBookkeepingResultDTO> resultMap = new HashMap<>(paramDTOMap.size());

        //交易合计相关
        ChannelBookkeepingRuleDirectionStorePO storeDirectionPO = dto.getStoreDirectionPO();
        // Without a transaction-total direction row no amount can be signed, so nothing is
        // produced; the result map is still empty at this point.
        if (ObjectUtils.isEmpty(storeDirectionPO)) {
            logger.warn("交易合计对应方向对象为空");
            return resultMap;
        }
        // Every key gets a result: an empty DTO when the entry is rejected, and a filled one
        // otherwise.
        paramDTOMap.forEach((key, platformBookkeepingParamDTO) -> {
            PlatformBookkeepingResultDTO resultDTO = new PlatformBookkeepingResultDTO();
            //0. 商户账号
            String paramDTOMerchantAccountNo = platformBookkeepingParamDTO.getMerchantAccountNo();
            // An entry for another merchant account is kept as an empty result rather than booked
            // under this rule.
            if (!merchantAccountNo.equals(paramDTOMerchantAccountNo)) {
                logger.warn("merchantAccountNo is mismatching");
                resultMap.put(key, resultDTO);
                return;
            }
            //1.check 结算base渠道枚举类是否配置
            //TRANS_TOTAL 类型跳过校验
            if(!BusinessTypeGroupEnum.TRANS_TOTAL.getKey().equals(platformBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
                Integer basePaymentType = platformBookkeepingParamDTO.getBasePaymentType();
                if (!dto.getBasePaymentInfoMap().containsKey(basePaymentType) || ObjectUtils.isEmpty(platformBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
                    resultMap.put(key, resultDTO);
                    logger.info("resultDTO is empty Object");
                    return;
                }
            }
            //2.封装对应科目和金额
            this.completeDirectionAmount(resultDTO, platformBookkeepingParamDTO, dto);
            //3.封装对账项目
            this.completeCheckProject(resultDTO, platformBookkeepingParamDTO, dto);
            resultMap.put(key, resultDTO);
        });

        return resultMap;
    }


    /**
     * Collects every table this rule needs into one DTO. Rows keyed by companyRuleId are shared
     * across the company, while rows keyed by ruleId belong to this merchant account rule.
     */
    private PlatformBookkeepingConfigDTO buildPlatformBookkeepingConfigDTO(Long ruleId, Integer companyRuleId) {
        PlatformBookkeepingConfigDTO dto = new PlatformBookkeepingConfigDTO();
        dto.setRuleId(ruleId);

        //1.-------check 基础渠道配置数据是否存在-------
        List<ChannelBookkeepingRulePaymentBasePO> basePaymentInfoList = channelBookkeepingRulePaymentBaseService.list(new Q().eq("companyRuleId",companyRuleId));
        // On a duplicate basePaymentType the later row wins; for example, two rows with type 3
        // leave only the second in the map.
        dto.setBasePaymentInfoMap(basePaymentInfoList.stream().collect(Collectors.toMap(ChannelBookkeepingRulePaymentBasePO::getBasePaymentType, Function.identity(),(key1, key2) -> key2)));

        //2.-------开票类型相关初始化数据，避免多次循环------
        List<ChannelBookkeepingRuleCheckBasePO> baseRuleCheckList = channelBookkeepingRuleCheckService.list(new Q().eq("companyRuleId", companyRuleId));
        // One query is split in memory by ruleType into the finance type map, read by
        // checkProjectInventorySort, and the tax rate map, read by checkProjectTaxRate; both are
        // keyed by ruleKey.
        dto.setBaseNewFinanceTypeMap(baseRuleCheckList.stream().filter(s -> BaseConfigEnum.BaseConfig.NEW_FINANCE_TYPE.equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        dto.setBaseTaxRateMap(baseRuleCheckList.stream().filter(s -> BaseConfigEnum.BaseConfig.TAX_RATE.equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));


        QueryParam queryChannelStore = new QueryParam().eq("companyRuleId",companyRuleId);
        List<PlatformChannelStoreCheckRulePO> channelStoreRule = platformChannelStoreCheckRuleService.list(queryChannelStore);
        //3.1.------渠道对账枚举value数据（含根据机构字段 客户档案编码等）-------
        dto.setPlatformChannelStoreCheckMap(channelStoreRule.stream().filter(rule->ObjectUtil.isNotEmpty(rule.getStoreId())).collect(Collectors.toMap(k -> k.getChannelCode() + "_" + k.getStoreId(), Function.identity())));
        //3.2-------平台渠道默认信息
        dto.setPlatformChannelCheckMap(channelStoreRule.stream().filter(rule->ObjectUtil.isEmpty(rule.getStoreId())).collect(Collectors.toMap(PlatformChannelStoreCheckRulePO::getChannelCode, Function.identity())));
        //4.------渠道对账对应客户档案编码（业务类型维度）-------
        QueryParam queryBusinessChannel = new QueryParam().eq("ruleType", BaseConfigEnum.PaymentBaseConfig.PLATFORM).eq("ruleId",ruleId);
        List<ChannelBookkeepingRuleBusinessChannelPO> channelBusinessTypeCheckList = channelBookkeepingRuleBusinessChannelService.list(queryBusinessChannel);
        // Keyed by business type; the later row wins on duplicates.
        dto.setChannelBusinessTypePaymentMap(channelBusinessTypeCheckList.stream().collect(Collectors.toMap(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum, Function.identity(), (key1, key2) -> key2)));
        //5.-------交易合计（对应方向 科目）-------
        QueryParam queryDirection = new QueryParam().eq("ruleType", BaseConfigEnum.PaymentBaseConfig.PLATFORM).eq("ruleId",ruleId);
        // get yields a single direction row; queryBookkeepingRuleResult stops when it is empty.
        dto.setStoreDirectionPO(channelBookkeepingRuleDirectionStoreService.get(queryDirection));
        QueryParam queryCheck = new QueryParam().eq("ruleId",ruleId);
        // Read by ruleId only and split in memory by ruleType into the business type and base
        // payment type maps, both keyed by enumKey.
        List<ChannelBookkeepingRuleCheckChannelPO> channelRuleChecks = channelBookkeepingRuleCheckChannelService.list(queryCheck);
        //6.1------渠道对账枚举key数据（含根据机构字段 客户档案编码等）-------
        dto.setChannelBusinessTypeCheckMap(channelRuleChecks.stream().filter(s->BaseConfigEnum.ChannelConfig.PLATFORM_BUSINESS_CHECK.equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckChannelPO::getEnumKey, Function.identity(),(key1, key2) -> key2)));
        //6.2-------基础类型对象
        dto.setChannelBasePaymentTypeCheckMap(channelRuleChecks.stream().filter(s->BaseConfigEnum.ChannelConfig.PLATFORM_BASE_PAYMENT_CHECK.equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckChannelPO::getEnumKey, Function.identity(),(key1, key2) -> key2)));

        QueryParam queryCheckStore = new QueryParam().eq("ruleType", BaseConfigEnum.StoreConfig.PLATFORM_DEFAULT_CHECK).eq("ruleId",ruleId);
        //7.------平台默认配置信息-------
        List<ChannelBookkeepingRuleCheckStorePO> storeRuleChecks = channelBookkeepingRuleCheckStoreService.list(queryCheckStore);
        // Keyed by enumKey and looked up with CheckProjectTypeEnum keys; it holds the platform
        // default value for each auxiliary item type.
        dto.setStoreCheckInfoMap(storeRuleChecks.stream().collect(Collectors.toMap(ChannelBookkeepingRuleCheckStorePO::getEnumKey, Function.identity(),(key1, key2) -> key2)));
        return dto;

    }


    /**
     * Transaction totals book the full amount on the direction row's side. Other entries use their
     * base payment type's subject and side, and negate the amount when that side equals the
     * transaction-total side. When a side is neither DEBIT nor CREDIT, no amount is set.
     */
    private void completeDirectionAmount(PlatformBookkeepingResultDTO resultDTO, PlatformBookkeepingParamDTO platformBookkeepingParamDTO, PlatformBookkeepingConfigDTO configDTO) {
        ChannelBookkeepingRuleDirectionStorePO storeDirectionPO = configDTO.getStoreDirectionPO();
        //1.交易合计
        if (BusinessTypeGroupEnum.TRANS_TOTAL.getKey().equals(platformBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
            resultDTO.setBookkeepingSubjectCode(storeDirectionPO.getBookkeepingSubjectCode());
            resultDTO.setSubjectName(storeDirectionPO.getSubjectName());
            resultDTO.setCashType(storeDirectionPO.getCashType());
            Integer bookkeepingDirectionStore = storeDirectionPO.getBookkeepingDirection();
            resultDTO.setBookkeepingDirection(bookkeepingDirectionStore);
            BigDecimal amount = platformBookkeepingParamDTO.getAmount();
            // For example, side DEBIT with amount 100 gives debit 100 and credit 0.
            if (ChannelBorrowEnum.DEBIT.getKey().equals(bookkeepingDirectionStore)) {
                resultDTO.setDebitAmount(amount);
                resultDTO.setCreditAmount(new BigDecimal(BigInteger.ZERO));
            } else if (ChannelBorrowEnum.CREDIT.getKey().equals(bookkeepingDirectionStore)) {
                resultDTO.setDebitAmount(new BigDecimal(BigInteger.ZERO));
                resultDTO.setCreditAmount(amount);
            }
        } else {
            //1.基础类型
            ChannelBookkeepingRulePaymentBasePO baseRulePaymentPO = configDTO.getBasePaymentInfoMap().get(platformBookkeepingParamDTO.getBasePaymentType());

            resultDTO.setBookkeepingSubjectCode(baseRulePaymentPO.getBookkeepingSubjectCode());
            resultDTO.setSubjectName(baseRulePaymentPO.getSubjectName());
            // 当科目方向和交易合计方向相同则 金额为负数。
            Integer bookkeepingDirectionBase = baseRulePaymentPO.getBookkeepingDirection();
            resultDTO.setBookkeepingDirection(bookkeepingDirectionBase);
            resultDTO.setMainProjectCode(baseRulePaymentPO.getMainProjectCode());

            BigDecimal amount = platformBookkeepingParamDTO.getAmount();

            // The transaction-total side is needed to sign the amount of each base entry.
            Integer bookkeepingDirectionStore = storeDirectionPO.getBookkeepingDirection();

            // For example, with total side DEBIT, base side DEBIT and amount 50, debit becomes -50
            // and credit 0. With base side CREDIT instead, credit becomes 50 and debit 0.
            if (ChannelBorrowEnum.DEBIT.getKey().equals(bookkeepingDirectionBase)) {
                //借方
                if (Objects.equals(bookkeepingDirectionBase,bookkeepingDirectionStore)) {
                    //2. 基础科目，金额为负
                    resultDTO.setDebitAmount(amount.negate());
                } else {
                    resultDTO.setDebitAmount(amount);
                }

                resultDTO.setCreditAmount(new BigDecimal(BigInteger.ZERO));
            } else if (ChannelBorrowEnum.CREDIT.getKey().equals(bookkeepingDirectionBase)) {
                //贷方
                if (Objects.equals(bookkeepingDirectionBase,bookkeepingDirectionStore)) {
                    //2. 基础科目，金额为负
                    resultDTO.setCreditAmount(amount.negate());
                } else {
                    resultDTO.setCreditAmount(amount);
                }

                resultDTO.setDebitAmount(new BigDecimal(BigInteger.ZERO));
            }
        }
    }

    /**
     * Takes the comma-separated check project types from the direction row for transaction totals,
     * or from the base payment type otherwise. An empty value leaves the result without check
     * project fields.
     */
    private PlatformBookkeepingResultDTO completeCheckProject(PlatformBookkeepingResultDTO platformBookkeepingResultDTO, PlatformBookkeepingParamDTO platformBookkeepingParamDTO, PlatformBookkeepingConfigDTO configDTO) {

        //0.对账项目类型
        String checkProjectType;
        if (BusinessTypeGroupEnum.TRANS_TOTAL.getKey().equals(platformBookkeepingParamDTO.getBusinessTypeGroupEnum())) {
            checkProjectType = configDTO.getStoreDirectionPO().getCheckProjectType();
        } else {
            Integer basePaymentType = platformBookkeepingParamDTO.getBasePaymentType();
            checkProjectType = configDTO.getBasePaymentInfoMap().get(basePaymentType).getCheckProjectType();
        }

        if (ObjectUtils.isEmpty(checkProjectType)) {
            return platformBookkeepingResultDTO;
        }

        // For example, 3,1,3 gives [3, 1]: distinct keeps the first-seen order, which becomes the
        // order of the voucher items. A non-numeric part or a space, as in 1, 2, makes parseInt
        // throw NumberFormatException.
        List<Integer> checkProjectTypeList = Arrays.stream(checkProjectType.split(",")).map(Integer::parseInt).distinct().collect(Collectors.toList());

        return completeCheckProjectWithList(checkProjectTypeList, platformBookkeepingResultDTO, platformBookkeepingParamDTO, configDTO);
    }


    /**
     * Builds one VoucherSupportDTO per known type, writes the list as a JSON array into
     * checkProjectJson, and derives checkProjectText from the same list, so both fields describe
     * the same items.
     */
    private PlatformBookkeepingResultDTO completeCheckProjectWithList(List<Integer> checkProjectTypeList, PlatformBookkeepingResultDTO platformBookkeepingResultDTO, PlatformBookkeepingParamDTO platformBookkeepingParamDTO, PlatformBookkeepingConfigDTO configDTO) {


        List<VoucherSupportDTO> voucherSupportList = new ArrayList<>(checkProjectTypeList.size());

        for (Integer checkType : checkProjectTypeList) {
            // Keys unknown to CheckProjectTypeEnum are skipped, so they appear in neither the JSON
            // nor the text.
            CheckProjectTypeEnum checkTypeEnum = CheckProjectTypeEnum.getByKey(checkType);
            if (ObjectUtils.isEmpty(checkTypeEnum)) {
                continue;
            }
            VoucherSupportDTO voucherSupportDTO = new VoucherSupportDTO(checkTypeEnum);
            this.handleCheckTypeEnum(voucherSupportDTO, checkTypeEnum, platformBookkeepingParamDTO, configDTO);
            voucherSupportList.add(voucherSupportDTO);
        }
        String checkProjectJson = JSONObject.toJSONString(voucherSupportList.toArray());

        platformBookkeepingResultDTO.setCheckProjectJson(checkProjectJson);

        //生成对应核算项目文本
        platformBookkeepingResultDTO.setCheckProjectText(channelBookkeepingRuleServiceImpl.checkProjectText(voucherSupportList));

        return platformBookkeepingResultDTO;
    }

    /**
     * Fills the account number and name of one item according to its type. Types not listed here
     * are added with nothing set beyond construction.
     */
    private void handleCheckTypeEnum(VoucherSupportDTO voucherSupportDTO, CheckProjectTypeEnum checkTypeEnum, PlatformBookkeepingParamDTO param, PlatformBookkeepingConfigDTO configDTO) {
        switch (checkTypeEnum) {
            case CUSTOMER:
                //查询客户
                this.checkProjectCustomer(voucherSupportDTO, configDTO, param);
                break;
            case OTHER:
            case COMPANY:
            case DEPARTMENT:
            case OTHER_ACCOUNT:
                this.checkProjectOtherOrCompany(voucherSupportDTO, configDTO, checkTypeEnum);
                break;
            case INVENTORY_SORT:
                this.checkProjectInventorySort(voucherSupportDTO, configDTO, param);
                break;
            case TAX_RATE:
                //查询税率枚举
                BigDecimal taxRate = param.getTaxRate();
                // With no rate the item is still added, but it gets no account number or name from
                // here.
                if (!ObjectUtils.isEmpty(taxRate)) {
                    // stripTrailingZeros then toPlainString normalises the rate so it can match
                    // tax rate ruleKey values written that way. For example, 13.00 gives 13% and
                    // 100 gives 100% rather than 1E+2%.
                    String taxRateStr = taxRate.stripTrailingZeros().toPlainString() + "%";

                    this.checkProjectTaxRate(voucherSupportDTO, configDTO, taxRateStr);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the customer in a fixed priority: the rule for this channel and store, the channel
     * default, the business type check, the base payment type check, then the platform default for
     * CUSTOMER. continueFlag stops the search at the first tier that has a row; if none has one,
     * both fields are set to null.
     */
    private void checkProjectCustomer(VoucherSupportDTO voucherSupportDTO, PlatformBookkeepingConfigDTO configDTO, PlatformBookkeepingParamDTO platformBookkeepingParamDTO) {
        logger.info("checkProjectCustomer params checkProjectCustomer:{}", JSONObject.toJSONString(platformBookkeepingParamDTO));
        String checkCustomerCode = null;
        String checkCustomerName = null;
        boolean continueFlag = true;
        if (continueFlag) {
            String channelCode = platformBookkeepingParamDTO.getChannelCode();
            Long storeId = platformBookkeepingParamDTO.getStoreId();
            if (ObjectUtil.isNotEmpty(storeId)) {
                // Uses the same channelCode_storeId form as the map key built in
                // buildPlatformBookkeepingConfigDTO; without a storeId this tier is skipped.
                PlatformChannelStoreCheckRulePO platformChannelStoreCheckRulePO = configDTO.getPlatformChannelStoreCheckMap().get(channelCode + "_" + storeId);
                if (!ObjectUtils.isEmpty(platformChannelStoreCheckRulePO)) {
                    logger.info("platformChannelStoreCheckRulePO:{}", JSONObject.toJSONString(platformChannelStoreCheckRulePO));
                    continueFlag = false;
                    checkCustomerCode = platformChannelStoreCheckRulePO.getCheckCustomerCode();
                    checkCustomerName = platformChannelStoreCheckRulePO.getCheckCustomerName();
                }
            }
        }

        if (continueFlag) {
            String channelCode = platformBookkeepingParamDTO.getChannelCode();
            PlatformChannelStoreCheckRulePO platformChannelCheckRulePO = configDTO.getPlatformChannelCheckMap().get(channelCode);
            if (!ObjectUtils.isEmpty(platformChannelCheckRulePO)) {
                logger.info("platformChannelCheckRulePO:{}", JSONObject.toJSONString(platformChannelCheckRulePO));
                continueFlag = false;
                checkCustomerCode = platformChannelCheckRulePO.getCheckCustomerCode();
                checkCustomerName = platformChannelCheckRulePO.getCheckCustomerName();
            }
        }

        if (continueFlag) {
            ChannelBookkeepingRuleCheckChannelPO channelBusinessTypeCheckPO = configDTO.getChannelBusinessTypeCheckMap().get(platformBookkeepingParamDTO.getBusinessTypeEnum());
            if (!ObjectUtils.isEmpty(channelBusinessTypeCheckPO)) {
                logger.info("channelBusinessTypeCheckPO:{}", JSONObject.toJSONString(channelBusinessTypeCheckPO));
                continueFlag = false;
                checkCustomerCode = channelBusinessTypeCheckPO.getCheckCustomerCode();
                checkCustomerName = channelBusinessTypeCheckPO.getCheckCustomerName();
            }
        }

        if (continueFlag) {
            ChannelBookkeepingRuleCheckChannelPO channelBasePaymentTypeCheckPO = configDTO.getChannelBasePaymentTypeCheckMap().get(platformBookkeepingParamDTO.getBasePaymentType());
            if (!ObjectUtils.isEmpty(channelBasePaymentTypeCheckPO)) {
                logger.info("channelBasePaymentTypeCheckPO:{}", JSONObject.toJSONString(channelBasePaymentTypeCheckPO));
                continueFlag = false;
                checkCustomerCode = channelBasePaymentTypeCheckPO.getCheckCustomerCode();
                checkCustomerName = channelBasePaymentTypeCheckPO.getCheckCustomerName();
            }
        }

        if (continueFlag) {
            // Last fallback: the platform default row stored under the CUSTOMER key.
            ChannelBookkeepingRuleCheckStorePO storeCheckPO = configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.CUSTOMER.getKey());
            if (!ObjectUtils.isEmpty(storeCheckPO)) {
                logger.info("storeCheckPO:{}", JSONObject.toJSONString(storeCheckPO));
                checkCustomerCode = storeCheckPO.getCheckCode();
                checkCustomerName = storeCheckPO.getCheckName();
            }
        }

        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);

    }

    /**
     * These four types have no dedicated mapping, so each reads only the platform default row
     * stored under its own key; with no row both fields become null.
     */
    private void checkProjectOtherOrCompany(VoucherSupportDTO voucherSupportDTO, PlatformBookkeepingConfigDTO configDTO, CheckProjectTypeEnum checkTypeEnum) {
        ChannelBookkeepingRuleCheckStorePO channelBookkeepingRuleCheckStorePO = configDTO.getStoreCheckInfoMap().get(checkTypeEnum.getKey());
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
     * Looks up the exact rate string, such as 13%, in the tax rate map, where the code is
     * ruleValue and the name is ruleKey, then falls back to the platform default for TAX_RATE.
     */
    private void checkProjectTaxRate(VoucherSupportDTO voucherSupportDTO, PlatformBookkeepingConfigDTO configDTO, String taxRateStr) {
        String checkCustomerCode = null;
        String checkCustomerName = null;
        boolean continueFlag = true;
        ChannelBookkeepingRuleCheckBasePO checkBasePO = configDTO.getBaseTaxRateMap().get(taxRateStr);
        if (!ObjectUtils.isEmpty(checkBasePO)) {
            continueFlag = false;
            checkCustomerCode = checkBasePO.getRuleValue();
            checkCustomerName = checkBasePO.getRuleKey();
        }

        if (continueFlag) {
            ChannelBookkeepingRuleCheckStorePO checkStorePO = configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.TAX_RATE.getKey());
            if (!ObjectUtils.isEmpty(checkStorePO)) {
                checkCustomerCode = checkStorePO.getCheckCode();
                checkCustomerName = checkStorePO.getCheckName();
            }
        }
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        // The name loses its percent sign, so 13% becomes 13; an empty name is stored as null.
        checkCustomerName = StrUtil.isEmpty(checkCustomerName) ? null : checkCustomerName.replace("%", "");
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }

    /**
     * Same two-tier lookup as the tax rate: first the entry's erpNewBillingType in the new finance
     * type map, then the platform default for INVENTORY_SORT. Here the name is kept exactly as
     * found.
     */
    private void checkProjectInventorySort(VoucherSupportDTO voucherSupportDTO, PlatformBookkeepingConfigDTO configDTO, PlatformBookkeepingParamDTO param) {
        String financeType = param.getErpNewBillingType();
        String checkCustomerCode = null;
        String checkCustomerName = null;
        boolean continueFlag = true;
        ChannelBookkeepingRuleCheckBasePO checkBasePO = configDTO.getBaseNewFinanceTypeMap().get(financeType);
        if (!ObjectUtils.isEmpty(checkBasePO)) {
            continueFlag = false;
            checkCustomerCode = checkBasePO.getRuleValue();
            checkCustomerName = checkBasePO.getRuleKey();
        }

        if (continueFlag) {
            ChannelBookkeepingRuleCheckStorePO channelBookkeepingRuleCheckStorePO = configDTO.getStoreCheckInfoMap().get(CheckProjectTypeEnum.INVENTORY_SORT.getKey());
            if (!ObjectUtils.isEmpty(channelBookkeepingRuleCheckStorePO)) {
                checkCustomerCode = channelBookkeepingRuleCheckStorePO.getCheckCode();
                checkCustomerName = channelBookkeepingRuleCheckStorePO.getCheckName();
            }
        }
        voucherSupportDTO.setAsstActNumber(checkCustomerCode);
        voucherSupportDTO.setAsstActName(checkCustomerName);
    }

}
