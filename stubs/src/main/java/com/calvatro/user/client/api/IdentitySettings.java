// Part of the stand-ins for the vendor's user client: the plain sign-in. Every request and job runs as the user,
// company and data permissions bound here from the settings under finance.identity (empty permission lists = no restriction).
package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.AuthCustomerDTO;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.AuthStoreDTO;
import com.calvatro.user.client.model.dto.AuthSupplierDTO;
import com.calvatro.user.client.model.dto.ChannelInfoOutDTO;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "finance.identity")
public class IdentitySettings {

    private Long companyId = 2915L;

    private Long userId = 1L;

    private String username = "admin";

    private String mobile = "";

    private String identityCardName = "admin";

    private Integer platformId = 1;

    private String ut;

    private String serverIp;

    private String locale = "zh_CN";

    private List<AuthMerchantDTO> merchants = new ArrayList<AuthMerchantDTO>();

    private List<AuthStoreDTO> stores = new ArrayList<AuthStoreDTO>();

    private List<Long> warehouseIds = new ArrayList<Long>();

    private List<AuthCustomerDTO> customers = new ArrayList<AuthCustomerDTO>();

    private List<ChannelInfoOutDTO> channels = new ArrayList<ChannelInfoOutDTO>();

    private List<AuthSupplierDTO> suppliers = new ArrayList<AuthSupplierDTO>();

    private static volatile IdentitySettings current;

    @PostConstruct
    void register() {
        current = this;
    }

    /**
     * The bound settings, or the defaults before Spring has started.
     */
    public static IdentitySettings current() {
        IdentitySettings s = current;
        return s == null ? new IdentitySettings() : s;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityCardName() {
        return identityCardName;
    }

    public void setIdentityCardName(String identityCardName) {
        this.identityCardName = identityCardName;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public List<AuthMerchantDTO> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<AuthMerchantDTO> merchants) {
        this.merchants = merchants;
    }

    public List<AuthStoreDTO> getStores() {
        return stores;
    }

    public void setStores(List<AuthStoreDTO> stores) {
        this.stores = stores;
    }

    public List<Long> getWarehouseIds() {
        return warehouseIds;
    }

    public void setWarehouseIds(List<Long> warehouseIds) {
        this.warehouseIds = warehouseIds;
    }

    public List<AuthCustomerDTO> getCustomers() {
        return customers;
    }

    public void setCustomers(List<AuthCustomerDTO> customers) {
        this.customers = customers;
    }

    public List<ChannelInfoOutDTO> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelInfoOutDTO> channels) {
        this.channels = channels;
    }

    public List<AuthSupplierDTO> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<AuthSupplierDTO> suppliers) {
        this.suppliers = suppliers;
    }
}
