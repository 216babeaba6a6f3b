// Stand-in for the vendor's agent request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with RuleGetSettleConfigResponse from the agent stand-in.
package ody.soa.agent.request;

import ody.soa.SoaSdkRequest;
import ody.soa.agent.response.RuleGetSettleConfigResponse;

public class RuleGetSettleConfigRequest extends SoaSdkRequest<RuleGetSettleConfigResponse> {
}
