/*
 * Builds paged merchant invoicing report rows and a summed row from the day-level mapper, and
 * passes write requests for that report straight to the mapper. Both list methods check the pager
 * request, start PageHelper paging, copy the query DTO into a PO and normalise the merchant
 * filter. They then run one mapper query and convert each returned PO back into a DTO with display
 * strings added. When the query's change-zero flag is set, begin and end figures are zeroed on
 * every row and on the sum. The injected mapper is the only state the methods share.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.rep.invoicing.RepMerchantInvoicingDayPOMapper;
import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepMerchantInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepMerchantInvoicingDayPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repMerchantInvoicingManage")
public class RepMerchantInvoicingManageImpl implements RepMerchantInvoicingManage {

  /**
   * Spring-injected mapper through which every read and write in this class reaches the merchant
   * invoicing day data.
   */
  @Autowired
  RepMerchantInvoicingDayPOMapper repMerchantInvoicingDayMapper;

  private static final transient Logger log = LogUtils.getLogger(RepMerchantInvoicingManageImpl.class);

  /**
   * Returns one page of aggregated rows for the requested date range. Throws a business exception
   * when the request or its query object is missing, or when either paging field is null.
   */
  @Override
  public PageResult<RepMerchantInvoicingDayDTO> selectMerchantInvoicingTotalList(PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) throws Exception {
    PageResult<RepMerchantInvoicingDayDTO> pageResult = new PageResult<>();
    RepMerchantInvoicingDayPO invoicingDay = new RepMerchantInvoicingDayPO();
    List<RepMerchantInvoicingDayDTO> invoicingDayList = new ArrayList<>();
    if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
      throw OdyExceptionFactory.businessException("060045");
    }
    if (pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
      throw OdyExceptionFactory.businessException("060084");
    }
    RepMerchantInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
    // PageHelper pages the next query run on this thread, so the mapper call below must stay the
    // first query after this line; another query placed in between would be paged instead.
    PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());

    invoicingDay = FinBeanUtils.transferObject(queryDTO, RepMerchantInvoicingDayPO.class);
    // An empty merchant list is replaced with null, so the mapper receives the same value for an
    // empty list as for an absent one.
    if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())) {
      invoicingDay.setMerchantIds(null);
    }
    // Built once because every aggregated row covers the same requested range: both dates are
    // formatted and joined as "start-end".
    String reportDateStr = DateUtil.getFormatDate(invoicingDay.getReportDateStart()) + "-" + DateUtil.getFormatDate(invoicingDay.getReportDateEnd());
    // The cast holds because PageHelper returns a Page carrying both this page's rows and the
    // total match count.
    Page<RepMerchantInvoicingDayPO> page1 = (Page) repMerchantInvoicingDayMapper.selectTotalByParam(invoicingDay);
    if (!CollectionUtils.isEmpty(page1.getResult())) {
      for (RepMerchantInvoicingDayPO po : page1.getResult()) {
        RepMerchantInvoicingDayDTO invoicingDayDTO = new RepMerchantInvoicingDayDTO();
        invoicingDayDTO = FinBeanUtils.transferObject(po, RepMerchantInvoicingDayDTO.class);
        invoicingDayDTO.setReportDateStr(reportDateStr);
        if (invoicingDayDTO.getGrossRate() != null) {
          // Turns the fraction into a percent label with two decimals, rounding half up: 0.12345
          // becomes 12.345, then 12.35, giving "12.35%".
          invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
        }
        // 期间变化为“零”标识位为true时，期初和期末数全为0
        if(pagerRequestVO.getObj().isChangeZeroFlag()){
           // Only the begin and end amounts and counts are cleared; every other field copied from
           // the row keeps its value.
           invoicingDayDTO.setBeginAmountWithoutTax(BigDecimal.ZERO);
           invoicingDayDTO.setBeginAmountWithTax(BigDecimal.ZERO);
           invoicingDayDTO.setBeginCount(BigDecimal.ZERO);
           invoicingDayDTO.setEndAmountWithoutTax(BigDecimal.ZERO);
           invoicingDayDTO.setEndAmountWithTax(BigDecimal.ZERO);
           invoicingDayDTO.setEndCount(BigDecimal.ZERO);
        }

        invoicingDayList.add(invoicingDayDTO);
      }
    }
    pageResult.setListObj(invoicingDayList);
    // The total is the full match count reported by PageHelper, not the size of this page, and is
    // narrowed to int.
    pageResult.setTotal((int) page1.getTotal());
    return pageResult;
  }

  /**
   * Same checks and flow as the total list, but runs the detail query and labels each row with its
   * own report date instead of the requested range.
   */
  @Override
  public PageResult<RepMerchantInvoicingDayDTO> selectMerchantInvoicingDetailList(PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) throws Exception {
    PageResult<RepMerchantInvoicingDayDTO> pageResult = new PageResult<>();
    RepMerchantInvoicingDayPO invoicingDay = new RepMerchantInvoicingDayPO();
    List<RepMerchantInvoicingDayDTO> invoicingDayList = new ArrayList<>();
    if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
      throw OdyExceptionFactory.businessException("060045");
    }
    if (pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
      throw OdyExceptionFactory.businessException("060084");
    }
    RepMerchantInvoicingDayDTO queryDTO = pagerRequestVO.getObj();
    PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());

    invoicingDay = FinBeanUtils.transferObject(queryDTO, RepMerchantInvoicingDayPO.class);
    if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())) {
      invoicingDay.setMerchantIds(null);
    }
    Page<RepMerchantInvoicingDayPO> page1 = (Page) repMerchantInvoicingDayMapper.selectDetailByParam(invoicingDay);
    if (!CollectionUtils.isEmpty(page1.getResult())) {
      for (RepMerchantInvoicingDayPO po : page1.getResult()) {
        RepMerchantInvoicingDayDTO invoicingDayDTO = new RepMerchantInvoicingDayDTO();
        invoicingDayDTO = FinBeanUtils.transferObject(po, RepMerchantInvoicingDayDTO.class);
        invoicingDayDTO.setReportDateStr(DateUtil.getFormatDate(invoicingDayDTO.getReportDate()));
        if (invoicingDayDTO.getGrossRate() != null) {
          invoicingDayDTO.setGrossRateStr(invoicingDayDTO.getGrossRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
        }
        // 期间变化为“零”标识位为true时，期初和期末数全为0
        if(pagerRequestVO.getObj().isChangeZeroFlag()){
           invoicingDayDTO.setBeginAmountWithoutTax(BigDecimal.ZERO);
           invoicingDayDTO.setBeginAmountWithTax(BigDecimal.ZERO);
           invoicingDayDTO.setBeginCount(BigDecimal.ZERO);
           invoicingDayDTO.setEndAmountWithoutTax(BigDecimal.ZERO);
           invoicingDayDTO.setEndAmountWithTax(BigDecimal.ZERO);
           invoicingDayDTO.setEndCount(BigDecimal.ZERO);
        }
        invoicingDayList.add(invoicingDayDTO);
      }
    }
    pageResult.setListObj(invoicingDayList);
    pageResult.setTotal((int) page1.getTotal());
    return pageResult;
  }

  /**
   * Returns the summed figures for the filter, always limited to the current company from
   * SystemContext and to rows with isDeleted 0. A null record applies no other filter, and a null
   * mapper result yields an empty DTO rather than null.
   */
  @Override
  public RepMerchantInvoicingDayDTO sumMerchantInvoicing(RepMerchantInvoicingDayDTO record) throws Exception {
    RepMerchantInvoicingDayPO invoicingDay = new RepMerchantInvoicingDayPO();
    RepMerchantInvoicingDayDTO invoicingDayDTO = new RepMerchantInvoicingDayDTO();
    if (record != null) {
      invoicingDay = FinBeanUtils.transferObject(record, RepMerchantInvoicingDayPO.class);
    }
    invoicingDay.setCompanyId(SystemContext.getCompanyId());
    if (CollectionUtils.isEmpty(invoicingDay.getMerchantIds())) {
      invoicingDay.setMerchantIds(null);
    }
    invoicingDay.setCompanyId(SystemContext.getCompanyId());
    invoicingDay.setIsDeleted(Integer.valueOf("0"));
    RepMerchantInvoicingDayPO po = repMerchantInvoicingDayMapper.sumMerchantInvoicingAmount(invoicingDay);
    // Zeroing is applied to the PO before conversion, and only when a record was given with the
    // flag set, so a null record never zeroes the sum.
    if(po != null && record != null && record.isChangeZeroFlag()){
       po.setBeginAmountWithoutTax(BigDecimal.ZERO);
       po.setBeginAmountWithTax(BigDecimal.ZERO);
       po.setBeginCount(BigDecimal.ZERO);
       po.setEndAmountWithoutTax(BigDecimal.ZERO);
       po.setEndAmountWithTax(BigDecimal.ZERO);
       po.setEndCount(BigDecimal.ZERO);
    }
    if (po != null) {
      invoicingDayDTO = FinBeanUtils.transferObject(po, RepMerchantInvoicingDayDTO.class);
    }
    return invoicingDayDTO;
  }

  /**
   * This and the following write methods pass the DTO unchanged to the matching mapper statement,
   * with no checks or conversion.
   */
  @Override
  public void deleteRepMerchantInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    repMerchantInvoicingDayMapper.deleteRepMerchantInvoicingByParameter(dto);
  }

  @Override
  public void saveRepMerchantInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    repMerchantInvoicingDayMapper.insertRepMerchantInvoicingByParameter(dto);
  }

  @Override
  public void updateRepMerchantInvoicingChangeInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    repMerchantInvoicingDayMapper.updateRepMerchantInvoicingChangeInfoByParameter(dto);
  }

  @Override
  public void updateRepMerchantInvoicingBeginningInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    repMerchantInvoicingDayMapper.updateRepMerchantInvoicingBeginningInfoByParameter(dto);
  }

  @Override
  public void updateRepMerchantInvoicingEndInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    repMerchantInvoicingDayMapper.updateRepMerchantInvoicingEndInfoByParameter(dto);
  }

  @Override
  public void updateRepMerchantInvoicingGrossInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception {
    repMerchantInvoicingDayMapper.updateRepMerchantInvoicingGrossInfoByParameter(dto);
  }
}
