/*
 * Records and audits user cash-out requests against a personal capital account, a commission user
 * account or a gift card account, and lists them for display. The capital account path runs
 * addWithTx (which freezes funds), then confirmWithTx (which unfreezes them and deducts them on
 * success). The applicant path runs addCashOutWithTx, which checks the channel and then either
 * applies the settlement rules and debits commission or validates and applies a gift card, storing
 * a PRE_AUDIT row each time. auditWithTx and batchAudit later settle those rows: on SUCCESS they
 * confirm the account change and write a record row, and on FAIL they return the funds.
 */
package com.calvatro.finance.business.manage;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableMap;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.GiftCardServiceFacade;
import com.calvatro.finance.business.facade.facade.OuserServiceFacade;
import com.calvatro.finance.business.facade.facadeImpl.OuserServiceFacadeImpl;
import com.calvatro.finance.business.manage.cap.account.CapPersonAccountManage;
import com.calvatro.finance.business.mapper.CashOutMapper;
import com.calvatro.finance.model.ajax.PersonAccountReq;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.constant.account.AccountConst;
import com.calvatro.finance.model.dto.CashOutDTO;
import com.calvatro.finance.model.dto.cap.account.PersonAccountRes;
import com.calvatro.finance.model.enums.CashOutAuditStatusEnum;
import com.calvatro.finance.model.po.CashOutPO;
import com.calvatro.finance.model.po.CashOutRecordsPO;
import com.calvatro.finance.model.vo.CashOutApplyVO;
import com.calvatro.finance.model.vo.CashOutAuditResultVO;
import com.calvatro.finance.model.vo.CashOutVO;
import com.calvatro.finance.model.vo.DistributorReceiptChannelVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.CodeRandom;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ody.soa.SoaSdk;
import ody.soa.agent.request.RuleGetSettleConfigRequest;
import ody.soa.agent.response.RuleGetSettleConfigResponse;
import ody.soa.crm.request.GiftCardUpdateGiftCardStatusWithTxRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;
import ody.soa.ouser.request.GiftCardAccountApplyGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountConfirmGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.GiftCardAccountRollBackGiftCardAccountCashOutRequest;
import ody.soa.ouser.request.UserAccountQueryUserAccountRequest;
import ody.soa.ouser.response.UserAccountProcessUserAccountResponse;
import ody.soa.ouser.response.UserAccountQueryUserAccountResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.curator.shaded.com.google.common.collect.Lists;
import org.assertj.core.util.Arrays;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户提现表
 */
@Service
public class CashOutManageImpl extends OdyEntityService<CashOutPO, CashOutVO, PageQueryArgs, QueryArgs, CashOutMapper> implements CashOutManage {

    @Autowired
    private CashOutMapper cashOutMapper;
    @Autowired
    private CapPersonAccountManage capPersonAccountManage;
    @Autowired
    private CashOutRecordsManage cashOutRecordsManage;
    @Autowired
    private DistributorReceiptChannelManage distributorReceiptChannelManage;
    @Autowired
    private OuserServiceFacade ouserServiceFacade;
    @Autowired
    private GiftCardServiceFacade giftCardServiceFacade;

    /**
     * Account type sent in every PersonAccountReq built here, so freeze, unfreeze and deduct all
     * work on the same account kind.
     */
    private final int accountType=1;

    @Override
    protected CashOutMapper getMapper() {
        return cashOutMapper;
    }

    @Override
    public Long addWithTx(CashOutPO param) throws Exception {
        // Checks run before any account change, so a rejected request leaves no frozen funds
        // behind.
        if(param.getUserId()==null){
            throw OdyExceptionFactory.businessException("060263");
        }
        // A null, zero or negative amount is rejected; for example 0.00 fails here even though its
        // scale is non-zero.
        if(param.getCashAmount()==null||param.getCashAmount().compareTo(BigDecimal.ZERO)<=0){
            throw OdyExceptionFactory.businessException("060264");
        }
        // Takes the first code from a batch of one; the code links the freeze entry to the stored
        // row, and confirmWithTx later reuses it to unfreeze and deduct.
        param.setCashOutCode(CodeRandom.getInstance("0",20).generate(1)[0]);
        //查询用户账户可用余额是否充足
        PersonAccountReq req=new PersonAccountReq();
        req.setAccountType(accountType);
        req.setUserId(param.getUserId());
        PersonAccountRes account=capPersonAccountManage.queryAccountStatisticAmt(req);
        // availableBalance comes back as a value that is parsed into a BigDecimal; a balance of 50
        // against a request of 80 is refused before anything is frozen.
        if (new BigDecimal(account.getAvailableBalance()).compareTo(param.getCashAmount())<0){
            throw OdyExceptionFactory.businessException("060265");
        }
        //冻结账户余额
        capPersonAccountManage.accountFreezeWithTx(account.getAccountNo(),param.getCashAmount(),param.getCashOutCode(), 3);
        param.setAuditStatus(CashOutAuditStatusEnum.PRE_AUDIT.getValue());
        return super.addWithTx(param);

    }

    @Override
    public void confirmWithTx(CashOutPO param) throws Exception {
        if (param.getId()==null){
            throw OdyExceptionFactory.businessException("060040");
        }
        CashOutAuditStatusEnum statusEnum = CashOutAuditStatusEnum.valueOf(param.getAuditStatus());
        // The requested target status must be a final status; asking to confirm into PRE_AUDIT is
        // refused.
        if(statusEnum==null||Objects.equals(statusEnum,CashOutAuditStatusEnum.PRE_AUDIT)){
            throw OdyExceptionFactory.businessException("060266");
        }

        // Amount, code, user and stored status are loaded; only a PRE_AUDIT record may be confirmed.
        CashOutVO cashOut=get(new Q("cashAmount","cashOutCode","userId","auditStatus").eq("id",param.getId()));
        // A record that has already been confirmed or failed is refused, so a second confirm
        // cannot unfreeze or deduct twice.
        if (!CashOutAuditStatusEnum.PRE_AUDIT.getValue().equals(cashOut.getAuditStatus())) {
            throw OdyExceptionFactory.businessException("060269", cashOut.getCashOutCode());
        }

        //查冻结账户余额
        PersonAccountReq req=new PersonAccountReq();
        req.setAccountType(accountType);
        req.setUserId(cashOut.getUserId());
        PersonAccountRes account=capPersonAccountManage.queryAccountStatisticAmt(req);
        // The frozen amount must still cover this cash-out, because the unfreeze below releases
        // exactly cashAmount.
        if(new BigDecimal(account.getFrozenAmount()).compareTo(cashOut.getCashAmount())<0){
            throw OdyExceptionFactory.businessException("060267");
        }
        //检查账户余额是否满足提现
        if (new BigDecimal(account.getBalanceAmount()).compareTo(cashOut.getCashAmount())<0){
            throw OdyExceptionFactory.businessException("060265");
        }
        //解冻资金
        capPersonAccountManage.accountUnFreezeWithTx(account.getAccountNo(),cashOut.getCashAmount(),cashOut.getCashOutCode(), 3);
        if (Objects.equals(statusEnum,CashOutAuditStatusEnum.SUCCESS)){
            //提现通过，扣减资金
            capPersonAccountManage.accountDeductWithTx(account.getAccountNo(),cashOut.getCashAmount(),cashOut.getCashOutCode(), 3);
        }
        //记录表修改审核状态
        CashOutPO updateParam=new CashOutPO();
        updateParam.setId(param.getId());
        updateParam.setAuditStatus(statusEnum.getValue());
        updateParam.setAuditTime(new Date());
        updateWithTx(updateParam);
    }

    @Override
    public void addAndConfirmWithTx(CashOutPO param) throws Exception {
        // Runs the full capital account flow in one call: the amount is frozen, then unfrozen and
        // deducted at once with status SUCCESS, using the id returned by the insert.
        Long id=addWithTx(param);
        CashOutPO confirmParam=new CashOutPO();
        confirmParam.setId(id);
        confirmParam.setAuditStatus(CashOutAuditStatusEnum.SUCCESS.getValue());
        confirmWithTx(confirmParam);
    }

    @Override
    public PageResult<CashOutVO> listByPage(CashOutDTO param) {
        // The count query runs first; when it returns 0 the list query is skipped and an empty
        // list is returned with total 0.
        int count=cashOutMapper.countForList(param);
        PageResult<CashOutVO> result=new PageResult<>();
        result.setTotal(count);
        if (count<=0){
            result.setListObj(Collections.emptyList());
            return result;
        }
        // A new formatter is created on each call because SimpleDateFormat holds mutable state;
        // the create time is always formatted, while the audit time is formatted only when
        // present.
        Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<CashOutVO> list=cashOutMapper.listCashOut(param);
        list.forEach(i->{
            i.setCreateTimeStr(format.format(i.getCreateTime()));
            if(i.getAuditTime()!=null){
                i.setAuditTimeStr(format.format(i.getAuditTime()));
            }
        });
        result.setListObj(list);
        return result;
    }

    @Override
    public PageVO<CashOutVO> listRecordsPage(PageQueryArgs args) {
        // PageHelper.startPage pages the next mapper query on this thread, which is why the mapper
        // result can be cast to Page to read both the total and the current page.
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<CashOutVO> pages=(Page<CashOutVO>) cashOutMapper.listRecordsPage(args.getFilters());
        return new PageVO(pages.getTotal(), pages.getResult());
    }

    @Override
    public List<CashOutVO> listRecords(QueryArgs args) {
        List<CashOutVO> resultList = cashOutMapper.listRecordsPage(args.getFilters());
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (CashOutVO cashOutVO : resultList) {
                // For bank card receipts, the account number and name are moved into the credit
                // card fields and the account fields are cleared, so each row shows them under
                // only one pair of fields.
                if (Objects.equals(AccountConst.BANK_CARD_RECEIVE_SYS,cashOutVO.getReceiptType())) {
                    cashOutVO.setCreditCardNo(cashOutVO.getAccountNo());
                    cashOutVO.setCreditCardUserName(cashOutVO.getAccountName());
                    cashOutVO.setAccountNo(null);
                    cashOutVO.setAccountName(null);
                }
            }
        }
        return resultList;
    }

    @Override
    public List<CashOutAuditResultVO> batchAudit(List<CashOutDTO> dtos) throws Exception {
        List<CashOutAuditResultVO> resultList = Lists.newArrayList();
        // Each item is audited on its own and its exception is caught, so one failure does not
        // stop the rest of the batch; each input gives exactly one result, in input order.
        for (CashOutDTO item : dtos) {
            CashOutAuditResultVO result = new CashOutAuditResultVO();
            try {
                // Only id, status, remark, serial number, poundage and card code are passed on to
                // auditWithTx; any other field on the item is ignored.
                CashOutDTO auditDto = new CashOutDTO();
                auditDto.setId(item.getId());
                auditDto.setAuditStatus(item.getAuditStatus());
                auditDto.setRemark(item.getRemark());
                auditDto.setSerialNumber(item.getSerialNumber());
                auditDto.setPoundage(item.getPoundage());
                auditDto.setCardCode(item.getCardCode());
                CashOutPO po = auditWithTx(auditDto);
                result.setSuccess(CommonConst.ONE);
                result.setCashOutCode(po.getCashOutCode());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                result.setSuccess(CommonConst.ZERO);
                // The failure message uses the cash-out code sent by the caller, because the
                // stored row may not have been loaded when the exception was thrown.
                result.setRemark("提现单" + item.getCashOutCode() + "审核失败，原因：" + e.getMessage());
            }
            resultList.add(result);
        }
        return resultList;
    }

    @Override
    public CashOutPO auditWithTx(CashOutDTO dto) throws Exception {
        CashOutPO cashOut = getPOById(dto.getId());
        // Turns on merchant id filtering in the session after the record has already been loaded
        // by id.
        SessionHelper.enableFilterMerchantIds();
        if (cashOut == null) {
            throw OdyExceptionFactory.businessException("060268", dto.getId());
        }
        // Only PRE_AUDIT rows can be audited, so a row settled once is not paid out or refunded
        // again.
        if (!CashOutAuditStatusEnum.PRE_AUDIT.getValue().equals(cashOut.getAuditStatus())) {
            throw OdyExceptionFactory.businessException("060269", cashOut.getCashOutCode());
        }
        if (cashOut.getMobile()!=null){
            // The applicant's mobile is placed in OuserServiceFacadeImpl.PROCESS_DETAIL_INFO
            // before the user account calls, which can then attach it to the account change.
            OuserServiceFacadeImpl.PROCESS_DETAIL_INFO.set(ImmutableMap.of("applyUserMobile",cashOut.getMobile()));
        }
        // A status other than SUCCESS or FAIL makes no change, and the unchanged row is returned.
        if (CashOutAuditStatusEnum.SUCCESS.getValue().equals(dto.getAuditStatus())) {
            // A SUCCESS audit needs a payment serial number; it is stored on the record row
            // written by successInsertRecordsWithTx.
            if (StringUtils.isBlank(dto.getSerialNumber())) {
                throw OdyExceptionFactory.businessException("060270", cashOut.getCashOutCode());
            }
            successInsertRecordsWithTx(cashOut, dto);
        }else if (CashOutAuditStatusEnum.FAIL.getValue().equals(dto.getAuditStatus())){

            // A FAIL audit returns the funds in a way that depends on the row type: commission
            // rows are credited back with process type 22, and gift card rows have their card
            // cash-out rolled back.
            if(cashOut.getType().equals(AccountConst.CASH_OUT_TYPE_1)){
                ouserServiceFacade.processUserAccount(cashOut.getUserId(),cashOut.getCashAmount(),cashOut.getCashOutCode(),AccountConst.USER_ACCOUNT_PROCESS_TYPE_22);
            }else if (cashOut.getType().equals(AccountConst.CASH_OUT_TYPE_3)){
                GiftCardGetByCardCodeResponse cardIdByCode = getCardIdByCode(cashOut.getCardCode());

                GiftCardAccountRollBackGiftCardAccountCashOutRequest  giftCardDTO=new GiftCardAccountRollBackGiftCardAccountCashOutRequest();
                giftCardDTO.setUserId(cashOut.getUserId());
                giftCardDTO.setCardId(cardIdByCode.getId());
                giftCardServiceFacade.rollBackGiftCardAccountCashOut(giftCardDTO);
            }

            cashOut.setAuditStatus(CashOutAuditStatusEnum.FAIL.getValue());
            cashOut.setRemark(dto.getRemark());
            cashOut.setUpdateUserid(SessionHelper.getUserId());
            cashOut.setAuditTime(new Date());
            cashOut.setAuditUsername(SessionHelper.getUsername());

            // Only the listed audit fields are written, so the amount and account details saved at
            // apply time stay unchanged.
            updateFieldsByIdWithTx(cashOut, "auditStatus", "remark", "updateUserid", "auditTime", "auditUsername");
        }
        return cashOut;
    }

    /**
     * Looks up the card by its code and returns the whole response; callers read its id, and
     * checkGiftCard also reads its status, amounts and binding.
     */
    private GiftCardGetByCardCodeResponse getCardIdByCode(String cardCode) {
        GiftCardGetByCardCodeResponse byCardCode = giftCardServiceFacade.getByCardCode(cardCode);
        return byCardCode;
    }

    private void successInsertRecordsWithTx(CashOutPO cashOut, CashOutDTO dto) throws Exception {
        // Type 1 rows are confirmed on the commission account with process type 21; every other
        // type is handled as a gift card.
        if(cashOut.getType().equals(AccountConst.CASH_OUT_TYPE_1)){
            ouserServiceFacade.processUserAccount(cashOut.getUserId(),cashOut.getCashAmount(),cashOut.getCashOutCode(),AccountConst.USER_ACCOUNT_PROCESS_TYPE_21);
        }else{
            GiftCardGetByCardCodeResponse cardIdByCode = getCardIdByCode(cashOut.getCardCode());

            GiftCardAccountConfirmGiftCardAccountCashOutRequest giftCardDTO=new GiftCardAccountConfirmGiftCardAccountCashOutRequest();
            giftCardDTO.setUserId(cashOut.getUserId());
            giftCardDTO.setPoundage(cashOut.getPoundage());
            giftCardDTO.setCardId(cardIdByCode.getId());
            // The card cash-out is confirmed first; the same request object is then given status 4
            // and the card id and copied into a status update request, so the card status changes
            // only after the confirm call returns.
            giftCardServiceFacade.confirmGiftCardAccountCashOut(giftCardDTO);

            giftCardDTO.setStatus(AccountConst.GIFT_CARD_STATUS_4);
            giftCardDTO.setId(cardIdByCode.getId());
            GiftCardUpdateGiftCardStatusWithTxRequest statusWithTxRequest = giftCardDTO.copyTo(new GiftCardUpdateGiftCardStatusWithTxRequest());

            giftCardServiceFacade.updateGiftCardStatus(statusWithTxRequest);
        }

        cashOut.setAuditStatus(CashOutAuditStatusEnum.SUCCESS.getValue());
        cashOut.setRemark(dto.getRemark());
        cashOut.setUpdateUserid(SessionHelper.getUserId());
        cashOut.setAuditTime(new Date());
        cashOut.setAuditUsername(SessionHelper.getUsername());
        updateFieldsByIdWithTx(cashOut, "auditStatus", "remark", "updateUserid", "auditTime", "auditUsername");
        // The record row copies the cash-out with record status 2 and the serial number from the
        // audit input; its remark is the audit remark just set on cashOut.
        CashOutRecordsPO records = new CashOutRecordsPO();
        records.setCode(cashOut.getCashOutCode());
        records.setUserId(cashOut.getUserId());
        records.setMobile(cashOut.getMobile());
        records.setReceiptType(cashOut.getReceiptType());
        records.setType(cashOut.getType());
        records.setStatus(FinanceConst.CASH_OUT_RECORDS_STATUS_2);
        records.setSerialNumber(dto.getSerialNumber());
        records.setAccountNo(cashOut.getAccountNo());
        records.setAccountName(cashOut.getAccountName());
        records.setBankName(cashOut.getBankName());
        records.setCashAmount(cashOut.getCashAmount());
        records.setPoundage(cashOut.getPoundage());
        records.setCardCode(cashOut.getCardCode());
        records.setRemark(cashOut.getRemark());
        cashOutRecordsManage.addWithTx(records);
    }

    @Override
    public void addCashOutWithTx(CashOutApplyVO param) throws Exception {
        //用户是否登录
        Long userId = getUserIdThrowException();
        //参数是否合法

        BigDecimal amount = param.getAmount();
        // The pattern accepts only plain digits with an optional dot and at most two decimals,
        // applied to BigDecimal.toString: 12.50 passes, while 12.345, -5 and exponent forms such
        // as 1E+3 fail.
        Pattern pattern = Pattern.compile("^(\\d+)(\\.\\d{0,2})?$");

        Matcher match = pattern.matcher(amount.toString());
        boolean matches = match.matches();

        // Zero is rejected separately because the pattern accepts it; for example 0 and 0.00 both
        // match but are refused here.
        if (!matches || amount.compareTo(BigDecimal.ZERO) == 0) {
            throw OdyExceptionFactory.businessException("060271");
        }

        // 从数据库中获取可用提现方式，并校验渠道 , 不管是微信提现还是银行卡提现，都需要查询卡
        QueryParam eq = new Q().eq("userId", userId).eq("type", param.getType());
        // A bank card request must name its channel id; for other types the first channel of that
        // type owned by the user is used.
        if(param.getType().equals(AccountConst.BANK_CARD_RECEIVE_SYS)){
            eq.eq("id", param.getChannelId());
        }
        List<DistributorReceiptChannelVO> list = distributorReceiptChannelManage.list(eq.selectAll());
        Optional<DistributorReceiptChannelVO> receiptChannelOptional = list.stream().findFirst();
        if (!receiptChannelOptional.isPresent()) {
            throw OdyExceptionFactory.businessException("060272");
        }
        DistributorReceiptChannelVO receiptChannel = receiptChannelOptional.get();
        //提现
        String code = CodeRandom.getInstance("0", 20).generate(1)[0];
        // A blank card code selects the commission path, which applies the settlement rules and
        // debits the balance; a card code selects the gift card path, which skips the rules and
        // validates the card instead.
        if(StringUtils.isBlank(param.getCardCode())){

            Pair<Boolean, String> checkCashOutRule = checkCashOutRule(userId, amount, param.getType());
            if(!checkCashOutRule.getLeft()){
                throw OdyExceptionFactory.businessException("060800", checkCashOutRule.getRight());
            }

            // The commission is debited here, when the request is made; auditWithTx later settles
            // it with process type 21 or refunds it with 22.
            checkAndCashing(userId, UserContainer.getUserInfo().getMobile(),code,param);
        }else{
            checkGiftCard(param, userId, amount);
        }


        //// 记录提现表
        CashOutPO cashOutPO = new CashOutPO();
        cashOutPO.setUserId(userId);
        cashOutPO.setCashAmount(param.getAmount());
        // Commission cash-outs carry no fee; gift card cash-outs store the current service charge,
        // which the card confirm and the record row later use.
        cashOutPO.setPoundage(StringUtils.isBlank(param.getCardCode())?BigDecimal.ZERO:giftCardServiceFacade.getGiftCardServiceCharge());
        cashOutPO.setCardCode(param.getCardCode());
        cashOutPO.setCashOutCode(code);
        cashOutPO.setAuditStatus(CashOutAuditStatusEnum.PRE_AUDIT.getValue());
        cashOutPO.setMobile(UserContainer.getUserInfo().getMobile());
        // The stored type decides how auditWithTx settles the row: type 1 for commission and type
        // 3 for gift card.
        cashOutPO.setType(StringUtils.isBlank(param.getCardCode())?AccountConst.CASH_OUT_TYPE_1:AccountConst.CASH_OUT_TYPE_3);
        cashOutPO.setReceiptType(receiptChannel.getType());
        cashOutPO.setAccountNo(receiptChannel.getAccountNo());
        cashOutPO.setAccountName(receiptChannel.getAccountName());
        cashOutPO.setBankName(receiptChannel.getBankName());
        // Calls the parent insert directly, skipping this class's addWithTx so that no capital
        // account balance is frozen for this row.
        super.addWithTx(cashOutPO);
    }

    private void checkGiftCard(CashOutApplyVO param, Long userId, BigDecimal amount) throws Exception {
        GiftCardGetByCardCodeResponse cardInfo = getCardIdByCode(param.getCardCode());
        //判断卡的类型和状态，只支持33类型的卡
        List<Integer> types=new ArrayList<>();
        types.add(AccountConst.GIFT_CARD_TYPE_33);
        Date now = new Date();

        // A card is refused when its expiry time is now or earlier; a card with no expiry time
        // passes this check.
        if(cardInfo.getExpiredTime()!=null && now.compareTo(cardInfo.getExpiredTime())>=0){
            throw OdyExceptionFactory.businessException("060273");
        }

        if(cardInfo.getCardPayAmount()==null){//实付金额为空
            throw OdyExceptionFactory.businessException("060273");
        }
        // Only type 33 cards in status 1 that are not bound with bind type 1 may be cashed, and
        // the card's bound user must be the caller.
        if (types.contains(cardInfo.getType()) && cardInfo.getStatus().equals(AccountConst.GIFT_CARD_STATUS_1)){
            if(cardInfo.getBindType().equals(AccountConst.BIND_TYPE_1)){
                throw OdyExceptionFactory.businessException("060273");
            }

            if(!cardInfo.getBindUserId().equals(userId)){
                //校验用户是否一致，
                throw OdyExceptionFactory.businessException("060274");
            }

        }else{
            throw OdyExceptionFactory.businessException("060273");
        }


        //实付金额-手续费=可回收金额
        BigDecimal rulePoundage = giftCardServiceFacade.getGiftCardServiceCharge();//手续费
        BigDecimal faceValue = cardInfo.getFaceValue();//面值金额
        BigDecimal cardPayAmount = cardInfo.getCardPayAmount()==null?BigDecimal.ZERO:cardInfo.getCardPayAmount();//实付金额

        BigDecimal balanceAmount = cardInfo.getBalanceAmount();//账户余额（可用余额）
        Long cardId = cardInfo.getId();

        // The amount that can be recovered is the paid amount minus the current service charge;
        // for example a paid amount of 100 with a charge of 5 gives 95.
        BigDecimal trueAmount = cardPayAmount.subtract(rulePoundage);



        // The card must be unused, meaning its face value equals its remaining balance; a 100 card
        // with 60 left is refused.
        if(faceValue.compareTo(balanceAmount)!=0){
            throw OdyExceptionFactory.businessException("060275");//面值与余额不一致
        }

        if(trueAmount.compareTo(BigDecimal.ZERO)<=0){
            throw OdyExceptionFactory.businessException("060276");//回收金额小于等于0
        }
        logger.info("真实可回收金额：{}，用户申请回收金额：{}",trueAmount,amount);

        // The requested amount must equal the recoverable amount exactly; with 95 recoverable, a
        // request for 90 is refused rather than partly paid.
        if(trueAmount.compareTo(amount)!=0){
            throw OdyExceptionFactory.businessException("060275");//可回收额度与提现金额不符
        }

        GiftCardAccountApplyGiftCardAccountCashOutRequest giftCardDTO=new GiftCardAccountApplyGiftCardAccountCashOutRequest();
        giftCardDTO.setUserId(userId);
        giftCardDTO.setCardId(cardId);

        // The card cash-out is applied with only the user and card id; the amount is not sent, so
        // the checks above are what tie it to the request.
        giftCardServiceFacade.applyGiftCardAccountCashOut(giftCardDTO);
    }

    /**
     * Returns true with a null message when the request fits the settlement rules, or false with
     * the reason text that the caller puts in error 060800.
     */
    private Pair<Boolean,String> checkCashOutRule(Long userId, BigDecimal amount,Integer type) {
        RuleGetSettleConfigResponse rule = SoaSdk.invoke(new RuleGetSettleConfigRequest());
        Integer[] cashType = rule.getCashType();
        // The request type must be one of the channels the rule allows.
        if(!Arrays.asList(cashType).contains(type)){
            return Pair.of(false,"提现规则不允许该渠道方式提现");
        }
        BigDecimal singleCashLimitStart = rule.getSingleCashLimitStart();//最低
        BigDecimal singleCashLimitEnd = rule.getSingleCashLimitEnd();//最高

        // The limits are inclusive; with a range of 10 to 500, both 10 and 500 pass while 9.99
        // fails.
        if(amount.compareTo(singleCashLimitStart)<0){
            return Pair.of(false,"最低提取"+singleCashLimitStart+"元");
        }
        if(amount.compareTo(singleCashLimitEnd)>0){
            return Pair.of(false,"最高提取"+singleCashLimitEnd+"元");
        }

        Integer cashFrequencyType = rule.getCashFrequencyType();//提现频率类型：天/周/月
        Integer cashFrequency = rule.getCashFrequency();//提现次数

        //查询数据库，这个用户当天/周/月，类型的提现提现次数，如果大于，则不允许提现
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//YYYY年ww周与yyyy年MM月dd日是两个完全不一样的日期
        Integer nowFrequencyDay=null;

        Q q = new Q("id");
        // Builds a createTime range for the current day, for the Monday-to-Sunday week, or
        // otherwise for the calendar month.
        if(cashFrequencyType.equals(AccountConst.CASH_OUT_FREQUENCY_TYPE_1)){//天
            //获取今天的开始和结束
            String start=simpleDateFormat.format(now)+" 00:00:00";
            String end=simpleDateFormat.format(now)+" 23:59:59";
            q.bt("createTime",start,end);
        }else if (cashFrequencyType.equals(AccountConst.CASH_OUT_FREQUENCY_TYPE_2)){//周
            Calendar cld = Calendar.getInstance(Locale.CHINA);
            cld.setFirstDayOfWeek(Calendar.MONDAY);
            // Converts Calendar's Sunday-first numbering to Monday = 1 through Sunday = 7: Sunday
            // gives 1, which becomes 8 and then 7, and Tuesday gives 3, which becomes 2.
            nowFrequencyDay = cld.get(Calendar.DAY_OF_WEEK);
            if(nowFrequencyDay==1){
                nowFrequencyDay=8;
            }
            nowFrequencyDay=nowFrequencyDay-1;//转换为下标，对象周默认从周日开始

            // With Monday set as the first day of the week, setting the day to Monday and then to
            // Sunday gives the two ends of the current week.
            cld.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String start=simpleDateFormat.format(cld.getTime())+" 00:00:00";
            cld.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            String end=simpleDateFormat.format(cld.getTime())+" 23:59:59";
            //表示本周
            q.bt("createTime",start,end);
        }else {
            Calendar cale = Calendar.getInstance(Locale.CHINA);
            cale=Calendar.getInstance();
            // In the monthly case the day of the month is the value later compared with the
            // configured day.
            int dayMon = cale.get(Calendar.DATE);
            nowFrequencyDay=dayMon;

            cale.add(Calendar.MONTH, 0);
            cale.set(Calendar.DAY_OF_MONTH,1);
            String firstday=simpleDateFormat.format(cale.getTime())+" 00:00:00";
            cale = Calendar.getInstance();
            // Moving one month ahead and setting the day to 0 rolls back to the last day of the
            // current month; for example 15 March becomes 15 April and then 31 March.
            cale.add(Calendar.MONTH, 1);
            cale.set(Calendar.DAY_OF_MONTH, 0);//设置为0号，即本月最后一天
            String lastday = simpleDateFormat.format(cale.getTime())+" 23:59:59";
            //表示本月
            q.bt("createTime",firstday,lastday);
        }


        // Counts this user's cash-outs in the range, leaving out rows with audit status 2, using
        // any request type.
        List<CashOutVO> cashOutList = list(q.neq("auditStatus", AccountConst.CASH_OUT_AUDIT_STATUS_2).eq("userId", userId));

        int size = cashOutList.size();

        // The limit includes the new request; with a frequency of 3, two earlier requests still
        // allow this one, but three block it.
        if(size>=cashFrequency.intValue()){

            return Pair.of(false,"当前已达到提现最大频率，过段时间再试试吧！");
        }

        //如果是天，则可以到账
        if(rule.getCashFrequencyType().equals(AccountConst.CASH_OUT_FREQUENCY_TYPE_1)){
            return Pair.of(true,null);
        }

        //周/月的时候，判断对应周几
        Boolean cashFrequencyDayOn = rule.getCashFrequencyDayOn();//周月提现是否指定一周的某一天
        // When a day is set, weekly rules compare it with the weekday number (1 to 7) and monthly
        // rules compare it with the day of the month.
        if(cashFrequencyDayOn!=null && cashFrequencyDayOn==true){
            Integer cashFrequencyDay = rule.getCashFrequencyDay();//指定周几
            if(cashFrequencyDay.equals(nowFrequencyDay)){
                return Pair.of(true,null);
            }
            return Pair.of(false,"当前提现不符合提现规则");
        }
        return Pair.of(true,null);
    }

    private void checkAndCashing(Long userId, String userMobile, String code,CashOutApplyVO param) {
        //查询用户账户佣金余额是否充足
        UserAccountQueryUserAccountRequest uav=new UserAccountQueryUserAccountRequest();
        uav.setEntityId(userId);
        // Queries the account with type 3, sub type 0 and entity type 1, which is the balance that
        // the process calls below debit.
        uav.setType(3);
        uav.setSubType(AccountConst.USER_ACCOUNT_SUB_TYPE_0);
        uav.setEntityType(AccountConst.USER_ACCOUNT_ENTITY_TYPE_1);

        UserAccountQueryUserAccountResponse response = SoaSdk.invoke(uav);
        logger.info("查询账户佣金余额：{} ",JSON.toJSONString(response));

        if(response==null){
            throw OdyExceptionFactory.businessException("060049");
        }
        // A null balance counts as zero, so any positive amount is then refused as too large.
        BigDecimal balanceAmount = response.getBalanceAmount() == null ? BigDecimal.ZERO : response.getBalanceAmount();


        if(balanceAmount.compareTo(param.getAmount())<0){
            throw OdyExceptionFactory.businessException("060097");
        }
        //账户扣减余额
        //提现申请时扣减余额，审核后根据审核结果进行资金处理
        if (userMobile != null) {
            OuserServiceFacadeImpl.PROCESS_DETAIL_INFO.set(ImmutableMap.of("applyUserMobile", userMobile));
        }
        UserAccountProcessUserAccountResponse result=null;
        try {
            // Process type 20 debits the requested amount under the new cash-out code, the same
            // code later used by the type 21 confirm or the type 22 refund.
            result = ouserServiceFacade.processUserAccount(userId, param.getAmount(), code, AccountConst.USER_ACCOUNT_PROCESS_TYPE_20);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.info("提现账户佣金失败！{}",e.getMessage());
            logger.error(e.getMessage(),e);
            // Runtime exceptions are rethrown as they are, and checked ones are wrapped in
            // IllegalStateException, so callers always get an unchecked exception.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IllegalStateException(e.getMessage(), e);
        }
        logger.info("提现返回值：{}", JSON.toJSONString(result));
    }
    private Long getUserIdThrowException() {
        UserInfo userInfo = UserContainer.getUserInfo();
        // A missing user and a user without an id both give the same error 060092.
        if (userInfo == null) {
            throw OdyExceptionFactory.businessException("060092");
        }
        Long userId = userInfo.getUserId();
        if (userId == null) {
            throw OdyExceptionFactory.businessException("060092");
        }
        return userId;
    }

}
