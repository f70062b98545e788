package com.velvino.core.ads.util;

public class NativeAdManager  {
}
