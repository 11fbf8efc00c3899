/*
 * Shows picked media for upload, loading each LocalMedia item's path as a 2 dp rounded image. An
 * item whose path is exactly upload shows the bundled upload_image drawable instead.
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

public class RvUpLoadImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final Context context;

    public RvUpLoadImageAdapter(Context context, @Nullable List<LocalMedia> data) {
        super(R.layout.item_rv_upload_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        String path = item.getPath();
        ImageView iv = helper.getView(R.id.iv_image);
        // equals is called on the path, so every item needs a non-null path. The adapter never
        // adds the upload item itself, so it appears only where the data list holds it.
        if (path.equals("upload")) {
            GlideUtils.getInstance().loadPathImage(context, R.mipmap.upload_image, iv);
        } else {
            GlideUtils.getInstance().loadCornerImage(context, path, SizeUtils.dp2px(2), iv);
        }
    }
}
