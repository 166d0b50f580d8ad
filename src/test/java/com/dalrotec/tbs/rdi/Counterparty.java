/*
 * Tests rely on session() wrapping this function in an ImixSession, so that each message the code
 * under test sends reaches apply. apply records the message in requests and returns the fixed
 * answer after delayMillis. The static helpers build replies and group entries from "tag=value"
 * strings and read sent messages back by tag, so one test can assert both what was sent and how
 * the answer was parsed. A Counterparty is built once per test and can serve several calls, which
 * all share the same requests list.
 */
package com.dalrotec.tbs.rdi;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * The server's part in tests: keeps each request it is sent and answers, after an optional delay,
 * with the reply it was given.
 */
public class Counterparty implements Function<Message, Message> {

	/**
	 * CopyOnWriteArrayList lets apply add from whatever thread the session calls it on while the
	 * test reads the size and elements.
	 */
	public final List<Message> requests = new CopyOnWriteArrayList<>();

	private final Message answer;

	private final long delayMillis;

	public Counterparty(Message answer) {
		this(answer, 0);
	}

	public Counterparty(Message answer, long delayMillis) {
		this.answer = answer;
		this.delayMillis = delayMillis;
	}

	@Override
	public Message apply(Message request) {
		// The request is recorded before the delay, so a call that stops waiting before the reply
		// arrives still counts as sent.
		requests.add(request);
		try {
			// With the one-argument constructor the delay is 0, and Thread.sleep(0) returns at
			// once. If the thread is interrupted during the wait, apply returns null instead of
			// the answer.
			Thread.sleep(delayMillis);
		} catch (InterruptedException e) {
			return null;
		}
		// The same Message instance is returned for every request, however many are made.
		return answer;
	}

	public ImixSession session() {
		// Each call builds a new session around this same function, so all sessions from one
		// Counterparty add to one requests list.
		return new ImixSession(this);
	}

	/** The one request sent. */
	public Message request() {
		// Throws both when nothing was sent and when more than one request was sent, so request()
		// also checks the number of requests.
		if (requests.size() != 1) {
			throw new AssertionError("requests sent: " + requests.size());
		}
		return requests.get(0);
	}

	/** A reply of the given MsgType with body fields written as "tag=value". */
	public static Message reply(String msgType, String... fields) {
		Message reply = new Message();
		// Header field 35 holds the MsgType that the interfaces under test check in their answers.
		reply.getHeader().setString(35, msgType);
		set(reply, fields);
		return reply;
	}

	/** One group entry with fields written as "tag=value". */
	public static Group entry(int countTag, String... fields) {
		Group group = new Group(countTag, 0);
		set(group, fields);
		return group;
	}

	/** One calculation result: code in 20026, value in 20025. */
	public static Group result(String code, String value) {
		// For example, result("48", "BSK01") gives a 20024 entry with 20026=48 and 20025=BSK01.
		return entry(20024, "20026=" + code, "20025=" + value);
	}

	/** One party (453) with its id and role, and sub-ids written as "type=value" (803 and 523). */
	public static Group party(String id, String role, String... subIds) {
		Group party = entry(453, "448=" + id, "452=" + role);
		for (String subId : subIds) {
			// Each sub-id is split at its first '=', so "266=CP1" becomes 803=266 and 523=CP1. A
			// string without '=' gives an index of -1, and substring then throws.
			int at = subId.indexOf('=');
			party.addGroup(entry(802, "803=" + subId.substring(0, at), "523=" + subId.substring(at + 1)));
		}
		return party;
	}

	/** The sub-id value of the given type in a sent party. */
	public static String subId(Group party, String type) throws FieldNotFound {
		// Returns the value of the first sub-id whose 803 matches, or null if none matches.
		for (Group subId : party.getGroups(802)) {
			if (type.equals(subId.getString(803))) {
				return subId.getString(523);
			}
		}
		return null;
	}

	/** The request element whose id (20022) is the one given. */
	public static Group element(Message request, String id) throws FieldNotFound {
		for (Group element : request.getGroups(20020)) {
			// Testing isSetField first skips elements without 20022, so getString does not throw
			// FieldNotFound for them.
			if (element.isSetField(20022) && id.equals(element.getString(20022))) {
				return element;
			}
		}
		throw new AssertionError("no request element " + id);
	}

	private static void set(imix.FieldMap map, String... fields) {
		for (String field : fields) {
			// Splits at the first '=' only, so a value may itself contain '=': "282=a=b" sets 282
			// to "a=b". The part before '=' must parse as an int.
			int at = field.indexOf('=');
			map.setString(Integer.parseInt(field.substring(0, at)), field.substring(at + 1));
		}
	}
}
