package com.prirara.cube.utils;

/**
 * 提示，同 com.fenronia.sjt.utils.ToastUtils
 */
public class ToastUtils extends com.fenronia.sjt.utils.ToastUtils {
}
