// Stand-in for the voice library yitiji.htd.com.library_xunfei, which no registry serves: the
// new-order sound (res/raw/new_order.wav, a placeholder tone) loaded and played through SoundPool.
package yitiji.htd.com.library_xunfei;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class TTSHelp {
    /** Each pool holds this one sound, so its id is the same in every pool. */
    private static int newOrderSoundId;

    public static SoundPool initLocalVoice(Context context) {
        SoundPool soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        newOrderSoundId = soundPool.load(context, R.raw.new_order, 1);
        return soundPool;
    }

    public static void playNewOrderAudio(SoundPool soundPool) {
        if (soundPool != null) {
            soundPool.play(newOrderSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public static void releaseNewOrderAudio(SoundPool soundPool) {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
