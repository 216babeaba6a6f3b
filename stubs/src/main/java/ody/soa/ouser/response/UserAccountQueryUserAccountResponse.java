// Stand-in for the vendor's ouser response class: a plain bean with the fields this program uses.
package ody.soa.ouser.response;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class UserAccountQueryUserAccountResponse extends SoaDTO {

    private BigDecimal balanceAmount;

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
