package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.CheckImportBatchDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  核对-导入批次 服务类
 * </p>
 */
public interface CheckImportBatchService extends IBaseService<Long, CheckImportBatchPO, IEntity, CheckImportBatchPO, PageQueryArgs, QueryArgs> {

    /**
     * 更新生成账单(更新生成未结算--DO)
     * @param checkImportBatchDTO
     */
    void updateGenerateBillToDO(CheckImportBatchDTO checkImportBatchDTO);

    /**
     * 初始化导入批次数据
     */
    CheckImportBatchPO initChannelImportBatchPO(QueryChannelImportFlowDetailByBatchDTO channelImportFlowDetailByBatchDTO);

    /**
     * 结束核对结算导入批次
     * @param logPO
     * @param successRows
     */
    void finishChannelImportBatchPO(CheckImportBatchPO logPO, Integer successRows);
}
