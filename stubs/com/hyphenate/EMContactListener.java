// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): contact requests arriving at the client.
package com.hyphenate;

public interface EMContactListener {
    void onContactInvited(String username, String reason);
}
