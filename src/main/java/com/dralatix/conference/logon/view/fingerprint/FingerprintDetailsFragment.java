/*
 * Fills the fingerprint details layout with localized text and wires the OK button. initUI sets
 * the texts and the click listener, styleViews gives the body the primary text style, and
 * bindContents has nothing to bind.
 */
package com.dralatix.conference.logon.view.fingerprint;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.QMSPManagerImpl;
import com.dralatix.utility.TextUtility;

/**
 * Says what fingerprint sign-in does; its button records that the user accepted it and closes the
 * screen, which is the only way out of FingerprintDetailsFragmentActivity.
 */
public class FingerprintDetailsFragment extends QMFragment {

    /**
     * Shared-preferences key. This fragment only ever writes it as true and never clears it.
     */
    private static final String FINGERPRINT_ACCEPTED_PREFERENCE = "fingerprintSignInAccepted";

    @Override
    public void initUI(Bundle savedInstanceState) {
        ((TextView) mView.findViewById(R.id.fingerprintDetailsText)).setText(localer.getString(L.LABEL_FINGERPRINT_SIGN_IN_DETAILS));
        Button button = mView.findViewById(R.id.fingerprintOkButton);
        button.setText(localer.getString(L.BUTTON_OK));
        button.setOnClickListener(v -> {
            // The acceptance is saved before finish, so it is recorded even though the activity
            // closes right after.
            new QMSPManagerImpl(requireContext()).putBooleanSharedPreferences(FINGERPRINT_ACCEPTED_PREFERENCE, true);
            requireActivity().finish();
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fingerprint_details;
    }

    @Override
    protected void styleViews() {
        TextUtility.setTextStylePrimary(mView.findViewById(R.id.fingerprintDetailsText), styleSheet);
    }

    @Override
    protected void bindContents() {
    }
}
