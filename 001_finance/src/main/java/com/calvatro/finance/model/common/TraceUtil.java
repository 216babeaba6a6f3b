/*
 * Builds a trace string from the cached local IPs, the project version and the current trace
 * ticket. Each IP's octets are written in reverse with a separator chosen by index mod 3, and each
 * IP ends with a comma; the version and ticket follow, separated by a comma.
 */
package com.calvatro.finance.model.common;

import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.common.utils.ProjectUtils;

import java.util.List;

public class TraceUtil {
    public static String getTrace() {
        StringBuilder sb = new StringBuilder();
        List<String> localIpList = IPAddressUtil.getLocalIPs();
        for (String ip : localIpList) {
            String[] array = ip.split("\\.");
            for (int i = array.length - 1; i >= 0; i--) {
                String connector = null;
                switch (i % 3) {
                    case 0:
                        connector = "!$";
                        break;
                    case 1:
                        connector = "%&";
                        break;
                    case 2:
                        connector = "#@";
                        break;
                }
                sb.append(array[i] + connector);
            }
            sb.append(",");
        }
        // 版本号
        sb.append(ProjectUtils.getCurrentVersion());
        sb.append(",").append(TraceSession.getTraceTicket());
        return sb.toString();
    }
}
