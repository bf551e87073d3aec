/*
 * Declares every HTTP call the app makes as a Retrofit method whose reply arrives as an RxJava 2
 * Flowable. ApiClient turns it into a live client, so each path resolves against the chosen base
 * URL and each request passes through TokenInterceptor, which appends session_token and t.
 * XmlApiClient builds a second instance with no interceptor and an XML converter. With the call
 * adapter used, subscribing runs the request on the subscribing thread, and each new subscription
 * sends a new request. Replies outside 2xx reach subscribers as HttpException, which ErrorHandler
 * turns into a message or a forced re-login.
 */
package sjy.com.refuel.network;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import sjy.com.refuel.model.NomalBean;
import sjy.com.refuel.model.vo.Adverties;
import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.LRetBankBin;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetAppVersion;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.RetCar;
import sjy.com.refuel.model.vo.RetCharge;
import sjy.com.refuel.model.vo.RetCity;
import sjy.com.refuel.model.vo.RetCoupon;
import sjy.com.refuel.model.vo.RetFindPassWord;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.model.vo.RetLogin;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetOrderId;
import sjy.com.refuel.model.vo.RetOrderStatus;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.RetUserReceipt;
import sjy.com.refuel.model.vo.RetUserRule;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.model.vo.UserVo;

/**
 * Only the annotation strings reach the server, so Java method and parameter names can change
 * freely. Older calls reply with sjy.com.refuel.model.vo types, and the later groups reply with
 * com.common.model.vo types written in full so the two sets stay apart.
 */
public interface ApiService {


    /**
     * loginSource is a primitive int, so it is always sent. Retrofit leaves out a query parameter
     * only when a String or boxed value is null.
     */
    @GET("conf/version")
    Flowable<RetObj<RetAppVersion>> getAppVersion(@Query("login_source") int loginSource);

    /**
     * Sent before any session exists, yet TokenInterceptor still adds session_token with whatever
     * RefuelAppication.sessionToken() returns at that moment.
     */
    @GET("auth/by_password")
    Flowable<RetLogin> loginByPassword(@Query("telephone") String telephone,
                                @Query("password") String password);

    /**
     * A null inviteCode drops invite_uid from the URL entirely, because Retrofit skips null query
     * values. Query parameters appear in the URL in the order they are declared here.
     */
    @GET("auth/by_telephone")
    Flowable<RetLogin> loginByTelephone(@Query("telephone") String telephone,
                                 @Query("code") String code,
                                 @Query("password") String password,
                                 @Query("invite_uid") String inviteCode);


    @GET("auth/get_telephone_code")
    Flowable<Ret> getTelephoneCode(@Query("telephone") String telephone);

    @GET("auth/rest_password")
    Flowable<Ret> resetPassword(@Query("telephone") String telephone,
                         @Query("code") String code,
                         @Query("password") String password);


    /**
     * Takes no arguments of its own; the user is identified only by the session_token that
     * TokenInterceptor appends.
     */
    @GET("user/info")
    Flowable<RetObj<UserVo>> getUserInfo();

    /**
     * This overload carries no token, so TokenInterceptor fills session_token from
     * RefuelAppication.sessionToken() at the moment the request is sent.
     */
    @GET("auth/logout")
    Flowable<Ret> logout();


    @GET("gas/list_area")
    Flowable<RetArray<RetCity>> listAreas();

    /**
     * Float coordinates are written with String.valueOf, so 30.25f goes out as latitude=30.25, and
     * precision is limited to what a float holds.
     */
    @GET("gas/nearby")
    Flowable<RetArray<RetGas>> listNearbyGas(@Query("latitude") float lat,
                                      @Query("longitude") float log);
//搜索列表
    @GET("gas/search")
    Flowable<PageResult<RetGas>> searchGas(@Query("city_name") String cityCode,
                                    @Query("keyword") String keyword,
                                    @Query("page") int page,
                                    @Query("latitude") float lat,
                                    @Query("longitude") float log,
    @Query("order") int order,
    @Query("by") int by);

    /**
     * All three values are primitives, so the request always carries them, including zeros.
     */
    @GET("gas/detail")
    Flowable<RetObj<RetGas>> getGasDetail(@Query("latitude") float lat,
                                   @Query("longitude") float log,
                                   @Query("gas_id") int gasId);

    /**
     * The reply is a PageResult rather than a RetArray. Page and status are ints and always
     * present in the URL.
     */
    @GET("trade/list")
    Flowable<PageResult<RetTrade>> listTrades(@Query("page") int page, @Query("status") int status);

    /**
     * Takes numeric car_id and gas_id, while the later order calls in this group take order_id as
     * a String.
     */
    @GET("trade/create")
    Flowable<RetOrderId> createTrade(@Query("car_id") int carId,
                              @Query("gas_id") int gasId);

    /**
     * The path string is sent exactly as written. Renaming the method is harmless, but editing the
     * string changes which endpoint is hit.
     */
    @GET("trade/cacel")
    Flowable<Ret> cancelTrade(@Query("order_id") String orderId);

    @GET("user/delete_car")
    Flowable<Ret> deleteCar(@Query("car_id") int carId);

    @GET("trade/detail")
    Flowable<RetObj<RetTrade>> getTradeDetail(@Query("order_id") String orderId);

    @GET("user/get_rule")
    Flowable<RetObj<RetUserRule>> getUserRule();

    /**
     * Both values are placed in the query string in declared order, new_password before
     * old_password. Retrofit only URL-encodes them, so any other encoding must happen before the
     * call.
     */
    @GET("user/update_password")
    Flowable<Ret> updatePassword(@Query("new_password") String newPassword,
                          @Query("old_password") String oldPassword);


    @GET("user/list_car")
    Flowable<RetArray<RetCar>> listCars();

    /**
     * color_id is an int and cannot be omitted the way a null String parameter would be.
     */
    @GET("user/add_car")
    Flowable<Ret> addCar(@Query("car_number") String carNumber,
                  @Query("color_id") int colorId);

    @GET("user/set_default_car")
    Flowable<Ret> setDefaultCar(@Query("car_id") int carId);

    @GET("user/update_device_token")
    Flowable<Ret> updateDeviceToken(@Query("device_token") String deviceToken);


    /**
     * Eleven query parameters. bank_id and coupon_id are ints, so a caller with nothing to select
     * must still pass some number, and it is sent as is. Any null String among the frms_ values is
     * left out of the URL.
     */
    @GET("trade/confirm_pay")
    Flowable<SurePayModel> confirmPay(@Query("order_id") String orderId,
                               @Query("pay_type") int payType,
                               @Query("bank_id") int bankId,//银行卡id
                               @Query("random_key") String random,
                               @Query("password") String password,
                               @Query("coupon_id") int coupon_id,//优惠卷
                               @Query("app_type") String appType,
                               @Query("frms_imei") String frmsImei,
                               @Query("frms_sim_id") String frmsSimId,
                               @Query("frms_mechine_id") String frmsMechineId,
                               @Query("frms_mac_addr") String frmsMacAddr);

    @GET("trade/update_coupon")
    Flowable<Ret> updateCoupon(@Query("order_id") String orderId,
                        @Query("coupon_id") int couponId);

    @GET("pay/list_bank")
    Flowable<RetArray<RetBank>> listBanks();

    /**
     * The three Strings go into the URL as passed, apart from Retrofit's URL encoding. A null one
     * is dropped rather than sent empty.
     */
    @GET("pay/change_password")
    Flowable<Ret> changePassword(
            @Query("random_key") String randomKey,
            @Query("password") String password,
            @Query("password_new") String newPassword);

    @GET("pay/delete_bank")
    Flowable<Ret> deleteBank(@Query("bank_id") int bankId,
                      @Query("password") String password,
                      @Query("random_key") String randomKey);

    @GET("pay/vali_add_bank")
    Flowable<Ret> verifyAddBank(@Query("txn_seqno") String txnSeqno, @Query("code") String code);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is skipped for this call. The argument order is status then page, the
     * reverse of listTrades.
     */
    @GET("/pay/list_coupon")
    Flowable<PageResult<RetCoupon>> listCoupons(@Query("status") int status, @Query("page") int page);

    /**
     * Sent as month, year, page in that order. All three are ints and always present.
     */
    @GET("pay/list_recharge")
    Flowable<PageResult<RetCharge>> listRecharges(@Query("month") int month, @Query("year") int year, @Query("page") int page);

    @GET("pay/list_receipt")
    Flowable<RetArray<RetUserReceipt>> listReceipts();

    @FormUrlEncoded
    @POST("pay/vali_create")
    Flowable<Ret> verifyPaymentCreate(@Field("txn_seqno") String txnSeqno,
                               @Field("password") String password,
                               @Field("code") String code,
                               @Field("random_key") String randomKey);

    @POST("pay/create")
    Flowable<RetPayCreate> createPayment(
            @Query("telephone") String telephone,
                                  @Query("realname") String realname,
                                  @Query("rule_number") String ruleNumber,
                                  @Query("id_exp") String idExp,
                                  @Query("bank_number") String bankNumber,
                                  @Query("bank_cvv") String bankCvv,
                                  @Query("bank_valid") String bankValid
    );



    @GET("pay/find_password")
    Flowable<RetFindPassWord> findPasswordInfo();

    /**
     * Returns the model-package RetRandom directly, while getPayRandom further down reads a
     * different path into the com.common RetRandom wrapped in RespBody.
     */
    @GET("pay/get_random")
    Flowable<RetRandom> getRandomKey(@Query("flag_chnl") String flagChnl,
                              @Query("pkg_name") String pkgName,
                              @Query("app_name") String appName);

    /**
     * amount is an int, so only whole amounts can be sent here. bank_id is a String here but an
     * int in confirmPay.
     */
    @GET("pay/recharge")
    Flowable<BalanceModel> recharge(@Query("amount") int amount,
                             @Query("password") String password,
                             @Query("random_key") String random,
                             @Query("bank_id") String bankId,
                             @Query("pay_type") int payType,
                             @Query("app_type") String appType,
                             @Query("frms_imei") String frmsImei,
                             @Query("frms_sim_id") String frmsSimId,
                             @Query("frms_mechine_id") String frmsMechineId,
                             @Query("frms_mac_addr") String frmsMacAddr);


    /**
     * The reply decodes into BalanceModel, the same type that recharge returns.
     */
    @GET("pay/vali_recharge")
    Flowable<BalanceModel> verifyRecharge(@Query("txn_seqno") String txnSeqno, @Query("code") String code);

    @GET("pay/verify_find_password")
    Flowable<Ret> verifyFindPassword(@Query("verify_code") String verify_code,
                              @Query("password") String password, @Query("random_key") String random);

    @GET
    Flowable<Adverties> getAdvertisement(@Url String url);

    @GET("pay/query_recharge_status")
    Flowable<RetObj<RetOrderStatus>> queryRechargeStatus(@Query("order_id") String orderId);

    @GET("pay/check_bank_category")
    Flowable<LRetBankBin> checkBankCategory(@Query("bank_number") String bankNumber);

    /**
     * A form POST whose reply is RetPayCreate, like createPayment. Every field is a String, so a
     * null one is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("pay/add_bank")
    Flowable<RetPayCreate> addBank(
            @Field("telephone") String telephone,
            @Field("bank_number") String bankNumber,
            @Field("bank_cvv") String bankCvv,
            @Field("bank_valid") String bankValid,
            @Field("password") String password,
            @Field("random_key") String randomKey);

    /**
     * Nine String query values, any of which Retrofit drops when null. top_status is sent as text,
     * not as a number.
     */
    @GET("pay/edit_receipt")

    Flowable<Ret> editReceipt(@Query("id")String id,
                       @Query("name")String name,
                       @Query("category")String category,
                       @Query("rule_number")String ruleNumber,
                       @Query("bank_name")String bankName,
                       @Query("bank_number")String bankNumber,
                       @Query("telephone")String telephone,
                       @Query("address")String address,
                       @Query("top_status")String top
    );


    @Multipart
    @POST("user/update_headimg")
    Flowable<NomalBean> updateHeadImage(@Part List<MultipartBody.Part> partList);


    @GET("pay/send_sms")
    Flowable<Ret>sendSms(@Query("telephone") String telephone);

    @GET("pay/vali_sms")
    Flowable<Ret> verifySmsCode(
            @Query("telephone") String telephone,
            @Query("code") String code);

    // main module (new generation, RespBody replies)
    @GET("app/host")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.HostBean>> getHost();

    /**
     * Shares the car/ prefix with listCarBills and returns a RetArray inside RespBody, unlike
     * listCars, which reads user/list_car.
     */
    @GET("car/list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetArray<com.common.model.vo.RetCar>>> listUserCars();

    /**
     * A null province is dropped from the URL, while latitude and longitude are primitives and
     * always sent.
     */
    @GET("gas/near_station")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetGas>> listNearStations(@Query("province") String province,
                                                                                       @Query("latitude") float latitude,
                                                                                       @Query("longitude") float longitude);

    /**
     * Unlike listTrades, the caller sets the page length through size. All three ints are always
     * present.
     */
    @GET("firm/order_list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetFirmOrder<com.common.model.vo.RetFirmOrderInfo>>> listFirmOrders(@Query("page") int page,
                                                                                                                                   @Query("status") int status,
                                                                                                                                   @Query("size") int size);

    // fleet module (syc.com.fleet): replies are com.common.model.vo.RespBody {code:200, msg, data}

    @GET("fleet/motorcade/list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.MotorCadeBean>>> getMotorCadeList(
            @Query("companyId") int companyId, @Query("page") int page, @Query("size") int size,
            @Query("mode") int mode, @Query("keyword") String keyword);

    /**
     * Filtered by motorcadeId. A null keyword is omitted from the URL rather than sent as an empty
     * value.
     */
    @GET("fleet/car/list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.CarBean>>> getFleetCars(
            @Query("motorcadeId") int motorcadeId, @Query("page") int page, @Query("size") int size,
            @Query("keyword") String keyword);

    @GET("fleet/car/detail")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.AddCarBean>> getFleetCar(@Query("carId") int carId);

    @FormUrlEncoded
    @POST("fleet/car/add")
    Flowable<com.common.model.vo.RespBody<Object>> addFleetCar(@retrofit2.http.FieldMap java.util.Map<String, String> car);

    /**
     * The same map rules apply as for addFleetCar. Which entries identify the car depends only on
     * the map's contents, not on this signature.
     */
    @FormUrlEncoded
    @POST("fleet/car/edit")
    Flowable<com.common.model.vo.RespBody<Object>> editFleetCar(@retrofit2.http.FieldMap java.util.Map<String, String> car);

    @GET("fleet/driver/list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.DriverBean>>> getFleetDrivers(
            @Query("motorcadeId") int motorcadeId, @Query("page") int page, @Query("size") int size,
            @Query("type") int type, @Query("keyword") String keyword);

    @GET("fleet/driver/detail")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.AddDriver>> getFleetDriver(@Query("userId") int userId);

    @FormUrlEncoded
    @POST("fleet/driver/add")
    Flowable<com.common.model.vo.RespBody<Object>> addFleetDriver(@retrofit2.http.FieldMap java.util.Map<String, String> driver);

    @FormUrlEncoded
    @POST("fleet/driver/edit")
    Flowable<com.common.model.vo.RespBody<Object>> editFleetDriver(@retrofit2.http.FieldMap java.util.Map<String, String> driver);

    /**
     * Sends a single MultipartBody.Part named by the part itself. The uploaded image's RetImg
     * comes back wrapped in RespBody.
     */
    @Multipart
    @POST("fleet/upload")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetImg>> uploadFleetImage(@Part MultipartBody.Part file);

    /**
     * The only fleet call whose reply is a RetList rather than a RespBody, so its envelope is read
     * differently from its neighbours.
     */
    @GET("fleet/property/list")
    Flowable<com.common.model.vo.RetList<com.common.model.vo.RetPropety>> getFleetProperties(@Query("key") String key);

    /**
     * amount is a double written with String.valueOf, so 12.5 is sent as 12.5 and 12 as 12.0. A
     * null remark is left out of the body.
     */
    @FormUrlEncoded
    @POST("fleet/allot")
    Flowable<com.common.model.vo.RespBody<Object>> allotFleet(@Field("viewType") int viewType, @Field("id") int id,
            @Field("limitStatus") int limitStatus, @Field("amount") double amount, @Field("remark") String remark);

    // oil trade module (syc.com.oiltrade): replies are com.common.model.vo.RespBody {code:200, msg, data}

    @GET("oiltrade/commodity/list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.MotorCadeBean>>> getCommodityList(
            @Query("companyId") int companyId, @Query("page") int page, @Query("size") int size,
            @Query("type") int type, @Query("keyword") String keyword);

    // syc login module: the same login endpoints, read as the new generation's RetLogin
    @GET("auth/by_password")
    Flowable<com.common.model.vo.RetLogin> userLogin(@Query("telephone") String telephone,
                                                     @Query("password") String password);

    /**
     * Same parameters and path as loginByTelephone, decoded into com.common.model.vo.RetLogin
     * instead.
     */
    @GET("auth/by_telephone")
    Flowable<com.common.model.vo.RetLogin> userRegister(@Query("telephone") String telephone,
                                                        @Query("code") String code,
                                                        @Query("password") String password,
                                                        @Query("invite_uid") String inviteCode);

    // log-out with the session token read when the user taps exit (SettingActivity clears the user right after)
    @GET("auth/logout")
    Flowable<Ret> logout(@Query("session_token") String sessionToken);

    // car module (sjy.com.refuel.car): a car's bills and tyre readings; replies are com.common.model.vo.RespBody
    @GET("car/bills")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.BillDetail>>> listCarBills(
            @Query("size") int size, @Query("type") int type, @Query("date") String date,
            @Query("page") int page, @Query("carId") int carId);

    /**
     * The reply's data is an untyped Map, so Gson fills it with its own map and list types, and
     * every JSON number arrives as a Double even when the server sends an integer.
     */
    @GET("car/tires")
    Flowable<com.common.model.vo.RespBody<java.util.Map<String, Object>>> getTireData(@Query("carNumber") String carNumber);

    // firm module (jw.com.firm): replies are com.common.model.vo.RespBody {code:200, msg, data};
    // the company's order list is listFirmOrders above (firm/order_list)

    @GET("firm/company_info")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetComPanyInfo>> getFirmCompanyInfo();

    /**
     * A List inside RespBody. Retrofit keeps the generic argument, so Gson builds CompanyMenuModel
     * elements rather than plain maps.
     */
    @GET("firm/company_menu")
    Flowable<com.common.model.vo.RespBody<List<com.common.model.vo.CompanyMenuModel>>> getFirmCompanyMenu();

    @GET("firm/company_list")
    Flowable<com.common.model.vo.RespBody<List<com.common.model.vo.RetCommpany>>> getFirmCompanyList();

    /**
     * The coordinates are doubles here, unlike the float ones in listNearbyGas and
     * listNearStations.
     */
    @GET("firm/gas_list")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.RetFirmGas>>> getFirmGasList(
            @Query("city") String city, @Query("latitude") double latitude, @Query("longitude") double longitude,
            @Query("page") int page, @Query("size") int size);

    @GET("firm/delivery_time")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRow<com.common.model.vo.RetFirmTime>>> getFirmDeliveryTimes();

    @GET("firm/address_list")
    Flowable<com.common.model.vo.RespBody<List<com.common.model.vo.RetAddress>>> getFirmAddresses();

    @GET("firm/delete_address")
    Flowable<com.common.model.vo.RespBody<Object>> deleteFirmAddress(@Query("id") int id);

    /**
     * In this form POST, id, latitude and longitude are primitives and always sent, while null
     * Strings are left out of the body.
     */
    @FormUrlEncoded
    @POST("firm/edit_address")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetAddress>> editFirmAddress(
            @Field("id") int id, @Field("name") String name, @Field("mobile") String mobile,
            @Field("address") String address, @Field("details") String details,
            @Field("latitude") double latitude, @Field("longitude") double longitude, @Field("city") String city);

    /**
     * classify and orderType are ints and always sent. amount goes out through String.valueOf, so
     * 100 becomes 100.0.
     */
    @FormUrlEncoded
    @POST("firm/create_order")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetTrade>> createFirmOrder(
            @Field("gasId") int gasId, @Field("classify") int classify, @Field("orderType") int orderType,
            @Field("amount") double amount, @Field("addressId") int addressId,
            @Field("deliveryTime") String deliveryTime, @Field("remark") String remark);

    @GET("firm/sure_info")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetFirmSureInfo>> getFirmSureInfo(@Query("order_id") String orderId);

    /**
     * Same parameter list as confirmPay, but under firm/ and with the SurePayModel reply wrapped
     * in RespBody.
     */
    @GET("firm/confirm_pay")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.SurePayModel>> confirmFirmPay(
            @Query("order_id") String orderId,
            @Query("pay_type") int payType,
            @Query("bank_id") int bankId,
            @Query("random_key") String randomKey,
            @Query("password") String password,
            @Query("coupon_id") int couponId,
            @Query("app_type") String appType,
            @Query("frms_imei") String frmsImei,
            @Query("frms_sim_id") String frmsSimId,
            @Query("frms_mechine_id") String frmsMechineId,
            @Query("frms_mac_addr") String frmsMacAddr);

    @GET("firm/order_status")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetOrderStatus>> getFirmOrderStatus(@Query("order_id") String orderId);

    @GET("firm/order_detail")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetFirmTrade>> getFirmOrderDetail(@Query("order_id") String orderId);

    /**
     * Cancel and confirm both use a GET with only order_id and reply with RespBody<Object>, so the
     * data part carries no typed result.
     */
    @GET("firm/cancel_order")
    Flowable<com.common.model.vo.RespBody<Object>> cancelFirmOrder(@Query("order_id") String orderId);

    @GET("firm/confirm_order")
    Flowable<com.common.model.vo.RespBody<Object>> confirmFirmOrder(@Query("order_id") String orderId);

    // balance module (sjy.com.refuel.balance: withdrawal, change pay password): replies are com.common.model.vo.RespBody
    @GET("pay/available_balance")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetAvailableBalance>> getAvailableBalance();

    @GET("pay/withdraw_banks")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetListBank>> listWithdrawalBanks();

    /**
     * amount is a String here, so its format is up to the caller, unlike the int amount in
     * recharge.
     */
    @GET("pay/withdraw")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetWithdrawalModel>> withdraw(@Query("amount") String amount,
                                                                                           @Query("bank_number") String bankNumber,
                                                                                           @Query("password") String password,
                                                                                           @Query("random_key") String randomKey);

    @GET("pay/random")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.RetRandom>> getPayRandom(@Query("flag_chnl") String flagChnl,
                                                                                      @Query("pkg_name") String pkgName,
                                                                                      @Query("app_name") String appName);

    /**
     * Uses the same query names as changePassword but a different path, and the reply is a
     * RespBody wrapping UserVo.
     */
    @GET("pay/update_pay_password")
    Flowable<com.common.model.vo.RespBody<com.common.model.vo.UserVo>> changePayPassword(@Query("random_key") String randomKey,
                                                                                        @Query("password") String password,
                                                                                        @Query("password_new") String newPassword);
}
