/*
 * Gson model for one reply entry, used as BandLogin's result and as the list items in SongDetails.
 * Every field is optional and stays null when its key is absent.
 */
package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Class to handle a single result item
 * in the responses.
 */
public class Result
{
    @SerializedName("artistID")
    private String artistID;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("bandID")
    private String bandID;

    /**
     * The price is kept as the raw string from the reply; nothing here parses it as a number.
     */
    @SerializedName("price")
    private String price;

    public String getArtistID() {
        return artistID;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBandID() {
        return bandID;
    }

    public String getPrice() {
        return price;
    }
}
