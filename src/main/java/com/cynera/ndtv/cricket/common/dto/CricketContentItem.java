package com.cynera.ndtv.cricket.common.dto;

/**
 * The app's name for the core content config item: one series with its teams, disclaimers and
 * score delay. Its nested TeamItem and DisclaimerItem are the core's.
 */
public class CricketContentItem extends com.velvino.core.cricket.dto.CricketContentItem {
}
