/*
 * Serves paged lookups of withdrawal records for the company taken from SystemContext, in two
 * forms: the general withdrawal list and the tax-invoice withdrawal list. Each list method turns a
 * paged request VO into a WithdrawDTO and passes it to the matching query method. That method
 * builds a WithdrawManagePO filter limited to the company and to rows with isDeleted 0, then runs
 * a paged select and an unpaged count through WithdrawManageMapper. The list method then converts
 * each PO into a WithdrawVO, filling dictionary texts and formatted time strings.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.manage.common.audit.AuditConfigManage;
import com.calvatro.finance.business.mapper.cap.withdraw.WithdrawManageMapper;
import com.calvatro.finance.model.dto.commission.WithdrawDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.commission.WithdrawManagePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.WithdrawVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.InputDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered as the Spring bean "withdrawQueryManage". Its fields are only injected collaborators,
 * so each call reads its company scope from SystemContext rather than from instance state.
 */
@Service("withdrawQueryManage")
public class WithdrawQueryManageImpl  implements WithdrawQueryManage {
    private static final transient Logger logger= LogUtils.getLogger(WithdrawQueryManageImpl.class);

    /**
     * Backs every database read here: the tax path uses selectAllTaxByExample and
     * selectCountTaxByExample, and the general path uses selectAllByExample and
     * selectCountwithdrawByExample.
     */
    @Autowired
    private WithdrawManageMapper withdrawManageMapper;

    @Resource(name = "withDrawDataValidate")
    private WithdrawDataValidate withdrawDataValidate;

    @Resource(name = "withdrawConfigManage")
    private WithdrawConfigManage withdrawConfigManage;

    @Resource(name = "auditConfigManage")
    private AuditConfigManage auditConfigManage;

    /**
     * 查询税务发票列表-根据条件查询
     * @param withdrawDTO
     * @return
     * @throws FinanceException
     * @throws SQLException
     */
    @Override
    public PageResult<WithdrawManagePO> distributorWithdrawTaxQuery(WithdrawDTO withdrawDTO) throws FinanceException,SQLException {
        // The company id comes from SystemContext and is set on the filter after the bean copy, so
        // it replaces whatever company value the copy produced.
        Long companyId = SystemContext.getCompanyId();

        WithdrawManagePO withdrawManage = FinBeanUtils.transferObject(withdrawDTO,WithdrawManagePO.class);
        // The ID and status lists are set only when non-empty, so a null or empty list leaves the
        // filter field as the bean copy left it.
        if(!CollectionUtils.isEmpty(withdrawDTO.getWithdrawManageIdList())){
            withdrawManage.setWithdrawManageIdList(withdrawDTO.getWithdrawManageIdList());
        }
        if(!CollectionUtils.isEmpty(withdrawDTO.getWithdrawStatuList())){
            withdrawManage.setWithdrawStatuList(withdrawDTO.getWithdrawStatuList());
        }
        // A page size of zero or less skips the limit fields, so the select returns every matching
        // row. Otherwise the offset comes from Pagination.getStartItem, using the current page and
        // the page size.
        if (withdrawDTO.getItemsPerPage() > 0) {
            int itemsPerPage=withdrawDTO.getItemsPerPage();
            int start= Pagination.getStartItem(withdrawDTO.getCurrentPage(),itemsPerPage);
            withdrawManage.setLimitClauseStart( (long) start);
            withdrawManage.setLimitClauseCount( (long) itemsPerPage );
        }
        withdrawManage.setCompanyId(companyId);
        withdrawManage.setIsDeleted(0);
        PageResult<WithdrawManagePO> resultList = new PageResult<WithdrawManagePO>();
        List<WithdrawManagePO> withdrawManageList = withdrawManageMapper.selectAllTaxByExample(withdrawManage, Boolean.FALSE);
        // The same filter object is reused for the count, so the limit must be cleared after the
        // select and before the count. Without this, the total would cover only the current page.
        withdrawManage.setLimitClauseStart(null);
        withdrawManage.setLimitClauseCount(null);
        int count=withdrawManageMapper.selectCountTaxByExample(withdrawManage,false);
        resultList.setListObj(withdrawManageList);
        // The total is the unpaged count, not the list size, so callers can compute the page count
        // from it.
        resultList.setTotal(count);
        return resultList;
    }

    /**
     * 查询提现列表
     *
     * @return
     * @param requestVO
     * @throws Exception
     */
    @Override
    public PagerResponseVO<WithdrawVO> distributorWithdrawQueryList(PagerRequestVO<WithdrawVO> requestVO) throws FinanceException, SQLException, BusinessException {
        //返回结果
        PagerResponseVO<WithdrawVO> pagerResponseVO = new PagerResponseVO<>();
        // The request's obj may be null; in that case an empty WithdrawDTO is used, and only
        // paging and the company scope narrow the query.
        WithdrawVO withdrawRequestVO = requestVO.getObj();
        InputDTO<WithdrawDTO> inputDTO = new InputDTO<>();
        inputDTO.setCompanyId(SystemContext.getCompanyId());
        // Wraps inputDTO, which carries the context company id; the DTO set as its data below is
        // the same object later handed to distributorWithdrawQuery.
        CommonInputDTO<WithdrawDTO> commonInputDTO = CommonInputDTO.commonInputDTO(inputDTO);
        WithdrawDTO withdrawDTO = new WithdrawDTO();
        if(withdrawRequestVO != null){
            withdrawDTO = FinBeanUtils.transferObject(withdrawRequestVO, WithdrawDTO.class);
        }
        // Paging values from the request are set after the bean copy, so they replace any paging
        // values copied from the VO.
        withdrawDTO.setItemsPerPage(requestVO.getItemsPerPage());
        withdrawDTO.setCurrentPage(requestVO.getCurrentPage());
        commonInputDTO.setData(withdrawDTO);
        PageResult<WithdrawManagePO> pageResult = distributorWithdrawQuery(commonInputDTO.getData());
        // When the result is null or empty, the response is returned with its list and total never
        // set.
        if(pageResult != null && pageResult.getListObj() != null && pageResult.getListObj().size()>0){
            List<WithdrawVO> withdrawList = new ArrayList<WithdrawVO>();
            for(WithdrawManagePO withdrawManage : pageResult.getListObj()){
                // Each PO is copied into a fresh VO. transferStatus is then set explicitly, and
                // FinModelUtils.transferDBLongToStr runs on both objects once the copy is done.
                WithdrawVO withdrawTemp = FinBeanUtils.transferObject(withdrawManage,WithdrawVO.class);
                withdrawTemp.setTransferStatus(withdrawManage.getTransferStatus());
                FinModelUtils.transferDBLongToStr(withdrawManage,withdrawTemp);

                // 支付方式文本
                if(withdrawTemp.getPayType() != null){
                    // The "payType" dictionary turns the stored code into display text.
                    withdrawTemp.setPayTypeText(DictionaryUtil.getDicValue("payType", withdrawTemp.getPayType()));
                }

                //提现状态
                if(withdrawTemp.getWithdrawStatus() != null){
                    withdrawTemp.setWithdrawStatusText(DictionaryUtil.getDicValue("withdrawStatus", withdrawTemp.getWithdrawStatus()));
                    // For status 0, the audit level name is inserted after the first character of
                    // the status text; for example, "ABC" with level name "L2" becomes "AL2BC".
                    // The StringBuffer constructor needs non-null text, and insert at index 1
                    // needs the text to be at least one character long. A null level name inserts
                    // "null".
                    if(0 == withdrawTemp.getWithdrawStatus()){
                        StringBuffer result = new StringBuffer(withdrawTemp.getWithdrawStatusText()).insert(1, withdrawTemp.getAuditLevelName());
                        withdrawTemp.setWithdrawStatusText(result.toString());
                    }
                }

                // 申请时间
                if(withdrawTemp.getApplyTime() != null){
                    // Apply and pay times are formatted with FinDateUtils only when present;
                    // otherwise their string fields stay unset.
                    withdrawTemp.setApplyTimeStr(FinDateUtils.transferDateTimeStr(withdrawTemp.getApplyTime()));
                }

                // 支付成功时间
                if(withdrawTemp.getPayTime() != null){
                    withdrawTemp.setPayTimeStr(FinDateUtils.transferDateTimeStr(withdrawTemp.getPayTime()));
                }

                withdrawList.add(withdrawTemp);
            }

            pagerResponseVO.setListObj(withdrawList);
            // The total comes from the count query, so it spans all pages, not just the rows
            // converted here.
            pagerResponseVO.setTotal(pageResult.getTotal());
        }

        return pagerResponseVO;
    }

    /**
     * 查询税务发票提现列表
     *
     * @return
     * @param requestVO
     * @throws Exception
     */
    @Override
    public PagerResponseVO<WithdrawVO> distributorWithdrawTaxQueryList(PagerRequestVO<WithdrawVO> requestVO) throws Exception {
        //返回结果
        PagerResponseVO<WithdrawVO> pagerResponseVO = new PagerResponseVO<>();
        WithdrawVO withdrawRequestVO = requestVO.getObj();
        InputDTO<WithdrawDTO> inputDTO = new InputDTO<>();
        inputDTO.setCompanyId(SystemContext.getCompanyId());
        CommonInputDTO<WithdrawDTO> commonInputDTO = CommonInputDTO.commonInputDTO(inputDTO);
        WithdrawDTO withdrawDTO = new WithdrawDTO();
        if(withdrawRequestVO != null){
            withdrawDTO = FinBeanUtils.transferObject(withdrawRequestVO, WithdrawDTO.class);
        }
        withdrawDTO.setItemsPerPage(requestVO.getItemsPerPage());
        withdrawDTO.setCurrentPage(requestVO.getCurrentPage());
        commonInputDTO.setData(withdrawDTO);
        // Calls the tax query with the DTO directly. The conversion below matches the general
        // list, except that it fills business type text and leaves apply time unformatted.
        PageResult<WithdrawManagePO> pageResult = distributorWithdrawTaxQuery(withdrawDTO);
        if(pageResult != null && pageResult.getListObj() != null && pageResult.getListObj().size()>0){
            List<WithdrawVO> withdrawList = new ArrayList<WithdrawVO>();
            for(WithdrawManagePO withdrawManage : pageResult.getListObj()){
                WithdrawVO withdrawTemp = FinBeanUtils.transferObject(withdrawManage,WithdrawVO.class);
                withdrawTemp.setTransferStatus(withdrawManage.getTransferStatus());
                FinModelUtils.transferDBLongToStr(withdrawManage,withdrawTemp);

                // 支付方式文本
                if(withdrawTemp.getPayType() != null){
                    withdrawTemp.setPayTypeText(DictionaryUtil.getDicValue("payType", withdrawTemp.getPayType()));
                }

                //提现状态
                if(withdrawTemp.getWithdrawStatus() != null){
                    withdrawTemp.setWithdrawStatusText(DictionaryUtil.getDicValue("withdrawStatus", withdrawTemp.getWithdrawStatus()));
                    if(0 == withdrawTemp.getWithdrawStatus()){
                        // Applies the same first-character insertion of the audit level name for
                        // status 0 as the general list, under the same non-empty text
                        // precondition.
                        StringBuffer result = new StringBuffer(withdrawTemp.getWithdrawStatusText()).insert(1, withdrawTemp.getAuditLevelName());
                        withdrawTemp.setWithdrawStatusText(result.toString());
                    }
                }

                //业务类型
                if(withdrawTemp.getBusinessType() != null){
                    // Business type text comes from the "distributorTaxBusinessType" dictionary
                    // and is filled only on this tax path.
                    withdrawTemp.setBusinessTypeText(DictionaryUtil.getDicValue("distributorTaxBusinessType", withdrawTemp.getBusinessType()));
                }

                // 支付成功时间
                if(withdrawTemp.getPayTime() != null){
                    withdrawTemp.setPayTimeStr(FinDateUtils.transferDateTimeStr(withdrawTemp.getPayTime()));
                }

                withdrawList.add(withdrawTemp);
            }

            pagerResponseVO.setListObj(withdrawList);
            // As in the general list, the total reflects the unpaged tax count rather than the
            // size of this page.
            pagerResponseVO.setTotal(pageResult.getTotal());
        }

        return pagerResponseVO;
    }

    /**
     * 查询提现列表
     * @param withdrawDTO
     * @return
     * @throws FinanceException
     * @throws SQLException
     */
    @Override
    public PageResult<WithdrawManagePO> distributorWithdrawQuery(WithdrawDTO withdrawDTO) throws FinanceException,SQLException {
        // Builds the filter exactly as distributorWithdrawTaxQuery does; only the two mapper
        // statements differ.
        Long companyId = SystemContext.getCompanyId();

        WithdrawManagePO withdrawManage = FinBeanUtils.transferObject(withdrawDTO,WithdrawManagePO.class);
        if(!CollectionUtils.isEmpty(withdrawDTO.getWithdrawManageIdList())){
            withdrawManage.setWithdrawManageIdList(withdrawDTO.getWithdrawManageIdList());
        }
        if(!CollectionUtils.isEmpty(withdrawDTO.getWithdrawStatuList())){
            withdrawManage.setWithdrawStatuList(withdrawDTO.getWithdrawStatuList());
        }
        if (withdrawDTO.getItemsPerPage() > 0) {
            int itemsPerPage=withdrawDTO.getItemsPerPage();
            int start= Pagination.getStartItem(withdrawDTO.getCurrentPage(),itemsPerPage);
            withdrawManage.setLimitClauseStart( (long) start);
            withdrawManage.setLimitClauseCount( (long) itemsPerPage );
        }
        withdrawManage.setCompanyId(companyId);
        withdrawManage.setIsDeleted(0);
        PageResult<WithdrawManagePO> resultList = new PageResult<WithdrawManagePO>();
        // The general select, paged by the limit fields set above when the page size is positive.
        List<WithdrawManagePO> withdrawManageList = withdrawManageMapper.selectAllByExample(withdrawManage, Boolean.FALSE);
        withdrawManage.setLimitClauseStart(null);
        withdrawManage.setLimitClauseCount(null);
        // Runs after the limit fields are cleared, so it counts every matching non-deleted row for
        // the company.
        int count=withdrawManageMapper.selectCountwithdrawByExample(withdrawManage,false);
        resultList.setListObj(withdrawManageList);
        resultList.setTotal(count);
        return resultList;
    }

}
