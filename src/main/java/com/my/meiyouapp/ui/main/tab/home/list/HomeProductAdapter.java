/*
 * Binds promotion items to product rows and decides what a tap on a row does. Each row shows the
 * image through Glide, the title, a struck-through original price, and a price and button label
 * chosen by the item's exchange type. The adapter registers itself as its own item click listener,
 * opening the product detail screen unless the item is a joined free offer.
 */
package com.my.meiyouapp.ui.main.tab.home.list;

import android.app.Activity;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallProductList;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.shopping.detail.GoodDetailActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.ToastUtil;

/**
 * 商城 - 商品列表adapter
 *
 */
public class HomeProductAdapter extends RecyclerArrayAdapter<MallProductList.PromotionListBean> implements RecyclerArrayAdapter.OnItemClickListener{

    private Activity mallActivity;
    private OnAddListener onAddListener;
    /**
     * Overwritten on every bind, so it holds only the join flag of the most recently bound row.
     */
    private String isJoin;
    public HomeProductAdapter(Activity activity) {
        super(activity);
        mallActivity = activity;
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent, R.layout.layout_mall_product);
    }

    private class ProductHolder extends BaseViewHolder<MallProductList.PromotionListBean> {
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        ImageView productPic = $(R.id.product_pic);
        TextView productAdd = $(R.id.product_add);
        TextView tv_price_old = $(R.id.tv_price_old);
        private ProductHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(MallProductList.PromotionListBean bean) {
            Glide.with(getContext()).load(bean.getImgurl()).apply(GlideConfig.getRecOptions()).into(productPic);
            productName.setText(bean.getTitle());
            tv_price_old.setText("￥"+bean.getGoods_price());
            // Sets the strike-through flag on the old price's paint, marking it as the price
            // before the promotion.
            tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Type 1 shows the promotion price with a free-claim label, type 2 the points cost
            // with a points-exchange label, and type 3 the promotion price with a buy-now label;
            // any other value leaves both views unchanged.
            switch (bean.getExchange_type()){
                case "1":
                    productPrice.setText("￥"+bean.getPromotion_price());
                    productAdd.setText("免费领取");
                    break;
                    case "2":
                        productPrice.setText(bean.getPromotion_score()+"积分");
                        productAdd.setText("积分兑换");
                        break;
                        case "3":
                            productPrice.setText("￥"+bean.getPromotion_price());
                            productAdd.setText("立即购买");
                            break;
            }
            isJoin = bean.getIs_join();
            // Only a type 1 item the user has already joined gets shape_9b_19; every other row
            // gets shape_96_19, matching the click rule below.
            if (bean.getExchange_type().equals("1") && isJoin.equals("1")){
                productAdd.setBackgroundResource(R.drawable.shape_9b_19);
            }else {
                productAdd.setBackgroundResource(R.drawable.shape_96_19);
            }
        }
    }
    public interface OnAddListener{
        void onAdd(MallProductList.PromotionListBean bean);
    }

    @Override
    public void onItemClick(int position) {
        if (getItem(position) != null){
            // A free item (type 1) that is already joined only shows a toast saying the user has
            // taken part; every other item opens its detail page by promotion id.
            if (getItem(position).getIs_join().equals("1") && getItem(position).getExchange_type().equals("1")){
                ToastUtil.showToastMessage(getContext(),"您已参与过该活动");
            }else {
                GoodDetailActivity.show(mallActivity,getItem(position).getPromotion_id());
            }
        }
    }
    public void setOnAddListener(OnAddListener addListener){
        this.onAddListener = addListener;
    }

}
