/*
 * MyBatis mapper for check rule detail rows that adds one query by channel code on top of the two
 * base mappers.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.channel.ChannelRuleStoreDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChannelCheckRuleDetailMapper extends BaseJdbcMapper<ChannelCheckRuleDetailPO, Long>, BaseMapper<ChannelCheckRuleDetailPO, Long> {
    /**
     * 根据渠道code查询配置的应用（appId）和店铺（storeId）的信息
     */
    List<ChannelRuleStoreDTO> listAppIdsByChannelCode(@Param("channelCode") String channelCode);
}
