/*
 * Declares the operations on a person's account: creating it, moving money in four ways, and
 * reading account details and statistic amounts. Every method may throw a checked Exception.
 */
package com.calvatro.finance.business.manage.cap.account;

import com.calvatro.finance.model.ajax.PersonAccountReq;
import com.calvatro.finance.model.dto.cap.account.CapPersonAccountInDTO;
import com.calvatro.finance.model.dto.cap.account.CapPersonAccountOutDTO;
import com.calvatro.finance.model.dto.cap.account.PersonAccountRes;

import java.math.BigDecimal;
import java.util.List;

public interface CapPersonAccountManage {

    String createAccountWithTx(CapPersonAccountInDTO inDTO) throws Exception;

    /**
     * Recharge, deduct, freeze and unfreeze all take the same arguments: the user, the amount, and
     * a business number and type.
     */
    void accountRechargeWithTx(String userId, BigDecimal amount, String bizNo, Integer bizType) throws Exception;

    void accountDeductWithTx(String userId, BigDecimal amount, String bizNo, Integer bizType) throws Exception;

    void accountFreezeWithTx(String userId, BigDecimal amount, String bizNo, Integer bizType) throws Exception;

    void accountUnFreezeWithTx(String userId, BigDecimal amount, String bizNo, Integer bizType) throws Exception;

    CapPersonAccountOutDTO queryPersonAccountInfo(CapPersonAccountInDTO inDTO) throws Exception;
    CapPersonAccountOutDTO queryPersonAccountInfoByNo(String accountNo) throws Exception;

    PersonAccountRes queryAccountStatisticAmt(PersonAccountReq inDTO) throws Exception;
    List<PersonAccountRes> queryAccountStatisticAmtList(PersonAccountReq inDTO) throws Exception;
}
