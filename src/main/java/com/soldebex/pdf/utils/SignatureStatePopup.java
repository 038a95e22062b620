/*
 * Popup with one image button that toggles between the stamper and signature states. The button's
 * icon is looked up by name from the state a tap would switch to. Tapping it flips the stored
 * state and dismisses the popup, and callers read the result with getSignatureState. updateView
 * sets the state from outside and redraws the icon. show places the popup at absolute coordinates
 * and reports any exception to analytics instead of throwing it.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.soldebex.pdf.tools.R;

/**
 * A PopupWindow that allows user to choose the signature state
 */
public class SignatureStatePopup extends PopupWindow {


    /**
     * These values also form the drawable names annotation_stamper and annotation_signature, which
     * initStateButtons looks up.
     */
    public static final String QM_STAMPER = "stamper";
    public static final String QM_SIGNATURE = "signature";

    private Context mContext;
    private String mSignatureState;
    private ImageButton mStateButton;

    private int mIconColor;

    public SignatureStatePopup(Context context, String signatureState, int backgroundColor,
            int iconColor) {
        super(context);
        mContext = context;
        mSignatureState = signatureState;
        mIconColor = iconColor;
        View v = LayoutInflater.from(mContext).inflate(R.layout.tools_annotation_toolbar_state_popup, null);

        v.setBackgroundColor(backgroundColor);

        mStateButton = (ImageButton) v.findViewById(R.id.tools_annotation_toolbar_state_image_button);
        initStateButtons();
        mStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state flips before dismiss, so anything reading getSignatureState after
                // dismissal gets the toggled value.
                mSignatureState = oppositeState();
                dismiss();
            }
        });

        setContentView(v);
        setOutsideTouchable(true);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());

        setAnimationStyle(R.style.Controls_AnnotationPopupAnimation);
    }

    public void show(View anchor, int x, int y){
        try {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } catch (Exception ex){
            AnalyticsHandlerAdapter.getInstance().sendException(ex);
        }
    }

    public String getSignatureState() {
        return mSignatureState;
    }

    public void updateView(String signatureState) {
        mSignatureState = signatureState;
        initStateButtons();
    }


    private String oppositeState() {
        // Any state other than the two constants maps to stamper, and a null state throws a
        // NullPointerException at equals.
        if(mSignatureState.equals(QM_STAMPER)) {
            return QM_SIGNATURE;
        } else if(mSignatureState.equals(QM_SIGNATURE)) {
            return QM_STAMPER;
        }
        return QM_STAMPER;
    }

    private void initStateButtons() {
        StateListDrawable drawable;
        // For example, with state signature the icon is annotation_stamper, showing the state a
        // tap would select.
        int imageId = mContext.getResources().getIdentifier("annotation_" + oppositeState(),
                "drawable", mContext.getPackageName());
        drawable = Utils.createImageDrawableSelector(mContext, imageId, mIconColor);

        mStateButton.setImageDrawable(drawable);
    }

}
