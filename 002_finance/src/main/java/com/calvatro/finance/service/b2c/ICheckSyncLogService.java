/*
 * Declares the service for sync logs. It offers a paged list of logs filtered by a SyncLogQueryDTO
 * and a save call for one log entry, built on the generic base service for SyncLogPO records keyed
 * by Long.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.SyncLogQueryDTO;
import com.calvatro.finance.model.po.channel.SyncLogPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.SyncLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * Both added methods take SyncLogQueryDTO, so the query DTO type is also the input for saving a
 * log.
 */
public interface ICheckSyncLogService extends IBaseService<Long, SyncLogPO, IEntity, SyncLogVO, PageQueryArgs, QueryArgs> {
    /**
     * 分页获取同步日志
     * @param query
     * @return
     */
    PageVO<SyncLogVO> pageList(PageRequestVO<SyncLogQueryDTO> query);
    // 保存日志记录
    public void saveSyncLog(SyncLogQueryDTO queryDTO);
}
