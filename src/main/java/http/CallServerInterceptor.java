/*
 * Performs the network I/O step of a call. It writes the request headers, optionally sends the
 * body, reads the response headers and attaches a streaming body. Each I/O failure goes to
 * exchange.trackFailure before being rethrown, and any throwable finally leaves unchecked through
 * sneakyThrow. A request with Expect: 100-continue waits for the server's interim reply before its
 * body is sent, and an unrequested interim 100 response is read past. Connection: close, or a
 * refused continue on a connection without HTTP/2, bars the connection from new exchanges.
 */
package http;

import android.support.v4.media.RequestBody;

import com.onesignal.HttpMethodUtil;

import java.io.IOException;
import java.net.ProtocolException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

/** Writes the request to the server and reads back its response. */
public final class CallServerInterceptor implements Interceptor {

  /**
   * When true and the server answers 101, the response gets an empty body instead of one opened
   * from the codec.
   */
  public final boolean forWebSocket;

  public CallServerInterceptor(boolean forWebSocket) {
    this.forWebSocket = forWebSocket;
  }

  @Override
  public Response intercept(RealInterceptorChain realChain) {
    try {
      Exchange exchange = realChain.exchange;
      ExchangeCodec codec = exchange.codec;
      RealCall call = exchange.call;
      Request request = realChain.request;

      RequestBody requestBody = request.body;
      // This is captured before the headers are written, so sentRequestAtMillis marks the start of
      // sending.
      long sentRequestMillis = System.currentTimeMillis();

      try {
        codec.writeRequestHeaders(request);
      } catch (IOException e) {
        exchange.trackFailure(e);
        throw e;
      }

      Response.Builder responseBuilder = null;

      if (HttpMethodUtil.permitsRequestBody(request.method) && requestBody != null) {
        if (StringsKt.equals("100-continue", request.headers.get("Expect"))) {
          try {
            // The headers must reach the server before it can answer 100 Continue. Reading with
            // expectContinue true then yields null when the body should be sent.
            codec.flushRequest();
          } catch (IOException e) {
            exchange.trackFailure(e);
            throw e;
          }
          responseBuilder = exchange.readResponseHeaders(true);
        }

        // A non-null builder means the server gave a final answer instead of 100, so the body is
        // never sent and the request side is marked done.
        if (responseBuilder != null) {
          call.messageDone(exchange, /* requestDone= */ true, /* responseDone= */ false, null);
          final boolean http2 = exchange.connection.http2Connection != null;
          if (!http2) {
            codec.getConnection().noNewExchanges();
          }
        } else {
          // Stream the request body through the exchange's sink wrapper
          exchange.isDuplex = false;
          long contentLength = requestBody.contentLength();
          Sink sink = codec.createRequestBody(request, contentLength);
          // RequestBodySink wraps the codec sink with the declared length, and closing the
          // buffered sink flushes what writeTo produced.
          BufferedSink bufferedSink = Okio.buffer(exchange.new RequestBodySink(sink, contentLength));
          requestBody.writeTo(bufferedSink);
          bufferedSink.close();
        }
      } else {
        // Methods that permit no body, or a null body, finish the request side at once.
        call.messageDone(exchange, /* requestDone= */ true, /* responseDone= */ false, null);
      }

      try {
        // Pushes any buffered request bytes to the server before the response is read.
        codec.finishRequest();
      } catch (IOException e) {
        exchange.trackFailure(e);
        throw e;
      }

      Response response = null;
      int code;

      // Reuses the headers already read on the 100-continue path; otherwise it reads them now.
      if (responseBuilder == null) {
        responseBuilder = exchange.readResponseHeaders(false);
      }

      responseBuilder.request = request;
      responseBuilder.handshake = exchange.connection.handshake;
      responseBuilder.sentRequestAtMillis = sentRequestMillis;
      responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
      response = responseBuilder.build();

      code = response.code;
      // A 100 that was not requested is an interim reply, so the next headers are read and the
      // timestamps rebuilt. Only one such response is skipped.
      if (code == 100) {
        responseBuilder = exchange.readResponseHeaders(false);
        responseBuilder.request = request;
        responseBuilder.handshake = exchange.connection.handshake;
        responseBuilder.sentRequestAtMillis = sentRequestMillis;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
        response = responseBuilder.build();
        code = response.code;
      }

      Response.Builder finalResponseBuilder;
      if (forWebSocket && code == 101) {
        finalResponseBuilder = new Response.Builder(response);
        finalResponseBuilder.body = Util.EMPTY_RESPONSE;
      } else {
        finalResponseBuilder = new Response.Builder(response);
        try {
          String contentType = Response.header(response, "Content-Type");
          // The same length feeds the source wrapper and the body, so callers see the server's
          // Content-Length.
          long contentLength = codec.reportedContentLength(response);
          Source rawSource = codec.openResponseBody(response);
          Exchange.ResponseBodySource rawSourceWrapper = exchange.new ResponseBodySource(rawSource, contentLength);
          finalResponseBuilder.body = new RealResponseBody(contentType, contentLength, Okio.buffer(rawSourceWrapper));
        } catch (IOException e) {
          exchange.trackFailure(e);
          throw e;
        }
      }

      response = finalResponseBuilder.build();

      // A close request from either side means this connection takes no further exchanges.
      if (StringsKt.equals("close", response.request.headers.get("Connection"))
          || StringsKt.equals("close", Response.header(response, "Connection"))) {
        codec.getConnection().noNewExchanges();
      }

      // 204 and 205 responses must not carry a body, so a positive length is a protocol error. For
      // example, a 204 with Content-Length 10 throws, while a missing body counts as -1 and
      // passes.
      if ((code == 204 || code == 205) && (response.body != null ? response.body.contentLength() : -1L) > 0) {
        throw new ProtocolException(
            "HTTP " + code + " had non-zero Content-Length: " + (response.body != null ? response.body.contentLength() : null));
      }
      return response;
    } catch (Throwable thrown) {
      // Lets checked IOExceptions leave intercept without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown unchanged. The return
    // type exists only so callers can write throw.
    throw (T) thrown;
  }
}
