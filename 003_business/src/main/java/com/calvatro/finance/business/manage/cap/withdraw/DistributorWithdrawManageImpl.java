/*
 * Handles a distributor's withdrawal request and reports every outcome through an OutputDTO code
 * instead of throwing. The input is checked first, then the withdrawal config for the company and
 * withdraw type is loaded and passed with the request to withdrawDataValidate. Next
 * withdrawManage.calWithdrawFee computes the fee and donation. A WithdrawManagePO is then built
 * and inserted, with its status chosen by whether a first audit role is configured. The new id and
 * the computed amounts are copied into the returned WithdrawDTO.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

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
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.dto.commission.WithdrawOutDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("distributorWithdrawManage")
public class DistributorWithdrawManageImpl implements DistributorWithdrawManage {
    private static final transient Logger logger = LogUtils.getLogger(DistributorWithdrawManageImpl.class);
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
    /**
     * 分销商申请提现
     */
    @Override
    public OutputDTO<WithdrawDTO> distributorApplyWithdrawWithTx(CommonInputDTO<WithdrawDTO> input) {
        // Starts as a success with no data. Each failure path below overwrites its code and
        // message, and the finally block fills in the data.
        OutputDTO outputDTO = SoaUtil.resultSucess(null);
        WithdrawDTO withdrawInDTO = input.getData();
        Long companyId = input.getCompanyId();
        WithdrawDTO withdrawResultDTO = new WithdrawDTO();
        // An applicant id of zero passes the check, and only negative or null ids fail. An amount
        // passes only if it is strictly positive, so 0.00 is rejected.
        if(withdrawInDTO == null
                || input.getCompanyId() == null
                || withdrawInDTO.getApplicantId() == null || withdrawInDTO.getApplicantId()<0
                || withdrawInDTO.getWithdrawApplyAmount() == null || withdrawInDTO.getWithdrawApplyAmount().doubleValue()<=0){
            // This return comes before the try block, so the finally block never runs here and the
            // caller gets a new error DTO with no result data.
            return SoaUtil.resultError(FinExceptionEnum.NOT_DATA.getName(),FinExceptionEnum.NOT_DATA.getCode());
        }
        
        try {


            BigDecimal applyAmount = withdrawInDTO.getWithdrawApplyAmount();


            // Unlike the user flow, no userId is set on the check data here. The pay type comes
            // from the receiver account type.
            WithdrawApplyCheckData withdrawApplyCheckData = new WithdrawApplyCheckData();
            withdrawApplyCheckData.setWithDrawType(withdrawInDTO.getWithdrawType());
            withdrawApplyCheckData.setPayType(withdrawInDTO.getReceiverAccountType());
            withdrawApplyCheckData.setWithdrawMoney(applyAmount);
            withdrawApplyCheckData.setApplicantId(withdrawInDTO.getApplicantId());
            WithdrawConfigDTO withdrawConfigQueryDTO = new WithdrawConfigDTO();
            withdrawConfigQueryDTO.setCompanyId(companyId);
            withdrawConfigQueryDTO.setWithdrawType(withdrawInDTO.getWithdrawType());
            WithdrawConfigDTO withdrawConfigDTO = this.withdrawConfigManage.selectByCondition(withdrawConfigQueryDTO) ;

            withdrawApplyCheckData.setWithdrawConfigDTO(withdrawConfigDTO);
            String resultCode = this.withdrawDataValidate.validate(withdrawApplyCheckData);
            // "0" is the only success code. Any other code is returned with its message looked up
            // in FinExceptionEnum. Because this return is inside the try, the finally block still
            // attaches the empty withdrawResultDTO.
            if (!"0".equals(resultCode)){
                outputDTO.setCode(resultCode);
                outputDTO.setErrorMessage(FinExceptionEnum.getName(resultCode));
                return outputDTO;
            }
            
            WithdrawOutDTO calOutDTO = null;
            // Mode 1 is passed here, while the user flow passes 2. Exceptions are logged and
            // swallowed, so a failed calculation shows up only as a null result, which the next
            // check turns into WITHDRAW_CALFEE_FAIL.
            try {
                calOutDTO = withdrawManage.calWithdrawFee(input,1);
            }  catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
            }
            if(calOutDTO == null) {
                outputDTO.setCode(FinExceptionEnum.WITHDRAW_CALFEE_FAIL.getCode());
                outputDTO.setErrorMessage(FinExceptionEnum.WITHDRAW_CALFEE_FAIL.getName());
                return outputDTO;
            }
            BigDecimal feeAmount = calOutDTO.getWithdrawFee();
            BigDecimal donationAmout = calOutDTO.getDonationAmount();          
            // The net payout is the applied amount minus fee minus donation, scaled to two places.
            // For example, 100.00 - 2.00 - 3.50 gives 94.50. If the fee or the donation is null,
            // subtract throws, and the outer catch returns code "1".
            BigDecimal actualAmout = FinNumUtils.to2Sacle(applyAmount.subtract(feeAmount).subtract(donationAmout));

            // The DTO properties are copied and converted first. The setters that follow then
            // overwrite the amount fields, so the computed values win over anything copied from
            // the input.
            WithdrawManagePO withdrawManage = FinBeanUtils.transferObject(withdrawInDTO, WithdrawManagePO.class);
            FinModelUtils.transferBigDecimalToDBLong(withdrawInDTO,withdrawManage);
            withdrawManage.setWithdrawApplyAmount(FinNumUtils.toDBLong(applyAmount));
            withdrawManage.setWithdrawFee(FinNumUtils.toDBLong(feeAmount));
            withdrawManage.setWithdrawActualAmount(FinNumUtils.toDBLong(actualAmout));
            // The donation amount is stored as the tax amount. The result DTO also reports it both
            // as donationAmount and as withdrawTaxAmount.
            withdrawManage.setWithdrawTaxAmount(FinNumUtils.toDBLong(donationAmout));
            withdrawManage.setAuditLevel(1);
            withdrawManage.setApplicantName(withdrawInDTO.getApplicantName());
            withdrawManage.setReceiverAccountNo(withdrawInDTO.getPayAccount());
            withdrawManage.setReceiverMobile(withdrawInDTO.getReceiverMobile());
            if (withdrawConfigDTO != null) {
                withdrawManage.setWithdrawTaxRate(FinNumUtils.toDBLong(withdrawConfigDTO.getContingentIncomeTax()));
            }
            String firstAuditRoleName = this.auditConfigManage.getFirstAuditRoleName(0);
            if(StringUtils.isEmpty(firstAuditRoleName)){
                withdrawManage.setWithdrawStatus(1);
            }  else{
                withdrawManage.setWithdrawStatus(0); //待审核
                withdrawManage.setAuditLevelName(firstAuditRoleName);
                withdrawManage.setAuditLevel(1);
            }
            withdrawManage.setTransferStatus(1);
            withdrawManage.setReceiverBankName(withdrawInDTO.getBankName());
            withdrawManage.setReceiverSubBankName(withdrawInDTO.getSubBankName());
            withdrawManage.setReceiverRealName(withdrawInDTO.getBankPersonName());
            withdrawManage.setWithdrawApplyTime(new Date());
            withdrawManage.setCompanyId(companyId);
            // The id returned by the insert is the only link between the stored record and the
            // response.
            long withdrawManageId = this.withdrawManage.insertWithdrawManageWithTx(withdrawManage);



            withdrawResultDTO.setWithdrawManageId(withdrawManageId);
            withdrawResultDTO.setWithdrawFee(feeAmount);
            withdrawResultDTO.setDonationAmount(donationAmout);
            withdrawResultDTO.setWithdrawTaxAmount(donationAmout);
            withdrawResultDTO.setWithdrawActualAmount(actualAmout);
            withdrawResultDTO.setWithdrawApplyAmount(applyAmount);
            withdrawResultDTO.setDistributorId(withdrawInDTO.getApplicantId());
            withdrawResultDTO.setUserId(withdrawInDTO.getUserId());
            withdrawResultDTO.setReceiverMobile(withdrawInDTO.getReceiverMobile());
            withdrawResultDTO.setWithdrawStatus(StringUtils.isEmpty(firstAuditRoleName) ? 1 : 0);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            outputDTO.setCode("1");
            outputDTO.setErrorMessage(e.getMessage());
        } finally {
            // Runs for every path that entered the try, so failure responses also carry a
            // WithdrawDTO, which is empty or partly filled.
            outputDTO.setData(withdrawResultDTO);
        }

        return outputDTO;
    }
}
