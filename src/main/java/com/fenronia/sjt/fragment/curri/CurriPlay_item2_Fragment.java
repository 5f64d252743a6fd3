/*
 * Lists the files attached to a lesson as tappable names; tapping one downloads it into app
 * storage and hands it to another app to open. initView reads the arguments and wraps llList in a
 * LoadHelpView, so setData does nothing before initView or after onDestroyView. setData parses the
 * lesson JSON and fills llList. Each row's click runs downLoadFile, whose success callback calls
 * openFile with the application context.
 */
package com.fenronia.sjt.fragment.curri;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.sjt.net.HttpUrlProvider;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.io.File;
import java.util.List;

/**
 * 课程播放页“文件”页：列出课时播放信息附带的文件，点击下载后打开；没有文件时显示无文件
 */
public class CurriPlay_item2_Fragment extends BaseFragment {

    @Bind(R.id.ll_list)
    LinearLayout llList;

    String courseId;
    boolean isFee;

    /**
     * The arguments travel in a Bundle so they survive fragment re-creation, and initView reads
     * them back under the same keys "courseId" and "isFee".
     */
    public static Fragment newInstance(String courseId, boolean isFee) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putBoolean("isFee", isFee);
        Fragment fragment = new CurriPlay_item2_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item2;
    }

    @Override
    protected void initView() {
        courseId = getArguments().getString("courseId");
        isFee = getArguments().getBoolean("isFee");
        mLoadHelpView = new LoadHelpView(llList);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
    }

    /**
     * 课时播放信息（与简介页相同的json）
     */
    public void setData(String jsonString) {
        // Guards against calls made before initView or after ButterKnife.unbind has cleared
        // llList; the JSON is then dropped, not kept for later.
        if (mLoadHelpView == null || llList == null) {
            return;
        }
        CurriPlayDeatil_Bean bean = new Gson().fromJson(jsonString, CurriPlayDeatil_Bean.class);
        // A null bean, a null rs or a null fileList all collapse to null, so JSON without a file
        // list shows the empty state instead of throwing.
        List<CurriPlayDeatil_Bean.RsBean.FileListBean> files = bean == null || bean.getRs() == null ? null : bean.getRs().getFileList();
        if (files == null || files.size() == 0) {
            mLoadHelpView.showEmpty("暂无文件", null);
            return;
        }
        mLoadHelpView.dismiss();
        // Clears the rows from any earlier setData, so repeated calls replace the list rather than
        // append to it.
        llList.removeAllViews();
        // file is final, so each row's listener keeps its own entry: three files give three rows,
        // and each row downloads only its own file.
        for (final CurriPlayDeatil_Bean.RsBean.FileListBean file : files) {
            // With attachToRoot false the inflated view is not added yet, and addView below adds
            // it. The layout root must be a TextView or the cast fails.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_curri_file, llList, false);
            tv.setText(file.getFileName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downLoadFile(file);
                }
            });
            llList.addView(tv);
        }
    }

    /**
     * 下载到应用的下载目录，完成后用其他应用打开
     */
    private void downLoadFile(CurriPlayDeatil_Bean.RsBean.FileListBean file) {
        // The download callbacks hold the application context, not the fragment's context.
        final Context appContext = context.getApplicationContext();
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then.
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = appContext.getFilesDir();
        }
        dir.mkdirs();
        // The file is saved under its display name, so two files with the same name map to the
        // same path in dir.
        HttpUrlProvider.getInstance().downLoadFile(file.getFileUrl(), new File(dir, file.getFileName()).getAbsolutePath(), file.getFileName(), new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onStart() {
                ToastUtils.showBottomToast("正在下载...");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(File result, String filePath, String fileName) {
                openFile(appContext, result);
            }

            @Override
            public void onFailure() {
                ToastUtils.showBottomToast("下载失败,请重试");
            }
        });
    }

    private static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        String name = file.getName();
        // The extension is the text after the last dot, lowercased: "Notes.PDF" gives "pdf". With
        // no dot, lastIndexOf returns -1 and the whole name is looked up.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // 没有能打开该类文件的应用时不做处理
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears llList, so later setData calls stop at the null guard.
        ButterKnife.unbind(this);
    }
}
