/*
 * Spring MVC controller for purchase discount orders (扣项), covering paged listing, detail and
 * product queries, PO batch inventory lookup, draft creation, save, update, commit, audit and
 * removal. The commit, update, audit and remove handlers first stamp the request DTO with the
 * current user from UserContainer and the current time, then pass it to
 * PurchaseDiscountOrderManage. Add passes its DTO through unchanged, and draft creation calls no
 * manager at all. Replies are built by the BaseAction helpers returnSuccess, successReturnObject
 * and failReturnObject.
 */
package com.calvatro.finance.web.purchase.discount;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.business.manage.purchase.discount.PurchaseDiscountOrderManage;
import com.calvatro.finance.model.constant.purchase.DiscountOrderConst;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountProductDTO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Date;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 扣项Action层
 */
@Controller
@RequestMapping("purchaseDiscountOrderManage")
public class PurchaseDiscountOrderAction extends BaseAction {
    private static final transient Logger log = LogUtils.getLogger(PurchaseDiscountOrderAction.class);
    

    @Autowired
    private PurchaseDiscountOrderManage purchaseDiscountOrderManage;

    @Autowired
    private BatchInventoryManage batchInventoryManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 分页查询
     */
    @PostMapping(value = "/queryDiscountOrderListWithPage")
    @ResponseBody public Object queryDiscountOrderListWithPage(@RequestBody PagerRequestVO<PurchaseDiscountOrderDTO> queryDiscountOrderInputDTO) throws Exception {
        // The page from the manager is wrapped with successReturnObject, unlike the other
        // handlers, which use returnSuccess.
        PageResult<PurchaseDiscountOrderDTO> pageResult = purchaseDiscountOrderManage.queryDiscountOrderListPage(queryDiscountOrderInputDTO);
        return successReturnObject(pageResult);
    }

    /**
     * 扣项基本信息
     */
    @PostMapping(value = "/queryPurchaseDiscountOrder")
    @ResponseBody
    public Object queryPurchaseDiscountOrder(@RequestBody PurchaseDiscountOrderDTO requestDto) throws Exception {
        return returnSuccess(purchaseDiscountOrderManage.queryDiscountOrder(requestDto));
    }

    /**
     * PO单商品信息查询
     */
    @PostMapping(value = "/queryPurchaseProductList")
    @ResponseBody
    public Object queryPurchaseProductList(@RequestBody PurchaseDiscountProductDTO queryDiscountProductInputDTO) throws Exception {
        return returnSuccess(purchaseDiscountOrderManage.queryPurchaseProductList(queryDiscountProductInputDTO));
    }


    /**
     * PO/扣项单商品信息查询--批次
     */
    @PostMapping(value = "/queryFinBatchInventoryWithPage")
    @ResponseBody
    public Object queryFinBatchInventoryWithPage(@RequestBody FinBatchInventoryPO query) throws Exception {
        // A null request body is rejected with business code 060518 before any filter is forced.
        if (query == null) {
            throw OdyExceptionFactory.businessException("060518");
        }
        // These three filters overwrite whatever the client sent, so this endpoint only searches
        // PO batch inventory with inventorySumFlag 1 and moreZero true.
        query.setBillType("PO");
        query.setInventorySumFlag(1);
        query.setMoreZero(true);
        return returnSuccess(batchInventoryManage.queryBatchInventoryListWithPage(query));
    }

    /**
     * 初始化扣项单
     */
    @PostMapping(value = "/initPurchaseDiscountOrder")
    @ResponseBody
    public Object initPurchaseDiscountOrderForCreate() throws Exception {
        PurchaseDiscountOrderDTO purchaseDiscountOrder = new PurchaseDiscountOrderDTO();
        // The code is "ZR" followed by the value from DBAspect.getUUID(). Nothing is stored here;
        // the draft DTO is only returned to the caller.
        String discountCode = "ZR" +String.valueOf(DBAspect.getUUID());

        purchaseDiscountOrder.setDiscountCode(discountCode);
        purchaseDiscountOrder.setCreateTime(new Date());
        // A new draft always starts as WAIT_COMMIT, and its status text is looked up under the
        // "purchase.discountOrder.status" dictionary key.
        purchaseDiscountOrder.setStatus(DiscountOrderConst.STATUS.WAIT_COMMIT);
        // 获取当前登录人
        UserInfo userCache = UserContainer.getUserInfo();
        purchaseDiscountOrder.setCreateUsername(userCache.getUsername());
        purchaseDiscountOrder.setStatusText(DictionaryUtil.getDicValue("purchase.discountOrder.status",purchaseDiscountOrder.getStatus()));
        return returnSuccess(purchaseDiscountOrder);
    }

    /**
     * 提交扣项单
     */
    @PostMapping(value = "/commitDiscountOrder")
    @ResponseBody
    public Object commitDiscountOrder(@RequestBody PurchaseDiscountOrderDTO commitDiscountOrderInput) throws Exception {
        // 获取当前登录人
        UserInfo userCache = UserContainer.getUserInfo();
        // The server-side user and time overwrite any commit fields sent by the client before the
        // manager commits the order.
        commitDiscountOrderInput.setCommitUsername(userCache.getUsername());
        commitDiscountOrderInput.setCommitTime(new Date());
        commitDiscountOrderInput.setCommitUserid(userCache.getUserId());


        purchaseDiscountOrderManage.commitDiscountOrderWithTx(commitDiscountOrderInput);

        // 返回信息
        return returnSuccess();
    }


    /**
     * 保存添加扣项单
     */
    @PostMapping(value = "/addDiscountOrder")
    @ResponseBody
    public Object addDiscountOrder(@RequestBody PurchaseDiscountOrderDTO auditDiscountOrderInput) throws Exception {
        // The DTO is passed on as received, with no user or time stamping in this handler; the
        // manager's result is returned.
        return returnSuccess(purchaseDiscountOrderManage.addDiscountOrderWithTx(auditDiscountOrderInput));
    }

    /**
     * 保存修改扣项单及明细
     */
    @PostMapping(value = "/updateDiscountOrderAndItem")
    @ResponseBody
    public Object updateDiscountOrderAndItem(@RequestBody PurchaseDiscountOrderDTO updateDiscountOrderInput) throws Exception {
        // 获取当前登录人
        UserInfo userCache = UserContainer.getUserInfo();
        updateDiscountOrderInput.setUpdateUsername(userCache.getUsername());
        updateDiscountOrderInput.setUpdateTime(new Date());
        updateDiscountOrderInput.setUpdateUserid(userCache.getUserId());

        // The update user and time are stamped before the manager saves the order together with
        // its items.
        purchaseDiscountOrderManage.updateDiscountAndItemWithTx(updateDiscountOrderInput,true);
        return returnSuccess();
    }



    /**
     * 审核扣项单
     */
    @PostMapping(value = "/auditDiscountOrder")
    @ResponseBody
    public Object auditDiscountOrder(@RequestBody PurchaseDiscountOrderDTO auditDiscountOrderInput){
        // Any exception from stamping or auditing is caught, logged through
        // OdyExceptionFactory.log, and returned as a failReturnObject with the exception message.
        // In both outcomes the reply is built by the outer returnSuccess instead of the exception
        // being propagated.
        try {
            // 获取当前登录人
            UserInfo userCache = UserContainer.getUserInfo();
            auditDiscountOrderInput.setAuditUsername(userCache.getUsername());
            auditDiscountOrderInput.setAuditTime(new Date());
            auditDiscountOrderInput.setAuditUserid(userCache.getUserId());
            purchaseDiscountOrderManage.auditDiscountOrderWithTx(auditDiscountOrderInput);

            return returnSuccess(returnSuccess());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnSuccess(failReturnObject(e.getMessage()));
        }
    }

    /**
     * 删除扣项单
     */
    @PostMapping(value = "/removeDiscountOrder")
    @ResponseBody
    public Object removeDiscountOrder(@RequestBody PurchaseDiscountOrderDTO removeDiscountOrderInput) throws Exception {
        // 获取当前登录人
        UserInfo userCache = UserContainer.getUserInfo();
        // Removal records who acted in the update fields, since this DTO has no separate
        // remove-user fields set here.
        removeDiscountOrderInput.setUpdateUsername(userCache.getUsername());
        removeDiscountOrderInput.setUpdateTime(new Date());
        removeDiscountOrderInput.setUpdateUserid(userCache.getUserId());

        purchaseDiscountOrderManage.removeDiscountOrderWithTx(removeDiscountOrderInput);
        return returnSuccess();
    }


}
