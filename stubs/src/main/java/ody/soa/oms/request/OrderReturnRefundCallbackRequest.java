// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Boolean from the oms stand-in.
package ody.soa.oms.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.util.SoaDTO;

public class OrderReturnRefundCallbackRequest extends SoaSdkRequest<Boolean> {

    private Long refundConfirmUserId;
    private String returnCode;
    private List<OrderReturnRefundCallbackRequest.RefundDetailsDTO> refundDetailsDTOList;
    private Integer refundType;

    public Long getRefundConfirmUserId() {
        return refundConfirmUserId;
    }

    public OrderReturnRefundCallbackRequest setRefundConfirmUserId(Long refundConfirmUserId) {
        this.refundConfirmUserId = refundConfirmUserId;
        return this;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public OrderReturnRefundCallbackRequest setReturnCode(String returnCode) {
        this.returnCode = returnCode;
        return this;
    }

    public List<OrderReturnRefundCallbackRequest.RefundDetailsDTO> getRefundDetailsDTOList() {
        return refundDetailsDTOList;
    }

    public OrderReturnRefundCallbackRequest setRefundDetailsDTOList(List<OrderReturnRefundCallbackRequest.RefundDetailsDTO> refundDetailsDTOList) {
        this.refundDetailsDTOList = refundDetailsDTOList;
        return this;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public OrderReturnRefundCallbackRequest setRefundType(Integer refundType) {
        this.refundType = refundType;
        return this;
    }

    public static class RefundDetailsDTO extends SoaDTO {

        private String refundNo;
        private String refundmentCode;

        public String getRefundNo() {
            return refundNo;
        }

        public RefundDetailsDTO setRefundNo(String refundNo) {
            this.refundNo = refundNo;
            return this;
        }

        public String getRefundmentCode() {
            return refundmentCode;
        }

        public RefundDetailsDTO setRefundmentCode(String refundmentCode) {
            this.refundmentCode = refundmentCode;
            return this;
        }
    }
}
