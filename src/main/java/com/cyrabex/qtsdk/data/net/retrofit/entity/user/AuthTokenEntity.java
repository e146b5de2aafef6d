/*
 * Holds a token string and its expire value, readable only through getters.
 */
package com.cyrabex.qtsdk.data.net.retrofit.entity.user;

public class AuthTokenEntity {
	private long expire;
	private String token;

	public long getExpire() {
		return expire;
	}

	public String getToken() {
		return token;
	}
}
