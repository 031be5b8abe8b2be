/*
 * Adds https-only access to the TLS details of the connection in use, and carries a custom
 * hostname verifier and socket factory over to redirected connections. Both constructors reject
 * any delegate that is not an HttpsURLConnection, so http URLs fail here. configure first copies
 * the shared settings, then points sslConnection at the new connection and reapplies the stored
 * TLS options.
 */
package com.baidu.scan.safesdk.safehttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.Principal;
import java.security.cert.Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import exceptions.InvalidArgumentException;
import exceptions.UnsupportedProtocolException;

public class SafeHttpsConnection extends SafeHttpConnection {
    private HttpsURLConnection sslConnection;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;

    /**
     * The superclass has already opened the delegate by the time this type check runs.
     */
    public SafeHttpsConnection(URL url) throws IOException, UnsupportedProtocolException, InvalidArgumentException {
        super(url);
        if (this.delegate instanceof HttpsURLConnection) {
            this.sslConnection = (HttpsURLConnection) this.delegate;
        } else {
            throw new UnsupportedProtocolException("");
        }
    }

    public SafeHttpsConnection(URL url, Proxy proxy) throws IOException, UnsupportedProtocolException, InvalidArgumentException {
        super(url, proxy);
        if (this.delegate instanceof HttpsURLConnection) {
            this.sslConnection = (HttpsURLConnection) this.delegate;
        } else {
            throw new UnsupportedProtocolException("");
        }
    }

    @Override
    protected void configure(HttpURLConnection conn) throws IOException {
        super.configure(conn);
        // The cast holds because redirects keep the current protocol and a 305 reopens the same
        // https URL.
        this.sslConnection = (HttpsURLConnection) conn;
        if (this.sslSocketFactory != null) {
            this.sslConnection.setSSLSocketFactory(this.sslSocketFactory);
        }
        if (this.hostnameVerifier != null) {
            this.sslConnection.setHostnameVerifier(this.hostnameVerifier);
        }
    }

    /**
     * These getters read sslConnection, which tracks the latest hop once configure runs. They do
     * not call performConnect, so a response must be requested first; the session-based ones throw
     * IllegalStateException before the connection is established.
     */
    public String getSslCipherSuite() {
        return this.sslConnection.getCipherSuite();
    }

    public HostnameVerifier getSslHostnameVerifier() {
        return this.sslConnection.getHostnameVerifier();
    }

    public Certificate[] getSslLocalCertificates() {
        return this.sslConnection.getLocalCertificates();
    }

    public Principal getSslLocalPrincipal() {
        return this.sslConnection.getLocalPrincipal();
    }

    public Principal getSslPeerPrincipal() throws SSLPeerUnverifiedException {
        return this.sslConnection.getPeerPrincipal();
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslConnection.getSSLSocketFactory();
    }

    public Certificate[] getSslServerCertificates() throws SSLPeerUnverifiedException {
        return this.sslConnection.getServerCertificates();
    }

    /**
     * Also stored so that configure sets it on every redirected connection; setSslSocketFactory
     * does the same for its factory.
     */
    public void setSslHostnameVerifier(HostnameVerifier v) {
        this.sslConnection.setHostnameVerifier(v);
        this.hostnameVerifier = v;
    }

    public void setSslSocketFactory(SSLSocketFactory sf) {
        this.sslConnection.setSSLSocketFactory(sf);
        this.sslSocketFactory = sf;
    }
}
