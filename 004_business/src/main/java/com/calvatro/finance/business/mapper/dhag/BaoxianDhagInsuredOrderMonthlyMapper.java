package com.calvatro.finance.business.mapper.dhag;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.dhag.DhagBillCommonQueryDTO;
import com.calvatro.finance.model.dto.dhag.ThagOrderProductDetailExcelDTO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagInsuredOrderMonthlyVO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * DHAG投保订单月单Mapper
 */
public interface BaoxianDhagInsuredOrderMonthlyMapper extends BaseMapper<BaoxianDhagInsuredOrderMonthlyPO, Long>,BaseCheckDelDataMapper{

    /**
     * 功能描述: 获取明细
     */
    List<ThagOrderProductDetailExcelDTO> listOrderProduct(@Param("list") Set<String> list);

    /**
     * 分页查询投保订单月单
     */
    Page<BaoxianDhagInsuredOrderMonthlyVO> listOrderPage(@Param("obj") DhagBillCommonQueryDTO orderMonthlyDTO);
}
