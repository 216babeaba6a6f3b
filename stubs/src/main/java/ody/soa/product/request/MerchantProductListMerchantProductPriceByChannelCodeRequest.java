// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<MerchantProductListMerchantProductPriceByChannelCodeResponse> from the product stand-in.
package ody.soa.product.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;
import ody.soa.util.SoaDTO;

public class MerchantProductListMerchantProductPriceByChannelCodeRequest extends SoaSdkRequest<List<MerchantProductListMerchantProductPriceByChannelCodeResponse>> {

    private Integer dataType;
    private List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList;

    public Integer getDataType() {
        return dataType;
    }

    public MerchantProductListMerchantProductPriceByChannelCodeRequest setDataType(Integer dataType) {
        this.dataType = dataType;
        return this;
    }

    public List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> getMerchantProductList() {
        return merchantProductList;
    }

    public MerchantProductListMerchantProductPriceByChannelCodeRequest setMerchantProductList(List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList) {
        this.merchantProductList = merchantProductList;
        return this;
    }

    public static class MerchantProductPirceChannelInputDataVO extends SoaDTO {

        private Long merchantProductId;

        public Long getMerchantProductId() {
            return merchantProductId;
        }

        public MerchantProductPirceChannelInputDataVO setMerchantProductId(Long merchantProductId) {
            this.merchantProductId = merchantProductId;
            return this;
        }
    }
}
