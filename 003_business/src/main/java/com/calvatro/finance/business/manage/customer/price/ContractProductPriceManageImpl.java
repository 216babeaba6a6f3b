/*
 * Manages contract product price rows by combining the price mapper with the merchant, product,
 * contract and contract product services. Listing pages rows from the mapper, then fills merchant
 * names, a dictionary text for the contract type and current product details. Saving runs a fixed
 * sequence: validate the input, copy contract and product data onto each row, drop repeated
 * contract/store/product keys, split the rows into inserts and updates against existing records,
 * and finally copy every input row into the contract product table. The helper methods mutate the
 * caller's DTOs in place, so later steps see the fields that earlier steps set.
 */
package com.calvatro.finance.business.manage.customer.price;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.customer.ContractManage;
import com.calvatro.finance.business.manage.customer.ContractProductManage;
import com.calvatro.finance.business.mapper.customer.productprice.ContractProductPricePOMapper;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceDTO;
import com.calvatro.finance.model.dto.customer.productprice.QueryProductHasValidContractDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractProductPO;
import com.calvatro.finance.model.vo.PageResponseVO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name so other beans can inject it by that name.
 */
@Service("contractProductPriceManage")
public class ContractProductPriceManageImpl implements ContractProductPriceManage {

    @Autowired
    ContractProductPricePOMapper contractProductPriceMapper;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;
    @Resource
    private ContractManage contractManage;

    @Resource
    private ContractProductManage contractProductManage;

    @Autowired
    private ProductServiceFacade productServiceFacade;

    @Override
    public PageResponseVO<ContractProductPriceDTO> selectContractProductListWithPage(ContractProductPriceDTO dto) throws Exception {
        PageResponseVO<ContractProductPriceDTO> result = new PageResponseVO<>();
        // PageHelper pages only the next query run on this thread, so startPage must come directly
        // before selectPage with nothing in between.
        PageHelper.startPage(dto.getCurrentPage(), dto.getItemsPerPage());
        Page<ContractProductPriceDTO> page = (Page) contractProductPriceMapper.selectPage(dto);
        for (ContractProductPriceDTO contractProductPriceDTO : page.getResult()) {
            // 查询商家名称
            MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(contractProductPriceDTO.getMerchantId());
            // A row whose merchant lookup returns null keeps empty merchant fields but stays in
            // the page.
            if (merchantDTO == null) {
                continue;
            }
            contractProductPriceDTO.setMerchantCode(merchantDTO.getMerchantCode());
            contractProductPriceDTO.setMerchantName(merchantDTO.getMerchantName());
        }
        if (CollectionUtils.isNotEmpty(page.getResult())) {
            for (ContractProductPriceDTO resultDTO : page.getResult()) {
                // Turns the stored contract type code into display text through the "contractType"
                // dictionary.
                resultDTO.setContractTypeText(DictionaryUtil.getDicValue("contractType", resultDTO.getContractType()));
            }
        }
        // 给合同商品信息设置最新的商品信息
        setLatestProductInfo(page.getResult());
        result.setListObj(page.getResult());
        // The total is narrowed from long to int, so the count is assumed to fit in an int.
        result.setTotal((int) page.getTotal());
        return result;
    }

    @Override
    public void setLatestProductInfo(List<ContractProductPriceDTO> contactProductList) throws Exception {
        // Returns early on null or empty input, so no product service call is made.
        if (CollectionUtils.isEmpty(contactProductList)) {
            return;
        }
        // Rows are indexed by mpId so that each returned product can be matched to its row with
        // one map lookup.
        Map<Long, ContractProductPriceDTO> mpId2ProductMap = FinModelUtils.getId2BeanMap(contactProductList, "mpId");
        ProductDTO productDTO = new ProductDTO();
        productDTO.setMpIds(new ArrayList<>(mpId2ProductMap.keySet()));
        List<ProductDTO> productList = productServiceFacade.queryProductList(productDTO);
        for (ProductDTO dto : productList) {
            ContractProductPriceDTO contractProductPriceDTO = mpId2ProductMap.get(dto.getMpId());
            // Products that match no row in the map are skipped, not reported.
            if (contractProductPriceDTO == null) {
                continue;
            }
            contractProductPriceDTO.setMpSpec(dto.getMpStandard());
            contractProductPriceDTO.setMpName(dto.getMpName());
            contractProductPriceDTO.setMpMeasurementUnit(dto.getMpUnit());
            contractProductPriceDTO.setMpType(dto.getMpType());
            contractProductPriceDTO.setCategoryName(dto.getCategoryNodeName());
            contractProductPriceDTO.setMpBrandName(dto.getBrandName());
            // 周转渠道
            contractProductPriceDTO.setTurnoverChannel(dto.getTurnoverChannel());
            // 商品含税成本取商品主数据的采购含税单价
            contractProductPriceDTO.setCostTaxAmt(dto.getCostWithTaxUnitAmt());
            // 设置采购税率
            if (contractProductPriceDTO.getCostTaxRate() == null) {
                contractProductPriceDTO.setCostTaxRate(dto.getPurchaseTaxRate());
            }
        }
    }

    @Override
    public List<ContractProductPriceDTO> selectContractProductList(ContractProductPriceDTO dto) {
        // Uses the same mapper query as the paged listing, but without startPage, so every
        // matching row comes back and no merchant or product details are filled.
        return contractProductPriceMapper.selectPage(dto);
    }

    @Override
    public List<Long> queryProductHasValidContract(QueryProductHasValidContractDTO dto) {
        // Empty or null product ids give an empty list before the store check, so a missing store
        // id only fails when product ids are present.
        if (CollectionUtils.isEmpty(dto.getMpIds())) {
            return Collections.EMPTY_LIST;
        }
        if (dto.getStoreId() == null) {
            throw OdyExceptionFactory.businessException("060365");
        }
        return contractProductPriceMapper.queryProductHasValidContract(dto);
    }

    @Override
    public void saveContractProductPriceWithTx(List<ContractProductPriceDTO> contractProductPriceList) throws Exception {
        // The order matters: validation rejects bad rows first, getWaitInsertDTO then fills
        // contract and product fields and removes repeated keys, and only then are the rows split
        // into inserts and updates.
        validateContractProduct(contractProductPriceList);
        List<ContractProductPriceDTO> waitInsertContractProductPriceList = getWaitInsertDTO(contractProductPriceList);
        List<ContractProductPriceDTO> insertContractProductPriceList = new ArrayList<>();
        List<ContractProductPriceDTO> updateContractProductPriceDtos = new ArrayList<>();
        // Existing rows are looked up with the full input list, including repeated keys, while the
        // loop below walks only the deduplicated list.
        List<ContractProductPriceDTO> existContractProductList = contractProductPriceMapper.batchQueryExistContractProductPrice(contractProductPriceList);
        for (ContractProductPriceDTO insertDTO : waitInsertContractProductPriceList) {
            boolean isExist = false;
            // 判断是否存在已新增
            if (CollectionUtils.isNotEmpty(existContractProductList)) {
                for (ContractProductPriceDTO existContractProduct : existContractProductList) {
                    // A row counts as existing when the contract code, store id and product id all
                    // match, with the ids compared as strings.
                    if (insertDTO.getContractCode().equals(existContractProduct.getContractCode())
                            && insertDTO.getStoreId().toString().equals(existContractProduct.getStoreId().toString())
                            && insertDTO.getMpId().toString().equals(existContractProduct.getMpId().toString())) {
                        isExist = true;
                        // Setting the id on the element itself also places it on the same object
                        // in the caller's list, which insertContractProduct copies later.
                        insertDTO.setId(existContractProduct.getId());
                        break;
                    }
                }
            }
            if (!isExist) {
                // Each insert or update works on a copy, so the mapper receives objects separate
                // from the caller's list.
                ContractProductPriceDTO insert = FinModelUtils.copy(insertDTO, ContractProductPriceDTO.class);
                insertContractProductPriceList.add(insert);
                continue;
            }
            ContractProductPriceDTO update = FinModelUtils.copy(insertDTO, ContractProductPriceDTO.class);
            updateContractProductPriceDtos.add(update);
        }
        // The batch calls run only when their list has rows, so an all-update or all-insert save
        // issues just one statement.
        if(insertContractProductPriceList.size()>0){
            contractProductPriceMapper.batchInsert(insertContractProductPriceList);
        }
        if(updateContractProductPriceDtos.size()>0){
            contractProductPriceMapper.batchUpdateContractProductPrice(updateContractProductPriceDtos);
        }
        // 保存能够保存的合同商品及信息到合同商品表
        insertContractProduct(contractProductPriceList);
    }

    @Override
    public void batchUpdateSalePriceWithTx(List<ContractProductPriceDTO> contractProductList) throws FinanceException {
        // Passes the list straight to the mapper with no validation or enrichment.
        contractProductPriceMapper.batchUpdateContractProductPriceBySale(contractProductList);
    }

    /**
     * 构造合同信息
     *
     * @param contractCodeSet
     * @param contractProductPriceList
     */
    private void buildContractInfo(Set<String> contractCodeSet, List<ContractProductPriceDTO> contractProductPriceList) throws Exception {
        // Returns without changing the rows when there are no contract codes or no rows.
        if (CollectionUtils.isEmpty(contractCodeSet) || CollectionUtils.isEmpty(contractProductPriceList)) {
            return;
        }
        List<String> contractCodeList = new ArrayList<>(contractCodeSet);
        ContractDTO queryDTO = new ContractDTO();
        queryDTO.setContractCodeList(contractCodeList);
        queryDTO.setCurrentPage(1);
        // Sets the page size to the number of distinct codes, so the first page can hold every
        // requested contract.
        queryDTO.setItemsPerPage(contractCodeList.size());
        PageResult<ContractDTO> pageResult = contractManage.queryContractList(queryDTO);
        Map<String, ContractDTO> contractCode2ContractMap = FinModelUtils.getId2BeanMap(pageResult.getListObj(), "contractCode");
        for (ContractProductPriceDTO contractProductPriceDTO : contractProductPriceList) {
            // Any row whose contract code is not found throws a business exception, which aborts
            // the whole save before anything is written.
            if (contractCode2ContractMap.get(contractProductPriceDTO.getContractCode()) == null) {
                throw OdyExceptionFactory.businessException("060366");
            }
            ContractDTO contractDTO = contractCode2ContractMap.get(contractProductPriceDTO.getContractCode());
            // Copies currency, contract id, type and the effective and expiry times from the
            // contract onto the row; these fields are later persisted.
            contractProductPriceDTO.setCurrencyCode(contractDTO.getCurrencyCode());
            contractProductPriceDTO.setContractId(contractDTO.getId());
            contractProductPriceDTO.setContractType(contractDTO.getContractType());
            contractProductPriceDTO.setExpireTime(contractDTO.getExpireTime());
            contractProductPriceDTO.setEffectiveTime(contractDTO.getEffectiveTime());
        }
    }

    /**
     * 构造商品信息
     *
     * @param mpIdSet
     * @param contractProductPriceList
     */
    private void buildMpInfo(Set<Long> mpIdSet, List<ContractProductPriceDTO> contractProductPriceList) throws Exception {
        if (CollectionUtils.isEmpty(mpIdSet) || CollectionUtils.isEmpty(contractProductPriceList)) {
            return;
        }
        List<Long> mpIdList = new ArrayList<>(mpIdSet);
        ProductDTO productDTO = new ProductDTO();
        productDTO.setMpIds(mpIdList);
        productDTO.setCurrentPage(1);
        // As with contracts, one page sized to the distinct product id count covers the whole
        // request.
        productDTO.setItemsPerPage(mpIdList.size());
        List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
        Map<Long, ProductDTO> mpId2ProductMap = FinModelUtils.getId2BeanMap(resultProductList, "mpId");
        for (ContractProductPriceDTO contractProductPriceDTO : contractProductPriceList) {
            // A row whose product id is missing from the product service throws, so every product
            // in the batch must resolve.
            if (mpId2ProductMap.get(contractProductPriceDTO.getMpId()) == null) {
                throw OdyExceptionFactory.businessException("060368");
            }
            ProductDTO resultProduct = mpId2ProductMap.get(contractProductPriceDTO.getMpId());
            contractProductPriceDTO.setMpCode(resultProduct.getMpCode());
            contractProductPriceDTO.setMpName(resultProduct.getMpName());
            contractProductPriceDTO.setMpBarcode(resultProduct.getBarcode());
            contractProductPriceDTO.setMpMeasurementUnit(resultProduct.getMpUnit());
            contractProductPriceDTO.setMpSpec(resultProduct.getMpStandard());
            contractProductPriceDTO.setMpType(resultProduct.getType());
            contractProductPriceDTO.setMpBrandName(resultProduct.getBrandName());
            contractProductPriceDTO.setCategoryName(resultProduct.getCategoryNodeName());
        }
    }

    /**
     * Converts each row to a persistence object with FinModelUtils.copy and hands all of them to
     * the contract product manager in one batch.
     */
    private void insertContractProduct(List<ContractProductPriceDTO> contractProductPriceList) {
        if (CollectionUtils.isEmpty(contractProductPriceList)) {
            return;
        }
        List<ContractProductPO> contractProductList = new ArrayList<>();
        for (ContractProductPriceDTO query : contractProductPriceList) {
            ContractProductPO insert = FinModelUtils.copy(query, ContractProductPO.class);
            contractProductList.add(insert);
        }
        contractProductManage.batchInsertWithTx(contractProductList);
    }

    private List<ContractProductPriceDTO> getWaitInsertDTO(List<ContractProductPriceDTO> dtoList) throws Exception {
        // Distinct contract codes and product ids limit each remote lookup to one entry per value;
        // for example, three rows on contract "C1" lead to a single contract query for one code.
        List<String> contractCodeList = FinModelUtils.getPropertyCollection(dtoList, "contractCode");
        Set<String> contractCodeSet = new HashSet<>(contractCodeList);
        List<Long> mpIdList = FinModelUtils.getPropertyCollection(dtoList, "mpId");
        Set<Long> mpIdSet = new HashSet<>(mpIdList);
        List<String> storeCodeList = FinModelUtils.getPropertyCollection(dtoList, "storeCode");
        Set<String> storeCodeSet = new HashSet<>(storeCodeList);
        // 构造合同信息
        buildContractInfo(contractCodeSet, dtoList);

        // 构造商品信息
        buildMpInfo(mpIdSet, dtoList);
        Map<String, ContractProductPriceDTO> uniqChecks = new HashMap<>();
        ArrayList<ContractProductPriceDTO> waitInsertContractProductPriceList = new ArrayList<>();
        for (ContractProductPriceDTO dto : dtoList) {
            // The key joins contract code, store id and product id, for example "C1_5_100"; the
            // first row with a given key is kept in input order and later ones are skipped.
            String uniqCheck = dto.getContractCode() + "_" + dto.getStoreId() + "_" + dto.getMpId();
            if (uniqChecks.containsKey(uniqCheck)) {
                continue;
            }
            waitInsertContractProductPriceList.add(dto);
            uniqChecks.put(uniqCheck, dto);
        }
        return waitInsertContractProductPriceList;
    }

    /**
     * Rejects an empty list and any row missing the contract code, product code, store code,
     * purchase tax rate or either cost unit amount. Each case raises its own business exception,
     * and the first failing row stops the check.
     */
    private void validateContractProduct(List<ContractProductPriceDTO> dtoList) {
        if (CollectionUtils.isEmpty(dtoList)) {
            throw OdyExceptionFactory.businessException("060028");
        }
        for (ContractProductPriceDTO dto : dtoList) {
            if (StringUtils.isEmpty(dto.getContractCode())) {
                throw OdyExceptionFactory.businessException("060369");
            }
            if (StringUtils.isEmpty(dto.getMpCode())) {
                throw OdyExceptionFactory.businessException("060370");
            }
            if (StringUtils.isEmpty(dto.getStoreCode())) {
                throw OdyExceptionFactory.businessException("060371");
            }
            if (dto.getCostTaxRate() == null) {
                throw OdyExceptionFactory.businessException("060372");
            }
            if (dto.getCostWithTaxUnitAmt() == null || dto.getCostWithoutTaxUnitAmt() == null) {
                throw OdyExceptionFactory.businessException("060373");
            }
        }
    }

}
