/*
 * Checks CommonScript's helpers against fixed values from one org data file: current user, org and
 * position, dates, parsing and comparison, task assignees, subordinates and superiors, org, role
 * and position IDs, position checks and process history. Each test builds its own script for a
 * chosen user ID, so no login carries over from one test to the next. A test that reassigns script
 * switches users by building a new instance. Assignee results are compared as JSON text. The tests
 * for u5 and u1 pin the thrown BaseException and the single "0" entry returned when nothing is
 * found.
 */
package com.lc.ibps.platform.script.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.stub.ScriptRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * 常用脚本：经ScriptRunner按stubs/org.json创建，与平台的装配方式相同。
 */
public class CommonScriptTest {

	/**
	 * Reads the data file afresh on every call and logs the given user in before the script is
	 * built, so each instance is bound to one user; the path is relative, so tests must run from
	 * the folder that holds stubs.
	 */
	private static CommonScript script(String userId) throws Exception {
		return ScriptRunner.createScript("stubs/org.json", userId);
	}

	/**
	 * The shared mapper writes fields only, so the expected strings below list the identity fields
	 * as id, name and type.
	 */
	private static String json(Object value) throws Exception {
		return JacksonUtil.MAPPER.writeValueAsString(value);
	}

	@Test
	public void currentUser() throws Exception {
		CommonScript script = script("u2");
		assertEquals("lisi", script.getAccount());
		assertEquals("u2", script.getCurrentUserId());
		assertEquals("李四", script.getCurrentName());
		assertEquals("lisi", script.getCurrentUser().getAccount());
		// getCurrentUserInfo already returns JSON text: an array with one object holding only id
		// and name, without the type field that currentUser() carries in taskAssignees.
		assertEquals("[{\"id\":\"u2\",\"name\":\"李四\"}]", script.getCurrentUserInfo());
	}

	@Test
	public void currentOrgAndPosition() throws Exception {
		CommonScript script = script("u3");
		assertEquals("前端组", script.getCurrentOrgName());
		assertEquals("o3", script.getCurrentOrgId());
		assertEquals("前端工程师", script.getCurrentPositionName());
		assertEquals("p3", script.getCurrentPositionId());
		assertEquals("p3", script.getCurrentMainPositionId());
		// The top org is o1 even though u3's own org is o3; orgIds shows the chain above o3 as o2,
		// then o1.
		assertEquals("o1", script.getCurrentTopOrgId());
		assertEquals("财务部", script.getOrgName("cwb"));
	}

	@Test
	public void currentDateAndTime() throws Exception {
		CommonScript script = script("u2");
		// With no pattern getCurDate uses yyyy-MM-dd; the expected text comes from a separate
		// clock read, so both reads must fall on the same day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), script.getCurDate());
		assertEquals(new SimpleDateFormat("yyyy").format(new Date()), script.getCurDate("yyyy"));
		// Seconds can change between the two reads, so only the yyyy-MM-dd HH:mm:ss shape is
		// checked.
		assertTrue(script.getCurDateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void compareAndTestValues() throws Exception {
		CommonScript script = script("u2");
		assertTrue(script.equalsIgnoreCase("Abc", "aBC"));
		assertFalse(script.equals("Abc", "aBC"));
		assertTrue(script.compareTo("a", "b") < 0);
		// new Date(1000) is one second after new Date(0), so the result is positive.
		assertTrue(script.compareTo(new Date(1000), new Date(0)) > 0);
		assertTrue(script.isEmpty(""));
		// The casts bind these calls to the isEmpty overload taking Object, under which an empty
		// list counts as empty and a one-character string does not.
		assertTrue(script.isEmpty((Object) Collections.emptyList()));
		assertFalse(script.isEmpty((Object) "x"));
	}

	@Test
	public void parseValues() throws Exception {
		CommonScript script = script("u2");
		assertEquals(7, script.parseShort("7"));
		// An empty string falls back to the given default, here 3.
		assertEquals(3, script.parseInt("", 3));
		assertEquals(42L, script.parseLong("42"));
		// A delta of 0 demands exact equality, which holds because 1.5 and 2.5 are exact in binary
		// floating point.
		assertEquals(1.5F, script.parseFloat("1.5"), 0);
		assertEquals(2.5, script.parseDouble("2.5"), 0);
		assertFalse(script.parseBoolean("false"));
		// null becomes an empty string rather than null.
		assertEquals("", script.parseString(null));
		Date date = script.parseDate("2026-01-02", "yyyy-MM-dd");
		// Round trip: parsed with one pattern and formatted with another, the same day reads
		// 2026/01/02.
		assertEquals("2026/01/02", script.parseString(date, "yyyy/MM/dd"));
	}

	@Test
	public void taskAssignees() throws Exception {
		CommonScript script = script("u2");
		// Both assignee lists hold one identity of type user, one for the logged-in u2 and one for
		// u1 given by ID.
		assertEquals("[{\"id\":\"u2\",\"name\":\"李四\",\"type\":\"user\"}]", json(script.currentUser()));
		assertEquals("[{\"id\":\"u1\",\"name\":\"张三\",\"type\":\"user\"}]", json(script.user("u1")));
	}

	@Test
	public void subordinatesAndSuperiors() throws Exception {
		CommonScript script = script("u2");
		// u3 is expected under u2 and u1 above u2; both come back as identity lists like those in
		// taskAssignees.
		assertEquals("[{\"id\":\"u3\",\"name\":\"王五\",\"type\":\"user\"}]", json(script.findCurrentUserUnders()));
		assertEquals("[{\"id\":\"u1\",\"name\":\"张三\",\"type\":\"user\"}]", json(script.findCurrentUserSuperoirs()));
	}

	@Test
	public void orgIds() throws Exception {
		CommonScript script = script("u2");
		// true adds the orgs below u2's org o2, giving o3 as well; false returns o2 alone.
		assertEquals(Arrays.asList("o2", "o3"), script.findCurrentUserOrgIds(true));
		assertEquals(Arrays.asList("o2"), script.findCurrentUserOrgIds(false));
		script = script("u3");
		// For u3, false gives only the direct parent o2; true gives every parent from the top
		// down, o1 then o2.
		assertEquals(Arrays.asList("o2"), script.findCurrentUserParentOrgIds(false));
		assertEquals(Arrays.asList("o1", "o2"), script.findCurrentUserParentOrgIds(true));
	}

	@Test
	public void roleAndPositionIds() throws Exception {
		CommonScript script = script("u1");
		assertEquals(Arrays.asList("r1", "r2"), script.findCurrentUserRoleIds());
		script = script("u2");
		// true keeps only the main position p2; false gives all of u2's positions, p2 and p3.
		assertEquals(Arrays.asList("p2"), script.findCurrentUserPositionIds(true));
		assertEquals(Arrays.asList("p2", "p3"), script.findCurrentUserPositionIds(false));
	}

	@Test
	public void checks() throws Exception {
		CommonScript script = script("u2");
		assertTrue(script.isOrgManager());
		// With a null user ID the logged-in u2 is checked; true looks at the main position only,
		// so 前端工程师, which is p3 and a non-main position of u2, fails here.
		assertTrue(script.hasPosition(null, "研发经理", true));
		assertFalse(script.hasPosition(null, "前端工程师", true));
		// An empty user ID also means u2, and false checks every position, so p3's name now
		// passes.
		assertTrue(script.hasPosition("", "前端工程师", false));
		// A given user ID is checked in place of the logged-in user.
		assertTrue(script.hasPosition("u1", "总经理", true));
	}

	@Test
	public void processHistory() throws Exception {
		// queryBpmInstHis takes a null filter here; the result is read as a tree so total and rows
		// can be checked by name.
		JsonNode page = JacksonUtil.MAPPER.valueToTree(script("u2").queryBpmInstHis(null));
		assertEquals(2, page.get("total").asInt());
		// 5400000 ms is 90 minutes.
		assertEquals(5400000L, page.get("rows").get(0).get("duration").asLong());
		// A row whose duration was never set serializes as JSON null.
		assertTrue(page.get("rows").get(1).get("duration").isNull());
	}

	@Test
	public void blankOrMissingInputThrows() throws Exception {
		CommonScript script = script("u5");
		// A blank user ID, or a position name made only of spaces, throws instead of returning
		// false.
		assertThrows(BaseException.class, () -> script.user(""));
		assertThrows(BaseException.class, () -> script.hasPosition("u2", " ", false));
		// For u5, checking the logged-in user's position throws in both the main-only and the
		// all-positions mode.
		assertThrows(BaseException.class, () -> script.hasPosition(null, "总经理", true));
		assertThrows(BaseException.class, () -> script.hasPosition(null, "总经理", false));
	}

	@Test
	public void missingPartiesGiveZero() throws Exception {
		CommonScript script = script("u5");
		// When nothing is found these lookups return a one-element list holding "0" rather than an
		// empty list; for u5 this holds in every case.
		assertEquals(Collections.singletonList("0"), script.findCurrentUserOrgIds(true));
		assertEquals(Collections.singletonList("0"), script.findCurrentUserParentOrgIds(true));
		assertEquals(Collections.singletonList("0"), script.findCurrentUserRoleIds());
		assertEquals(Collections.singletonList("0"), script.findCurrentUserPositionIds(true));
		assertEquals(Collections.singletonList("0"), script.findCurrentUserPositionIds(false));
		CommonScript top = script("u1");
		// u1's org has no parent, so both the direct-parent and the all-parents forms also give
		// the "0" list.
		assertEquals(Collections.singletonList("0"), top.findCurrentUserParentOrgIds(false));
		assertEquals(Collections.singletonList("0"), top.findCurrentUserParentOrgIds(true));
	}

	@Test
	public void parseAndCompareBranches() throws Exception {
		CommonScript script = script("u2");
		// "1" and "true" both read as true; an empty string takes the given default.
		assertTrue(script.parseBoolean("1"));
		assertTrue(script.parseBoolean("true"));
		assertTrue(script.parseBoolean("", true));
		assertEquals(0, script.compareTo((String) null, null));
		// A null against a value gives exactly 10 when the null comes first and -10 when it comes
		// second, so nulls order after values; two nulls give 0, and Dates follow the same rule.
		assertEquals(10, script.compareTo(null, "a"));
		assertEquals(-10, script.compareTo("a", null));
		assertEquals(0, script.compareTo((Date) null, null));
		assertEquals(10, script.compareTo(null, new Date()));
		assertEquals(-10, script.compareTo(new Date(), null));
		// An empty pattern parses this text the same way as yyyy-MM-dd HH:mm:ss.
		assertEquals(script.parseDate("2026-01-02 03:04:05", "yyyy-MM-dd HH:mm:ss"), script.parseDate("2026-01-02 03:04:05", ""));
	}
}
