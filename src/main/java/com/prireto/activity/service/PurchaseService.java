/*
 * Takes a band id and price from the intent's extras and posts them as the form fields
 * "bandAmount" and "bandId" to the admin endpoint through the Retrofit purchaseDetails call. The
 * call is queued with a callback, so onHandleIntent returns before any reply arrives. A success is
 * ignored, and a failure is only logged.
 */
package com.prireto.activity.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.prireto.activity.commons.Commons;
import com.prireto.activity.utils.PurchaseDetails;
import com.prireto.activity.webservicehelper.RetrofitHelper;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Service handling the purchase details
 */
public class PurchaseService extends IntentService
{
    public PurchaseService()
    {
            super("Purchase");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // getExtras() must not be null, or this line throws a NullPointerException. Both values
        // are read as strings, so an extra stored under another type yields null.
        final String bandId = intent.getExtras().getString(Commons.Constants.BANDID);
        final String amount = intent.getExtras().getString(Commons.Constants.PRICE);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Commons.adminEndpoint)
                .build();
        RetrofitHelper retrofitHelper = restAdapter.create(RetrofitHelper.class);
        final HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("bandAmount", amount);
        hashmap.put("bandId", bandId);
        retrofitHelper.purchaseDetails(hashmap, new Callback<PurchaseDetails>() {
            @Override
            public void success(PurchaseDetails purchaseDetails, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {
                // Network errors carry no response
                Response errorResponse = error.getResponse();
                // The response and its body are each checked, so the log shows null for the body
                // instead of failing.
                String body = (errorResponse != null && errorResponse.getBody() != null)
                        ? errorResponse.getBody().toString() : null;
                Log.e("TAG", error.getMessage() + " RESPONSE : " + body);
            }
        });
    }
}
