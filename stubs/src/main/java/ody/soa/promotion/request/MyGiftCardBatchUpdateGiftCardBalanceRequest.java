// Stand-in for the vendor's promotion request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Boolean from the promotion stand-in.
package ody.soa.promotion.request;

import java.math.BigDecimal;
import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.util.SoaDTO;

public class MyGiftCardBatchUpdateGiftCardBalanceRequest extends SoaSdkRequest<Boolean> {

    private List<MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO> giftCardUpdateBalanceList;
    private String orderCode;
    private Integer type;
    private Long userId;

    public List<MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO> getGiftCardUpdateBalanceList() {
        return giftCardUpdateBalanceList;
    }

    public MyGiftCardBatchUpdateGiftCardBalanceRequest setGiftCardUpdateBalanceList(List<MyGiftCardBatchUpdateGiftCardBalanceRequest.GiftCardUpdateBalanceInputDTO> giftCardUpdateBalanceList) {
        this.giftCardUpdateBalanceList = giftCardUpdateBalanceList;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public MyGiftCardBatchUpdateGiftCardBalanceRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public MyGiftCardBatchUpdateGiftCardBalanceRequest setType(Integer type) {
        this.type = type;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public MyGiftCardBatchUpdateGiftCardBalanceRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public static class GiftCardUpdateBalanceInputDTO extends SoaDTO {

        private Long giftCardId;
        private BigDecimal useGiftCardAmount;

        public Long getGiftCardId() {
            return giftCardId;
        }

        public GiftCardUpdateBalanceInputDTO setGiftCardId(Long giftCardId) {
            this.giftCardId = giftCardId;
            return this;
        }

        public BigDecimal getUseGiftCardAmount() {
            return useGiftCardAmount;
        }

        public GiftCardUpdateBalanceInputDTO setUseGiftCardAmount(BigDecimal useGiftCardAmount) {
            this.useGiftCardAmount = useGiftCardAmount;
            return this;
        }
    }
}
