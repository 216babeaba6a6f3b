/*
 * Declares batch inserts for three kinds of imported contract rows: contract headers, contract
 * goods and contract fee terms, each taking its own PO list type.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.po.customer.ContractFeeTermImportPO;
import com.calvatro.finance.model.po.customer.ContractGoodsImportPO;
import com.calvatro.finance.model.po.customer.ContractImportPO;

import java.util.List;

public interface ContractImportManage {
    public void batchInsertContractImportWithTx(List<ContractImportPO> contractImportList);

    public void batchInsertContractGoodsImportWithTx(List<ContractGoodsImportPO> contractGoodsImportList);

    public void batchInsertContractFeeImportWithTx(List<ContractFeeTermImportPO> contractFeeTermImportList);
}
