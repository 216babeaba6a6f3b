/*
 * Builds a query condition that limits results to the current employee's authorized channels,
 * merchants and stores. Each constructor first sets up the base Q (default, with selected fields,
 * or from a filter param) and then calls filterAuth. filterAuth reads the auth info bound to the
 * current employee and appends a bracketed OR group of IN conditions on channelCode, merchantId
 * and storeId. With no auth info, or with all three lists empty, no restriction is added.
 */
package com.calvatro.finance.model.common;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.AuthInfo;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthStoreDTO;
import com.calvatro.user.client.model.dto.ChannelInfoOutDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.ObjectUtils;

/**
 * @Description 生成权限的条件构造器
 *
 **/
public class AuthQ extends Q {

    public AuthQ() {
        filterAuth();
    }

    public AuthQ(String... selectFields) {
        super(selectFields);
        filterAuth();
    }

    /**
     * Param conditions are applied first, so the auth group is appended after them.
     */
    public AuthQ(AbstractFilterParam<?> param) {
        super.fromFilterParam(param);
        filterAuth();
    }

    private void filterAuth() {
        AuthInfo authInfo = EmployeeContainer.getEmployeeAuthInfo();

        if (ObjectUtils.isEmpty(authInfo)) {
            return;
        }


        List<ChannelInfoOutDTO> authChannelList = authInfo.getAuthChannelList();
        List<AuthMerchantDTO> authMerchantList = authInfo.getAuthMerchantList();
        List<AuthStoreDTO> authStoreList = authInfo.getAuthStoreList();

        // Returning here leaves the query unrestricted, not empty, when the employee has no scope
        // at all.
        if(ObjectUtils.isEmpty(authChannelList)&&ObjectUtils.isEmpty(authMerchantList)&&ObjectUtils.isEmpty(authStoreList) ){
            return;
        }

        //添加括号 () 并创建OR，把channelCode，merchantId,storeId都拼接进来
        leftBracket();
        if (CollectionUtil.isNotEmpty(authChannelList)) {
            in("channelCode", authChannelList.stream().map(channelInfoOutDTO -> channelInfoOutDTO.getChannelCode()).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(authMerchantList)) {
            // or() joins this IN with the one before it, so a row matches if any one of the listed
            // scopes matches.
            or();
            in("merchantId", authMerchantList.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));

        }
        if (CollectionUtil.isNotEmpty(authStoreList)) {
            or();
             in("storeId", authStoreList.stream().map(AuthStoreDTO::getStoreId).collect(Collectors.toList()));

        }
        rightBracket();
    }
}
