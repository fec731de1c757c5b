// Client library stand-in (stubs/): the checked error of every client call, carrying the platform's message.
package com.quavevel.airvantage.services;

public class ServiceException extends Exception {
	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
