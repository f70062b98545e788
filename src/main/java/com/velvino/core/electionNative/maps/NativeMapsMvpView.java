package com.velvino.core.electionNative.maps;

import com.velvino.core.electionNative.infographics.base.MvpView;
import com.velvino.core.electionNative.maps.pojo.State;

import java.util.List;
import java.util.Map;

/**
 * A seat map as its presenter sees it: the constituencies' leads, the party colours and the
 * states to choose from.
 */
public interface NativeMapsMvpView extends MvpView {
    void setMapData(String timestamp, List<MapConstituency> constituencies);

    void setPartyColorMap(Map<String, NativeMapsPresenter.PartyColor> partyColorMap);

    void setStates(List<State> states);
}
