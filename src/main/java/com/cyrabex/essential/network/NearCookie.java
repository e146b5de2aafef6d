/*
 * Holds a cookie as a name and value pair, with equality and hashing over both fields and each
 * field compared null-safely.
 */
package com.cyrabex.essential.network;

public class NearCookie {
	public String name;
	public String value;

	public NearCookie(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String name() {
		return name;
	}

	public String value() {
		return value;
	}

	@Override
	public String toString() {
		return "NearCookie{" +
				"name='" + name + '\'' +
				", value='" + value + '\'' +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NearCookie that = (NearCookie) o;

		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		return !(value != null ? !value.equals(that.value) :
				that.value != null);

	}

	@Override
	public int hashCode() {
		// Combines with multiplier 31, counting null as 0; name "a" (hash 97) and value "b" (98)
		// give 31*97+98 = 3105.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}
}
