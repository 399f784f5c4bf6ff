/*
 * Inflates the friend request dialog layout, fills its message field with a default text and
 * exposes both the view and the edited text.
 */
package com.vallevo.livestreaming.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;

public class VerifyMessageDialog {

    private final View view;
    EditText messageEditText;

    /**
     * defaultMessage must not be null, since its length places the cursor at the end of the text;
     * the layout is inflated without a parent view.
     */
    public VerifyMessageDialog(LayoutInflater inflater, String defaultMessage){

        view = inflater.inflate(R.layout.friend_request_dialog_layout, null);
        messageEditText = ButterKnife.findById(view, R.id.et_verify_message);

        //set default message
        messageEditText.setText(defaultMessage);
        //move cursor to the end
        messageEditText.setSelection(defaultMessage.length());
    }

    public String getMessage() {
        return messageEditText.getText().toString();
    }
    public View getView(){
        return view;
    }
}
