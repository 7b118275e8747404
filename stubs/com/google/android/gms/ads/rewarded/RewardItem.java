/*
 * Stand-in for Google Mobile Ads: the reward that a watched video earns.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Has no amount or type, unlike the real RewardItem.
 */
public interface RewardItem {
}
