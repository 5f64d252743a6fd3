/*
 * Declares the presenter calls the job details page makes: load a position, change its status, and
 * refresh it.
 */
package com.fenronia.sjt.module.myrecruit.details;

public interface JobDetailsContract {
    interface Presenter {
        void getPositionInfo(String pid, String uid);//获取职位详细信息

        void updPositionStatus(String uid, String pid, String status);//修改职位状态

        void refreshPosition(String uid,String pid);//刷职位
    }
}
