// Stand-in for VistaRecyclerView by shaohui (me.shaohui.vistarecyclerview.OnItemClickListener, not served
// by Maven Central): told which row was tapped.
package me.shaohui.vistarecyclerview;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
