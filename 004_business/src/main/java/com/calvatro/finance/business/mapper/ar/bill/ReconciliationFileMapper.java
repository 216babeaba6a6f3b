/*
 * Reconciliation statement lines, keyed by Long on top of BaseJdbcMapper. The queryUpdateOrderCode
 * reads take a ParamsPageData page, and each one looks up order codes by a different key for the
 * caller to write back. The check-flag read works on a SoBaseParam in the same way. Other methods
 * fetch the lines of a task by stream number, page ids by time, read other tasks' pay bills and
 * DTO-filtered POs, and list a detail page with its count.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.ReconciliationFileDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.bill.BillDetailVO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 对账流水文件 Mapper
 */
public interface ReconciliationFileMapper extends BaseJdbcMapper<ReconciliationFilePO, Long> {
    List<ReconciliationFilePO> queryDerailPO(@Param("taskId") Long taskId, @Param("zfbStreamNos") List<String> zfbStreamNos);

    List<Long> getIdByTimePage(ManualCheckTaskVO query);

    /**
     * 按订单外部号匹配订单号：一页尚无订单号且已能匹配的流水（id + 匹配到的 orderCode）
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByOutOrderNo(ParamsPageData params);

    /**
     * 按流水外部单号匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByOutsideNo(ParamsPageData params);

    /**
     * 按支付流水号匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByZfbStreamNo(ParamsPageData params);

    /**
     * 按支付流水号和费用类型匹配订单号（补偿）
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByZfbStreamNoANDCostType(ParamsPageData params);

    /**
     * 按商户订单号匹配订单号
     */
    List<ReconciliationFilePO> queryUpdateOrderCodeByMerchantOrderNo(ParamsPageData params);

    /**
     * 一页待置对账一致标识的流水（id + checkFlag）
     */
    List<ReconciliationFilePO> getReconciliationFileCheckFlag(SoBaseParam params);

    List<ReconciliationFileVO> getOtherTaskPayBillList(ReconciliationFileVO query);

    /**
     * Pairs with queryReconciliationFileListCount on the same BillDetailVO: this call gives the
     * page rows and that one gives the total.
     */
    List<ReconciliationFileVO> queryReconciliationFileList(BillDetailVO query);

    Integer queryReconciliationFileListCount(BillDetailVO query);

    List<ReconciliationFilePO> getReconciliationFilePOList(ReconciliationFileDTO query);
}
