package com.velvino.core.ads.dfp.adloader;

public class AdLoader  {
}
