/*
 * Declares service operations on CheckDiffStatisticsPO records: paged and single-view queries over
 * CheckCommonQueryDTO, plus re-check, manual snapshot, rollback-and-recheck and split-check
 * operations. The first three of those operations take a CheckRollBackDTO with a String-to-String
 * map, and the split check takes a ChainEnum and a Date instead. All four declare checked
 * Exception.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2c.CheckRollBackDTO;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.Map;

/**
 * <p>
 * 对账差异统计表 服务类
 * </p>
 */
public interface ICheckDiffStatisticsService extends IBaseService<Long, CheckDiffStatisticsPO, IEntity, CheckDiffStatisticsVO, PageQueryArgs, QueryArgs> {

    /**
     * Wraps CheckCommonQueryDTO in a PageRequestVO, while listStatistics below takes the same DTO
     * directly and returns one view object.
     */
    PageVO<CheckDiffStatisticsVO> pageList(PageRequestVO<CheckCommonQueryDTO> queryDTO);

    CheckDiffStatisticsVO listStatistics(CheckCommonQueryDTO queryDTO);

    /**
     * reCheck, manualSnapshot and rollbackAndReCheck share one signature, a CheckRollBackDTO plus
     * a String-to-String map. Each one declares Exception, so callers must handle it or rethrow
     * it.
     */
    void reCheck(CheckRollBackDTO checkRollBackDTO, Map<String, String> dbMap) throws Exception;

    void manualSnapshot(CheckRollBackDTO checkRollBackDTO, Map<String, String> dbMap) throws Exception;

    /**
     * 回滚及入口重核
     */
    void rollbackAndReCheck(CheckRollBackDTO checkRollBackDTO, Map<String, String> dbMap) throws Exception;

    /**
     * Unlike the three operations above, it takes no map; a ChainEnum and a Date come alongside
     * the CheckRollBackDTO.
     */
    void splitCheck(CheckRollBackDTO checkRollBackDTO, ChainEnum chainEnum, Date checkDate) throws Exception;
}
