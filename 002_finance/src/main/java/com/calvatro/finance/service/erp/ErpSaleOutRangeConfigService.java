package com.calvatro.finance.service.erp;

import com.calvatro.finance.model.dto.erp.ErpSaleOutRangeConfigDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutRangeConfigPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

/**
 * 销售关账范围配置
 */
public interface ErpSaleOutRangeConfigService extends IBaseService<Long, ErpSaleOutRangeConfigPO, IEntity, ErpSaleOutRangeConfigVO, PageQueryArgs, QueryArgs> {

    /**
     * 获取配置数据
     */
    Map<String, List<ErpSaleOutRangeConfigVO>> listConfig(ErpSaleOutRangeConfigDTO dto);

    /**
     * 新增配置
     */
    void addConfig(ErpSaleOutRangeConfigDTO dto);

    /**
     * 编辑配置
     */
    void editConfig(ErpSaleOutRangeConfigDTO dto);

    /**
     * 删除配置
     */
    void deleteConfig(Long id);
}
