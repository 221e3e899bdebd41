/*
 * Drives the user profile screen: it fetches the profile, lets the user change birthday, sex,
 * avatar and province/city, and logs out. Each action is a signed request sent through DataManager
 * and registered with addSubscribe; results come back through CommonSubscriber.onSuccess, which
 * pushes data to the view. Edits share state through fields: picker callbacks store birthday,
 * iconFile, province and city, and updateUserInfo reads them according to its position code. Every
 * successful edit triggers a fresh getUserInfo. The address lists must be filled by getUserAddress
 * or initAddressData before initOptionPicker runs, since the picker reads options1Items,
 * options2Items and the saved indices.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userdata;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.UpdateUserInfoBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.util.NavBarBadgeEvent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserDataPresenter extends RxPresenter<UserDataContract.View> implements UserDataContract.Presenter {
    /**
     * Province and city are held as display names, set both from the fetched profile and from the
     * picker. initAddressData matches these names against the city list to find the indices and
     * ids.
     */
    private String province;
    /**
     * The indices and ids keep their last matched values; initAddressData only overwrites them
     * when a name matches, so an unmatched name leaves the previous selection in place.
     */
    private int provinceIndex;
    private int cityIndex;
    private int provinceId;
    private int cityId;
    private String city;
    /**
     * Province names in list order. options2Items runs parallel to it, so options2Items.get(i)
     * holds the city names of province i.
     */
    private List<String> options1Items = new ArrayList<>();

    private List<List<String>> options2Items = new ArrayList<>();

    /**
     * The last loaded city list, kept so the picker callback can recompute provinceId and cityId
     * after a new choice.
     */
    private BaseResponseListBean<CityList> mBaseResponseListBean;

    /**
     * Profile whose saved birthday birthdayShow preselects; it may be null, in which case today is
     * used.
     */
    private UserInfoResponseBean mUserInfoResponse;

    /**
     * Only one popup is shown at a time; a new one is built each time the previous one is no
     * longer showing.
     */
    private PopupWindow popupWindow;

    /**
     * Birthday chosen in the picker, as year-month-day joined by dashes; updateUserInfo(0) sends
     * it.
     */
    private String birthday;

    /**
     * Server file name returned by the avatar upload; updateUserInfo(4) sends it as the new
     * avatar.
     */
    private String iconFile;

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public UserDataPresenter(DataManager mDataManager) {
        // checkNotNull makes a null DataManager fail here with NullPointerException, rather than
        // at the first request.
        this.mDataManager = Preconditions.checkNotNull(mDataManager);
    }

    @Override
    public void subscribe() {
        // 加载用户信息
        if (NetworkUtils.isConnected()) {
            getUserInfo();
        } else {
            // Without a network connection no request is attempted; the view shows its error state
            // instead.
            mView.stateError();
        }
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void getUserBirthday(DatePicker datePicker, UserInfoResponseBean userInfo) {
        // The profile is stored first so that birthdayShow can preselect the saved date.
        mUserInfoResponse = userInfo;
        birthdayShow(datePicker);
    }

    @Override
    public void getUserInfo() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(mDataManager.getUserInfo(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<UserInfoResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<UserInfoResponseBean> baseResponseBean) {
                        // The province and city texts are saved so that a later initAddressData
                        // call can locate their indices and ids.
                        province = baseResponseBean.getData().getProvinceText();
                        city = baseResponseBean.getData().getCityText();
                        mView.showUserInfo(baseResponseBean.getData());
                    }
                }));
    }

    @Override
    public void getUserAddress() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.sign();
        addSubscribe(mDataManager.loadAddress(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<CityList>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<CityList> cityListBeans) {
                        // The option lists are rebuilt before the view is told the addresses are
                        // ready.
                        initAddressData(cityListBeans, mUserInfoResponse);
                        mView.showUserAddress(cityListBeans);
                    }
                }));
    }


    @Override
    public void updateUserInfo(int position) {
        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        if (position == 0) {
            updateUserInfoBean.setBirthday(birthday);
        } else if (position > 0 && position <= 3) {
            // The sex value sent is the position itself, so positions 1, 2 and 3 go to the server
            // unchanged.
            updateUserInfoBean.setSex(position);
        } else if (position == 4) {
            updateUserInfoBean.setAvatar(iconFile);
        } else if (position == 5) {
            updateUserInfoBean.setProvince(provinceId);
            updateUserInfoBean.setCity(cityId);
        }
        updateUserInfoBean.sign();
        addSubscribe(mDataManager.updateUserInfo(updateUserInfoBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean baseResponseBean) {
                        // The profile is re-fetched so the view shows what the server now holds,
                        // and then the view is told the upload is done.
                        getUserInfo();
                        mView.UploadFinished();
                    }
                }));
    }

    /**
     * Two-step avatar change: the encoded image is uploaded first, then the returned file name is
     * saved to the profile.
     */
    public void updateUserIcon(String icon) {
        UpdateUserIconBean bean = new UpdateUserIconBean();
        bean.setFile(icon);
        bean.sign();
        addSubscribe(mDataManager.upLoadIcon(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<UpdateUserIconResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<UpdateUserIconResponse> updateUserIconResponseBaseResponseBean) {
                        // iconFile must be set before updateUserInfo(4) runs, because that call
                        // reads the field.
                        iconFile = updateUserIconResponseBaseResponseBean.getData().fileName;
                        updateUserInfo(4);
                    }
                }));
    }

    @Override
    public void savePhoto(Bitmap bitmap) {
        // The bitmap is compressed as JPEG at quality 40 and Base64 encoded. Base64.DEFAULT
        // inserts line breaks into the encoded text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把bitmap压缩成byte[]
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        String bitStrResult = Base64.encodeToString(bytes, Base64.DEFAULT);
        // The encoded text is sent as a data URI string, not as raw bytes.
        updateUserIcon("data:image/jpg;base64," + bitStrResult);
    }

    @Override
    public void openPopupWindow(View anchorView, View contentView, final int yOffset, boolean isSex) {
        // Returns early while a popup is still showing, so repeated taps do not stack windows.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // The popup takes the full width and wraps its content's height.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.EasyListDialogAnimation);
        // yOffset is measured from the bottom edge.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, yOffset);
        // The view is handed the window to attach its dismiss handling, wires the content's clicks
        // (sex options when isSex is true), and dims the background to half alpha.
        mView.setPopWindowListener(popupWindow);
        mView.setOnPopupViewClick(contentView, isSex);
        mView.setBackgroundAlpha(0.5f);
    }

    /**
     * 三级联动
     */
    private void birthdayShow(DatePicker picker) {
        // c supplies both the fallback date and today's date as the end of the range.
        Calendar c = Calendar.getInstance();
        int yearI;
        int monthI;
        int dayI;
        if (mUserInfoResponse != null && mUserInfoResponse.getBirthday() != null && !mUserInfoResponse.getBirthday().equals("")) {
            // The saved birthday is expected as three dash-separated numbers; for example
            // "1995-7-3" gives 1995, 7 and 3. Fewer than three parts throws
            // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
            String[] dateList = mUserInfoResponse.getBirthday().split("-");
            yearI = Integer.parseInt(dateList[0]);
            monthI = Integer.parseInt(dateList[1]);
            dayI = Integer.parseInt(dateList[2]);
        } else {
            yearI = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3 here.
            monthI = c.get(Calendar.MONTH) + 1;
            dayI = c.get(Calendar.DAY_OF_MONTH);
        }
        picker.setGravity(Gravity.CENTER);
        picker.setWidth((int) (0.8 * picker.getScreenWidthPixels()));
        // The selectable range runs from 1980-01-01 to today.
        picker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(1980, 1, 1);
        picker.setSelectedItem(yearI, monthI, dayI);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // birthday is stored before updateUserInfo(0), which reads it.
                birthday = year + "-" + month + "-" + day;
                updateUserInfo(0);
                mView.showBirthday(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // The title previews the full date while any wheel moves, combining the moved
                // wheel's value with the other two current selections.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        mView.showDatePicker(picker);
    }

    /**
     * 城市选择二级联动
     */
    @Override
    public void initOptionPicker(Context context) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2);

                if (options1Items.get(options1).equals(options2Items.get(options1).get(option2))) {
                    LogUtils.a("两级地址相同");
                    tx = options1Items.get(options1);
                }
                mView.setAddressText(tx);
                // The new names are stored and initAddressData is rerun to turn them into
                // provinceId and cityId before updateUserInfo(5) sends them. The log line prints
                // the ids from before this recompute.
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(option2);
                LogUtils.e(province + "     " + city + provinceId + "   " + cityId);
                initAddressData(mBaseResponseListBean, mUserInfoResponse);
                updateUserInfo(5);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setSelectOptions(provinceIndex, cityIndex)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2f)
                .build();
        //设置二级联动
        pvOptions.setPicker(options1Items, options2Items);
        mView.showAddress(pvOptions);
    }

    @Override
    public void initAddressData(BaseResponseListBean<CityList> citys, UserInfoResponseBean listBean) {
        mBaseResponseListBean = citys;
        mUserInfoResponse = listBean;
        // 重新构建时清空旧数据，避免重复
        options1Items.clear();
        options2Items.clear();
        List<String> items1 = new ArrayList<>();
        for (int i = 0; i < citys.getList().size(); i++) {
            // The province is matched by exact name. A city only counts as a match when it lies
            // under the matched province. For example, with provinces [A: a1, a2] and [B: b1] and
            // the saved names B and b1, provinceIndex becomes 1 and cityIndex becomes 0.
            if (citys.getList().get(i).getName().equals(province)) {
                provinceIndex = i;
                provinceId = citys.getList().get(i).getId();
            }
            items1.add(citys.getList().get(i).getName());
            List<String> items2 = new ArrayList<>();
            for (int j = 0; j < citys.getList().get(i).getCityList().size(); j++) {
                items2.add(citys.getList().get(i).getCityList().get(j).getName());
                if (citys.getList().get(i).getName().equals(province)
                        && citys.getList().get(i).getCityList().get(j).getName().equals(city)) {
                    cityIndex = j;
                    cityId = citys.getList().get(i).getCityList().get(j).getId();
                }
            }
            // A list is added for every province, even an empty one, so options2Items stays
            // aligned with options1Items by index.
            options2Items.add(items2);

        }
        options1Items.addAll(items1);
    }

    /**
     * Upload request carrying the image as a data URI string in file.
     */
    public static class UpdateUserIconBean extends BaseRequestBean {

        String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

    }

    /**
     * Upload result; updateUserIcon reads fileName directly.
     */
    public static class UpdateUserIconResponse {

        String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }

    /**
     * One nesting level is used for both kinds of entry: a province carries its cities in
     * cityList, and a city is read only for its name and id.
     */
    public static class CityList {
        List<CityList> cityList;

        int id;

        String name;

        public List<CityList> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityList> cityList) {
            this.cityList = cityList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Override
    public void logout() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.sign();
        addSubscribe(mDataManager.logout(baseRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean result) {
                        UserManager.logout();
                        mView.logoutSuccess();
                        EventBus.getDefault().post(new NavBarBadgeEvent(3, 0));
                    }
                }));
    }

}
