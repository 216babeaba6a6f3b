/*
 * Holds the input for changing which billing month a sale-out master record counts toward. It
 * requires the record id, the new month and a remark explaining the change.
 */
package com.calvatro.finance.model.dto.novo;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class NovoModifyErpSaleOutMtParamDTO {
    @NotNull(message = "id")
    private Long    id;
    @NotNull(message = "计入账单月份不能为空")
    private Date saleOutMonth;
    /**
     * Size counts the string's characters, so up to 200 characters pass whatever script they are
     * written in. NotBlank also rejects a remark made only of whitespace.
     */
    @NotBlank(message = "修改备注不能为空")
    @Size(max = 200, message = "最多输入200个汉字")
    private String remark;
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getSaleOutMonth() {
        return saleOutMonth;
    }

    public void setSaleOutMonth(Date saleOutMonth) {
        this.saleOutMonth = saleOutMonth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
