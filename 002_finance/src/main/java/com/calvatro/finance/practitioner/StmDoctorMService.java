/*
 * Declares the doctors' income settlement service. It offers a batch insert of settlement rows and
 * two source queries that read per-doctor income as StmDoctorStaPO lists from ParamsPageData. It
 * also offers paged reads of the settlement report and the commission rule report, driven by
 * PageQueryArgs filters. The import handler reads and updates rows through the base methods of
 * IBaseService, since this interface does not declare them.
 */
package com.calvatro.finance.practitioner;

import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.StmDoctorMVO;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 医生收益结算 服务类: the doctors' income settlement rows and the data they are built from.
 */
public interface StmDoctorMService extends IBaseService<Long, StmDoctorMPO, IEntity, StmDoctorMVO, PageQueryArgs, QueryArgs> {

    /**
     * 批量新增医生收益结算
     */
    void batchAddStmDoctorMWithTx(List<StmDoctorMPO> list);

    /**
     * 医生收益结算的源数据（按医生汇总的订单收益）
     */
    List<StmDoctorStaPO> getStmDoctorList(ParamsPageData params);

    /**
     * 医生收益统计的源数据
     */
    List<StmDoctorStaPO> getStmDoctorSta(ParamsPageData params);

    /**
     * 医生收益结算分页
     */
    PageResult<StmDoctorMVO> getDoctorIncomeSettlement(PageQueryArgs args);

    /**
     * Counts the settlement rows that match the same filters as the paged query, without paging.
     */
    Long getDoctorIncomeSettlementCount(PageQueryArgs args);

    /**
     * 医生提成规则管理分页
     */
    PageResult<StmDoctorRulesVO> getDoctorCommissionRuleManagement(PageQueryArgs args);
}
