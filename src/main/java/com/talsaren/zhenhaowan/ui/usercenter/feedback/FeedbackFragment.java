/*
 * Feedback form screen. Two radio groups act as a single choice: the listener on each group clears
 * the other group, and the chosen option is stored as a number from 0 to 3. On every resume the
 * presenter is asked for the group, and showQQGroup then reads it from SharedPreferences, shows
 * the join controls and lengthens the success toast. Submitting rejects empty text and otherwise
 * sends the text, the type and the contact to the presenter, whose success callback hides the
 * keyboard, shows a toast and pops the screen.
 */
package com.talsaren.zhenhaowan.ui.usercenter.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.util.LyToast;

/**
 * 反馈建议
 */

public class FeedbackFragment extends SimpleFragment<FeedbackPresenter> implements FeedbackContract.View {

    private static final String TAG = "FeedbackFragment";
    @BindView(R.id.et_setting_feedback)
    EditText mEtSettingFeedback;
    @BindView(R.id.feedback_game_recharge_purchase)
    RadioButton mRaBtnFeedbackGameRechargePurchase;
    @BindView(R.id.feedback_game_download_installation)
    RadioButton mRaBtnFeedbackGameDownloadInstallation;
    @BindView(R.id.rg_setting_feedback_type)
    RadioGroup mRaBtnFeedbackType;
    @BindView(R.id.suggestions_other)
    RadioButton mRaBtnFeedbackoOther;
    @BindView(R.id.suggestions_app_correlation)
    RadioButton mRaBtnFeedbackAppCorrelation;
    @BindView(R.id.btn_setting_feedback_save)
    Button mBtnSettingFeedbackSave;
    @BindView(R.id.setting_contact_information_number)
    EditText mSettingContactInformationNumber;
    Unbinder unbinder;
    @BindView(R.id.rg_setting_suggestions_type)
    RadioGroup mRaBtnSuggestionsType;

    /**
     * Feedback type sent with each submit: 0 for recharge/purchase (also the starting value), 1
     * for download/installation, 2 for app-related, 3 for other.
     */
    private int mGetCheckedRadioButtonId;
    @BindView(R.id.btn_setting_feedback_join_group)
    TextView mBtnSettingFeedbackJoinGroup;
    @BindView(R.id.tv_setting_feedback_join_group)
    TextView mtvSettingFeedbackJoinGroup;
    private String qqGroup;
    /**
     * showQQGroup replaces this with a longer text when a group is stored, so showFeedbackSuccess
     * shows whichever text was set last.
     */
    private String feedbackSuccessToast = "感谢您的反馈！";

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected void initInject() {
        this.getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        this.unbinder = ButterKnife.bind(this, rootView);
        initToolBar(rootView, "反馈建议", R.mipmap.ic_black_left_arrow);
        mRaBtnFeedbackType.setOnCheckedChangeListener(listenFeedbackType);

        mRaBtnSuggestionsType.setOnCheckedChangeListener(listenSuggestionsType);
    }

    @Override
    public void showFeedbackSuccess() {
        hideSoftInput();
        LyToast.showLyToast(feedbackSuccessToast, LyToast.ToastType.SUCCESS);
        pop();
    }

    @Override
    public void showQQGroup() {
        // Reads the stored preference value; a missing key yields an empty string, which leaves
        // the join controls and toast text unchanged.
        qqGroup = SPUtils.getInstance().getString("SERVICE_QQ_GROUP");
        if (qqGroup != null && qqGroup.length() != 0) {
            mtvSettingFeedbackJoinGroup.setVisibility(View.VISIBLE);
            mBtnSettingFeedbackJoinGroup.setVisibility(View.VISIBLE);
            feedbackSuccessToast = "感谢您的反馈！\n您也可以加入反馈群进行反馈。";
        }
    }

    private RadioGroup.OnCheckedChangeListener listenFeedbackType = this::onCheckedChanged;

    private void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches on the group's current checked id, not on the checkedId argument; the other
        // group is cleared with its listener removed and then restored, so clearing it does not
        // overwrite the stored type.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.feedback_game_download_installation:
                mRaBtnSuggestionsType.setOnCheckedChangeListener(null);
                mRaBtnSuggestionsType.clearCheck();
                mRaBtnSuggestionsType.setOnCheckedChangeListener(listenSuggestionsType);
                mGetCheckedRadioButtonId = 1;
                mRaBtnFeedbackGameDownloadInstallation.setChecked(true);
                break;

            // Any id other than download/installation, including the recharge button itself, ends
            // here and stores 0.
            default:
                mRaBtnSuggestionsType.setOnCheckedChangeListener(null);
                mRaBtnSuggestionsType.clearCheck();
                mRaBtnSuggestionsType.setOnCheckedChangeListener(listenSuggestionsType);
                mGetCheckedRadioButtonId = 0;
                mRaBtnFeedbackGameRechargePurchase.setChecked(true);
                break;

        }
    }

    /**
     * Mirror of onCheckedChanged for the second group, but with no default case, so an id outside
     * the two buttons changes nothing.
     */
    private RadioGroup.OnCheckedChangeListener listenSuggestionsType = (RadioGroup group, int checkedId) -> {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.suggestions_app_correlation:
                // Without removing the listener, clearing this group would fire onCheckedChanged
                // with no checked id, fall into default, set the type to 0 and re-check the
                // recharge button.
                mRaBtnFeedbackType.setOnCheckedChangeListener(null);
                mRaBtnFeedbackType.clearCheck();
                mRaBtnFeedbackType.setOnCheckedChangeListener(listenFeedbackType);
                mGetCheckedRadioButtonId = 2;
                mRaBtnFeedbackAppCorrelation.setChecked(true);
                break;
            case R.id.suggestions_other:
                mRaBtnFeedbackType.setOnCheckedChangeListener(null);
                mRaBtnFeedbackType.clearCheck();
                mRaBtnFeedbackType.setOnCheckedChangeListener(listenFeedbackType);
                mGetCheckedRadioButtonId = 3;
                mRaBtnFeedbackoOther.setChecked(true);
                break;
        }
    };

    @OnClick(R.id.btn_setting_feedback_save)
    public void onFeedback() {

        // Only an empty string is rejected; text made of spaces passes and is sent.
        if (mEtSettingFeedback.getText() == null || mEtSettingFeedback.getText().toString().equals("")) {
            showErrorMsg("请输入你宝贵意见");
            return;
        }
        // The contact text is sent as typed and may be empty.
        mPresenter.onFeedback(mEtSettingFeedback.getText().toString(), mGetCheckedRadioButtonId,
                mSettingContactInformationNumber.getText().toString());

    }

    @OnClick(R.id.btn_setting_feedback_join_group)
    public void onJoinGroup() {
        // Only the two listed values map to a join key; any other stored value shows an error
        // toast.
        switch (qqGroup) {
            case "731859042":
                if (!joinQQGroup("K_MYdXe-uNaMTEQG8XDBbrDBp0SRL6Ix")) {
                    LyToast.showLyToast("您未安装手Q或安装的版本不支持", LyToast.ToastType.ERROR);
                }
                break;
            case "825432971":
                if (!joinQQGroup("LZ3ql8Ypk4f4LuqULtzRFjifwm8vF4DZ")) {
                    LyToast.showLyToast("您未安装手Q或安装的版本不支持", LyToast.ToastType.ERROR);
                }
                break;
            default:
                LyToast.showLyToast("群号好像出错了，请稍后再试", LyToast.ToastType.ERROR);
                break;
        }
    }

    /****************
     *
     * 发起手Q客户端申请加群流程。
     *
     * @param key 加群用的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws ActivityNotFoundException when no installed app handles the URI;
        // the catch turns any exception into false so the caller can show its error toast.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    public boolean isActive() {
        // Active only while the fragment is added to its activity.
        return this.isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // The group lookup is requested on every resume.
        super.onResume();
        mPresenter.subscribe();
        mPresenter.getQQGroup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once, when the fragment is destroyed, while the matching subscribe call runs on
        // every resume.
        mPresenter.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_feedback;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }


    @Override
    public String getPageName() {
        // Same title that initView passes to initToolBar.
        return "反馈建议";
    }
}
