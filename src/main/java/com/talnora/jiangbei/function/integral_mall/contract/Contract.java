/*
 * Groups, under one outer class, the view and presenter interfaces for the integral mall screens:
 * the product list, the integral list, product detail and ordering, the address list, and adding
 * or editing an address. Each screen has a presenter interface, whose methods take plain string
 * arguments and return nothing, and a view interface, whose methods mostly receive model objects,
 * lists or ids. This file holds only declarations, so any order of calls comes from whichever
 * classes implement these interfaces.
 */
package com.talnora.jiangbei.function.integral_mall.contract;

import com.talnora.jiangbei.function.integral_mall.model.AddressDetail;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeDetailModel;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallListBO;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallMallModel;
import com.talnora.jiangbei.function.integral_mall.model.OrderDetailModel;
import com.talnora.jiangbei.function.integral_mall.model.ProductDetailBO;
import com.talnora.jiangbei.function.integral_mall.model.TitleDetail;

import java.util.ArrayList;

/**
 * Holds only nested interfaces and adds no members of its own.
 */
public class Contract {

    public interface IView{
        public void updataPageList(IntegrallMallModel mallModel);
        public void onUpdataTitle(ArrayList<TitleDetail> list);
    }
    public interface IPresenter{
        /**
         * goodsTypeNo is passed on as a string; nothing here checks it for null or empty.
         */
        public void getProductList(String goodsTypeNo);
        public void requstIntegralTitle();
        public void getIntegralData();
    }
    public interface ListIView{
        public void getIntegralDetail(IntegrallListBO bo);
    }
    public interface ListPresenter{
        public void requstIntegralData();
    }

    public interface DetailIView{
        public void getIntegralDetail(ProductDetailBO bo);
        public void resultData(ExchangeDetailModel model);
        public void onUpDefaultData(AddressDetail model);
        public void gotoPayment(OrderDetailModel rst);
    }
    public interface DetailIPresenter{
        /**
         * All four arguments are strings, so the compiler cannot catch two of them being swapped;
         * callers must keep this order.
         */
        public void requestExchange(String addressId,String productId,String specification,String exchangeWay);
        public void requstDetailData(String id);
        public void getDefaultData();
        /**
         * Like requestExchange, this takes only strings in a fixed order: address number, goods
         * number, order channel, then phone.
         */
        public void commitOrder(String addressNo,String goodsNo,String orderChannel,String phone);
    }

    public interface AddressIView{
        public void onUpdataList(ArrayList<AddressDetail> list);
        /**
         * Receives a single id string, the same type that deleteAddress takes.
         */
        public void onDeleteBack(String id);
    }
    public interface AddressIPersenter{

        public void getAddressList();
        public void deleteAddress(String id);
    }
    public interface AddGoodIView{
        public void closeActivity();
    }
    public interface AddGoodIPersenter{

        /**
         * Takes thirteen string arguments in a fixed order, so a swapped pair still compiles;
         * isDefault is a string as well, not a boolean.
         */
        public void addAddressData(String address,String cityCode,String cityName,
                                   String phone,String contacts,String areaCode,String areaName,
                                   String isDefault,String provinceCode,String provinceName,String tag,String townId,String townName);
        /**
         * Same field order as addAddressData, with the number of the address being modified placed
         * second.
         */
        public void modifyAddressData(String address,String addressNo,String cityCode,String cityName,
                                   String phone,String contacts,String areaCode,String areaName,
                                   String isDefault,String provinceCode,String provinceName,String tag,String townId,String townName);

    }

}
