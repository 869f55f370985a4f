/*
 * Immutable, parcelable record of a certificate's uuid, name, external and local IP and active
 * flag, compared and hashed by all five. Its Creator rebuilds an instance by reading the fields in
 * the exact order writeToParcel writes them, which is also the constructor's argument order. The
 * second constructor can fill the local IP from IpAddressHelper instead of the given value.
 */
package vpn.kit.common.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import b.e.b.e;
import b.e.b.h;

import vpn.kit.common.model.net.IpAddressHelper;

public final class Certificate2 implements Parcelable {
	/**
	 * Android looks up this public static field by name to unparcel instances, so it must keep
	 * this name.
	 */
	public static final Parcelable.Creator CREATOR = new Creator();
	private final String name;
	private final String externalIp;
	private final String localIp;
	private final String uuid;
	private final boolean active;

	public static final class Creator implements Parcelable.Creator {
		public final Object createFromParcel(Parcel parcel) {
			h.b(parcel, "in");
			// Reads uuid, name, externalIp, localIp, then an int where any nonzero value means
			// active; reordering here without changing writeToParcel swaps fields silently.
			return new Certificate2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
		}

		public final Object[] newArray(int i) {
			return new Certificate2[i];
		}
	}

	public Certificate2(String uuid, String name, String externalIp, String localIp, boolean active) {
		h.b(uuid, "uuid");
		h.b(name, "name");
		h.b(externalIp, "externalIp");
		h.b(localIp, "localIp");
		this.uuid = uuid;
		this.name = name;
		this.externalIp = externalIp;
		this.localIp = localIp;
		this.active = active;
	}

	// Bit 8 of defaultsMask makes the local IP default to the device's current address
	public Certificate2(String uuid, String name, String externalIp, String localIp, boolean active, int defaultsMask, e marker) {
		// When 8 is in the mask the supplied localIp is ignored, and if no IPv4 address is found
		// the local IP becomes an empty string.
		this(uuid, name, externalIp, (defaultsMask & 8) != 0 ? IpAddressHelper.INSTANCE.getLocalIpAddress() : localIp, active);
	}

	public final boolean isInactive() {
		return !this.active;
	}

	public final int describeContents() {
		return 0;
	}

	public final String getUuid() {
		return this.uuid;
	}

	public final String getName() {
		return this.name;
	}

	public final String getExternalIp() {
		return this.externalIp;
	}

	public final String getLocalIp() {
		return this.localIp;
	}

	public final boolean isActive() {
		return this.active;
	}

	public void writeToParcel(Parcel parcel, int i) {
		h.b(parcel, "parcel");
		parcel.writeString(this.uuid);
		parcel.writeString(this.name);
		parcel.writeString(this.externalIp);
		parcel.writeString(this.localIp);
		// The boolean travels as 1 or 0 because it is written as an int.
		parcel.writeInt(this.active ? 1 : 0);
	}

	public boolean equals(Object other) {
		if (!(this == other)) {
			if ((other instanceof Certificate2)) {
				Certificate2 certificate = (Certificate2) other;
				if ((h.a((Object) this.uuid, (Object) certificate.uuid) && h.a((Object) this.name, (Object) certificate.name) && h.a((Object) this.externalIp, (Object) certificate.externalIp) && h.a((Object) this.localIp, (Object) certificate.localIp)) && this.active == certificate.active) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		String str = this.uuid;
		int i = 0;
		// Folds the fields as ((((uuid*31 + name)*31 + externalIp)*31 + localIp)*31 + activeBit),
		// null strings counting 0 and overflow wrapping; if every string hashed to 1 and active
		// were true, the steps give 31, 992, 30783, 954304, then 954305.
		int hashCode = (str != null ? str.hashCode() : 0) * 31;
		String str2 = this.name;
		hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		str2 = this.externalIp;
		hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		str2 = this.localIp;
		if (str2 != null) {
			i = str2.hashCode();
		}
		hashCode = (hashCode + i) * 31;
		i = this.active ? 1 : 0;
		if (i != 0) {
			i = 1;
		}
		return hashCode + i;
	}

	public String toString() {
		return "Certificate(uuid=" + this.uuid + ", name=" + this.name + ", externalIp=" + this.externalIp + ", localIp=" + this.localIp + ", isActive=" + this.active + ")";
	}
}
