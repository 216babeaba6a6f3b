// Stand-in for the vendor's ouser response class: a plain bean with the fields this program uses.
package ody.soa.ouser.response;

import ody.soa.util.SoaDTO;

public class UserAccountProcessUserAccountResponse extends SoaDTO {
}
