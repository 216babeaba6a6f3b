/*
 * Mapper for order payment flow records. It covers single-row insert, lookup, update and delete by
 * Long id on FinOmsSoOrderpayFllowPO, plus a read that takes many order codes at once.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.finance.model.po.merchant.FinOmsSoOrderpayFllowPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FinOmsSoOrderpayFllowPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FinOmsSoOrderpayFllowPO record);

    int insertSelective(FinOmsSoOrderpayFllowPO record);

    FinOmsSoOrderpayFllowPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FinOmsSoOrderpayFllowPO record);

    int updateByPrimaryKey(FinOmsSoOrderpayFllowPO record);

	/**
	 * The code list is bound as orderCodeList, the name the mapped statement must use.
	 */
	List<FinOmsSoOrderpayFllowPO> listFinOmsSoOrderPayFllowByCode(@Param("orderCodeList")List<String> orderCodeList);
}
