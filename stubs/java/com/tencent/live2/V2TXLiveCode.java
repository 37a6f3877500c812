// Stand-in for Tencent LiteAV's V2TXLiveCode (not served by any registry): the return codes of the
// pusher and player stand-ins (LiveConfig's PLAY_STATUS_* values use the same numbers).
package com.tencent.live2;

public class V2TXLiveCode {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
}
