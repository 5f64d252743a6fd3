/*
 * Shows a full-width filter popup with four grid lists (education, experience, salary and job
 * status), each backed by a single-choice adapter, and reports the chosen ids through Callback.
 * Tapping a grid item moves that adapter's highlight and stores the item's id in the matching
 * field. Reset clears every highlight and returns the fields to their starting values, and enter
 * hands all four ids to Callback.setResult and dismisses. Callback.onShow and onDismiss come from
 * the content view's attach and detach events rather than from PopupWindow's own dismiss listener.
 * The adapters must exist before initListener runs, so the constructor builds them first.
 */
package com.fenronia.sjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class JobRequirePopUp extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * Receives show, dismiss and result events. It may be null, in which case enter does nothing
     * and the popup stays open.
     */
    private Callback mCallback;
    private List<BottomItemBean> mEduData = new ArrayList<>();
    private List<BottomItemBean> mExpData = new ArrayList<>();
    private List<BottomItemBean> mSalaryData = new ArrayList<>();
    private List<BottomItemBean> mJobStatusData = new ArrayList<>();
    private EduAdapter eduAdapter;
    private ExpAdapter expAdapter;
    private SalaryAdapter salaryAdapter;
    private StatusAdapter jobStatusAdapter;

    private RecyclerView mRvEdu;
    private RecyclerView mRvExp;
    private RecyclerView mRvSalary;
    private RecyclerView mRvJobStatus;

    /**
     * Ids handed to setResult. Each changes only when an item in its grid is tapped, and reset
     * puts them back to these starting values: 0 for the first three and -1 for status.
     */
    private int eduId = 0;
    private int expId = 0;
    private int salaryId = 0;
    private int statusId = -1;


    /**
     * The layout is inflated with a null parent because it becomes the popup's own content rather
     * than joining an existing hierarchy; the lint warning about ignored root layout params is
     * suppressed for that reason.
     */
    @SuppressLint("InflateParams")
    public JobRequirePopUp(Context context, Callback callback) {
        // Width matches the parent and height wraps the content; showAsDropDown may later replace
        // the height.
        super(LayoutInflater.from(context).inflate(R.layout.pop_up_job_require, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        // Setting a background together with outside-touchable lets taps outside the window
        // dismiss it, and the transparent colour keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View contentView = getContentView();
        // Focusable, so the window takes input focus and the back key closes it.
        setFocusable(true);

        mRvEdu = contentView.findViewById(R.id.rv_edu);
        mRvExp = contentView.findViewById(R.id.rv_experience);
        mRvSalary = contentView.findViewById(R.id.rv_salary);
        mRvJobStatus = contentView.findViewById(R.id.rv_job_status);

        contentView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing -1 matches no adapter position, so every grid redraws with nothing
                // highlighted.
                eduAdapter.noty(-1);
                expAdapter.noty(-1);
                salaryAdapter.noty(-1);
                jobStatusAdapter.noty(-1);

                eduId = 0;
                expId = 0;
                salaryId = 0;
                statusId = -1;
            }
        });

        contentView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // setResult receives the four fields as they stand, so an untouched grid
                    // contributes its starting value.
                    mCallback.setResult(eduId, expId, salaryId, statusId);
                    dismiss();
                }
            }
        });
        // Clicks that land on the root view itself, rather than on a child that handles its own
        // clicks, close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Attach and detach of the content view drive onShow and onDismiss, so these fire however
        // the popup is opened or closed.
        contentView.addOnAttachStateChangeListener(this);

        // Each list comes from CommonUtil with the same true flag, and the adapters below wrap
        // these lists.
        mEduData = CommonUtil.getEduData(true);
        mExpData = CommonUtil.getExpData(true);
        mSalaryData = CommonUtil.getSalaryData(true);
        mJobStatusData = CommonUtil.getJobStatusData(true);

        // The first three grids use four columns; job status uses three.
        mRvEdu.setLayoutManager(new GridLayoutManager(context, 4));
        eduAdapter = new EduAdapter(mEduData);
        mRvEdu.setAdapter(eduAdapter);

        mRvExp.setLayoutManager(new GridLayoutManager(context, 4));
        expAdapter = new ExpAdapter(mExpData);
        mRvExp.setAdapter(expAdapter);

        mRvSalary.setLayoutManager(new GridLayoutManager(context, 4));
        salaryAdapter = new SalaryAdapter(mSalaryData);
        mRvSalary.setAdapter(salaryAdapter);

        mRvJobStatus.setLayoutManager(new GridLayoutManager(context, 3));
        jobStatusAdapter = new StatusAdapter(mJobStatusData);
        mRvJobStatus.setAdapter(jobStatusAdapter);

        // Must run after all four adapters are assigned, because it registers a listener on each
        // one.
        initListener();
    }

    /**
     * Wires each grid's item click to the same two steps: move that adapter's highlight to the
     * tapped position, then copy the tapped item's id into the matching field. For example,
     * tapping position 2 in the salary grid redraws that grid with cell 2 highlighted and sets
     * salaryId to that item's getId().
     */
    private void initListener() {

        eduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                eduAdapter.noty(position);
                BottomItemBean item = eduAdapter.getItem(position);
                eduId = item.getId();
            }
        });

        expAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                expAdapter.noty(position);
                BottomItemBean item = expAdapter.getItem(position);
                expId = item.getId();
            }
        });

        salaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                salaryAdapter.noty(position);
                BottomItemBean item = salaryAdapter.getItem(position);
                salaryId = item.getId();
            }
        });

        jobStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jobStatusAdapter.noty(position);
                BottomItemBean item = jobStatusAdapter.getItem(position);
                statusId = item.getId();
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    /**
     * Sizes the window to fill the space from the anchor's bottom edge to the bottom of the screen
     * before showing it. For example, a 1920-pixel display and an anchor whose visible rect ends
     * at 400 give a height of 1520. Below API 24 the wrap-content height from the constructor is
     * kept.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ limit the height to the screen space below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Single-choice adapter. currentPosition is the highlighted adapter position and starts at 0.
     * convert paints that cell with the pressed background and green text, and every other cell
     * with the normal background and grey text. The other three adapters repeat this logic
     * exactly.
     */
    private class EduAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        private int currentPosition = 0;

        private EduAdapter(List<BottomItemBean> list) {
            super(R.layout.item_type, list);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            // The check uses the holder's adapter position, so the highlight is tied to a
            // position, not to a particular item.
            if (currentPosition == helper.getAdapterPosition()) {
                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            } else {
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());
        }

        /**
         * Any position is accepted, including -1. notifyDataSetChanged rebinds every row, so the
         * previous highlight is cleared as well.
         */
        public void noty(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Same single-choice behaviour as EduAdapter, used for the experience grid.
     */
    private class ExpAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        private int currentPosition = 0;

        private ExpAdapter(List<BottomItemBean> list) {
            super(R.layout.item_type, list);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            if (currentPosition == helper.getAdapterPosition()) {
                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            } else {
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());
        }

        public void noty(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Same single-choice behaviour as EduAdapter, used for the salary grid.
     */
    private class SalaryAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        private int currentPosition = 0;

        private SalaryAdapter(List<BottomItemBean> list) {
            super(R.layout.item_type, list);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            if (currentPosition == helper.getAdapterPosition()) {
                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            } else {
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());

        }

        public void noty(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Same single-choice behaviour as EduAdapter, used for the job status grid.
     */
    private class StatusAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        private int currentPosition = 0;

        private StatusAdapter(List<BottomItemBean> list) {
            super(R.layout.item_type, list);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            if (currentPosition == helper.getAdapterPosition()) {
                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            } else {
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());
        }

        public void noty(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }


    /**
     * Implemented by the host. setResult is called only from the enter button.
     */
    public interface Callback {
        void onShow();

        void onDismiss();

        void setResult(int eduId, int expId, int salaryId, int statusId);
    }
}
