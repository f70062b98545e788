/*
 * Immutable holder of a commenter's id, first and last name, email and picture URI, set once in
 * the constructor and only read through getters.
 */
package com.velvino.core.ui.comments.io;

import android.net.Uri;

/**
 * A Facebook commenter's profile, as the Graph API returns it.
 */
public class User {

    private final String mId;
    private final String mFirstName;
    private final String mLastName;
    private final String mEmail;
    /**
     * Null when the profile reply had no picture URL, as toUser builds it.
     */
    private final Uri mPicture;

    public User(String id, String firstName, String lastName, String email, Uri picture) {
        mId = id;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        mPicture = picture;
    }

    public String getId() {
        return mId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public Uri getPicture() {
        return mPicture;
    }
}
