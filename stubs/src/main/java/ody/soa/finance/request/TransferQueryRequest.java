// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class TransferQueryRequest extends SoaDTO {

    private List<String> businessNoList;

    public List<String> getBusinessNoList() {
        return businessNoList;
    }

    public TransferQueryRequest setBusinessNoList(List<String> businessNoList) {
        this.businessNoList = businessNoList;
        return this;
    }
}
