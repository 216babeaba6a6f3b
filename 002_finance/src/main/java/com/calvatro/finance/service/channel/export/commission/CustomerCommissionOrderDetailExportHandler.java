/*
 * Produces one batch of customer commission order rows for an export. It reads records from the
 * mapper using a maxId cursor taken from the row passed in and a count equal to the big-data
 * threshold, then turns each record into an Excel row. Most fields are copied by matching property
 * name, while the two timestamps and the third-party product id are converted to strings by hand.
 * getExportType supplies the fixed key for this export.
 */
package com.calvatro.finance.service.channel.export.commission;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.CustomerCommissionOrderDetailMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;
import com.calvatro.finance.model.vo.channel.CustomerCommissionOrderDetailExcelVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 客户佣金账务订单-导出
 *
 **/
@Component
public class CustomerCommissionOrderDetailExportHandler extends IDataExportHandlerCustom<CustomerCommissionOrderDetailExcelVO> {

    @Resource
    private CustomerCommissionOrderDetailMapper customerCommissionOrderDetailMapper;

    @Override
    public List<CustomerCommissionOrderDetailExcelVO> listExportData(CustomerCommissionOrderDetailExcelVO vo, DataExportParamCustom<?> param) {
        // 每次查询的最大id
        Long id = 0L;
        // A null vo leaves maxId at 0; otherwise the id of the passed row becomes the cursor sent
        // to the mapper.
        if (vo != null) {
            id = vo.getId();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);
        // putAll runs after count and maxId are set, so a caller parameter with either key
        // replaces those values.
        map.putAll(param.getParameters());
        List<CustomerCommissionOrderDetailPO> vos = customerCommissionOrderDetailMapper.selectPageByMaxId(map);
        List<CustomerCommissionOrderDetailExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v ->{
            CustomerCommissionOrderDetailExcelVO customerCommissionOrderDetailExcelVO = new CustomerCommissionOrderDetailExcelVO();
            // Spring copies a property only when the source type fits the target setter, so Date
            // or non-String values are not carried into the String columns here and are filled by
            // the conversions below.
            BeanUtils.copyProperties(v,customerCommissionOrderDetailExcelVO);
            // A null time is skipped, so the Excel field stays empty instead of format failing on
            // null.
            if(ObjectUtil.isNotEmpty(v.getAccountExpenditureTime())){
                String entryTime = DateFormatUtils.format(v.getAccountExpenditureTime(),"yyyy-MM-dd HH:mm:ss");
                customerCommissionOrderDetailExcelVO.setAccountExpenditureTime(entryTime);
            }
            // The product id is written with toString, so a numeric id 42 becomes "42"; a null id
            // leaves the column empty.
            if (v.getThirdProductId() != null) {
                customerCommissionOrderDetailExcelVO.setThirdProductId(v.getThirdProductId().toString());
            }
            if(ObjectUtil.isNotEmpty(v.getCommissionCreateTime())){
                String commissionCreateTime = DateFormatUtils.format(v.getCommissionCreateTime(),"yyyy-MM-dd HH:mm:ss");
                customerCommissionOrderDetailExcelVO.setCommissionCreateTime(commissionCreateTime);
            }
            excelVOS.add(customerCommissionOrderDetailExcelVO);
        });
        return excelVOS;
    }

    /**
     * Fixed key that identifies this export; changing it changes which export type this handler
     * reports.
     */
    public String getExportType() {
        return "customerCommissionOrderDetailExport";
    }
}
