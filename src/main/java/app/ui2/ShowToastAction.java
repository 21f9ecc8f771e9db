/*
 * Callback that shares referralCode through ReferralShare.shareReferralCode with the captured
 * context, whatever the variant, and returns cc.b0_2.a.
 */
package app.ui2;

import android.content.Context;

import app.data.ReferralShare;

public final class ShowToastAction implements rc.a_2 {
    public final int variant;
    public final Context context;
    public final String referralCode;

    public ShowToastAction(Context context, int variant, String referralCode) {
        this.variant = variant;
        this.context = context;
        this.referralCode = referralCode;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so every variant behaves identically.
        switch (variant) {
            case 0:
                ReferralShare.shareReferralCode(context, referralCode);
                break;
            default:
                ReferralShare.shareReferralCode(context, referralCode);
                break;
        }
        return cc.b0_2.a;
    }
}
