/*
 * Builds the content view for the exit-group dialog and reports whether the user also chose to
 * dismiss the group. The dismiss checkbox is visible only when the dismiss flag passed in is true.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;

public class ExitRoomDialogView {
    private final View view;
    private final CheckBox dismissCheckBox;
    private final boolean dismissGroup;

    public ExitRoomDialogView(Context context, boolean dismiss) {
        view = LayoutInflater.from(context).inflate(R.layout.ui_exit_room_dialog_layout, null);
        dismissCheckBox = (CheckBox) ButterKnife.findById(view, R.id.mCbDismissGroup);
        dismissGroup = dismiss;
        if (dismissGroup) {
            dismissCheckBox.setVisibility(View.VISIBLE);
        } else {
            dismissCheckBox.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return view;
    }

    public boolean isDismissChecked() {
        // Both conditions must hold. With dismiss false the result is false even if the hidden box
        // was somehow checked, and with dismiss true the result follows the box.
        return dismissGroup && dismissCheckBox.isChecked();
    }
}
