/*
 * Inserts a list of persistence objects through a mapper taken from SpringApplicationContext,
 * sending them in chunks of 1000 rows and logging each chunk's size and timing. The mapper is
 * resolved once, in the constructor, and every later batchAdd call reuses it.
 */
package com.calvatro.finance.process.task;

import cn.hutool.core.collection.ListUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用的 批量插入方法 工具类
 */
public class CommonBatchAddProcess<P extends BasePO> implements BatchAddProcess<P> {

    Logger logger = LoggerFactory.getLogger(CommonBatchAddProcess.class);

    /**
     * Set once by the constructor; every chunk of every batchAdd call goes through this mapper.
     */
    protected BaseMapper<P, Long> baseMapper;

    public CommonBatchAddProcess(Class<? extends BaseMapper<P, Long>> baseMapperClass) {
        this.baseMapper = SpringApplicationContext.getBean(baseMapperClass);
    }

    /**
     * 批量插入，每批1000条
     *
     * @param posToAdd 待插入数据
     */
    @Override
    public void batchAdd(List<P> posToAdd) {
        if (CollectionUtil.isEmpty(posToAdd)) {
            logger.warn("{}.{}批量插入 没有需要插入的数据", this.getClass().getSimpleName(), "batchAdd");
            return;
        }
        // Chunks hold at most 1000 rows, so 2500 rows become three mapper calls of 1000, 1000 and
        // 500.
        List<List<P>> insertTemp = ListUtil.split(posToAdd, 1000);
        for (List<P> insertList : insertTemp) {
            logger.info("{}.{}批量插入 list.size= {}", this.getClass().getSimpleName(), "batchAdd", insertList.size());
            Long batchAddStartTime = System.nanoTime();
            BatchInsertParam param = new BatchInsertParam(insertList);
            // Both timing logs measure from the same start, so the second figure includes the time
            // spent building the parameter.
            logger.info("{}.{}批量插入构建对象 耗时 = {}", this.getClass().getSimpleName(), "batchAdd", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            baseMapper.batchAdd(param);
            logger.info("{}.{}批量插入 耗时 = {}", this.getClass().getSimpleName(), "batchAdd", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
        }
    }
}
