/*
 * Manages invoice header (抬头) records over HTTP through InvoiceQualificationManage: a paged list
 * scoped to the session's merchant ids, a single lookup, audit, delete, and a save that adds or
 * updates. The handlers differ in error handling. The list and audit handlers catch every
 * exception and return its message as a failure, while the others declare throws Exception and let
 * manager errors propagate. The audit handler stamps the session user and the current time on the
 * DTO. Save checks invoiceDrawerId and composes the register address before it chooses add or
 * update by whether id is null.
 */
package com.calvatro.finance.web.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.invoice.qualification.InvoiceQualificationManage;
import com.calvatro.finance.model.dto.invoice.InvoiceQualificationDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("invoiceQualificationManage")
public class QualificationManageController extends BaseAction {

    @Autowired
    private InvoiceQualificationManage invoicequalificationManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    private static final transient Logger log = LogUtils.getLogger(InvoiceManageController.class);


    /**
     * 分页 查询抬头列表
     */
    @PostMapping("/queryQualificationList")
    @ResponseBody
    public Object queryQualificationList(@RequestBody PagerRequestVO<InvoiceQualificationDTO> queryQualificationInputDTO) {
        try {
            //商户id权限验证
            if (!UserContainer.isLogin()) {
                // Without a login this throws a business exception built from the code string, and
                // the catch below turns it into a failure response carrying that exception's
                // message.
                throw OdyExceptionFactory.businessException("060517");
            }
            // The merchant ids are passed to the manager as a separate argument instead of being
            // written into the DTO.
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            return successReturnObject(invoicequalificationManage.queryQualificationWithPage(queryQualificationInputDTO, authMerchantIds));

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }


    /**
     * 查询抬头信息
     *
     * @param queryQualificationInputDTO
     */
    @PostMapping("/getInvoiceQualification")
    @ResponseBody
    public Object getInvoiceQualification(@RequestBody InvoiceQualificationDTO queryQualificationInputDTO) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // No merchant scoping is applied to the single lookup, and no exception is caught here.
        return successReturnObject(invoicequalificationManage.getQualificationInfo(queryQualificationInputDTO));
    }

    /**
     * 审核抬头信息
     *
     * @param auditQualificationInputDTO
     */
    @PostMapping("/auditQualification")
    @ResponseBody
    public Object auditQualification(@RequestBody InvoiceQualificationDTO auditQualificationInputDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null ) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // The auditor's name and id and the server's current time overwrite whatever the body
            // carried, so the audit records the session user; they must be set before the
            // transactional audit call reads the DTO.
            auditQualificationInputDTO.setAuditUsername(userCache.getUsername());
            auditQualificationInputDTO.setAuditTime(new Date());
            auditQualificationInputDTO.setAuditUserid(userCache.getUserId());
            invoicequalificationManage.auditQualificationWithTx(auditQualificationInputDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 删除抬头信息
     *
     * @param auditQualificationInputDTO
     */
    @PostMapping("/removeQualification")
    @ResponseBody
    public Object removeQualification(@RequestBody InvoiceQualificationDTO auditQualificationInputDTO) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // The DTO goes straight to the transactional delete as sent; exceptions propagate to the
        // caller.
        invoicequalificationManage.deleteQualificationWithTx(auditQualificationInputDTO);
        return successReturnObject();
    }




    /**
     * 修改或者新增抬头信息
     *
     * @param saveQualificationInputDTO
     */
    @PostMapping("/saveQualification")
    @ResponseBody
    public Object saveQualification(@RequestBody InvoiceQualificationDTO saveQualificationInputDTO) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // A missing invoiceDrawerId rejects the request through returnFail with a fixed message,
        // before any address composition or persistence.
        if (saveQualificationInputDTO == null || saveQualificationInputDTO.getInvoiceDrawerId() == null) {
            return returnFail("查询参数缺失");
        }
        //将地址组成详细信息
        saveQualificationInputDTO.setRegisterAddressWithAddressInfo();

        // The register address is composed before this branch, so both paths persist it. A null id
        // routes to add; any set id, e.g. 15, routes to update.
        if (saveQualificationInputDTO.getId() == null) {
            invoicequalificationManage.addQualificationWithTx(saveQualificationInputDTO);
        } else {
            invoicequalificationManage.updateQualificationWithTx(saveQualificationInputDTO);
        }

        return successReturnObject();
    }



}
