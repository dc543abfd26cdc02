package com.talnora.jiangbei.utils;

import android.app.Activity;
import android.content.Intent;

import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.function.login.activity.LoginActivity;

/**
 * Guard for member-only actions.
 */
public class UserCheck {

    /**
     * True when a member is logged in (cache "isLogin" is "true"). Otherwise it opens the login
     * screen and returns false, so the caller just skips its action.
     */
    public static boolean isLogin(Activity activity) {
        if ("true".equals(CacheUtils.readFile("isLogin"))) {
            return true;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }
}
