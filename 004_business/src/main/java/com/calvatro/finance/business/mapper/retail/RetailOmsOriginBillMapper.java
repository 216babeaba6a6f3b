/*
 * MyBatis mapper over retail OMS origin bills. It matches reference ids by order type, lists rows
 * by one criteria map or by a list of them, and sets the charge status of many rows.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailOmsOriginBillPO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 零售 OMS 原始账单 Mapper
 */
public interface RetailOmsOriginBillMapper extends BaseJdbcMapper<RetailOmsOriginBillPO, Long> {
    List<Long> listRefIds(@Param("refIds") List<Long> refIds, @Param("orderType") Integer orderType);

    List<RetailOmsOriginBillVO> listNotPullData(Map<String, Object> params);

    List<RetailOmsOriginBillVO> listByParams(List<Map<String, Object>> params);

    /**
     * updateTime comes from the caller rather than the database, so the caller decides the stamp
     * written with the new charge status.
     */
    int updateChargeStatus(@Param("ids") List<Long> ids, @Param("chargeStatus") Integer chargeStatus, @Param("updateTime") Date updateTime);
}
