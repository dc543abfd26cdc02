/*
 * Lets the user fill in a delivery address and submit it through the presenter, either as a new
 * address or as an edit of one passed in. initView first calls receiveData, which fills the form
 * from an AddressDetail in the intent extra "detail" when present, then builds the two dialogs.
 * The region picker writes its levels into mapOne to mapFirst, and the label picker writes mTag.
 * In edit mode each region pick is copied into detail at once, so saving sends detail's region
 * fields; in add mode the save reads the picked map entries directly.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.AddressDetail;
import com.talnora.jiangbei.function.integral_mall.persernter.AddAddressActivityPersenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.PhoneUtils;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.AddressDialogView;
import com.talnora.jiangbei.utils.pop.AddressSelectDialogView;
import com.talnora.jiangbei.utils.weight.CityInterface;

import java.util.HashMap;

/**
 * Implements Contract.AddGoodIView, whose closeActivity callback finishes the screen.
 */
public class AddAddressActivity extends BaseActivity<AddAddressActivityPersenter, BaseModel> implements Contract.AddGoodIView {


    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shr_name)
    EditText etShrName;
    @BindView(R.id.et_shr_phone)
    EditText etShrPhone;
    @BindView(R.id.et_shr_dq)
    TextView etShrDq;
    @BindView(R.id.et_shr_xx)
    EditText etShrXx;
    @BindView(R.id.tv_smart_card)
    TextView tvSmartCard;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.cb_mr)
    CheckBox cbMr;
    @BindView(R.id.iv_tag)
    ImageView ivTag;

    /**
     * Current address label. It starts empty, so a new address shows an empty text label. Edit
     * mode replaces it with detail's tag, and the label dialog replaces it with the user's choice.
     */
    private String mTag = "";

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_add_address, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);

        // Must run before the label dialog is built, because the dialog is given detail's tag and
        // detail is only set inside receiveData.
        receiveData();

        mDialog = new AddressDialogView(this, detail != null ? detail.getTag() : "");
        mSelectDialog = new AddressSelectDialogView(this);
        mSelectDialog.setSelectClickListenerr(new AddressSelectDialogView.SelectClickListener() {
            @Override
            public void selectClick(HashMap<String, CityInterface> map) {


                // The picker keys its levels by position strings: "0" is used as province, "1" as
                // city, "2" as county and "3" as an optional town level that may be absent.
                mapOne = map.get("0");
                mapTwo = map.get("1");
                mapThree = map.get("2");
                etShrDq.setText(mapOne.getCityName() + " " + mapTwo.getCityName() + " " + mapThree.getCityName());
                mapFirst = map.get("3");
                // With a town level present the text is rewritten with four names, each separated
                // by a single space.
                if (mapFirst != null) {
                    etShrDq.setText(mapOne.getCityName() + " " + mapTwo.getCityName() + " " + mapThree.getCityName() + " " + mapFirst.getCityName());
                }

                // Copies the new pick into detail; in add mode detail is null and this returns
                // without doing anything.
                morityAddressData();
            }
        });

        mDialog.setSelectClickListenerr(new AddressDialogView.SelectClickListener() {
            @Override
            public void selectClick(String tag) {

                // Each of the three preset labels shows its icon; any other string is shown as
                // text with the icon hidden.
                mTag = tag;

                if (mTag.equals("家")) {
                    gongView();
                    ivTag.setImageResource(R.drawable.home);
                } else if (mTag.equals("公司")) {
                    gongView();
                    ivTag.setImageResource(R.drawable.company);
                } else if (mTag.equals("学校")) {
                    gongView();
                    ivTag.setImageResource(R.drawable.school);

                } else {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(mTag);
                    ivTag.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Shows the icon slot and hides the text label; callers set the icon image themselves.
     */
    private void gongView() {
        ivTag.setVisibility(View.VISIBLE);
        tvTag.setVisibility(View.GONE);
    }

    /**
     * Filled only by the region picker callback. The add-mode save reads them directly, so a
     * region must have been picked before saving a new address.
     */
    private CityInterface mapOne;
    private CityInterface mapTwo;
    private CityInterface mapThree;
    private CityInterface mapFirst;

    private AddressDialogView mDialog;
    private AddressSelectDialogView mSelectDialog;

    /**
     * Address being edited, null when adding; whether it is null decides between modify and add on
     * save.
     */
    private AddressDetail detail;

    private void receiveData() {

        // Edit mode only: the extra is read once to test for it and again to cast it.
        if (getIntent().getSerializableExtra("detail") != null) {

            detail = (AddressDetail) getIntent().getSerializableExtra("detail");
            etShrName.setText(detail.getContacts());
            etShrPhone.setText(detail.getContactInformation());
            etShrDq.setText(detail.getProvinceName() + " " + detail.getCityName() + " " + detail.getCountyName());
            etShrXx.setText(detail.getAddress());

            // An isDefault of "1" ticks the default box; any other value clears it.
            if (detail.getIsDefault().equals("1")) {
                cbMr.setChecked(true);
            } else {
                cbMr.setChecked(false);
            }

            mTag = detail.getTag();
        }

        // Same label-to-display mapping as the label dialog callback, applied to the initial or
        // loaded tag.
        if (mTag.equals("家")) {
            gongView();
            ivTag.setImageResource(R.drawable.home);
        } else if (mTag.equals("公司")) {
            gongView();
            ivTag.setImageResource(R.drawable.company);
        } else if (mTag.equals("学校")) {
            gongView();
            ivTag.setImageResource(R.drawable.school);

        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(mTag);
            ivTag.setVisibility(View.GONE);
        }
    }

    // 修改地址前先赋值
    private void morityAddressData() {

        // In add mode there is nothing to update, because the save reads the picked maps itself.
        if (detail == null)
            return;

        detail.setCityId(mapTwo.getCityId());
        detail.setCityName(mapTwo.getCityName());

        detail.setCountyId(mapThree.getCityId());
        detail.setCountyName(mapThree.getCityName());

        detail.setProvinceId(mapOne.getCityId());
        detail.setProvinceName(mapOne.getCityName());

        // Without a town level both town fields become empty strings, clearing any town from the
        // old address.
        detail.setTownId(mapFirst != null ? mapFirst.getCityId() : "");
        detail.setTownName(mapFirst != null ? mapFirst.getCityName() : "");

    }


    @OnClick({R.id.rl_black, R.id.ll_tag, R.id.et_shr_dq, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_black:
                finish();
                break;
            case R.id.ll_tag:
                // The isShowing check keeps a tap from re-showing a dialog that is already open.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                break;
            case R.id.et_shr_dq:

                if (!mSelectDialog.isShowing()) {
                    mSelectDialog.show();
                }
                break;
            case R.id.ll_save:

                // Nothing is sent unless every field passes checkData.
                if (checkData()) {

                    if (detail == null) {
                        // Add: the region comes from the picked maps, the checkbox becomes "1" or
                        // "0", and the two trailing positions, which the modify call fills with
                        // town id and name, are empty strings.
                        mPresenter.addAddressData(etShrXx.getText().toString(), mapTwo.getCityId(), mapTwo.getCityName(), etShrPhone.getText().toString(), etShrName.getText().toString(), mapThree.getCityId(), mapThree.getCityName(), cbMr.isChecked() ? "1" : "0", mapOne.getCityId(), mapOne.getCityName(), mTag, "", "");
                    } else {
                        // Modify: the region comes from detail, which morityAddressData has
                        // already updated with any new pick, together with the stored address
                        // number.
                        mPresenter.modifyAddressData(etShrXx.getText().toString(), detail.getAddressNo(), detail.getCityId(), detail.getCityName(), etShrPhone.getText().toString(), etShrName.getText().toString(), detail.getCountyId(), detail.getCountyName(), cbMr.isChecked() ? "1" : "0", detail.getProvinceId(), detail.getProvinceName(), mTag, detail.getTownId(), detail.getTownName());
                    }
                }

                break;
        }

    }

    /**
     * Checks the name, the region text, the detailed address and the phone length, in that order.
     * The first failure shows a toast and returns false.
     */
    private boolean checkData() {
        if (StringUtils.isEmpty(etShrName.getText().toString())) {
            ToastUtil.showToast(AddAddressActivity.this, "请输入收货人名称");
            return false;
        }

        if (StringUtils.isEmpty(etShrDq.getText().toString())) {
            ToastUtil.showToast(AddAddressActivity.this, "选择省市区");
            return false;
        }

        if (StringUtils.isEmpty(etShrXx.getText().toString())) {
            ToastUtil.showToast(AddAddressActivity.this, "输入详细地址");
            return false;
        }


        // 判断是不是手机格式.
        if (etShrPhone.getText().length() != 11) {
            // Any length other than 11 fails, and the toast text is whatever PhoneUtils.isPhone
            // returns for the entered number.
            ToastUtil.showToast(AddAddressActivity.this, PhoneUtils.isPhone(etShrPhone.getText().toString()));
            return false;
        } else if ("".equals(etShrPhone.getText().toString())) {
            return false;
        }

        return true;
    }

    /**
     * Called through Contract.AddGoodIView to end the screen.
     */
    @Override
    public void closeActivity() {
        finish();
    }


}
