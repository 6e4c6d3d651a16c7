/*
 * Shows a help dialog whose title and body depend on a type fixed at construction: offline help or
 * pairing help. showText fills the content container with one styled TextView per string resource
 * and spaces every line after the first. The confirm button only closes the dialog.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class PirHintDialog extends CommonDialog {
  private static final String TAG = "PirHintDialog";

  @BindView(R.id.title_tv)
  TextView mTitleTv;
  @BindView(R.id.confirm_btn)
  Button mConfirmBtn;
  @BindView(R.id.content_ll)
  LinearLayout mContentLl;

  public static final int TYPE_OFFLINE = 0;
  public static final int TYPE_UNPAIR = 1;
  private int mType;

    /**
     * Each array holds string resource ids that are shown in order, one line of text per entry.
     */
    private static final int[] OFFLINE_LIST = new int[] {SrcStringManager.SRC_devicelist_defense_offline_help_1,
                                                         SrcStringManager.SRC_devicelist_defense_offline_help_2};
    private static final int[] UNPAIR_LIST = new int[] {SrcStringManager.SRC_devicelist_defense_add_to_code_help_1,
                                                        SrcStringManager.SRC_devicelist_defense_add_to_code_help_2};

  public PirHintDialog(@NonNull Context context, int type) {
    super(context);
      // Any type other than TYPE_OFFLINE, including unknown values, falls back to TYPE_UNPAIR, so
      // initView always matches one of its cases.
      if (type == TYPE_OFFLINE) {
          mType = TYPE_OFFLINE;
      } else {
          mType = TYPE_UNPAIR;
      }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_dialog_pir_hint_layout);
    // Binding must happen before initView, which writes to the bound views.
    ButterKnife.bind(this);
    initView();
  }

    private void initView() {
        switch (mType) {
            case TYPE_OFFLINE:
                mTitleTv.setText(SrcStringManager.SRC_person_offline_help_title);
                showText(OFFLINE_LIST);
                break;
            case TYPE_UNPAIR:
                mTitleTv.setText(SrcStringManager.SRC_devicelist_defense_add_to_code);
                showText(UNPAIR_LIST);
                break;
        }
        mConfirmBtn.setText(SrcStringManager.SRC_confirm);
    }

  @OnClick(R.id.confirm_btn)
  public void onViewClicked() {
      dismiss();
  }

  private void showText(int[] sources) {
    // A null or empty array leaves the container as it is.
    if (sources == null || sources.length == 0) {
      return;
    }

    // Cleared first so that repeated calls replace the lines instead of appending to them.
    mContentLl.removeAllViews();
    for (int i = 0; i < sources.length; i++) {
      int source = sources[i];
      TextView tv = new TextView(getContext());
      tv.setTextColor(getContext().getResources().getColor(R.color.src_text_c12));
      tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
      tv.setText(source);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Lines after the first get a 13 dp top margin converted to pixels; the first line sits
      // flush with the top of the container.
      if (i != 0) {
        params.topMargin = (int) DisplayUtil.dip2px(getContext(), 13);
      }
      mContentLl.addView(tv, params);
    }
  }
}
