/*
 * Declares every server call the app makes as a Retrofit POST. Arguments are sent as form fields,
 * and each response is parsed into BaseResModel, typed by its payload where one is expected. All
 * field values are Strings, so callers turn numbers such as page, state or money into text
 * themselves. Retrofit leaves a field out when its value is null, so an optional argument passed
 * as null is simply absent from the form. Each returned Call runs once, through execute or
 * enqueue; a retry needs a clone.
 */
package com.elvalix.nurse.android.aunt.net.api;

import com.elvalix.nurse.android.aunt.model.*;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务器接口，参数以表单提交，返回BaseResModel
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("aunt/login")
    Call<BaseResModel<LoginResModel>> login(@Field("phone") String phone, @Field("password") String password, @Field("alias") String alias);

    @FormUrlEncoded
    @POST("system/config")
    Call<BaseResModel<GetSystemConfigResModel>> getSystemConfig(@Field("clientType") String clientType, @Field("versionCode") String versionCode);

    @FormUrlEncoded
    @POST("aunt/first")
    Call<BaseResModel<FirstResModel>> getFirstData(@Field("auntId") String auntId);

    /**
     * switchGrab and switchWorkStatus share one response type and differ only in the endpoint;
     * state is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("aunt/switchGrab")
    Call<BaseResModel<SwitchGrabResModel>> switchGrab(@Field("auntId") String auntId, @Field("state") String state);

    @FormUrlEncoded
    @POST("aunt/switchWorkStatus")
    Call<BaseResModel<SwitchGrabResModel>> switchWorkStatus(@Field("auntId") String auntId, @Field("state") String state);

    /**
     * Every paged list (messages, income, withdrawals, orders, grab orders, invites) takes the
     * page as a String field named page.
     */
    @FormUrlEncoded
    @POST("msg/list")
    Call<BaseResModel<MsgCenterResModel>> getMsgCenter(@Field("auntId") String auntId, @Field("page") String page);

    @FormUrlEncoded
    @POST("msg/detail")
    Call<BaseResModel<MsgDetailResModel>> getMsgDetail(@Field("msgId") String msgId);

    @FormUrlEncoded
    @POST("aunt/myInfo")
    Call<BaseResModel<MyInfoResModel>> getMyInfo(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("aunt/detailInfo")
    Call<BaseResModel<AuntDetailInfoResModel>> getAuntDetailInfo(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("aunt/video")
    Call<BaseResModel<AuntVideoResModel>> getAuntVideo(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("aunt/certificates")
    Call<BaseResModel<CertificateResModel>> getSkillCertificates(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("aunt/lifePictures")
    Call<BaseResModel<List<String>>> getLifePictures(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("account/balance")
    Call<BaseResModel<AccountBalanceResModel>> getAccountBalance(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("account/incomeList")
    Call<BaseResModel<IncomeListResModel>> getIncomeList(@Field("auntId") String auntId, @Field("page") String page);

    @FormUrlEncoded
    @POST("account/incomeDetail")
    Call<BaseResModel<IncomeDetailResModel>> getIncomeDetail(@Field("incomeId") String incomeId);

    @FormUrlEncoded
    @POST("account/bankCard")
    Call<BaseResModel<AuntBankCardResModel>> getBankCard(@Field("auntId") String auntId);

    /**
     * Declared with the raw BaseResModel, so no payload type is given to Jackson for these calls.
     */
    @FormUrlEncoded
    @POST("account/withdraw")
    Call<BaseResModel> withdraw(@Field("auntId") String auntId, @Field("money") String money, @Field("password") String password, @Field("device") String device);

    @FormUrlEncoded
    @POST("account/withdrawHistory")
    Call<BaseResModel<WithdrawResModel>> getWithdrawHistory(@Field("auntId") String auntId, @Field("page") String page);

    @FormUrlEncoded
    @POST("order/list")
    Call<BaseResModel<OrderCenterResModel>> getOrderCenterList(@Field("auntId") String auntId, @Field("page") String page);

    @FormUrlEncoded
    @POST("order/detail")
    Call<BaseResModel<OrderDetailResModel>> getOrderDetail(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("grab/workTypes")
    Call<BaseResModel<WorkTypeResModel>> getWorkTypes(@Field("auntId") String auntId);

    /**
     * The argument order is workType, auntId, page; all three are Strings, so swapping two of them
     * still compiles.
     */
    @FormUrlEncoded
    @POST("grab/list")
    Call<BaseResModel<GrabListResModel>> getGrabOrders(@Field("workType") String workType, @Field("auntId") String auntId, @Field("page") String page);

    @FormUrlEncoded
    @POST("grab/grab")
    Call<BaseResModel> grabOrder(@Field("auntId") String auntId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("grab/ignore")
    Call<BaseResModel> ignoreOrder(@Field("auntId") String auntId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("aunt/changePassword")
    Call<BaseResModel> changePassword(@Field("auntId") String auntId, @Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);

    @FormUrlEncoded
    @POST("sms/code")
    Call<BaseResModel> getVerifyCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("aunt/forgetPassword")
    Call<BaseResModel> forgetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @POST("system/cities")
    Call<BaseResModel<List<CityResModel>>> getCityList();

    /**
     * Name, city id and invite code travel together with the verification code and password; a
     * null inviteCode is left out of the form.
     */
    @FormUrlEncoded
    @POST("aunt/register")
    Call<BaseResModel> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("inviteCode") String inviteCode, @Field("name") String name, @Field("cityId") String cityId);

    @POST("system/auntConfig")
    Call<BaseResModel<GetConfigResModel>> getAuntConfig();

    @FormUrlEncoded
    @POST("invite/total")
    Call<BaseResModel<PushMoneyTotalResModel>> getPushMoneyTotal(@Field("auntId") String auntId);

    @FormUrlEncoded
    @POST("invite/list")
    Call<BaseResModel<PushMoneyListPageResModel>> getPushMoneyList(@Field("auntId") String auntId, @Field("page") String page);
}
