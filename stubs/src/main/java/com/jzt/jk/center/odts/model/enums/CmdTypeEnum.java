// Stand-in for the POP gateway client's CmdTypeEnum: the gateway commands.
package com.jzt.jk.center.odts.model.enums;

public enum CmdTypeEnum {
    QUERY_ORDERS_BILL
}
