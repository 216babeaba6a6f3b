/*
 * Lists receipt-subject mapping rows in two paged variants that differ only in which mapper query
 * they run. Each one sets up PageHelper for the current thread and runs its mapper query. It then
 * converts the page's PO rows to ComReceiptSubjectVO with FinBeanUtils.transferObjectList and
 * wraps them, with the total, in a PagerResponseVO. The DTO carries both the filter and the page
 * number and size.
 */
package com.calvatro.finance.business.manage.common;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.common.ComReceiptSubjectMapper;
import com.calvatro.finance.model.dto.common.ComReceiptSubjectDTO;
import com.calvatro.finance.model.po.common.ComReceiptSubjectPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.stm.store.ComReceiptSubjectVO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paySubjectContrastManage")
public class ComReceiptSubjectManageImpl implements ComReceiptSubjectManage {

    @Autowired
    private ComReceiptSubjectMapper comReceiptSubjectMapper;

    @Override
    public PagerResponseVO<ComReceiptSubjectVO> selectByPageCondition(ComReceiptSubjectDTO paySubjectContrast) throws InvocationTargetException, IllegalAccessException, InstantiationException {
        // The DTO must be non-null, since its page fields are read at once. startPage binds to
        // this thread and pages only the next mapper query, so it must directly precede that call.
        PageHelper.startPage(paySubjectContrast.getCurrentPage(),paySubjectContrast.getItemsPerPage());
        Page<ComReceiptSubjectPO> result = (Page<ComReceiptSubjectPO>) comReceiptSubjectMapper.selectByPageCondition(paySubjectContrast);
        List<ComReceiptSubjectPO> paySubjectContrastList = result.getResult();
        // Errors from the reflective conversion surface as the checked reflection exceptions this
        // method declares.
        List<ComReceiptSubjectVO> paySubjectContrastVoList = FinBeanUtils.transferObjectList(paySubjectContrastList,ComReceiptSubjectVO.class);
        PagerResponseVO<ComReceiptSubjectVO> page = new PagerResponseVO<ComReceiptSubjectVO>();
        page.setListObj(paySubjectContrastVoList);
        // Page.getTotal is a long, and it is narrowed to the int that PagerResponseVO takes.
        page.setTotal((int) result.getTotal());
        return page;
    }

    @Override
    public PagerResponseVO<ComReceiptSubjectVO> selectPaymentByPageCondition(ComReceiptSubjectDTO paySubjectContrast) throws InvocationTargetException, IllegalAccessException, InstantiationException {
        // Same flow as selectByPageCondition, but it runs the mapper's payment query with the same
        // paging and conversion.
        PageHelper.startPage(paySubjectContrast.getCurrentPage(),paySubjectContrast.getItemsPerPage());
        Page<ComReceiptSubjectPO> result = (Page<ComReceiptSubjectPO>) comReceiptSubjectMapper.selectPaymentByPageCondition(paySubjectContrast);
        List<ComReceiptSubjectPO> paySubjectContrastList = result.getResult();
        List<ComReceiptSubjectVO> paySubjectContrastVoList = FinBeanUtils.transferObjectList(paySubjectContrastList,ComReceiptSubjectVO.class);
        PagerResponseVO<ComReceiptSubjectVO> page = new PagerResponseVO<ComReceiptSubjectVO>();
        page.setListObj(paySubjectContrastVoList);
        page.setTotal((int) result.getTotal());
        return page;
    }
}
