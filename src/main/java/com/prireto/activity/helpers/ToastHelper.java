/*
 * Shows a message in a short toast, used for failed or impossible sign-ins.
 */
package com.prireto.activity.helpers;

import android.content.Context;
import android.widget.Toast;

/**
 * Class to show toasts
 */
public class ToastHelper
{
    public static void showToast(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
