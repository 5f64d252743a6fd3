/*
 * Breaks references that the system InputMethodManager keeps to views, by setting its private
 * fields to null through reflection, so a finished screen's context can be garbage collected.
 * fixInputMethodManagerLeak clears each field only while it holds a view of the given context.
 * solveMemoryLeak checks the device brand and, for two brands, calls FixHuaWeiMemLeak, which
 * clears one vendor field without checking whose view it holds. Reflection failures, such as a
 * missing field, are caught and printed.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class CleanLeakUtils {

    /**
     * 用于清除输入法的内存泄漏
     *
     * @param destContext
     */
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The fields are checked in this order; once one holds a view of another context, the loop
        // stops and the later fields are left alone.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // getDeclaredField searches only the runtime class itself, not its superclasses.
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // The comparison is by identity, so only views created with exactly this
                    // context are cleared.
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static void solveMemoryLeak(Context context){
        String brand = SystemUtil.getDeviceBrand();//获取设备厂商
        if(!TextUtils.isEmpty(brand)) {
          // Upper-casing makes the match ignore case, e.g. "Huawei" matches "HUAWEI".
          if((brand.toUpperCase()).equals("HUAWEI") ||( brand.toUpperCase()).equals("HONOR")) {
                FixHuaWeiMemLeak(context);
            }
       }
    }

    public static void FixHuaWeiMemLeak(Context lastContext) {
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) lastContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] arr = new String[]{"mLastSrvView"};
        Field field = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                if (field == null) {
                    // The field is looked up once and then reused; with one name in arr, that
                    // means a single lookup.
                    field = imm.getClass().getDeclaredField(param);
                }
                field.setAccessible(true);
                // The field is cleared regardless of which context its view belongs to.
                field.set(imm, null);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
