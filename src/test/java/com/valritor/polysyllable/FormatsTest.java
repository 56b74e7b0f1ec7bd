/*
 * Checks the puzzle-file codec and the saved-state JSON reader and writer by round-tripping text
 * and comparing against fixed expected strings. setUp fills the statics that the codecs and JSON
 * writer read (alphabet, XOR key, reusable token, writer flags) before each test. encodePuzzleFile
 * and decodePuzzleFile chain the three codecs in the order the game's files use, and LevelTest
 * builds config text with them.
 */
package com.valritor.polysyllable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

/**
 * The puzzle-file format (Base64 over XOR over UTF-8) and the saved-state JSON, checked through the
 * game's own codecs.
 */
public class FormatsTest {
	static final String SKU_PREFIX = "com.valritor.polysyllable";

	/** The statics these codecs use, set as bb_.bbInit sets them. */
	@Before
	public void setUp() {
		c_JSONToken.m_reusableToken = new c_JSONToken().m_JSONToken_new(-1, null);
		c_Base64.m_toInt = bb_std_lang.emptyIntArray;
		c_Base64.m_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		// Static key for the XOR calls that take no key argument, such as the encrypted
		// preferences value in savedStateRoundTrips.
		c_XORCipher.m_keyq = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
		// Compact output with non-ASCII and '/' written as escapes; savedStateRoundTrips asserts
		// the last two.
		c_JSONData.m_humanReadable = false;
		c_JSONData.m_tabCount = 0;
		c_JSONData.m_escapeUnicode = true;
		c_JSONData.m_escapeForwardSlash = true;
	}

	/** config.txt / data.txt writer: UTF-8 bytes, XOR with the SKU prefix, Base64. */
	static String encodePuzzleFile(String text) {
		// Java bytes are signed, so & 255 widens each to 0..255 before the int-array XOR;
		// otherwise é or Cyrillic letters would become negative values.
		byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
		int[] bytes = new int[utf8.length];
		for (int i = 0; i < utf8.length; i++) {
			bytes[i] = utf8[i] & 255;
		}
		return c_Base64.m_encode(c_XORCipher.m_encode(bytes, SKU_PREFIX));
	}

	/** The read path of c_PuzzleManager.p_parseConfig and c_PuzzleData.p_init5. */
	static String decodePuzzleFile(String encoded) {
		// Undoes encodePuzzleFile in reverse order: Base64, then XOR with the same prefix (XOR is
		// its own inverse), then UTF-8.
		return bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(encoded), SKU_PREFIX)));
	}

	@Test
	public void puzzleFileRoundTripsAndMatchesWorkedExample() {
		String json = "{\"prod\":{\"levels\":\"L1\",\"L1\":{\"puzzles\":\"a,b\",\"tokens\":\"0,0\"}}}";
		String encoded = encodePuzzleFile(json);
		// A fixed expected encoding, so any change to the key, alphabet or byte handling, which
		// would break files already shipped, fails here.
		assertEquals("Hk4SEwMIW0kCTgMVWBcDB0tITi1HDEFNL1ROWBpOHAwJAwAKAwxITRVFEE5NVFoCBAYLH0BbTlxVQ1sREg0=", encoded);
		assertEquals(json, decodePuzzleFile(encoded));

		String data = "[e]\ntable,window\n[r]\nстол,окно\n[f]\nfenêtre,été\n[g]\nstraße,tür";
		// Three byte lengths, one for each Base64 padding case.
		for (int n = 0; n < 3; n++) {
			// Dropping 0, 1 or 2 leading ASCII characters gives three consecutive byte lengths, so
			// length mod 3 is 0, 1 and 2 once each, and the encoder writes no, two or one '=' in
			// turn.
			String text = data.substring(n);
			assertEquals(text, decodePuzzleFile(encodePuzzleFile(text)));
		}
		// Line breaks and '=' inside the Base64 text are ignored.
		String wrapped = encodePuzzleFile(data).replaceAll("(.{20})", "$1\n");
		assertEquals(data, decodePuzzleFile(wrapped));
	}

	@Test
	public void savedStateRoundTrips() {
		// A trailing backslash checks escaping at the very end, where a lost escape would swallow
		// the closing quote.
		String tricky = "say \"hi\" a\\b\nnew/line ünïcödé Привет\\";
		c_JSONObject inner = new c_JSONObject().m_JSONObject_new();
		inner.p_AddPrim2("s", 2);
		c_JSONArray letters = new c_JSONArray().m_JSONArray_new();
		letters.p_AddPrim6(0);
		letters.p_AddPrim6(3);
		inner.p_AddItem("o1", letters);
		c_JSONObject root = new c_JSONObject().m_JSONObject_new();
		root.p_AddPrim2("l", -1);
		root.p_AddPrim("flag", true);
		root.p_AddPrim("off", false);
		root.p_AddPrim4("text", tricky);
		root.p_AddItem("p_x", inner);
		root.p_AddItem("empty", new c_JSONObject().m_JSONObject_new());

		String written = root.p_ToJSONString();
		for (char c : written.toCharArray()) {
			assertTrue("escapeUnicode keeps the text ASCII", c < 128);
		}
		assertFalse("escapeForwardSlash", written.contains("new/line"));

		c_JSONObject read = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(written));
		// Rewriting the parsed object gives identical text, so key order and number formatting
		// survive a load and save.
		assertEquals(written, read.p_ToJSONString());
		assertEquals(tricky, read.p_GetItem2("text", ""));
		assertEquals(-1, read.p_GetItem3("l", 5));
		assertTrue(read.p_GetItem5("flag", false));
		assertFalse(read.p_GetItem5("off", true));
		assertEquals(7, read.p_GetItem3("missing", 7));
		c_JSONObject p = bb_std_lang.as(c_JSONObject.class, read.p_GetItem("p_x"));
		assertEquals(2, p.p_GetItem3("s", 0));
		c_JSONArray o = bb_std_lang.as(c_JSONArray.class, p.p_GetItem("o1"));
		assertTrue(o.p_Contains3(3));
		assertFalse(o.p_Contains3(1));
		p.p_RemoveItem("o1");
		assertFalse(p.m_values.p_Contains("o1"));

		// An encrypted value (as "data"/"cur"/"bon") inside the preferences object.
		c_JSONObject prefs = new c_JSONObject().m_JSONObject_new();
		// The whole document is XORed, Base64-encoded and stored as one string value, which the
		// outer JSON must carry unchanged for the decode below.
		prefs.p_AddPrim4("data", c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(written))));
		c_JSONObject prefsRead = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(prefs.p_ToJSONString()));
		String data = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(prefsRead.p_GetItem2("data", ""))));
		assertEquals(written, data);

		c_JSONArray langs = bb_std_lang.as(c_JSONArray.class, c_JSONData.m_ReadJSON(" [ \"en\" , \"fr\" , 1.5, null ] "));
		assertTrue(langs.p_Contains("fr"));
		assertFalse(langs.p_Contains("ru"));
	}

	@Test
	public void unparsableTextGivesNull() {
		// Each of these must give null: empty, truncated or non-JSON text, a missing value or
		// colon, a trailing comma, a misspelt literal, an unterminated string, and an integer too
		// large for an int.
		String[] bad = {"", "{", "{\"a\":}", "{\"a\" 1}", "[1,2", "<html></html>", "{\"a\":1,}", "{\"a\":tru}", "\"abc", "{\"t\":1765584000000}"};
		for (String text : bad) {
			assertNull(text, c_JSONData.m_ReadJSON(text));
		}
	}
}
