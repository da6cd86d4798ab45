package com.prireto.activity.socialhelpers;

/**
 * Used to login the social site
 */
public interface LoggedInHelper
{
    /**
     * Called once the social sign-in gives back the user's name, email, id and access token.
     */
    void userLoggedIn(String fullname, String email, String userId, String accesstoken);
}
