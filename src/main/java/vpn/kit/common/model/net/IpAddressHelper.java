/*
 * Singleton that finds the device's first non-loopback IPv4 address by walking every network
 * interface and each of its addresses in enumeration order.
 */
package vpn.kit.common.model.net;

import b.e.b.h;
import kotlin.text.StringsKt;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public final class IpAddressHelper {

	public static final IpAddressHelper INSTANCE = new IpAddressHelper();

	private IpAddressHelper() {
	}

	// An address without ':' is taken as IPv4
	private final boolean isIpv4(String str) {
		return StringsKt.indexOf(str, ':', 0, false) < 0;
	}

	public final String getLocalIpAddress() {
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			h.a(networkInterfaces, "NetworkInterface.getNetworkInterfaces()");
			// Returns at the first match, so with several interfaces the result depends on the
			// order the platform lists them.
			for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
				h.a(networkInterface, "networkInterface");
				Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
				h.a(inetAddresses, "networkInterface.inetAddresses");
				for (InetAddress inetAddress : Collections.list(inetAddresses)) {
					h.a(inetAddress, "address");
					String hostAddress = inetAddress.getHostAddress();
					if (!inetAddress.isLoopbackAddress()) {
						h.a(hostAddress, "hostAddress");
						if (isIpv4(hostAddress)) {
							return hostAddress;
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
		// Any exception while listing interfaces is swallowed, and both that case and finding no
		// match yield an empty string.
		return "";
	}
}
