/*
 * Carries an int flag next to one RsBean with a title, a contact name and phone, and start and end
 * times. The times are strings, so checking whether a moment falls between them needs parsing
 * first.
 */
package com.fenronia.sjt.bean;

public class IsJoinToExhibitionBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String endTime;
        private String name;
        private String phone;
        private String startTime;
        private String title;

        public String getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
