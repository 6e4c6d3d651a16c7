/*
 * Builds the settings list and handles its taps through SettingItems, which this activity hosts
 * and which can be hosted elsewhere with its own list and listener. The activity is the row
 * listener and passes each tap to SettingItems.onItemClick; when that returns an intent, the
 * activity starts it for a result. onActivityResult hands an OK result back to
 * onPreviewModeResult, which saves the chosen mode and updates its row. Rows are told apart by
 * their shown title text, and the preview mode is saved as an index into PREVIEW_MODES.
 */
package com.bradelor.moduleperson.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.adapter.SettingRecycleAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bradelor.moduleperson.fragment.PreviewModeFragment;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.util.ArrayList;

/**
 * The user's settings: preview mode, alarm push, mobile data statistics, terms of service and
 * about. Preview mode and push are kept in the preferences named {@link #PREFS_NAME}.
 */
@Route("com.bradelor.moduleperson.activity.setting.SettingActivity")
public class SettingActivity extends BaseActivity implements SettingRecycleAdapter.onItemClickListener {

    /**
     * Private preference file shared by every SettingItems instance; both keys below live in it.
     */
    public static final String PREFS_NAME = "person_setting";
    public static final String KEY_PREVIEW_MODE = "preview_mode";
    public static final String KEY_PUSH_ENABLED = "push_enabled";
    /**
     * Request code for the preview-mode picker; onActivityResult ignores every other code.
     */
    private static final int REQUEST_PREVIEW_MODE = 1;
    /**
     * Preview modes, in the order PreviewModeFragment lists them; the preference keeps the index.
     */
    public static final int[] PREVIEW_MODES = {SrcStringManager.SRC_HD, SrcStringManager.SRC_SD};

    @BindView(R2.id.common_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.setting_recyclerview)
    JARecyclerView mSettingRecyclerView;

    /**
     * Created in onCreate after ButterKnife binding, since it needs the bound list.
     */
    private SettingItems mItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_setting);
        ButterKnife.bind(this);
        bindBack();
        mTitleTv.setText(getSourceString(SrcStringManager.SRC_setting));
        // SettingItems fills the list and attaches it at once, with this activity as the row
        // listener.
        mItems = new SettingItems(this, mSettingRecyclerView, this);
    }

    @Override
    public void onItemClick(View view, SettingRecycleAdapter.SettingItemInfo infoBean) {
        // Non-null only for the preview-mode row; every other row is handled inside onItemClick.
        Intent picker = mItems.onItemClick(infoBean);
        if (picker != null) {
            startActivityForResult(picker, REQUEST_PREVIEW_MODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a result without data leaves the saved mode
        // as it was.
        if (requestCode == REQUEST_PREVIEW_MODE && resultCode == Activity.RESULT_OK && data != null) {
            mItems.onPreviewModeResult(data);
        }
    }

    /**
     * The rows of the settings list and what a tap on one does, for this screen and the tablet
     * page (SettingFragment), which show the list and start the preview-mode picker for a result.
     */
    public static class SettingItems {

        private final Context mContext;
        private final SharedPreferences mPreferences;
        private final SettingRecycleAdapter mAdapter;

        public SettingItems(Context context, JARecyclerView list, SettingRecycleAdapter.onItemClickListener listener) {
            mContext = context;
            mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            mAdapter = new SettingRecycleAdapter(context);
            mAdapter.setOnItemClickListener(listener);
            // Rows appear in the order they are added: preview mode with its current mode as the
            // value, push with its switch, then three plain rows.
            mAdapter.addClickableItem(context.getString(SrcStringManager.SRC_person_setting_previreMode),
                    context.getString(PREVIEW_MODES[getPreviewMode()]));
            // Push counts as on until a value has been saved.
            mAdapter.addUnClickableItem(SrcStringManager.SRC_push, mPreferences.getBoolean(KEY_PUSH_ENABLED, true));
            mAdapter.addClickableItem(SrcStringManager.SRC_userSettings_mobileData_trafficStat);
            mAdapter.addClickableItem(SrcStringManager.SRC_person_Service_terms);
            mAdapter.addClickableItem(R.string.person_about);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.addItemDecoration(new CommonItemDecoration(context, R.color.src_line_c9,
                    R.dimen.common_utils_divider_height, R.dimen.common_utils_padding_left, R.dimen.padding_0));
            list.setAdapter(mAdapter);
        }

        private int getPreviewMode() {
            int mode = mPreferences.getInt(KEY_PREVIEW_MODE, 0);
            // An index outside PREVIEW_MODES, such as a saved 5 or -1, falls back to 0, so
            // PREVIEW_MODES[getPreviewMode()] stays within range.
            return mode >= 0 && mode < PREVIEW_MODES.length ? mode : 0;
        }

        /**
         * Acts on a tapped row. For the preview-mode row it returns the picker to start for a
         * result; for the others it returns null.
         */
        public Intent onItemClick(SettingRecycleAdapter.SettingItemInfo infoBean) {
            String title = infoBean.getTitle();
            // Rows are matched by their localized title; a title that matches no branch does
            // nothing and returns null.
            if (title.equals(mContext.getString(SrcStringManager.SRC_person_setting_previreMode))) {
                // The picker gets the mode names in PREVIEW_MODES order plus the current index, so
                // index i in the picker is index i here.
                ArrayList<String> modes = new ArrayList<>();
                for (int mode : PREVIEW_MODES) {
                    modes.add(mContext.getString(mode));
                }
                Intent intent = new Intent(mContext, PadFragmentActivity.class);
                intent.putExtra(PadFragmentActivity.KEY_FRAGMENT, PreviewModeFragment.class.getName());
                intent.putStringArrayListExtra(PreviewModeFragment.KEY_BUNDLE_DATA, modes);
                intent.putExtra(PreviewModeFragment.KEY_BUNDLE_SELECTED, getPreviewMode());
                return intent;
            } else if (title.equals(mContext.getString(SrcStringManager.SRC_push))) {
                // The row's check state, as reported in infoBean, is saved as the push setting.
                mPreferences.edit().putBoolean(KEY_PUSH_ENABLED, infoBean.isCheck()).apply();
            } else if (title.equals(mContext.getString(SrcStringManager.SRC_userSettings_mobileData_trafficStat))) {
                Router.build("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity").go(mContext);
            } else if (title.equals(mContext.getString(SrcStringManager.SRC_person_Service_terms))) {
                Router.build("com.bradelor.moduleperson.activity.terms.TermsServiceActivity").go(mContext);
            } else if (title.equals(mContext.getString(R.string.person_about))) {
                // The about page gets the tapped row's text as its title.
                Router.build("com.bradelor.moduleperson.activity.about.AboutActivity")
                        .with("page_title", title)
                        .go(mContext);
            }
            // Every row except preview mode ends here, so the caller starts nothing.
            return null;
        }

        /**
         * The mode PreviewModeFragment handed back is kept and shown on its row.
         */
        public void onPreviewModeResult(Intent data) {
            // The picker returns the mode's text, not its index; the loop maps it back by
            // comparing it with each localized mode name.
            String mode = data.getStringExtra(PreviewModeFragment.KEY_BUNDLE_RESULT);
            for (int i = 0; i < PREVIEW_MODES.length; i++) {
                if (mContext.getString(PREVIEW_MODES[i]).equals(mode)) {
                    // Only text that matches a mode is saved; unmatched or null text leaves the
                    // saved index as it was.
                    mPreferences.edit().putInt(KEY_PREVIEW_MODE, i).apply();
                }
            }
            // The row is refreshed with the returned text even when it matched no mode.
            mAdapter.refreshClickableItem(mContext.getString(SrcStringManager.SRC_person_setting_previreMode), mode);
        }
    }

    /**
     * Taps on the title are taken and do nothing.
     */
    @OnClick(R2.id.common_title_tv)
    void onTitleClicked() {
    }

    @OnLongClick(R2.id.common_title_tv)
    boolean onTitleLongClicked() {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
