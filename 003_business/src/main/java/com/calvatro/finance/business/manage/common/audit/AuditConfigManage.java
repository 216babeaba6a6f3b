package com.calvatro.finance.business.manage.common.audit;

import com.calvatro.finance.model.dto.common.audit.AuditConfigDTO;
import com.calvatro.finance.model.dto.common.audit.AuditResultDTO;

import java.util.List;

/**
 * Audit configuration per audit type: a super audit role plus an ordered list of node roles. It
 * also covers the checks and level steps built on that configuration.
 */
public interface AuditConfigManage {

    /**
     * 根据类型获取一级审核角色名
     *
     * @param auditCfgType 配置类型
     * @return
     */
    public String getFirstAuditRoleName(int auditCfgType);

    /**
     * 判断能否审核按钮
     *
     * @param showList              objlist
     * @param auditCfgType          配置类型
     * @param auditStatusMethodName 审核状态的get方法名
     * @param auditStaus            审核状态-列表中的审核状态值
     */
    public void isShowAuditBtn(Object showList, int auditCfgType, String auditStatusMethodName, Integer auditStaus);

    /**
     * 审核方法
     *
     * @param showList      objlist
     * @param auditCfgType  配置类型
     * @param auditLogModel 日志记录类型
     * @param isAuditPass   是否审核通过
     * @param auditRemark   审核意见
     */
    public List<AuditResultDTO> batchAuidt(Object showList, int auditCfgType, String auditLogModel, boolean isAuditPass, String auditRemark) throws Exception;

    /**
     * 保存审核配置
     *
     * @param auditConfigDTO
     * @return
     */
    public AuditConfigDTO saveWithdrawConfigWithTx(AuditConfigDTO auditConfigDTO) throws Exception;

    /**
     * 更新审核配置
     *
     * @return
     */
    public AuditConfigDTO updateWithdrawConfigWithTx(AuditConfigDTO auditConfigDTO) throws Exception;

    /**
     * 根据参数查询
     *
     * @param auditConfigDTO
     * @return
     */
    public AuditConfigDTO selectByCondition(AuditConfigDTO auditConfigDTO) throws Exception;

    /**
     * 判断是否有审核配置
     *
     * @param auditCfgType 配置类型
     * @return
     */
    public boolean hasAuditSetting(Integer auditCfgType);

    /**
     * @param configyKey opp中的key
     * @return
     */
    public String selectAuditConfig(String configyKey);

    /**
     * Returns the configuration for one audit type, including its node list. Other methods here
     * treat a null result as "no audit configured".
     */
    public AuditConfigDTO getAuditConfigByType(int auditType);

}
