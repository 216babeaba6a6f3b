/*
 * Reads and writes sync log entries through the inherited OdyEntityService. pageList builds
 * optional name filters and pages by id descending, and saveSyncLog copies a query DTO into a new
 * entity and inserts it.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.SyncLogMapper;
import com.calvatro.finance.model.dto.b2c.SyncLogQueryDTO;
import com.calvatro.finance.model.po.channel.SyncLogPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.SyncLogVO;
import com.calvatro.finance.service.b2c.ICheckSyncLogService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 同步日志 服务实现: entries reported by the DataX sync jobs (and the monitor job), paged newest
 * first by group and job name.
 */
@Service
public class CheckSyncLogServiceImpl extends OdyEntityService<SyncLogPO, SyncLogVO, PageQueryArgs, QueryArgs, SyncLogMapper>
        implements ICheckSyncLogService {

    @Resource
    private SyncLogMapper syncLogMapper;

    @Override
    protected SyncLogMapper getMapper() {
        return syncLogMapper;
    }

    @Override
    public PageVO<SyncLogVO> pageList(PageRequestVO<SyncLogQueryDTO> query) {
        QueryParam queryParam = new Q();
        SyncLogQueryDTO queryDTO = query.getObj();
        // A null obj or blank names leave the query unfiltered; both names are exact matches, not
        // partial ones.
        if (queryDTO != null) {
            if (StringUtils.isNotEmpty(queryDTO.getGroupName())) {
                queryParam.eq("groupName", queryDTO.getGroupName());
            }
            if (StringUtils.isNotEmpty(queryDTO.getJobName())) {
                queryParam.eq("jobName", queryDTO.getJobName());
            }
        }
        queryParam.desc("id");
        return this.listPage(queryParam, query.getCurrentPage(), query.getItemsPerPage());
    }

    @Override
    public void saveSyncLog(SyncLogQueryDTO queryDTO) {
        SyncLogPO syncLogPO = new SyncLogPO();
        // copyProperties copies only properties whose names and types match between the DTO and
        // the PO; any PO field without a counterpart keeps its default.
        BeanUtils.copyProperties(queryDTO, syncLogPO);
        // Nothing here catches an exception from addWithTx, so a failed save reaches the caller.
        this.addWithTx(syncLogPO);
    }
}
