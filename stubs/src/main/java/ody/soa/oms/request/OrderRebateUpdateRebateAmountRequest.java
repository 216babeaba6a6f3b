// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Boolean from the oms stand-in.
package ody.soa.oms.request;

import ody.soa.SoaSdkRequest;

public class OrderRebateUpdateRebateAmountRequest extends SoaSdkRequest<Boolean> {

    private String distributorModel;
    private Integer interestsType;
    private String orderCode;

    public String getDistributorModel() {
        return distributorModel;
    }

    public OrderRebateUpdateRebateAmountRequest setDistributorModel(String distributorModel) {
        this.distributorModel = distributorModel;
        return this;
    }

    public Integer getInterestsType() {
        return interestsType;
    }

    public OrderRebateUpdateRebateAmountRequest setInterestsType(Integer interestsType) {
        this.interestsType = interestsType;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public OrderRebateUpdateRebateAmountRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }
}
