package com.garrilix.common.auth;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garrilix.common.app.JlApp;

/**
 * The message-login page's fragment as app.core.UserAgreementSpan reaches it: its context, its
 * request code and whether the user is signed in.
 */
public class MessageAuthFragment extends Fragment {
    public static int requestCode;

    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public boolean isLoggedIn() {
        return !JlApp.getInstance().getToken().isEmpty();
    }
}
