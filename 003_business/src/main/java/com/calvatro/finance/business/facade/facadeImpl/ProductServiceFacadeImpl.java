/*
 * Adapts the remote merchant-product service into the finance module's ProductDTO and PageResult
 * types. queryProductPage turns a ProductDTO filter into a paged product request, then copies each
 * returned row into a ProductDTO using the nameMap field mapping plus a text rendering of its
 * attributes. queryProductList calls it repeatedly, 100 rows per page, to gather every match.
 * queryMerchantProductPrice splits product ids into batches of at most 100 with getListsInBatch
 * and joins the price lists from one remote call per batch.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.client.product.constant.ProductConst;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ProductServiceFacadeImpl implements ProductServiceFacade {

    private final Logger logger = LoggerFactory.getLogger(ProductServiceFacadeImpl.class);

    private final int START_PAGE_NO = 1;

    private final int NOMAL_ITEM_PERPAGE = 10;

    private final int MAX_BATCH_SIZE = 100;

    private final int MAX_BATCH_PRICE_SIZE = 100;

    public final String SUCCESS = "0";

    public final String FAIL = "9999";

    /**
     * Pairs a field name on the product response (left) with the ProductDTO field it feeds
     * (right), for example chineseName to mpName and mainUnitName to mpUnit; queryProductPage
     * hands it to FinModelUtils.copy for every row.
     */
    private Map<String,String> nameMap = new HashMap<>();

    {
        // Filled once per instance by this initializer, before any method can read the map; it is
        // not changed afterwards.
        final String[][] nameMapping = {{"id", "mpId"}, {"chineseName", "mpName"}, {"code", "mpCode"},
                {"barcode", "barcode"}, {"categoryId", "categoryId"}, {"categoryName", "categoryNodeName"},
                {"mainUnitName", "mpUnit"}, {"type","mpType"}, {"brandName", "brandName"},
                {"turnoverChannel", "turnoverChannel"}, {"merchantId", "merchantId"}, {"merchantCode", "merchantCode"}, {"merchantName", "merchantName"},
                {"purchaseTaxRate", "purchaseTaxRate"}, { "saleTaxRate", "saleTaxRate"}};
        for (String[] mapArr : nameMapping) {
            nameMap.put(mapArr[0], mapArr[1]);
        }
    }

    /**
     * Fetches all matching products by paging through queryProductPage. It overwrites itemsPerPage
     * and currentPage on the caller's DTO, takes the total from the first page only, and subtracts
     * 100 per page fetched. With a total of 250, restCount goes 150, 50, then -50, so pages 1, 2
     * and 3 are read. A total of 0 still makes one call and returns an empty list.
     */
    @Override
    public List<ProductDTO> queryProductList(ProductDTO productDTO) {
        List<ProductDTO> result = new ArrayList<>();
        PageResult<ProductDTO> pageResult = null;
        int currentPage = START_PAGE_NO;
        Integer restCount = null;
        do {
            productDTO.setItemsPerPage(MAX_BATCH_SIZE);
            productDTO.setCurrentPage(currentPage);
            currentPage++;
            pageResult = queryProductPage(productDTO);
            result.addAll(pageResult.getListObj());
            if(restCount==null) {
                restCount = pageResult.getTotal();
            }
            restCount = restCount - productDTO.getItemsPerPage();
        } while(restCount>0);
        return result;
    }


    /**
     * Builds the remote query from the DTO. dataType defaults to merchant product, empty
     * merchant-id and product-id lists are sent as null, and a non-empty code wins over mpCode.
     * Name, page and page size are copied as given, and the total from the response is narrowed to
     * int.
     */
    @Override
    public PageResult<ProductDTO> queryProductPage(ProductDTO productDTO) {
        MerchantProductListMerchantProductByPageRequest productQueryDTO = new MerchantProductListMerchantProductByPageRequest();
        if(productDTO.getDataType() == null) {
            productQueryDTO.setDataType(ProductConst.ProductDataType.MERCHANT_PRODUCT);
        }else {
            productQueryDTO.setDataType(productDTO.getDataType());
        }
        // 商家
        if(CollectionUtils.isEmpty(productDTO.getMerchantIds())){
            productQueryDTO.setMerchantIds(null);
        }else {
            productQueryDTO.setMerchantIds(productDTO.getMerchantIds());
        }

        if(productDTO.getMerchantId()!=null){
            productQueryDTO.setMerchantId(productDTO.getMerchantId());
        }

        // 门店

        if(CollectionUtils.isNotEmpty(productDTO.getStoreIds())){
            productQueryDTO.setStoreIds(productDTO.getStoreIds());
        }

        // 条码

        if(StringUtils.isNotEmpty(productDTO.getBarcode())){
            productQueryDTO.setBarCode(productDTO.getBarcode());
        }

        // 商品ID
        if(CollectionUtils.isEmpty(productDTO.getMpIds())){
            productQueryDTO.setMpIds(null);
        }else {
            productQueryDTO.setMpIds(productDTO.getMpIds());
        }
        // 商品编码
        if(StringUtils.isNotEmpty(productDTO.getCode())) {
            productQueryDTO.setCode(productDTO.getCode());
        } else if(StringUtils.isNotEmpty(productDTO.getMpCode())) {
            productQueryDTO.setCode(productDTO.getMpCode());
        }
        // 商品编码多个
        if (CollectionUtils.isNotEmpty(productDTO.getMpCodeList())) {
            productQueryDTO.setCodes(productDTO.getMpCodeList());
        }
        //商品名称
        productQueryDTO.setChineseName(productDTO.getChineseName());
        productQueryDTO.setCurrentPage(productDTO.getCurrentPage());
        productQueryDTO.setItemsPerPage(productDTO.getItemsPerPage());
        logger.error(String.format("queryProductPage params: %s", JSON.toJSONString(productQueryDTO)));
        PageResponse<MerchantProductListMerchantProductByPageResponse> list = SoaSdk.invoke(productQueryDTO);
        PageResult<ProductDTO> result = new PageResult<>();
        result.setTotal((int)list.getTotal());
        List<ProductDTO> targetList = new ArrayList<>();
        result.setListObj(targetList);
        for(MerchantProductListMerchantProductByPageResponse dtoItem : list.getList()){
            ProductDTO productDto = new ProductDTO();
            FinModelUtils.copy(dtoItem, productDto, nameMap);
            // Each attribute becomes one line written as name:value, so Color=Red and Size=L give
            // "Color:Red\nSize:L\n"; with no attributes mpStandard is left unset.
            if(CollectionUtils.isNotEmpty(dtoItem.getAttributeList())) {
                StringBuffer mpStandard = new StringBuffer();
                for (MerchantProductListMerchantProductByPageResponse.MerchantProductListByPageAttributeOutDTO attributeOutDTO : dtoItem.getAttributeList()) {
                    mpStandard.append(attributeOutDTO.getAttName()).append(":").append(attributeOutDTO.getAttValue()).append("\n");
                }
                productDto.setMpStandard(mpStandard.toString());
            }
            targetList.add(productDto);
        }
        return result;
    }


    /**
     * 分批次查询商品渠道价格
     */
    @Override
    public List<MerchantProductListMerchantProductPriceByChannelCodeResponse> queryMerchantProductPrice(List<Long> merchantProductIdList) {
        // Null or empty input returns an empty list without any remote call. Otherwise 250 ids,
        // for example, make three calls of 100, 100 and 50 ids, and the results are appended in
        // batch order.
        List<MerchantProductListMerchantProductPriceByChannelCodeResponse> resultList = new ArrayList<>();
        if (CollectionUtils.isEmpty(merchantProductIdList)) {
            return resultList;
        }
        List<List<Long>> productIdsList = getListsInBatch(merchantProductIdList, MAX_BATCH_PRICE_SIZE);
        for (List<Long> productIds : productIdsList) {
            List<MerchantProductListMerchantProductPriceByChannelCodeResponse> productPriceList = queryMerchantProductPriceList(productIds);
            resultList.addAll(productPriceList);
        }
        return resultList;
    }


    /**
     * 查询商品渠道价格
     */
    private List<MerchantProductListMerchantProductPriceByChannelCodeResponse> queryMerchantProductPriceList(List<Long> merchantProductIdList) {
        if (CollectionUtils.isEmpty(merchantProductIdList)) {
            return new ArrayList<>();
        }
        // Each id becomes one input entry carrying only the merchant product id, and the request
        // always asks for the merchant-product data type.
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = new ArrayList<>();
        for (Long merchantProductId : merchantProductIdList) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO merchantProductPriceChannelOutDTO = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            merchantProductPriceChannelOutDTO.setMerchantProductId(merchantProductId);
            merchantProductList.add(merchantProductPriceChannelOutDTO);
        }
        MerchantProductListMerchantProductPriceByChannelCodeRequest request = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        request.setDataType(ProductConst.ProductDataType.MERCHANT_PRODUCT);
        request.setMerchantProductList(merchantProductList);
        logger.error(String.format("queryMerchantProductPriceList param: %s", JSON.toJSONString(request)));
        return SoaSdk.invoke(request);

    }

    /**
     * 获取分批后的List
     */
    private <T> List<List<T>> getListsInBatch(List<T> list, int maxBatchSize) {
        // Null input gives null rather than an empty list; queryMerchantProductPrice never passes
        // null here because it returns early on empty input.
        if (list == null) {
            return null;
        }

        if (maxBatchSize <= 0) {
            // 不允许分批查询
            throw OdyExceptionFactory.businessException("060026", new Object[]{});
        }


        List<List<T>> result = new ArrayList<>();
        // The batch count is the ceiling of size over batch size: 250 items with batch size 100
        // give 3 batches, covering indexes 0-99, 100-199 and 200-249. Each batch is a subList view
        // backed by the input list, so that list must not be structurally changed while the
        // batches are in use.
        for (int i = 0; i < Math.ceil((double) list.size() / maxBatchSize); i++) {
            result.add(list.subList(i * maxBatchSize, Math.min((i + 1) * maxBatchSize, list.size())));
        }
        return result;
    }
}
