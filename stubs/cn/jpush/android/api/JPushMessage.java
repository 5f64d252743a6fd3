// Stand-in for the push SDK (JPush): the result of a tag/alias operation (type only here).
package cn.jpush.android.api;

public class JPushMessage {
}
