/*
 * Manages platform settlement bills over the generic base service: generation from settlement
 * parameters, detail and paged-list queries, review, direct update and regeneration. The list and
 * its count share one PlatformSettlementBillListQueryDTO, and the regeneration check and
 * regeneration itself share PlatformSettlementBillDetailDTO, so one DTO can be passed to both.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.dto.platform.PlatformSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillListQueryDTO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillDetailVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillVO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface PlatformSettlementBillService extends IBaseService<Long, PlatformSettlementBillPO, IEntity,
        PlatformSettlementBillVO,PageQueryArgs,QueryArgs> {


    /**
     * 分销平台服务费账单流水（账单详情）
     * @param dto
     * @return
     */
    PlatformSettlementBillDetailVO queryDetail(PlatformSettlementBillDetailDTO dto);

    /**
     * 查询平台服务费账单详情列表（导出和页面展示）
     * @return
     */
    List<PlatformSettlementBillVO> queryListPage(PlatformSettlementBillListQueryDTO platformSettlementBillQueryDTO);

    /**
     * Counts rows for the same filter that queryListPage takes, so a page can be paired with its
     * total.
     */
    Integer queryListPageCount(PlatformSettlementBillListQueryDTO queryDTO);

    /**
     * 平台结算单（账单）审核/驳回
     *
     * @param id     账单主键ID
     * @param status 账单状态
     */
    void reviewBill(Long id, Integer status);

    void updatePlatformSettlementBill(PlatformSettlementBillPO po);

    /**
     * Declares a checked Exception, unlike the other methods here, so callers must catch or
     * rethrow it.
     */
    void generateSettlementBill(PlatformSettlementParamDTO platformSettlementParamDTO) throws Exception;

    /**
     * 判断账单是否可以重新生成
     * @param detailDTO
     * @return
     */
    Boolean booleanCanAgainCreate(PlatformSettlementBillDetailDTO detailDTO);

    /**
     * 重新生成账单（用于状态是计算失败的 账单）
     * @param detailDTO
     */
    void againCreate(PlatformSettlementBillDetailDTO detailDTO);
}
