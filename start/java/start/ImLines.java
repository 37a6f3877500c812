package start;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMService;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The line 'im USER GROUP TEXT': another member of a live room's chat group (the group is the
 * record number) says TEXT, the rest of the line as it stands, through the IM stand-in. USER is an
 * account id (the host of record L4001 is U1001). A group that does not exist yet is first created
 * by USER, as the host room does when it goes live. What the app says in a group one of these
 * members is in is printed as '--- im GROUP USER: TEXT'.
 */
final class ImLines {
  /** The members these lines speak for, by USER@GROUP. */
  private static final Map<String, V2TIMManager> members = new HashMap<>();
  private static final Set<String> listening = new HashSet<>();

  private ImLines() {}

  static void say(String rest, PrintStream out) {
    String[] parts = rest.trim().split("\\s+", 3);
    if (parts.length < 3) throw new IllegalArgumentException("im USER GROUP TEXT");
    String user = parts[0];
    String group = parts[1];
    V2TIMManager member = members.get(user + "@" + group);
    if (member == null) {
      member = new V2TIMManager();
      member.initSDK(null, 0, new V2TIMSDKConfig(), null);
      member.login(user, "stand-in", null);
      if (V2TIMService.get().hasGroup(group)) {
        member.joinGroup(group, user, null);
      } else {
        member.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, group, group, null);
      }
      if (listening.add(group)) {
        // the first of these members in a group tells what the app says there
        member.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
          @Override
          public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (groupID.equals(group) && !members.containsKey(sender.getUserID() + "@" + groupID)) {
              out.println("--- im " + groupID + " " + sender.getUserID() + ": " + text);
            }
          }
        });
      }
      members.put(user + "@" + group, member);
    }
    if (member.sendGroupTextMessage(parts[2], group, 1, null) == null) {
      throw new IllegalArgumentException(user + " cannot speak in " + group);
    }
  }
}
