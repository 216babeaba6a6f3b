// Stand-in for the agent (distribution) system: the settlement rule for cash-outs from soa/agent.json;
// answers RuleGetSettleConfigRequest.
package ody.soa.remote;

import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdk;
import ody.soa.agent.request.RuleGetSettleConfigRequest;
import ody.soa.agent.response.RuleGetSettleConfigResponse;

public final class AgentRemote {

    private static final RemoteData DATA = RemoteData.load("agent");

    private AgentRemote() {
    }

    static void register() {
        SoaSdk.register(RuleGetSettleConfigRequest.class, AgentRemote::settleConfig);
    }

    /** The request has no keys: the answer is the one settlement rule the system holds (null if none). */
    static RuleGetSettleConfigResponse settleConfig(RuleGetSettleConfigRequest request) {
        JSONObject rule = DATA.object("settleConfig");
        return rule == null ? null : rule.toJavaObject(RuleGetSettleConfigResponse.class);
    }
}
