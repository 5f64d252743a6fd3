/*
 * Runs the update flow in this order: ask the server for version info, show an update dialog when
 * the reply carries a release record, download the package with a progress dialog, then hand the
 * package to the system installer. Every step uses the Context given at construction, so that
 * Context must be able to show dialogs. The caller's EventListener gets noNewVersion for an empty
 * reply, a flag-0 reply or an error. It gets onDismiss whenever the update dialog closes,
 * including when the update button closes it.
 */
package com.fenronia.sjt.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.VersionUpdata_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.HttpUrlProvider;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

import java.io.File;

/**
 * 版本更新：检查新版本、弹更新框、下载并安装新包
 */
public class VersionUtils {
    /**
     * Kept for the object's lifetime and used for the request, the dialogs, the download folder
     * and starting the installer.
     */
    private Context context;

    public VersionUtils(Context context) {
        this.context = context;
    }

    /**
     * 检查新版本。回复里有 rs 即为有新版本，弹出更新框，关闭时回调 onDismiss；否则（含失败）回调 noNewVersion
     */
    public void checkedVersionUpdate(String packageName, String versionCode, boolean isShowLoading, final EventListener<String> listener) {
        UserRequest.getVersionInfo(context, packageName, versionCode, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // A reply that parses to null, or that has no rs, is treated the same as having no
                // update.
                VersionUpdata_Bean bean = new Gson().fromJson(data, VersionUpdata_Bean.class);
                if (bean != null && bean.getRs() != null) {
                    showUpdateDialog(bean.getRs(), listener);
                } else {
                    listener.noNewVersion();
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                listener.noNewVersion();
            }

            @Override
            public void dataError(String msg) {
                listener.noNewVersion();
            }
        });
    }

    /**
     * The close icon, the back key, an outside touch and the update button all end in dismiss, so
     * the listener's onDismiss runs on every path. On the update path it runs before the download
     * starts.
     */
    private void showUpdateDialog(final VersionUpdata_Bean.RsBean rsBean, final EventListener<String> listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View dialogView = View.inflate(context, R.layout.dialog_update_version, null);
        TextView tvVersion = (TextView) dialogView.findViewById(R.id.tv_version);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        View ivClose = dialogView.findViewById(R.id.iv_close);
        View btnUpdate = dialogView.findViewById(R.id.btn_update);
        tvVersion.setText("发现新版本 v" + rsBean.getVersionName());
        tvContent.setText(rsBean.getUpdateInfo());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update dialog is passed in so that update can close it before the progress
                // dialog appears.
                update(dialog, rsBean.getDownloadURL());
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 关闭更新框，下载安装包（显示进度），下载完成后打开安装
     */
    public void update(Dialog dialog, String downloadURL) {
        // A null dialog or one already closed is skipped, so update can also be called directly
        // with null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // getExternalFilesDir returns null when external storage is unavailable; in that case the
        // package goes to internal storage instead. The result of mkdirs is not checked.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本...");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        // Every download targets the same fixed file, update.apk, in that folder.
        HttpUrlProvider.getInstance().downLoadFile(downloadURL, new File(dir, "update.apk").getAbsolutePath(), "update.apk", new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // This check skips progress updates when the total is zero or unknown. Example:
                // 3,000,000 of 12,000,000 bytes gives 25. current * 100 is worked out as a long
                // before the int cast, so large byte counts do not overflow.
                if (total > 0) {
                    progressDialog.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onSuccess(File file, String filePath, String fileName) {
                progressDialog.dismiss();
                installApk(file);
            }

            @Override
            public void onFailure() {
                progressDialog.dismiss();
                ToastUtils.showBottomToast("下载失败,请重试");
            }
        });
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N onward a content URI from the FileProvider registered as packageName +
        // ".fileprovider" is used, and the installer is given read permission on it; older
        // versions get the plain file URI. FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context
        // start the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
