package com.velvino.core.utils.interfaces;

import java.util.List;

/**
 * Result of a list load: the list, or the error that stopped it.
 */
public interface ListCallback<T> {

    void onSuccess(List<T> data);

    void onFailed(Throwable error);
}
