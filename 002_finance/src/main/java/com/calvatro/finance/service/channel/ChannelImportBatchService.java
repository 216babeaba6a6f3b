package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.ChannelImportBatchDTO;
import com.calvatro.finance.model.po.ChannelImportBatchPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 渠道导入批次信息
 */
public interface ChannelImportBatchService extends IBaseService<Long, ChannelImportBatchPO, IEntity, ChannelImportBatchPO, PageQueryArgs, QueryArgs> {
    // 更新是否生成对账单
    void updateGenerateBillToDO(ChannelImportBatchDTO channelImportBatchDTO);
}
