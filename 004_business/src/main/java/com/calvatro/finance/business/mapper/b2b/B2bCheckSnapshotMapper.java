/*
 * Declares the check snapshot mapper, which inherits BaseCheckToCopyMapper typed on
 * B2bCheckSnapshotPO and also BaseCheckDelDataMapper. Its ReplaceTable list names the snapshot
 * table first, then the pool table, under type b2bCheck.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckToCopyMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotVO;

import java.util.List;

@ReplaceTable(tableNames = {"b2b_check_snapshot", "b2b_check_pool"},type = "b2bCheck")
public interface B2bCheckSnapshotMapper extends BaseCheckToCopyMapper<B2bCheckSnapshotPO>,BaseCheckDelDataMapper {

    // Without @Param, the DTO's properties are referenced by bare name.
    List<B2bCheckSnapshotVO> selectExportPage(B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO);

}
