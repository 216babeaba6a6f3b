/*
 * Mapper with one read that returns share-amount rows for a list of order codes bound to the
 * statement as orderCodes.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.finance.model.po.merchant.FinOmsSoShareAmountPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FinOmsSoShareAmountMapper {
	List<FinOmsSoShareAmountPO> listSoShareAmountByOrderCodes(@Param("orderCodes")List<String> orderCodes);

}
