/*
 * Holds one item of a B2B sales return, carrying both the requested and the actual figures. It
 * records the internal and external return, inbound-notice and order numbers; a link to the
 * return-item relation; internal and B2B product ids; product names and codes; and requested and
 * actual quantities and amounts. The accessors store and return each value unchanged, so no amount
 * is derived from a quantity and price.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class OmsB2bSoReturnItemVO extends BaseVO {

    /**主键id*/
    private Long id;
    /**退货单号*/
    private String returnCode;
    /**B2B退货单号*/
    private String outReturnCode;
    /**出入库通知单号*/
    private String asnCode;
    /**B2B出入库通知单号*/
    private String outAsnCode;
    /**销售单号*/
    private String orderCode;
    /**B2B销售单号*/
    private String outOrderCode;
    /**售后单item关联关系id*/
    private Long b2bSoReturnItemRelationId;
    /**商品id*/
    private Long mpId;
    /**B2B商品ID*/
    private Long storeMpId;
    /**关联退货数量*/
    private BigDecimal relationReturnNum;
    /**商品名称*/
    private String productCname;
    /**商家外部编码*/
    private String code;
    /**第三方商家商品编码*/
    private String thirdMerchantProductCode;
    /**货号（商品条形码）*/
    private String outSkuCode;
    /**商品外部名称*/
    private String outProductName;
    /**申请退货数量*/
    private BigDecimal applyReturnNum;
    /**实际退货数量*/
    private BigDecimal actualReturnNum;
    /**申请退货单价*/
    private BigDecimal applyReturnPrice;
    /**申请退货金额*/
    private BigDecimal applyReturnAmount;
    /**实际退货金额*/
    private BigDecimal actualReturnAmount;

    public Long getId() {
        return id;
    }

    /**
     * The item's own id, separate from b2bSoReturnItemRelationId, which points at the relation
     * record.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    /**
     * The inbound-notice numbers are held in internal and external forms, each set separately from
     * the return and order numbers.
     */
    public String getAsnCode() {
        return asnCode;
    }

    public void setAsnCode(String asnCode) {
        this.asnCode = asnCode;
    }

    public String getOutAsnCode() {
        return outAsnCode;
    }

    public void setOutAsnCode(String outAsnCode) {
        this.outAsnCode = outAsnCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getB2bSoReturnItemRelationId() {
        return b2bSoReturnItemRelationId;
    }

    /**
     * Stores only the id of the relation record; no relation object is loaded or checked here.
     */
    public void setB2bSoReturnItemRelationId(Long b2bSoReturnItemRelationId) {
        this.b2bSoReturnItemRelationId = b2bSoReturnItemRelationId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getRelationReturnNum() {
        return relationReturnNum;
    }

    /**
     * The linked quantity is independent of the applied and actual quantities, and nothing caps it
     * at either of them.
     */
    public void setRelationReturnNum(BigDecimal relationReturnNum) {
        this.relationReturnNum = relationReturnNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    /**
     * A third code for the product beside code and outSkuCode; none is derived from another.
     */
    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getOutSkuCode() {
        return outSkuCode;
    }

    public void setOutSkuCode(String outSkuCode) {
        this.outSkuCode = outSkuCode;
    }

    public String getOutProductName() {
        return outProductName;
    }

    public void setOutProductName(String outProductName) {
        this.outProductName = outProductName;
    }

    public BigDecimal getApplyReturnNum() {
        return applyReturnNum;
    }

    /**
     * The requested quantity is kept apart from the actual one, so a row can show 5 requested and
     * 3 actually returned.
     */
    public void setApplyReturnNum(BigDecimal applyReturnNum) {
        this.applyReturnNum = applyReturnNum;
    }

    public BigDecimal getActualReturnNum() {
        return actualReturnNum;
    }

    /**
     * Setting the actual quantity does not change actualReturnAmount.
     */
    public void setActualReturnNum(BigDecimal actualReturnNum) {
        this.actualReturnNum = actualReturnNum;
    }

    public BigDecimal getApplyReturnPrice() {
        return applyReturnPrice;
    }

    /**
     * Changing the unit price does not update applyReturnAmount.
     */
    public void setApplyReturnPrice(BigDecimal applyReturnPrice) {
        this.applyReturnPrice = applyReturnPrice;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    /**
     * Stored as given, with no product check. For example, 4 units at 12.50 leave this field
     * untouched rather than setting it to 50.00.
     */
    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    /**
     * The actual amount is set on its own and is not tied to the actual quantity or to any price.
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }
}
