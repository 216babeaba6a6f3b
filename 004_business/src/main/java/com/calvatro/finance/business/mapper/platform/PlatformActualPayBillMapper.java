/*
 * MyBatis mapper for PlatformActualPayBillPO rows plus one query that takes pay flow ids bound as
 * ids. The query returns the flow ids that already have a bill, which a caller can compare with
 * its input to find flows not yet billed.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.platform.PlatformActualPayBillPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlatformActualPayBillMapper extends BaseJdbcMapper<PlatformActualPayBillPO, Long>, BaseMapper<PlatformActualPayBillPO, Long> {
    /**
     * 根据实付流水id获取已生成账单的流水id
     *
     * @param payFlowIds 待查询的id
     * @return 已生成账单的实付流水id
     */
    List<Long> selectRefPayFlowId(@Param("ids") List<Long> payFlowIds);

}
