/*
 * Serves contract-fee endpoints: paged and full listing by contract id, batch delete by ids, add,
 * and replacement of a fee's calculation rules. Each one delegates to ContractFeeManage and
 * answers through BaseAction's returnSuccess or returnFail. Add and the rule update stamp the
 * company id from SystemContext, and every successful write records an operation log keyed by the
 * contract id, with the current user's id and name. All failed parameter checks end in the
 * COMMON_ILLEGAL_PARAM_EXCEPTION text.
 */
package com.calvatro.finance.web.customer;

import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.customer.ContractFeeManage;
import com.calvatro.finance.model.dto.customer.ContractFeeDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractFeePO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合同费用
*/

@Controller
@RequestMapping("contractFeeAction")
public class ContractFeeAction extends BaseAction {

    /**
     * Injected by bean name, and every read and write in this class goes through it.
     */
    @Resource(name = "contractFeeManage")
    private ContractFeeManage contractFeeManage;

    /**
     * 分页获取合同费用信息
     */
    @PostMapping("/queryPage")
    @ResponseBody
    public Object queryContractFeeTermPage(@RequestBody ContractFeeDTO queryVO) {
        // The do-while(false) lets a missing contract id break to the illegal-parameter failure
        // after the loop.
        do{
            if(ObjectUtil.isBlank(queryVO.getContractId())){
                break;
            }
            try {
                return returnSuccess(contractFeeManage.queryPage(queryVO));
            }catch (FinanceException e){
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
        }while(false);
        return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
    }

    /**
     * 获取所有合同费用信息(不分页)
     */
    @PostMapping("/queryList")
    @ResponseBody
    public Object queryContractFeeTermList(@RequestBody ContractFeeDTO queryVO) {
        do{
            if(ObjectUtil.isBlank(queryVO.getContractId())){
                break;
            }

            try {
                // Uses the same check as queryPage, but the result comes from queryList rather
                // than the paged query.
                return returnSuccess(contractFeeManage.queryList(queryVO));
            }catch (FinanceException e){
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
        }while(false);
        return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
    }

    /**
     * 删除合同费用
     */
    @PostMapping("/delete")
    @ResponseBody
    public Object deleteContractInfo(@RequestBody ContractFeeDTO queryVO) {
        do {
            if (ObjectUtil.isBlank(queryVO)) {
                break;
            }
            // Deletes are batched: the ids list must be non-empty, and the contract id is not
            // required.
            if(CollectionUtil.isBlank(queryVO.getIds())){
                break;
            }
            try {
                contractFeeManage.deleteWithTx(queryVO.getIds());
                // 保存操作日志
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "删除");
                context.put("createuserid", UserContainer.getUserInfo().getUserId());
                context.put("createUsername", UserContainer.getUserInfo().getUsername());
                // String.valueOf keeps logging from throwing when no contract id is sent, in which
                // case the text "null" becomes the key.
                LogHelper.logOperation("删除合同费用信息", "Contract", String.valueOf(queryVO.getContractId()), context);

            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
            return returnSuccess();
        } while (false);
        // Reached when the DTO is blank or carries no ids.
        return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
    }

    /**
     * 添加合同费用
     */
    @PostMapping("/add")
    @ResponseBody
    public Object add(@RequestBody ContractFeeDTO queryDTO) {
        do {
            if (ObjectUtil.isBlank(queryDTO.getContractId())) {
                break;
            }
            // Both the fee type code and the fee type name must be present, in addition to the
            // contract id.
            if (ObjectUtil.isBlank(queryDTO.getFeeTypeCode()) || ObjectUtil.isBlank(queryDTO.getFeeTypeName())) {
                break;
            }
           try {
               // The company id comes from the server-side SystemContext and replaces any value
               // the client sent, before the record is inserted.
               queryDTO.setCompanyId(SystemContext.getCompanyId());
                contractFeeManage.addWithTx(queryDTO);
                // 保存操作日志
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "新增");
                context.put("createuserid", UserContainer.getUserInfo().getUserId());
                context.put("createUsername", UserContainer.getUserInfo().getUsername());
                // Here toString relies on contractId, which the check above has already required.
                LogHelper.logOperation("新增合同费用信息", "Contract", queryDTO.getContractId().toString(), context);

            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
            return returnSuccess();
        } while (false);
        return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
    }

    /**
     * 更新合同费用明细
     */
    @PostMapping("/updateFeeTerm")
    @ResponseBody
    public Object updateFeeTerm(@RequestBody ContractFeeDTO input) {
        do{
            if(ObjectUtil.isBlank(input.getId())){
                break;
            }
            // Requires the fee id and a non-blank rule list, while the contract id is optional and
            // used only for the log.
            if(ObjectUtil.isBlank(input.getFeeCalculateRuleList())){
                break;
            }
            try{
                // A fresh PO carries only the company id, the id and the rule detail, so the
                // update receives just these fields and any other DTO fields are dropped.
                ContractFeePO contractFee =new ContractFeePO();
                contractFee.setCompanyId(SystemContext.getCompanyId());
                // The rule list is stored as one JSON string in feeCalculateRuleDetail, so a list
                // of two rule objects becomes a single JSON array text.
                contractFee.setFeeCalculateRuleDetail(JSonUtils.toJsonString(input.getFeeCalculateRuleList()));
                contractFee.setId(input.getId());
                contractFeeManage.updateFeeTermWithTx(contractFee);
                // 保存操作日志
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "修改");
                context.put("createuserid", UserContainer.getUserInfo().getUserId());
                context.put("createUsername", UserContainer.getUserInfo().getUsername());
                LogHelper.logOperation("更新合同费用信息", "Contract", String.valueOf(input.getContractId()), context);

            }catch(FinanceException e){
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
            return returnSuccess();
        }while (false);
        return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
    }

}
