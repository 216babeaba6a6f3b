// Stand-in bean for the merchant system's StoreService: store basics by store ids from the merchant stand-in.
package ody.soa.remote;

import java.util.List;

import org.springframework.stereotype.Service;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import ody.soa.merchant.StoreService;
import ody.soa.merchant.request.StoreQueryBasicInfoCacheByStoreIdsRequest;
import ody.soa.merchant.response.StoreBasicInfoCacheResponse;

@Service
public class RemoteStoreService implements StoreService {

    @Override
    public OutputDTO<List<StoreBasicInfoCacheResponse>> queryStoreBasicInfoCacheByStoreIds(
            InputDTO<StoreQueryBasicInfoCacheByStoreIdsRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("storeIds is required");
        }
        return SoaUtil.resultSucess(MerchantRemote.storesByIds(inputDTO.getData().getStoreIds()));
    }
}
