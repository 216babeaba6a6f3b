/*
 * Declares the service for check pool snapshots. It adds statistics for a check time and snapshot
 * type, an existence test, and a paged difference detail query.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

public interface ChannelCheckPoolSnapshotService extends IBaseService<Long, ChannelCheckPoolSnapshotPO, IEntity, ChannelCheckPoolSnapshotVO, PageQueryArgs, QueryArgs> {

    public void statistics(Date checkTime, String snapshotType, ChannelParamDTO channelParamDTO);

    /**
     * Scoped by company id as well as by date and snapshot type. It returns a primitive boolean,
     * so the result is never null.
     */
    boolean existsWithDate(Date checkTime,String snapshotType, Long companyId);

    /**
     * Takes generic PageQueryArgs rather than a typed DTO.
     */
    PageVO<ChannelCheckPoolSnapshotVO> diffDetail(PageQueryArgs pageQueryArgs);
}
