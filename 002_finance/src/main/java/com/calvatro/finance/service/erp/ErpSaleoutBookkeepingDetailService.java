/*
 * Declares a service over sales-out bookkeeping detail rows. Its two statistics methods return
 * untyped column-to-value maps, grouped by field names the caller chooses, for one bill date and
 * one bookkeeping business.
 */
package com.calvatro.finance.service.erp;

import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingDetailPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutBookkeepingDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ErpSaleoutBookkeepingDetailService extends IBaseService<Long, ErpSaleOutBookkeepingDetailPO, IEntity, ErpSaleOutBookkeepingDetailVO, PageQueryArgs, QueryArgs> {

    List<Map<String, Object>> statisticsByDiffGroup(String[] groupField, Date billDate, BookkeepingBusinessEnum bookkeepingBusiness);

    /**
     * This overload also takes a timesField array alongside the grouping fields, and the result
     * keeps the same map shape.
     */
    List<Map<String, Object>> statisticsByDiffGroup(String[] timesField,String[] groupField, Date billDate, BookkeepingBusinessEnum bookkeepingBusiness);
}
