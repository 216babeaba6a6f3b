/*
 * Builds sale-out bookkeeping detail rows from ERP sale-out records for one bill date and one
 * bookkeeping business, working through the source rows page by page. The constructor turns the
 * range configuration into a shared params map of filters, looking up ids for the configured
 * organization and customer names. getMaxId and selectList then query with that same map, and
 * selectList adds the paging cursor and a page size of 4000. innerBatchProcess skips source rows
 * that already have a detail for this business and converts the rest with convertToDetail, which
 * works out the zero-rate flag, amounts, tax, rate and billing type.
 */
package com.calvatro.finance.process.task.erp.settlement.process;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.util.StringUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingDetailMapper;
import com.calvatro.finance.model.dto.erp.ErpSaleOutInfoDTO;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.LogicalRelationshipEnum;
import com.calvatro.finance.model.enums.erp.RuleConfigTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingDetailPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 组装核算明细PO
 */
public class GenerateBookkeepingDetailProcess extends AbstractBatchProcess<ErpSaleOutInfoDTO, ErpSaleOutBookkeepingDetailPO> {

    private final ErpSaleOutBookkeepingDetailMapper erpSaleoutBookkeepingDetailMapper;
    /**
     * Filter map shared by the constructor, getMaxId and selectList; the mapper queries read their
     * conditions from it, and selectList keeps overwriting its paging keys.
     */
    private final Map<String,Object> params = new HashMap<>();
    private final SaleOutSettlementElementDTO saleOutSettlementElementDTO;



    /**
     * Returns an empty array of update field names; the shown innerBatchProcess only fills
     * toAddResultList.
     */
    @Override
    protected String[] getUpdateFields() {
        return new String[0];
    }

    public GenerateBookkeepingDetailProcess(SaleOutSettlementElementDTO saleOutSettlementElementDTO) {
        this.saleOutSettlementElementDTO = saleOutSettlementElementDTO;
        this.erpSaleoutBookkeepingDetailMapper = SpringApplicationContext.getBean(ErpSaleOutBookkeepingDetailMapper.class);
        // resultMapper is the inherited mapper that innerBatchProcess uses to look for detail rows
        // that already exist.
        this.resultMapper = SpringApplicationContext.getBean(ErpSaleOutBookkeepingDetailMapper.class);
        Date billDate = saleOutSettlementElementDTO.getBillDate();
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO();
        ErpSaleOutRangeConfigVO rangeConfigVO = saleOutBookkeepingConfigDTO.getRangeConfigVO();
        // The bill date is put in before the early return, so it is the one filter that is always
        // present, even with no range config.
        params.put("billDate", FinDateTimeUtils.transferDateStr(billDate));
        // With no range config, the query runs on the bill date alone.
        if (ObjectUtil.isEmpty(rangeConfigVO)){
            return;
        }

        String orgNames = rangeConfigVO.getProjectValue();
        if (StringUtil.isNotEmpty(orgNames)){
            params.put("orgNames", Arrays.asList(orgNames.split(";")));
            // An EQUAL code selects "in" and any other relationship type selects " not in"; the
            // chosen string is stored for the mapper query next to the name list.
            params.put("logicalRelationshipOrgName", LogicalRelationshipEnum.EQUAL.getCode().equals(rangeConfigVO.getLogicalRelationshipType()) ? "in": " not in");
            // At this point params holds the bill date, the organization names and their operator,
            // and the lookup uses all of them.
            List<ErpSaleOutInfoDTO> orgInfos = erpSaleoutBookkeepingDetailMapper.listOrgInfos(params);
            // If nothing is found under a non-EQUAL relationship, no orgIds key is set, so the
            // organization filter only goes as far as the names and operator already in params.
            if (ObjectUtil.isEmpty(orgInfos)){
                if (LogicalRelationshipEnum.EQUAL.getCode().equals(rangeConfigVO.getLogicalRelationshipType())) {
                    // 机构名称查询结果为空的情况下，等于条件需要默认一个查不到的值
                    params.put("orgIds", Collections.singleton("-1"));
                    logger.warn("机构名称查询结果为空的情况下，等于条件需要默认一个查不到的值");
                }
            }else {
                // 从机构名称查出来的才有机构id
                params.put("orgIds", orgInfos.stream().map(ErpSaleOutInfoDTO::getOrgId).collect(Collectors.toList()));
            }
        }

        String orderFlags = rangeConfigVO.getProjectValue1();
        if (StringUtil.isNotEmpty(orderFlags)){
            // Order flags are split on ';' like the other lists, for example "A;B" becomes [A, B];
            // no ids are looked up for them.
            params.put("orderFlags", Arrays.asList(orderFlags.split(";")));
            params.put("logicalRelationshipOrderFlag", LogicalRelationshipEnum.EQUAL.getCode().equals(rangeConfigVO.getLogicalRelationshipType1()) ? "in" : " not in");
        }

        String customerNames = rangeConfigVO.getProjectValue2();
        if (StringUtil.isNotEmpty(customerNames)){
            params.put("customerNames", Arrays.asList(customerNames.split(";")));
            params.put("logicalRelationshipCustomerName", LogicalRelationshipEnum.EQUAL.getCode().equals(rangeConfigVO.getLogicalRelationshipType2()) ? "in" : " not in");
            // This lookup runs after the organization and order-flag keys are set, so it receives
            // those filters too; reordering these blocks changes what it is given.
            List<ErpSaleOutInfoDTO> customerInfos = erpSaleoutBookkeepingDetailMapper.listCustomerInfos(params);

            if (ObjectUtil.isEmpty(customerInfos)){
                if (LogicalRelationshipEnum.EQUAL.getCode().equals(rangeConfigVO.getLogicalRelationshipType2())) {
                    // 客户名称查询结果为空的情况下，等于条件需要默认一个查不到的值
                    params.put("clientIds", Collections.singleton("-1"));
                    logger.warn("客户名称查询结果为空的情况下，等于条件需要默认一个查不到的值");
                }
            }else {
                // 从客户名称查出来的才有客户id
                params.put("clientIds", customerInfos.stream().map(ErpSaleOutInfoDTO::getClientId).collect(Collectors.toList()));
            }
        }
    }


    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");
        // Uses the same params map the constructor built, so the returned id is limited by the
        // same date and range filters as the page queries.
        Long maxId = erpSaleoutBookkeepingDetailMapper.getErpSaleOutMinId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime),
                maxId);
        return maxId;
    }

    @Override
    protected List<ErpSaleOutInfoDTO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        // maxId and count are written into the shared map, so each call replaces the previous
        // cursor; every page asks for at most 4000 rows.
        params.put("maxId",maxId);
        params.put("count", 4000);
        List<ErpSaleOutInfoDTO> list = erpSaleoutBookkeepingDetailMapper.queryErpSaleOutInfos(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime),
                list.size());
        return list;
    }

    @Override
    protected void innerBatchProcess(List<ErpSaleOutInfoDTO> toProcessList) {

        QueryParam detailQ = new Q();
        // Collects the ids of every source row in this page so their existing details can be
        // fetched in one query.
        detailQ.in("erpDtId", toProcessList.stream().map(ErpSaleOutInfoDTO::getId).collect(Collectors.toList()));
        // Existing details only count when they belong to the same bookkeeping business, so one
        // source row can have one detail per business.
        detailQ.eq("bookkeepingBusiness", saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO().getBookkeepingBusinessEnum().getCode());
        // 有 说明生成过了 过滤掉
        List<ErpSaleOutBookkeepingDetailPO> detailPOS = resultMapper.list(detailQ);

        // erpDtId values of details that already exist; any source row whose id is in this set is
        // skipped.
        Set<Long> detailIdSet = detailPOS.stream().map(ErpSaleOutBookkeepingDetailPO::getErpDtId).collect(Collectors.toSet());

        // Only source rows with no detail yet are kept; two rows with the same id inside one page
        // are not removed here.
        List<ErpSaleOutInfoDTO> resultDetailPOS = toProcessList.stream().filter(o -> !detailIdSet.contains(o.getId()))
                .collect(Collectors.toList());

        if (ObjectUtil.isNotEmpty(resultDetailPOS)){
            // 新增核算明细数据 赋值给toAddResultList
            toAddResultList.addAll(resultDetailPOS.stream().map(this::convertToDetail).collect(Collectors.toList()));
        }
    }

    /**
     * Maps one source row onto a new detail. Bookkeeping type and business come from the config
     * enum, bill fields come from the element, store fields come from the order-flag rule map, and
     * amounts come from the rule config type.
     */
    private ErpSaleOutBookkeepingDetailPO convertToDetail(ErpSaleOutInfoDTO erpSaleOutInfoDTO) {
        Date billDate = saleOutSettlementElementDTO.getBillDate();
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO();
        ErpSaleOutBookkeepingDetailPO erpSaleoutBookkeepingDetailPO = new ErpSaleOutBookkeepingDetailPO();
        BookkeepingBusinessEnum bookkeepingBusinessEnum = saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum();
        RuleConfigTypeEnum ruleConfigTypeEnum = bookkeepingBusinessEnum.getRuleConfigTypeEnum();
        erpSaleoutBookkeepingDetailPO.setErpDtId(erpSaleOutInfoDTO.getId());
        erpSaleoutBookkeepingDetailPO.setBookkeepingType(bookkeepingBusinessEnum.getTypeEnum().getCode());
        erpSaleoutBookkeepingDetailPO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        erpSaleoutBookkeepingDetailPO.setBillDate(billDate);

        // The bill month is the first day of the bill date's month.
        erpSaleoutBookkeepingDetailPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        erpSaleoutBookkeepingDetailPO.setOrgName(erpSaleOutInfoDTO.getOrgName());
        erpSaleoutBookkeepingDetailPO.setCustomCode(erpSaleOutInfoDTO.getCustomerCode());
        erpSaleoutBookkeepingDetailPO.setCustomName(erpSaleOutInfoDTO.getCustomerName());

        erpSaleoutBookkeepingDetailPO.setOrderFlag(erpSaleOutInfoDTO.getOrderFlag());

        // Rule looked up by the row's order flag; when none is found, the three store fields stay
        // unset.
        ChannelBookkeepingRuleCheckBasePO channelBookkeepingRuleCheckBasePO = saleOutBookkeepingConfigDTO.getOrderFlagBookkeepingRuleCheckMap().get(erpSaleOutInfoDTO.getOrderFlag());
        if (ObjectUtil.isNotEmpty(channelBookkeepingRuleCheckBasePO)){
            erpSaleoutBookkeepingDetailPO.setStoreName(channelBookkeepingRuleCheckBasePO.getRuleKeyDesc());
            erpSaleoutBookkeepingDetailPO.setStoreCheckCustomCode(channelBookkeepingRuleCheckBasePO.getRuleValue());
            erpSaleoutBookkeepingDetailPO.setStoreCheckCustomName(channelBookkeepingRuleCheckBasePO.getRuleValueName());
        }


        // Bill type and bill type name come from the enum that matches the row's rule id.
        ErpRuleTypeEnum erpRuleTypeEnum = ErpRuleTypeEnum.getEnumById(erpSaleOutInfoDTO.getRuleId());
        erpSaleoutBookkeepingDetailPO.setBillType(erpRuleTypeEnum.getType());
        erpSaleoutBookkeepingDetailPO.setBillTypeName(erpRuleTypeEnum.getRuleName());

        List<ErpSaleOutRangeConfigVO> zeroTaxRateConfigList = saleOutBookkeepingConfigDTO.getZeroTaxRateConfigList();

        // A zero-rate config entry matches by customer name for SELF_A, and by normalized billing
        // type plus equal tax rate for the two carry-over-cost types.
        List<ErpSaleOutRangeConfigVO> zeroConfigList = zeroTaxRateConfigList.stream().filter(o -> {
            if (RuleConfigTypeEnum.SELF_A.equals(ruleConfigTypeEnum)) {
                // 配置的projectValue与客户名称一致
                return o.getProjectValue().equals(erpSaleOutInfoDTO.getCustomerName());

            }else if (RuleConfigTypeEnum.SELF_CARRY_OVER_COST.equals(ruleConfigTypeEnum) || RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.equals(ruleConfigTypeEnum)) {
                // erp信息kkNewcwfl字段末尾重复的'X'只保留一个
                BigDecimal configRate = new BigDecimal(o.getProjectValue1().replace("%", ""));
                // Only the row rate is normalized by getRealRate. compareTo ignores scale, so a
                // config of "13%" matches a row rate of "13.00".
                BigDecimal dtoRate = new BigDecimal(erpSaleOutInfoDTO.getKkShlv().replace("%", ""));
                dtoRate = getRealRate(dtoRate);
                String kkNewcwfl = removeDuplicateEnd(erpSaleOutInfoDTO.getKkNewcwfl());
                // 即 projectValue=kkNewcwfl 且 projectValue1=Kk_Shlv
                return o.getProjectValue().equals(kkNewcwfl) && configRate.compareTo(dtoRate) == 0;
            }else {
                // Every other rule config type never matches, so its isComputeZeroRate is always
                // the ABNORMAL key.
                return false;
            }
        }).collect(Collectors.toList());

        if (ObjectUtil.isNotEmpty(zeroConfigList)){
            // 是否计算零税率 是
            erpSaleoutBookkeepingDetailPO.setIsComputeZeroRate(FinCommonEnum.NORMAL.getKey());
        }else {
            // 是否计算零税率 否
            erpSaleoutBookkeepingDetailPO.setIsComputeZeroRate(FinCommonEnum.ABNORMAL.getKey());
        }

        // erp包含税金额
        erpSaleoutBookkeepingDetailPO.setErpIncludeTaxAmount(erpSaleOutInfoDTO.getTaxAmount());
        // A null tax amount counts as zero, so the amount arithmetic below never works on null;
        // the raw value is still kept as the erp amount above.
        BigDecimal includeTaxAmount = ObjectUtil.defaultIfNull(erpSaleOutInfoDTO.getTaxAmount(), BigDecimal.ZERO);

        if (RuleConfigTypeEnum.SELF_CARRY_OVER_COST.equals(ruleConfigTypeEnum) || RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.equals(ruleConfigTypeEnum)){
            // 结转成本的情况下使用成本金额
            includeTaxAmount = ObjectUtil.defaultIfNull(erpSaleOutInfoDTO.getCostAmt(), BigDecimal.ZERO);
        }
        // 包含税金额
        erpSaleoutBookkeepingDetailPO.setIncludeTaxAmount(includeTaxAmount);

        // The "%" is stripped before parsing, so "13%" becomes 13; values above 100 are then
        // scaled down by getRealRate.
        BigDecimal dtoRate = new BigDecimal(erpSaleOutInfoDTO.getKkShlv().replace("%", ""));
        dtoRate = getRealRate(dtoRate);
        if (RuleConfigTypeEnum.SUBSIDIARY_B.equals(ruleConfigTypeEnum)){
            // SUBSIDIARY_B的情况，不包含税金额固定为0
            erpSaleoutBookkeepingDetailPO.setNotIncludeTaxAmount(BigDecimal.ZERO);
        } else if (FinCommonEnum.NORMAL.getKey().equals(erpSaleoutBookkeepingDetailPO.getIsComputeZeroRate())){
            // 计算零税率的情况下，不包含税金额= 金额
            erpSaleoutBookkeepingDetailPO.setNotIncludeTaxAmount(includeTaxAmount);
        }else {
            // Example: includeTaxAmount 113.00 at rate 13 gives 13/100 = 0.1300, so the divisor is
            // 1.1300 and 113.00/1.1300 = 100.00, rounded HALF_UP to 2 places.
            BigDecimal hundred = new BigDecimal("100");
            // 不包含税金额 = 包含税金额 / (1+税率/100)
            BigDecimal notIncludeTaxAmount = includeTaxAmount.divide(BigDecimal.ONE.add(dtoRate.divide(hundred, 4, RoundingMode.HALF_UP)), 2, RoundingMode.HALF_UP);
            erpSaleoutBookkeepingDetailPO.setNotIncludeTaxAmount(notIncludeTaxAmount);
        }
        // For the worked example the tax is 113.00 - 100.00 = 13.00. For
        // CONSTITUENT_COMPANY_CARRY_OVER_COST it is the cost amount minus its not-included amount.
        if (RuleConfigTypeEnum.SUBSIDIARY_B.equals(ruleConfigTypeEnum) || RuleConfigTypeEnum.SELF_CARRY_OVER_COST.equals(ruleConfigTypeEnum)){
            // SUBSIDIARY_B及SELF_CARRY_OVER_COST的情况，税额为0
            erpSaleoutBookkeepingDetailPO.setTaxAmount(BigDecimal.ZERO);
        }else {
            // 包含税金额 - 不包含税金额得到税额
            erpSaleoutBookkeepingDetailPO.setTaxAmount(includeTaxAmount.subtract(erpSaleoutBookkeepingDetailPO.getNotIncludeTaxAmount()));
        }
        // erp税率
        erpSaleoutBookkeepingDetailPO.setTaxRate(dtoRate);
        // erp源开单分类
        erpSaleoutBookkeepingDetailPO.setErpBillingType(removeDuplicateEnd(erpSaleOutInfoDTO.getKkNewcwfl()));
        // The raw cost amount is stored as is, without the zero default used for includeTaxAmount.
        erpSaleoutBookkeepingDetailPO.setCostAmount(erpSaleOutInfoDTO.getCostAmt());

        return erpSaleoutBookkeepingDetailPO;
    }

    /**
     * 超过100的情况下除以100（保留两位小数），否则原样返回
     * @param dtoRate 税率
     * @return BigDecimal
     */
    private BigDecimal getRealRate(BigDecimal dtoRate) {
        // Examples: 1300 becomes 13.00 and 1350 becomes 13.50, while 13 and exactly 100 are
        // returned unchanged because only values strictly above 100 are divided.
        BigDecimal hundred = new BigDecimal("100");
        if (dtoRate.compareTo(hundred) > 0){
            dtoRate = dtoRate.divide(hundred, 2, RoundingMode.HALF_UP);
        }
        return dtoRate;
    }

    /**
     * Collapses a trailing run of 'X' to a single 'X': "ABXXX" becomes "ABX", "XXX" becomes "X",
     * and "ABX" or "AXB" are returned unchanged.
     */
    private String removeDuplicateEnd(String str) {
        if (str.length() <= 1) {
            return str; // 空字符串或单字符字符串无需处理
        }

        char lastChar = str.charAt(str.length() - 1);
        if (lastChar != 'X') {
            return str; // 末尾字符不是'X'，无需处理
        }

        // Scans left from the second-to-last character while it is also 'X'; i ends on the last
        // non-'X' index, or on -1 when the whole string is 'X'.
        int i = str.length() - 2;
        while (i >= 0 && str.charAt(i) == lastChar) {
            i--;
        }

        // For "ABXXX", i stops at 1, so substring(0, 2) is "AB" and one 'X' is added back.
        return str.substring(0, i + 1) + lastChar; // 末尾连续的'X'只保留一个
    }
}
