package com.velvino.core.nativedetail.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Where the trending marker goes in a story's text. */
public class TrendingDetailWidgetTest {

    @Test
    public void aStoryWithNoClosingParagraphPastItsMiddleGetsTheMarkerAtTheEnd() {
        assertEquals("<p>Rain</p> stops play at Lord's<trending>",
                TrendingDetailWidgetKt.addTrendingWidget("<p>Rain</p> stops play at Lord's"));
    }
}
