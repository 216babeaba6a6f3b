package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.model.dto.stm.store.FinPosDepositsDTO;
import com.calvatro.finance.model.po.sale.FinPosDepositsPO;

import java.util.List;

/**
 * Store sale-payment deposit records: querying and inserting them, linking them to settlement days
 * and summing them by subject. Only the WithTx methods change data.
 * getRelationSaleDayReportByPayTime gives the settlement day ids that can be generated once
 * pay-time linking is done.
 */
public interface StorePosDepositsManage {
	
	/**
	 * 按支付方式对销售支付数据进行科目sum计算
	 * @param settlementDayReportIdList - 结算日Id列表
	 */
	void subjectSummaryBySalePayTypeWithTx(List<Long> settlementDayReportIdList);
	
	/**
	 * 根据条件查询动账数据
	 * @param record
	 * @return
	 */
	List<FinPosDepositsPO> selectByCondition(FinPosDepositsPO record);
	
	/**
	 * 批量插入动账数据
	 * @param detailList - 动账数据列表
	 */
	void batchInsertWithTx(List<FinPosDepositsPO> detailList);
	
	/**
	 * 查询安时点未关联结算日记录的数据
	 * @param record - 动账数据
	 * @return
	 */
	List<FinPosDepositsPO> selectUnRelationSaleDayReport(FinPosDepositsDTO record);
	
	/**
	 * 根据订单对动账表完成订单及日期处理
	 * @param record
	 */
	void updateRelationSaleDayReportBySalePayDetailOrderWithTx(FinPosDepositsDTO record);
	
	/**
	 * 按合同更新动账合同的最大账期
	 */
	void updateSaleDetailPaymentDaysByContractWithTx();
	
	/**
	 * 更新动账关联结算日数据
	 * @param record
	 */
	void updateRelationSaleDayReportWithTx(FinPosDepositsDTO record);
	
	/**
	 * 插入动账数据
	 * @param record
	 * @return
	 */
	int insertWithTx(FinPosDepositsPO record);
	
	/**
	 * 根据按时点生成结算日逻辑，更新后可以生成的结算日列表
	 * @return 结算日id列表
	 */
	List<Long> getRelationSaleDayReportByPayTime();
	
}
