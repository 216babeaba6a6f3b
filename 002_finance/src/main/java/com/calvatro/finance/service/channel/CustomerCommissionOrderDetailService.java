/*
 * Declares the service for CustomerCommissionOrderDetailPO records. To the Long-keyed CRUD from
 * IBaseService it adds a list query and a count query that take the same ActualPayFlowDTO, so a
 * page of rows and its total can share one filter.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;
import com.calvatro.finance.model.vo.channel.CustomerCommissionOrderDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 佣金收款单明细表 服务类
 * </p>
 *
 */
public interface CustomerCommissionOrderDetailService extends IBaseService<Long, CustomerCommissionOrderDetailPO, IEntity, CustomerCommissionOrderDetailVO, PageQueryArgs, QueryArgs> {

    List<CustomerCommissionOrderDetailVO> listCustomerCommissionOrderDetail(ActualPayFlowDTO paramMap);

    Integer queryCustomerCommissionOrderDetailCount(ActualPayFlowDTO paramMap);
}
