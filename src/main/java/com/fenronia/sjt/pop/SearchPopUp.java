/*
 * Shows a pop-up menu of eleven search categories and reports the tapped one as an index from 0 to
 * 10. showPopup works as a toggle: calling it while the menu is visible closes the menu instead of
 * building a new one. Every entry's click goes to onClick, which closes the menu first and then
 * passes the index to the listener from setOnItemSelectedListener. The single PopupWindow field is
 * the only state that showPopup, hidePopoup, isShowing and onClick share.
 */
package com.fenronia.sjt.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.SizeUtil;

public class SearchPopUp implements View.OnClickListener {
    private Context context;
    /**
     * Set to null whenever this class dismisses the menu, so isShowing and the toggle see it as
     * closed; after an outside-touch dismissal the field stays set but reports not showing.
     */
    private PopupWindow pw;
    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    private OnItemSelectedListener itemSelectedListener;

    public SearchPopUp(Context context){
        this.context=context;
    }

    public void showPopup(View v){
        // A visible menu is closed and nothing is shown, so repeated calls from the same button
        // open and close the menu alternately.
        if (pw !=null&&pw.isShowing()){
            pw.dismiss();
            pw =null;
            return;
        }
        View view=View.inflate(context, R.layout.pw_search_view,null);
        // All eleven entries share this object as click listener; the index each reports is fixed
        // by the switch in onClick, not by this order, e.g. tv_plan_case is wired seventh but
        // reports 3.
        view.findViewById(R.id.tv_designer).setOnClickListener(this);
        view.findViewById(R.id.tv_case).setOnClickListener(this);
        view.findViewById(R.id.tv_works).setOnClickListener(this);
        view.findViewById(R.id.tv_resume).setOnClickListener(this);
        view.findViewById(R.id.tv_pavilion).setOnClickListener(this);
        view.findViewById(R.id.tv_ganhuo).setOnClickListener(this);
        view.findViewById(R.id.tv_plan_case).setOnClickListener(this);
        view.findViewById(R.id.tv_procure).setOnClickListener(this);
        view.findViewById(R.id.tv_theme).setOnClickListener(this);
        view.findViewById(R.id.tv_find_company).setOnClickListener(this);
        view.findViewById(R.id.tv_design_report).setOnClickListener(this);

        int[] location = new int[2];

        // 220 dp converted to pixels for this screen; the height follows the content.
        int width = SizeUtil.dip2px(context,220);
        pw = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background with outside-touchable and focusable lets a tap outside or
        // the back key close the menu.
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，包含状态栏
        // Always placed 15 dp, 73 dp from the window's top-left, whatever v's position; v only
        // supplies the window.
        pw.showAtLocation(v, Gravity.LEFT | Gravity.TOP, SizeUtil.dip2px(context,15), SizeUtil.dip2px(context,73));




    }

    public void hidePopoup(){
        if (pw !=null&&pw.isShowing()){
            pw.dismiss();
            pw =null;
        }
    }
    public boolean isShowing(){
        return pw !=null&&pw.isShowing();
    }

    @Override
    public void onClick(View v) {
        // The menu is gone before the listener runs; ids outside the switch, or a missing
        // listener, only close it.
        hidePopoup();
        switch (v.getId()) {
            case R.id.tv_designer:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(0);
                }
                break;
            case R.id.tv_case:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(1);
                }
                break;
            case R.id.tv_works:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(2);
                }
                break;
            case R.id.tv_plan_case:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(3);
                }
                break;
            case R.id.tv_ganhuo:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(4);
                }
                break;
            case R.id.tv_resume:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(5);
                }
                break;
            case R.id.tv_pavilion:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(6);
                }
                break;
            case R.id.tv_procure:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(7);
                }
                break;
            case R.id.tv_theme:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(8);
                }
                break;
            case R.id.tv_find_company:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(9);
                }
                break;
            case R.id.tv_design_report:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(10);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the tapped entry's index, 0 through 10, as mapped in onClick.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(int i);
    }
}
