package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Class to handle the response
 * related to song details
 */
public class SongDetails
{
    @SerializedName("success")
    private String success;

    /**
     * A list of Result, unlike BandLogin, which holds a single one.
     */
    @SerializedName("result")
    private ArrayList<Result> result;


    public String getSuccess() {
        return success;
    }

    public ArrayList<Result> getResult() {
        return result;
    }
}
