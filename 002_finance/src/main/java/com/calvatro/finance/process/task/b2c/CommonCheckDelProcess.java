/*
 * Deletes data in chunks through a mapper fetched from the Spring context by class, logging each
 * chunk with its parameters and elapsed time.
 */
package com.calvatro.finance.process.task.b2c;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.process.task.DelProcess;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Map;

import org.slf4j.Logger;

/**
 * 通用删除账单、流水等数据
 */
public class CommonCheckDelProcess<E> implements DelProcess {

    protected BaseCheckDelDataMapper baseCheckDelDataMapper;

    private Logger log;

    /**
     * The logger is created from the mapper class, so each deletion's log lines appear under that
     * class.
     */
    public CommonCheckDelProcess(Class<? extends BaseCheckDelDataMapper> baseJdbcMapperClass) {
        this.baseCheckDelDataMapper = SpringApplicationContext.getBean(baseJdbcMapperClass);
        this.log = LogUtils.getLogger(baseJdbcMapperClass);
    }

    @Override
    public void delData(Map<String,Object> param) {
        int delRows;
        // 分批删除，直到某批删除行数不足一批
        do {
            Long startTime = System.nanoTime();
            log.info("delData删除数据开始  参数：{}", JSONObject.toJSONString(param));
            // Writes limit into the caller's map on every pass. The loop ends once a pass deletes
            // fewer than 40000 rows: 90000 rows take passes of 40000, 40000 and 10000, and exactly
            // 80000 needs a third pass that deletes 0.
            param.put("limit",40000);
            delRows  = this.baseCheckDelDataMapper.delDataByParam(param);
            log.info("delData删除数据结束  参数：{}  耗时：{}", JSONObject.toJSONString(param),FinDateTimeUtils.convertSeconds(System.nanoTime(),startTime));
        } while (delRows==40000);
    }

}
