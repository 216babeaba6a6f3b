/*
 * Spring component with three entry points, each annotated @MethodLog: building a
 * ChannelBaseParamDTO from the task parameter, task initialisation and task execution. As written,
 * initialisation returns null and the other two methods have empty bodies.
 */
package com.calvatro.finance.process.task.b2c;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ErpPaymentTaskHandler {
    private final Logger logger = LogUtils.getLogger(this.getClass());


    /**
     *  初始化入参
     * @param param 任务参数
     */
    @MethodLog
    public ChannelBaseParamDTO initialBaseDataTaskDTOWithParameters(String param) throws Exception {
            return null;
    }


    @MethodLog
    public void initTask() {

    }

    @MethodLog
    public void doTask() {

    }
}
