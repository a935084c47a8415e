/*
 * Declares one HTTP exchange's steps: write request headers and body, flush, finish, read response
 * headers, length, body and trailers, or cancel. Only the two header methods declare IOException.
 */
package app.core;

import java.io.IOException;

public interface StreamCodec {
   void cancel();

   void finishRequest();

   void flushRequest();

   ByteSink2 createRequestBody(HttpRequest request, long contentLength);

   long readContentLength(HttpResponse response);

   Connection getTrailers();

   void writeRequestHeaders(HttpRequest request) throws IOException;

   BodySource openResponseBody(HttpResponse response);

   ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;
}
