/*
 * Exposes the payment voucher mapper: id-keyed writes on ArPaymentVoucherPO, and reads that return
 * ArPaymentVoucherDTO.
 */
package com.calvatro.finance.business.mapper.ar.so.voucher;

import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;
import com.calvatro.finance.model.po.ar.so.voucher.ArPaymentVoucherPO;

import java.util.List;

public interface ArPaymentVoucherMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ArPaymentVoucherPO record);

    int insertSelective(ArPaymentVoucherPO record);

    int updateByPrimaryKeySelective(ArPaymentVoucherPO record);

    int updateByPrimaryKey(ArPaymentVoucherPO record);

    List<ArPaymentVoucherDTO> selectArPaymentVoucherList(ArPaymentVoucherDTO arPaymentVoucherDTO);

    /**
     * Aggregates by code into one DTO rather than returning a list.
     */
    ArPaymentVoucherDTO sumPaymentAmount(String code);

    /**
     * Unlike ArOfflineSoMapper.selectByCode, this returns a list, so one code can yield several
     * vouchers.
     */
    List<ArPaymentVoucherDTO> selectByCode(String code);

    ArPaymentVoucherDTO selectArPaymentVoucher(ArPaymentVoucherDTO arPaymentVoucherDTO);

}
