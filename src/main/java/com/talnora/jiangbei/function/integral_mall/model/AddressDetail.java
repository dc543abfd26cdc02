/*
 * Holds fourteen String fields with a plain getter and setter each and no checks, so every value
 * is stored and returned exactly as set, null included. Each region level from province to town
 * carries an id and a name as separate fields; setting one never updates the other, so callers
 * keep each pair consistent.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

/**
 * One receiving address as the list and default requests return it. isDefault is "1" or "0";
 * it travels as the "detail" extra, so it is Serializable.
 */
public class AddressDetail implements Serializable {

    /**
     * Text like every other field here; it stays null until set or filled from a reply.
     */
    private String addressNo;
    private String contacts;
    private String contactInformation;
    /**
     * Example: changing the city means calling both setCityId and setCityName; the getters do not
     * derive one from the other.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String townId;
    private String townName;
    /**
     * Kept apart from the region names; nothing here joins them into a full address.
     */
    private String address;
    /**
     * Being text, it is tested with equals, for example "1".equals(getIsDefault()), which also
     * handles null without throwing.
     */
    private String isDefault;
    /**
     * tag has no fixed values in this class.
     */
    private String tag;

    public String getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
