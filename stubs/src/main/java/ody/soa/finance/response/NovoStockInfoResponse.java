// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import ody.soa.util.SoaDTO;

import java.util.Date;

public class NovoStockInfoResponse extends SoaDTO {

    private Date month;

    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }
}
