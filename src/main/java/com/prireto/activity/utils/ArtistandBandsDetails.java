package com.prireto.activity.utils;

/**
 * Utils to handle the response related to artists and bands
 */
public class ArtistandBandsDetails
{
}
