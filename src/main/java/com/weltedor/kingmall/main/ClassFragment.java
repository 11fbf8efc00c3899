/*
 * Builds a two-pane category screen. initView attaches a menu ListView and a GridView to their
 * adapters and click handlers, and initData fetches the category tree, keeps it in cats and
 * selects the first entry. showCat is the one place that changes the selection: it marks the menu
 * row and loads that entry's children into the grid. A grid tap looks up the child under the
 * selected menu row and opens ClassCatListActivity with its id and name.
 */
package com.weltedor.kingmall.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.ClassCatListActivity;
import com.weltedor.kingmall.adapter.ClassHomeAdapter;
import com.weltedor.kingmall.adapter.MenuAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.CatsListBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.util.ArrayList;

/**
 * The category tab: top categories on the left, the chosen one's sub-categories on the right; a
 * sub-category opens its goods.
 */
public class ClassFragment extends BaseFragment {

    private MenuAdapter menuAdapter;
    private ClassHomeAdapter homeAdapter;
    /**
     * Starts empty, so the adapters and click handlers can be built before data arrives. It is
     * replaced, not filled, when the fetch succeeds.
     */
    private ArrayList<CatsListBean.CatsBean> cats = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView(View view) {
        ListView lvMenu = view.findViewById(R.id.lv_menu);
        GridView gvHome = view.findViewById(R.id.gv_home);
        menuAdapter = new MenuAdapter(getActivity(), cats);
        lvMenu.setAdapter(menuAdapter);
        homeAdapter = new ClassHomeAdapter(getActivity());
        gvHome.setAdapter(homeAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                showCat(position);
            }
        });
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Relies on the menu adapter's selected index matching the children shown in the
                // grid. That holds because showCat sets both together.
                CatsListBean.CatsBean.ChildrenBean sub = cats.get(menuAdapter.getSelectItem()).getChildren().get(position);
                IntentUtils.getInstance().with(getActivity(), ClassCatListActivity.class)
                        .putInt("id", sub.getId())
                        .putString("title", sub.getCatName())
                        .start();
            }
        });
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequest(MyUrl.getCatsList, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                CatsListBean bean = GsonUtils.getGson().fromJson(data, CatsListBean.class);
                // The JSON is parsed before the status is checked. With a nonzero status or no
                // categories nothing changes, and showCat(0) is skipped, so cats.get(0) is never
                // called on an empty list.
                if (status == 0 && bean.getCats() != null && bean.getCats().size() > 0) {
                    cats = new ArrayList<>(bean.getCats());
                    menuAdapter.setList(cats);
                    showCat(0);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    private void showCat(int position) {
        menuAdapter.setSelectItem(position);
        // notifyDataSetChanged makes the menu rebind its rows after the selected index changes.
        menuAdapter.notifyDataSetChanged();
        homeAdapter.setList(cats.get(position).getChildren());
    }
}
