/*
 * Holds one line of a B2B reconciliation bill as a plain mutable bean. The line carries
 * reconciliation-project ids and names, channel and store, two dates, internal and external order,
 * return and SKU codes, and purchase and receipt figures. Every getter returns its field as stored
 * and every setter assigns without checks, so null is accepted anywhere and no field is derived
 * from another. It extends BasePO and overrides only the id accessors, which keep the id in a
 * field declared here; all other fields can be set in any order.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * b2b对账单明细
 * 提货订单明细
 */
public class B2bOmsBillItemPO extends BasePO {

	/** id **/
		private Long id;
	/** 对账项目id **/
		private Long checkProjectId;
	/** 门店对账项目id **/
		private Long storeCheckProjectId;
	/** 门店对账项目名称 **/
		private String storeCheckProjectName;
	/** 对账项目名称 **/
		private String checkProjectName;
	/** 对账项目类型 order=1,return=2 **/
		private Integer checkProjectType;
	/** 渠道编码 **/
		private String channelCode;
	/** 渠道名称 **/
		private String channelName;
	/** 商品类型 **/
		private Integer productType;
	/** 单据类型 1:订单单据 2:退货单据**/
		private Integer billType;
	/** 店铺id **/
		private Long storeId;
	/** 店铺名称 **/
		private String storeName;
	/** 对账单生成日期 **/
		private Date billDate;
	/** 单据日期 **/
		private Date checkBillDate;
	/** 内部订单号 **/
		private String orderCode;
	/** 订单号 **/
		private String outOrderCode;
	/** 外部退货单号 **/
		private String outReturnCode;
	/** 外部SKU编码  **/
		private String outSkuCode;
	/** 外部商品名称  **/
		private String outProductName;
	/** 配送中心名称 **/
		private String deliverCenterName;
	/** 采购价格 **/
		private BigDecimal purchasePrice;
	/** 采购数量 **/
		private BigDecimal purchaseNum;
	/** 采购金额 **/
		private BigDecimal purchaseAmount;
	/** 收货数量 **/
		private BigDecimal receiveNum;
	/** 收货金额 **/
		private BigDecimal receiveAmount;
	/** 累计收货数量 **/
		private BigDecimal totalReceiveNum;
	/** 对账内容 对账结果 **/
		private String itemInfo;
	/** 备注 **/
		private String remark;
	//关联组合商品的ID
	private Long refId;

	/**
	 * Overrides the BasePO accessor, and the value comes from the id field declared in this class,
	 * which only setId below writes.
	 */
	@Override
	public  Long getId() {
		return id;
	}

	/**
	 * Stores the argument with no null or range check, so a null id is kept as given.
	 */
	@Override
	public  void setId( Long id) {
    	this.id = id;
	}
	
	/**
	 * The project id and the store project id are separate Longs, and each setter touches only its
	 * own field. An id and its matching name stay in step only if the caller sets both.
	 */
	public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }
    
    public Long getStoreCheckProjectId() {
		return storeCheckProjectId;
	}

	public void setStoreCheckProjectId(Long storeCheckProjectId) {
		this.storeCheckProjectId = storeCheckProjectId;
	}

	public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    /**
     * Boxed Integer, so it may be null, and unboxing a null into an int comparison throws
     * NullPointerException. The type code is held apart from billType, and no method here keeps
     * the two consistent.
     */
    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String  getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
	/**
	 * Returns the stored Date instance itself rather than a copy. A caller that calls setTime on
	 * it changes this row's value too. The setter likewise keeps the caller's instance, so later
	 * changes to that object show up here.
	 */
	public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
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

	public String getDeliverCenterName() {
        return deliverCenterName;
    }

    public void setDeliverCenterName(String deliverCenterName) {
        this.deliverCenterName = deliverCenterName;
    }

    /**
     * Price, quantities and amounts are BigDecimal, so fractional values are kept exactly.
     * BigDecimal equals also checks scale, so 2.0 and 2.00 are unequal under equals while
     * compareTo returns 0.
     */
    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(BigDecimal purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    /**
     * The amount is stored as given, and nothing here multiplies purchasePrice by purchaseNum.
     * With a price of 3.50 and a quantity of 4, the amount reads 14.00 only if the caller sets it
     * so; changing either input leaves it unchanged.
     */
    public BigDecimal getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(BigDecimal purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public BigDecimal getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(BigDecimal receiveNum) {
        this.receiveNum = receiveNum;
    }

    public BigDecimal getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(BigDecimal receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    /**
     * The total is not accumulated here: setReceiveNum leaves it untouched, so any running total
     * over several receipts is kept by whoever calls this setter.
     */
    public BigDecimal getTotalReceiveNum() {
        return totalReceiveNum;
    }

    public void setTotalReceiveNum(BigDecimal totalReceiveNum) {
        this.totalReceiveNum = totalReceiveNum;
    }

    public String getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(String itemInfo) {
		this.itemInfo = itemInfo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStoreCheckProjectName() {
		return storeCheckProjectName;
	}

	public void setStoreCheckProjectName(String storeCheckProjectName) {
		this.storeCheckProjectName = storeCheckProjectName;
	}
	
	public String getOutReturnCode() {
		return outReturnCode;
	}

	public void setOutReturnCode(String outReturnCode) {
		this.outReturnCode = outReturnCode;
	}

	/**
	 * Nullable Long. Two Long objects compared with == are compared by reference, so equals is
	 * what tests equal values.
	 */
	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}
}
