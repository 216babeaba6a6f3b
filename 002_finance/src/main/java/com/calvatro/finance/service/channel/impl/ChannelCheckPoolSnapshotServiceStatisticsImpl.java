/*
 * Serves summaries of check-pool snapshot statistics and rolls one channel store back to a target
 * bill month. The read side pairs summed totals with a PageHelper page, sums by filters, and
 * builds a filtered Q query. Rollback runs asynchronously, then calls delDataToTargetBillMonth.
 * That method deletes later months through every ChannelBaseDeleteMapper bean except the base one,
 * resets import batches, clears diff statistics, and copies unresolved rolling snapshot rows back
 * into the pool as source rows. The result is written to the task log and sent as a robot message.
 * setApplicationContext must have run before deletion, since the mapper lookup depends on it.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.ChannelBaseDeleteMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.ChannelImportBatchDTO;
import com.calvatro.finance.model.dto.channel.ChannelCheckRollbackDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsQueryVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsSumVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsVO;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.DiffStaticsProcessBean;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotStatisticsService;
import com.calvatro.finance.service.channel.ChannelImportBatchService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ChannelCheckPoolSnapshotServiceStatisticsImpl extends OdyEntityService<ChannelCheckPoolSnapshotStatisticsPO, ChannelCheckPoolSnapshotStatisticsVO, PageQueryArgs, QueryArgs, ChannelCheckPoolSnapshotStatisticsMapper>
        implements ChannelCheckPoolSnapshotStatisticsService , ApplicationContextAware {

    /**
     * Set by Spring through setApplicationContext and used only to find the delete mappers by
     * type.
     */
    private ApplicationContext applicationContext;
    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper channelCheckPoolSnapshotStatisticsMapper;
    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;
    @Resource
    private ChannelCheckPoolMapper channelCheckPoolMapper;
    @Resource
    private TaskLogService taskLogService;
    @Resource
    private WxRobotManager wxRobotManager;
    @Resource
    private ChannelImportBatchService channelImportBatchService;

    @Override
    protected ChannelCheckPoolSnapshotStatisticsMapper getMapper() {
        return channelCheckPoolSnapshotStatisticsMapper;
    }

    @Override
    public PoolSnapshotStatisticsVO<ChannelCheckPoolSnapshotStatisticsVO> listCurrentPoolSnapshotStatistics(PagerRequestVO<PoolSnapshotStatisticsQueryVO> query) {
        PoolSnapshotStatisticsQueryVO obj = query.getObj();
        // The sum query runs before PageHelper.startPage, so paging applies only to the list query
        // that follows, not to the totals.
        PoolSnapshotStatisticsSumVO poolSnapshotStatisticsVO = channelCheckPoolSnapshotStatisticsMapper.listSnapshotStatisticsSum(obj);
        PageHelper.startPage(query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
        PoolSnapshotStatisticsVO<ChannelCheckPoolSnapshotStatisticsVO> result = new PoolSnapshotStatisticsVO();
        // If the sum query returns nothing, the four totals are left unset on the result.
        if (poolSnapshotStatisticsVO != null) {
            result.setActualTotalAmount(poolSnapshotStatisticsVO.getActualTotalAmount());
            result.setCkAgreementActualTotalAmt(poolSnapshotStatisticsVO.getCkAgreementActualTotalAmt());
            result.setErpTotalAmount(poolSnapshotStatisticsVO.getErpTotalAmount());
            result.setCkAgreementErpTotalAmt(poolSnapshotStatisticsVO.getCkAgreementErpTotalAmt());
        }
        // PageHelper makes this call return a Page holding one page of rows plus the full matching
        // count.
        Page<ChannelCheckPoolSnapshotStatisticsPO> page = channelCheckPoolSnapshotStatisticsMapper.listCurrentPoolSnapshotStatistics(obj);
        List<ChannelCheckPoolSnapshotStatisticsVO> channelCheckPoolSnapshotStatisticsList = page.stream().map(p -> {
            ChannelCheckPoolSnapshotStatisticsVO vo = new ChannelCheckPoolSnapshotStatisticsVO();
            BeanCopierUtils.copy(p, vo);
            return vo;
        }).collect(Collectors.toList());
        // Total is the count over all matching rows, while data holds only the current page.
        result.setTotal(page.getTotal());
        result.setData(channelCheckPoolSnapshotStatisticsList);
        return result;
    }

    @Override
    public Map<String, String> listSum(ChannelCheckPoolSnapshotStatisticsVO vo) {
        String channelCode = vo.getChannelCode();
        Long storeId = vo.getStoreId();
        String billMonthStart = vo.getBillMonthStart();
        String billMonthEnd = vo.getBillMonthEnd();
        return channelCheckPoolSnapshotStatisticsMapper.listSum(channelCode, storeId, billMonthStart, billMonthEnd);
    }

    @Override
    public PageVO<ChannelCheckPoolSnapshotStatisticsVO> queryList(PageQueryArgs args) {
        logger.info("listPage args:{}",args);
        Map<String, Object> filters = args.getFilters();
        Q queryParam = new Q();
        // Each filter is applied only when present. Unlike the processed-pool query, the start and
        // end months are independent, so a single bound is enough.
        if (!ObjectUtil.isEmpty(filters.get("channelCode"))) {
            queryParam.eq("channelCode", filters.get("channelCode"));
        }
        if (!ObjectUtil.isEmpty(filters.get("storeId"))) {
            queryParam.eq("storeId", filters.get("storeId"));
        }
        if (!ObjectUtil.isEmpty(filters.get("billMonthStart"))) {
            queryParam.gte("billMonth", filters.get("billMonthStart"));
        }
        if (!ObjectUtil.isEmpty(filters.get("billMonthEnd"))) {
            queryParam.lte("billMonth", filters.get("billMonthEnd"));
        }
        // Sorted by bill month, then store name, both descending.
        queryParam.desc("billMonth").desc("storeName");
        PageHelper.startPage(args.getPage(), args.getLimit());
     return listPage(queryParam,   args.getPage(), args.getLimit());
    }

    @Async
    @Trace
    @MethodLog
    @Override
    public void rollBackToBillMonth(ChannelCheckRollbackDTO channelCheckRollback,String taskCode,Map<String, String> contextMap) {
        // @Async runs this on another thread, so the caller's context map and session filter cache
        // are set again here.
        SystemContext.setContextMap(contextMap);
        SessionHelper.enableFilterCache();
        Date targetBillMonth = channelCheckRollback.getTargetBillMonth();
        String channelCode = channelCheckRollback.getChannelCode();
        Long storeId = channelCheckRollback.getStoreId();
        Long begin = System.currentTimeMillis();
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode",channelCode);
        queryParam.eq("storeId",storeId);
        queryParam.eq("billMonth",targetBillMonth);
        // This row is read only for the store name in the robot messages; it may be null, and then
        // a blank is shown.
        ChannelCheckPoolSnapshotStatisticsPO snapshotPO = channelCheckPoolSnapshotStatisticsMapper.get(queryParam);
        try {
            delDataToTargetBillMonth(targetBillMonth, channelCode, storeId);
        } catch (Exception e) {
            taskLogService.updateTaskLogStatus(taskCode, TaskStatusEnum.FAIL.getKey(), System.currentTimeMillis()- begin);
            wxRobotManager.sendRobotMessage("渠道："+ChannelEnum.getName(channelCode)+"("+channelCode+")"+" 店铺："+(snapshotPO==null?" ":snapshotPO.getStoreName()) +"("+storeId+") 账期："+FinDateUtils.transferDateStr(targetBillMonth) + wxRobotManager.getStackMessage(e));
            throw  new RuntimeException(e);
        }
        finally {
            // Runs on both the success and failure paths, so the trace switch is cleared for this
            // thread either way.
            CurrentTempTraceSwitch.remove();
        }
        taskLogService.updateTaskLogStatus(taskCode, TaskStatusEnum.SUCCESS.getKey(), System.currentTimeMillis()- begin);
        wxRobotManager.sendRobotMessage("渠道："+ChannelEnum.getName(channelCode)+"("+channelCode+")"+" 店铺："+(ObjectUtil.isEmpty(snapshotPO)? " ":snapshotPO.getStoreName()) +"("+storeId+") 账期："+FinDateUtils.transferDateStr(targetBillMonth) + " 已回滚完毕");
    }

    @Override
    public void delDataToTargetBillMonth(Date targetBillMonth, String channelCode, Long storeId) {
        // The map is keyed by bean name. The base mapper is removed by its name, so only the
        // concrete table mappers run the chunked delete.
        Map<String, ChannelBaseDeleteMapper> mappers = applicationContext.getBeansOfType(ChannelBaseDeleteMapper.class);
        mappers.remove("channelBaseDeleteMapper");
        Date toDelBillMonth = DateUtils.getNextMonthFistDay(targetBillMonth);//删除从目标账期的下一个月开始的数据
        mappers.forEach((s, channelBaseDeleteMapper) -> {
            delByMapperAndParams(toDelBillMonth, channelCode, storeId, channelBaseDeleteMapper, s);
        });
        // Receives the target month itself, not toDelBillMonth; the helper shifts the month where
        // it needs to.
        updateImportBatchGenerateBillStatus(channelCode, storeId, targetBillMonth);

        // Fetched from the static Spring context instead of being injected.
        DiffStaticsProcessBean diffStaticsProcessBean = SpringApplicationContext.getBean(DiffStaticsProcessBean.class);
        ChannelCheckParamDTO channelCheckParamDTO = new ChannelCheckParamDTO();
        ChannelParamDTO channelParamDTO = new ChannelParamDTO();
        channelParamDTO.setChannelCode(channelCode);
        channelParamDTO.setStoreId(storeId);
        channelCheckParamDTO.setChannelParamDTO(channelParamDTO);

        // Called with only channel and store set; no bill month is passed to delData.
        diffStaticsProcessBean.delData(channelCheckParamDTO);
        //把原始快照拷贝进入 对账池
        copySnapshotToPool(targetBillMonth, channelCode, storeId);
    }

    /**
     * The parameter receives the target month. Wallet batches are reset at the first day of the
     * next month, and offline actual-flow batches at the target month. One DTO is reused, with
     * only date and input type changed between the two calls.
     */
    private void updateImportBatchGenerateBillStatus(String channelCode, Long storeId, Date toDelBillMonth) {
        //设置状态 批次可重新导入、生成账单
        ChannelImportBatchDTO channelImportBatchDTO =new ChannelImportBatchDTO();
        channelImportBatchDTO.setBillDate(DateUtils.getNextMonthFistDay(toDelBillMonth));
        channelImportBatchDTO.setStoreId(storeId);
        channelImportBatchDTO.setChannelCode(channelCode);
        channelImportBatchDTO.setInputType(ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey());
        channelImportBatchService.updateGenerateBillToDO(channelImportBatchDTO);
        channelImportBatchDTO.setBillDate(toDelBillMonth);
        channelImportBatchDTO.setInputType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());
        channelImportBatchService.updateGenerateBillToDO(channelImportBatchDTO);
    }

    @MethodLog
    private void copySnapshotToPool(Date targetBillMonth, String channelCode, Long storeId) {
        //快照差异数据分页处理
        Map<String, Object> params = new HashMap<>(8);
        // Selects rolling snapshot rows of the target month for this channel and store that are
        // still manually undone and in one of three mismatch statuses; count is the page size of
        // 4000.
        params.put("currBillMonth",targetBillMonth);
        params.put("channelCode",channelCode);
        params.put("storeId",storeId);
        params.put("checkType", CheckTypeEnum.ROLLING.getKey());
        params.put("manualProcessingStatus", ManualProcessingStatusEnum.UNDO.getKey());
        params.put("checkStatusArr",new Integer[]{ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(),ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()});
        params.put("count",4000);

        // The smallest matching id seeds the id cursor, lowered by one so the cursor starts just
        // below the first matching row.
        Long maxId = channelCheckPoolSnapshotMapper.selectMinId(params);
        // If no row matches, nothing is copied.
        if (ObjectUtil.isEmpty(maxId)){
            return;
        }
        maxId = maxId - 1;

        int currentSize  ;
        do {
            params.put("maxId",maxId);
            List<ChannelCheckPoolSnapshotPO> snapshotPOS = channelCheckPoolSnapshotMapper.listCheckPoolSnapshotByParams(params);
            logger.info("checkPoolDiffSnapshot snapshotPOS size {}, maxId = {}", snapshotPOS.size(),maxId);
            if (CollectionUtils.isEmpty(snapshotPOS)){
                return;
            }
            currentSize  = snapshotPOS.size();
            // The last row's id becomes the cursor for the next page.
            maxId = snapshotPOS.get(currentSize - 1).getId();

            //snapshot中的数据作为source 拷贝到pool中
            List<ChannelCheckPoolPO> channelCheckPoolPOS = snapshotPOS.stream().map(snapshotPO -> {
                ChannelCheckPoolPO checkPoolPO = new ChannelCheckPoolPO();
                BeanCopierUtils.copy(snapshotPO,checkPoolPO);
                checkPoolPO.setId(null);//清除快照ID
                checkPoolPO.setCheckType(CheckTypeEnum.SOURCE.getKey());//设置类型为源数据
                return checkPoolPO;
            }).collect(Collectors.toList());
            logger.info("checkPoolDiffSnapshot channelCheckPoolPOS size {}",channelCheckPoolPOS.size());
            if (CollectionUtils.isEmpty(channelCheckPoolPOS)){
                continue;
            }
            // Each page is inserted in batches of up to 1000 rows: 4000 rows take four inserts,
            // and 2500 rows take three (1000, 1000, 500).
            List<List<ChannelCheckPoolPO>> poolListTemp = ListUtil.split(channelCheckPoolPOS, 1000);
            logger.info("checkPoolDiffSnapshot poolListTemp size {}",poolListTemp.size());
            //分组批量插入对账数据
            for (List<ChannelCheckPoolPO> insertList : poolListTemp) {
                BatchInsertParam param = new BatchInsertParam(insertList);
                channelCheckPoolMapper.batchAdd(param);
            }
        }while (currentSize == 4000);
    }

    @Override
    public void delByMapperAndParams(Date targetBillMonth, String channelCode, Long storeId, ChannelBaseDeleteMapper channelBaseDeleteMapper, String mapperName) {
        logger.info("delByMapperAndParams {} targetBillMonth: {} ",mapperName, FinDateUtils.transferDateStr(targetBillMonth));
        int count;
        // Deletes in chunks, repeating while a call reports exactly 40000 affected rows. For 90000
        // matching rows the calls report 40000, 40000, then 10000, and the loop stops.
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("billMonth", targetBillMonth);
            params.put("channelCode", channelCode);
            params.put("storeId", storeId);
            params.put("count", 40000);
            count = channelBaseDeleteMapper.delByParams(params);
        } while (count == 40000);
        logger.info("delByMapperAndParams {} end",mapperName);
    }


    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext=applicationContext;
    }
}
