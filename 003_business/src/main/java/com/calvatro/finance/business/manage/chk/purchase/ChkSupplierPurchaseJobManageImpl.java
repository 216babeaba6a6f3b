/*
 * Implements the purchase reconciliation data access as thin delegation to six mappers. The four
 * read methods pass their map or DTO straight to a matching select and return the mapper's list
 * unchanged. The two update methods hand the PO to updateByPrimaryKey. The batch save writes
 * summary rows through one mapper and detail rows through another, and skips either call when its
 * list is null or empty. The class holds no state of its own beyond the injected mappers.
 */
package com.calvatro.finance.business.manage.chk.purchase;

import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseDetailMapper;
import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseMapper;
import com.calvatro.finance.business.mapper.chk.purchase.PurchaseReceiveOrderJobMapper;
import com.calvatro.finance.business.mapper.chk.purchase.PurchaseReceiveProductJobMapper;
import com.calvatro.finance.business.mapper.chk.purchase.PurchaseReturnOrderJobMapper;
import com.calvatro.finance.business.mapper.chk.purchase.PurchaseReturnProductJobMapper;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchaseDetailPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveOrderJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveProductJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnOrderJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnProductJobPO;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name matches the interface's simple name, so lookups by the name
 * "ChkSupplierPurchaseJobManage" resolve to this class.
 */
@Service("ChkSupplierPurchaseJobManage")
public class ChkSupplierPurchaseJobManageImpl implements ChkSupplierPurchaseJobManage {

    /**
     * Each mapper is field-injected by Spring and stays null if the class is built by hand, so the
     * methods are usable only on the container-managed bean.
     */
    @Autowired
    private PurchaseReceiveOrderJobMapper purchaseReceiveOrderJobMapper;

    @Autowired
    private PurchaseReceiveProductJobMapper purchaseReceiveProductJobMapper;

    @Autowired
    private PurchaseReturnOrderJobMapper purchaseReturnOrderJobMapper;

    @Autowired
    private PurchaseReturnProductJobMapper purchaseReturnProductJobMapper;

    @Autowired
    private ChkSupplierPurchaseMapper chkSupplierPurchaseMapper;

    @Autowired
    private ChkSupplierPurchaseDetailMapper chkSupplierPurchaseDetailMapper;


    /**
     * Conditions pass through untouched, so the map keys must match what the mapper's select
     * expects.
     */
    @Override
    public List<PurchaseReceiveOrderJobPO> getPurchaseReceiveOrder(Map<String, Object> params) throws Exception {
        return purchaseReceiveOrderJobMapper.selectPurchaseReceiveOrderList(params);
    }

    @Override
    public List<PurchaseReceiveProductJobPO> getPurchaseReceiveProduct(PurchaseReceiveProductDTO queryDTO) throws Exception {
        return purchaseReceiveProductJobMapper.selectPurchaseReceiveProductList(queryDTO);
    }

    @Override
    public List<PurchaseReturnOrderJobPO> getPurchaseReturnOrder(Map<String, Object> params) throws Exception {
        return purchaseReturnOrderJobMapper.selectPurchaseReturnOrderList(params);
    }

    @Override
    public List<PurchaseReturnProductJobPO> getPurchaseReturnProduct(PurchaseReturnProductDTO queryDTO) throws Exception {
        return purchaseReturnProductJobMapper.selectPurchaseReturnProductList(queryDTO);
    }

    /**
     * No merge with the stored row happens here; the PO as given is what reaches
     * updateByPrimaryKey.
     */
    @Override
    public void updatePurchaseReceiveOrderWithTx(PurchaseReceiveOrderJobPO receiveOrderPO) throws Exception {
        purchaseReceiveOrderJobMapper.updateByPrimaryKey(receiveOrderPO);
    }

    @Override
    public void updatePurchaseReturnOrderWithTx(PurchaseReturnOrderJobPO returnOrderPO) throws Exception {
        purchaseReturnOrderJobMapper.updateByPrimaryKey(returnOrderPO);
    }

    /**
     * Summary rows are inserted before detail rows; the two lists are not checked against each
     * other, so either may be sent alone.
     */
    @Override
    public void batchInsertPurchaseReceiveAndReturnInfoWithTx(List<ChkSupplierPurchasePO> insertPurchaseList, List<ChkSupplierPurchaseDetailPO> insertPurchaseDetailList) throws Exception {
        // isNotEmpty is false for both null and empty lists. For example, three summary rows with
        // an empty detail list give one batchInsert call, and two empty lists give none.
        if (CollectionUtils.isNotEmpty(insertPurchaseList)) {
            chkSupplierPurchaseMapper.batchInsert(insertPurchaseList);
        }
        // This guard is separate from the summary one, so details are still saved even when the
        // summary list was skipped.
        if (CollectionUtils.isNotEmpty(insertPurchaseDetailList)) {
            chkSupplierPurchaseDetailMapper.batchInsert(insertPurchaseDetailList);
        }

    }
}
