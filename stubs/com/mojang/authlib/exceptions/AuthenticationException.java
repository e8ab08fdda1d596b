// Stand-in for the sign-in library's AuthenticationException: a refused log-in.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
	public AuthenticationException(String message) {
		super(message);
	}
}
