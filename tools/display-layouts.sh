#!/bin/bash
# Regenerates the plain layouts of the display part from the binders that look their views up.
cd "$(dirname "$0")/.."
J=src/main/java/com/bravora/modulemain; L=src/main/res/layout; G="python3 tools/binder2layout.py"
for n in funcition_control_land funcition_control minor_funcition_control uaual_funcition_control; do $G $L/main_item_display_${n}_layout.xml "$J/adapter/DisplayFunctionRecyclerAdapter\$FuncControlViewHolder_ViewBinding.java"; done
$G $L/main_fragment_ptz_preset_layout.xml $J/fragment/PTZPresetFragment_ViewBinding.java
$G $L/main_dialog_select_channel_layout.xml $J/dialog/MultiItemDialog_ViewBinding.java $J/dialog/SelectChannelDialog_ViewBinding.java
$G $L/main_item_text_wrap_layout.xml "$J/adapter/MultiItemRecyclerAdapter\$TextItemHolder_ViewBinding.java"
$G $L/main_item_img_popup_window_layout.xml "$J/adapter/MultiItemRecyclerAdapter\$ImageItemHolder_ViewBinding.java"
$G $L/dialog_preset_usage_layout.xml $J/dialog/PresetHelpDialog_ViewBinding.java
$G $L/main_dialog_play_error_help_layout.xml $J/dialog/PlayErrorHelpDialog_ViewBinding.java
$G $L/main_popup_window_recycler_layout.xml "$J/dialog/MultiItemWrapperWindow\$ViewHolder_ViewBinding.java"
$G $L/main_popup_menu_layout.xml $J/dialog/MenuPopupWindow_ViewBinding.java "$J/dialog/MenuPopupWindow\$MenuHolder_ViewBinding.java"
$G $L/device_popup_menu_layout.xml $J/dialog/MenuDeviceWindow_ViewBinding.java "$J/dialog/MenuDeviceWindow\$MenuHolder_ViewBinding.java"
$G $L/main_popup_window_ptz_adjust_layout.xml "$J/dialog/PTZFunctionAdjustWrapperWindow\$ViewHolder_ViewBinding.java"
$G $L/main_dialog_select_layout.xml $J/dialog/SelectLayoutDialog_ViewBinding.java
$G $L/main_dialog_share_layout.xml $J/dialog/ShareDeviceDialog_ViewBinding.java
$G $L/main_item_base_display_info_layout.xml "$J/adapter/DisplayInfoRecyclerView\$ItemViewHolder_ViewBinding.java"
$G $L/main_item_demo_device_layout.xml "$J/adapter/DemoDeviceRecyclerAdapter\$ItemHolder_ViewBinding.java"
$G $L/main_item_home_content_layout.xml "$J/adapter/ChangingHomeRecyclerAdapter\$ContentViewHolder_ViewBinding.java"
$G $L/main_item_home_title_layout.xml "$J/adapter/ChangingHomeRecyclerAdapter\$TitleViewHolder_ViewBinding.java"
$G $L/main_fragment_store_layout.xml $J/fragment/StoreFragment_ViewBinding.java
$G $L/main_item_remote_sensor_layout.xml:merge $J/widget/JARemoteSensorV2_ViewBinding.java
$G $L/main_activity_preset_usage.xml $J/activity/preset/PresetUsageActivity_ViewBinding.java
sed -i "s|android:id=\"@+id/display_ptz_convenient_preset_sv\"|& android:visibility=\"gone\"|" $L/main_fragment_ptz_preset_layout.xml
for n in funcition_control_land funcition_control minor_funcition_control uaual_funcition_control; do
  sed -i '0,/android:layout_width="match_parent"/s//android:layout_width="wrap_content"/' $L/main_item_display_${n}_layout.xml
done
# the joystick: the pad fills the view, the rocker shows once centred on it
sed -i -e 's|android:id="@+id/background_iv" android:layout_width="wrap_content" android:layout_height="wrap_content"|android:id="@+id/background_iv" android:layout_width="match_parent" android:layout_height="match_parent"|' \
  -e 's|android:id="@+id/background_two_iv" android:layout_width="wrap_content" android:layout_height="wrap_content"|android:id="@+id/background_two_iv" android:layout_width="match_parent" android:layout_height="match_parent"|' \
  -e 's|android:id="@+id/rock_iv" android:layout_width="wrap_content" android:layout_height="wrap_content"|android:id="@+id/rock_iv" android:layout_width="60dp" android:layout_height="60dp" android:visibility="invisible"|' $L/main_item_remote_sensor_layout.xml
$G $L/main_fragment_device_list_layout.xml $J/activity/TestActivity_ViewBinding.java
$G $L/main_fragment_person_center_layout.xml $J/fragment/PersonCenterFragment_ViewBinding.java
$G $L/main_activity_main.xml $J/activity/MainActivity_ViewBinding.java
sed -i 's|android:id="@+id/custom_viewPager" android:layout_width="match_parent" android:layout_height="wrap_content"|android:id="@+id/custom_viewPager" android:layout_width="match_parent" android:layout_height="400dp"|' $L/main_activity_main.xml
# the preset help screen shows its title and back button (BaseActivity looks them up)
sed -i 's|    <com.bravora.commonutils.weight.JARecyclerView android:id="@+id/rv_preset_list"|    <FrameLayout android:id="@+id/common_title_back_fl" android:layout_width="wrap_content" android:layout_height="wrap_content"><ImageView android:layout_width="wrap_content" android:layout_height="wrap_content" android:src="@mipmap/icon_login_arrow_left" /></FrameLayout>\n    <TextView android:id="@+id/common_title_tv" android:layout_width="wrap_content" android:layout_height="wrap_content" />\n&|' $L/main_activity_preset_usage.xml
