/*
 * String keys, each equal to its constant's name, for values such as the current user, a login
 * flag, a password and an access token.
 */
package com.fenronia.sjt.config;

public class SharedPreferencesConfig
{
    public static final String currentUser = "currentUser";
    public static final String isLogin = "isLogin";
    public static final String newContactTip = "newContactTip";
    public static final String registSmsKey = "registSmsKey";
    public static final String password = "password";
    public static final String nickname = "nickname";
    public static final String access_token = "access_token";
}
