/*
 * Sets up a football match schedule screen: intent extras choose the navigation entry, league
 * code, type and title, and the toolbar gets either a league spinner or a plain "Matches" label.
 * When the chosen navigation entry holds more than one football section, the spinner lists one row
 * per football section. After the user has touched it, each selection sends that row's league code
 * to the tagged schedule fragment and logs an analytics tap. readIntentExtras must run before
 * initViews and showScheduleFragment, because both read the fields it fills.
 */
package com.velvino.core.football.ui.schedule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootballScheduleActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnTouchListener {


    /**
     * Spinner rows in display order, each with a "title" and a "league" key; a spinner position
     * indexes straight into this list, and the adapter renders the same list.
     */
    public List<HashMap<String, String>> leagueItems = new ArrayList<>();
    /**
     * Becomes true in onTouch and stays true; until then onItemSelected ignores selections, such
     * as the one reported for the preset row.
     */
    public boolean spinnerTouched;
    private String type;
    private String title;
    private String leaugeCode;
    private int mNavigationPositiom;
    private int mSectionPosition;
    private Navigation mNavigation;

    /**
     * Returns the "navigation_position" extra, or -1 when there is no intent or the extra is
     * absent.
     */
    @Override
    public int getNavigationPos() {
        return getIntent() != null && -1 != getIntent().getIntExtra("navigation_position", -1) ?
                getIntent().getIntExtra("navigation_position", -1) :
                -1;
    }

    public int getNavigationSectionPos() {
        return getIntent() != null && -1 != getIntent().getIntExtra("section_position", -1) ?
                getIntent().getIntExtra("section_position", -1) :
                -1;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Counts sections whose type is "football-home" or "football", ignoring case; the spinner
        // appears only when there are at least two. Without a navigation entry the count stays 0.
        int FootballCount = 0;
        int SelectIndex = 0;
        List<Section> sectionList = new ArrayList<>();
        if (mNavigation != null) {
            if (mNavigation.getSections() != null) {
                sectionList.addAll(mNavigation.getSections());
            }
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).type.equalsIgnoreCase("football-home") || sectionList.get(i).type.equalsIgnoreCase("football")) {
                    FootballCount = FootballCount + 1;
                }
            }
        }

        // position counts only football sections, so it equals the row index. SelectIndex takes
        // the last row whose league equals leaugeCode ignoring case, and stays 0 when none match.
        // Example: sections news, football "EPL", football-home with no league, football "LL",
        // with leaugeCode "ll", give rows EPL, All Leagues, LL and select index 2.
        if (FootballCount > 1) {
            int position = 0;
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).type.equalsIgnoreCase("football-home") || sectionList.get(i).type.equalsIgnoreCase("football")) {
                    if (!TextUtils.isEmpty(sectionList.get(i).league)) {
                        HashMap<String, String> item = new HashMap<>();
                        item.put("title", sectionList.get(i).getTitle());
                        item.put("league", sectionList.get(i).league);
                        leagueItems.add(item);

                        if (sectionList.get(i).league.equalsIgnoreCase(leaugeCode)) {
                            SelectIndex = position;
                        }
                    } else {
                        // A football section without a league becomes an "All Leagues" row with
                        // league code "0".
                        HashMap<String, String> item = new HashMap<>();
                        item.put("title", "All Leagues");
                        item.put("league", "0");
                        leagueItems.add(item);
                    }
                    position++;
                }
            }

            MyCustomAdapter spinnerArrayAdapter = new MyCustomAdapter(this, R.layout.spinner_dropdown_item, leagueItems);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spinner_layout, null);
            Spinner spinner = view.findViewById(R.id.spinner);
            spinner.setAdapter(spinnerArrayAdapter);
            getToolBar().addView(spinner, 0);

            // The row is preset before the listeners are attached, and the spinnerTouched guard
            // keeps any report of it from reloading the list.
            spinner.setSelection(SelectIndex);
            spinner.setOnTouchListener(this);
            spinner.setOnItemSelectedListener(this);
        } else {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.text_layout, null);
            TextView title = view.findViewById(R.id.text);
            title.setText("Matches");
            getToolBar().addView(title, 0);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        // Extras are read first because initViews needs mNavigation and leaugeCode, and
        // showScheduleFragment passes type, leaugeCode and title on.
        readIntentExtras();
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        showScheduleFragment();

        // -1 means the caller chose no bottom tab, so all tabs are shown unselected and
        // mHandleTabChange is set.
        int bottomNavSelectedPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        if (bottomNavSelectedPos == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(bottomNavSelectedPos);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row's league code, "0" for All Leagues, goes both to the fragment and into the
        // analytics event.
        if (spinnerTouched) {
            FootballMatchScheduleFragment schedulefm = (FootballMatchScheduleFragment) getSupportFragmentManager().findFragmentByTag("SCHEDULE_FRAGMENT");
            if (schedulefm != null) {
                schedulefm.updateList(leagueItems.get(position).get("league"));
            }
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(this,
                    "Schedule", "Select", leagueItems.get(position).get("league"), "", "", "");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * An existing tagged fragment is refreshed, then detached and reattached in one transaction,
     * which rebuilds its view. Otherwise a new fragment goes into the container under the tag and
     * the navigation index is updated.
     */
    public final void showScheduleFragment() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag("SCHEDULE_FRAGMENT") != null) {
            FootballMatchScheduleFragment schedulefm = (FootballMatchScheduleFragment) getSupportFragmentManager().findFragmentByTag("SCHEDULE_FRAGMENT");
            schedulefm.refresh();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach(schedulefm);
            fragmentTransaction.attach(schedulefm);
            // commit throws IllegalStateException once the activity state is saved; the fallback
            // commits anyway, and the change can be lost if that state is restored.
            try {
                fragmentTransaction.commit();
            } catch (IllegalStateException ex) {
                fragmentTransaction.commitAllowingStateLoss();
            }

        } else {
            FragmentHelper.replaceFragmentWithTag(this, R.id.container,
                    FootballMatchScheduleFragment.newInstance(type, leaugeCode, title), "SCHEDULE_FRAGMENT");
            updateNavigationIndex(getNavigationPos());
        }

    }

    /**
     * Returns false so the spinner still handles the touch and opens its list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        spinnerTouched = true;
        return false;
    }

    /**
     * Shows each row's "title" in both the closed spinner and the drop-down, using
     * spinner_dropdown_item for both.
     */
    public class MyCustomAdapter extends ArrayAdapter<HashMap<String, String>> {
        public List<HashMap<String, String>> items = new ArrayList<>();

        public MyCustomAdapter(Context context, int textViewResourceId, List<HashMap<String, String>> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call without reusing convertView; position must lie within
         * items.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mySpinner = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.text1);
            main_text.setText(items.get(position).get("title"));
            return mySpinner;
        }
    }

    public final void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            title = getIntent().getStringExtra("title");
            leaugeCode = getIntent().getStringExtra("@league");
            mNavigationPositiom = getIntent().getExtras().getInt("navigation_position");
            mSectionPosition = getIntent().getExtras().getInt("section_position");
        }
        if (ConfigManager.getInstance() != null) {
            mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPositiom);
        }

    }
}
