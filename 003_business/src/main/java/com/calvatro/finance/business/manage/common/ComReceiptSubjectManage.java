package com.calvatro.finance.business.manage.common;

import com.calvatro.finance.model.dto.common.ComReceiptSubjectDTO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.stm.store.ComReceiptSubjectVO;

/**
 * 支付租户科目对照
 */
public interface ComReceiptSubjectManage {
    /**
     * 根据查询参数分页查询支付租户科目对照列表
     * @param paySubjectContrast  支付租户科目对照数据传输对象
     * @return 分页列表
     */
    PagerResponseVO<ComReceiptSubjectVO> selectByPageCondition(ComReceiptSubjectDTO paySubjectContrast) throws Exception;

    /**
     * 支付渠道科目对照
     * @param paySubjectContrast
     * @return
     * @throws Exception
     */
    PagerResponseVO<ComReceiptSubjectVO> selectPaymentByPageCondition(ComReceiptSubjectDTO paySubjectContrast) throws Exception;
}
