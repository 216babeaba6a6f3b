/*
 * Defines the contract for delivery records on top of the base service. It covers paged and
 * counted order-synchronization queries, including a count of differing records, and a check step
 * that reads a limited list and then updates it. It also covers synchronous report paging and
 * reading, saving and updating sale and return base data from SoBaseParam pages.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.fin.QueryCheckDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.RepSoDeliversPO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversSizeVO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface RepSoDeliversService extends IBaseService<Long, RepSoDeliversPO, IEntity, RepSoDeliversVO, PageQueryArgs, QueryArgs> {

    PageVO<RepSoDeliversVO> orderSynchronizationByPage(PageQueryArgs qa);

    RepSoDeliversSizeVO countOrderSynchronization(PageQueryArgs filters);

    RepSoDeliversSizeVO countOrderSynchronizationDifferent(PageQueryArgs filters);

    /**
     * Returns the number of records with the given soType.
     */
    Long getCountBySoType(Integer soType);

    /**
     * Reads a bounded batch of records selected by the check DTO; updateCheckWithTx then writes
     * back using the same kind of DTO.
     */
    List<RepSoDeliversPO> poListByLimit(QueryCheckDTO queryCheckDTO);

    Long updateCheckWithTx(QueryCheckDTO queryCheckDTO);

    PageVO<RepSoDeliversVO> synchronousReport(PageQueryArgs pageQueryArgs);

    Long synchronousReportCount(PageQueryArgs pageQueryArgs);

    List<RepSoDeliversVO> getSoBasePage(SoBaseParam baseParam);

    List<RepSoDeliversVO> getSoReturnBasePage(SoBaseParam baseParam);

    /**
     * Sale and return records are saved through separate methods, each returning an Integer
     * result.
     */
    Integer saveSoDeliversPOListWithTx(List<RepSoDeliversVO> voList);

    Integer saveSoReturnDeliversPOListWithTx(List<RepSoDeliversVO> voList);

    List<RepSoDeliversVO> getSoUpdateBasePage(SoBaseParam baseParam);

    /**
     * The update methods take persistence objects, while the save methods take VOs.
     */
    Integer saveSoDeliversUpdatePOListWithTx(List<RepSoDeliversPO> poList);

    List<RepSoDeliversVO> getSoReturnUpdateBasePage(SoBaseParam baseParam);

    Integer saveSoReturnDeliversUpdatePOListWithTx(List<RepSoDeliversPO> poList);

    /**
     * Looks up coupon items for the given order codes.
     */
    List<RepSoDeliversVO> getSoCouponItemByOrderCode(List<String> baseParam);
}
