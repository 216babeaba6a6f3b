/*
 * Bundles six result lists (adjustments, reconciliation files, two kinds of statements, billing
 * details and statement DTOs) into one response object that a caller fills through setters and
 * reads through getters.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.finance.model.dto.fin.SoFinancialStatementsDTO;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.WxBillingDetailsPO;

import java.util.List;

/**
 * There is no constructor or field initialiser, so every list is null until its setter is called,
 * and readers must check for null rather than expect an empty list.
 */
public class BillingDetailsResponse {

    private List<ReconciliationAccountAdjustmentPO> adjustmentList;

    private List<ReconciliationFilePO> reconciliationFileList;

    /**
     * statementsList holds ReconciliationVuePO rows while statementsDTOList holds
     * SoFinancialStatementsDTO rows, so the similar names hide different element types.
     */
    private List<ReconciliationVuePO> statementsList;

    private List<WxBillingDetailsPO> wxBillingDetailsPOList;

    /**
     * Despite the singular name, this field is a list of SoFinancialStatementsPO.
     */
    private List<SoFinancialStatementsPO>  soFinancialStatementsPO;

    private List<SoFinancialStatementsDTO> statementsDTOList;

    public List<ReconciliationAccountAdjustmentPO> getAdjustmentList() {
        return adjustmentList;
    }

    /**
     * Each setter keeps the caller's list reference as is, and each getter hands back that same
     * reference, so changes made to the list on either side show up in this response.
     */
    public void setAdjustmentList(List<ReconciliationAccountAdjustmentPO> adjustmentList) {
        this.adjustmentList = adjustmentList;
    }

    public List<ReconciliationFilePO> getReconciliationFileList() {
        return reconciliationFileList;
    }

    public void setReconciliationFileList(List<ReconciliationFilePO> reconciliationFileList) {
        this.reconciliationFileList = reconciliationFileList;
    }

    public List<ReconciliationVuePO> getStatementsList() {
        return statementsList;
    }

    public void setStatementsList(List<ReconciliationVuePO> statementsList) {
        this.statementsList = statementsList;
    }

    public List<SoFinancialStatementsDTO> getStatementsDTOList() {
        return statementsDTOList;
    }

    public void setStatementsDTOList(List<SoFinancialStatementsDTO> statementsDTOList) {
        this.statementsDTOList = statementsDTOList;
    }

    public List<SoFinancialStatementsPO> getSoFinancialStatementsPO() {
        return soFinancialStatementsPO;
    }

    public void setSoFinancialStatementsPO(List<SoFinancialStatementsPO> soFinancialStatementsPO) {
        this.soFinancialStatementsPO = soFinancialStatementsPO;
    }

    public List<WxBillingDetailsPO> getWxBillingDetailsPOList() {
        return wxBillingDetailsPOList;
    }

    public void setWxBillingDetailsPOList(List<WxBillingDetailsPO> wxBillingDetailsPOList) {
        this.wxBillingDetailsPOList = wxBillingDetailsPOList;
    }

    
}
