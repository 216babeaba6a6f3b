// Stand-in for the product system: categories, merchant products and brands from soa/product.json;
// answers the product requests of SoaSdk.
package ody.soa.remote;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdk;
import ody.soa.product.request.BrandListMerchantBrandByPageRequest;
import ody.soa.product.request.CategoryListChildrenCategoryRequest;
import ody.soa.product.request.CategoryListGrantCategoryByParamRequest;
import ody.soa.product.request.CategoryListRootCategoryRequest;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.product.request.StockListStoreWarehouseByPageRequest;
import ody.soa.product.response.CategoryListChildrenCategoryResponse;
import ody.soa.product.response.CategoryListGrantCategoryByParamResponse;
import ody.soa.product.response.CategoryListRootCategoryResponse;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;
import ody.soa.product.response.StockListStoreWarehouseByPageResponse;
import ody.soa.util.PageResponse;

public final class ProductRemote {

    private static final RemoteData DATA = RemoteData.load("product");

    private ProductRemote() {
    }

    static void register() {
        SoaSdk.register(CategoryListRootCategoryRequest.class, ProductRemote::rootCategories);
        SoaSdk.register(CategoryListChildrenCategoryRequest.class, ProductRemote::childCategories);
        SoaSdk.register(CategoryListGrantCategoryByParamRequest.class, ProductRemote::grantCategories);
        SoaSdk.register(MerchantProductListMerchantProductByPageRequest.class, ProductRemote::productPage);
        SoaSdk.register(MerchantProductListMerchantProductPriceByChannelCodeRequest.class, ProductRemote::productPrices);
        SoaSdk.register(BrandListMerchantBrandByPageRequest.class, ProductRemote::brandPage);
        SoaSdk.register(StockListStoreWarehouseByPageRequest.class, ProductRemote::warehousePage);
    }

    static List<CategoryListRootCategoryResponse> rootCategories(CategoryListRootCategoryRequest request) {
        return DATA.find("categories", c -> RemoteData.eq(c, "parentId", 0) && RemoteData.eq(c, "type", request.getType()),
                CategoryListRootCategoryResponse.class);
    }

    static List<CategoryListChildrenCategoryResponse> childCategories(CategoryListChildrenCategoryRequest request) {
        return DATA.find("categories", c -> request.getParentId() != null && RemoteData.eq(c, "parentId", request.getParentId()),
                CategoryListChildrenCategoryResponse.class);
    }

    static List<CategoryListGrantCategoryByParamResponse> grantCategories(CategoryListGrantCategoryByParamRequest request) {
        return DATA.find("categories", c -> true, CategoryListGrantCategoryByParamResponse.class);
    }

    static PageResponse<MerchantProductListMerchantProductByPageResponse> productPage(MerchantProductListMerchantProductByPageRequest request) {
        List<MerchantProductListMerchantProductByPageResponse> rows = DATA.find("products",
                p -> RemoteData.eq(p, "dataType", request.getDataType())
                        && RemoteData.eq(p, "merchantId", request.getMerchantId())
                        && RemoteData.in(p, "merchantId", request.getMerchantIds())
                        && RemoteData.in(p, "id", request.getMpIds())
                        && RemoteData.in(p, "storeId", request.getStoreIds())
                        && RemoteData.eq(p, "code", request.getCode())
                        && RemoteData.in(p, "code", request.getCodes())
                        && RemoteData.eq(p, "barcode", request.getBarCode())
                        && (request.getChineseName() == null
                                || String.valueOf(p.getString("chineseName")).contains(request.getChineseName())),
                MerchantProductListMerchantProductByPageResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static List<MerchantProductListMerchantProductPriceByChannelCodeResponse> productPrices(
            MerchantProductListMerchantProductPriceByChannelCodeRequest request) {
        List<MerchantProductListMerchantProductPriceByChannelCodeResponse> result = new ArrayList<>();
        if (request.getMerchantProductList() == null) {
            return result;
        }
        for (MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO item
                : request.getMerchantProductList()) {
            JSONObject product = DATA.first("products", p -> item.getMerchantProductId() != null
                    && RemoteData.eq(p, "id", item.getMerchantProductId())
                    && RemoteData.eq(p, "dataType", request.getDataType()));
            if (product != null) {
                result.add(product.toJavaObject(MerchantProductListMerchantProductPriceByChannelCodeResponse.class));
            }
        }
        return result;
    }

    static PageResponse<Object> brandPage(BrandListMerchantBrandByPageRequest request) {
        return RemoteData.page(new ArrayList<Object>(DATA.rows("brands")), null, null);
    }

    static PageResponse<StockListStoreWarehouseByPageResponse> warehousePage(StockListStoreWarehouseByPageRequest request) {
        List<StockListStoreWarehouseByPageResponse> rows = DATA.find("warehouses", w -> RemoteData.in(w, "id", request.getIds()),
                StockListStoreWarehouseByPageResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }
}
