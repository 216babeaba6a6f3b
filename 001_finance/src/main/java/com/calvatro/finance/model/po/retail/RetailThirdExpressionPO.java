/*
 * Holds one expression entry as three plain strings, expression, resultKey and channelCode, behind
 * getters and setters that store and return values unchanged. Audit data comes from BasePO.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table retail_third_expression; the audit columns come from BasePO.
 */
public class RetailThirdExpressionPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as raw text. This class neither parses, validates nor evaluates it, so a malformed
     * value is stored without error.
     */
    private String expression;

    private String resultKey;

    private String channelCode;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getResultKey() {
        return resultKey;
    }

    public void setResultKey(String resultKey) {
        this.resultKey = resultKey;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
