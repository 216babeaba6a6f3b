/*
 * Declares the merchant check pool operations on top of the generic IBaseService CRUD. They cover
 * snapshotting the pool for a bill date, snapshot type, statistics number and check code, and
 * checking differences per bill date and check code. They also write check results back to
 * receivable and receipt bills in batches.
 */
package com.calvatro.finance.service.merchant;

import com.calvatro.finance.model.enums.merchant.SnapshotTypeEnum;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolPO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckPoolVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;

/**
 * 商家对账池 服务类: snapshots, difference check and the check results of receivable and receipt bills.
 */
public interface MerchantCheckPoolService extends IBaseService<Long, MerchantCheckPoolPO, IEntity, MerchantCheckPoolVO, PageQueryArgs, QueryArgs> {

    void checkPoolSnapshot(Date billDate, SnapshotTypeEnum snapshotTypeEnum, String statisticsNo, String checkCode);

    void diffCheck(Date billDate, String checkCode);

    /**
     * The current time is supplied by the caller rather than read inside the method.
     */
    void checkStatusBool(MerchantCheckPoolPO merchantCheckPoolPO, Date now);

    void batchUpdateReceivableBillCheckInfos(List<MerchantCheckPoolPO> checkPoolPOSTotal);

    void batchUpdateReceiptBillCheckInfos(List<MerchantCheckPoolPO> checkPoolPOSTotal);
}
