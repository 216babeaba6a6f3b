/*
 * Reads user fund-account operation logs through CapUserAccountLogMapper. The paged method copies
 * the DTO filter into a PO and adjusts its transaction-time bounds. It then queries under a
 * PageHelper page and converts each row back to a DTO with display texts. The list method runs the
 * same mapper query capped at 1000 rows and returns the POs unchanged.
 */
package com.calvatro.finance.business.manage.account.user;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.account.CapUserAccountLogMapper;
import com.calvatro.finance.model.constant.account.BusinessTypeConst;
import com.calvatro.finance.model.constant.account.OrderTypeConst;
import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户资金账户操作日志实现类
 */
@Service("capUserAccountLogManage")
public class CapUserAccountLogManageImpl implements CapUserAccountLogManage {

  @Autowired
  private CapUserAccountLogMapper capUserAccountLogMapper;


  private static final Logger logger = LoggerFactory.getLogger(CapUserAccountLogManageImpl.class);

  @Override
  public PagerResponseVO<CapUserAccountLogDTO> queryUserAccountLogList(PagerRequestVO<CapUserAccountLogDTO> requestVO) throws Exception {
    // Without both paging values no query runs, and the method returns null instead of an empty
    // response.
    if (requestVO.getCurrentPage()!=null&&requestVO.getItemsPerPage()!=null) {
      // Must come right before the mapper query below, since PageHelper applies the thread-bound
      // page only to the next query.
      PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
      CapUserAccountLogPO query= FinBeanUtils.transferObject(requestVO.getObj(),CapUserAccountLogPO.class);
      // Both bounds are passed through FinDateUtils before the query, so the mapper filters on the
      // adjusted range rather than on the caller's raw values.
      query.setTransTimeStart(FinDateUtils.getStartTimeOfDay(query.getTransTimeStart()));
      query.setTransTimeEnd(FinDateUtils.getEndTimeOfDay(query.getTransTimeEnd()));
      Page<CapUserAccountLogPO> pageResult = (Page<CapUserAccountLogPO>) capUserAccountLogMapper.queryCapUserAccountLogList(query);
      PagerResponseVO<CapUserAccountLogDTO> pagerResponseVO=new PagerResponseVO<>();
      // An empty page leaves the response with neither list nor total set.
      if (pageResult!=null&& CollectionUtils.isNotEmpty(pageResult.getResult())){
        List<CapUserAccountLogDTO> resultList=new ArrayList<>();
        for (CapUserAccountLogPO result:pageResult.getResult()){
          CapUserAccountLogDTO resultDTO= FinBeanUtils.transferObject(result,CapUserAccountLogDTO.class);
          resultDTO.setTransTimeText(FinDateUtils.transferDateTimeStr(resultDTO.getTransTime()));
          resultDTO.setBusinessTypeText(BusinessTypeConst.getBusinessTypeText(resultDTO.getBusinessType()));
          resultDTO.setSourceOrderTypeText(OrderTypeConst.getOrderTypeText(resultDTO.getSourceOrderType()));
          resultDTO.setBalanceTypeText(DictionaryUtil.getDicValue("balanceType",resultDTO.getBalanceType()));
          resultDTO.setOperationTypeText(DictionaryUtil.getDicValue("directText",resultDTO.getOperationType()));
          // The amount text is the direction symbol from the dictionary followed by the amount
          // rounded half-up to two places, e.g. 0.005 becomes 0.01.
          resultDTO.setTransAmountText(DictionaryUtil.getDicValue("directSymbol",resultDTO.getOperationType())+ resultDTO.getTransAmount().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
          resultList.add(resultDTO);
        }
        pagerResponseVO.setListObj(resultList);
        pagerResponseVO.setTotal(((Long)pageResult.getTotal()).intValue());
      }
      return pagerResponseVO;
    }
    return null;
  }

  @Override
  public List<CapUserAccountLogPO> queryUserAccountLogList(CapUserAccountLogPO capUserAccountLog) throws Exception {
    // Limits the query to the first 1000 rows. It also makes the mapper return a Page, which the
    // cast below relies on.
    PageHelper.startPage(1,1000);
    Page<CapUserAccountLogPO> page = (Page<CapUserAccountLogPO>) capUserAccountLogMapper.queryCapUserAccountLogList(capUserAccountLog);
    return page.getResult();
  }
}
