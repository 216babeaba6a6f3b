/*
 * Holds an Integer area type and three Long ids (pid, orgUserId, teamId) as a bean extending
 * BaseVO, each behind a plain getter and setter.
 */
package com.calvatro.finance.model.vo.fin.merchant.dd;

import com.calvatro.project.support.base.model.BaseVO;

public class DdDistributionUserOrTeamInfoVO extends BaseVO {
    /**
     * Every field is a wrapper type, so an unset value is null rather than zero; unboxing a null
     * into int or long throws NullPointerException.
     */
    private Integer distributionAreaType;
    private Long pid;
    private Long orgUserId;
    private Long teamId;

    public Integer getDistributionAreaType() {
        return distributionAreaType;
    }

    public void setDistributionAreaType(Integer distributionAreaType) {
        this.distributionAreaType = distributionAreaType;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(Long orgUserId) {
        this.orgUserId = orgUserId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }
}
