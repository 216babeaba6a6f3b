package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2c.CheckAgreementQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckPoolAgreementPO;

import java.util.List;

/**
 * 协议差异数
 *
 */
@ReplaceTable(tableNames = {"check_pool_agreement","check_snapshot"}, type = "check", replaceArg = "platformCode")
public interface CheckPoolAgreementMapper extends BaseCheckToCopyMapper<CheckPoolAgreementPO>,BaseCheckDelDataMapper {

    /**
     * 查询协议差异
     * @param checkAgreementQueryDTO
     * @return
     */
    List<CheckPoolAgreementPO> selectPage(CheckAgreementQueryDTO checkAgreementQueryDTO);

}
