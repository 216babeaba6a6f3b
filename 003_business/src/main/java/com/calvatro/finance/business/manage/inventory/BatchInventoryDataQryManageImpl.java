/*
 * Implements the batch inventory document lookups by passing each call to one query on
 * BatchInventoryDataQryMapper. Before querying, each method checks the filter fields it needs,
 * usually a non-blank document code plus a product mpId. If one is missing, it returns null
 * without querying. queryOpmsPOReceiveProdcutRecnt and queryOpmsStockInitProductList need only
 * mpId, and queryOrderROList needs only a return code. A null DTO argument is not checked and
 * fails when its first getter is called.
 */
package com.calvatro.finance.business.manage.inventory;

import com.ksyun.ks3.utils.StringUtils;
import com.calvatro.finance.business.mapper.inventory.BatchInventoryDataQryMapper;
import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;
import com.calvatro.finance.model.client.order.SoReturnDTO;
import com.calvatro.finance.model.client.stock.ImReceiveUseBillDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("batchInventoryDataQryManage")
public class BatchInventoryDataQryManageImpl  implements BatchInventoryDataQryManage {

	private static final Logger logger = LoggerFactory.getLogger(BatchInventoryDataQryManageImpl.class);

	@Autowired
	private BatchInventoryDataQryMapper batchInventoryDataQryMapper;


	@Override
	public List<PurchaseReceiveProductDTO> queryOpmsPOReceiveProdcutList(PurchaseReceiveProductDTO productDTO) {
		// A blank receive code or a null mpId yields null rather than an empty list, so callers
		// must check for null.
		if(StringUtils.isBlank(productDTO.getReceiveCode()) || productDTO.getMpId() == null){

			return null;
		}

		return batchInventoryDataQryMapper.queryPOReceiveProdcutList(productDTO);
	}

	@Override
	public PurchaseReceiveProductDTO queryOpmsPOReceiveProdcutRecnt(PurchaseReceiveProductDTO productDTO) {
		// Only mpId is required here, and the result is a single DTO exactly as the mapper returns
		// it.
		if(productDTO.getMpId()==null){
            return null;
        }
		return batchInventoryDataQryMapper.queryPOReceiveProdcutRecent(productDTO);
	}

	@Override
	public List<PurchaseReturnProductDTO> queryOpmsPOReturnProdcutList(PurchaseReturnProductDTO purchaseReturnProductDTO) {
		if(StringUtils.isBlank(purchaseReturnProductDTO.getReturnCode()) || purchaseReturnProductDTO.getMpId() == null){

			return null;
		}

		return  batchInventoryDataQryMapper.queryPOReturnProdcutList(purchaseReturnProductDTO);
	}

	@Override
	public List<PurchaseChangeProductDTO> queryOpmsCoProdcutList(PurchaseChangeProductDTO purchaseChangeProductDTO) {
		// Same checks as queryOpmsChangeProductList, but the call goes to the mapper's
		// queryOpmsCoProdcutList query.
		if(StringUtils.isBlank(purchaseChangeProductDTO.getChangeCode()) || purchaseChangeProductDTO.getMpId() == null){

			return null;
		}

		return  batchInventoryDataQryMapper.queryOpmsCoProdcutList(purchaseChangeProductDTO);
	}

	@Override
	public List<DistributionProductDTO> queryOpmsDOProductList(DistributionProductDTO distributionProductDTO) {
		if(StringUtils.isBlank(distributionProductDTO.getDistributionCode()) || distributionProductDTO.getMpId() == null){

			return null;
		}

		// Calls queryTOProductList, while queryOpmsDoProductList below runs the same checks but
		// calls the mapper's queryOpmsDoProductList.
		return  batchInventoryDataQryMapper.queryTOProductList(distributionProductDTO);
	}

	@Override
	public List<SoReturnDTO> queryOrderROList(SoReturnDTO soReturnDTO) {
		// Only the return code is checked; no mpId is required for order returns.
		if(StringUtils.isBlank(soReturnDTO.getReturnCode())){
			return null;
		}
		return batchInventoryDataQryMapper.queryOrderROList(soReturnDTO);
	}

	@Override
	public List<PurchaseChangeProductDTO> queryOpmsChangeProductList(PurchaseChangeProductDTO changeProductDTO) {
		if(StringUtils.isBlank(changeProductDTO.getChangeCode()) || changeProductDTO.getMpId() == null){

			return null;
		}

		return  batchInventoryDataQryMapper.queryOpmsChangeProductList(changeProductDTO);
	}

	@Override
	public List<DistributionProductDTO> queryOpmsDoProductList(DistributionProductDTO distributionProductDTO) {
		if(StringUtils.isBlank(distributionProductDTO.getDistributionCode()) || distributionProductDTO.getMpId() == null){

			return null;
		}

		return  batchInventoryDataQryMapper.queryOpmsDoProductList(distributionProductDTO);
	}

	@Override
	public List<ImReceiveUseBillDTO> queryImReceiveUseBillList(ImReceiveUseBillDTO dto) {

		// Use bills need both a non-blank bill code and an mpId before the mapper is called.
		if(StringUtils.isBlank(dto.getBillCode()) || dto.getMpId() == null){
			return null;
		}

		return  batchInventoryDataQryMapper.queryImReceiveUseBillList(dto);
	}

	@Override
	public List<WarehouseStockInitProductDTO> queryOpmsStockInitProductList(WarehouseStockInitProductDTO warehouseStockInitProductDTO) {

		// Opening stock lines need only mpId; no document code is checked.
		if( warehouseStockInitProductDTO.getMpId() == null){
			return null;
		}

		return  batchInventoryDataQryMapper.queryOpmsStockInitProductList(warehouseStockInitProductDTO);
	}
}
