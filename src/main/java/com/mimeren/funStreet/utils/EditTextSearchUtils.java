/*
 * Attaches an editor-action listener to a search EditText so that pressing the keyboard's search
 * key hides the soft keyboard and shows a short "搜索成功" toast.
 */
package com.mimeren.funStreet.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextSearchUtils {

    public static void watchSearch(final EditText mSearch, final Context mContext, final Activity mActivity) {
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed; the keyboard is hidden using the window
                // token of the activity's currently focused view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    ToastUtil.shortShowStr(mContext, "搜索成功");
                    return true;
                }
                // Returning false leaves other actions, such as next or done, to the framework's
                // default handling.
                return false;
            }
        });
    }
}
