/*
 * MyBatis mapper for channel check rules that adds three queries to the base mappers.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChannelCheckRuleMapper extends BaseJdbcMapper<ChannelCheckRulePO, Long>, BaseMapper<ChannelCheckRulePO, Long> {
    /**
     * The VO is the whole parameter, so its properties are read directly; a null result fails for
     * this primitive int.
     */
    int getChannelCheckRuleCountsByParam(ChannelCheckRuleVO param);

    List<ChannelCheckRuleDTO> getChannelCheckRuleByParam(@Param("ids") List<Long> ids);

    /**
     * One unannotated String, which MyBatis exposes as the sole parameter.
     */
    List<ChannelCheckRuleDTO> getChannelStoreList(String channelCode);
}
