/*
 * Describes one row of an order-level reconciliation sheet that sets ERP sales figures against
 * payments received, mapped by EasyExcel to columns headed by the @ExcelProperty labels in field
 * declaration order. The numbered headers state how the amounts relate: ③ is ① plus ②, ⑥ is ④ plus
 * ⑤, and ⑦ is ③ minus ⑥. The class only stores the text it is given, so whoever fills it must
 * compute and format each amount beforehand. The accessors are declared in a different order from
 * the fields, but the column order follows the fields.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Column order is fixed by the field sequence below: channel, store, the three order numbers,
 * flag, bill month, dispatch date, shipping details, then the seven amounts. Moving a field moves
 * its column.
 */
public class CheckAgreementExcelVO  implements Serializable {
	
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
     * 订单号
     */
    @ExcelProperty(value = "订单号")
    private String orderCode;

    /**
     * 平台订单号
     */
    @ExcelProperty(value = "平台订单号")
    private String platformOrderNumber;

    /**
     * 出库订单号
     */
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    /**
     * 订单标识
     */
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /**
     * 账期
     */
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * 出库日期
     */
    @ExcelProperty(value = "出库日期")
    private String outOfStockTimeStr;

    /**
     * 发货公司
     */
    @ExcelProperty(value = "发货公司")
    private String outCompany;

    /**
     * 物流公司
     */
    @ExcelProperty(value = "物流公司")
    private String logisticsCompany;
    
    /**
     * 运单号
     */
    @ExcelProperty(value = "运单号")
    private String freightNo;

    /**
     * ERP销售出库①
     */
    @ExcelProperty(value = "ERP销售出库①")
    private String erpSaleAmountStr;

    /**
     * ERP销售退回②
     */
    @ExcelProperty(value = "ERP销售退回②")
    private String erpRefundAmountStr;

    /**
     * ERP应结算金额③=①+②
     */
    @ExcelProperty(value = "ERP应结算金额③=①+②")
    private String erpSettlementAmountStr;

    /**
     * 顾客付款回款④
     */
    @ExcelProperty(value = "顾客付款回款④")
    private String actualCustomAmountStr;

    /**
     * 保险理赔回款金额⑤
     */
    @ExcelProperty(value = "保险理赔回款金额⑤")
    private String actualInsuranceAmountStr;

    /**
     * 回款合计⑥=④+⑤
     */
    @ExcelProperty(value = "回款合计⑥=④+⑤")
    private String actualTotalAmountStr;

    /**
     * Erp回款核对差异⑦=③-⑥
     */
    @ExcelProperty(value = "Erp回款核对差异⑦=③-⑥")
    private String diffErpActualAmountStr;

    /**
     * Public no-argument constructor that lets the library create a row object by reflection when
     * a sheet is read.
     */
    public CheckAgreementExcelVO() {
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

    /**
     * Bill month is held as text, so the caller chooses the period format, and the sheet shows
     * exactly the string set here.
     */
    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOutOfStockTimeStr() {
        return outOfStockTimeStr;
    }

    /**
     * Date text goes to the sheet unchanged, so any date formatting must be applied before this
     * call.
     */
    public void setOutOfStockTimeStr(String outOfStockTimeStr) {
        this.outOfStockTimeStr = outOfStockTimeStr;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOutCompany() {
        return outCompany;
    }

    public void setOutCompany(String outCompany) {
        this.outCompany = outCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }
    
    public String getFreightNo() {
		return freightNo;
	}

	public void setFreightNo(String freightNo) {
		this.freightNo = freightNo;
	}

	public String getErpSaleAmountStr() {
        return erpSaleAmountStr;
    }

    public void setErpSaleAmountStr(String erpSaleAmountStr) {
        this.erpSaleAmountStr = erpSaleAmountStr;
    }

    public String getErpRefundAmountStr() {
        return erpRefundAmountStr;
    }

    public void setErpRefundAmountStr(String erpRefundAmountStr) {
        this.erpRefundAmountStr = erpRefundAmountStr;
    }

    public String getErpSettlementAmountStr() {
        return erpSettlementAmountStr;
    }

    /**
     * Nothing here checks the header formula. For ① "100.00" and ② "-20.00" the caller would set ③
     * to "80.00"; a value built any other way makes the sheet disagree with its own header.
     */
    public void setErpSettlementAmountStr(String erpSettlementAmountStr) {
        this.erpSettlementAmountStr = erpSettlementAmountStr;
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
     * ⑥ is expected to be ④ plus ⑤: "70.00" and "5.00" give "75.00". With ③ at "80.00", that makes
     * ⑦ "5.00".
     */
    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
    }

    public String getDiffErpActualAmountStr() {
        return diffErpActualAmountStr;
    }

    /**
     * Stored verbatim, so a zero difference appears as whatever string the caller chose, such as
     * "0.00" or "0", since no numeric value is kept.
     */
    public void setDiffErpActualAmountStr(String diffErpActualAmountStr) {
        this.diffErpActualAmountStr = diffErpActualAmountStr;
    }
}
