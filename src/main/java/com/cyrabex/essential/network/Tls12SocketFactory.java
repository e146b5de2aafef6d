/*
 * Wraps another SSLSocketFactory: each createSocket overload delegates and then passes the socket
 * through configureSocket, while the cipher suite queries return the delegate's answers unchanged.
 */
package com.cyrabex.essential.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import timber.log.Timber;

/**
 * Delegating SSLSocketFactory that enables TLSv1.1 and TLSv1.2 on the sockets it creates.
 */
public class Tls12SocketFactory extends SSLSocketFactory {
	/**
	 * Shared by all instances and replaced by the fallback in configureSocket, so one fallback
	 * changes the list enabled on every later socket.
	 */
	public static String[] protocols = new String[]{"TLSv1.1", "TLSv1.2"};

	public final SSLSocketFactory delegate;

	public Tls12SocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	/**
	 * A socket that is not an SSLSocket is returned untouched.
	 */
	public final Socket configureSocket(Socket socket) {
		if (socket instanceof SSLSocket) {
			try {
				((SSLSocket) socket).setEnabledProtocols(protocols);
				Timber.d("try to set protocols is '%s'", Arrays.asList(protocols));
			} catch (Exception e) {
				// Fall back to the protocols the socket supports.
				e.printStackTrace();
				SSLSocket tmpSocket = (SSLSocket) socket;
				// For example, if a socket rejects TLSv1.1, protocols becomes that socket's full
				// supported list and all of it is enabled; a null list leaves both unchanged.
				String[] tmpProtocols = tmpSocket.getSupportedProtocols();
				if (tmpProtocols != null) {
					protocols = tmpProtocols;
					tmpSocket.setEnabledProtocols(protocols);
				}
			}
			Timber.d("final set supported Protocols is '%s'", Arrays.asList(((SSLSocket) socket).getSupportedProtocols()));
		}

		return socket;
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// The layered form wraps an already connected socket s, and autoClose decides whether
		// closing the TLS socket also closes s.
		return configureSocket(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return configureSocket(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return configureSocket(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return configureSocket(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
	}
}
