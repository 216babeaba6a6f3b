/*
 * Describes one payment-only reconciliation row, mapped by EasyExcel to columns headed by the
 * @ExcelProperty labels in field declaration order. It lists channel, store, bill period, order
 * and payment identifiers, the amounts received and the state of any manual handling. It has no
 * ERP sale columns, so its amount numbering restarts with ③ = ① + ② and no difference column
 * follows. Every value is a preformatted string, and the manual-processing fields are plain text
 * copies of status, time, user and remark.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Columns follow the field sequence, not the accessor order. Here the payment serial number
 * accessor comes before the external order code accessor, yet the external order code column comes
 * first.
 */
public class CheckAloneActualExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;
    
    /**
     * 渠道
     */
    @ExcelProperty(value = "渠道")
	private String channelName;

    /**
     * 店铺
     */
    @ExcelProperty(value = "店铺")
	private String storeName;
    
    /**
     * 账单账期
     */
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;
    
    /**
     * 订单号
     */
    @ExcelProperty(value = "订单号")
    private String orderCode;

    /**
     * 外部订单号
     */
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    
    /**
     * 支付流水号
     */
    @ExcelProperty(value = "支付流水号")
    private String payOrderNo;
    
    
    /**
     * 顾客付款回款①
     */
    @ExcelProperty(value = "顾客付款回款①")
    private String actualCustomAmountStr;

    /**
     * 保险理赔回款金额②
     */
    @ExcelProperty(value = "保险理赔回款金额②")
    private String actualInsuranceAmountStr;

    /**
     * 回款合计③=①+②
     */
    @ExcelProperty(value = "回款合计③=①+②")
    private String actualTotalAmountStr;

    /**
     * 处理状态(string)
     */
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;

    /**
     * 处理时间(string)
     */
    @ExcelProperty(value = "处理时间")
    private String manualProcessingTimeStr;

    /**
     * 处理人
     */
    @ExcelProperty(value = "处理人")
    private String manualProcessingUsername;

    /**
     * 处理备注
     */
    @ExcelProperty(value = "处理备注")
    private String manualProcessingRemark;

    /**
     * Public no-argument constructor that lets the library create a row object by reflection when
     * a sheet is read.
     */
    public CheckAloneActualExcelVO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBillMonthStr() {
		return billMonthStr;
	}

	public void setBillMonthStr(String billMonthStr) {
		this.billMonthStr = billMonthStr;
	}

	public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getActualCustomAmountStr() {
        return actualCustomAmountStr;
    }

    public void setActualCustomAmountStr(String actualCustomAmountStr) {
        this.actualCustomAmountStr = actualCustomAmountStr;
    }

    public String getActualInsuranceAmountStr() {
        return actualInsuranceAmountStr;
    }

    public void setActualInsuranceAmountStr(String actualInsuranceAmountStr) {
        this.actualInsuranceAmountStr = actualInsuranceAmountStr;
    }

    public String getActualTotalAmountStr() {
        return actualTotalAmountStr;
    }

    /**
     * The total here is ③ = ① + ②: for ① "60.00" and ② "15.00" the caller sets "75.00". Nothing in
     * the class enforces the sum.
     */
    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
    }

    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    /**
     * Status is stored as its display text, so a row never handled shows whatever the caller
     * passes, and a null gives an empty cell.
     */
    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    /**
     * Time arrives already formatted, so the sheet cell is text and sorts as text rather than as a
     * date.
     */
    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    /**
     * The remark is written verbatim; no length limit or trimming is applied here.
     */
    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }
}
