/*
 * Queries the phone rows of the contacts provider and turns each one into a bean holding the
 * contact's display name and a cleaned-up number.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.fenronia.sjt.bean.PhoneContact_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录（需要 READ_CONTACTS 权限）
 */
public class GetPhoneNumberFromMobile {

    /**
     * 每个号码一条：联系人名字和去掉空格、横线、+86 的号码
     */
    public static List<PhoneContact_Bean.RsBean> getPhoneNumberFromMobile(Context context) {
        List<PhoneContact_Bean.RsBean> list = new ArrayList<>();
        // The projection puts the name at column 0 and the number at column 1, which are the
        // indexes read below; there is no selection and no sort order.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // With no cursor, an empty list is returned instead of failing.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows without a number are skipped.
                if (number == null) {
                    continue;
                }
                // Spaces and dashes are removed before the prefix check, so "+86 123-4567" becomes
                // "+861234567" and then "1234567".
                number = number.replace(" ", "").replace("-", "");
                if (number.startsWith("+86")) {
                    number = number.substring(3);
                }
                PhoneContact_Bean.RsBean bean = new PhoneContact_Bean.RsBean();
                bean.setContactName(cursor.getString(0));
                bean.setPhone(number);
                list.add(bean);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        return list;
    }
}
