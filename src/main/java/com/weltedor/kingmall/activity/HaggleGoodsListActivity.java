/*
 * Lists goods that can be haggled, page by page, through the list base class, using
 * `getHaggleGoods` with 10 items per page. Tapping a row opens the goods detail with the haggle
 * type. Tapping an item's haggle control opens a bottom cart popup, and confirming there with
 * action 666 posts `haggle/launchHaggle` with the goods id and the chosen property ids. A response
 * with code 0 or 1 opens `HaggleDetailActivity` for the returned `haggleId`.
 */
package com.weltedor.kingmall.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.HaggleGoodsAdapter;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.GoodsDetailBean;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.dialog.ShopCartPw;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.utils.navigationbar.DefaultNavigationBar;

import java.util.List;

import org.json.JSONObject;

public class HaggleGoodsListActivity extends BaseListActivity<GoodsListBean, GoodsListBean.DataBean> {
  private View ivBack;
  private ShopCartPw shopCartPw;

  @Override
  protected void setTitle(DefaultNavigationBar builder) {
    this.ivBack = builder.getLeftIcon();
  }

  @Override
  protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the goods id from `dataList` at the tapped position and passes `TYPE_HAGGLE` as the
    // type extra.
    IntentUtils.getInstance().with(this, GoodsDetailActivity.class).putInt("id", dataList.get(position).getGoodsId()).putInt("type", GoodsDetailActivity.TYPE_HAGGLE).start();
  }

  @Override
  protected BaseQuickAdapter initAdapter() {
    HaggleGoodsAdapter haggleGoodsAdapter = new HaggleGoodsAdapter();
    // The adapter's haggle callback passes the row's bean, which `openCartList` turns into a cart
    // popup.
    haggleGoodsAdapter.setOnItemHaggleClickListener(new HaggleGoodsAdapter.OnItemHaggleClickListener() {
      @Override
      public void haggle(View view, int position, GoodsListBean.DataBean bean) {
        openCartList(bean);
      }
    });
    return haggleGoodsAdapter;
  }

  @Override
  protected String getUrl() {
    return "getHaggleGoods";
  }

  @Override
  protected GoodsListBean getBeans() {
    return new GoodsListBean();
  }

  @Override
  protected String initTitle() {
    return "砍价购";
  }

  @Override
  protected HttpParams getRequestParams() {
    HttpParams params = new HttpParams();
    // `page` comes from the base list class. `isIndex` is sent as 0, and each page asks for 10
    // items.
    params.put("page", page);
    params.put("isIndex", 0);
    params.put("limit", 10);
    return params;
  }


  //  底部购物车显示
  private void openCartList(GoodsListBean.DataBean bean) {
    LogUtils.e("bean:" + bean);
    // A null bean stops here with a toast, before the `GoodsDetailBean` conversion below would
    // need it.
    if (bean == null) {
      //商品不存在
      ToastUtils.showShortToast(this, "未找到商品");
      return;
    }
    // The popup is kept in `shopCartPw` and shown at the bottom centre of the root view. On
    // dismiss, the status bar is reapplied through `setStatusBar`.
    shopCartPw = new ShopCartPw(this, new GoodsDetailBean.GoodsBean(bean), null, new ShopCartPw.OnDialogClickListener() {
      @Override
      public void onClick(View v, int actionName, String props, String purchaseNum, String priceFee) {
        switch (v.getId()) {

        }
      }

      @Override
      public void onClick(View view, int actionName, List<GoodsDetailBean.GoodsBean.PropsBean> propsBeans, List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> clickProp, String purchaseNum, String priceFee) {
        switch (view.getId()) {
          case R.id.pw_cart_btn:
            // An actionName of 666 is the signal from the picker to start a haggle; other actions do
            // nothing here.
            if (actionName == 666) {
              //  发起砍价
              launchHaggle(bean, clickProp, priceFee, purchaseNum);
            }
            break;
        }
      }
    }, new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setStatusBar();

      }
    });
    shopCartPw.showAtLocation(shopCartPw.popupView.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

  }

  /**
   * Joins the picked property ids with commas and drops the trailing one: ids 5 and 9 give "5,9,"
   * and then "5,9". A null or empty selection sends no `goodsPropId` at all.
   */
  private void launchHaggle(GoodsListBean.DataBean bean, List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> clickProp, String priceFee, String purchaseNum) {
    HttpParams httpParams = new HttpParams();
    httpParams.put("goodsId",bean.getGoodsId());
    //  clickProps
    if (clickProp != null){
      String propStr = "";
      for (int i = 0; i < clickProp.size(); i++) {
        propStr += clickProp.get(i).getGoodsPropId()+",";

      }
      if (!TextUtils.isEmpty(propStr)){
        httpParams.put("goodsPropId",propStr.substring(0,propStr.length()-1));
      }
    }

    OkGoUtils.progressRequest("haggle/launchHaggle", this, httpParams, new onNormalRequestListener() {
      @Override
      public void onSuccess(String t, int code) {
        // Code 0 and code 1 both open the detail screen for the returned `haggleId`; only code 0
        // shows the started toast. If `haggleId` is missing or not an int, `getInt` throws and the
        // exception is only logged, so no screen opens. Any other code does nothing.
        if(code == 0||code == 1){
          if(code == 0){
            ToastUtils.showShortToast(HaggleGoodsListActivity.this, "成功发起砍价");
          }
          try {
            JSONObject jsonObject = new JSONObject(t);
            int haggleId = jsonObject.getInt("haggleId");
            LogUtils.e("haggleId:"+haggleId);
            CommonUtil.startIntent(HaggleGoodsListActivity.this,HaggleDetailActivity.class,haggleId);


          }catch (Exception e){
            LogUtils.e("异常:"+e.toString());
            e.printStackTrace();
          }

        }

      }

      @Override
      public void onError(Response<String> response) {

      }
    });

  }
}
