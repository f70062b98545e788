package unnamed;

import com.velvino.core.electionNative.candidate.CandidateDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * The winning-candidates screen as its presenter sees it: the seats to show, errors, progress,
 * and the states it can be filtered by.
 */
public interface StateFilterParamsListener {
    void onStateFilterParamsAvailable(ArrayList<String> filterParams);

    void showError(String message);

    void showProgress(boolean visible);

    void updateAllSeats(List<CandidateDetailData> data);
}
