/*
 * Declares the WeChat billing detail operations: a paged list and a separate count over the same
 * request object, two lookups of rows needing an order code update that take paging parameters, a
 * batch order update and a batch insert.
 */
package com.calvatro.finance.service.fin;

import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.vo.RequestWxBillingDetailsVO;
import com.calvatro.finance.model.vo.WxBillingDetailsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Extends the generic base service with a Long key, so the usual entity operations are available
 * alongside the billing-specific ones below.
 */
public interface WxBillingDetailsService extends IBaseService<Long, WxBillingDetailsPO, IEntity, WxBillingDetailsVO, PageQueryArgs, QueryArgs> {
    /**
     * 微信账单明细分页查询
     */
    List<WxBillingDetailsVO> listPageForWxBillingDetails(RequestWxBillingDetailsVO wxBillingDetailsVO);

    /**
     * 微信账单明细总数查询
     */
    Long getCountForWxBillingDetails(RequestWxBillingDetailsVO wxBillingDetailsVO);

    /**
     * 根据外部订单号查询需更新订单号的数据
     */
    List<WxBillingDetailsPO> queryUpdateOrderCodeByOutwardOrderCode(ParamsPageData paramsPageData);

    /**
     * 根据微信流水号查询需更新订单号的数据
     */
    List<WxBillingDetailsPO> queryUpdateOrderCodeByWxJournalNumber(ParamsPageData paramsPageData);

    /**
     * 批量更新订单信息
     */
    void batchUpdateOrderWithTx(List<WxBillingDetailsPO> wxBillingDetailsPOList);

    //批量插入数据
    int batchInsterWxBillingDetailsWithTx(List<WxBillingDetailsPO> wxBillingDetailsPO);

}
