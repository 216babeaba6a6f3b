// Stand-in for the vendor's merchant response class: a plain bean with the fields this program uses.
package ody.soa.merchant.response;

import ody.soa.util.SoaDTO;

public class RetailQueryThirdAmountResponse extends SoaDTO {
}
