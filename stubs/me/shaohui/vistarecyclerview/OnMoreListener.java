// Stand-in for VistaRecyclerView by shaohui (me.shaohui.vistarecyclerview.OnMoreListener, not served by
// Maven Central): asked for more items when the list is scrolled near its end.
package me.shaohui.vistarecyclerview;

public interface OnMoreListener {

    void noMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
