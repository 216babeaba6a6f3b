/*
 * Mapper for the merchant check pool. It offers a map-filtered list, the largest id, and batch
 * operations over id lists that clear pool rows or set a snapshot type or check code, each taking
 * an update time.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface MerchantCheckPoolMapper extends BaseJdbcMapper<MerchantCheckPoolPO, Long>,BaseMapper<MerchantCheckPoolPO,Long> {
	List<MerchantCheckPoolPO> listCheckPoolByParams(Map<String, Object> params);
	Long selectMaxId();
	/**
	 * 清除对账池
	 */
	int delCheckPool(@Param("ids") List<Long> currentPageDto, @Param("updateTime") Date currDate);

	int batchUpdateSnapshotType(@Param("ids") List<Long> ids,@Param("updateTime") Date updateTime, @Param("snapshotType") Integer snapshotType);
	int batchUpdateCheckCode(@Param("ids") List<Long> ids,@Param("updateTime") Date updateTime, @Param("checkCode") String checkCode);
}
