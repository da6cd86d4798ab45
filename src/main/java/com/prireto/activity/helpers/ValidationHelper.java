/*
 * Accepts an email only if it is non-empty and matches Android's EMAIL_ADDRESS pattern. A null
 * value counts as empty.
 */
package com.prireto.activity.helpers;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Class to validate the user's input
 */
public class ValidationHelper
{
    public static boolean isValidEmail(String email)
    {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
