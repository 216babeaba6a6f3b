package com.calvatro.finance.process.task.channel.pull.pre.impl;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.manage.pop.DouyinFileAnalysisPopImpl;
import com.calvatro.finance.business.manage.pop.DouyinPreFileAnalysisPopImpl;
import com.calvatro.finance.business.mapper.channel.PrePullActualFlowDouYinMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.PrePullActualFlowDouyinPO;
import com.calvatro.finance.model.vo.channel.PrePullActualFlowDouyinVO;
import com.calvatro.finance.process.task.channel.pull.pre.ChannelPrePullActualFlowService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class DouyinChannelPrePullActualFlow
        extends OdyEntityService<PrePullActualFlowDouyinPO, PrePullActualFlowDouyinVO, PageQueryArgs, QueryArgs, PrePullActualFlowDouYinMapper>
        implements ChannelPrePullActualFlowService {

    protected final Logger logger = LogUtils.getLogger(this.getClass());




    @Resource
    private PrePullActualFlowDouYinMapper prePullActualFlowDouYinMapper;

    @Resource
    private DouyinPreFileAnalysisPopImpl douyinPreFileAnalysisPopImpl;

    @Resource
    private WxRobotManager wxRobotManager;
    /**
     * 按日期逐店铺发起预请求，并回写预请求结果
     *
     * @param channelBaseParamDTO
     */
    @Override
    @MethodLog
    public void prePull(ChannelBaseParamDTO channelBaseParamDTO) throws RuntimeException {
        List<Date> dates = channelBaseParamDTO.getDates();
        List<ChannelParamDTO> channelParamDTOList = channelBaseParamDTO.getChannelParamList();
        // Store ids of all entries, used to load the rows for each date in one query.
        List<Long> storeIds = channelParamDTOList.stream().map(ChannelParamDTO::getStoreId).collect(Collectors.toList());
        for (Date billDate : dates) {
            //已初始化，待请求的记录
            List<PrePullActualFlowDouyinPO> toPrePOS = queryHasPrePOS(billDate, storeIds, new Integer[]{TaskStatusEnum.TODO.getKey()});
            Map<Long, PrePullActualFlowDouyinPO> toPreStoreIdMap = toPrePOS.stream().collect(Collectors.toMap(PrePullActualFlowDouyinPO::getStoreId, Function.identity(), (o1, o2) -> o1));
            //逐个店铺请求
            for (ChannelParamDTO dto : channelParamDTOList) {
                FileDownloadParamDTO preResult = null;
                boolean systemErrorFlag = false;
                Long storeId = dto.getStoreId();
                String storeName = dto.getStoreName();
                if (!toPreStoreIdMap.containsKey(storeId)) {
                    String message = "抖音-{0}({1})尚未初始化至DB或已经预请求成功，日期：【{2}】";
                    String errorMessage = MessageFormat.format(message, storeName, storeId.toString(), FinDateUtils.transferDateStr(billDate));
                    logger.warn(errorMessage);
                    wxRobotManager.sendRobotMessage(errorMessage);
                    continue;
                }
                Long id = toPreStoreIdMap.get(storeId).getId();
                try {
                    // A null result, or one without a download id, is not an exception here;
                    // updatePrePOWithTx records it as FAIL.
                    preResult = douyinPreFileAnalysisPopImpl.prePull(dto, billDate);
                } catch (Exception e) {
                    logger.error("初始化抖音-{}({})预请求拉取回款流水出现异常，日期：【{}】", storeName, storeId, FinDateUtils.transferDateStr(billDate), e);
                    systemErrorFlag = true;
                    String message = "初始化抖音-{0}({1})预请求拉取回款流水出现异常，日期：【{2}】, 具体错误:{3}";
                    String errorMessage = MessageFormat.format(message, storeName, storeId.toString(), FinDateUtils.transferDateStr(billDate), e.toString());
                    logger.warn(errorMessage);
                    wxRobotManager.sendRobotMessage(errorMessage);
                } finally {
                    updatePrePOWithTx(id, preResult, systemErrorFlag);
                }
            }
        }
    }

    /**
     * 初始化到DB
     */
    @Override
    @MethodLog
    public void init(ChannelBaseParamDTO channelBaseParamDTO) {
        List<Date> dates = channelBaseParamDTO.getDates();
        List<ChannelParamDTO> channelParamDTOList = channelBaseParamDTO.getChannelParamList();
        List<Long> storeIds = channelParamDTOList.stream().map(ChannelParamDTO::getStoreId).collect(Collectors.toList());
        for (Date billDate : dates) {
            // The query excludes FAIL rows, so a store whose only rows failed counts as not
            // initialised.
            List<PrePullActualFlowDouyinPO> hasPrePOS = queryHasPrePOS(billDate, storeIds, new Integer[]{TaskStatusEnum.TODO.getKey(), TaskStatusEnum.SUCCESS.getKey()});
            //待请求或未过期的成功记录视为已初始化
            hasPrePOS = hasPrePOS.stream().filter(p -> TaskStatusEnum.TODO.getKey().equals(p.getPreStatus()) || (TaskStatusEnum.SUCCESS.getKey().equals(p.getPreStatus()) && DateUtils.afterHourFromDate(new Date(), DouyinFileAnalysisPopImpl.EXPIRE_HOURS).compareTo(p.getPreEndTime()) == -1)).collect(Collectors.toList());
            Set<Long> hasInitStoreIds = hasPrePOS.stream().map(PrePullActualFlowDouyinPO::getStoreId).collect(Collectors.toSet());
            //未初始化DB或已初始化但已失败、已过期
            List<PrePullActualFlowDouyinPO> toInitList = new ArrayList<>(channelParamDTOList.size());
            for (ChannelParamDTO channelParamDTO : channelParamDTOList) {
                if (hasInitStoreIds.contains(channelParamDTO.getStoreId())) {
                    logger.warn("店铺{}({}),日期{}已经发起预请求和预请求成功场景", channelParamDTO.getStoreName(), channelParamDTO.getStoreCode(), billDate);
                    continue;
                }
                toInitList.add(build(channelParamDTO, billDate));
            }
            // The batch insert is skipped when every store is already covered for this date.
            if (CollectionUtil.isNotEmpty(toInitList)) {
                prePullActualFlowDouYinMapper.batchAdd(new BatchInsertParam(toInitList));
            }
        }
    }

    /**
     * Loads only id, storeId, preEndTime and preStatus for the given date, stores and statuses;
     * these are the fields that init and prePull read from these rows.
     */
    private List<PrePullActualFlowDouyinPO> queryHasPrePOS(Date billDate, List<Long> storeIds, Integer[] preStatus) {
        // The assert fires only when JVM assertions are enabled; otherwise an empty store list
        // goes straight into the IN condition.
        assert CollectionUtil.isNotEmpty(storeIds);
        QueryParam queryParam = new Q("id", "storeId", "preEndTime", "preStatus");
        queryParam.eq("billDate", billDate).in("storeId", storeIds);
        queryParam.in("preStatus", preStatus);
        return prePullActualFlowDouYinMapper.list(queryParam);
    }


    private List<PrePullActualFlowDouyinPO> filterExpire(List<PrePullActualFlowDouyinPO> poList) {
        if (CollectionUtil.isEmpty(poList)) {
            return poList;
        }
        List<PrePullActualFlowDouyinPO> filterList = new ArrayList<>();
        for (PrePullActualFlowDouyinPO po : poList) {
            if (TaskStatusEnum.TODO.getKey().equals(po.getPreStatus())) {
                filterList.add(po);
                continue;
            }
            if (TaskStatusEnum.SUCCESS.getKey().equals(po.getPreStatus()) && DateUtils.afterHourFromDate(new Date(), DouyinFileAnalysisPopImpl.EXPIRE_HOURS).compareTo(po.getPreEndTime()) == -1) {
                filterList.add(po);
            }
        }
        return filterList;
    }

    private PrePullActualFlowDouyinPO build(ChannelParamDTO channelParamDTO, Date billDate) {
        PrePullActualFlowDouyinPO po = new PrePullActualFlowDouyinPO();
        po.setChannelCode(channelParamDTO.getChannelCode());
        po.setChannelName(channelParamDTO.getChannelName());
        po.setStoreId(channelParamDTO.getStoreId());
        po.setStoreName(channelParamDTO.getStoreName());
        po.setStoreCode(channelParamDTO.getStoreCode());
        po.setBillDate(billDate);
        po.setPreStatus(TaskStatusEnum.TODO.getKey());
        return po;
    }

    /**
     * Builds a partial PO and updates the row by id. The default outcome is SUCCESS. A system
     * error, a null or empty result, or an empty download id turns it into FAIL, and only the
     * SUCCESS branch sets downloadId and preResponse.
     */
    private void updatePrePOWithTx(Long id, FileDownloadParamDTO preResult, boolean systemErrorFlag) {
        PrePullActualFlowDouyinPO po = new PrePullActualFlowDouyinPO();
        // preEndTime is stamped for every outcome, while init uses it for the expiry check only on
        // SUCCESS rows.
        po.setPreEndTime(new Date());
        po.setPreStatus(TaskStatusEnum.SUCCESS.getKey());
        if (systemErrorFlag) {
            po.setPreStatus(TaskStatusEnum.FAIL.getKey());
            po.setRemark("系统异常");
        } else if (ObjectUtils.isEmpty(preResult)) {
            po.setPreStatus(TaskStatusEnum.FAIL.getKey());
        } else if (StringUtils.isEmpty(preResult.getDownloadId())) {
            po.setPreStatus(TaskStatusEnum.FAIL.getKey());
            po.setRemark("pop返回downLoadId为空");
        } else {
            po.setDownloadId(preResult.getDownloadId());
            po.setPreResponse(preResult.getResponse());
        }
        // The update is limited to these named fields and to the row matched by id.
        prePullActualFlowDouYinMapper.update(new UpdateParam(po).withUpdateFields(
                "preStatus", "preEndTime", "downloadId", "preResponse", "remark",
                "updateUserid", "updateUsername", "updateTime"
        ).eq("id",id));
    }

    @Override
    protected PrePullActualFlowDouYinMapper getMapper() {
        return prePullActualFlowDouYinMapper;
    }
}
