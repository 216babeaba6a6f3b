package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;

public class ChannelCheckPoolProcessedDTO implements Serializable {

    private Long id;
    private String accessPlatformStr;
    private Integer accessPlatform;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccessPlatformStr() {
        return accessPlatformStr;
    }

    public void setAccessPlatformStr(String accessPlatformStr) {
        this.accessPlatformStr = accessPlatformStr;
    }

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }
}
