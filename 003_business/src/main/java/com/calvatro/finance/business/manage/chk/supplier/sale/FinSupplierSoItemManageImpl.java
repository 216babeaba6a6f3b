/*
 * Serves supplier sale-order item queries in paged, unpaged and summed forms, all through one
 * mapper. Both list methods first widen the query's date ranges to whole days with
 * handlerQueryParams. They then run the mapper query and fill each row's readable *Text fields
 * from dictionary lookups with handlerResultList. The paged variant relies on PageHelper:
 * startPage must come right before the mapper call, so the paging applies to that query and the
 * returned list is a Page that carries the total. The sum method sends its filter to the mapper as
 * given.
 */
package com.calvatro.finance.business.manage.chk.supplier.sale;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.chk.supplier.sale.FinSupplierSoItemPOMapper;
import com.calvatro.finance.model.dto.chk.supplier.sale.FinSupplierSoItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("finSupplierSoItemManage")
public class FinSupplierSoItemManageImpl implements FinSupplierSoItemManage {

    @Autowired
    private FinSupplierSoItemPOMapper finSupplierSoItemMapper;

    @Override
    public PageResult<FinSupplierSoItemDTO> queryFinSupplierSoItemList(PagerRequestVO<FinSupplierSoItemDTO> query) throws Exception {
        // 防御
        if (query == null || query.getCurrentPage() == null || query.getItemsPerPage() == null || query.getObj() == null) {
            // Rejects a missing page number, page size or filter object before anything runs, so
            // PageHelper never receives a null page setting.
            throw OdyExceptionFactory.businessException("060045");
        }
        

        // 设置参数
        FinSupplierSoItemDTO queryDto = handlerQueryParams(query.getObj());
        // PageHelper keeps this setting per thread and applies it only to the next mapper query.
        // Any other query placed between this line and the mapper call would be paged instead.
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());

        // The cast holds because the paged query comes back as PageHelper's Page. getResult gives
        // the rows of this page, and getTotal gives the count across all pages.
        Page<FinSupplierSoItemDTO> page = (Page<FinSupplierSoItemDTO>) finSupplierSoItemMapper
                .queryFinSupplierSoItemList(queryDto);

        List<FinSupplierSoItemDTO> resultList = handlerResultList(page.getResult());

        PageResult<FinSupplierSoItemDTO> pageResult = new PageResult<FinSupplierSoItemDTO>();
        pageResult.setListObj(resultList);
        // Page.getTotal is a long, but PageResult takes an int, so the total is narrowed here.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    @Override
    public List<FinSupplierSoItemDTO> queryFinSupplierSoItemList(FinSupplierSoItemDTO query) throws Exception {
        // 防御
        if (query == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        // 设置参数
        query = handlerQueryParams(query);

        List<FinSupplierSoItemDTO> resultList = finSupplierSoItemMapper
                .queryFinSupplierSoItemList(query);

        resultList = handlerResultList(resultList);

        return resultList;
    }

    @Override
    public FinSupplierSoItemDTO sumFinSupplierSoItemAmount(FinSupplierSoItemDTO query) throws Exception {
        // 防御
        if (query == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // Unlike the list methods, this skips date widening and dictionary translation, so
        // querySumAmount sees the date bounds exactly as the caller set them.
        return finSupplierSoItemMapper.querySumAmount(query);
    }

    /**
     * 根据字典翻译查询结果
     * @param resultList
     * @return
     */
    private List<FinSupplierSoItemDTO> handlerResultList(List<FinSupplierSoItemDTO> resultList){

        // 根据字典翻译查询结果
        if (CollectionUtils.isEmpty(resultList)) {
            // A null or empty list is handed back as is, so callers may still get null from this
            // method.
            return resultList;
        }
        // Translates in place and returns the same list: each row's code fields are looked up in
        // the dictionary groups under "fin.supplierSoItem.*", and the results go into the matching
        // *Text fields.
        for (FinSupplierSoItemDTO finSupplierSoItem : resultList) {
            // 订单类型
            finSupplierSoItem.setOrderTypeText(DictionaryUtil.getDicValue("fin.supplierSoItem.orderType", finSupplierSoItem.getOrderType()));
            // 合同类型
            finSupplierSoItem.setContractTypeText(DictionaryUtil.getDicValue("fin.supplierSoItem.contractType", finSupplierSoItem.getContractType()));
            // 对账状态
            finSupplierSoItem.setChkStatusText(DictionaryUtil.getDicValue("fin.supplierSoItem.chkStatus", finSupplierSoItem.getChkStatus()));
            // 结算状态
            finSupplierSoItem.setSettleStatusText(DictionaryUtil.getDicValue("fin.supplierSoItem.settleStatus", finSupplierSoItem.getSettleStatus()));
            // 支付状态
            finSupplierSoItem.setPayStatusText(DictionaryUtil.getDicValue("fin.supplierSoItem.payStatus", finSupplierSoItem.getPayStatus()));
        }
        return resultList;
    }

    /**
     * 设置参数
     */
    private FinSupplierSoItemDTO handlerQueryParams(FinSupplierSoItemDTO query){
        // A null filter passes through unchanged.
        if (query == null) {
            return query;
        }
        // Each start bound moves to the start of its day and each end bound to the end of its day.
        // A start and end on the same date then cover that whole day rather than one instant.
        query.setApDateStart(FinDateUtils.getStartTimeOfDay(query.getApDateStart()));
        query.setApDateEnd(FinDateUtils.getEndTimeOfDay(query.getApDateEnd()));

        query.setChkTimeStart(FinDateUtils.getStartTimeOfDay(query.getChkTimeStart()));
        query.setChkTimeEnd(FinDateUtils.getEndTimeOfDay(query.getChkTimeEnd()));

        query.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(query.getCreateTimeStart()));
        query.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(query.getCreateTimeEnd()));

        query.setPayTimeStart(FinDateUtils.getStartTimeOfDay(query.getPayTimeStart()));
        query.setPayTimeEnd(FinDateUtils.getEndTimeOfDay(query.getPayTimeEnd()));

        query.setSettleTimeStart(FinDateUtils.getStartTimeOfDay(query.getSettleTimeStart()));
        query.setSettleTimeEnd(FinDateUtils.getEndTimeOfDay(query.getSettleTimeEnd()));
        return query;
    }

}
