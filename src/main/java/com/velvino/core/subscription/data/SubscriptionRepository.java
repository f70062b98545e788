package com.velvino.core.subscription.data;

import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriptions the server has registered for this user. No subscription server is
 * configured for the app, so the list stays empty: the server knows of no subscription.
 */
public class SubscriptionRepository {

    private final MediatorLiveData<List<SubscriptionStatus>> mSubscriptions = new MediatorLiveData<>();

    public SubscriptionRepository() {
        mSubscriptions.setValue(new ArrayList<>());
    }

    public MediatorLiveData<List<SubscriptionStatus>> getSubscriptions() {
        return mSubscriptions;
    }
}
