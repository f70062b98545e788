/*
 * Builds the rows of a settings list from a list of Section objects. Each row shows a title, an
 * icon chosen by section type, an optional switch and a divider. Tapping a "darkmode" row opens a
 * theme-picker dialog; tapping any other row is passed to a SettingsItemClickListener. A theme
 * choice is stored in PreferencesManager, applied through ThemeChangeHelper or AppCompatDelegate,
 * reported to the analytics handler, and then the hosting activity is recreated. The context must
 * be an Activity, and a BaseActivity for restartActivity, and setSections must be called before
 * rows can appear.
 */
package com.velvino.core.settings.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.Section;
import com.velvino.core.theme.ThemeChangeHelper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.List;

/**
 * RecyclerView adapter that reads the shared mSections list both at bind time and at click time
 * through the holder's stored position.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsItemViewHolder> {
    /**
     * These English and Hindi title constants are used only in getSectionIconRes, to pick an icon
     * for sections of type "page" by their exact title.
     */
    private static final String TITLE_TERMS = "Terms";
    private static final String TITLE_TERMS_HINDI = "शर्तें";
    private static final String TITLE_PRIVACYPOLICY = "Privacy Policy";
    private static final String TITLE_PRIVACY_POLICY_HINDI = "प्राइवेसी पालिसी";
    private static final String TITLE_ABOUT = "About NDTV";
    private static final String TITLE_ABOUT_HINDI = "एनडीटीवी के बारे में";

    /**
     * Theme labels, indexed by dialog position. Above P there are three: 0 system, 1 night mode
     * off, 2 night mode on. At P or below there are two: 0 night mode off, 1 night mode on.
     */
    public String[] themeNames;
    private List<Section> mSections;
    private Context mContext;
    private SettingsItemClickListener mListener;
    /**
     * Handed to BaseActivity.setNavigationPos in restartActivity just before the activity is
     * recreated.
     */
    private int mNavigationPos;

    public SettingsAdapter(Context context,int mNavigationPos) {
        setHasStableIds(true);
        mContext = context;
        this.mNavigationPos = mNavigationPos;
        // Uses the same API-level split as onClick and bindSection: strictly above P means the
        // three-entry array and the three-way dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            themeNames = context.getResources().getStringArray(R.array.theme_name_after_pie);
        }else {
            themeNames = context.getResources().getStringArray(R.array.theme_name);
        }

    }


    public void setListener(SettingsItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter, so the caller must
     * trigger a refresh, and later changes to the list show up on the next bind.
     */
    public void setSections(List<Section> sections) {

        mSections = sections;
    }

    @Override
    public void onBindViewHolder(SettingsItemViewHolder holder, int position) {
        holder.bindItem(position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindSection never runs before setSections has supplied
        // data.
        return mSections != null ? mSections.size() : 0;
    }

    @Override
    public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_settings, parent, false);
        return new SettingsItemViewHolder(view);
    }

    public class SettingsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private AppCompatImageView mIcon;
        private RobotoRegularTextView mTitle;
        private SwitchCompat mToggle;
        private RelativeLayout mParent;
        private View mDivider;
        /**
         * Position captured at bind time; onClick and the last-row divider check rely on it, so it
         * is only as current as the most recent bind.
         */
        private int mCurrentPos;

        public SettingsItemViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.img_icon);
            mTitle = itemView.findViewById(R.id.txt_title);
            mToggle = itemView.findViewById(R.id.toggle);
            mParent = itemView.findViewById(R.id.container_settings_item);
            mDivider = itemView.findViewById(R.id.item_divider);
            // Only the row container listens for clicks; switch changes reach onCheckedChanged
            // through the listener set in bindSection.
            mParent.setOnClickListener(this);
        }

        public void bindItem(int position) {
            bindSection(position);
        }

        private void bindSection(int position) {
            mCurrentPos = position;
            // section.type must be non-null: equalsIgnoreCase below and the string switch in
            // getSectionIconRes both throw NullPointerException on null.
            Section section = mSections.get(mCurrentPos);
            mTitle.setText(section.getTitle());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                mIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // getSectionIconRes returns 0 for unknown types, and resource 0 leaves the image
                // view without a drawable.
                mIcon.setImageResource(getSectionIconRes(section));
            }else {
                mIcon.setImageResource(getSectionIconRes(section));
            }

            // For the dark-mode row the title becomes the theme string plus the current label. For
            // example, above P with the system flag off and night mode on, it reads "<theme>
            // (themeNames[2])". The switch stays hidden in both branches.
            if (section.type.equalsIgnoreCase("darkmode")) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    mToggle.setVisibility(View.GONE);
                    if (PreferencesManager.getInstance(mContext).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                        mTitle.setText(mContext.getString(R.string.theme) + " (" + themeNames[1] + ")");
                    }else mTitle.setText(mContext.getString(R.string.theme) + " (" + themeNames[0] + ")");
                }
                else {
                    mToggle.setVisibility(View.GONE);
                    if (PreferencesManager.getInstance(mContext).getIsSystemTheme("system_theme")) {
                        mTitle.setText(mContext.getString(R.string.theme) + " (" + themeNames[0] + ")");
                    }else if(PreferencesManager.getInstance(mContext).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                        mTitle.setText(mContext.getString(R.string.theme) + " (" + themeNames[2] + ")");
                    }else mTitle.setText(mContext.getString(R.string.theme) + " (" + themeNames[1] + ")");
                }
            }

//*************************************AUTOPLAY TOGGLE VISIBLITY****************************************//

            mToggle.setOnCheckedChangeListener(null);
            // The listener was detached just above, so on a recycled holder the setChecked calls
            // here cannot fire the old listener and flip the stored autoplay value.
            if (section.type.equalsIgnoreCase("autoplay")) {
                mToggle.setVisibility(View.VISIBLE);
                // Tag 802 routes this switch to the autoplay branch of onCheckedChanged.
                mToggle.setTag(802);
                if (PreferencesManager.getInstance(mContext).getAutoplay()){
                    mToggle.setChecked(true);
                }else {
                    mToggle.setChecked(false);
                    // When the stored value reads false, false is written back explicitly.
                    PreferencesManager.getInstance(mContext).setAutoplay(false);
                }
            }else mToggle.setVisibility(View.GONE);
            // The divider is hidden only under the final row; with 5 sections, position 4 has none
            // and positions 0 to 3 show one.
            if(mCurrentPos  == mSections.size() -1){
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }

            // Attached after the checked state is set, so binding a holder does not count as a
            // user toggle.
            mToggle.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.container_settings_item) {
                // Dark-mode rows open the three-way dialog above P and the two-way dialog
                // otherwise. Any other row goes to mListener, which must already be set through
                // setListener.
                if(mSections != null && !TextUtils.isEmpty(mSections.get(mCurrentPos).type) && mSections.get(mCurrentPos).type.equalsIgnoreCase("darkmode")){
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        showThreeWayThemeDialog(mContext);
                    }else showTwoWayThemeDialog(mContext);
                }else {
                    mListener.onItemClicked(mCurrentPos);
                }
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Tag 801 marks the dark mode toggle, 802 the autoplay toggle
            int toggleTag = (int) compoundButton.getTag();
            // The tag is unboxed to int, so a switch with no Integer tag would throw here; the
            // autoplay switch gets 802 in bindSection.
            switch (toggleTag) {
                case 801:
                    // Sends two analytics events, then sets the switch from the stored preference,
                    // shows a toast, sets the switch to b and stores b as the night-mode
                    // preference.
                    GAAnalyticsHandler.INSTANCE.darkModeOnOFF(mContext, "Dark Mode", String.valueOf(b), "dark_mode_" + b);
                    GAAnalyticsHandler.INSTANCE.pushArticleDetails(mContext,"Dark Mode",String.valueOf(b),String.valueOf(b));
                    if (PreferencesManager.getInstance(mContext).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                        mToggle.setChecked(true);
                    } else mToggle.setChecked(false);
                    Log.v("Switch State=", "" + b);

                    if (b) {
                        Toast.makeText(
                                mContext,
                                mContext.getString(R.string.night_mode),
                                Toast.LENGTH_LONG).show();
                        mToggle.setChecked(true);
                        PreferencesManager.getInstance(mContext).setNightModeSettings("NIGHT_MODE_ENABLE_v1", true);

                    } else {
                        Toast.makeText(
                                mContext,
                                mContext.getString(R.string.general_mode),
                                Toast.LENGTH_LONG).show();
                        mToggle.setChecked(false);
                        PreferencesManager.getInstance(mContext).setNightModeSettings("NIGHT_MODE_ENABLE_v1", false);
                    }
                    // After the theme is applied, the intent's extras, action, data and flags are
                    // cleared before recreate, so the recreated activity starts from a bare intent
                    // instead of the one that launched it.
                    ThemeChangeHelper.Companion.changeTheme();
                    ((Activity) mContext).getIntent().replaceExtras(new Bundle());
                    ((Activity) mContext).getIntent().setAction("");
                    ((Activity) mContext).getIntent().setData(null);
                    ((Activity) mContext).getIntent().setFlags(0);
                    ((Activity) mContext).recreate();
                    break;
                case 802:
                    // Autoplay is toggled by inverting the stored value, not by reading b: stored
                    // true becomes false, and anything else becomes true.
                    if (mContext != null && PreferencesManager.getInstance(mContext) != null &&
                            PreferencesManager.getInstance(mContext).getAutoplay()) {
                            PreferencesManager.getInstance(mContext).setAutoplay(false);
                    } else {
                            PreferencesManager.getInstance(mContext).setAutoplay(true);
                    }
                    break;
            }
        }
    }

    /**
     * Matches type exactly and case-sensitively, unlike the equalsIgnoreCase checks in
     * bindSection. A "page" section with an unlisted title, or any unlisted type, falls through to
     * 0.
     */
    private int getSectionIconRes(Section section) {
        switch (section.type) {
            case "autoplay":
                return R.drawable.ic_video_label_black_24dp;
            case "fontsize":
                return R.drawable.icn_font_size;
            case "notifications":
                return R.drawable.icn_settings_notifications;
            case "darkmode":
                return R.drawable.ic_wb_sunny_black_24dp;
            case "backgroundplay":
                return R.drawable.icn_settings_pip;
            case "feedback":
                return R.drawable.icn_settings_feedback;
            case "signin":
                return R.drawable.icn_settings_signin;
            case "subscription":
                return R.drawable.ic_credit_card;
            case "page":
                switch (section.getTitle()) {
                    case TITLE_TERMS:
                    case TITLE_TERMS_HINDI:
                        return R.drawable.icn_settings_about;
                    case TITLE_PRIVACY_POLICY_HINDI:
                    case TITLE_PRIVACYPOLICY:
                        return R.drawable.icn_settings_privacypolicy;
                    case TITLE_ABOUT:
                    case TITLE_ABOUT_HINDI:
                        return R.drawable.icn_settings_terms;
                }
        }
        return 0;
    }

    /**
     * Requires mContext to be a BaseActivity. It restores the navigation position, strips the
     * intent as in onCheckedChanged, recreates the activity and passes 0, 0 to
     * overridePendingTransition, which requests no transition animation.
     */
    private void restartActivity() {
        ((BaseActivity) mContext).setNavigationPos(mNavigationPos);
        ((Activity) mContext).getIntent().replaceExtras(new Bundle());
        ((Activity) mContext).getIntent().setAction("");
        ((Activity) mContext).getIntent().setData(null);
        ((Activity) mContext).getIntent().setFlags(0);
        ((Activity) mContext).recreate();
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    /**
     * The preselected entry is 1 when the night-mode preference is on and 0 when it is off. There
     * are no buttons: tapping an entry immediately calls onNightModeChoice.
     */
    private void showTwoWayThemeDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.choose_theme));
        builder.setSingleChoiceItems(new ArrayAdapter(context, R.layout.view_checked_textview, themeNames),
                PreferencesManager.getInstance(context).getNightModeSettings("NIGHT_MODE_ENABLE_v1") ? 1 : 0, (dialog, which) -> onNightModeChoice(context,dialog,which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both choices clear the system-theme flag and set the night-mode preference, in this order:
     * analytics, preferences, theme change, dismiss, restart. Any index other than 0 or 1 does
     * nothing and leaves the dialog open.
     */
    private void onNightModeChoice(Context context, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                trackDarkModeChange(false);
                PreferencesManager.getInstance(context).setIsSystemTheme("system_theme",false);
                PreferencesManager.getInstance(context).setNightModeSettings("NIGHT_MODE_ENABLE_v1", false);
                ThemeChangeHelper.Companion.changeTheme();
                dialog.dismiss();
                restartActivity();
                break;
            case 1:
                trackDarkModeChange(true);
                PreferencesManager.getInstance(context).setIsSystemTheme("system_theme",false);
                PreferencesManager.getInstance(context).setNightModeSettings("NIGHT_MODE_ENABLE_v1", true);
                ThemeChangeHelper.Companion.changeTheme();
                dialog.dismiss();
                restartActivity();
                break;
        }
    }

    private void showThreeWayThemeDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.choose_theme));
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.view_checked_textview, themeNames);
        // Starts at -1, but the branches below always replace it. The system-theme flag takes
        // priority over the night-mode preference, matching the title logic in bindSection.
        int checkedItemNo = -1;
        if (PreferencesManager.getInstance(context).getIsSystemTheme("system_theme"))
            checkedItemNo = 0;
        else {
            if (PreferencesManager.getInstance(context).getNightModeSettings("NIGHT_MODE_ENABLE_v1"))
                checkedItemNo = 2;
            else checkedItemNo = 1;
        }
        // Selecting an entry calls onThemeChoice at once, with the tapped index.
        builder.setSingleChoiceItems(adapter,
                checkedItemNo, (dialog, which) -> onThemeChoice(context, dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Index 0 sets the system-theme flag and leaves the night-mode preference as it was.
     * bindSection checks the system flag first, so the row label still reads themeNames[0].
     */
    private void onThemeChoice(Context context, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                PreferencesManager.getInstance(context).setIsSystemTheme("system_theme", true);
                // System-following mode is used from Q upward, and the battery-based automatic
                // mode below Q; this path sets the mode through AppCompatDelegate rather than
                // ThemeChangeHelper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                // Reports the configuration in effect when this runs, before the activity is
                // recreated.
                sendDarkModeGAForSystemTheme(context);
                dialog.dismiss();
                restartActivity();

                break;
            case 1:
                // Indices 1 and 2 mirror onNightModeChoice. They clear the system flag and store
                // night mode off or on respectively.
                trackDarkModeChange(false);
                PreferencesManager.getInstance(context).setIsSystemTheme("system_theme", false);
                PreferencesManager.getInstance(context).setNightModeSettings("NIGHT_MODE_ENABLE_v1", false);
                ThemeChangeHelper.Companion.changeTheme();
                dialog.dismiss();
                restartActivity();

                break;
            case 2:
                trackDarkModeChange(true);
                PreferencesManager.getInstance(context).setIsSystemTheme("system_theme", false);
                PreferencesManager.getInstance(context).setNightModeSettings("NIGHT_MODE_ENABLE_v1", true);
                ThemeChangeHelper.Companion.changeTheme();
                dialog.dismiss();
                restartActivity();
                break;
        }
    }

    /**
     * Sends label "dark_mode_true" or "dark_mode_false", built from the boolean.
     */
    private void trackDarkModeChange(boolean mode) {
        GAAnalyticsHandler.INSTANCE.darkModeOnOFF(mContext, "Dark Mode", String.valueOf(mode), "dark_mode_" + mode);
    }

    public void sendDarkModeGAForSystemTheme(Context context) {
        // Masking uiMode isolates the night bits. Only YES and NO send an event, both with label
        // "dark_mode_system"; UI_MODE_NIGHT_UNDEFINED sends nothing.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                GAAnalyticsHandler.INSTANCE.darkModeOnOFF(context, "Dark Mode", String.valueOf(true), "dark_mode_system");
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                GAAnalyticsHandler.INSTANCE.darkModeOnOFF(context, "Dark Mode", String.valueOf(false), "dark_mode_system");
                break;
        }
    }

    /**
     * Receives the adapter position of a tapped row whose type is not "darkmode"; the dark-mode
     * row is handled inside the adapter.
     */
    public interface SettingsItemClickListener {
        void onItemClicked(int position);
    }
}
