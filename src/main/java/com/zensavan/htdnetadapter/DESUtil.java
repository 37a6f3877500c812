/*
 * Encrypts and decrypts strings with DES and converts bytes to and from hex text. The public
 * string methods turn text and key into bytes with the platform default charset, run the private
 * byte methods, and Base64-encode the ciphertext or decode it first; both byte methods build the
 * key the same way, so decrypt reverses encrypt only with the same key.
 */
package com.zensavan.htdnetadapter;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class DESUtil {
	private static final String DES = "DES";

	/**
	 * 网络传输加密、解密密钥
	 */
	public static final String key = "REPLACE_WITH_DES_KEY";

	/**
	 * 用指定的密钥加密，并返回Base64编码后的字符串
	 * @return String
	 */
	public static String encrypt(String src, String key) throws Exception {
		byte[] bytes = encrypt(src.getBytes(), key.getBytes());
		BASE64Encoder encoder = new BASE64Encoder();
		return encoder.encode(bytes);
	}

	/**
	 * 用指定的密钥解密，并返回解密后的字符串
	 * @return String
	 */
	public static String decrypt(String src, String key) throws IOException, Exception {
		if (src==null){
			return null;
		}
		BASE64Decoder decoder = new BASE64Decoder();
		byte[] bytes = decoder.decodeBuffer(src);
		bytes = decrypt(bytes, key.getBytes());
		return new String(bytes);
	}
	
	/**
	 * DES算法，加密，并返回加密后的字节数组（建议使用encrypt(String src,String key))
	 * @return byte[]
	 */
	private static byte[] encrypt(byte[] src, byte[] key) throws Exception {

		SecureRandom sr = new SecureRandom();
		// DESKeySpec uses the first 8 key bytes and throws if there are fewer than 8.
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
		SecretKey securekey = keyFactory.generateSecret(dks);

		// A bare "DES" lets the provider choose mode and padding, so both directions depend on the
		// same provider defaults.
		Cipher cipher = Cipher.getInstance(DES);
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}

	/** DES算法，解密，并返回解密后的字节数组（建议使用decrypt(String src,String key)） 
	 * @return byte[]
	 */
	private static byte[] decrypt(byte[] src, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher cipher = Cipher.getInstance(DES);
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}


	/**
	 * 将byte数组转换为表示16进制的字符串 
	 * @return String
	 */
	public static String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Masking with 0xFF turns negative bytes positive, and a single digit gets a leading
			// 0, so -1 gives "FF" and 10 gives "0A".
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * 将表示16进制的字符串还原为byte数组
	 * @return byte[]
	 */
	public static byte[] parseHexStr2Byte(String hexStr) {
		// Empty input gives null. Each pair of hex digits becomes one byte, an odd last digit is
		// ignored, and a non-hex digit makes parseInt throw; "0AFF" gives {10, -1}.
		if (hexStr.length() < 1)
			return null;
		byte[] result = new byte[hexStr.length()/2];
		for (int i = 0;i< hexStr.length()/2; i++) {
			int high = Integer.parseInt(hexStr.substring(i*2, i*2+1), 16);
			int low = Integer.parseInt(hexStr.substring(i*2+1, i*2+2), 16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}
}
