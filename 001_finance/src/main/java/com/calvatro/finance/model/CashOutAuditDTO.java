/*
 * Carries a batch of withdrawal entries for one audit request as a single list; the class only
 * stores the list and performs no checks on it.
 */
package com.calvatro.finance.model;

import com.calvatro.finance.model.dto.CashOutDTO;

import io.swagger.annotations.ApiModel;

import java.util.List;

/**
 * @Description: 用户提现审核请求参数
 **/
@ApiModel
public class CashOutAuditDTO {

    private List<CashOutDTO> items;

    public List<CashOutDTO> getItems() {
        return items;
    }

    public void setItems(List<CashOutDTO> items) {
        this.items = items;
    }
}
