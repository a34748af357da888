/*
 * Dialog that shows the amount of a red envelope passed in through the fragment arguments.
 * newInstance puts the entity into the arguments, onCreateView reads it back and binds the close
 * and view-earnings buttons, and setLookListener supplies the callback for the latter. It cannot
 * be closed by tapping outside.
 */
package com.zennolio.xuewen.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.RedEnvelopeEntity;

/**
 * 摇一摇红包弹窗：显示领到的金额，"查看收益"交给 LookListener
 */
public class RedPacketDialogFragment extends DialogFragment {

    /**
     * Kept only in this field and not in the arguments, so a fragment the system recreates has no
     * listener until it is set again.
     */
    private LookListener lookListener;

    public static RedPacketDialogFragment newInstance(RedEnvelopeEntity entity) {
        RedPacketDialogFragment fragment = new RedPacketDialogFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is restored when the fragment is recreated, so the entity is still
        // there.
        args.putSerializable("key_bean", entity);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager) {
        // A fixed tag, so the dialog can be found again through the FragmentManager.
        show(manager, "RedPacketDialogFragment");
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public RedPacketDialogFragment setLookListener(LookListener lookListener) {
        this.lookListener = lookListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No Dialog exists when the fragment is shown embedded rather than as a dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }
        View view = inflater.inflate(R.layout.dialog_red_packet, container, false);
        // The key must match the one used in newInstance.
        RedEnvelopeEntity entity = (RedEnvelopeEntity) getArguments().getSerializable("key_bean");
        if (entity != null) {
            ((TextView) view.findViewById(R.id.tv_money)).setText(entity.getPrice() + "元");
        }
        view.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (lookListener != null) {
                    lookListener.onClick();
                }
            }
        });
        // Close only dismisses and does not call the listener.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface LookListener {
        void onClick();
    }
}
