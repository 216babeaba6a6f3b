/*
 * Implements the deposits manage API. Most methods pass their argument straight to
 * FinPosDepositsMapper and return its result. subjectSummaryBySalePayTypeWithTx merges two mapper
 * summary queries and upserts each row through the summary manage bean.
 * updateRelationSaleDayReportBySalePayDetailOrderWithTx sets the company id on the record before
 * the mapper's updateRelationSaleDayReportByPayTime runs. getRelationSaleDayReportByPayTime turns
 * a null or empty mapper result into a new empty list.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.mapper.FinPosDepositsMapper;
import com.calvatro.finance.model.dto.stm.store.FinPosDepositsDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptSubjectDTO;
import com.calvatro.finance.model.po.sale.FinPosDepositsPO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 销售支付动账数据api
 */
@Service("salePayDetailManage")
public class StorePosDepositsManageImpl implements StorePosDepositsManage {
	
	@Autowired
	private FinPosDepositsMapper finPosDepositsMapper;
	
	/**
	 * Injected by bean name, so it binds to the bean registered as salePaySubjectSummaryManage; it
	 * holds the summary rows that subjectSummaryBySalePayTypeWithTx inserts or updates.
	 */
	@Resource(name = "salePaySubjectSummaryManage")
	private StoreReceiptSubjectSummaryManage storeReceiptSubjectSummaryManage;

	@Override
	public void subjectSummaryBySalePayTypeWithTx(List<Long> settlementDayReportIdList) {
		// A null or empty id list does nothing, and no mapper query runs.
		if(CollectionUtils.isNotEmpty(settlementDayReportIdList)) {
			StmStoreReceiptSubjectDTO salePaySubjectSummaryDTO = new StmStoreReceiptSubjectDTO();
			salePaySubjectSummaryDTO.setSettlementDayReportIdList(settlementDayReportIdList);
			// Both queries use the same DTO, so the pay-type rows and the give-up-cent rows cover
			// the same settlement day reports; the second list is appended to the first so that
			// one loop handles both kinds.
			List<StmStoreReceiptSubjectPO> salePaySubjectSummaryList = finPosDepositsMapper.selectSubjectSummaryBySalePayType(salePaySubjectSummaryDTO);
			//再处理销售退货时的抹零部分金额
			List<StmStoreReceiptSubjectPO> giveUpCentSubjectSummaryList = finPosDepositsMapper.selectSubjectGiveUpCentSummaryBySaleDetail(salePaySubjectSummaryDTO);
			//统一处理
			salePaySubjectSummaryList.addAll(giveUpCentSubjectSummaryList);
			
			if(CollectionUtils.isNotEmpty(salePaySubjectSummaryList)) {
				for(StmStoreReceiptSubjectPO entity : salePaySubjectSummaryList) {
					// Upsert per summary row: when the lookup finds nothing, the entity is
					// inserted as it is; otherwise the first match's id is copied onto the entity
					// before the amount update, so with several matches only the first id is used.
					List<StmStoreReceiptSubjectPO> salePaySubjectSummaryResultList = storeReceiptSubjectSummaryManage.selectBySettlementDayReportIdWithSubjectCode(entity);
					if(CollectionUtils.isEmpty(salePaySubjectSummaryResultList)) {
						storeReceiptSubjectSummaryManage.insertWithTx(entity);
					} else {
						entity.setId(salePaySubjectSummaryResultList.get(0).getId());
						storeReceiptSubjectSummaryManage.updatePayAmountBySettlementDayReportIdWithSubjectCodeWithTx(entity);
					}
				}
			}
		}
	}

	@Override
	public List<FinPosDepositsPO> selectByCondition(FinPosDepositsPO record) {
		return finPosDepositsMapper.selectByCondition(record);
	}

	@Override
	public void batchInsertWithTx(List<FinPosDepositsPO> detailList) {
		finPosDepositsMapper.batchInsert(detailList);
	}

	@Override
	public List<FinPosDepositsPO> selectUnRelationSaleDayReport(FinPosDepositsDTO record) {
		return finPosDepositsMapper.selectUnRelationSaleDayReport(record);
	}

	@Override
	public void updateRelationSaleDayReportBySalePayDetailOrderWithTx(FinPosDepositsDTO record) {
		// Without a company in SystemContext the record gets company id 11; the caller's record is
		// changed in place, so the caller sees the id afterwards.
		Long companyId = SystemContext.getCompanyId();
		companyId = companyId == null ? 11 : companyId;
		record.setCompanyId(companyId);
		finPosDepositsMapper.updateRelationSaleDayReportByPayTime(record);
	}

	@Override
	public void updateSaleDetailPaymentDaysByContractWithTx() {
		finPosDepositsMapper.updateSaleDetailPaymentDaysByContractId();
	}

	@Override
	public void updateRelationSaleDayReportWithTx(FinPosDepositsDTO record) {
		finPosDepositsMapper.updateRelationSaleDayReport(record);
	}

	@Override
	public int insertWithTx(FinPosDepositsPO record) {
		return finPosDepositsMapper.insert(record);
	}

	@Override
	public List<Long> getRelationSaleDayReportByPayTime() {
		// A null or empty mapper result becomes a fresh empty list, so callers can loop over it
		// without a null check.
		List<Long> retList = finPosDepositsMapper.getRelationSaleDayReportByPayTime();
		if(CollectionUtils.isEmpty(retList)) {
			retList = new ArrayList<Long>();
		}
		return retList;
	}
	
}
