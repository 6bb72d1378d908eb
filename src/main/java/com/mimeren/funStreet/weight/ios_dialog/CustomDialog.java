/*
 * A title-less dialog with a message and two buttons. Builder collects the message, button texts
 * and listeners through chained setters. create inflates dialog_custom, fills in the message and
 * calls initButton once per button with its DialogInterface constant, so a single listener type
 * can tell which button was pressed.
 */
package com.mimeren.funStreet.weight.ios_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mimeren.funStreet.R;

/**
 * 提示对话框：一段文字加"取消/确定"两个按钮。点按钮先回调监听（dialog 为本对话框），再关闭对话框。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Unset text fields stay null; TextView.setText shows null as empty text.
         */
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Requested before setContentView, because window features cannot be changed once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) layout.findViewById(R.id.message_tv_custom_dialog)).setText(message);
            initButton(dialog, (Button) layout.findViewById(R.id.positive_btn_custom_dialog), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            initButton(dialog, (Button) layout.findViewById(R.id.negative_btn_custom_dialog), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * which is BUTTON_POSITIVE or BUTTON_NEGATIVE, passed unchanged to the listener as its
         * second argument.
         */
        private void initButton(final CustomDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs while the dialog is still showing; dismiss follows in
                    // every case, so the listener does not need to close it.
                    listener.onClick(dialog, which);
                    dialog.dismiss();
                }
            });
        }
    }
}
