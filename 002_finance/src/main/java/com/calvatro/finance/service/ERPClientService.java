/*
 * Declares a batch stock lookup: a list of service numbers goes in and stock records come out.
 */
package com.calvatro.finance.service;

import com.calvatro.finance.model.vo.novo.BatchQueryStockVO;

import java.util.List;

public interface ERPClientService {
    List<BatchQueryStockVO> batchQueryStock(List<String> serviceNos);
}
