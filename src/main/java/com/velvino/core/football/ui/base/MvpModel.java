/*
 * Contract for a model that is bound to a presenter and later unbound.
 */
package com.velvino.core.football.ui.base;

public interface MvpModel<P> {

    void onAttachPresnter(P presenter);

    void detachPresenter();

}
