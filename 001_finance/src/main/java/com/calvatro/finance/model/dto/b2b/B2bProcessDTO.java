/*
 * Collects the outcome of one processing pass as four lists of persistence objects: ERP bills to
 * update, pool rows to delete, pool rows to update and processed rows to add. The lists are stored
 * by reference and stay null until set.
 */
package com.calvatro.finance.model.dto.b2b;

import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;

import java.util.List;

public class B2bProcessDTO {
    private List<B2bErpBillPO> toUpdateErpBillPOS;
    /**
     * Deletions and updates use the same PO type and are kept apart only by which list holds them.
     */
    private List<B2bCheckPoolPO> toDelPoolPOS;
    private List<B2bCheckPoolPO> toUpdatePoolPOS;
    private List<B2bCheckPoolProcessedPO> toAddProcessedPOs;

    public List<B2bErpBillPO> getToUpdateErpBillPOS() {
        return toUpdateErpBillPOS;
    }

    public void setToUpdateErpBillPOS(List<B2bErpBillPO> toUpdateErpBillPOS) {
        this.toUpdateErpBillPOS = toUpdateErpBillPOS;
    }

    public List<B2bCheckPoolPO> getToDelPoolPOS() {
        return toDelPoolPOS;
    }

    public void setToDelPoolPOS(List<B2bCheckPoolPO> toDelPoolPOS) {
        this.toDelPoolPOS = toDelPoolPOS;
    }

    public List<B2bCheckPoolPO> getToUpdatePoolPOS() {
        return toUpdatePoolPOS;
    }

    public void setToUpdatePoolPOS(List<B2bCheckPoolPO> toUpdatePoolPOS) {
        this.toUpdatePoolPOS = toUpdatePoolPOS;
    }

    public List<B2bCheckPoolProcessedPO> getToAddProcessedPOs() {
        return toAddProcessedPOs;
    }

    public void setToAddProcessedPOs(List<B2bCheckPoolProcessedPO> toAddProcessedPOs) {
        this.toAddProcessedPOs = toAddProcessedPOs;
    }
}
