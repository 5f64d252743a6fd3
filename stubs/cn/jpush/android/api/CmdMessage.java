// Stand-in for the push SDK (JPush): the result of an SDK command (type only here).
package cn.jpush.android.api;

public class CmdMessage {
}
