/*
 * Adapter for the replenishment product rows, letting the user select one product and change its
 * quantity. Each row shows image, name, price and count, and it is greyed out with its controls
 * disabled when inventory is zero or less. The row whose position equals selectedPosition is
 * marked as chosen. Tapping the icon or picture of an unselected row moves the selection and
 * redraws the whole list; the plus and minus buttons change the bean's number within its limits.
 * New selections and quantity changes of the selected row go to the OnProductSelectListener.
 */
package com.my.meiyouapp.ui.user.allocation.apply.up.apply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllotApply;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.dialog.InputEditDialog;

public class AllocationProductAdapter extends RecyclerArrayAdapter<AllotApply.ListBean> {
    /**
     * -1 means no row is selected; otherwise it is the adapter position of the last row tapped.
     */
    private int selectedPosition = -1;
    private OnProductSelectListener onProductSelectListener;
    private InputEditDialog inputEditDialog;

    public AllocationProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates layout_replenish_up.
        return new BillingHolder(parent, R.layout.layout_replenish_up);
    }

    public void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        this.onProductSelectListener = onProductSelectListener;
    }

    private class BillingHolder extends BaseViewHolder<AllotApply.ListBean> {
        ImageView productSelect = $(R.id.select_icon);
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);

        TextView productPrice = $(R.id.product_price);
        ImageView productReduce = $(R.id.product_reduce);
        TextView productNumber = $(R.id.product_number);
        ImageView productAdd = $(R.id.product_add);

        TextView authorizeStatus = $(R.id.authorize_status);
        View line = $(R.id.line);

        private BillingHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final AllotApply.ListBean bean) {
            // The divider is hidden on the last row only.
            line.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            Glide.with(getContext())
                    .load(bean.getOriginimage())
                    .apply(GlideConfig.getRecOptions())
                    .into(productPic);

            productName.setText(bean.getGoods_name());
            productPrice.setText("￥" + bean.getPrice());
            productNumber.setText("X" + bean.getNumber());

            // Zero or negative inventory greys the row out and disables its controls; otherwise
            // the normal colours and icon are restored, since holders are recycled.
            if (bean.getInventory() <= 0) {
                productSelect.setImageResource(R.mipmap.gray_select_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));

                setClickEnable(false);
            } else {
                productSelect.setImageResource(R.mipmap.normal_unselect_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));

                setClickEnable(true);
            }

            // The select flag is rewritten on every bind from selectedPosition, so after a full
            // redraw only the newly chosen row keeps it.
            if (getAdapterPosition() == selectedPosition) {
                bean.setSelect(true);
                productSelect.setImageResource(R.mipmap.red_select_icon);
            } else {
                bean.setSelect(false);
                productSelect.setImageResource(bean.getInventory() <= 0 ? R.mipmap.gray_select_icon : R.mipmap.normal_unselect_icon);
            }

            // Tapping a row that is already selected does nothing.
            productSelect.setOnClickListener(v -> {
                if (!bean.isSelect()) {
                    selectedPosition = getAdapterPosition();
                    bean.setSelect(!bean.isSelect());
                    productSelect.setImageResource(bean.isSelect() ? R.mipmap.red_select_icon : R.mipmap.normal_unselect_icon);
                    if (onProductSelectListener != null) {
                        // isNumberChange false marks a new selection rather than a quantity change.
                        onProductSelectListener.onSelect(bean, false, "0", 0, false);
                    }
                    // Rebinding every row clears the mark and flag of the previously selected row.
                    notifyDataSetChanged();
                }
            });

            // The picture behaves the same as the select icon.
            productPic.setOnClickListener(v -> {
                if (!bean.isSelect()) {
                    selectedPosition = getAdapterPosition();
                    bean.setSelect(!bean.isSelect());
                    productSelect.setImageResource(bean.isSelect() ? R.mipmap.red_select_icon : R.mipmap.normal_unselect_icon);
                    if (onProductSelectListener != null) {
                        onProductSelectListener.onSelect(bean, false, "0", 0, false);
                    }
                    notifyDataSetChanged();
                }
            });

            productAdd.setOnClickListener(v -> {
                // A max_buy_num of 0 means no per-order cap; e.g. with cap 3 and number 3 the add
                // is refused.
                if (bean.getMax_buy_num() != 0) {
                    //最大购买数量不为0
                    if (bean.getNumber() >= bean.getMax_buy_num()) {
                        ToastUtil.showToastMessage(getContext(), "亲,每次只能购买这么多噢！");
                        return;
                    }
                }

                // The number may rise only up to the inventory; e.g. with inventory 5 and number 5
                // the low-stock toast is shown.
                if (bean.getNumber() < bean.getInventory()) {
                    bean.setNumber(bean.getNumber() + 1);

                    productNumber.setText("X" + bean.getNumber());

                    // Only the selected row reports the change, with isAdd true for an increase.
                    if (bean.isSelect()) {
                        if (null != onProductSelectListener) {
                            onProductSelectListener.onSelect(bean, true, "0", 0, true);
                        }
                    }
                } else {
                    ToastUtil.showToastMessage(getContext(), "库存不足咯！");
                }
            });

            productReduce.setOnClickListener(v -> {
                // The number never drops below 1.
                if (bean.getNumber() > 1) {
                    bean.setNumber(bean.getNumber() - 1);
                    productNumber.setText("X" + bean.getNumber());

                    if (bean.isSelect()) {
                        if (null != onProductSelectListener) {
                            // isAdd false marks a decrease.
                            onProductSelectListener.onSelect(bean, true, "0", 0, false);
                        }
                    }
                } else {
                    ToastUtil.showToastMessage(getContext(), "再减就没咯！");
                }
            });

        }

        /**
         * Called on every bind, so a recycled view takes the enabled state of its new bean.
         */
        private void setClickEnable(boolean isEnable) {
            productSelect.setEnabled(isEnable);
            productPic.setEnabled(isEnable);
            productAdd.setEnabled(isEnable);
            productReduce.setEnabled(isEnable);
            productNumber.setEnabled(isEnable);
        }
    }

    public interface OnProductSelectListener {
        /**
         * type and quantity are "0" and 0 in every call this adapter makes.
         */
        void onSelect(AllotApply.ListBean bean, boolean isNumberChange, String type, int quantity, boolean isAdd);
    }
}
