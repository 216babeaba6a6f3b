/*
 * Mapper for merchant check statistics that adds a list read bounded by a start and end time and
 * filtered by a statistics number to the base operations.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.MerchantCheckStatisticsPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MerchantCheckStatisticsMapper extends BaseJdbcMapper<MerchantCheckStatisticsPO, Long>,BaseMapper<MerchantCheckStatisticsPO,Long> {

	List<MerchantCheckStatisticsPO> listByParams(@Param("beginTime") Date startTime, @Param("endTime") Date endTime,String statisticsNo);

}
