/*
 * Declares the service for raw third-party bill batch rows on top of the generic IBaseService
 * operations; processBatch saves each fetched page through saveOrUpdateByBatchCodeWithTx.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillBatchPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

public abstract interface FinThirdOriginBillBatchService
  extends IBaseService<Long, FinThirdOriginBillBatchPO, IEntity, FinThirdOriginBillBatchVO, PageQueryArgs, QueryArgs>
{
  public abstract PageVO<FinThirdOriginBillBatchVO> pageBySettlementDateUnAndFail(Date paramDate, int paramInt1, int paramInt2);
  
  public abstract void updateDismantleInfo(Long paramLong, Integer paramInteger);
  
  /**
   * Called once per fetched page by processBatch with a row built by
   * convertToFinThirdOriginBillBatch; returns a Long.
   */
  public abstract Long saveOrUpdateByBatchCodeWithTx(FinThirdOriginBillBatchPO paramFinThirdOriginBillBatchPO);
}
