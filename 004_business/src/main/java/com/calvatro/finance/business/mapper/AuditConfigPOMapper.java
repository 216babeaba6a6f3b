/*
 * Declares storage calls for AuditConfigPO rows: full or selective insert, lookup and selective
 * update by Long key, and listing by an example record.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.po.common.audit.AuditConfigPO;

import java.util.List;

public interface AuditConfigPOMapper {
    int insert(AuditConfigPO record);
    int insertSelective(AuditConfigPO record);
    AuditConfigPO selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(AuditConfigPO record);
    List<AuditConfigPO> selectByCondition(AuditConfigPO auditConfigPO);
}
