/*
 * Keeps rows in its own list and serves them to a RecyclerView: subclasses create holders through
 * OnCreateViewHolder, and onBindViewHolder passes each row's item to the holder's setData. Each
 * add, remove or clear rebinds the whole list, so adding ten items to a list of five rebinds all
 * fifteen rows.
 */
package com.my.meiyouapp.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list. Every change notifies the list itself, and a tap on a row
 * reports its data position to the item click listener.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
  /**
   * Owned by the adapter; addAll copies the items in, so later changes to the caller's collection
   * are not seen.
   */
  private final List<T> mObjects = new ArrayList<>();
  private final Context mContext;
  private OnItemClickListener mItemClickListener;

  public RecyclerArrayAdapter(Context context) {
    mContext = context;
  }

  /**
   * Capital-O hook that subclasses implement; the framework's onCreateViewHolder wraps it to
   * attach the click handler.
   */
  public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
    // The listener is read at click time, so it may be set after the rows exist.
    holder.itemView.setOnClickListener(v -> {
      if (mItemClickListener != null) {
        mItemClickListener.onItemClick(holder.getDataPosition());
      }
    });
    return holder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    holder.setData(getItem(position));
  }

  @Override
  public int getItemCount() {
    return mObjects.size();
  }

  public int getCount() {
    return mObjects.size();
  }

  public T getItem(int position) {
    // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
    return mObjects.get(position);
  }

  public void add(T object) {
    mObjects.add(object);
    notifyDataSetChanged();
  }

  public void addAll(Collection<? extends T> collection) {
    mObjects.addAll(collection);
    notifyDataSetChanged();
  }

  @SafeVarargs
  public final void addAll(T... items) {
    addAll(Arrays.asList(items));
  }

  public void remove(int position) {
    // Takes an index, not an item: with T as Integer, remove(2) removes the third row.
    mObjects.remove(position);
    notifyDataSetChanged();
  }

  public void clear() {
    mObjects.clear();
    notifyDataSetChanged();
  }

  public void removeAll() {
    clear();
  }

  public Context getContext() {
    return mContext;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mItemClickListener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public interface OnItemLongClickListener {
    boolean onItemLongClick(int position);
  }
}
