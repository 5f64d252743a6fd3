/*
 * Lets the user type one subscription tag and hands it back to the calling activity as the
 * "result" extra with RESULT_OK. The int extra "type" picks one of four input hints. The add
 * button is enabled whenever the input holds any character.
 */
package com.fenronia.sjt.module.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

/**
 * 添加新订阅标签
 */
public class AddMyTagActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView titleTv;
    @Bind(R.id.tv_back)
    TextView backTv;


    @Bind(R.id.content_et)
    EditText contentEt;
    @Bind(R.id.add_tag_tv)
    TextView addTagTv;

    /**
     * Read in initView from the "type" extra and used in initData, so initView must run first; 0
     * or any value outside 1 to 4 leaves the layout's default hint.
     */
    int hintType = 0;//标签类型 1-4, 决定输入框提示

    @Override
    protected int getView() {
        return R.layout.activity_add_my_tag;
    }

    @Override
    protected void initListerner() {
        addTagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEt.getText().toString().trim();
                // The click checks the trimmed input, but the text watcher enables the button on
                // raw length, so a spaces-only entry enables the button yet a click just returns
                // and the page stays open.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", content);//返回输入的标签
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addTagTv.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        // From KitKat on, the status bar is made translucent, tinted through the inherited
        // tintManager, and switched to light mode; older versions stay non-translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else{
            setTranslucentStatus(false);
        }
        hintType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        titleTv.setText("添加订阅");
        backTv.setVisibility(View.GONE);

        if (hintType == 1) {
            contentEt.setHint("添加材质标签");
        } else if (hintType == 2) {
            contentEt.setHint("添加产品标签");
        } else if (hintType == 3) {
            contentEt.setHint("添加风格标签");
        } else if (hintType == 4) {
            contentEt.setHint("添加品牌标签");
        }


    }


}
