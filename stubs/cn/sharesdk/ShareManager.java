// Stand-in for the share SDK (ShareSDK) share panel: no share platform can be reached here, so a
// share is handed over as it is and reported complete, with the platform name it was sent to
// (null when the panel would have let the user choose).
package cn.sharesdk;

import android.content.Context;

public class ShareManager {
    private final ShareCallback callback;

    public interface ShareCallback {
        void onComplete(String platform);

        void onError();
    }

    public ShareManager(ShareCallback callback) {
        this.callback = callback;
    }

    /** platform 为 null 时弹出分享面板 */
    public void showShare(Context context, String platform, boolean silent, String url, String title, String imageUrl, String text) {
        callback.onComplete(platform);
    }

    /** 分享面板中去掉 hidePlatform 和 hidePlatform2 */
    public void showShareOutSidePlatform(Context context, String hidePlatform, String hidePlatform2, boolean silent, String url, String title, String imageUrl, String text) {
        callback.onComplete(null);
    }

    public void shareImage(Context context, String platform, String imageUrl) {
        callback.onComplete(platform);
    }
}
