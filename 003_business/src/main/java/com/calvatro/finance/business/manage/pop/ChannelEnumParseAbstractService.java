/*
 * Gives every ChannelEnumParseService method a body that returns null. A channel-specific subclass
 * overrides only the lookups it supports, and callers get null from the rest.
 */
package com.calvatro.finance.business.manage.pop;

import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;

import java.util.Set;

/**
 * T is the return type of the business-enum getters and R of the finance-enum getters; the Integer
 * getters return codes.
 */
public abstract class ChannelEnumParseAbstractService<T, R> implements ChannelEnumParseService<T, R> {
    @Override
    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        return null;
    }

    /**
     * This one-argument finance lookup is separate from the overload that takes a stream-number
     * set. A subclass that overrides only one of them still returns null from the other.
     */
    @Override
    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        return null;
    }

    @Override
    public T getBusinessTypeEnum(ChannelActualPayFlowPO channelActualPayFlowPO) {
        return null;
    }

    @Override
    public R getFinanceTypeEnum(ChannelActualPayFlowPO channelActualPayFlowPO) {
        return null;
    }

    /**
     * The ChannelActualFlowImportPO, String, PlatformActualPayFlowPO and
     * CheckWalletImportActualFlowPO overloads take separate inputs. Overriding the method for one
     * input type leaves the others returning null.
     */
    @Override
    public Integer getOffLineFinanceType(ChannelActualFlowImportPO channelActualFlowImportPO) {
        return null;
    }

    @Override
    public Integer getOnlineBusinessType(ChannelActualFlowImportPO channelActualFlowImportPO) {
        return null;
    }

    @Override
    public T getOffLineBusinessEnum(ChannelActualFlowImportPO channelActualFlowImportPO) {
        return null;
    }

    @Override
    public R getOnlineFinanceEnum(ChannelActualFlowImportPO channelActualFlowImportPO) {
        return null;
    }

    @Override
    public Integer getOnlineFinanceType(String name) {
        return null;
    }

    @Override
    public R getOnlineFinanceTypeEnum(String name) {
        return null;
    }

    @Override
    public Integer getOnlineBusinessType(String name) {
        return null;
    }

    /**
     * AlipayEnumParseServiceImpl overrides this overload and the ChannelActualPayFlowPO
     * business-type method.
     */
    @Override
    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO, Set<String> streamSet) {
        return null;
    }

    @Override
    public Integer getBusinessType(PlatformActualPayFlowPO channelActualPayFlowPO) {
        return null;
    }

    @Override
    public Integer getFinanceType(PlatformActualPayFlowPO channelActualPayFlowPO) {
        return null;
    }

    @Override
    public Integer getOnlineFinanceType(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO) {
        return null;
    }

    @Override
    public T getOffLineBusinessEnum(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO) {
        return null;
    }
}
