// Stand-in for the vendor's opay response class: a plain bean with the fields this program uses.
package ody.soa.opay.response;

import ody.soa.util.SoaDTO;

public class PayRefundPayRefundResponse extends SoaDTO {

    private String refundBatchNo;
    private Integer resultStatus;
    private String reusltMsg;

    public String getRefundBatchNo() {
        return refundBatchNo;
    }

    public void setRefundBatchNo(String refundBatchNo) {
        this.refundBatchNo = refundBatchNo;
    }

    public Integer getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(Integer resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getReusltMsg() {
        return reusltMsg;
    }

    public void setReusltMsg(String reusltMsg) {
        this.reusltMsg = reusltMsg;
    }
}
