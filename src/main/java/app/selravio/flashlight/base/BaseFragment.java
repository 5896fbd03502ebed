/*
 * Base fragment that keeps its host activity as an IBaseActivity from onAttach onward.
 */
package app.selravio.flashlight.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected IBaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must extend IBaseActivity; any other host throws ClassCastException here.
        activity = (IBaseActivity) context;
    }
}
