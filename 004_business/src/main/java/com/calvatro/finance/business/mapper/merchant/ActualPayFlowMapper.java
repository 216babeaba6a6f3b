/*
 * Mapper for actual payment flow records that inherits generic operations from BaseJdbcMapper
 * keyed by Long. Reconciliation-file reads pair a DTO-filtered list with a count over the same DTO
 * for paging. Id-based reads, selectMinIdByParams, listActualPayFlowByMaxId and
 * listOlnyActualPayFlowByMaxId, are driven by an ActualPayFlowDTO. selectPage takes a map and
 * returns channel bill view objects instead of POs.
 */
package com.calvatro.finance.business.mapper.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayBillVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ActualPayFlowMapper extends BaseJdbcMapper<ActualPayFlowPO,Long> {

	List<ActualPayFlowPO> selectReconciliationFileList(ActualPayFlowDTO query);

	List<ActualPayFlowPO> query(ActualPayFlowDTO query);

	Integer selectReconciliationFileListCount(ActualPayFlowDTO query);

	List<ActualPayFlowPO> filterList(List<ActualPayFlowPO> actualPayFlowPOS);


	List<ActualPayFlowPO> listActualPayFlowByMaxId(ActualPayFlowDTO actualPayFlowDTO);
	@MethodLog
	Long selectMinIdByParams(ActualPayFlowDTO actualPayFlowDTO);

	@MethodLog
	List<ActualPayFlowPO> listOlnyActualPayFlowByMaxId(ActualPayFlowDTO actualPayFlowDTO);

    /**
     * The whole map is bound as param, so the statement must read entries as param.key, not by
     * bare key names.
     */
    List<ChannelActualPayBillVO> selectPage(@Param("param") Map<String, Object> param);


}
