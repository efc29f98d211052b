/*
 * Lists the products for a transfer and lets the user select one row and set its quantity.
 * selectedPosition, starting at -1 for no selection, records the chosen row. Each bind sets the
 * product's select flag from it, and a selection tap rebinds every row with notifyDataSetChanged
 * so only that row shows the red icon. The minus button stops at 1, the plus button stops at the
 * purchase limit or stock, and the number dialog is given both limits. Changes are reported to
 * OnProductSelectListener only while the row is selected, and rows with no stock are greyed out
 * with their controls disabled.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllotFriend;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.dialog.InputEditDialog;

public class AllocationFriendsAdapter extends RecyclerArrayAdapter<AllotFriend.ListBean> {


    /* UI */
    private InputEditDialog inputEditDialog;

    /* Data */
    private int selectedPosition = -1;
    /**
     * Set by the activity; every call site checks it for null, so rows work with no listener.
     */
    private OnProductSelectListener onProductSelectListener;

    AllocationFriendsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillingHolder(parent, R.layout.layout_replenish_product);
    }

    void setOnProductSelectListener(OnProductSelectListener onProductSelectListener){
        this.onProductSelectListener = onProductSelectListener;
    }

    /**
     * exchangeType is "0" for selection taps and single plus or minus steps, "1" for a larger
     * number typed in the dialog and "2" for a smaller one. differentNumber is the size of the
     * dialog change and 0 otherwise, and isAdd is true only when the count went up.
     */
    public interface OnProductSelectListener{
        void onSelect(AllotFriend.ListBean selectProduct,boolean isNumberChange,String exchangeType, int differentNumber, boolean isAdd);
    }

    private class BillingHolder extends BaseViewHolder<AllotFriend.ListBean> {

        /* UI */
        ImageView productSelect;
        RoundedImageView productPic;
        TextView productName;
        TextView productPrice;
        ImageView productReduce;
        TextView productNumber;
        ImageView productAdd;
        TextView authorizeStatus;
        View line;

        private BillingHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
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
        public void setData(AllotFriend.ListBean product) {
            // The divider is hidden under the last row only.
            line.setVisibility(getAdapterPosition() == getCount()-1 ? View.GONE : View.VISIBLE);
            Glide.with(getContext()).load(product.getOriginimage()).apply(GlideConfig.getRecOptions()).into(productPic);
            productName.setText(product.getGoods_name());
            productPrice.setText(String.format("￥%s",product.getPrice()));
            productNumber.setText(String.format("%d",product.getNumber()));
            // A stock of zero or less greys the row and disables its controls, so the click
            // listeners set below do not fire for it.
            if (product.getInventory()<=0){
                productSelect.setImageResource(R.mipmap.gray_select_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(),R.color.shallow_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.shallow_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.shallow_text));
                setClickEnable(false);
            }else {
                productSelect.setImageResource(R.mipmap.normal_unselect_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_text));
                setClickEnable(true);
            }

            // The select flag is rewritten from selectedPosition on every bind, so after
            // notifyDataSetChanged only the chosen row is flagged among the rows rebound.
            if (getAdapterPosition() == selectedPosition) {
                product.setSelect(true);
                productSelect.setImageResource(R.mipmap.red_select_icon);
            }else {
                product.setSelect(false);
                productSelect.setImageResource(product.getInventory() <= 0 ? R.mipmap.gray_select_icon : R.mipmap.normal_unselect_icon);
            }


            productNumber.setOnClickListener(view -> {
                // Built on each tap with this row's max buy and stock limits.
                inputEditDialog = new InputEditDialog(getContext(),product.getMax_buy_num(),product.getInventory());
                inputEditDialog.show();
                inputEditDialog.setNormalNumber(product.getNumber());
                // A zero entry is ignored, and an unchanged number only rewrites the text; the
                // product's number is updated before the listener runs, so the listener reads the
                // new count.
                inputEditDialog.setOnSureListener(number -> {
                    if (number == 0){
                        return;
                    }
                    productNumber.setText(String.format("%d",number));
                    int diff;
                    // For example, a selected row changing from 2 to 5 reports type "1" with
                    // difference 3 and isAdd true; 5 to 2 reports type "2" with difference 3.
                    if (number > product.getNumber()) { //输入的商品数量大于原来的数量
                        diff = number - product.getNumber();
                        product.setNumber(number);
                        if (product.isSelect()) {
                            if (onProductSelectListener != null) { //选中的情况下 价格需要改变
                                onProductSelectListener.onSelect(product,true,"1",diff,true);
                            }
                        }
                    } else if (number < product.getNumber()) {//输入的商品数量小于原来的数量
                        diff = product.getNumber() - number;
                        product.setNumber(number);
                        if (product.isSelect()){ //选中的情况下 价格需要改变
                            if (onProductSelectListener != null) {
                                onProductSelectListener.onSelect(product,true,"2",diff,false);
                            }
                        }
                    }
                });
            });

            // Only an unselected row reacts: it becomes selectedPosition, the listener gets type
            // "0", and the full rebind clears the previous row's red icon; tapping the selected
            // row again does not deselect it.
            productSelect.setOnClickListener(view -> {
                if (!product.isSelect()) {
                    selectedPosition = getAdapterPosition();
                    product.setSelect(!product.isSelect());
                    productSelect.setImageResource(product.isSelect() ? R.mipmap.red_select_icon : R.mipmap.normal_unselect_icon);
                    if (onProductSelectListener != null){
                        onProductSelectListener.onSelect(product,false,"0",0,false);
                    }
                    notifyDataSetChanged();
                }
            });

            // The product image selects the row the same way as the select icon.
            productPic.setOnClickListener(view -> {
                if (!product.isSelect()) {
                    selectedPosition = getAdapterPosition();
                    product.setSelect(!product.isSelect());
                    productSelect.setImageResource(product.isSelect() ? R.mipmap.red_select_icon :R.mipmap.normal_unselect_icon);
                    if (onProductSelectListener != null){
                        onProductSelectListener.onSelect(product,false,"0",0,false);
                    }
                    notifyDataSetChanged();
                }
            });

            productAdd.setOnClickListener(view -> {

                //限购量不为0 且数量达到限购量时 不能再加了
                if (product.getMax_buy_num() != 0 && product.getNumber() >= product.getMax_buy_num()){
                    ToastUtil.showToastMessage(getContext(),"亲,每次只能购买这么多噢！");
                }else if (product.getNumber() < product.getInventory()) { //数量小于库存时可以加
                    product.setNumber(product.getNumber() + 1);
                    productNumber.setText(String.format("%d", product.getNumber()));
                    if (product.isSelect()) {
                        if (onProductSelectListener != null) {
                            onProductSelectListener.onSelect(product,true,"0",0,true);
                        }
                    }
                } else { //库存不足则不能加了
                    ToastUtil.showToastMessage(getContext(),"库存不足咯！");
                }


            });

            productReduce.setOnClickListener(view -> {
                // The count never drops below 1 from this button.
                if (product.getNumber() > 1) {
                    product.setNumber(product.getNumber() - 1);
                    productNumber.setText(String.format("%d", product.getNumber()));
                    if (product.isSelect()) {
                        if (onProductSelectListener != null) {
                            onProductSelectListener.onSelect(product,true,"0",0,false);
                        }
                    }
                } else {
                    ToastUtil.showToastMessage(getContext(),"再减就没咯！");
                }
            });
        }

        /**
         * Enables or disables all five interactive views of the row together.
         */
        private void setClickEnable(boolean clickable){
            productSelect.setEnabled(clickable);
            productPic.setEnabled(clickable);
            productAdd.setEnabled(clickable);
            productReduce.setEnabled(clickable);
            productNumber.setEnabled(clickable);
        }
    }

}
