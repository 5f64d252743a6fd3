package com.fenronia.sjt.net;

/**
 * 接口请求回调，参数都是服务端返回的原始 json
 */
public interface HttpTaskListener {
    /** flag 不为 0 的返回（flag 1 成功，少数接口还有 2 等） **/
    void dataSucceed(String json);

    /** flag 为 0 的返回 **/
    void dataSucceedFlag0(String json);

    /** 网络或 HTTP 错误：返回体是 json 时原样给出，否则为 {"flag":-1,"msg":...} **/
    void dataError(String msg);
}
