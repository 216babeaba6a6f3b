/*
 * Plain bean for one detail row of a bill, tying a bill id to a product id and a used quantity,
 * plus validity and version columns. Each field is read and written through its own getter and
 * setter pair, with no checks.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * PO: 入库使用通知单明细表
 *
 */
public class FinImReceiveUseBillDetailPO extends BasePO {
		private Long billId;/*所属单据表id     * DB type:BIGINT    */
		private Long merchantProductId;/*B2C商品id     * DB type:BIGINT    */
		/**
		 * BigDecimal keeps fractional quantities exact; compare values with compareTo, because
		 * equals also compares scale, so 1.0 and 1.00 are not equal.
		 */
		private BigDecimal receiveUseNum;/*使用数量     * DB type:DECIMAL    */
		private Integer isAvailable;/*是否有效(1:是;0:否)     * DB type:TINYINT    */
		/**
		 * Boxed Integer, so a row without a version leaves this null, and unboxing it throws
		 * NullPointerException.
		 */
		private Integer versionNo;/*版本控制号:乐观锁 数据返回前端时需要     * DB type:INT    */
		private String clientVersionno;/*对外版本号,不要返回前端     * DB type:VARCHAR    */

		public void setBillId(Long billId) {
		    this.billId = billId;
		}
		public Long getBillId() {
		    return this.billId;
		}

		public void setMerchantProductId(Long merchantProductId) {
		    this.merchantProductId = merchantProductId;
		}
		public Long getMerchantProductId() {
		    return this.merchantProductId;
		}

		public void setReceiveUseNum(BigDecimal receiveUseNum) {
		    this.receiveUseNum = receiveUseNum;
		}
		public BigDecimal getReceiveUseNum() {
		    return this.receiveUseNum;
		}

		public void setIsAvailable(Integer isAvailable) {
		    this.isAvailable = isAvailable;
		}
		public Integer getIsAvailable() {
		    return this.isAvailable;
		}

		public void setVersionNo(Integer versionNo) {
		    this.versionNo = versionNo;
		}
		public Integer getVersionNo() {
		    return this.versionNo;
		}

		public void setClientVersionno(String clientVersionno) {
		    this.clientVersionno = clientVersionno;
		}
		public String getClientVersionno() {
		    return this.clientVersionno;
		}


}
