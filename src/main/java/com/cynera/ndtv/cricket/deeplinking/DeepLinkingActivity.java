package com.cynera.ndtv.cricket.deeplinking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.cynera.ndtv.cricket.common.ui.Home;

/**
 * Opens the content of a deep link through the app's start: Home loads the config and the menu
 * routes the link as it routes a push, "type/category/id" (e.g. "news/cricket/123" opens that
 * article in News). Without a category the type stands in its place.
 */
public class DeepLinkingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent link = getIntent();
        String type = link.getStringExtra("search_type");
        String category = link.getStringExtra("news_category");
        String section = type + "/" + (TextUtils.isEmpty(category) ? type : category) + "/" + link.getStringExtra("search_id");

        Intent home = new Intent(this, Home.class);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        home.putExtra("is_from_push_notification", true);
        home.putExtra("push_notification_section", section);
        startActivity(home);
        finish();
    }
}
