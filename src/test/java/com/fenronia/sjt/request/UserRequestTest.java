/*
 * Drives UserRequest calls end to end against the local HTTP server from ApiStandIn. Each test
 * checks which listener callback fired and which fields the server recorded. A test registers a
 * reply body for a path with answer, runs one request through await, then reads back the first
 * recorded request as a field map. Replies arrive on the main looper, so await and the upload test
 * poll through idleUntil until Result.kind is set. setUp runs x.Ext.init and starts the server
 * before any request; tearDown clears the base URL property and stops the server.
 */
package com.fenronia.sjt.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import platform.api.ApiStandIn;

/** UserRequest through HttpDataTask against the platform API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserRequestTest {

    private Application app;
    private ApiStandIn api;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // xUtils needs the application set before any request is made.
        x.Ext.init(app);
        api = ApiStandIn.start();
        // The server's base URL is published under the api.base property; tearDown clears it so a
        // later test does not see the URL of a stopped server.
        System.setProperty("api.base", api.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base");
        api.stop();
    }

    @Test
    public void getVcodeFlag1ReachesDataSucceedAndSendsEncryptedPhone() {
        String body = "{\"flag\":1,\"msg\":\"ok\",\"rs\":{\"key\":\"k1\"}}";
        api.answer("/User/GetSmsCode", body);
        Result result = await(listener -> UserRequest.getVcode(app, "13800001111", "4", 1, listener));

        assertEquals("succeed", result.kind);
        assertEquals(body, result.json);
        // get(0) is the first call recorded for the path, as a map from field name to value.
        Map<String, String> sent = api.requests("/User/GetSmsCode").get(0);
        // The phone number travels encrypted, while smsType and codeWay are sent as plain strings
        // of the arguments "4" and 1.
        assertEquals("13800001111", ApiStandIn.decrypt(sent.get("phone")));
        assertEquals("4", sent.get("smsType"));
        assertEquals("1", sent.get("codeWay"));
    }

    /** The token refresh sends the stored password encrypted, as the password sign-in does. */
    @Test
    public void loginWithTokenSendsEncryptedPassword() {
        api.answer("/User/LoginValidate", "{\"flag\":1}");
        await(listener -> UserRequest.login(app, "13800001111", "t1", "pw1", false, listener));
        Map<String, String> sent = api.requests("/User/LoginValidate").get(0);
        assertEquals("pw1", ApiStandIn.decrypt(sent.get("password")));
        assertEquals("t1", sent.get("accessToken"));
    }

    @Test
    public void flag0ReachesDataSucceedFlag0() {
        api.answer("/User/GetSmsCode", "{\"flag\":0,\"msg\":\"手机号错误\"}");
        Result result = await(listener -> UserRequest.getVcode(app, "1", "4", 0, listener));
        assertEquals("flag0", result.kind);
    }

    /** Flags other than 0 (e.g. 2 of /Project/EvaluateDetail) go to dataSucceed. */
    @Test
    public void flag2ReachesDataSucceed() {
        api.answer("/User/GetSmsCode", "{\"flag\":2}");
        Result result = await(listener -> UserRequest.getVcode(app, "1", "4", 0, listener));
        assertEquals("succeed", result.kind);
    }

    @Test
    public void httpErrorReachesDataErrorAsFlagMinus1Json() throws Exception {
        // No reply is registered for /User/GetSmsCode in this test, so the server answers 404. The
        // error listener then gets a JSON string with flag -1 and the status in msg.
        Result result = await(listener -> UserRequest.getVcode(app, "1", "4", 0, listener));
        assertEquals("error", result.kind);
        JSONObject error = new JSONObject(result.json);
        assertEquals(-1, error.getInt("flag"));
        assertEquals("服务器错误(404)", error.getString("msg"));
    }

    @Test
    public void jsonBodyIsPostedAsJson() throws Exception {
        api.answer("/Demand/DemandAddNew", "{\"flag\":1}");
        JSONObject params = new JSONObject().put("title", "logo").put("budget", 300);
        Result result = await(listener -> UserRequest.DemandAddNew(app, params, false, listener));
        assertEquals("succeed", result.kind);
        Map<String, String> sent = api.requests("/Demand/DemandAddNew").get(0);
        assertEquals("logo", sent.get("title"));
        // The recorded map holds strings, so the JSON number 300 reads back as "300".
        assertEquals("300", sent.get("budget"));
    }

    @Test
    public void upLoadImagSendsFieldsAndFile() throws Exception {
        api.answer("/User/UploadFile", "{\"flag\":1,\"rs\":[\"https://img/1.png\"]}");
        // A three-byte file in the app cache is enough, since the server records only its name
        // under the file field.
        File png = new File(app.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        final Result result = new Result();
        // upLoadImag takes an UpLoadListener instead of an HttpTaskListener, so it cannot go
        // through await and waits on its own Result.
        UserRequest.upLoadImag(app, "1024", 3, paths, new UpLoadListener() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void dataSucceed(String json) {
                result.set("succeed", json);
            }

            @Override
            public void dataError(String msg) {
                result.set("error", msg);
            }
        });
        idleUntil(result);

        assertEquals("succeed", result.kind);
        Map<String, String> sent = api.requests("/User/UploadFile").get(0);
        assertEquals("1024", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("3", sent.get("uploadType"));
        assertEquals("a.png", sent.get("file"));
    }

    /**
     * Lets a test pass a lambda that throws checked exceptions; await wraps any of them in an
     * AssertionError so the test fails with the cause.
     */
    interface Call {
        void run(HttpTaskListener listener) throws Exception;
    }

    /**
     * Runs the call with a listener that records which callback fired and its argument, then idles
     * until one has fired. If none fires within ten seconds, kind stays null and the caller's
     * assertEquals fails.
     */
    private static Result await(Call call) {
        final Result result = new Result();
        try {
            call.run(new HttpTaskListener() {
                @Override
                public void dataSucceed(String json) {
                    result.set("succeed", json);
                }

                @Override
                public void dataSucceedFlag0(String json) {
                    result.set("flag0", json);
                }

                @Override
                public void dataError(String msg) {
                    result.set("error", msg);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idleUntil(result);
        return result;
    }

    /** xUtils answers on the main looper. */
    private static void idleUntil(Result result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.kind == null && System.currentTimeMillis() < end) {
            // Each pass drains the main looper so queued callbacks run, then sleeps 10 ms to give
            // the HTTP thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Written from a callback and read by the polling loop, hence volatile.
     */
    static class Result {
        volatile String kind;
        volatile String json;

        void set(String kind, String json) {
            // json is written before kind, so once the loop sees a non-null kind, the matching
            // json is already visible.
            this.json = json;
            this.kind = kind;
        }
    }
}
