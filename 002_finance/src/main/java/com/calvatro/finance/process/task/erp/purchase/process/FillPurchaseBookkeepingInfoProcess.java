/*
 * Fills the accounting fields on the purchase bookkeeping rows of one settlement code as a batch
 * process. The constructor points both the select mapper and the result mapper at
 * ErpPurchaseBookkeepingMapper and filters by settlementCode. Each batch given to
 * innerBatchProcess is filled in and queued for update of the fields named by getUpdateFields. For
 * every row, the payment rule for its base payment type sets the subject, direction, debit or
 * credit amount and main project code. The rule's comma list of check project types then yields
 * auxiliary accounting entries, and a voucher summary is built from the bill month and business
 * type.
 */
package com.calvatro.finance.process.task.erp.purchase.process;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.SupplierCheckInfoConfigDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 补充会计信息
 */
public class FillPurchaseBookkeepingInfoProcess extends AbstractBatchProcess<ErpPurchaseBookkeepingPO,ErpPurchaseBookkeepingPO>{

    /**
     * Shared config for every batch: payment rules by base payment type, supplier check info by
     * supplier number, the department, and rule maps for billing type and tax rate.
     */
    private final ErpPurchaseBookkeepingConfigDTO erpPurchaseBookkeepingConfigDTO;

    public FillPurchaseBookkeepingInfoProcess(ErpPurchaseSettlementDateIteratorDTO erpPurchaseSettlementDateIteratorDTO
            , ErpPurchaseBookkeepingConfigDTO erpPurchaseBookkeepingConfigDTO) throws Exception {
        this.erpPurchaseBookkeepingConfigDTO = erpPurchaseBookkeepingConfigDTO;
        // Rows are read from and written back to the same table, so the update rewrites the rows
        // that were selected.
        this.selectMapper = (BaseMapper) SpringApplicationContext.getBean(ErpPurchaseBookkeepingMapper.class);
        this.resultMapper = (BaseMapper) SpringApplicationContext.getBean(ErpPurchaseBookkeepingMapper.class);

        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = erpPurchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        // Only rows of this company config's settlement code are selected. The bill date in the
        // iterator DTO is not used here.
        queryParam.eq("settlementCode", companyConfigDTO.getSettlementCode());
    }

    @Override
    protected String[] getUpdateFields() {
        // Only these columns are written back, so a field set in fillBookkeepingInfo but left out
        // of this list is not saved.
        return new String[]{"bookkeepingSubjectCode", "subjectName", "bookkeepingDirection","debitAmount","creditAmount","checkProjectJson","checkProjectText","mainProjectCode","cashType"
                ,"voucherAbstract","updateTime"};
    }

    @Override
    protected void innerBatchProcess(List<ErpPurchaseBookkeepingPO> toProcessList) {
        fillBookkeepingInfo(toProcessList);
        // Rows are queued only after they are filled. The write itself is left to
        // AbstractBatchProcess.
        toUpdateResultList.addAll(toProcessList);
    }

    public void fillBookkeepingInfo(List<ErpPurchaseBookkeepingPO> erpPurchaseBookkeepingPOList) {
        for (ErpPurchaseBookkeepingPO bookkeepingPO : erpPurchaseBookkeepingPOList) {
            // Every row's base payment type needs an entry in the payment rule map, because the
            // rule's fields are read below without a null check.
            ChannelBookkeepingRulePaymentBasePO channelBookkeepingRulePayment = erpPurchaseBookkeepingConfigDTO.getBasePaymentInfoMap().get(bookkeepingPO.getBasePaymentType());
            BigDecimal negate = BigDecimal.ONE;

            //记账方向
            bookkeepingPO.setBookkeepingDirection(channelBookkeepingRulePayment.getBookkeepingDirection());
            // Tax-inclusive sub-company payments are booked with the sign flipped. An amount of
            // 100 becomes -100 on whichever side the direction chooses.
            if (CheckPaymentTypeEnum.SUB_COMPANY_INCLUDE_TAX.getKey().equals(channelBookkeepingRulePayment.getBasePaymentType())) {
                negate = new BigDecimal(-1);
            }

            //记账科目
            bookkeepingPO.setBookkeepingSubjectCode(channelBookkeepingRulePayment.getBookkeepingSubjectCode());
            bookkeepingPO.setSubjectName(channelBookkeepingRulePayment.getSubjectName());

            //主项目代码
            bookkeepingPO.setMainProjectCode(channelBookkeepingRulePayment.getMainProjectCode());

            // Direction chooses the side. Debit puts the amount times the sign factor in
            // debitAmount and zero in creditAmount, and credit does the reverse. Any other
            // direction value leaves both amounts as they were.
            if (ChannelBorrowEnum.DEBIT.getKey().equals(channelBookkeepingRulePayment.getBookkeepingDirection())) {
                bookkeepingPO.setDebitAmount(bookkeepingPO.getAmount().multiply(negate));
                bookkeepingPO.setCreditAmount(BigDecimal.ZERO);
            } else if (ChannelBorrowEnum.CREDIT.getKey().equals(channelBookkeepingRulePayment.getBookkeepingDirection())) {
                bookkeepingPO.setDebitAmount(BigDecimal.ZERO);
                bookkeepingPO.setCreditAmount(bookkeepingPO.getAmount().multiply(negate));
            }

            //补充核算项目
            int[] checkProjectTypeArr = StrUtil.splitToInt(channelBookkeepingRulePayment.getCheckProjectType(), ",");
            List<VoucherSupportDTO> voucherSupportList = getCheckProject(checkProjectTypeArr, bookkeepingPO, erpPurchaseBookkeepingConfigDTO);
            // The same entries are stored twice: as a JSON array and as readable text.
            bookkeepingPO.setCheckProjectJson(JSONObject.toJSONString(voucherSupportList.toArray()));
            bookkeepingPO.setCheckProjectText(checkProjectText(voucherSupportList));

            //现金类型
            bookkeepingPO.setCashType(0);

            //凭证摘要
            bookkeepingPO.setVoucherAbstract(getVoucherAbstract(bookkeepingPO));

            //更新时间
            bookkeepingPO.setUpdateTime(new Date());


        }
    }

    /**
     * Joins the entries as "type:number name; ". Every entry ends with the separator, and an empty
     * list gives an empty string.
     */
    private String checkProjectText(List<VoucherSupportDTO> voucherSupportList) {
        StringBuilder result = new StringBuilder();
        for (VoucherSupportDTO dto : voucherSupportList) {
            result.append(dto.getAsstActType()).append(":").append(dto.getAsstActNumber()).append(" ").append(dto.getAsstActName()).append("; ");
        }
        return result.toString();
    }

    //凭证摘要政策 {billMonth}-{bookkeepingType}
    private String getVoucherAbstract(ErpPurchaseBookkeepingPO bookkeepingPO) {
        String template = "{billMonth}-{bookkeepingType}";
        HashMap<String, String> params = new HashMap<>();
        // The month is formatted as yyyy.MM and joined to the business type name with a hyphen
        // through StrUtil's named placeholders.
        params.put("billMonth", DateUtil.format(bookkeepingPO.getBillMonth(), "yyyy.MM"));
        params.put("bookkeepingType", ErpPurchaseBusinessTypeEnum.getName(bookkeepingPO.getBookkeepingBusiness()));
        return StrUtil.format(template, params);
    }


    private List<VoucherSupportDTO> getCheckProject(int[] checkProjectTypeList, ErpPurchaseBookkeepingPO bookkeepingPO, ErpPurchaseBookkeepingConfigDTO configDTO) {
        List<VoucherSupportDTO> list = new ArrayList<>();
        // Each int is boxed to look up its CheckProjectTypeEnum, and the result list keeps the
        // configured order.
        for (Integer checkProjectType : checkProjectTypeList) {
            list.add(handleCheckTypeEnum(CheckProjectTypeEnum.getByKey(checkProjectType), bookkeepingPO, configDTO));
        }
        return list;
    }


    private VoucherSupportDTO handleCheckTypeEnum(CheckProjectTypeEnum checkTypeEnum, ErpPurchaseBookkeepingPO bookkeepingPO, ErpPurchaseBookkeepingConfigDTO erpBookkeepingConfig) {
        // Number and name are set only when a matching config value is found. Otherwise the entry
        // keeps whatever its constructor set from the enum.
        VoucherSupportDTO voucherSupportDTO = new VoucherSupportDTO(checkTypeEnum);
        String supplierNo = bookkeepingPO.getSupplierNo();
        // The supplier lookup reads the field config, not the parameter. Both are the same object
        // when called through fillBookkeepingInfo.
        SupplierCheckInfoConfigDTO supplierCheckInfoConfigDTO = erpPurchaseBookkeepingConfigDTO.getSupplierCheckInfoConfigDTOMap().get(supplierNo);
        switch (checkTypeEnum) {

            case COMPANY:
                if (ObjectUtil.isNotEmpty(supplierCheckInfoConfigDTO)) {
                    //公司代码（供应商核算值）
                    voucherSupportDTO.setAsstActNumber(supplierCheckInfoConfigDTO.getCheckCompanyCode());
                    //公司名称（供应商核算值）
                    voucherSupportDTO.setAsstActName(supplierCheckInfoConfigDTO.getCheckCompanyName());
                }
                break;
            case CUSTOMER:
                if (ObjectUtil.isNotEmpty(supplierCheckInfoConfigDTO)) {
                    //客商代码（供应商客商值）
                    voucherSupportDTO.setAsstActNumber(supplierCheckInfoConfigDTO.getCheckCustomerCode());
                    //客商名称（供应商客商值）
                    voucherSupportDTO.setAsstActName(supplierCheckInfoConfigDTO.getCheckCustomerName());
                }
                break;
            case DEPARTMENT:
                //部门代码
                voucherSupportDTO.setAsstActNumber(erpPurchaseBookkeepingConfigDTO.getDepartmentCode());
                //部门名称
                voucherSupportDTO.setAsstActName(erpPurchaseBookkeepingConfigDTO.getDepartmentName());
                break;
            case INVENTORY_SORT:
                // The row's ERP billing type picks the inventory sort rule. The rule's ruleValue
                // becomes the number and its ruleKey the name.
                ChannelBookkeepingRuleCheckBasePO storeSignToCheckCustomer = erpBookkeepingConfig.getBaseNewFinanceTypeMap().get(bookkeepingPO.getErpBillingType());
                if (storeSignToCheckCustomer != null) {
                    //自由项值
                    voucherSupportDTO.setAsstActNumber(storeSignToCheckCustomer.getRuleValue());
                    //自由项名称
                    voucherSupportDTO.setAsstActName(storeSignToCheckCustomer.getRuleKey());
                }
                break;
            case TAX_RATE:
                //税率对应客商
                ChannelBookkeepingRuleCheckBasePO bookkeepingTaxRate = erpBookkeepingConfig.getBaseTaxRateMap().get(bookkeepingPO.getTaxRate().stripTrailingZeros().toPlainString() + "%");
                if (bookkeepingTaxRate != null) {
                    voucherSupportDTO.setAsstActNumber(bookkeepingTaxRate.getRuleValue());
                    voucherSupportDTO.setAsstActName(bookkeepingTaxRate.getRuleKey());
                }
                break;
            default:
                // An unhandled type is only logged and still returns its entry, with no number or
                // name set here.
                logger.warn("核算项目类型 {} 不匹配", checkTypeEnum);
        }
        return voucherSupportDTO;
    }


}
