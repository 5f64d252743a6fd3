// Working replacement for ershu.contactlistviewlibrary's adapter.ContactList_Adapter (no registry serves it), written from this app's callers.
package ershu.contactlistviewlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ershu.contactlistviewlibrary.dimian.ContactUser;

/**
 * 通讯录列表：每个首字母的第一行上方显示字母；每行有头像、名字、手机联系人名和号码、
 * 以及"添加"（已是 App 用户）或"邀请"按钮。行布局在代码里搭好（layoutId 为 0 时即用它）。
 */
public class ContactList_Adapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<ContactUser> mUsers;
    private final SetImagListner mSetImagListner;
    private AddContactClickListner mAddContactClickListner;

    public ContactList_Adapter(Context context, int layoutId, ArrayList<ContactUser> users, SetImagListner setImagListner) {
        mContext = context;
        mUsers = users;
        mSetImagListner = setImagListner;
    }

    public void setAddContactClickListner(AddContactClickListner listener) {
        mAddContactClickListner = listener;
    }

    /**
     * 首字母为 letter 的第一行，没有时为 -1
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < mUsers.size(); i++) {
            if (letter.equals(mUsers.get(i).getInitialLetter())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public ContactUser getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder = convertView == null ? new RowHolder(mContext) : (RowHolder) convertView.getTag();
        final ContactUser user = mUsers.get(position);
        String letter = user.getInitialLetter();
        boolean firstOfLetter = position == 0 || !letter.equals(mUsers.get(position - 1).getInitialLetter());
        holder.header.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        holder.header.setText(letter);
        holder.name.setText(user.getUserName());
        String contact = TextUtils.isEmpty(user.getContactName()) ? "" : user.getContactName() + "  ";
        holder.contact.setText(contact + (user.getPhoneNumber() == null ? "" : user.getPhoneNumber()));
        holder.avatar.setImageDrawable(null);
        if (mSetImagListner != null) {
            mSetImagListner.setImag(user.getAvatar(), holder.avatar);
        }
        final String status = "1".equals(user.getIsAppUser()) || "true".equals(user.getIsAppUser()) ? "添加" : "邀请";
        holder.button.setText(status);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddContactClickListner != null) {
                    mAddContactClickListner.addClick(status, user.getPhoneNumber(), user.getUserID());
                }
            }
        });
        return holder.root;
    }

    private static class RowHolder {
        final LinearLayout root;
        final TextView header;
        final ImageView avatar;
        final TextView name;
        final TextView contact;
        final TextView button;

        RowHolder(Context context) {
            int dp = (int) context.getResources().getDisplayMetrics().density;
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            header = new TextView(context);
            header.setBackgroundColor(Color.parseColor("#F2F2F2"));
            header.setPadding(15 * dp, 4 * dp, 0, 4 * dp);
            root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(15 * dp, 8 * dp, 15 * dp, 8 * dp);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(avatar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(10 * dp, 0, 10 * dp, 0);
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            texts.addView(name);
            contact = new TextView(context);
            contact.setTextColor(Color.parseColor("#999999"));
            texts.addView(contact);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button = new TextView(context);
            button.setTextColor(Color.parseColor("#00B062"));
            button.setPadding(10 * dp, 4 * dp, 10 * dp, 4 * dp);
            row.addView(button);
            root.addView(row);
            root.setTag(this);
        }
    }

    public interface SetImagListner {
        void setImag(String url, ImageView imageView);
    }

    public interface AddContactClickListner {
        void addClick(String addStatus, String phoneNumber, String userID);
    }
}
