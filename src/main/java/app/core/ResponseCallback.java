/*
 * Receives the outcome of a Call, either an IOException or an HttpResponse.
 */
package app.core;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse response);
}
