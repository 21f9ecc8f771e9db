/*
 * Back-key listener for an HCaptchaDialogFragment: a back press is either swallowed or reported as
 * a closed-challenge failure.
 */
package hcaptcha.dialog;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.r0_2;

import com.stripe.hcaptcha.HCaptchaDialogFragment;

import challenge.DialogConfig;

public final class ProfileApi implements View.OnKeyListener {

    public final HCaptchaDialogFragment dialogFragment;
    public final DialogConfig dialogConfig;

    public ProfileApi(HCaptchaDialogFragment dialogFragment, DialogConfig dialogConfig) {
        this.dialogFragment = dialogFragment;
        this.dialogConfig = dialogConfig;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key, 0 the key-down action
        if (keyCode == 4 && keyEvent.getAction() == 0) {
            HCaptchaDialogFragment dialogFragment = this.dialogFragment;
            // When the fragment's q flag is false and the config forbids back close, the press is
            // consumed and nothing is reported.
            if (!dialogFragment.q && !this.dialogConfig.allowBackClose) {
                return true;
            }
            // Otherwise the handler n receives the failure and its answer is returned; with no
            // handler, or for any other key or action, false lets the event pass on.
            r0_2 handler = dialogFragment.n;
            if (handler != null) {
                return handler.I(new ChallengeFailure(ChallengeError.CHALLENGE_CLOSED));
            }
        }
        return false;
    }
}
