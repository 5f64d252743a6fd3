/*
 * Holds a login response and moves it between components as a Parcelable. writeToParcel writes
 * flag, msg, code and then the nested RsBean, and the Parcel constructor reads them back in that
 * same order. RsBean does the same for its seven fields. A new field must be written and read at
 * the same position in both methods, or every later value is read from the wrong offset.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录返回（LoginValidate / LoginByPhone），经 Intent 传给完善资料页，所以是 Parcelable
 */
public class Login_Bean implements Parcelable {

    private int flag;
    private String msg;
    /** 1=需完善资料 2=新注册；失败时 3=冻结 4=未审核 1=设计师账号 **/
    private int code;
    /**
     * rs may be null; writeParcelable records the null and readParcelable returns null for it.
     */
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean implements Parcelable {
        private String userId;
        private String userType;
        private String headerImg;
        private int isInviteCode;
        private String hxId;
        private String password;
        private String accessToken;

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public int getIsInviteCode() {
            return isInviteCode;
        }

        public String getHxId() {
            return hxId;
        }

        public String getPassword() {
            return password;
        }

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * Reads the strings and the int in exactly the order writeToParcel writes them: userId,
         * userType, headerImg, isInviteCode, hxId, password, accessToken. Declaring this
         * constructor removes the implicit no-argument one, so in this class the only way to build
         * an RsBean is from a Parcel.
         */
        protected RsBean(Parcel in) {
            userId = in.readString();
            userType = in.readString();
            headerImg = in.readString();
            isInviteCode = in.readInt();
            hxId = in.readString();
            password = in.readString();
            accessToken = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild an RsBean from a Parcel; newArray only allocates an
         * empty array of the given size.
         */
        public static final Creator<RsBean> CREATOR = new Creator<RsBean>() {
            @Override
            public RsBean createFromParcel(Parcel in) {
                return new RsBean(in);
            }

            @Override
            public RsBean[] newArray(int size) {
                return new RsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 declares that no special contents, such as file descriptors, are
            // marshalled.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(userType);
            dest.writeString(headerImg);
            dest.writeInt(isInviteCode);
            dest.writeString(hxId);
            dest.writeString(password);
            dest.writeString(accessToken);
        }
    }

    protected Login_Bean(Parcel in) {
        flag = in.readInt();
        msg = in.readString();
        code = in.readInt();
        // RsBean's class loader is passed so the Parcel can find RsBean.CREATOR while
        // unmarshalling the nested object.
        rs = in.readParcelable(RsBean.class.getClassLoader());
    }

    public static final Creator<Login_Bean> CREATOR = new Creator<Login_Bean>() {
        @Override
        public Login_Bean createFromParcel(Parcel in) {
            return new Login_Bean(in);
        }

        @Override
        public Login_Bean[] newArray(int size) {
            return new Login_Bean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flag);
        dest.writeString(msg);
        dest.writeInt(code);
        // flags is passed down unchanged to the nested RsBean.
        dest.writeParcelable(rs, flags);
    }
}
