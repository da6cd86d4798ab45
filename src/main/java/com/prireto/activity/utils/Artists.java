/*
 * Gson model for an artist-list reply: the "success" text plus the "result" array read into
 * ArtistandBandsDetails items. Each stays null when its key is absent.
 */
package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Utils to handle the response related to
 * artist
 */
public class Artists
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
