/*
 * View contract through which the presenter delivers the fetched candidate list.
 */
package com.velvino.core.electionNative.infographics.common;

import com.velvino.core.electionNative.infographics.base.MvpView;
import com.velvino.core.electionNative.infographics.pojo.Candidate;

import java.util.ArrayList;

public interface CommonMvpView extends MvpView {
    void updateCandidates(ArrayList<Candidate> candidates);
}
