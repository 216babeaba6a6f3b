/*
 * Serves invoice records over HTTP: paged invoice and invoice-item queries, a single-invoice
 * lookup, save, update together with items, audit, removal, and amount totals, all delegated to
 * InvoiceManage. Each handler runs inside a try block. A missing session user yields a
 * session-timeout failure, and any exception is logged through OdyExceptionFactory and the class
 * logger, then returned as a failure carrying the exception message. The invoice list and the
 * amount total are limited to the session's merchant ids, which are written into the request
 * before the manager call, and saveInvoice stamps the session user's id on the invoice.
 */
package com.calvatro.finance.web.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.invoice.InvoiceManage;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceItemDTO;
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
@RequestMapping("invoiceManage")
public class InvoiceManageController extends BaseAction {

    @Autowired
    private InvoiceManage invoiceManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * Used only in the catch blocks, next to OdyExceptionFactory.log, so each caught failure is
     * logged by both with its stack trace.
     */
    private static final transient Logger log = LogUtils.getLogger(InvoiceManageController.class);


    /**
     * 分页 查询发票列表
     */
    @PostMapping("/queryInvoiceListWithPage")
    @ResponseBody
    public Object queryInvoiceListWithPage(@RequestBody PagerRequestVO<InvoiceDTO> queryInvoiceInputDTO) {
        // Exceptions from the session lookup, the request body or the manager all land in the
        // catch below and come back as a failure response instead of propagating.
        try {
            //商户id权限验证
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                // The session's merchant ids replace any the caller sent, so the manager is asked
                // only for authorised merchants. If getObj returns null, this call throws, and the
                // catch turns that into a failure response.
                queryInvoiceInputDTO.getObj().setMerchantIds(authMerchantIds);
            } else {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            PageResult<InvoiceDTO> pageResult = invoiceManage.queryInvoiceListPage(queryInvoiceInputDTO);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }


    /**
     * 查询发票信息
     */
    @PostMapping("/queryInvoice")
    @ResponseBody
    public Object queryInvoice(@RequestBody InvoiceDTO invoiceDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }else {
                //获取某一张发票信息
                List<InvoiceDTO> pageResult = invoiceManage.selectInvoiceListByParam(invoiceDTO);

                // An empty result yields a failure whose message is the enum's name. Otherwise
                // only element 0 is used, so when several invoices match, the rest are dropped and
                // the pick follows the manager's ordering.
                if(!pageResult.isEmpty()){
                    InvoiceDTO dto = pageResult.get(0);
                    //根据枚举类型buyerType赋予不同的值
                    if (dto.getBuyerType()!=null&&dto.getBuyerType() == 1){
                        // buyerType is a reference type, so the null test runs before the numeric
                        // comparison. A value of 1 gets the individual label and 2 gets the
                        // enterprise label; any other value, e.g. 3, leaves buyerTypeText as the
                        // manager returned it.
                        dto.setBuyerTypeText("个人");
                    }else if (dto.getBuyerType()!=null&&dto.getBuyerType() == 2){
                        dto.setBuyerTypeText("企业");
                    }
                    return successReturnObject(dto);
                }
                else {
                    return failReturnObject(FinExceptionEnum.ERR_INVOICE_QUERY.getName());
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }

    }

    /**
     * 分页查询发票明细
     *
     * @param queryInvoiceItemInputDTO
     */
    @PostMapping("/queryInvoiceDetailsWithPage")
    @ResponseBody
    public Object queryInvoiceItemListWithPage(@RequestBody PagerRequestVO<InvoiceItemDTO> queryInvoiceItemInputDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // No merchant scoping is added to item queries; the pager goes to the manager as
            // received.
            PageResult<InvoiceItemDTO> pageResult = invoiceManage.queryInvoiceItemListPage(queryInvoiceItemInputDTO);

            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 保存发票信息
     *
     * @param invoiceDTO
     */
    @PostMapping("/saveInvoice")
    @ResponseBody
    public Object saveInvoice(@RequestBody InvoiceDTO invoiceDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            //登录拦截
            if(userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            //放入用户id
            invoiceDTO.setUserId(userCache.getUserId());
            // The userId set just above comes from the session and overwrites any value in the
            // body before the transactional add. Whatever the add returns becomes the response
            // payload.
            return successReturnObject(invoiceManage.addInvoiceWithTx(invoiceDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * Updates an invoice together with its item rows through one transactional manager call; the
     * response is either bare success or the exception message.
     */
    @PostMapping("/updateInvoiceAndItem")
    @ResponseBody
    public Object updateInvoiceAndItem(@RequestBody InvoiceDTO invoiceDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            //更新发票和发票详情
            invoiceManage.updateInvoiceAndItemWithTx(invoiceDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 审核发票信息
     *
     * @param invoiceDTO
     */
    @PostMapping("/auditInvoice")
    @ResponseBody
    public Object auditInvoice(@RequestBody InvoiceDTO invoiceDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null ) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // The DTO reaches the transactional audit exactly as the client sent it; no session
            // data is added, unlike the qualification audit handler.
            invoiceManage.auditInvoiceWithTx(invoiceDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }


    /**
     * 删除发票
     *
     * @param invoiceDTO
     */
    @PostMapping("/removeInvoice")
    @ResponseBody
    public Object removeInvoice(@RequestBody InvoiceDTO invoiceDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null ) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // The DTO is passed to the transactional removal unchanged, and success carries no
            // payload.
            invoiceManage.removeInvoiceWithTx(invoiceDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }
    /**
     * 累加发票各状态的已开票总的开票金额
     *
     * @param invoiceDTO
     */
    @PostMapping("/sumInvoiceAmt")
    @ResponseBody
    public Object sumInvoiceAmt(@RequestBody InvoiceDTO invoiceDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }

            // The session's merchant ids replace any the client sent, so the manager is asked to
            // total only the user's merchants.
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            invoiceDTO.setMerchantIds(authMerchantIds);
            return successReturnObject(invoiceManage.sumInvoiceAmt(invoiceDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 获取发票详情总金额与开票申请总金额相等
     *
     * @param invoiceItemDTO
     */
    @PostMapping("/sumInvoiceDetailAmt")
    @ResponseBody
    public Object sumInvoiceDetailAmt(@RequestBody InvoiceItemDTO invoiceItemDTO) {
        try {
            UserInfo userCache = UserContainer.getUserInfo();
            if(userCache == null ) {
                return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
            }
           //获取发票详情总金额与开票申请总金额相等
            return successReturnObject(invoiceManage.sumInvoiceDetailAmt(invoiceItemDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }



}
