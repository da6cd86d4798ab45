/*
 * Retrofit interface: RestAdapter.create builds an implementation that sends each call to a path
 * on the configured endpoint. Each method returns void and passes the Gson-parsed reply, or a
 * RetrofitError, to its Callback asynchronously. Most calls are form-encoded POSTs to one shared
 * path, so only the fields that the caller puts in the map tell those requests apart.
 */
package com.prireto.activity.webservicehelper;

import com.prireto.activity.utils.Artists;
import com.prireto.activity.utils.BandLogin;
import com.prireto.activity.utils.Bands;
import com.prireto.activity.utils.Follow;
import com.prireto.activity.utils.Login;
import com.prireto.activity.utils.PurchaseDetails;
import com.prireto.activity.utils.PushNotification;
import com.prireto.activity.utils.SongDetails;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Interface handling different parameters based on service call.
 */
public interface RetrofitHelper
{
    /**
     * Every POST here uses this same path, so what the server does depends only on the map
     * contents. FormUrlEncoded sends those entries as URL-encoded body fields.
     */
    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void createUser(@FieldMap HashMap<String, String> fieldMap, Callback<Login> callback);

    /**
     * The xAction value is fixed in the path, and userID is appended as a further query parameter,
     * for example ...?xAction=getAllArtists&userID=7.
     */
    @GET("/bandDollar.php?xAction=getAllArtists")
    public void artistList(@Query("userID") String userId, Callback<Artists> callback);

    @GET("/bandDollar.php?xAction=getAllBands")
    public void bandsList(@Query("userID") String userId, Callback<Bands> callback);

    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void follow(@FieldMap HashMap<String, String> fieldMap, Callback<Follow> callback);

    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void songDetails(@FieldMap HashMap<String, String> fieldMap, Callback<SongDetails> callback);

    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void bandLogin(@FieldMap HashMap<String, String> fieldMap, Callback<BandLogin> callback);

    /**
     * Both notification calls expect a PushNotification, which declares no fields, so the callback
     * learns only success or failure.
     */
    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void registerDeviceForNotification(@FieldMap HashMap<String, String> fieldMap, Callback<PushNotification> callback);

    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void sendNotification(@FieldMap HashMap<String, String> fieldMap, Callback<PushNotification> callback);

    /**
     * PurchaseService calls this with "bandAmount" and "bandId". The PurchaseDetails reply
     * declares no fields, so none of the reply's content is mapped.
     */
    @FormUrlEncoded
    @POST("/bandDollar.php?/")
    public void purchaseDetails(@FieldMap HashMap<String, String> fieldMap, Callback<PurchaseDetails> callback);
}
