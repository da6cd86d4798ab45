package com.prireto.activity.utils;

/**
 * Utils to handle the response related to following artists
 */
public class FollowingArtist
{
}
