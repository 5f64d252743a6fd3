/*
 * Finds the device's IPv4 address by walking the network interfaces and their addresses and
 * returning the first address that is IPv4 and not loopback. Which address comes first depends on
 * the order in which the system lists the interfaces.
 */
package com.prirara.cube.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 手机信息
 */
public class PhoneUtils {

    /**
     * 本机的 IPv4 地址（第一个非回环地址），取不到时为 ""
     */
    public static String getIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null, which ends the loop and yields "".
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
