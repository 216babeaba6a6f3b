/*
 * Stores and maintains receipt subject summary rows tied to a settlement day report, using
 * StmStoreReceiptSubjectMapper for all reads and writes. Callers work with VO objects holding a
 * BigDecimal payAmount, while the mapper works with PO objects, so the two private transform
 * methods copy the other fields and convert payAmount with FinNumUtils in each direction.
 * Recalculation is a two-step sequence: first the report's existing rows for the current company
 * are deleted, then StoreReceiptDetailManage is asked to gather them again from the details. The
 * remaining methods are single mapper calls, or batch and loop wrappers around them.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.stm.store.StmStoreReceiptSubjectMapper;
import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptSubjectDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;
import com.calvatro.finance.model.vo.stm.store.StmStoreReceiptSubjectVO;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("salePaySubjectSummaryManage")
public class StoreReceiptSubjectSummaryManageImpl implements StoreReceiptSubjectSummaryManage {

    @Autowired
    private StmStoreReceiptSubjectMapper stmStoreReceiptSubjectMapper;
    @Resource(name = "salePayDetailManage")
    private StorePosDepositsManage storePosDepositsManage;
    @Resource
    private StoreReceiptDetailManage storeReceiptDetailManage;

    @Override
    public void reCalculateSalePaySubjectBySettlementDayReportIdWithTx(StmStoreReceiptSubjectDTO salePaySubjectSummaryDto) {
        // A null DTO or a DTO without a settlement day report id makes this a no-op, so nothing is
        // deleted or regathered.
        if (salePaySubjectSummaryDto != null && salePaySubjectSummaryDto.getSettlementDayReportId() != null) {
            Long settlementDayReportId = salePaySubjectSummaryDto.getSettlementDayReportId();
            StmStoreReceiptSubjectPO salePaySubjectSummary = new StmStoreReceiptSubjectPO();
            salePaySubjectSummary.setSettlementDayReportId(settlementDayReportId);
            // The delete criteria carry both the report id and the company id from SystemContext,
            // so the current company's context must be set before calling.
            salePaySubjectSummary.setCompanyId(SystemContext.getCompanyId());
            //批量删除
            stmStoreReceiptSubjectMapper.deleteBySettlementDayReportId(salePaySubjectSummary);
            // The gather method takes a list, so the single report id is wrapped; it runs only
            // after the delete, so whatever it writes for this report starts from no existing
            // rows.
            List<Long> settlementDayReportIdList = new ArrayList<>();
            settlementDayReportIdList.add(settlementDayReportId);
            storeReceiptDetailManage.gatherSubjectSummaryByPayTypeWithTx(settlementDayReportIdList);
        }
    }

    @Override
    public void updatePayAmountBySettlementDayReportIdWithSubjectCodeWithTx(StmStoreReceiptSubjectPO record) {
        stmStoreReceiptSubjectMapper.updatePayAmountBySettlementDayReportIdWithSubjectCode(record);
    }

    @Override
    public List<StmStoreReceiptSubjectPO> selectBySettlementDayReportIdWithSubjectCode(StmStoreReceiptSubjectPO record) {
        return stmStoreReceiptSubjectMapper.selectBySettlementDayReportIdWithSubjectCode(record);
    }

    @Override
    public Long insertWithTx(StmStoreReceiptSubjectPO record) {
        // The returned id is whatever the record holds after the insert, so callers get a
        // generated key only if the mapper writes it back onto the record.
        stmStoreReceiptSubjectMapper.insert(record);
        return record.getId();
    }

    @Override
    public void batchInsertWithTx(List<StmStoreReceiptSubjectVO> salePaySubjectSummaryList) throws InvocationTargetException, IllegalAccessException {
        // A null or empty input converts to an empty list, and the check below then skips the
        // mapper call instead of issuing an empty batch insert.
        List<StmStoreReceiptSubjectPO> salePaySubjectSummaryPos = transformVOList2POList(salePaySubjectSummaryList);
        if (CollectionUtils.isNotEmpty(salePaySubjectSummaryPos)) {
            stmStoreReceiptSubjectMapper.batchInsert(salePaySubjectSummaryPos);
        }
    }

    @Override
    public void updateByPrimaryKeyWithTx(List<StmStoreReceiptSubjectVO> salePaySubjectSummaryList) throws InvocationTargetException, IllegalAccessException {
        if (CollectionUtils.isNotEmpty(salePaySubjectSummaryList)) {
            List<StmStoreReceiptSubjectPO> salePaySubjectSummaryPos = transformVOList2POList(salePaySubjectSummaryList);
            if (CollectionUtils.isNotEmpty(salePaySubjectSummaryPos)) {
                // Each element is updated with its own selective statement, so a list of n rows
                // issues n updates rather than one batch.
                for (StmStoreReceiptSubjectPO entity : salePaySubjectSummaryPos) {
                    stmStoreReceiptSubjectMapper.updateByPrimaryKeySelective(entity);
                }
            }
        }
    }


    @Override
    public void deleteByPrimaryKeyListWithTx(StmStoreReceiptSubjectVO salePaySubjectSummaryVO) {
        if (salePaySubjectSummaryVO != null) {
            // When the VO already has a non-empty idList, the single id is appended to that same
            // list object, so the caller's list is changed.
            List<Long> idList = salePaySubjectSummaryVO.getIdList();
            if (CollectionUtils.isEmpty(idList)) {
                idList = new ArrayList<>();
            }
            Long id = salePaySubjectSummaryVO.getId();
            if (id != null) {
                idList.add(id);
            }
            // For example, idList [3, 4] with id 5 deletes 3, 4 and 5; id alone deletes just that
            // row; with neither set, no delete runs.
            if (CollectionUtils.isNotEmpty(idList)) {
                StmStoreReceiptSubjectDTO salePaySubjectSummaryDTO = new StmStoreReceiptSubjectDTO();
                salePaySubjectSummaryDTO.setIdList(idList);
                stmStoreReceiptSubjectMapper.deleteByPrimaryKeyList(salePaySubjectSummaryDTO);
            }
        }
    }

    @Override
    public BigDecimal selectSubjectAmountBySettlementDayReportIdAndSubjectCode(StmStoreReceiptSubjectPO record) {
        // The mapper returns the amount as a Long, and it is converted into the same BigDecimal
        // form that the VOs use for payAmount.
        Long excessiveAmountPaySubject = stmStoreReceiptSubjectMapper.selectSubjectAmountBySettlementDayReportIdAndSubjectCode(record);
        return FinNumUtils.to2ScaleBigDecimal(excessiveAmountPaySubject);
    }

    @Override
    public List<StmStoreReceiptSubjectVO> selectByCondition(StmStoreReceiptSubjectPO record) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreReceiptSubjectPO> salePaySubjectSummaryList = stmStoreReceiptSubjectMapper.selectByCondition(record);
        return transformPOList2VOList(salePaySubjectSummaryList);
    }

    /**
     * Returns an empty list, never null, when the query result is null or empty.
     */
    private List<StmStoreReceiptSubjectVO> transformPOList2VOList(List<StmStoreReceiptSubjectPO> salePaySubjectSummaryList) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreReceiptSubjectVO> resultList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(salePaySubjectSummaryList)) {
            for (StmStoreReceiptSubjectPO entity : salePaySubjectSummaryList) {
                StmStoreReceiptSubjectVO salePaySubjectSummaryVO = new StmStoreReceiptSubjectVO();
                BeanUtils.copyProperties(entity, salePaySubjectSummaryVO);
                // payAmount is set explicitly after the property copy because the PO and VO hold
                // it in different forms, as Long and as BigDecimal.
                salePaySubjectSummaryVO.setPayAmount(FinNumUtils.to2ScaleBigDecimal(entity.getPayAmount()));
                resultList.add(salePaySubjectSummaryVO);
            }
        }
        return resultList;
    }

    private List<StmStoreReceiptSubjectPO> transformVOList2POList(List<StmStoreReceiptSubjectVO> salePaySubjectSummaryList) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreReceiptSubjectPO> resultList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(salePaySubjectSummaryList)) {
            for (StmStoreReceiptSubjectVO entity : salePaySubjectSummaryList) {
                StmStoreReceiptSubjectPO salePaySubjectSummary = new StmStoreReceiptSubjectPO();
                BeanUtils.copyProperties(entity, salePaySubjectSummary);
                // This is the reverse of the conversion in transformPOList2VOList, so a value that
                // goes VO to PO and back passes through both FinNumUtils methods.
                salePaySubjectSummary.setPayAmount(FinNumUtils.toDBLong(entity.getPayAmount()));
                resultList.add(salePaySubjectSummary);
            }
        }
        return resultList;
    }

    @Override
    public void batchInsertPOWithTx(List<StmStoreReceiptSubjectPO> salePaySubjectSummaryList) {
        if (CollectionUtils.isNotEmpty(salePaySubjectSummaryList)) {
            stmStoreReceiptSubjectMapper.batchInsert(salePaySubjectSummaryList);
        }
    }

}
