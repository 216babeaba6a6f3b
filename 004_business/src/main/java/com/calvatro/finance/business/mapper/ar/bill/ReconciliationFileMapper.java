package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 对账流水文件 Mapper
 */
public interface ReconciliationFileMapper extends BaseJdbcMapper<ReconciliationFilePO, Long> {
    List<ReconciliationFilePO> queryDerailPO(@Param("taskId") Long taskId, @Param("zfbStreamNos") List<String> zfbStreamNos);

    List<Long> getIdByTimePage(ManualCheckTaskVO query);
}
