/*
 * Carries log query input as a serializable bean: paging, a filters string, a list of relation
 * ids, a model with its id and a date range. Every value except relationIds is a String, so page
 * and limit also arrive as text and are neither parsed nor range-checked here.
 */
package com.calvatro.finance.model.vo.golog;

import java.io.Serializable;
import java.util.List;

public class LogQueryVO implements Serializable {

    /**
     * To use page and limit as numbers, parse them: Integer.parseInt("20") gives 20, while null or
     * non-numeric text throws NumberFormatException.
     */
    private String page;
    private String limit;
    private String filters;
    private List<String> relationIds;
    private String model;
    private String modelId;
    /**
     * The date bounds are text; no format check and no start-before-end check happens here.
     */
    private String startDateStr;
    private String endDateStr;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public List<String> getRelationIds() {
        return relationIds;
    }

    public void setRelationIds(List<String> relationIds) {
        this.relationIds = relationIds;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }
}
