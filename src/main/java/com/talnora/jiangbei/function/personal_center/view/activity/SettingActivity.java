/*
 * Shows and edits the signed-in user's profile settings: avatar, nickname, gender, birth date,
 * phone, WeChat binding, cache size, account cancellation and sign-out. Displayed values come from
 * CacheUtils keys, read in initView and again in every onResume, and changes go to the presenter
 * through uploadHead, onUpdateSexy, onUpdateBirthday and onWXBind. The avatar's local path is
 * cached under a key equal to the cached phone number. A new avatar arrives in onActivityResult,
 * either from the gallery selector with cropping or from the camera followed by a crop step.
 * WeChat binding can also finish through an RxBus message, handled by a subscription made in
 * initView and disposed in onDestroy.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.imageselector.utils.ImageSelectorUtils;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.personal_center.model.ContentImageModel;
import com.talnora.jiangbei.function.personal_center.model.UpLoadModel;
import com.talnora.jiangbei.function.personal_center.model.UploadResponse;
import com.talnora.jiangbei.function.personal_center.presenter.SettingPersenter;
import com.talnora.jiangbei.utils.DateUtil;
import com.talnora.jiangbei.utils.RxBus;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.SignOutDialogView;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.talnora.jiangbei.utils.weight.ImageUtil;
import com.talnora.jiangbei.utils.weight.NiftyDialogBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity<SettingPersenter, UploadResponse>  implements SignOutDialogView.SelectClickListener {

    @BindView(R.id.rl_black)
    RelativeLayout rl_black;
    @BindView(R.id.rl_head_portrait)
    RelativeLayout rlHeadPortrait;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_cancellation)
    LinearLayout ll_cancellation;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tvBinding)
    TextView tvBinding;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tvBindFinish)
    TextView tvBindFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvSize)
    TextView tvSize;
    /**
     * Display labels for the gender picker, filled by _setOptionData; the picker's selected index
     * is what gets sent to the server, so the order of this list matters.
     */
    List<String> sexyItems;
    TimePickerView pvTimeOptions;
    OptionsPickerView<String> pvSexyOptions;

    /**
     * Bottom dialog that offers taking a photo or picking one from the gallery; its click
     * listeners are set each time upPersonalHead runs.
     */
    private NiftyDialogBuilder mNiftDialog;
    private SignOutDialogView mDialog;
    /**
     * Holds the RxBus subscription made in doWeixiBind so onDestroy can dispose it.
     */
    private Disposable bindSubscription;


    /**
     * The three request codes tell onActivityResult which step is returning: gallery selection
     * with crop, the raw camera shot, or the crop of that shot.
     */
    private static final int REQUEST_CODE = 0x11;
    private static final int REQUEST_CAMERA = 0x22;
    private static final int SINGLE_CAMERA = 0x33;
    /**
     * Target file for the camera shot, set by useCamera and kept across activity recreation
     * through the saved instance state, so the REQUEST_CAMERA result can still find the photo.
     */
    private File file = null;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_personal_settring, null);
    }

    @Override
    public void initView() {
        // This activity is the dialog's listener, so confirming the sign-out question calls
        // selectClick below.
        mDialog = new SignOutDialogView(this, 0.4, this, "确认退出当前账号");
        tvPhone.setText(CacheUtils.readFile("phone"));
        mNiftDialog = new NiftyDialogBuilder(this, 0.4);
        // The cached phone number is itself the cache key of the avatar path (see
        // onActivityResult). A missing or empty path falls back to the default drawable. Both
        // branches hide ivImage.
        if (!"".equals(CacheUtils.readFile(CacheUtils.readFile("phone"))) && CacheUtils.readFile(CacheUtils.readFile("phone")) != null) {
            Glide.with(this).load(CacheUtils.readFile(CacheUtils.readFile("phone"))).centerCrop().transform(new GlideCircleTransform(this)).into(ivHeadPortrait);
            ivImage.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.drawable.message_order_d).centerCrop().transform(new GlideCircleTransform(this)).into(ivHeadPortrait);
            ivImage.setVisibility(View.GONE);
        }
        String time;

        // The birth date is shown here only when a gender is cached; onResume, which follows, sets
        // the name and birth date unconditionally and the gender when one is cached.
        if (CacheUtils.readFile("gender") != null) {
            tvSex.setText(getGender(CacheUtils.readFile("gender")));
            time = DateUtil.getStrTime(CacheUtils.readFile("dateOfBirth"));
            tvData.setText(time);
        }


        tvUserName.setText(CacheUtils.readFile("nickname"));
        // _setOptionData must run before initSexyPicker, because the picker is given sexyItems and
        // its callback reads from it.
        _setOptionData();
        initSexyPicker();
        initTimePicker();
        // Starts listening for the bind message; this has to happen here so bindSubscription is
        // set before onDestroy disposes it.
        doWeixiBind();
    }

    /**
     * Maps the cached gender code to a label: "0" gives 保密, "1" gives 男, and any other value gives
     * 女. The argument must not be null, which is why callers check for null first.
     */
    private String getGender(String gender) {
        String strGender;
        if (gender.equals("0")) {
            strGender = "保密";
        } else if (gender.equals("1")) {
            strGender = "男";
        } else {
            strGender = "女";
        }
        return strGender;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reads everything from the cache again each time the screen returns to the foreground.
        // Unlike initView, the birth date is set even when no gender is cached.
        tvUserName.setText(CacheUtils.readFile("nickname"));
        tvData.setText(DateUtil.getStrTime(CacheUtils.readFile("dateOfBirth")));
        if (CacheUtils.readFile("gender") != null) {
            tvSex.setText(getGender(CacheUtils.readFile("gender")));
        }
        // With no cached openid the bind button shows and the "bound" label is hidden; with an
        // openid it is the other way round.
        if (StringUtils.isEmpty(CacheUtils.readFile("openid"))) {
            tvBinding.setVisibility(View.VISIBLE);
            tvBindFinish.setVisibility(View.GONE);
        } else {
            tvBinding.setVisibility(View.GONE);
            tvBindFinish.setVisibility(View.VISIBLE);
        }
        tvPhone.setText(CacheUtils.readFile("phone"));
        String size;
        // If the cache size cannot be computed, the stack trace is printed and the size label
        // keeps its previous text.
        try {
            size = DataCleanManager.getTotalCacheSize(activity);
            tvSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.rl_head_portrait, R.id.rl_black, R.id.tv_user_name, R.id.tvEdit, R.id.tvBinding, R.id.ll_birthday, R.id.tv_data, R.id.ll_sex, R.id.ll_phone, R.id.ll_cancellation, R.id.ll_login,R.id.tvSize})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvEdit:
            case R.id.tv_user_name:
                //修改用户名称页面
                startActivity(new Intent(this, UserNameActivity.class));
                break;
            case R.id.tvBinding:
                //绑定微信
                if (CacheUtils.readFile("WXcode") != null && !"".equals(CacheUtils.readFile("WXcode"))) {
                    ToastUtil.showToast(activity, "===: " + CacheUtils.readFile("WXcode"));
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", CacheUtils.readFile("WXcode"));
                    map.put("memberNo", CacheUtils.readFile("memberNo"));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                    mPresenter.onWXBind(body);
                } else {
                    if (!Application.mWxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "您还未安装微信客户端");
                        return;
                    }
                    // Records that this authorization was started for binding from this screen,
                    // not for login.
                    CacheUtils.writeFile("SettingActivity:isBindTag", "true");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    Application.mWxApi.sendReq(req);
                }
                break;
            case R.id.ll_birthday:
            case R.id.tv_data:
                pvTimeOptions.show(this.view);
                break;
            case R.id.ll_sex:
                pvSexyOptions.show(this.view);
                break;
            case R.id.ll_phone:
                // The destination depends on the phone label shown: an empty label opens the
                // WeChat phone-binding screen, and any number opens the screen for changing the
                // phone.
                if ("".equals(tvPhone.getText().toString())) {
                    //绑定微信获取手机号
                    intent = new Intent(this, WXBindPhoneActivity.class);
                    startActivity(intent);
                } else {
                    //修改手机号和验证码页面
                    intent = new Intent(this, TieUpPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_cancellation://注销账号
                startActivity(new Intent(this, CancellationActivity.class));
                break;
            case R.id.ll_login:
                // The check keeps a second tap from calling show on a dialog that is already open.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                break;
            case R.id.rl_black:
                finish();
                break;
            case R.id.rl_head_portrait:
                //修改用户头像
                upPersonalHead();
                break;
            case R.id.tvSize://清除缓存
                DataCleanManager.clearAllCache(activity);
                ToastUtil.showToast(activity,"清除缓存成功");
                // The label is set to zero directly instead of recomputing the size; onResume
                // recomputes it later.
                tvSize.setText("0.0MB");
                break;
            default:
                break;
        }
    }

    /**
     * Reacts to a status string: "bind_success" re-reads openid to switch the bind controls,
     * "exce" shows a generic busy message, and any other string is shown as the toast text itself.
     */
    public void setViewRefresh(String type) {
        switch (type) {
            case "bind_success"://绑定成功
                ToastUtil.showToast(activity, "已成功绑定");
                if (StringUtils.isEmpty(CacheUtils.readFile("openid"))) {
                    tvBinding.setVisibility(View.VISIBLE);
                    tvBindFinish.setVisibility(View.GONE);
                } else {
                    tvBinding.setVisibility(View.GONE);
                    tvBindFinish.setVisibility(View.VISIBLE);
                }
                break;
            case "exce"://异常
                ToastUtil.showToast(activity, "服务器繁忙、请稍后重试");
                break;
            default:
                ToastUtil.showToast(activity, type);
                break;
        }
    }

    /**
     * When the bus delivers the string "SettingActivity:bind", the cached WeChat code and member
     * number are posted for binding, the same request the bind button sends when a code is already
     * cached. Other strings are ignored.
     */
    public void doWeixiBind() {
        bindSubscription = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                if ("SettingActivity:bind".equals(string)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", CacheUtils.readFile("WXcode"));
                    map.put("memberNo", CacheUtils.readFile("memberNo"));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                    mPresenter.onWXBind(body);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the bus from calling back into this destroyed activity and its
        // presenter.
        bindSubscription.dispose();
        super.onDestroy();
    }

    /**
     * Builds the birth-date picker once; it is reused by every tap on the birthday row or label.
     */
    public void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTimeOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The Date goes to epoch millis and then to DateUtil's string form; the same
                // string is shown and sent to the presenter.
                String birthday=DateUtil.getDateToString(DateUtil.dateToLong(date));
                tvData.setText(birthday);
                mPresenter.onUpdateBirthday(birthday);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelText("取消")
                .setSubmitText("确定")
                .build();

        // In dialog mode the picker content is stretched to full width with no side margins and
        // pinned to the bottom, and the window slides in from the bottom.
        Dialog mDialog = pvTimeOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void upPersonalHead() {
        if (!mNiftDialog.isShowing()) {
            mNiftDialog.show();
        }
        mNiftDialog.setPhotographClickListener(new NiftyDialogBuilder.PhotographClickListener() {
            @Override
            public void photoClick() {
                // The camera opens only when the CAMERA permission is already granted at tap time;
                // otherwise this tap only requests the permission, with request code 1.
                if (ContextCompat.checkSelfPermission(SettingActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    useCamera();
                }
            }
        });
        mNiftDialog.setPhotoSelectClickListener(new NiftyDialogBuilder.PhotoSelectClickListener() {
            @Override
            public void selectClick() {
                // The gallery path returns with REQUEST_CODE and is handled in onActivityResult.
                ImageSelectorUtils.openPhotoAndClip(SettingActivity.this, REQUEST_CODE);
            }
        });
    }

    private void useCamera() {
        // 调用系统的相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each shot gets a new name from the current millis, for example
        // /bestChoice/1700000000000.jpg under external storage, so earlier shots are not
        // overwritten. Missing parent folders are created first.
        file = new File(Environment.getExternalStorageDirectory().getPath() + "/bestChoice/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri;
        // Below Android N a plain file Uri is passed. From N onward the Uri comes from the app's
        // FileProvider authority and the camera app is given read permission on it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(file);
        } else {
            imageUri = FileProvider.getUriForFile(this, "com.talnora.jiangbei.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //指定照片保存路径（SD卡）
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the camera writes the full image to file, so the REQUEST_CAMERA
        // result reads the file rather than the Intent data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is only saved once a camera shot has been started; otherwise nothing is stored.
        if (file != null) {
            outState.putString("SettingActivity:cameraFile", file.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("SettingActivity:cameraFile");
        if (path != null) {
            file = new File(path);
        }
    }

    /**
     * Runs when sign-out is confirmed. It broadcasts "logout_success", resets the cached session
     * (isLogin "false", empty memberNo, token "guest", memberLevel "1"), sets the global sign-out
     * flag and opens MainActivity. It does not finish this activity itself.
     */
    @Override
    public void selectClick() {
        RxBus.getInstance().send("logout_success");
        ToastUtil.showToast(activity, "退出成功");
        CacheUtils.writeFile("isLogin", "false");
        CacheUtils.writeFile("memberNo", "");
        CacheUtils.writeFile("token", "guest");
        CacheUtils.writeFile("memberLevel", "1");
        Application.isLoginOut = true;
        startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result is accepted whenever data is present, whatever the resultCode. The
        // first selected path is shown as a circular avatar, cached under the phone-number key and
        // uploaded with the member number.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Glide.with(this).load(images.get(0)).centerCrop().transform(new GlideCircleTransform(this)).into(ivHeadPortrait);
            CacheUtils.writeFile(CacheUtils.readFile("phone"), images.get(0));
            ivImage.setVisibility(View.GONE);
            mPresenter.uploadHead(new UpLoadModel(baseImage(images), CacheUtils.readFile("memberNo")));
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // 裁剪拍摄的照片
            List<String> images = new ArrayList<>();
            // The photo is not uploaded yet; it is handed to the crop screen, whose result returns
            // with SINGLE_CAMERA.
            images.add(Uri.fromFile(file).getPath());
            ImageSelectorUtils.singlePhotoAndClip(SettingActivity.this, SINGLE_CAMERA, Uri.fromFile(file).getPath());
        } else if (requestCode == SINGLE_CAMERA && resultCode == RESULT_OK) {
            // The cropped result uses the same "select_result" list as the gallery path and
            // follows the same show, cache and upload steps.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Glide.with(this).load(images.get(0)).centerCrop().transform(new GlideCircleTransform(this)).into(ivHeadPortrait);
            CacheUtils.writeFile(CacheUtils.readFile("phone"), images.get(0));
            mPresenter.uploadHead(new UpLoadModel(baseImage(images), CacheUtils.readFile("memberNo")));
            ivImage.setVisibility(View.GONE);
        }
    }

    /**
     * Each path overwrites the previous one, so the model holds the Base64 and type of the last
     * path; the selector results give one path. The type is the text after the last dot:
     * "/x/a.jpg" gives "jpg". A path with no dot gives index -1 + 1 = 0, so the whole path becomes
     * the type.
     */
    private ContentImageModel baseImage(ArrayList<String> mSelectPath) {
        ContentImageModel imageModel = new ContentImageModel();
        for (int i = 0; i < mSelectPath.size(); i++) {
            imageModel.setBase64(ImageUtil.getBitmapStrBase64(mSelectPath.get(i)));
            imageModel.setImageType(mSelectPath.get(i).substring(mSelectPath.get(i).lastIndexOf(".") + 1));
        }
        return imageModel;
    }

    public void initSexyPicker() {//条件选择器
        pvSexyOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexyItems.get(options1);
                tvSex.setText(tx);
                // The presenter gets the list index, so with the order in _setOptionData 女 is
                // "0", 男 "1" and 保密 "2". Reordering sexyItems changes what is stored.
                mPresenter.onUpdateSexy(String.valueOf(options1));
            }
        })
                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")//设置选择的三级单位
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setBackgroundId(0xFFFFFFFF) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Sets a single level of options, so only options1 in the select callback is meaningful.
        pvSexyOptions.setPicker(sexyItems);//一级选择器
    }

    /**
     * Order defines the stored codes: index 0 is 女, 1 is 男 and 2 is 保密.
     */
    private void _setOptionData() {
        sexyItems = new ArrayList<>();
        sexyItems.add("女");
        sexyItems.add("男");
        sexyItems.add("保密");
    }
}
