package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.model.dto.stm.store.FinPosDepositsDTO;
import com.calvatro.finance.model.po.sale.FinSalesOrderPayPO;

import java.util.List;

/**
 * Receivable sale-payment records: lookup by uniqCheck key, inserts, and linking to settlement
 * days by pay time. Only the WithTx methods change data.
 */
public interface StorePosPayManage {

	/**
	 * 根据uniqCheck唯一业务标识，获取已占账数据
	 * @param uniqCheckList - 需要锁定的数据列表
	 * @return 
	 */
	List<FinSalesOrderPayPO> getPosPayListByBatchUniqCheck(List<String> uniqCheckList);
	/**
	 * 批量插入收款明细表
	 * @param detailList
	 */
	void batchInsertWithTx(List<FinSalesOrderPayPO> detailList);
	/**
	 * 销售支付详细指定日期的结算日关联
	 * @param record
	 */
	void updateRelationSaleDayReportByPayTimeWithTx(FinPosDepositsDTO record);
	/**
	 * 插入销售支付明细记录
	 * @param record
	 * @return
	 */
	int insertWithTx(FinSalesOrderPayPO record);
	
	/**
	 * 根据按时点生成结算日逻辑，更新后可以生成的结算日列表
	 * @return 结算日id列表
	 */
	List<Long> getRelationSaleDayReportByPayTime();
}
