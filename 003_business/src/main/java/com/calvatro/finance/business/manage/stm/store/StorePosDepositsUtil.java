/*
 * Converts deposit POs to VOs for display. Each PO is copied field by field with Spring BeanUtils,
 * then transformMoney sets the VO pay amount from the PO's Long amount. The methods are static and
 * keep no state. A null or empty input gives an empty list, and output order follows input order.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.model.po.sale.FinPosDepositsPO;
import com.calvatro.finance.model.vo.stm.store.FinPosDepositsVO;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

/**
 * 门店销售支付动账数据api
 */
public class StorePosDepositsUtil {

	public static List<FinPosDepositsVO> saleDetailPOListTransfrom2VOList(List<FinPosDepositsPO> salePayDetailList) throws IllegalAccessException, InvocationTargetException {
		List<FinPosDepositsVO> detailList = new ArrayList<FinPosDepositsVO>();
		if(CollectionUtils.isNotEmpty(salePayDetailList)) {
			for(FinPosDepositsPO entity : salePayDetailList) {
				FinPosDepositsVO salePayDetailVO = new FinPosDepositsVO();
				BeanUtils.copyProperties(entity, salePayDetailVO);
				// The VO is added before its amount is set; this works because the list holds the
				// same object that transformMoney changes next.
				detailList.add(salePayDetailVO);
				// 基于业务规则转换金额
				transformMoney(salePayDetailVO, entity);
			}
		}
		return detailList;
	}

	/**
	 * 金额转换为指定的需要的格式
	 * @param salePayDetailVO
	 * @param salePayDetail
	 */
	private static void transformMoney(FinPosDepositsVO salePayDetailVO, FinPosDepositsPO salePayDetail) {
		// A null amount becomes BigDecimal.ZERO, so every VO built here carries a non-null pay
		// amount; a present amount goes through FinNumUtils.to2ScaleBigDecimal.
		Long payAmount = salePayDetail.getPayAmount();
		if(payAmount != null)
			salePayDetailVO.setPayAmount(FinNumUtils.to2ScaleBigDecimal(payAmount));
		else
			salePayDetailVO.setPayAmount(BigDecimal.ZERO);
	}
	
	/**
	 * 基于业务规则修改销售退货的金额，退货金额取负
	 * @param salePayDetailVO
	 */
	@SuppressWarnings("unused")
	private static void correctMoney(FinPosDepositsVO salePayDetailVO) {
		String transclass = salePayDetailVO.getTransclass();
		BigDecimal payAmount = salePayDetailVO.getPayAmount();
		if("RTN".equals(transclass)) {
			payAmount = BigDecimal.ZERO.subtract(payAmount);
		}
		salePayDetailVO.setPayAmount(payAmount);
	}
	
}
