// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): a failed client call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
