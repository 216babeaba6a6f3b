/*
 * Empty holder for merchant client constants; it declares no members.
 */
package com.calvatro.finance.business.facade.client.merchant.constant;

public class MerchantConst {
}
