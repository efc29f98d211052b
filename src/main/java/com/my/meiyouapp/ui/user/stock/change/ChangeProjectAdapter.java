/*
 * Shows exchangeable products as a single-choice list in which each row's quantity can be changed
 * by plus and minus buttons or by typing a number, within the row's stock and per-purchase limit.
 * The adapter-wide selectedPosition decides which row is chosen. Tapping a row's select icon or
 * picture records its position, tells the listener, then rebinds every row so the earlier choice
 * is cleared. Quantity changes update the bean in place on every row but reach
 * OnProductSelectListener only for the selected row. Rows with no stock are greyed out and their
 * controls disabled.
 */
package com.my.meiyouapp.ui.user.stock.change;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ChangeProject;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.dialog.InputEditDialog;

public class ChangeProjectAdapter extends RecyclerArrayAdapter<ChangeProject.ExchangeProductListBean> {
    /**
     * Adapter position of the one chosen row, or -1 when none is chosen. setData rewrites each
     * bean's select flag from this field on every bind, so this value, not the bean, decides
     * selection after a rebind.
     */
    private int selectedPosition = -1;
    private OnProductSelectListener onProductSelectListener;

    ChangeProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same holder and layout whatever viewType is passed.
        return new BillingHolder(viewGroup, R.layout.layout_replenish_product);
    }

    private class BillingHolder extends BaseViewHolder<ChangeProject.ExchangeProductListBean> {
        ImageView productSelect;

        RoundedImageView productPic;
        TextView productName;
        TextView productPrice;

        ImageView productReduce;
        TextView productNumber;
        ImageView productAdd;
        TextView authorizeStatus;
        View line;

        private BillingHolder(ViewGroup parent, int res) {
            super(parent, res);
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
        public void setData(ChangeProject.ExchangeProductListBean bean) {
            // Hides the divider only under the last row: with 5 items, position 4 shows no line
            // and positions 0 to 3 do.
            line.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            Glide.with(getContext()).load(bean.getThumbimage()).apply(GlideConfig.getRecOptions()).into(productPic);
            productName.setText(bean.getGoods_name());
            productPrice.setText(String.format("￥%s", bean.getGoods_price()));
            productNumber.setText(String.format("%d", bean.getNumber()));

            // Both branches set icon, colours and enabled state because holders are reused: a row
            // with stock must not keep the grey look left by an out-of-stock row bound earlier.
            // Inventory of zero or below counts as out of stock.
            if (bean.getInventory() <= 0) {
                //库存不足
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
            // Runs after the stock branch so the red icon wins for the selected row. Writing the
            // flag back into the bean keeps bean.isSelect() in step with selectedPosition, and the
            // click handlers below rely on that flag.
            if (getAdapterPosition() == selectedPosition) {
                bean.setSelect(true);
                productSelect.setImageResource(R.mipmap.red_select_icon);
            } else {
                bean.setSelect(false);
                productSelect.setImageResource(bean.getInventory() <= 0 ? R.mipmap.gray_select_icon : R.mipmap.normal_unselect_icon);
            }

            // Typing a quantity directly. Each tap builds the dialog with this row's max buy and
            // stock limits.
            productNumber.setOnClickListener(view -> {
                inputEditDialog = new InputEditDialog(getContext(), bean.getMax_buy_num(), bean.getInventory());
                inputEditDialog.show();
                inputEditDialog.setNormalNumber(bean.getNumber());
                inputEditDialog.setOnSureListener(number -> {
                    // Zero from the dialog is ignored, leaving both the shown number and the bean
                    // unchanged.
                    if (number == 0) {
                        return;
                    }
                    productNumber.setText(String.format("%d", number));
                    // Reports the difference, not the new total: going from 4 to 7 sends type "1",
                    // number 3, isAdd true; going from 4 to 1 sends type "2", number 3, isAdd
                    // false. An equal number only rewrites the text and calls nothing.
                    if (number > bean.getNumber()) {
                        int addNumber = number - bean.getNumber();
                        bean.setNumber(number);
                        if (bean.isSelect() && onProductSelectListener != null) {
                            onProductSelectListener.onSelect(bean, true, "1", addNumber, true);
                        }
                    } else if (number < bean.getNumber()) {
                        int reduceNum = bean.getNumber() - number;
                        bean.setNumber(number);
                        if (bean.isSelect() && onProductSelectListener != null) {
                            onProductSelectListener.onSelect(bean, true, "2", reduceNum, false);
                        }
                    }
                });
            });

            // Only an unselected row reacts, so tapping the chosen row again never deselects it.
            // notifyDataSetChanged makes the previously chosen row rebind against the new
            // selectedPosition, which turns its flag and red icon off.
            productSelect.setOnClickListener(v -> {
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
            // Same behaviour as the select icon, making the picture a second tap target for
            // choosing the row.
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
                // A max_buy_num of 0 means no per-purchase cap. Otherwise a row already at the cap
                // is refused: with a cap of 5 and number 5, the tap only shows a toast.
                if (bean.getMax_buy_num() != 0) {
                    if (bean.getNumber() >= bean.getMax_buy_num()) {
                        ToastUtil.showToastMessage(getContext(), "亲,每次只能购买这么多噢！");
                        return;
                    }
                }
                // Stock is checked after the cap: with number 3 and inventory 3 the step is
                // refused with a toast. Single steps report type "0" and number 0, and only isAdd
                // gives the direction.
                if (bean.getNumber() < bean.getInventory()) {
                    bean.setNumber(bean.getNumber() + 1);
                    productNumber.setText(String.format("%d", bean.getNumber()));
                    if (bean.isSelect() && onProductSelectListener != null) {
                        onProductSelectListener.onSelect(bean, true, "0", 0, true);
                    }
                } else {
                    ToastUtil.showToastMessage(getContext(), "库存不足咯！");
                }
            });
            productReduce.setOnClickListener(v -> {
                // The minus button never takes a quantity below 1; at 1 it only shows a toast.
                if (bean.getNumber() > 1) {
                    bean.setNumber(bean.getNumber() - 1);
                    productNumber.setText(String.format("%d", bean.getNumber()));
                    if (bean.isSelect() && onProductSelectListener != null) {
                        onProductSelectListener.onSelect(bean, true, "0", 0, false);
                    }
                } else {
                    ToastUtil.showToastMessage(getContext(), "再减就没咯！");
                }
            });
        }

        /**
         * Turns all five interactive views on or off together, so an out-of-stock row accepts no
         * taps.
         */
        private void setClickEnable(boolean isEnable) {
            productSelect.setEnabled(isEnable);
            productPic.setEnabled(isEnable);
            productAdd.setEnabled(isEnable);
            productReduce.setEnabled(isEnable);
            productNumber.setEnabled(isEnable);
        }
    }

    /**
     * Holds a single listener; calling again replaces the previous one.
     */
    void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        this.onProductSelectListener = onProductSelectListener;
    }

    /**
     * Shared by every row and overwritten with each newly opened dialog, so it refers only to the
     * most recent one.
     */
    private InputEditDialog inputEditDialog;

    /**
     * In this adapter, selection taps send (false, "0", 0, false), button steps send (true, "0",
     * 0, direction) and typed changes send (true, "1" or "2", difference, direction).
     */
    public interface OnProductSelectListener {
        /**
         * 商品选择回调
         *
         * @param bean    产品
         * @param isPrice 是否为价格 false-点击选择时不刷新价格，true-点击数量增减时刷新价格
         * @param type    1-输入数量增加 2-输入数量减少 0：其他
         * @param number  输入数量增加或减少的差值
         * @param isAdd   加数量还是减数量  true:+  false:-
         */
        void onSelect(ChangeProject.ExchangeProductListBean bean, boolean isPrice, String type, int number, boolean isAdd);
    }
}
