// Stand-in for the vendor's product response class: a plain bean with the fields this program uses.
package ody.soa.product.response;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class MerchantProductListMerchantProductPriceByChannelCodeResponse extends SoaDTO {

    private BigDecimal purchasePriceWithTax;
    private BigDecimal purchasePriceWithoutTax;

    public BigDecimal getPurchasePriceWithTax() {
        return purchasePriceWithTax;
    }

    public void setPurchasePriceWithTax(BigDecimal purchasePriceWithTax) {
        this.purchasePriceWithTax = purchasePriceWithTax;
    }

    public BigDecimal getPurchasePriceWithoutTax() {
        return purchasePriceWithoutTax;
    }

    public void setPurchasePriceWithoutTax(BigDecimal purchasePriceWithoutTax) {
        this.purchasePriceWithoutTax = purchasePriceWithoutTax;
    }
}
