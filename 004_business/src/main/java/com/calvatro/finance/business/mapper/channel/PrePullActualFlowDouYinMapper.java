/*
 * Pre-pulled statement flow rows on BaseJdbcMapper, with one extra read that takes a PO as its
 * filter and returns the rows to download.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.PrePullActualFlowDouyinPO;

import java.util.List;

/**
 * 抖音流水预拉取 Mapper
 */
public interface PrePullActualFlowDouYinMapper extends BaseJdbcMapper<PrePullActualFlowDouyinPO, Long> {
    List<PrePullActualFlowDouyinPO> selectDownLoadList(PrePullActualFlowDouyinPO query);
}
