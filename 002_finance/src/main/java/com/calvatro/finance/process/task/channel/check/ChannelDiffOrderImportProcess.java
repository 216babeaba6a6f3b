/*
 * Applies manually processed difference-order import records for one channel, store and bill
 * month. initSelfField must run first: it looks up the Spring beans and puts the fixed filters
 * into the shared params map. selectList adds the cursor and page size to the same map and loads
 * import batches together with their details. batchProcess turns each batch's details into
 * DONE-status import DTOs, stamps the statistics number on the batch and saves each batch through
 * saveChanelCheckProcessed. getCurrentSize and getListMaxId measure a loaded page by its detail
 * rows.
 */
package com.calvatro.finance.process.task.channel.check;

import cn.hutool.core.collection.CollectionUtil;

import com.calvatro.finance.business.mapper.channel.ChannelDiffProcessImportBatchMapper;
import com.calvatro.finance.model.dto.channel.DiffOrderImportDTO;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportDetailPO;
import com.calvatro.finance.process.task.CommonBatchProcess;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.export.DiffOrderImportHandler;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 *  差异订单批量导入处理 过程类
 */
public class ChannelDiffOrderImportProcess implements CommonBatchProcess<ChannelCheckParamDTO, ChannelDiffProcessImportBatchPO, ChannelCheckPoolPO> {

    private DiffOrderImportHandler diffOrderImportHandler;

    private ChannelDiffProcessImportBatchMapper channelDiffProcessImportBatchMapper;

    private String channelCode;

    private Long storeId;

    private String statisticsNo;

    /**
     * Query parameters shared by every mapper call: initSelfField sets the fixed filters once, and
     * each selectList call overwrites maxId and count, so the map keeps the most recent cursor.
     */
    private Map<String,Object> params = new HashMap<>();


    @Override
    public void initSelfField(ChannelCheckParamDTO dto) {
        this.diffOrderImportHandler = SpringApplicationContext.getBean(DiffOrderImportHandler.class);
        this.channelDiffProcessImportBatchMapper = SpringApplicationContext.getBean(ChannelDiffProcessImportBatchMapper.class);

        this.channelCode=dto.getChannelParamDTO().getChannelCode();
        this.storeId=dto.getChannelParamDTO().getStoreId();

        this.statisticsNo=dto.getStatisticsNo();

        params.put("billMonth",DateUtils.getFirstDayOfMonth(dto.getBillDate()));//月份记账，记账当月的1号
        params.put("channelCode",channelCode);
        params.put("storeId",storeId);
    }


    @Override
    public Long selectMaxId() {
        return channelDiffProcessImportBatchMapper.selectMinIdByParams(params);
    }

    @Override
    public int getCurrentSize(List<ChannelDiffProcessImportBatchPO> list) {
        // Counts detail rows, not batches, and a null or empty detail list adds zero; for example,
        // batches with 2, 0 and 5 details give 7.
        Integer currentSize=0;
        for (ChannelDiffProcessImportBatchPO batchPO : list) {
            List<ChannelDiffProcessImportDetailPO> detailPOList = batchPO.getDetailPOList();
            if(CollectionUtil.isNotEmpty(detailPOList)){
                currentSize+=detailPOList.size();
            }
        }
        return currentSize;
    }

    @Override
    public List<ChannelDiffProcessImportBatchPO> selectList(Long maxId) {
        params.put("maxId",maxId);
        // The page limit of 4000 is sent on every call; how maxId and count bound the rows is set
        // by the mapper's query.
        params.put("count",4000);
        return channelDiffProcessImportBatchMapper.listWithDetailByParams(params);
    }

    @Override
    public Long getListMaxId(List<ChannelDiffProcessImportBatchPO> list) {
        // The result is a detail id, not a batch id: it comes from the last detail of the last
        // batch. This requires the list and that batch's detail list to be non-empty, otherwise
        // get throws IndexOutOfBoundsException.
        List<ChannelDiffProcessImportDetailPO> lastDetailPOList = list.get(list.size() - 1).getDetailPOList();
        return lastDetailPOList.get(lastDetailPOList.size()-1).getId();
    }

    @Override
    public void batchProcess(ChannelCheckParamDTO dto, List<ChannelDiffProcessImportBatchPO> toProcessList) {
          toProcessList.forEach(channelDiffProcessImportBatchPO -> {
              // The statistics number is set on the batch object before the save, so
              // saveChanelCheckProcessed receives it along with the converted data.
              channelDiffProcessImportBatchPO.setStatisticsNo(statisticsNo);//回写统计单号
              //处理完一个小批，再存储下
              List<DiffOrderImportDTO> data = channelDiffProcessImportBatchPO.getDetailPOList().stream().map(channelDiffProcessImportDetailPO -> {
                  DiffOrderImportDTO importDTO = new DiffOrderImportDTO();
                  importDTO.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
                  importDTO.setOrderCode(channelDiffProcessImportDetailPO.getOrderCode());
                  importDTO.setOutOrderCode(channelDiffProcessImportDetailPO.getOutOrderCode());
                  importDTO.setStreamNo(channelDiffProcessImportDetailPO.getStreamNo());
                  importDTO.setRemark(channelDiffProcessImportDetailPO.getRemark());
                  return importDTO;
              }).collect(Collectors.toList());
              // Each batch is saved before the next one is converted, so when a later batch
              // throws, the earlier batches in the list have already been handed to the handler.
              diffOrderImportHandler.saveChanelCheckProcessed(data,channelDiffProcessImportBatchPO);
          });

    }


}
