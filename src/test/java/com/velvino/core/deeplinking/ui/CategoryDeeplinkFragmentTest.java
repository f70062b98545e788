/*
 * A plain JUnit test, with no Robolectric, that parses a stub section mapping with Gson and checks
 * which subcategory keys CategoryDeeplinkFragment.findSection resolves.
 */
package com.velvino.core.deeplinking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.velvino.core.nativedetail.dto.CategoryDeepLinkItem;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A category deep link's subcategory names its listing by section, mapped slug or mapped name. */
public class CategoryDeeplinkFragmentTest {

    @Test
    public void subcategoriesFindTheirListing() throws IOException {
        // The stub path is relative to the working directory; a missing file throws IOException
        // and fails the test.
        CategoryDeepLinkItem mapping = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/content/core/deeplink/sections.json"))), CategoryDeepLinkItem.class);
        String listing = "http://localhost:8765/core/feeds/cricket.json";
        // A section title and a mapped slug both reach the same listing url; an unmapped name
        // yields null, not a default section.
        assertEquals(listing, CategoryDeeplinkFragment.findSection(mapping, "Cricket").getListingUrl());
        assertEquals(listing, CategoryDeeplinkFragment.findSection(mapping, "cricket-news").getListingUrl());
        assertNull(CategoryDeeplinkFragment.findSection(mapping, "football"));
    }
}
