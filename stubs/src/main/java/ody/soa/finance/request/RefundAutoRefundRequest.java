// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class RefundAutoRefundRequest extends SoaDTO {

    private List<RefundAutoRefundRequest.SoAutoConfigVO> soAutoConfigVOS;

    public List<RefundAutoRefundRequest.SoAutoConfigVO> getSoAutoConfigVOS() {
        return soAutoConfigVOS;
    }

    public RefundAutoRefundRequest setSoAutoConfigVOS(List<RefundAutoRefundRequest.SoAutoConfigVO> soAutoConfigVOS) {
        this.soAutoConfigVOS = soAutoConfigVOS;
        return this;
    }

    public static class SoAutoConfigVO extends SoaDTO {

        private String appChannels;
        private String triggerAfterMinutes;

        public String getAppChannels() {
            return appChannels;
        }

        public SoAutoConfigVO setAppChannels(String appChannels) {
            this.appChannels = appChannels;
            return this;
        }

        public String getTriggerAfterMinutes() {
            return triggerAfterMinutes;
        }

        public SoAutoConfigVO setTriggerAfterMinutes(String triggerAfterMinutes) {
            this.triggerAfterMinutes = triggerAfterMinutes;
            return this;
        }
    }
}
