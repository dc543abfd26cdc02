package com.talnora.jiangbei.utils.weight;

/**
 * One entry the AddressSelector can list: an id and the name shown.
 */
public interface CityInterface {
    String getCityId();

    String getCityName();
}
