/*
 * A plain bean on top of BaseVO for a monthly claim settlement record. It holds a bill month,
 * generate and check statuses with the checking user and time, a remark, two file URL strings, a
 * settlement amount and againCreateTime. Setters store values as given, so the statuses are
 * uninterpreted Integer codes and nothing is derived.
 */
package com.calvatro.finance.model.vo.dhag;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class BaoxianDhagClaimSettlementMonthlyVO extends BaseVO {
    /**
     * A full Date; nothing here truncates it to the start of the month.
     */
    private Date billMonth;
    private Integer generateStatus;
    private String remark;
    /**
     * url and detailFileUrl are plain Strings. Nothing here parses them or checks where they
     * point.
     */
    private String url;
    private Integer checkStatus;
    private String checkUser;
    private Date checkTime;
    private String detailFileUrl;
    /**
     * A BigDecimal with no scale fixed here. This class does not sum it from any detail rows.
     */
    private BigDecimal settlementAmount;
    private Date againCreateTime;

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getDetailFileUrl() {
        return detailFileUrl;
    }

    public void setDetailFileUrl(String detailFileUrl) {
        this.detailFileUrl = detailFileUrl;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public Date getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(Date againCreateTime) {
        this.againCreateTime = againCreateTime;
    }
}
