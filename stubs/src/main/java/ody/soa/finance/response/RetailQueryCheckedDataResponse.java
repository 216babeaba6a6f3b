// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import ody.soa.util.SoaDTO;

import java.util.Date;

public class RetailQueryCheckedDataResponse extends SoaDTO {

    private Date settlementDate;

    public Date getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }
}
