/*
 * Renders product reviews: the reviewer's avatar and name, timestamps, spec, text and the review's
 * pictures. A single picture shows in one rounded ImageView, while any other count fills a nested
 * three-column grid with its own CommentsListImageAdapter. Tapping a picture opens
 * PhotoBrowserActivity with the URL array under "imageUrls" and the tapped URL under
 * "curImageUrl".
 */
package com.weltedor.kingmall.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.GoodCommentsBean;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.view.photocheck.PhotoBrowserActivity;

public class CommentsListAdapter extends BaseQuickAdapter<GoodCommentsBean.DataBean, BaseViewHolder> {
    public CommentsListAdapter() {
        super(R.layout.item_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodCommentsBean.DataBean item) {
        ImageView ivHead = holder.getView(R.id.iv_user_head);
        GlideUtils.getInstance().loadNormalImage(mContext, item.getUserPhoto(), ivHead);
        holder.setText(R.id.tv_user_name, "" + item.getUserName());
        holder.setText(R.id.tv_time, "" + item.getCommentTime());
        holder.setText(R.id.tv_goods_info, "" + item.getGoodsSpec());
        holder.setText(R.id.tv_buy_time, "" + item.getBuyTime());
        holder.setText(R.id.tv_content, "" + item.getCommentContent());

        ImageView ivImage = holder.getView(R.id.iv_image);
        RecyclerView rvImage = holder.getView(R.id.rv_image);

        // With null images both image views are hidden, so a recycled row keeps no previous
        // review's pictures.
        if (item.getImgs()!=null) {
            // Exactly one image takes the single-view path. Any other size, including zero, takes
            // the grid path with whatever entries exist.
            if (item.getImgs().size()==1){
                rvImage.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                // Loaded through the application context rather than the row's context, with a
                // corner value of 7 passed straight to the helper.
                GlideUtils.getInstance().loadCornerImage(MyApplication.mContext,
                        item.getImgs().get(0).getImg(), 7,
                        ivImage);
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The browser gets a one-element array, so it has no other image to swipe
                        // to.
                        intent.putExtra("imageUrls", new String[]{item.getImgs().get(0).getImg()});
                        intent.putExtra("curImageUrl", item.getImgs().get(0).getImg());
                        intent.setClass(mContext, PhotoBrowserActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }else{
                rvImage.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                // A new inner adapter and layout manager are created on every bind, so a recycled
                // row never shares grid state with the previous review.
                CommentsListImageAdapter adapter = new CommentsListImageAdapter();
                rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvImage.setAdapter(adapter);
                adapter.setNewData(item.getImgs());
                // URLs are copied once per bind into a final array that the click listener
                // captures. A tap at grid position 2 opens images[2] as the current picture.
                final String[] images = new String[item.getImgs().size()];
                for (int i = 0; i < item.getImgs().size(); i++) {
                    images[i] = item.getImgs().get(i).getImg();
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("imageUrls", images);
                        intent.putExtra("curImageUrl", images[position]);
                        intent.setClass(mContext, PhotoBrowserActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            rvImage.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
        }
    }
}
