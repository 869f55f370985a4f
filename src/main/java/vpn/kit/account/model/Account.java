/*
 * Wraps a single content string as an immutable value whose equality, hash and text form depend
 * only on that string, so two instances with the same content are interchangeable.
 */
package vpn.kit.account.model;

import b.e.b.h;

public final class Account {

	private final String content;

	public Account(String content) {
		h.b(content, "content");
		this.content = content;
	}

	public final String getContent() {
		return this.content;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other instanceof Account)) {
			Account account = (Account) other;
			if (h.a((Object) this.content, (Object) account.content)) {
				return true;
			}
			return false;
		}
		return false;
	}

	public int hashCode() {
		String str = this.content;
		// A null content hashes to 0.
		if (str == null) {
			return 0;
		}
		return str.hashCode();
	}

	public String toString() {
		return "Account(content=" + this.content + ")";
	}
}
