// Stand-in for the POP gateway client's PopRes: the payload of a gateway answer.
package com.jzt.jk.center.odts.model.dto.client;

public class PopRes {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
