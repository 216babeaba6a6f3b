/*
 * Runs as a LiteFlow node inside a loop over sale-out settlement elements, and acts only on
 * elements whose bill date DateUtils.isMonthEnd accepts. For each such element it builds an
 * ErpBookkeepingConfigDTO from rules tied to the company rule id of the element's bookkeeping
 * business enum. Those rules are payment base rules, check base rules split by rule type, and, for
 * constituent-company revenue or cost types, a settlement-project-code range config. The element
 * and this config are then handed to FillBookkeepingInfoProcess. The config is rebuilt on every
 * iteration, costing two or three queries per element.
 */
package com.calvatro.finance.process.task.erp.settlement;

import com.calvatro.finance.business.mapper.erp.ErpSaleOutRangeConfigMapper;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.ErpSaleOutRangeConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.enums.ChannelBookkeepingRuleCheckBaseRuleEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.enums.erp.RuleConfigSubTypeEnum;
import com.calvatro.finance.model.enums.erp.RuleConfigTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.finance.process.task.erp.settlement.process.FillBookkeepingInfoProcess;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckBaseService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The value is the node id that chain definitions use to refer to this component.
 */
@LiteflowComponent(value = "fillBookkeepingInfoNode")
public class FillBookkeepingInfoNode extends NodeComponent {

    /**
     * Supplies check base rules, which the builder splits by ruleType into five lookup maps.
     */
    @Resource
    private ChannelBookkeepingRuleCheckBaseService channelBookkeepingRuleCheckService;

    /**
     * Supplies payment base rules, which end up keyed by basePaymentType.
     */
    @Resource
    private ChannelBookkeepingRulePaymentBaseService channelBookkeepingRulePaymentBaseService;

    /**
     * Queried only for the two constituent-company bookkeeping types.
     */
    @Resource
    private ErpSaleOutRangeConfigMapper erpSaleOutRangeConfigMapper;

    /**
     * LiteFlow calls this before process; returning false skips the node for the current loop
     * element only.
     */
    @Override
    public boolean isAccess() {
        // The node must run inside a loop whose current object is a SaleOutSettlementElementDTO,
        // since getCurrLoopObj's generic result is assigned straight to that type.
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        Date billDate = saleOutSettlementElementDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    public void process() throws Exception {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        // The element's saleOutBookkeepingConfigDTO and its business enum are dereferenced without
        // null checks, so both must be set by earlier steps.
        ErpBookkeepingConfigDTO erpBookkeepingConfig = buildErpBookkeepingConfigDTO(saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO().getBookkeepingBusinessEnum());
        FillBookkeepingInfoProcess processMole = new FillBookkeepingInfoProcess(saleOutSettlementElementDTO, erpBookkeepingConfig);
        processMole.process();
    }

    /**
     * Builds a fresh config from rows whose companyRuleId equals the enum's company bookkeeping
     * base rule id; empty query results just give empty maps.
     */
    private ErpBookkeepingConfigDTO buildErpBookkeepingConfigDTO(BookkeepingBusinessEnum bookkeepingBusinessEnum) {
        ErpBookkeepingConfigDTO dto = new ErpBookkeepingConfigDTO();
        Long companyRuleId = bookkeepingBusinessEnum.getCompanyBookkeepingBaseRuleId();
        List<ChannelBookkeepingRulePaymentBasePO> basePaymentInfoList = channelBookkeepingRulePaymentBaseService.list(new Q().eq("companyRuleId", companyRuleId));
        // On a repeated basePaymentType the later row in list order replaces the earlier one. For
        // example, rows P1 and P2 both of type A leave A mapped to P2.
        dto.setBasePaymentInfoMap(basePaymentInfoList.stream().collect(Collectors.toMap(ChannelBookkeepingRulePaymentBasePO::getBasePaymentType, Function.identity(), (key1, key2) -> key2)));
        // 基础配置
        List<ChannelBookkeepingRuleCheckBasePO> channelRuleCheckList = channelBookkeepingRuleCheckService.list(new Q().eq("companyRuleId", companyRuleId));
        // Each of these five maps keeps rows of one rule type, keyed by ruleKey, with the later
        // row winning on a repeated key. A row whose type matches none of the five lands in no
        // map.
        dto.setBaseNewFinanceTypeMap(channelRuleCheckList.stream().filter(s -> BaseConfigEnum.BaseConfig.NEW_FINANCE_TYPE.equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        dto.setBaseTaxRateMap(channelRuleCheckList.stream().filter(s -> BaseConfigEnum.BaseConfig.TAX_RATE.equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        dto.setCustomerNameToCheckCustomerConfigMap(channelRuleCheckList.stream().filter(s -> ChannelBookkeepingRuleCheckBaseRuleEnum.CUSTOMER_NAME_CHECK_CUSTOMER.getCode().equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        dto.setCustomerNameToCheckCompanyConfigMap(channelRuleCheckList.stream().filter(s -> ChannelBookkeepingRuleCheckBaseRuleEnum.CUSTOMER_NAME_CHECK_COMPANY.getCode().equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        dto.setOrgNameToCheckCustomerConfigMap(channelRuleCheckList.stream().filter(s -> ChannelBookkeepingRuleCheckBaseRuleEnum.ORGANIZATION_NAME_CHECK_CUSTOMER.getCode().equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        dto.setOrgNameToCheckCompanyConfigMap(channelRuleCheckList.stream().filter(s -> ChannelBookkeepingRuleCheckBaseRuleEnum.ORGANIZATION_NAME_CHECK_COMPANY.getCode().equals(s.getRuleType())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));

        RuleConfigTypeEnum ruleConfigTypeEnum = bookkeepingBusinessEnum.getRuleConfigTypeEnum();
        // 成员公司记账时读取结算项目编码配置
        BookkeepingTypeEnum typeEnum = bookkeepingBusinessEnum.getTypeEnum();
        // Only these two types read the settlement-project-code range config; all other types
        // leave it unset.
        if (BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.equals(typeEnum)
                || BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.equals(typeEnum)) {

            ErpSaleOutRangeConfigDTO erpSaleOutRangeConfigDTO = new ErpSaleOutRangeConfigDTO();
            erpSaleOutRangeConfigDTO.setCompanyBookkeepingBaseRuleId(companyRuleId);
            erpSaleOutRangeConfigDTO.setConfigType(ruleConfigTypeEnum.getCode());
            erpSaleOutRangeConfigDTO.setSubConfigType(RuleConfigSubTypeEnum.SETTLEMENT_PROJECT_CODE.getCode());
            List<ErpSaleOutRangeConfigVO> configList = erpSaleOutRangeConfigMapper.listConfig(erpSaleOutRangeConfigDTO);
            if (CollectionUtils.isNotEmpty(configList)) {
                // When the mapper returns several configs, only the first in its returned order is
                // used.
                dto.setErpSaleOutRangeConfigVO(configList.get(0));
            }
        }

        // If no range config was found or the type did not qualify, erpSaleOutRangeConfigVO stays
        // unset for the process to handle.
        return dto;
    }
}
