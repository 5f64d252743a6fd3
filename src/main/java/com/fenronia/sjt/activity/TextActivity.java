/*
 * Shows a cloud of hot keywords in a KeywordsFlow view. initView loads the fixed keyword array and
 * animates it in. The two buttons feed the same keywords again with a suffix, one showing them
 * with the in animation and the other with the out animation. ButterKnife.bind in onCreate injects
 * the views that initView and onClick use.
 */
package com.fenronia.sjt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.widget.cloudtags.KeywordsFlow;

/**
 * 热门关键字
 */

public class TextActivity extends BaseActivity {
    @Bind(R.id.tags)
    KeywordsFlow tags;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.btn2)
    Button btn2;

    /**
     * The array is the fixed keyword source; each click feeds it again with a suffix and leaves it
     * unchanged.
     */
    String keywords[] = new String[]{
        "口味虾", "牛蛙", "火锅", "真功夫", "料理", "密室逃", "天成房", "波比艾"
    };

    /**
     * All keywords are fed to tags first, and only then is go2Show(ANIMATION_IN) called once.
     */
    @Override
    protected void initView() {
        for (String key : keywords) {
            tags.feedKeyword(key);
        }
        tags.go2Show(KeywordsFlow.ANIMATION_IN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.btn, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Animates the current set out, feeds each keyword with "2" appended, then
                // animates the new set in.
                tags.go2Show(KeywordsFlow.ANIMATION_OUT);
                for (String key : keywords) {
                    tags.feedKeyword(key+"2");
                }
                tags.go2Show(KeywordsFlow.ANIMATION_IN);
                break;

            case R.id.btn2:
                for (String key : keywords) {
                    // key+3 concatenates the digit, so each keyword is fed with "3" appended, and
                    // the new set is then shown with the out animation, not the in animation.
                    tags.feedKeyword(key+3);
                }
                tags.go2Show(KeywordsFlow.ANIMATION_OUT);
                break;
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_text;
    }
}
