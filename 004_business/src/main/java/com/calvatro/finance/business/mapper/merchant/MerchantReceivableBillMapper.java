/*
 * Mapper for merchant receivable bills that adds one map-driven batch update of check information
 * to the generic base operations, with the same signature as on the actual-pay bill mapper.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.merchant.MerchantReceivableBillPO;

import java.util.Map;

public interface MerchantReceivableBillMapper extends BaseJdbcMapper<MerchantReceivableBillPO, Long>,BaseMapper<MerchantReceivableBillPO,Long> {

    int batchUpdateCheckInfos(Map<String, Object> param);
}
