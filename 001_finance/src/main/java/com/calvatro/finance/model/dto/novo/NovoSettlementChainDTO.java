/*
 * Holds the context for one settlement chain pass: the NovoSettlementChainParamDTO request, a
 * single NovoSettlementChainEnum value, start and end dates and times, a list of dates, and store
 * information held three ways, as a map by Long id, a map by order-flag string and a plain list.
 * Nothing keeps the maps, the list and the date range consistent with each other, so whoever fills
 * the bean must do that. Getters return the stored collections themselves, so changes made through
 * them are seen by every holder of this object. toString joins all fields for logging.
 */
package com.calvatro.finance.model.dto.novo;

import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NovoSettlementChainDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Date startTime;

    /**
     * Store info keyed by Long id; under the Map contract a lookup for a missing id returns null,
     * so readers must handle that case.
     */
    private Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap;

    private NovoSettlementChainParamDTO novoSettlementChainParamDTO;

    private Date startDate;

    private Date endDate;

    private NovoSettlementChainEnum novoSettlementChainEnum;

    private List<BaseStoreInfoDTO> baseStoreInfoDTOList;

    private List<Date> dateList;

    /**
     * Same BaseStoreInfoDTO type keyed by an order-flag string instead of an id; a map allows
     * several keys to share one value.
     */
    private Map<String, BaseStoreInfoDTO> orderFlagStoreInfoDTOMap;

    private Date endTime;

    /**
     * Boxed Boolean, so it can be null as well as true or false; an if test that unboxes it throws
     * NullPointerException when it is null.
     */
    private Boolean doHistoryFlag;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Map<Long, BaseStoreInfoDTO> getBaseStoreInfoDTOMap() {
        return baseStoreInfoDTOMap;
    }

    public void setBaseStoreInfoDTOMap(Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap) {
        this.baseStoreInfoDTOMap = baseStoreInfoDTOMap;
    }

    public NovoSettlementChainParamDTO getNovoSettlementChainParamDTO() {
        return novoSettlementChainParamDTO;
    }

    public void setNovoSettlementChainParamDTO(NovoSettlementChainParamDTO novoSettlementChainParamDTO) {
        this.novoSettlementChainParamDTO = novoSettlementChainParamDTO;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public NovoSettlementChainEnum getNovoSettlementChainEnum() {
        return novoSettlementChainEnum;
    }

    public void setNovoSettlementChainEnum(NovoSettlementChainEnum novoSettlementChainEnum) {
        this.novoSettlementChainEnum = novoSettlementChainEnum;
    }

    public List<BaseStoreInfoDTO> getBaseStoreInfoDTOList() {
        return baseStoreInfoDTOList;
    }

    public void setBaseStoreInfoDTOList(List<BaseStoreInfoDTO> baseStoreInfoDTOList) {
        this.baseStoreInfoDTOList = baseStoreInfoDTOList;
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;
    }

    public Map<String, BaseStoreInfoDTO> getOrderFlagStoreInfoDTOMap() {
        return orderFlagStoreInfoDTOMap;
    }

    public void setOrderFlagStoreInfoDTOMap(Map<String, BaseStoreInfoDTO> orderFlagStoreInfoDTOMap) {
        this.orderFlagStoreInfoDTOMap = orderFlagStoreInfoDTOMap;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    @Override
    public String toString() {
        // Concatenates every field, including whole maps and lists, so the text grows with the
        // number of stores and dates; null fields print as the word null.
        return "NovoSettlementChainDTO{startTime=" + startTime + ", baseStoreInfoDTOMap=" + baseStoreInfoDTOMap + ", novoSettlementChainParamDTO=" + novoSettlementChainParamDTO + ", startDate=" + startDate + ", endDate=" + endDate + ", novoSettlementChainEnum=" + novoSettlementChainEnum + ", baseStoreInfoDTOList=" + baseStoreInfoDTOList + ", dateList=" + dateList + ", orderFlagStoreInfoDTOMap=" + orderFlagStoreInfoDTOMap + ", endTime=" + endTime + ", doHistoryFlag=" + doHistoryFlag + "}";
    }
}
