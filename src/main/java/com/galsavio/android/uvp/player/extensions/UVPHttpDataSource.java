package com.galsavio.android.uvp.player.extensions;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import f.j.b.a.m_2;
import f.j.b.a.q0.c0;
import f.j.b.a.q0.i_2;
import f.j.b.a.q0.k_2;
import f.j.b.a.q0.v;
import f.j.b.a.r0.o_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A {@link v} that uses OkHttp to make requests.
 */
public class UVPHttpDataSource implements v {

  static {
    m_2.a("goog.exo.okhttp");
  }

  public final Call.Factory callFactory;
  public final v.g_2 requestProperties;

  public final String component;
  public final String userAgent;
  public final o_2<String> contentTypePredicate;
  public final c0<? super UVPHttpDataSource> transferListener;
  public final CacheControl cacheControl;
  public final v.g_2 defaultRequestProperties;

  public k_2 dataSpec;
  public Response response;
  public InputStream responseByteStream;
  public boolean opened;

  public long bytesToSkip;
  public long bytesToRead;

  public long bytesSkipped;
  public long bytesRead;

  /**
   * @param callFactory A call factory (e.g. {@link OkHttpClient}) for the datasource to use.
   * @param userAgent The user agent that will be used, unless overridden.
   *
   */
 public UVPHttpDataSource(String component, Call.Factory callFactory, String userAgent,
      o_2<String> contentTypePredicate) {
    this(component, callFactory, userAgent, contentTypePredicate, null);
  }

  /**
   * @param callFactory A call factory (e.g. {@link OkHttpClient}) for the datasource to use.
   * @param userAgent The user agent that will be used, unless overridden.
   *
   * @param listener An optional listener.
   */
  public UVPHttpDataSource(String component, Call.Factory callFactory, String userAgent,
      o_2<String> contentTypePredicate, c0<? super UVPHttpDataSource> listener) {
    this(component, callFactory, userAgent, contentTypePredicate, listener, null, null);
  }

  /**
   * @param callFactory A call factory (e.g. {@link OkHttpClient}) for the datasource to use.
   * @param userAgent The user agent that will be used, unless overridden.
   *
   * @param listener An optional listener.
   * @param defaultRequestProperties The default request properties to be used.
   */
  public UVPHttpDataSource(String component, Call.Factory callFactory, String userAgent,
      o_2<String> contentTypePredicate, c0<? super UVPHttpDataSource> listener,
      CacheControl cacheControl, v.g_2 defaultRequestProperties) {
    this.component = component;
    if (callFactory == null) {
      throw new NullPointerException();
    }
    this.callFactory = callFactory;
    this.userAgent = userAgent;
    this.contentTypePredicate = contentTypePredicate;
    this.transferListener = listener;
    this.cacheControl = cacheControl;
    this.defaultRequestProperties = defaultRequestProperties;
    this.requestProperties = new v.g_2();
  }

  @Override
  public Uri getUri() {
    // Null once closeConnection has run, and before any open.
    return response == null ? null : Uri.parse(response.request().url().toString());
  }

  public Map<String, List<String>> getResponseHeaders() {
    return response == null ? null : response.headers().toMultimap();
  }

  @Override
  public void setRequestProperty(String name, String value) {
    requestProperties.a(name, value);
  }

  public void clearRequestProperty(String name) {
    requestProperties.a(name);
  }

  public void clearAllRequestProperties() {
    requestProperties.a();
  }

  /**
   * Resets the counters so a reused instance starts each request from zero.
   */
  @Override
  public long open(k_2 dataSpec) throws v.d {
    this.dataSpec = dataSpec;
    this.bytesRead = 0;
    this.bytesSkipped = 0;

    String url = dataSpec.a_4.toString();
    boolean allowGzip = dataSpec.a(1);
    HttpUrl httpUrl = HttpUrl.parse(url);
    Request.Builder builder = new Request.Builder().url(httpUrl);
    
    if (cacheControl != null) {
        builder.cacheControl(cacheControl);
    }

    if (defaultRequestProperties != null) {
      for ( Map.Entry<String, String> entry : defaultRequestProperties.b().entrySet()) {
        builder.header(entry.getKey(), entry.getValue());
      }
    }

    // Instance properties come after the defaults, and header() replaces, so an instance value
    // wins over a default with the same name.
    for ( Map.Entry<String, String> entry : requestProperties.b().entrySet()) {
      builder.header(entry.getKey(), entry.getValue());
    }

     // Example: d=100, e=50 gives "bytes=100-149"; d=100, e=-1 gives "bytes=100-".
     if (dataSpec.d != 0 || dataSpec.e != -1) {

        // Reference starting byte of the request as 0.
        String rangeRequest = "bytes=" + dataSpec.d + "-";
        
        if (dataSpec.e != -1) {
            // Reference last byte of the request as (position + length - 1)
            rangeRequest += (dataSpec.d + dataSpec.e - 1);
        }
      builder.addHeader("Range", rangeRequest);
    }

    if (userAgent != null) {
      builder.addHeader("User-Agent", userAgent);
    }

    // Forcing identity stops OkHttp's transparent gzip, so byte counts and offsets refer to the
    // raw content.
    if (!allowGzip) {
      builder.addHeader("Accept-Encoding", "identity");
    }

    byte[] postBody = dataSpec.b;
    // A body switches the request to POST.
    if (postBody != null) {
      builder.post(RequestBody.create(null, postBody));
    }

    Request request = builder.build();
    Response response;
    InputStream responseByteStream;
    try {
        response = FirebasePerfOkHttpClient.execute(callFactory.newCall(request));
        this.response = response;
        responseByteStream = response.body().byteStream();
        this.responseByteStream = responseByteStream;
    } catch (IOException e) {
        PlayListManager.getInstance().setWarning(
            component,
            "Cannot Connect to URL",
            e.getMessage(),
            new PlaybackException("Cannot Connect to URL", e));

      throw new v.d("Unable to connect to " + dataSpec.a_4.toString(), e, dataSpec, 1);
    }

    int responseCode = response.code();

    // The body is released before throwing so the connection isn't leaked.
    if (!response.isSuccessful()) {
      Map<String, List<String>> headers = response.headers().toMultimap();
      closeConnection();
      v.f_2 exception = new v.f_2(responseCode, headers, dataSpec);
      if (responseCode == 416) {
        exception.initCause(new i_2(0));
      }
      throw exception;
    }

    MediaType mediaType = response.body().contentType();
    String contentType = mediaType != null ? mediaType.toString() : null;
    if (contentTypePredicate != null && !contentTypePredicate.a(contentType)) {
      closeConnection();
      throw new v.e(contentType, dataSpec);
    }

    // If we requested a range starting from a non-zero position and received a 200 rather than a
    // 206, then the server does not support partial requests. We'll need to manually skip to the
    // requested position.
    bytesToSkip = responseCode == 200 && dataSpec.d != 0 ? dataSpec.d : 0;

    // Determine the length of the data to be read, after skipping.
    if (dataSpec.e != -1) {
      bytesToRead = dataSpec.e;
    } else {
      long contentLength = response.body().contentLength();
      // Example: Content-Length 1000 with 200 bytes to skip gives 800; an unknown length stays -1.
      bytesToRead = contentLength != -1 ? (contentLength - bytesToSkip) : -1;
    }

    // Set only after every check passed, so close() fires onTransferEnd only for transfers that
    // fired onTransferStart.
    opened = true;

    c0<? super UVPHttpDataSource> listener = transferListener;
    if (listener != null) {
        listener.onTransferStart(this, dataSpec);
    }

    return bytesToRead;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws v.d {
    try {
      // Skipping happens lazily on the first read, not in open().
      skipInternal();
      if (readLength == 0) {
        return 0;
      }
      if (bytesToRead != -1) {
        long bytesRemaining = bytesToRead - bytesRead;
        if (bytesRemaining == 0) {
          // -1 signals end of data once the expected byte count has been delivered.
          return -1;
        }
        readLength = (int) Math.min(readLength, bytesRemaining);
      }

      int read = responseByteStream.read(buffer, offset, readLength);
      if (read == -1) {
        if (bytesToRead != -1) {
          // The server closed the connection having not sent sufficient data.
          throw new EOFException();
        }
        return -1;
      }

      // bytesRead excludes skipped bytes, though the listener is told about both.
      bytesRead += read;
      c0<? super UVPHttpDataSource> listener = transferListener;
      if (listener != null) {
          listener.onBytesTransferred(this, read);
      }
      return read;
    } catch (IOException e) {
      throw new v.d(e, dataSpec, 2);
    }
  }

  @Override
  public void close() throws v.d {
    // Guarded so repeated close() calls are harmless and never touch a null response.
    if (opened) {
      opened = false;
      c0<? super UVPHttpDataSource> listener = transferListener;
      if (listener != null) {
        listener.onTransferEnd(this);
      }
      closeConnection();
    }
  }

  /**
   * Attempts to skip the specified number of bytes in full.
   *
   * @throws IOException If the skip could not be performed.
   */
  public final void skipInternal() throws IOException {
    if (bytesSkipped == bytesToSkip) {
      return;
    }

    // Acquire the shared skip buffer.
    byte[] skipBuffer = UVPHttpDataSource.skipBuffer.getAndSet(null);
    if (skipBuffer == null) {
      skipBuffer = new byte[4096];
    }

    while (bytesSkipped != bytesToSkip) {
      int readLength = (int) Math.min(bytesToSkip - bytesSkipped, skipBuffer.length);
      int read = responseByteStream.read(skipBuffer, 0, readLength);
      // Interrupted() also clears the flag, and the skip is abandoned rather than blocking
      // further.
      if (Thread.interrupted()) {
        throw new InterruptedIOException();
      }
      if (read == -1) {
        throw new EOFException();
      }
      bytesSkipped += read;
      c0<? super UVPHttpDataSource> listener = transferListener;
      if (listener != null) {
        listener.onBytesTransferred(this, read);
      }
    }

    // Release the shared skip buffer.
    UVPHttpDataSource.skipBuffer.set(skipBuffer);
  }

  /** Closes the current response body and clears the response state. */
  public final void closeConnection() {
    // Requires a non-null response; callers reach here only after execute succeeded.
    response.body().close();
    response = null;
    responseByteStream = null;
  }

  public static final AtomicReference<byte[]> skipBuffer = new AtomicReference<>();

}
