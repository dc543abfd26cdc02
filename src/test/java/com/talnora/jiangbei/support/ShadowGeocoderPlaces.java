package com.talnora.jiangbei.support;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Host-only: Android's Geocoder needs Google's service, which the test JVM lacks (Robolectric's own shadow answers per
 * instance, and the Baidu location stand-in makes a new Geocoder for each fix). With this shadow every Geocoder answers
 * with the place a test sets (place(city, province)); none set means no address, as offline.
 */
@Implements(Geocoder.class)
public class ShadowGeocoderPlaces {
    private static final List<Address> answer = new ArrayList<>();

    /** From now on every reverse lookup finds this city; the address line is "中国" + province (unless it is the city) + city. */
    public static void place(String city, String province) {
        place(city, province, "中国" + (province.equals(city) ? "" : province) + city);
    }

    /** From now on every reverse lookup finds this city with this address line (e.g. "中国上海市黄浦区南京东路1号"). */
    public static synchronized void place(String city, String province, String addressLine) {
        Address a = new Address(Locale.CHINA);
        a.setCountryName("中国");
        a.setLocality(city);
        a.setAdminArea(province);
        a.setAddressLine(0, addressLine);
        answer.clear();
        answer.add(a);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected synchronized List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(answer.subList(0, Math.min(maxResults, answer.size())));
    }

    @Resetter
    public static synchronized void reset() {
        answer.clear();
    }
}
