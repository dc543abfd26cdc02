/*
 * Builds the parameter maps that request bodies are made from, one fresh HashMap per call. Callers
 * pass the values they hold, and the methods read the values they need from CacheUtils at call
 * time: memberNo for most methods, and deviceId, phone, gender or dateOfBirth for a few. Those
 * cache keys must already be written, for example memberNo after login, or the map carries
 * whatever the cache returns. Every list request except getStore asks for page "1" of size "10" as
 * strings. No fields are kept, so the methods share nothing but the cache.
 */
package com.talnora.jiangbei.utils.weight;

import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;

/**
 * 请求参数工具
 */

public class RequstUtils {

    /**
     * Pairs the caller's mobile number with the device ID cached under "DeviceID", the same key
     * WXEntryActivity reads for its login body; no memberNo is sent.
     */
    public static HashMap<String, Object> getSendCode(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", CacheUtils.readFile("DeviceID"));
        map.put("mobile", mobile);
        return map;
    }

    /**
     * Sends the cached memberNo with the caller's mobile number and verification code, so the
     * member being bound is always the one in the cache.
     */
    public static HashMap<String, Object> getBindPhoneCode(String mobile, String verificationCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("mobile", mobile);
        map.put("verificationCode", verificationCode);
        return map;
    }
    /**
     * Fixed to the first page of ten for the cached member; another page needs a new method or a
     * changed value.
     */
    public static HashMap<String, Object> getMemberProductList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        return map;
    }
    /**
     * Holds only the caller's area number under "specialAreaNo"; nothing is read from the cache.
     */
    public static HashMap<String, Object> getMemberDetail(String specialAreaNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("specialAreaNo", specialAreaNo);
        return map;
    }
    /**
     * Carries paging only, with no member or filter, so it asks for the same first page of ten
     * whoever is logged in.
     */
    public static HashMap<String, Object> getShoppingMall() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("pageNum", "1");
        map.put("pageSize", "10");
        return map;
    }
    /**
     * Carries only the caller's goods number, so a null goodsNo still yields a map with the
     * "goodsNo" key mapped to null.
     */
    public static HashMap<String, Object> getProductDetail(String goodsNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        return map;
    }
    /**
     * Every argument is stored as given; HashMap accepts null values, so a null storeName or
     * cityName keeps its key with a null value.
     */
    public static HashMap<String, Object> getStore(String goodsNo, String storeName, int pageSize, String cityName) {
        HashMap<String, Object> map = new HashMap<>();


        map.put("goodsNo", goodsNo);
        map.put("storeName", storeName);
        // Here pageSize is an int, and pageNum is the int 1 rather than the string used elsewhere.
        map.put("pageSize", pageSize);
        map.put("pageNum", 1);
        map.put("cityName", cityName);
        return map;
    }
    /**
     * Uses the same paging values as getMemberProductList, put in the other order; HashMap does
     * not keep insertion order, so the order of puts has no effect.
     */
    public static HashMap<String, Object> getIntegralDetailed() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("pageSize", "10");
        map.put("pageNum", "1");
        return map;
    }
    /**
     * The quantity is always "1", the phone comes from the cache key "phone" that WXEntryActivity
     * fills at login, and the caller's orderType is sent under the key "orderChannel".
     */
    public static HashMap<String, Object> getSubmission(String goodsNo, String orderType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("goodsNo", goodsNo);
        map.put("goodsQuantity", "1");
        map.put("phone", CacheUtils.readFile("phone"));
        map.put("orderChannel", orderType);
        return map;
    }
    /**
     * Only gender and nickname come from the caller; dateOfBirth is the cached value, so this
     * request resends the stored birth date unchanged.
     */
    public static HashMap<String, Object> getPersonalData(String gender, String nickName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dateOfBirth", CacheUtils.readFile("dateOfBirth"));
        map.put("gender", gender);
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("nickname", nickName);
        return map;
    }

    /**
     * The counterpart of getPersonalData: the caller supplies the birth date and nickname, and
     * gender is taken from the cache.
     */
    public static HashMap<String, Object> getPersonalBirthData(String birth, String nickname) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("dateOfBirth", birth);
        map.put("gender", CacheUtils.readFile("gender"));
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("nickname", nickname);
        return map;
    }

    /**
     * Sends nothing but the cached memberNo.
     */
    public static HashMap<String, Object> finishAccount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        return map;
    }
    /**
     * The caller's orderNo is the only entry.
     */
    public static HashMap<String, Object> getMemberData(String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return map;
    }

    /**
     * The caller's typeNumber goes under the key "goodsTypeNo", with the fixed first page of ten.
     */
    public static HashMap<String, Object> getGoodsTypeNo(String typeNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsTypeNo", typeNumber);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        return map;
    }
    /**
     * The same keys and values as getMemberProductList.
     */
    public  static HashMap<String, Object> getAddressListMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        return map;
    }
    /**
     * The caller's addressNo is the only entry.
     */
    public static HashMap<String, Object> deleteAddress(String addressNo){
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressNo", addressNo);
        return map;
    }
    /**
     * The caller's id is stored under the key "addressId".
     */
    public static HashMap<String, Object> getCityMap(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressId", id);
        return map;
    }
    /**
     * The map holds the cached memberNo plus eleven caller values, twelve keys in all; phone is
     * stored as "contactInformation" and name as "contacts", and isDefault and tag are passed as
     * the caller gives them.
     */
    public static HashMap<String, Object> saveCityAddress(String address,
                                                          String cityCode,
                                                          String cityName,
                                                          String phone,
                                                          String name,
                                                          String areaCode,
                                                          String areaName,
                                                          String isDefault,
                                                          String provinceCode,
                                                          String provinceName,
                                                          String tag,
                                                          String addressNo,
                                                          String edState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
                map.put("address", address);
                map.put("cityCode", cityCode);
                map.put("cityName", cityName);
                map.put("contactInformation", phone);
                map.put("contacts", name);
                map.put("areaCode", areaCode);
                map.put("areaName", areaName);
                map.put("provinceCode", provinceCode);
                map.put("provinceName", provinceName);
                map.put("tag",tag);
                map.put("isDefault", isDefault);

        return map;
    }
    /**
     * Builds the same twelve keys as saveCityAddress plus "addressNo", thirteen in all, with the
     * parameters in a different order, so callers must match this signature and not the save one.
     */
    public static HashMap<String, Object> saveModifyCityAddress(String address,
                                                          String addressNo,
                                                          String cityCode,
                                                          String cityName,
                                                          String phone,
                                                          String name,
                                                          String areaCode,
                                                          String areaName,
                                                          String isDefault,
                                                          String provinceCode,
                                                          String provinceName,
                                                          String tag,
                                                          String edState,
                                                          String extraState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
                map.put("address", address);
                map.put("cityName", cityName);
                map.put("contactInformation", phone);
                map.put("contacts", name);
                map.put("areaCode", areaCode);
                map.put("areaName", areaName);
                map.put("provinceCode", provinceCode);
                map.put("provinceName", provinceName);
                map.put("isDefault", isDefault);
                map.put("tag",tag);
                map.put("cityCode", cityCode);
                map.put("addressNo", addressNo);
        return map;
    }


    /**
     * Has the same keys as getSubmission plus "addressNo", and the quantity is fixed at "1".
     */
    public static HashMap<String, Object> commitMap(String addressNo, String goodsNo, String orderChannel, String phone){
        HashMap<String, Object> map = new HashMap<>();
        // Unlike getSubmission, the phone is the caller's value, not the cached one.
        map.put("addressNo", addressNo);
        map.put("goodsNo", goodsNo);
        map.put("goodsQuantity", "1");
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("orderChannel", orderChannel);
        map.put("phone", phone);//收货人电话
        return map;
    }
    /**
     * Pairs the caller's verification code with the cached memberNo.
     */
    public static HashMap<String, Object> bindMap(String verificationCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("verificationCode", verificationCode);
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        return map;
    }
    /**
     * The token is taken from the caller and not from the cache, along with the mobile number and
     * code.
     */
    public static HashMap<String, Object> getConfirMap(String mobile, String code, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("verificationCode", code);
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("mobile", mobile);
        map.put("token", token);
        return map;
    }
    /**
     * Like finishAccount, sends only the cached memberNo.
     */
    public static HashMap<String, Object>geOrderNew() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        return map;
    }

}
