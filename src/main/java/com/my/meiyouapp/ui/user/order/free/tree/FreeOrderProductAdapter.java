/*
 * Lists the products of one order, with image, name, price, quantity and an action button per row.
 * The order status and after-sale state given to the constructor apply to every row. They choose
 * the button label and decide whether a tap opens the refund detail screen or starts a new refund
 * request. Only statuses "2", "3" and "6" show the button; every other status hides and disables
 * it.
 */
package com.my.meiyouapp.ui.user.order.free.tree;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.order.free.refund.FreeRefundActivity;
import com.my.meiyouapp.ui.user.order.free.refund.FreeRefundDetailActivity;
import com.my.meiyouapp.utils.GlideConfig;

/**
 * 订单商品信息
 */

public class FreeOrderProductAdapter extends RecyclerArrayAdapter<MallOrder.ListBean.ExtListBean> {
    /**
     * Used only to launch the refund request screen; the detail screen is opened from the holder's
     * context instead.
     */
    private Activity activity;
    private String orderStatus;
    /**
     * afterOrder values 1, 2 and 3 choose the detail screen; any other value, including 0, leads
     * to a new refund request.
     */
    private int afterOrder;
    /**
     * Forwarded unchanged to FreeRefundActivity.
     */
    private String orderAmount;

    FreeOrderProductAdapter(Activity activity, Context context, String orderStatus, int afterOrder, String orderAmount) {
        super(context);
        this.activity = activity;
        this.orderStatus = orderStatus;
        this.afterOrder = afterOrder;
        this.orderAmount = orderAmount;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent, R.layout.layout_replenish_order_product);
    }

    private class ProductHolder extends BaseViewHolder<MallOrder.ListBean.ExtListBean> {
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        TextView productNumber = $(R.id.product_number);
        TextView orderOperate = $(R.id.order_operate);
        View bottomLine = $(R.id.bottom_line);

        private ProductHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public void setData(MallOrder.ListBean.ExtListBean extListBean) {
            // The divider is hidden under the last row only. In a three-item list, positions 0 and
            // 1 show it and position 2 (getCount() - 1) does not.
            bottomLine.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            Glide.with(getContext()).load(extListBean.getOriginimage()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner)).into(productPic);
            productName.setText(extListBean.getGoods_name());
            // For example, a price of 9.90 displays as ￥9.90, and a number of 2 displays as ×2.
            productPrice.setText(String.format("￥%s", extListBean.getGoods_price()));
            productNumber.setText(String.format("×%s", extListBean.getNumber()));
            // orderStatus is compared with equals, so it must be non-null. The default label is
            // set first, then replaced when afterOrder is 1, 2 or 3. For example, status "2" with
            // afterOrder 1 shows 退款中, while afterOrder 0 keeps 退款.
            if (orderStatus.equals("2")) {
                orderOperate.setText("退款");
                switch (afterOrder) {
                    case 1:
                        orderOperate.setText("退款中");
                        break;
                    case 2:
                        orderOperate.setText("退款成功");
                        break;
                    case 3:
                        orderOperate.setText("已拒绝");
                        break;
                    default:
                        break;
                }
            } else if (orderStatus.equals("3")) {
                orderOperate.setText("申请退货");
                switch (afterOrder) {
                    case 1:
                        orderOperate.setText("退款退货中");
                        break;
                    case 2:
                        orderOperate.setText("退款成功");
                        break;
                    case 3:
                        orderOperate.setText("已拒绝");
                        break;
                    default:
                        break;
                }
            } else if (orderStatus.equals("6")) {
                orderOperate.setText("申请退货");
                switch (afterOrder) {
                    case 1:
                        orderOperate.setText("退款退货中");
                        break;
                    case 2:
                        orderOperate.setText("退款成功");
                        break;
                    case 3:
                        orderOperate.setText("已拒绝");
                        break;
                    default:
                        break;
                }
            }
            // The listener is reattached on every bind because holders are reused. It captures
            // this row's extListBean, so a tap acts on the product currently shown.
            if (orderStatus.equals("2") || orderStatus.equals("3") || orderStatus.equals("6")) {
                orderOperate.setVisibility(View.VISIBLE);
                orderOperate.setOnClickListener(v -> {
                    if (afterOrder == 1 || afterOrder == 2 || afterOrder == 3) {
                        // 已有售后记录时查看详情
                        FreeRefundDetailActivity.show(getContext(), extListBean.getOrdertokenX(), extListBean.getProductid());
                    } else {
                        // A new request starts from the stored activity and carries the order
                        // token, order status, order amount and the whole product bean.
                        FreeRefundActivity.show(activity, extListBean.getOrdertokenX(), orderStatus, orderAmount, extListBean);
                    }
                });
            } else {
                // orderStatus is fixed for the adapter, so every row of this order takes this
                // branch together.
                orderOperate.setVisibility(View.GONE);
                orderOperate.setEnabled(false);
            }
        }
    }
}
