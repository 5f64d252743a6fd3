// Stand-in for the share SDK (ShareSDK) share panel: no share platform can be reached here. A share
// to a named platform is handed over as it is and reported complete with that name; without one a
// plain chooser shows the title and link with the platforms, and the tapped one is reported.
package cn.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareManager {
    private static final String[] NAMES = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};
    private static final String[] WORDS = {"微信好友", "朋友圈", "QQ好友", "QQ空间"};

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
        if (platform != null) {
            callback.onComplete(platform);
        } else {
            showPanel(context, null, null, url, title);
        }
    }

    /** 分享面板中去掉 hidePlatform 和 hidePlatform2 */
    public void showShareOutSidePlatform(Context context, String hidePlatform, String hidePlatform2, boolean silent, String url, String title, String imageUrl, String text) {
        showPanel(context, hidePlatform, hidePlatform2, url, title);
    }

    public void shareImage(Context context, String platform, String imageUrl) {
        callback.onComplete(platform);
    }

    private void showPanel(Context context, String hide, String hide2, String url, String title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        panel.addView(line(context, title, 0));
        panel.addView(line(context, url, 0));
        for (int i = 0; i < NAMES.length; i++) {
            final String name = NAMES[i];
            if (name.equals(hide) || name.equals(hide2)) {
                continue;
            }
            TextView choice = line(context, WORDS[i], 3 * pad);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.onComplete(name);
                }
            });
            panel.addView(choice);
        }
        dialog.setContentView(panel);
        dialog.show();
    }

    private static TextView line(Context context, String words, int height) {
        TextView tv = new TextView(context);
        tv.setText(words);
        tv.setMinHeight(height);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }
}
