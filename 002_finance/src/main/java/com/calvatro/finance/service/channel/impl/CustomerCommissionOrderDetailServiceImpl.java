/*
 * Serves group-purchase customer commission order details by running the mapper's list and count
 * queries with the same ActualPayFlowDTO filter and turning each row into a view object. Generic
 * entity operations come from the OdyEntityService base, which reaches the database through
 * getMapper.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.CustomerCommissionOrderDetailMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;
import com.calvatro.finance.model.vo.channel.CustomerCommissionOrderDetailVO;
import com.calvatro.finance.service.channel.CustomerCommissionOrderDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 团购客户返佣明细
 */
@Service
public class CustomerCommissionOrderDetailServiceImpl extends OdyEntityService<CustomerCommissionOrderDetailPO, CustomerCommissionOrderDetailVO, PageQueryArgs, QueryArgs, CustomerCommissionOrderDetailMapper> implements CustomerCommissionOrderDetailService {

    @Resource
    private CustomerCommissionOrderDetailMapper customerCommissionOrderDetailMapper;

    /**
     * Each PO is copied into a new VO with Spring's BeanUtils.copyProperties, which copies
     * properties that match by name and type and leaves the rest at the VO's defaults. Row order
     * is kept, and an empty query result gives an empty list.
     */
    @Override
    public List<CustomerCommissionOrderDetailVO> listCustomerCommissionOrderDetail(ActualPayFlowDTO baseParam) {
        List<CustomerCommissionOrderDetailPO> customerCommissionOrderDetailPOS = customerCommissionOrderDetailMapper.selectCustomerCommissionOrderList(baseParam);
        return customerCommissionOrderDetailPOS.stream().map(p -> {
            CustomerCommissionOrderDetailVO vo = new CustomerCommissionOrderDetailVO();
            BeanUtils.copyProperties(p, vo);
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * Takes the same filter as listCustomerCommissionOrderDetail, so the count matches the rows
     * that method would list.
     */
    @Override
    public Integer queryCustomerCommissionOrderDetailCount(ActualPayFlowDTO baseParam) {
        return customerCommissionOrderDetailMapper.queryCustomerCommissionOrderCount(baseParam);
    }

    @Override
    protected CustomerCommissionOrderDetailMapper getMapper() {
        return customerCommissionOrderDetailMapper;
    }
}
