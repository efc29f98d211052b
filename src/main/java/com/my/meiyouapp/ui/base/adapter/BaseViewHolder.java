package com.my.meiyouapp.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that inflates its own layout. Subclasses find their views with $ and fill them in
 * setData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

  public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
    super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
  }

  public void setData(M data) {
  }

  protected <V extends View> V $(@IdRes int id) {
    return itemView.findViewById(id);
  }

  public Context getContext() {
    return itemView.getContext();
  }

  /**
   * The list has no header rows, so the data index is the adapter position.
   */
  public int getDataPosition() {
    return getAdapterPosition();
  }
}
