/*
 * Works on check snapshots with check_pool as the second ReplaceTable entry, mirroring
 * CheckPoolMapper's empty-waybill min-id and list methods but returning snapshot rows, and
 * inheriting copy and delete calls.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.dto.b2c.SnapshotStatisticsExportDetailVO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotPO;

import java.util.List;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = {"check_snapshot","check_pool"}, type = "check", replaceArg = "platformCode")
public interface CheckSnapshotMapper extends BaseCheckToCopyMapper<CheckSnapshotPO>,BaseCheckDelDataMapper {
    /**
     * 查询空运单号数据的最小Id
     * @param param
     * @return
     */
    Long getEmptyWaybillCheckPoolMinId(ErpOrderWaybillDTO param);

    /**
     * 查询空运单号的订单出库记录
     * @param param
     * @return
     */
    List<CheckSnapshotPO> queryEmptyWaybillCheckPoolList(ErpOrderWaybillDTO param);

    // The filter is an export detail VO read by bare property name.
    List<CheckSnapshotPO> selectPage(SnapshotStatisticsExportDetailVO param);
}
