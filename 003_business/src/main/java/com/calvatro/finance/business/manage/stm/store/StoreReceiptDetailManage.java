package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptDetailDTO;
import com.calvatro.finance.model.vo.stm.store.StmStoreReceiptDetailVO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Store receipt payment detail operations. updateAuditAmountByIdWithTx has a single-DTO form and a
 * VO-list form. The list form and the batch insert declare reflection exceptions, which callers
 * must catch or rethrow. The gather methods take settlement day report ids.
 */
public interface StoreReceiptDetailManage {
	
	/**
	 * 按日报查询支付明细列表
	 * @param dto
	 * @return
	 */
	List<StmStoreReceiptDetailVO> queryPaymentAuditDetailByDayReport(StmStoreReceiptDetailDTO dto);
	
	/**
	 * 根据支付明细id，更新支付明细实收金额
	 * @param dto
	 */
	void updateAuditAmountByIdWithTx(StmStoreReceiptDetailDTO dto);
	
	/**
	 * 根据支付明细id，更新支付明细实收金额
	 * @param detailList
	 */
	void updateAuditAmountByIdWithTx(List<StmStoreReceiptDetailVO> detailList) throws InvocationTargetException, IllegalAccessException;
	/**
	 * 批量插入支付明细
	 * @param detailList - 支付明细列表
	 * @throws IllegalAccessException 
	 * @throws InvocationTargetException 
	 */
	void batchInsertPaymentAuditDetailWithTx(List<StmStoreReceiptDetailVO> detailList) throws InvocationTargetException, IllegalAccessException;
	
	/**
	 * 按指定结算日关联的销售日报收集支付明细相关数据
	 * @param settlementDayReportIdList - 结算日Id列表
	 */
	void gatherPaymentDetailInfoWithTx(List<Long> settlementDayReportIdList);
	
	/**
	 * 按支付类型sum支付明细
	 * @param settlementDayReportIdList - 结算日Id列表
	 */
	void gatherSubjectSummaryByPayTypeWithTx(List<Long> settlementDayReportIdList);
	
	/**
	 * 批量删除支付记录
	 * @param record - 提交的支付明细id列表
	 */
	void deleteByPrimaryKeyListWithTx(StmStoreReceiptDetailVO record);
	
	/**
	 * 按指定支付记录重新计算支付金额
	 * @param dto - 支付记录id和结算日id
	 */
	void reCalculatePaymentBySettlementDayReportIdWithTx(StmStoreReceiptDetailDTO dto);
	
}
