/*
 * Implements the bill-to-store link service over a single mapper. Both list methods query through
 * queryChkSupplierBillStoreList and then add bill type text through handleResultList. The batch
 * insert converts the DTOs to POs and writes them in one mapper call.
 */
package com.calvatro.finance.business.manage.chk.supplier.sale;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.chk.supplier.sale.ChkSupplierBillStorePOMapper;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillStoreDTO;
import com.calvatro.finance.model.po.chk.supplier.sale.ChkSupplierBillStorePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商销售对账单门店对应关系
 *
 */
@Service("chkSupplierBillStoreManage")
public class ChkSupplierBillStoreManageImpl implements ChkSupplierBillStoreManage {

    /**
     * The only data access this class uses.
     */
    @Autowired
    private ChkSupplierBillStorePOMapper chkSupplierBillStoreMapper;

    @Override
    public PageResult<ChkSupplierBillStoreDTO> queryChkSupplierBillStoreList(PagerRequestVO<ChkSupplierBillStoreDTO> query) throws Exception {
        // All four parts of the paged request are required, so a missing page number or page size
        // fails before any query runs.
        if (query == null || query.getObj() == null || query.getItemsPerPage() == null || query.getCurrentPage() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        ChkSupplierBillStoreDTO queryDTO = query.getObj();

        // PageHelper pages only the next query on this thread, so the select must follow directly.
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());

        // The cast relies on PageHelper returning a Page for the intercepted query; that Page
        // holds the rows and the total.
        Page<ChkSupplierBillStoreDTO> page = (Page<ChkSupplierBillStoreDTO>) chkSupplierBillStoreMapper.queryChkSupplierBillStoreList(queryDTO);
        List<ChkSupplierBillStoreDTO> resultList = handleResultList(page.getResult());

        PageResult<ChkSupplierBillStoreDTO> pageResult = new PageResult<>();
        // The total is narrowed from long to int.
        pageResult.setTotal((int) page.getTotal());
        pageResult.setListObj(resultList);

        return pageResult;
    }

    /**
     * 查询列表
     * @param query
     * @return
     * @throws Exception
     */
    @Override
    public List<ChkSupplierBillStoreDTO> queryChkSupplierBillStoreList(ChkSupplierBillStoreDTO query) throws Exception {
        // No paging is applied and no condition is added; the filter goes to the mapper as given.
        if (query == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        List<ChkSupplierBillStoreDTO> resultList = chkSupplierBillStoreMapper.queryChkSupplierBillStoreList(query);

        return handleResultList(resultList);
    }

    /**
     * 批量插入
     * @param insertList
     * @throws Exception
     */
    @Override
    public void batchInsertChkSupplierBillStoreWithTx(List<ChkSupplierBillStoreDTO> insertList) throws Exception {
        // A null or empty list is a no-op rather than an error.
        if (CollectionUtils.isNotEmpty(insertList)) {
            // FinBeanUtils copies the field values into new PO objects before the single batch
            // insert.
            List<ChkSupplierBillStorePO> insertPoList = FinBeanUtils.transferObjectList(insertList, ChkSupplierBillStorePO.class);
            chkSupplierBillStoreMapper.batchInsert(insertPoList);
        }
    }

    /**
     * 处理枚举返回
     * @param resultList
     * @return
     */
    private List<ChkSupplierBillStoreDTO> handleResultList(List<ChkSupplierBillStoreDTO> resultList) {
        // Null or empty lists are returned unchanged.
        if (CollectionUtils.isEmpty(resultList)) {
            return resultList;
        }
        // Only the bill type text is filled, in place on each DTO.
        for (ChkSupplierBillStoreDTO result : resultList) {
            result.setBillTypeText(DictionaryUtil.getDicValue("chk.chkSupplierBill.billType", result.getBillType()));
        }
        return resultList;
    }

}
