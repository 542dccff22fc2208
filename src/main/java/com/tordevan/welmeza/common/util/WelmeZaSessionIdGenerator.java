package com.tordevan.welmeza.common.util;

import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.exception.WelmeZaException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class WelmeZaSessionIdGenerator {
	private static final String HMAC_MD5_ALGORITHM = "HmacMD5";
	private static final String CHARSET_ENCODING = "ISO-8859-1";
	private static final String RANDOM_NUMBER_GEN_ALGORITHM = "SHA1PRNG";
	private static final int KEY_LENGTH_BYTES = 32;



	/**
	 * Each call draws a fresh 32-byte key, so the same userName gives a different id every time;
	 * the key is not kept, so an id cannot be recomputed or checked later.
	 */
	public static String getSessionId(String userName) throws WelmeZaException {

		byte[] secureRandomKey = getSecureRandomBytes();

		return generateSessionId(userName, secureRandomKey);
	}

	/**
	 * This method returns the SessionId for the userName using the secureRandomNumber
	 * @param userName
	 * @param secureRandomNumber
	 * @return
	 * @throws WelmeZaException
	 */
	private static String generateSessionId(String userName, int secureRandomNumber ) throws WelmeZaException{
		// The key is the decimal text of the int, e.g. -42 gives the 3 bytes "-42", so at most 11
		// key bytes.
		return generateSessionId(userName, String.valueOf(secureRandomNumber).getBytes());
	}

	/**
	 * Computes HMAC-MD5 of the userName bytes under keyBytes and returns it hex encoded, so the
	 * result is always 32 lowercase hex characters (16 MAC bytes, two characters each). An empty
	 * key array makes the SecretKeySpec constructor throw IllegalArgumentException, which is not
	 * caught here.
	 */
	private static String generateSessionId(String userName, byte[] keyBytes) throws WelmeZaException{
		try {

			// Get an hmac_md5 key from the raw key bytes
			SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_MD5_ALGORITHM);

			// Get a hmac_md5 Mac instance and initialize with the signing key
			Mac mac = Mac.getInstance(HMAC_MD5_ALGORITHM);
			mac.init(signingKey);

			// Compute the hmac on input data bytes
			byte[] rawHmac = mac.doFinal(userName.getBytes());

			// encode the bytes of raw hmac using Hex codec
			Hex hexCodec = new Hex();
			byte[] hmacBytes = hexCodec.encode(rawHmac);

			// Convert raw bytes to a string
			return new String(hmacBytes, CHARSET_ENCODING);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new WelmeZaException(ErrorCode.COMMON_UNSUPPORTEDENCODINGEXCEPTION.getErrorCode(), e.getMessage());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			throw new WelmeZaException(ErrorCode.COMMON_INVALIDKEYEXCEPTION.getErrorCode(), e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new WelmeZaException(ErrorCode.COMMON_NOSUCHALGORITHMEXCEPTION.getErrorCode(), e.getMessage());
		}
	}
	/**
	 * This method uses the SecureRandom object to return a secure random integer
	 * @return
	 * @throws WelmeZaException
	 */
	private static int getSecureRandomNumber() throws WelmeZaException{
		try {
			SecureRandom randomGenerator = SecureRandom.getInstance(RANDOM_NUMBER_GEN_ALGORITHM);

			return randomGenerator.nextInt();
			
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new WelmeZaException(ErrorCode.COMMON_NOSUCHALGORITHMEXCEPTION.getErrorCode(), e.getMessage());
		}
	}

	/**
	 * Each call returns a new array of KEY_LENGTH_BYTES bytes from a new SHA1PRNG instance.
	 */
	private static byte[] getSecureRandomBytes() throws WelmeZaException{
		try {
			SecureRandom randomGenerator = SecureRandom.getInstance(RANDOM_NUMBER_GEN_ALGORITHM);
			byte[] bytes = new byte[KEY_LENGTH_BYTES];
			randomGenerator.nextBytes(bytes);
			return bytes;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new WelmeZaException(ErrorCode.COMMON_NOSUCHALGORITHMEXCEPTION.getErrorCode(), e.getMessage());
		}
	}
}
