package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.business.mapper.retail.FinThirdOriginBillItemMapper;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.service.retail.FinThirdOriginBillBatchService;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.FinThirdPlatformBillProcessService;
import com.calvatro.finance.utils.SpringBeanUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.assertj.core.util.Lists;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FinThirdOriginBillItemServiceImpl extends OdyEntityService<FinThirdOriginBillItemPO, FinThirdOriginBillItemVO, PageQueryArgs, QueryArgs, FinThirdOriginBillItemMapper> implements FinThirdOriginBillItemService {
    /**
     * doBatchDismantle skips a batch once its dismantle count reaches this value, so a batch
     * starting at count 0 is tried three times.
     */
    private static final int MAX_RETRY_TIMES = 3;
    @Resource
    private FinThirdOriginBillItemMapper finThirdOriginBillItemMapper;
    @Resource
    private FinThirdOriginBillBatchService finThirdOriginBillBatchService;
    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;

    @Override
    protected FinThirdOriginBillItemMapper getMapper() {
        return finThirdOriginBillItemMapper;
    }

    @Override
    public void saveOrUpdateByThirdUniqueCodeAndUpdateBatchWithTx(List<FinThirdOriginBillItemPO> finThirdOriginBillItemPOs, FinThirdOriginBillBatchVO batchVO) {
        if(CollectionUtils.isEmpty(finThirdOriginBillItemPOs)){
            return ;
        }
        Set<String> thirdUniqueCodeList = finThirdOriginBillItemPOs.stream().map(FinThirdOriginBillItemPO::getThirdUniqueCode).collect(Collectors.toSet());
        // Reads only the thirdUniqueCode column of stored rows that match any incoming code.
        Set<String> thirdUniqueCodes = (Set) finThirdOriginBillItemMapper.list((AbstractQueryFilterParam) new Q().selects("thirdUniqueCode").in("thirdUniqueCode", thirdUniqueCodeList)).stream().map(FinThirdOriginBillItemPO::getThirdUniqueCode).collect(Collectors.toSet());
        if(!CollectionUtils.isEmpty(thirdUniqueCodes)){
            finThirdOriginBillItemPOs.removeIf(item -> thirdUniqueCodes.contains(item.getThirdUniqueCode()));
        }
        if(!CollectionUtils.isEmpty(finThirdOriginBillItemPOs)){
            BatchInsertParam batchInsertParam = new BatchInsertParam(finThirdOriginBillItemPOs);
            finThirdOriginBillItemMapper.batchAdd(batchInsertParam);
        }
        finThirdOriginBillBatchService.updateDismantleInfo(batchVO.getId(), TaskStatusEnum.SUCCESS.getKey());
    }

    @Override
    public void dismantle() {
        logger.info("dismantle 开始");
        List<ChannelMerchantPO> allStore = finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(ChannelCodeEnum.getAllCode(),null,null,null,null);
        // Collectors.toMap throws IllegalStateException if two stores share a store id, which
        // stops the run before any batch is handled.
        Map<Long, ChannelMerchantPO> storeMap = allStore.stream().collect(Collectors.toMap(ChannelMerchantPO::getStoreId, ChannelMerchantPO -> ChannelMerchantPO));
        int currentSize  = 0;
        int index  = 1;
        Long maxId = 0L;
        // Pages by id rather than page number, asking each round for ids above the last one seen,
        // so batches set to FAIL during the run do not shift later pages. With 9000 pending
        // batches the rounds read 4000, 4000 and 1000 rows, and the short last page ends the loop.
        do {
            QueryParam q = new Q()
                    .in("dismantleStatus", Lists.newArrayList(TaskStatusEnum.TODO.getKey(),TaskStatusEnum.FAIL.getKey()))
                    .gt("id",maxId);
            // PageHelper applies this ordering to the next query on this thread, the listPage call
            // below, so it must stay directly before it.
            PageHelper.orderBy("id asc");
            PageVO<FinThirdOriginBillBatchVO> dataList = finThirdOriginBillBatchService.listPage(q, 1, 4000);
            if(ObjectUtil.isEmpty(dataList) || CollectionUtils.isEmpty(dataList.getList())){
                // An empty page ends the run here, so the closing log line is written only when
                // the last page was short.
                return;
            }
            List<FinThirdOriginBillBatchVO> list = dataList.getList();
            // Because of the ascending order, the last row has the largest id, and it becomes the
            // lower bound of the next round.
            maxId = list.get(list.size()-1).getId();
            currentSize = list.size();
            logger.info("dismantle 执行第{}次，源数据：{}条, maxId:{}",index,currentSize,maxId);
            doBatchDismantle(list,storeMap);
            list.clear();
            index++;
        }while (currentSize == 4000);
        logger.info("dismantle 结束");
    }

    /**
     * Handles each batch on its own, so one failing batch does not stop the rest of the page.
     */
    private void doBatchDismantle(List<FinThirdOriginBillBatchVO> list,Map<Long, ChannelMerchantPO> storeMap) {
        for (FinThirdOriginBillBatchVO batchVO : list) {
            if (batchVO.getDismantleCount() != null && batchVO.getDismantleCount() >= MAX_RETRY_TIMES) {
                continue;
            }
            try {
                String channelCode = batchVO.getChannelCode();
                // The bean name is derived from the channel code. A bean that is not a
                // FinThirdPlatformBillProcessService fails the cast and is recorded like any other
                // failure.
                FinThirdPlatformBillProcessService  processService = (FinThirdPlatformBillProcessService) SpringBeanUtil.getBean(ChannelCodeEnum.getBeanName(channelCode));
                List<FinThirdOriginBillItemPO> finThirdOriginBillItemPOS = processService.buildBatchBillItem(batchVO,storeMap);
                saveOrUpdateByThirdUniqueCodeAndUpdateBatchWithTx(finThirdOriginBillItemPOS,batchVO);
            } catch (Exception e) {
                logger.error("doDismantle error", e);
                // The failed batch is saved through updateWithTx with the raised count, FAIL
                // status and a reason cut to 200 characters. An empty exception message leaves the
                // reason on the VO as it was.
                batchVO.setDismantleCount(batchVO.getDismantleCount() + 1);
                batchVO.setDismantleStatus(TaskStatusEnum.FAIL.getKey());
                String message = e.getMessage();
                if (!StringUtils.isEmpty(message)) {
                    batchVO.setDismantleFailReason(StringUtil.subStringIfTooLong(message,200,""));
                }
                finThirdOriginBillBatchService.updateWithTx(batchVO);
            }
        }
    }

    @Override
    public Long selectMinId(Map<String, Object> params) {
        return finThirdOriginBillItemMapper.selectMinId(params);
    }
}
