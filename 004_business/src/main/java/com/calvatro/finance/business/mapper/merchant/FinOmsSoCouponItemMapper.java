/*
 * Mapper for order coupon items that combines the generic operations of BaseJdbcMapper and
 * BaseMapper for FinOmsSoCouponItemPO with a batch lookup of coupon items for a list of order
 * codes bound as orderCodeList.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.FinOmsSoCouponItemPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FinOmsSoCouponItemMapper extends BaseJdbcMapper<FinOmsSoCouponItemPO, Long>,BaseMapper<FinOmsSoCouponItemPO,Long> {

	List<FinOmsSoCouponItemPO> listFinOmsSoCouponByOrderCode(@Param("orderCodeList") List<String> orderCodeList);
}
