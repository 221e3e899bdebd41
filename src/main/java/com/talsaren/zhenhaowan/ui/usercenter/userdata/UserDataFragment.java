/*
 * Shows and edits the signed-in user's profile. showUserInfo fills the rows, keeps the phone and
 * email that decide where the bind and change handlers navigate, and loads the avatar. The avatar
 * and sex rows open the same bottom popup layout, and isSexOrIcon tells onClick whether its
 * buttons mean camera and gallery or sex codes. Photos come back through onActivityResult with
 * request code 200, are decoded to a bitmap and passed to the presenter. EventBus registration
 * spans initView to onDestroy, and presenter subscription spans onResume to onPause.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userdata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.GlideApp;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.amendpwd.AmendPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.changenumber.ChangeNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.updateusername.UpdateUserNameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.GlideEngine;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PhoneNumberUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the contract's view callbacks, the PopupWindow dismiss listener that undims the
 * window, and the click listener shared by all popup buttons.
 */
public class UserDataFragment extends SimpleFragment<UserDataPresenter> implements
	UserDataContract.View, PopupWindow.OnDismissListener, View.OnClickListener {
	@BindView(R.id.iv_user_data_icon)
	CircleImageView mIvUserDataIcon;
	@BindView(R.id.tv_user_data_name)
	TextView mTvUserDataName;
	@BindView(R.id.tv_user_data_sex)
	TextView mTvUserDataSex;
	@BindView(R.id.tv_user_data_birthday)
	TextView mTvUserDataBirthday;
	@BindView(R.id.tv_user_data_address)
	TextView mTvUserDataAddress;
	@BindView(R.id.tv_user_data_number)
	TextView mTvUserDataNumber;
	@BindView(R.id.tv_user_data_email)
	TextView mTvUserDataEmail;
	@BindView(R.id.btn_setting_logout)
	TextView mBtnSettingLogout;
	@BindView(R.id.tv_user_data_account)
	TextView mTvUserDataAccount;
	@BindView(R.id.cl_user_data)
	ConstraintLayout mClUserData;
	@BindView(R.id.viewstub)
	ViewStub stub;
	/**
	 * Set at the end of showUserInfo and read by the nickname and birthday handlers; the avatar
	 * load posted earlier in showUserInfo runs after this assignment, so it sees the new response.
	 */
	private UserInfoResponseBean mUserInfoResponse;
	Unbinder unbinder;
	/**
	 * False for the avatar popup and true for the sex popup; it is set before each popup opens and
	 * read in onClick, so the popup opened last decides what the buttons do.
	 */
	private boolean isSexOrIcon = false;
	private boolean isLogin; //是否登录
	/**
	 * Phone and email start empty and are overwritten, possibly with null, by showUserInfo; they
	 * choose the route in getUserNumber and EmailClick.
	 */
	private String phoneNumber = "";
	private String mEmailNumber = "";
	private Toolbar mToolbar;
	private View tempView;
	/**
	 * Stored by setPopWindowListener; onClick dismisses it, so it must be set before any popup
	 * button is tapped.
	 */
	private PopupWindow popupWindow;
	/**
	 * Navigation bar height in pixels minus 100, passed to the presenter each time a popup opens;
	 * for example 144 px gives 44.
	 */
	private int navigationHeight;

	public static UserDataFragment newInstance() {
		return new UserDataFragment();
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_data;
	}

	@Override
	protected boolean isSupportSwipeBack() {
		return true;
	}

	@Override
	protected void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
		// The back arrow posts a FragmentResultEvent with code 36 and RESULT_OK before popping, so
		// a subscriber can react to leaving this page.
		mToolbar = initToolBar(view, "个人资料", R.mipmap.ic_black_left_arrow, v -> {
			EventBus.getDefault()
				.post(new FragmentResultEvent(36, RESULT_OK));
			pop();
		});
		isLogin = UserManager.isLogined();
		//获取导航栏高度
		int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		navigationHeight = getResources().getDimensionPixelSize(resourceId) - 100;
		EventBus.getDefault().register(this);
	}

	/**
	 * 展示从服务器获取的用户信息
	 */
	@Override
	public void showUserInfo(UserInfoResponseBean response) {
		// Shows the content that stateError hides.
		mClUserData.setVisibility(View.VISIBLE);

		mTvUserDataAccount.setText(response.getUsername());
		phoneNumber = response.getMobile();
		mEmailNumber = response.getEmail();
		//判断用户名是否为空
		if (response.getNickname() != null && response.getNickname().length() != 0) {
			mTvUserDataName.setText(response.getNickname());
			mTvUserDataName
				.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
		}
		// Codes 1, 2 and 3 map to 女, 男 and 保密; any other number leaves the row's text and colour
		// as they are, and a non-numeric string makes parseInt throw.
		int userSex = Integer.parseInt(response.getSex());//性别
		if (userSex == 1 || userSex == 2 || userSex == 3) {
			mTvUserDataSex.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
		}
		//判断用户性别
		if (userSex == 1) {
			mTvUserDataSex.setText("女");
		} else if (userSex == 2) {
			mTvUserDataSex.setText("男");
		} else if (userSex == 3) {
			mTvUserDataSex.setText("保密");
		}
		//判断用户生日
		if (response.getBirthday() != null && response.getBirthday().length() != 0) {
			mTvUserDataBirthday.setText(response.getBirthday());
			mTvUserDataBirthday
				.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
		}

		//判断用户地址
		if (response.getCityText() != null && response.getCityText().length() != 0) {
			mTvUserDataAddress
				.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
		}
		//市县同名处理
		if (TextUtils.equals(response.getCityText(), response.getProvinceText())) {
			mTvUserDataAddress.setText(response.getCityText());
		} else {
			mTvUserDataAddress.setText(response.getProvinceText() + response.getCityText());
		}
		//密封手机号
		if (phoneNumber != null && !phoneNumber.isEmpty() && phoneNumber.length() == 11) {
			mTvUserDataNumber.setText(PhoneNumberUtils.onConcelNumber(phoneNumber));
			mTvUserDataNumber
				.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
		}
		//密封邮箱 
		if ((mEmailNumber != null && !mEmailNumber.isEmpty())) {
			mTvUserDataEmail.setText(PhoneNumberUtils.onConcelEmail(mEmailNumber));
			mTvUserDataEmail
				.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
		}
		// Posted to the view's message queue, so it runs after mUserInfoResponse is assigned
		// below.
		mIvUserDataIcon.post(() -> {
			GlideApp.with(getContext())
				.load(mUserInfoResponse.getAvatar())
				.centerCrop()
				.placeholder(R.mipmap.ic_launcher)
				.into(mIvUserDataIcon);
		});
		mUserInfoResponse = response;
	}

	//打开页面并等待返回结果
	@Override
	public void getImage(Intent data, int requestCode) {
		// The result returns through onActivityResult with the same request code.
		startActivityForResult(data, requestCode);
	}

	//设置PopupWindow的关闭监听
	@Override
	public void setPopWindowListener(PopupWindow popWindow) {
		// Registering this fragment makes onDismiss reset the window alpha that was lowered while
		// the popup was shown.
		popWindow.setOnDismissListener(this);
		this.popupWindow = popWindow;
	}

	//获取头像
	@OnClick(R.id.iv_user_data_icon)
	public void getUserIcon(View view) {
		isSexOrIcon = false;
		View bottomPopUpWindowView = LayoutInflater.from(getContext())
			.inflate(R.layout.dialog_user_data_bottom, null);
		// False selects the photo variant of the shared popup.
		mPresenter.openPopupWindow(view, bottomPopUpWindowView, navigationHeight, isSexOrIcon);
	}

	@Override
	public void setOnPopupViewClick(View bottomPopUpWindowView, boolean isSexOrIcon) {
		TextView tvTake = bottomPopUpWindowView.findViewById(R.id.tv_dialog_buttom_take);
		TextView tvPickPhone = bottomPopUpWindowView.findViewById(R.id.tv_dialog_buttom_pick_phone);
		TextView tvCancel = bottomPopUpWindowView.findViewById(R.id.tv_dialog_buttom_cancel);
		View mLine = bottomPopUpWindowView.findViewById(R.id.view29);
		TextView tvGirl = bottomPopUpWindowView.findViewById(R.id.tv_dialog_buttom_girl);
		// The photo popup hides the 女 option and its divider. The sex popup shows them and
		// relabels the take and pick buttons to 男 and 保密, which onClick maps to codes 2 and 3.
		if (!isSexOrIcon) {
			mLine.setVisibility(View.GONE);
			tvGirl.setVisibility(View.GONE);
		} else if (isSexOrIcon) {
			mLine.setVisibility(View.VISIBLE);
			tvGirl.setVisibility(View.VISIBLE);
			tvTake.setText("男");
			tvPickPhone.setText("保密");
		}
		// All four buttons share this listener; onClick tells them apart by view id.
		tvPickPhone.setOnClickListener(this);
		tvTake.setOnClickListener(this);
		tvGirl.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
	}

	//获取姓名
	@OnClick({ R.id.tv_user_data_name, R.id.user_data_name_right_icon })
	public void getUserName() {
		EventBus.getDefault().post(new StartBrotherEvent(
			UpdateUserNameFragment.newInstance(mUserInfoResponse.getNickname())));
	}

	/**
	 * 获取性别
	 */
	@OnClick({ R.id.tv_user_data_sex, R.id.user_data_sex_right_icon })
	public void getUserSex(View view) {
		isSexOrIcon = true;
		View bottomPopUpWindowView = LayoutInflater.from(getContext())
			.inflate(R.layout.dialog_user_data_bottom, null);
		mPresenter.openPopupWindow(view, bottomPopUpWindowView, navigationHeight, isSexOrIcon);
	}

	/**
	 * 获取生日
	 */
	@OnClick({ R.id.tv_user_data_birthday, R.id.user_data_birthday_right_icon })
	public void getUserBirthday() {
		// The fast double-click guard keeps a double tap from opening two pickers.
		if (!ClickUtils.isFastDoubleClick()) {
			DatePicker picker = new DatePicker(getActivity());
			mPresenter.getUserBirthday(picker, mUserInfoResponse);
		}
	}

	/**
	 * 获取地址
	 */
	@OnClick({ R.id.tv_user_data_address, R.id.user_data_address_right_icon })
	public void getUserAddress() {
		if (!ClickUtils.isFastDoubleClick()) {
			mPresenter.getUserAddress();
		}
	}

	/**
	 * 获取手机号
	 */
	@OnClick({ R.id.tv_user_data_number, R.id.user_data_number_right_icon })
	public void getUserNumber() {
		// An 11-character phone opens the change screen in phone mode. Otherwise a bound email
		// must be verified before a phone can be bound. With neither, the phone binding screen
		// opens directly.
		if (phoneNumber != null && phoneNumber.length() == 11) {

			EventBus.getDefault().post(new StartBrotherEvent(
				ChangeNumberFragment.newInstance(phoneNumber, mEmailNumber, true)));
		} else if (mEmailNumber != null && mEmailNumber.length() > 0) {
			LyToast.showLyToast("由于您绑定了邮箱，出于安全考虑，请先通过邮箱验证，再进行手机绑定",
				LyToast.ToastType.ERROR);
			EventBus.getDefault().post(new StartBrotherEvent(
				ValidUserFragment.newInstance(mEmailNumber,
					ValidUserFragment.ValidType.VALID_EMAIL_NEXT_BIND_PHONE)));
		} else {
			EventBus.getDefault().post(new StartBrotherEvent(
				BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_PHONE)));
		}
	}

	@OnClick({ R.id.tv_user_data_email, R.id.user_data_email_right_icon })
	public void EmailClick() {
		// Mirrors getUserNumber for email. Here a phone counts as bound when it is longer than 1
		// character, not only when it has exactly 11.
		if (mEmailNumber != null && mEmailNumber.length() > 0) {
			//已绑定过邮箱 去修改绑定
			EventBus.getDefault().post(new StartBrotherEvent(
				ChangeNumberFragment.newInstance(phoneNumber, mEmailNumber, false)));
		} else if (phoneNumber != null && phoneNumber.length() > 1) {
			LyToast.showLyToast("由于您绑定了手机，出于安全考虑，请先通过手机验证，再进行邮箱绑定",
				LyToast.ToastType.ERROR);
			EventBus.getDefault().post(new StartBrotherEvent(
				ValidUserFragment.newInstance(phoneNumber,
					ValidUserFragment.ValidType.VALID_PHONE_NEXT_BIND_EMAIL)));
		} else {
			EventBus.getDefault().post(new StartBrotherEvent(
				BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_EMAIL)));
		}
	}

	/**
	 * 修改密码
	 */
	@OnClick({ R.id.tv_user_data_modifypwd, R.id.user_data_modifypwd_right_icon })
	public void modifyUserPwd() {
		EventBus.getDefault().post(new StartBrotherEvent(AmendPwdFragment.newInstance()));
	}

	//点击是否退出账号
	@OnClick(R.id.btn_setting_logout)
	public void logout() {
		// Only the dialog's confirm button calls the presenter's logout; logoutSuccess follows
		// once logout succeeds.
		DialogFactory
			.showWarmingDialog(mActivity, R.mipmap.ic_dialog_exit, "", "确定退出吗？", "", "退出",
				new RichDialog.ConfirmButtonListener() {
					@Override
					public void confirm() {
						mPresenter.logout();
					}
				});
	}

	//退出成功后清除共享数据并返回
	@Override
	public void logoutSuccess() {
		LyToast.showLyToast("退出成功", LyToast.ToastType.SUCCESS);
		// The shared login data is cleared before pop(), while getContext() is still attached.
		clear2SDKData();
		pop();
	}

	/**
	 * 清除跟sdk之间的共享数据，提供出去的数据
	 */
	private void clear2SDKData() {
		// Deletes at this content URI with no selection or arguments, removing the login data
		// exposed to the SDK.
		Uri uri = Uri.parse("content://com.talsaren.zhenhaowan.leyouprovider/ly2sdklogin");
		getContext().getContentResolver().delete(uri, null, null);
	}

	@Override
	public boolean isActive() {
		// True only while the fragment is attached to an activity.
		return this.isAdded();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * 绑定成功回调刷新当前界面
	 */
	@Subscribe
	public void loginResponse(FragmentResultEvent res) {
		// Refetches user info only after a successful binding; other result codes are ignored.
		if (res.requestCode == Constants.RESULT_CODE_BIND_NUMBER_SUCCESS) {
			mPresenter.getUserInfo();
		}
	}

	@Override
	public void showBirthday(int day, int month, int year) {
		// Writes day-month-year without zero padding, so 5, 3, 1990 shows "5-3-1990".
		mTvUserDataBirthday.setText(day + "-" + month + "-" + year);
		mTvUserDataBirthday.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
	}

	@Override
	public void showUserAddress(BaseResponseListBean<UserDataPresenter.CityList> response) {
		// Once the city list arrives, the presenter builds the address picker against the host
		// activity.
		mPresenter.initOptionPicker(getActivity());
	}

	@Override
	protected void onRetry() {
		mPresenter.subscribe();
	}

	@Override
	public void stateError() {
		super.stateError();
		// ViewStub.inflate works only once, so the first error inflates the stub and later errors
		// reuse tempView.
		mClUserData.setVisibility(View.INVISIBLE);
		if (tempView == null) {
			tempView = stub.inflate();
			tempView.setVisibility(View.VISIBLE);
		} else {
			tempView.setVisibility(View.VISIBLE);
		}
		if (getView() != null) {
			View view = getView().findViewById(R.id.view_id_after_inflate);
			view.setBackgroundColor(getResources().getColor(R.color.fragment_background));
			Button btnRetry = view.findViewById(R.id.retry);
			// Retry hides the error view, then refetches if the network is connected; if not,
			// stateError runs again and shows the same view.
			btnRetry.setOnClickListener(v -> {
				tempView.setVisibility(View.GONE);
				if (NetworkUtils.isConnected()) {
					mPresenter.getUserInfo();
				} else {
					stateError();
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Subscribing on resume and unsubscribing on pause keeps presenter work tied to the
		// fragment being visible.
		mPresenter.subscribe();
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.unsubscribe();
	}

	@Override
	public void setBackgroundAlpha(float alpha) {
		// Changes the whole activity window's alpha; onDismiss restores it to 1.
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = alpha;
		getActivity().getWindow().setAttributes(lp);
	}

	@Override
	public void setAddressText(String options) {
		mTvUserDataAddress.setText(options);
		mTvUserDataAddress.setTextColor(App.CONTEXT.getResources().getColor(R.color.gray_dark));
	}

	@Override
	public void showAddress(OptionsPickerView optionsPickerView) {
		optionsPickerView.show();
	}

	@Override
	public void showDatePicker(DatePicker picker) {
		picker.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDismiss() {
		setBackgroundAlpha(1f);
	}

	@Override
	public void onClick(View v) {
		// Take starts the camera or sets sex 2 (男), pick starts the gallery or sets sex 3 (保密),
		// and girl sets sex 1 (女), matching the codes read in showUserInfo; each branch dismisses
		// the popup.
		switch (v.getId()) {
			case R.id.tv_dialog_buttom_take:
				if (!isSexOrIcon) {
					//拍照
					getUserPicture(true);
					popupWindow.dismiss();
				} else {
					mPresenter.updateUserInfo(2);
					popupWindow.dismiss();
				}
				break;
			case R.id.tv_dialog_buttom_pick_phone:
				if (!isSexOrIcon) {
					//从相册选择相片
					getUserPicture(false);
					popupWindow.dismiss();
				} else {
					mPresenter.updateUserInfo(3);
					popupWindow.dismiss();
				}
				break;
			case R.id.tv_dialog_buttom_cancel:
				popupWindow.dismiss();
				break;
			case R.id.tv_dialog_buttom_girl:
				mPresenter.updateUserInfo(1);
				popupWindow.dismiss();
				break;
		}
	}

	/**
	 * 获取用户照片
	 */
	private void getUserPicture(boolean isCamera) {
		// Both sources crop to a square 360×360 JPEG and compress it, using request code 200; the
		// gallery also restricts selection to one image, with two columns, no camera tile and no
		// preview.
		if (isCamera) {
			PictureSelector.create(this)
				.openCamera(PictureMimeType.ofImage())
				.theme(R.style.picture_Sina_style)
				.imageEngine(GlideEngine.createGlideEngine())
				.enableCrop(true)// 是否裁剪
				.showCropFrame(true)// 是否显示裁剪边框
				.withAspectRatio(1, 1)
				.showCropGrid(true)  // 是否显示裁剪矩形网格
				.rotateEnabled(true) // 裁剪是否可旋转图片
				.imageFormat(".JPEG")
				.cropCompressQuality(50)// 裁剪压缩质量
				.minimumCompressSize(50)// 小于多少kb的图片不压缩
				.cropWH(360, 360)// 裁剪宽高
				.isDragFrame(true)// 是否可拖动裁剪框(固定)
				.compress(true)// 是否压缩
				.forResult(200, com.luck.picture.lib.R.anim.picture_anim_enter, com.luck.picture.lib.R.anim.picture_anim_fade_in);
		} else {
			PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.picture_Sina_style)
				.imageEngine(GlideEngine.createGlideEngine())
				.imageSpanCount(2)
				.selectionMode(1)// 单选
				.isCamera(false)
				.previewImage(false)
				.enableCrop(true)// 是否裁剪
				.withAspectRatio(1, 1)
				.showCropFrame(true)// 是否显示裁剪边框
				.showCropGrid(true)  // 是否显示裁剪矩形网格
				.rotateEnabled(true) // 裁剪是否可旋转图片
				.imageFormat(".JPEG")
				.cropCompressQuality(50)// 裁剪压缩质量
				.minimumCompressSize(50)// 小于多少kb的图片不压缩
				.cropWH(360, 360)// 裁剪宽高
				.isDragFrame(true)// 是否可拖动裁剪框(固定)
				.compress(true)// 是否压缩
				.forResult(200, com.luck.picture.lib.R.anim.picture_anim_enter, com.luck.picture.lib.R.anim.picture_anim_fade_in);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results with code 200 are handled, and only the first selected item's
		// compressed path is used; an empty path shows an error instead.
		if (resultCode == Activity.RESULT_OK && requestCode == 200) {
			List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
			String compressPath = localMedia.get(0).getCompressPath();
			if (!compressPath.isEmpty()) {
				GlideApp.with(getContext())
					.asBitmap()
					.load(compressPath)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(@NonNull Bitmap resource,
							@Nullable Transition<? super Bitmap> transition) {
							// The decoded bitmap is handed over first and the picker's image cache
							// is cleared afterwards, so deleting the file does not affect the
							// bitmap already in memory.
							mPresenter.savePhoto(resource);
							PictureFileUtils.deleteCacheDirFile(App.CONTEXT, PictureMimeType.ofImage());
						}
					});
			} else {
				showErrorMsg("文件未找到！");
			}
		}
	}

	//头像上传成功 刷新头像
	@Override
	public void UploadFinished() {
		// Posts the user-update success code so subscribers can refresh the avatar.
		EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_USER_UPDATE_SUCCESS, RESULT_OK));
	}

	@Override
	public String getPageName() {
		return "个人资料";
	}

}
