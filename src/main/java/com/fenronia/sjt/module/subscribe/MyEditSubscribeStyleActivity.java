/*
 * Shows the user's subscribed style tags and a page of available tags as two rows of tappable text
 * chips, and lets the user move tags between the rows before saving. getTagData fetches a page,
 * refills userTagsList and/or tagsList, marks tags that are already subscribed as checked,
 * rebuilds both rows through genTag and genOtherTag, then advances pageIndex. Once the first page
 * has loaded, userTagsList ends with a placeholder entry that opens AddMyTagActivity, and every
 * insertion keeps that entry last. Tapping tv_right posts the selected tag ids and custom names,
 * then opens MyEditSubscribeBrandActivity.
 */
package com.fenronia.sjt.module.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.SubscribeBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyEditSubscribeStyleActivity extends BaseActivity {
    @Bind(R.id.change_data_tv)
    TextView changeDataTv;
    @Bind(R.id.change_data_ll)
    LinearLayout changeDataLl;
    @Bind(R.id.no_data_tv)
    TextView noDataTv;
    @Bind(R.id.user_fluid_layout)
    FluidLayout user_fluid_layout;
    @Bind(R.id.other_fluid_layout)
    FluidLayout other_fluid_layout;


    /**
     * True when the first page returned at least one subscribed tag; tv_right uses it to decide
     * whether a save request is needed when only the placeholder remains.
     */
    boolean isEdit=false;
    List<SubscribeBean.RsBean.SubscribeItemBean> userTagsList=new ArrayList<>();//已订阅标签列表
    List<SubscribeBean.RsBean.SubscribeItemBean> tagsList=new ArrayList<>();//没订阅标签列表

    /**
     * Next page to request, starting at 1; page 1 also refills the subscribed list, and each
     * successful load increments it.
     */
    private int pageIndex=1;
    private  int pageSize=20;
    @Override
    protected int getView() {
        return R.layout.activity_my_edit_subscribe_style;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // On KitKat and above, the status bar is made translucent with a tint and light mode;
        // below that, translucency is switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
         getTagData();
    }

    /**
     * Rebuilds the subscribed row from scratch, storing each chip's list index in its view tag;
     * every removal calls this again, so tags stay in step with list positions.
     */
    private  void genTag(){
         user_fluid_layout.removeAllViews();
        for (int i = 0; i < userTagsList.size(); i++) {
            final SubscribeBean.RsBean.SubscribeItemBean tagData = userTagsList.get(i);
            final TextView tv = createTextView();
            tv.setTag(i);
            // The last entry is the placeholder and gets no suffix; every other chip gets a
            // trailing multiplication sign to show it can be removed.
            if (i==userTagsList.size()-1){
                tv.setText(tagData.getTitle());
            }else {
                tv.setText(tagData.getTitle() + " \u00D7");
            }

            changeTextView(tv,false);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index=(int) v.getTag();
                    // The last index is the placeholder: it opens AddMyTagActivity with request
                    // code 1, and the answer is handled in onActivityResult.
                    if (index==userTagsList.size()-1){
                        Intent intent = new Intent(context, AddMyTagActivity.class);
                        intent.putExtra("type",3);
                        startActivityForResult(intent,1);
                    }else{
                            SubscribeBean.RsBean.SubscribeItemBean tagData=    userTagsList.get(index);
                            // After removal, setUnChecked clears the matching available tag so it
                            // can be tapped again, then the subscribed row is redrawn without the
                            // removed chip.
                            userTagsList.remove(index);
                            setUnChecked(tagData);
                            genTag();
                    }
                    isShowUserDataTips();
                }
            });

            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 15, 15, 15);
            user_fluid_layout.addView(tv, layoutParams);
        }
    }
    private TextView createTextView(){
        TextView textView=new TextView(context);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(15,15,15,15);
        return  textView;
    }

    /**
     * Selected chips get the green background and text, others the gray style; genOtherTag uses
     * this to show which available tags are already subscribed.
     */
    private void changeTextView(TextView textView,boolean isSelect){
        if (isSelect){
            textView.setBackgroundResource(R.drawable.shape_corners_green1);
            textView.setTextColor(Color.parseColor("#00B062"));
        }else {
            textView.setBackgroundResource(R.drawable.shape_corners_gray);
            textView.setTextColor(Color.parseColor("#666666"));
        }

    }

    /**
     * Rebuilds the available row, styling each chip from its isChecked flag. Checked chips ignore
     * taps, so a tag can't be added to the subscribed list twice from this row.
     */
    private  void genOtherTag(){
        other_fluid_layout.removeAllViews();
        for (int i = 0; i < tagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean tagData = tagsList.get(i);
            final TextView tv = createTextView();
            tv.setText(tagData.getTitle());
            tv.setTag(i);
            changeTextView(tv,tagsList.get(i).isChecked());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index=(int) v.getTag();
                    boolean isSelect=tagsList.get(index).isChecked();
                    if (isSelect){
                        return;
                    }
                    SubscribeBean.RsBean.SubscribeItemBean tagData=    tagsList.get(index);
                    addUserItem(tagData);
                    setChecked(index);
                }
            });

            FluidLayout.LayoutParams layoutParams2 = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(0, 15, 15, 15);
            other_fluid_layout.addView(tv, layoutParams2);
        }
    }

    /***
     * 设置去掉取消选中的item
     * @param select
     */
    public void setUnChecked(SubscribeBean.RsBean.SubscribeItemBean select){
        // Matches by title rather than tid, so custom tags without a server id are also found;
        // every available tag with an equal title is cleared.
        for (int i = 0; i < tagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean tagData = tagsList.get(i);
            if (tagData.getTitle().equals(select.getTitle())){
                tagsList.get(i).setChecked(false);
            }
        }
        genOtherTag();
    }

    /**
     * 去选中选中的item
     * @param position
     */
    public void setChecked(int position){
        tagsList.get(position).setChecked(true);
        genOtherTag();
    }

    /***
     * 添加item
     * @param select
     */
    public void addUserItem(SubscribeBean.RsBean.SubscribeItemBean select){
        // Inserts at size-1 so the placeholder stays last. The list must already hold the
        // placeholder; on an empty list the index is -1 and add throws.
        userTagsList.add(userTagsList.size()-1,select);
        genTag();
        isShowUserDataTips();

    }

    /***
     * 添加item
     * @param select
     */
    public void addOtherItem(SubscribeBean.RsBean.SubscribeItemBean select){
        // Appends a custom tag to the available row; onActivityResult passes the same object it
        // added to the subscribed list.
        tagsList.add(select);
        genOtherTag();
    }

    private void getTagData(){
        UserRequest.GetUserSubscribe(this, UserInfoManager.getInstance(this).getUserId(), 4, pageIndex, pageSize, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                SubscribeBean info=new Gson().fromJson(data,SubscribeBean.class);
                // Page 1 replaces both lists. Later pages, requested by the change-batch button,
                // replace only the available tags and leave the user's unsaved subscribed edits
                // intact.
                if (pageIndex==1){//第一页同时刷新已订阅标签
                    userTagsList.clear();
                    userTagsList.addAll(info.getRs().getUserSubscribeList());
                    // isEdit is taken before the placeholder is appended, so it reflects only tags
                    // that came from the server.
                    isEdit=userTagsList.size()>0?true:false;
                    SubscribeBean.RsBean.SubscribeItemBean addSubscribe=new SubscribeBean.RsBean.SubscribeItemBean();
                    addSubscribe.setTitle("+\u81ea\u5b9a\u4e49");
                    userTagsList.add(addSubscribe);
                    tagsList.clear();
                    tagsList.addAll(info.getRs().getTagsList());
                    isShowUserDataTips();
                }else {
                    tagsList.clear();
                    tagsList.addAll(info.getRs().getTagsList());
                }
                // Runs on every load so a new batch of available tags shows the user's current
                // subscriptions as checked.
                setUserHasChecked();
                genTag();
                genOtherTag();
                isShowChangeData(info.getTotalCount());
                // Incremented after isShowChangeData, so the page count is compared with the page
                // just shown.
                pageIndex++;

            }

            @Override
            public void dataError(String message) {

            }

            @Override
            public void dataSucceedFlag0(String code) {

            }
        });
    }

    /***
     * 隐藏没订阅内容的提示
     */
    private void isShowUserDataTips(){
        noDataTv.setVisibility(View.GONE);
    }

    /***
     * 设置已经订阅过的
     */
    private void setUserHasChecked(){
        // Marks every available tag whose tid equals a subscribed entry's tid, stopping at the
        // first match per entry; it only sets flags and never clears them.
        for (int i = 0; i <userTagsList.size() ; i++) {
            SubscribeBean.RsBean.SubscribeItemBean item1=userTagsList.get(i);
            for (int j = 0; j <tagsList.size() ; j++) {
                SubscribeBean.RsBean.SubscribeItemBean item2=tagsList.get(j);
                if (item1.getTid()==item2.getTid()){
                    tagsList.get(j).setChecked(true);
                    break;
                }
            }
        }

    }

    /***
     *是否显示换一批
     * @param totalCount
     */
    private  void isShowChangeData(int totalCount){
        // Ceiling division of totalCount by pageSize. For example, 45 tags with a page size of 20
        // gives 2 remainder 5, so pageTotal is 3: the button shows after pages 1 and 2 and hides
        // after page 3. A totalCount of 0 hides it.
        int pageTotal=totalCount/pageSize;
        int ys=totalCount%pageSize;
        if (ys>0){
            pageTotal+=1;
        }
        if (pageIndex<pageTotal){
            changeDataLl.setVisibility(View.VISIBLE);
        }else {
            changeDataLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.change_data_tv,R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_data_tv://换一批
                getTagData();
                break;
            case R.id.tv_right:
                // A size of 1 or less means only the placeholder is left; if nothing was
                // subscribed to begin with, the save is skipped. When isEdit is true and
                // everything was removed, the request still goes out with empty lists.
                if (userTagsList.size()<=1&&!isEdit){
                    startNewActicty(new Intent(context,MyEditSubscribeBrandActivity.class));
                    return;
                }

                String tagIds="";
                String tagNames="";
                // Entries with a positive tid are sent as ids; the others, such as custom tags
                // from onActivityResult that have no tid set, are sent by title. Each value is
                // followed by a comma.
                for (int i = 0; i <userTagsList.size() ; i++) {
                    SubscribeBean.RsBean.SubscribeItemBean item=userTagsList.get(i);
                    //最后一项为自定义item
                    if (i==userTagsList.size()-1) continue;
                    if (item.getTid()>0){
                        tagIds+=item.getTid()+",";
                    }else {
                        tagNames+=item.getTitle()+",";
                    }
                }
                tagIds= Utils.subLastStrSymbol(tagIds);
                tagNames=Utils.subLastStrSymbol(tagNames);

                // The brand page opens only when the save succeeds; on error nothing happens and
                // the user stays here.
                UserRequest.OperateUserSubscribe(context, UserInfoManager.getInstance(this).getUserId(), 4, tagIds,tagNames,"", true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        startNewActicty(new Intent(context,MyEditSubscribeBrandActivity.class));
                    }

                    @Override
                    public void dataError(String message) {

                    }

                    @Override
                    public void dataSucceedFlag0(String code) {

                    }
                });

                break;
        }
    }

    public void onEventMainThread(EventObject event){
        switch (event.what){
            // EDIT_SUBSCRIBE_SUCC closes this page. It arrives through the EventBus registration
            // made in initView and released in onDestroy.
            case TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC://关闭当前页
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The custom tag name comes back in the "result" extra. The new item is created checked,
        // so once it is in the available row, tapping it there can't add it a second time.
        if (requestCode==1&&resultCode == RESULT_OK){
            String myTag = data.getStringExtra("result");
            SubscribeBean.RsBean.SubscribeItemBean item=new SubscribeBean.RsBean.SubscribeItemBean();
            item.setTitle(myTag);
            item.setChecked(true);
            addUserItem(item);
            addOtherItem(item);
        }

    }
    @Override
    protected void onDestroy() {
        // Unregistering pairs with the EventBus registration in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
