/*
 * Manages multi-level audit rules: a header row per audit type plus ordered node rows, each naming
 * the role that audits one level, and uses them to decide what the current user may audit. Saving
 * and updating write the header first and then replace all node rows, so a header id must exist
 * before nodes are written. Reads fetch the single header matching a condition and attach its
 * nodes. The button-visibility and batch-audit methods reach list items through reflection. They
 * check the config for the audit type against the current user's roles in the company from
 * SystemContext, and a super audit role skips the level checks.
 */
package com.calvatro.finance.business.manage.common.audit;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.facade.facade.OuserServiceFacade;
import com.calvatro.finance.business.mapper.AuditConfigPOMapper;
import com.calvatro.finance.business.mapper.AuditNodeConfigPOMapper;
import com.calvatro.finance.model.dto.common.audit.AuditConfigDTO;
import com.calvatro.finance.model.dto.common.audit.AuditNodeConfigDTO;
import com.calvatro.finance.model.dto.common.audit.AuditResultDTO;
import com.calvatro.finance.model.po.common.audit.AuditConfigPO;
import com.calvatro.finance.model.po.common.audit.AuditNodeConfigPO;
import com.calvatro.user.client.api.UserContainer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.ouser.response.UserRoleQueryUserRoleListByUserIdAndRoleIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("auditConfigManage")
public class AuditConfigManageImpl implements AuditConfigManage {

    private static final transient Logger log = LogUtils.getLogger(AuditConfigManageImpl.class);

    /**
     * Header rows; selectByCondition expects at most one row per condition and rejects more.
     */
    @Autowired
    private AuditConfigPOMapper auditConfigMapper;

    /**
     * Node rows, linked to a header by auditConfigId and always deleted and re-inserted as a whole
     * set.
     */
    @Autowired
    private AuditNodeConfigPOMapper auditNodeConfigMapper;

    /**
     * Looks up the role rows of the current user within the current company; every user-based
     * check here goes through it.
     */
    @Autowired
    private OuserServiceFacade ouserServiceFacade;

    @Autowired
    private OSCServiceFacade oscServiceFacade;

    /**
     * Creating is refused with business error 060256 when a config matching the given DTO's fields
     * already exists; otherwise the header is inserted and its generated id drives the node
     * inserts.
     */
    @Override
    public AuditConfigDTO saveWithdrawConfigWithTx(AuditConfigDTO auditConfigDTO) throws Exception {
        AuditConfigDTO configDTO = null;

        // selectByCondition copies a found row into the same DTO, but that only happens in the
        // branch that throws, so a DTO that passes the check reaches the insert unchanged.
        configDTO = selectByCondition(auditConfigDTO);

        if (configDTO != null) {
            //"业务审核配置唯一性错误"
            throw OdyExceptionFactory.businessException("060256");
        }

        saveAuditConfig(auditConfigDTO);

        // Must run after saveAuditConfig, because it reads the id that the insert writes back onto
        // the DTO.
        saveAuditNodeConfig(auditConfigDTO);

        return auditConfigDTO;
    }

    /**
     * The DTO must already carry the header id: the header update and the node replacement both
     * key on it.
     */
    @Override
    public AuditConfigDTO updateWithdrawConfigWithTx(AuditConfigDTO auditConfigDTO) throws Exception {
        updateAuditConfig(auditConfigDTO);

        saveAuditNodeConfig(auditConfigDTO);

        return auditConfigDTO;
    }

    /**
     * Builds a query condition from whatever fields are set on the DTO. It returns null when
     * nothing matches, and error 060256 when several rows match. On a single match it overwrites
     * the passed DTO with the stored row and its nodes and returns that same instance.
     */
    @Override
    public AuditConfigDTO selectByCondition(AuditConfigDTO auditConfigDTO) throws Exception {
        AuditConfigPO condition = new AuditConfigPO();
        if (null != auditConfigDTO) {
            BeanUtils.copyProperties(auditConfigDTO, condition);
        }
        List<AuditConfigPO> results = auditConfigMapper.selectByCondition(condition);

        if (!CollectionUtils.isEmpty(results)) {

            if (results.size() > 1) {
                //"业务审核配置唯一性错误"
                throw OdyExceptionFactory.businessException("060256");
            }

            AuditConfigPO auditConfig = results.get(0);
            // The stored row replaces the caller's fields, so the returned object and the argument
            // are the same filled-in DTO.
            BeanUtils.copyProperties(auditConfig, auditConfigDTO);

            selectNodeConfigByCondition(auditConfigDTO);
            return auditConfigDTO;
        }
        return null;
    }

    /**
     * Attaches the header's nodes to the DTO when it has an id; with no id or no node rows, the
     * DTO's existing node list is left as it was.
     */
    private void selectNodeConfigByCondition(AuditConfigDTO auditConfigDTO) throws SQLException {
        Long auditConfigId = auditConfigDTO.getId();
        if (null != auditConfigId) {
            AuditNodeConfigPO auditNodeConfigCondition = new AuditNodeConfigPO();
            auditNodeConfigCondition.setAuditConfigId(auditConfigId);

            List<AuditNodeConfigPO> auditNodeConfigList = auditNodeConfigMapper.selectByCondition(auditNodeConfigCondition);
            if (!CollectionUtils.isEmpty(auditNodeConfigList)) {
                List<AuditNodeConfigDTO> nodeConfigList = FinBeanUtils.transferObjectList(auditNodeConfigList, AuditNodeConfigDTO.class);
                auditConfigDTO.setNodeConfigList(nodeConfigList);
            }
        }
    }

    private void saveAuditNodeConfig(AuditConfigDTO auditConfigDTO) throws SQLException {

        // Removing every node of this header first makes a save a full replacement: nodes dropped
        // from the list disappear, and no old rows are left beside the new ones.
        Long auditConfigId = auditConfigDTO.getId();
        // 删除节点配置
        auditNodeConfigMapper.deleteByAuditConfigId(auditConfigId);

        List<AuditNodeConfigDTO> nodeConfigList = auditConfigDTO.getNodeConfigList();
        if (!CollectionUtils.isEmpty(nodeConfigList)) {
            for (int i = 0; i < nodeConfigList.size(); i++) {
                AuditNodeConfigDTO auditNodeConfigDTO = nodeConfigList.get(i);

                AuditNodeConfigPO auditNodeConfig = new AuditNodeConfigPO();
                BeanUtils.copyProperties(auditNodeConfigDTO, auditNodeConfig);
                // The level comes from list position, not from the incoming DTO: a list of three
                // roles gets levels 1, 2 and 3. getNextLevel relies on levels being 1..n in this
                // way.
                auditNodeConfig.setNodeLevel(i + 1);
                // Clearing the copied id makes each insert create a fresh row instead of reusing
                // the deleted row's key.
                auditNodeConfig.setId(null);
                auditNodeConfig.setAuditConfigId(auditConfigId);
                auditNodeConfig.setCreateTime(new Date());
                auditNodeConfig.setUpdateTime(new Date());
                auditNodeConfigMapper.insert(auditNodeConfig);
            }
        }

    }

    /**
     * Both timestamps are set to now before the insert; the id filled into the PO by the insert is
     * copied back so node saving can use it.
     */
    private void saveAuditConfig(AuditConfigDTO auditConfigDTO) throws SQLException {
        AuditConfigPO auditConfig = new AuditConfigPO();
        if (null != auditConfigDTO) {
            BeanUtils.copyProperties(auditConfigDTO, auditConfig);
        }
        auditConfig.setCreateTime(new Date());
        auditConfig.setUpdateTime(new Date());
        auditConfigMapper.insert(auditConfig);
        auditConfigDTO.setId(auditConfig.getId());
    }

    /**
     * Only the update time is refreshed; the create time is left unset on the PO passed to the
     * selective update.
     */
    private void updateAuditConfig(AuditConfigDTO auditConfigDTO) throws SQLException {
        AuditConfigPO auditConfig = new AuditConfigPO();
        if (null != auditConfigDTO) {
            BeanUtils.copyProperties(auditConfigDTO, auditConfig);
        }
        auditConfig.setUpdateTime(new Date());
        auditConfigMapper.updateByPrimaryKeySelective(auditConfig);
    }

    @Override
    public AuditConfigDTO getAuditConfigByType(int auditType) {
        AuditConfigDTO auditConfigInDTO = new AuditConfigDTO();
        auditConfigInDTO.setAuditType(auditType);
        AuditConfigDTO auditConfigResultDTO = new AuditConfigDTO();
        try {
            auditConfigResultDTO = selectByCondition(auditConfigInDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        return auditConfigResultDTO;
    }

    /**
     * Returns true when the current user holds either the super audit role or any node role of
     * this audit type. It returns false when no user id can be read, and throws error 060028 for a
     * null type once the roles have been fetched.
     */
    @Override
    public boolean hasAuditSetting(Integer auditCfgType) {
        Long userId = null;
        try {
            userId = UserContainer.getUserInfo().getUserId();
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
        }
        if (userId == null) {
            return false;
        }

        List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> roleIdList = ouserServiceFacade.queryUserRoleInfo(UserContainer.getUserInfo().getUserId(), SystemContext.getCompanyId());

        if (auditCfgType == null) {
            //"审核类型无效"
            throw OdyExceptionFactory.businessException("060028");
        }
        AuditConfigDTO auditConfigDTO = getAuditConfigByType(auditCfgType);
        // A super role id of null or 0 means there is no super auditor, so this check is skipped.
        if (auditConfigDTO != null && auditConfigDTO.getSuperAuditRoleId() != null && auditConfigDTO.getSuperAuditRoleId() != 0) {
            for (UserRoleQueryUserRoleListByUserIdAndRoleIdResponse userInfo : roleIdList) {
                if (userInfo.getRoleId().equals(auditConfigDTO.getSuperAuditRoleId())) {
                    return true;
                }
            }
        }

        if (auditConfigDTO != null && CollectionUtils.isNotEmpty(auditConfigDTO.getNodeConfigList())) {
            for (AuditNodeConfigDTO auditNodeConfigDTO : auditConfigDTO.getNodeConfigList()) {
                // Nodes whose role id is 0 are skipped as having no assigned role.
                if (auditNodeConfigDTO.getNodeRoleId() != 0) {
                    for (UserRoleQueryUserRoleListByUserIdAndRoleIdResponse userInfo : roleIdList) {
                        if (userInfo.getRoleId().equals(auditNodeConfigDTO.getNodeRoleId())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public String selectAuditConfig(String configyKey) {
        return oscServiceFacade.getOPPConfigValue(configyKey);
    }

    /**
     * Returns the role name of level 1, or an empty string when there is no config or the super
     * role id is 0. It returns null if any step throws. A null super role id is not equal to 0, so
     * it still leads to the level-1 lookup.
     */
    @Override
    public String getFirstAuditRoleName(int auditCfgType) {
        try {
            String firstAuditRoleName = "";
            AuditConfigDTO auditConfigDTO = getAuditConfigByType(auditCfgType);
            if (auditConfigDTO == null) {
                firstAuditRoleName = "";
            } else if (Long.valueOf(0L).equals(auditConfigDTO.getSuperAuditRoleId())) {
                firstAuditRoleName = "";
            } else {

                // The node name is only taken when non-null, so a missing level 1 gives the empty
                // default name.
                firstAuditRoleName = String.valueOf(getRoleInfoByAuditLevel(1, auditConfigDTO).get("roleName"));
            }

            return firstAuditRoleName;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Sets isAudit on each item to 1 (may audit) or -1 (may not). Missing arguments, a non-list,
     * an empty list or more than 500 items leave every item untouched, and any reflection or
     * lookup error is logged without rethrowing.
     */
    @Override
    public void isShowAuditBtn(Object showList, int auditCfgType, String auditStatusMethodName, Integer auditStaus) {
        try {
            if (showList == null || auditCfgType < 0 || StringUtils.isEmpty(auditStatusMethodName) || auditStaus == null) {
                return;
            }

            if (!(showList instanceof List)) {
                return;
            }

            List auditlist = (List) showList;
            if (CollectionUtils.isEmpty(auditlist)) {
                log.debug("isShowAuditBtn objList is empty!");
                return;
            }

            if (auditlist.size() > 500) {
                log.info("isShowAuditBtn objList size is too long !");
                return;
            }

            // All items are treated as the first item's class; the lookups throw, and so end in
            // the catch block, when that class lacks setIsAudit(Integer), the status getter or
            // getAuditLevel.
            Class auditBeanClass = auditlist.get(0).getClass();

            // 通过setIsAudit()方法为列表每一项设置审核按钮状态
            Method setShowBtnMethod = auditBeanClass.getMethod("setIsAudit", Integer.class);

            //  根据审核状态对实体进行过滤：只有状态等于auditStaus的可审核
            Method getAuditStatusMethod = auditBeanClass.getMethod(auditStatusMethodName);

            //  根据getLevle对实体剩余的实体进行过滤：只有配置当前登陆用户的相同层级的用户可审核
            Method getAuditLevelMethod = auditBeanClass.getMethod("getAuditLevel");

            // Derives the field from the getter name, e.g. "getAuditStatus" becomes "AuditStatus"
            // and then "auditStatus". getDeclaredField only sees fields declared on that exact
            // class.
            String auditStatusFieldName = auditStatusMethodName.replaceFirst("get", "");
            auditStatusFieldName = Character.toLowerCase(auditStatusFieldName.charAt(0)) + auditStatusFieldName.substring(1);
            Field getAuditStatusFiled = auditBeanClass.getDeclaredField(auditStatusFieldName);
            if (setShowBtnMethod == null || getAuditStatusFiled == null || getAuditStatusMethod == null) {
                log.error("isAudit method、filed is null !");
                return;
            }

            // 获取规则、判断该配置是否为空
            boolean isExistConfig = true;
            // With no config, or a super role id of 0, auditing is unrestricted: every item whose
            // status matches is marked 1.
            AuditConfigDTO auditConfigDTO = getAuditConfigByType(auditCfgType);
            Long superAuditRoleId = 0L;
            if (auditConfigDTO == null || superAuditRoleId.equals(auditConfigDTO.getSuperAuditRoleId())) {

                log.debug("isAudit auditConfigDTO is null ; auditCfgType=" + auditCfgType);
                isExistConfig = false;
            }

            boolean isSuperAudit = isSuperAuditByUserInfo(auditConfigDTO);
            // Level keys are strings, so the item level is compared through String.valueOf. The
            // map always holds "0", so level-0 items are open to any user.
            Map userAuditLevelMap = getUserAuditLevelByUserInfo(auditConfigDTO);

            for (Object auditBean : auditlist) {
                int isShowAuditBtn = -1;
                //   根据审核状态对实体进行过滤：只有状态等于auditStaus的可审核
                Object currentAuditStatus = getAuditStatusMethod.invoke(auditBean);
                //  根据getLevle对实体剩余的实体进行过滤：只有配置当前登陆用户的相同层级的用户可审核
                Object currentLevel = getAuditLevelMethod.invoke(auditBean);
                if (currentAuditStatus != null && currentAuditStatus.equals(auditStaus)) {
                    if (currentAuditStatus != null && currentAuditStatus.equals(auditStaus)) {
                        if (!isExistConfig) {
                            isShowAuditBtn = 1;
                        } else if (isExistConfig && (isSuperAudit == true || userAuditLevelMap.containsKey(String.valueOf(currentLevel)))) {
                            isShowAuditBtn = 1;
                        }
                    }
                } else {
                    isShowAuditBtn = -1;
                }
                setShowBtnMethod.invoke(auditBean, isShowAuditBtn);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Works out, for each item, the result of one audit step without changing the items. Items are
     * only read through getId and getAuditLevel, and the result is an AuditResultDTO holding the
     * item's id, the next level and role name, or a finished flag.
     */
    @Override
    public List<AuditResultDTO> batchAuidt(Object objList, int auditCfgType, String logModel,
                                           boolean isAuditPass, String auditRemark) throws Exception {

        List resultList = new ArrayList();
        List auditList = new ArrayList();
        if (objList == null) {
            return resultList;
        }
        if (objList instanceof List) {
            auditList = (List) objList;
        }

        if (CollectionUtils.isEmpty(auditList)) {
            log.debug("batchAuidt objList is emty!");
            return resultList;
        }

        Class auditBeanClass = auditList.get(0).getClass();
        //  获取实体id
        Method getIdMethod = auditBeanClass.getMethod("getId");
        //  根据getLevle对实体剩余的实体进行过滤：只有配置当前登陆用户的相同层级的用户可审核
        Method getAuditLevelMethod = auditBeanClass.getMethod("getAuditLevel");

        // The two setters must exist on the item class or getMethod throws, even though results
        // are returned in AuditResultDTO rather than written to the items.
        Method setAuditLevelMethod = auditBeanClass.getMethod("setAuditLevel", Integer.class);

        Method setAuditLevelNameMethod = auditBeanClass.getMethod("setAuditLevelName", String.class);

        if (getIdMethod == null || getAuditLevelMethod == null || setAuditLevelMethod == null || setAuditLevelNameMethod == null) {
            log.error("batchAuidt method、filed is null !");
            return resultList;
        }

        // 获取审核规则、一级\中间\最终确认人
        AuditConfigDTO auditConfigDTO = getAuditConfigByType(auditCfgType);

        // Computed once for the whole batch, since the user's roles do not change between items.
        boolean isSuperAudit = isSuperAuditByUserInfo(auditConfigDTO);
        List<Long> idlist = new ArrayList();

        for (Object auditBean : auditList) {
            AuditResultDTO auditResultDTO = new AuditResultDTO();
            auditResultDTO.setIsAuditFinish(false);
            auditResultDTO.setId((Long) getIdMethod.invoke(auditBean));
            Object currentAuditLevel = getAuditLevelMethod.invoke(auditBean);

            if (isAuditPass) {
                // getAuditLevel must return an Integer and getId a Long, or the casts fail.
                // Example: with three nodes, level 1 passes to 2 with level 2's role name, while
                // level 3 gives -1 and finishes.
                int nextLevel = getNextLevel(auditConfigDTO, (Integer) currentAuditLevel);
                // A super auditor's approval, or an approval with no further level, finishes the
                // audit at once.
                if (isSuperAudit == false && nextLevel != -1) {
                    String nextAuditRoleName = String.valueOf(getRoleInfoByAuditLevel(nextLevel, auditConfigDTO).get("roleName"));
                    auditResultDTO.setAuditLevel(nextLevel);
                    auditResultDTO.setAuditLevelName(nextAuditRoleName);
                } else {
                    auditResultDTO.setIsAuditFinish(true);
                }
            } else {
                // A rejection always ends the process, whatever the current level.
                auditResultDTO.setIsAuditFinish(true);
            }
            resultList.add(auditResultDTO);
        }
        return resultList;
    }

    /**
     * @param auditConfigOutDTO
     * @return
     */
    private boolean isSuperAuditByUserInfo(AuditConfigDTO auditConfigOutDTO) {
        // True only when one of the current user's roles in the current company equals the
        // config's super audit role id; no roles or no config gives false.
        boolean result = false;
        long companyId = SystemContext.getCompanyId();

        List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> roleIdList = ouserServiceFacade.queryUserRoleInfo(UserContainer.getUserInfo().getUserId(), companyId);
        if (CollectionUtils.isEmpty(roleIdList)) {
            return result;
        }
        if (null == auditConfigOutDTO) {
            return result;
        }
        if (!CollectionUtils.isEmpty(roleIdList)) {
            for (int i = 0; i < roleIdList.size(); i++) {
                Long roleId = roleIdList.get(i).getRoleId();
                if (roleId.equals(auditConfigOutDTO.getSuperAuditRoleId())) {
                    result = true;
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Returns the levels the current user may audit, as string keys with empty values. Example:
     * roles {5,7} with nodes level 1 → role 7 and level 2 → role 9 give {"0","1"}.
     */
    private Map<String, String> getUserAuditLevelByUserInfo(AuditConfigDTO auditConfigOutDTO) {
        Map resultLevelMap = new HashMap();
        // "0" is always present, so an item at level 0 is allowed even when the user has no roles
        // or there is no config.
        resultLevelMap.put("0", "");
        long companyId = SystemContext.getCompanyId();
        Long userId = null;
        try {
            userId = UserContainer.getUserInfo().getUserId();
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
        }
        if (userId == null) {
            return resultLevelMap;
        }
        List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> roleIdList = ouserServiceFacade.queryUserRoleInfo(UserContainer.getUserInfo().getUserId(), companyId);
        if (CollectionUtils.isEmpty(roleIdList)) {
            return resultLevelMap;
        }
        if (null == auditConfigOutDTO) {
            return resultLevelMap;
        }
        List<AuditNodeConfigDTO> nodeList = auditConfigOutDTO.getNodeConfigList();
        if (!CollectionUtils.isEmpty(roleIdList) && !CollectionUtils.isEmpty(nodeList)) {
            for (int i = 0; i < roleIdList.size(); i++) {
                Long roleId = roleIdList.get(i).getRoleId();
                for (AuditNodeConfigDTO auditNodeConfigDTO : nodeList) {
                    if (roleId.equals(auditNodeConfigDTO.getNodeRoleId())) {
                        resultLevelMap.put(String.valueOf(auditNodeConfigDTO.getNodeLevel()), "");
                    }
                }
            }
        }
        return resultLevelMap;
    }

    /**
     * Returns a map holding "roleName" and "roleId". Level 0 gives the super audit role's id and
     * name. Other levels give the name of the first node with that level and a non-null name, with
     * roleId left at 0. Null inputs, an unknown level or an error all return the defaults "" and
     * 0.
     */
    public Map getRoleInfoByAuditLevel(Integer auditLevel, AuditConfigDTO auditConfigOutDTO) {
        String roleName = "";
        Long roleId = 0L;

        Map resultMap = new HashMap();
        resultMap.put("roleName", roleName);
        resultMap.put("roleId", roleId);

        try {
            if (null == auditConfigOutDTO || auditLevel == null) {
                return resultMap;
            }
            if (auditLevel == 0) {
                roleId = auditConfigOutDTO.getSuperAuditRoleId();
                roleName = auditConfigOutDTO.getSuperAuditRoleName();
            } else {
                List<AuditNodeConfigDTO> nodeList = auditConfigOutDTO.getNodeConfigList();
                if (!CollectionUtils.isEmpty(nodeList)) {
                    for (AuditNodeConfigDTO auditNodeConfigDTO : nodeList) {
                        if (auditLevel.equals(auditNodeConfigDTO.getNodeLevel()) && auditNodeConfigDTO.getNodeRoleName() != null) {
                            roleName = String.valueOf(auditNodeConfigDTO.getNodeRoleName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        resultMap.put("roleName", roleName);
        resultMap.put("roleId", roleId);
        return resultMap;
    }

    /**
     * Returns the level after cureentLevel, or -1 when there is none. With three nodes, 0 → 1 and
     * 2 → 3, but 3 → -1. It also returns -1 for a null config or level, or an empty node list.
     */
    private Integer getNextLevel(AuditConfigDTO autAuditConfigDTO, Integer cureentLevel) {
        Integer nextLevel = -1;
        if (autAuditConfigDTO == null || cureentLevel == null) {
            return nextLevel;
        }

        List<AuditNodeConfigDTO> nodeList = autAuditConfigDTO.getNodeConfigList();
        if (!CollectionUtils.isEmpty(nodeList)) {
            Integer maxLevel = nodeList.size();
            // The node count serves as the top level, which holds because saved node levels run
            // from 1 to the list size.
            if (cureentLevel >= maxLevel) {
                return nextLevel;
            } else {
                nextLevel = cureentLevel + 1;
            }
        }

        return nextLevel;
    }

    public interface LogType {
        int AUDIT = 1,

        NOT_AUDIT = 2;
    }

}
