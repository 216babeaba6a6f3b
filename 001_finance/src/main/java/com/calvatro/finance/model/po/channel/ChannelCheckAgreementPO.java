package com.calvatro.finance.model.po.channel;

import java.io.Serializable;

/**
 * Row of table channel_check_agreement: the pool rows that agree are moved here, so it has the columns
 * of channel_check_pool (and the audit columns of BasePO).
 */
public class ChannelCheckAgreementPO extends ChannelCheckPoolPO implements Serializable {

    private static final long serialVersionUID = 1L;
}
