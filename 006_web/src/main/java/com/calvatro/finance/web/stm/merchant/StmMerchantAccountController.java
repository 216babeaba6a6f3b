/*
 * Serves two merchant receiving-account endpoints: one reads the account for a merchant id, the
 * other saves it. A save with no id inserts a new account and a save with an id updates that
 * account. Before inserting, merchants whose type is not 1 get their code and name filled in from
 * MerchantServiceFacade, and StmMerchantAccountManage then stores the record. Errors on the save
 * path come back as failure objects instead of being thrown.
 */
package com.calvatro.finance.web.stm.merchant;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.stm.merchant.StmMerchantAccountManage;
import com.calvatro.finance.model.dto.stm.merchant.StmMerchantAccountDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.soa.common.util.StringUtils;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商家收款账号信息接口
 */
@Controller
@RequestMapping("/stmMerchantAccountController")
public class StmMerchantAccountController extends BaseAction {
    private static final Logger LOGGER = LogUtils.getLogger(StmMerchantAccountController.class);

    @Autowired
    private StmMerchantAccountManage merchantAccountManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;


    /**
     * 查询商家收款账号
     */
    @PostMapping("/selectMerchantAccount")
    @ResponseBody
    public Object selectMerchantAccount(@RequestBody StmMerchantAccountDTO merchantAccountDTO) {
        if (merchantAccountDTO == null || merchantAccountDTO.getMerchantId() == null) {
            return failReturnObject("查询参数缺失");
        }
        // Only the merchant id is read from the request; the whole DTO is replaced by whatever the
        // manage layer returns for that id.
        merchantAccountDTO = merchantAccountManage.selectByMerchantId(merchantAccountDTO.getMerchantId());
        return returnSuccess(merchantAccountDTO);
    }


    /**
     * 保存商家收款账号
     */
    @PostMapping("/saveMerchantAccount")
    @ResponseBody
    public Object saveMerchantAccount(@RequestBody StmMerchantAccountDTO merchantAccountDTO) {
        if (!validateParam(merchantAccountDTO)) {
            return returnFail("查询参数缺失");
        }
        try {
            // A null id means a new account, and any non-null id sends the DTO down the update
            // path.
            if (merchantAccountDTO.getId() == null) {
                // 新增
                if (1 != merchantAccountDTO.getMerchantType()) {
                    // 查询商家信息
                    MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(merchantAccountDTO.getMerchantId());
                    if (merchantDTO == null) {
                        return failReturnObject("没有查询到商家信息");
                    }
                    // Code and name from the merchant service overwrite any values the client
                    // sent; for merchant type 1 the client's values are kept.
                    merchantAccountDTO.setMerchantCode(merchantDTO.getMerchantCode());
                    merchantAccountDTO.setMerchantName(merchantDTO.getMerchantName());
                }

                Long id = merchantAccountManage.insertMerchantAccountWithTx(merchantAccountDTO);
                // The new id is returned so the caller can send it on later saves, which then take
                // the update branch.
                return successReturnObject(id);
            } else {
                // 修改
                merchantAccountManage.updateMerchantAccountWithTx(merchantAccountDTO);
                return successReturnObject();
            }
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            LOGGER.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return failReturnObject("系统异常");
        }
    }

    private boolean validateParam(StmMerchantAccountDTO merchantAccountDTO) {
        // Merchant id, account type and a non-blank account number are required; a null DTO also
        // fails here.
        if (merchantAccountDTO == null || merchantAccountDTO.getMerchantId() == null || merchantAccountDTO.getReceiverAccountType() == null || StringUtils.isBlank(merchantAccountDTO.getReceiverAccountNo())) {
            return false;
        }
        //账户类型为9时，对公开户行和收款公司名称不能为空
        if (merchantAccountDTO.getReceiverAccountType().intValue() == 9 && (StringUtils.isBlank(merchantAccountDTO.getReceiverEnterpriseName()) || StringUtils.isBlank(merchantAccountDTO.getReceiverBankName()))) {
            return false;
        }
        return true;
    }
}
