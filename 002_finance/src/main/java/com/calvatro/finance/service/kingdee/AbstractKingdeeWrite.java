/*
 * Runs a fixed five-step pipeline that pushes one business record to the Kingdee voucher system on
 * an async thread: obtain a voucher number, load detail rows, build the voucher DTO, import it
 * through VoucherUtils, then record the outcome. Subclasses supply every step except the import,
 * which they may override; P is the record type and R the detail row type. Any exception thrown in
 * those steps is logged and passed to doAfterException rather than rethrown.
 */
package com.calvatro.finance.service.kingdee;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.model.dto.kingdee.KingdeeVoucherDTO;
import com.calvatro.finance.utils.VoucherUtils;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.session.SessionHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public abstract class AbstractKingdeeWrite<P extends BasePO, R> {

    private final Logger logger = LoggerFactory.getLogger(AbstractKingdeeWrite.class);

    @Resource
    protected VoucherUtils voucherUtils;

    @SuppressWarnings("PMD.NPathComplexity")
    @Async
    @Trace
    public void write(P po, Map<String,String> contextMap) {
        // Installs the caller's context map on the executing thread before any step runs; with
        // @Async this thread normally differs from the caller's, so context-dependent code in the
        // steps relies on this call coming first.
        SystemContext.setContextMap(contextMap);
        SessionHelper.enableFilterCache();
        logger.info("AbstractKingdeeWriteManage.write starting po:{}", JSON.toJSONString(po));
        // Taken before the try so the finally block can log elapsed milliseconds on both success
        // and failure.
        final long startTime = System.currentTimeMillis();
        try {
            // 1. 获取凭证号
            final String voucherNo = getLastVoucherNo(po);

            // 2. 待写入财务凭证系统数据
            List<R> rList = innerSelect(po);

            // 3. 组装数据
            KingdeeVoucherDTO kingdeeVoucherDTO = assemblyKingdeeVoucherDTO(po, rList, voucherNo);

            // 4. 写入财务凭证系统
            Map<String, Object> invokeResult = doImport(kingdeeVoucherDTO);

            // 5. 写入后相关操作
            doAfter(po, invokeResult, voucherNo);
        } catch (Exception e) {
            logger.error("AbstractKingdeeWriteManage.write occur exception:" + e.getMessage(), e);
            // Exceptions from doAfter also land here, so a failure while recording a successful
            // import is treated like an import failure.
            doAfterException(po, e);
        } finally {
            logger.info("AbstractKingdeeWriteManage.write ending cost:{} ms", System.currentTimeMillis() - startTime);
        }
    }

    /**
     * 写入凭证系统
     *
     * @param kingdeeVoucherDTO 请求对象
     * @return map
     * @throws Exception 异常
     */
    protected Map<String, Object> doImport(KingdeeVoucherDTO kingdeeVoucherDTO) throws Exception {
        // A null DTO skips the remote call and yields an empty map, so doAfter still runs with no
        // import result.
        return Objects.nonNull(kingdeeVoucherDTO) ? voucherUtils.doImport(kingdeeVoucherDTO) : Maps.newHashMap();
    }

    /**
     * 查询数据
     * 
     * @param po 搜索条件
     * @return List<R>
     */
    protected abstract List<R> innerSelect(P po);

    /**
     * 获取凭证号
     * 
     * @param po 参数对象
     * @return 凭证号
     */
    protected abstract String getLastVoucherNo(P po);

    /**
     * 组装凭证
     * 
     * @param po 参数对象
     * @param rList 业务数据数据对象
     * @param lastVoucherNo 最大凭证号
     * @return KingdeeVoucherDTO
     * @throws IOException 异常
     */
    protected abstract KingdeeVoucherDTO assemblyKingdeeVoucherDTO(P po, List<R> rList, String lastVoucherNo)
            throws IOException;

    /**
     * 凭证正常导入完成后操作
     * 
     * @param po 参数
     * @param invokeResult 写入凭证系统结果
     * @param voucherNo 凭证号
     */
    protected abstract void doAfter(P po, Map<String, Object> invokeResult, String voucherNo);

    /**
     * 凭证导入发生异常后的相关操作
     * 
     * @param po 参数对象
     * @param e 异常信息
     */
    protected abstract void doAfterException(P po, Exception e);
}
