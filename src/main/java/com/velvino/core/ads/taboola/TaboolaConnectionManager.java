package com.velvino.core.ads.taboola;

public class TaboolaConnectionManager  {
}
