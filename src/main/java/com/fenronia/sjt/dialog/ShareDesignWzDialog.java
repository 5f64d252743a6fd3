/*
 * Shows a bottom sheet that shares one image URL to WeChat, WeChat Moments, QQ or QZone, or
 * downloads the image to a local file. The URL comes in through the constructor. onCreateView
 * routes the four share targets and the download row to this dialog's onClick. onClick maps the
 * tapped view to a platform name and calls share, or builds a file name and starts a download.
 * Each handled tap closes the sheet right after starting its action, so the share result appears
 * as a toast after the sheet is gone.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.FilesUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ShareDesignWzDialog extends BottomBaseDialog<ShareDesignWzDialog> implements View.OnClickListener {
    /**
     * Used for both sharing and downloading; the constructor replaces the empty default with
     * whatever is passed in.
     */
    private String url="";
    public ShareDesignWzDialog(Context context,String imgurl) {
        super(context);
        this.url=imgurl;

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share_wz, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_wx).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pyq).setOnClickListener(this);
        inflate.findViewById(R.id.tv_qq).setOnClickListener(this);
        inflate.findViewById(R.id.tv_qqZone).setOnClickListener(this);
        inflate.findViewById(R.id.layout_download).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                share(Wechat.NAME, url);
                break;
            case R.id.tv_pyq:
                share(WechatMoments.NAME, url);
                break;
            case R.id.tv_qq:
                share(QQ.NAME, url);
                break;
            case R.id.tv_qqZone:
                share(QZone.NAME, url);
                break;
            case R.id.layout_download:
                // The name is the current time in milliseconds. A time of 123 gives "123.jpg", so
                // the path is FilesUtil.isExist("caihong_wz_") + "123.jpg" and the name passed to
                // the download is "caihong_wz_123.jpg".
                String imgName = System.currentTimeMillis() + ".jpg";
                String filePath = FilesUtil.isExist("caihong_wz_") + imgName;
                CommonUtil.downLoadImage(url, filePath, "caihong_wz_" + imgName);
                break;

        }
        // Runs after any click routed here, including a view id that matches no case.
        dismiss();
    }


    /**
     * 分享
     *
     * @param platform 平台
     */
    public void share(String platform, String picurl) {
        // Each call builds a fresh ShareManager whose callback only shows a success or failure
        // toast; the platform reported to onComplete is not used.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        shareManager.shareImage(mContext, platform, picurl);

    }
}
