/*
 * Declares storage calls for AuditNodeConfigPO rows: inserts, lookup and selective update by Long
 * key, listing by example, and bulk removal tied to one audit config id.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.po.common.audit.AuditNodeConfigPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AuditNodeConfigPOMapper {
    int insert(AuditNodeConfigPO record);
    int insertSelective(AuditNodeConfigPO record);
    AuditNodeConfigPO selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(AuditNodeConfigPO record);
    List<AuditNodeConfigPO> selectByCondition(AuditNodeConfigPO record);
    void deleteByAuditConfigId(@Param("auditConfigId")Long auditConfigId);
}
