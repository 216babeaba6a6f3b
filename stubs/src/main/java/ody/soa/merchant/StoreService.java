// Stand-in for the merchant system's store service: basic store data by store ids (served by the
// merchant stand-in's data, see ody.soa.remote.MerchantRemote).
package ody.soa.merchant;

import java.util.List;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.merchant.request.StoreQueryBasicInfoCacheByStoreIdsRequest;
import ody.soa.merchant.response.StoreBasicInfoCacheResponse;

public interface StoreService {

    OutputDTO<List<StoreBasicInfoCacheResponse>> queryStoreBasicInfoCacheByStoreIds(InputDTO<StoreQueryBasicInfoCacheByStoreIdsRequest> inputDTO);
}
