/*
 * Shows the products of a replenishment order as rows with image, name, price, quantity and a
 * selection icon, and reports selection and quantity changes through OnProductSelectListener. Only
 * one row is selected at a time. Tapping the icon or picture of an in-stock row records its
 * position in selectedPosition and calls notifyDataSetChanged, and every rebind then marks that
 * row selected and clears the others. Quantity changes come from the +/- buttons or an
 * InputEditDialog and write straight into the bound bean. The listener hears about a quantity
 * change only when the row is selected, and it may be left null.
 */
package com.my.meiyouapp.ui.user.delivery.apply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.dialog.InputEditDialog;

/**
 * 代理商进货单
 */

public class DeliveryProductAdapter extends RecyclerArrayAdapter<ReplenishInfo.ListBean> {

    /**
     * Set through setOnProductSelectListener and checked for null before every callback, so an
     * adapter without a listener still updates its rows.
     */
    private OnProductSelectListener onProductSelectListener;
    /**
     * -1 matches no adapter position, so every row binds unselected until the icon or picture of
     * an in-stock row is tapped.
     */
    private int selectedPosition = -1;
    /**
     * The quantity dialog, built on every quantity tap with the max-buy and inventory values of
     * the row tapped.
     */
    private InputEditDialog inputEditDialog;

    DeliveryProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new BillingHolder(parent, R.layout.layout_replenish_product);
    }

    /**
     * Binds one ListBean per row. setData reattaches all the click listeners on each bind, and
     * they capture that bind's item, so a recycled holder always acts on the bean it currently
     * shows.
     */
    private class BillingHolder extends BaseViewHolder<ReplenishInfo.ListBean> {

        ImageView productSelect;
        RoundedImageView productPic;
        TextView productName;
        TextView productPrice;
        ImageView productReduce;
        TextView productNumber;
        ImageView productAdd;
        TextView authorizeStatus;
        View line;

        private BillingHolder(ViewGroup itemView,int layoutId) {
            super(itemView,layoutId);
            productSelect = $(R.id.select_icon);
            productPic = $(R.id.product_pic);
            productName = $(R.id.product_name);
            productPrice = $(R.id.product_price);
            productReduce = $(R.id.product_reduce);
            productNumber = $(R.id.product_number);
            productAdd = $(R.id.product_add);
            authorizeStatus = $(R.id.authorize_status);
            line = $(R.id.line);
        }

        @Override
        public void setData(final ReplenishInfo.ListBean item) {
            // The divider is hidden only on the last row. With 3 rows, position 2 equals 3 - 1, so
            // that row hides it.
            line.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            Glide.with(getContext()).load(item.getOriginimage()).apply(GlideConfig.getRecOptions()).into(productPic);
            productName.setText(item.getGoods_name());
            productPrice.setText(String.format("￥%s", item.getPrice()));
            //  产品的数量
            productNumber.setText(String.format("%d", item.getNumber()));

            // Out-of-stock rows get grey text and a grey icon. Both branches leave the controls
            // enabled, so it is the stock checks inside the click listeners that stop a tap on an
            // empty row.
            if (item.getInventory() <= 0) {   //  库存为空
                productSelect.setImageResource(R.mipmap.gray_select_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                setClickEnable(true);
            } else {
                productSelect.setImageResource(R.mipmap.normal_unselect_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                setClickEnable(true);
            }

            // Selection is rebuilt from selectedPosition on every bind, so any isSelect value set
            // before is overwritten. Out-of-stock rows stay unselected and keep the grey icon.
            if (getAdapterPosition() == selectedPosition) {
                item.setSelect(true);
                productSelect.setImageResource(R.mipmap.red_select_icon);
            } else {
                if (item.getInventory() <= 0) {
                    item.setSelect(false);
                    productSelect.setImageResource(R.mipmap.gray_select_icon);
                } else {
                    item.setSelect(false);
                    productSelect.setImageResource(R.mipmap.normal_unselect_icon);
                }
            }

            // Each tap builds a fresh dialog bounded by the row's max-buy and inventory values and
            // prefilled with the current number.
            productNumber.setOnClickListener(view -> {
                inputEditDialog = new InputEditDialog(getContext(),item.getMax_buy_num(),item.getInventory());
                inputEditDialog.show();
                inputEditDialog.setNormalNumber(item.getNumber());
                inputEditDialog.setOnSureListener(number -> {
                    // Confirming 0 is ignored, so the row's text and its number stay as they were.
                    if (number==0){
                        return;
                    }

                    productNumber.setText(String.format("%d", number));

                    // The listener gets the difference, not the new total. From 3 to 7 it gets
                    // diff 4, update "1", isAdd true. From 7 to 5 it gets diff 2, update "2",
                    // isAdd false. An unchanged number resets the text but sends no callback.
                    if (number > item.getNumber()) {
                        final int diff = number - item.getNumber();
                        item.setNumber(number);
                        if (item.isSelect() && onProductSelectListener != null)
                            onProductSelectListener.onSelect(item, true, "1", diff, true);
                    } else if (number < item.getNumber()) {
                        final int diff = item.getNumber() - number;
                        item.setNumber(number);
                        if (item.isSelect() && onProductSelectListener != null)
                            onProductSelectListener.onSelect(item, true, "2", diff, false);
                    }

                });
            });

            // Acts only on an unselected row, so tapping the selected row does nothing and
            // selection cannot be cleared here. notifyDataSetChanged rebinds every row, and the
            // rebind clears isSelect on the previously selected row.
            productSelect.setOnClickListener(v -> {
                if (item.getInventory() <= 0) {    //  库存为0
                    ToastUtil.showToastMessage(getContext(), "此商品暂无库存！");
                    return;
                }
                if (!item.isSelect()) {
                    selectedPosition = getAdapterPosition();
                    item.setSelect(!item.isSelect());
                    productSelect.setImageResource(item.isSelect() ? R.mipmap.red_select_icon
                            : R.mipmap.normal_unselect_icon);
                    if (onProductSelectListener != null)
                        onProductSelectListener.onSelect(item, false, "0", 0, false);

                    notifyDataSetChanged();
                }
            });


            // A tap on the picture follows the same path as a tap on the selection icon.
            productPic.setOnClickListener(v -> {
                if (item.getInventory() <= 0) {    //  库存为0
                    ToastUtil.showToastMessage(getContext(), "此商品暂无库存！");
                    return;
                }
                if (!item.isSelect()) {
                    selectedPosition = getAdapterPosition();
                    item.setSelect(!item.isSelect());
                    productSelect.setImageResource(item.isSelect() ? R.mipmap.red_select_icon
                            : R.mipmap.normal_unselect_icon);
                    if (onProductSelectListener != null)
                        onProductSelectListener.onSelect(item, false, "0", 0, false);

                    notifyDataSetChanged();
                }
            });

            productAdd.setOnClickListener(view -> {
                // A max_buy_num of 0 means there is no per-purchase cap. With a cap of 5, a number
                // of 5 shows the limit toast. Otherwise stock bounds the number: with inventory
                // 10, 9 becomes 10, and a further tap shows the out-of-stock toast.
                if (item.getMax_buy_num() != 0 && item.getNumber() >= item.getMax_buy_num()) {
                    ToastUtil.showToastMessage(getContext(), "亲,每次只能购买这么多噢！");
                    return;
                }

                if (item.getNumber() < item.getInventory()) {
                    item.setNumber(item.getNumber() + 1);
                    productNumber.setText(String.format("%d", item.getNumber()));

                    if (item.isSelect() && onProductSelectListener != null)
                        onProductSelectListener.onSelect(item, true, "0", 0, true);
                } else {
                    ToastUtil.showToastMessage(getContext(), "库存不足咯！");
                }
            });


            // The quantity never goes below 1. At 1 the tap only shows a toast and the listener is
            // not called.
            productReduce.setOnClickListener(view -> {
                if (item.getNumber() > 1) {
                    item.setNumber(item.getNumber() - 1);
                    productNumber.setText(String.format("%d", item.getNumber()));
                    if (item.isSelect() && onProductSelectListener != null)
                        onProductSelectListener.onSelect(item, true, "0", 0, false);
                } else {
                    ToastUtil.showToastMessage(getContext(), "再减就没咯！");
                }
            });
        }

        /**
         * Sets the enabled state of the five interactive views together.
         */
        private void setClickEnable(boolean enable){
            productSelect.setEnabled(enable);
            productPic.setEnabled(enable);
            productAdd.setEnabled(enable);
            productReduce.setEnabled(enable);
            productNumber.setEnabled(enable);
        }

    }

    void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        this.onProductSelectListener = onProductSelectListener;
    }

    public interface OnProductSelectListener {
        /**
         * isNumberChange is true for quantity changes and false for selection. update is "0" for selection
         * and +/- steps, "1" or "2" for a dialog increase or decrease. count is the dialog
         * difference, 0 otherwise, and isAdd gives the direction.
         */
        void onSelect(ReplenishInfo.ListBean item, boolean isNumberChange, String update, int count, boolean isAdd);
    }


}
