/*
 * Generic LiteFlow node that deletes data for the current request: process reads the chain's
 * request data, turns it into a parameter map through buildParam, and passes that map to a
 * CommonCheckDelProcess built from the mapper class that getDelMapperClass returns.
 */
package com.calvatro.finance.process.task.dhag;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Map;

public class DhBaseDelNode<T> extends NodeComponent {


    @Override
    public void process() throws Exception {
        T t = this.getRequestData();
        Map<String, Object> param = this.buildParam(t);
        CommonCheckDelProcess commonCheckDelProcess = new CommonCheckDelProcess(this.getDelMapperClass());
        commonCheckDelProcess.delData(param);
    }

    /**
     * Subclass hook. Both this method and getDelMapperClass return null here, so a subclass
     * overrides both.
     */
    public Map<String, Object> buildParam(T t) {
        return null;
    }

    /**
     * 删除Mapper mybatis实现的
     *
     * @return
     */
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return null;
    }
}
