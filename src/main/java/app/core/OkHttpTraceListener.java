/*
 * Traces each OkHttp call by logging one line per phase: proxy selection, DNS, connect and TLS,
 * request and response headers and bodies, then the call's end, failure or cancellation. Every
 * line starts with "[call#<hex>] +<n>ms". The hex comes from the call's identity hash, and n is
 * milliseconds since this listener was built, so all calls it sees share one startNanos. Failures
 * go to info level; other phases go to debug or through StringBuilders.logMessage. Two events also
 * write into a TimingState tag on the request: connectionAcquired stores the connection and
 * requestBodyEnd stores a nanoTime stamp.
 */
package app.core;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.text.CharsKt;
import okhttp3.CipherSuite;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

// Logs every phase of an HTTP call with its elapsed time under the "OkHttpNetTrace" tag.
public final class OkHttpTraceListener extends EventListener {
   /**
    * Captured once at construction, and every elapsed figure is measured from here rather than
    * from the call's start. The time a phase took is therefore the gap between two lines of the
    * same call.
    */
   public final long startNanos = System.nanoTime();

   /**
    * Builds the id that prefixes every line from the identity hash rather than hashCode, so it
    * stays the same for the call's life whatever Call's own equality does. Identity hashes are not
    * guaranteed unique, so two calls can share an id.
    */
   public static String callId(Call call) {
      int hash = System.identityHashCode(call);
      CharsKt.checkRadix(16);
      // Radix 16 always passes the preceding check. For example, a hash of 255 gives "ff" and the
      // id "call#ff".
      String hex = Integer.toString(hash, 16);
      NullChecks.requireNonNullNamed(hex, "toString(...)");
      return "call#" + hex;
   }

   // Milliseconds since this listener was created.
   public final long elapsedMillis() {
      // Integer division truncates toward zero, so 2,999,999 ns elapsed logs as +2ms.
      return (System.nanoTime() - this.startNanos) / 1000000L;
   }

   @Override
   public final void callEnd(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      // The prefix holds "[id] +<ms>", and logMessage receives the remaining text, the logger and
      // the tag to finish the line.
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms callEnd", log, "OkHttpNetTrace");
   }

   @Override
   public final void callFailed(Call call, IOException error) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      // Logged at info rather than debug, and a null exception message prints as "null" through
      // string concatenation.
      log.info("OkHttpNetTrace", "[" + callId(call) + "] +" + this.elapsedMillis() + "ms callFailed err=" + error.getClass().getSimpleName() + ":" + error.getMessage());
   }

   @Override
   public final void callStart(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      // Only callStart logs the full URL, while later lines carry just the call id, so this line
      // ties the id to its target.
      HttpUrl url = call.request().url();
      String message = "[" + id + "] +" + elapsed + "ms callStart url=" + url;
      log.debug("OkHttpNetTrace", message);
   }

   @Override
   public final void canceled(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms canceled", log, "OkHttpNetTrace");
   }

   @Override
   public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(inetSocketAddress, "inetSocketAddress");
      AppLog log = AppLog.INSTANCE;
      // String concatenation prints a null proxy or protocol as "null" instead of failing.
      String message = "[" + callId(call) + "] +" + this.elapsedMillis() + "ms connectEnd target=" + inetSocketAddress + " proxy=" + proxy + " proto=" + protocol;
      log.debug("OkHttpNetTrace", message);
   }

   @Override
   public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException error) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(inetSocketAddress, "inetSocketAddress");
      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      String errorType = error.getClass().getSimpleName();
      String errorMessage = error.getMessage();
      log.info("OkHttpNetTrace", "[" + id + "] +" + elapsed + "ms connectFailed target=" + inetSocketAddress + " proxy=" + proxy + " proto=" + (String)null + " err=" + errorType + ":" + errorMessage);
   }

   @Override
   public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(inetSocketAddress, "inetSocketAddress");
      AppLog log = AppLog.INSTANCE;
      // The target address is logged before connecting, so a connectFailed or connectEnd line with
      // the same call id shows how that attempt ended.
      String message = "[" + callId(call) + "] +" + this.elapsedMillis() + "ms connectStart target=" + inetSocketAddress + " proxy=" + proxy;
      log.debug("OkHttpNetTrace", message);
   }

   @Override
   public final void connectionAcquired(Call call, Connection connection) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(connection, "connection");
      // Connection ids use the same identity-hash hex scheme as call ids. The connectionAcquired
      // and connectionReleased lines for one connection therefore share a conn# value, and a
      // connection reused across calls shows the same conn# under different call ids.
      int hash = System.identityHashCode(connection);
      CharsKt.checkRadix(16);
      String connectionId = Integer.toString(hash, 16);
      NullChecks.requireNonNullNamed(connectionId, "toString(...)");
      // Remember the connection on the request's timing tag, if one is attached.
      TimingState timing = TimingState.class.cast(call.request().tag(TimingState.class));
      if (timing != null) {
         // The tag and its connection field are each checked, and if either is null the store is
         // skipped and only the log line is written.
         AtomicReference connectionRef = timing.connection;
         if (connectionRef != null) {
            connectionRef.set(connection);
         }
      }

      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      Protocol protocol = connection.protocol();
      // Fails fast if the connection reports no protocol, before the message is built.
      NullChecks.checkNotNull(protocol);
      String message = "[" + id + "] +" + elapsed + "ms connectionAcquired conn#" + connectionId + " route=" + connection.route() + " proto=" + protocol;
      log.debug("OkHttpNetTrace", message);
   }

   @Override
   public final void connectionReleased(Call call, Connection connection) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(connection, "connection");
      int hash = System.identityHashCode(connection);
      CharsKt.checkRadix(16);
      String connectionId = Integer.toString(hash, 16);
      NullChecks.requireNonNullNamed(connectionId, "toString(...)");
      AppLog log = AppLog.INSTANCE;
      String message = "[" + callId(call) + "] +" + this.elapsedMillis() + "ms connectionReleased conn#" + connectionId;
      log.debug("OkHttpNetTrace", message);
   }

   @Override
   public final void dnsEnd(Call call, String host, List<InetAddress> addresses) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      // resolved counts every address while addrs lists at most three. Five resolved addresses log
      // resolved=5 followed by only the first three, comma-joined.
      int resolved = addresses.size();
      // Only the first three addresses are listed.
      String joined = CollectionUtils.joinToString(CollectionUtils.take(addresses, 3), ",", (CharSequence)null, (CharSequence)null, OkHttpTraceListener::formatAddress, 30);
      log.debug("OkHttpNetTrace", "[" + id + "] +" + elapsed + "ms dnsEnd host=" + host + " resolved=" + resolved + " addrs=" + joined);
   }

   @Override
   public final void dnsStart(Call call, String host) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      log.debug("OkHttpNetTrace", "[" + id + "] +" + elapsed + "ms dnsStart host=" + host);
   }

   @Override
   public final void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(url, "url");
      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      // Each proxy is shown only by its type name, such as DIRECT or HTTP, not by its address.
      String chain = CollectionUtils.joinToString(proxies, ",", (CharSequence)null, (CharSequence)null, OkHttpTraceListener::formatProxy, 30);
      log.debug("OkHttpNetTrace", "[" + id + "] +" + elapsed + "ms proxySelectEnd host=" + url.host() + " chain=" + chain);
   }

   @Override
   public final void proxySelectStart(Call call, HttpUrl url) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(url, "url");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      // Unlike the other logMessage calls, the label is appended to the prefix here and the host
      // is passed as the suffix.
      StringBuilders.logMessage(prefix.append("ms proxySelectStart host="), url.host(), log, "OkHttpNetTrace");
   }

   @Override
   public final void requestBodyEnd(Call call, long byteCount) {
      NullChecks.checkParameterNotNull(call, "call");
      // Record when the request body finished on the request's timing tag, if one is attached.
      TimingState timing = TimingState.class.cast(call.request().tag(TimingState.class));
      if (timing != null) {
         // The stamp is raw System.nanoTime(), not milliseconds since this listener's start, so
         // anything reading the tag must compare it with other nanoTime values.
         AtomicLong bodyEndNanos = timing.requestBodyEndNanos;
         if (bodyEndNanos != null) {
            bodyEndNanos.set(System.nanoTime());
         }
      }

      AppLog log = AppLog.INSTANCE;
      // byteCount is the body size OkHttp reports for the request.
      String message = "[" + callId(call) + "] +" + this.elapsedMillis() + "ms requestBodyEnd bytes=" + byteCount;
      log.debug("OkHttpNetTrace", message);
   }

   @Override
   public final void requestBodyStart(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms requestBodyStart", log, "OkHttpNetTrace");
   }

   @Override
   public final void requestHeadersEnd(Call call, Request request) {
      NullChecks.checkParameterNotNull(call, "call");
      NullChecks.checkParameterNotNull(request, "request");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms requestHeadersEnd", log, "OkHttpNetTrace");
   }

   @Override
   public final void requestHeadersStart(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms requestHeadersStart", log, "OkHttpNetTrace");
   }

   @Override
   public final void responseBodyEnd(Call call, long byteCount) {
      NullChecks.checkParameterNotNull(call, "call");
      // Pairs with responseBodyStart, and the gap between the two shows how long the body took to
      // read.
      AppLog.INSTANCE.debug("OkHttpNetTrace", "[" + callId(call) + "] +" + this.elapsedMillis() + "ms responseBodyEnd bytes=" + byteCount);
   }

   @Override
   public final void responseBodyStart(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms responseBodyStart", log, "OkHttpNetTrace");
   }

   @Override
   public final void responseHeadersEnd(Call call, Response response) {
      NullChecks.checkParameterNotNull(call, "call");
      // Logs the status code and the negotiated protocol, so a downgrade shows up as the proto
      // value.
      AppLog.INSTANCE.debug("OkHttpNetTrace", "[" + callId(call) + "] +" + this.elapsedMillis() + "ms responseHeadersEnd status=" + response.code() + " proto=" + response.protocol());
   }

   @Override
   public final void responseHeadersStart(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      // The label marks the arrival of response headers as the server's first byte, so the gap
      // from requestBodyEnd or requestHeadersEnd approximates server wait time.
      StringBuilders.logMessage(prefix, "ms responseHeadersStart (server first byte)", log, "OkHttpNetTrace");
   }

   @Override
   public final void secureConnectEnd(Call call, Handshake handshake) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      String id = callId(call);
      long elapsed = this.elapsedMillis();
      TlsVersion version;
      // A null handshake is tolerated, and version and cipher then both print as "null".
      if (handshake != null) {
         version = handshake.tlsVersion();
      } else {
         version = null;
      }

      CipherSuite cipherSuite;
      if (handshake != null) {
         cipherSuite = handshake.cipherSuite();
      } else {
         cipherSuite = null;
      }

      // Logged as tlsEnd to pair with the tlsStart line written by secureConnectStart.
      log.debug("OkHttpNetTrace", "[" + id + "] +" + elapsed + "ms tlsEnd version=" + version + " cipher=" + cipherSuite);
   }

   @Override
   public final void secureConnectStart(Call call) {
      NullChecks.checkParameterNotNull(call, "call");
      AppLog log = AppLog.INSTANCE;
      StringBuilder prefix = new StringBuilder("[").append(callId(call)).append("] +").append(this.elapsedMillis());
      StringBuilders.logMessage(prefix, "ms tlsStart", log, "OkHttpNetTrace");
   }

   private static String formatAddress(InetAddress address) {
      // getHostAddress yields the numeric text form without a reverse lookup, and the null check
      // substitutes "(?)" so a join never prints "null".
      String hostAddress = address.getHostAddress();
      if (hostAddress == null) {
         hostAddress = "(?)";
      }

      return hostAddress;
   }

   private static String formatProxy(Proxy proxy) {
      // Proxy.Type names are the enum constants DIRECT, HTTP and SOCKS.
      return proxy.type().name();
   }
}
