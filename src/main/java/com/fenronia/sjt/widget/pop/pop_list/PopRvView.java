package com.fenronia.sjt.widget.pop.pop_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.pop.PopModel;

import java.util.List;

/**
 * pop.pop_list.PopRvView filled with this package's PopModel rows (item_pop_list): a tap
 * highlights the row and reports its position (not the model id) and title, then closes.
 */
public class PopRvView extends com.fenronia.sjt.pop.pop_list.PopRvView {

    public PopRvView(Context context, Callback callback) {
        super(context, callback);
    }

    public void notigyData(final List<PopModel> list) {
        final PopRvAdapter adapter = new PopRvAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                adapter.setCurrentPosition(position);
                if (mCallback != null) {
                    mCallback.onItem(position, list.get(position).title);
                    dismiss();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
    }
}
