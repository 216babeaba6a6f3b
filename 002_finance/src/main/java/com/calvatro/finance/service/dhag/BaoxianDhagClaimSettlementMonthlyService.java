/*
 * Service contract for monthly claim settlement bills, built on FinanceBaseService with Long ids
 * and the monthly settlement PO and VO types, so implementations also carry the batch and by-field
 * upsert helpers. Beyond those it offers a paged bill query, a review action on one bill chosen by
 * id and an Integer audit flag, and regeneration from a settlement detail DTO.
 */
package com.calvatro.finance.service.dhag;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.dhag.DhagBillCommonQueryDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementBillDetailDTO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimSettlementMonthlyPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagClaimSettlementMonthlyVO;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 *  服务类
 *
 */
public interface BaoxianDhagClaimSettlementMonthlyService extends FinanceBaseService<Long, BaoxianDhagClaimSettlementMonthlyPO, IEntity, BaoxianDhagClaimSettlementMonthlyVO, PageQueryArgs, QueryArgs>{

    PageVO<BaoxianDhagClaimSettlementMonthlyVO> queryListPage(PagerRequestVO<DhagBillCommonQueryDTO> pagerRequestVO);

    void reviewBill(Long id, Integer isAudit);

    void againCreate(DhagSettlementBillDetailDTO dhagSettlementBillDetailDTO);
}
