/*
 * Builds user-facing account views and runs red-packet transfers. Account lookups go straight to
 * CapUserAccountMapper, take the first match and round amounts to two places; account type 6 shows
 * its balance as available credit. Log listing pages through CapUserAccountLogMapper with
 * PageHelper and maps rows to VirtualAccountLogRes with display texts. The red-packet reward calls
 * CapUserAccountManage twice, debit then credit, and stops at the first result code other than
 * "0".
 */
package com.calvatro.finance.business.manage.account.user;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.account.CapUserAccountLogMapper;
import com.calvatro.finance.business.mapper.account.CapUserAccountMapper;
import com.calvatro.finance.model.ajax.RedPacketRewardReq;
import com.calvatro.finance.model.ajax.VirtualAccountLogRes;
import com.calvatro.finance.model.ajax.VirtualRechargeMenuRes;
import com.calvatro.finance.model.constant.account.BusinessTypeConst;
import com.calvatro.finance.model.constant.account.OrderTypeConst;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountOprDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;
import com.calvatro.finance.model.po.account.user.CapUserAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named userAccountBusiness. It holds no per-call state, only injected collaborators
 * and a logger.
 */
@Service("userAccountBusiness")
public class UserAccountBusinessImpl implements UserAccountBusiness {

    @Autowired
    private CapUserAccountLogMapper capUserAccountLogMapper;

    @Autowired
    private CapUserAccountMapper capUserAccountMapper;

    /**
     * Used only by the red-packet reward, to apply the debit and the credit.
     */
    @Autowired
    private CapUserAccountManage capUserAccountManage;


    /**
     * The logger is named after CapUserAccountLogManageImpl, so its output appears under that
     * category.
     */
    private static final Logger logger = LoggerFactory.getLogger(CapUserAccountLogManageImpl.class);

    @Override
    public List<VirtualRechargeMenuRes> queryVirtualRechargeMenus() {
        return null;
    }

    @Override
    public CapUserAccountDTO queryUserAccount(Long id) throws Exception {
        CapUserAccountDTO queryDTO = new CapUserAccountDTO();
        queryDTO.setId(id);
        // Delegates to the filter overload. An id alone meets that method's criteria check, but a
        // company id is still required in SystemContext.
        return queryUserAccount(queryDTO);
    }

    @Override
    public CapUserAccountDTO queryUserAccount(CapUserAccountDTO queryDTO) throws Exception {
        CapUserAccountDTO resultAccountDTO = null;
        Long acctId = queryDTO.getId();
        Long userId = queryDTO.getUserId();
        Integer accountType = queryDTO.getAccountType();
        Long merchantId = queryDTO.getMerchantId();
        // Requires either an account id or both user id and account type, plus a company id in
        // SystemContext. For example, user id 5 with no account type and no id fails with 060045.
        if ((acctId == null && (userId == null || accountType == null)) || SystemContext.getCompanyId() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        CapUserAccountPO query = new CapUserAccountPO();
        query.setId(acctId);
        query.setUserId(userId);
        query.setAccountType(accountType);
        query.setMerchantId(merchantId);
        List<CapUserAccountPO> resultAccountList = capUserAccountMapper.queryCapUserAccountList(query);
        if (CollectionUtils.isNotEmpty(resultAccountList)) {
            // Only the first row is used when several accounts match; no match returns null.
            resultAccountDTO = FinBeanUtils.transferObject(resultAccountList.get(0), CapUserAccountDTO.class);
            //设置账户额度
            resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
            resultAccountDTO.setCreditLinesAmount(FinNumUtils.to2Sacle(resultAccountDTO.getCreditLinesAmount()));
            resultAccountDTO.setFrozenAmount(FinNumUtils.to2Sacle(resultAccountDTO.getFrozenAmount()));
            resultAccountDTO.setAccountId(resultAccountDTO.getId());
            // 账户类型6：余额作为可用额度展示，余额置零
            if(resultAccountDTO.getAccountType().intValue() == 6){
                // Must read the balance before the next line zeroes it; in the reverse order the
                // available credit would always be 0.00. E.g. a balance of 30.5 shows as available
                // credit 30.50 and balance 0.00.
                resultAccountDTO.setAvailableCreditAmount(FinNumUtils.to2Sacle(resultAccountDTO.getBalanceAmount()));
                resultAccountDTO.setBalanceAmount(FinNumUtils.to2Sacle(BigDecimal.ZERO));
            }
        }
        return resultAccountDTO;
    }

    @Override
    public PagerResponseVO<VirtualAccountLogRes> queryUserAccountLogList(PagerRequestVO<CapUserAccountLogDTO> requestVO) throws Exception {
        // Unlike CapUserAccountLogManageImpl, missing paging values here raise error 060028
        // instead of returning null.
        if (requestVO == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060028");
        }
        // Must stay immediately before the mapper query, as PageHelper applies the page only to
        // the next query on this thread.
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        // The filter's time bounds are passed on unchanged here.
        CapUserAccountLogPO query = FinBeanUtils.transferObject(requestVO.getObj(), CapUserAccountLogPO.class);
        Page<CapUserAccountLogPO> pageResult = (Page<CapUserAccountLogPO>) capUserAccountLogMapper.queryCapUserAccountLogList(query);
        PagerResponseVO<VirtualAccountLogRes> pagerResponseVO = new PagerResponseVO<>();
        // Only the time, business type and source order type texts are filled; an empty page
        // leaves list and total unset.
        if (pageResult != null && CollectionUtils.isNotEmpty(pageResult.getResult())) {
            List<VirtualAccountLogRes> resultList = new ArrayList<>();
            for (CapUserAccountLogPO result : pageResult.getResult()) {
                VirtualAccountLogRes resultDTO = FinBeanUtils.transferObject(result, VirtualAccountLogRes.class);
                resultDTO.setTransTimeStr(FinDateUtils.transferDateTimeStr(resultDTO.getTransTime()));
                resultDTO.setBusinessTypeText(BusinessTypeConst.getBusinessTypeText(resultDTO.getBusinessType()));
                resultDTO.setSourceOrderTypeText(OrderTypeConst.getOrderTypeText(resultDTO.getSourceOrderType()));
                resultList.add(resultDTO);
            }
            pagerResponseVO.setListObj(resultList);
            pagerResponseVO.setTotal(((Long) pageResult.getTotal()).intValue());
        }
        return pagerResponseVO;
    }

    @Override
    public void redPackageRewardWithTx(RedPacketRewardReq requestDTO) throws Exception{
        //生成一个红包编号（唯一标识）
        String rewardCode = String.valueOf(DBAspect.getUUID());
        //扣款转账 -红包
        CapUserAccountOprDTO oprDTO = new CapUserAccountOprDTO();
        // Debit leg: paid from the payer's account under business type 21702, referencing the
        // shared reward code.
        oprDTO.setUserId(requestDTO.getPayerUserId());
        // This account type is replaced by 11 a few lines below, so the debit runs against type
        // 11.
        oprDTO.setAccountType(1);
        oprDTO.setBusinessType(21702);
        // abs makes the amount positive, e.g. -8.00 becomes 8.00; the direction comes from the
        // enum.
        oprDTO.setTransAmount(requestDTO.getTransferAmount().abs());
        oprDTO.setSourceOrderCode(rewardCode);
        oprDTO.setRemark(requestDTO.getRemark());
        oprDTO.setAllowBlanceOut(false);
        oprDTO.setAccountType(11);
        OutputDTO<CapUserAccountOprDTO> outputDTO = capUserAccountManage.accountOprWithTx(AccountOprEnum.BALANCE_REDUCE, oprDTO);
        // Any code other than "0" aborts before the credit, wrapping the returned error message
        // under code 060002.
        if(!"0".equals(outputDTO.getCode())){
            throw OdyExceptionFactory.businessException(new FinanceException(outputDTO.getErrorMessage()), "060002");
        }
        // Credit leg to the receiver, made only after the debit succeeded and tied to it by the
        // same reward code.
        CapUserAccountOprDTO rechargeOprDTO = new CapUserAccountOprDTO();
        rechargeOprDTO.setUserId(requestDTO.getReceiptUserId());
        rechargeOprDTO.setAccountType(1);
        rechargeOprDTO.setBusinessType(21702);
        rechargeOprDTO.setTransAmount(requestDTO.getTransferAmount().abs());
        rechargeOprDTO.setSourceOrderCode(rewardCode);
        rechargeOprDTO.setAllowBlanceOut(false);
        // The auto-create flag is set on the credit leg only, not on the debit.
        rechargeOprDTO.setAutoCreateAcct(true);
        // Again overrides the type 1 set above, so the credit also uses type 11.
        rechargeOprDTO.setAccountType(11);
        rechargeOprDTO.setRemark(requestDTO.getRemark());
        outputDTO = capUserAccountManage.accountOprWithTx(AccountOprEnum.BALANCE_INCREASE,rechargeOprDTO);
        // A failed credit raises the same 060002 error as a failed debit.
        if(!"0".equals(outputDTO.getCode())){
            throw OdyExceptionFactory.businessException(new FinanceException(outputDTO.getErrorMessage()), "060002");
        }
    }

}
