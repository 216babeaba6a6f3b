/*
 * Puts ERP bills into the reconciliation pool for one check project, as the ERP side of the shared
 * into-pool process. A bill is matched to a pool row by reading one of its properties: the
 * project's benchmark primary key for purchase checks, and the comparative key for any other
 * project. buildMergePO fills the pool row at a given list position from one bill and the
 * process's billDate, then copies the row's pool code and check status back onto the bill.
 * mergeToResult folds a list of bills into an existing row by summing tax amounts, uniting order
 * flags and filling empty fields. Both paths end in setCheckInfo.
 */
package com.calvatro.finance.process.task.b2b.check.process;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * b2b_erp_bill 纳入对账池
 */
public class B2bErpIntoPoolProcess extends B2bCommonIntoPoolProcess<B2bErpBillPO> {

    public B2bErpIntoPoolProcess(B2bCheckIteratorDTO b2bCheckIteratorDTO, B2BCheckProjectEnum b2BCheckProjectEnum, String b2bDiffMiniAmountStr) {
        super(b2bCheckIteratorDTO, b2BCheckProjectEnum, b2bDiffMiniAmountStr);
        // Looks up the ERP bill mapper bean in the Spring context and stores it in the inherited
        // selectMapper field, cast to the raw BaseMapper type.
        this.selectMapper = (BaseMapper) SpringApplicationContext.getBean(B2bErpBillMapper.class);
    }

    /**
     * 纳入对账池用于关联对账池的主键
     */
    @Override
    protected String getSelectMergeKey(B2bErpBillPO po) {
        // The property name becomes a getter call: a key of orderCode invokes getOrderCode
        // reflectively. The result is cast to String, so a non-null non-String value throws
        // ClassCastException.
        if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)) {
            return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(projectInfoDTO.getBenchmarkPrimaryKey()));
        }
        return (String) ReflectUtil.invoke(po, "get" + StrUtil.upperFirst(projectInfoDTO.getComparativePrimaryKey()));
    }

    @Override
    protected B2bCheckPoolPO buildMergePO(B2bErpBillPO po) {
        return null;
    }


    @Override
    protected void buildMergePO(B2bErpBillPO po, Integer index, List<B2bCheckPoolPO> poolPOS) {
        // Fills the row already at position index, so the list must hold a row there or get throws
        // IndexOutOfBoundsException.
        B2bCheckPoolPO b2bCheckPoolPO = poolPOS.get(index);

        setCommonFieldPool(b2bCheckPoolPO);
        // Bill date and check bill date both take the process's billDate, not the bill's own date,
        // and each month field is DateUtils.getFirstDayOfMonth of that date.
        b2bCheckPoolPO.setBillDate(billDate);
        b2bCheckPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        b2bCheckPoolPO.setCheckBillDate(billDate);
        b2bCheckPoolPO.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        b2bCheckPoolPO.setOrderFlag(po.getOrderFlag());
        b2bCheckPoolPO.setBusinessName(po.getBusinessName());
        b2bCheckPoolPO.setGoodsBusinessLine(po.getGoodsBusinessLine());
        b2bCheckPoolPO.setGoodsBusinessLineName(po.getGoodsBusinessLineName());
        b2bCheckPoolPO.setPlatformPurchaseCode(po.getPlatformPurchaseCode());
        b2bCheckPoolPO.setPlatformReturnedCode(po.getPlatformReturnedCode());
        b2bCheckPoolPO.setErpCheckAmount(po.getTaxAmount());
        // setCheckInfo runs only after every copied field and the ERP amount are on the row.
        setCheckInfo(b2bCheckPoolPO);

        // Read after setCheckInfo, so the bill gets the pool code and check status as they stand
        // on the finished row.
        po.setPoolCode(b2bCheckPoolPO.getPoolCode());
        po.setCheckStatus(b2bCheckPoolPO.getCheckStatus());
    }

    @Override
    protected void mergeToResult(String mergeKey, List<B2bErpBillPO> poList, B2bCheckPoolPO po) {
        // Starts from the values already on the pool row and folds each bill in; mergeKey is not
        // read here.
        Date poBillDate = po.getBillDate();
        BigDecimal erpCheckAmount = po.getErpCheckAmount();
        String businessName = po.getBusinessName();
        Integer goodsBusinessLine = po.getGoodsBusinessLine();
        String goodsBusinessLineName = po.getGoodsBusinessLineName();
        String platformPurchaseCode = po.getPlatformPurchaseCode();
        String platformReturnedCode = po.getPlatformReturnedCode();
        String orderFlag = po.getOrderFlag();
        // Order flags are comma-separated lists, and the HashSet drops duplicates: row A,B plus
        // bill B,C gives A, B and C, joined in set order rather than input order.
        Set<String> orderFlagSet = new HashSet<>();
        if (ObjectUtil.isNotEmpty(orderFlag)) {
            orderFlagSet.addAll(Arrays.asList(orderFlag.split(",")));
        }

        for (B2bErpBillPO billPO : poList) {
            // Amounts add up: a row at 100.00 merged with bills of 30.00 and -5.00 ends at 125.00.
            erpCheckAmount = erpCheckAmount.add(billPO.getTaxAmount());
            // Only purchase checks move the row's bill date back to the earliest bill date; for
            // other projects the row keeps its date.
            if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)) {
                Date erpBillDate = billPO.getBillDate();
                if (erpBillDate.compareTo(poBillDate) < 0) {
                    poBillDate = erpBillDate;
                }
            }
            if (ObjectUtil.isNotEmpty(billPO.getOrderFlag())) {
                orderFlagSet.addAll(Arrays.asList(billPO.getOrderFlag().split(",")));
            }
            // A non-empty value on the row is kept. An empty one takes the first non-empty value
            // found in list order.
            if (ObjectUtil.isEmpty(businessName)) {
                businessName = billPO.getBusinessName();
            }
            if (ObjectUtil.isEmpty(goodsBusinessLine)) {
                goodsBusinessLine = billPO.getGoodsBusinessLine();
            }
            if (ObjectUtil.isEmpty(goodsBusinessLineName)) {
                goodsBusinessLineName = billPO.getGoodsBusinessLineName();
            }
            if (ObjectUtil.isEmpty(platformPurchaseCode)) {
                platformPurchaseCode = billPO.getPlatformPurchaseCode();
            }
            if (ObjectUtil.isEmpty(platformReturnedCode)) {
                platformReturnedCode = billPO.getPlatformReturnedCode();
            }
        }
        po.setBillDate(poBillDate);
        po.setBillMonth(DateUtils.getFirstDayOfMonth(poBillDate));
        // The check bill date is reset to the process's billDate even when the row's bill date
        // moved earlier.
        po.setCheckBillDate(billDate);
        po.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        po.setOrderFlag(StringUtils.join(orderFlagSet, ","));
        po.setBusinessName(businessName);
        po.setGoodsBusinessLine(goodsBusinessLine);
        po.setGoodsBusinessLineName(goodsBusinessLineName);
        po.setErpCheckAmount(erpCheckAmount);
        po.setPlatformPurchaseCode(platformPurchaseCode);
        po.setPlatformReturnedCode(platformReturnedCode);
        setCheckInfo(po);
    }

    @Override
    protected String[] getUpdateFields() {
        // Names pool properties for updating a merged row, including diffCheckAmount,
        // checkAgreementDate and checkTime, which this class never sets itself.
        return new String[]{"orderFlag", "businessName", "goodsBusinessLine", "goodsBusinessLineName", "erpCheckAmount", "diffCheckAmount", "billDate", "billMonth", "checkStatus", "checkAgreementDate", "checkTime"};
    }
}
