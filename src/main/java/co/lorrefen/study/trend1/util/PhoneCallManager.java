package co.lorrefen.study.trend1.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Pauses the player while a phone call rings or is going on, and resumes it when the call is over
 * if it was playing before. From Android 12 the call is seen through the audio mode (ringtone /
 * in call / in communication), which needs no permission; before that through the phone state.
 */
public class PhoneCallManager {

    public interface VideoController {
        void pauseVideo();

        void resumeVideo();

        boolean isVideoPlaying();
    }

    private final Context context;
    private final VideoController videoController;
    private boolean pausedByCall;

    private AudioManager.OnModeChangedListener modeChangedListener;
    private PhoneStateListener phoneStateListener;

    public PhoneCallManager(Context context, VideoController videoController) {
        this.context = context;
        this.videoController = videoController;
    }

    public void startListening() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (modeChangedListener == null) {
                modeChangedListener = new AudioManager.OnModeChangedListener() {
                    @Override
                    public void onModeChanged(int mode) {
                        onCallStateChanged(mode != AudioManager.MODE_NORMAL);
                    }
                };
                getAudioManager().addOnModeChangedListener(ContextCompat.getMainExecutor(context), modeChangedListener);
            }
        } else {
            if (phoneStateListener == null) {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        PhoneCallManager.this.onCallStateChanged(state != TelephonyManager.CALL_STATE_IDLE);
                    }
                };
                getTelephonyManager().listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    public void stopListening() {
        if (modeChangedListener != null) {
            getAudioManager().removeOnModeChangedListener(modeChangedListener);
            modeChangedListener = null;
        }
        if (phoneStateListener != null) {
            getTelephonyManager().listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    // inCall: ringing or off-hook
    private void onCallStateChanged(boolean inCall) {
        if (inCall) {
            if (!pausedByCall && videoController.isVideoPlaying()) {
                videoController.pauseVideo();
                pausedByCall = true;
            }
        } else if (pausedByCall) {
            pausedByCall = false;
            videoController.resumeVideo();
        }
    }

    private AudioManager getAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
