/*
 * Builds one order-evaluation row per purchased item: the product image, a rating bar, a comment
 * box and a three-column grid of picked images. Rating changes, comment edits and picture-picker
 * taps are reported to the GoodsEvaluateChange callback given to the constructor. Each report is
 * keyed by the row's adapter position, read at event time, so a recycled view reports the row it
 * currently shows.
 */
package com.weltedor.kingmall.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.EvaluateBean;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.PictureSelectUtils;
import com.weltedor.kingmall.utils.RatingBar;

import java.util.List;

/*
* 订单评价适配器
* */
public class RvEvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {
    /**
     * Held as an Activity and passed both to the picture picker and to the image loaders.
     */
    private final Activity context;
    private final GoodsEvaluateChange goodsEvaluateChange;

    public RvEvaluateAdapter(Activity context, @Nullable List<EvaluateBean> data, GoodsEvaluateChange goodsEvaluateChange) {
        super(R.layout.item_rv_order_evaluate, data);
        this.context = context;
        this.goodsEvaluateChange = goodsEvaluateChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluateBean item) {
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        RatingBar ratingBar = helper.getView(R.id.rb_goods);
        EditText editText = helper.getView(R.id.et_content);
        RecyclerView rvUploadImage = helper.getView(R.id.rv_upload_image);
        GlideUtils.getInstance().loadCornerImage(context, item.getImageUrl(), SizeUtils.dp2px(5), ivGoodsImage);
        //评分选择监听
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float rating is widened to the interface's double score.
                goodsEvaluateChange.ratingChange(helper.getAdapterPosition(), ratingCount);
            }
        });
        //选择图片监听
        helper.getView(R.id.iv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened with the item's own local media list, and imageChange is
                // called right after that call returns.
                PictureSelectUtils.openMultiplePicture(context, item.getLocalMediaList(), 6, false, 0, 0, 188);
                goodsEvaluateChange.imageChange(helper.getAdapterPosition());
            }
        });
        //编辑评论内容监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The whole current text is reported after each edit, so the owner receives the
                // full comment and not just the changed part.
                goodsEvaluateChange.evaluateChange(helper.getAdapterPosition(), content);
            }
        });

        // The grid adapter is built on the item's local media list, so the grid shows whatever
        // that list holds at bind time.
        RvUpLoadImageAdapter mAdapter = new RvUpLoadImageAdapter(context, item.getLocalMediaList());
        rvUploadImage.setLayoutManager(new GridLayoutManager(context, 3));
        rvUploadImage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Callback that the owner implements to keep per-item evaluation state; each position it
     * receives is an adapter position in this list.
     */
    public interface GoodsEvaluateChange {
        void ratingChange(int position, double score);

        void evaluateChange(int position, String evaluate);

        void imageChange(int position);
    }
}
