package com.velvino.core.mediaplayer
