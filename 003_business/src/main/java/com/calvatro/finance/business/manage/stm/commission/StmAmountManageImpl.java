/*
 * Looks up the amount actually paid, either for a whole order by its order code or for one order
 * item by its item id. Each lookup fills a probe object with only the key, fetches a single row
 * through its mapper and returns one amount field from it. When no row matches, both methods log
 * the key and throw business exception "060449", so callers never get null for a missing row.
 */
package com.calvatro.finance.business.manage.stm.commission;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.fin.so.FinSoShareAmountMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.po.fin.so.FinSoShareAmount;
import com.calvatro.finance.model.po.report.so.FinSoPO;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StmAmountManageImpl	 implements StmAmountManage {

	private static Logger logger = LoggerFactory.getLogger(StmAmountManageImpl.class);

	@Autowired
	private FinSoShareAmountMapper finSoShareAmountMapper;
	@Autowired
	private FinSoMapper finSoMapper;


	@Override
	public BigDecimal getRealPayAmountByOrderCode(String orderCode){
		BigDecimal ret = null;
		// Only orderCode is set, so selectOne matches on the order code alone; the result is the
		// row's orderAmount field.
		FinSoPO queryObj = new FinSoPO();
		queryObj.setOrderCode(orderCode);
		FinSoPO finSo = finSoMapper.selectOne(queryObj);
		if (finSo == null) {
			logger.error("the.actual.payment.amount.of.the.ordercode.finance.order.sheet.was.not.queried" + orderCode);
			throw OdyExceptionFactory.businessException("060449");
		}
		ret = finSo.getOrderAmount();
		return ret;
	}

	@Override
	public BigDecimal getRealPayAmountBySoItemId(long soItemId) {
		BigDecimal ret = null;
		// Only soItemId is set, so the match is on the item id alone; the result is the share
		// row's amount, not the order total.
		FinSoShareAmount queryObj = new FinSoShareAmount();
		queryObj.setSoItemId(soItemId);
		FinSoShareAmount finSoShareAmount = finSoShareAmountMapper.selectOne(queryObj);
		if (finSoShareAmount == null) {
			//抛出异常
			logger.error("the.actual.payment.amount.of.the.soitemid.apportionment.information.sheet.was.not.queried" + soItemId);
			throw OdyExceptionFactory.businessException("060449");
		}
		ret = finSoShareAmount.getAmount();
		return ret;
	}

}
