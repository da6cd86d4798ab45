package com.prireto.activity.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Class to handle the response
 * related to login and registration
 */
public class Login
{
    @SerializedName("success")
    private String success;

    /**
     * The member that loginMember signs in.
     */
    @SerializedName("user")
    private UserRegister user;

    /**
     * The member that userRegistration stores or finds.
     */
    @SerializedName("userRegister")
    private UserRegister userRegister;

    /**
     * Null when the reply has no success field, as Gson leaves missing fields unset.
     */
    public String getSuccess() {
        return success;
    }

    /**
     * Only the field for the action answered is filled; the other stays null.
     */
    public UserRegister getUser() {
        return user;
    }

    public UserRegister getUserRegister() {
        return userRegister;
    }
}
