/*
 * Declares the order receivable service. It has a batch insert, two status updates (one from a
 * single view object, one over a list of ids), and a read plus batch update of check flags keyed
 * by order. It also has a receivable-by-order query and a query returning OrderNetReceiptsPO rows
 * for the net-receipts table. Methods ending in WithTx are the write operations and the rest are
 * reads. The id-list update takes the target status as a parameter, so the caller chooses the
 * value written.
 */
package com.calvatro.finance.report.service;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.po.fin.OrderReceivablePO;
import com.calvatro.finance.model.vo.fin.OrderReceivableVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface OrderReceivableService extends IBaseService<Long, OrderReceivablePO, IEntity, OrderReceivableVO, PageQueryArgs, QueryArgs> {

    /**
     * 批量插入订单应收表
     *
     * @param saveList
     * @return
     */
    int batchAddOrderReceivableWithTx(List<OrderReceivablePO> saveList);

    /**
     * 更新订单应收表中的对账状态，1：插入订单实收表
     *
     * @param orderReceivableVO
     * @return
     */
    int updateOrderReceivableReconciliationStatusWithTx(OrderReceivableVO orderReceivableVO);

    /**
     * 查询订单实收表数据，应收账数据，若订单中无数据则插入订单实收表
     *
     * @param baseParam
     * @return
     */
    List<OrderNetReceiptsPO> getOrderNetReceiptsInsterList(SoBaseParam baseParam);

    /**
     * 查询订单应收表数据是否全部结算，若存在不在应收表订单数据则插入
     *
     * @param baseParam
     * @return
     */
    List<OrderReceivablePO> getOrderReceivableCheckFlag(SoBaseParam baseParam);

    /**
     * 批量修改订单应收表的结算状态
     *
     * @param updateList
     */
    void batchUpdateCheckFlagWithTx(List<OrderReceivablePO> updateList);

    /**
     * 查询按应收账纬订单的数据
     *
     * @return
     */
    List<OrderReceivablePO> getReceivableFinId(ParamsPageData paramsPageData);

    /**
     * 批量更新应收、实收对账状态为无效
     *
     * @param ids
     * @param status
     * @return
     */
    Integer batchUpdateReceivableStatusWithTx(List<Long> ids, Integer status);

}
