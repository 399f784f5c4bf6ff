/*
 * Feeds a RecyclerView from the reply list of one feedback conversation. getItemViewType picks one
 * of two layouts by who wrote the reply, and onCreateViewHolder inflates that layout and finds its
 * three child views once. onBindViewHolder fills them for a position. The list is read from the
 * conversation on every call and never copied, so changes to it appear only after the RecyclerView
 * is told of them through the adapter's notify methods.
 */
package com.vallevo.livestreaming.ui.feedback;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.vallevo.livestreaming.R;

import java.io.File;

/**
 * Lists the replies of one feedback conversation: the user's on one side, the developers' on the
 * other. An image reply shows the picture FeedbackFragment saved under umeng/fb/image, named by
 * the reply id.
 */
class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ReplyViewHolder> {

    /**
     * User replies use view type 0 and developer replies 1; onCreateViewHolder maps each to its
     * layout.
     */
    private static final int VIEW_TYPE_USER = 0;
    private static final int VIEW_TYPE_DEV = 1;

    private final Context mContext;
    /**
     * Held by reference; every count and bind reads its current reply list.
     */
    private final Conversation mConversation;

    FeedbackAdapter(Context context, Conversation conversation) {
        mContext = context;
        mConversation = conversation;
    }

    @Override
    public int getItemViewType(int position) {
        Reply reply = mConversation.getReplyList().get(position);
        // The constant is on the left of equals, so a reply whose type is null counts as a user
        // reply.
        return Reply.TYPE_DEV_REPLY.equals(reply.type) ? VIEW_TYPE_DEV : VIEW_TYPE_USER;
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_DEV ? R.layout.ui_feedback_dev_reply_item
                : R.layout.ui_feedback_user_reply_item;
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // so the layout's params are kept.
        return new ReplyViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        Reply reply = mConversation.getReplyList().get(position);
        if (Reply.CONTENT_TYPE_IMAGE_REPLY.equals(reply.content_type)) {
            // For reply id abc the path becomes the app files directory plus
            // /umeng/fb/image/abc.jpg.
            File image = new File(mContext.getFilesDir().getAbsolutePath() + "/umeng/fb/image/",
                    reply.reply_id + ".jpg");
            // Both views are set on every bind because holders are reused: one last shown for an
            // image may now show text, and the reverse.
            holder.mTvContent.setVisibility(View.GONE);
            holder.mIvImage.setVisibility(View.VISIBLE);
            holder.mIvImage.setImageURI(Uri.fromFile(image));
        } else {
            holder.mIvImage.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mTvContent.setText(reply.content);
        }
        // The status line shows only for a user reply whose status is not STATUS_SENT. Developer
        // replies never show it, and a user reply with a null status does.
        holder.mTvStatus.setVisibility(
                Reply.STATUS_SENT.equals(reply.status) || Reply.TYPE_DEV_REPLY.equals(reply.type)
                        ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mConversation.getReplyList().size();
    }

    /**
     * Keeps the looked-up child views so binding does no findViewById.
     */
    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvContent;
        final ImageView mIvImage;
        final TextView mTvStatus;

        ReplyViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.mTvReplyContent);
            mIvImage = itemView.findViewById(R.id.mIvReplyImage);
            mTvStatus = itemView.findViewById(R.id.mTvReplyStatus);
        }
    }
}
