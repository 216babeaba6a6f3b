/*
 * Supplies merchant prepayment voucher rows to the asynchronous data-export framework, one page
 * per call, under the export type arPaymentVoucherExport. Each listExportData call rebuilds a page
 * request from the saved filter and passes it to the voucher list query in export mode. The
 * getters return the injected storage and export-aware beans.
 */
package com.calvatro.finance.business.manage.ar.so.voucher;

import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ArPaymentVoucherExportHandler extends DataTaskExportHandler<ArPaymentVoucherDTO> {

    @Resource
    private IDataStorage dataStorage ;
    
    @Resource
    private IAsyncDataExportAware dataExportAware ;
    
    @Resource
    private ArOffineSoPaymentVoucherManage arOffineSoPaymentVoucherManage;


    
    @Override
    public List<ArPaymentVoucherDTO> listExportData(int start, int limit,DataExportParam param) {
        // The filter DTO must be stored under the key args when the export starts; any other type
        // stored there fails this cast.
        ArPaymentVoucherDTO arPaymentVoucherDTO = (ArPaymentVoucherDTO) param.getParameters().get("args");
        PagerRequestVO<ArPaymentVoucherDTO> pageRequestVO = new PagerRequestVO<>();
        // start is passed through as the current page number and limit as the page size.
        pageRequestVO.setCurrentPage(start);
        pageRequestVO.setItemsPerPage(limit);
        pageRequestVO.setObj(arPaymentVoucherDTO);
        try {
            PageResult<ArPaymentVoucherDTO> result =  arOffineSoPaymentVoucherManage.queryArPaymentVoucherList(pageRequestVO, true);
            return result.getListObj();
        }catch (Exception e){
                // Checked exceptions from the query are wrapped because this override cannot
                // declare them.
                throw new RuntimeException(e);
    }
    }

    @Override
    protected IDataStorage getDataStorage() {
        return this.dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        return "arPaymentVoucherExport";
    }
}
