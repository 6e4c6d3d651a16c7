/*
 * Shows a form for a problem description and contact details and sends them to the cloud
 * controller as feedback. Each of the two text watchers re-reads both fields after every edit and
 * sets the shared isEnable flag and the submit button's alpha. The click handler acts only when
 * that flag is set, checks the contact format, and then calls the cloud feedback request with the
 * app bundle and the cached access token. A loading indicator is shown before the request and
 * dismissed in its callback. ButterKnife.bind must run after setContentView and before initView,
 * because initView uses the bound views.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.IOException;

/**
 * The string passed to Router.build elsewhere to open this screen; CloudIntroduceActivity's
 * feedback button uses exactly this path.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudFeedbackActivity")
public class CloudFeedbackActivity extends BaseActivity {

    @BindView(R2.id.question_tv)
    TextView mQuestionTv;
    @BindView(R2.id.question_edt)
    EditText mQuestionEdt;
    @BindView(R2.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R2.id.phone_edt)
    EditText mPhoneEdt;
    @BindView(R2.id.submit_btn)
    Button mSubmitBtn;

    /**
     * 问题描述和联系方式的输入监视器
     */
    private MyEdtWatcher mQuestionEdtWatcher;
    /**
     * Both watchers behave the same and read both fields, so an edit in either field re-evaluates
     * the full form state.
     */
    private MyEdtWatcher mPhoneEdtWatcher;
    /**
     * 是否提交可用
     */
    private boolean isEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_feedback);

        // The binding looks views up in the window's decor view, so it has to come after
        // setContentView; initView then dereferences the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        //设置标题
        setThemeTitle(SrcStringManager.SRC_cloud_help_feedback);
        //设置填写内容
        mQuestionTv.setText(SrcStringManager.SRC_cloud_help_problem_detail);
        mQuestionEdt.setHint(SrcStringManager.SRC_cloud_help_what_want_to_say);
        mPhoneTv.setText(SrcStringManager.SRC_ContactInformation);
        mPhoneEdt.setHint(SrcStringManager.SRC_cloud_help_Contact_type);
        //设置提交按钮
        mSubmitBtn.setText(SrcStringManager.SRC_cloud_submitFeedback);
        //增加透明度
        mSubmitBtn.setAlpha(0.5F);
        //添加输入监听器
        mQuestionEdtWatcher = new MyEdtWatcher();
        // The button starts at 0.5 alpha to match the initial false isEnable, and from here on the
        // watchers keep alpha and flag in step.
        mPhoneEdtWatcher = new MyEdtWatcher();
        mQuestionEdt.addTextChangedListener(mQuestionEdtWatcher);
        mPhoneEdt.addTextChangedListener(mPhoneEdtWatcher);
        //绑定左侧返回键反应
        bindBack();
    }

    /**
     * 点击提交回调
     *
     * @param view
     */
    @OnClick(R2.id.submit_btn)
    void onClickSubmitBtn(View view) {
        // The button is never disabled, only dimmed, so taps while either field is empty reach
        // this method and do nothing here.
        if (isEnable) {
            // Text is read untrimmed, so a field holding only spaces counts as filled; for example
            // detail " " with contact "13" passes the watcher and the digits check.
            String detail = mQuestionEdt.getText().toString();
            String contact = mPhoneEdt.getText().toString();

            // A contact passes if it matches any one of mobile phone, mail, or pure digits; the
            // toast shows only when all three fail. A valid pair goes to the cloud: sent, the
            // screen says so and closes; refused or not sent, a toast and the screen stays.
            if (!RegularUtil.isMobilePhoneNumber(contact) && !RegularUtil.checkMailFormat(contact) &&
                    !RegularUtil.isNumberPure(contact)) {
                Toast.makeText(this, SrcStringManager.SRC_appealsError,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Paired with dismissLoading in the callback, which is the only place the
                // indicator is cleared.
                showLoading();
                // The request runs asynchronously; the method returns at once and the outcome
                // arrives in onResultBack.
                OpenAPIManager.getInstance().getCloudController().feedback(VRCamOpenApi.REAL_APP_BUNDLE,
                        UserCache.getInstance().getAccessToken(), detail, contact, BaseInfo.class,
                        new JAResultListener<Integer, BaseInfo>() {
                            @Override
                            public void onResultBack(Integer result, BaseInfo info, IOException e) {
                                // Dismissed before the result is checked, so the indicator goes
                                // away on both success and failure.
                                dismissLoading();
                                Toast.makeText(CloudFeedbackActivity.this, result == 1 ? R.string.cloud_feedback_sent
                                        : R.string.cloud_feedback_failed, Toast.LENGTH_SHORT).show();
                                if (result == 1) {
                                    finish();
                                }
                            }
                        });
            }

        }
        return;
    }

    /**
     * 输入监视器
     * 检测所有的输入情况
     * 确定提交按钮可用性
     */
    class MyEdtWatcher implements TextWatcher {
        /**
         * Intentionally empty; the state is computed only once the edit is complete, in
         * afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            return;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            return;
        }

        /**
         * Ignores s and reads both fields, because s is only the field that changed. Example:
         * detail "abc" with contact "" gives false and alpha 0.5; typing "1" into contact gives
         * true and alpha 1.0.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String detail = mQuestionEdt.getText().toString();
            String contact = mPhoneEdt.getText().toString();
            if (detail.isEmpty() || contact.isEmpty()) {
                isEnable = false;
                mSubmitBtn.setAlpha(0.5F);
            } else {
                isEnable = true;
                mSubmitBtn.setAlpha(1.0F);
            }
            return;
        }
    }

}
