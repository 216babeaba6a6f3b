/*
 * Works on the check pool with check_snapshot as the second ReplaceTable entry: a minimum id and
 * row list for empty-waybill queries, a lookup by order codes, a delete by id and a page query,
 * plus copy, max-id and delete-by-map calls from its base mappers.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2c.CheckPoolQueryDTO;
import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"check_pool","check_snapshot"}, type = "check", replaceArg = "platformCode")
public interface CheckPoolMapper extends BaseCheckToCopyMapper<CheckPoolPO>,BaseCheckDelDataMapper {

    /**
     * 查询空运单号差异池数据的最小Id
     * @param param
     * @return
     */
    Long getEmptyWaybillCheckPoolMinId(ErpOrderWaybillDTO param);

    /**
     * 查询空运单号的订单出库记录
     * @param param
     * @return
     */
    List<CheckPoolPO> queryEmptyWaybillCheckPoolList(ErpOrderWaybillDTO param);

    /**
     * 根据订单号查询差异池数据
     * @param param
     * @return
     */
    List<CheckPoolPO> listCheckPoolByOrderCodes(Map<String, Object> param);

    // platformCode and the row list are bound separately as platformCode and list; an empty list
    // reaches the SQL unchanged.
    void deleteCheckPoolById(@Param("platformCode") String platformCode,@Param("list") List<CheckPoolPO> checkPoolToDeleteList);

    List<CheckPoolPO> selectPage(CheckPoolQueryDTO filter);
}
