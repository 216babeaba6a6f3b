/*
 * Settings for one store check project: a B2BChannelEnum channel, the stores covered, an enabled
 * status, the date reconciliation starts and a remark. It also holds two ProjectInfoDTO
 * configurations, one for purchases and one for returns. Accessors are plain field reads and
 * writes. The two project objects are independent, and nothing here copies the channel or status
 * into them.
 */
package com.calvatro.finance.model.dto.b2b;

import com.calvatro.finance.model.enums.b2b.B2BChannelEnum;

import java.util.Date;
import java.util.List;

public class StoreCheckProjectSettingDTO {
    /** id */
    private Long id;
    /**
     * 平台渠道
     */
    private B2BChannelEnum b2BChannelEnum;

    /**
     * Project name, kept separate from the names inside purchaseProjectInfo and
     * returnedProjectInfo.
     */
    private String name;

    /** 商家列表 */
    private List<StoreInfoDTO> storeInfoDTOList;
    /** 启用状态（0：禁用；1启用） */
    private Integer status;
    /** 账套对账开始时间 */
    private Date checkStartDate;
    /** 备注 */
    private String remark;

    public B2BChannelEnum getB2BChannelEnum() {
        return b2BChannelEnum;
    }

    public void setB2BChannelEnum(B2BChannelEnum b2BChannelEnum) {
        this.b2BChannelEnum = b2BChannelEnum;
    }

    /**
     * Reads a field that is declared further down next to returnedProjectInfo. It stays null until
     * set, and a setting may have a purchase project without a return project.
     */
    public ProjectInfoDTO getPurchaseProjectInfo() {
        return purchaseProjectInfo;
    }

    public void setPurchaseProjectInfo(ProjectInfoDTO purchaseProjectInfo) {
        this.purchaseProjectInfo = purchaseProjectInfo;
    }

    public ProjectInfoDTO getReturnedProjectInfo() {
        return returnedProjectInfo;
    }

    /**
     * Stores the reference as given; the project object is not copied.
     */
    public void setReturnedProjectInfo(ProjectInfoDTO returnedProjectInfo) {
        this.returnedProjectInfo = returnedProjectInfo;
    }

    private ProjectInfoDTO purchaseProjectInfo;
    private ProjectInfoDTO returnedProjectInfo;

    public List<StoreInfoDTO> getStoreInfoDTOList() {
        return storeInfoDTOList;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes later show through the
     * getter.
     */
    public void setStoreInfoDTOList(List<StoreInfoDTO> storeInfoDTOList) {
        this.storeInfoDTOList = storeInfoDTOList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCheckStartDate() {
        return checkStartDate;
    }

    /**
     * Stores the Date reference as given; the value is not copied.
     */
    public void setCheckStartDate(Date checkStartDate) {
        this.checkStartDate = checkStartDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
