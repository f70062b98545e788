package com.velvino.core.ads.dfp;

public class DFPTopAds  {
}
