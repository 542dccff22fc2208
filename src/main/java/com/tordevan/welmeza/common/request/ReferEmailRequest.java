/*
 * Serializable holder for one address string; the setter stores it as given with no check, even
 * null.
 */
package com.tordevan.welmeza.common.request;

import java.io.Serializable;

/**
 * One e-mail address a member refers.
 */
public class ReferEmailRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
