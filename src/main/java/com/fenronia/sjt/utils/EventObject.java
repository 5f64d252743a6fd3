/*
 * Message that carries an int code in what and a Bundle of data, both given at construction.
 */
package com.fenronia.sjt.utils;

import android.os.Bundle;

public class EventObject {
    public int  what;
    private Bundle mBundle;
    public EventObject(int what,Bundle bundle){
        this.what=what;
        this.mBundle=bundle;
    }

    public Bundle getBundle(){
        return mBundle;
    }
}
