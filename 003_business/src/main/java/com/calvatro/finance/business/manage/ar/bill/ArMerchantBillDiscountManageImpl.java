/*
 * Manages discount lines on merchant receivable bills. Both queries require a bill code, and the
 * paged query also fills in a display text for each discount type. Creation drops incoming entries
 * whose discount code already exists on the bill and validates the rest. Each kept entry gets a
 * generated id that doubles as its discount code before it is inserted. Deletion flags one row as
 * deleted instead of removing it. Both writes then call
 * arMerchantBillManage.updateArMerchantBillAmountWithTx for the bill code.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillDiscountMapper;
import com.calvatro.finance.model.constant.ar.ArMerchantBillConst;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDiscountDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillDiscountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("arMerchantBillDiscountManage")
public class ArMerchantBillDiscountManageImpl implements ArMerchantBillDiscountManage {

    @Autowired
    private ArMerchantBillDiscountMapper arMerchantBillDiscountMapper;

    /**
     * Injected by bean name and used only to update the bill amount after discounts are created or
     * deleted.
     */
    @Resource(name = "arMerchantBillManage")
    private ArMerchantBillManage arMerchantBillManage;


    @Override
    public PageResult<ArMerchantBillDiscountDTO> pageQueryArMerchantBillDiscountList(PagerRequestVO<ArMerchantBillDiscountDTO> pagerVO) {
        // The criteria need a bill code (error 060114), and the page number and page size must
        // both be set (error 060084).
        if (pagerVO.getObj() == null || pagerVO.getObj().getBillCode() == null) {
            throw OdyExceptionFactory.businessException("060114");
        }
        if (pagerVO.getCurrentPage() == null || pagerVO.getItemsPerPage() == null) {
            throw OdyExceptionFactory.businessException("060084");
        }
        // PageHelper applies the page limits to the next query run on this thread, so startPage
        // must come directly before the mapper call. The returned list is then a Page that also
        // carries the total count.
        PageHelper.startPage(pagerVO.getCurrentPage(), pagerVO.getItemsPerPage());
        Page<ArMerchantBillDiscountDTO> page = (Page<ArMerchantBillDiscountDTO>) arMerchantBillDiscountMapper.queryArMerchantBillDiscountList(pagerVO.getObj());
        List<ArMerchantBillDiscountDTO> resultList = page.getResult();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ArMerchantBillDiscountDTO resultDTO : resultList) {
                // Looks up the display label for each row's discount type value.
                resultDTO.setDiscountTypeText(ArMerchantBillConst.DiscountType.getLableByValue(resultDTO.getDiscountType()));
            }
        }
        PageResult<ArMerchantBillDiscountDTO> pageResult = new PageResult<>();
        pageResult.setListObj(resultList);
        // The total is a long cast to int.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    @Override
    public List<ArMerchantBillDiscountDTO> queryArMerchantBillDiscountList(ArMerchantBillDiscountDTO queryDTO) {
        // Both create and delete pass through this check, so each of them also needs a bill code.
        if (queryDTO == null || queryDTO.getBillCode() == null) {
            throw OdyExceptionFactory.businessException("060114");
        }
        List<ArMerchantBillDiscountDTO> resultList = arMerchantBillDiscountMapper.queryArMerchantBillDiscountList(queryDTO);
        return resultList;
    }

    @Override
    public void createArMerchantBillDiscountWithTx(List<ArMerchantBillDiscountDTO> createList) throws Exception {
        if (CollectionUtils.isEmpty(createList)) {
            throw OdyExceptionFactory.businessException("060115");
        }
        List<String> existDiscountCodeList = new ArrayList<>();
        ArMerchantBillDiscountDTO queryDTO = new ArMerchantBillDiscountDTO();
        queryDTO.setBillCode(createList.get(0).getBillCode());
        List<ArMerchantBillDiscountDTO> resultList = queryArMerchantBillDiscountList(queryDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ArMerchantBillDiscountDTO existDTO : resultList) {
                existDiscountCodeList.add(existDTO.getDiscountCode());
            }
        }
        // Removes duplicates from the caller's own list in place. For example, with stored codes
        // {A, B} and incoming codes [A, C], A is removed and only C is inserted.
        ListIterator<ArMerchantBillDiscountDTO> listIterator = createList.listIterator();
        while (listIterator.hasNext()) {
            ArMerchantBillDiscountDTO insertDTO = listIterator.next();
            if (existDiscountCodeList.contains(insertDTO.getDiscountCode())) {
                listIterator.remove();
            }
        }
        // If every entry was a duplicate, nothing is inserted, the bill amount is not updated, and
        // no error is raised.
        if (CollectionUtils.isNotEmpty(createList)) {
            for (ArMerchantBillDiscountDTO insertDTO : createList) {
                if (insertDTO.getBillCode() == null) {
                    throw OdyExceptionFactory.businessException("060114");
                }
                if (insertDTO.getDiscountType() == null) {
                    throw OdyExceptionFactory.businessException("060116");
                }
                if (insertDTO.getReceivableAmount() == null) {
                    throw OdyExceptionFactory.businessException("060117");
                }
                // The receivable amount must be strictly negative. For example, -5.00 passes,
                // while 0 or 3.00 fails with error 060118.
                if (insertDTO.getReceivableAmount().compareTo(BigDecimal.ZERO) >= 0) {
                    throw OdyExceptionFactory.businessException("060118");
                }
                insertDTO.setId(DBAspect.getUUID());
                // Replaces any code the caller sent, so a stored discount code always equals the
                // string form of its id. The duplicate check above compares incoming codes against
                // these stored values.
                insertDTO.setDiscountCode(insertDTO.getId().toString());
                ArMerchantBillDiscountPO insert = FinBeanUtils.transferObject(insertDTO, ArMerchantBillDiscountPO.class);
                arMerchantBillDiscountMapper.insert(insert);
            }
            // The amount is updated once, after all inserts, for the first entry's bill.
            ArMerchantBillDTO updateDTO = new ArMerchantBillDTO();
            updateDTO.setBillCode(createList.get(0).getBillCode());
            arMerchantBillManage.updateArMerchantBillAmountWithTx(updateDTO);
        }
    }

    /**
     * Despite its name, updateList is a single DTO that serves as the lookup criteria.
     */
    @Override
    public void deleteArMerchantBillDiscountWithTx(ArMerchantBillDiscountDTO updateList) throws Exception {
        // An id is required (error 060028), and the query below also requires a bill code.
        if (updateList == null || updateList.getId() == null) {
            throw OdyExceptionFactory.businessException("060028");
        }
        // The whole DTO is passed as criteria. Only the first match is used, and no match fails
        // with error 060119.
        List<ArMerchantBillDiscountDTO> resultList = queryArMerchantBillDiscountList(updateList);
        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060119");
        }
        ArMerchantBillDiscountDTO updateDTO = resultList.get(0);
        // Soft delete: the row stays in the table with isDeleted set to 1 and is updated by its
        // id.
        updateDTO.setIsDeleted(1L);
        arMerchantBillDiscountMapper.updateArMerchantBillDiscountById(updateDTO);
        ArMerchantBillDTO updateMerchantBillDTO = new ArMerchantBillDTO();
        updateMerchantBillDTO.setBillCode(updateDTO.getBillCode());
        // Updates the amount of the bill the deleted discount belonged to, taking the bill code
        // from the stored row.
        arMerchantBillManage.updateArMerchantBillAmountWithTx(updateMerchantBillDTO);
    }

}
