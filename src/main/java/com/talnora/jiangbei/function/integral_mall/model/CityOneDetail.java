package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.utils.weight.CityInterface;

import java.io.Serializable;

/**
 * One region (province, city or county) of the area/province and area/children replies; cityId is
 * the id sent back as addressId to fetch its children.
 */
public class CityOneDetail implements CityInterface, Serializable {

    private String cityId;
    private String cityName;

    @Override
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
