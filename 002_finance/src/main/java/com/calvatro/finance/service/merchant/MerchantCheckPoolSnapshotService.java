/*
 * Declares the check pool snapshot operations on top of the generic IBaseService CRUD. They build
 * statistics for a bill date, merchant and statistics number, and report whether data already
 * exists for a bill date.
 */
package com.calvatro.finance.service.merchant;

import com.calvatro.finance.model.po.merchant.MerchantCheckPoolSnapshotPO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckPoolSnapshotVO;
import com.calvatro.finance.process.task.merchant.MerchantInfoDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

/**
 * 商家对账池快照 服务类: statistics of a snapshot by bill date.
 */
public interface MerchantCheckPoolSnapshotService extends IBaseService<Long, MerchantCheckPoolSnapshotPO, IEntity, MerchantCheckPoolSnapshotVO, PageQueryArgs, QueryArgs> {

    void statistics(Date billDate, MerchantInfoDTO merchantInfoDTO,String statisticsNo);

    boolean existsWithDate(Date billDate);
}
