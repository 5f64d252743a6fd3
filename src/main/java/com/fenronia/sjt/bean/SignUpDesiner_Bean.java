/*
 * Holds a response made of an int flag, a message and an rs payload, where the payload carries one
 * set of invite-prefixed details plus a list of per-duser entries, each of which may hold a list
 * of reference image URLs. Every level implements Serializable, so the whole tree can go through
 * Java serialization as long as each List assigned to it is itself a serializable implementation.
 * Nothing is computed: each accessor reads or writes one field, so unset numbers read 0, unset
 * booleans false and unset strings and lists null, and callers must check rs, designerList and
 * referImg before using them.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;
import java.util.List;

public class SignUpDesiner_Bean implements Serializable {

    /**
     * No value of flag is checked here, and a flag that was never set reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int flag;
    private String msg;
    /**
     * rs stays null until setRs is called, so a chain such as getRs().getDesignerList() needs a
     * null check on rs first.
     */
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    /**
     * RsBean mixes flat invite-prefixed fields with designerList; the fields it shares by name
     * with DesignerListBean (isMaster, isSign, isEnsure, isFriend, isForeign, isAppUser, canCall,
     * telSetting, canContact) are separate copies, so setting one at this level does not change
     * any entry in the list.
     */
    public static class RsBean implements Serializable {

        private boolean isMaster;
        private boolean isSign;
        /**
         * inviteStatus and inviteStatusDes are independent fields; nothing here derives the
         * description from the number, so setting one leaves the other as it was.
         */
        private int inviteStatus;
        private boolean isForeign;
        private String inviteAddress;
        private String inviteHeadImg;
        private String inviteUserName;
        private int inviteUserId;
        private String inviteStatusDes;
        private boolean isEnsure;

        /**
         * Accessor names follow no single pattern: isSign/setSign and isEnsure/setEnsure drop the
         * is prefix from the setter, setIsFriend and setIsForeign keep it, and isMaster is read
         * through isIsMaster, so renaming any of these fields means renaming its pair to match.
         */
        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        public void setEnsure(boolean ensure) {
            isEnsure = ensure;
        }

        public boolean isFriend() {
            return isFriend;
        }

        public void setIsFriend(boolean isFriend) {
            this.isFriend = isFriend;
        }

        /**
         * Fields declared below their accessors, here and further down, are ordinary instance
         * fields; Java lets a method use a field declared later in the class, so moving them does
         * not change behaviour.
         */
        private boolean isFriend;

        public boolean isForeign() {
            return isForeign;
        }

        public void setIsForeign(boolean isForeign) {
            this.isForeign = isForeign;
        }

        /**
         * isAppUser is an int rather than a boolean, unlike the other is-prefixed fields, so its
         * getter uses the get prefix and an unset value reads 0.
         */
        private int isAppUser;

        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public int getInviteUserId() {
            return inviteUserId;
        }

        public void setInviteUserId(int inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public String getInviteUserName() {
            return inviteUserName;
        }

        public void setInviteUserName(String inviteUserName) {
            this.inviteUserName = inviteUserName;
        }

        public String getInviteHeadImg() {
            return inviteHeadImg;
        }

        public void setInviteHeadImg(String inviteHeadImg) {
            this.inviteHeadImg = inviteHeadImg;
        }

        public String getInviteAddress() {
            return inviteAddress;
        }

        public void setInviteAddress(String inviteAddress) {
            this.inviteAddress = inviteAddress;
        }

        /**
         * The doubled prefix comes from wrapping a field whose name already starts with is.
         */
        public boolean isIsMaster() {
            return isMaster;
        }

        public void setIsMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private boolean canCall; //是否能呼叫

        public boolean isCanCall() {
            return canCall;
        }

        public void setCanCall(boolean canCall) {
            this.canCall = canCall;
        }

        public int getTelSetting() {
            return telSetting;
        }

        public void setTelSetting(int telSetting) {
            this.telSetting = telSetting;
        }

        private int telSetting;

        public boolean isCanContact() {
            return canContact;
        }

        public void setCanContact(boolean canContact) {
            this.canContact = canContact;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }

        public String getInviteStatusDes() {
            return inviteStatusDes;
        }

        public void setInviteStatusDes(String inviteStatusDes) {
            this.inviteStatusDes = inviteStatusDes;
        }

        //是否能联系设计师
        private boolean canContact;

        /**
         * setDesignerList stores the caller's list reference without copying it, so later changes
         * made through that reference show up here too.
         */
        private List<DesignerListBean> designerList;

        public List<DesignerListBean> getDesignerList() {
            return designerList;
        }

        public void setDesignerList(List<DesignerListBean> designerList) {
            this.designerList = designerList;
        }

        /**
         * Describes one element of designerList: duser-prefixed identity fields, its own copy of
         * the contact flags, and strings for task, quote and status text.
         */
        public static class DesignerListBean implements Serializable {

            private int duserId;
            private boolean canCall;
            private int status;
            private String duserName;
            private String duserAddress;
            private String taskDescribe;
            private String quoteManner;

            /**
             * invite is the only public field and has no accessor, so code reads and writes it
             * directly; every new instance starts at false, which is also Java's default for a
             * boolean field.
             */
            public boolean invite = false;

            public boolean isSign() {
                return isSign;
            }

            public void setSign(boolean sign) {
                isSign = sign;
            }

            private boolean isSign;

            public String getQuoteManner() {
                return quoteManner;
            }

            public void setQuoteManner(String quoteManner) {
                this.quoteManner = quoteManner;
            }

            /**
             * isEnsure follows the same setEnsure naming as the RsBean copy, but the two values
             * are stored separately.
             */
            public boolean isEnsure() {
                return isEnsure;
            }

            public void setEnsure(boolean ensure) {
                isEnsure = ensure;
            }

            private boolean isEnsure;
            private String designQuote;

            public String getDesignQuote() {
                return designQuote;
            }

            public void setDesignQuote(String designQuote) {
                this.designQuote = designQuote;
            }

            public boolean isFriend() {
                return isFriend;
            }

            public void setIsFriend(boolean isFriend) {
                this.isFriend = isFriend;
            }

            private boolean isFriend;

            public boolean isForeign() {
                return isForeign;
            }

            public void setIsForeign(boolean isForeign) {
                this.isForeign = isForeign;
            }

            private boolean isForeign;

            public boolean isCanContact() {
                return canContact;
            }

            public void setCanContact(boolean canContact) {
                this.canContact = canContact;
            }

            private boolean canContact;

            public int getDuserId() {
                return duserId;
            }

            public void setDuserId(int duserId) {
                this.duserId = duserId;
            }

            public String getDuserName() {
                return duserName;
            }

            public void setDuserName(String duserName) {
                this.duserName = duserName;
            }

            public String getDuserHeadImg() {
                return duserHeadImg;
            }

            public void setDuserHeadImg(String duserHeadImg) {
                this.duserHeadImg = duserHeadImg;
            }

            public String getDuserAddress() {
                return duserAddress;
            }

            public void setDuserAddress(String duserAddress) {
                this.duserAddress = duserAddress;
            }

            public boolean isIsMaster() {
                return isMaster;
            }

            public void setIsMaster(boolean isMaster) {
                this.isMaster = isMaster;
            }

            public String getTaskDescribe() {
                return taskDescribe;
            }

            public void setTaskDescribe(String taskDescribe) {
                this.taskDescribe = taskDescribe;
            }

            private String duserHeadImg;
            private boolean isMaster;

            public int getIsAppUser() {
                return isAppUser;
            }

            public void setIsAppUser(int isAppUser) {
                this.isAppUser = isAppUser;
            }

            private int isAppUser;

            /**
             * designTel is stored as given; nothing here ties it to canCall or telSetting.
             */
            public String getDesignTel() {
                return designTel;
            }

            public void setDesignTel(String designTel) {
                this.designTel = designTel;
            }

            private String designTel;

            public boolean isCanCall() {
                return canCall;
            }

            public void setCanCall(boolean canCall) {
                this.canCall = canCall;
            }

            public int getTelSetting() {
                return telSetting;
            }

            public void setTelSetting(int telSetting) {
                this.telSetting = telSetting;
            }

            private int telSetting;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }


            /**
             * statusDes, like inviteStatusDes above, is not derived from status, and the two can
             * be set independently.
             */
            public String getStatusDes() {
                return statusDes;
            }

            public void setStatusDes(String statusDes) {
                this.statusDes = statusDes;
            }

            private String statusDes;
            /**
             * referImg is null until set and may also be empty; each element carries a thumbnail
             * URL and a full URL as two plain strings.
             */
            private List<ReferImgBean> referImg;

            public List<ReferImgBean> getReferImg() {
                return referImg;
            }

            public void setReferImg(List<ReferImgBean> referImg) {
                this.referImg = referImg;
            }

            /**
             * Field names here start with a capital letter, unlike every other field in the file,
             * and the getters and setters keep that spelling after their get and set prefixes.
             */
            public static class ReferImgBean implements Serializable {
                private String ThumbnailImgUrl;
                private String ImgUrl;

                public String getThumbnailImgUrl() {
                    return ThumbnailImgUrl;
                }

                public void setThumbnailImgUrl(String ThumbnailImgUrl) {
                    this.ThumbnailImgUrl = ThumbnailImgUrl;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }
            }
        }
    }
}
