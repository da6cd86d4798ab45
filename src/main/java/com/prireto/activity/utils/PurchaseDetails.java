package com.prireto.activity.utils;

/**
 * Utils to handle the response related to purchases
 */
public class PurchaseDetails
{
}
