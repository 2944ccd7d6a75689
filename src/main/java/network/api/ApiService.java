/*
 * Declares the backend HTTP calls for Retrofit: the client from ArrowPay.buildRetrofit turns this
 * interface into an implementation, and each method returns a Call that the caller runs with
 * enqueue or execute. Every method sends auth_key as a URL query parameter. The POST calls send
 * the rest as form fields, and the two GET calls send nothing else. Paths have no leading slash,
 * so Retrofit appends them to the base URL's path.
 */
package network.api;

import app.model.LoginResponse;
import app.model.MoreAppsModels;
import app.model.NotificationModels;
import app.model.GenericResponse;
import app.model.GiftCardListResponse;
import app.model.CheckPointsResponse;
import app.model.RedeemHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @POST("account/api/login")
    Call<LoginResponse> login(
            @Query("auth_key") String authKey,
            @Field("user_phone_number") String phoneNumber,
            @Field("user_password") String password,
            @Field("user_device_id") String deviceId,
            @Field("user_imei_number") String imeiNumber
    );

    /**
     * Same fields as login plus user_referral_code, and it also replies with a LoginResponse.
     */
    @FormUrlEncoded
    @POST("account/api/register")
    Call<LoginResponse> registerAccount(
            @Query("auth_key") String authKey,
            @Field("user_phone_number") String phoneNumber,
            @Field("user_referral_code") String referralCode,
            @Field("user_password") String password,
            @Field("user_device_id") String deviceId,
            @Field("user_imei_number") String imeiNumber
    );

    /**
     * Only auth_key is sent, so the list does not depend on the user.
     */
    @GET("gift_cards/api/gift_card_list")
    Call<GiftCardListResponse> getGiftCardList(
            @Query("auth_key") String authKey
    );

    /**
     * user_id, user_device_id and user_imei_number identify the user here and in every later POST.
     */
    @FormUrlEncoded
    @POST("gift_cards/api/redeem_history")
    Call<RedeemHistoryResponse> getRedeemHistory(
            @Query("auth_key") String authKey,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber
    );

    @GET("common/api/notification")
    Call<NotificationModels> getNotifications(
            @Query("auth_key") String authKey
    );

    @FormUrlEncoded
    @POST("advertisement/api/check_points_details")
    Call<CheckPointsResponse> getCheckPointsDetails(
            @Query("auth_key") String authKey,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber
    );

    /**
     * ClickActivity passes its task name as type and reads status and points from the
     * GenericResponse.
     */
    @FormUrlEncoded
    @POST("advertisement/api/earn_points")
    Call<GenericResponse> earnPoints(
            @Query("auth_key") String authKey,
            @Field("earn_type") String type,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber
    );

    /**
     * Takes the card id and a user_detail string besides the three identity fields.
     */
    @FormUrlEncoded
    @POST("gift_cards/api/redeem")
    Call<GenericResponse> redeemGiftCard(
            @Query("auth_key") String authKey,
            @Field("gift_card_id") String giftCardId,
            @Field("user_detail") String userDetail,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber
    );

    @FormUrlEncoded
    @POST("common/api/more_apps")
    Call<MoreAppsModels> getMoreApps(
            @Query("auth_key") String authKey,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber
    );

    /**
     * package_name comes last here but second in recordPackageClick, so check argument order when
     * calling either.
     */
    @FormUrlEncoded
    @POST("common/api/more_apps_click")
    Call<GenericResponse> recordMoreAppsClick(
            @Query("auth_key") String authKey,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber,
            @Field("package_name") String packageName
    );

    /**
     * Same fields as recordMoreAppsClick in another order, posted under the advertisement path.
     */
    @FormUrlEncoded
    @POST("advertisement/api/click_package")
    Call<GenericResponse> recordPackageClick(
            @Query("auth_key") String authKey,
            @Field("package_name") String packageName,
            @Field("user_id") String userId,
            @Field("user_device_id") String userDeviceId,
            @Field("user_imei_number") String imeiNumber
    );
}
