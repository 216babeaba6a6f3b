/*
 * Declares lookups that turn raw bill-flow fields into integer type codes, or into enum constants
 * of the channel's business type T and finance type R. The overloads take different record types,
 * so one implementation can serve actual pay flows, imported flows, platform flows and wallet
 * imports.
 */
package com.calvatro.finance.business.manage.pop;

import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;

import java.util.Set;

/**
 * 流水账单枚举转中文
 */
public interface ChannelEnumParseService<T, R> {

    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO);

    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO);

    /**
     * Adds a set of stream numbers that an implementation may use to override the record's own
     * billing type.
     */
    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO, Set<String> set);

    public T getBusinessTypeEnum(ChannelActualPayFlowPO channelActualPayFlowPO);

    public R getFinanceTypeEnum(ChannelActualPayFlowPO channelActualPayFlowPO);

    public Integer getOffLineFinanceType(ChannelActualFlowImportPO channelActualFlowImportPO);
    public Integer getOnlineBusinessType(ChannelActualFlowImportPO channelActualFlowImportPO);
    public T getOffLineBusinessEnum(ChannelActualFlowImportPO channelActualFlowImportPO);
    public R getOnlineFinanceEnum(ChannelActualFlowImportPO channelActualFlowImportPO);

    /**
     * Name-based lookups for when only the type text is at hand rather than a whole record.
     */
    public R getOnlineFinanceTypeEnum(String name);
    public Integer getOnlineFinanceType(String name);
    public Integer getOnlineBusinessType(String name);

    public Integer getBusinessType(PlatformActualPayFlowPO channelActualPayFlowPO);

    public Integer getFinanceType(PlatformActualPayFlowPO channelActualPayFlowPO);

    Integer getOnlineFinanceType(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO);

    T getOffLineBusinessEnum(CheckWalletImportActualFlowPO checkWalletImportActualFlowPO);
}
