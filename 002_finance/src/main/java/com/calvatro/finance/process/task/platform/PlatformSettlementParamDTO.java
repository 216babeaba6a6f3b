/*
 * Mutable carrier of the values one platform settlement step needs for a single bill date: the
 * date, the reconciliation bill code, the platform settings, the history and regenerate flags, and
 * the bookkeeping entries. It also builds a readable error-message prefix from the platform name,
 * account entity, merchant number and bill date. Except for that prefix, every member is a plain
 * field accessor.
 */
package com.calvatro.finance.process.task.platform;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.process.task.platform.bookkeeping.PlatformBookkeeping;

import java.util.Date;
import java.util.List;

/**
 * 存储平台单据流程中需要使用的中间变量
 */
public class PlatformSettlementParamDTO {

    /**
     * 账期
     */
    private Date billDate;
    /**
     * 对账单号
     */
    private String settlementBillCode;
    /**
     * 平台的选项
     */
    private PlatformParamDTO platformParamDTO;
    /**
     * 是否做历史
     */
    private Boolean doHistoryFlag;

    /**
     * 再次生成
     */
    private Boolean regenerateFlag = false;

    /**
     * 平台对账明细
     */
    private List<PlatformBookkeeping> platformBookkeepings;

    /**
     * Reads the argument, not this object, so the instance it is called on does not matter. The
     * argument's platformParamDTO must be set. The result looks like "支付平台：X 账号主体：Y 商户号：M1 日账期："
     * followed by the formatted bill date.
     */
    public String getErrorMessagePre(PlatformSettlementParamDTO settlementParamDTO) {
        PlatformParamDTO platformParamDTO1 = settlementParamDTO.getPlatformParamDTO();
        String paymentName = platformParamDTO1.getPaymentPlatformName();
        String accountMainName = platformParamDTO1.getAccountMainName();
        String merchantAccountNo = platformParamDTO1.getMerchantAccountNo();
        return "支付平台：" + paymentName + " 账号主体：" + accountMainName + " 商户号：" + merchantAccountNo + " 日账期：" + FinDateUtils.transferDateStr(settlementParamDTO.getBillDate());
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
    }

    public PlatformParamDTO getPlatformParamDTO() {
        return platformParamDTO;
    }

    public void setPlatformParamDTO(PlatformParamDTO platformParamDTO) {
        this.platformParamDTO = platformParamDTO;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    public Boolean getRegenerateFlag() {
        return regenerateFlag;
    }

    public void setRegenerateFlag(Boolean regenerateFlag) {
        this.regenerateFlag = regenerateFlag;
    }

    public List<PlatformBookkeeping> getPlatformBookkeepings() {
        return platformBookkeepings;
    }

    public void setPlatformBookkeepings(List<PlatformBookkeeping> platformBookkeeping) {
        this.platformBookkeepings = platformBookkeeping;
    }
}
