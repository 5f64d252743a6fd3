/*
 * Pairs the view's save-outcome callbacks with the presenter's submit call; the showTost flag
 * passed through submit decides whether submitSuccess shows a save toast.
 */
package com.fenronia.sjt.module.perfectinfo;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;

public interface PerfectInformationContract {
    interface  View extends BaseView{
        void submitSuccess(boolean showTost);
        void submitFail();
    }
    interface  Presenter extends BasePresenter{
        void submit(String USER_ID,String userName,String HeaderImg,String vCode,boolean istrue);
    }

}
