/*
 * Stores merchant account records by converting DTOs to POs with FinBeanUtils and handing them to
 * StmMerchantAccountMapper. The insert first calls selectByMerchantId, so that lookup serves both
 * as a public query and as the duplicate guard for inserts.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.stm.merchant.StmMerchantAccountMapper;
import com.calvatro.finance.model.dto.stm.merchant.StmMerchantAccountDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.stm.merchant.StmMerchantAccountPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stmMerchantAccountManage")
public class StmMerchantAccountManageImpl implements  StmMerchantAccountManage {

    @Autowired
    private StmMerchantAccountMapper stmMerchantAccountMapper;

    @Override
    public Long insertMerchantAccountWithTx(StmMerchantAccountDTO dto) throws FinanceException {
        // An existing account raises business error 060463. A null merchant id makes
        // selectByMerchantId return null without a query, so the check passes and the insert goes
        // ahead.
        StmMerchantAccountDTO resultDTO = selectByMerchantId(dto.getMerchantId());
        if(resultDTO != null){
            throw OdyExceptionFactory.businessException("060463");
        }
        StmMerchantAccountPO po = FinBeanUtils.transferObject(dto, StmMerchantAccountPO.class);
        stmMerchantAccountMapper.insert(po);
        // The returned id is read from the PO after the mapper insert, not from the incoming DTO.
        return po.getId();
    }

    @Override
    public void updateMerchantAccountWithTx(StmMerchantAccountDTO dto) throws FinanceException {
        StmMerchantAccountPO po = FinBeanUtils.transferObject(dto, StmMerchantAccountPO.class);
        stmMerchantAccountMapper.updateByPrimaryKeySelective(po);
    }

    @Override
    public StmMerchantAccountDTO selectByMerchantId(Long merchantId) {
        if(merchantId == null){
            return null;
        }
        StmMerchantAccountDTO queryDTO = new StmMerchantAccountDTO();
        queryDTO.setMerchantId(merchantId);
        StmMerchantAccountPO po = stmMerchantAccountMapper.selectByMerchantId(queryDTO);
        return FinBeanUtils.transferObject(po, StmMerchantAccountDTO.class);
    }
}
