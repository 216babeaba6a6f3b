/*
 * Declares two list queries for store-rule records on top of the generic BaseJdbcMapper, which is
 * typed to SettingStoreRulePO with Long ids.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SettingStoreRuleMapper extends BaseJdbcMapper<SettingStoreRulePO, Long> {

    List<SettingStoreRulePO> selectAllChannelCode();

    /**
     * The channel code reaches the SQL under the bound name channelCode.
     */
    List<SettingStoreRulePO> queryAllStoreByCode(@Param("channelCode") String channelCode);
}
