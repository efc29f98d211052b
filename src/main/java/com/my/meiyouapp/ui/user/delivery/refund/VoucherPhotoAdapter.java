/*
 * Shows the chosen voucher photos as thumbnails, each with a delete button that removes that photo
 * from the adapter's own list. Every row is a PhotoHolder inflated from layout_voucher_photo, and
 * setData loads the photo path with Glide using the shared default options.
 */
package com.my.meiyouapp.ui.user.delivery.refund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lz.selectphoto.bean.PhotoInfo;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;

public class VoucherPhotoAdapter extends RecyclerArrayAdapter<PhotoInfo> {
    public VoucherPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(parent, R.layout.layout_voucher_photo);
    }

    private class PhotoHolder extends BaseViewHolder<PhotoInfo> {
        ImageView voucherPhoto;
        ImageView photoDelete;

        private PhotoHolder(ViewGroup parent, int res) {
            super(parent, res);
            voucherPhoto = $(R.id.voucher_photo);
            photoDelete = $(R.id.voucher_photo_delete);
        }

        @Override
        public void setData(final PhotoInfo photoInfo) {
            Glide.with(getContext())
                    .load(photoInfo.getPhotoPath())
                    .apply(GlideConfig.getDefaultOptions())
                    .into(voucherPhoto);
            // The listener is set again on every bind, so a recycled holder does not keep acting
            // on the photo it showed before.
            photoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than at bind, because earlier
                    // removals shift the items and an index saved at bind would go stale.
                    remove(getAdapterPosition());
                }
            });
        }
    }
}
