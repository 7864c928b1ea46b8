/*
 * Declares the server's endpoints for Retrofit, which is set up in Api. Retrofit serializes each
 * map with Gson and turns the reply into the declared entity. That entity comes through an rx
 * Observable that sends the request when subscribed. Callers pass the Cache-Control value on each
 * call, which Api.getCacheControl supplies. Several endpoints share a reply class, so one entity
 * type can hold the replies of different calls, and callers must read only the fields that call
 * fills.
 */
package com.lorriza.coupons.api;

import com.lorriza.coupons.base.BaseRespose;
import com.lorriza.coupons.base.OrderDesEntity;
import com.lorriza.coupons.entity.BusinessEntity;
import com.lorriza.coupons.entity.BusinessInfoEntity;
import com.lorriza.coupons.entity.BuyRecorfEntity;
import com.lorriza.coupons.entity.ChannelListEntity;
import com.lorriza.coupons.entity.ChongZhiEntity;
import com.lorriza.coupons.entity.CouponEntity;
import com.lorriza.coupons.entity.LoginUserEntity;
import com.lorriza.coupons.entity.MainBannerEntity;
import com.lorriza.coupons.entity.MianHotEntity;
import com.lorriza.coupons.entity.OrderConfirmEntity;
import com.lorriza.coupons.entity.OrderListEntity;
import com.lorriza.coupons.entity.OrderStatusEntity;
import com.lorriza.coupons.entity.OrderSubmitEntity;
import com.lorriza.coupons.entity.RegWxLoginUserEntity;
import com.lorriza.coupons.entity.UpLoadEntity;
import com.lorriza.coupons.entity.UserEntity;
import com.lorriza.coupons.entity.UserMembersGiftEntity;
import com.lorriza.coupons.entity.UserVirtualGiftEntity;
import com.lorriza.coupons.entity.VirtualOrderSubmitEntity;
import com.lorriza.coupons.entity.VirtualProdEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The server's requests. Each posts its parameters as a JSON body to api/<method name>; the map is
 * raw because callers pass TreeMap<String,String>, TreeMap<String,Object>, HashMap and raw maps.
 */
public interface ApiService {

    @POST("api/requestBanner")
    Observable<MainBannerEntity> requestBanner(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestBindPhoneByOpenid")
    Observable<RegWxLoginUserEntity> requestBindPhoneByOpenid(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply holds the partner's invite poster: texts, share link and QR picture.
     */
    @POST("api/requestBusiness")
    Observable<BusinessEntity> requestBusiness(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply holds the partner's commission totals and tier rules for one period.
     */
    @POST("api/requestBusinessInfo")
    Observable<BusinessInfoEntity> requestBusinessInfo(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply is a list of recent buyers, each with a nickname, count, SKU properties and head
     * image.
     */
    @POST("api/requestBuyRecord")
    Observable<BuyRecorfEntity> requestBuyRecord(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply is a list of channel tiles, each with a type string that the caller branches on.
     */
    @POST("api/requestChannelList")
    Observable<ChannelListEntity> requestChannelList(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestChannelListHot")
    Observable<MianHotEntity> requestChannelListHot(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply is a coupon product with its SKUs, the same class that requestUserMembersGiftDetail
     * returns.
     */
    @POST("api/requestCouponDes")
    Observable<CouponEntity> requestCouponDes(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply carries only code and msg, so success() is the only result to check.
     */
    @POST("api/requestFeedBack")
    Observable<BaseRespose> requestFeedBack(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Only code and msg come back; the code is delivered outside this reply.
     */
    @POST("api/requestGetCode")
    Observable<BaseRespose> requestGetCode(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestGetUserInfo")
    Observable<UserEntity> requestGetUserInfo(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply carries the sign-in token and the user with membership level and expiry.
     */
    @POST("api/requestLogin")
    Observable<LoginUserEntity> requestLogin(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestOrderConfirm")
    Observable<OrderConfirmEntity> requestOrderConfirm(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply is one order with its issued cards (code, password, QR, link).
     */
    @POST("api/requestOrderDetails3")
    Observable<OrderDesEntity> requestOrderDetails3(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestOrderList")
    Observable<OrderListEntity> requestOrderList(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestOrderStatus")
    Observable<OrderStatusEntity> requestOrderStatus(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestOrderSubmit")
    Observable<OrderSubmitEntity> requestOrderSubmit(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestOutLogin")
    Observable<BaseRespose> requestOutLogin(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestPhoneBindInfo")
    Observable<BaseRespose> requestPhoneBindInfo(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reply is a top-up product with its SKUs, the same class as requestUserMembersGiftDetail2.
     */
    @POST("api/requestProDetails")
    Observable<ChongZhiEntity> requestProDetails(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestUpdataUserInfo")
    Observable<BaseRespose> requestUpdataUserInfo(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * The only multipart call. It takes no Cache-Control header and no map and sends the file as
     * one form part. The interceptor in Api still adds the token header.
     */
    @Multipart
    @POST("api/requestUploadUserImg")
    Observable<UpLoadEntity> requestUploadUserImg(@Part MultipartBody.Part file);

    @POST("api/requestUserMembersGift")
    Observable<UserMembersGiftEntity> requestUserMembersGift(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reuses CouponEntity, so the gift's priceOrigin is parsed as a double.
     */
    @POST("api/requestUserMembersGiftDetail")
    Observable<CouponEntity> requestUserMembersGiftDetail(@Header("Cache-Control") String cacheControl, @Body Map map);

    /**
     * Reuses ChongZhiEntity, where priceOrigin is a String, unlike the sibling call above.
     */
    @POST("api/requestUserMembersGiftDetail2")
    Observable<ChongZhiEntity> requestUserMembersGiftDetail2(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestUserVirtualGift")
    Observable<UserVirtualGiftEntity> requestUserVirtualGift(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestVirtualOrderSubmit")
    Observable<VirtualOrderSubmitEntity> requestVirtualOrderSubmit(@Header("Cache-Control") String cacheControl, @Body Map map);

    @POST("api/requestVirtualProd")
    Observable<VirtualProdEntity> requestVirtualProd(@Header("Cache-Control") String cacheControl, @Body Map map);
}
