// Stand-in for the JDK 8 sun.misc.BASE64Encoder (gone since JDK 9): hands on to java.util.Base64,
// keeping the old line layout (76 characters a line, '\n' between lines, and a '\n' after a last
// full line). Built into module jdk.unsupported with --patch-module (see pom.xml and README).
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    private static final int BYTES_PER_LINE = 57;

    public String encode(byte[] data) {
        String text = Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data);
        return data.length > 0 && data.length % BYTES_PER_LINE == 0 ? text + "\n" : text;
    }
}
