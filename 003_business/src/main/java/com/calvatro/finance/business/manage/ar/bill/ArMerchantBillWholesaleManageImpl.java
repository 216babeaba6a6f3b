/*
 * Maintains the wholesale rows linked to a merchant bill, with deletion by bill code, batch insert
 * and query going through one mapper. Creation copies the bill code, amount, company and audit
 * fields from the parent bill DTO onto one row per input element, then inserts them all at once.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillWholesaleMapper;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillWholesaleDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillWholesalePO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("arMerchantBillWholesaleManage")
public class ArMerchantBillWholesaleManageImpl implements ArMerchantBillWholesaleManage {

    @Autowired
    private ArMerchantBillWholesaleMapper arMerchantBillWholesaleMapper;


    @Override
    public void deleteArMerchantBillWholesaleWithTx(ArMerchantBillWholesaleDTO updateDTO)throws Exception {

        // isBlank rejects null, empty and whitespace-only bill codes with 060028.
        if(updateDTO==null || StringUtils.isBlank(updateDTO.getBillCode())){
            throw OdyExceptionFactory.businessException("060028");
        }

        ArMerchantBillWholesalePO update=new ArMerchantBillWholesalePO();
        update.setBillCode(updateDTO.getBillCode());

        arMerchantBillWholesaleMapper.deleteArMerchantBillWholesaleByBillCode(update);
    }



    @Override
    public void createArMerchantBillWholsesale(List<ArMerchantBillWholesaleDTO> insertList, ArMerchantBillDTO billDTO)throws Exception {

        // isEmpty is true for null as well as for an empty list, so both throw 060149 before
        // anything is built.
        if(CollectionUtils.isEmpty(insertList)){
            throw OdyExceptionFactory.businessException("060149");
        }

        List<ArMerchantBillWholesalePO> insertPos=new ArrayList<>();

        for(ArMerchantBillWholesaleDTO insertDTO:insertList){

            // The bill fields are checked on every element, and one failure throws 060028 before
            // batchInsert runs, so no rows are written. A null billDTO throws a
            // NullPointerException here instead.
            if(insertDTO==null || billDTO.getBillCode()==null || billDTO.getReceivableAmt()==null){
                throw OdyExceptionFactory.businessException("060028");
            }

            ArMerchantBillWholesalePO insert=new ArMerchantBillWholesalePO();
            insert.setBillCode(billDTO.getBillCode());
            // The wholesale code stored on the row comes from the input's chkOrderCode field.
            insert.setWholesaleCode(insertDTO.getChkOrderCode());
            // Each row carries the full bill receivable amount rounded half-up to two places; for
            // example 99.994 becomes 99.99.
            insert.setReceivableAmount(billDTO.getReceivableAmt().setScale(2,BigDecimal.ROUND_HALF_UP));
            insert.setCompanyId(billDTO.getCompanyId());
            insert.setIsDeleted(0L);
            insert.setCreateTime(billDTO.getCreateTime());
            insert.setCreateUsername(billDTO.getCreateUsername());
            insertPos.add(insert);

        }

        arMerchantBillWholesaleMapper.batchInsert(insertPos);
    }

    @Override
    public List<ArMerchantBillWholesaleDTO> queryArMerchantBillWholesales(ArMerchantBillWholesaleDTO queryDTO) {

        // A null filter throws 060045; the mapper's DTO list is returned without conversion.
        if(queryDTO==null){
            throw OdyExceptionFactory.businessException("060045");
        }

        List<ArMerchantBillWholesaleDTO> resultList=arMerchantBillWholesaleMapper.queryWholesales(queryDTO);

        return resultList;

    }

}
