package com.prirara.cube.utils.logger;

/**
 * 日志级别：FULL 输出全部日志，未设置时不输出
 */
public enum LogLevel {
    FULL
}
