/*
 * Finds the host's non-loopback IPv4 addresses once, when the class loads, and caches both the
 * list and a comma-joined string of it. getLocalIPs and getIpStrsByList only return those cached
 * values, so network changes after loading are not seen. list2Str is the joining helper and is
 * also public.
 */
package com.calvatro.finance.model.common;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IPAddressUtil {
    private IPAddressUtil() {
    }

    private static Logger logger = LoggerFactory.getLogger(IPAddressUtil.class);
    /**
     * Static fields initialize in textual order, so logger exists before a failed lookup logs, and
     * addresses is filled before ipStrs is built from it.
     */
    private static List<String> addresses = getLocalIPList();
    private static String ipStrs = list2Str(getLocalIPs(), ",");

    public static List<String> getLocalIPs() {
        return addresses;
    }

    public static String getIpStrsByList() {
        return ipStrs;
    }

    private static List<String> getLocalIPList() {
        ArrayList result = new ArrayList();

        try {
            Enumeration netInterfaces = NetworkInterface.getNetworkInterfaces();

            while (netInterfaces.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) netInterfaces.nextElement();
                Enumeration inetAddresses = ni.getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    InetAddress ip = (InetAddress) inetAddresses.nextElement();
                    // skip loopback and IPv6 (contains ':') addresses
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(58) < 0) {
                        result.add(ip.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
        }

        return result;
    }

    public static String list2Str(Collection<String> collect, String token) {
        if (!StringUtils.isEmpty(token) && !CollectionUtils.isEmpty(collect)) {
            StringBuffer buf = new StringBuffer(collect.size() * 5);
            Iterator iterator = collect.iterator();

            while (iterator.hasNext()) {
                String temp = (String) iterator.next();
                buf.append(token).append(temp);
            }

            return buf.delete(0, token.length()).toString();
        } else {
            return "";
        }
    }
}
