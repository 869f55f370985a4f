/*
 * Immutable record of four traffic strings, incoming and outgoing byte totals and speeds, with
 * value equality over all four. It stores them as strings and does no numeric work, and its
 * getters use different names from its fields.
 */
package vpn.kit.common.model.data;

import b.e.b.h;

public final class ConnectionTraffic {
	private final String bytesIn;
	private final String bytesOut;
	private final String speedIn;
	private final String speedOut;

	public ConnectionTraffic(String bytesIn, String bytesOut, String speedIn, String speedOut) {
		h.b(bytesIn, "bytesIn");
		h.b(bytesOut, "bytesOut");
		h.b(speedIn, "speedIn");
		h.b(speedOut, "speedOut");
		this.bytesIn = bytesIn;
		this.bytesOut = bytesOut;
		this.speedIn = speedIn;
		this.speedOut = speedOut;
	}

	/**
	 * Returns bytesIn, the incoming total; getInputDetail returns the incoming speed, and the
	 * Output pair mirrors this for outgoing traffic.
	 */
	public final String getInputValue() {
		return this.bytesIn;
	}

	public final String getOutputValue() {
		return this.bytesOut;
	}

	public final String getInputDetail() {
		return this.speedIn;
	}

	public final String getOutputDetail() {
		return this.speedOut;
	}

	public String toString() {
		return "ConnectionTraffic(bytesIn=" + this.bytesIn + ", bytesOut=" + this.bytesOut + ", speedIn=" + this.speedIn + ", speedOut=" + this.speedOut + ")";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other instanceof ConnectionTraffic)) {
			ConnectionTraffic connectionTraffic = (ConnectionTraffic) other;
			if ((h.a((Object) this.bytesIn, (Object) connectionTraffic.bytesIn) && h.a((Object) this.bytesOut, (Object) connectionTraffic.bytesOut) && h.a((Object) this.speedIn, (Object) connectionTraffic.speedIn)) && h.a((Object) this.speedOut, (Object) connectionTraffic.speedOut)) {
				return true;
			}
			return false;
		}
		return false;
	}

	public int hashCode() {
		String str = this.bytesIn;
		int i = 0;
		// Combines as ((bytesIn*31 + bytesOut)*31 + speedIn)*31 + speedOut, nulls counting 0; with
		// every string hashing to 1 the steps give 31, 992, 30783, then 30784.
		int hashCode = (str != null ? str.hashCode() : 0) * 31;
		String str2 = this.bytesOut;
		hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		str2 = this.speedIn;
		hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		str2 = this.speedOut;
		if (str2 != null) {
			i = str2.hashCode();
		}
		return hashCode + i;
	}
}
