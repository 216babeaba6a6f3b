/*
 * Exports one page at a time of monthly accumulated-difference statistics as Excel rows.
 * listExportData writes an id cursor and a page size into the typed query object taken from the
 * export parameter, then runs the mapper's page query. The converter copies the matching fields
 * and adds string forms of the bill month and of ten amount columns. Every amount goes through
 * formatDecimal, so nulls and trailing zeros are handled the same way in each column.
 * getExportType gives the key this export is registered under.
 */
package com.calvatro.finance.service.channel.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelMonthAccumulateDiffStaticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelMonthAccumulateDiffStaticsDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthAccumulateDiffStaticsPO;
import com.calvatro.finance.model.vo.channel.ChannelMonthAccumulateDiffStaticsExcelVO;
import com.calvatro.finance.service.channel.ChannelMonthAccumulateDiffStaticsService;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelMonthAccumulateDiffStaticsExportHandler extends IDataExportHandlerCustom<ChannelMonthAccumulateDiffStaticsExcelVO> {

	@Resource
	private ChannelMonthAccumulateDiffStaticsService channelMonthAccumulateDiffStaticsService;
	
	@Resource
	ChannelMonthAccumulateDiffStaticsMapper channelMonthAccumulateDiffStaticsMapper;
	
	@Override
	public List<ChannelMonthAccumulateDiffStaticsExcelVO> listExportData(ChannelMonthAccumulateDiffStaticsExcelVO dto,
			DataExportParamCustom<?> param) {

		// The query data must be a ChannelMonthAccumulateDiffStaticsDTO or the cast throws; it is
		// changed in place before the query.
		ChannelMonthAccumulateDiffStaticsDTO queryData = (ChannelMonthAccumulateDiffStaticsDTO)param.getQueryData();
        // The cursor is 0 when no row is passed in, and otherwise the id of that row.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        List<ChannelMonthAccumulateDiffStaticsPO> channelMonthAccumulateDiffStaticsPOS = channelMonthAccumulateDiffStaticsMapper.selectPage(queryData);
        
        return getChannelMonthAccumulateDiffStaticsExcelVOS(channelMonthAccumulateDiffStaticsPOS);
        
	}

	@Override
	public String getExportType() {
		return "channelMonthAccumulateDiffStaticsExport";
	}
	
	/**
	 * Each record is mapped to a new Excel row in input order, so the output has as many rows as
	 * the mapper returned.
	 */
	private List<ChannelMonthAccumulateDiffStaticsExcelVO> getChannelMonthAccumulateDiffStaticsExcelVOS(List<ChannelMonthAccumulateDiffStaticsPO> list) {
        return list.stream().map(p -> {
        	ChannelMonthAccumulateDiffStaticsExcelVO vo = new ChannelMonthAccumulateDiffStaticsExcelVO();
            // The copy fills only same-named, type-compatible properties; the month and amount
            // strings set below are filled by hand.
            BeanUtils.copyProperties(p,vo);
            // The bill month is reduced to year and month, so a date in March 2024 becomes
            // "2024-03"; a null month stays null.
            vo.setBillMonthStr(ObjectUtil.isNotEmpty(p.getBillMonth())?DateFormatUtils.format(p.getBillMonth(),"yyyy-MM"):null);
            vo.setCurrPeriodMonthEndErpAmtStr(formatDecimal(p.getCurrPeriodMonthEndErpAmt()));
            vo.setCurrPeriodMonthEndActualAmtStr(formatDecimal(p.getCurrPeriodMonthEndActualAmt()));
            vo.setRelateOtherPeriodErpAmtStr(formatDecimal(p.getRelateOtherPeriodErpAmt()));
            vo.setRelateOtherPeriodActualAmtStr(formatDecimal(p.getRelateOtherPeriodActualAmt()));
            vo.setResidueAmountDiffErpAmtStr(formatDecimal(p.getResidueAmountDiffErpAmt()));
            vo.setResidueAmountDiffActualAmtStr(formatDecimal(p.getResidueAmountDiffActualAmt()));
            vo.setResidueAmountUnilateralErpAmtStr(formatDecimal(p.getResidueAmountUnilateralErpAmt()));
            vo.setResidueAmountUnilateralActualAmtStr(formatDecimal(p.getResidueAmountUnilateralActualAmt()));
            vo.setResidueDiffErpAmtStr(formatDecimal(p.getResidueDiffErpAmt()));
            vo.setResidueDiffActualAmtStr(formatDecimal(p.getResidueDiffActualAmt()));
            
            return vo;
        }).collect(Collectors.toList());
    }
    
    /**
     * Returns null for a null amount; otherwise strips trailing zeros and prints without an
     * exponent, so -3.1400 becomes "-3.14" and 1.5E+3 becomes "1500".
     */
    private String formatDecimal(BigDecimal value) {
    	return ObjectUtil.isNotEmpty(value)?value.stripTrailingZeros().toPlainString():null;
    }

}
