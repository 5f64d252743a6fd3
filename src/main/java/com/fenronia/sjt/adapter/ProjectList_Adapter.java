/*
 * Binds a list of project records to rows of item_project_list. Each row shows text fields, a
 * round designer avatar, a progress bar based on elapsed time, and action buttons chosen by the
 * project state. getView reuses rows through the Hold holder, works out a progress percentage from
 * the creation date and duration, then switches on the state to decide which button, seal image
 * and progress bar are visible. Taps on the two action buttons go to a ButtonClickLister set
 * through setButtonClickListner, and a tap on the hosting label opens an information dialog
 * through showDialog. The list is held by reference and swapped by setData.
 */
package com.fenronia.sjt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ProjectList_Bean;
import com.fenronia.sjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 项目列表适配器
 */
public class ProjectList_Adapter extends BaseAdapter {

    /**
     * Used to inflate row layouts and to build the dialog in showDialog.
     */
    Context context;
    /**
     * Backing list read directly by getCount and getView, so it must be non-null; one row is drawn
     * for each element.
     */
    List<ProjectList_Bean.RsBean> rsBeanList;
    /**
     * Stays null until setButtonClickListner is called; both button click handlers check it before
     * forwarding, so taps before registration are ignored.
     */
    ButtonClickLister buttonClickLister;

    public ProjectList_Adapter(Context context,List<ProjectList_Bean.RsBean> rsBeanList){
        this.rsBeanList = rsBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Throws if the list was set to null, since size() is called without a check.
        return rsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the record, so callers that want the record must
        // index the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup viewGroup) {
        final Hold hold;
        View view;
        // A fresh row is inflated and each child view is looked up once and kept in a Hold stored
        // as the row tag. A recycled row reads that Hold back, so any convertView passed in must
        // be a row this adapter created.
        if(convertView==null){
            hold = new Hold();
            view = View.inflate(context, R.layout.item_project_list,null);
            hold.iv_designerAvatar = (ImageView) view.findViewById(R.id.iv_designerAvatar);
            hold.tv_title = (TextView) view.findViewById(R.id.tv_title);
            hold.tv_companyName = (TextView) view.findViewById(R.id.tv_companyName);
            hold.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            hold.tv_designerName =(TextView) view.findViewById(R.id.tv_designerName);
            hold.tv_time = (TextView)view.findViewById(R.id.tv_time);
            hold.tv_progress = (TextView)view.findViewById(R.id.tv_progress);
            hold.tv_duration = (TextView)view.findViewById(R.id.tv_duration);
            hold.tv_price = (TextView)view.findViewById(R.id.tv_price);
            hold.tv_status = (TextView)view.findViewById(R.id.tv_status);
            hold.tv_isHost = (TextView)view.findViewById(R.id.tv_isHost);
            hold.view_progress = view.findViewById(R.id.view_progress);
            hold.view_bottomView = view.findViewById(R.id.view_bottomView);
            hold.view_line = view.findViewById(R.id.view_line);
            hold.iv_seal =(ImageView) view.findViewById(R.id.iv_seal);
            hold.rl_progressParent =(RelativeLayout)view.findViewById(R.id.rl_progressParent);
            hold.view_tempProgress =view.findViewById(R.id.view_tempProgress);
            hold.ll_price =(LinearLayout)view.findViewById(R.id.ll_price);
            hold.ll_btns =(LinearLayout)view.findViewById(R.id.ll_btns);
            hold.tv_more =(TextView)view.findViewById(R.id.tv_more);
            hold.tv_seeResult =(TextView)view.findViewById(R.id.tv_seeResult);
            view.setTag(hold);
        }else{
            hold = (Hold) convertView.getTag();
            view = convertView;
        }
        final int progress;
        // The last row hides its bottom spacer and divider line, and every other row shows them.
        // Both branches are needed because a recycled former last row must show them again.
        if(position==rsBeanList.size()-1){
            hold.view_bottomView.setVisibility(View.GONE);
            hold.view_line.setVisibility(View.GONE);
        }else{
            hold.view_bottomView.setVisibility(View.VISIBLE);
            hold.view_line.setVisibility(View.VISIBLE);
        }
        ProjectList_Bean.RsBean bean = rsBeanList.get((position));
        // Loads the avatar with a circular displayer. An empty designer image URL falls back to a
        // fixed drawable URI.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(TextUtils.isEmpty(bean.getDesignerImg()) ? "drawable://2131623942" : bean.getDesignerImg(),hold.iv_designerAvatar,SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // Resets the image when each load starts, so a recycled row does not keep the
                // previous record's avatar while the new one loads.
                hold.iv_designerAvatar.setImageResource(2131623942);

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        hold.tv_title.setText(bean.getTitle());
        hold.tv_desc.setText(bean.getIntro());
        hold.tv_time.setText(bean.getCreateTime()+"创建");
        hold.tv_companyName.setText(bean.getCompanyName());
        hold.tv_designerName.setText(bean.getDesignerName());
        hold.tv_duration.setText("工期"+bean.getDuration()+ "天");
        hold.tv_price.setText("￥"+bean.getItemAmount());
        // An isHost of 0 gives the unhosted label. Any other value, including 1, gives the hosted
        // label.
        if(bean.getIsHost()==0){
            hold.tv_isHost.setText("￥不托管");
        }else if(bean.getIsHost()==1){
            hold.tv_isHost.setText("￥托管");
        }else{
            hold.tv_isHost.setText("￥托管");
        }
        // Picks the dialog by comparing the label's current text, not the record. The string
        // tested here must stay identical to the one set for hosted projects above.
        hold.tv_isHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(hold.tv_isHost.getText().toString().equals("￥托管")){
                    showDialog("项目期间买家支付金额到平台，企业确定验收后，平台会将金额打给设计师","托管",1);
                }else{
                    showDialog("项目期间买家不支付金额到平台，需双方线下交易，平台不进行担保","不托管",1);
                }
            }
        });
        // Parses the creation time with the yyyy-MM-dd pattern, then takes the day offset between
        // now and that date as reported by TimeUtil.getOffectDay.
        long localTime = TimeUtil.convert2long(bean.getCreateTime(),"yyyy-MM-dd");
        long sysTime = System.currentTimeMillis();
        int offectDay = TimeUtil.getOffectDay(sysTime,localTime);
        boolean isEnd =false;
        // If the offset is past the duration, the project counts as ended and is shown at 100.
        // Otherwise a zero duration also gives 100, and anything else uses integer division.
        // Example: offset 3, duration 10 gives 100*3/10 = 30.
        if(offectDay>bean.getDuration()){
            isEnd = true;
            progress =100;
        }else{
            progress = bean.getDuration()==0 ? 100 : 100*TimeUtil.getOffectDay(sysTime,localTime)/bean.getDuration();
        }
        // The bar width depends on the measured width of view_tempProgress, which is only known
        // after layout, so sizing waits for a global layout pass. progress is final so this
        // listener can capture it.
        hold.view_tempProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the resize runs only once for this layout pass.
                hold.view_tempProgress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Scales the track width by the percentage. Example: a 400 px track at 30 gives a
                // 120 px filled bar, set as its width with full parent height.
                int progressWidth = hold.view_tempProgress.getWidth()*progress/100;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(progressWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                hold.view_progress.setLayoutParams(layoutParams);
            }
        });
        // Each state case sets the visibility of the shared button, seal, status and progress
        // views. A state with no case leaves them as the recycled row had them.
        switch (bean.getState()){
            // States 1 and 2 give the same layout: only a confirm button, with no seal, status,
            // progress bar or duration.
            case 1:
                hold.tv_seeResult.setText("确认");
                hold.tv_seeResult.setVisibility(View.VISIBLE);
                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            case 2:
                hold.tv_seeResult.setText("确认");
                hold.tv_seeResult.setVisibility(View.VISIBLE);
                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            // State 3 hides progress and duration. A hosted project (isHost 1) shows a pay button.
            // Any other value shows the seal image instead, and the status text is set while the
            // status view stays hidden.
            case 3:
                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                if(bean.getIsHost()==1){
                    hold.tv_seeResult.setText("支付");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);
                }else{
                    hold.tv_seeResult.setVisibility(View.GONE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("等待对方支付");
                }
                break;
            // State 5 shows a pay button with no progress bar, the same as hosted state 3.
            case 5:
                hold.tv_seeResult.setText("支付");
                hold.tv_seeResult.setVisibility(View.VISIBLE);
                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            // State 6 shows the results button only when the record has at least one result stage,
            // and always shows the more button, the progress bar and the duration.
            case 6:
                if(bean.getResultStages()!=null&&bean.getResultStages().size()>0){
                    hold.tv_seeResult.setText("查看成果");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);
                }else{
                    hold.tv_seeResult.setText("查看成果");
                    hold.tv_seeResult.setVisibility(View.GONE);
                }
                hold.tv_more.setText("更多");

                hold.tv_more.setVisibility(View.VISIBLE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.tv_duration.setVisibility(View.VISIBLE);
                // An ended project hides the filled bar, tints the whole track and shows 100%.
                // Otherwise the filled bar is shown on a different track colour with the computed
                // percentage.
                if(isEnd){
                    hold.view_progress.setVisibility(View.GONE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                    hold.tv_progress.setText(100+"%");
                }else{
                    hold.view_progress.setVisibility(View.VISIBLE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                    hold.tv_progress.setText(progress+"%");
                }
                break;
            // State 7 shows a start button together with the same progress display as state 6.
            case 7:
                hold.tv_seeResult.setText("启动");
                hold.tv_seeResult.setVisibility(View.VISIBLE);
                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.tv_status.setText("暂停中");
                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.tv_duration.setVisibility(View.VISIBLE);
                if(isEnd){
                    hold.view_progress.setVisibility(View.GONE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                    hold.tv_progress.setText(100+"%");
                }else{
                    hold.view_progress.setVisibility(View.VISIBLE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                    hold.tv_progress.setText(progress+"%");
                }
                break;
            // In state 9, evaluation state 0 shows an evaluate button with progress. Evaluation
            // state 1 shows the seal and hides progress. Any other evaluation value leaves these
            // views untouched.
            case 9:
                if(bean.getEvaluateState()==0){
                    hold.tv_seeResult.setText("评价");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.rl_progressParent.setVisibility(View.VISIBLE);
                    hold.tv_duration.setVisibility(View.VISIBLE);
                    if(isEnd){
                        hold.view_progress.setVisibility(View.GONE);
                        hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                        hold.tv_progress.setText(100+"%");
                    }else{
                        hold.view_progress.setVisibility(View.VISIBLE);
                        hold.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                        hold.tv_progress.setText(progress+"%");
                    }
                }else if(bean.getEvaluateState()==1){
                    hold.tv_seeResult.setVisibility(View.GONE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("已评价");
                    hold.rl_progressParent.setVisibility(View.GONE);
                    hold.tv_duration.setVisibility(View.GONE);
                }

                break;
            // State 10 always draws a full track at 100% and replaces the duration text with an
            // ended label. The evaluation state then picks an evaluate button, or the seal plus a
            // results button that shows only if result stages exist.
            case 10:
                hold.view_progress.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                hold.tv_progress.setText(100+"%");
                hold.tv_duration.setText("已结束");
                if(bean.getEvaluateState()==0){
                    hold.tv_seeResult.setText("评价");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.rl_progressParent.setVisibility(View.VISIBLE);
                    hold.tv_duration.setVisibility(View.VISIBLE);
                }else if(bean.getEvaluateState()==1){
                    if(bean.getResultStages()!=null&&bean.getResultStages().size()>0){
                        hold.tv_seeResult.setText("查看成果");
                        hold.tv_seeResult.setVisibility(View.VISIBLE);
                    }else{
                        hold.tv_seeResult.setText("查看成果");
                        hold.tv_seeResult.setVisibility(View.GONE);
                    }
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("已评价");
                }
                break;
            // State 12 matches state 10 except that the duration label reads as terminated.
            case 12:
                hold.view_progress.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                hold.tv_progress.setText(100+"%");
                hold.tv_duration.setText("已终止");
                if(bean.getEvaluateState()==0){
                    hold.tv_seeResult.setText("评价");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.rl_progressParent.setVisibility(View.VISIBLE);
                    hold.tv_duration.setVisibility(View.VISIBLE);
                }else if(bean.getEvaluateState()==1){
                    if(bean.getResultStages()!=null&&bean.getResultStages().size()>0){
                        hold.tv_seeResult.setText("查看成果");
                        hold.tv_seeResult.setVisibility(View.VISIBLE);
                    }else{
                        hold.tv_seeResult.setText("查看成果");
                        hold.tv_seeResult.setVisibility(View.GONE);
                    }
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("已评价");
                }
                break;
        }
        // The click listeners are set again on every bind, so the captured position always matches
        // the record now shown in this recycled row.
        hold.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonClickLister!=null){
                    buttonClickLister.more(hold.tv_more,position);
                }
            }
        });
        hold.tv_seeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonClickLister!=null){
                    buttonClickLister.seeResult(hold.tv_seeResult,position);
                }
            }
        });
        return view;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setData(List<ProjectList_Bean.RsBean> rsBeanList){
        this.rsBeanList = rsBeanList;
    }

    /**
     * Holds the child views found in a row, so rebinding a recycled row skips findViewById.
     */
    class Hold{
        ImageView iv_designerAvatar,iv_seal;
        TextView tv_title,tv_desc,tv_designerName,tv_time,tv_progress,tv_duration,tv_price,tv_status,tv_isHost,tv_companyName,tv_more,tv_seeResult;
        View view_progress,view_bottomView;
        RelativeLayout rl_progressParent;
        LinearLayout ll_price,ll_btns;
        View view_tempProgress,view_line;
    }

    /**
     * Callback for the two row action buttons. It receives the tapped view and the row position,
     * and the receiver looks up the record itself.
     */
    public interface ButtonClickLister{
        void seeResult(TextView tv_seeResult,int position);
        void more(TextView tv_more,int position);
    }

    public void setButtonClickListner(ButtonClickLister buttonClickLister){
        this.buttonClickLister = buttonClickLister;
    }

    /**
     * Builds a dialog from the dialog_version_checked layout with the given title and body. Type 1
     * shows a single acknowledge button, and any other type shows the cancel and confirm pair
     * instead.
     */
    public void showDialog(String content,String title,int type) {
        final Dialog mDialog = new Dialog(context, R.style.MyDialog);
        View dialogview = View.inflate(context,R.layout.dialog_version_checked,null);
        final  TextView tv_version = (TextView) dialogview.findViewById(R.id.tv_version);
        TextView tv_content=(TextView) dialogview.findViewById(R.id.tv_content);
        Button btn_cancel=(Button)dialogview.findViewById(R.id.btn_cancel);
        Button btn_update=(Button)dialogview.findViewById(R.id.btn_update);
        Button btn_forcing=(Button)dialogview.findViewById(R.id.btn_forcing);
        btn_forcing.setText("知道了");
        LinearLayout ll_cancelAndComfirm=(LinearLayout) dialogview.findViewById(R.id.ll_cancelAndComfirm);
        if(type==1){
            btn_forcing.setVisibility(View.VISIBLE);
            ll_cancelAndComfirm.setVisibility(View.GONE);
        }else{
            btn_forcing.setVisibility(View.GONE);
            ll_cancelAndComfirm.setVisibility(View.VISIBLE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The single button is what closes a type 1 dialog.
        btn_forcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_version.setText(title);
        tv_content.setText(content);
        mDialog.setContentView(dialogview);
        // Non-cancelable, so the back key and outside taps do not close it; only a button handler
        // can.
        mDialog.setCancelable(false);
        mDialog.show();
    }
}
