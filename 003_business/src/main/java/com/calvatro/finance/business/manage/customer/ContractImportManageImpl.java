/*
 * Implements ContractImportManage by handing each list to the batchInsert of the matching import
 * mapper: contract, goods or fee term. The three methods are independent of one another and share
 * no state beyond the injected mappers. Lists that are null or empty are skipped, so no insert
 * statement is issued for them.
 */
package com.calvatro.finance.business.manage.customer;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.finance.business.mapper.customer.ContractFeeTermImportMapper;
import com.calvatro.finance.business.mapper.customer.ContractGoodsImportMapper;
import com.calvatro.finance.business.mapper.customer.ContractImportMapper;
import com.calvatro.finance.model.po.customer.ContractFeeTermImportPO;
import com.calvatro.finance.model.po.customer.ContractGoodsImportPO;
import com.calvatro.finance.model.po.customer.ContractImportPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractImportManage")
public class ContractImportManageImpl implements ContractImportManage {

    @Autowired
    private ContractImportMapper contractImportMapper;

    @Autowired
    private ContractGoodsImportMapper contractGoodsImportMapper;

    @Autowired
    private ContractFeeTermImportMapper contractFeeTermImportMapper;

    @Override
    public void batchInsertContractImportWithTx(List<ContractImportPO> contractImportList) {
        // Dubbo's CollectionUtils.isNotEmpty returns false for null, so a null list is ignored
        // rather than reaching the mapper.
        if (CollectionUtils.isNotEmpty(contractImportList)) {
            contractImportMapper.batchInsert(contractImportList);
        }
    }

    @Override
    public void batchInsertContractGoodsImportWithTx(List<ContractGoodsImportPO> contractGoodsImportList) {
        // The same guard applies to goods rows: nothing is sent to the goods import mapper for an
        // empty list.
        if (CollectionUtils.isNotEmpty(contractGoodsImportList)) {
            contractGoodsImportMapper.batchInsert(contractGoodsImportList);
        }
    }

    @Override
    public void batchInsertContractFeeImportWithTx(List<ContractFeeTermImportPO> contractFeeTermImportList) {
        // The same guard applies to fee-term rows before they reach the fee-term import mapper.
        if (CollectionUtils.isNotEmpty(contractFeeTermImportList)) {
            contractFeeTermImportMapper.batchInsert(contractFeeTermImportList);
        }
    }
}
