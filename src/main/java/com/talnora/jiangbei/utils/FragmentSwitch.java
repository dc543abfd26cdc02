/*
 * Replaces the fragment shown in a container view through the wrapped FragmentManager and records
 * each replacement on the back stack. The push methods use the fg_content container unless given
 * another one. popupTopFragmentController unwinds those entries and finishes the activity rather
 * than popping the last one.
 */
package com.talnora.jiangbei.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talnora.jiangbei.R;

public class FragmentSwitch{

    protected FragmentManager fragmentManager;

    public FragmentSwitch(FragmentManager manager) {
        fragmentManager = manager;
    }

    public void pushContentFragment(Fragment fragment) {
        _pushFragmentController(fragment, R.id.fg_content);
    }


    public void pushContentFragment(Fragment fragment, int resID) {
        _pushFragmentController(fragment, resID);
    }

    private void _pushFragmentController(Fragment fragment, int resID) {
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(resID, fragment);
        // The unnamed back stack entry is what popupTopFragmentController later pops to restore
        // the previous fragment.
        ft.addToBackStack(null);
        ft.commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void popupTopFragmentController(Activity targetActivity) {
        // With one entry left, popping would only revert the first push, so the activity closes
        // instead.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            targetActivity.finish();
        } else {
            // False means nothing was popped, as with an empty stack, so the default back handling
            // runs.
            if (!fragmentManager.popBackStackImmediate()) {
                targetActivity.onBackPressed();
            }
        }
    }

}
