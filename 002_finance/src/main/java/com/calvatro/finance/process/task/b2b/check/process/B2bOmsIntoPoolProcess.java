/*
 * Puts OMS bills into the reconciliation pool for one check project, as the OMS side of the shared
 * into-pool process. Bills are matched to pool rows through a property read by name: the
 * comparative primary key for purchase checks and the benchmark key for any other project, the
 * reverse of the ERP side. buildMergePO fills a pool row from one bill's store, order code and
 * amount, then copies the row's pool code and check status back onto the bill. mergeToResult folds
 * further bills into an existing row by summing amounts and filling empty fields, and both paths
 * end in setCheckInfo.
 */
package com.calvatro.finance.process.task.b2b.check.process;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2b.B2bOmsBillMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bOmsBillPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @description b2b_oms_bill 进入对账池
 */
public class B2bOmsIntoPoolProcess extends B2bCommonIntoPoolProcess<B2bOmsBillPO> {

    public B2bOmsIntoPoolProcess(B2bCheckIteratorDTO b2bCheckIteratorDTO, B2BCheckProjectEnum b2BCheckProjectEnum,String b2bDiffMiniAmountStr) {
        super(b2bCheckIteratorDTO, b2BCheckProjectEnum, b2bDiffMiniAmountStr);
        // Looks up the OMS bill mapper bean in the Spring context and stores it in the inherited
        // selectMapper field.
        this.selectMapper = (BaseMapper) SpringApplicationContext.getBean(B2bOmsBillMapper.class);
    }

    /**
     * 纳入对账池用于关联对账池的主键
     */
    @Override
    protected String getSelectMergeKey(B2bOmsBillPO po) {
        if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)) {
            // The getter is found by name, so a key of orderCode calls getOrderCode, and its
            // result is cast to String.
            return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(projectInfoDTO.getComparativePrimaryKey()));
        }
        return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(projectInfoDTO.getBenchmarkPrimaryKey()));
    }

    @Override
    protected B2bCheckPoolPO buildMergePO(B2bOmsBillPO po) {
        return null;
    }

    @Override
    protected void buildMergePO(B2bOmsBillPO po, Integer index, List<B2bCheckPoolPO> poolPOS) {
        // The list must already hold a row at index, or get throws IndexOutOfBoundsException.
        B2bCheckPoolPO b2bCheckPoolPO = poolPOS.get(index);

        setCommonFieldPool(b2bCheckPoolPO);
        b2bCheckPoolPO.setStoreId(po.getStoreId());
        b2bCheckPoolPO.setStoreName(po.getStoreName());
        b2bCheckPoolPO.setBillDate(billDate);
        b2bCheckPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        b2bCheckPoolPO.setCheckBillDate(billDate);
        b2bCheckPoolPO.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        // The single outOrderCode goes into the purchase code for purchase checks and into the
        // returned code for every other project.
        if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)) {
            b2bCheckPoolPO.setPlatformPurchaseCode(po.getOutOrderCode());
        } else {
            b2bCheckPoolPO.setPlatformReturnedCode(po.getOutOrderCode());
        }
        b2bCheckPoolPO.setOmsCheckAmount(po.getAmount());
        // setCheckInfo runs after the OMS amount and all copied fields are on the row.
        setCheckInfo(b2bCheckPoolPO);

        // Read after setCheckInfo, so the bill carries the finished row's pool code and check
        // status.
        po.setPoolCode(b2bCheckPoolPO.getPoolCode());
        po.setCheckStatus(b2bCheckPoolPO.getCheckStatus());
    }

    @Override
    protected void mergeToResult(String mergeKey, List<B2bOmsBillPO> poList, B2bCheckPoolPO po) {
        // Starts from the row's current values, so bills are added on top of what is already
        // pooled.
        Date poBillDate = po.getBillDate();
        BigDecimal omsCheckAmount = po.getOmsCheckAmount();
        Long storeId = po.getStoreId();
        String storeName = po.getStoreName();
        String platformPurchaseCode = po.getPlatformPurchaseCode();
        String platformReturnedCode = po.getPlatformReturnedCode();
        for (B2bOmsBillPO b2bOmsBillPO : poList) {
            // A row at 50.00 merged with bills of 20.00 and 10.00 ends at 80.00.
            omsCheckAmount = omsCheckAmount.add(b2bOmsBillPO.getAmount());
            // Here only RETURNED checks pull the row's bill date back to the earliest bill date,
            // the opposite of the ERP process, where purchase checks do.
            if (B2BCheckProjectEnum.RETURNED.equals(b2BCheckProjectEnum)) {
                Date omsBillDate = b2bOmsBillPO.getBillDate();
                if (B2BCheckProjectEnum.RETURNED.equals(b2BCheckProjectEnum) && omsBillDate.compareTo(poBillDate) < 0) {
                    poBillDate = omsBillDate;
                }
            }
            // Store fields keep a non-empty row value; an empty one takes the first non-empty
            // value in list order.
            if (ObjectUtil.isEmpty(storeId)) {
                storeId = b2bOmsBillPO.getStoreId();
            }
            if (ObjectUtil.isEmpty(storeName)) {
                storeName = b2bOmsBillPO.getStoreName();
            }
            // Purchase checks fill an empty purchase code from outOrderCode; other projects fill
            // an empty returned code from outReturnCode.
            if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)) {
                if (ObjectUtil.isEmpty(platformPurchaseCode)) {
                    platformPurchaseCode = b2bOmsBillPO.getOutOrderCode();
                }
            } else {
                if (ObjectUtil.isEmpty(platformReturnedCode)) {
                    platformReturnedCode = b2bOmsBillPO.getOutReturnCode();
                }
            }
        }
        po.setStoreId(storeId);
        po.setStoreName(storeName);
        po.setBillDate(poBillDate);
        po.setBillMonth(DateUtils.getFirstDayOfMonth(poBillDate));
        // The check bill date always resets to the process's billDate, whatever the row's bill
        // date became.
        po.setCheckBillDate(billDate);
        po.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        po.setOmsCheckAmount(omsCheckAmount);
        po.setPlatformPurchaseCode(platformPurchaseCode);
        po.setPlatformReturnedCode(platformReturnedCode);
        setCheckInfo(po);
    }

    @Override
    protected String[] getUpdateFields() {
        // Compared with the ERP list, this one adds the store fields and omsCheckAmount and leaves
        // out the order flag and business fields.
        return new String[]{"storeId", "storeName", "omsCheckAmount", "diffCheckAmount", "billDate", "billMonth", "checkStatus",  "checkAgreementDate", "checkTime"};
    }
}
