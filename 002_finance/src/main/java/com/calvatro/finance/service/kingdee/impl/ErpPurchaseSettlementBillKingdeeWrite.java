/*
 * Turns one ERP purchase settlement bill into a Kingdee voucher and records the import result back
 * on the bill. The base pipeline first reserves the next voucher number for the bill's month
 * through Redis with a database fallback. It then loads the bill's bookkeeping rows ordered by
 * subject code and builds a voucher header from the company bookkeeping rule, plus one entry and
 * at most one cash-flow item per row with a non-zero amount. Finally it writes error text, check
 * status, voucher number and the raw response onto the bill row; on an exception only error text
 * and status are written.
 */
package com.calvatro.finance.service.kingdee.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.util.StringUtil;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.model.dto.kingdee.CashFlowDTO;
import com.calvatro.finance.model.dto.kingdee.KingdeeVoucherDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherEntryDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingPO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.service.kingdee.AbstractKingdeeWrite;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 采购单推数据到金蝶
 */
@Service
public class ErpPurchaseSettlementBillKingdeeWrite extends AbstractKingdeeWrite<ErpPurchaseSettlementBillPO, ErpPurchaseBookkeepingPO> {

    private static final String RMB = "BB01";
    private static final Integer BIZ_STATUS = 0;
    private static final String COMPANY_NUMBER = "01.09.02.01";
    private static final String VOUCHER_TYPE = "记上";
    private static final String SEPARATOR = ", ";
    private static final String COL_DESCRIPTION = "description";
    private static final String COL_IMPORT_KEY = "importKey";
    /**
     * Caps for the stored error text and response remark; longer strings are cut to these lengths
     * by doAfter and doAfterException.
     */
    private static final Integer MAX_ERROR_MSG_LENGTH = 500;
    private static final Integer MAX_REMARK_LENGTH = 1000;
    private static final String VOUCHER_NO_DEFAULT = "0401";

    /**
     * Creator name sent on every voucher; the property is optional and falls back to the default
     * after the colon.
     */
    @Value("${kingdee.creator:信用机器人}")
    private String creator;
    @Resource
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;
    @Resource
    private ErpPurchaseBookkeepingMapper erpPurchaseBookkeepingMapper;
    @Resource
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;
    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Override
    protected List<ErpPurchaseBookkeepingPO> innerSelect(ErpPurchaseSettlementBillPO po) {
        // Rows share the bill's settlement code; ascending subject code order fixes the entry
        // sequence numbers assigned later.
        return erpPurchaseBookkeepingMapper.list(new Q().eq("settlementCode",po.getSettlementCode()).asc("bookkeepingSubjectCode"));
    }

    @Override
    protected synchronized String getLastVoucherNo(ErpPurchaseSettlementBillPO po) {
        Date billMonth = po.getBillMonth();
        // One counter key per bill month, formatted yyyyMM, so numbering restarts each month.
        String key = TaskLogTypeEnum.ERP_SALE_OUT_BOOKKEEPING.getKey() + "_" + DateUtils.dateToStr(billMonth, "yyyyMM") + "_lastVoucherNo";
        String firstDayOfMonth = FinDateUtils.transferDateStr(DateUtils.getFirstDayOfMonth(billMonth));
        String lastDayOfMonth = FinDateUtils.transferDateStr(DateUtils.getLastDayOfMonth(billMonth));

        // Redis holds the last number handed out; only when it is missing or empty is the month's
        // maximum voucher number queried from bills between the first and last day of the month.
        String maxVoucherNo = redisCacheProxy.get(key);
        if (StringUtils.isEmpty(maxVoucherNo)) {
            maxVoucherNo = erpPurchaseSettlementBillMapper.getMaxVoucherNo(firstDayOfMonth, lastDayOfMonth);
        }
        // When neither source has a value, numbering continues from the default constant.
        maxVoucherNo = ObjectUtil.defaultIfBlank(maxVoucherNo, VOUCHER_NO_DEFAULT);
        // Increments and left-pads to four digits: a stored "0037" becomes "0038"; a non-numeric
        // value throws NumberFormatException, and past 9999 the result grows to five digits.
        maxVoucherNo = String.format("%04d", Integer.parseInt(maxVoucherNo) + 1);

        // The new number is cached for 1800 seconds; after expiry the next call falls back to the
        // database maximum.
        redisCacheProxy.putWithSecond(key, maxVoucherNo, 1800L);
        return maxVoucherNo;
    }

    /**
     * Builds the header, then appends entries in list order; seq is the 1-based list index, so
     * skipped zero rows leave gaps, e.g. rows with amounts 10, 0, 5 give entries 1 and 3.
     */
    @Override
    protected KingdeeVoucherDTO assemblyKingdeeVoucherDTO(ErpPurchaseSettlementBillPO erpSettlementBillPO, List<ErpPurchaseBookkeepingPO> erpSaleOutBookkeepingPOList, String lastVoucherNo) throws IOException {

        //标准签名参数
        KingdeeVoucherDTO kingdeeVoucherDTO = assemblyKingdeeVoucherDTO(erpSettlementBillPO, lastVoucherNo);

        //分录序及序号
        if (CollectionUtils.isNotEmpty(erpSaleOutBookkeepingPOList)) {
            for (int i = 0;i<erpSaleOutBookkeepingPOList.size(); i++) {
                String seq = String.valueOf(i+1);
                ErpPurchaseBookkeepingPO erpSaleoutBookkeepingPO = erpSaleOutBookkeepingPOList.get(i);
                //组装凭证凭证
                if (ObjectUtil.defaultIfNull(erpSaleoutBookkeepingPO.getCreditAmount(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0 ||
                        ObjectUtil.defaultIfNull(erpSaleoutBookkeepingPO.getDebitAmount(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0 ) {
                    // A row is kept when either credit or debit is non-zero, nulls counting as
                    // zero; its entry and cash-flow item are given the same seq.
                    assemblyVoucherEntryDTO(seq, erpSaleoutBookkeepingPO, kingdeeVoucherDTO.getVoucherEntriesDTOS());
                    assemblyCashFlowItems(seq, erpSaleoutBookkeepingPO, kingdeeVoucherDTO.getCashFlowDTOS());
                }
            }
        }

        return kingdeeVoucherDTO;
    }

    /**
     * 获取金蝶 标准签名参数DTO
     * @param erpSettlementBillPO
     * @param lastVoucherNo
     * @return
     */
    private KingdeeVoucherDTO assemblyKingdeeVoucherDTO(ErpPurchaseSettlementBillPO erpSettlementBillPO, String lastVoucherNo) {
        KingdeeVoucherDTO kingdeeVoucherDTO = new KingdeeVoucherDTO();

        Long companyBookkeepingBaseRuleId = erpSettlementBillPO.getBookkeepingCompanyId();
        // The bill's bookkeeping company id is the id of the company bookkeeping rule, whose
        // company code and voucher type go into the header; a missing rule makes the following
        // getters throw NullPointerException.
        CompanyBookkeepingBaseRulePO companyBookkeepingBaseRulePO = companyBookkeepingBaseRuleMapper.get(new Q().eq("id",companyBookkeepingBaseRuleId));
        kingdeeVoucherDTO.setCompanyNumber(companyBookkeepingBaseRulePO.getEasCompanyCode());
        kingdeeVoucherDTO.setVoucherType(companyBookkeepingBaseRulePO.getVoucherType());
        kingdeeVoucherDTO.setBizStatus(BIZ_STATUS);
        kingdeeVoucherDTO.setCreator(creator);

        //出账日期
        Date billMonth = erpSettlementBillPO.getBillMonth();
        kingdeeVoucherDTO.setVoucherNumber(lastVoucherNo);
        // Period is the bill month as yyyyMM, and both booked and business dates are the month's
        // last day, so every bill of a month posts at month end.
        kingdeeVoucherDTO.setPeriodNumber(FinDateTimeUtils.formatDate(billMonth, "yyyyMM"));
        String lastDayOfMonth = FinDateTimeUtils.formatDate(FinDateTimeUtils.getLastDayOfMonth(billMonth), "yyyy-MM-dd");
        kingdeeVoucherDTO.setBookedDate(lastDayOfMonth);
        kingdeeVoucherDTO.setBizDate(lastDayOfMonth);

        // Empty mutable lists are needed because the public assembly method appends entries and
        // cash-flow items to them directly.
        kingdeeVoucherDTO.setVoucherEntriesDTOS(Lists.newArrayList());
        kingdeeVoucherDTO.setCashFlowDTOS(Lists.newArrayList());

        return kingdeeVoucherDTO;
    }

    //凭证分录组装
    private void assemblyVoucherEntryDTO(String seq, ErpPurchaseBookkeepingPO erpSaleoutBookkeepingPO, List<VoucherEntryDTO> voucherEntryDTOS)
            throws IOException{

        VoucherEntryDTO voucherEntryDTO = new VoucherEntryDTO();
        voucherEntryDTO.setVoucherAbstract(erpSaleoutBookkeepingPO.getVoucherAbstract());
        voucherEntryDTO.setEntrySeq(seq);
        voucherEntryDTO.setAccountNumber(erpSaleoutBookkeepingPO.getBookkeepingSubjectCode());
        voucherEntryDTO.setCurrencyNumber(RMB);
        voucherEntryDTO.setEntryDC(erpSaleoutBookkeepingPO.getBookkeepingDirection());
        voucherEntryDTO.setDebitAmount(erpSaleoutBookkeepingPO.getDebitAmount());
        // Both amounts are copied as is; the original amount that follows takes the debit amount
        // when the direction equals the DEBIT key and the credit amount otherwise.
        voucherEntryDTO.setCreditAmount(erpSaleoutBookkeepingPO.getCreditAmount());
        //原币
        voucherEntryDTO.setOriginalAmount(Objects.equals(ChannelBorrowEnum.DEBIT.getKey(), erpSaleoutBookkeepingPO.getBookkeepingDirection()) ? erpSaleoutBookkeepingPO.getDebitAmount() : erpSaleoutBookkeepingPO.getCreditAmount());
        //现金流量类型
        voucherEntryDTO.setCashType(erpSaleoutBookkeepingPO.getCashType());

        //附加核算维度
        List<VoucherSupportDTO> voucherSupportDTOList = assemblyVoucherSupportDTOList(erpSaleoutBookkeepingPO);
        // Each entry's auxiliary dimensions come from the row's JSON; a parse failure raises
        // IOException, which the base write routes to doAfterException.
        voucherEntryDTO.setVoucherSupportDTOList(voucherSupportDTOList);
        voucherEntryDTOS.add(voucherEntryDTO);
    }

    // 现金流量项组装
    private static void assemblyCashFlowItems(String seq, ErpPurchaseBookkeepingPO erpSaleoutBookkeepingPO, List<CashFlowDTO> cashFlowDTOS) {
        // Only rows whose cash type equals 1 get a cash-flow item, carrying just the entry seq and
        // flag 0.
        if (Objects.equals(erpSaleoutBookkeepingPO.getCashType(), 1)) {
            CashFlowDTO cashFlowDTO = new CashFlowDTO();
            cashFlowDTO.setEntrySeq(seq);
            cashFlowDTO.setItemFlag(0);
            cashFlowDTOS.add(cashFlowDTO);
        }
    }

    /**
     * 核算维度组装
     *
     * @param erpSaleoutBookkeepingPO 记账明细
     * @return List<VoucherSupportDTO>
     */
    private static List<VoucherSupportDTO> assemblyVoucherSupportDTOList(ErpPurchaseBookkeepingPO erpSaleoutBookkeepingPO) throws IOException {
        // Parses the stored JSON array into dimension DTOs with a new ObjectMapper on each call.
        return new ObjectMapper().readValue(erpSaleoutBookkeepingPO.getCheckProjectJson(), new TypeReference<List<VoucherSupportDTO>>() {
        });
    }

    /**
     * 写入后回填错误信息、凭证号
     *
     * @param po       实例
     * @param voucherNo
     */
    @Override
    protected void doAfter(ErpPurchaseSettlementBillPO po, Map<String, Object> invokeResult, String voucherNo) {
        String errorMsg = assemblingErrorMsg(invokeResult);
        String response = JSON.toJSONString(invokeResult);
        // Cut to 500 characters; Math.min keeps shorter messages whole, e.g. a 620-character
        // message keeps its first 500.
        po.setErrorMsg(StringUtils.isNotBlank(errorMsg) ? errorMsg.substring(0, Math.min(errorMsg.length(), MAX_ERROR_MSG_LENGTH)) : errorMsg);
        // Status follows the truncated message: a blank message means REVIEWED, anything else
        // REVIEW_FAILED.
        po.setCheckStatus(StringUtils.isBlank(po.getErrorMsg()) ? ChannelReviewStatusEnum.REVIEWED.getKey() : ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
        po.setVoucherNo(voucherNo);
        // The response JSON is kept as remark, cut to 1000 characters.
        po.setRemark(response.substring(0, Math.min(response.length(), MAX_REMARK_LENGTH)));
        // Only the four listed columns are written, matched on the bill id, so other fields of po
        // are not persisted here.
        erpPurchaseSettlementBillMapper.update(
                new UpdateParam(po).withUpdateFields(new String[]{"errorMsg","checkStatus","voucherNo", "remark"})
                        .eqField("id")
        );
    }

    @Override
    protected void doAfterException(ErpPurchaseSettlementBillPO po, Exception e) {
        // toString gives the exception class name plus any message, so the error text is not blank
        // even when getMessage is null.
        String errorMsg = e.toString();
        po.setErrorMsg(StringUtils.isNotEmpty(errorMsg) ? errorMsg.substring(0, Math.min(errorMsg.length(), MAX_ERROR_MSG_LENGTH)) : errorMsg);
        po.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
        // Voucher number and remark stay untouched on failure; only error text and status columns
        // are updated.
        erpPurchaseSettlementBillMapper.update(
                new UpdateParam(po).withUpdateFields(new String[]{"errorMsg","checkStatus"})
                        .eqField("id")
        );
    }

    /**
     * 将写入结果中的errs组装为错误信息
     *
     * @param result 写入结果
     * @return String
     */
    private static String assemblingErrorMsg(Map<String, Object> result) {
        // errs maps a row key to an error detail map; a detail without msg is skipped.
        Map<String, Map<String, Object>> errs = (Map<String, Map<String, Object>>) result.get("errs");
        StringBuilder sb = new StringBuilder();
        if (errs.size() > 0) {
            errs.keySet().stream().forEach(key -> {
                Map<String, Object> err = errs.get(key);
                String msg = (String) err.get("msg");
                if (StringUtil.isEmpty(msg)) return;
                // Errors typed "v" are rendered with the starting row plus company, period and
                // original voucher number; all others with the row, optional column and bracketed
                // value.
                if ("v".equals(err.get("type"))) {
                    sb.append("数据起始行").append(key)
                            .append(SEPARATOR).append("组织").append(err.get("companyNumber"))
                            .append(SEPARATOR).append("期间").append(err.get("periodNumber"))
                            .append(SEPARATOR).append("原凭证号").append(err.get("voucherNumber"))
                            .append(": ").append(msg);
                } else {
                    sb.append("数据行").append(key);
                    if (err.containsKey("col"))
                        sb.append(SEPARATOR).append("数据列").append(err.get("col"));
                    if (err.containsKey("val"))
                        sb.append("[").append(err.get("val")).append("]");
                    sb.append(": ").append(msg);
                    // For description or importKey column errors, a related row is appended if
                    // present, otherwise the related voucher's company, period, number and id.
                    if (COL_DESCRIPTION.equals(err.get("col")) || COL_IMPORT_KEY.equals(err.get("col"))) {
                        if (err.containsKey("row"))
                            sb.append(SEPARATOR).append("相关行").append(err.get("row"));
                        else if (err.containsKey("id"))
                            sb.append(SEPARATOR).append("相关凭证, 组织").append(err.get("companyNumber"))
                                    .append(SEPARATOR).append("期间").append(err.get("periodNumber"))
                                    .append(SEPARATOR).append("编码").append(err.get("number"))
                                    .append(SEPARATOR + "ID[").append(err.get("id")).append("]");
                    }
                }
            });
        }
        // Messages are concatenated with no separator between errors, in the map's key iteration
        // order; an empty errs map gives an empty string, which doAfter treats as success.
        return sb.toString();
    }
}
