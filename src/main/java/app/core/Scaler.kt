package app.core

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * The DNS of AetherApp's connector HTTP client (AppServiceFactory variant 9): the names resolve
 * through [resolver] (the system lookup, DnsResolver.DEFAULT_RESOLVER), and each address is checked
 * with [addressCheck] (AppHub kind 17, the URL factory's UrlFactory.classifyAddress): a name that
 * resolves to a non-public address (loopback, link-local, private network...: the AddressType kinds
 * the connector form names) is refused as not resolvable, so a connector cannot reach the device or
 * its local network.
 */
class Scaler(private val resolver: DnsResolver, private val addressCheck: AppHub) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        @Suppress("UNCHECKED_CAST")
        val addresses = resolver.lookup(hostname) as List<InetAddress>
        for (address in addresses) {
            val type = addressCheck.classifyAddress(address)
            if (type != null) throw UnknownHostException("$hostname resolves to a non-public address ($type)")
        }
        return addresses
    }
}
