package com.prireto.activity.utils;

/**
 * Class to handle the response
 * related to push notification purposes
 */
public class PushNotification
{
}
