/*
 * Joins both challenge listener contracts with hooks to attach a FragmentActivity, react to
 * dismissal and reset the challenge.
 */
package hcaptcha.dialog;

import androidx.fragment.app.FragmentActivity;

import listeners.ChallengeEventListener;
import listeners.ChallengeListener;

public interface DialogHandler extends ChallengeListener, ChallengeEventListener {
    void attachActivity(FragmentActivity activity);

    void onDismissRequest();

    void resetChallenge();
}
