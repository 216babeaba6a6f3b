package com.calvatro.finance.process.task.channel.bookkeeping;

import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;

/**
 * Maps a channel payment type and amount type (and, for tax amounts, whether the tax rate is 3%)
 * to the check payment type a bookkeeping row is filed under.
 */
public class BasePaymentTypeRule {

    /**
     * 渠道支付类型
     */
    private ChannelPaymentTypeEnum channelPaymentTypeEnum;

    /**
     * 金额类型（不含税/税额），为空表示不区分
     */
    private AmountTypeEnum amountTypeEnum;

    /**
     * 税额是否为3%税率，为空表示不区分
     */
    private Boolean threeRateFlag;

    /**
     * 对账支付类型
     */
    private CheckPaymentTypeEnum checkPaymentTypeEnum;

    public BasePaymentTypeRule(ChannelPaymentTypeEnum channelPaymentTypeEnum, AmountTypeEnum amountTypeEnum, Boolean threeRateFlag,
                               CheckPaymentTypeEnum checkPaymentTypeEnum) {
        this.channelPaymentTypeEnum = channelPaymentTypeEnum;
        this.amountTypeEnum = amountTypeEnum;
        this.threeRateFlag = threeRateFlag;
        this.checkPaymentTypeEnum = checkPaymentTypeEnum;
    }

    public ChannelPaymentTypeEnum getChannelPaymentTypeEnum() {
        return channelPaymentTypeEnum;
    }

    public AmountTypeEnum getAmountTypeEnum() {
        return amountTypeEnum;
    }

    public Boolean getThreeRateFlag() {
        return threeRateFlag;
    }

    public CheckPaymentTypeEnum getCheckPaymentTypeEnum() {
        return checkPaymentTypeEnum;
    }
}
