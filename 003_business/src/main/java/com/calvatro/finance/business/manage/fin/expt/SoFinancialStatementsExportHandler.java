/*
 * Builds one page of order-cost export rows from a filtered mapper query and labels each row with
 * a channel name. The page query runs under PageHelper offset paging. The channel map is then
 * fetched once from the remote channel service and matched against each row's sysSource, and an
 * empty map returns the rows unlabelled.
 */
package com.calvatro.finance.business.manage.fin.expt;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.fin.merchant.FinancialStatementsMapper;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.soa.InputDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.merchant.ChannelService;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 订单
 */
@Component
public class SoFinancialStatementsExportHandler extends DataTaskExportHandler<SoFinancialStatementsVO> {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private FinancialStatementsMapper financialStatementsMapper;

    /**
     * Remote service asked once per page for a map of channel details keyed by code.
     */
    @Resource
    ChannelService channelService;


    @Override
    public List<SoFinancialStatementsVO> listExportData(int start, int limit, DataExportParam param) {
        logger.info("订单费用导入信息导出记录："+ JSON.toJSONString(param));
        // The caller must put a QueryArgs under the key "args"; its filters drive the mapper
        // query.
        QueryArgs args = (QueryArgs)param.getParameters().get("args");
        // Paging binds to the next SQL query on this thread, so it stays right before the mapper
        // call; false skips the count query.
        PageHelper.offsetPage(start, limit, false);
        List<SoFinancialStatementsVO> orderCostExportData = financialStatementsMapper.getOrderCostDataExportList(args.getFilters());
        InputDTO<ChannelQueryChannelRequest> inputDTO = new InputDTO<>();
        inputDTO.setData(new ChannelQueryChannelRequest());
        Map<String, ChannelQueryChannelResponse> invoke = channelService.queryChannel(inputDTO).getData();
        // A null or empty channel map returns the rows unchanged.
        if(MapUtils.isEmpty(invoke)){
            return orderCostExportData;
        }
        for(SoFinancialStatementsVO orderCostExportDatum : orderCostExportData){
            // sysSource is the lookup key, e.g. a row with sysSource "A1" takes the name from
            // entry "A1"; rows with no entry keep their channelName as queried.
            if(invoke.get(orderCostExportDatum.getSysSource()) != null){
                orderCostExportDatum.setChannelName(invoke.get(orderCostExportDatum.getSysSource()).getChannelName());
            }
        }
        logger.info("订单费用导入信息导出记录："+ orderCostExportData.size());
        return orderCostExportData;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return dataExportAware;
    }

    @Override
    public String getExportType() {
        return "soFinancialStatementsExport";
    }

}
