/*
 * Read-only holder of downloadURL, updateInfo and versionName under rs.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;

public class VersionUpdata_Bean implements Serializable {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * RsBean is Serializable too, since serializing the outer object would fail on a
     * non-Serializable rs.
     */
    public static class RsBean implements Serializable {

        private String downloadURL;
        private String updateInfo;
        private String versionName;

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
