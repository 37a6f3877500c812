// Stand-in for Tencent LiteAV's TXAudioEffectManager (not served by any registry): no audio is
// processed; it keeps whether ear monitoring is on.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {

    private boolean voiceEarMonitor;

    public void enableVoiceEarMonitor(boolean enable) {
        this.voiceEarMonitor = enable;
    }

    public boolean isVoiceEarMonitorEnabled() {
        return voiceEarMonitor;
    }
}
