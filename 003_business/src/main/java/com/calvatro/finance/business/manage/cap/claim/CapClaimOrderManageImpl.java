/*
 * Validates, creates, audits and looks up claim order records through one mapper, moving data
 * between the VO used by callers, the DTO used as a query filter and the PO written to the table.
 * A new claim is checked for required fields, turned into a PO that always starts awaiting audit
 * and awaiting payment, then inserted, and the stored values are copied back onto the caller's VO.
 * A single update is accepted only while the stored record is still awaiting audit. Lists are
 * paged in two ways: by limit fields set on the DTO, or by PageHelper wrapping the next query.
 */
package com.calvatro.finance.business.manage.cap.claim;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.account.warehouse.CapWarehouseAccountManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyExchangeRateManage;
import com.calvatro.finance.business.mapper.cap.CapClaimOrderPOMapper;
import com.calvatro.finance.model.constant.cap.ClaimConst;
import com.calvatro.finance.model.dto.cap.claim.CapClaimOrderDTO;
import com.calvatro.finance.model.po.cap.claim.CapClaimOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.claim.CapClaimOrderVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.project.support.session.SessionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CapClaimOrderManageImpl implements CapClaimOrderManage {
    Logger log = LoggerFactory.getLogger(CapClaimOrderManageImpl.class);
    /**
     * Every read and write in this class goes through this mapper; the injected beans hold no
     * per-request state.
     */
    @Autowired
    CapClaimOrderPOMapper capClaimOrderMapper;
    @Resource
    CapUserAccountManage userAccountManage;

    @Resource
    private CurrencyExchangeRateManage currencyManage;

    @Resource
    private CapWarehouseAccountManage capWarehouseAccountManage;

    @Override
    public void insertCapClaimOrderInfoWithTx(CapClaimOrderVO claimVO) throws Exception {
        //1.检查参数完整性
        if (
                null == claimVO.getClaimantId() ||
                        null == claimVO.getClaimSoOrder() ||
                        null == claimVO.getClaimantType() ||
                        null == claimVO.getApplyClaimAmount() ||
                        null == claimVO.getSysCode() ||
                        null == claimVO.getApplyCurrencyCode() ||
                        null == claimVO.getAcutalCurrencyCode()
                ) {
            // Every missing required field raises the same business code, so the error alone does
            // not say which field was absent.
            throw OdyExceptionFactory.businessException("060214");
        }
        //2.商户对仓库或配送商对商户的索赔，赔偿方必须填值
        if (null != claimVO.getClaimType() && (
                claimVO.getClaimType().equals(ClaimConst.ClaimType.MERCHANT2WMS.getValue()) ||
                        claimVO.getClaimType().equals(ClaimConst.ClaimType.DISTIBUTOR2MERCHANT.getValue()))
                ) {
            if (null == claimVO.getCompensatorId()) {
                throw OdyExceptionFactory.businessException("060214");
            }
        }
        //3.将VO转化成PO
        CapClaimOrderPO claimOrderPo = convertVo2PoObject(claimVO);
        //4.写入数据库，并将时间、对象等基本信息返回vo
        if (claimOrderPo != null) {
            capClaimOrderMapper.insertClaimInfo(claimOrderPo);
            // Copying back lets the caller see the generated id, the claim code, the initial
            // statuses and the create and apply times.
            BeanUtils.copyProperties(claimOrderPo, claimVO);
        }
    }


    @Override
    public void updateCapClaimOrderInfoWithTx(CapClaimOrderVO claimVO) throws Exception {
       //0.查询一次，看看这条记录是否有效
        //0.1查询该条
        CapClaimOrderDTO queryDTO = new CapClaimOrderDTO();
        queryDTO.setId(claimVO.getId());
        // The stored row is read first so the status check below runs against persisted data, not
        // against whatever the caller sent.
        CapClaimOrderPO queryResult = capClaimOrderMapper.queryClaimOrderInfoById(queryDTO);
        //0.2如果没找到
        if(queryResult == null ){
            throw OdyExceptionFactory.businessException("060215");
        }
        //0.3如果不是待审核状态
        if(queryResult.getStatus().intValue() !=ClaimConst.ClaimStatus.WAIT_AUDIT.getValue()  ){
            // Records that are not found and records already past the waiting state are rejected
            // with different codes, so a claim can be audited only once through this path.
            throw OdyExceptionFactory.businessException("060216");
        }
        //1.更新索赔单，状态、审核信息和审核人单独设置
        //1.1将VO转化成PO
        CapClaimOrderPO updateObj = new CapClaimOrderPO();
        // All matching properties come from the VO first; the audit fields after it are set
        // explicitly, and audit time and auditor are taken from the server clock and the session,
        // not from the request.
        BeanUtils.copyProperties(claimVO,updateObj);
        updateObj.setId(claimVO.getId());
        updateObj.setStatus(claimVO.getStatus());
        updateObj.setAuditRemark(claimVO.getAuditRemark());
        updateObj.setAuditTime(new Date());
        updateObj.setAuditLevelName(claimVO.getAuditLevelName());
        updateObj.setAuditLevel(claimVO.getAuditLevel());
        updateObj.setAuditUserId(SessionHelper.getUserId());
        updateObj.setAuditUsername(SessionHelper.getUsername());
        //1.2调用mapper更新索赔单
        capClaimOrderMapper.updateClaimInfoById(updateObj);
    }

    @Override
    public PagerResponseVO<CapClaimOrderVO> queryClaimOrderList(PagerRequestVO<CapClaimOrderVO> requestVO) throws Exception {
        //0.构造返回值和查询对象
        CapClaimOrderDTO queryObj = new CapClaimOrderDTO();
        // 时间格式处理
        CapClaimOrderVO queryVO = requestVO.getObj();
        // The bounds are written back onto the caller's VO, so the request object is changed as a
        // side effect before being copied into the filter.
        queryVO.setApplyTimeStart(FinDateUtils.getStartTimeOfDay(queryVO.getApplyTimeStart()));
        queryVO.setApplyTimeEnd(FinDateUtils.getEndTimeOfDay(queryVO.getApplyTimeEnd()));
        BeanUtils.copyProperties(queryVO, queryObj);
        //分页处理
        if (requestVO.getCurrentPage() != null) {
            int itemsPerPage = requestVO.getItemsPerPage();
            int start = Pagination.getStartItem(requestVO.getCurrentPage(), itemsPerPage);
            queryObj.setLimitClauseStart((long) start);
            queryObj.setLimitClauseCount((long) itemsPerPage);
        }

        List<CapClaimOrderVO> voList = new ArrayList<>();
        // A null or empty result leaves an empty list, never null, in the response.
        List<CapClaimOrderPO> queryResult = capClaimOrderMapper.queryClaimOrderList(queryObj);
        if (CollectionUtils.isNotEmpty(queryResult)) {
            for (CapClaimOrderPO claimOrder : queryResult) {
                CapClaimOrderVO claimOrderVO = convertClaimPo2VoObject(claimOrder);
                voList.add(claimOrderVO);
            }
        }

        // The total comes from a separate count query on the same filter object, so list and total
        // are two round trips.
        Integer totalCount = capClaimOrderMapper.countClaimOrderList(queryObj);
        PagerResponseVO<CapClaimOrderVO> pagerReturnObj = new PagerResponseVO<>();

        pagerReturnObj.setListObj(voList);
        pagerReturnObj.setTotal(totalCount);
        return pagerReturnObj;
    }


    @Override
    public CapClaimOrderVO queryClaimOrderInfoById(CapClaimOrderVO queryVO) throws Exception {
        // Only the id is copied into the filter; other fields on the VO do not narrow the lookup.
        CapClaimOrderDTO queryObj = new CapClaimOrderDTO();
        //0.构造查询
        queryObj.setId(queryVO.getId());
        //1.根据ID查询结果
        CapClaimOrderPO queryResult = capClaimOrderMapper.queryClaimOrderInfoById(queryObj);
        //2.将结果转成VO
        if (queryResult != null) {
            CapClaimOrderVO claimVO = convertClaimPo2VoObject(queryResult);
            return claimVO;
        }
        // A missing record returns null here, whereas the update method throws for the same case.
        return null;
    }

    @Override
    public PageResult<CapClaimOrderVO> queryClaimOrderList(CapClaimOrderVO claim) throws Exception {
        // As in the pager overload, the caller's VO is modified before it is copied into the query
        // DTO.
        claim.setApplyTimeStart(FinDateUtils.getStartTimeOfDay(claim.getApplyTimeStart()));
        claim.setApplyTimeEnd(FinDateUtils.getEndTimeOfDay(claim.getApplyTimeEnd()));
        //0.构造返回值和查询对象
        CapClaimOrderDTO queryObj = new CapClaimOrderDTO();
        BeanUtils.copyProperties(claim, queryObj);
        // PageHelper applies to the next query run on this thread, so startPage must stay
        // immediately before the mapper call with nothing in between.
        PageHelper.startPage(queryObj.getCurrentPage(), queryObj.getItemsPerPage());
        List<CapClaimOrderVO> voList = new ArrayList<>();
        // The cast works because PageHelper replaces the mapper's list with a Page that also
        // carries the total row count.
        Page<CapClaimOrderPO> page = (Page) capClaimOrderMapper.queryClaimOrderList(queryObj);
        if (CollectionUtils.isNotEmpty(page.getResult())) {
            for (CapClaimOrderPO tmpClaim : page.getResult()) {
                CapClaimOrderVO tmp = new CapClaimOrderVO();
                BeanUtils.copyProperties(tmpClaim, tmp);
                // Unlike the shared converter, this loop also fills the pay status text.
                tmp.setStatusText(ClaimConst.ClaimStatus.getNameByValue(tmp.getStatus()));
                tmp.setPayStatusText(ClaimConst.ClaimPayStatus.getNameByValue(tmp.getPayStatus()));
                //补全类型
                tmp.setCompensatorTypeText(ClaimConst.ClaimEntityType.getNameByValue(tmp.getCompensatorType()));
                tmp.setClaimantTypeText(ClaimConst.ClaimEntityType.getNameByValue(tmp.getClaimantType()));
                voList.add(tmp);
            }
        }
        PageResult<CapClaimOrderVO> pageResult = new PageResult<>();
        pageResult.setListObj(voList);
        // The long total is narrowed to int, which keeps its value only while the count fits in an
        // int.
        pageResult.setTotal((Integer) ((int) page.getTotal()));
        return pageResult;
    }


    @Override
    public Long sumClaimCount(CapClaimOrderDTO claim) throws Exception {
        // Uses the same count query as the pager list; the Integer result is unboxed before
        // widening to long.
        Long sumCount = (long) capClaimOrderMapper.countClaimOrderList(claim);
        return sumCount;
    }

    @Override
    public void transferClaimAmountFromMerchant2DistribuotrWithTx(CapClaimOrderVO claim) throws Exception {

    }

    @Override
    public void transferClaimAmountFromWMS2MerchantWithTx(CapClaimOrderVO claim) throws Exception {

    }

    @Override
    public void transferClaimAmount2WMSWithTx(CapClaimOrderVO claim) throws Exception {

    }

    /**
     * No id is set on these objects; the claim code is the only identifier copied, alongside the
     * status and audit fields. Audit time and auditor come from each VO rather than from the
     * session, unlike the single update. A null or empty list makes no mapper call.
     */
    @Override
    public void batchAuditMerchantClaimOrderWithTx(List<CapClaimOrderVO> claimList) throws Exception {
        //初始化对象
        List<CapClaimOrderPO> updateObjList = new ArrayList<>();
        //转换对象列表
        if (CollectionUtils.isNotEmpty(claimList)) {
            for (CapClaimOrderVO claimVO : claimList) {
                CapClaimOrderPO updateObj = new CapClaimOrderPO();
                updateObj.setStatus(claimVO.getStatus());
                updateObj.setAuditRemark(claimVO.getAuditRemark());
                updateObj.setAuditTime(claimVO.getAuditTime());
                updateObj.setAuditLevelName(claimVO.getAuditLevelName());
                updateObj.setAuditLevel(claimVO.getAuditLevel());
                updateObj.setClaimCode(claimVO.getClaimCode());
                updateObj.setAuditUserId(claimVO.getAuditUserId());
                updateObj.setAuditUsername(claimVO.getAuditUsername());
                updateObj.setAuditTime(claimVO.getAuditTime());

                updateObjList.add(updateObj);
            }
            //调用批量更新方法
            capClaimOrderMapper.batchAuditMerchantClaimInfo(updateObjList);
        }
    }

    /**
     * VO转化成PO
     *
     * @param claimVO
     * @return
     */
    private CapClaimOrderPO convertVo2PoObject(CapClaimOrderVO claimVO) throws Exception {
        CapClaimOrderPO insertObj = new CapClaimOrderPO();
        // The id is generated before the claim code is chosen, because one branch reuses it as the
        // code.
        Long id = DBAspect.getUUID();
        insertObj.setId(id);
        // Only this sys code gets a generated claim code equal to the id; any other source must
        // supply its own code or the insert fails.
        if ("1".equals(claimVO.getSysCode())) {
            insertObj.setClaimCode(String.valueOf(id));
        } else {
            //其他来源的单据，单号必须传
            if (claimVO.getClaimCode() == null) {
                throw OdyExceptionFactory.businessException("060214");
            } else {
                insertObj.setClaimCode(claimVO.getClaimCode());
            }
        }
        insertObj.setSysCode(claimVO.getSysCode());
        // These starting statuses are what the update method later requires before it lets an
        // audit go through.
        insertObj.setStatus(ClaimConst.ClaimStatus.WAIT_AUDIT.getValue());
        insertObj.setPayStatus(ClaimConst.ClaimPayStatus.WAIT_PAY.getValue());
        insertObj.setClaimType(claimVO.getClaimType());
        insertObj.setClaimantId(claimVO.getClaimantId());
        insertObj.setClaimantName(claimVO.getClaimantName());
        insertObj.setClaimantCode(claimVO.getClaimantCode());
        insertObj.setClaimantType(claimVO.getClaimantType());
        insertObj.setApplyClaimAmount(claimVO.getApplyClaimAmount());
        insertObj.setApplyCurrencyCode(claimVO.getApplyCurrencyCode());
        insertObj.setApplyTime(new Date());
        insertObj.setClaimReason(claimVO.getClaimReason());
        insertObj.setClaimRemark(claimVO.getClaimRemark());
        insertObj.setAttachFileListStr(claimVO.getAttachFileListStr());
        insertObj.setCompensatorId(claimVO.getCompensatorId());
        insertObj.setCompensatorName(claimVO.getCompensatorName());
        insertObj.setCompensatorCode(claimVO.getCompensatorCode());
        insertObj.setCompensatorType(claimVO.getCompensatorType());
        insertObj.setAcutalClaimAmount(claimVO.getAcutalClaimAmount());
        insertObj.setAcutalCurrencyCode(claimVO.getAcutalCurrencyCode());
        insertObj.setInExchangeRate(claimVO.getInExchangeRate());
        insertObj.setClaimSoOrder(claimVO.getClaimSoOrder());
        insertObj.setClaimSoItem(claimVO.getClaimSoItem());
        insertObj.setPackageCode(claimVO.getPackageCode());
        insertObj.setCreateTime(new Date());
        // New rows are stored as not deleted and tied to the company taken from the system
        // context.
        insertObj.setIsDeleted(0);
        insertObj.setCompanyId(SystemContext.getCompanyId());
        return insertObj;
    }

    @Override
    public void batchCreateClaimOrderListWithTx(List<CapClaimOrderPO> claimOrderlist) throws Exception {
        // The POs are handed to the mapper as given, with none of the checks or defaults the
        // single insert applies; a null or empty list is skipped.
        if (CollectionUtils.isNotEmpty(claimOrderlist)) {
            capClaimOrderMapper.batchInsertClaimInfo(claimOrderlist);
        }
    }

    /**
     * PO转化成VO
     *
     * @param claimOrder
     * @return
     */
    private CapClaimOrderVO convertClaimPo2VoObject(CapClaimOrderPO claimOrder) throws Exception {
        // Null in gives null out, so callers of the converter must handle a null result.
        if (claimOrder == null) {
            return null;
        }
        CapClaimOrderVO returnVo = new CapClaimOrderVO();
        BeanUtils.copyProperties(claimOrder, returnVo);
        returnVo.setAcutalClaimAmount(claimOrder.getAcutalClaimAmount());
        returnVo.setApplyClaimAmount(claimOrder.getApplyClaimAmount());
        returnVo.setInExchangeRate(claimOrder.getInExchangeRate());
        // Status and party-type texts are looked up from the stored codes; pay status text is not
        // set by this converter.
        returnVo.setStatusText(ClaimConst.ClaimStatus.getNameByValue(claimOrder.getStatus()));
        returnVo.setCompensatorTypeText(ClaimConst.ClaimEntityType.getNameByValue(returnVo.getCompensatorType()));
        returnVo.setClaimantTypeText(ClaimConst.ClaimEntityType.getNameByValue(returnVo.getClaimantType()));
        return returnVo;
    }
}
