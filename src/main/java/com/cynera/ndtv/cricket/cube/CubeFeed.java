package com.cynera.ndtv.cricket.cube;

/**
 * The cube feed: its faces, each a web page shown for its stay time with the app link it opens.
 * The shape is the core config's cube feed.
 */
public class CubeFeed extends com.velvino.core.config.model.CubeFeed {
}
