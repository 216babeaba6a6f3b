package com.calvatro.finance.business.manage;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.CashOutDTO;
import com.calvatro.finance.model.po.CashOutPO;
import com.calvatro.finance.model.vo.CashOutApplyVO;
import com.calvatro.finance.model.vo.CashOutAuditResultVO;
import com.calvatro.finance.model.vo.CashOutVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Cash-out (withdrawal) applications of distributors and gift-card users: apply, confirm, audit
 * and the list queries of the back office and the user.
 */
public interface CashOutManage extends IBaseService<Long, CashOutPO, IEntity, CashOutVO, PageQueryArgs, QueryArgs> {

    /**
     * 新增提现申请
     */
    Long addWithTx(CashOutPO param) throws Exception;

    /**
     * 确认提现
     */
    void confirmWithTx(CashOutPO param) throws Exception;

    /**
     * 新增并确认提现
     */
    void addAndConfirmWithTx(CashOutPO param) throws Exception;

    /**
     * 分页查询提现记录
     */
    PageResult<CashOutVO> listByPage(CashOutDTO param);

    /**
     * 分页查询提现明细
     */
    PageVO<CashOutVO> listRecordsPage(PageQueryArgs args);

    /**
     * 查询提现明细
     */
    List<CashOutVO> listRecords(QueryArgs args);

    /**
     * 批量审核
     */
    List<CashOutAuditResultVO> batchAudit(List<CashOutDTO> dtos) throws Exception;

    /**
     * 审核一条提现申请
     */
    CashOutPO auditWithTx(CashOutDTO dto) throws Exception;

    /**
     * 用户提现申请
     */
    void addCashOutWithTx(CashOutApplyVO param) throws Exception;
}
