/*
 * Serializable base data that, on construction, stamps each instance with a fresh request sequence
 * and the name of the running application pool, both produced by the inner RequestUtil helper.
 */
package com.calvatro.finance.model.dto;

import java.io.Serializable;
import java.util.UUID;

public class FinanceCommonDTO implements Serializable {
    private static final long serialVersionUID = 1324210970853802743L;
    private String sequence;
    private String poolName;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public FinanceCommonDTO() {
        // The sequence is a random UUID with its hyphens removed, which gives 32 hexadecimal
        // characters.
        this.sequence =  getRequestUtil().getSequence();
        this.poolName =  getRequestUtil().getPoolName();
    }

    public  RequestUtil getRequestUtil() {
        return new RequestUtil();
    }

    public class RequestUtil {
        private static final String UNDERLINE = "-";

        public  String getSequence(){
            return UUID.randomUUID().toString().replace(UNDERLINE,"");
        }
        public  String getPoolName(){
            // Falls back to UNKNOWN when the webAppRootKey system property is unset.
            String poolName = System.getProperty("webAppRootKey");
            if ( poolName == null ) {
                poolName = "UNKNOWN";
            }
            return poolName;
        }
    }

}
