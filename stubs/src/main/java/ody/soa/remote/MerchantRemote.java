// Stand-in for the merchant system: merchants, stores and sales channels from soa/merchant.json; answers
// the merchant requests of SoaSdk and backs the injected ChannelService and StoreService.
package ody.soa.remote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.MerchantGetMerchantInfoByIdRequest;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.request.MerchantQueryDefaultMerchantRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgInfoByIdRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.request.SupplierQueryParentSupplierBySupplierCodeRequest;
import ody.soa.merchant.request.SupplierQueryRelatedSupplierListBySupplierCodeRequest;
import ody.soa.merchant.request.SupplierQuerySupplierByParentCodeRequest;
import ody.soa.merchant.request.SupplierQuerySupplierListWithTotalRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;
import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.merchant.response.MerchantQueryDefaultMerchantResponse;
import ody.soa.merchant.response.StoreBasicInfoCacheResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.merchant.response.SupplierQueryParentSupplierBySupplierCodeResponse;
import ody.soa.merchant.response.SupplierQueryRelatedSupplierListBySupplierCodeResponse;
import ody.soa.merchant.response.SupplierQuerySupplierByParentCodeResponse;
import ody.soa.merchant.response.SupplierQuerySupplierListWithTotalResponse;
import ody.soa.util.PageResponse;

public final class MerchantRemote {

    private static final RemoteData DATA = RemoteData.load("merchant");

    private MerchantRemote() {
    }

    static void register() {
        SoaSdk.register(MerchantGetMerchantInfoByIdRequest.class, MerchantRemote::merchantById);
        SoaSdk.register(MerchantGetMerchantPageRequest.class, MerchantRemote::merchantPage);
        SoaSdk.register(MerchantQueryDefaultMerchantRequest.class, MerchantRemote::defaultMerchant);
        SoaSdk.register(StoreQueryStoreOrgInfoByIdRequest.class, MerchantRemote::storeById);
        SoaSdk.register(StoreQueryStoreOrgPageByParamsRequest.class, MerchantRemote::storePage);
        SoaSdk.register(SupplierQuerySupplierListWithTotalRequest.class, MerchantRemote::supplierPage);
        SoaSdk.register(SupplierQueryRelatedSupplierListBySupplierCodeRequest.class, MerchantRemote::relatedSuppliers);
        SoaSdk.register(SupplierQueryParentSupplierBySupplierCodeRequest.class, MerchantRemote::parentSupplier);
        SoaSdk.register(SupplierQuerySupplierByParentCodeRequest.class, MerchantRemote::suppliersByParentCodes);
    }

    static MerchantGetMerchantInfoByIdResponse merchantById(MerchantGetMerchantInfoByIdRequest request) {
        return DATA.first("merchants", m -> request.getValue() != null && RemoteData.eq(m, "merchantId", request.getValue()),
                MerchantGetMerchantInfoByIdResponse.class);
    }

    static PageResponse<MerchantGetMerchantPageResponse> merchantPage(MerchantGetMerchantPageRequest request) {
        List<MerchantGetMerchantPageResponse> rows = DATA.find("merchants",
                m -> RemoteData.eq(m, "companyId", request.getCompanyId())
                        && RemoteData.in(m, "merchantId", request.getMerchantIds())
                        && RemoteData.in(m, "merchantCode", request.getMerchantCodes())
                        && RemoteData.has(m, "userIds", request.getUserId()),
                MerchantGetMerchantPageResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static MerchantQueryDefaultMerchantResponse defaultMerchant(MerchantQueryDefaultMerchantRequest request) {
        return DATA.first("merchants", m -> RemoteData.eq(m, "companyId", request.getCompanyId())
                && Boolean.TRUE.equals(m.getBoolean("isDefault")), MerchantQueryDefaultMerchantResponse.class);
    }

    static StoreQueryStoreOrgInfoByIdResponse storeById(StoreQueryStoreOrgInfoByIdRequest request) {
        return DATA.first("stores", s -> request.getStoreId() != null && RemoteData.eq(s, "storeId", request.getStoreId()),
                StoreQueryStoreOrgInfoByIdResponse.class);
    }

    static PageResponse<StoreQueryStoreOrgPageByParamsResponse> storePage(StoreQueryStoreOrgPageByParamsRequest request) {
        List<Long> userMerchants = request.getUserId() == null ? null
                : DATA.find("merchants", m -> RemoteData.has(m, "userIds", request.getUserId())).stream()
                        .map(m -> m.getLong("merchantId")).collect(Collectors.toList());
        List<StoreQueryStoreOrgPageByParamsResponse> rows = DATA.find("stores",
                s -> RemoteData.eq(s, "companyId", request.getCompanyId())
                        && RemoteData.in(s, "merchantId", request.getMerchantIds())
                        && RemoteData.in(s, "storeId", request.getStoreIds())
                        && RemoteData.eq(s, "storeCode", request.getStoreCode())
                        && RemoteData.eq(s, "storeType", request.getStoreType())
                        && (userMerchants == null || RemoteData.in(s, "merchantId", userMerchants) && !userMerchants.isEmpty()),
                StoreQueryStoreOrgPageByParamsResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static PageResponse<SupplierQuerySupplierListWithTotalResponse> supplierPage(SupplierQuerySupplierListWithTotalRequest request) {
        List<SupplierQuerySupplierListWithTotalResponse> rows = DATA.find("suppliers",
                s -> RemoteData.in(s, "merchantId", request.getMerchantIds())
                        && RemoteData.eq(s, "supplierCode", request.getSupplierCode()),
                SupplierQuerySupplierListWithTotalResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    /** The suppliers of the group the supplier with this code belongs to (same parent, the parent itself included). */
    static List<SupplierQueryRelatedSupplierListBySupplierCodeResponse> relatedSuppliers(
            SupplierQueryRelatedSupplierListBySupplierCodeRequest request) {
        JSONObject supplier = supplierByCode(request.getSupplierCode());
        if (supplier == null) {
            return new ArrayList<>();
        }
        String group = supplier.getString("parentCode") == null ? supplier.getString("supplierCode") : supplier.getString("parentCode");
        return DATA.find("suppliers", s -> group.equals(s.getString("supplierCode")) || group.equals(s.getString("parentCode")),
                SupplierQueryRelatedSupplierListBySupplierCodeResponse.class);
    }

    static SupplierQueryParentSupplierBySupplierCodeResponse parentSupplier(SupplierQueryParentSupplierBySupplierCodeRequest request) {
        JSONObject supplier = supplierByCode(request.getSupplierCode());
        String parentCode = supplier == null ? null : supplier.getString("parentCode");
        if (parentCode == null) {
            return null;
        }
        JSONObject parent = supplierByCode(parentCode);
        if (parent == null) {
            return null;
        }
        SupplierQueryParentSupplierBySupplierCodeResponse response = parent.toJavaObject(SupplierQueryParentSupplierBySupplierCodeResponse.class);
        response.setId(parent.getLong("supplierId"));
        return response;
    }

    static List<SupplierQuerySupplierByParentCodeResponse> suppliersByParentCodes(SupplierQuerySupplierByParentCodeRequest request) {
        return DATA.find("suppliers", s -> request.getParentCodes() != null && !request.getParentCodes().isEmpty()
                && s.getString("parentCode") != null && RemoteData.in(s, "parentCode", request.getParentCodes()),
                SupplierQuerySupplierByParentCodeResponse.class);
    }

    private static JSONObject supplierByCode(String supplierCode) {
        return supplierCode == null ? null : DATA.first("suppliers", s -> supplierCode.equals(s.getString("supplierCode")));
    }

    /** Every sales channel by channel code. */
    static Map<String, ChannelQueryChannelResponse> channels() {
        Map<String, ChannelQueryChannelResponse> result = new LinkedHashMap<>();
        for (JSONObject c : DATA.rows("channels")) {
            result.put(c.getString("channelCode"), c.toJavaObject(ChannelQueryChannelResponse.class));
        }
        return result;
    }

    /** The stores with the given ids, with their channel's name. */
    static List<StoreBasicInfoCacheResponse> storesByIds(List<Long> storeIds) {
        Map<String, ChannelQueryChannelResponse> channels = channels();
        return DATA.find("stores", s -> storeIds != null && !storeIds.isEmpty() && RemoteData.in(s, "storeId", storeIds))
                .stream().map(s -> {
                    StoreBasicInfoCacheResponse r = s.toJavaObject(StoreBasicInfoCacheResponse.class);
                    ChannelQueryChannelResponse channel = channels.get(s.getString("channelCode"));
                    r.setChannelName(channel == null ? null : channel.getChannelName());
                    return r;
                }).collect(Collectors.toList());
    }
}
