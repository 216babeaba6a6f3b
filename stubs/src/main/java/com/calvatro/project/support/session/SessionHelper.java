// Stand-in for the vendor's SessionHelper: the signed-in user and data permissions of the current request
// (from the plain sign-in, finance.identity) and per-thread switches for automatic data filtering.
// The switches are only recorded here: no SQL is rewritten from them.
package com.calvatro.project.support.session;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.IdentitySettings;
import com.calvatro.user.client.model.dto.AuthCustomerDTO;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthStoreDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class SessionHelper {

    private enum Filter { CACHE, MERCHANT, STORE, WAREHOUSE }

    private static final ThreadLocal<Set<Filter>> FILTERS = new ThreadLocal<Set<Filter>>() {
        @Override
        protected Set<Filter> initialValue() {
            return EnumSet.noneOf(Filter.class);
        }
    };

    private SessionHelper() {
    }

    public static UserInfo getUser() {
        return EmployeeContainer.getUserInfo();
    }

    public static Long getUserId() {
        return IdentitySettings.current().getUserId();
    }

    public static String getUsername() {
        return IdentitySettings.current().getUsername();
    }

    public static Long getCompanyId() {
        return SystemContext.getCompanyId();
    }

    public static Integer getPlatformId() {
        return IdentitySettings.current().getPlatformId();
    }

    public static List<Long> getMerchantIds() {
        List<Long> ids = new ArrayList<Long>();
        for (AuthMerchantDTO m : IdentitySettings.current().getMerchants()) {
            ids.add(m.getMerchantId());
        }
        return ids;
    }

    public static List<Long> getStoreIds() {
        List<Long> ids = new ArrayList<Long>();
        for (AuthStoreDTO s : IdentitySettings.current().getStores()) {
            ids.add(s.getStoreId());
        }
        return ids;
    }

    public static List<Long> getWarehouseIds() {
        return new ArrayList<Long>(IdentitySettings.current().getWarehouseIds());
    }

    public static List<Long> getCustomerIds() {
        List<Long> ids = new ArrayList<Long>();
        for (AuthCustomerDTO c : IdentitySettings.current().getCustomers()) {
            ids.add(c.getCustomerId());
        }
        return ids;
    }

    public static void enableFilterCache() {
        FILTERS.get().add(Filter.CACHE);
    }

    public static void enableFilterMerchantIds() {
        FILTERS.get().add(Filter.MERCHANT);
    }

    public static void disableFilterMerchantIds() {
        FILTERS.get().remove(Filter.MERCHANT);
    }

    public static void enableFilterStoreIds() {
        FILTERS.get().add(Filter.STORE);
    }

    public static void disableFilterStoreIds() {
        FILTERS.get().remove(Filter.STORE);
    }

    public static void enableFilterWarehouseIds() {
        FILTERS.get().add(Filter.WAREHOUSE);
    }

    public static void disableFilterWarehouseIds() {
        FILTERS.get().remove(Filter.WAREHOUSE);
    }

    public static void clearFilters() {
        FILTERS.remove();
    }
}
