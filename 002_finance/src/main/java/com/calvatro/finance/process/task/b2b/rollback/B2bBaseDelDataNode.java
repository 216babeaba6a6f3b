/*
 * LiteFlow delete step shared by the B2B rollback nodes. It reads the chain request, builds a
 * parameter map (channel code, the month of the start date, and a project id when exactly one
 * store setting is given) and hands it to CommonCheckDelProcess. The mapper that process is built
 * with comes from getDelMapperClass, which each subclass overrides to pick its own table.
 */
package com.calvatro.finance.process.task.b2b.rollback;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class B2bBaseDelDataNode extends NodeComponent {
	@Override
	public void process() throws Exception {
		ErpOmsChainDTO erpOmsChainDTO = this.getRequestData();
		Map<String,Object> param = new HashMap<>();
		param.put("channelCode",erpOmsChainDTO.getB2BChannelEnum().getCode());
		List<StoreCheckProjectSettingDTO> storeSettingDTOList = erpOmsChainDTO.getStoreCheckProjectSettingDTOList();
		// The project id is added only when the list holds exactly one setting; with none or
		// several, the storeCheckProjectId key is left out of the map.
		if( ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1){
			param.put("storeCheckProjectId",storeSettingDTOList.stream().map(StoreCheckProjectSettingDTO::getId).collect(Collectors.toList()).get(0));
		}
		// billMonth comes from the start date's own month, while the snapshot copy node works from
		// the month before it.
		param.put("billMonth", DateUtils.getFirstDayOfMonth(erpOmsChainDTO.getStartDate())) ;
		CommonCheckDelProcess delProcess = new CommonCheckDelProcess(this.getDelMapperClass());
		delProcess.delData(param);
	}

	/**
	 * Hook for subclasses; the base version returns null and carries no component annotation.
	 */
	public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
		return null;
	}
}
