/*
 * Asks Android for a group of runtime permissions chosen by an integer type and reports the
 * outcome through a three-way callback. The type is mapped to permission names and a two-part
 * text, and setNeedPermission hands the names to the foreground activity, which must be a
 * BaseActivity, to make the request. On denial, a dialog either retries the request or opens the
 * app's system settings page. The class is a lazily built singleton with no per-request state;
 * each request carries its data in the listener closures.
 */
package com.fenronia.sjt.permission;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.utils.CommonUtil;
import com.prirara.cube.app.AppManager;

import java.util.List;

/**
 *  权限的请求
 */

public class PermissionUtil {

    /**
     * There is no type 4, and any value not listed here makes both lookups return null, so the
     * request is dropped without calling the callback.
     */
    public static final int PERMISSION_STORAGE = 0;
    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CALL_PHONE = 2;
    public static final int PERMISSION_PHONE_STATE = 3;
    public static final int PERMISSION_CAMERA = 5;
    public static final int PERMISSION_AUDIO = 6;

    private static PermissionUtil mInstance;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static PermissionUtil getInstance() {
        if (mInstance == null) {
            synchronized (PermissionUtil.class) {
                if (mInstance == null) {
                    mInstance = new PermissionUtil();
                }
            }
        }
        return mInstance;
    }

    private PermissionUtil() {
    }

    /**
     * setNeedPermission calls hasPermission on grant, noPermission when the user cancels a denial
     * dialog, and toSettingPage once the settings page has been opened; none is called when the
     * current activity is missing or is not a BaseActivity.
     */
    public interface PermissionCallBack {
        /*已经拿到权限*/
        void hasPermission();

        /*未获得权限*/
        void noPermission();

        /*跳转到设置界面*/
        void toSettingPage();
    }

    /**
     * permissionText[0] is the short name put into the go-to-settings message, and
     * permissionText[1] is the explanation shown in both denial dialogs.
     */
    public void getSomePermission(int permissionType, PermissionCallBack callBack) {
        String[] permissions = getPermissionsByState(permissionType);
        String[] permissionText = getTextByState(permissionType);
        if (permissions == null || permissionText == null) {
            return;
        }
        setNeedPermission(permissions, callBack, permissionText[0], permissionText[1]);
    }

    /*
     * 指定权限说明
     */
    public void getSomePermission(int permissionState, String[] permissionText, PermissionCallBack callBack) {
        // Caller-supplied text must hold at least the name and the explanation; a null or shorter
        // array drops the request.
        String[] permissions = getPermissionsByState(permissionState);
        if (permissions == null || permissionText == null || permissionText.length < 2) {
            return;
        }
        setNeedPermission(permissions, callBack, permissionText[0], permissionText[1]);
    }

    /**
     * Storage and location each request two related permissions at once; the other types request
     * one.
     */
    private String[] getPermissionsByState(int permissionState) {
        String[] permissions = null;
        switch (permissionState) {
            case PermissionUtil.PERMISSION_STORAGE:
                permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                break;
            case PermissionUtil.PERMISSION_LOCATION:
                permissions = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
                break;
            case PermissionUtil.PERMISSION_CALL_PHONE:
                permissions = new String[]{
                        Manifest.permission.CALL_PHONE};
                break;
            case PermissionUtil.PERMISSION_PHONE_STATE:
                permissions = new String[]{
                        Manifest.permission.READ_PHONE_STATE};
                break;
            case PermissionUtil.PERMISSION_CAMERA:
                permissions = new String[]{Manifest.permission.CAMERA};
                break;
            case PermissionUtil.PERMISSION_AUDIO:
                permissions = new String[]{Manifest.permission.RECORD_AUDIO};
                break;
        }
        return permissions;
    }

    /*
     * 设置默认的权限文字说明
     */
    private String[] getTextByState(int permissionState) {
        String[] permissionText = null;
        switch (permissionState) {
            case PermissionUtil.PERMISSION_STORAGE:
                permissionText = new String[]{"存储", "请授予存储权限，否则此模块功能无法正常显示或使用。"};
                break;
            case PermissionUtil.PERMISSION_LOCATION:
                permissionText = new String[]{"位置", "获取定位需要位置信息权限，否则无法获取位置信息。"};
                break;
            case PermissionUtil.PERMISSION_CALL_PHONE:
                permissionText = new String[]{"拨打电话", "拨打电话需要电话权限，否则不能拨打。"};
                break;
            case PermissionUtil.PERMISSION_PHONE_STATE:
                permissionText = new String[]{"设备信息", "设备信息可用于判断登录状态，保证登录设备的唯一性。"};
                break;
            case PermissionUtil.PERMISSION_CAMERA:
                permissionText = new String[]{"相机", "拍照需要相机权限，否则无法使用拍照功能。"};
                break;

            case PermissionUtil.PERMISSION_AUDIO:
                permissionText = new String[]{"麦克风", "语音功能需要麦克风权限，否则无法使用。"};
                break;
        }
        return permissionText;
    }


    private void setNeedPermission(final String[] permissions, final PermissionCallBack callBack, final String permissionName, final String banText) {

        // The request runs against the activity AppManager reports as current, not one chosen by
        // the caller; with none, it ends without any callback.
        final Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestRuntimePermission(permissions, new BaseActivity.PermissionListener() {
                @Override
                public void onGranted() {

                    if (callBack != null) {
                        callBack.hasPermission();
                    }

                }

                @Override
                public void onDenied(final Activity activity, List<String> deniedPermissions) {

                    // Only the first denied permission decides the branch. A true rationale result
                    // means the system would still show its prompt, so a plain explanation dialog
                    // appears, and its confirm button calls setNeedPermission again with the same
                    // arguments, repeating until a grant or a cancel.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermissions.get(0))) {
                        BaseDialog.showDialg(activity, banText, "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                setNeedPermission(permissions, callBack, permissionName, banText);
                            }

                            @Override
                            public void cancel() {
                                if (callBack != null) {
                                    callBack.noPermission();
                                }
                            }
                        });
                    } else {
                        // A false result after a denial means the system prompt will not appear
                        // again. The explanation is therefore extended with a resource message
                        // formatted with the permission name, and the dialog offers the settings
                        // page instead.
                        String noperText = String.format(activity.getResources().getString(R.string.permission_ban_to_setting_open), permissionName);
                        BaseDialog.showDialg(activity, banText + noperText, "去开启", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                // toSettingPage fires as soon as the settings page is opened,
                                // before the user can change anything, so it does not report a
                                // grant.
                                CommonUtil.showInstalledAppDetails(activity);
                                if (callBack != null) {
                                    callBack.toSettingPage();
                                }
                            }

                            @Override
                            public void cancel() {
                                if (callBack != null) {
                                    callBack.noPermission();
                                }
                            }
                        });
                    }

                }
            });
        }

    }

}
