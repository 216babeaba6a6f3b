/*
 * Mapper for merchant actual-pay bills that adds a map-driven batch update of check information
 * and an update of the sync-order flag for a list of ids to the generic base operations. In
 * updateSyncOrderFlag the list reaches the statement as ids, whatever its Java name, and the date
 * as updateTime.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.MerchantActualPayBillPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface MerchantActualPayBillMapper extends BaseJdbcMapper<MerchantActualPayBillPO, Long>,BaseMapper<MerchantActualPayBillPO,Long> {

    /**
     * The map is the whole parameter, so the statement reads its entries by key directly.
     */
    int batchUpdateCheckInfos(Map<String, Object> param);
    /**
     * 更新同步状态的标识
     */
    int updateSyncOrderFlag(@Param("ids") List<Long> currentPageDto, @Param("updateTime") Date currDate);
}
