/*
 * The transport-specific half of an exchange, which CallServerInterceptor drives in order. It
 * writes the headers, optionally flushes and streams a body from createRequestBody, then finishes
 * the request. It then reads the response headers and obtains the body through
 * reportedContentLength and openResponseBody.
 */
package http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface ExchangeCodec {
    void cancel();

    RealConnection getConnection();

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;

    Source openResponseBody(Response response) throws IOException;

    void finishRequest() throws IOException;

    long reportedContentLength(Response response) throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue);

    void flushRequest() throws IOException;
}
