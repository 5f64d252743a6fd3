/*
 * Lets the user edit one text value and hands it back to the calling screen. The caller passes the
 * starting text, a title, an optional hint, an optional length limit and a viewId. When the user
 * leaves by the back key or the title back button, the trimmed text and the same viewId are
 * returned with RESULT_OK, so one caller can reuse this screen for several fields.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.BaseDialog;
import com.prirara.cube.utils.KeyBoardUtils;

/**
 * 描述: 修改我的个人信息中的文字
 */
public class EditInfo_Activity extends BaseActivity {


	@Bind(R.id.rl_right)
	RelativeLayout rlRight;
	@Bind(R.id.tv_right)
	TextView tvRight;
	@Bind(R.id.tv_tiitle_text)
	TextView tvTiitleText;
	@Bind(R.id.et_text)
	EditText etText;
	@Bind(R.id.tv_remand)
	TextView tvRemand;
	private boolean isShowRemand = false;
	String text, title, remandStr;
	/**
	 * This screen does not interpret the value: it is read from the intent and echoed back
	 * unchanged so the caller can tell which field was edited.
	 */
	int viewId;
	int maxLength = 0;
	@Override
	protected int getView() {
		return R.layout.activity_edit_info_;
	}

	@Override
	protected void initListerner() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		text = getIntent().getStringExtra("text");
		// A null or empty text leaves the field blank.
		if (text != null && !text.equals("")) {
			etText.setText(text);
		}
		viewId = getIntent().getIntExtra("viewId", 0);
		title = getIntent().getStringExtra("title");

		isShowRemand = getIntent().getBooleanExtra("isShowRemand", false);
		remandStr = getIntent().getStringExtra("remand");
		maxLength = getIntent().getIntExtra("maxLength",0);
		tvTiitleText.setText(title);
		rlRight.setVisibility(View.GONE);
		if (isShowRemand) {
			tvRemand.setVisibility(View.VISIBLE);
			tvRemand.setText(remandStr);
		} else {
			tvRemand.setVisibility(View.GONE);
			tvRemand.setText("");
		}
		// A limit of zero or below leaves input unlimited; a limit of 20 caps the field at 20
		// characters.
		if(maxLength >0) {
			InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
			etText.setFilters(filters);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		// Restores the values written in onSaveInstanceState after the activity is recreated.
		if (savedInstanceState != null) {
			text = savedInstanceState.getString("text");
			title = savedInstanceState.getString("title");
			viewId = savedInstanceState.getInt("viewId");
			isShowRemand = savedInstanceState.getBoolean("isShowRemand");
			remandStr = savedInstanceState.getString("remand");

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("text", text);
		outState.putString("title", title);
		outState.putInt("viewId", viewId);
		outState.putBoolean("isShowRemand", isShowRemand);
		outState.putString("remand", remandStr);

	}



	private void saveData(){
		Intent intent = new Intent();
		// The text is trimmed, so "  abc " comes back as "abc" and whitespace-only input comes
		// back empty.
		intent.putExtra("value", etText.getText().toString().trim());
		intent.putExtra("viewId", viewId);
		setResult(RESULT_OK, intent);
		KeyBoardUtils.hideKeyboard(this);
		finish();
	}

	/**
	 * Both back paths call saveData, so leaving this screen either way always returns RESULT_OK
	 * with the current text.
	 */
	@Override
	public boolean onKeyBackClick() {
		saveData();
		return true;
	}

	@Override
	public boolean onMyBackClick() {
		saveData();
		return true;
	}

	private void showIsExitDialog() {
		BaseDialog.showDialg(context, "您的资料还未保存，是否需要保存", "保存", "取消", new BaseDialog.SubmitClickListner() {
			@Override
			public void click() {
				KeyBoardUtils.closeKeybord(context, etText);
				Intent intent = new Intent();
				intent.putExtra("value", etText.getText().toString().trim());
				intent.putExtra("viewId", viewId);
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void cancel() {
				KeyBoardUtils.closeKeybord(context, etText);
				setResult(-100);
				finish();
			}
		});
	}

}
