package com.zensavan.htdnetadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The encrypted request body of EncryptInterceptor: DES, then Base64 through the sun.misc
 * stand-ins, which the JVM loads from module jdk.unsupported (patched in), also under
 * Robolectric's class loader.
 */
@RunWith(RobolectricTestRunner.class)
public class DESUtilTest {
    private static final String KEY = "YOUR_DES_KEY";

    @Test
    public void aBodyLongerThanOneBase64LineComesBackWhole() throws Exception {
        String body = "{\"account\":\"13800000000\",\"password\":\"123456\",\"orgId\":\"1001\",\"remark\":\"店铺管家\"}";

        String encrypted = DESUtil.encrypt(body, KEY);

        // The old encoder's layout: 76 characters a line.
        String[] lines = encrypted.split("\n");
        assertTrue(lines.length > 1);
        assertEquals(76, lines[0].length());
        assertEquals(body, DESUtil.decrypt(encrypted, KEY));
    }
}
