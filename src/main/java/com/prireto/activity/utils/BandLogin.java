package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Class to handle the response
 * related to bands
 */
public class BandLogin
{
    /**
     * Flag kept as text, exactly as the server sends it.
     */
    @SerializedName("success")
    private String success;

    /**
     * A single object here, unlike the list in Bands.
     */
    @SerializedName("result")
    private Result result;

    public String getSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }
}
