/*
 * Turns an ERP settlement bill into a Kingdee accounting voucher and records the outcome back on
 * the bill, by overriding the hooks of AbstractKingdeeWrite. innerSelect loads the bill's
 * bookkeeping rows, and getLastVoucherNo hands out the next voucher number per bill month, sharing
 * it through a Redis key. assemblyKingdeeVoucherDTO builds the voucher header from the company
 * bookkeeping rule, then adds one entry per non-zero row and a cash-flow item for cash rows.
 * doAfter parses the Kingdee reply's errs map into a message and review status, while
 * doAfterException marks the bill failed with the exception text.
 */
package com.calvatro.finance.service.kingdee.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.util.StringUtil;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingMapper;
import com.calvatro.finance.business.mapper.erp.ErpSettlementBillMapper;
import com.calvatro.finance.model.dto.kingdee.CashFlowDTO;
import com.calvatro.finance.model.dto.kingdee.KingdeeVoucherDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherEntryDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingPO;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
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
 * <p>
 * erp结算单交换凭证到金蝶 服务实现类
 * </p>
 */
@Service
public class ErpSettlementBillKingdeeWrite extends AbstractKingdeeWrite<ErpSettlementBillPO, ErpSaleOutBookkeepingPO> {
    /**
     * Currency number written on every voucher entry built here.
     */
    private static final String RMB = "BB01";

    /**
     * Business status set on every voucher header.
     */
    private static final Integer BIZ_STATUS = 0;

    private static final String COMPANY_NUMBER = "01.09.02.01";

    private static final String VOUCHER_TYPE = "记上";

    /**
     * Joins the fields of one error inside the message built by assemblingErrorMsg.
     */
    private static final String SEPARATOR = ", ";

    /**
     * Error columns for which assemblingErrorMsg also appends the related row or related voucher.
     */
    private static final String COL_DESCRIPTION = "description";

    private static final String COL_IMPORT_KEY = "importKey";

    /**
     * Stored error messages are cut to at most this many characters.
     */
    private static final Integer MAX_ERROR_MSG_LENGTH = 500;

    /**
     * The serialized Kingdee response kept as the bill remark is cut to at most this many
     * characters.
     */
    private static final Integer MAX_REMARK_LENGTH = 1000;

    /**
     * Fallback when neither Redis nor the database has a number; it is incremented before use, so
     * the first number issued is "0402".
     */
    private static final String VOUCHER_NO_DEFAULT = "0401";

    /**
     * Creator name on each voucher, taken from kingdee.creator or the given default.
     */
    @Value(value = "${kingdee.creator:信用机器人}")
    private String creator;

    @Resource
    private ErpSettlementBillMapper erpSettlementBillMapper;

    @Resource
    private ErpSaleOutBookkeepingMapper erpSaleoutBookkeepingMapper;

    @Resource
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;

    @Resource
    private RedisCacheProxy redisCacheProxy;


    @Override
    protected List<ErpSaleOutBookkeepingPO> innerSelect(ErpSettlementBillPO erpSettlementBillPO) {
        // Rows are matched on the bill's settlementCode and sorted by bookkeepingSubjectCode
        // ascending, and this order fixes the entry sequence numbers.
        return erpSaleoutBookkeepingMapper.list((AbstractQueryFilterParam) ((QueryParam) new Q().eq("settlementCode", erpSettlementBillPO.getSettlementCode()))
                .asc("bookkeepingSubjectCode"));
    }

    /**
     * Synchronized on this bean so two calls in the same JVM cannot read the same cached number
     * and both increment it to the same value.
     */
    @Override
    protected synchronized String getLastVoucherNo(ErpSettlementBillPO erpSettlementBillPO) {
        Date billMonth = erpSettlementBillPO.getBillMonth();
        // One counter per bill month, e.g. the ERP_SALE_OUT_BOOKKEEPING key + "_" + yyyyMM +
        // "_lastVoucherNo", so numbering restarts each month.
        String key = TaskLogTypeEnum.ERP_SALE_OUT_BOOKKEEPING.getKey() + "_" + DateUtils.dateToStr(billMonth, "yyyyMM") + "_lastVoucherNo";
        String firstDayOfMonth = FinDateUtils.transferDateStr(DateUtils.getFirstDayOfMonth(billMonth));
        String lastDayOfMonth = FinDateUtils.transferDateStr(DateUtils.getLastDayOfMonth(billMonth));
        String maxVoucherNo = redisCacheProxy.get(key);
        //首先取redis配置的凭证编码
        if (StringUtils.isEmpty(maxVoucherNo)) {
            // With no cached value, the highest voucher number already stored between the month's
            // first and last day is used.
            maxVoucherNo = erpSettlementBillMapper.getMaxVoucherNo(firstDayOfMonth, lastDayOfMonth);
        }
        maxVoucherNo = ObjectUtil.defaultIfBlank(maxVoucherNo, VOUCHER_NO_DEFAULT);
        // Parses, adds one and zero-pads to four digits: "0057" becomes 58 and then "0058". A
        // non-numeric value throws NumberFormatException, and past 9999 the result simply has five
        // digits.
        maxVoucherNo = String.format("%04d", Integer.parseInt(maxVoucherNo) + 1);
        //缓存30分钟
        redisCacheProxy.putWithSecond(key, maxVoucherNo, 30L * 60);
        // The returned number was also cached for 30 minutes, so the next call in that window
        // continues from it instead of the database maximum.
        return maxVoucherNo;
    }

    @Override
    protected KingdeeVoucherDTO assemblyKingdeeVoucherDTO(ErpSettlementBillPO erpSettlementBillPO, List<ErpSaleOutBookkeepingPO> erpSaleOutBookkeepingPOList, String lastVoucherNo) throws IOException {
        // The header comes first with empty entry and cash-flow lists, which the loop below then
        // fills.
        KingdeeVoucherDTO kingdeeVoucherDTO = assemblyKingdeeVoucherDTO(erpSettlementBillPO, lastVoucherNo);
        if (CollectionUtils.isNotEmpty(erpSaleOutBookkeepingPOList)) {
            for (int i = 0; i < erpSaleOutBookkeepingPOList.size(); i++) {
                // The sequence number follows the row's position in the full list, skipped zero
                // rows included, so with rows 1 and 3 non-zero the entries are "1" and "3". A
                // cash-flow item carries the same number as its entry.
                String seq = String.valueOf(i + 1);
                ErpSaleOutBookkeepingPO erpSaleoutBookkeepingPO = erpSaleOutBookkeepingPOList.get(i);
                //过滤掉借贷金额同时为零的数据
                if (ObjectUtil.defaultIfNull(erpSaleoutBookkeepingPO.getCreditAmount(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0 ||
                        ObjectUtil.defaultIfNull(erpSaleoutBookkeepingPO.getDebitAmount(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0) {
                    //添加凭证实体
                    assemblyVoucherEntryDTO(seq, erpSaleoutBookkeepingPO, kingdeeVoucherDTO.getVoucherEntriesDTOS());
                    //组装现金流量item
                    assemblyCashFlowItems(seq, erpSaleoutBookkeepingPO, kingdeeVoucherDTO.getCashFlowDTOS());
                }
            }
        }
        return kingdeeVoucherDTO;
    }

    private KingdeeVoucherDTO assemblyKingdeeVoucherDTO(ErpSettlementBillPO erpSettlementBillPO, String lastVoucherNo) {
        KingdeeVoucherDTO kingdeeVoucherDTO = new KingdeeVoucherDTO();
        Long companyBookkeepingBaseRuleId = erpSettlementBillPO.getCompanyBookkeepingBaseRuleId();
        // Company number and voucher type come from the company bookkeeping rule referenced by the
        // bill, not from constants.
        CompanyBookkeepingBaseRulePO companyBookkeepingBaseRulePO = companyBookkeepingBaseRuleMapper.get((AbstractQueryFilterParam) new Q().eq("id", companyBookkeepingBaseRuleId));
        kingdeeVoucherDTO.setCompanyNumber(companyBookkeepingBaseRulePO.getEasCompanyCode());
        kingdeeVoucherDTO.setVoucherType(companyBookkeepingBaseRulePO.getVoucherType());
        kingdeeVoucherDTO.setBizStatus(BIZ_STATUS);
        kingdeeVoucherDTO.setCreator(creator);
        Date billMonth = erpSettlementBillPO.getBillMonth();
        kingdeeVoucherDTO.setVoucherNumber(lastVoucherNo);
        // The period is the bill month as yyyyMM, and both the booked and business dates are that
        // month's last day in yyyy-MM-dd.
        kingdeeVoucherDTO.setPeriodNumber(FinDateTimeUtils.formatDate(billMonth, "yyyyMM"));
        String lastDayOfMonth = FinDateTimeUtils.formatDate(FinDateTimeUtils.getLastDayOfMonth(billMonth), "yyyy-MM-dd");
        kingdeeVoucherDTO.setBookedDate(lastDayOfMonth);
        kingdeeVoucherDTO.setBizDate(lastDayOfMonth);

        //分录信息
        kingdeeVoucherDTO.setVoucherEntriesDTOS(Lists.newArrayList());
        //现金流量信息
        kingdeeVoucherDTO.setCashFlowDTOS(Lists.newArrayList());
        // The lists start empty and mutable, because the caller appends to them by reference.
        return kingdeeVoucherDTO;
    }

    private void assemblyVoucherEntryDTO(String seq, ErpSaleOutBookkeepingPO erpSaleoutBookkeepingPO, List<VoucherEntryDTO> voucherEntryDTOS) throws IOException {
        VoucherEntryDTO voucherEntryDTO = new VoucherEntryDTO();
        voucherEntryDTO.setVoucherAbstract(erpSaleoutBookkeepingPO.getVoucherAbstract());
        voucherEntryDTO.setEntrySeq(seq);
        voucherEntryDTO.setAccountNumber(erpSaleoutBookkeepingPO.getBookkeepingSubjectCode());
        voucherEntryDTO.setCurrencyNumber(RMB);
        voucherEntryDTO.setEntryDC(erpSaleoutBookkeepingPO.getBookkeepingDirection());
        voucherEntryDTO.setDebitAmount(erpSaleoutBookkeepingPO.getDebitAmount());
        voucherEntryDTO.setCreditAmount(erpSaleoutBookkeepingPO.getCreditAmount());
        // The original amount follows the bookkeeping direction: a DEBIT row gives its debit
        // amount, and any other direction gives its credit amount.
        voucherEntryDTO.setOriginalAmount(Objects.equals(ChannelBorrowEnum.DEBIT.getKey(), erpSaleoutBookkeepingPO.getBookkeepingDirection()) ? erpSaleoutBookkeepingPO.getDebitAmount() : erpSaleoutBookkeepingPO.getCreditAmount());
        voucherEntryDTO.setCashType(erpSaleoutBookkeepingPO.getCashType());
        // The row's checkProjectJson becomes the assist-accounting list, and malformed JSON raises
        // IOException out of voucher assembly.
        voucherEntryDTO.setVoucherSupportDTOList(assemblyVoucherSupportDTOList(erpSaleoutBookkeepingPO));
        voucherEntryDTOS.add(voucherEntryDTO);
    }

    /**
     * 组装现金流量item
     */
    private static void assemblyCashFlowItems(String seq, ErpSaleOutBookkeepingPO erpSaleoutBookkeepingPO, List<CashFlowDTO> cashFlowDTOS) {
        // Only rows with cashType 1 get a cash-flow item, tied to the entry by the shared sequence
        // number and flagged 0.
        if (Objects.equals(erpSaleoutBookkeepingPO.getCashType(), 1)) {
            CashFlowDTO cashFlowDTO = new CashFlowDTO();
            cashFlowDTO.setEntrySeq(seq);
            cashFlowDTO.setItemFlag(0);
            cashFlowDTOS.add(cashFlowDTO);
        }
    }

    /**
     * 核算项目处理
     */
    private static List<VoucherSupportDTO> assemblyVoucherSupportDTOList(ErpSaleOutBookkeepingPO erpSaleoutBookkeepingPO) throws IOException {
        // A new mapper per row, reading the JSON as a list of VoucherSupportDTO.
        ObjectMapper objectMapper = new ObjectMapper();
        return objectMapper.readValue(erpSaleoutBookkeepingPO.getCheckProjectJson(), new TypeReference<List<VoucherSupportDTO>>() {
        });
    }

    @Override
    protected void doAfter(ErpSettlementBillPO po, Map<String, Object> invokeResult, String voucherNo) {
        // A blank error text means Kingdee reported no errors, and the bill is then marked
        // REVIEWED; otherwise it is marked REVIEW_FAILED.
        String errorMsg = assemblingErrorMsg(invokeResult);
        String response = JSON.toJSONString(invokeResult);
        // Truncation only happens on non-blank text, and blank text is stored as is.
        po.setErrorMsg(StringUtils.isNotBlank(errorMsg) ? errorMsg.substring(0, Math.min(errorMsg.length(), MAX_ERROR_MSG_LENGTH)) : errorMsg);
        po.setCheckStatus(StringUtils.isBlank(po.getErrorMsg()) ? ChannelReviewStatusEnum.REVIEWED.getKey() : ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
        po.setVoucherNo(voucherNo);
        po.setRemark(response.substring(0, Math.min(response.length(), MAX_REMARK_LENGTH)));
        // Only these four columns are written, matched on the bill id.
        erpSettlementBillMapper.update(new UpdateParam(po).withUpdateFields("errorMsg", "checkStatus", "voucherNo", "remark").eqField("id"));
    }

    @Override
    protected void doAfterException(ErpSettlementBillPO po, Exception e) {
        // toString gives the exception class name plus its message. voucherNo and remark stay
        // unchanged, since only errorMsg and checkStatus are updated.
        String errorMsg = e.toString();
        po.setErrorMsg(StringUtils.isNotEmpty(errorMsg) ? errorMsg.substring(0, Math.min(errorMsg.length(), MAX_ERROR_MSG_LENGTH)) : errorMsg);
        po.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
        erpSettlementBillMapper.update(new UpdateParam(po).withUpdateFields("errorMsg", "checkStatus").eqField("id"));
    }

    /**
     * 错误信息处理
     *
     * @param result 返回结果集
     * @return 错误信息集合
     */
    private static String assemblingErrorMsg(Map<String, Object> result) {
        // The result must contain an errs map, which may be empty; without it, size() below fails.
        Map errs = (Map) result.get("errs");
        StringBuilder sb = new StringBuilder();

        // An empty errs map yields an empty string, which doAfter treats as success.
        if (errs.size() > 0) {
            errs.keySet().stream().forEach(key -> {
                Map err = (Map) errs.get(key);
                String msg = (String) err.get("msg");

                // An error entry without msg adds nothing to the text.
                if (StringUtil.isEmpty(msg)) {
                    return;
                }
                // Type "v" is a voucher-level error reported by start row, company, period and
                // original voucher number. Any other type is a cell error reported by row, column
                // and value.
                if ("v".equals(err.get("type"))) {
                    sb.append("数据起始行").append(key).append(SEPARATOR)
                            .append("组织").append(err.get("companyNumber")).append(SEPARATOR)
                            .append("期间").append(err.get("periodNumber")).append(SEPARATOR)
                            .append("原凭证号").append(err.get("voucherNumber")).append(": ")
                            .append(msg);
                } else {
                    // Each error's text is appended straight after the previous one.
                    sb.append("数据行").append(key);
                    if (err.containsKey("col")) {
                        sb.append(SEPARATOR).append("数据列").append(err.get("col"));
                    }
                    if (err.containsKey("val")) {
                        sb.append("[").append(err.get("val")).append("]");
                    }
                    sb.append(": ").append(msg);
                    // For description or importKey errors, the related row is added when present,
                    // and otherwise the related voucher's company, period, number and id when an
                    // id is present.
                    if (COL_DESCRIPTION.equals(err.get("col")) || COL_IMPORT_KEY.equals(err.get("col"))) {
                        if (err.containsKey("row")) {
                            sb.append(SEPARATOR).append("相关行").append(err.get("row"));
                        } else {
                            if (err.containsKey("id")) {
                                sb.append(SEPARATOR).append("相关凭证, 组织").append(err.get("companyNumber")).append(SEPARATOR)
                                        .append("期间").append(err.get("periodNumber")).append(SEPARATOR)
                                        .append("编码").append(err.get("number")).append(", ID[").append(err.get("id")).append("]");
                            }
                        }
                    }
                }
            });
        }
        // The result is handed to doAfter, which truncates and stores it.
        return sb.toString();
    }
}
