// Stand-in for the vendor's oms response class: a plain bean with the fields this program uses.
package ody.soa.oms.response;

import java.util.List;
import ody.soa.oms.request.ReconciliationFilePO;
import ody.soa.util.SoaDTO;

public class OrderQueryGetOrder3Response extends SoaDTO {

    private List<ReconciliationFilePO> list;

    public List<ReconciliationFilePO> getList() {
        return list;
    }

    public void setList(List<ReconciliationFilePO> list) {
        this.list = list;
    }
}
