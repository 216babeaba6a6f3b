/*
 * Reports the current domain's platform id from EmployeeContainer. A second endpoint also adds the
 * default merchant when that platform is the super-admin one. Both return the BaseAction success
 * envelope and take no request body.
 */
package com.calvatro.finance.web.common;

import com.google.common.collect.Maps;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("platform")
public class QryPlatformAction extends BaseAction {

    @PostMapping("/queryPlatform")
    @ResponseBody
    public Object queryPlatform() {
        return successReturnObject(EmployeeContainer.getDomainInfo().getPlatformId());
    }

    @PostMapping("/queryPlatformAndDefaultMerchant")
    @ResponseBody
    public Object queryPlatformAndDefaultMerchant() {

        // The map always holds platformId. The defaultMerchant key is added only for the
        // super-admin platform, so other platforms get a map without it.
        Map<String, Object> resultMap = Maps.newHashMap();
        resultMap.put("platformId", EmployeeContainer.getDomainInfo().getPlatformId());
        AuthMerchantDTO defaultMerchant = null;

        // 超级管理员平台时，从有权限的商家中取默认商家
        if(Objects.equals(CommonConst.PLATFORM_ID_SUPERADMIN, EmployeeContainer.getDomainInfo().getPlatformId())) {
            // Scans the employee's authorized merchants for the code defaultMerchant and keeps the
            // first match. If nothing matches, the key is still put, with a null value.
            List<AuthMerchantDTO> authMerchantDTOList =  EmployeeContainer.getMerchantInfo().getAuthMerchantList();
            for (AuthMerchantDTO authMerchantDTO : authMerchantDTOList) {
                if(Objects.equals(authMerchantDTO.getMerchantCode(), "defaultMerchant")) {
                    defaultMerchant = authMerchantDTO;
                    break;
                }
            }
            resultMap.put("defaultMerchant", defaultMerchant);
        }

        return successReturnObject(resultMap);
    }
}
