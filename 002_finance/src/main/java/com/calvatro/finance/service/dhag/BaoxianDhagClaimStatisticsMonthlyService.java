/*
 * Service contract for monthly claim statistics rows, extending FinanceBaseService with Long ids;
 * its one extra operation takes a settlement chain DTO to upload a reconciliation file and may
 * throw any exception.
 */
package com.calvatro.finance.service.dhag;

import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutBookkeepingDetailVO;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 *  服务类
 *
 */
public interface BaoxianDhagClaimStatisticsMonthlyService extends FinanceBaseService<Long, BaoxianDhagClaimStatisticsMonthlyPO, IEntity, ErpSaleOutBookkeepingDetailVO, PageQueryArgs, QueryArgs>{

    void uploadDhReconciliationFile(DhagSettlementChainDTO settlementChainDTO) throws Exception;
}
