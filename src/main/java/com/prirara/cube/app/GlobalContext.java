package com.prirara.cube.app;

import android.app.Application;

/**
 * 应用基类
 */
public class GlobalContext extends Application {
}
