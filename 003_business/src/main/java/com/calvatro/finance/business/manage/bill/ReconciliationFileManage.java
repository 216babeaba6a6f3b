package com.calvatro.finance.business.manage.bill;

import com.github.pagehelper.Page;
import com.calvatro.finance.model.dto.ReconciliationFileDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.bill.BillDetailVO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Rows of the downloaded payment reconciliation files (pay flows): matching them to order codes,
 * their check flag, and the back-office queries.
 */
public interface ReconciliationFileManage extends IBaseService<Long, ReconciliationFilePO, IEntity, ReconciliationFileVO, PageQueryArgs, QueryArgs> {

    /**
     * 按订单外部号匹配订单号：一页待回写订单号的流水
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByOutOrderNo(ParamsPageData baseParam);

    /**
     * 按外部流水号匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByOutsideNo(ParamsPageData baseParam);

    /**
     * 按支付宝流水号匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByZfbStreamNo(ParamsPageData baseParam);

    /**
     * 按支付宝流水号和费用类型匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByZfbStreamNoANDCostType(ParamsPageData baseParam);

    /**
     * 按商户订单号匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByMerchantOrderNo(ParamsPageData baseParam);

    /**
     * 回写订单号（按id）
     */
    void batchUpdateOrderWithTx(List<ReconciliationFilePO> updateList);

    /**
     * 一页待更新对账标识的流水
     */
    List<ReconciliationFilePO> getReconciliationFileCheckFlag(SoBaseParam baseParam);

    /**
     * 回写对账标识（按id）
     */
    void batchUpdateCheckFlagWithTx(List<ReconciliationFilePO> updateList);

    /**
     * 其他任务的收款流水分页
     */
    Page<ReconciliationFileVO> getOtherTaskPayBillList(PagerRequestVO<ReconciliationFileVO> requestVO);

    /**
     * 收款流水明细（一页）
     */
    List<ReconciliationFileVO> queryReconciliationFileList(BillDetailVO billDetailVO);

    /**
     * 收款流水明细条数
     */
    Integer queryReconciliationFileListCount(BillDetailVO billDetailVO);

    /**
     * 订单、任务的对账文件流水
     */
    List<ReconciliationFilePO> getReconciliationFilePOList(ReconciliationFileDTO reconciliationFileDTO);
}
