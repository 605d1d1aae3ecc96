// Stands in for OkGo's StringCallback (com.lzy.okgo.callback): gets the answer as a string on the
// main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** Called on the calling thread before the request goes out. */
    public void onStart() {
    }

    /** A 2xx answer. */
    public abstract void onSuccess(Response<String> response);

    /** No answer (network failure) or a non-2xx answer. */
    public void onError(Response<String> response) {
    }
}
