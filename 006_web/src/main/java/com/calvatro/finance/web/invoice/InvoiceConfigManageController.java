/*
 * Exposes invoice channel configuration over HTTP: paged and single lookups of a merchant's
 * invoicing channel settings, a paged list of channels, a channel's configuration entries, and
 * saving, updating and removing merchant channel settings. Every handler first reads the logged-in
 * user from UserContainer and returns a session-timeout failure when it is null. It then hands the
 * JSON body to InvoiceConfigManage and wraps the result with BaseAction's successReturnObject.
 * None of the handlers catch exceptions, so anything the manager throws leaves the method through
 * its throws clause. Only queryMerchantChannelConfig narrows its query to the merchant ids held in
 * the session.
 */
package com.calvatro.finance.web.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.invoice.InvoiceConfigManage;
import com.calvatro.finance.model.dto.invoice.InvoiceChannelConfigDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceChannelDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("invoiceConfigManage")
public class InvoiceConfigManageController extends BaseAction {

    @Autowired
    private InvoiceConfigManage invoiceConfigManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    private static final transient Logger log = LogUtils.getLogger(InvoiceConfigManageController.class);

    /**
     * 分页查询商户开票渠道配置
     *
     * @param queryInvoiceInput
     */
    @PostMapping("/queryMerchantConfigWithPage")
    @ResponseBody
    public Object queryMerchantConfigWithPage(@RequestBody PagerRequestVO<InvoiceMerchantChannelDTO> queryInvoiceInput) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        // The check only tests that a session user exists; the UserInfo is not read further. Here
        // the failure is built from the enum's code, while the other handlers pass the enum
        // itself.
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT.getCode());
        }
        // The whole PagerRequestVO, paging fields and filter object alike, goes to the manager as
        // received; no merchant restriction is added at this layer.
        PageResult<InvoiceMerchantChannelDTO> pageResult = invoiceConfigManage.queryMerchantConfigWithPage(queryInvoiceInput);
        return successReturnObject(pageResult);
    }

    /**
     * 查询商户对应开票渠道配置
     *
     * @param queryInvoiceInput
     */
    @PostMapping("/queryMerchantChannelConfig")
    @ResponseBody
    public Object queryMerchantChannelConfig(@RequestBody InvoiceMerchantChannelDTO queryInvoiceInput) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT.getCode());
        }
        // The session's merchant ids overwrite any merchantIds the caller sent, so the manager is
        // asked only about the user's own merchants; this must happen before the manager call that
        // reads the DTO.
        List<Long> authMerchantIds = SessionHelper.getMerchantIds();
        queryInvoiceInput.setMerchantIds(authMerchantIds);
        InvoiceMerchantChannelDTO invoiceMerchantChannel = invoiceConfigManage.queryMerchantChannelConfig(queryInvoiceInput);
        return successReturnObject(invoiceMerchantChannel);
    }

    /**
     * 更新商户对应开票渠道配置
     *
     * @param queryMerchantChannelInput
     */
    @PostMapping("/updateMerchantChannelConfig")
    @ResponseBody
    public Object updateMerchantChannelConfig(@RequestBody InvoiceMerchantChannelDTO queryMerchantChannelInput) throws Exception {

        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }

        // The update runs in the manager's transactional method, and the success response carries
        // no data.
        invoiceConfigManage.updateInvoiceMerchantChannelWithTx(queryMerchantChannelInput);

        return successReturnObject();
    }


    /**
     * 分页查询开票渠道信息
     *
     * @param queryInvoiceConfigInput
     */
    @PostMapping("/queryInvoiceChannelListWithPage")
    @ResponseBody
    public Object queryInvoiceChannelListWithPage(@RequestBody PagerRequestVO<InvoiceChannelDTO> queryInvoiceConfigInput) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        PageResult<InvoiceChannelDTO> pageResult = invoiceConfigManage.queryInvoiceChannelListWithPage(queryInvoiceConfigInput);
        return successReturnObject(pageResult);
    }


    /**
     * 查询开票渠道可用配置信息
     *
     * @param queryChannelConfigInput
     */
    @PostMapping("/queryInvoiceChannelConfigList")
    @ResponseBody
    public Object queryInvoiceChannelConfigList(@RequestBody InvoiceChannelConfigDTO queryChannelConfigInput) throws Exception {

        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // The result is a plain list, not a page, and an empty list is still reported as success.
        List<InvoiceChannelConfigDTO> channelConfigList = invoiceConfigManage.queryInvoiceChannelConfigList(queryChannelConfigInput);
        return successReturnObject(channelConfigList);
    }





    /**
     * 保存商户开票渠道配置
     *
     * @param queryMerchantChannelInput
     */
    @PostMapping("/saveMerchantChannelConfig")
    @ResponseBody
    public Object saveMerchantChannelConfig(@RequestBody InvoiceMerchantChannelDTO queryMerchantChannelInput) throws Exception {

        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // Unlike update and remove, save puts whatever the manager's transactional save returns
        // into the success wrapper.
        return successReturnObject( invoiceConfigManage.saveMerchantChannelConfigWithTx(queryMerchantChannelInput)
        );
    }

    /**
     * 删除商户开票渠道配置
     *
     * @param deleteMerchantChannelInput
     */
    @PostMapping("/removeMerchantChannelConfig")
    @ResponseBody
    public Object removeMerchantChannelConfig(@RequestBody InvoiceMerchantChannelDTO deleteMerchantChannelInput) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null ) {
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }

        // The DTO goes to the transactional remove with no field checks here, and success carries
        // no payload.
        invoiceConfigManage.removeMerchantChannelConfigWithTx(deleteMerchantChannelInput);
        return successReturnObject();
    }

}
