/*
 * Gson model for a band-list reply, built like Artists: "success" text plus a "result" array of
 * ArtistandBandsDetails entries, null when missing.
 */
package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Class to handle the response
 * related to bands
 */
public class Bands
{
    @SerializedName("success")
    private String success;

    @SerializedName("result")
    private ArrayList<ArtistandBandsDetails> details;

    public String getSuccess() {
        return success;
    }

    public ArrayList<ArtistandBandsDetails> getDetails() {
        return details;
    }
}
