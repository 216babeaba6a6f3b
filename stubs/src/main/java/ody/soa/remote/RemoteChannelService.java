// Stand-in bean for the merchant system's ChannelService: the sales channels from the merchant stand-in.
package ody.soa.remote;

import java.util.Map;

import org.springframework.stereotype.Service;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import ody.soa.merchant.ChannelService;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;

@Service
public class RemoteChannelService implements ChannelService {

    @Override
    public OutputDTO<Map<String, ChannelQueryChannelResponse>> queryChannel(InputDTO<ChannelQueryChannelRequest> inputDTO) {
        return SoaUtil.resultSucess(MerchantRemote.channels());
    }
}
