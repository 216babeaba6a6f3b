/*
 * Declares the reconciliation-view service on top of the generic entity service. Its get methods
 * read rows, and its batch and update methods write them. Readers and writers come in pairs with
 * matching names (Add, Rec, Net).
 */
package com.calvatro.finance.business.manage.bill;

import com.github.pagehelper.Page;
import com.calvatro.finance.model.dto.bill.ReconciliationDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Orders of the reconciliation view (vue): reading them for the check tasks, adding and updating
 * them in batches, and the back-office list.
 */
public interface ReconciliationVueManage extends IBaseService<Long, ReconciliationVuePO, IEntity, ReconciliationVueVO, PageQueryArgs, QueryArgs> {

    /**
     * Reads through a paging wrapper; getVuePOCount takes the same wrapper, so the list and its
     * total use one set of filters.
     */
    List<ReconciliationVueVO> getVuePO(PagerRequestVO<ReconciliationVueVO> requestVO);

    Integer getVuePOCount(PagerRequestVO<ReconciliationVueVO> requestVO);

    Page<ReconciliationVueVO> getOtherTaskOrderList(PagerRequestVO<ReconciliationVueVO> requestVO);

    List<ReconciliationVuePO> getVuePOList(ReconciliationDTO reconciliationDTO);

    /**
     * Overload that takes the filter object directly instead of a PagerRequestVO.
     */
    List<ReconciliationVueVO> getVuePO(ReconciliationVueVO reconciliationVueVO);

    void batchUpdateVuePOWithTx(List<ReconciliationVuePO> vuePOList, String[] fields);

    List<ReconciliationVuePO> getAddVuePOList(SoBaseParam baseParam);

    List<ReconciliationVuePO> getUpdateVueRecPOList(SoBaseParam baseParam);

    List<ReconciliationVuePO> getUpdateVueNetPOList(SoBaseParam baseParam);

    void batchAddReconciliationVuesWithTx(List<ReconciliationVuePO> addPOList);

    void batchUpdateVuesRecWithTx(List<ReconciliationVuePO> updatePOList);

    void batchUpdateVuesNetWithTx(List<ReconciliationVuePO> updatePOList);

    /**
     * Net update variant that also receives the account adjustments of the reconciliation.
     */
    void batchUpdateVuesNetByAdjustmentWithTx(List<ReconciliationVuePO> updatePOList,
            List<ReconciliationAccountAdjustmentVO> reconciliationAccountAdjustmentList);

    /**
     * This and updateVueOrderStatusWithTx return an int, unlike the batch methods, which return
     * nothing.
     */
    int updateVueCheckFlag(SoBaseParam baseParam);

    int updateVueOrderStatusWithTx(List<SoFinancialStatementsPO> updateList);
}
