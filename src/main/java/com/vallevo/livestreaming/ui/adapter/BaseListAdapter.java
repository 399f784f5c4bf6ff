/*
 * Keeps a RecyclerView adapter's items in a protected ArrayList for subclasses to bind. Every
 * method that changes the list ends with notifyDataSetChanged, so the whole list is rebound after
 * each change, even a single add.
 */
package com.vallevo.livestreaming.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * 对象集的适配器基类
 * @param <M>model
 * @param <VH> ViewHolder
 */
public abstract class BaseListAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected ArrayList<M> items = new ArrayList<>();

    public BaseListAdapter() {
        setHasStableIds(true);
    }

    public void add(M item){
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * The index must lie between 0 and the current size; anything else makes ArrayList throw
     * IndexOutOfBoundsException before any refresh.
     */
    public void insert(int index,M item){
        items.add(index,item);
        notifyDataSetChanged();
    }

    public void addAll (Collection<? extends M> collection){
        // A null collection is ignored and triggers no refresh.
        if (collection != null){
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll (M... i){
        addAll(Arrays.asList(i));
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the argument; a missing element leaves the list unchanged
     * but still triggers a refresh.
     */
    public void remove(M i){
        items.remove(i);
        notifyDataSetChanged();
    }

    public M getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
