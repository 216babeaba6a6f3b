// Stand-in for the merchant system's channel service: the sales channels by channel code (served by
// the merchant stand-in's data, see ody.soa.remote.MerchantRemote).
package ody.soa.merchant;

import java.util.Map;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;

public interface ChannelService {

    OutputDTO<Map<String, ChannelQueryChannelResponse>> queryChannel(InputDTO<ChannelQueryChannelRequest> inputDTO);
}
