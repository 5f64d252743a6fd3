/*
 * Holds one course under rs: its fee, id, image, title and purchased flag, plus a list of types,
 * each a TypesBean with an id and a name.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CurriInfo_bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * courseFee is a whole-number int that reads 0 when unfilled, which a caller cannot tell
         * apart from a real fee of 0.
         */
        private int courseFee;
        private int courseId;
        private String courseImg;
        private String courseTitle;
        private List<TypesBean> types;
        private boolean isBuy;

        public int getCourseFee() {
            return courseFee;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        /**
         * Returns the field isBuy, which is false when unfilled.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public static class TypesBean {

            private int typeId;
            private String typeName;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
