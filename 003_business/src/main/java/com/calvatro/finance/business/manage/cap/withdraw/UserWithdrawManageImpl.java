/*
 * Handles a user's withdrawal request with the same check, validate, fee, build and insert steps
 * as the distributor flow, but every failure is thrown as a business exception. The company comes
 * from SystemContext and not from the argument. The fee is computed in mode 2, and exceptions from
 * that call are not caught. After the record is inserted, the applicant's balance is reduced by
 * the full applied amount, with the new record id as the source order code. The caller gets back
 * only the id, the fee and the currency fields.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.account.distributor.AccountInfoManage;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.common.audit.AuditConfigManage;
import com.calvatro.finance.business.mapper.cap.withdraw.WithdrawManageMapper;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.dto.commission.WithdrawOutDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.soa.CommonInputDTO;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userWithdrawManage")
public class UserWithdrawManageImpl implements UserWithdrawManage {
    private static final transient Logger logger = LogUtils.getLogger(UserWithdrawManageImpl.class);
    @Autowired
    private WithdrawManageMapper withdrawManageMapper;
    @Resource(name = "withDrawDataValidate")
    private WithdrawDataValidate withdrawDataValidate;
    @Resource(name = "withdrawConfigManage")
    private WithdrawConfigManage withdrawConfigManage;
    @Resource(name = "auditConfigManage")
    private AuditConfigManage auditConfigManage;
    @Resource(name = "accountInfoManage")
    private AccountInfoManage accountInfoManage;
    @Resource(name = "withdrawManage")
    private WithdrawManage withdrawManage;
    @Resource(name = "accountOprLogManage")
    private AccountOprLogManage accountOprLogManage;
    @Resource
    private CapUserAccountManage capUserAccountManage;

    @Override
    public WithdrawOutDTO userApplyWithdrawWithTx(WithdrawDTO withdrawDTO) throws Exception {
        Long companyId = SystemContext.getCompanyId();
        // A failure here throws business code "060253" before any lookup. Zero applicant ids pass,
        // and amounts must be strictly positive.
        if(withdrawDTO == null
                || companyId == null
                || withdrawDTO.getApplicantId() == null
                || withdrawDTO.getApplicantId() < 0
                || withdrawDTO.getWithdrawApplyAmount() == null
                || withdrawDTO.getWithdrawApplyAmount().doubleValue() <= 0){
            throw OdyExceptionFactory.businessException("060253");
        }

        BigDecimal applyAmount = withdrawDTO.getWithdrawApplyAmount();
        WithdrawApplyCheckData withdrawApplyCheckData = new WithdrawApplyCheckData();
        withdrawApplyCheckData.setPayType(withdrawDTO.getReceiverAccountType());
        withdrawApplyCheckData.setWithdrawMoney(applyAmount);
        withdrawApplyCheckData.setApplicantId(withdrawDTO.getApplicantId());
        // Unlike the distributor flow, the user id also reaches the validator.
        withdrawApplyCheckData.setUserId(withdrawDTO.getUserId());
        withdrawApplyCheckData.setWithDrawType(withdrawDTO.getWithdrawType());
        WithdrawConfigDTO withdrawConfigQueryDTO = new WithdrawConfigDTO();
        withdrawConfigQueryDTO.setCompanyId(companyId);
        withdrawConfigQueryDTO.setWithdrawType(withdrawDTO.getWithdrawType());
        WithdrawConfigDTO withdrawConfigDTO = this.withdrawConfigManage.selectByCondition(withdrawConfigQueryDTO) ;

        withdrawApplyCheckData.setWithdrawConfigDTO(withdrawConfigDTO);
        String resultCode = this.withdrawDataValidate.validate(withdrawApplyCheckData);
        // The validator's code is passed as the argument of business exception "060254", so any
        // code other than "0" stops the request.
        if (!"0".equals(resultCode)){
            throw OdyExceptionFactory.businessException("060254", resultCode);
        }
        CommonInputDTO<WithdrawDTO> commonInputDTO = new CommonInputDTO<>();
        commonInputDTO.setData(withdrawDTO);
        WithdrawOutDTO calOutDTO = withdrawManage.calWithdrawFee(commonInputDTO,2);

        BigDecimal feeAmount = calOutDTO.getWithdrawFee();
        BigDecimal donationAmout = calOutDTO.getDonationAmount();
        // Net payout example: 200.00 applied, 4.00 fee and 0.00 donation give 196.00. This value
        // is stored but not returned to the caller.
        BigDecimal actualAmout = FinNumUtils.to2Sacle(applyAmount.subtract(feeAmount).subtract(donationAmout));

        // Properties are copied first and the amounts set explicitly afterwards, so the computed
        // fee and net payout replace any copied values.
        WithdrawManagePO withdrawManage = FinBeanUtils.transferObject(withdrawDTO, WithdrawManagePO.class);
        FinModelUtils.transferBigDecimalToDBLong(withdrawDTO,withdrawManage);
        withdrawManage.setWithdrawApplyAmount(FinNumUtils.toDBLong(applyAmount));
        withdrawManage.setWithdrawFee(FinNumUtils.toDBLong(feeAmount));
        withdrawManage.setWithdrawActualAmount(FinNumUtils.toDBLong(actualAmout));
        withdrawManage.setWithdrawTaxAmount(FinNumUtils.toDBLong(donationAmout));
        withdrawManage.setAuditLevel(1);
        withdrawManage.setUserId(withdrawDTO.getUserId());
        withdrawManage.setUserName(withdrawDTO.getUserName());
        withdrawManage.setApplicantId(withdrawDTO.getApplicantId());
        withdrawManage.setApplicantName(withdrawDTO.getApplicantName());
        if (withdrawConfigDTO != null) {
            withdrawManage.setWithdrawTaxRate(FinNumUtils.toDBLong(withdrawConfigDTO.getContingentIncomeTax()));
        }
        
        // Audit level 0's first role decides the status: status 1 when no role is configured,
        // otherwise status 0, recorded at audit level 1 under that role name.
        String firstAuditRoleName = this.auditConfigManage.getFirstAuditRoleName(0);
        if(StringUtils.isEmpty(firstAuditRoleName)){
            withdrawManage.setWithdrawStatus(1);
        }else{
            withdrawManage.setWithdrawStatus(0); //待审核
            withdrawManage.setAuditLevelName(firstAuditRoleName);
            withdrawManage.setAuditLevel(1);
        }
        withdrawManage.setTransferStatus(1);
        withdrawManage.setWithdrawApplyTime(new Date());
        withdrawManage.setCompanyId(companyId);
        // The record must be inserted before the balance change, because the balance operation
        // uses its id as the source order code.
        long withdrawManageId = this.withdrawManage.insertWithdrawManageWithTx(withdrawManage);         

        CapUserAccountOprDTO capUserAccountOprDTO = new CapUserAccountOprDTO();
        // The account owner is taken from applicantId, not from withdrawDTO.getUserId().
        capUserAccountOprDTO.setUserId(withdrawDTO.getApplicantId());
        capUserAccountOprDTO.setAccountType(1);//可用余额账户accountType=1
        capUserAccountOprDTO.setBusinessType(21103);//21103余额扣减-用户提现
        // The full applied amount is deducted, which includes the fee and the donation. For
        // example, applying for 200.00 with a 4.00 fee deducts 200.00 and records a net payout of
        // 196.00.
        capUserAccountOprDTO.setTransAmount(FinNumUtils.to2Sacle(applyAmount));
        capUserAccountOprDTO.setSourceOrderCode(String.valueOf(withdrawManageId));
        capUserAccountOprDTO.setSourceOrderType(1101);
        capUserAccountManage.accountOprWithTx(AccountOprEnum.BALANCE_REDUCE, capUserAccountOprDTO);

        // Only the id, the fee and the currency fields are returned. The net payout and the status
        // are not.
        WithdrawOutDTO returnDTO = new WithdrawOutDTO();
        returnDTO.setWithdrawManageId(withdrawManageId);
        returnDTO.setWithdrawFee(feeAmount);
        returnDTO.setCurrencyCode(withdrawDTO.getCurrencyCode());
        returnDTO.setCurrencyName(withdrawDTO.getCurrencyName());
        return returnDTO;
    }
}
