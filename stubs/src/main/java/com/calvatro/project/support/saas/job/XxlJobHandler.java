// Stand-in for the vendor's XxlJobHandler: an xxl-job handler that runs the job for the configured company
// (finance.identity.company-id) with the company set in SystemContext, passing on the xxl sharding (0 of 1
// without sharding); the caller's context is restored afterwards.
package com.calvatro.project.support.saas.job;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.api.IdentitySettings;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.util.ShardingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class XxlJobHandler<T> extends IJobHandler {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        ShardingUtil.ShardingVO sharding = ShardingUtil.getShardingVo();
        int shardTotal = sharding == null ? 1 : sharding.getTotal();
        int shardIndex = sharding == null ? 0 : sharding.getIndex();
        Long companyId = IdentitySettings.current().getCompanyId();

        Map<String, String> savedContext = new HashMap<String, String>(SystemContext.getContextMap());
        Map<String, List<String>> savedExt = new HashMap<String, List<String>>(SystemContext.getExtContextMap());
        try {
            SystemContext.clean();
            SystemContext.setCompanyId(companyId);
            T parsed = parseParam(param);
            logger.info("job {} starts for company {} (shard {}/{}), param: {}", getClass().getSimpleName(), companyId, shardIndex, shardTotal, param);
            doExecuteOnCompanyId(companyId, parsed, shardTotal, shardIndex);
            logger.info("job {} finished for company {}", getClass().getSimpleName(), companyId);
            return IJobHandler.SUCCESS;
        } catch (Exception e) {
            logger.error("job " + getClass().getSimpleName() + " failed for company " + companyId, e);
            throw e;
        } finally {
            SystemContext.setContextMap(savedContext);
            SystemContext.setExtContextMap(savedExt);
        }
    }

    protected abstract T parseParam(String param);

    protected abstract void doExecuteOnCompanyId(Long companyId, T param, int shardTotal, int shardIndex) throws Exception;
}
