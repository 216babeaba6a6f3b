/*
 * Reads sales-order data for finance reporting. It returns order lists and detail rows from DTO
 * filters, SoBaseVO lists and per-order lookups driven by SoBaseParam, and list lookups that map
 * order codes to payment numbers and back. The methods that take a list bind it with @Param, so
 * their statements refer to it by that name.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.dto.report.so.FinSoDTO;
import com.calvatro.finance.model.dto.report.so.FinSoInfoDTO;
import com.calvatro.finance.model.po.merchant.FinOmsSoInfoPO;
import com.calvatro.finance.model.po.report.so.FinSoPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface FinSoMapper {

    List<FinSoPO> queryFinSoList(FinSoDTO param);

    List<FinSoPO> queryFinSoListForCapPersonAccount(FinSoDTO param);

    List<FinSoInfoDTO> queryFinSoInfoList(String orderCode);

    /**
     * The return type is one object, so a filter that matches more than one row makes MyBatis fail
     * the call.
     */
    FinSoPO selectOne(FinSoPO param);

    /**
     * Returns one row as a column-to-value map rather than a typed object, keyed by the customerId
     * parameter name.
     */
    Map<String, Object> queryByCustomerId(@Param("customerId") Long customerId);

    List<SoBaseVO> getSoBasePage(SoBaseParam soBaseParam);

    List<SoBaseVO> getPaymentNoByOrderCode(SoBaseParam soBaseParam);

    List<SoBaseVO> getShareAmountByOrderCode(SoBaseParam soBaseParam);

    List<SoBaseVO> getSoInfoByOrderCode(SoBaseParam soBaseParam);

    List<SoBaseVO> getSoPartnerInfoByOrderCode(SoBaseParam soBaseParam);

    List<SoBaseVO> getReturnSoItem(SoBaseParam soBaseParam);

    List<SoBaseVO> getSoItemByOrderCode(SoBaseParam soBaseParam);


    List<SoBaseVO> getHdhekqSoBasePage(SoBaseParam soBaseParam);

    List<SoBaseVO> getZyySoBasePage(SoBaseParam soBaseParam);

    List<SoBaseVO> getMerchantSoRealBasePage(SoBaseParam param);

    List<SoBaseVO> getMerchantSoVirtualBasePage(SoBaseParam param);

    List<FinOmsSoInfoPO> listFinSoInfo(@Param("orderCodeList") List<String> orderCodeList);

    List<SoBaseVO> listPaymentNoByOrderCode(@Param("orderCodeList") List<String> orderCodeList);

    /**
     * @param paymentNoList 支付单号列表
     * @param type 类型
     * @return
     */
    List<SoBaseVO> listOrderCodeByPaymentNoList(@Param("paymentNoList") List<String> paymentNoList, @Param("type") Integer type);

    /**
     * Takes payment numbers and returns plain strings, with no type argument, unlike
     * listOrderCodeByPaymentNoList.
     */
    List<String> listPaymentNoByList(@Param("paymentNoList") List<String> paymentNoList);
}
