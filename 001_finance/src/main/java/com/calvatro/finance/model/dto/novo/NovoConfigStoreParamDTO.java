/*
 * Groups a channel code with a store code and store name as a parameter bean; all three are plain
 * strings stored as given.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;

public class NovoConfigStoreParamDTO implements Serializable {

    private String channelCode;

    private String storeCode;

    private String storeName;
    /**
     * Its place after the fields has no effect on serialization; the fixed value stops the JVM
     * from computing its own version number, which would change with unrelated edits to the class.
     */
    private static final long serialVersionUID = 1L;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
