/*
 * JUnit checks for the shared request and response library. They cover JSON and Avro conversion
 * round trips, the errors raised on malformed input, the session ID format and the mail type
 * lookup. winnersRequest builds one fully filled request for the JSON tests. wrap and
 * assertRefused turn a conversion failure into assertions on the code and message of the
 * WelmeZaServiceException it carries.
 */
package com.tordevan.welmeza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.tordevan.welmeza.common.convert.AvroDataConversionImpl;
import com.tordevan.welmeza.common.convert.Conversion;
import com.tordevan.welmeza.common.convert.JsonDataConversionImpl;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.MailType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;
import com.tordevan.welmeza.common.exception.WelmeZaServiceException;
import com.tordevan.welmeza.common.request.Page;
import com.tordevan.welmeza.common.request.SweepStakesWinnersListRequest;
import com.tordevan.welmeza.common.response.CharityMasterResponse;
import com.tordevan.welmeza.common.util.WelmeZaSessionIdGenerator;
import com.tordevan.welmeza.common.vo.CharityMasterValue;

import java.util.List;

import org.junit.Test;

public class CommonLibraryTest {

	/**
	 * Page 2 of size 15, member 7 and the year are the values the JSON tests check after the round
	 * trip.
	 */
	private static SweepStakesWinnersListRequest winnersRequest() {
		SweepStakesWinnersListRequest request = new SweepStakesWinnersListRequest();
		request.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
		request.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_BY_YEAR_WITH_PAGE);
		request.setUserName("ann@example.com");
		request.setMemberId(7);
		request.setYear(2026);
		Page page = new Page();
		page.setPageNo(2);
		page.setPageSize(15);
		request.setPage(page);
		return request;
	}

	private static void assertRefused(ErrorCode code, Runnable call) {
		try {
			call.run();
			// fail throws an AssertionError, which is not a RuntimeException, so the catch below
			// does not swallow an accepted input.
			fail("accepted bad data");
		} catch (RuntimeException e) {
			// The cast means a failure with any other cause ends the test with a
			// ClassCastException instead of passing.
			WelmeZaServiceException cause = (WelmeZaServiceException) e.getCause();
			assertEquals(code.getErrorCode(), cause.getErrorCode());
			assertEquals(code.getErrorName(), cause.getMessage());
		}
	}

	private interface Call { void run() throws Exception; }

	/**
	 * Rethrows runtime exceptions unchanged and wraps checked ones in a RuntimeException, so a
	 * checked exception from the call reaches assertRefused as getCause().
	 */
	private static Runnable wrap(Call call) {
		return () -> {
			try { call.run(); } catch (RuntimeException e) { throw e; } catch (Exception e) { throw new RuntimeException(e); }
		};
	}

	@Test
	public void jsonConversionRoundTripsRequestsAndResponses() throws Exception {
		Conversion json = new JsonDataConversionImpl();
		String text = json.getString(winnersRequest());
		// Checks the exact serialized text: the enum appears as its name, and the nested page is
		// an object with pageNo before pageSize.
		assertTrue(text, text.contains("\"requestType\":\"SWEEP_STACKES_WINNERS_LIST\""));
		assertTrue(text, text.contains("\"page\":{\"pageNo\":2,\"pageSize\":15}"));
		SweepStakesWinnersListRequest back = json.getObject(text, SweepStakesWinnersListRequest.class);
		assertEquals(SweepStakesWinnersListRequestType.GET_BY_YEAR_WITH_PAGE, back.getSweepStakesWinnersListRequestType());
		assertEquals("ann@example.com", back.getUserName());
		assertEquals(Integer.valueOf(7), back.getMemberId());
		assertEquals(15, back.getPage().getPageSize());

		// Decodes a response whose charityMasterValues is a list, checking that the nested list
		// elements come back with typed fields.
		CharityMasterResponse response = json.getObject(
				"{\"status\":1,\"errorCode\":604,\"errorMessage\":\"none\",\"charityMasterValues\":[{\"charityId\":3,\"statusFlag\":1}]}",
				CharityMasterResponse.class);
		assertEquals(604, response.getErrorCode());
		assertEquals("none", response.getErrorMessage());
		assertEquals(Integer.valueOf(3), response.getCharityMasterValues().get(0).getCharityId());
		assertEquals(1, response.getCharityMasterValues().get(0).getStatusFlag());

		// The TypeToken keeps the element type, which Gson would lose to erasure with a plain
		// List.class.
		List<CharityMasterValue> list = json.getObject("[{\"charityName\":\"A\"},{\"charityName\":\"B\"}]",
				new TypeToken<List<CharityMasterValue>>() { }.getType());
		assertEquals("B", list.get(1).getCharityName());
	}

	@Test
	public void jsonConversionWithAnAdapter() throws Exception {
		Conversion json = new JsonDataConversionImpl();
		// Page.class names the type the adapter handles; the page must still come out as the same
		// plain object as in the test above.
		String text = json.getStringWithAdapter(winnersRequest(), Page.class);
		assertTrue(text, text.contains("\"page\":{\"pageNo\":2,\"pageSize\":15}"));
		SweepStakesWinnersListRequest back = json.getObjectWithAdapter(text, SweepStakesWinnersListRequest.class, Page.class);
		assertEquals(2, back.getPage().getPageNo());
		assertEquals(2026, back.getYear());
	}

	@Test
	public void jsonConversionRefusesBadJson() {
		Conversion json = new JsonDataConversionImpl();
		// Both inputs are cut off, an unterminated object and an unterminated array, and each must
		// be refused with INVALID_JSON_DATA.
		assertRefused(ErrorCode.INVALID_JSON_DATA, wrap(() -> json.getObject("{\"pageNo\":\"x\"", Page.class)));
		assertRefused(ErrorCode.INVALID_JSON_DATA, wrap(() -> json.getObject("[1,", new TypeToken<List<Page>>() { }.getType())));
	}

	@Test
	public void avroConversionRoundTripsAndRefusesBadData() throws Exception {
		Conversion avro = new AvroDataConversionImpl();
		Page page = new Page();
		page.setPageNo(4);
		page.setPageSize(50);
		String text = avro.getString(page);
		// The Avro text must decode back to the same field values; the last line then feeds it
		// truncated input, which must be refused as INVALID_AVRO_DATA.
		Page back = avro.getObject(text, Page.class);
		assertEquals(4, back.getPageNo());
		assertEquals(50, back.getPageSize());
		assertRefused(ErrorCode.INVALID_AVRO_DATA, wrap(() -> avro.getObject("{\"pageNo\":4,", Page.class)));
	}

	@Test
	public void sessionIdsAreNewLowercaseHexEachCall() throws Exception {
		String first = WelmeZaSessionIdGenerator.getSessionId("ann@example.com");
		String second = WelmeZaSessionIdGenerator.getSessionId("ann@example.com");
		// IDs are exactly 32 lowercase hex digits, and two calls with the same user name must
		// differ, so an ID is never derived from the name alone.
		assertTrue(first, first.matches("[0-9a-f]{32}"));
		assertTrue(second, second.matches("[0-9a-f]{32}"));
		assertNotEquals(first, second);
	}

	@Test
	public void mailTypeLookupIgnoresCaseAndGivesNullForUnknown() {
		// The lookup matches the mail name in any letter case, so WELCOMEMAIL finds WELCOME_MAIL.
		// It returns null rather than throwing for an unknown or a null name.
		assertSame(MailType.WELCOME_MAIL, MailType.getMailType("WELCOMEMAIL"));
		assertSame(MailType.CUSTOMER_SUPPORT_MAIL, MailType.getMailType("customerSupportMail"));
		assertNull(MailType.getMailType("noSuchMail"));
		assertNull(MailType.getMailType(null));
		// Pins the exact error text, including the double space before "failed".
		assertEquals("Reset Password resetPassword  failed.", ErrorCode.RESET_PASSWORD_FAILED.getErrorName());
	}
}
