// Working replacement for ershu.contactlistviewlibrary's dimian.ContactUser (no registry serves it), written from this app's callers.
package ershu.contactlistviewlibrary.dimian;

import java.text.Collator;
import java.util.Locale;

/**
 * 通讯录里的一个联系人；首字母取自 userName（汉字按拼音首字母，其它为 "#"）
 */
public class ContactUser {

    /** 各拼音首字母在拼音排序里最靠前的汉字，与 LETTERS 一一对应 */
    private static final String BOUNDARIES = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private String userName;
    private String contactName;
    private String phoneNumber;
    private String avatar;
    private String gender;
    private String isAppUser;
    private String status;
    private String userID;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIsAppUser() {
        return isAppUser;
    }

    public void setIsAppUser(String isAppUser) {
        this.isAppUser = isAppUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getInitialLetter() {
        if (userName == null || userName.trim().isEmpty()) {
            return "#";
        }
        char first = userName.trim().charAt(0);
        if (first < 128) {
            char upper = Character.toUpperCase(first);
            return upper >= 'A' && upper <= 'Z' ? String.valueOf(upper) : "#";
        }
        if (Character.UnicodeScript.of(first) != Character.UnicodeScript.HAN) {
            return "#";
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        String ch = String.valueOf(first);
        if (collator.compare(ch, BOUNDARIES.substring(0, 1)) < 0) {
            return "#";
        }
        int index = 0;
        for (int i = 0; i < BOUNDARIES.length(); i++) {
            if (collator.compare(ch, BOUNDARIES.substring(i, i + 1)) >= 0) {
                index = i;
            }
        }
        return String.valueOf(LETTERS.charAt(index));
    }
}
