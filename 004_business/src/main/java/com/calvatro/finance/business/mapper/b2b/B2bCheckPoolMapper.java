/*
 * Declares the b2b check pool mapper. It inherits BaseCheckToCopyMapper typed on B2bCheckPoolPO
 * and also BaseCheckDelDataMapper. On top of these it adds two deletes scoped by channel code and
 * an export query, and its ReplaceTable annotation lists the pool and snapshot tables under type
 * b2bCheck.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckToCopyMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"b2b_check_pool", "b2b_check_snapshot"},type = "b2bCheck")
public interface B2bCheckPoolMapper extends BaseCheckToCopyMapper<B2bCheckPoolPO>,BaseCheckDelDataMapper{

    /**
     * 根据id删除对账池数据
     * @param channelCode
     * @param noCheckPoolList
     */
    void deleteCheckPoolById(@Param("channelCode") String channelCode, @Param("list")List<B2bCheckPoolPO> noCheckPoolList);
    /**
     * 根据poolCode删除对账池数据
     * @param channelCode
     * @param reCheckPoolList
     */
    void deleteCheckPoolByPoolCode(@Param("channelCode") String channelCode,@Param("list")List<B2bCheckPoolPO> reCheckPoolList);

    /**
     * 对账池数据
     * @param b2bCheckCommonQueryDTO
     */
    List<B2bCheckPoolVO> selectExportList(B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO);

}
