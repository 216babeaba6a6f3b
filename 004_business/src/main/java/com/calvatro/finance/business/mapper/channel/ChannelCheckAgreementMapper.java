/*
 * Declares calls on check agreement records beyond the generic mappers and the inherited map
 * deletes: a query by CheckPoolQueryParam returning agreement objects, a paged list bound as
 * "param", a minimum-id lookup, a pool-to-agreement move and a maximum-id lookup for that move.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelCheckAgreementPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"channel_check_agreement", "channel_check_pool"})
public interface ChannelCheckAgreementMapper extends BaseJdbcMapper<ChannelCheckAgreementPO, Long>, BaseMapper<ChannelCheckAgreementPO, Long>, ChannelBaseDeleteMapper {

    @MethodLog
    List<ChannelCheckAgreementPO> listCheckPoolByParams(CheckPoolQueryParam queryParam);

    List<ChannelCheckAgreementVO> selectPage(@Param("param") Map<String, Object> param);
    // The boxed Long may be null when no row matches.
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);
    // Returns an affected-row count; selectMaxIdPoolToAgreement takes the same kind of map.
    @MethodLog
    int movePoolToAgreement(Map<String, Object> params);
    @MethodLog
    Long selectMaxIdPoolToAgreement(Map<String, Object> params);
}
