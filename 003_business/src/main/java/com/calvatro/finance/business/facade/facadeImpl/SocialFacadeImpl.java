/*
 * Both SMS methods return false without sending anything or reading their arguments, so callers
 * see every send as not done.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.finance.business.facade.facade.SocialFacade;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SocialFacadeImpl implements SocialFacade {
    @Override
    public Boolean sendSms(String mobile, String nodeCode, Map<String, String> param) {
        return Boolean.FALSE;
    }

    @Override
    public Boolean sendInnerSms(Long userId, String nodeCode, Map<String, String> param) {
        return Boolean.FALSE;
    }
}
