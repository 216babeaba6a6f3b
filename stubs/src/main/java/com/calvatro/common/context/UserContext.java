// Stand-in for the vendor's UserContext: the address of this server (finance.identity.server-ip, else the
// local host address).
package com.calvatro.common.context;

import com.calvatro.user.client.api.IdentitySettings;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class UserContext {

    private UserContext() {
    }

    public static String getServerIp() {
        String ip = IdentitySettings.current().getServerIp();
        if (ip != null && !ip.isEmpty()) {
            return ip;
        }
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "127.0.0.1";
        }
    }
}
