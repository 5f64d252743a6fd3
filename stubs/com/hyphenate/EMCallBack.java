// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): result of a client call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
