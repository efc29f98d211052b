/*
 * Binds replenishment product rows: each row shows an item's image, name, price and quantity, and
 * lets the user select the item or change its quantity. Every change is written straight into the
 * row's ReplenishInfo.ListBean and then reported through OnProductSelectListener, one listener
 * shared by all rows. Quantity changes reach the listener only when the item is selected, while
 * selection toggles are reported whenever a listener is set. Rows whose inventory is zero or less
 * are greyed out and their controls disabled, so Android does not fire their click handlers.
 */
package com.my.meiyouapp.ui.user.replenish.apply;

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

public class ReplenishProductAdapter extends RecyclerArrayAdapter<ReplenishInfo.ListBean> {

    /**
     * Shared by all rows and may be null, so every call site checks it first.
     */
    private OnProductSelectListener onProductSelectListener;
    /**
     * Holds only the most recently opened quantity dialog; each tap on a quantity replaces it.
     */
    private InputEditDialog inputEditDialog;




    public ReplenishProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every view type.
        return new BillingHolder(parent, R.layout.layout_replenish_product);
    }

    public void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        this.onProductSelectListener = onProductSelectListener;
    }

    /**
     * Arguments as this adapter sends them: isNumberChange is false for selection toggles;
     * inputNumberStrategy is "0" for toggles and one-step plus or minus, "1" or "2" when a typed
     * quantity is larger or smaller; inputNumber is the difference for typed quantities, else 0;
     * isFromIncrease tells whether the quantity went up.
     */
    public interface OnProductSelectListener {
        /**
         * 商品选择回调
         */
        void onSelect(ReplenishInfo.ListBean bean,
                      boolean isNumberChange,
                      String inputNumberStrategy,
                      int inputNumber,
                      boolean isFromIncrease);
    }

    /**
     * Holds one row's views and wires its clicks to the bound bean each time setData runs.
     */
    private class BillingHolder extends BaseViewHolder<ReplenishInfo.ListBean> {

        ImageView productSelect;               //选择按钮
        RoundedImageView productPic;           //商品图片
        TextView productName;                  //商品名称
        TextView productPrice;                 //商品价格
        ImageView productReduce;               //减少数量
        TextView productNumber;                //商品数量
        ImageView productAdd;                  //增加数量
        TextView authorizeStatus;              //授权状态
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
        public void setData(ReplenishInfo.ListBean bean) {
            // Hides the divider under the last row by comparing adapter position with getCount().
            line.setVisibility(getAdapterPosition()== getCount()-1? View.GONE:View.VISIBLE);
            Glide.with(getContext())
                    .load(bean.getOriginimage())
                    .apply(GlideConfig.getRecOptions())
                    .into(productPic);
            productName.setText(bean.getGoods_name());
            productPrice.setText("￥"+bean.getPrice());
            productNumber.setText(""+bean.getNumber());
            // Positive inventory makes the row active and shows its selection state; otherwise the
            // row is greyed and its controls are disabled.
            if (bean.getInventory() > 0){
                productSelect.setImageResource(bean.isSelect()?R.mipmap.red_select_icon:R.mipmap.normal_unselect_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_text));
                setClickEnable(true);
            }else {
                productSelect.setImageResource(R.mipmap.gray_select_icon);
                productName.setTextColor(ContextCompat.getColor(getContext(),R.color.shallow_text));
                productPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.shallow_text));
                productNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.shallow_text));
                setClickEnable(false);
            }

            productNumber.setOnClickListener(v->{
                // The dialog is built on every tap, so it checks the max_buy_num and inventory
                // limits of the row just tapped.
                int inventory = bean.getInventory();
                int max_buy_num = bean.getMax_buy_num();
                inputEditDialog = new InputEditDialog(getContext(),max_buy_num,inventory);
                inputEditDialog.show();
                inputEditDialog.setNormalNumber(bean.getNumber());
                // A typed 0 is ignored. Otherwise the quantity is stored even when the item is not
                // selected, and the listener gets the gap: 3 to 7 sends "1", diff 4, increase
                // true; 7 to 3 sends "2", diff 4, increase false. An unchanged number updates the
                // text and sends nothing.
                inputEditDialog.setOnSureListener((number)->{
                    if (number == 0)
                        return;
                    productNumber.setText(""+number);
                    //输入数量大于当前数量
                    if (number>bean.getNumber()){
                        int diff = number-bean.getNumber();
                        bean.setNumber(number);
                        if (bean.isSelect() && onProductSelectListener != null) {
                            onProductSelectListener.onSelect(bean,true,"1",diff,true);
                        }
                    }else if (number<bean.getNumber()){
                        int diff = bean.getNumber()-number;
                        bean.setNumber(number);
                        if (bean.isSelect() && onProductSelectListener != null) {
                            onProductSelectListener.onSelect(bean,true,"2",diff,false);
                        }
                    }
                });
            });

            // Flips selection and reports it with isNumberChange false; the picture below does the
            // same, so either view toggles the row.
            productSelect.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                productSelect.setImageResource(bean.isSelect()?R.mipmap.red_select_icon:R.mipmap.normal_unselect_icon);
                if (onProductSelectListener != null) {
                    onProductSelectListener.onSelect(bean,false,"0",0,false);
                }
            });

            productPic.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                productSelect.setImageResource(bean.isSelect()?R.mipmap.red_select_icon:R.mipmap.normal_unselect_icon);
                if (onProductSelectListener != null) {
                    onProductSelectListener.onSelect(bean,false,"0",0,false);
                }
            });

            productAdd.setOnClickListener(v -> {
                //大于单次购买最多数量
                if (bean.getMax_buy_num() != 0 && bean.getNumber() >= bean.getMax_buy_num()) {
                    ToastUtil.showToastMessage(getContext(),"亲,每次只能购买这么多噢！");
                    return;
                }
                //判断剩余库存
                if (bean.getNumber() < bean.getInventory()) {
                    bean.setNumber(bean.getNumber() + 1);
                    productNumber.setText(""+bean.getNumber());
                    if (bean.isSelect() && onProductSelectListener != null) {
                        onProductSelectListener.onSelect(bean,true,"0",0,true);
                    }
                } else
                    ToastUtil.showToastMessage(getContext(),"库存不足咯！");
            });

            productReduce.setOnClickListener(v -> {
                // This button never takes the quantity below 1.
                if (bean.getNumber() > 1) {
                    bean.setNumber(bean.getNumber() - 1);
                    productNumber.setText(""+bean.getNumber());
                    if (bean.isSelect() && onProductSelectListener != null) {
                        onProductSelectListener.onSelect(bean,true,"0",0,false);
                    }
                } else {
                    ToastUtil.showToastMessage(getContext(),"再减就没咯！");
                }
            });
        }

        /**
         * Toggles the interactive views of a row; the name and price labels and the divider are
         * left as they are.
         */
        private void setClickEnable(boolean b){
            productSelect.setEnabled(b);
            productPic.setEnabled(b);
            productAdd.setEnabled(b);
            productReduce.setEnabled(b);
            productNumber.setEnabled(b);
        }


    }


}
