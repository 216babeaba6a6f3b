/*
 * Turns OpLogDTO entries into OPLog records and sends them through the log collector. addLog wraps
 * one entry in a list and hands it to addLogList. addLogList maps each entry to a record with a
 * fixed pool name, the current time, the company id from SystemContext and, when the session
 * allows, the user. Exceptions are logged and not rethrown, so a logging failure does not stop the
 * caller.
 */
package com.calvatro.finance.business.facade.facade;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.caddy.trace.log.OPLog;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.dto.common.log.OpLogDTO;
import com.calvatro.mq.producer.LogCollectionUtil;
import com.calvatro.project.support.session.SessionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OPlogServiceFacade {
    private static Logger logger = LoggerFactory.getLogger(OPlogServiceFacade.class);

    /**
     * 添加 日志记录
     */
    public static void addLog(OpLogDTO opLogDTO) {
        // A single entry goes through the list path, so both methods build and send records the
        // same way.
        List<OpLogDTO> oprLogList = new ArrayList<>();
        oprLogList.add(opLogDTO);
        addLogList(oprLogList);
    }

    /**
     * 添加 日志记录
     *
     * @param oprLogList
     */
    public static void addLogList(List<OpLogDTO> oprLogList) {
        try {
            // A list that CollectionUtil judges blank logs a warning and sends nothing.
            if (CollectionUtil.isBlank(oprLogList)) {
                logger.warn("记录日志参数为空");
                return;
            }
            List<OPLog> opLogList = new ArrayList<>();
            for (OpLogDTO opLogDTO : oprLogList) {
                OPLog opLog = new OPLog();
                opLog.setPool("back-finance");
                opLog.setModel(opLogDTO.getModel());
                // A blank opObject falls back to the model. A DTO with model refund and an empty
                // opObject is logged with opObject refund.
                if (StringUtils.isBlank(opLogDTO.getOpObject())) {
                    opLog.setOpObject(opLogDTO.getModel());
                } else {
                    opLog.setOpObject(opLogDTO.getOpObject());
                }
                opLog.setOpObjectId(opLogDTO.getOpObjectId());
                opLog.setOpType(opLogDTO.getOpType());
                opLog.setOpDesc(opLogDTO.getOpDesc());
                opLog.setOldValue(opLogDTO.getOldValue());
                opLog.setNewValue(opLogDTO.getNewValue());
                // Each record takes the time it is built, not a time carried by the DTO.
                opLog.setOpTime(new Date());
                // The company id is read from SystemContext when the record is built, so the
                // calling thread must already hold it.
                opLog.setCompanyId(SystemContext.getCompanyId());
                // A session read that fails leaves user id and name unset, and the record is still
                // sent.
                try {
                    opLog.setUserId(SessionHelper.getUserId());
                    opLog.setUserName(SessionHelper.getUsername());
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    e.printStackTrace();
                }
                opLogList.add(opLog);
            }
            // Records are sent in one call after the loop. If building any entry throws, such as
            // for a null DTO, none of the batch is sent.
            LogCollectionUtil.getInstances(false).sendOPLog(opLogList);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("调用OLOG增加日志记录出错：", e);
        }
    }
}
