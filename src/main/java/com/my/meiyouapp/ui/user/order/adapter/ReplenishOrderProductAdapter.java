/*
 * Fills the product rows nested inside one replenish order card. Each row shows an image, name,
 * price and quantity, plus an after-sale button whose label depends on after_sale. The button is
 * shown and clickable only for top type "2" orders in state "3". There it opens either the
 * existing refund's detail or a new refund request for that product.
 */
package com.my.meiyouapp.ui.user.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.OrderProductInfo;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.delivery.refund.DeliveryRefundActivity;
import com.my.meiyouapp.ui.user.order.refund.RefundDetailActivity;
import com.my.meiyouapp.utils.GlideConfig;

public class ReplenishOrderProductAdapter extends RecyclerArrayAdapter<OrderProductInfo> {
    /**
     * Top type, order state and order token of the parent order. They are the same for every row
     * in this adapter.
     */
    private String orderType;
    private String orderStatus;
    private String orderToken;

    public ReplenishOrderProductAdapter(Context context, String orderType, String orderStatus, String orderToken) {
        super(context);
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        this.orderToken = orderToken;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent, R.layout.layout_replenish_order_product);
    }

    private class ProductHolder extends BaseViewHolder<OrderProductInfo> {
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        TextView productNumber = $(R.id.product_number);
        View bottomLine = $(R.id.bottom_line);
        TextView orderOperate = $(R.id.order_operate);

        private ProductHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(OrderProductInfo data) {
            // The divider is hidden under the last row only; with three products, position 2 of
            // count 3 gets no line.
            bottomLine.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            Glide.with(getContext()).load(data.getOriginimage())
                    .apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner)).into(productPic);
            productName.setText(data.getGoods_name());
            // Price and quantity are shown as the raw strings from the bean, with "￥" and "×"
            // prefixed.
            productPrice.setText(String.format("￥%s", data.getGoods_price()));
            productNumber.setText(String.format("×%s", data.getNumber()));
            // after_sale 1 to 3 set the label. Any other value shows "申请退款", the layout's text.
            switch (data.getAfter_sale()) {
                case 1:
                    orderOperate.setText("退款退货中");
                    break;
                case 2:
                    orderOperate.setText("已退款退货");
                    break;
                case 3:
                    orderOperate.setText("已拒绝");
                    break;
                default:
                    orderOperate.setText("申请退款");
                    break;
            }
            // Example: top type "2", state "3" and after_sale 2 show a visible "已退款退货" button that
            // opens the refund detail. Top type "1", or any other state, hides the button whatever
            // after_sale is.
            if (orderType.equals("2") && orderStatus.equals("3")) {
                orderOperate.setVisibility(View.VISIBLE);
                orderOperate.setOnClickListener(view -> {
                    // after_sale is read from the bound item when the button is tapped. Values 1
                    // to 3 open the refund detail for this product; any other value starts a new
                    // refund for this product in this order.
                    switch (data.getAfter_sale()) {
                        case 1:
                        case 2:
                        case 3:
                            RefundDetailActivity.show(getContext(), orderToken, data.getProductid(), 1, 2);
                            break;
                        default:
                            DeliveryRefundActivity.show(getContext(), orderToken, data.getProductid());
                            break;
                    }
                });
            } else {
                // The button is both hidden and disabled, so rows outside that state take no
                // after-sale taps.
                orderOperate.setVisibility(View.GONE);
                orderOperate.setEnabled(false);
            }
        }
    }
}
