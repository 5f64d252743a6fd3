package com.prirara.cube.utils;

/**
 * 尺寸工具，同 com.fenronia.sjt.utils.SizeUtil
 */
public class SizeUtil extends com.fenronia.sjt.utils.SizeUtil {
}
