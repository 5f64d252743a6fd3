// Working replacement for ershu.contactlistviewlibrary's widget.ContactListView (no registry serves it), written from this app's callers.
package ershu.contactlistviewlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ershu.contactlistviewlibrary.adapter.ContactList_Adapter;
import ershu.contactlistviewlibrary.dimian.ContactUser;

/**
 * 联系人列表加右侧字母索引条：按住或滑过一个字母，列表跳到该字母的第一行。
 */
public class ContactListView extends FrameLayout {

    private final ListView mListView;
    private final LinearLayout mIndexBar;
    private final List<String> mLetters = new ArrayList<>();
    private ContactList_Adapter mAdapter;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mIndexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int count = mLetters.size();
                if (count == 0 || mIndexBar.getHeight() == 0) {
                    return false;
                }
                int index = (int) (event.getY() / mIndexBar.getHeight() * count);
                jumpTo(mLetters.get(Math.max(0, Math.min(count - 1, index))));
                return true;
            }
        });
    }

    public void setAdapter(ContactList_Adapter adapter, List<ContactUser> users) {
        mAdapter = adapter;
        mListView.setAdapter(adapter);
        mLetters.clear();
        mIndexBar.removeAllViews();
        for (ContactUser user : users) {
            String letter = user.getInitialLetter();
            if (!mLetters.contains(letter)) {
                mLetters.add(letter);
                TextView item = new TextView(getContext());
                item.setText(letter);
                item.setTextColor(Color.parseColor("#666666"));
                item.setGravity(Gravity.CENTER);
                int padding = (int) (6 * getResources().getDisplayMetrics().density);
                item.setPadding(padding, 0, padding, 0);
                mIndexBar.addView(item);
            }
        }
    }

    private void jumpTo(String letter) {
        int position = mAdapter == null ? -1 : mAdapter.getPositionForLetter(letter);
        if (position >= 0) {
            mListView.setSelection(position);
        }
    }
}
