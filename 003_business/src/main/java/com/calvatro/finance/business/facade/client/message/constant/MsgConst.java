/*
 * Empty holder for message client constants; it declares no members.
 */
package com.calvatro.finance.business.facade.client.message.constant;

public class MsgConst {
}
