/*
 * Fragment base that gives subclasses a waiting indicator; the WaitingView is built in onCreate
 * from the fragment's context, so showWaiting and hideWaiting work only after onCreate has run.
 */
package com.elvalix.nurse.android.aunt.view.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.elvalix.nurse.android.aunt.widget.WaitingView;

public class BaseFragment extends Fragment {

    private WaitingView waitingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitingView = new WaitingView(getContext());
    }

    protected void showWaiting() {
        waitingView.show();
    }

    protected void hideWaiting() {
        waitingView.dismiss();
    }
}
