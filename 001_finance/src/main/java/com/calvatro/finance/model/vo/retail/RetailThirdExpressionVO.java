/*
 * Carries one expression string together with the result key and channel code it belongs to, as
 * plain get/set properties on top of BaseVO. Nothing here evaluates the expression or checks any
 * of the three fields, so each stays null until set.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

public class RetailThirdExpressionVO extends BaseVO {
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
