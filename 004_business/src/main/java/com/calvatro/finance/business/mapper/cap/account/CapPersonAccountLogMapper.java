/*
 * Declares access to person account log records: a commission-log query over a time window, a
 * record-filtered select that returns DTOs, and insert, update and delete by primary key.
 */
package com.calvatro.finance.business.mapper.cap.account;

import com.calvatro.finance.model.dto.cap.account.CapPersonAccountLogDTO;
import com.calvatro.finance.model.po.cap.account.CapPersonAccountLogPO;
import com.calvatro.finance.model.po.cap.account.ComissionLogPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CapPersonAccountLogMapper {

    /**
     * Arguments reach the SQL under their bound names, not the Java ones: type becomes
     * accountType, startTime beginTime and id personId, while operationTypeList holds a list of
     * Integer codes.
     */
    List<ComissionLogPO> selectComissionLog(@Param("accountType") Integer type, @Param("operationTypeList") List<Integer> operationTypeList, @Param("beginTime") Date startTime, @Param("endTime") Date endTime, @Param("personId") Long id);

    /**
     * Filters by a CapPersonAccountLogPO but returns CapPersonAccountLogDTO rows.
     */
    List<CapPersonAccountLogDTO> select(CapPersonAccountLogPO record);

    int deleteByPrimaryKey(Long id);

    int insert(CapPersonAccountLogPO record);

    int insertSelective(CapPersonAccountLogPO record);

    int updateByPrimaryKeySelective(CapPersonAccountLogPO record);

    int updateByPrimaryKey(CapPersonAccountLogPO record);
}
