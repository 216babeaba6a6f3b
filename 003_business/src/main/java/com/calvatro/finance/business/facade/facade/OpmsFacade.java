/*
 * Contract for purchase-management lookups: contract info for a list of contract ids, and the
 * received products of one purchase receive order by its number.
 */
package com.calvatro.finance.business.facade.facade;

import java.util.List;

import ody.soa.opms.response.OpmsContractQueryContractInfoResponse;
import ody.soa.opms.response.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse;

public interface OpmsFacade {

    List<OpmsContractQueryContractInfoResponse> queryContractInfo(List<String> contractIds);

    List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> queryPurchaseReceiveProduct(String orderNo);
}
