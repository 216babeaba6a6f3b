/*
 * Mapper on BaseJdbcMapper typed on WxBillingDetailsPO for bill detail rows. A paged list and its
 * count share RequestWxBillingDetailsVO. Two order-code lookups take ParamsPageData, and one list
 * query takes WxBillingDetailsDTO.
 */
package com.calvatro.finance.business.mapper.fin.so;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.WxBillingDetailsDTO;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.vo.RequestWxBillingDetailsVO;
import com.calvatro.finance.model.vo.WxBillingDetailsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;

/**
 * 微信账单明细 Mapper
 */
public interface WxBillingDetailsMapper extends BaseJdbcMapper<WxBillingDetailsPO, Long> {
    List<WxBillingDetailsVO> listPageForWxBillingDetails(RequestWxBillingDetailsVO query);

    /**
     * Uses the list query's parameter type, so the same request object yields the total for
     * paging.
     */
    Long getCountForWxBillingDetails(RequestWxBillingDetailsVO query);

    /**
     * Both lookups return PO rows from a ParamsPageData filter, one matched through outward order
     * codes and one through journal numbers.
     */
    List<WxBillingDetailsPO> queryOrderCodeByOutwardOrderCode(ParamsPageData params);

    List<WxBillingDetailsPO> queryOrderCodeByWxJournalNumber(ParamsPageData params);

    List<WxBillingDetailsPO> getWxBillingDetailsList(WxBillingDetailsDTO query);
}
