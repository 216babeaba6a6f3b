// Stand-in for the vendor's opay response class: a plain bean with the fields this program uses.
package ody.soa.opay.response;

import ody.soa.util.SoaDTO;

public class PayUniFundTransferResponse extends SoaDTO {

    private String msg;
    private Boolean status;
    private String thirdTransactionNo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getThirdTransactionNo() {
        return thirdTransactionNo;
    }

    public void setThirdTransactionNo(String thirdTransactionNo) {
        this.thirdTransactionNo = thirdTransactionNo;
    }
}
