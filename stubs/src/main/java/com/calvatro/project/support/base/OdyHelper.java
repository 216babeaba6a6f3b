// Stand-in for the vendor's runtime helper: the local host's IP address.
package com.calvatro.project.support.base;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class OdyHelper {

    private OdyHelper() {
    }

    public static String getLocalIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "127.0.0.1";
        }
    }
}
