/*
 * Binds the views and click handlers that SearchGoodsListActivity0 declares. The constructor looks
 * up each view by id in the given root and stores it in the activity's fields. It routes clicks
 * from the back button, the four sort radios, the list-type toggle and the search text to
 * onViewClicked. It keeps its own reference to every clickable view so unbind can detach the
 * listeners and null the activity's fields; unbind may run once per binding.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.R;

public class SearchGoodsListActivity0_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchGoodsListActivity0 target;

  /**
   * Each of the seven view fields holds a clickable view, so unbind can still remove its listener
   * after the activity's fields are cleared.
   */
  private View view2131296622;

  private View view2131296851;

  private View view2131296852;

  private View view2131296853;

  private View view2131296854;

  private View view2131296636;

  private View view2131297506;

  @UiThread
  public SearchGoodsListActivity0_ViewBinding(SearchGoodsListActivity0 target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsListActivity0_ViewBinding(final SearchGoodsListActivity0 target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from the layout, putting the description
    // string in the message, so a missing view fails at bind time rather than on first use.
    target.listViewRV = Utils.findRequiredViewAsType(source, R.id.listViewRV, "field 'listViewRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view2131296622 = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitleSousuo = Utils.findRequiredViewAsType(source, R.id.et_title_sousuo, "field 'etTitleSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.radio_1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio_1, "field 'radio1'", RadioButton.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio_2, "field 'radio2'", RadioButton.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio_3, "field 'radio3'", RadioButton.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_4, "field 'radio4' and method 'onViewClicked'");
    target.radio4 = Utils.castView(view, R.id.radio_4, "field 'radio4'", RadioButton.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'ivListType' and method 'onViewClicked'");
    target.ivListType = Utils.castView(view, R.id.iv_list_type, "field 'ivListType'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search has no field in the activity; only its click is bound, and the reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsListActivity0 target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.listViewRV = null;
    target.ivFanhui = null;
    target.etTitleSousuo = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.ivListType = null;

    // Listeners are removed through the stored references, since the activity no longer holds
    // these views.
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
  }
}
