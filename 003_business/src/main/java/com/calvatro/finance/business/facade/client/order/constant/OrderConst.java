/*
 * Empty holder for order client constants; it declares no members.
 */
package com.calvatro.finance.business.facade.client.order.constant;

public class OrderConst {
}
