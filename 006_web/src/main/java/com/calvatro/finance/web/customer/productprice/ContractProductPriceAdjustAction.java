/*
 * Serves the HTTP endpoints for customer product sale-price adjustment orders. Each endpoint is a
 * POST that hands its JSON body to ContractProductPriceAdjustManage and wraps the outcome with the
 * BaseAction success or failure helpers. A client first calls the init endpoint to get a blank
 * order with a generated id and adjust code, then saves it; the adjust code decides whether that
 * save creates a new order or updates the stored one. Status changes, lookups by code, paged lists
 * and detail lists are further pass-throughs to the manager. Where both catches exist, a
 * FinanceException becomes a failure carrying its own message, and any other exception is logged
 * and returned with the prefix 系统异常.
 */
package com.calvatro.finance.web.customer.productprice;

import com.ksyun.ks3.utils.StringUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.manage.customer.priceadjust.ContractProductPriceAdjustManage;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDetailDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 客户商品售卖价调价 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("contractPriceAdjustAction")
public class ContractProductPriceAdjustAction extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(ContractProductPriceAdjustAction.class);

    /**
     * The manager does all persistence and transaction work; this controller only prepares DTOs
     * and user fields for it.
     */
    @Autowired
    private ContractProductPriceAdjustManage contractPriceAdjustManage;

    /**
     * 新增客户商品售卖价调价 初始化方法
     */
    @PostMapping("initContractPriceAdjustForCreate")
    @ResponseBody
    public Object initContractPriceAdjustForCreate(@RequestBody ContractProductPriceAdjustDTO queryDTO) {
        try {
            ContractProductPriceAdjustDTO resultDTO = new ContractProductPriceAdjustDTO();
            resultDTO.setId(DBAspect.getUUID());
            // The adjust code is the id with the prefix TJ, so an id of 123 gives TJ123.
            // saveContractPriceAdjust later looks up this code to decide between create and
            // update.
            resultDTO.setAdjustCode("TJ" + resultDTO.getId());
            resultDTO.setCreateTime(new Date());
            // A freshly initialised order starts at status 0.
            resultDTO.setStatus(0);
            return returnSuccess(resultDTO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常" + e.getMessage());
        }
    }


    /**
     * 创建/编辑客户商品售卖价调价
     */
    @PostMapping("saveContractPriceAdjust")
    @ResponseBody
    public Object saveContractPriceAdjust(@RequestBody ContractProductPriceAdjustDTO queryDTO) {

        // A request without details or without an adjust code is rejected before any lookup, so
        // both create and update always carry at least one detail line.
        if (queryDTO == null || CollectionUtils.isEmpty(queryDTO.getDetails()) || StringUtils.isBlank(queryDTO.getAdjustCode())) {
            return returnFail("参数缺失");
        }

        try {

            // 1.根据adjustCode查询是否已存在
            ContractProductPriceAdjustDTO resultDTO = contractPriceAdjustManage.queryContractPriceAdjustByCode(queryDTO.getAdjustCode());
            // One timestamp is taken, so a new order gets exactly equal create and update times.
            Date currentTime = new Date();

            // The logged-in user fills the creator and updater fields. If getUserInfo returns
            // null, the calls below throw a NullPointerException, which is reported as 系统异常.
            UserInfo session = UserContainer.getUserInfo();
            // 2.如果存在，则更新
            if (resultDTO != null){
                // 重新设置版本号
                resultDTO.setVersionNo(queryDTO.getVersionNo());
                // Besides the version number set above, only the details and the updater fields
                // are taken from the request. Any other field in the request does not reach the
                // stored record.
                resultDTO.setDetails(queryDTO.getDetails());

                // 设置更新人相关信息
                resultDTO.setUpdateUserid(session.getUserId());
                resultDTO.setUpdateUsername(session.getUsername());
                resultDTO.setUpdateTime(currentTime);
                contractPriceAdjustManage.updateContractPriceAdjustWithTx(resultDTO);
            }else {
                // 3. 如果不存在，执行创建

                // 设置创建人相关信息
                queryDTO.setCreateUserid(session.getUserId());
                queryDTO.setCreateUsername(session.getUsername());
                queryDTO.setCreateTime(currentTime);

                // 设置更新人相关信息
                queryDTO.setUpdateUserid(session.getUserId());
                queryDTO.setUpdateUsername(session.getUsername());
                queryDTO.setUpdateTime(currentTime);

                // A new order is persisted from the request DTO itself, so its id, status and
                // other fields are the ones the client sent.
                contractPriceAdjustManage.createContractPriceAdjustWithTx(queryDTO);
            }
            return returnSuccess();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常" + e.getMessage());
        }
    }

    /**
     * 删除/审批客户商品售卖价调价
     */
    @PostMapping("changeContractPriceAdjustStatus")
    @ResponseBody
    public Object changeContractPriceAdjustStatus(@RequestBody ContractProductPriceAdjustDTO queryDTO) {
        try {

            UserInfo session = UserContainer.getUserInfo();
            // Only the updater name is stamped here. The adjust code and target status travel
            // inside the request DTO, and the status is also passed to the manager as a separate
            // argument.
            queryDTO.setUpdateUsername(session.getUsername());

            contractPriceAdjustManage.changeStatusByAdjustCodeWithTx(queryDTO,queryDTO.getStatus());
            return returnSuccess();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常" + e.getMessage());
        }
    }

    /**
     * 通过Code查询客户商品售卖价调价
     */
    @PostMapping("queryContractPriceAdjustByCode")
    @ResponseBody
    public Object queryContractPriceAdjustByCode(@RequestBody ContractProductPriceAdjustDTO requestVO) {
        if (requestVO == null) {
            // A missing body returns null rather than a failure result, unlike the parameter
            // checks of the other endpoints.
            return null;
        }
        try {

                // Whatever the manager returns is wrapped as success, including null when no order
                // has the code, a case the save endpoint relies on.
                ContractProductPriceAdjustDTO adjustDTO = contractPriceAdjustManage.queryContractPriceAdjustByCode(requestVO.getAdjustCode());

                return returnSuccess(adjustDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常" + e.getMessage());
        }
    }

    /**
     * 查询客户商品售卖价调价 列表分页
     *
     * @param requestVO 查询条件
     */
    @PostMapping("queryContractPriceAdjustList")
    @ResponseBody
    public Object queryContractPriceAdjustList(@RequestBody PageRequestVO<ContractProductPriceAdjustDTO> requestVO) {
        try {
            // A logged-in caller's search is narrowed to their own user id, placed in authUserIds;
            // an anonymous call keeps whatever the client sent. getObj() must be non-null here, or
            // the call fails as 系统异常.
            if (UserContainer.isLogin()) {
                List<Long> authMerchantIds = new ArrayList<Long>();
                authMerchantIds.add(UserContainer.getUserInfo().getUserId());
                requestVO.getObj().setAuthUserIds(authMerchantIds);
            }
            PageResult<ContractProductPriceAdjustDTO> pageResult = contractPriceAdjustManage.queryContractPriceAdjustPage(requestVO);
            return returnSuccess(pageResult);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常" + e.getMessage());
        }
    }

    /**
     * 对客户商品售卖价调价的商品详情进行列表查询
     *
     * @param queryDTO 查询条件
     */
    @PostMapping("queryContractPriceAdjustDetailList")
    @ResponseBody
    public Object queryContractPriceAdjustDetailList(@RequestBody ContractProductPriceAdjustDetailDTO queryDTO) {
        try {
            // Details are filtered only by the fields of the given detail DTO; no user restriction
            // is added here.
            List<ContractProductPriceAdjustDetailDTO> resultList = contractPriceAdjustManage.queryContractPriceAdjustDetailList(queryDTO);
            return returnSuccess(resultList);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return returnFail("系统异常" + e.getMessage());
        }
    }

    /**
     * 导入客户商品售卖价调价的商品信息（当前直接返回成功）
     */
    @PostMapping("/importContractProduct")
    @ResponseBody
    public Object importContractProduct(@RequestParam MultipartFile file){
        return returnSuccess();
    }

}
