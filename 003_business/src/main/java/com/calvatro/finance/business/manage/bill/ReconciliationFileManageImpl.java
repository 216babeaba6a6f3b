/*
 * Serves the reconciliation-file rows through one mapper. Five lookups each take a page of
 * parameters and return rows to be matched to an order code, each by a different source number.
 * batchUpdateOrderWithTx writes only orderCode, keyed by id, so rows passed to it need their id
 * and new code set. The check-flag read and write pair works the same way on checkFlag. The
 * back-office list is paged with PageHelper, and the detail list has a separate count query.
 */
package com.calvatro.finance.business.manage.bill;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationFileMapper;
import com.calvatro.finance.model.dto.ReconciliationFileDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.bill.BillDetailVO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("reconciliationFileManage")
public class ReconciliationFileManageImpl extends OdyEntityService<ReconciliationFilePO, ReconciliationFileVO, PageQueryArgs, QueryArgs, ReconciliationFileMapper> implements ReconciliationFileManage {

    /**
     * This one mapper backs every method here, and getMapper also returns it for the inherited
     * methods.
     */
    @Resource
    private ReconciliationFileMapper reconciliationFileMapper;

    @Override
    protected ReconciliationFileMapper getMapper() {
        return reconciliationFileMapper;
    }

    @Override
    public List<ReconciliationFilePO> queryUpdateOrderCodeByOutOrderNo(ParamsPageData baseParam) {
        // Each of these five lookups passes its ParamsPageData unchanged to the mapper query of
        // the same name.
        return reconciliationFileMapper.queryUpdateOrderCodeByOutOrderNo(baseParam);
    }

    @Override
    public List<ReconciliationFilePO> queryUpdateOrderCodeByOutsideNo(ParamsPageData baseParam) {
        return reconciliationFileMapper.queryUpdateOrderCodeByOutsideNo(baseParam);
    }

    @Override
    public List<ReconciliationFilePO> queryUpdateOrderCodeByZfbStreamNo(ParamsPageData baseParam) {
        return reconciliationFileMapper.queryUpdateOrderCodeByZfbStreamNo(baseParam);
    }

    @Override
    public List<ReconciliationFilePO> queryUpdateOrderCodeByZfbStreamNoANDCostType(ParamsPageData baseParam) {
        return reconciliationFileMapper.queryUpdateOrderCodeByZfbStreamNoANDCostType(baseParam);
    }

    @Override
    public List<ReconciliationFilePO> queryUpdateOrderCodeByMerchantOrderNo(ParamsPageData baseParam) {
        return reconciliationFileMapper.queryUpdateOrderCodeByMerchantOrderNo(baseParam);
    }

    @Override
    public void batchUpdateOrderWithTx(List<ReconciliationFilePO> updateList) {
        // A null or empty list returns without touching the database; CollectionUtils.isEmpty
        // treats both alike.
        if (CollectionUtils.isEmpty(updateList)) {
            return;
        }
        // Only the order code is written, and each row is matched by its id.
        reconciliationFileMapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields("orderCode").eqField("id"));
    }

    @Override
    public List<ReconciliationFilePO> getReconciliationFileCheckFlag(SoBaseParam baseParam) {
        // The rows whose check flag is to be written, selected by the mapper from SoBaseParam.
        return reconciliationFileMapper.getReconciliationFileCheckFlag(baseParam);
    }

    @Override
    public void batchUpdateCheckFlagWithTx(List<ReconciliationFilePO> updateList) {
        if (CollectionUtils.isEmpty(updateList)) {
            return;
        }
        // Same pattern as the order-code write: checkFlag is the only column written and id is the
        // key.
        reconciliationFileMapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields("checkFlag").eqField("id"));
    }

    @Override
    public Page<ReconciliationFileVO> getOtherTaskPayBillList(PagerRequestVO<ReconciliationFileVO> requestVO) {
        // PageHelper applies to the next query on this thread, so nothing may run between this
        // call and the mapper call.
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        List<ReconciliationFileVO> fileList = reconciliationFileMapper.getOtherTaskPayBillList(requestVO.getObj());
        // The cast holds because PageHelper makes the intercepted query return its Page list,
        // which also carries the total count and page numbers.
        return (Page<ReconciliationFileVO>) fileList;
    }

    @Override
    public List<ReconciliationFileVO> queryReconciliationFileList(BillDetailVO billDetailVO) {
        // Returns one page of detail rows; the total comes from queryReconciliationFileListCount
        // with the same BillDetailVO.
        return reconciliationFileMapper.queryReconciliationFileList(billDetailVO);
    }

    @Override
    public Integer queryReconciliationFileListCount(BillDetailVO billDetailVO) {
        return reconciliationFileMapper.queryReconciliationFileListCount(billDetailVO);
    }

    @Override
    public List<ReconciliationFilePO> getReconciliationFilePOList(ReconciliationFileDTO reconciliationFileDTO) {
        // Rows for the orders and tasks named in the DTO, passed straight to the mapper.
        return reconciliationFileMapper.getReconciliationFilePOList(reconciliationFileDTO);
    }
}
