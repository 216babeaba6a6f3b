/*
 * Maps the check_actual_bill table and reads channel actual-pay flows, combining generic
 * BaseJdbcMapper operations with the shared delete-by-map call from BaseCheckDelDataMapper.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2c.CheckActualBillExportVO;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.List;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = {"check_actual_bill", "channel_actual_pay_flow"}, type = "check", replaceArg = "platformCode")
public interface CheckActualBillMapper extends BaseJdbcMapper<CheckActualBillPO, Long>,BaseCheckDelDataMapper {

    // The DTO is the only, unannotated argument, so the SQL reads its fields by bare property
    // name.
    List<ChannelActualPayFlowPO> listActualPayFlowByMaxId(ActualPayFlowDTO actualPayFlowDTO);

    // The boxed Long can be null, which callers must check.
    Long getActualPayFlowMinId(ActualPayFlowDTO actualPayFlowDTO);

    List<CheckActualBillExportVO> selectPageByMaxId(CheckCommonQueryDTO checkCommonQueryDTO);
}
