package com.velvino.core.ui.comments.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.UserInfo;
import com.velvino.core.databinding.CommentsLayoutBinding;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.adapters.CommentsPagerAdapter;
import com.velvino.core.ui.comments.io.CommentConnectionManager;
import com.velvino.core.utils.UiUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A story's comments screen: the comments sorted three ways (newest, oldest, most liked) and a
 * box to write one. Sending asks how to sign in (LoginDialogueFragment), which then posts the
 * comment for the signed-in user to the "PostComment" service.
 */
public class CommentsFragment extends BaseFragment {

    private static final ExecutorService POSTER = Executors.newSingleThreadExecutor();
    /** The story whose comments are open; a comment posted after sign-in goes to it. */
    private Bundle sStory = new Bundle();
    /** The story of the comments screen shown last; the sign-in dialog posts through a new CommentsFragment. */
    private static Bundle sPostStory = new Bundle();

    private CommentsLayoutBinding mBinding;

    /** The story's CONTENT_URL, STORYWEB_URL, CONTENT_TITLE, NEWS_ID, NEWS_CATEGORY and IDENTIFIER. */
    public static CommentsFragment newInstance(Bundle story) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(story);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sStory = new Bundle(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CommentsLayoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.commentsHeader.setText(sStory.getString("CONTENT_TITLE"));
        mBinding.commentsListView.setVisibility(View.GONE);
        mBinding.emptyView.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);
        ViewPager2 pager = view.findViewById(R.id.comments_pager);
        pager.setAdapter(new CommentsPagerAdapter(getChildFragmentManager(), getLifecycle(), new Bundle(sStory)));
        BaseCommentsDialog.commentInput = mBinding.commentText;
        mBinding.menuEditComment.setOnClickListener(v -> onSendClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        sPostStory = sStory;
        BaseCommentsDialog.commentInput = mBinding.commentText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (BaseCommentsDialog.commentInput == mBinding.commentText) {
            BaseCommentsDialog.commentInput = null;
        }
        mBinding = null;
    }

    private void onSendClicked() {
        if (TextUtils.isEmpty(mBinding.commentText.getText().toString().trim())) {
            UiUtil.showToastS(getString(R.string.comment_empty_msg));
            return;
        }
        new LoginDialogueFragment().show(getParentFragmentManager(), LoginDialogueFragment.class.getName());
    }

    /**
     * Posts the written comment for the user as the comments list posts it (off the main
     * thread), and tells how it went.
     */
    public void postComment(UserInfo user) {
        String url = ConfigManager.getInstance().getCustomApiUrl("PostComment");
        if (user == null || TextUtils.isEmpty(url) || BaseCommentsDialog.commentInput == null) {
            return;
        }
        CommentsListFragment poster = (CommentsListFragment) CommentsListFragment.Companion.newInstance(new Bundle(sPostStory));
        poster.readArguments();
        Handler mainThread = new Handler(Looper.getMainLooper());
        POSTER.execute(() -> {
            String reply = poster.postComment(url, user.uid, new CommentConnectionManager());
            mainThread.post(() -> {
                UiUtil.showToastS(NdtvApplication.getApplication().getString(reply != null
                        ? R.string.comment_posted_msg : R.string.comment_post_failed_msg));
                if (reply != null && BaseCommentsDialog.commentInput != null) {
                    BaseCommentsDialog.commentInput.setText("");
                }
            });
        });
    }
}
