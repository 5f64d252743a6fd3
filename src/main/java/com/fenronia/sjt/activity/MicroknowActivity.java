/*
 * Shows microknow cards in a horizontal, reversed RecyclerView and loads them one page at a time.
 * The id from the launching intent selects the content. getData fetches the current page through
 * UserRequest, parses it with Gson, appends the display list to the list given to the adapter and
 * advances page. A scroll listener records the last visible position and asks for the next page
 * when scrolling stops near the end. The share button opens a share dialog for a card chosen from
 * that position.
 */
package com.fenronia.sjt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.MicroknowAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.AdsMicroknowsBean;
import com.fenronia.sjt.dialog.ShareDesignWzDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.widget.RecyclerViewCardGallery.CardScaleHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MicroknowActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    List<AdsMicroknowsBean.RsBean.DisplayBean> displayArrayList = new ArrayList<>();
    private CardScaleHelper mCardScaleHelper = null;
    MicroknowAdapter adapter = null;
    LinearLayoutManager linearLayoutManager = null;
    /**
     * Stays -1 until the first onScrolled call, then holds the layout manager's last visible
     * position.
     */
    int lastVisibleItem = -1;
    int id = 0;
    /**
     * Zero-based index of the next page to request.
     */
    int page = 0;
    /**
     * Blocks overlapping requests. It is cleared after a non-null display list has been
     * appended, or when the request fails.
     */
    private boolean isRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before calling super.onCreate, so id is already set for anything the base onCreate
        // triggers.
        id = getIntent().getIntExtra("id",0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_microknow;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计微知");
        // The third argument, true, reverses the layout, so position 0 sits at the far end and
        // later items extend back from it.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MicroknowAdapter(displayArrayList);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Only one request runs at a time; for example, an idle scroll near the end while the
        // first load is still running returns here.
        if (isRefresh){return;}
        isRefresh=true;
        UserRequest.getMicroknows(this, id, page, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                AdsMicroknowsBean bean = new Gson().fromJson(result, AdsMicroknowsBean.class);
                List<AdsMicroknowsBean.RsBean.DisplayBean> displayList = bean.getRs().getDisplayList();
                if (displayList == null) {
                    return;
                }
                // Appends in place to displayArrayList, the list handed to the adapter in
                // initView, then tells the adapter to redraw.
                displayArrayList.addAll(displayList);
                adapter.notifyDataSetChanged();
                // page advances only after a non-null list, so after dataError the next call asks
                // for the same page again.
                page++;
                isRefresh=false;
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String err) {
                isRefresh=false;
            }
        });
    }

    @Override
    protected void initListerner() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    // Loads when the last visible position is within two of the item count: with
                    // 10 items, position 8 triggers it (8+2>=10) and position 7 does not.
                    if (lastVisibleItem+2>=linearLayoutManager.getItemCount()){
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @OnClick(R.id.share_rl)
    public void shareFriends(View view){
        // the shared card is the one before the last visible position
        if (lastVisibleItem < 1 || lastVisibleItem > displayArrayList.size() - 1){
            return;
        }
        // With lastVisibleItem 3 the dialog shares the image of entry 2; the range check keeps
        // lastVisibleItem-1 between 0 and size-2.
        AdsMicroknowsBean.RsBean.DisplayBean bean = displayArrayList.get(lastVisibleItem-1);
        if (bean == null){
            return;
        }
        new ShareDesignWzDialog(this,bean.getImg()).show();
    }
}
