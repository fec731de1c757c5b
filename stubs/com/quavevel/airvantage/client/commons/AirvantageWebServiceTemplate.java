// Client library stand-in (stubs/): a Spring WS template that marshals the client's requests and answers with JAXB and sends
// them to one URI over HTTP, carrying the user and password.
package com.quavevel.airvantage.client.commons;

import org.apache.hc.client5.http.auth.UsernamePasswordCredentials;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.transport.http.HttpComponents5MessageSender;

public class AirvantageWebServiceTemplate extends WebServiceTemplate {
	/**
	 * The marshaller for every request and answer class of the client library. It is thread-safe,
	 * so all templates share it and its JAXB context is built once.
	 */
	public static final Jaxb2Marshaller MARSHALLER = newMarshaller();

	private final HttpComponents5MessageSender sender = new HttpComponents5MessageSender();

	public AirvantageWebServiceTemplate(String uri, String user, String password) {
		super(MARSHALLER);
		setDefaultUri(uri);
		sender.setCredentials(new UsernamePasswordCredentials(user, password.toCharArray()));
		try {
			sender.afterPropertiesSet();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		setMessageSender(sender);
	}

	private static Jaxb2Marshaller newMarshaller() {
		Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
		marshaller.setPackagesToScan("com.quavevel.airvantage");
		return marshaller;
	}

	/**
	 * Releases the HTTP client. Closing again does nothing more.
	 */
	public void close() {
		try {
			sender.destroy();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
