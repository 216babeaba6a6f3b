/*
 * Serves the contract-template screens: paged and unpaged queries, a duplicate-name check,
 * creation with an uploaded attachment, and deletion. Each endpoint delegates to
 * ContractTemplateManage and replies through BaseAction's returnSuccess or returnFail. Creation is
 * the only multipart endpoint. It validates the form fields and rejects a name that checkName
 * already counts. It then uploads the file with FileUploadUtils.OdfsUpload and stores the returned
 * URL and the original file name on the DTO before addWithTx saves it. The duplicate check and
 * creation share checkName, so both see the same count.
 */
package com.calvatro.finance.web.customer;

import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FileUploadUtils;
import com.calvatro.finance.business.manage.customer.ContractTemplateManage;
import com.calvatro.finance.model.dto.FileUploadDTO;
import com.calvatro.finance.model.dto.customer.ContractTemplateDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.web.BaseAction;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 合同模版管理
 */

@Controller
@RequestMapping("contractTemplate")
public class ContractTemplateController extends BaseAction {

    @Resource(name = "contractTemplateManage")
    private ContractTemplateManage contractTemplateManage;

    /**
     * 分页查询
     *
     * @param queryVO
     * @return
     */
    @PostMapping("/queryPage")
    @ResponseBody
    public Object queryPage(@RequestBody ContractTemplateDTO queryVO) {
        // Blank code and name filters are replaced with null, so the manage layer gets null rather
        // than an empty or whitespace value.
        if (StringUtil.isBlank(queryVO.getTemplateCode())) {
            queryVO.setTemplateCode(null);
        }
        if (StringUtil.isBlank(queryVO.getTemplateName())) {
            queryVO.setTemplateName(null);
        }
        try {
            return returnSuccess(contractTemplateManage.queryPage(queryVO));
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }

    /**
     * 查询列表
     *
     * @param queryVO
     * @return
     */
    @PostMapping("/queryList")
    @ResponseBody
    public Object queryList(@RequestBody ContractTemplateDTO queryVO) {

        // The DTO is passed on as received, with no checks here.
        try {
            return returnSuccess(contractTemplateManage.queryList(queryVO));
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }

    /**
     * 校验合同模板名字是否重复
     *
     * @param queryVO
     * @return
     */
    @PostMapping("/queryContractTemplateByName")
    @ResponseBody
    public Object queryContractTemplateByName(@RequestBody ContractTemplateDTO queryVO) {

        // A blank name is answered as "not duplicated" without querying.
        if (StringUtil.isBlank(queryVO.getTemplateName())) {
            return returnSuccess(false);
        }

        try {
            Integer count = contractTemplateManage.checkName(queryVO);
            // Any non-zero count means the name is taken: for example, a count of 1 returns true
            // and a count of 0 returns false.
            if (count != 0) {
                return returnSuccess(true);
            } else {
                return returnSuccess(false);
            }
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }

    }

    /**
     * 新建合同模板
     *
     * @param inputVO
     * @param file
     * @return
     */
    @PostMapping("/addContractTemlpate")
    @ResponseBody
    public Object addContractTemplate(ContractTemplateDTO inputVO, MultipartFile file) {

        // Without @RequestBody, inputVO and file are bound from form fields, so this endpoint
        // takes a multipart upload rather than JSON.
        if (ObjectUtil.isBlank(inputVO)){
            return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
        }

        if (ObjectUtil.isBlank(inputVO.getContractType()) || StringUtil.isBlank(inputVO.getTemplateName())){
            return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
        }

        if (file == null) {
            return returnFail(FinExceptionEnum.ILLEGE_PARAM.getName());
        }

        // A fresh DTO carrying only the name is checked, so inputVO's other fields do not narrow
        // the lookup; any template with that name blocks creation.
        ContractTemplateDTO queryVO = new ContractTemplateDTO();
        queryVO.setTemplateName(inputVO.getTemplateName());
        Integer count = contractTemplateManage.checkName(queryVO);
        if (count > 0) {
            return returnFail(FinExceptionEnum.ERR_CONTRACT_TEMP_01.getCode(), FinExceptionEnum.ERR_CONTRACT_TEMP_01.getName());
        }

        // 上传附件
        String fileName = file.getOriginalFilename();
        FileUploadDTO fileUploadDTO = FileUploadUtils.OdfsUpload(file);
        // Code 0 is the success path. Any other code returns the uploader's message, and nothing
        // is saved.
        if (fileUploadDTO.getCode() == 0) {

            try {
                inputVO.setTemplateAttachmentName(fileName);
                inputVO.setTemplateAttachment(fileUploadDTO.getFileURL());
                contractTemplateManage.addWithTx(inputVO);
                return returnSuccess();
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getMessage());
            }
        } else {
            return returnFail(fileUploadDTO.getMessage());
        }


    }

    /**
     * 删除合同模板
     *
     * @param queryDTO
     * @return
     */
    @PostMapping("/deleteContractTemlpate")
    @ResponseBody
    public Object deleteContractTemlpate(@RequestBody ContractTemplateDTO queryDTO) {

        try {
            // The whole DTO is handed to deleteWithTx with no checks in this method.
            contractTemplateManage.deleteWithTx(queryDTO);
            return returnSuccess();
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
    }

}
