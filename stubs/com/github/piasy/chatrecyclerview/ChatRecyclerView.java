// Stand-in for ChatRecyclerView by Piasy (com.github.piasy.chatrecyclerview.ChatRecyclerView, not served by
// Maven Central): a RecyclerView for chat. After initAutoScroll, a new message scrolls the list to the
// new-message position unless the user dragged the list within the timeout; with autoScrollOnUserLeave the
// list also scrolls there once the user has left it alone for the timeout.
package com.github.piasy.chatrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ChatRecyclerView extends RecyclerView {

    private int mNewMessagePosition;
    private long mAutoScrollTimeout;
    private boolean mAutoScrollOnUserLeave;
    private long mLastUserScrollTime;
    private boolean mDragging;

    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            scrollToNewMessage();
        }
    };

    public ChatRecyclerView(Context context) {
        super(context);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initAutoScroll(int newMessagePosition, long timeout, boolean autoScrollOnUserLeave) {
        mNewMessagePosition = newMessagePosition;
        mAutoScrollTimeout = timeout;
        mAutoScrollOnUserLeave = autoScrollOnUserLeave;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    mDragging = true;
                } else if (newState == SCROLL_STATE_IDLE && mDragging) {
                    mDragging = false;
                    mLastUserScrollTime = System.currentTimeMillis();
                    if (mAutoScrollOnUserLeave) {
                        removeCallbacks(mAutoScroll);
                        postDelayed(mAutoScroll, mAutoScrollTimeout);
                    }
                }
            }
        });
    }

    /** A message was added at the new-message position. */
    public void notifyNewMessage() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyItemInserted(mNewMessagePosition);
        if (System.currentTimeMillis() - mLastUserScrollTime > mAutoScrollTimeout) {
            removeCallbacks(mAutoScroll);
            scrollToPosition(mNewMessagePosition);
        }
    }

    private void scrollToNewMessage() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(mNewMessagePosition);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoScroll);
    }
}
