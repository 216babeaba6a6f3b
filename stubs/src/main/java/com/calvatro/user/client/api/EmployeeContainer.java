// Stand-in for the vendor's EmployeeContainer: the signed-in employee, platform and data permissions, built
// from the plain sign-in settings (finance.identity); the user token (ut) can be set per thread, as jobs do.
package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.AuthInfo;
import com.calvatro.user.client.model.dto.ChannelInfo;
import com.calvatro.user.client.model.dto.CustomerInfo;
import com.calvatro.user.client.model.dto.DomainInfo;
import com.calvatro.user.client.model.dto.MerchantInfo;
import com.calvatro.user.client.model.dto.SupplierInfo;
import com.calvatro.user.client.model.dto.UserCookie;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;

public final class EmployeeContainer {

    private static final ThreadLocal<String> UT = new ThreadLocal<String>();

    private EmployeeContainer() {
    }

    public static UserInfo getUserInfo() {
        IdentitySettings s = IdentitySettings.current();
        UserInfo u = new UserInfo();
        u.setId(s.getUserId());
        u.setUserId(s.getUserId());
        u.setUsername(s.getUsername());
        u.setMobile(s.getMobile());
        u.setIdentityCardName(s.getIdentityCardName());
        return u;
    }

    public static Long getUserId() {
        return IdentitySettings.current().getUserId();
    }

    public static String getUt() {
        String ut = UT.get();
        return ut != null ? ut : IdentitySettings.current().getUt();
    }

    public static void setUt(String ut) {
        if (ut == null) {
            UT.remove();
        } else {
            UT.set(ut);
        }
    }

    public static AuthInfo getEmployeeAuthInfo() {
        IdentitySettings s = IdentitySettings.current();
        AuthInfo a = new AuthInfo();
        a.setAuthChannelList(new ArrayList<>(s.getChannels()));
        a.setAuthMerchantList(new ArrayList<>(s.getMerchants()));
        a.setAuthStoreList(new ArrayList<>(s.getStores()));
        return a;
    }

    public static MerchantInfo getMerchantInfo() {
        MerchantInfo m = new MerchantInfo();
        m.setAuthMerchantList(new ArrayList<>(IdentitySettings.current().getMerchants()));
        return m;
    }

    public static SupplierInfo getSupplierInfo() {
        SupplierInfo i = new SupplierInfo();
        i.setAuthSupplierList(new ArrayList<>(IdentitySettings.current().getSuppliers()));
        return i;
    }

    public static ChannelInfo getChannelInfo() {
        ChannelInfo i = new ChannelInfo();
        i.setAuthChannelList(new ArrayList<>(IdentitySettings.current().getChannels()));
        return i;
    }

    public static CustomerInfo getCustomerInfo() {
        CustomerInfo i = new CustomerInfo();
        i.setAuthCustomerList(new ArrayList<>(IdentitySettings.current().getCustomers()));
        return i;
    }

    public static DomainInfo getDomainInfo() {
        DomainInfo d = new DomainInfo();
        d.setPlatformId(IdentitySettings.current().getPlatformId());
        return d;
    }

    public static UserCookie getUserCookie() {
        UserCookie c = new UserCookie();
        c.setPlatformId(IdentitySettings.current().getPlatformId());
        return c;
    }
}
