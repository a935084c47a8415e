/*
 * Builds URL strings from scheme, host, port and a URI's raw path and query, and sorts IP
 * addresses into AddressType categories. createUrl pairs the text with an Origin built from its
 * inputs. classifyAddress returns null for an address that matches no category.
 */
package app.core;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URI;

public final class UrlFactory {
    public final boolean enabled;

    public UrlFactory(int i) {
        // The int argument is ignored, and enabled is false for every instance.
        this.enabled = false;
    }

    public static ResolvedUrl createUrl(String str, String str2, int i, URI uri) {
        String rawQuery;
        // The Origin is built before the host gets brackets, so it keeps the bare IPv6 text.
        Origin origin = new Origin(str, str2, i);
        // IPv6 hosts are wrapped in brackets
        if (StringUtils.contains(str2, ':')) {
            str2 = StringBuilders.concat("[", str2, "]");
        }
        // Default ports are left out of the URL
        boolean z = false;
        if ((str.equals("https") && i == 443) || (str.equals("http") && i == 80)) {
            z = true;
        }
        String str3 = "";
        String g = z ? str3 : FormatUtils.withPrefix(i, ":");
        String rawPath = uri.getRawPath();
        if (rawPath != null) {
            if (!(rawPath.length() > 0)) {
                rawPath = null;
            }
            if (rawPath == null) {
                rawPath = "/";
            }
        } else {
            rawPath = "/";
        }
        String rawQuery2 = uri.getRawQuery();
        // A "?" and the query are appended only when a raw query exists; otherwise str3 stays
        // empty.
        if (!(rawQuery2 == null || (rawQuery = "?".concat(rawQuery2)) == null)) {
            str3 = rawQuery;
        }
        return new ResolvedUrl(str + "://" + str2 + g + rawPath + str3, origin);
    }

    public static AddressType classifyAddress(InetAddress inetAddress) {
        boolean z;
        // Checks run in order and the first match wins. For example, a link-local address is
        // reported as LINK_LOCAL before any private-network test runs.
        if (inetAddress.isAnyLocalAddress()) {
            return AddressType.UNSPECIFIED_ADDRESS;
        }
        if (inetAddress.isLoopbackAddress()) {
            return AddressType.LOOPBACK;
        }
        if (inetAddress.isMulticastAddress()) {
            return AddressType.MULTICAST;
        }
        if (inetAddress.isLinkLocalAddress()) {
            return AddressType.LINK_LOCAL;
        }
        if (inetAddress.isSiteLocalAddress()) {
            return AddressType.PRIVATE_NETWORK;
        }
        if (inetAddress instanceof Inet4Address) {
            byte[] address = ((Inet4Address) inetAddress).getAddress();
            // Shared address space 100.64.0.0/10
            if (address[0] == 100 && (address[1] & 192) == 64) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return AddressType.PRIVATE_NETWORK;
            }
        }
        // Unique local IPv6 addresses fc00::/7
        if (!(inetAddress instanceof Inet6Address) || (((Inet6Address) inetAddress).getAddress()[0] & 254) != 252) {
            return null;
        }
        return AddressType.PRIVATE_NETWORK;
    }
}
