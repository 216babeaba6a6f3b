/*
 * Mapper for check pool snapshots. On top of the generic base operations it offers a map-filtered
 * snapshot list and sumAmountByParams, which returns amount sums as MerchantSnapshotAmountSum rows
 * selected by one statistics number and snapshot type.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.merchant.MerchantSnapshotAmountSum;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface MerchantCheckPoolSnapshotMapper extends BaseJdbcMapper<MerchantCheckPoolSnapshotPO, Long>,BaseMapper<MerchantCheckPoolSnapshotPO,Long> {

	List<MerchantCheckPoolSnapshotPO> listCheckPoolSnapshotByParams(Map<String,Object> params);

	List<MerchantSnapshotAmountSum> sumAmountByParams(@Param("statisticsNo")String statisticsNo, @Param("snapshotType")Integer snapshotType);

}
