/*
 * Manages withdrawal receipt channels per distributor and scopes its queries to the user id that
 * getUserIdThrowException reads from UserContainer. Reads mask the account number before returning
 * it; the list call also adds a Base64 copy of the full number and masks 11-character mobiles.
 * Adding caps bank cards at three, rejects a card whose account number is already stored and
 * rejects a second channel of any other type, and it makes the new channel the default only when
 * none is flagged. The default read filters by the channel types that getChannelTypes fetches from
 * the remote settle-config rule, so it depends on that call succeeding.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.DistributorReceiptChannelMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.account.AccountConst;
import com.calvatro.finance.model.dto.DistributorReceiptChannelOperatorDTO;
import com.calvatro.finance.model.po.DistributorReceiptChannelPO;
import com.calvatro.finance.model.vo.DistributorReceiptChannelVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.agent.request.RuleGetSettleConfigRequest;
import ody.soa.agent.response.RuleGetSettleConfigResponse;

import org.apache.commons.collections.CollectionUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Service;

/**
 * @Description 分销员提现收款渠道
 */
@Service
public class DistributorReceiptChannelManageImpl
        extends OdyEntityService<DistributorReceiptChannelPO, DistributorReceiptChannelVO, PageQueryArgs, QueryArgs, DistributorReceiptChannelMapper>
        implements DistributorReceiptChannelManage {
    @Resource
    private DistributorReceiptChannelMapper mapper;

    /**
     * Override required by OdyEntityService; returns the injected mapper unchanged.
     */
    @Override
    protected DistributorReceiptChannelMapper getMapper() {
        return mapper;
    }

    @Override
    public List<DistributorReceiptChannelVO> getReceiptChannel() {
        // Resolves the session user first, which throws before any query when no user or user id
        // is present.
        Long userId = getUserIdThrowException();
        // Loads every column of every channel this user has, with no type or default filter.
        List<DistributorReceiptChannelVO> list = list(new Q().eq(DistributorReceiptChannelPO.Fields.userId, userId).selectAll());
        for (DistributorReceiptChannelVO item : list) {
            String accountNo = item.getAccountNo();
            int length = accountNo.length();
            // Keeps the back half of the number, from index length/2, behind a fixed "****"
            // prefix: "12345678" (length 8) gives "****5678", and "1234567" (length 7) starts at
            // index 3 and gives "****4567", so odd lengths show one more character than they hide.
            String substring = accountNo.substring(length / 2);
            item.setAccountNo("****" + substring);
            // accountNo still holds the unmasked value here, so the Base64 copy carries the full
            // number encoded as UTF-8 bytes.
            item.setAccountNoEncoded(Base64.getEncoder().encodeToString(accountNo.getBytes(StandardCharsets.UTF_8)));
            // Only an 11-character mobile is masked, keeping the first 3 and last 4 characters
            // (substring(7) covers indexes 7 to 10); a null mobile or any other length passes
            // through unchanged.
            if (item.getBankMobile() != null && item.getBankMobile().length() == 11){
                item.setBankMobile(item.getBankMobile().substring(0, 3) + "****" + item.getBankMobile().substring(7));
            }
        }
        return list;
    }
    @Override
    public void addReceiptChannelWithTx(DistributorReceiptChannelVO param) throws Exception {
        Long userId = getUserIdThrowException();
        List<DistributorReceiptChannelVO> list = list(new Q().eq(DistributorReceiptChannelPO.Fields.userId, userId).selectAll());
        if (CollectionUtils.isNotEmpty(list)){
            // 银行卡最多3个,且不可重复
            long bankCardNum = list.stream().filter(x -> x.getType().equals(AccountConst.BANK_CARD_RECEIVE_SYS)).count();
            // The cap only blocks new bank cards: with three cards stored, a fourth card fails
            // with 060378, while a non-card channel goes on to the duplicate check.
            if (bankCardNum >= 3 && param.getType().equals(AccountConst.BANK_CARD_RECEIVE_SYS)) {
                throw OdyExceptionFactory.businessException("060378");
            }
            //其余收款渠道收款同一渠道只能创建一次
            List<DistributorReceiptChannelVO> collect = list.stream().filter(x -> {
                // 银行卡
                if (x.getType().equals(AccountConst.BANK_CARD_RECEIVE_SYS) && x.getAccountNo().equals(param.getAccountNo())
                ) {
                    // A stored card conflicts when its account number equals the new one, whatever
                    // type the new channel has.
                    return true;
                } else if (!x.getType().equals(AccountConst.BANK_CARD_RECEIVE_SYS)) {
                    // 其余渠道
                   return x.getType().equals(param.getType());
                }
                // Reached only for a stored card whose account number differs, which never
                // conflicts.
                return false;
            }).collect(Collectors.toList());
            // A conflict under either rule rejects the add with 060379.
            if (CollectionUtils.isNotEmpty(collect)) {
                throw OdyExceptionFactory.businessException("060379");
            }
        }
        // 第一个收款渠道默认提现
        List<DistributorReceiptChannelVO> defaultList = list.stream().filter(x -> x.getIsDefault().equals(CommonConst.ONE)).collect(Collectors.toList());
        // When no stored channel is flagged ONE, including the first add when the list is empty,
        // the new channel becomes the default; otherwise it is stored as ZERO, so adding never
        // moves an existing default.
        if (CollectionUtils.isEmpty(defaultList)) {
            param.setIsDefault(CommonConst.ONE);
        } else {
            param.setIsDefault(CommonConst.ZERO);
        }
        // Whatever userId the caller sent is replaced by the session user before the insert.
        param.setUserId(userId);
        addWithTx(param);
    }

    @Override
    public void setDefaultReceiptChannelWithTx(DistributorReceiptChannelOperatorDTO param) throws Exception {
        Long userId = getUserIdThrowException();
        // Fetches only the id column of a row matching both the given id and the session user, so
        // an id owned by another user counts as not found and fails with 060380.
        DistributorReceiptChannelVO distributorReceiptChannelVO = get(new Q(DistributorReceiptChannelPO.Fields.id).eq(DistributorReceiptChannelPO.Fields.id, param.getId()).eq(DistributorReceiptChannelPO.Fields.userId, userId));
        if (distributorReceiptChannelVO == null){
            throw OdyExceptionFactory.businessException("060380");
        }
        // Clears the flag on every row of this user not already ZERO before setting the chosen
        // one; in the other order the second update would clear the new default as well.
        updateFieldsByParamWithTx(new UpdateFieldParam(DistributorReceiptChannelPO.Fields.isDefault,CommonConst.ZERO).neq(DistributorReceiptChannelPO.Fields.isDefault,CommonConst.ZERO).eq(DistributorReceiptChannelPO.Fields.userId,userId));
        // Filters by id alone, since the lookup above already confirmed the row belongs to this
        // user.
        updateFieldsByParamWithTx(new UpdateFieldParam(DistributorReceiptChannelPO.Fields.isDefault,CommonConst.ONE).eq(DistributorReceiptChannelPO.Fields.id,param.getId()));
    }


    /**
     * 获取用户ID
     *
     * @return
     */
    private Long getUserIdThrowException() {
        // A missing user and a user without an id both fail with 060092, so callers never receive
        // a null id.
        UserInfo userInfo = UserContainer.getUserInfo();
        if (null == userInfo) {
            throw OdyExceptionFactory.businessException("060092");
        }
        Long userId = userInfo.getUserId();
        if (null == userId) {
            throw OdyExceptionFactory.businessException("060092");
        }
        return userId;
    }

    @Override
    public void delReceiptChannelWithTx(DistributorReceiptChannelOperatorDTO param) throws Exception {
        Long userId = getUserIdThrowException();
        // Loading just the ids checks only that the user has some channel at all; an empty result
        // fails with 060381.
        List<DistributorReceiptChannelVO> list = list(new Q(DistributorReceiptChannelPO.Fields.id).eq(DistributorReceiptChannelPO.Fields.userId, userId));
        if (CollectionUtils.isEmpty(list)) {
            throw OdyExceptionFactory.businessException("060381");
        }
        // Soft delete: sets isDeleted to 1 rather than removing the row, and filters by both id
        // and user, so an id outside this user's channels matches no row and the call returns
        // without error.
        updateFieldsByParamWithTx(new UpdateFieldParam(DistributorReceiptChannelPO.Fields.isDeleted,1).eq(DistributorReceiptChannelPO.Fields.id,param.getId()).eq(DistributorReceiptChannelPO.Fields.userId,userId));
    }

    /**
     * 获取默认收款渠道
     * @return
     */
    @Override
    public DistributorReceiptChannelVO getDefaultReceiptChannel() {
        Long userId = getUserIdThrowException();
        // Allowed types come from the remote rule; when it yields none, null is returned without
        // querying the table.
        List<Integer> channelTypes = getChannelTypes();
        if (CollectionUtils.isEmpty(channelTypes)) {
            return null;
        }
        List<DistributorReceiptChannelVO> list = list(new Q().eq(DistributorReceiptChannelPO.Fields.userId, userId)
                .eq(DistributorReceiptChannelPO.Fields.isDefault, CommonConst.ONE).in(DistributorReceiptChannelPO.Fields.type,channelTypes).selectAll());
        if (CollectionUtils.isNotEmpty(list)) {
            // Takes the first matching row, so a default whose type is not currently allowed is
            // filtered out and the method returns null; only the account number is masked here, in
            // the same half-kept form as the list, with no encoded copy and no mobile masking.
            DistributorReceiptChannelVO distributorReceiptChannelVO = list.get(0);
            String accountNo = distributorReceiptChannelVO.getAccountNo();
            int length = accountNo.length();
            String substring = accountNo.substring(length / 2);
            distributorReceiptChannelVO.setAccountNo("****" + substring);
            return distributorReceiptChannelVO;
        }
        return null;
    }

    /**
     * 获取分销员提现支持的提现渠道类型
     * @return
     */
    @Override
    public List<Integer> getChannelTypes() {
        try {
            RuleGetSettleConfigRequest request = new RuleGetSettleConfigRequest();
            // Sends an empty settle-config request through SoaSdk; the cashType array in the
            // response holds the allowed type codes.
            RuleGetSettleConfigResponse data = SoaSdk.invoke(request);
            // A null response yields an empty list, which getDefaultReceiptChannel treats as
            // having no default.
            if (data == null) {
                return new ArrayList<>();
            }
            Integer[] cashType = data.getCashType();
            return Lists.newArrayList(cashType);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.info("调用查询分销员提现规则失败,"  + e.getMessage());
            logger.error("调用查询分销员提现规则失败" ,e);
            // Any failure in the remote call or the conversion is logged and rethrown as business
            // exception 060381 with the original as its cause.
            throw OdyExceptionFactory.businessException(e, "060381");
        }
    }
}
