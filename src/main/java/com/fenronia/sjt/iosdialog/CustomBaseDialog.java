/*
 * Shows a two-button confirm dialog and passes the user's choice to a SubmitClickListner given at
 * construction. When type is greater than 0 the dialog uses the second layout; otherwise it uses
 * the default one. Either layout must contain the message and button ids that onCreateView looks
 * up. setUiBeforShow wires both buttons so that each one closes the dialog before the matching
 * callback runs.
 */
package com.fenronia.sjt.iosdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.iosdialog.dialog.widget.base.BaseDialog;
import com.fenronia.sjt.iosdialog.dialog.widget.base.ViewFindUtils;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    private TextView tv_cancel,tv_submit;
    private TextView tv_title;

    SubmitClickListner submitClickListner;
    /**
     * The two-argument constructor leaves this at 0, which selects dialog_custom_base.
     */
    int type=0;

    public CustomBaseDialog(Context context, SubmitClickListner submitClickListner){
        super(context);
        this.submitClickListner=submitClickListner;
    }
    public CustomBaseDialog(Context context,int type, SubmitClickListner submitClickListner){
        super(context);
        this.submitClickListner=submitClickListner;
        this.type=type;
    }

    @Override
    public View onCreateView() {
        View view;
        if (type>0){
           view = View.inflate(context, R.layout.dialog_custom_base2, null);
        }else{
            view = View.inflate(context, R.layout.dialog_custom_base, null);
        }
        tv_title= (TextView) view.findViewById(R.id.tv_dialog_custom_message);
        tv_cancel=(TextView)ViewFindUtils.find(view, R.id.btn_custom_dialog_cancel);
        tv_submit=(TextView)ViewFindUtils.find(view, R.id.btn_custom_dialog_sure);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Both handlers use submitClickListner without a null check, so the listener passed to the
        // constructor must not be null.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                submitClickListner.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                submitClickListner.submit();
            }
        });
    }
    /**
     * Only one of the two methods is called for each button press, and it runs after the dialog is
     * dismissed.
     */
    public interface SubmitClickListner{
        void cancel();
        void submit();
    }
}
