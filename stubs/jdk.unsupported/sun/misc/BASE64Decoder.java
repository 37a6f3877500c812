// Stand-in for the JDK 8 sun.misc.BASE64Decoder (gone since JDK 9): hands on to java.util.Base64's
// MIME decoder, which skips the line breaks that BASE64Encoder puts in. Built into module
// jdk.unsupported with --patch-module (see pom.xml and README).
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
