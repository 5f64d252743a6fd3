/*
 * Shows a pop-up at 85% of the screen width with a bounce-from-top entrance and three buttons.
 * Each tap reports a type code to the GetContactListener, if one is set, and then dismisses.
 * Button 1 sends 1, button 2 sends 2 and button 3 sends 0.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class NonVipGetContactDialog extends BaseDialog<NonVipGetContactDialog> implements View.OnClickListener {



    public NonVipGetContactDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Width and entrance animation are configured here, while the content view is created.
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_non_vip_get_contact, null);
        inflate.findViewById(R.id.tv_btn1).setOnClickListener(this);
        inflate.findViewById(R.id.tv_btn2).setOnClickListener(this);
        inflate.findViewById(R.id.tv_btn3).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn1:
                // The listener runs before dismiss and receives this dialog as its first argument.
                if (contactListener != null)
                    contactListener.onGetContactListener(this, 1);
                dismiss();
                break;
            case R.id.tv_btn2:
                if (contactListener != null)
                    contactListener.onGetContactListener(this, 2);
                dismiss();
                break;
            case R.id.tv_btn3:
                if (contactListener != null)
                    contactListener.onGetContactListener(this, 0);
                dismiss();
                break;
        }
    }

    /**
     * Optional; without a listener, each button only dismisses.
     */
    private GetContactListener contactListener;

    public void setContactListener(GetContactListener contactListener) {
        this.contactListener = contactListener;
    }

    public interface GetContactListener {
        void onGetContactListener(NonVipGetContactDialog dialog, int type);
    }
}
