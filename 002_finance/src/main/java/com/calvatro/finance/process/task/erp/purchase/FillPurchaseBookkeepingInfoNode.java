/*
 * A LiteFlow node that, on month-end loop items, builds lookup maps from the bookkeeping company's
 * base rules and supplier check configs. It passes them, with the loop item, to
 * FillPurchaseBookkeepingInfoProcess. Payment rules are keyed by base payment type. Check-rule
 * rows are split by rule type into a new-finance-type map and a tax-rate map, both keyed by rule
 * key. Supplier configs are keyed by supplier code. On duplicate keys the later element wins, and
 * an empty source list leaves its map unset rather than empty.
 */
package com.calvatro.finance.process.task.erp.purchase;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.SupplierCheckInfoConfigDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.process.task.erp.purchase.process.FillPurchaseBookkeepingInfoProcess;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckBaseService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;

/**
 * erp采购账单, 补充单据数据(基础配置)
 */
@LiteflowComponent(value = "fillPurchaseBookkeepingInfoNode")
public class FillPurchaseBookkeepingInfoNode extends NodeComponent {

    /**
     * Source of the check-rule rows that become the new finance type and tax rate maps.
     */
    @Resource
    private ChannelBookkeepingRuleCheckBaseService channelBookkeepingRuleCheckService;

    /**
     * Source of the payment rules keyed by base payment type.
     */
    @Resource
    private ChannelBookkeepingRulePaymentBaseService channelBookkeepingRulePaymentBaseService;


    /**
     * Uses the same month-end gate as the bill generation node, so both run for the same loop
     * items.
     */
    @Override
    public boolean isAccess() {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        return DateUtils.isMonthEnd(purchaseSettlementDateIteratorDTO.getBillDate());
    }

    @Override
    public void process() throws Exception {
        //1、入参
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        ErpPurchaseSettlementCompanyConfigDTO erpPurchaseSettlementCompanyConfigDTO = purchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        //2、构建账单基础数据配置
        ErpPurchaseBookkeepingConfigDTO erpPurchaseBookkeepingConfigDTO = buildErpBookkeepingConfigDTO(erpPurchaseSettlementCompanyConfigDTO);
        //3、补充单据数据
        new FillPurchaseBookkeepingInfoProcess(purchaseSettlementDateIteratorDTO, erpPurchaseBookkeepingConfigDTO).process();
    }


    /**
     * Reads from the company config and the two rule services only. It never touches the loop
     * item's documents.
     */
    private ErpPurchaseBookkeepingConfigDTO buildErpBookkeepingConfigDTO(ErpPurchaseSettlementCompanyConfigDTO erpPurchaseSettlementCompanyConfigDTO) {
        ErpPurchaseBookkeepingConfigDTO erpPurchaseBookkeepingConfigDTO = new ErpPurchaseBookkeepingConfigDTO();

        //基础配置
        Long bookkeepingCompanyId = erpPurchaseSettlementCompanyConfigDTO.getBookkeepingCompanyId();
        //基础配置转移扣款类型
        List<ChannelBookkeepingRulePaymentBasePO> basePaymentInfoList = channelBookkeepingRulePaymentBaseService.list(
                (AbstractQueryFilterParam) new Q().eq("companyRuleId", bookkeepingCompanyId));
        // Rules are selected by companyRuleId equal to the bookkeeping company id. The merge
        // function keeps the later row, e.g. two rows with the same payment type leave the second
        // one in the map.
        if (CollectionUtils.isNotEmpty(basePaymentInfoList)) {
            erpPurchaseBookkeepingConfigDTO.setBasePaymentInfoMap(basePaymentInfoList.stream().collect(Collectors.toMap(ChannelBookkeepingRulePaymentBasePO::getBasePaymentType, Function.identity(), (key1, key2) -> key2)));
        }
        //基础配置转移新财务类型/税率
        List<ChannelBookkeepingRuleCheckBasePO> channelRuleCheckList = channelBookkeepingRuleCheckService.list(
                (AbstractQueryFilterParam) new Q().eq("companyRuleId", bookkeepingCompanyId));

        // Rows whose rule type is neither NEW_FINANCE_TYPE nor TAX_RATE are dropped by both
        // filters.
        if (CollectionUtils.isNotEmpty(channelRuleCheckList)) {

            erpPurchaseBookkeepingConfigDTO.setBaseNewFinanceTypeMap(channelRuleCheckList.stream()
                    .filter(s -> BaseConfigEnum.BaseConfig.NEW_FINANCE_TYPE.equals(s.getRuleType()))
                    .collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));

            // Tax-rate rules are kept separately from finance-type rules, so the same rule key can
            // appear in both maps without clashing.
            erpPurchaseBookkeepingConfigDTO.setBaseTaxRateMap(channelRuleCheckList.stream()
                    .filter(s -> BaseConfigEnum.BaseConfig.TAX_RATE.equals(s.getRuleType()))
                    .collect(Collectors.toMap(ChannelBookkeepingRuleCheckBasePO::getRuleKey, Function.identity(), (key1, key2) -> key2)));
        }


        // Department fields are copied as-is, including nulls.
        erpPurchaseBookkeepingConfigDTO.setDepartmentCode(erpPurchaseSettlementCompanyConfigDTO.getDepartmentCode());
        erpPurchaseBookkeepingConfigDTO.setDepartmentName(erpPurchaseSettlementCompanyConfigDTO.getDepartmentName());
        //供应商复核信息
        List<SupplierCheckInfoConfigDTO> supplierCheckInfoConfigDTOList = erpPurchaseSettlementCompanyConfigDTO.getSupplierCheckInfoConfigDTOList();
        // A null or empty supplier list leaves the supplier map unset. Duplicate supplier codes
        // keep the last entry.
        if (CollectionUtils.isNotEmpty(supplierCheckInfoConfigDTOList)) {
            erpPurchaseBookkeepingConfigDTO.setSupplierCheckInfoConfigDTOMap(supplierCheckInfoConfigDTOList.stream()
                    .collect(Collectors.toMap(SupplierCheckInfoConfigDTO::getSupplierCode, Function.identity(), (key1, key2) -> key2)));
        }

        return erpPurchaseBookkeepingConfigDTO;
    }
}
