package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Class to handle the response
 * related to following bands
 */
public class FollowingBands
{
    /**
     * The id is kept as a string and is never parsed into a number.
     */
    @SerializedName("band_id")
    private String bandID;

    @SerializedName("name")
    private String name;

    public String getBandID() {
        return bandID;
    }

    public String getName() {
        return name;
    }
}
