/*
 * Wraps an http or https HttpURLConnection and follows redirects itself, checking every hop
 * against a host policy before its response is used. Setters forward to the first delegate and
 * also record their values, option flags and headers, so configure and HeaderStore can replay them
 * onto each connection opened for a redirect. Response getters call performConnect, which checks
 * the URL, loops over handleRedirect and reconnectTo, and caches the outcome in state. After that,
 * redirectDelegate holds the connection whose response is served. Policy, allowed hosts and
 * redirect limit must be set before the first connect or response call, because that call marks
 * the object connected.
 */
package com.baidu.scan.safesdk.safehttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketPermission;
import java.net.URL;
import java.net.URLPermission;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.Permission;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import exceptions.InvalidArgumentException;
import exceptions.UnsupportedProtocolException;
import exceptions.UrlRejectedException;

public class SafeHttpConnection extends HttpURLConnection {
    private static Logger logger = Logger.getLogger(SafeHttpConnection.class.getName());

    /**
     * Matched against URL.getProtocol(), which URL already lower-cases, so only http and https
     * pass.
     */
    private static final Pattern httpsPattern = Pattern.compile("^https?$");

    /**
     * Static, so calling setDefaultUseCaches on one instance changes what getDefaultUseCaches
     * reports for every instance.
     */
    private static volatile boolean useCachesByDefault = true;

    /**
     * Connection opened in the constructor. Every setter is forwarded here, and connect,
     * getOutputStream, getPermission and usingProxy always use it, whatever redirects happened.
     */
    protected HttpURLConnection delegate;
    /**
     * Together with ioFailure, stored when state becomes REJECTED or EXCEPTION, so later calls
     * rethrow the stored failure without connecting again.
     */
    private RuntimeException connectFailure;
    private IOException ioFailure;

    /**
     * Starts as delegate and is replaced by each connection that reconnectTo opens; every response
     * getter reads from it.
     */
    private HttpURLConnection redirectDelegate;
    /**
     * UNKNOWN until performConnect finishes; ALLOWED makes later calls return at once.
     */
    private ConnectionState state;

    /**
     * How isUrlAllowed judges the start URL and each redirect target. ADD allows listed hosts plus
     * any host resolving to a non-shared address, LIMIT allows only listed hosts, and UNLIMIT
     * allows everything without a lookup.
     */
    public enum RedirectPolicy {
        ADD,
        LIMIT,
        UNLIMIT
    }

    private enum ConnectionState {
        UNKNOWN,
        REJECTED,
        ALLOWED,
        EXCEPTION
    }

    /**
     * The URL given to the constructor. getURL and toString keep returning it, while the inherited
     * url field moves with each redirect.
     */
    private URL requestUrl;
    /**
     * Kept so that redirects other than 305 open through the same proxy; a 305 response replaces
     * it.
     */
    private Proxy proxy;

    private HeaderStore requestHeaders;
    private Set<String> allowedHosts;

    private RedirectPolicy redirectPolicy = RedirectPolicy.ADD;
    /**
     * Highest number of redirects that are followed; performConnect shows how the count is
     * compared against it.
     */
    private int maxRedirects = 20;

    // Configuration
    private int connectTimeout = -1;
    /**
     * Like connectTimeout, -1 means never set, so configure leaves the redirected connection's
     * default in place.
     */
    private int readTimeout = -1;

    // Whether each option was set explicitly, so it is copied to redirected connections
    private boolean doInputSet = false;
    private boolean doOutputSet = false;
    private boolean allowUserInteractionSet = false;
    private boolean useCachesSet = false;
    private boolean ifModifiedSinceSet = false;
    private boolean defaultUseCachesSet = false;

    /**
     * Buffered request body from getOutputStream, written again to each redirected connection. It
     * is cleared when a POST is turned into a GET.
     */
    private ByteArrayOutputStream requestBody;

    /**
     * The delegate is opened before any policy check; URL.openConnection does not contact the
     * server, and the host is first checked in connect or performConnect.
     */
    public SafeHttpConnection(URL url) throws IOException, UnsupportedProtocolException, InvalidArgumentException {
        super(url);
        if (url == null) {
            throw new InvalidArgumentException("url cannot be null");
        }

        checkProtocol(url);
        this.requestUrl = url;
        this.delegate = (HttpURLConnection) this.requestUrl.openConnection();
        initDelegate();
    }

    public SafeHttpConnection(URL url, Proxy proxy) throws IOException, UnsupportedProtocolException, InvalidArgumentException {
        super(url);
        if (url == null) {
            throw new InvalidArgumentException("url cannot be null");
        }

        checkProtocol(url);
        this.requestUrl = url;
        this.proxy = proxy;
        this.delegate = (HttpURLConnection) this.requestUrl.openConnection(proxy);
        initDelegate();
    }

    private void checkProtocol(URL url) throws UnsupportedProtocolException {
        String protocol = url.getProtocol();
        Matcher httpsMatcher = httpsPattern.matcher(protocol);
        if (!httpsMatcher.matches()) {
            throw new UnsupportedProtocolException(protocol);
        }
    }

    /**
     * Returns true when the response on redirectDelegate is a followable redirect and reconnectTo
     * replaced the connection; false means the current response is final. The getResponseCode call
     * below is what sends the request for the current hop.
     */
    private boolean handleRedirect() throws IOException {
        // Reads the wrapper's own flag, not the delegate's, which performConnect and configure
        // switch off.
        if (!this.getInstanceFollowRedirects()) {
            return false;
        }

        // handle a possible redirect
        final int code = redirectDelegate.getResponseCode();

        // Follows 300 to 307 except 304 and 306. For example, 302 and 307 continue, while 304, 306
        // and 308 end the loop and are returned as they are.
        if (code < HTTP_MULT_CHOICE || code > 307 || code == 306 || code == HTTP_NOT_MODIFIED) {
            return false;
        }

        final String location = redirectDelegate.getHeaderField("Location");
        if (location == null) {
            return false;
        }

        URL target;
        try {
            // Try a full URL.
            target = new URL(location);
            // Return false if the protocol isn't the same
            if (!this.url.getProtocol().equalsIgnoreCase(target.getProtocol())) {
                // An absolute Location with another protocol, such as https to http, is not
                // followed, and its 3xx response becomes the final one.
                return false;
            }
        } catch (MalformedURLException e) {
            // Try it as a partial URL.
            target = new URL(this.url, location);
        }

        // With a security manager that grants the URLPermission, reconnectTo runs privileged but
        // limited to connecting to the target host and port. Otherwise it runs with the caller's
        // own permissions.
        final SocketPermission p = createSocketPermission(target);
        if (p != null) {
            try {
                URL finalTarget = target;
                return AccessController.doPrivilegedWithCombiner(new PrivilegedExceptionAction<Boolean>() {
                    @Override
                    public Boolean run() throws IOException {
                        return reconnectTo(location, code, finalTarget);
                    }
                }, null, p);
            } catch (PrivilegedActionException pae) {
                // run only throws IOException, so the wrapped exception is always one.
                throw (IOException) pae.getException();
            }
        }
        return reconnectTo(location, code, target);
    }

    /**
     * Opens the connection for the next hop and copies settings onto it. A return of true makes
     * performConnect re-check the URL and request it; false keeps the current response.
     */
    private boolean reconnectTo(String location, int code, URL target) throws IOException {
        // A streamed body cannot be sent again, so any fixed-length or chunked mode turns a
        // redirect into an HttpRetryException carrying the code and Location.
        if (fixedContentLength != -1 || fixedContentLengthLong != -1 || chunkLength != -1) {
            throw new HttpRetryException("cannot retry due to redirection, in streaming mode", code, location);
        }

        logger.info("Redirected from " + url + " to " + target);
        // A 305 keeps the same URL and sends it through the proxy named by the host and port in
        // Location. That proxy host must itself pass isUrlAllowed, or the 305 response is returned
        // unchanged.
        if (code == 305) {
            // If it's HTTP_USE_PROXY, we set the proxy on this request to the proxy
            // specified in the location url.
            final String ph = target.getHost();
            final int pp = target.getPort();
            if (!isUrlAllowed(target)) {
                return false;
            }
            final SecurityManager security = java.lang.System.getSecurityManager();
            if (security != null) {
                security.checkConnect(ph, pp);
            }
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ph, pp));
            redirectDelegate = (HttpURLConnection) this.url.openConnection(proxy);
            applyRequestHeaders(redirectDelegate);
            configure(redirectDelegate);
            try {
                // Sets the field reflectively when this connection class has it; otherwise the
                // connection is used as it is.
                Field f = redirectDelegate.getClass().getDeclaredField("useProxyResponseCode");
                f.setAccessible(true);
                f.setBoolean(redirectDelegate, true);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // not available on this connection implementation
            }
        } else {
            // Other redirects move the inherited url to the target, which performConnect checks
            // next.
            final URL u = target;
            this.url = u;
            redirectDelegate = (HttpURLConnection) (proxy == null ? u.openConnection() : u.openConnection(proxy));
            final String method = getRequestMethod();
            // For any code other than 307, POST becomes GET with no body unless the
            // http.strictPostRedirect system property is true; 307 keeps POST and its body. On the
            // GET path the stored headers are not copied to the new connection.
            if (method.equals("POST") && !Boolean.getBoolean("http.strictPostRedirect")
                    && code != 307
            ) {
                this.method = "GET";
                this.requestBody = null;
            } else {
                applyRequestHeaders(redirectDelegate);
            }
            configure(redirectDelegate);
        }
        // Replays the buffered body; after a change to GET it is null and nothing is written.
        if (this.requestBody != null) {
            redirectDelegate.getOutputStream().write(this.requestBody.toByteArray());
        }
        return true;
    }

    /**
     * Builds host:port text for a SocketPermission, resolving the host to its address text and
     * keeping the name if resolution fails. A missing port becomes 80 for http and 443 otherwise,
     * so https with no port gives address:443.
     */
    private String hostAndPort(final URL url) {
        final String host = url.getHost();
        String hostInUrl = host;
        try {
            hostInUrl = AccessController.doPrivileged(new PrivilegedExceptionAction<String>() {
                @Override
                public String run() throws IOException {
                    return InetAddress.getByName(host).getHostAddress();
                }
            });
        } catch (PrivilegedActionException ignored) {
            // silently discarded
        }
        int port = url.getPort();
        if (port == -1) {
            String protocol = url.getProtocol();
            if ("http".equals(protocol)) {
                return hostInUrl + ":80";
            } else {
                return hostInUrl + ":443";
            }
        } else {
            return hostInUrl + ":" + Integer.toString(port);
        }
    }

    /**
     * Under ADD and LIMIT the host is looked up before matching, so an unresolvable host throws
     * UnknownHostException instead of returning false. UNLIMIT never looks it up.
     */
    private boolean isUrlAllowed(URL u) throws UnknownHostException {
        boolean result = false;
        switch (redirectPolicy) {
            case UNLIMIT:
                result = true;
                break;
            case ADD:
                if (isHostAllowed(u)) {
                    result = true;
                    break;
                }
                // 白名单之外的host，非共享地址一律放行
                InetAddress address = InetAddress.getByName(u.getHost());
                if (!isSharedAddress(address)) {
                    result = true;
                }
                break;
            case LIMIT:
                result = isHostAllowed(u);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Resets per-connection state and points url back at requestUrl, so the redirect loop starts
     * from the constructor's URL.
     */
    private void initDelegate() {
        this.requestHeaders = new HeaderStore();
        this.state = ConnectionState.UNKNOWN;
        this.redirectDelegate = this.delegate;
        this.url = this.requestUrl;
    }

    /**
     * Matches the host exactly as written, or the text of its resolved address, against the set.
     * The lookup runs first, so an unresolvable host throws even when its name is listed. With no
     * list, no host matches.
     */
    private boolean isHostAllowed(URL u) throws UnknownHostException {
        if (this.allowedHosts == null) {
            return false;
        }
        String host = u.getHost();
        InetAddress address = InetAddress.getByName(host);
        if (allowedHosts.contains(host)) {
            return true;
        }
        return allowedHosts.contains(address.getHostAddress());
    }

    /**
     * Treats private, loopback, wildcard and link-local addresses as shared, plus two further
     * ranges that these InetAddress checks do not cover.
     */
    private boolean isSharedAddress(InetAddress address) {
        if (address.isSiteLocalAddress() || address.isLoopbackAddress() || address.isAnyLocalAddress()
                || address.isLinkLocalAddress()) {
            return true;
        }
        byte[] bytes = address.getAddress();
        if (bytes.length == 4) {
            // 100.64.0.0/10
            return (bytes[0] & 0xff) == 100 && (bytes[1] & 0xc0) == 64;
        }
        // For IPv6, masking off the lowest bit of the first byte accepts both 0xfc and 0xfd; for
        // example, 0xfd & 0xfe = 0xfc.
        if (bytes.length == 16) {
            // fc00::/7
            return (bytes[0] & 0xfe) == 0xfc;
        }
        return false;
    }

    /**
     * Runs the redirect loop once and caches the result; it is synchronized so that concurrent
     * getters do not follow redirects twice. A rejected URL is thrown as the UrlRejectedException
     * itself the first time and wrapped in a new RuntimeException afterwards.
     */
    private synchronized void performConnect() throws IOException {
        if (this.state == ConnectionState.REJECTED) {
            throw new RuntimeException(this.connectFailure);
        }
        if (this.state == ConnectionState.EXCEPTION) {
            throw this.ioFailure;
        }
        if (this.state == ConnectionState.ALLOWED) {
            return;
        }

        // Marked connected before any check, so the guarded setters refuse changes even when the
        // check below fails.
        this.connected = true;

        // Stops the delegate from following redirects itself, so handleRedirect sees every 3xx and
        // can check each target.
        this.redirectDelegate.setInstanceFollowRedirects(false);
        if (!isUrlAllowed(this.url)) {
            this.state = ConnectionState.REJECTED;
            this.connectFailure = new UrlRejectedException(this.url.toString());
            throw this.connectFailure;
        }

        // Counts from -1, so the first redirect makes it 0. With maxRedirects 20, twenty redirects
        // are followed; a twenty-first leaves the count at 20, breaks the loop and raises a
        // ProtocolException reporting 21. With 0, the first redirect already fails.
        int redirectCount = -1;
        while (true) {
            if (!handleRedirect()) {
                break;
            }

            // Re-checks after each hop. For a 305 the url is unchanged, so this repeats the check
            // on the same URL.
            if (!isUrlAllowed(this.url)) {
                this.state = ConnectionState.REJECTED;
                this.connectFailure = new UrlRejectedException(this.url.toString());
                throw this.connectFailure;
            }

            redirectCount++;
            if (redirectCount >= this.maxRedirects) {
                break;
            }
        }

        if (redirectCount >= this.maxRedirects) {
            this.state = ConnectionState.EXCEPTION;
            this.ioFailure = new ProtocolException("Server redirected too many times (" + (redirectCount + 1) + ")");
            throw this.ioFailure;
        }

        // Reached when a response is not a followable redirect, including a 305 whose proxy host
        // was refused.
        this.state = ConnectionState.ALLOWED;
    }

    private void applyRequestHeaders(HttpURLConnection dest) {
        requestHeaders.applyTo(dest);
    }

    /**
     * Returns a connect permission for the target only when a security manager exists and grants a
     * URLPermission whose actions are the method and the recorded header names, such as
     * GET:Accept,User-Agent. Otherwise it returns null, and handleRedirect proceeds without extra
     * privilege.
     */
    private SocketPermission createSocketPermission(URL url) throws IOException {
        SecurityManager sm = System.getSecurityManager();
        if (sm == null) {
            return null;
        }
        SocketPermission p = new SocketPermission(hostAndPort(url), "connect");
        String actions = getRequestMethod() + ":" + requestHeaders.joinKeys();
        String urlString = url.getProtocol() + "://" + url.getAuthority() + url.getPath();
        URLPermission urlPermission = new URLPermission(urlString, actions);
        try {
            sm.checkPermission(urlPermission);
            return p;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Also appends to requestHeaders so the pair reaches redirected connections; repeated names
     * stay as separate entries.
     */
    @Override
    public void addRequestProperty(String key, String value) {
        this.delegate.addRequestProperty(key, value);
        this.requestHeaders.add(key, value);
    }

    /**
     * Checks only the starting URL, then connects the first delegate. Redirects are not followed
     * here and state stays UNKNOWN, so the first response getter still runs performConnect.
     */
    @Override
    public void connect() throws IOException, UrlRejectedException {
        if (this.state == ConnectionState.REJECTED) {
            throw new RuntimeException(this.connectFailure);
        }
        if (this.state == ConnectionState.EXCEPTION) {
            throw this.ioFailure;
        }
        if (this.state == ConnectionState.ALLOWED) {
            return;
        }
        this.connected = true;

        if (!isUrlAllowed(this.url)) {
            this.state = ConnectionState.REJECTED;
            this.connectFailure = new UrlRejectedException(this.url.toString());
            throw this.connectFailure;
        }

        this.delegate.connect();
    }

    @Override
    public void disconnect() {
        // Closes only the connection currently in redirectDelegate. connected becomes false, so
        // the guarded setters work again, but state keeps its cached value.
        this.connected = false;
        this.redirectDelegate.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return allowUserInteraction;
    }

    @Override
    public int getConnectTimeout() {
        // An unset timeout (-1) is reported as 0, the value HttpURLConnection uses for no timeout.
        return this.connectTimeout < 0 ? 0 : this.connectTimeout;
    }

    @Override
    public Object getContent() throws IOException {
        performConnect();
        return this.redirectDelegate.getContent();
    }

    @Override
    public String getContentEncoding() {
        // This getter and the others that cannot throw IOException drop a connection failure or an
        // exceeded redirect limit and still read from redirectDelegate. A rejected URL is
        // unchecked, so it still propagates.
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getContentLength();
    }

    @Override
    public long getContentLengthLong() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getContentType();
    }

    @Override
    public long getDate() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return useCachesByDefault;
    }

    @Override
    public boolean getDoInput() {
        return this.doInput;
    }

    @Override
    public boolean getDoOutput() {
        return this.doOutput;
    }

    @Override
    public InputStream getErrorStream() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getErrorStream();
    }

    @Override
    public long getExpiration() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getExpiration();
    }

    @Override
    public String getHeaderField(int position) {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderField(position);
    }

    @Override
    public long getHeaderFieldDate(String key, long defaultValue) {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderFieldDate(key, defaultValue);
    }

    @Override
    public int getHeaderFieldInt(String key, int defaultValue) {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderFieldInt(key, defaultValue);
    }

    @Override
    public String getHeaderFieldKey(int position) {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderFieldKey(position);
    }

    @Override
    public long getHeaderFieldLong(String key, long defaultValue) {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderFieldLong(key, defaultValue);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return this.ifModifiedSince;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        this.performConnect();
        InputStream in = this.redirectDelegate.getInputStream();
        return in;
    }

    @Override
    public long getLastModified() {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getLastModified();
    }

    /**
     * Writes go to the first delegate. When it returns a ByteArrayOutputStream, that same buffer
     * is kept so reconnectTo can replay the body; any other stream type is not kept, and its body
     * is not resent.
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        OutputStream out = this.delegate.getOutputStream();
        if (out instanceof ByteArrayOutputStream) {
            this.requestBody = (ByteArrayOutputStream) out;
        }
        return out;
    }

    @Override
    public Permission getPermission() throws IOException {
        return this.delegate.getPermission();
    }

    @Override
    public int getReadTimeout() {
        // Returns -1 when never set, whereas getConnectTimeout reports 0 in that case.
        return this.readTimeout;
    }

    @Override
    public String getRequestMethod() {
        return this.method;
    }

    /**
     * Reads from the current hop's connection, so after a redirect this shows what was applied to
     * that connection, not what was set on the first one.
     */
    @Override
    public Map<String, List<String>> getRequestProperties() {
        return this.redirectDelegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String key) {
        return this.redirectDelegate.getRequestProperty(key);
    }

    @Override
    public int getResponseCode() throws IOException {
        this.performConnect();
        return this.redirectDelegate.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        this.performConnect();
        return this.redirectDelegate.getResponseMessage();
    }

    @Override
    public URL getURL() {
        // Always the starting URL, even after redirects have changed url.
        return this.requestUrl;
    }

    @Override
    public boolean getUseCaches() {
        return this.useCaches;
    }

    /**
     * A null policy keeps the current one.
     */
    public void setRedirectPolicy(RedirectPolicy policy) {
        if (this.connected) {
            throw new IllegalStateException("Already connected");
        }
        if (policy != null) {
            this.redirectPolicy = policy;
        }
    }

    /**
     * Copies recorded settings onto a redirected connection. A long fixed length wins over an int
     * one, then chunked mode; timeouts are copied only when not negative, and boolean options only
     * when their setter was called. It always turns off automatic redirects, and subclasses extend
     * it.
     */
    protected void configure(HttpURLConnection conn) throws ProtocolException, IOException {
        if (this.fixedContentLengthLong != -1) {
            conn.setFixedLengthStreamingMode(this.fixedContentLengthLong);
        } else if (this.fixedContentLength != -1) {
            conn.setFixedLengthStreamingMode(this.fixedContentLength);
        } else if (this.chunkLength != -1) {
            conn.setChunkedStreamingMode(this.chunkLength);
        }
        if (this.method != null) {
            conn.setRequestMethod(this.method);
        }
        if (this.connectTimeout >= 0) {
            conn.setConnectTimeout(this.connectTimeout);
        }
        if (this.readTimeout >= 0) {
            conn.setReadTimeout(this.readTimeout);
        }
        if (this.doInputSet) {
            conn.setDoInput(this.doInput);
        }
        if (this.doOutputSet) {
            conn.setDoOutput(this.doOutput);
        }
        if (this.allowUserInteractionSet) {
            conn.setAllowUserInteraction(allowUserInteraction);
        }
        if (this.defaultUseCachesSet) {
            conn.setDefaultUseCaches(useCachesByDefault);
        }
        if (this.useCachesSet) {
            conn.setUseCaches(useCaches);
        }
        if (this.ifModifiedSinceSet) {
            conn.setIfModifiedSince(ifModifiedSince);
        }
        conn.setInstanceFollowRedirects(false);
    }

    /**
     * Zero allows no redirects at all.
     */
    public void setMaxRedirects(int maxRedirects) {
        if (this.connected) {
            throw new IllegalStateException("Already connected");
        }
        if (maxRedirects < 0) {
            throw new InvalidArgumentException("maxRedirects < 0: " + maxRedirects);
        }
        this.maxRedirects = maxRedirects;
    }

    /**
     * Replaces the whole list, while null leaves the previous one in place. Entries are compared
     * exactly, including case, with the URL host or its resolved address.
     */
    public void setAllowedHosts(String[] hosts) {
        if (this.connected) {
            throw new IllegalStateException("Already connected");
        }
        if (hosts != null) {
            this.allowedHosts = new HashSet<String>(Arrays.asList(hosts));
        }
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        this.delegate.setAllowUserInteraction(newValue);
        this.allowUserInteraction = newValue;
        this.allowUserInteractionSet = true;
    }

    /**
     * Recording chunkLength here, like the fixed lengths, makes reconnectTo refuse redirects with
     * an HttpRetryException.
     */
    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        this.delegate.setChunkedStreamingMode(chunkLength);
        this.chunkLength = chunkLength;
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        this.delegate.setConnectTimeout(timeoutMillis);
        this.connectTimeout = timeoutMillis;
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        this.delegate.setDefaultUseCaches(newValue);
        useCachesByDefault = newValue;
        this.defaultUseCachesSet = true;
    }

    @Override
    public void setDoInput(boolean newValue) {
        this.delegate.setDoInput(newValue);
        this.doInput = newValue;
        this.doInputSet = true;
    }

    @Override
    public void setDoOutput(boolean newValue) {
        this.delegate.setDoOutput(newValue);
        this.doOutput = newValue;
        this.doOutputSet = true;
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
        this.fixedContentLength = contentLength;
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        this.delegate.setIfModifiedSince(newValue);
        this.ifModifiedSince = newValue;
        this.ifModifiedSinceSet = true;
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        this.delegate.setReadTimeout(timeoutMillis);
        this.readTimeout = timeoutMillis;
    }

    /**
     * Stored in the inherited method field, which getRequestMethod, configure and the POST-to-GET
     * switch all read.
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        this.delegate.setRequestMethod(method);
        this.method = method;
    }

    /**
     * Replaces a case-insensitive match in requestHeaders or appends one, so redirects carry a
     * single entry for the name.
     */
    @Override
    public void setRequestProperty(String key, String value) {
        this.delegate.setRequestProperty(key, value);
        this.requestHeaders.addOrReplace(key, value);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        this.delegate.setUseCaches(newValue);
        this.useCaches = newValue;
        this.useCachesSet = true;
    }

    @Override
    public String toString() {
        return getClass().getName() + ":" + this.requestUrl;
    }

    /**
     * Asks the first delegate, so a proxy adopted from a 305 redirect is not reflected.
     */
    @Override
    public boolean usingProxy() {
        return this.delegate.usingProxy();
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        this.performConnect();
        return this.redirectDelegate.getContent(types);
    }

    @Override
    public String getHeaderField(String name) {
        try {
            performConnect();
        } catch (IOException ignored) {
            // ignore as the method doesn't declare IOException
        }
        return this.redirectDelegate.getHeaderField(name);
    }

    /**
     * Stored separately from the int length; configure prefers this one when both are set.
     */
    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
        this.fixedContentLengthLong = contentLength;
    }
}
