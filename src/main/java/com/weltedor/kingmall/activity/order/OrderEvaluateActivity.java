/*
 * Lets the user rate and review each goods item of one order and give the shop a star score, then
 * posts everything in one request. initView builds one EvaluateBean per goods item and a parallel
 * image list in localMediaListList. The adapter callbacks edit those beans, and onActivityResult
 * swaps in picked images for the item recorded in selPosition. submit flattens all images into one
 * file list and sends per-item scores, text and image counts as a JSON string.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.RvEvaluateAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.EvaluateBean;
import com.weltedor.kingmall.bean.GoodsComment;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PictureSelectUtils;
import com.weltedor.kingmall.utils.RatingBar;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateActivity extends BaseActivity {

    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.rv_order_evaluate)
    RecyclerView rvOrderEvaluate;
    @IntentData
    private OrderBean.DataBean bean;
    private RvEvaluateAdapter evaluateAdapter;
    /**
     * Index of the item whose image picker was opened last; -1 until imageChange sets it.
     */
    private int selPosition = -1;
    /**
     * One image list per goods item in goodslist order; index i matches evaluateBeanList index i
     * and starts out as the same list object that bean holds.
     */
    private List<List<LocalMedia>> localMediaListList = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initView() {
        setStatusBar();
        if (bean == null) {
            return;
        }

        // Each item starts with empty content, rating 0 and an empty image list; its id is
        // getOrderGoodsId turned into a String by concatenation.
        for (OrderBean.DataBean.GoodslistBean goods : bean.getGoodslist()) {
            List<LocalMedia> list = new ArrayList<>();
            localMediaListList.add(list);
            EvaluateBean evaluateBean = new EvaluateBean();
            evaluateBean.setContent("");
            evaluateBean.setGoodsId(goods.getOrderGoodsId() + "");
            evaluateBean.setImageUrl(goods.getGoodsImg());
            evaluateBean.setRating(0);
            evaluateBean.setLocalMediaList(list);
            evaluateBeanList.add(evaluateBean);
        }

        // The adapter receives this same list, and each callback uses its position as an index
        // into it.
        evaluateAdapter = new RvEvaluateAdapter(this, evaluateBeanList,
            new RvEvaluateAdapter.GoodsEvaluateChange() {
                @Override
                public void ratingChange(int position, double rating) {
                    evaluateBeanList.get(position).setRating(rating);
                    LogUtils.i("评分更新后=" + evaluateBeanList.toString());
                }

                @Override
                public void evaluateChange(int position, String content) {
                    evaluateBeanList.get(position).setContent(content);
                    LogUtils.i("评价更新后=" + evaluateBeanList.toString());
                }

                @Override
                public void imageChange(int position) {
                    // Remembered because the picker's result arrives later in onActivityResult,
                    // which has no position of its own.
                    selPosition = position;
                    List<LocalMedia> localMediaList = evaluateBeanList.get(position).getLocalMediaList();
                    // The item's current image list is passed along, and 188 is the same value
                    // onActivityResult checks.
                    PictureSelectUtils.openMultiplePicture(OrderEvaluateActivity.this, localMediaList, 6, false, 0, 0, 188);
                }
            });
        rvOrderEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvOrderEvaluate.setAdapter(evaluateAdapter);
        rvOrderEvaluate.setNestedScrollingEnabled(false);

        // This listener does nothing; submit reads the star value straight from rbShop instead.
        rbShop.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float f) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交评价
     */
    private void submit() {
        HttpParams params = new HttpParams();
        params.put("orderId", bean.getOrderId());
        // The star value is truncated to an int, so 4.5 stars is sent as 4.
        params.put("shopScore", (int) rbShop.getStar());

        // Images of all items go into one flat list in item order, so two images on the first item
        // and one on the second give three files; entries with an empty path are left out.
        List<File> files = new ArrayList<>();
        for (int position = 0; position < localMediaListList.size(); position++) {
            for (int positionImage = 0; positionImage < localMediaListList.get(position).size(); positionImage++) {
                String compressPath = localMediaListList.get(position).get(positionImage).getPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    files.add(new File(compressPath));
                }
            }
        }
        params.putFileParams("commImgs", files);

        List<GoodsComment> commentList = new ArrayList<>();
        for (int position = 0; position < evaluateBeanList.size(); position++) {
            EvaluateBean evaluateBean = evaluateBeanList.get(position);
            GoodsComment comment = new GoodsComment();
            comment.setComment(evaluateBean.getContent());
            // Rating is truncated and sent as a string, so 3.5 becomes "3"; imgNum is the size of
            // the item's image list, also as a string.
            comment.setGoodsScore((int) evaluateBean.getRating() + "");
            comment.setImgNum(evaluateBean.getLocalMediaList().size() + "");
            comment.setOrderGoodsId(evaluateBean.getGoodsId() + "");
            commentList.add(comment);
        }
        params.put("goodsComments", GsonUtils.getGson().toJson(commentList));

        OkGoUtils.progressRequest("order/orderComment", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String body, int code) {
                // Only code 0 opens EvaluateSuccessActivity with the order id and closes this
                // screen; any other code, like onError, leaves the user here with nothing shown.
                if (code == 0) {
                    CommonUtil.startIntent(OrderEvaluateActivity.this, EvaluateSuccessActivity.class, bean.getOrderId());
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Its initializer runs when the activity object is constructed, so the list is ready before
     * initView even though it is declared down here.
     */
    private List<EvaluateBean> evaluateBeanList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only user-confirmed results carrying the same 188 passed to the picker are handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // The parallel list and the bean both receive the new list object, so submit's file
            // list and its imgNum counts come from the same images; the adapter is then refreshed.
            localMediaListList.set(selPosition, localMediaList);
            evaluateBeanList.get(selPosition).setLocalMediaList(localMediaList);
            evaluateAdapter.setNewData(evaluateBeanList);
        }
    }
}
