/*
 * Checks IPSectionVo ranges: inclusive bounds compared as whole addresses, refusal of reversed or
 * invalid input with INVALID_PARAMETER, and the bounds that a wildcard pattern or a single address
 * produces.
 */
package com.pelridor.mdcs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelridor.mdcs.exception.InvalidIPAddressException;

import org.junit.Test;

public class IPSectionVoTest {

	@Test
	public void aRangeHoldsEveryAddressFromBeginToEnd() {
		assertEquals("10.1.5.9-10.2.5.1", new IPSectionVo("10.1.5.9", "10.2.5.1").toString());
		IPSectionVo range = new IPSectionVo("192.168.1.200", "192.168.2.10");
		assertTrue(range.isIn("192.168.1.250"));
		assertTrue(range.isIn("192.168.2.5"));
		assertTrue(range.isIn("192.168.1.200"));
		assertTrue(range.isIn("192.168.2.10"));
		assertFalse(range.isIn("192.168.1.199"));
		assertFalse(range.isIn("192.168.2.11"));
	}

	@Test
	public void aReversedRangeOrAnInvalidAddressIsRefused() {
		// Refused cases are a reversed range, an end one below the begin, and an octet of 256.
		String[][] refused = { { "10.2.5.1", "10.1.5.9" }, { "10.1.5.9", "10.1.5.8" }, { "10.1.5.9", "10.1.5.256" } };
		for (String[] bounds : refused) {
			try {
				new IPSectionVo(bounds[0], bounds[1]);
				fail(bounds[0] + "-" + bounds[1]);
			} catch (InvalidIPAddressException e) {
				assertEquals(CodeVo.StatusCode.INVALID_PARAMETER, e.getStatusCode());
			}
		}
		try {
			// isIn also refuses an address with only three octets.
			new IPSectionVo("10.1.1.1", "10.1.1.9").isIn("10.1.1");
			fail();
		} catch (InvalidIPAddressException e) {
			assertEquals(CodeVo.StatusCode.INVALID_PARAMETER, e.getStatusCode());
		}
	}

	@Test
	public void aPatternGivesItsBoundsAndASingleAddressMatchesExactly() {
		// Each wildcard octet becomes 0 in the begin and 255 in the end.
		IPSectionVo pattern = new IPSectionVo("192.168.*.*");
		assertEquals("192.168.0.0-192.168.255.255", pattern.toString());
		assertTrue(pattern.isIn("192.168.7.7"));
		assertFalse(pattern.isIn("192.169.0.0"));
		// A wildcard first octet is expected to start at 1, not 0; begin is read directly because
		// the test shares the package.
		assertEquals("1.0.0.0", new IPSectionVo("*.*.*.*").begin);

		IPSectionVo single = new IPSectionVo("192.168.62.1");
		assertTrue(single.isIn("192.168.62.1"));
		assertFalse(single.isIn("192.168.62.2"));
	}
}
