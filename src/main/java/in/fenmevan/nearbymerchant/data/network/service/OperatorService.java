/*
 * Declares the operator endpoints: detail, paged list, fetching an operator id, permission
 * changes, adding, updating and per-operator trade totals. Reads use query parameters and writes
 * post form fields; every write returns an untyped ResponseDataWrapper.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface OperatorService {
    @GET("/mchnt/opuser/info")
    ResponseDataWrapper<Operator> operatorDetail(@Query("opuid") String opuid);

    /**
     * page and pageSize are ints and always sent; mode, status and userid are dropped from the URL
     * when null.
     */
    @GET("/mchnt/opuser/list")
    ResponseDataWrapper<OperatorList> operatorList(@Query("mode") String mode,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("status") String status,
                                                   @Query("userid") String userid);

    @GET("/mchnt/opuser/opuid")
    ResponseDataWrapper<Operator.OpUid> getOpUid();

    /**
     * The op argument travels as the form field type, and the int status is always included.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/perm/change")
    ResponseDataWrapper changePerm(@Field("opuid") String opuid,
                                   @Field("type") String op,
                                   @Field("status") int status);

    @FormUrlEncoded
    @POST("/mchnt/opuser/add")
    ResponseDataWrapper addOperator(@Field("opuid") String opuid,
                                    @Field("opname") String opname,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password);


    /**
     * Three methods post to /mchnt/opuser/change and differ only in the fields sent: status alone,
     * name and mobile with a password, or name and mobile without one.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperatorStatus(@Field("opuid") String opuid,
                                             @Field("status") int status);

    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperatorWithPw(@Field("opuid") String opuid,
                                             @Field("opname") String opname,
                                             @Field("mobile") String mobile,
                                             @Field("password") String password);

    /**
     * Leaving out the password field, rather than sending an empty one, is what separates this
     * from updateOperatorWithPw on the wire.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperatorWithoutPw(@Field("opuid") String opuid,
                                                @Field("opname") String opname,
                                                @Field("mobile") String mobile);

    @GET("/mchnt/opuser/trade/abroad")
    ResponseDataWrapper<PrintTradeSumEntity> opTradeStat(@Query("starttime") String starttime,
                                                         @Query("endtime") String endtime,
                                                         @Query("opuid") String opuid);
}
