// Stand-in for VistaRecyclerView by shaohui (me.shaohui.vistarecyclerview.VistaRecyclerView, not served by
// Maven Central): a FrameLayout with a vertical RecyclerView and an empty view. It asks the OnMoreListener
// for more when the list is scrolled to its last item (until loadNoMore()), reports taps on rows to the
// OnItemClickListener, and shows the empty view with showEmptyView().
package me.shaohui.vistarecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VistaRecyclerView extends FrameLayout {

    private final RecyclerView mRecycler;
    private final TextView mEmpty;
    private OnMoreListener mOnMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private boolean mLoadingMore;
    private boolean mCanLoadMore = true;

    public VistaRecyclerView(Context context) {
        this(context, null);
    }

    public VistaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addView(mRecycler, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmpty = new TextView(context);
        mEmpty.setGravity(Gravity.CENTER);
        mEmpty.setVisibility(GONE);
        addView(mEmpty, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                processOnMore();
            }
        });
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        mRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mOnItemClickListener != null && detector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(child, position);
                    }
                }
                return false;
            }
        });
    }

    private void processOnMore() {
        LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
        int lastVisible = manager.findLastVisibleItemPosition() + 1;
        int total = manager.getItemCount() - 1;
        if (total - lastVisible <= 0 && !mLoadingMore && mCanLoadMore && mOnMoreListener != null) {
            mLoadingMore = true;
            mOnMoreListener.noMoreAsked(total, 0, lastVisible);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        mEmpty.setVisibility(GONE);
    }

    public void setOnMoreListener(OnMoreListener listener) {
        mOnMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** The adapter's data changed: shows the list again and allows the next load-more. */
    public void notifyDataSetChanged() {
        mLoadingMore = false;
        mCanLoadMore = true;
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            mEmpty.setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    public void showEmptyView() {
        mLoadingMore = false;
        mEmpty.setVisibility(VISIBLE);
    }

    /** There is nothing more to load; the OnMoreListener is not asked again until the data changes. */
    public void loadNoMore() {
        mCanLoadMore = false;
        mLoadingMore = false;
    }

    public RecyclerView getRecycler() {
        return mRecycler;
    }
}
