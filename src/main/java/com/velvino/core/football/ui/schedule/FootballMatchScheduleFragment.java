/*
 * Schedule screen for one league: it shows a single date between arrow buttons and hosts a
 * match-list child fragment, with the presenter driving both. initView binds the views, asks the
 * presenter for the league's dates and adds the listing fragment. When the dates arrive,
 * setDatesOnCalender picks a starting date by matchType, and setDateOnTextView shows it and makes
 * each listing child fetch matches for it. Arrow and date-picker clicks reach the presenter only
 * while online, and the presenter answers through the ScheduleView methods. mDateList and
 * selectedDateText hold the state that those clicks and the calendar dialog read.
 */
package com.velvino.core.football.ui.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.schedule.listing.FootballMatchListingFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FootballMatchScheduleFragment extends FootballBaseFragment implements View.OnClickListener,FootballMatchScheduleContract.ScheduleView {

    /**
     * Created in onCreateView and detached in onDestroyView, so it exists only while the view
     * does.
     */
    public FootballSchedulePresenter<FootballMatchScheduleContract.ScheduleView> presenter;
    private LinearLayout datePickerLayout,matchContainerLayout;
    private RelativeLayout rlCalender;
    private TextView tvDate;
    private ImageView ivDateIncrement, ivDateDecrement;
    /**
     * The list object is kept and refilled rather than replaced; the same instance goes to the
     * presenter and to the date dialog.
     */
    private List<String> mDateList = new ArrayList<>();
    private String matchType;
    private String league;
    /**
     * Raw date string from the date list, before formatDate is applied; it stays unset until
     * setDateOnTextView runs.
     */
    public String selectedDateText;
    private String title;

    public FootballMatchScheduleFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments are kept in fields and in the Bundle, so a fragment recreated through the
     * empty constructor reads them back in onCreate.
     */
    public static FootballMatchScheduleFragment newInstance(String matchType,String league,String title) {
        FootballMatchScheduleFragment fragment = new FootballMatchScheduleFragment();
        Bundle args = new Bundle();
        args.putString("matchType", matchType);
        args.putString("league", league);
        args.putString("title", title);
        fragment.matchType = matchType;
        fragment.league = league;
        fragment.title = title;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getString("matchType");
            league = getArguments().getString("league");
            title = getArguments().getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_football_match_listing, container, false);
        presenter = new FootballSchedulePresenter<>();
        presenter.onAttach(this);
        return mView;
    }

    @Override
    public void addMatchListContainer(){
        // The listing starts from whatever tvDate shows when this runs, converted by
        // formatDateForApi; commitAllowingStateLoss lets the add go through even after the state
        // has been saved.
        getChildFragmentManager().beginTransaction().add(R.id.match_list,FootballMatchListingFragment.newInstance(league,FootballSchedulePresenter.formatDateForApi(tvDate.getText().toString()))).commitAllowingStateLoss();
    }

    @Override
    public void hideContainerLayout(){
        matchContainerLayout.setVisibility(View.GONE);
        noInernetLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideNoInternetLayout(){
        matchContainerLayout.setVisibility(View.VISIBLE);
        noInernetLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        datePickerLayout = view.findViewById(R.id.ll_date_picker);
        rlCalender = view.findViewById(R.id.ll_calender);
        tvDate = view.findViewById(R.id.tv_date);
        ivDateDecrement = view.findViewById(R.id.iv_left);
        ivDateIncrement = view.findViewById(R.id.iv_right);
        mProgressBar = view.findViewById(R.id.progress_bar);
        matchContainerLayout = view.findViewById(R.id.match_container);
        noInernetLayout = view.findViewById(R.id.layout_no_internet);
        ivDateIncrement.setOnClickListener(this);
        ivDateDecrement.setOnClickListener(this);
        datePickerLayout.setOnClickListener(this);
        // The date fetch is requested before the listing child is added, and setDateOnTextView
        // reaches only listing children that are already attached.
        loadDateList();
        addMatchListContainer();
    }

    public final void loadDateList(){
        if(isNetworkConnected()){
            hideNoInternetLayout();
            // Both branches request dates by league; an id equal to "0", ignoring case, is sent as
            // the literal "0".
            if(!league.equalsIgnoreCase("0")){
                presenter.fetchDateList(league);
            }else{
                presenter.fetchDateList("0");
            }
        }else{
            hideContainerLayout();
        }
    }


    @Override
    public void loadBanner(){
        // The cast requires the host activity to be a FootballScheduleActivity; a value of -1 for
        // either navigation position skips the banner.
        if(getActivity() != null && -1 != ((FootballScheduleActivity) getActivity()).getNavigationPos() &&
                -1 != ((FootballScheduleActivity) getActivity()).getNavigationSectionPos()) {
            loadBannerAd(((FootballScheduleActivity) getActivity()).getNavigationPos(), ((FootballScheduleActivity) getActivity()).getNavigationSectionPos(),
                    "https://sports.broadcaster.example/football", false, -1, false, false, false);
        }
    }

    public final void trackScreenView(){
        if(getActivity()!=null && -1 != ((FootballScheduleActivity) getActivity()).getNavigationPos() &&
                -1 != ((FootballScheduleActivity) getActivity()).getNavigationSectionPos()){
            int naigationPosition = ((FootballScheduleActivity) getActivity()).getNavigationPos();
            int naigationSectionPosition = ((FootballScheduleActivity) getActivity()).getNavigationSectionPos();
            Navigation navigation = ConfigManager.getInstance().getNavigation(naigationPosition);
            Section section = ConfigManager.getInstance().getSection(naigationSectionPosition, naigationPosition);
            if (navigation != null && section != null){
                // The event reads "<navigation> - <section> - Schedule See All"; an empty section
                // title leaves two dashes with nothing between them.
                String event = navigation.getTitle() + " - " + (TextUtils.isEmpty(section.getTitle())?"":section.getTitle()) +
                        " - "  + "Schedule See All";
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), event, "");
            }
        }
    }

    public final void showNoNetworkToast(){
        Toast.makeText(getActivity(), getResources().getString(R.string.no_network_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // The arrows pass 1 or -1 as the step to the presenter, and an unset selectedDateText is
        // sent as an empty string.
        int id = v.getId();
        if (id == R.id.iv_right) {
            if (isNetworkConnected()){
                presenter.dateIncrementDecrementClick(mDateList,!TextUtils.isEmpty(selectedDateText)?selectedDateText:"",1);
            }else{
                showNoNetworkToast();
            }
        } else if (id == R.id.iv_left) {
            if (isNetworkConnected()){
                presenter.dateIncrementDecrementClick(mDateList,!TextUtils.isEmpty(selectedDateText)?selectedDateText:"",-1);
            }else {
                showNoNetworkToast();
            }
        } else if (id == R.id.ll_date_picker) {
            if (isNetworkConnected()){
                presenter.onCalenderClick();
            }else {
                showNoNetworkToast();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner and the screen view are refreshed on every resume, not only the first.
        loadBanner();
        trackScreenView();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Detaches the presenter before the view hierarchy goes away; onCreateView creates a
            // new one each time.
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void openCalender() {
        // Without a chosen date, the dialog is not shown.
        if (!TextUtils.isEmpty(selectedDateText)){
            SelectDateFragment selectDateFragment = SelectDateFragment.newInstnace(selectedDateText,mDateList);
            selectDateFragment.show(getChildFragmentManager(), "DatePicker");
        }
    }

    @Override
    public void showHideIncrement(boolean flag) {
        if (flag){
            ivDateIncrement.setVisibility(View.VISIBLE);
        }else {
            ivDateIncrement.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHideDecrement(boolean flag) {
        if (flag){
            ivDateDecrement.setVisibility(View.VISIBLE);
        }else {
            ivDateDecrement.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateList(String league) {
        // Stores the new league, so later listing fetches use it, then reloads that league's
        // dates.
        this.league = league;
        presenter.fetchDateList(league);
    }

    @Override
    public void setDateOnTextView(String date) {
        // Keeps the raw string for the arrows and the dialog, while the text view gets the
        // formatted form.
        selectedDateText = date;
        hideNoInternetLayout();
        tvDate.setText(FootballSchedulePresenter.formatDate(date));
        if(getChildFragmentManager() != null && getChildFragmentManager().getFragments() != null
                && getChildFragmentManager().getFragments().size() > 0){
            // Every listing child gets the raw date and the current league; with none attached,
            // nothing is fetched.
            for (int i = 0;i < getChildFragmentManager().getFragments().size();i++){
                if(getChildFragmentManager().getFragments().get(i) instanceof FootballMatchListingFragment){
                    ((FootballMatchListingFragment)getChildFragmentManager().getFragments().get(i)).fetchMatchSchedule(date,league);
                }
            }
        }
    }

    @Override
    public void setDatesOnCalender(DateList dateList) {
        showLoading(false);
        hideNoInternetLayout();
        rlCalender.setVisibility(View.VISIBLE);
        mDateList.clear();
        // dateList.getDates() must be non-null here, and it is read again below for the selection.
        mDateList.addAll(dateList.getDates());
        Date today = null;
        Date date = new Date();
        try {
            // Formatting to ddMMyyyy and parsing back drops the time and gives midnight today, so
            // a list entry for today is neither before nor after it.
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
            String currentDate = sdf.format(date);
            today = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // i walks down from the last entry while j walks up; only the recent_match branch reads i.
        int i = dateList.getDates().size() - 1;
        boolean shouldRunLoop = false,shouldRunAgain = false;
        if (today != null){
            for (int j = 0; j < dateList.getDates().size(); j++) {
                // recent_match takes the entry nearest the end that is strictly before today; with
                // entries for yesterday, today and tomorrow in that order, it picks yesterday.
                if (matchType.equalsIgnoreCase("recent_match")){
                    if (SelectDateFragment.convertStringToDate(dateList.getDates().get(i)).before(today)) {
                        setDateOnTextView(dateList.getDates().get(i));
                        shouldRunAgain = false;
                        break;
                    } else {
                        // Stays true only if no entry matched, and that triggers the forward pass
                        // below.
                        shouldRunAgain = true;
                    }
                }else if (matchType.equalsIgnoreCase("upcoming_match")){
                    // upcoming_match takes the first entry from the start that is strictly after
                    // today.
                    if (SelectDateFragment.convertStringToDate(dateList.getDates().get(j)).after(today)) {
                        setDateOnTextView(dateList.getDates().get(j));
                        shouldRunLoop = false;
                        break;
                    } else {
                        shouldRunLoop = true;
                    }
                }else{
                    // Any other matchType takes the entry on today's calendar day; if there is
                    // none, no date is set.
                    Calendar c = Calendar.getInstance();
                    Calendar c1 = Calendar.getInstance();
                    c.setTime(SelectDateFragment.convertStringToDate(dateList.getDates().get(j)));
                    c1.setTime(today);
                    boolean sameDay = c.get(Calendar.YEAR) == c1.get(Calendar.YEAR) &&
                            c.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR);
                    if (sameDay) {
                        setDateOnTextView(dateList.getDates().get(j));
                        break;
                    }
                }
                i--;
            }

            // With no later entry, upcoming_match falls back to the entry nearest the end that is
            // before today.
            if (matchType.equalsIgnoreCase("upcoming_match") && shouldRunLoop){
                int k = dateList.getDates().size() - 1;
                for (int j = 0; j < dateList.getDates().size(); j++) {
                    if (SelectDateFragment.convertStringToDate(dateList.getDates().get(k)).before(today)) {
                        setDateOnTextView(dateList.getDates().get(k));
                        break;
                    }
                    k--;
                }
            }

            // With no earlier entry, recent_match falls back to the first entry after today; an
            // entry equal to today is never picked by the recent or upcoming passes.
            if (matchType.equalsIgnoreCase("recent_match") && shouldRunAgain){
                for (int j = 0; j < dateList.getDates().size(); j++) {
                    if (SelectDateFragment.convertStringToDate(dateList.getDates().get(j)).after(today)) {
                        setDateOnTextView(dateList.getDates().get(j));
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showToastForNoMatchFound() {
        // The toast is shown only while the fragment is attached to an activity.
        if (getActivity() != null){
            Toast.makeText(getActivity(), "No match available", Toast.LENGTH_SHORT).show();
        }
    }
}
