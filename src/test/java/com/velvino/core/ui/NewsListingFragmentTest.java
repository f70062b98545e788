/*
 * Robolectric tests of the core news listing and the screens reached from it. `openCoreHome` hosts
 * a story page and taps Home. `tapInList` then waits for a served title, climbs to the clickable
 * row, taps it and returns the recorded `Detailactiivity` intent, which `opened` and `shown` build
 * into a live activity. `storyWithBody` launches a detail page for a story whose body is raw HTML,
 * so the embed tests can check how the body renders. Adapters and holders are also bound directly
 * in plain hosts, to check rows whose data lacks pictures or carries unknown values.
 */
package com.velvino.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.BreakingWidgetAdapter;
import com.velvino.core.ui.adapters.NewsListHolder;
import com.velvino.core.ui.adapters.TwoImageWidgetAdapter;
import com.velvino.core.ui.adapters.TwoNHalfImageWidgetAdapter;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.views.TweetViewContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import testsupport.CoreScreens;
import testsupport.CricketShell;
import testsupport.Served;
import testsupport.Shown;

/** A core section lists its served feed; a tapped story opens in the detail host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsListingFragmentTest {

    private static BaseActivity openCoreHome() {
        BaseActivity screen = CoreScreens.storyPage();
        CoreScreens.tap(screen, "Home");
        return screen;
    }

    /** Taps the listed story on core's home: the detail host it asks for. */
    private static Intent tapInList(String title) {
        BaseActivity screen = openCoreHome();
        View content = screen.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.withText(content, title) != null);

        View row = CoreScreens.withText(content, title);
        // The matched text view is usually not clickable itself, so this climbs parents until it
        // reaches the view that has the row's click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Tapping only records the start, so the intent is taken and checked for the detail host
        // class.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(Detailactiivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    private static View shown(Intent detail) {
        return opened(detail).findViewById(android.R.id.content);
    }

    private static Detailactiivity opened(Intent detail) {
        return Robolectric.buildActivity(Detailactiivity.class, detail).setup().get();
    }

    /** The detail page of a story with that body, opened from a list as core's lists open it. */
    private static View storyWithBody(String body) {
        // Each body given here begins with the paragraph "Before the embed.", so seeing that text
        // shows the body was rendered; each test then checks what follows the embed.
        CoreScreens.servedConfig();
        BaseActivity list = CoreScreens.host(new Fragment());
        NewsItems story = new NewsItems();
        story.title = "Embeds in the body";
        story.template = "story";
        story.description = body;
        // Opens the story the way list screens do: a one-item list titled "Top Stories", starting
        // at index 0.
        list.onLaunchNewsDetail(List.of(story), "Top Stories", null, 0, 0, 0, 0);
        View page = shown(shadowOf(list).getNextStartedActivity());
        Served.await(() -> CoreScreens.texts(page).stream().anyMatch(t -> t.contains("Before the embed.")));
        return page;
    }

    private static int tweetsIn(View view) {
        // Counts a `TweetViewContainer` as one and adds the count of its descendants; the loop
        // condition stops at views that are not groups.
        int count = view instanceof TweetViewContainer ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += tweetsIn(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    private static boolean loads(View page, int webView, String url) {
        // `String.valueOf` turns a missing URL into "null", so the check fails instead of
        // throwing.
        return String.valueOf(shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl()).startsWith(url);
    }

    @Test
    public void homeSectionTabsListTheServedStories() {
        BaseActivity screen = openCoreHome();
        View content = screen.findViewById(android.R.id.content);

        Served.await(() -> CoreScreens.withText(content, "Series opener goes down to the last over") != null);
        assertTrue(CoreScreens.texts(content).contains("Rain threatens the second day"));
        assertTrue(CoreScreens.texts(content).contains("Top Stories"));
        assertTrue(CoreScreens.texts(content).contains("Cricket"));

        // The page starts below the tab strip, so the list's first rows aren't covered.
        int[] tabs = new int[2], page = new int[2];
        View strip = content.findViewById(R.id.sliding_tab);
        strip.getLocationInWindow(tabs);
        content.findViewById(R.id.view_pager).getLocationInWindow(page);
        // The pager's top must be at or below the strip's bottom, so the first rows of the list
        // are not covered.
        assertTrue(page[1] >= tabs[1] + strip.getHeight());

        // The sticky strip under the toolbar shows the served live match in one row.
        View scores = screen.findViewById(R.id.frame_layout);
        Shown.await(scores, "245/6");
        // The live match shows as one row of texts in this order, which checks the layout as well
        // as the data.
        assertEquals(List.of("IND", "245/6", "45.2 ov", "vs", "AUS"), CricketShell.texts(scores));
    }

    @Test
    public void theSectionPagerGivesThePageOnScreenAfterSwipingBack() {
        HomeFragment home = (HomeFragment) openCoreHome().getCurrentFragment();
        ViewPager2 pager = home.requireView().findViewById(R.id.view_pager);
        // The section pager's fragment adapter tags its pages "f" plus the item id, so "f0" is the
        // first page once it has been created.
        Served.await(() -> home.getChildFragmentManager().findFragmentByTag("f0") != null);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // After a swipe away and back, the home screen must report the page now shown, not the
        // page last created.
        assertSame(home.getChildFragmentManager().findFragmentByTag("f0"), home.getCurrentFragment());
    }

    @Test
    public void aTappedStoryOpensInTheDetailHost() {
        Intent detail = tapInList("Rain threatens the second day");
        // Stories from the list are opened as news items by the detail host.
        assertTrue(detail.getBooleanExtra("is_news", false));
        View page = shown(detail);
        Served.await(() -> CoreScreens.texts(page).stream().anyMatch(t -> t.contains("Showers are forecast for the whole afternoon session.")));
        assertNotNull(CoreScreens.withText(page, "Rain threatens the second day"));
        assertTrue(CoreScreens.texts(page).contains("Top Stories")); // titled with its list, not the story's id
    }

    @Test
    public void aWebArticleOpensItsPageAndItsStoryLinks() {
        Detailactiivity host = opened(tapInList("The day in numbers"));
        WebView article = host.findViewById(R.id.item_story_content);
        // The article is a web page, so the test waits until the web view has been given the
        // served page of story 103.
        Served.await(() -> loads(article, R.id.item_story_content, "http://localhost:8765/core/stories/103.html"));

        // Each story link in the page opens that story.
        tapLinkShows(host, article, "101", "A boundary off the fourth ball settled it.");
        tapLinkShows(host, article, "102", "The groundstaff kept the covers on until lunch.");
    }

    @Test
    public void aTrendingStoryWithNoLinkOrTemplateOpensTheDetailPage() {
        CoreScreens.servedConfig();
        NewsItems story = new NewsItems();
        story.title = "Trending without a template";
        Bundle item = new Bundle();
        item.putParcelable("newsItem", story);
        Intent trending = new Intent(ApplicationProvider.getApplicationContext(), Detailactiivity.class)
                .putExtra("trending", true).putExtra("bundle", item);
        // A trending story with no link or template must still build the detail screen without
        // throwing.
        assertNotNull(opened(trending));
    }

    @Test
    public void aListAfterAFacebookPostShowsAsBullets() {
        View page = storyWithBody("<p>Before the embed.</p><div id=\"fb-root\"></div><div class=\"fb-post\" data-href=\"https://www.facebook.com/ndtv/posts/1\"></div>"
                + "<ul><li>First point</li><li>Second point</li></ul>");
        // List items that follow a Facebook post embed are rendered with a bullet character before
        // their text.
        assertTrue(CoreScreens.texts(page).stream().anyMatch(t -> t.startsWith("\u2022 First point")));
    }

    @Test
    public void eachTwitterVideoOfAStoryGetsItsOwnEmbed() {
        View page = storyWithBody("<p>Before the embed.</p><blockquote class=\"twitter-video\"><a href=\"https://twitter.com/ndtv/status/1\">one</a></blockquote>"
                + "<p>Between them.</p><blockquote class=\"twitter-video\"><a href=\"https://twitter.com/ndtv/status/2\">two</a></blockquote>");
        // Two twitter-video blocks separated by a paragraph must give two separate tweet
        // containers, not one.
        assertEquals(2, tweetsIn(page));
    }

    @Test
    public void aPictureWhoseCaptionLacksItsClosingDivStillLetsTheStoryShow() {
        // The picture block's outer div is never closed; the caption must still render rather than
        // the story failing to show.
        View page = storyWithBody("<p>Before the embed.</p><div class=\"ins_instory_dv\"><div class=\"ins_instory_dv_cont\">Picture</div>"
                + "<p class=\"ins_instory_dv_caption\">The caption</p>");
        assertTrue(CoreScreens.texts(page).stream().anyMatch(t -> t.contains("The caption")));
    }

    private static void tapLinkShows(Detailactiivity host, WebView article, String id, String body) {
        String link = "http://localhost:8765/core/stories/" + id + ".html";
        // Marks the link as an anchor hit, as a tap on it would, before the web view client is
        // asked about it.
        shadowOf(article).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        // `true` means the app handles the link itself instead of the web view loading it.
        assertTrue(shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, link));
        // The start can happen asynchronously; peeking waits without removing the intent, which is
        // then taken below.
        Served.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(DeeplinkingActivity.class.getName(), opened.getComponent().getClassName());
        View story = Robolectric.buildActivity(DeeplinkingActivity.class, opened).setup().get().findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.texts(story).stream().anyMatch(t -> t.contains(body)));
    }

    @Test
    public void theCubeLinkOfAWebArticleShowsTheCubeFaces() {
        Detailactiivity host = opened(tapInList("The day in numbers"));
        WebView article = host.findViewById(R.id.item_story_content);
        Served.await(() -> loads(article, R.id.item_story_content, "http://localhost:8765/core/stories/103.html"));

        // The custom launch-cube link is handled by the app, which builds the cube pager.
        assertTrue(shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, "ndtv://launchcube"));
        // The cube pager and its first face's web view appear asynchronously, so both are awaited
        // before the URL is checked.
        Served.await(() -> host.getCubePager() != null && host.getCubePager().findViewById(R.id.item_story_content) != null);
        assertTrue(loads(host.getCubePager(), R.id.item_story_content, "http://localhost:8765/core/cube/face1.html"));
    }

    @Test
    public void widgetCardsWithoutPicturesStillShow() {
        CoreScreens.servedConfig();
        BaseActivity host = CoreScreens.host(new Fragment());
        NewsItems card = new NewsItems();
        card.title = "Pitch report";
        card.type = "story";
        // The same picture-less card goes through both widget adapters, each in its own horizontal
        // list.
        for (RecyclerView.Adapter<?> adapter : List.of(new TwoImageWidgetAdapter(List.of(card), null, null, host),
                new TwoNHalfImageWidgetAdapter(List.of(card), null, null, host))) {
            RecyclerView row = new RecyclerView(host);
            row.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(adapter);
            // An exact 1000-by-1000 measure and layout make the list create and bind its rows
            // without a window.
            row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 1000, 1000);
            assertTrue(CoreScreens.texts(row).contains("Pitch report"));
        }
    }

    @Test
    public void aBreakingCardReusedForAFlatStoryHidesTheTallTitle() {
        CoreScreens.servedConfig();
        BaseActivity host = CoreScreens.host(new Fragment());
        List<NewsItems> cards = List.of(new Gson().fromJson("{\"type\":\"vertical\",\"title\":\"Tall card\",\"nodes\":{\"type\":\"story\"}}", NewsItems.class),
                new Gson().fromJson("{\"type\":\"story\",\"title\":\"Flat card\"}", NewsItems.class));
        BreakingWidgetAdapter adapter = new BreakingWidgetAdapter(cards, null, host, false, null, null, null, cards);
        RecyclerView row = new RecyclerView(host);
        row.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        // One holder is created for the tall card's view type and then rebound to the flat card,
        // as happens when a holder is reused.
        RecyclerView.ViewHolder card = adapter.createViewHolder(row, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 1);
        // The tall card's title must be hidden after the holder is rebound to the flat card.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.verticalnews_widget_text).getVisibility());
    }

    @Test
    public void aListRowWithAnUnknownLabelColourStillShowsItsSubline() {
        CoreScreens.servedConfig();
        BaseActivity host = CoreScreens.host(new Fragment());
        NewsItems story = new NewsItems();
        story.title = "Opinion piece";
        story.type = "story";
        // The node type is a JSON string whose label colour "reddish" is not a real colour value;
        // the subline must still be set.
        story.nodeType = "{\"type\":\"opinion\",\"stype\":{\"t\":\"Opinion\",\"tb\":\"By a columnist\",\"tc\":\"reddish\"}}";
        NewsListHolder row = new NewsListHolder(LayoutInflater.from(host).inflate(R.layout.news_list_item, null), List.of(story),
                null, null, null, null, null, null, false, false, null, null, null);
        row.setNewsItem(row, 0);
        assertEquals("By a columnist", row.sublineText.getText().toString());
    }

    @Test
    public void aWebStoryOpensInTheStoriesPager() {
        Intent detail = tapInList("Five moments from the final");
        assertTrue(detail.getBooleanExtra("is_web_story", false));
        View page = shown(detail);
        Served.await(() -> loads(page, R.id.wvBasic, "http://localhost:8765/core/webstories/ws1.html"));
    }

    /** Close on a page that the system rebuilt in the stories pager (no-argument form, its arguments): the stories close. */
    private static boolean restoredPageCloses(Fragment restored) {
        // Opens a web story from the list; the stories fragment then fills the container and holds
        // its pages in its child fragment manager.
        Detailactiivity page = opened(tapInList("Five moments from the final"));
        Fragment stories = page.getSupportFragmentManager().findFragmentById(R.id.container);
        // Gives the fresh fragment, built with its no-argument constructor, the first page's
        // arguments, as the system does when it rebuilds a page.
        restored.setArguments(stories.getChildFragmentManager().getFragments().get(0).getArguments());
        // `commitNow` creates the fragment's view at once, so the close button can be tapped on
        // the next line.
        stories.getChildFragmentManager().beginTransaction().add(restored, "restored").commitNow();
        restored.requireView().findViewById(R.id.iv_close_ws).performClick();
        // Closing from the rebuilt page must finish the activity that hosts the stories.
        return page.isFinishing();
    }

    @Test
    public void aRestoredWebStoryPageClosesTheStories() {
        assertTrue(restoredPageCloses(new BasicWebViewFragments()));
    }

    @Test
    public void aRestoredWebDetailPageClosesTheStories() {
        assertTrue(restoredPageCloses(new NewsDetailWebFragment()));
    }
}
