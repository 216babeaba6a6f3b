/*
 * Exposes JSON POST endpoints for the stores attached to a contract: listing them by contract id,
 * adding them in a batch, updating supplier data in a batch and deleting one by id. Each handler
 * checks its DTO, passes the work to ContractStoreManage and wraps the result with BaseAction's
 * returnSuccess or returnFail. The add, modify and delete handlers write an operation log against
 * the contract id, using the current user's id and name from UserContainer. That log is written
 * only after the manage call has returned without throwing.
 */
package com.calvatro.finance.web.customer;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.customer.ContractStoreManage;
import com.calvatro.finance.model.dto.customer.ContractStoreDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合同门店Controller
 */
@Controller
@RequestMapping("contractStore")
public class ContractStoreController extends BaseAction {

    @Resource
    private ContractStoreManage contractStoreManage;

    /**
     * 根据合同id查询列表(不分页)
     * @param queryVO
     * @return
     */
    @PostMapping("/queryList")
    @ResponseBody
    public Object queryList(@RequestBody ContractStoreDTO queryVO) {

        // A missing body or a blank contract id is rejected before the manage layer is called,
        // because the list is scoped to one contract.
        if (ObjectUtil.isBlank(queryVO) || ObjectUtil.isBlank(queryVO.getContractId())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        try {
            return returnSuccess(contractStoreManage.queryList(queryVO));
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }


    /**
     * 添加
     * @param queryDTO
     * @return
     */
    @PostMapping("/add")
    @ResponseBody
    public Object save(@RequestBody ContractStoreDTO queryDTO) {
        // The outer DTO only carries the stores to add in its list; its contractId is read only
        // for the log entry.
        if (ObjectUtil.isBlank(queryDTO) || CollectionUtil.isBlank(queryDTO.getList())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }

        String errMsg = "";
        int flagS = 0;
        int flagF = 0;
        List<ContractStoreDTO> vos = queryDTO.getList();
        // Each store gets its own addWithTx call, so failures are handled store by store rather
        // than for the whole list.
        for(ContractStoreDTO vo: vos) {
            try {
                contractStoreManage.addWithTx(vo);
                flagS++;
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                // Only ERR_CONTRACT_28 counts as a per-store failure that is collected and
                // skipped. Any other FinanceException ends the request at once, after the earlier
                // stores' addWithTx calls have already run, and no operation log is written.
                if (e.getCode().equals(FinExceptionEnum.ERR_CONTRACT_28.getCode())) {
                    flagF++;
                    errMsg += vo.getStoreName() + ":" + e.getMessage() + "|";
                } else {
                    return returnFail(e.getCode(), e.getMessage());
                }
            }
        }
        //日志
        Map<String,Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        context.put("createuserid", UserContainer.getUserInfo().getUserId()); //获取用户id
        context.put("createUsername", UserContainer.getUserInfo().getUsername()); //获取用户名
        LogHelper.logOperation("添加门店", "Contract", String.valueOf(queryDTO.getContractId()), context);

        // Brackets are added only if some store failed. For example, 3 successes and 1 failure
        // give "添加成功3个，失败1个[A:msg|]". The reply is still a success, so these counts are how the
        // caller learns of partial failure.
        errMsg = "".equals(errMsg)? "": "[" + errMsg + "]";
        return returnSuccess("", "添加成功" + flagS + "个，失败" + flagF + "个" + errMsg);
    }

    /**
     * 通过门店id修改供应商门店管理--修改生效
     * @param queryDTO
     * @return
     */
    @PostMapping("/modifySupplierStoreById")
    @ResponseBody
    public Object modifySupplierStoreById(@RequestBody ContractStoreDTO queryDTO) {
        if (ObjectUtil.isBlank(queryDTO) || CollectionUtil.isBlank(queryDTO.getList())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }

        // All rows go to a single updateSupplierWithTx call, unlike add, which calls the manage
        // layer once per store.
        contractStoreManage.updateSupplierWithTx(queryDTO.getList());
        //日志
        Map<String,Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        context.put("createuserid", UserContainer.getUserInfo().getUserId()); //获取用户id
        context.put("createUsername", UserContainer.getUserInfo().getUsername()); //获取用户名

        LogHelper.logOperation("修改门店信息", "Contract", String.valueOf(queryDTO.getContractId()), context);
        return returnSuccess();
    }

    /**
     * 删除门店
     * @param queryDTO
     * @return
     */
    @PostMapping("/delete")
    @ResponseBody
    public Object delete(@RequestBody ContractStoreDTO queryDTO) {

        // Deletion is keyed by the store row's id; the contractId is used only for the log entry.
        if (ObjectUtil.isBlank(queryDTO) || ObjectUtil.isBlank(queryDTO.getId())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        try {
            contractStoreManage.deleteWithTx(queryDTO.getId());
            //日志
            Map<String,Object> context = Maps.newHashMap();
            context.put("operatorType", "删除");
            context.put("createuserid", UserContainer.getUserInfo().getUserId()); //获取用户id
            context.put("createUsername", UserContainer.getUserInfo().getUsername()); //获取用户名
            // The log is written inside the try, so a delete that throws FinanceException leaves
            // no operation log.
            LogHelper.logOperation("删除门店", "Contract", String.valueOf(queryDTO.getContractId()), context);
            return returnSuccess();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }

}
