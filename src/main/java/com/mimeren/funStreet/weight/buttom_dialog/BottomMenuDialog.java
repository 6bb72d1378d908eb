/*
 * Builds a title-less dialog docked to the bottom of the screen with one full-width row per menu
 * entry and a cancel button. Builder.addMenu appends to two parallel lists. create inflates
 * dialog_bottom_menu, adds a Button per entry in insertion order, wires cancel to dismiss, then
 * sets the window to full width at the bottom.
 */
package com.mimeren.funStreet.weight.buttom_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mimeren.funStreet.R;

import java.util.ArrayList;

/**
 * 底部菜单：每个 addMenu 一行，最后一行"取消"。点菜单行只回调它的监听（由监听自己关闭对话框）。
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Index i of texts and index i of listeners describe the same row; addMenu is the only
         * writer, so both lists always have the same size.
         */
        private ArrayList<String> texts = new ArrayList<>();
        private ArrayList<View.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addMenu(String text, View.OnClickListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public BottomMenuDialog create() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context);
            // A window feature has to be requested before content is set, so this runs before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent, so the root's layout params are not applied; the window
            // layout set below decides the dialog's size.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_menu, null);
            LinearLayout menus = (LinearLayout) layout.findViewById(R.id.menu_ll_bottom_dialog);
            // Rows are added after the layout's existing children in the menu container, in the
            // order addMenu was called.
            for (int i = 0; i < texts.size(); i++) {
                Button menu = new Button(context);
                menu.setText(texts.get(i));
                menu.setOnClickListener(listeners.get(i));
                menus.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Only the cancel button dismisses here; menu rows leave closing to their own
            // listener.
            layout.findViewById(R.id.cancel_btn_bottom_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            // Gravity and size are set after setContentView, on the dialog's own window, so they
            // apply to this dialog only.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
