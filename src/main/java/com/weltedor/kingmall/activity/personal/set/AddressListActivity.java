/*
 * Manages the user's delivery addresses. initData fetches them into AddressListAdapter and shows
 * an empty label when there are none. The add button and each row's edit action open the same
 * dialog form, a null address meaning a new one. Saving or deleting goes through submit, which on
 * status 0 calls initData again so the list reflects the server rather than being edited locally.
 * In pick mode a row tap returns that address instead.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.AddressListAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.UserAddrBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.dialog.OnDialogViewClickListener;
import com.weltedor.kingmall.view.dialog.RadishDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The user's delivery addresses: add, edit, delete. Started with type 1 it picks one: the tapped
 * address goes back as the extra "bean" with result code 1.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * The type value that turns row taps into picking.
     */
    public static final int TYPE_PICK = 1;

    /**
     * Defaults to 0, in which a row tap does nothing and only the edit action responds.
     */
    @IntentData
    private int type = 0;
    private AddressListAdapter adapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "收货地址", findViewById(R.id.ll));
        RecyclerView rv = findViewById(R.id.rv_address);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(R.layout.item_address);
        adapter.setOnAddressItemClickListener(new AddressListAdapter.OnAddressItemClickListener() {
            @Override
            public void editItem(View v, int pos, UserAddrBean item) {
                showEditDialog(item);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (type == TYPE_PICK) {
                    // The result code is the literal 1, not RESULT_OK (which is -1), so callers
                    // must test for 1. The bean is passed as an extra, so UserAddrBean is
                    // Serializable or Parcelable.
                    setResult(1, new Intent().putExtra("bean", adapter.getData().get(position)));
                    finish();
                }
            }
        });
        rv.setAdapter(adapter);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(null);
            }
        });
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequest(MyUrl.getUserAddrs, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                // Only status 0 is handled. The "addrs" array is converted to a typed list through
                // its JSON text and a TypeToken.
                if (status == 0) {
                    try {
                        List<UserAddrBean> addrs = GsonUtils.getGson().fromJson(new JSONObject(data).getJSONArray("addrs").toString(),
                                new TypeToken<List<UserAddrBean>>() {
                                }.getType());
                        // Replaces the whole list, which is why every change reloads instead of
                        // patching rows.
                        adapter.setNewData(addrs);
                        // If "addrs" is missing, the JSONException skips both the list and this
                        // label, leaving the screen unchanged.
                        findViewById(R.id.tv_empty).setVisibility(addrs.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /** The form for a new address (null) or for changing or deleting one. */
    private void showEditDialog(final UserAddrBean addr) {
        // A fresh view is inflated for every dialog, so no input carries over from an earlier one.
        final View view = View.inflate(this, R.layout.dialog_address_edit, null);
        final EditText etReceiver = view.findViewById(R.id.et_receiver);
        final EditText etPhone = view.findViewById(R.id.et_phone);
        final TextView tvRegion = view.findViewById(R.id.tv_region);
        final EditText etAddress = view.findViewById(R.id.et_address);
        final CheckBox cbDefault = view.findViewById(R.id.cb_default);
        // Prefills from the existing address; blDefault 1 ticks the default box.
        if (addr != null) {
            etReceiver.setText(addr.getReceiver());
            etPhone.setText(addr.getTelephone());
            tvRegion.setText(addr.getRegion());
            etAddress.setText(addr.getAddress());
            cbDefault.setChecked(addr.getBlDefault() == 1);
        } else {
            // Delete is hidden for a new address, because its handler reads addr's id.
            view.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }
        tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap.
                CityPickerView picker = new CityPickerView();
                picker.init(AddressListActivity.this);
                picker.setConfig(new CityConfig.Builder().title("选择地区").build());
                picker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The names are joined without a separator, so province, city and district
                        // run together in the region text.
                        tvRegion.setText(province.getName() + city.getName() + district.getName());
                    }
                });
                picker.showCityPicker();
            }
        });
        new RadishDialog.Builder(this)
                .setView(view)
                .setClick(R.id.dialog_cancel, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setClick(R.id.tv_delete, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View v) {
                        // Delete sends only the address id, and happens without a confirmation
                        // step.
                        dialog.dismiss();
                        HttpParams params = new HttpParams();
                        params.put("addrId", addr.getAddrId());
                        submit(MyUrl.delUserAddr, params, "删除成功");
                    }
                })
                .setClick(R.id.dialog_submit, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View v) {
                        // The four prompts pair in order with the four views, and the region
                        // TextView is checked as well.
                        if (CommonUtil.checkViewEmpty(new String[]{"请输入收货人", "请输入手机号", "请选择所在地区", "请输入详细地址"},
                                etReceiver, etPhone, tvRegion, etAddress)) {
                            return;
                        }
                        // The phone format is checked only after every field is filled.
                        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString().trim())) {
                            showShortToast("请输入正确的手机号");
                            return;
                        }
                        // The dialog closes only once validation passes, so a failed check keeps
                        // the form and its input.
                        dialog.dismiss();
                        HttpParams params = new HttpParams();
                        // addrId is sent only when editing, and its presence matches the choice
                        // between the edit and add endpoints below.
                        if (addr != null) {
                            params.put("addrId", addr.getAddrId());
                        }
                        params.put("receiver", etReceiver.getText().toString().trim());
                        params.put("telephone", etPhone.getText().toString().trim());
                        params.put("region", tvRegion.getText().toString().trim());
                        params.put("address", etAddress.getText().toString().trim());
                        // The checkbox is sent as 1 or 0.
                        params.put("blDefault", cbDefault.isChecked() ? 1 : 0);
                        submit(addr == null ? MyUrl.addUserAddr : MyUrl.editUserAddr, params, "保存成功");
                    }
                })
                .show();
    }

    private void submit(String url, HttpParams params, final String toast) {
        // Shows the success toast and reloads only on status 0. Other statuses and errors do
        // nothing here.
        OkGoUtils.progressRequest(url, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    showShortToast(toast);
                    // Reloading also picks up server-side changes to other rows, such as a
                    // different default address.
                    initData();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
