/*
 * Builds a two-button confirm dialog on top of BaseDialog. The constructor stores a listener and a
 * layout selector, `onCreateView` inflates one of two layouts and looks up the message and button
 * views, and `setUiBeforShow` wires the buttons. Each button first dismisses the dialog and then
 * reports the choice through `SubmitClickListner`.
 */
package com.fenronia.sjt.dialog.iosdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.dialog.iosdialog.dialog.widget.base.BaseDialog;
import com.fenronia.sjt.dialog.iosdialog.dialog.widget.base.ViewFindUtils;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_submit;
    /**
     * Must be non-null: both button handlers call it without a check.
     */
    SubmitClickListner submitClickListner;
    /**
     * Any value above 0 selects the second layout; 0 or a negative value selects the default one.
     */
    int type = 0;

    public CustomBaseDialog(Context context,int type, SubmitClickListner submitClickListner) {
        super(context);
        this.submitClickListner = submitClickListner;
        this.type = type;
    }

    public CustomBaseDialog(Context context, SubmitClickListner submitClickListner) {
        super(context);
        this.submitClickListner = submitClickListner;
    }

    @Override
    public View onCreateView() {
        View view = null;
        // Both layouts must contain the three ids looked up below, or the fields stay null and
        // `setUiBeforShow` fails.
        if (type>0){
            view = View.inflate(context, R.layout.dialog_custom_base2, null);
        }else {
            view = View.inflate(context, R.layout.dialog_custom_base, null);
        }

        tv_title = (TextView) view.findViewById(R.id.tv_dialog_custom_message);
        tv_cancel = ViewFindUtils.find(view, R.id.btn_custom_dialog_cancel);
        tv_submit = ViewFindUtils.find(view, R.id.btn_custom_dialog_sure);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog is dismissed before the callback runs, so a callback that opens
               // another dialog is not covered by this one.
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

    public interface SubmitClickListner{
       void cancel();
       void submit();
    }
}
