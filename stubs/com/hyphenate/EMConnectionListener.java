// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): connection state of the client.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
