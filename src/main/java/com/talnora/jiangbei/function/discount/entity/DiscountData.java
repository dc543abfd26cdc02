/*
 * Holds the coupon list of the discount reply. The list field starts as an empty ArrayList, so a
 * fresh object never returns null from getList(), and ListBean describes one coupon with getters
 * only, apart from the two validity dates.
 */
package com.talnora.jiangbei.function.discount.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of earnDiscountData: the member's coupons.
 */
public class DiscountData {
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field is text except isValid, an int; checks must therefore compare isValid with the
     * number 0 but isUsed with the string "0". The two validity dates are the only fields with
     * setters, so they are the only values that can be rewritten after the object is filled.
     */
    public static class ListBean {
        private String name;
        private String validityStart; // "date time"
        private String validityEnd;   // "date time"
        private String couponType;    // "1" membership coupon, otherwise a money coupon
        private String value;
        private int isValid;          // 0 expired
        private String isUsed;        // "0" not used
        private String useTime;       // "date HH:mm:ss"

        public String getName() {
            return name;
        }

        public String getValidityStart() {
            return validityStart;
        }

        public void setValidityStart(String validityStart) {
            this.validityStart = validityStart;
        }

        public String getValidityEnd() {
            return validityEnd;
        }

        public void setValidityEnd(String validityEnd) {
            this.validityEnd = validityEnd;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getValue() {
            return value;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getIsUsed() {
            return isUsed;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
