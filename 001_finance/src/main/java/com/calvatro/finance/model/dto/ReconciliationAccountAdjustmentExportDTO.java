/*
 * Extends the adjustment export record with two display strings, one for operation type and one
 * for job type; Lombok generates their getters and setters.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentExportPO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReconciliationAccountAdjustmentExportDTO extends ReconciliationAccountAdjustmentExportPO {

    @ApiModelProperty(value = "操作类型")
    private String accountAdjustmentTypeStr;

    @ApiModelProperty(value = "作业类型")
    private String amountDirectionStr;

}
