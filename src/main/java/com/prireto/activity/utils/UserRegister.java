/*
 * Gson model that maps the registration keys "userName", "userEmailID" and "siteUserID" to string
 * fields. With no setters, only deserialization fills them.
 */
package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Class to handle the response
 * related to user registration
 */
public class UserRegister
{
    @SerializedName("userName")
    private String userName;

    @SerializedName("userEmailID")
    private String userEmailID;

    @SerializedName("siteUserID")
    private String siteUserID;

    public String getUserName() {
        return userName;
    }

    public String getUserEmailID() {
        return userEmailID;
    }

    public String getSiteUserID() {
        return siteUserID;
    }
}
