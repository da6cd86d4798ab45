/*
 * Reports whether the active network is connected, treating no active network as offline. It also
 * shows the toast that the sign-in screen uses when the device is offline.
 */
package com.prireto.activity.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Class to check the network state
 */
public class NetworkHelper
{
    public static boolean isOnline(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void noNetworkToast(Context context)
    {
        ToastHelper.showToast(context, "No network connection");
    }
}
