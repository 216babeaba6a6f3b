/*
 * Turns actual bill rows of one bill date into check pool rows, one per merge key, by filling the
 * hooks of the shared into-pool batch process. The constructor adds the bill-date filter and reads
 * bills through the CheckActualBillMapper bean. Each bill's key is the value of the field named by
 * the store's actualCheckCode. buildMergePO starts a pool row from the first bill of a key, and
 * mergeToResult folds further bills into an existing pool row. Amounts are split by billing type
 * only for the MYBX_B2C channel.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class ActualIntoPoolBatchProcess extends CommonIntoPoolBatchProcess<CheckActualBillPO> {

    public ActualIntoPoolBatchProcess(CheckIteratorDTO checkIteratorDTO, String channelDiffMiniAmount) {
        super(checkIteratorDTO, channelDiffMiniAmount);
        queryParam.eq("billDate", checkIteratorDTO.getBillDate());
        selectMapper = (BaseMapper) SpringApplicationContext.getBean(CheckActualBillMapper.class);
    }

    @Override
    protected String getSelectMergeKey(CheckActualBillPO po) {
        // Calls the getter built from actualCheckCode by reflection, e.g. a code of orderCode
        // calls getOrderCode; the result is cast to String.
        return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(checkIteratorDTO.getStoreSettingDTO().getActualCheckCode()));
    }


    @Override
    protected CheckPoolPO buildMergePO(CheckActualBillPO po) {
        CheckPoolPO checkPoolPO = new CheckPoolPO();

        setPoolCommonField(checkPoolPO);

        checkPoolPO.setActualPayBills(po.getId().toString());
        checkPoolPO.setOrderCode(po.getOrderCode());
        checkPoolPO.setOutOrderCode(po.getOutOrderCode());
        checkPoolPO.setPayOrderNo(po.getPayOrderNo());

        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

        // For MYBX_B2C only PAY_ONLINE bills count toward the customer amount; bills of any other
        // channel count in full.
        if (ChannelEnum.MYBX_B2C.getCode().equals(storeSettingDTO.getChannelCode())) {
            if (AlipayFlowFinanceTypeEnum.PAY_ONLINE.getValue().equals(po.getBillingTypeEnum())) {
                checkPoolPO.setActualCustomAmount(po.getBillAmount());
            }
        } else {
            checkPoolPO.setActualCustomAmount(po.getBillAmount());
        }

        // MYBX_B2C insurance-claim bills feed the insurance amount; MYBX_B2C bills of types other
        // than PAY_ONLINE and INSURANCE_CLAIMS add to neither amount.
        if (ChannelEnum.MYBX_B2C.getCode().equals(storeSettingDTO.getChannelCode())
                && AlipayFlowFinanceTypeEnum.INSURANCE_CLAIMS.getValue().equals(po.getBillingTypeEnum())) {
            checkPoolPO.setActualInsuranceAmount(po.getBillAmount());
        }

        setCheckInfo(checkPoolPO);
        return checkPoolPO;
    }

    @Override
    protected void mergeToResult(String mergeKey, List<CheckActualBillPO> poList, CheckPoolPO po) {
        setPoolCommonField(po);
        // Bill ids already recorded on the pool row, read from its comma list, so a bill merged in
        // an earlier run is not counted twice.
        Set<String> actualBillsSet = getSpiltSet(po.getActualPayBills());
        String orderCode = po.getOrderCode();
        String outOrerCode = po.getOutOrderCode();
        String payOrderNo = po.getPayOrderNo();
        BigDecimal actualCustomAmount = po.getActualCustomAmount();
        BigDecimal actualInsuranceAmount = po.getActualInsuranceAmount();

        for (CheckActualBillPO billPO : poList) {
            String billId = String.valueOf(billPO.getId());
            // E.g. with stored ids 5,7 and incoming bills 7 and 9, bill 7 is skipped and only bill
            // 9 adds its amount.
            if (actualBillsSet.contains(billId)) {
                continue;
            }
            actualBillsSet.add(billId);
            // Order codes keep the first non-empty value, whether it was stored on the row or
            // comes from the earliest bill in the list that has one.
            if (ObjectUtil.isEmpty(orderCode)) {
                orderCode = billPO.getOrderCode();
            }
            if (ObjectUtil.isEmpty(outOrerCode)) {
                outOrerCode = billPO.getOutOrderCode();
            }
            if (ObjectUtil.isEmpty(payOrderNo)) {
                payOrderNo = billPO.getPayOrderNo();
            }
            StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

            if (ChannelEnum.MYBX_B2C.getCode().equals(storeSettingDTO.getChannelCode())) {
                if (AlipayFlowFinanceTypeEnum.PAY_ONLINE.getValue().equals(billPO.getBillingTypeEnum())) {
                    actualCustomAmount = actualCustomAmount.add(billPO.getBillAmount());
                }
            } else {
                actualCustomAmount = actualCustomAmount.add(billPO.getBillAmount());
            }

            if (ChannelEnum.MYBX_B2C.getCode().equals(storeSettingDTO.getChannelCode())
                    && AlipayFlowFinanceTypeEnum.INSURANCE_CLAIMS.getValue().equals(billPO.getBillingTypeEnum())) {
                actualInsuranceAmount = actualInsuranceAmount.add(billPO.getBillAmount());
            }
        }
        // All merged ids, old and new, are written back as one comma list, and the merge key
        // becomes the platform order number.
        po.setActualPayBills(StrUtil.join(",", actualBillsSet.toArray()));
        po.setOrderCode(orderCode);
        po.setOutOrderCode(outOrerCode);
        po.setPayOrderNo(payOrderNo);
        po.setPlatformOrderNumber(mergeKey);

        po.setActualCustomAmount(actualCustomAmount);
        po.setActualInsuranceAmount(actualInsuranceAmount);

        setCheckInfo(po);
    }

    @Override
    protected String[] getUpdateFields() {
        // Columns reported for updating: the ids, order codes, merge key and amounts set in
        // mergeToResult, plus the check-status and difference columns.
        return new String[]{"actualPayBills", "orderCode", "outOrderCode", "payOrderNo", "platformOrderNumber",
                "actualTotalAmount", "actualCustomAmount", "actualInsuranceAmount",
                "checkStatus", "checkTime", "diffErpActualAmount"};
    }
}
