/*
 * Serves POST endpoints under "contractGoods" to page, delete, add, update and file-import the
 * goods attached to one contract. Storage goes through ContractProductManage, and ContractManage
 * looks up the contract. Each handler checks its request body, calls the manager and turns a
 * caught FinanceException into a failure response through the BaseAction helpers. Delete, add and
 * update then write an operation-log entry keyed by the contract id, carrying the current user's
 * id and name from UserContainer. The import endpoint parses the file into items, stores them on
 * the request DTO and hands it to add, so imported rows follow the same per-item rules.
 */
package com.calvatro.finance.web.customer;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.customer.ContractManage;
import com.calvatro.finance.business.manage.customer.ContractProductManage;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 合同商品
 * */
@Controller
@RequestMapping("contractGoods")
public class ContractGoodsController extends BaseAction {

    @Resource(name = "contractProductManage")
    private ContractProductManage contractProductManage;

    @Resource(name = "contractManage")
    private ContractManage contractManage;

    /**
     * 分页查询
     */
    @PostMapping("/queryPage")
    @ResponseBody
    public Object queryPage(@RequestBody ContractProductDTO queryDTO) {
        // A contract id is required because paging is always scoped to a single contract.
        if (ObjectUtil.isBlank(queryDTO) || ObjectUtil.isBlank(queryDTO.getContractId())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        try {
            // Only FinanceException is caught here, so any other exception from the manager
            // propagates out of the handler.
            return returnSuccess(contractProductManage.queryPage(queryDTO));
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }

    /**
     * 删除商品信息
     */
    @PostMapping("/delete")
    @ResponseBody
    public Object deleteContractInfo(@RequestBody ContractProductDTO queryDTO) {
        if (ObjectUtil.isBlank(queryDTO) || CollectionUtil.isBlank(queryDTO.getList())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        try {
            // The log entry below is written only after deleteWithTx returns; a FinanceException
            // skips it. If no contract id was sent, String.valueOf records the text "null".
            contractProductManage.deleteWithTx(queryDTO.getList());

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "删除");
            context.put("createuserid", UserContainer.getUserInfo().getUserId());
            context.put("createUsername", UserContainer.getUserInfo().getUsername());
            LogHelper.logOperation("删除合同商品", "Contract", String.valueOf(queryDTO.getContractId()), context);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
        return returnSuccess();
    }

    /**
     * 添加商品
     */
    @PostMapping("/add")
    @ResponseBody
    public Object add(@RequestBody ContractProductDTO queryDTO) {
        // An empty list fails here before the contract lookup runs.
        if (CollectionUtil.isBlank(queryDTO.getList())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        //合同信息
        ContractDTO contractInfoVO = null;
        try {
            // The contract supplies the customer, currency and merchant copied onto every new
            // item; any lookup exception aborts before an item is touched.
            contractInfoVO = contractManage.findById(queryDTO.getContractId());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
        //成功与失败数量
        int sCount = 0;
        int fCount = 0;
        String errMsg = "";
        //填充数据
        for (ContractProductDTO vo : queryDTO.getList()) {
            //添加
            try {
                //只有编辑，id会有值
                if (vo.getId() != null) {
                    continue;
                }

                vo.setCustomerId(contractInfoVO.getCustomerId());
                vo.setCurrencyCode(contractInfoVO.getCurrencyCode());
                vo.setMerchantId(contractInfoVO.getMerchantId());
                // Each item is added in its own call, so items added earlier stay stored even if a
                // later item ends the request.
                contractProductManage.addWithTx(vo, false);
                sCount = sCount + 1;
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                // Only these three codes count as per-item failures, and their messages are joined
                // with "|". Any other code returns at once, which skips the operation log and the
                // summary.
                if (e.getCode().equals(FinExceptionEnum.ERR_CONTRACT_24.getCode()) || e.getCode().equals(FinExceptionEnum.ERR_CONTRACT_25.getCode())
                        || e.getCode().equals(FinExceptionEnum.ERR_CONTRACT_26.getCode())) {
                    fCount = fCount + 1;
                    errMsg = errMsg + e.getMessage() + "|";
                } else {
                    return returnFail(e.getCode(), e.getMessage());
                }
            }
        }

        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        context.put("createuserid", UserContainer.getUserInfo().getUserId());
        context.put("createUsername", UserContainer.getUserInfo().getUsername());
        // The log is written even when every item failed, because reaching this point only means
        // no unexpected code came up.
        LogHelper.logOperation("添加合同商品", "Contract", queryDTO.getContractId().toString(), context);
        // Builds a summary such as "成功：2个，失败:1个,<message>|". The error part is appended only when
        // some item failed.
        return returnSuccess("0", "成功：" + sCount + "个，失败:" + fCount + "个" + (StringUtils.isNotEmpty(errMsg) ? "," + errMsg : ""));
    }

    /**
     * 修改商品信息
     */
    @PostMapping("/update")
    @ResponseBody
    public Object update(@RequestBody ContractProductDTO queryDTO) {
        // Only the item id is required; the contract id is used just for the log key.
        if (ObjectUtil.isBlank(queryDTO.getId())) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
        try {
            contractProductManage.updateWithTx(queryDTO);

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "修改");
            context.put("createuserid", UserContainer.getUserInfo().getUserId());
            context.put("createUsername", UserContainer.getUserInfo().getUsername());
            LogHelper.logOperation("修改合同商品信息", "Contract", String.valueOf(queryDTO.getContractId()), context);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
        return returnSuccess();
    }

    /**
     * 导入文件并添加商品
     */
    @PostMapping("/uploadFile")
    @ResponseBody
    public Object uploadFile(MultipartFile file, ContractProductDTO queryDTO) {
        // The contract id is checked before the file is parsed, since add needs it for the
        // contract lookup.
        if (ObjectUtil.isBlank(queryDTO) || ObjectUtil.isBlank(queryDTO.getContractId())) {
            return returnFail("合同id丢失");
        }
        try {
            List<ContractProductDTO> list = contractProductManage.uploadFile(file, queryDTO);
            queryDTO.setList((ArrayList) list);
            // An upload that yields no items is rejected here and never reaches add.
            if (CollectionUtils.isEmpty(list)) {
                return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            }
            // Reuses add so imported rows get contract fields, skip and count rules, and logging.
            // add reports its own failures as responses.
            return add(queryDTO);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
    }
}
