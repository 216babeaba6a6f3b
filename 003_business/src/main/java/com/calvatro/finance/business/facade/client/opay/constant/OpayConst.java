/*
 * Empty holder for payment client constants; it declares no members.
 */
package com.calvatro.finance.business.facade.client.opay.constant;

public class OpayConst {
}
