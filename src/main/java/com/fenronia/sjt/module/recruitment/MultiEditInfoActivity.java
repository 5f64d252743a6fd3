/*
 * A full-screen text editor for one value. The caller passes a title, hint, starting text, a view
 * ID and an optional length cap. Any back action returns the trimmed text with that view ID as a
 * RESULT_OK result, and the view ID is carried through only so the caller can tell which of its
 * fields the text belongs to. Title, hint, starting text and view ID are also written to and read
 * back from the saved instance state.
 */
package com.fenronia.sjt.module.recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.BaseDialog;
import com.prirara.cube.utils.KeyBoardUtils;

/**
 * 增加长文字输入框
 */
public class MultiEditInfoActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_text_content)
    EditText etTextContent;

    private String title;
    private String remindStr;
    /**
     * 填进来的数据
     */
    private String contentStr;
    /**
     * viewId
     */
    private int viewId;
    /**
     * 最大的输入长度
     */
    int maxLength = 0;

    @Override
    protected int getView() {
        return R.layout.activity_multi_edit_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            remindStr = intent.getStringExtra("remind");
            contentStr = intent.getStringExtra("textContent");
            // -1 when the caller passes no view ID.
            viewId = intent.getIntExtra("viewId",-1);
            // 0 (the default) or less leaves input unlimited; e.g. 200 caps typing and pasting at
            // 200 characters.
            maxLength=getIntent().getIntExtra("maxLength",0);

            tvTiitleText.setText(title);
            etTextContent.setHint(remindStr);
            etTextContent.setText(contentStr);

            if(maxLength>0){
                InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                etTextContent.setFilters(filters);
            }
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores only these four fields; maxLength is not saved, and contentStr is the text
        // passed in, not what was typed since.
        if(savedInstanceState!=null){
            title=savedInstanceState.getString("title");
            remindStr=savedInstanceState.getString("remind");
            contentStr=savedInstanceState.getString("textContent");
            viewId=savedInstanceState.getInt("viewId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title",title);
        outState.putString("remind",remindStr);
        outState.putString("textContent",contentStr);
        outState.putInt("viewId",viewId);
    }

    /**
     * 回退 数据
     */
    private void saveData(){
        Intent intent =new Intent();
        // Trimmed, so leading and trailing spaces never reach the caller.
        intent.putExtra("value",etTextContent.getText().toString().trim());
        intent.putExtra("viewId",viewId);
        setResult(RESULT_OK, intent);
        KeyBoardUtils.hideKeyboard(MultiEditInfoActivity.this);
        finish();
        outAnimation();
    }

    /**
     * 重写返回事件，保存并回退数据
     */
    @Override
    public boolean onKeyBackClick() {
        saveData();
        // Both back paths save and return the text; there is no discard path on back.
        return true;
    }

    /**
     * 重写左上角返回事件，保存并回退数据
     */
    @Override
    public boolean onMyBackClick() {
        saveData();
        return true;
    }

    /**
     * 弹窗提示
     */
    private void showIsExitDialog() {
        // On giving up, the keyboard is closed before finishing and no result is set.
        BaseDialog.showDialg(context, "内容尚未保存，是否放弃？", "放弃", "点错了", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                KeyBoardUtils.closeKeybord(MultiEditInfoActivity.this.context, etTextContent);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }
}
