/*
 * Bottom-anchored sheet with the ll_sems, ll_weichat and ll_weichat_friend rows, a cancel text and
 * a tappable root layout, all handled by onClick. Each handled tap dismisses first. The overridden
 * dismiss then notifies a DismissListener and calls the OnClickListener's onCancel, so a row tap
 * yields onCancel followed by that row's own callback. setGone and setItemText change the inflated
 * views by id after construction.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolio.xuewen.R;

public class BottomPitureDialog extends Dialog implements View.OnClickListener {
 private LinearLayout ll_weichat, ll_sems, linearLayout, ll_weichat_friend;
 private TextView tv_cancel;
 public BottomPitureDialog(Context context) {
  super(context, R.style.bottom_dialog);
   init(context);
 }
 public BottomPitureDialog(Context context, int theme) {
  super(context, theme);init(context);
 }

 protected BottomPitureDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
  super(context, cancelable, cancelListener);
  init(context);
 }

 private void init(Context context) {
  Window window = this.getWindow();
  window.setGravity(Gravity.BOTTOM);
  WindowManager.LayoutParams params = window.getAttributes();
  // As in the other bottom sheets, the window is pinned to the bottom with no offset or decor
  // padding, at full width and content height.
  params.y = 0; window.getDecorView().setPadding(0, 0, 0, 0);
  params.width = ViewGroup.LayoutParams.MATCH_PARENT;
  params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
  window.setAttributes(params);
  LayoutInflater inflater = LayoutInflater.from(context);
  View view = inflater.inflate(R.layout.layout_picture_dialog, null);
  linearLayout = view.findViewById(R.id.root_layout);
  tv_cancel = view.findViewById(R.id.tv_cancel);
  ll_weichat = view.findViewById(R.id.ll_weichat);
  ll_sems = view.findViewById(R.id.ll_sems);
  ll_weichat_friend = view.findViewById(R.id.ll_weichat_friend);
  ll_sems.setOnClickListener(this);
  ll_weichat.setOnClickListener(this);
  ll_weichat_friend.setOnClickListener(this);

  tv_cancel.setOnClickListener(this);
  linearLayout.setOnClickListener(this);
  setCancelable(true);
  setCanceledOnTouchOutside(true);
  this.setContentView(view);
 }

 /**
  * The id must exist in the inflated layout; otherwise findViewById returns null and setVisibility
  * throws.
  */
 public void setGone(int id) {
  View view = findViewById(id);
  view.setVisibility(View.GONE);}

 /**
  * The id must name a TextView. The view is made visible before its text is set, so items hidden
  * in the layout can be revealed this way.
  */
 public void setItemText(int id, String text) {
  TextView items = findViewById(id);
  items.setVisibility(View.VISIBLE);
  items.setText(text);
 }
 @Override
 public void onClick(View view) {
  switch (view.getId()) {
   case R.id.ll_sems:
    this.dismiss();
    if (mListener != null) mListener.onSms(view);
    break;
   case R.id.ll_weichat:
    this.dismiss();
    if (mListener != null)mListener.onWeiChat(view);
    break;
   // A tap on the root layout that no child consumed is reported as onSureClick.
   case R.id.root_layout:
    this.dismiss();
    if (mListener != null)mListener.onSureClick(view);
    break;
   case R.id.ll_weichat_friend:
    this.dismiss();
    if (mListener != null)mListener.onWeiChatFriend(view);
    break;
   // Cancel only dismisses here; onCancel still reaches the listener through the overridden
   // dismiss.
   case R.id.tv_cancel:
    this.dismiss();
    break;
   default:
    break;
  }
 }
 public void showdialog() {
  if (!isShowing()) {this.show();}
 }
 OnClickListener mListener;
 public BottomPitureDialog setOnClickListener(OnClickListener mListener) {
  this.mListener = mListener;
  return this;
 }
 public interface OnClickListener {
  void onSms(View view);
  void onWeiChat(View view);
  void onWeiChatFriend(View view);
  void onSureClick(View view);
  void onCancel();
 }
 /**
  * Runs on every dismissal, including row taps and taps on the cancel text, and calls the dismiss
  * listener before onCancel.
  */
 @Override
 public void dismiss() {
  super.dismiss();
  if (dismissListener != null) {dismissListener.dismissView();
  }
  if (mListener != null) {mListener.onCancel();
  }
 }
 DismissListener dismissListener;
 /**
  * Only stores the listener; it does not dismiss the sheet.
  */
 public void dismissView(DismissListener mListener) {
  this.dismissListener = mListener;
 }
 public interface DismissListener {
  void dismissView();
 }
}
