package com.calvatro.finance.business.manage.fin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.fin.so.RepSoDeliversMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoDeliversMapper;
import com.calvatro.finance.model.dto.fin.QueryCheckDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.RepSoDeliversPO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversSizeVO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.InputDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.merchant.ChannelService;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("repSoDeliversService")
public class RepSoDeliversServiceImpl extends
        OdyEntityService<RepSoDeliversPO, RepSoDeliversVO, PageQueryArgs, QueryArgs, RepSoDeliversMapper> implements
        RepSoDeliversService {
    /**
     * Only this orderFinish value survives filter normalisation; every other non-null value is
     * replaced by null before the mapper sees the map.
     */
    private static final String FINISHED = "1";

    @Resource
    private RepSoDeliversMapper repSoDeliversMapper;

    @Resource
    ChannelService channelService;

    /**
     * Supplies the mapper that the inherited OdyEntityService operations run against.
     */
    @Override
    protected RepSoDeliversMapper getMapper() {
        return repSoDeliversMapper;
    }

    @Override
    public Long getCountBySoType(Integer soType) {
        return repSoDeliversMapper.getCountBySoType(soType);
    }

    /**
     * Returns one page of report rows with no channel labelling. The PageVO total is the size of
     * this page's list, not the overall match count.
     */
    @Override
    public PageVO<RepSoDeliversVO> orderSynchronizationByPage(PageQueryArgs args) {
        // Filters are changed in place, so the caller's args carry the normalised values after the
        // call.
        Object orderFinish = args.getFilters().get("orderFinish");
        if (orderFinish != null && (!orderFinish.toString().equals(FINISHED))) {
            args.getFilters().put("orderFinish", null);
        }
        // A non-empty orderType is copied into soType so both keys hold the same value; an absent
        // or empty one sets both keys to null.
        Object orderType = args.getFilters().get("orderType");
        if (orderType != null && (!orderType.toString().equals(""))) {
            args.getFilters().put("orderType", orderType);
            args.getFilters().put("soType", orderType);
        } else {
            args.getFilters().put("orderType", null);
            args.getFilters().put("soType", null);
        }

        Map<String, Object> map = args.getFilters();
        // Round-tripping through JSON turns whatever the request carried under orderCodes into a
        // List<String> before the mapper binds it.
        String s = JSON.toJSONString(map.get("orderCodes"));
        List<String> orderCodes = JSONArray.parseArray(s, String.class);
        map.put("orderCodes", orderCodes);

        // page becomes a row offset: page 3 with limit 20 gives (3 - 1) * 20 = 40.
        Integer page = args.getPage();
        page = (page - 1) * args.getLimit();
        map.put("page", page);
        map.put("limit", args.getLimit());
        List<RepSoDeliversVO> res = repSoDeliversMapper.orderSynchronizationByPage(map);
        // Null amounts are zeroed so the coupon sum below never adds a null; for example, a
        // platform share of 5.00 and a null seller share give a sum of 5.00.
        for (RepSoDeliversVO repSoDelivers : res) {
            if (repSoDelivers.getProductAmount() == null) {
                repSoDelivers.setProductAmount(BigDecimal.ZERO);
            }
            if (repSoDelivers.getPlatformAmountShareCoupon() == null) {
                repSoDelivers.setPlatformAmountShareCoupon(BigDecimal.ZERO);
            }
            if (repSoDelivers.getSellerAmountShareCoupon() == null) {
                repSoDelivers.setSellerAmountShareCoupon(BigDecimal.ZERO);
            }
            if (repSoDelivers.getOriginalDeliveryFee() == null) {
                repSoDelivers.setOriginalDeliveryFee(BigDecimal.ZERO);
            }
            repSoDelivers.setSumAmountShareCoupon(repSoDelivers.getPlatformAmountShareCoupon().add(repSoDelivers.getSellerAmountShareCoupon()));
        }
        return new PageVO<>(res.size(), res);
    }

    /**
     * Straight delegation; which rows come back is set entirely by the mapper query for this
     * QueryCheckDTO.
     */
    @Override
    public List<RepSoDeliversPO> poListByLimit(QueryCheckDTO queryCheckDTO) {
        return repSoDeliversMapper.poListByLimit(queryCheckDTO);
    }

    @Override
    public Long updateCheckWithTx(QueryCheckDTO queryCheckDTO) {
        return repSoDeliversMapper.updateCheck(queryCheckDTO);
    }

    /**
     * Log texts written into logStr: normal, sync failed and not yet synced.
     */
    private static final String SUCCESS = "正常";
    private static final String FAIL = "同步失败";
    private static final String NOTHING = "未同步";
    /**
     * Suffixes appended to subModule (master data, status change) and the option labels for add
     * and update.
     */
    private static final String MAIN_DATE = "主数据";
    private static final String STATUS = "状态变更";
    private static final String ADD = "新增";
    private static final String UPDATE = "更新";
    /**
     * Written into logStr when judgeOrderStatus is present and not 1.
     */
    private static final String ORDER_ERROR = "订单状态不一致";

    /**
     * Builds the labelled sync report for one page. Rows from channels other than BBC/B2C can
     * yield an extra copied row, so the returned list can hold more rows than limit, and its total
     * is that list's size.
     */
    @Override
    public PageVO<RepSoDeliversVO> synchronousReport(PageQueryArgs args) {
        // The channel map is fetched once and reused. It is refetched only while it is null or
        // empty, so later calls reuse whatever was loaded first.
        if (channelMap == null || channelMap.isEmpty()) {
            InputDTO<ChannelQueryChannelRequest> inputDTO = new InputDTO<>();
            inputDTO.setData(new ChannelQueryChannelRequest());
            channelMap = channelService.queryChannel(inputDTO).getData();

        }
        Object orderFinish = args.getFilters().get("orderFinish");
        if (orderFinish != null && (!orderFinish.toString().equals(FINISHED))) {
            args.getFilters().put("orderFinish", null);
        }
        Object orderType = args.getFilters().get("orderType");
        if (orderType != null && (!orderType.toString().equals(""))) {
            // Unlike the other query methods, this one parses orderType to Integer, so a
            // non-numeric value throws NumberFormatException.
            args.getFilters().put("orderType", Integer.parseInt(orderType.toString()));
            args.getFilters().put("soType", Integer.parseInt(orderType.toString()));
        } else {
            args.getFilters().put("orderType", null);
            args.getFilters().put("soType", null);
        }
        Integer page = args.getPage();
        page = (page - 1) * args.getLimit();
        args.getFilters().put("page", page);
        args.getFilters().put("limit", args.getLimit());
        PageVO<RepSoDeliversVO> pageVO = new PageVO<>();
        List<RepSoDeliversVO> repSoDeliversVOS = repSoDeliversMapper.orderSynchronizationByPage(args.getFilters());
        // An empty page returns an empty list with total 0 before any channel lookup.
        if (CollectionUtils.isEmpty(repSoDeliversVOS)) {
            pageVO.setTotal(0L);
            pageVO.setList(new ArrayList<>());
            return pageVO;
        }
        // Copies for the first sync stage collect here and are appended only after the loop, so
        // they follow all original rows.
        List<RepSoDeliversVO> addVos = new ArrayList<>();
        for (RepSoDeliversVO repSoDelivers : repSoDeliversVOS) {
            if (repSoDelivers.getProductAmount() == null) {
                repSoDelivers.setProductAmount(BigDecimal.ZERO);
            }
            if (repSoDelivers.getPlatformAmountShareCoupon() == null) {
                repSoDelivers.setPlatformAmountShareCoupon(BigDecimal.ZERO);
            }
            if (repSoDelivers.getSellerAmountShareCoupon() == null) {
                repSoDelivers.setSellerAmountShareCoupon(BigDecimal.ZERO);
            }
            if (repSoDelivers.getOriginalDeliveryFee() == null) {
                repSoDelivers.setOriginalDeliveryFee(BigDecimal.ZERO);
            }
            repSoDelivers.setSumAmountShareCoupon(repSoDelivers.getPlatformAmountShareCoupon().add(repSoDelivers.getSellerAmountShareCoupon()));
            if (repSoDelivers.getSoType() == 1) {
                // 如果是售后单，则修正单号
                repSoDelivers.setOrderCode(repSoDelivers.getOrigOrderCode());
            }
            String channelCode = repSoDelivers.getChannelCode();
            ChannelQueryChannelResponse channelQueryChannelResponse = channelMap.get(channelCode);
            // A row whose channel code is missing from the map stays in the result but gets no
            // logStr, sysJoint, option or subModule from this loop.
            if (channelQueryChannelResponse == null) {
                logger.warn(" repSoDelivers====order: " + repSoDelivers.getOrigOrderCode() + "; 获取渠道错误！ channelCode:" + channelCode);
                continue;
            }
            String channelMode = channelQueryChannelResponse.getChannelMode();
            // logStr starts as normal, and the status checks below may overwrite it; the last
            // assignment wins.
            repSoDelivers.setLogStr(SUCCESS);
            if (repSoDelivers.getJudgeOrderStatus() != null && repSoDelivers.getJudgeOrderStatus() != 1) {
                repSoDelivers.setLogStr(ORDER_ERROR);
            }
            String subModule = "订单";
            if (repSoDelivers.getSoType() == 1) {
                subModule = "售后单";
            }
            // BBC and B2C channels have one sync stage. erpSyncStatus 0 means not synced (add), 1
            // means status update, and null or any other value means failed (add).
            if (channelMode.equals("BBC") || channelMode.equals("B2C")) {
                repSoDelivers.setSysJoint("中台-电商ERP");
                if (repSoDelivers.getErpSyncStatus() != null && repSoDelivers.getErpSyncStatus() == 0) {
                    repSoDelivers.setLogStr(NOTHING);
                    subModule = subModule + MAIN_DATE;
                    repSoDelivers.setOption(ADD);
                } else if (repSoDelivers.getErpSyncStatus() != null && repSoDelivers.getErpSyncStatus() == 1) {
                    subModule = subModule + STATUS;
                    repSoDelivers.setOption(UPDATE);
                } else {
                    repSoDelivers.setLogStr(FAIL);
                    subModule = subModule + MAIN_DATE;
                    repSoDelivers.setOption(ADD);
                }
                repSoDelivers.setSubModule(subModule);
            } else {
                // Other channels have two stages. When mdtSyncStatus is 0, null or any value other
                // than 1, the row is snapshotted as its own ADD row with the master-data
                // subModule; status 1 adds nothing. The original row is then relabelled for the
                // second stage.
                repSoDelivers.setSysJoint("中台-幂店通");
                RepSoDeliversVO target = new RepSoDeliversVO();
                if (repSoDelivers.getMdtSyncStatus() != null && repSoDelivers.getMdtSyncStatus() == 0) {
                    repSoDelivers.setLogStr(NOTHING);
                    subModule = subModule + MAIN_DATE;
                    repSoDelivers.setOption(ADD);
                    repSoDelivers.setSubModule(subModule);
                    // copyProperties takes a snapshot now, so the second-stage setter calls below
                    // do not reach the added row.
                    BeanUtils.copyProperties(repSoDelivers, target);
                    addVos.add(target);
                } else if (repSoDelivers.getMdtSyncStatus() == null || repSoDelivers.getMdtSyncStatus() != 1) {
                    subModule = subModule + MAIN_DATE;
                    repSoDelivers.setOption(ADD);
                    repSoDelivers.setSubModule(subModule);
                    repSoDelivers.setLogStr(FAIL);
                    BeanUtils.copyProperties(repSoDelivers, target);
                    addVos.add(target);
                }

                // Second stage: option is reset to UPDATE. Status 0 sets not synced; 1 appends the
                // status suffix and keeps the earlier logStr; anything else sets failed. Example:
                // mdt 0 and chain 1 give an ADD copy logged not synced with order+master-data
                // subModule, plus the original as UPDATE with order+master-data+status-change
                // subModule, still logged not synced.
                repSoDelivers.setOption(UPDATE);
                repSoDelivers.setSysJoint("幂店通-门店ERP");
                if (repSoDelivers.getChainErpSyncStatus() != null && repSoDelivers.getChainErpSyncStatus() == 0) {
                    repSoDelivers.setLogStr(NOTHING);
                } else if (repSoDelivers.getChainErpSyncStatus() != null && repSoDelivers.getChainErpSyncStatus() == 1) {
                    subModule = subModule + STATUS;
                    repSoDelivers.setOption(UPDATE);
                    repSoDelivers.setSubModule(subModule);
                } else {
                    repSoDelivers.setLogStr(FAIL);
                }
            }
        }
        repSoDeliversVOS.addAll(addVos);
        pageVO.setList(repSoDeliversVOS);
        pageVO.setTotal(repSoDeliversVOS.size());
        return pageVO;
    }

    /**
     * Returns the overall match count that pairs with synchronousReport's page. Filters are
     * normalised in place as in the other methods, with orderType left unparsed, and the channel
     * cache is filled if it is empty.
     */
    @Override
    public Long synchronousReportCount(PageQueryArgs args) {
        if (channelMap == null || channelMap.isEmpty()) {
            InputDTO<ChannelQueryChannelRequest> inputDTO = new InputDTO<>();
            inputDTO.setData(new ChannelQueryChannelRequest());
            channelMap = channelService.queryChannel(inputDTO).getData();

        }
        Object orderFinish = args.getFilters().get("orderFinish");
        if (orderFinish != null && (!orderFinish.toString().equals(FINISHED))) {
            args.getFilters().put("orderFinish", null);
        }
        Object orderType = args.getFilters().get("orderType");
        if (orderType != null && (!orderType.toString().equals(""))) {
            args.getFilters().put("orderType", orderType);
            args.getFilters().put("soType", orderType);
        } else {
            args.getFilters().put("orderType", null);
            args.getFilters().put("soType", null);
        }
        Integer page = args.getPage();
        page = (page - 1) * args.getLimit();
        args.getFilters().put("page", page);
        args.getFilters().put("limit", args.getLimit());
        return repSoDeliversMapper.orderSynchronizationByPageCount(args.getFilters());
    }

    /**
     * Fills only totalSize from the mapper's count of all matching rows; differentSize stays unset
     * on the returned object.
     */
    @Override
    public RepSoDeliversSizeVO countOrderSynchronization(PageQueryArgs args) {
        Object orderFinish = args.getFilters().get("orderFinish");
        if (orderFinish != null && (!orderFinish.toString().equals(FINISHED))) {
            args.getFilters().put("orderFinish", null);
        }
        Object orderType = args.getFilters().get("orderType");
        if (orderType != null && (!orderType.toString().equals(""))) {
            args.getFilters().put("orderType", orderType);
            args.getFilters().put("soType", orderType);
        } else {
            args.getFilters().put("orderType", null);
            args.getFilters().put("soType", null);
        }

        Map<String, Object> map = args.getFilters();
        String s = JSON.toJSONString(map.get("orderCodes"));
        List<String> orderCodes = JSONArray.parseArray(s, String.class);
        map.put("orderCodes", orderCodes);
        RepSoDeliversSizeVO repSoDeliversSizeVO = new RepSoDeliversSizeVO();
        Integer allCount = repSoDeliversMapper.countOrderSynchronizationAll(map);
        repSoDeliversSizeVO.setTotalSize(allCount);
        return repSoDeliversSizeVO;
    }

    /**
     * Same normalisation as countOrderSynchronization, but fills only differentSize; totalSize
     * stays unset, so a caller needing both calls both methods.
     */
    @Override
    public RepSoDeliversSizeVO countOrderSynchronizationDifferent(PageQueryArgs args) {

        Object orderFinish = args.getFilters().get("orderFinish");
        if (orderFinish != null && (!orderFinish.toString().equals(FINISHED))) {
            args.getFilters().put("orderFinish", null);
        }
        Object orderType = args.getFilters().get("orderType");
        if (orderType != null && (!orderType.toString().equals(""))) {
            args.getFilters().put("orderType", orderType);
            args.getFilters().put("soType", orderType);
        } else {
            args.getFilters().put("orderType", null);
            args.getFilters().put("soType", null);
        }

        Map<String, Object> map = args.getFilters();
        String s = JSON.toJSONString(map.get("orderCodes"));
        List<String> orderCodes = JSONArray.parseArray(s, String.class);
        map.put("orderCodes", orderCodes);
        RepSoDeliversSizeVO repSoDeliversSizeVO = new RepSoDeliversSizeVO();
        Integer differentCount = repSoDeliversMapper.countOrderSynchronizationDifferentCount(map);
        repSoDeliversSizeVO.setDifferentSize(differentCount);
        return repSoDeliversSizeVO;
    }

    /**
     * Cache of channel responses keyed by channel code, shared by every call on this singleton
     * Spring service.
     */
    private Map<String, ChannelQueryChannelResponse> channelMap;

    @Resource
    private FinSoDeliversMapper finSoDeliversMapper;

    @Override
    public List<RepSoDeliversVO> getSoBasePage(SoBaseParam baseParam) {
        List<RepSoDeliversVO> resultList =finSoDeliversMapper.getSoBasePage(baseParam);
        return resultList;
    }

    @Override
    public List<RepSoDeliversVO> getSoReturnBasePage(SoBaseParam baseParam) {
        List<RepSoDeliversVO> resultList =finSoDeliversMapper.getSoReturnBasePage(baseParam);
        return resultList;
    }

    /**
     * Sales rows and after-sale rows are inserted by separate mapper statements; after-sale rows
     * go through saveReturnPOList.
     */
    @Override
    public Integer saveSoDeliversPOListWithTx(List<RepSoDeliversVO> saveList) {
        Integer count =finSoDeliversMapper.savePOList(saveList);
        return count;
    }

    @Override
    public Integer saveSoReturnDeliversPOListWithTx(List<RepSoDeliversVO> saveList) {
        Integer count =finSoDeliversMapper.saveReturnPOList(saveList);
        return count;
    }

    @Override
    public List<RepSoDeliversVO> getSoUpdateBasePage(SoBaseParam baseParam) {
        List<RepSoDeliversVO> resultList =finSoDeliversMapper.getSoUpdateBasePage(baseParam);
        return resultList;
    }

    /**
     * Writes only the listed status, sync and date fields, matching each row on orderCode plus
     * soType, so a sale row and an after-sale row with the same code stay separate.
     */
    @Override
    public Integer saveSoDeliversUpdatePOListWithTx(List<RepSoDeliversPO> saveList) {
        return repSoDeliversMapper.batchUpdate(new BatchUpdateParam(saveList).withUpdateFields(new String[]{"orderStatus", "statusDiffFlag", "judgeOrderStatus","erpStatus","erpSyncStatus","mdtStatus","mdtSyncStatus","chainErpStatus","chainErpSyncStatus","returnTotalStatus", "updateTime","checkDate","orderCompleteDate"}).eqField("orderCode").eqField("soType"));
    }

    @Override
    public List<RepSoDeliversVO> getSoReturnUpdateBasePage(SoBaseParam baseParam) {
        List<RepSoDeliversVO> resultList =finSoDeliversMapper.getSoReturnUpdateBasePage(baseParam);
        return resultList;
    }

    @Override
    public Integer saveSoReturnDeliversUpdatePOListWithTx(List<RepSoDeliversPO> saveList) {
        // Return rows are matched on origOrderCode together with orderCode. returnTotalStatus and
        // orderCompleteDate are not written here.
        return repSoDeliversMapper.batchUpdate(new BatchUpdateParam(saveList).withUpdateFields(new String[]{"orderStatus", "statusDiffFlag", "judgeOrderStatus","erpStatus","erpSyncStatus","mdtStatus","mdtSyncStatus","chainErpStatus","chainErpSyncStatus", "updateTime","checkDate"}).eqField("origOrderCode", "orderCode"));
    }

    /**
     * Fetches coupon item rows for all the given order codes in one mapper call.
     */
    @Override
    public List<RepSoDeliversVO> getSoCouponItemByOrderCode(List<String> orderCodeList) {
        return finSoDeliversMapper.querySoCouponItemByOrderCode(orderCodeList);
    }
}
