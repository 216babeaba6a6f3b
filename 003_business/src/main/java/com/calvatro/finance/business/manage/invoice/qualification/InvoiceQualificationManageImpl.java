/*
 * Manages invoice qualifications: paged and plain list queries, single lookup, add, edit, audit
 * and delete. Every read goes through InvoiceQualificationMapper.queryQualificationsByParam with a
 * DTO used as the filter. List results then pass through handlerOutputDTO, which fills dictionary
 * texts and has AuditConfigManage set the audit button flags. Writes copy the DTO into an
 * InvoiceQualificationPO before the mapper call. Audit status 2 is the approved state, which
 * blocks edit and delete; 3 is stored on rejection; and 1 is stored when an audit flow applies or
 * a record is edited. getAuditType turns drawerType into the audit config type used by add, audit
 * and the output marking.
 */
package com.calvatro.finance.business.manage.invoice.qualification;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.common.audit.AuditConfigManage;
import com.calvatro.finance.business.manage.invoice.ValidationUtils;
import com.calvatro.finance.business.mapper.invoice.qualification.InvoiceQualificationMapper;
import com.calvatro.finance.model.dto.common.audit.AuditConfigDTO;
import com.calvatro.finance.model.dto.common.audit.AuditNodeConfigDTO;
import com.calvatro.finance.model.dto.common.audit.AuditResultDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceQualificationDTO;
import com.calvatro.finance.model.po.invoice.qualification.InvoiceQualificationPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.AuthCustomerDTO;
import com.calvatro.user.client.model.dto.CustomerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceQualificationManageImpl implements InvoiceQualificationManage {
    @Autowired
    InvoiceQualificationMapper qualificationMapper;
    /**
     * Supplies the audit flow: its config lookup, batch audit steps and the audit button flags.
     */
    @Resource(name = "auditConfigManage")
    private AuditConfigManage auditConfigManage;

    /**
     * Validates the pager and filter and scopes the filter to merchant ids before running the
     * paged query. For drawerType 1 no merchant scoping is done. Type 2 uses authMerchantIds
     * directly. Types 4, 5 and 6 take the current employee's authorized customers whose
     * customerType equals the drawerType. This method returns null, not an empty page, when a type
     * other than 1 ends up with no merchant ids.
     */
    @Override
    public PageResult<InvoiceQualificationDTO> queryQualificationWithPage(PagerRequestVO<InvoiceQualificationDTO> pagerRequest, List<Long> authMerchantIds) throws Exception {
        if (pagerRequest == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        if (pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        InvoiceQualificationDTO queryQualification = pagerRequest.getObj();
        if (queryQualification == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        if (queryQualification.getDrawerType() == null) {
            throw OdyExceptionFactory.businessException("060424");
        }
        // authMerchantIds must be non-empty for every drawerType other than 1, even for types 4 to
        // 6, which ignore them and read the employee's customers instead.
        if (queryQualification.getDrawerType() != 1 && CollectionUtils.isEmpty(authMerchantIds)) {
            throw OdyExceptionFactory.businessException("060425");
        }
        if (queryQualification.getDrawerType() == 2) {
            queryQualification.setMerchantIds(authMerchantIds);
        } else if (queryQualification.getDrawerType() != 1) {
            //从当前用户的授权客户中取出与抬头类型相同的客户id
            CustomerInfo customerInfo = EmployeeContainer.getCustomerInfo();
            List<AuthCustomerDTO> authCustomerList = customerInfo.getAuthCustomerList();
            List<Long> merchantIds = new ArrayList<>();
            if(CollectionUtils.isEmpty(authCustomerList)){
                // An employee with no authorized customers gets null instead of a page.
                return null;
            }
            // For example, with drawerType 5 and authorized customers of types 4, 5 and 5, two
            // customer ids are collected. Any other type falls through with an empty list.
            switch (queryQualification.getDrawerType()) {
                case 4:
                    for (AuthCustomerDTO customerOut : authCustomerList) {
                        if (Objects.equals(Integer.valueOf(4), customerOut.getCustomerType())) {
                            merchantIds.add(customerOut.getCustomerId());
                        }
                    }
                    break;
                case 5:
                    for (AuthCustomerDTO customerOut : authCustomerList) {
                        if (Objects.equals(Integer.valueOf(5), customerOut.getCustomerType())) {
                            merchantIds.add(customerOut.getCustomerId());
                        }
                    }
                    break;
                case 6:
                    for (AuthCustomerDTO customerOut : authCustomerList) {
                        if (Objects.equals(Integer.valueOf(6), customerOut.getCustomerType())) {
                            merchantIds.add(customerOut.getCustomerId());
                        }
                    }
                    break;
            }
            queryQualification.setMerchantIds(merchantIds);
        }
        // This catches drawerType 3 or any unlisted type, whose merchant list was left empty
        // above, and types 2 and 4 to 6 when no id matched.
        if (CollectionUtils.isEmpty(queryQualification.getMerchantIds()) && queryQualification.getDrawerType() != 1) {
            return null;
        }
        //date处理
        queryQualification.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(queryQualification.getAuditTimeStart()));
        queryQualification.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(queryQualification.getAuditTimeEnd()));
        queryQualification.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryQualification.getCreateTimeStart()));
        queryQualification.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryQualification.getCreateTimeEnd()));

        // PageHelper.startPage applies to the next query run on this thread, so it must come
        // directly before the mapper call. The list the mapper returns is then a Page that carries
        // the total row count.
        PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
        Page<InvoiceQualificationDTO> page = (Page<InvoiceQualificationDTO>) qualificationMapper.queryQualificationsByParam(queryQualification);
        // handlerOutputDTO takes the audit type from the first row's drawerType and uses it for
        // the whole page.
        List<InvoiceQualificationDTO> outputList = handlerOutputDTO(page.getResult());
        PageResult<InvoiceQualificationDTO> pageResult = new PageResult<>();
        pageResult.setTotal((int) page.getTotal());
        pageResult.setListObj(outputList);

        return pageResult;
    }

    /**
     * This is the same filter query without paging, merchant scoping or the drawerType checks; it
     * returns whatever the mapper finds, after output handling.
     */
    @Override
    public List<InvoiceQualificationDTO> queryQualificationList(InvoiceQualificationDTO queryQualification) throws Exception {
        if (queryQualification == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        queryQualification.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(queryQualification.getAuditTimeStart()));
        queryQualification.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(queryQualification.getAuditTimeEnd()));
        queryQualification.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryQualification.getCreateTimeStart()));
        queryQualification.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryQualification.getCreateTimeEnd()));
        List<InvoiceQualificationDTO> resultQualification = qualificationMapper.queryQualificationsByParam(queryQualification);
        List<InvoiceQualificationDTO> outputList = handlerOutputDTO(resultQualification);
        return outputList;
    }

    /**
     * checkDeleteUpdateCondition first requires exactly one stored record with this id that is not
     * already status 2. Status 2 in the request sends the record through batchAuidt: a finished
     * flow stores status 2, and an unfinished one only moves the audit level and level name. Any
     * other status is treated as a rejection and stores 3.
     */
    @Override
    public void auditQualificationWithTx(InvoiceQualificationDTO request) throws Exception {
        checkDeleteUpdateCondition(request);
        if (request.getAuditStatus() == null) {
            throw OdyExceptionFactory.businessException("060086");
        }
        // A rejection (status 3) must carry a remark. Other non-2 values are rejected as well but
        // skip this check.
        if (request.getAuditStatus() == 3 && request.getAuditRemark() == null) {
            throw OdyExceptionFactory.businessException("060087");
        }
        //审核数据填入
        InvoiceQualificationPO audit = new InvoiceQualificationPO();
        audit.setId(request.getId());

        audit.setAuditTime(request.getAuditTime());
        audit.setAuditUserid(request.getAuditUserid());
        audit.setAuditUsername(request.getAuditUsername());
        if (request.getAuditStatus() == 2) {
            List<InvoiceQualificationPO> invoiceQualificationList = new ArrayList<>();
            invoiceQualificationList.add(audit);
            // The audit type comes from the request's drawerType, not from the stored record.
            // Switching on a null Integer in getAuditType throws NullPointerException.
            Integer auditType = getAuditType(request.getDrawerType());
            List<AuditResultDTO> resultList = auditConfigManage.batchAuidt(invoiceQualificationList, auditType, "INVOICE_QUALIFICATION", true, "");
            AuditResultDTO result = resultList.get(0);
            // The result is applied only when the returned id matches this record. Otherwise just
            // the audit time and user are written.
            if (result.getId().longValue() == audit.getId().longValue()) {
                if (result.getIsAuditFinish()) {
                    audit.setAuditStatus(2);
                } else {
                    audit.setAuditLevel(result.getAuditLevel());
                    audit.setAuditLevelName(result.getAuditLevelName());
                }
            }
        } else {
            //驳回
            audit.setAuditStatus(3);
            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "审核");
            LogHelper.logOperation("审核驳回原因" + request.getAuditRemark(), "InvoiceQualification", audit.getId().toString(), context);
        }
        qualificationMapper.updateQualificationByParam(audit);
    }

    /**
     * After validation and the existence and not-approved checks, the stored record is read again.
     * Any status other than 1 is reset to 1, so an edited record re-enters audit; since status 2
     * was already refused, in practice this resets rejected records.
     */
    @Override
    public void updateQualificationWithTx(InvoiceQualificationDTO request) throws Exception {
        checkQualificationParam(request);
        checkDeleteUpdateCondition(request);
        InvoiceQualificationDTO query = new InvoiceQualificationDTO();
        query.setId(request.getId());
        InvoiceQualificationDTO result = getQualificationInfo(query);
        //编辑流程重走
        if (result.getAuditStatus() != 1) {
            request.setAuditStatus(1);
        } else {
            request.setAuditStatus(result.getAuditStatus());
        }
        InvoiceQualificationPO qualification = new InvoiceQualificationPO();
        // BeanUtils.copyProperties copies every matching property, so the whole request, status
        // included, reaches updateQualification.
        BeanUtils.copyProperties(request, qualification);
        qualificationMapper.updateQualification(qualification);
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        LogHelper.logOperation("编辑发票资质,", "InvoiceQualification", request.getId().toString(), context);
    }

    /**
     * A drawer that already has any qualification gets the first existing id back, and nothing is
     * inserted. Otherwise a new record is built: the id comes from SEQUtil, flowNo from DBAspect
     * and companyId from SystemContext. Its status is 1 when the audit config has a super audit
     * role or a level-1 node with a role, and 2 otherwise.
     */
    @Override
    public Long addQualificationWithTx(InvoiceQualificationDTO request) throws Exception {
        Long id = null;
        checkQualificationParam(request);
        //防止重复添加同一个抬头
        InvoiceQualificationDTO query = new InvoiceQualificationDTO();
        query.setInvoiceDrawerId(request.getInvoiceDrawerId());
        // The filter holds only invoiceDrawerId, so the duplicate check ignores every other field.
        List<InvoiceQualificationDTO> invoiceQualificationList = qualificationMapper.queryQualificationsByParam(query);
        if (CollectionUtils.isNotEmpty(invoiceQualificationList)) {
            return invoiceQualificationList.get(0).getId();
        }
        id = SEQUtil.getUUID();
        request.setId(id);
        request.setIsDeleted(0);
        request.setCompanyId(SystemContext.getCompanyId());
        request.setFlowNo(DBAspect.getUUID());
        //查询有无审核流程
        int auditType = getAuditType(request.getDrawerType());
        AuditConfigDTO auditConfig = auditConfigManage.getAuditConfigByType(auditType);
        boolean existSetting = false;
        if (auditConfig != null && auditConfig.getSuperAuditRoleId() != 0) {
            existSetting = true;
        }
        if (auditConfig != null && CollectionUtils.isNotEmpty(auditConfig.getNodeConfigList())) {
            for (AuditNodeConfigDTO auditNodeConfigDTO : auditConfig.getNodeConfigList()) {
                // Only level-1 nodes with a non-zero role count. If several match, the last one's
                // level and role name remain. For example, nodes (level 1, role 0) and (level 1,
                // role 7) give existSetting true with the second node's name.
                if (auditNodeConfigDTO.getNodeRoleId() != 0 && auditNodeConfigDTO.getNodeLevel() == 1) {
                    existSetting = true;
                    request.setAuditLevel(auditNodeConfigDTO.getNodeLevel());
                    request.setAuditLevelName(auditNodeConfigDTO.getNodeRoleName());
                }
            }
        }
        if (existSetting) {
            request.setAuditStatus(1);
        } else {
            request.setAuditStatus(2);
        }

        InvoiceQualificationPO qualification = new InvoiceQualificationPO();
        BeanUtils.copyProperties(request, qualification);
        qualificationMapper.insert(qualification);
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        LogHelper.logOperation("新增发票资质,", "InvoiceQualification", request.getId().toString(), context);
        // A new record returns the generated id. The duplicate path above returns the existing id
        // instead.
        return id;
    }

    /**
     * Deletion is allowed only for status 1 or 3. Status 2 is already refused by
     * checkDeleteUpdateCondition, and any other status value fails with 060426.
     */
    @Override
    public void deleteQualificationWithTx(InvoiceQualificationDTO request) throws Exception {
        if (request == null || request.getId() == null) {
            throw OdyExceptionFactory.businessException("060028");
        }
        checkDeleteUpdateCondition(request);
        // The whole request is used as the filter here, so fields set besides id also narrow the
        // match.
        InvoiceQualificationDTO result = getQualificationInfo(request);
        if (!(result.getAuditStatus() == 3 || result.getAuditStatus() == 1)) {
            throw OdyExceptionFactory.businessException("060426");
        }
        qualificationMapper.removeQualification(request.getId());
    }

    /**
     * Throws when the filter matches more than one row and returns null when it matches none. Only
     * a single match gets its dictionary texts filled; no audit button flags are set here.
     */
    @Override
    public InvoiceQualificationDTO getQualificationInfo(InvoiceQualificationDTO queryQualification) throws Exception {
        if (queryQualification == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        List<InvoiceQualificationDTO> resultQualification = qualificationMapper.queryQualificationsByParam(queryQualification);
        // An empty filter matches every row, so this lookup only suits filters that identify one
        // record.
        if (resultQualification.size() > 1) {
            throw OdyExceptionFactory.businessException("060427");
        }
        if (resultQualification.size() < 1) {
            return null;
        }
        resultQualification.get(0).setAuditStatusText(DictionaryUtil.getDicValue("invoice.invoiceQualification.auditStatus",resultQualification.get(0).getAuditStatus()));
        resultQualification.get(0).setInvoiceTypeText(DictionaryUtil.getDicValue("invoice.invoiceQualification.invoiceType",resultQualification.get(0).getInvoiceType()));
        return resultQualification.get(0);
    }

    /**
     * 填充字典文本及审核按钮显示标记
     */
    private List<InvoiceQualificationDTO> handlerOutputDTO(List<InvoiceQualificationDTO> outputList) {
        if (CollectionUtils.isEmpty(outputList)) {
            return outputList;
        }
        Integer auditType = getAuditType(outputList.get(0).getDrawerType());
        for (InvoiceQualificationDTO result : outputList) {
            result.setAuditStatusText(DictionaryUtil.getDicValue("invoice.invoiceQualification.auditStatus",result.getAuditStatus()));
            result.setInvoiceTypeText(DictionaryUtil.getDicValue("invoice.invoiceQualification.invoiceType",result.getInvoiceType()));
        }
        auditConfigManage.isShowAuditBtn(outputList, auditType, "getIsDeleted", 0);
        return outputList;
    }

    /**
     * 单据编辑和删除校验
     */
    private void checkDeleteUpdateCondition(InvoiceQualificationDTO update) throws Exception {
        if (update == null) {
            throw OdyExceptionFactory.businessException("060088");
        }
        Long id = update.getId();
        if (id == null) {
            throw OdyExceptionFactory.businessException("060089");
        }
        InvoiceQualificationDTO qualification = new InvoiceQualificationDTO();
        qualification.setId(id);
        List<InvoiceQualificationDTO> resultList = qualificationMapper.queryQualificationsByParam(qualification);
        if (resultList.size() != 1) {
            throw OdyExceptionFactory.businessException("060428");
        }
        InvoiceQualificationDTO checkDTO = resultList.get(0);
        if (checkDTO.getAuditStatus() != null && checkDTO.getAuditStatus() == 2) {
            throw OdyExceptionFactory.businessException("060429");
        }
    }

    /**
     * 发票资质增加/编辑校验
     */
    private void checkQualificationParam(InvoiceQualificationDTO request) throws Exception {
        String[] necessaryFieldName1 = new String[]{"drawerType", "invoiceDrawerId", "invoiceTitle", "invoiceType"};
        ValidationUtils.checkNotNullByNecessary(request, necessaryFieldName1);
        if (request.getInvoiceType() == 2) {
            String[] necessaryFieldName2 = null;
            if (request.getDrawerType() != 1) {
                necessaryFieldName2 = new String[]{"provinceCode", "cityCode", "regionCode", "detailAddress", "registerPhone", "taxpayerIdentificationCode", "email"};
            } else {
                necessaryFieldName2 = new String[]{"provinceCode", "cityCode", "regionCode", "detailAddress", "registerPhone", "taxpayerIdentificationCode"};

            }
            ValidationUtils.checkNotNullByNecessary(request, necessaryFieldName2);
        }
    }

    /**
     * Maps drawerType to an audit config type: 1 to 2, 2 to 6, 4 to 3, 5 to 4 and 6 to 5. Any
     * other value, such as 3, returns null.
     */
    private Integer getAuditType(Integer drawerType){
        switch (drawerType) {
            case 1:
                return 2;
            case 2:
                return 6;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
        }
        return null;
    }
}
