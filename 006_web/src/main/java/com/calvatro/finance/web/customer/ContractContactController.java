/*
 * Exposes contact endpoints for a contract: list by contract id, fetch one by id, add, modify and
 * delete. Each delegates to ContractContactManage and wraps the result with BaseAction's
 * returnSuccess or returnFail. Add, modify and delete each write an operation log keyed by the
 * contract id, with the current user's id and name.
 */
package com.calvatro.finance.web.customer;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.customer.ContractContactManage;
import com.calvatro.finance.model.dto.customer.ContractContactDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("contractContact")
public class ContractContactController extends BaseAction {

    @Resource
    private ContractContactManage contractContactManage;

    @PostMapping("/queryList")
    @ResponseBody
    public Object queryList(@RequestBody ContractContactDTO queryVO) {
        // Each failed check breaks out of the do-while(false) to the illegal-parameter failure
        // below.
        do {
			if (ObjectUtil.isBlank(queryVO)) {
				break;
			}
			if(ObjectUtil.isBlank(queryVO.getContractId())){
                break;
            }
            try {
                return returnSuccess(contractContactManage.queryList(queryVO));
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
        } while (false);
        return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
    }

    @PostMapping("/queryById")
    @ResponseBody
    public Object queryById(@RequestBody ContractContactDTO queryVO) {
		// Only the id is checked, and a missing id fails with the illegal-parameter text before
		// the manage layer is called.
		if(queryVO.getId()==null){
			return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
		}
		try {
			return returnSuccess(contractContactManage.queryById(queryVO.getId()));
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			return returnFail(e.getCode(), e.getMessage());
		}
    }

    @PostMapping("/addContact")
    @ResponseBody
    public Object save(@RequestBody ContractContactDTO queryDTO){
        // There are no checks or try/catch here, so the DTO goes straight to addWithTx and any
        // exception it throws leaves the method instead of being turned into returnFail.
        contractContactManage.addWithTx(queryDTO);

        // 保存操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        context.put("createuserid", UserContainer.getUserInfo().getUserId());
        context.put("createUsername", UserContainer.getUserInfo().getUsername());
        // Calling toString on contractId means the request must carry a contract id for the log
        // step to complete, even though the insert above has already run.
        LogHelper.logOperation("添加联系人信息", "Contract", queryDTO.getContractId().toString(), context);

        return returnSuccess();
    }

    @PostMapping("/modifyContact")
    @ResponseBody
    public Object modify(@RequestBody ContractContactDTO queryDTO){
		// Modify requires the contact id, and the other fields are passed to updateWithTx as sent.
		if(queryDTO.getId()==null){
			return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
		}
		// As in save, exceptions from updateWithTx are not caught here.
		contractContactManage.updateWithTx(queryDTO);

        // 保存操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        context.put("createuserid", UserContainer.getUserInfo().getUserId());
        context.put("createUsername", UserContainer.getUserInfo().getUsername());
        // String.valueOf lets a request without contractId still be logged, with the text "null"
        // as the key.
        LogHelper.logOperation("更新联系人信息", "Contract", String.valueOf(queryDTO.getContractId()), context);

		return returnSuccess();
	}

	@PostMapping("/deleteContact")
	@ResponseBody
	public Object delete(@RequestBody ContractContactDTO queryDTO) {
		do {
			if(ObjectUtil.isBlank(queryDTO)){
				break;
			}
			if(ObjectUtil.isBlank(queryDTO.getId())){
				break;
			}
			try {
				// Deletes by contact id, and the contract id is read only for the log.
				contractContactManage.deleteWithTx(queryDTO.getId());

                // 保存操作日志
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "删除");
                context.put("createuserid", UserContainer.getUserInfo().getUserId());
                context.put("createUsername", UserContainer.getUserInfo().getUsername());
                LogHelper.logOperation("删除联系人信息", "Contract", String.valueOf(queryDTO.getContractId()), context);

            } catch (FinanceException e) {
				OdyExceptionFactory.log(e);
				return returnFail(e.getCode(), e.getMessage());
			}
			return returnSuccess();
		} while (false);
		return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
	}

}
