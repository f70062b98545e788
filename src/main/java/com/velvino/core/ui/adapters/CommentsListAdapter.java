/*
 * Backs an expandable list with the Comments object shared with the fragment. Every count and row
 * is read from that object's list on each call rather than from a copy, so items the fragment adds
 * show up after notifyDataSetChanged. Group rows come in two view types by parity, and reply rows
 * are the children of the odd groups. Vote counts and selected buttons are filled through
 * CommentUtil, which calls back onFetch or onFetchChild with the holder it was given.
 */
package com.velvino.core.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.CommentsItem;
import com.velvino.core.config.model.Reply;
import com.velvino.core.databinding.CommentListItemBinding;
import com.velvino.core.databinding.CommentNameItemBinding;
import com.velvino.core.databinding.CommentReplyItemBinding;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.comments.util.CommentUtil;

import java.util.Collections;
import java.util.List;

/**
 * A story's comments: each comment takes two groups, its author row (even position) and its
 * text with the vote buttons (odd position), whose children are the replies. Votes and reports
 * go to the listener with the group position (comment index = position / 2); a button the reader
 * has voted with is shown selected.
 */
public class CommentsListAdapter extends BaseExpandableListAdapter implements CommentUtil.IsCommentLikedInterface {

    /** The group position of the comment being replied to; 999 while none is. */
    public int replyPosition = 999;

    /**
     * The activity supplies the inflater, the plural resources and the Glide context.
     */
    private final Activity mActivity;
    private final Comments mComments;
    private final BaseFragment.CommentsLikeDislikeClickListener mListener;

    public CommentsListAdapter(Activity activity, Comments comments, BaseFragment.CommentsLikeDislikeClickListener listener) {
        mActivity = activity;
        mComments = comments;
        mListener = listener;
    }

    /** The holder of a comment's (or a reply's) text and vote buttons. */
    public static class CommentGroupHolder {
        public final TextView comment;
        public final ImageView likeBtn;
        public final ImageView dislikeBtn;
        public final TextView likeCount;
        public final TextView dislikeCount;

        CommentGroupHolder(TextView comment, ImageView likeBtn, ImageView dislikeBtn, TextView likeCount, TextView dislikeCount) {
            this.comment = comment;
            this.likeBtn = likeBtn;
            this.dislikeBtn = dislikeBtn;
            this.likeCount = likeCount;
            this.dislikeCount = dislikeCount;
        }
    }

    /** A later page: the fragment has already added its comments to the shared list. */
    public void addCommentItemsToList(Comments comments) {
        // Only redraws; rows are read from mComments, the list the fragment has already extended.
        notifyDataSetChanged();
    }

    /**
     * A null Comments or a null list reads as empty, so every count becomes 0 instead of failing.
     */
    private List<CommentsItem> items() {
        return mComments == null || mComments.getCommentsItemsList() == null ? Collections.emptyList()
                : mComments.getCommentsItemsList();
    }

    private List<Reply> replies(int groupPosition) {
        // Only odd groups carry replies; even author rows get an empty list. Group 5 gives the
        // replies of comment 2, and group 4 gives none.
        List<Reply> replies = groupPosition % 2 == 1 ? items().get(groupPosition / 2).replyItems : null;
        return replies == null ? Collections.emptyList() : replies;
    }

    @Override
    public int getGroupCount() {
        // Two groups per comment: three comments give six groups, positions 0 to 5.
        return items().size() * 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return replies(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Both groups of a comment return the same item, e.g. positions 4 and 5 both give comment
        // 2.
        return items().get(groupPosition / 2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return replies(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; hasStableIds returning false keeps the list from relying on them
        // across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        // Two group types, author row and text row, matching the parity returned by getGroupType.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return groupPosition % 2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both row kinds start from the comment at half the position.
        CommentsItem item = items().get(groupPosition / 2);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (groupPosition % 2 == 0) {
            CommentNameItemBinding name = CommentNameItemBinding.inflate(inflater, parent, false);
            name.name.setText(item.name);
            name.time.setText(item.created);
            loadAvatar(item.profile_image, name.roundImage);
            // A report carries the even position of the author row, e.g. 4 for comment 2.
            name.more.setOnClickListener(v -> mListener.onReportClick(groupPosition));
            return name.getRoot();
        }
        CommentListItemBinding body = CommentListItemBinding.inflate(inflater, parent, false);
        CommentGroupHolder holder = new CommentGroupHolder(body.comment, body.likeBtn, body.dislikeBtn, body.likeCount, body.dislikeCount);
        body.comment.setText(item.comment);
        // Null replies count as zero, so the plural text still gets a number.
        int replyCount = item.replyItems == null ? 0 : item.replyItems.size();
        // The count picks the plural form and also fills its placeholder.
        body.replies.setText(mActivity.getResources().getQuantityString(R.plurals.comment_replies, replyCount, replyCount));
        // Tapping the reply count records this odd group position as the one being replied to.
        body.replies.setOnClickListener(v -> replyPosition = groupPosition);
        // Votes carry the odd position of the text row, e.g. 5 for comment 2.
        body.likeBtn.setOnClickListener(v -> mListener.onLikeClick(groupPosition));
        body.dislikeBtn.setOnClickListener(v -> mListener.onDisLikeClick(groupPosition));
        // The adapter is passed as the callback; onFetch fills the holder's counts and button
        // states.
        CommentUtil.isCommentLiked(item, holder, this);
        return body.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child position indexes the reply list of this odd group.
        Reply reply = replies(groupPosition).get(childPosition);
        CommentReplyItemBinding row = CommentReplyItemBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        row.name.setText(reply.name);
        row.time.setText(reply.created);
        loadAvatar(reply.profile_image, row.roundImage);
        row.comment.setText(reply.comment);
        // Reply votes carry both the group and the reply position.
        row.likeBtn.setOnClickListener(v -> mListener.onChildLikeClick(groupPosition, childPosition));
        row.dislikeBtn.setOnClickListener(v -> mListener.onChildDisLikeClick(groupPosition, childPosition));
        CommentUtil.isChildCommentLiked(reply, new CommentGroupHolder(row.comment, row.likeBtn, row.dislikeBtn,
                row.likeCount, row.dislikeCount), this);
        return row.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The rows themselves are not selectable; only their buttons react to taps.
        return false;
    }

    @Override
    public void onFetch(CommentsItem comment, CommentGroupHolder viewHolder) {
        // A null comment leaves the counts and buttons as inflated.
        if (comment != null) {
            showVotes(viewHolder, comment.likes, comment.dislikes, comment.liked, comment.disliked);
        }
    }

    @Override
    public void onFetchChild(Reply reply, CommentGroupHolder viewHolder) {
        if (reply != null) {
            showVotes(viewHolder, reply.likes, reply.dislikes, reply.liked, reply.disliked);
        }
    }

    /**
     * Counts are shown as text, and each button's selected state follows the reader's vote.
     */
    private static void showVotes(CommentGroupHolder holder, int likes, int dislikes, boolean liked, boolean disliked) {
        holder.likeCount.setText(String.valueOf(likes));
        holder.dislikeCount.setText(String.valueOf(dislikes));
        holder.likeBtn.setSelected(liked);
        holder.dislikeBtn.setSelected(disliked);
    }

    private void loadAvatar(String url, ImageView view) {
        // A null or empty URL skips loading and keeps the layout's image; otherwise the
        // placeholder shows until Glide has the avatar.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mActivity).load(url).placeholder(R.drawable.ic_place_holder).into(view);
        }
    }
}
