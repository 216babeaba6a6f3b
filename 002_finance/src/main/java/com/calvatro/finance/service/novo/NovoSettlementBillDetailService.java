/*
 * Declares the service contract for settlement bill detail lines: a paged query and an edit of
 * billing details. It extends IBaseService keyed by Long over NovoSettlementBillDetailPO and
 * NovoSettlementBillDetailVO.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillDetailVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementDetailOperateDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * modifyBillingDetailsWithTx takes the same NovoSettlementDetailOperateDTO that the operation log
 * service's saveOperateLog accepts. It reports its outcome as a Boolean rather than a Result.
 */
public interface NovoSettlementBillDetailService extends IBaseService<Long, NovoSettlementBillDetailPO,
        IEntity, NovoSettlementBillDetailVO, PageQueryArgs, QueryArgs> {
    /**
     * 查询结算单明细
     * @param [pagerReq]
     * @return com.calvatro.db.query.PageVO<com.calvatro.finance.model.vo.novo.NovoSettlementBillDetailVO>
     */
    PageVO<NovoSettlementBillDetailVO> queryListPage(PagerRequestVO<NovoBillCommonQueryDTO> pagerReq);

    /**
     * 修改计费明细
     * @param [dto]
     * @return java.lang.Boolean
     */
    Boolean modifyBillingDetailsWithTx(NovoSettlementDetailOperateDTO dto);
}
