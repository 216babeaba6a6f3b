/*
 * Serves HTTP endpoints that list, upload, delete and confirm the original documents attached to a
 * contract, and answers each one with returnSuccess or returnFail from BaseAction. Reads go
 * straight to ContractAttachMapper, while every write goes through a ContractAttachManage method
 * ending in WithTx. Each successful add or delete also records an operation log with the current
 * user's id and name. Confirmation takes two calls: the first clears confirmation across the
 * contract, and the second marks one attachment.
 */
package com.calvatro.finance.web.customer;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FileUploadUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.customer.ContractAttachManage;
import com.calvatro.finance.business.mapper.customer.ContractAttachMapper;
import com.calvatro.finance.model.dto.FileUploadDTO;
import com.calvatro.finance.model.dto.customer.ContractAttachDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractAttachPO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("contractAttachAction")
public class ContractAttachAction extends BaseAction {

    /**
     * Injected by bean name, this handles all writes (add, delete, cancel-confirm, update), while
     * the mapper below is used only for the list query.
     */
    @Resource(name = "contractAttachManage")
    private ContractAttachManage  contractAttachManage;

    @Autowired
    private ContractAttachMapper contractAttachMapper;

    /**
     * 根据合同ID或合同编码查询合同原件
     */
    @PostMapping("/queryList")
    @ResponseBody
    public Object queryList(@RequestBody ContractAttachDTO queryVO) {
        // The do-while(false) block lets each failed check break straight to the illegal-parameter
        // failure after the loop.
        do {
            if (ObjectUtil.isBlank(queryVO)) {
                break;
            }
            if (ObjectUtil.isBlank(queryVO.getContractId()) && ObjectUtil.isBlank(queryVO.getContractCode())) {
                break;
            }
            try {
                ContractAttachPO po = new ContractAttachPO();
                // Contract code takes priority. When it is given, the filter uses the code plus
                // versionNo and leaves the contract id unset, so {contractId 5, contractCode "C1",
                // versionNo 2} filters by C1 and version 2 only. Otherwise only contractId
                // filters.
                if (ObjectUtil.isBlank(queryVO.getContractCode())) {
                    po.setContractId(queryVO.getContractId());
                } else {
                    po.setContractCode(queryVO.getContractCode());
                    po.setVersionNo((queryVO.getVersionNo()));
                }
                return returnSuccess(contractAttachMapper.queryList(po));
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
        } while (false);
        return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
    }

    /**
     * 删除合同原件
     */
    @PostMapping("/delete")
    @ResponseBody
    public Object deletdeContractInfo(@RequestBody ContractAttachDTO queryDTO) {
        do {
            if (ObjectUtil.isBlank(queryDTO)) {
                break;
            }
            // Deletion is by attachment id, not by contract id.
            if(ObjectUtil.isBlank(queryDTO.getId())){
                break;
            }
            try {
                contractAttachManage.deleteWithTx(queryDTO.getId());
                // 保存操作日志
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "删除");
                context.put("createuserid", UserContainer.getUserInfo().getUserId());
                context.put("createUsername", UserContainer.getUserInfo().getUsername());
                // The key logged here is the attachment id, so delete log entries are keyed
                // differently from add entries, which use the contract id.
                LogHelper.logOperation("删除合同原件", "Contract", queryDTO.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
            return returnSuccess();
        } while (false);
        return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
    }

    /**
     * 上传并添加合同原件
     */
    @PostMapping("/add")
    @ResponseBody
    public Object add(ContractAttachDTO queryDTO, MultipartFile file) {
        do {
            // Without @RequestBody, the DTO and the file are bound from multipart form fields.
            // Both a contract code and a contract id are required, and versionNo is optional and
            // copied as given.
            if (StringUtils.isBlank(queryDTO.getContractCode()) || queryDTO.getContractId() == null) {
                break;
            }

                if(file==null){
                    break;
                }

                String fileName= file.getOriginalFilename();
                // The file is stored first, and a result code of 0 is treated as success. On
                // success, the returned URL becomes the attachment path and the client's original
                // file name becomes the attachment name.
                FileUploadDTO fileUploadDTO = FileUploadUtils.OdfsUpload(file);
                // Any other code ends the request with the upload's own message instead of the
                // illegal-parameter text, and no record is written.
                if(fileUploadDTO.getCode()==0){
                    ContractAttachPO po = new ContractAttachPO();
                    po.setContractId(queryDTO.getContractId());
                    po.setContractCode(queryDTO.getContractCode());
                    po.setAttachName(fileName);
                    po.setAttachPath(fileUploadDTO.getFileURL());
                    po.setVersionNo(queryDTO.getVersionNo());
                   try {
                    // This runs only after a successful upload, so the saved path is the URL of
                    // the file just stored.
                    contractAttachManage.addWithTx(po);

                    // 保存操作日志
                    Map<String, Object> context = Maps.newHashMap();
                    context.put("operatorType", "新增");
                    context.put("createuserid", UserContainer.getUserInfo().getUserId());
                    context.put("createUsername", UserContainer.getUserInfo().getUsername());
                    LogHelper.logOperation("添加合同原件", "Contract", queryDTO.getContractId().toString(), context);

                } catch (FinanceException e) {
                    OdyExceptionFactory.log(e);
                    return returnFail(e.getCode(), e.getMessage());
                }
                return returnSuccess();
            }
            else
                return  returnFail(fileUploadDTO.getMessage());

        } while (false);
        return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
    }

    /**
     * 确认合同原件：先取消该合同下的确认，再确认指定原件
     */
    @PostMapping("/confirm")
    @ResponseBody
    public Object confirm(@RequestBody ContractAttachDTO inputVO) {
        do {
            if(ObjectUtil.isBlank(inputVO)){
                break;
            }
            if(ObjectUtil.isBlank(inputVO.getId())){
                break;
            }
            if(ObjectUtil.isBlank(inputVO.getContractId())){
                break;
            }

            try {
                ContractAttachPO po = new ContractAttachPO();
                po.setContractId(inputVO.getContractId());
                // Confirmation is cleared for the whole contract first, as the method's comment
                // describes, so that after both calls only the chosen attachment is left
                // confirmed.
                contractAttachManage.setConfirmCancelWithTx(po);
                //再执行确认
                ContractAttachPO up = new ContractAttachPO();
                up.setId(inputVO.getId());
                // No field other than the id is set, so the update targets that single attachment,
                // and whatever marks it confirmed comes from upateWithTx itself.
                contractAttachManage.upateWithTx(up);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                // Unlike the other endpoints, this failure carries only the exception message, not
                // its code.
                return returnFail(e.getMessage());
            }
            return returnSuccess();
        } while (false);
        return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
    }
}
