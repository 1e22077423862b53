/*
 * Checks that OneTimePassword bytes round-trip through compose and the byte constructor, that
 * validity follows the allowed span, and that input that is too short is refused.
 */
package com.pelridor.mdcs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelridor.mdcs.exception.OneTimePasswordException;

import java.nio.ByteBuffer;

import org.junit.Test;

public class OneTimePasswordTest {

	@Test
	public void composedBytesDecomposeToTheSamePassword() {
		long now = System.currentTimeMillis();
		OneTimePassword otp = new OneTimePassword(new OneTimePassword(now, 60000, "01012345678").compose());
		assertEquals(now, otp.connectionTime());
		assertEquals(60000, otp.allowCertTimeSpan());
		assertEquals("01012345678", otp.mdn());
		assertTrue(otp.isValid());
		// Made 120000 ms ago with a 60000 ms span, this password is expected to be invalid
		// already.
		assertFalse(OneTimePassword.isValid(new OneTimePassword(now - 120000, 60000, "01012345678").compose()));

		// bytes without the mdn length: the 11 bytes after the two longs are the mdn
		byte[] noLength = ByteBuffer.allocate(27).putLong(now).putLong(60000).put("01012345678".getBytes()).array();
		assertEquals("01012345678", new OneTimePassword(noLength).mdn());
	}

	@Test(expected = OneTimePasswordException.class)
	public void bytesTooShortAreRefused() {
		// Ten bytes cannot hold even the two leading longs, which take 16 bytes.
		new OneTimePassword(new byte[10]);
	}
}
