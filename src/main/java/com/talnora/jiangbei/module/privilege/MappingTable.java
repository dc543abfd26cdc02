/*
 * Maps a privilege number string to a local drawable resource id, and falls back to
 * service_gold_ico1 for any number not listed. The order is not sequential: for example,
 * "QY000002" gives ico3 and "QY000004" gives ico1.
 */
package com.talnora.jiangbei.module.privilege;

import com.talnora.jiangbei.R;

public class MappingTable {
    /**
     * This static field is shared by all calls, but every switch branch assigns it, so no call
     * returns an earlier call's value.
     */
    private static int resId;

    public static int MappingRes(String No) {

        // A switch on a String throws NullPointerException when No is null.
        switch (No) {
            case "QY000002":
                resId = R.drawable.service_gold_ico3;
                break;
            case "QY000003":
                resId = R.drawable.service_gold_ico2;
                break;
            case "QY000004":
                resId = R.drawable.service_gold_ico1;
                break;
            case "QY000005":
                resId = R.drawable.service_gold_ico4;
                break;
            case "QY000006":
                resId = R.drawable.service_gold_ico5;
                break;
            case "QY000007":
                resId = R.drawable.service_gold_ico7;
                break;
            case "QY000008":
                resId = R.drawable.service_gold_ico6;
                break;
            case "QY000009":
                resId = R.drawable.service_gold_ico8;
                break;
            default:
                resId = R.drawable.service_gold_ico1;
                break;
        }

        return resId;
    }
}
