// Stand-in for the vendor's agent response class: a plain bean with the fields this program uses.
package ody.soa.agent.response;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class RuleGetSettleConfigResponse extends SoaDTO {

    private Integer cashFrequencyType;
    private Integer[] cashType;
    private Integer cashFrequency;
    private Integer cashFrequencyDay;
    private Boolean cashFrequencyDayOn;
    private BigDecimal singleCashLimitEnd;
    private BigDecimal singleCashLimitStart;

    public Integer getCashFrequencyType() {
        return cashFrequencyType;
    }

    public void setCashFrequencyType(Integer cashFrequencyType) {
        this.cashFrequencyType = cashFrequencyType;
    }

    public Integer[] getCashType() {
        return cashType;
    }

    public void setCashType(Integer[] cashType) {
        this.cashType = cashType;
    }

    public Integer getCashFrequency() {
        return cashFrequency;
    }

    public void setCashFrequency(Integer cashFrequency) {
        this.cashFrequency = cashFrequency;
    }

    public Integer getCashFrequencyDay() {
        return cashFrequencyDay;
    }

    public void setCashFrequencyDay(Integer cashFrequencyDay) {
        this.cashFrequencyDay = cashFrequencyDay;
    }

    public Boolean getCashFrequencyDayOn() {
        return cashFrequencyDayOn;
    }

    public void setCashFrequencyDayOn(Boolean cashFrequencyDayOn) {
        this.cashFrequencyDayOn = cashFrequencyDayOn;
    }

    public BigDecimal getSingleCashLimitEnd() {
        return singleCashLimitEnd;
    }

    public void setSingleCashLimitEnd(BigDecimal singleCashLimitEnd) {
        this.singleCashLimitEnd = singleCashLimitEnd;
    }

    public BigDecimal getSingleCashLimitStart() {
        return singleCashLimitStart;
    }

    public void setSingleCashLimitStart(BigDecimal singleCashLimitStart) {
        this.singleCashLimitStart = singleCashLimitStart;
    }
}
