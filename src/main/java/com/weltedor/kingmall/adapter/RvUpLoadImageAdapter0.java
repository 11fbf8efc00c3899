/*
 * Shows picked media images followed by one extra cell for the upload picture. The item count is
 * the data size plus one, and the cell whose position equals the data size shows the upload_image
 * drawable. Unlike the path-marker variant, the data list holds only real images.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class RvUpLoadImageAdapter0 extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final Context context;

    public RvUpLoadImageAdapter0(Context context, @Nullable List<LocalMedia> data) {
        super(R.layout.item_rv_upload_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView iv = helper.getView(R.id.iv_image);
        // With 3 images the count is 4: positions 0 to 2 load their paths and position 3 gets the
        // upload picture. A null or empty list leaves only that single cell.
        if (getData() == null || getData().size() == 0 || getData().size() == helper.getLayoutPosition()) {
            GlideUtils.getInstance().loadPathImage(context, R.mipmap.upload_image, iv);
        } else {
            String path = item.getPath();
            GlideUtils.getInstance().loadCornerImage(context, path, SizeUtils.dp2px(2), iv);
        }
    }

    // One extra slot at the end for the "upload" placeholder
    @Override
    public int getItemCount() {
        return getData() != null ? getData().size() + 1 : 1;
    }
}
