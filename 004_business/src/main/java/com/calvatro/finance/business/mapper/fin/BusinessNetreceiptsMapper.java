/*
 * Business net receipts on BaseJdbcMapper. Both reads take a ParamsPageData page, one matching by
 * order code and the other by return code.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.fin.BusinessNetreceiptsPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;

/**
 * 业务实收 Mapper
 */
public interface BusinessNetreceiptsMapper extends BaseJdbcMapper<BusinessNetreceiptsPO, Long> {
    List<BusinessNetreceiptsPO> queryBusinessNetreceiptsByorderCode(ParamsPageData params);

    List<BusinessNetreceiptsPO> queryBusinessNetreceiptsByReturnCode(ParamsPageData params);
}
