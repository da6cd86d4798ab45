/*
 * Gson model for a follow reply: a "success" string and two lists, "following_artists" and
 * "following_bands". A list is null, not empty, when the reply leaves out its key.
 */
package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Class to handle the response
 * related to follow
 */
public class Follow
{
    /**
     * Having no SerializedName, this field is matched by Gson to a "name" key by its field name.
     * It is the only field here with a setter.
     */
    private String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("success")
    private String success;

    @SerializedName("following_artists")
    private ArrayList<FollowingArtist> followingArtists;

    @SerializedName("following_bands")
    private ArrayList<FollowingBands> followingBandses;

    public String getSuccess() {
        return success;
    }

    public ArrayList<FollowingArtist> getFollowingArtists() {
        return followingArtists;
    }

    public ArrayList<FollowingBands> getFollowingBandses() {
        return followingBandses;
    }
}
