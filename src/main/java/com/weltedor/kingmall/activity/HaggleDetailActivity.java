/*
 * Shows one haggle (bargain) record. The haggle id can come from the `id` query parameter of a
 * VIEW deep link. `initData` fetches `haggle/haggleInfo`, and `loadData` fills in the goods info,
 * an animated progress bar, the helper list and a countdown that ticks once a second through
 * `handler` and `daojishi`. What the share button does depends on the haggle type and on the text
 * currently shown in `tvShare` and `tvOverTime`, so those labels also serve as state. Helping
 * another user's haggle posts `haggle/helpHaggle` and then reloads through `initData`. The rules
 * text is fetched once and cached in `rule`.
 */
package com.weltedor.kingmall.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.OtherSettleActivity;
import com.weltedor.kingmall.adapter.KanJiaJiLuListAdpater;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GoodsDetailBean;
import com.weltedor.kingmall.bean.HaggleDetailBean;
import com.weltedor.kingmall.bean.HaggleRolesBean;
import com.weltedor.kingmall.bean.OtherOderBean;
import com.weltedor.kingmall.dialog.KanJiaGuiZeDialog;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.TimeUtil;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HaggleDetailActivity extends BaseActivity {


  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_guize)
  TextView tvGuize;
  @BindView(R.id.pb_process)
  ProgressBar pbProcess;
  @BindView(R.id.tv_yikan)
  TextView tvYikan;
  @BindView(R.id.tv_shengyu)
  TextView tvShengyu;
  @BindView(R.id.rv_jilu)
  RecyclerView rvJilu;
  @BindView(R.id.tv_share)
  TextView tvShare;
  @BindView(R.id.tv_over_time)
  TextView tvOverTime;
  @BindView(R.id.content_detail)
  LinearLayout contentDetail;
  private KanJiaJiLuListAdpater kanJiaJiLuListAdpater;


  /**
   * Haggle id sent to the server. It stays -1 unless the intent data or the deep-link parse in
   * `initView` sets it, and the pay branch refuses to continue while it is -1.
   */
  @IntentData
  private int id = -1;
  private boolean isWeb = false;
  private HaggleDetailBean.HaggleInfoBean haggleBean;
  /**
   * Seconds left in the countdown, copied from the server's end time and decremented once per tick
   * by `daojishi`.
   */
  private int endTime;

  @Override
  public void initView() {
    Intent intent = getIntent();
    // Only a VIEW intent carries a URI. A missing or non-numeric id query value leaves `id`
    // unchanged, and the parse error is only printed.
    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      Uri uri = intent.getData();
      if (uri != null) {
        String scene = uri.getQueryParameter("id");//获取跳转附带的参数
        if (!TextUtils.isEmpty(scene)) {
          try {
            id = Integer.parseInt(scene);
            isWeb = true;
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      }
    }
    LogUtils.e("id:" + id);
    // The adapter starts empty here; `loadData` fills it with the helper records.
    rvJilu.setLayoutManager(new LinearLayoutManager(this));
    kanJiaJiLuListAdpater = new KanJiaJiLuListAdpater();
    rvJilu.setAdapter(kanJiaJiLuListAdpater);

  }

  @Override
  public void initData() {
    try {
      HttpParams params = new HttpParams();
      params.put("haggleId", id);
      // `progressRequest` hands the response body to `onSuccess`. Only a response code of 0 stores
      // the haggle and renders it; any other code leaves the screen unchanged.
      OkGoUtils.progressRequest("haggle/haggleInfo", this, params, new onNormalRequestListener() {
        @Override
        public void onSuccess(String t, int code) {
          HaggleDetailBean haggleDetailBean = GsonUtils.getGson().fromJson(t, HaggleDetailBean.class);
          if (haggleDetailBean.getCode() == 0) {
            haggleBean = haggleDetailBean.getHaggleInfo();
            loadData();
          }
        }

        @Override
        public void onError(Response<String> response) {

        }
      });
    } catch (Exception e) {
      LogUtils.e("异常:" + e.toString());
      e.printStackTrace();
    }


  }

  private void loadData() {
    if (haggleBean != null) {
      // Progress percent is the haggled amount over the goods price, cast to int before animating
      // from 0. For example, 30 haggled out of 120 gives 30*100/120 = 25.
      setAnimation(pbProcess, (int) (haggleBean.getHagglePrice() * 100 / haggleBean.getGoodsPrice()));
      tvName.setText(haggleBean.getGoodsName() + "");
      tvPrice.setText("价值" + haggleBean.getGoodsPrice() + "元");
      tvYikan.setText("已砍" + haggleBean.getHagglePrice() + "元");
      tvShengyu.setText("剩余" + haggleBean.getUnhagglePrice() + "元");
      // Type 1 shows the invite label, which switches to the pay label once the unhaggled price is
      // 0. Any other type shows the help label. `onViewClicked` branches on these exact strings.
      if (haggleBean.getHaggleType() == 1) {
        tvShare.setText("喊好友砍一刀");
        if (haggleBean.getUnhagglePrice() == 0) {
          tvShare.setText("去支付");
        }
      } else {
        tvShare.setText("帮他砍一刀");
      }

      // Pending tick messages are cleared before restarting because a refresh after helping calls
      // this again. Without the clear, two tick chains would run and the countdown would lose two
      // seconds every second.
      endTime = haggleBean.getEndTime();
      //  停止之前的倒计时
      handler.removeMessages(0);
      daojishi();
      GlideUtils.getInstance().loadCornerImage(this, haggleBean.getGoodsMainImg(), SizeUtils.dp2px(2f), ivIcon);
      kanJiaJiLuListAdpater.setNewData(haggleBean.getHaggleHelps());
    }
  }

  /**
   * Each delivered message runs one countdown tick, and the tick schedules the next one. The chain
   * stops only when `endTime` reaches 0 or the messages are removed.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      daojishi();
    }
  };

  /**
   * Shows the remaining time, then decrements and re-posts itself one second later. For example,
   * `endTime` 2 shows 2 seconds, then 1 second, then the ended label on the third call with no
   * further post. `onViewClicked` also checks for that ended label.
   */
  private void daojishi() {
    if (endTime <= 0) {
      tvOverTime.setText("已结束");
    } else {
      tvOverTime.setText("还剩 " + TimeUtil.secToTime(endTime) + " 结束");
      endTime--;
      handler.sendEmptyMessageDelayed(0, 1000);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops any queued tick so the handler no longer updates the views of a destroyed screen.
    handler.removeMessages(0);
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_kanjia;
  }

  @OnClick({R.id.tv_back, R.id.tv_guize, R.id.tv_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        onBackPressed();
        break;
      case R.id.tv_guize:
        //  规则
        shopRule();
        break;
      case R.id.tv_share:
        // Without a saved token, the user is sent to login instead of any haggle action.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
          CommonUtil.startIntent(this, LoginActivity.class);
        } else {
          if (haggleBean != null) {
            if (haggleBean.getHaggleType() == 1) {


              // The pay path is chosen by comparing the button text, which `loadData` sets only
              // when the unhaggled price is 0.
              if (TextUtils.equals("去支付",tvShare.getText().toString().trim())){
                if (id != -1){
                  //   去支付   使用商品详情中得数据
                  GoodsDetailBean.GoodsBean goodsBean = new GoodsDetailBean.GoodsBean(haggleBean);
                  HttpParams params = new HttpParams();
                  params.put("goodsId",haggleBean.getGoodsId());
                  // Builds the settle order from the haggle data, with the fixed arguments "1" and
                  // "0.0" and an empty list. It passes the order to `OtherSettleActivity` as JSON
                  // together with the haggle id.
                  OtherOderBean otherOderBean = new OtherOderBean("1", "0.0", goodsBean, new ArrayList<>(), haggleBean.getInstallationFee());
                  IntentUtils.getInstance().with(this, OtherSettleActivity.class).putInt("id", id).putString("jsonStr", GsonUtils.getGson().toJson(otherOderBean)).start();
                }
              }else if (TextUtils.equals("已结束",tvOverTime.getText().toString().trim())){
                //   活动结束
                ToastUtils.showShortToast(this,"活动已结束");
              }else {
                //  分享
                showSharePop(contentDetail, "https://wechat.mall.example/myBargainIndex/" + id + "?", haggleBean.getGoodsName(), "好物价格由你定，帮我砍到0元购吧", haggleBean.getGoodsMainImg());
              }
            } else {

              //    帮别人砍一刀
              helpHaggle();

            }
          }
        }
        break;
    }
  }

  /**
   * Posts one help cut for the haggle id. On code 0 it toasts the amount from `hagglePrice` and
   * calls `initData` to reload. A missing `hagglePrice` key throws inside the try, so the reload
   * is skipped and only a log is written.
   */
  private void helpHaggle() {
    HttpParams params = new HttpParams();
    params.put("haggleId", id);
    OkGoUtils.progressRequest("haggle/helpHaggle", this, params, new onNormalRequestListener() {
      @Override
      public void onSuccess(String t, int code) {
        if (code == 0) {
          try {
            JSONObject jsonObject = new JSONObject(t);
            String hagglePrice = jsonObject.getString("hagglePrice");
            if (!TextUtils.isEmpty(hagglePrice)) {
              ToastUtils.showShortToast(HaggleDetailActivity.this, "帮他砍了" + hagglePrice + "元");
            }
            initData();
          } catch (Exception e) {
            LogUtils.e("异常:" + e.toString());
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onError(Response<String> response) {

      }
    });
  }

  /**
   * Rules text cache. Null means not yet loaded. After the first successful load it is non-null,
   * even "" when the server sent no role list, so later clicks reuse it without a request.
   */
  private String rule = null;

  private void shopRule() {
    if (rule == null) {
      OkGoUtils.progressRequest("haggle/haggleRoles", this, null, new onNormalRequestListener() {
        @Override
        public void onSuccess(String t, int code) {
          HaggleRolesBean haggleRolesBean = GsonUtils.getGson().fromJson(t, HaggleRolesBean.class);
          if (haggleRolesBean.getCode() == 0) {
            rule = "";
            List<HaggleRolesBean.HaggleRoleBean> haggleRole = haggleRolesBean.getHaggleRole();
            if (haggleRole != null) {
              for (int i = 0; i < haggleRole.size(); i++) {

                // Appends one numbered line per role. For example, roles (1, A) and (2, B) build
                // "1.A\n2.B\n".
                rule = rule + haggleRole.get(i).getSortNum() + "." + haggleRole.get(i).getContent() + "\n";
              }
            }
            showRuleDialog();
          }

        }

        @Override
        public void onError(Response<String> response) {

        }
      });
    } else {
      showRuleDialog();
    }
  }

  private void showRuleDialog() {
    new KanJiaGuiZeDialog(this, rule).show();
  }

  /*   进度条动画*/
  private void setAnimation(ProgressBar anim_progress, int progress) {
    // Each call starts a new 3000 ms animator from 0 to the target, so a reload replays the fill
    // from empty.
    ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(3000);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        anim_progress.setProgress(((int) animation.getAnimatedValue()));
      }
    });
    animator.start();
  }

}
