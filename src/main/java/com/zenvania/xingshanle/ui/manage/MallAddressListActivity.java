/*
 * Lists the user's shipping addresses and lets them add, edit or delete one, or pick a default. On
 * creation it builds an adapter over mData and asks UserModel for the list. UserModel answers
 * through onLoadComplete, which either appends the addresses or, after a successful delete, clears
 * mData and asks for the list again. Adding or editing opens AddAddressAcitivity with a type of
 * "1", or "2" plus the address. Deleting asks for confirmation first, and tapping a row asks the
 * model to make that address the default.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.index.UserAddressListBean;
import com.zenvania.xingshanle.bean.mall.MallDelSuccessBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.lb.materialdesigndialog.base.DialogBase;
import com.lb.materialdesigndialog.base.DialogWithTitle;
import com.lb.materialdesigndialog.impl.MaterialDialogNormal;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

public class MallAddressListActivity extends BaseActivity implements ILoadPVListener {
    @InjectView(R.id.id_addressLv)
    ListView mAddressLv;

    @InjectView(R.id.id_add_btn)
    Button mAddBtn;
    private Context mContext;
    private UserModel mUserModel;

    private BaseCommonAdapter<UserAddressListBean.DataBean> mAdapter;
    private UserAddressListBean mUserAddressListBean;
    private List<UserAddressListBean.DataBean> mData = new ArrayList<>();
    private int mPosition;
    private UserAddressListBean.DataBean mBean;
    private String mUid;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
        setTitle("收货地址");
        mContext = this;
        mUserModel = new UserModel(this, this);
        mAdapter = new BaseCommonAdapter<UserAddressListBean.DataBean>(mContext, mData, R.layout.layout_item_address) {
            @Override
            public void convert(ViewHolder mHolder, final UserAddressListBean.DataBean item, final int position) {
                mHolder.setText(R.id.id_name_tv, item.getRealname().toString());
                mHolder.setText(R.id.id_phone_tv, item.getTel().toString());
                mHolder.setText(R.id.id_intro_tv, "收货地址：" + item.getDetail_addr().toString());
                // Status "0" clears the row's selected mark and "1" sets it. Any other value
                // leaves the holder's selection state as it was, which may come from a recycled
                // row.
                switch (item.getStatus()) {
                    case "0":
                        mHolder.setSelected(R.id.isSelect, false);
                        break;
                    case "1":
                        mHolder.setSelected(R.id.isSelect, true);
                        mBean = new UserAddressListBean.DataBean();
                        break;
                }

                // item and position are final so that the anonymous listeners below can capture
                // this row's address.
                mHolder.setOnClickListener(R.id.edit, position, new ViewHolder.OnClickListener() {
                    @Override
                    public void onClick(View itemView, int pos) {
                        Bundle bundle = new Bundle();
                        // The whole address is passed under "addr" with type "2". The add button
                        // sends type "1" with no address.
                        bundle.putSerializable("addr", item);
                        bundle.putString("type", "2");
                        gotoActivity(bundle, AddAddressAcitivity.class);
                    }
                });


                mHolder.setOnClickListener(R.id.del, position, new ViewHolder.OnClickListener() {
                    @Override
                    public void onClick(View itemView, int pos) {
                        MaterialDialogNormal dialog = new MaterialDialogNormal(mContext);
                        dialog.setTitle("删除地址");
                        dialog.setMessage("您确定要删除这条地址吗？");
                        dialog.setPositiveButton("确定", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                // The delete request is sent only after the user confirms. A
                                // MallDelSuccessBean result in onLoadComplete then reloads the
                                // list.
                                mUserModel.delAddr(item.getId());
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        mAddressLv.setAdapter(mAdapter);
        mAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is looked up in mData to get the id of the address to make
                // the default.
                mPosition = position;
                mUserModel.setDefaultAddr(mData.get(mPosition).getId());
            }
        });

        // The answer to listAddr arrives later in onLoadComplete.
        mUserModel.listAddr();
    }

    @Override
    public void onLoadComplete(Object object) {
        // An address list result is appended to mData, and the adapter is refreshed even when the
        // returned list is empty.
        if (object instanceof UserAddressListBean) {
            mUserAddressListBean = (UserAddressListBean) object;
            if (StringUtil.isListNotEmpty(mUserAddressListBean.getData())) {
                mData.addAll(mUserAddressListBean.getData());
            }
            mAdapter.notifyDataSetChanged();
        } else if (object instanceof MallDelSuccessBean) {
            // mData is emptied before the new listAddr request so the reloaded addresses are not
            // appended after the old rows. The notify right after shows an empty list until the
            // reply arrives.
            mData.clear();
            mUserModel.listAddr();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The two-argument callback does nothing on this screen.
     */
    @Override
    public void onLoadComplete(Object object, Class tClass) {

    }

    @OnClick({R.id.id_add_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // The add button opens AddAddressAcitivity with type "1" and no address.
            case R.id.id_add_btn:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(bundle, AddAddressAcitivity.class);
                break;

        }

    }

}
