// Stand-in for the vendor's DomainManager: the company of the current request or job.
package com.calvatro.project.support.config.domain;

import com.calvatro.architecture.caddy.SystemContext;

import org.springframework.stereotype.Component;

@Component
public class DomainManager {

    public Long getCompanyIdAuto() {
        return SystemContext.getCompanyId();
    }
}
