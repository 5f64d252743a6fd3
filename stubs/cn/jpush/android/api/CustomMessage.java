// Stand-in for the push SDK (JPush): a custom (pass-through) message (type only here).
package cn.jpush.android.api;

public class CustomMessage {
}
