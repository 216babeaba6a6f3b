// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import ody.soa.util.SoaDTO;

public class ContractQueryContractByParamResponse extends SoaDTO {
}
