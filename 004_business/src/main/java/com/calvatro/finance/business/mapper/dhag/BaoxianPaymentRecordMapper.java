package com.calvatro.finance.business.mapper.dhag;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.dhag.BaoxianPaymentRecordPO;

/**
 * 描述：支付记录
 */
public interface BaoxianPaymentRecordMapper extends BaseMapper<BaoxianPaymentRecordPO, Long> {
}
