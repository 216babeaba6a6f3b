/*
 * Contract for sending a templated SMS, or an inner message to a user id, each with string
 * parameters.
 */
package com.calvatro.finance.business.facade.facade;

import java.util.Map;

public interface SocialFacade {

    Boolean sendSms(String content, String templateCode, Map<String, String> params);

    Boolean sendInnerSms(Long userId, String templateCode, Map<String, String> params);
}
